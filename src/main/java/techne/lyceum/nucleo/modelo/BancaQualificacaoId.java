/*
 * Four-part composite key for the qualification board: examiner number, student code,
 * qualification number and board position. equals checks all four, and hashCode mixes the same
 * four, which keeps the two consistent for hash-based collections and the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Classe com chave primaria composta da tabela banca qualificacao. */
@Embeddable
public class BancaQualificacaoId implements Serializable {
      
   private static final long serialVersionUID = 1L;
	private long numFunc;                  // Parte #1 da chave primaria.
	/**
	 * The only reference-typed part, and so the only one that may be null. A null code equals only
	 * another null code.
	 */
	private String codAluno; 	            // Parte #2 da chave primaria.
	private short numeroQualificacao;      // Parte #3 da chave primaria.
	private short codBancaQualificacao;    // Parte #4 da chave primaria.
     
    /** Construtor da classe. */
    public BancaQualificacaoId() {
    }

    /** Construtor da classe com todos os atributos de chave primaria. */
    public BancaQualificacaoId(long numFunc, String aluno, short qualificacao, short bancaqualif) 
    {
        this.numFunc = numFunc;
        this.codAluno = aluno;
        this.numeroQualificacao = qualificacao;
        this.codBancaQualificacao = bancaqualif;
    }
   
    @Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
    public long getNumFunc() {
        return this.numFunc;
    }
    
    public void setNumFunc(long numFunc) {
        this.numFunc = numFunc;
    }

    @Column(name="ALUNO", nullable=false, length=20)
    public String getCodAluno() {
        return this.codAluno;
    }
    
    public void setCodAluno(String aluno) {
        this.codAluno = aluno;
    }

    @Column(name="QUALIFICACAO", nullable=false, precision=3, scale=0)
    public short getNumeroQualificacao() {
        return this.numeroQualificacao;
    }
    
    public void setNumeroQualificacao(short qualificacao) {
        this.numeroQualificacao = qualificacao;
    }
    
    @Column(name="BANCAQUALIF", nullable=false, precision=3, scale=0)
    public short getCodBancaQualificacao() {
        return this.codBancaQualificacao;
    }
    
    public void setCodBancaQualificacao(short bancaqualif) {
        this.codBancaQualificacao = bancaqualif;
    }

    /**
     * The long and the two shorts compare by value. The student code matches on identical
     * references (both null included), or on String.equals when both are present.
     */
    public boolean equals(Object other) 
    {
        if (this == other)
             return true;
         if (other == null)
             return false;
         if (!(other instanceof BancaQualificacaoId))
             return false;
         BancaQualificacaoId castOther = (BancaQualificacaoId) other; 
         
         return (this.getNumFunc() == castOther.getNumFunc())
         && ( 
         	(this.getCodAluno()==castOther.getCodAluno()) || 
         	( this.getCodAluno()!=null && castOther.getCodAluno() !=null && this.getCodAluno().equals(castOther.getCodAluno()))
         )
         && (this.getNumeroQualificacao() == castOther.getNumeroQualificacao())
         &&	(this.getCodBancaQualificacao() == castOther.getCodBancaQualificacao());
    }
   
   /**
    * For example, numFunc 5, a null student code, qualification 1 and position 2 give 634, 23458,
    * 867947 and finally 32114041. With larger inputs, int overflow simply wraps.
    */
   public int hashCode() {
         int result = 17;         
         // The cast keeps only the low 32 bits of numFunc, so numbers that differ only above that
         // may share a hash. This is allowed, because equals still compares the full long.
         result = 37 * result + (int) this.getNumFunc();
         result = 37 * result + (getCodAluno() == null ? 0 : this.getCodAluno().hashCode());
         result = 37 * result + this.getNumeroQualificacao();
         result = 37 * result + this.getCodBancaQualificacao();
         
         return result;
   }
}
// vim: ft=java et sw=3
