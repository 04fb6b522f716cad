/*
 * Maps rows of the table LY_PRE_ACORDO_CHEQUES to a JPA entity. Each row is keyed by the
 * five-column composite key held in PreAcordoChequesId. Each row points to one PreAcordoCobranca
 * through the PRE_ACORDO and PARCELA columns, and that entity lists these rows back through its
 * preAcordoChequeses set, so this side is the one whose reference fills those columns. An optional
 * ResponsavelFinanceiro is linked through RESP. The mapping annotations sit on the getters, so the
 * persistence provider reads and writes state through the getter and setter pairs rather than
 * through the fields directly.
 */
package techne.lyceum.nucleo.modelo;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_PRE_ACORDO_CHEQUES"
)
public class PreAcordoCheques implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

	/**
	 * Composite key whose five parts are mapped to columns by the overrides on getId. No value is
	 * generated for it here, so it must be set before the entity is persisted.
	 */
	private PreAcordoChequesId id;
     private ResponsavelFinanceiro responsavelFinanceiro;
     private PreAcordoCobranca preAcordoCobranca;
     private BigDecimal valor;
     private Date dtReceb;
     private Date dtPrevDep;
     private String titular;
     private String cpfTitular;
     private String cgcTitular;

    /**
     * No-argument constructor the persistence provider needs to build instances from rows before
     * filling them through the setters.
     */
    public PreAcordoCheques() {
    }


    /**
     * Sets only the properties whose columns are declared not-null; responsavelFinanceiro and the
     * three holder fields stay null, which their mappings allow.
     */
    public PreAcordoCheques(PreAcordoChequesId id, PreAcordoCobranca preAcordoCobranca, BigDecimal valor, Date dtReceb, Date dtPrevDep) {
        this.id = id;
        this.preAcordoCobranca = preAcordoCobranca;
        this.valor = valor;
        this.dtReceb = dtReceb;
        this.dtPrevDep = dtPrevDep;
    }
    /**
     * Sets every property, including the optional responsible party and the holder data.
     */
    public PreAcordoCheques(PreAcordoChequesId id, ResponsavelFinanceiro responsavelFinanceiro, PreAcordoCobranca preAcordoCobranca, BigDecimal valor, Date dtReceb, Date dtPrevDep, String titular, String cpfTitular, String cgcTitular) {
       this.id = id;
       this.responsavelFinanceiro = responsavelFinanceiro;
       this.preAcordoCobranca = preAcordoCobranca;
       this.valor = valor;
       this.dtReceb = dtReceb;
       this.dtPrevDep = dtPrevDep;
       this.titular = titular;
       this.cpfTitular = cpfTitular;
       this.cgcTitular = cgcTitular;
    }
   
     /**
      * These overrides repeat the column names declared on PreAcordoChequesId's getters and take
      * precedence over them for this entity, so a column rename has to be made here as well.
      */
     @EmbeddedId
     @AttributeOverrides( {
        @AttributeOverride(name="banco", column=@Column(name="BANCO", nullable=false, precision=3, scale=0) ), 
        @AttributeOverride(name="agencia", column=@Column(name="AGENCIA", nullable=false, length=15) ), 
        @AttributeOverride(name="contaBanco", column=@Column(name="CONTA_BANCO", nullable=false, length=15) ), 
        @AttributeOverride(name="serie", column=@Column(name="SERIE", nullable=false, length=10) ), 
        @AttributeOverride(name="numero", column=@Column(name="NUMERO", nullable=false, length=10) ) } )
    public PreAcordoChequesId getId() {
        return this.id;
    }
    
    public void setId(PreAcordoChequesId id) {
        this.id = id;
    }
/**
 * Lazy link through RESP, fetched only when first used; the join column has no not-null
 * constraint, so a null reference stores a row without a responsible party.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="RESP")
    public ResponsavelFinanceiro getResponsavelFinanceiro() {
        return this.responsavelFinanceiro;
    }
    
    public void setResponsavelFinanceiro(ResponsavelFinanceiro responsavelFinanceiro) {
        this.responsavelFinanceiro = responsavelFinanceiro;
    }
/**
 * Owning side of the link to PreAcordoCobranca. The two join columns take their values from the
 * referenced entity's composite key, so setting this reference is what fills PRE_ACORDO and
 * PARCELA. Adding this object only to the other entity's set does not fill them.
 */
@ManyToOne(fetch=FetchType.LAZY)
      @JoinColumns( { 
        @JoinColumn(name="PRE_ACORDO", referencedColumnName="PRE_ACORDO", nullable=false), 
        @JoinColumn(name="PARCELA", referencedColumnName="PARCELA", nullable=false) } )
    public PreAcordoCobranca getPreAcordoCobranca() {
        return this.preAcordoCobranca;
    }
    
    public void setPreAcordoCobranca(PreAcordoCobranca preAcordoCobranca) {
        this.preAcordoCobranca = preAcordoCobranca;
    }
    
    /**
     * Required amount; BigDecimal keeps the decimal value exact instead of rounding it as a
     * floating-point type would.
     */
    @Column(name="VALOR", nullable=false, precision=10)
    public BigDecimal getValor() {
        return this.valor;
    }
    
    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }
    /**
     * TIMESTAMP keeps both the date and the time of day; this column and DT_PREV_DEP are both
     * required.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_RECEB", nullable=false, length=23)
    public Date getDtReceb() {
        return this.dtReceb;
    }
    
    public void setDtReceb(Date dtReceb) {
        this.dtReceb = dtReceb;
    }
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name="DT_PREV_DEP", nullable=false, length=23)
    public Date getDtPrevDep() {
        return this.dtPrevDep;
    }
    
    public void setDtPrevDep(Date dtPrevDep) {
        this.dtPrevDep = dtPrevDep;
    }
    
    @Column(name="TITULAR", length=50)
    public String getTitular() {
        return this.titular;
    }
    
    public void setTitular(String titular) {
        this.titular = titular;
    }
    
    /**
     * The holder identifiers are plain text limited to 14 and 19 characters, so any punctuation
     * stored with them counts toward those lengths.
     */
    @Column(name="CPF_TITULAR", length=14)
    public String getCpfTitular() {
        return this.cpfTitular;
    }
    
    public void setCpfTitular(String cpfTitular) {
        this.cpfTitular = cpfTitular;
    }
    
    @Column(name="CGC_TITULAR", length=19)
    public String getCgcTitular() {
        return this.cgcTitular;
    }
    
    public void setCgcTitular(String cgcTitular) {
        this.cgcTitular = cgcTitular;
    }




}
