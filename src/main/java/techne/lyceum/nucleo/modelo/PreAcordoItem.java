/*
 * Maps LY_PRE_ACORDO_ITEM rows, each linking one PreAcordo to one Cobranca with an amount and an
 * optional description. Both key columns are also join columns mapped read-only. As a result, the
 * values saved come from PreAcordoItemId, and the two references must agree with it.
 */
package techne.lyceum.nucleo.modelo;

import java.math.BigDecimal;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="LY_PRE_ACORDO_ITEM"
)
public class PreAcordoItem implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

	/**
	 * Key holding the numbers of the linked PreAcordo and Cobranca; the stored values of both
	 * columns come from here, not from the reference fields.
	 */
	private PreAcordoItemId id;
     private Cobranca cobranca;
     private PreAcordo preAcordo;
     private BigDecimal valor;
     private String descricao;

    public PreAcordoItem() {
    }


    /**
     * Sets the required properties and leaves descricao null, which its column allows.
     */
    public PreAcordoItem(PreAcordoItemId id, Cobranca cobranca, PreAcordo preAcordo, BigDecimal valor) {
        this.id = id;
        this.cobranca = cobranca;
        this.preAcordo = preAcordo;
        this.valor = valor;
    }
    public PreAcordoItem(PreAcordoItemId id, Cobranca cobranca, PreAcordo preAcordo, BigDecimal valor, String descricao) {
       this.id = id;
       this.cobranca = cobranca;
       this.preAcordo = preAcordo;
       this.valor = valor;
       this.descricao = descricao;
    }
   
     /**
      * COBRANCA and PRE_ACORDO named here are the same columns the two read-only joins below use.
      */
     @EmbeddedId
     @AttributeOverrides( {
        @AttributeOverride(name="preAcordo", column=@Column(name="PRE_ACORDO", nullable=false, precision=10, scale=0) ), 
        @AttributeOverride(name="cobranca", column=@Column(name="COBRANCA", nullable=false, precision=10, scale=0) ) } )
    public PreAcordoItemId getId() {
        return this.id;
    }
    
    public void setId(PreAcordoItemId id) {
        this.id = id;
    }
/**
 * Read-only view of COBRANCA, which is written through id.cobranca. Setting a different Cobranca
 * here without updating the id leaves the stored row unchanged.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="COBRANCA", nullable=false, insertable=false, updatable=false)
    public Cobranca getCobranca() {
        return this.cobranca;
    }
    
    public void setCobranca(Cobranca cobranca) {
        this.cobranca = cobranca;
    }
/**
 * Same arrangement as the Cobranca link, for the PRE_ACORDO column, which is written through
 * id.preAcordo.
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
     * Unlike the description on PreAcordoCobranca, this column may be null.
     */
    @Column(name="DESCRICAO", length=2000)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }




}
