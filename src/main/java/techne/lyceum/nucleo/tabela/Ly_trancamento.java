/*
 * Maps a row of LY_TRANCAMENTO to a JPA entity with a three-part key: aluno, ano_tranc and
 * sem_tranc. Values sit in the inherited Entidade store under each column's lower-case name.
 * @IdClass ties the three @Id getters to the same-named properties of Ly_trancamentoId, so names
 * and types must match there. getPK copies the current key values into a new Ly_trancamentoId; the
 * remaining getters map optional dates, short texts and five free text fields.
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

/**
 * Entidade LY_TRANCAMENTO
 */
@Entity
@IdClass(Ly_trancamentoId.class)
@Table(name = "LY_TRANCAMENTO")
public class Ly_trancamento extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  public Ly_trancamento() {
    super();
  }

  @Id
  @Column(name = "ALUNO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getAluno() {
    return super.getString("aluno");
  }
  public void setAluno(final String aluno) {
    super.put("aluno", aluno);
  }

  @Id
  @Column(name = "ANO_TRANC", nullable = false, precision = 4, scale = 0)
  @NotNull
  @Digits(integer = 4, fraction = 0)
  public Short getAno_tranc() {
    return super.getShort("ano_tranc");
  }
  public void setAno_tranc(final Short ano_tranc) {
    super.put("ano_tranc", ano_tranc);
  }

  @Id
  @Column(name = "SEM_TRANC", nullable = false, precision = 2, scale = 0)
  @NotNull
  @Digits(integer = 2, fraction = 0)
  public Byte getSem_tranc() {
    return super.getByte("sem_tranc");
  }
  public void setSem_tranc(final Byte sem_tranc) {
    super.put("sem_tranc", sem_tranc);
  }

  /**
   * dt_tranc is optional and not part of the key. One aluno can have only one row per ano_tranc
   * and sem_tranc pair, whatever this date holds.
   */
  @Column(name = "DT_TRANC", length = 23)
  public Date getDt_tranc() {
    return super.getDate("dt_tranc");
  }
  public void setDt_tranc(final Date dt_tranc) {
    super.put("dt_tranc", dt_tranc);
  }

  @Column(name = "OBS", length = 100)
  @Size(max = 100, message = "deve ter no máximo {max} caracteres")
  public String getObs() {
    return super.getString("obs");
  }
  public void setObs(final String obs) {
    super.put("obs", obs);
  }

  @Column(name = "DT_INSERCAO", length = 23)
  public Date getDt_insercao() {
    return super.getDate("dt_insercao");
  }
  public void setDt_insercao(final Date dt_insercao) {
    super.put("dt_insercao", dt_insercao);
  }

  @Column(name = "DT_ULTALT", length = 23)
  public Date getDt_ultalt() {
    return super.getDate("dt_ultalt");
  }
  public void setDt_ultalt(final Date dt_ultalt) {
    super.put("dt_ultalt", dt_ultalt);
  }

  /**
   * Text codes limited to 20 characters, with no check of their content. The same two columns
   * appear in Ly_tranc_interv_data with the same lengths.
   */
  @Column(name = "MOTIVO_TRANC", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getMotivo_tranc() {
    return super.getString("motivo_tranc");
  }
  public void setMotivo_tranc(final String motivo_tranc) {
    super.put("motivo_tranc", motivo_tranc);
  }

  @Column(name = "CAUSA_TRANC", length = 20)
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getCausa_tranc() {
    return super.getString("causa_tranc");
  }
  public void setCausa_tranc(final String causa_tranc) {
    super.put("causa_tranc", causa_tranc);
  }

  @Column(name = "FL_FIELD_01", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_01() {
    return super.getString("fl_field_01");
  }
  public void setFl_field_01(final String fl_field_01) {
    super.put("fl_field_01", fl_field_01);
  }

  @Column(name = "FL_FIELD_02", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_02() {
    return super.getString("fl_field_02");
  }
  public void setFl_field_02(final String fl_field_02) {
    super.put("fl_field_02", fl_field_02);
  }

  @Column(name = "FL_FIELD_03", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_03() {
    return super.getString("fl_field_03");
  }
  public void setFl_field_03(final String fl_field_03) {
    super.put("fl_field_03", fl_field_03);
  }

  @Column(name = "FL_FIELD_04", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_04() {
    return super.getString("fl_field_04");
  }
  public void setFl_field_04(final String fl_field_04) {
    super.put("fl_field_04", fl_field_04);
  }

  @Column(name = "FL_FIELD_05", length = 2000)
  @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
  public String getFl_field_05() {
    return super.getString("fl_field_05");
  }
  public void setFl_field_05(final String fl_field_05) {
    super.put("fl_field_05", fl_field_05);
  }

  /**
   * Builds a fresh key object on every call from the three current key values, so a key taken
   * earlier does not follow later setter calls.
   */
  @Transient
  public Serializable getPK() {
    Ly_trancamentoId pk = new Ly_trancamentoId();
    pk.setAluno(getAluno());
    pk.setAno_tranc(getAno_tranc());
    pk.setSem_tranc(getSem_tranc());
    return pk;
  }
}
