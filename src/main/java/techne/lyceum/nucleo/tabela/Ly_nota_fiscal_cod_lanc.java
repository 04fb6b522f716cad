/*
 * Maps table LY_NOTA_FISCAL_COD_LANC as a JPA entity that keeps its column values in the inherited
 * Entidade store instead of in fields. Each setter calls put with a lowercase key, and the
 * matching getter reads the same key back through a typed accessor. The four properties marked @Id
 * (codigo_lanc, faculdade, tipo and nota_fiscal_serie) form the composite key declared by
 * @IdClass, and getPK copies them into a Ly_nota_fiscal_cod_lancId. The two rate setters round
 * their values to two decimals before storing them.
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
@IdClass(Ly_nota_fiscal_cod_lancId.class)
@Table(name = "LY_NOTA_FISCAL_COD_LANC")
public class Ly_nota_fiscal_cod_lanc extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "CODIGO_LANC", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getCodigo_lanc() {
    return super.getString("codigo_lanc");
  }

  public void setCodigo_lanc(String codigo_lanc) {
    super.put("codigo_lanc", codigo_lanc);
  }

  @Id
  @Column(name = "FACULDADE", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getFaculdade() {
    return super.getString("faculdade");
  }

  public void setFaculdade(String faculdade) {
    super.put("faculdade", faculdade);
  }

  @Column(name = "CODIGO_SERVICO", precision = 9, scale = 0)
  @Digits(integer = 9, fraction = 0)
  public Long getCodigo_servico() {
    return super.getLong("codigo_servico");
  }

  public void setCodigo_servico(Long codigo_servico) {
    super.put("codigo_servico", codigo_servico);
  }

  @Column(name = "ALIQUOTA", precision = 5, scale = 2)
  @Digits(integer = 5, fraction = 2)
  public BigDecimal getAliquota() {
    return super.getBigDecimal("aliquota");
  }

  /**
   * Rounds half-up to two decimals before storing, so 12.345 becomes 12.35 and 7 becomes 7.00. A
   * null argument is stored as null rather than throwing. Values set this way always satisfy the
   * two-digit fraction limit.
   */
  public void setAliquota(BigDecimal aliquota) {
    super.put("aliquota", (aliquota == null ? null : aliquota.setScale(2, RoundingMode.HALF_UP)));
  }

  @Column(name = "ALIQUOTA_DEDUCAO", precision = 5, scale = 2)
  @Digits(integer = 5, fraction = 2)
  public BigDecimal getAliquota_deducao() {
    return super.getBigDecimal("aliquota_deducao");
  }

  /**
   * Uses the same rounding as setAliquota, so 0.125 is stored as 0.13.
   */
  public void setAliquota_deducao(BigDecimal aliquota_deducao) {
    super.put("aliquota_deducao",
        (aliquota_deducao == null ? null : aliquota_deducao.setScale(2, RoundingMode.HALF_UP)));
  }

  @Id
  @Column(name = "TIPO", nullable = false, length = 1)
  @NotNull
  @Size(max = 1, message = "deve ter no máximo {max} caracteres")
  public String getTipo() {
    return super.getString("tipo");
  }

  public void setTipo(String tipo) {
    super.put("tipo", tipo);
  }

  @Id
  @Column(name = "NOTA_FISCAL_SERIE", nullable = false, length = 5)
  @NotNull
  @Size(max = 5, message = "deve ter no máximo {max} caracteres")
  public String getNota_fiscal_serie() {
    return super.getString("nota_fiscal_serie");
  }

  public void setNota_fiscal_serie(String nota_fiscal_serie) {
    super.put("nota_fiscal_serie", nota_fiscal_serie);
  }

  @Column(name = "INCENTIVO_FISCAL", length = 1)
  @Size(max = 1, message = "deve ter no máximo {max} caracteres")
  public String getIncentivo_fiscal() {
    return super.getString("incentivo_fiscal");
  }

  public void setIncentivo_fiscal(String incentivo_fiscal) {
    super.put("incentivo_fiscal", incentivo_fiscal);
  }

  @Transient
  public Serializable getPK() {
    Ly_nota_fiscal_cod_lancId pk = new Ly_nota_fiscal_cod_lancId();
    pk.setCodigo_lanc(getCodigo_lanc());
    pk.setFaculdade(getFaculdade());
    pk.setTipo(getTipo());
    pk.setNota_fiscal_serie(getNota_fiscal_serie());
    return pk;
  }
}
