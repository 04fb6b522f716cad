/*
 * Maps one LY_LOTE_VOUCHER row: a voucher code, descricao, a desc_perc_valor text, a desconto
 * amount, a start date with an optional end date, and a quantidade. All of these are held in the
 * keyed storage inherited from Entidade. The database generates id_lote_voucher, which getPK
 * returns. setDesconto is the only setter that changes its input, normalising the scale before
 * storing it.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_LOTE_VOUCHER")
public class Ly_lote_voucher
      extends Entidade implements Serializable {
   private static final long serialVersionUID = 1L;

   @Id
   @GeneratedValue(strategy = GenerationType.IDENTITY)
   @Column(name = "ID_LOTE_VOUCHER", nullable = false, precision = 10, scale = 0)
   @Digits(integer = 10, fraction = 0)
   public Long getId_lote_voucher() {
      return super.getLong("id_lote_voucher");
   }

   public void setId_lote_voucher(Long id_lote_voucher) {
      super.put("id_lote_voucher", id_lote_voucher);
   }

   @Column(name = "VOUCHER", nullable = false, length = 50)
   @NotNull
   @Size(max = 50, message = "deve ter no máximo {max} caracteres")
   public String getVoucher() {
      return super.getString("voucher");
   }

   public void setVoucher(String voucher) {
      super.put("voucher", voucher);
   }

   @Column(name = "DESCRICAO", nullable = false, length = 100)
   @NotNull
   @Size(max = 100, message = "deve ter no máximo {max} caracteres")
   public String getDescricao() {
      return super.getString("descricao");
   }

   public void setDescricao(String descricao) {
      super.put("descricao", descricao);
   }

   @Column(name = "DESC_PERC_VALOR", nullable = false, length = 15)
   @NotNull
   @Size(max = 15, message = "deve ter no máximo {max} caracteres")
   public String getDesc_perc_valor() {
      return super.getString("desc_perc_valor");
   }

   public void setDesc_perc_valor(String desc_perc_valor) {
      super.put("desc_perc_valor", desc_perc_valor);
   }

   @Column(name = "DESCONTO", nullable = false, precision = 14, scale = 6)
   @NotNull
   @Digits(integer = 14, fraction = 6)
   public BigDecimal getDesconto() {
      return super.getBigDecimal("desconto");
   }

   public void setDesconto(BigDecimal desconto) {
      super.put("desconto", desconto == null ? null : desconto.setScale(6, RoundingMode.HALF_UP));
   }

   @Column(name = "DT_INI", nullable = false, length = 23)
   @NotNull
   public Date getDt_ini() {
      return super.getDate("dt_ini");
   }

   public void setDt_ini(Date dt_ini) {
      super.put("dt_ini", dt_ini);
   }

   /**
    * dt_fim may be null while dt_ini is required, and nothing here checks that dt_fim comes after
    * dt_ini.
    */
   @Column(name = "DT_FIM", length = 23)
   public Date getDt_fim() {
      return super.getDate("dt_fim");
   }

   public void setDt_fim(Date dt_fim) {
      super.put("dt_fim", dt_fim);
   }

   @Column(name = "QUANTIDADE", nullable = false, precision = 10, scale = 0)
   @NotNull
   @Digits(integer = 10, fraction = 0)
   public Long getQuantidade() {
      return super.getLong("quantidade");
   }

   public void setQuantidade(Long quantidade) {
      super.put("quantidade", quantidade);
   }

   @Transient
   public Serializable getPK() {
      return getId_lote_voucher();
   }
}
