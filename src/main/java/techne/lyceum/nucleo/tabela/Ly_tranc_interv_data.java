/*
 * Maps a row of LY_TRANC_INTERV_DATA to a JPA entity keyed by aluno together with dt_ini. Values
 * are kept in the inherited Entidade store under each column's lower-case name. @IdClass links the
 * two @Id getters to the same-named properties of Ly_tranc_interv_dataId, and getPK packs their
 * current values into a new key object. The other columns are plain mapped values: a required
 * dt_fim, optional dates and texts, and five free text fields of up to 2000 characters.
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
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade LY_TRANC_INTERV_DATA
 */
@Entity
@IdClass(Ly_tranc_interv_dataId.class)
@Table(name = "LY_TRANC_INTERV_DATA")
public class Ly_tranc_interv_data extends Entidade implements Serializable {

  private static final long serialVersionUID = 1L;

  public Ly_tranc_interv_data() {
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

  /**
   * Second key part. Date equality compares milliseconds, so two instants one millisecond apart
   * give two distinct keys for the same aluno.
   */
  @Id
  @Column(name = "DT_INI", nullable = false, length = 23)
  @NotNull
  public Date getDt_ini() {
    return super.getDate("dt_ini");
  }
  public void setDt_ini(final Date dt_ini) {
    super.put("dt_ini", dt_ini);
  }

  /**
   * Required in both the mapping and validation, unlike the later date columns, which accept null.
   */
  @Column(name = "DT_FIM", nullable = false, length = 23)
  @NotNull
  public Date getDt_fim() {
    return super.getDate("dt_fim");
  }
  public void setDt_fim(final Date dt_fim) {
    super.put("dt_fim", dt_fim);
  }

  @Column(name = "DT_REABERTURA", length = 23)
  public Date getDt_reabertura() {
    return super.getDate("dt_reabertura");
  }
  public void setDt_reabertura(final Date dt_reabertura) {
    super.put("dt_reabertura", dt_reabertura);
  }

  @Column(name = "OBS", length = 100)
  @Size(max = 100, message = "deve ter no máximo {max} caracteres")
  public String getObs() {
    return super.getString("obs");
  }
  public void setObs(final String obs) {
    super.put("obs", obs);
  }

  /**
   * dt_insercao and dt_ultalt are plain optional columns; nothing in this class fills them when
   * the row is saved.
   */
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

  /**
   * The five fl_field columns share one pattern: optional text of at most 2000 characters, stored
   * in the inherited store under fl_field_01 to fl_field_05.
   */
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
   * Each call returns a new Ly_tranc_interv_dataId filled from the current aluno and dt_ini. A key
   * taken before either setter runs therefore no longer matches the entity afterwards.
   */
  @Transient
  public Serializable getPK() {
    Ly_tranc_interv_dataId pk = new Ly_tranc_interv_dataId();
    pk.setAluno(getAluno());
    pk.setDt_ini(getDt_ini());
    return pk;
  }
}
