/*
 * Embeddable composite key for ServicosExtras, made of a student code, a service code and a
 * sequence number. Its equals and hashCode are value-based, so the persistence provider compares
 * keys by content.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ServicosExtrasId implements Serializable {

   private static final long serialVersionUID = 1L;
   private String aluno;
   private String servico;
   private long numServExtra;

   public ServicosExtrasId() {
   }

   public ServicosExtrasId(String aluno, String servico, long numServExtra) {
      this.aluno = aluno;
      this.servico = servico;
      this.numServExtra = numServExtra;
   }

   @Column(name = "ALUNO", nullable = false, length = 20)
   public String getAluno() {
      return this.aluno;
   }

   public void setAluno(String aluno) {
      this.aluno = aluno;
   }

   @Column(name = "SERVICO", nullable = false, length = 20)
   public String getServico() {
      return this.servico;
   }

   public void setServico(String servico) {
      this.servico = servico;
   }

   @Column(name = "NUM_SERV_EXTRA", nullable = false, precision = 10, scale = 0)
   public long getNumServExtra() {
      return this.numServExtra;
   }

   public void setNumServExtra(long numServExtra) {
      this.numServExtra = numServExtra;
   }

   /**
    * Two keys are equal when both strings match, with two nulls counting as a match, and the
    * numbers are identical; any other type, including null, yields false.
    */
   @Override
   public boolean equals(Object other) {
      if ((this == other)) {
         return true;
      }
      if ((other == null)) {
         return false;
      }
      if (!(other instanceof ServicosExtrasId)) {
         return false;
      }
      ServicosExtrasId castOther = (ServicosExtrasId) other;

      return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
              && castOther.getAluno() != null && this.getAluno().equals(
                      castOther.getAluno())))
              && ((this.getServico() == castOther.getServico()) || (this.getServico() != null
                      && castOther.getServico() != null && this.getServico().equals(
                              castOther.getServico())))
              && (this.getNumServExtra() == castOther.getNumServExtra());
   }

   /**
    * Combines the fields as 37*result plus each part's hash, with null strings counting 0 and the
    * long cast to int, keeping its low 32 bits. For example, with both strings null and
    * numServExtra 5, the value goes from 17 to 629, then 23273, then 861106.
    */
   @Override
   public int hashCode() {
      int result = 17;

      result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
      result = 37 * result + (getServico() == null ? 0 : this.getServico().hashCode());
      result = 37 * result + (int) this.getNumServExtra();
      return result;
   }

}
