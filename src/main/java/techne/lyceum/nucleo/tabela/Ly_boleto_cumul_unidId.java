/*
 * Composite key for Ly_boleto_cumul_unid, holding chave and unidade_ens in plain fields. The
 * entity's getPK fills it by setters, and the persistence provider matches rows with its equals
 * and hashCode. Both of those use only these two fields.
 */
package techne.lyceum.nucleo.tabela;

import java.util.Objects;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_boleto_cumul_unidId implements java.io.Serializable {
      private static final long serialVersionUID=1L;
      private Long chave;
      private String unidade_ens;

      /**
       * Argument order is chave then unidade_ens, the same order equals and hashCode use.
       */
      public Ly_boleto_cumul_unidId(Long chave, String unidade_ens) {
             this.chave = chave;
             this.unidade_ens = unidade_ens;
      }

      /**
       * Public no-argument constructor required by JPA for id classes; both fields stay null until
       * set.
       */
      public Ly_boleto_cumul_unidId() { }

      @Column (name="CHAVE", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits (integer=10, fraction=0)
      public Long getChave() {
        return this.chave;
      }

      public void setChave(Long chave) {
        this.chave = chave;
      }


      @Column (name="UNIDADE_ENS", nullable=false, length=20)
      @NotNull
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getUnidade_ens() {
        return this.unidade_ens;
      }

      public void setUnidade_ens(String unidade_ens) {
        this.unidade_ens = unidade_ens;
      }

      @Override
      public boolean equals(Object other) {
            if (this == other) {
                  return true;
            }
            if (!(other instanceof Ly_boleto_cumul_unidId)) {
                  return false;
            }
            Ly_boleto_cumul_unidId castOther = (Ly_boleto_cumul_unidId) other;
            // Ids are equal only when both fields match, and nulls are handled without error: (2L,
            // "U1") equals (2L, "U1") but not (2L, "U2").
            return Objects.equals(chave, castOther.chave)
                        && Objects.equals(unidade_ens, castOther.unidade_ens);
      }

      @Override
      public int hashCode() {
            // Hashes exactly the fields equals compares, keeping the two consistent for hash-based
            // maps and sets.
            return Objects.hash(chave, unidade_ens);
      }
}
