/*
 * Composite key for LY_BANCA_DEFESA, built from the student code, the defense number and the board
 * position. equals and hashCode read the same three fields, so equal ids can act as map keys and
 * as identity lookups in the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Chave primaria composta por a tabela {@link BancaDefesa}.
  */

@Embeddable
public class BancaDefesaId implements Serializable {
      
     private static final long serialVersionUID = 1L;
     /**
      * The only part that can be null, and equals and hashCode both treat two null student codes
      * as equal.
      */
     private String codAluno;      // Parte #1 da chave primaria.
     private short codDefesa;      // Parte #2 da chave primaria.
     private short bancadefesa;    // Parte #3 da chave primaria.
     
    // Construtor da classe.
    public BancaDefesaId() {
    }

    // Construtor da classe com todos os atributos de chave primarias.
    public BancaDefesaId(String aluno, short defesa, short bancadefesa) {
        this.codAluno = aluno;
        this.codDefesa = defesa;
        this.bancadefesa = bancadefesa;
    }
   
    @Column(name="ALUNO", nullable=false, length=20)
    public String getCodAluno() {
        return this.codAluno;
    }
    
    public void setCodAluno(String aluno) {
        this.codAluno = aluno;
    }

    @Column(name="DEFESA", nullable=false, precision=3, scale=0)
    public short getCodDefesa() {
        return this.codDefesa;
    }
    
    public void setCodDefesa(short defesa) {
        this.codDefesa = defesa;
    }
    
    @Column(name="BANCADEFESA", nullable=false, precision=3, scale=0)
    public short getBancadefesa() {
        return this.bancadefesa;
    }
    
    public void setBancadefesa(short bancadefesa) {
        this.bancadefesa = bancadefesa;
    }

    /**
     * Student codes match when both are the same reference, including both null, or when both are
     * non-null and equal as strings. The two shorts are compared by value.
     */
    public boolean equals(Object other) {
        if (this == other)
             return true;
         if (other == null)
             return false;
         if (!(other instanceof BancaDefesaId))
             return false;
         BancaDefesaId castOther = (BancaDefesaId) other; 
         
         return (
             (this.getCodAluno() == castOther.getCodAluno()) || 
             ( this.getCodAluno()!= null && castOther.getCodAluno() != null && this.getCodAluno().equals(castOther.getCodAluno()))
         )
         && (this.getCodDefesa() == castOther.getCodDefesa())
         &&	(this.getBancadefesa() == castOther.getBancadefesa());
   }
   
   /**
    * Accumulates 17 and 37 over the same fields that equals compares, so equal ids hash alike, and
    * a null student code adds 0. For example, a null code with defense 2 and member 3 gives 17,
    * then 629, then 23275, then 861178.
    */
   public int hashCode() {
         int result = 17;         
         result = 37 * result + (getCodAluno() == null ? 0 : this.getCodAluno().hashCode());
         result = 37 * result + this.getCodDefesa();
         result = 37 * result + this.getBancadefesa();
         
         return result;
   }
}
// vim: ft=java et sw=3
