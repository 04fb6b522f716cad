/*
 * Maps table LY_VINCULO_DOCENTE_ATIVIDADES, each row holding NUM_FUNC, ANO, MES, TIPO, a decimal
 * QTD and ten optional free-text columns, FL_FIELD_01 to FL_FIELD_10. Every value is kept in the
 * inherited Entidade storage under its lowercase column name, so each getter and setter pair must
 * use the same key. The primary key is an identity value generated by the database, and getPK
 * returns it.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
@Table(name="LY_VINCULO_DOCENTE_ATIVIDADES")
public class Ly_vinculo_docente_atividades extends Entidade
  implements Serializable
{
  private static final long serialVersionUID = 1L;

  @Id
  @GeneratedValue(strategy=GenerationType.IDENTITY)
  @Column(name="ID_VINCULO_DOCENTE_ATIVIDADE", precision=10, scale=0, nullable=false)
  @Digits(integer=10, fraction=0)
  public Long getId_vinculo_docente_atividade()
  {
    return super.getLong("id_vinculo_docente_atividade");
  }

  public void setId_vinculo_docente_atividade(Long id_vinculo_docente_atividade) {
    super.put("id_vinculo_docente_atividade", id_vinculo_docente_atividade);
  }

  @Column(name="NUM_FUNC", precision=15, scale=0, nullable=false)
  @NotNull
  @Digits(integer=15, fraction=0)
  public Long getNum_func()
  {
    return super.getLong("num_func");
  }

  public void setNum_func(Long num_func) {
    super.put("num_func", num_func);
  }

  @Column(name="ANO", precision=4, scale=0, nullable=false)
  @NotNull
  @Digits(integer=4, fraction=0)
  public Short getAno()
  {
    return super.getShort("ano");
  }

  public void setAno(Short ano) {
    super.put("ano", ano);
  }

  @Column(name="MES", precision=2, scale=0, nullable=false)
  @NotNull
  @Digits(integer=2, fraction=0)
  public Byte getMes()
  {
    return super.getByte("mes");
  }

  public void setMes(Byte mes) {
    super.put("mes", mes);
  }

  @Column(name="TIPO", length=100, nullable=false)
  @NotNull
  @Size(max=100, message="deve ter no máximo {max} caracteres")
  public String getTipo()
  {
    return super.getString("tipo");
  }

  public void setTipo(String tipo) {
    super.put("tipo", tipo);
  }

  /**
   * QTD allows up to ten integer digits and two decimal places.
   */
  @Column(name="QTD", precision=10, scale=2, nullable=false)
  @NotNull
  @Digits(integer=10, fraction=2)
  public BigDecimal getQtd()
  {
    return super.getBigDecimal("qtd");
  }

  public void setQtd(BigDecimal qtd) {
    super.put("qtd", qtd == null ? null : qtd.setScale(2, RoundingMode.HALF_UP));
  }

  /**
   * The ten FL_FIELD columns are nullable strings of up to 2000 characters each, stored and read
   * back unchanged.
   */
  @Column(name="FL_FIELD_01", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_01()
  {
    return super.getString("fl_field_01");
  }

  public void setFl_field_01(String fl_field_01) {
    super.put("fl_field_01", fl_field_01);
  }

  @Column(name="FL_FIELD_02", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_02()
  {
    return super.getString("fl_field_02");
  }

  public void setFl_field_02(String fl_field_02) {
    super.put("fl_field_02", fl_field_02);
  }

  @Column(name="FL_FIELD_03", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_03()
  {
    return super.getString("fl_field_03");
  }

  public void setFl_field_03(String fl_field_03) {
    super.put("fl_field_03", fl_field_03);
  }

  @Column(name="FL_FIELD_04", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_04()
  {
    return super.getString("fl_field_04");
  }

  public void setFl_field_04(String fl_field_04) {
    super.put("fl_field_04", fl_field_04);
  }

  @Column(name="FL_FIELD_05", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_05()
  {
    return super.getString("fl_field_05");
  }

  public void setFl_field_05(String fl_field_05) {
    super.put("fl_field_05", fl_field_05);
  }

  @Column(name="FL_FIELD_06", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_06()
  {
    return super.getString("fl_field_06");
  }

  public void setFl_field_06(String fl_field_06) {
    super.put("fl_field_06", fl_field_06);
  }

  @Column(name="FL_FIELD_07", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_07()
  {
    return super.getString("fl_field_07");
  }

  public void setFl_field_07(String fl_field_07) {
    super.put("fl_field_07", fl_field_07);
  }

  @Column(name="FL_FIELD_08", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_08()
  {
    return super.getString("fl_field_08");
  }

  public void setFl_field_08(String fl_field_08) {
    super.put("fl_field_08", fl_field_08);
  }

  @Column(name="FL_FIELD_09", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_09()
  {
    return super.getString("fl_field_09");
  }

  public void setFl_field_09(String fl_field_09) {
    super.put("fl_field_09", fl_field_09);
  }

  @Column(name="FL_FIELD_10", length=2000)
  @Size(max=2000, message="deve ter no máximo {max} caracteres")
  public String getFl_field_10()
  {
    return super.getString("fl_field_10");
  }

  public void setFl_field_10(String fl_field_10) {
    super.put("fl_field_10", fl_field_10);
  }

  /**
   * Returns the generated id, so it reflects the identity only after the database has assigned it.
   */
  @Transient
  public Serializable getPK()
  {
    return getId_vinculo_docente_atividade();
  }
}
