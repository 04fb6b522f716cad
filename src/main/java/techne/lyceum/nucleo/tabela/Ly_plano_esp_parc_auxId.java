/*
 * Holds sessao_id, resp, lanc_deb and parcela as the composite key named by @IdClass on
 * Ly_plano_esp_parc_aux, whose getPK fills one through the setters. Getter annotations repeat the
 * entity's column and validation rules. equals and hashCode compare the four fields by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_plano_esp_parc_auxId implements Serializable {
      private static final long serialVersionUID = 1L;
      private String sessao_id;
      private String resp;
      private Long   lanc_deb;
      private Long   parcela;

      /**
       * The arguments follow key order. lanc_deb and parcela are both Long, so swapping them
       * compiles and silently builds a different key.
       */
      public Ly_plano_esp_parc_auxId(
             String sessao_id,
             String resp,
             Long   lanc_deb,
             Long   parcela
      ) {
        this.sessao_id= sessao_id;
        this.resp     = resp;
        this.lanc_deb = lanc_deb;
        this.parcela  = parcela;
      }

      /**
       * The persistence provider instantiates the key with this constructor, then sets each
       * property.
       */
      public Ly_plano_esp_parc_auxId() {}

      @Column(name="SESSAO_ID", nullable=false, length=40)
      @NotNull
      @Size(max=40, message="deve ter no máximo {max} caracteres")
      public String getSessao_id() {
         return sessao_id;
      }

      public void setSessao_id(String sessao_id) {
         this.sessao_id= sessao_id;
      }

      @Column(name="RESP", nullable=false, length=20)
      @NotNull
      @Size(max=20, message="deve ter no máximo {max} caracteres")
      public String getResp() {
         return resp;
      }

      public void setResp(String resp) {
         this.resp= resp;
      }

      @Column(name="LANC_DEB", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits(integer=10, fraction=0)
      public Long getLanc_deb() {
         return lanc_deb;
      }

      public void setLanc_deb(Long lanc_deb) {
         this.lanc_deb= lanc_deb;
      }

      @Column(name="PARCELA", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits(integer=10, fraction=0)
      public Long getParcela() {
         return parcela;
      }

      public void setParcela(Long parcela) {
         this.parcela= parcela;
      }

      /**
       * Uses Objects.equals per field, so nulls in the same positions match. instanceof lets
       * subclass instances compare equal too.
       */
      @Override
      public boolean equals(Object other) {
            if (this == other) {
                  return true;
            }
            if (!(other instanceof Ly_plano_esp_parc_auxId)) {
                  return false;
            }
            Ly_plano_esp_parc_auxId castOther = (Ly_plano_esp_parc_auxId) other;
            return Objects.equals(sessao_id, castOther.sessao_id)
                        && Objects.equals(resp, castOther.resp)
                        && Objects.equals(lanc_deb, castOther.lanc_deb)
                        && Objects.equals(parcela, castOther.parcela);
      }

      /**
       * Hashes the same four fields that equals uses. A key mutated while held in a hash set or
       * map changes its hash.
       */
      @Override
      public int hashCode() {
            return Objects.hash(sessao_id, resp, lanc_deb, parcela);
      }
}
