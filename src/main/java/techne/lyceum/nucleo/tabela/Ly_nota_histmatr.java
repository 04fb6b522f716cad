/*
 * Maps table LY_NOTA_HISTMATR as a JPA entity that stores every column value in the inherited
 * Entidade store, through put calls and typed getters that share one lowercase key. The six @Id
 * properties (aluno, ordem, ano, semestre, disciplina and nota_id) form the composite key declared
 * by @IdClass, and getPK copies them into a Ly_nota_histmatrId. The remaining properties are
 * optional columns checked only by their @Size or @Digits limits.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
@IdClass(Ly_nota_histmatrId.class)
@Table(name = "LY_NOTA_HISTMATR")
public class Ly_nota_histmatr extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  @Id
  @Column(name = "ALUNO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getAluno() {
    return super.getString("aluno");
  }

  public void setAluno(String aluno) {
    super.put("aluno", aluno);
  }

  @Id
  @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
  @NotNull
  @Digits(integer = 3, fraction = 0)
  public Short getOrdem() {
    return super.getShort("ordem");
  }

  public void setOrdem(Short ordem) {
    super.put("ordem", ordem);
  }

  /**
   * Four integer digits cap ano at 9999.
   */
  @Id
  @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
  @NotNull
  @Digits(integer = 4, fraction = 0)
  public Short getAno() {
    return super.getShort("ano");
  }

  public void setAno(Short ano) {
    super.put("ano", ano);
  }

  /**
   * Two integer digits cap semestre at 99, below the Byte maximum of 127.
   */
  @Id
  @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
  @NotNull
  @Digits(integer = 2, fraction = 0)
  public Byte getSemestre() {
    return super.getByte("semestre");
  }

  public void setSemestre(Byte semestre) {
    super.put("semestre", semestre);
  }

  @Id
  @Column(name = "DISCIPLINA", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getDisciplina() {
    return super.getString("disciplina");
  }

  public void setDisciplina(String disciplina) {
    super.put("disciplina", disciplina);
  }

  /**
   * The last key part, limited to 10 characters.
   */
  @Id
  @Column(name = "NOTA_ID", nullable = false, length = 10)
  @NotNull
  @Size(max = 10, message = "deve ter no máximo {max} caracteres")
  public String getNota_id() {
    return super.getString("nota_id");
  }

  public void setNota_id(String nota_id) {
    super.put("nota_id", nota_id);
  }

  /**
   * Optional and outside the key, so it may be null; non-null values are limited to 15 characters.
   */
  @Column(name = "CONCEITO", length = 15)
  @Size(max = 15, message = "deve ter no máximo {max} caracteres")
  public String getConceito() {
    return super.getString("conceito");
  }

  public void setConceito(String conceito) {
    super.put("conceito", conceito);
  }

  @Column(name = "DATA", length = 23)
  public Date getData() {
    return super.getDate("data");
  }

  public void setData(Date data) {
    super.put("data", data);
  }

  @Column(name = "COMPARECEU", length = 1)
  @Size(max = 1, message = "deve ter no máximo {max} caracteres")
  public String getCompareceu() {
    return super.getString("compareceu");
  }

  public void setCompareceu(String compareceu) {
    super.put("compareceu", compareceu);
  }

  /**
   * fl_field_01 through fl_field_05 share the same optional 2000-character limit and play no part
   * in the key.
   */
  @Column(name = "FL_FIELD_01", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_01() {
    return super.getString("fl_field_01");
  }

  public void setFl_field_01(String fl_field_01) {
    super.put("fl_field_01", fl_field_01);
  }

  @Column(name = "FL_FIELD_02", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_02() {
    return super.getString("fl_field_02");
  }

  public void setFl_field_02(String fl_field_02) {
    super.put("fl_field_02", fl_field_02);
  }

  @Column(name = "FL_FIELD_03", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_03() {
    return super.getString("fl_field_03");
  }

  public void setFl_field_03(String fl_field_03) {
    super.put("fl_field_03", fl_field_03);
  }

  @Column(name = "FL_FIELD_04", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_04() {
    return super.getString("fl_field_04");
  }

  public void setFl_field_04(String fl_field_04) {
    super.put("fl_field_04", fl_field_04);
  }

  @Column(name = "FL_FIELD_05", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_05() {
    return super.getString("fl_field_05");
  }

  public void setFl_field_05(String fl_field_05) {
    super.put("fl_field_05", fl_field_05);
  }

  /**
   * Typed as Long because a ten-digit value such as 9999999999 exceeds the int maximum of
   * 2147483647.
   */
  @Column(name = "CODIGO_EPHORUS", precision = 10, scale = 0)
  @Digits(integer = 10, fraction = 0)
  public Long getCodigo_ephorus() {
    return super.getLong("codigo_ephorus");
  }

  public void setCodigo_ephorus(Long codigo_ephorus) {
    super.put("codigo_ephorus", codigo_ephorus);
  }

  @Transient
  public Serializable getPK() {
    Ly_nota_histmatrId pk = new Ly_nota_histmatrId();
    pk.setAluno(getAluno());
    pk.setOrdem(getOrdem());
    pk.setAno(getAno());
    pk.setSemestre(getSemestre());
    pk.setDisciplina(getDisciplina());
    pk.setNota_id(getNota_id());
    return pk;
  }
}
