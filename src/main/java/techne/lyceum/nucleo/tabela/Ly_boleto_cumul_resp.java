/*
 * Maps table LY_BOLETO_CUMUL_RESP, keyed by CHAVE and RESP. Both properties are kept in the
 * inherited Entidade store under lowercase keys. The @Id getters correspond by name and type to
 * Ly_boleto_cumul_respId. getPK assembles that id from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_boleto_cumul_respId.class)
@Table(name="LY_BOLETO_CUMUL_RESP")
public class Ly_boleto_cumul_resp extends Entidade implements Serializable {
      private static final long serialVersionUID=1L;

      @Id
      @Column (name="CHAVE", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits (integer=10, fraction=0)
      public Long getChave() {
         return super.getLong("chave");
      }

      public void setChave(Long chave) {
         // The key "chave" here must match the one in getChave for the value to round-trip.
         super.put("chave", chave);
      }


      @Id
      @Column (name="RESP", nullable=false, length=20)
      @NotNull
      @Size (max=20, message="deve ter no máximo {max} caracteres")
      public String getResp() {
         return super.getString("resp");
      }

      public void setResp(String resp) {
         super.put("resp", resp);
      }


      @javax.persistence.Transient
      public Serializable getPK() {
          // Returns a fresh id each time from whatever the two getters give, nulls included.
          Ly_boleto_cumul_respId pk= new Ly_boleto_cumul_respId();
          pk.setChave(getChave());
          pk.setResp(getResp());
          return pk;
      }
}
