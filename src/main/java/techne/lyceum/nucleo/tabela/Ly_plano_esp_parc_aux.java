/*
 * Maps LY_PLANO_ESP_PARC_AUX with a four-part key (sessao_id, resp, lanc_deb, parcela) declared
 * through @IdClass, plus one decimal column, percent_divida_aluno. Values are read and written
 * through Entidade's keyed getters and put. The percent setter fixes the scale before storing, and
 * getPK copies the four key values into a new Ly_plano_esp_parc_auxId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_plano_esp_parc_auxId.class)
@Table(name="LY_PLANO_ESP_PARC_AUX")
public class Ly_plano_esp_parc_aux extends Entidade implements Serializable {
      private static final long serialVersionUID = 1L;
      
      @Id
      @Column(name="SESSAO_ID", nullable=false, length=40)
      @NotNull
      @Size(max=40, message="deve ter no máximo {max} caracteres")
      public String getSessao_id() { return super.getString("sessao_id"); }
      
      public void setSessao_id(String sessao_id) { super.put("sessao_id", sessao_id); }
      
      @Id
      @Column(name="RESP", nullable=false, length=20)
      @NotNull
      @Size(max=20, message="deve ter no máximo {max} caracteres")
      public String getResp() { return super.getString("resp"); }
      
      public void setResp(String resp) { super.put("resp", resp); }
      
      @Id
      @Column(name="LANC_DEB", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits(integer=10, fraction=0)
      public Long getLanc_deb() { return super.getLong("lanc_deb"); }
      
      public void setLanc_deb(Long lanc_deb) { super.put("lanc_deb", lanc_deb); }
      
      @Id
      @Column(name="PARCELA", nullable=false, precision=10, scale=0)
      @NotNull
      @Digits(integer=10, fraction=0)
      public Long getParcela() { return super.getLong("parcela"); }
      
      public void setParcela(Long parcela) { super.put("parcela", parcela); }
      
      @Column(name="PERCENT_DIVIDA_ALUNO", precision=12, scale=4)
      @Digits(integer=12, fraction=4)
      public BigDecimal getPercent_divida_aluno() { return super.getBigDecimal("percent_divida_aluno"); }
      
      public void setPercent_divida_aluno(BigDecimal percent_divida_aluno) { super.put("percent_divida_aluno", percent_divida_aluno == null ? null : percent_divida_aluno.setScale(4, RoundingMode.HALF_UP)); }
      
      @Transient
      public Serializable getPK() {
        Ly_plano_esp_parc_auxId id= new Ly_plano_esp_parc_auxId();
        
        id.setSessao_id(this.getSessao_id());
        id.setResp(this.getResp());
        id.setLanc_deb(this.getLanc_deb());
        id.setParcela(this.getParcela());
        
        return id;
      }
}
