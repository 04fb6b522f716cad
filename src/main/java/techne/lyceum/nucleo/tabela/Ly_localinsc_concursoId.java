/*
 * Holds the two-part key of LY_LOCALINSC_CONCURSO as plain fields. It serves both as the entity's
 * IdClass and as the object getPK returns. Equality and hashing use both parts, so it can key maps
 * and sets.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_localinsc_concursoId implements Serializable {
   private static final long serialVersionUID = 1L;

   public Ly_localinsc_concursoId (String concurso, String localinsc) {
      this.concurso = concurso;
      this.localinsc = localinsc;
   }
   
   /**
    * JPA needs a no-argument constructor to create the id reflectively, while the two-argument one
    * lets callers build a key in one step.
    */
   public Ly_localinsc_concursoId () {
   }

   private String concurso;
   public @Column(name = "CONCURSO", nullable = false, length = 20)
   @NotNull
   @Size(max = 20, message = "deve ter no máximo {max} caracteres")
   String getConcurso() {
      return this.concurso;
   }

   public void setConcurso(String concurso) {
      this.concurso = concurso;
   }

   private String localinsc;
   public @Column(name = "LOCALINSC", nullable = false, length = 100)
   @NotNull
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   String getLocalinsc() {
      return this.localinsc;
   }

   public void setLocalinsc(String localinsc) {
      this.localinsc = localinsc;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof Ly_localinsc_concursoId)) {
         return false;
      }
      Ly_localinsc_concursoId castOther = (Ly_localinsc_concursoId) other;
      // Objects.equals treats two nulls as equal, so ids whose parts are both null match. hashCode
      // hashes the same two fields, which keeps it consistent with equals.
      return Objects.equals(concurso, castOther.concurso)
            && Objects.equals(localinsc, castOther.localinsc);
   }

   @Override
   public int hashCode() {
      return Objects.hash(concurso, localinsc);
   }
}
