/*
 * Maps LY_PRE_ACORDO_COBRANCA rows, each keyed by the pair in PreAcordoCobrancaId. The PRE_ACORDO
 * column serves both as part of that key and as the join to PreAcordo. Only the key writes it, so
 * the preAcordo reference and the id must name the same record. The preAcordoChequeses set is the
 * inverse view of PreAcordoCheques.preAcordoCobranca and is loaded lazily.
 */
package techne.lyceum.nucleo.modelo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_PRE_ACORDO_COBRANCA"
)
public class PreAcordoCobranca implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

	private PreAcordoCobrancaId id;
     private PreAcordo preAcordo;
     private BigDecimal valor;
     private String descricao;
     private Date dtVenc;
     private Character apenasCobranca;
     /**
      * Starts as an empty set, so the collection getter does not give null on a new object unless
      * a setter or the full constructor replaces it. Because this is the inverse side, changes to
      * this set are not written to the database by themselves.
      */
     private Set<PreAcordoCheques> preAcordoChequeses = new HashSet<PreAcordoCheques>(0);

    public PreAcordoCobranca() {
    }


    /**
     * Sets only the not-null properties; apenasCobranca stays null and the cheque set stays the
     * empty default.
     */
    public PreAcordoCobranca(PreAcordoCobrancaId id, PreAcordo preAcordo, BigDecimal valor, String descricao, Date dtVenc) {
        this.id = id;
        this.preAcordo = preAcordo;
        this.valor = valor;
        this.descricao = descricao;
        this.dtVenc = dtVenc;
    }
    /**
     * Stores the given set reference as it is, replacing the default empty one.
     */
    public PreAcordoCobranca(PreAcordoCobrancaId id, PreAcordo preAcordo, BigDecimal valor, String descricao, Date dtVenc, Character apenasCobranca, Set<PreAcordoCheques> preAcordoChequeses) {
       this.id = id;
       this.preAcordo = preAcordo;
       this.valor = valor;
       this.descricao = descricao;
       this.dtVenc = dtVenc;
       this.apenasCobranca = apenasCobranca;
       this.preAcordoChequeses = preAcordoChequeses;
    }
   
     /**
      * The key columns are also the targets of PreAcordoCheques' two join columns, so renaming
      * them here affects that mapping too.
      */
     @EmbeddedId
     @AttributeOverrides( {
        @AttributeOverride(name="preAcordo", column=@Column(name="PRE_ACORDO", nullable=false, precision=10, scale=0) ), 
        @AttributeOverride(name="parcela", column=@Column(name="PARCELA", nullable=false, precision=10, scale=0) ) } )
    public PreAcordoCobrancaId getId() {
        return this.id;
    }
    
    public void setId(PreAcordoCobrancaId id) {
        this.id = id;
    }
/**
 * Read-only mapping of PRE_ACORDO: it is not insertable or updatable because the same column is
 * written from id.preAcordo. Changing this reference without changing the id does not move the row
 * to another PreAcordo.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="PRE_ACORDO", nullable=false, insertable=false, updatable=false)
    public PreAcordo getPreAcordo() {
        return this.preAcordo;
    }
    
    public void setPreAcordo(PreAcordo preAcordo) {
        this.preAcordo = preAcordo;
    }
    
    @Column(name="VALOR", nullable=false, precision=10)
    public BigDecimal getValor() {
        return this.valor;
    }
    
    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
    
    /**
     * Required text of up to 2000 characters.
     */
    @Column(name="DESCRICAO", nullable=false, length=2000)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_VENC", nullable=false, length=23)
    public Date getDtVenc() {
        return this.dtVenc;
    }
    
    public void setDtVenc(Date dtVenc) {
        this.dtVenc = dtVenc;
    }
    
    /**
     * Optional single-character flag; Character rather than char lets a null column read back as
     * null.
     */
    @Column(name="APENAS_COBRANCA", length=1)
    public Character getApenasCobranca() {
        return this.apenasCobranca;
    }
    
    public void setApenasCobranca(Character apenasCobranca) {
        this.apenasCobranca = apenasCobranca;
    }
/**
 * Inverse side mapped by the preAcordoCobranca property of PreAcordoCheques. Adding a cheque here
 * does not write its join columns; the cheque's own reference must be set.
 */
@OneToMany(fetch=FetchType.LAZY, mappedBy="preAcordoCobranca")
    public Set<PreAcordoCheques> getPreAcordoChequeses() {
        return this.preAcordoChequeses;
    }
    
    public void setPreAcordoChequeses(Set<PreAcordoCheques> preAcordoChequeses) {
        this.preAcordoChequeses = preAcordoChequeses;
    }




}
