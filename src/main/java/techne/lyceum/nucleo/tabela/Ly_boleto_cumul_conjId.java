/*
 * Composite key for Ly_boleto_cumul_conj, holding chave and conj_aluno in plain fields; getPK
 * returns this type, and the persistence provider uses it to identify a row. Equality and hashing
 * both use exactly these two fields.
 */
package techne.lyceum.nucleo.tabela;

import java.util.Objects;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_boleto_cumul_conjId implements java.io.Serializable {
      private static final long serialVersionUID=1L;
      private Long chave;
      private String conj_aluno;

      public Ly_boleto_cumul_conjId(Long chave, String conj_aluno) {
             this.chave = chave;
             this.conj_aluno = conj_aluno;
      }

      /**
       * JPA creates id classes through a public no-argument constructor and then fills them by
       * setters, the same way getPK does.
       */
      public Ly_boleto_cumul_conjId() { }

      @Column (name="CHAVE", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits (integer=10, fraction=0)
      public Long getChave() {
        return this.chave;
      }

      public void setChave(Long chave) {
        this.chave = chave;
      }


      @Column (name="CONJ_ALUNO", nullable=false, length=20)
      @NotNull
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getConj_aluno() {
        return this.conj_aluno;
      }

      public void setConj_aluno(String conj_aluno) {
        this.conj_aluno = conj_aluno;
      }

      @Override
      public boolean equals(Object other) {
            if (this == other) {
                  return true;
            }
            if (!(other instanceof Ly_boleto_cumul_conjId)) {
                  return false;
            }
            Ly_boleto_cumul_conjId castOther = (Ly_boleto_cumul_conjId) other;
            // Objects.equals accepts nulls on either side: ids with chave 7L and a null conj_aluno
            // on both sides are equal, while a null chave against 7L is not.
            return Objects.equals(chave, castOther.chave)
                        && Objects.equals(conj_aluno, castOther.conj_aluno);
      }

      @Override
      public int hashCode() {
            // Hashes the same two fields that equals compares, so equal ids give equal hash codes;
            // a key field added to one method must be added to the other.
            return Objects.hash(chave, conj_aluno);
      }
}
