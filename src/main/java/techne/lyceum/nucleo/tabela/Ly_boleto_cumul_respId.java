/*
 * Composite key for Ly_boleto_cumul_resp, holding chave and resp in plain fields. It is created
 * empty and filled by setters in the entity's getPK. The persistence provider uses equals and
 * hashCode to match rows.
 */
package techne.lyceum.nucleo.tabela;

import java.util.Objects;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_boleto_cumul_respId implements java.io.Serializable {
      private static final long serialVersionUID=1L;
      private Long chave;
      private String resp;

      public Ly_boleto_cumul_respId(Long chave, String resp) {
             this.chave = chave;
             this.resp = resp;
      }

      /**
       * JPA needs this public no-argument constructor to create the id before setting its fields.
       */
      public Ly_boleto_cumul_respId() { }

      @Column (name="CHAVE", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits (integer=10, fraction=0)
      public Long getChave() {
        return this.chave;
      }

      public void setChave(Long chave) {
        this.chave = chave;
      }


      @Column (name="RESP", nullable=false, length=20)
      @NotNull
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getResp() {
        return this.resp;
      }

      public void setResp(String resp) {
        this.resp = resp;
      }

      @Override
      public boolean equals(Object other) {
            if (this == other) {
                  return true;
            }
            if (!(other instanceof Ly_boleto_cumul_respId)) {
                  return false;
            }
            Ly_boleto_cumul_respId castOther = (Ly_boleto_cumul_respId) other;
            // Both fields must match, and nulls are compared without error: (3L, null) equals (3L,
            // null) but not (3L, "R").
            return Objects.equals(chave, castOther.chave)
                        && Objects.equals(resp, castOther.resp);
      }

      @Override
      public int hashCode() {
            // Built from the same fields as equals, so ids that are equal always hash alike.
            return Objects.hash(chave, resp);
      }
}
