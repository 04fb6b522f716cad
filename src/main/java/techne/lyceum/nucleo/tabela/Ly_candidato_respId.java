/*
 * Composite primary key for Ly_candidato_resp, made of the concurso, candidato and resp strings.
 * The entity fills it in getPK, and JPA pairs it with the entity through @IdClass. Equality and
 * hash code depend on all three values, so an instance works as a lookup key as long as it is not
 * changed afterwards.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_candidato_respId implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String concurso;
   private String candidato;
   private String resp;

   public Ly_candidato_respId(String concurso, String candidato, String resp)
   {
      this.concurso = concurso;
      this.candidato = candidato;
      this.resp = resp;
   }

   /**
    * JPA needs a no-argument constructor to create the key; the fields stay null until the setters
    * run.
    */
   public Ly_candidato_respId()
   {
   }

   @Column(name="CONCURSO", length=20, nullable=false)
   @NotNull
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getConcurso()
   {
      return concurso;
   }
   public void setConcurso(String concurso)
   {
      this.concurso = concurso;
   }

   @Column(name="CANDIDATO", length=20, nullable=false)
   @NotNull
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getCandidato()
   {
      return candidato;
   }
   public void setCandidato(String candidato)
   {
      this.candidato = candidato;
   }

   @Column(name="RESP", length=20, nullable=false)
   @NotNull
   @Size(max=20, message="deve ter no máximo {max} caracteres")
   public String getResp()
   {
      return resp;
   }
   public void setResp(String resp)
   {
      this.resp = resp;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      // instanceof is false for null, so equals(null) returns false without a separate check.
      if (!(other instanceof Ly_candidato_respId)) {
         return false;
      }
      Ly_candidato_respId castOther = (Ly_candidato_respId) other;
      // Objects.equals treats two nulls as equal, so two keys with every field unset compare
      // equal.
      return Objects.equals(concurso, castOther.concurso)
            && Objects.equals(candidato, castOther.candidato)
            && Objects.equals(resp, castOther.resp);
   }

   @Override
   public int hashCode() {
      // Objects.hash over the same three fields keeps hashCode consistent with equals; any new key
      // field must be added to both.
      return Objects.hash(concurso, candidato, resp);
   }
}
