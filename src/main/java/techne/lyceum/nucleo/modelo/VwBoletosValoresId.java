/*
 * Carries the ten column values of a VW_BOLETOS_VALORES row and serves as its composite key.
 * Nullable columns use reference types (Long, BigDecimal, Date, String), while required numeric
 * columns use the primitives long and byte, so null can appear only where the schema allows it.
 * equals and hashCode go through the same ten properties in the same order, which keeps equal keys
 * on equal hashes. One constructor fills only the required columns and the other fills all of
 * them.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class VwBoletosValoresId implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Uses Long rather than long so that a NULL BOLETO, like a NULL LOTE, can be held as null.
	 */
	private Long boleto;
    private long cobranca;
    private BigDecimal valor;
    private String aluno;
    private String resp;
    private Date dataDeVencimento;
    private Date dataDeFaturamento;
    private String descricao;
    private byte mes;
    private Long lote;

    public VwBoletosValoresId() {
    }

	/**
	 * Sets only the non-nullable columns. boleto, valor, dataDeFaturamento, descricao and lote
	 * stay null, and equals treats null as matching only another null.
	 */
	public VwBoletosValoresId(long cobranca, String aluno, String resp, Date dataDeVencimento, byte mes) {
        this.cobranca = cobranca;
        this.aluno = aluno;
        this.resp = resp;
        this.dataDeVencimento = dataDeVencimento;
        this.mes = mes;
    }
    /**
     * Stores every argument as given, including the Date references, so a later change to a Date
     * passed in here alters this key.
     */
    public VwBoletosValoresId(Long boleto, long cobranca, BigDecimal valor, String aluno, String resp, Date dataDeVencimento, Date dataDeFaturamento, String descricao, byte mes, Long lote) {
       this.boleto = boleto;
       this.cobranca = cobranca;
       this.valor = valor;
       this.aluno = aluno;
       this.resp = resp;
       this.dataDeVencimento = dataDeVencimento;
       this.dataDeFaturamento = dataDeFaturamento;
       this.descricao = descricao;
       this.mes = mes;
       this.lote = lote;
    }
   

    @Column(name="BOLETO", precision=10, scale=0)
    public Long getBoleto() {
        return this.boleto;
    }
    
    public void setBoleto(Long boleto) {
        this.boleto = boleto;
    }

    @Column(name="COBRANCA", nullable=false, precision=10, scale=0)
    public long getCobranca() {
        return this.cobranca;
    }
    
    public void setCobranca(long cobranca) {
        this.cobranca = cobranca;
    }

    @Column(name="VALOR", precision=10)
    public BigDecimal getValor() {
        return this.valor;
    }
    
    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    @Column(name="ALUNO", nullable=false, length=20)
    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }

    @Column(name="RESP", nullable=false, length=20)
    public String getResp() {
        return this.resp;
    }
    
    public void setResp(String resp) {
        this.resp = resp;
    }

    @Column(name="DATA_DE_VENCIMENTO", nullable=false, length=23)
    public Date getDataDeVencimento() {
        return this.dataDeVencimento;
    }
    
    public void setDataDeVencimento(Date dataDeVencimento) {
        this.dataDeVencimento = dataDeVencimento;
    }

    @Column(name="DATA_DE_FATURAMENTO", length=23)
    public Date getDataDeFaturamento() {
        return this.dataDeFaturamento;
    }
    
    public void setDataDeFaturamento(Date dataDeFaturamento) {
        this.dataDeFaturamento = dataDeFaturamento;
    }

    @Column(name="DESCRICAO", length=100)
    public String getDescricao() {
        return this.descricao;
    }
    
    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    @Column(name="MES", nullable=false, precision=2, scale=0)
    public byte getMes() {
        return this.mes;
    }
    
    public void setMes(byte mes) {
        this.mes = mes;
    }

    @Column(name="LOTE", precision=10, scale=0)
    public Long getLote() {
        return this.lote;
    }
    
    public void setLote(Long lote) {
        this.lote = lote;
    }


   /**
    * Returns true at once for the same object, and false for null or an object that is not a
    * VwBoletosValoresId, before any field is compared.
    */
   public boolean equals(Object other) {
         if ( (this == other ) ) return true;
		 if ( (other == null ) ) return false;
		 if ( !(other instanceof VwBoletosValoresId) ) return false;
		 VwBoletosValoresId castOther = ( VwBoletosValoresId ) other; 
         
		 // A nullable part matches when both sides are null, or when both are non-null and equal.
		 // Date compares by millisecond instant, and BigDecimal also compares scale, so a valor of
		 // 1.0 and one of 1.00 make different keys. cobranca and mes compare as primitives.
		 return ( (this.getBoleto()==castOther.getBoleto()) || ( this.getBoleto()!=null && castOther.getBoleto()!=null && this.getBoleto().equals(castOther.getBoleto()) ) )
 && (this.getCobranca()==castOther.getCobranca())
 && ( (this.getValor()==castOther.getValor()) || ( this.getValor()!=null && castOther.getValor()!=null && this.getValor().equals(castOther.getValor()) ) )
 && ( (this.getAluno()==castOther.getAluno()) || ( this.getAluno()!=null && castOther.getAluno()!=null && this.getAluno().equals(castOther.getAluno()) ) )
 && ( (this.getResp()==castOther.getResp()) || ( this.getResp()!=null && castOther.getResp()!=null && this.getResp().equals(castOther.getResp()) ) )
 && ( (this.getDataDeVencimento()==castOther.getDataDeVencimento()) || ( this.getDataDeVencimento()!=null && castOther.getDataDeVencimento()!=null && this.getDataDeVencimento().equals(castOther.getDataDeVencimento()) ) )
 && ( (this.getDataDeFaturamento()==castOther.getDataDeFaturamento()) || ( this.getDataDeFaturamento()!=null && castOther.getDataDeFaturamento()!=null && this.getDataDeFaturamento().equals(castOther.getDataDeFaturamento()) ) )
 && ( (this.getDescricao()==castOther.getDescricao()) || ( this.getDescricao()!=null && castOther.getDescricao()!=null && this.getDescricao().equals(castOther.getDescricao()) ) )
 && (this.getMes()==castOther.getMes())
 && ( (this.getLote()==castOther.getLote()) || ( this.getLote()!=null && castOther.getLote()!=null && this.getLote().equals(castOther.getLote()) ) );
   }
   
   /**
    * Starts at 17 and folds in each of the ten parts as 37 * result + part, using 0 for a null
    * part, in the same order equals checks them. int overflow simply wraps around.
    */
   public int hashCode() {
         int result = 17;
         
         result = 37 * result + ( getBoleto() == null ? 0 : this.getBoleto().hashCode() );
         // The cast keeps only the low 32 bits of cobranca, so 4294967297 and 1 both contribute 1;
         // equals still tells these keys apart.
         result = 37 * result + (int) this.getCobranca();
         result = 37 * result + ( getValor() == null ? 0 : this.getValor().hashCode() );
         result = 37 * result + ( getAluno() == null ? 0 : this.getAluno().hashCode() );
         result = 37 * result + ( getResp() == null ? 0 : this.getResp().hashCode() );
         result = 37 * result + ( getDataDeVencimento() == null ? 0 : this.getDataDeVencimento().hashCode() );
         result = 37 * result + ( getDataDeFaturamento() == null ? 0 : this.getDataDeFaturamento().hashCode() );
         result = 37 * result + ( getDescricao() == null ? 0 : this.getDescricao().hashCode() );
         result = 37 * result + this.getMes();
         result = 37 * result + ( getLote() == null ? 0 : this.getLote().hashCode() );
         return result;
   }   


}
