/*
 * Holds the LY_TRANC_INTERV_DATA key, aluno and dt_ini, as ordinary fields so the key can be
 * created, compared and hashed without an entity. equals and hashCode both use exactly these two
 * fields, which keeps equal keys in the same hash bucket.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Id personalizado da entidade LY_TRANC_INTERV_DATA
 */
@Embeddable
public class Ly_tranc_interv_dataId implements Serializable {

  private static final long serialVersionUID = 1L;

  public Ly_tranc_interv_dataId() {
    super();
  }

  public Ly_tranc_interv_dataId(final String aluno, final Date dt_ini) {
    super();
    this.aluno = aluno;
    this.dt_ini = dt_ini;
  }

  private String aluno;

  private Date dt_ini;

  @Column(name = "ALUNO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getAluno() {
    return aluno;
  }
  public void setAluno(final String aluno) {
    this.aluno = aluno;
  }

  @Column(name = "DT_INI", nullable = false, length = 23)
  @NotNull
  public Date getDt_ini() {
    return dt_ini;
  }
  public void setDt_ini(final Date dt_ini) {
    this.dt_ini = dt_ini;
  }

  /**
   * Both parts compare with Objects.equals: null equals null, and dt_ini matches only when
   * Date.equals sees the same millisecond value.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_tranc_interv_dataId)) {
      return false;
    }
    Ly_tranc_interv_dataId castOther = (Ly_tranc_interv_dataId) other;
    return Objects.equals(aluno, castOther.aluno)
        && Objects.equals(dt_ini, castOther.dt_ini);
  }

  /**
   * With both fields null the hash is 31*31 = 961, the same as for any other unset key.
   */
  @Override
  public int hashCode() {
    return Objects.hash(aluno, dt_ini);
  }
}
