/*
 * Holds the three-part key of LY_TRANCAMENTO as its own fields, so code can build and compare keys
 * without loading an entity. All three fields take part in equals and hashCode, so keys that
 * differ in any one of aluno, ano_tranc or sem_tranc are distinct.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Id personalizado da entidade LY_TRANCAMENTO
 */
@Embeddable
public class Ly_trancamentoId implements Serializable {

  private static final long serialVersionUID = 1L;

  public Ly_trancamentoId() {
    super();
  }

  /**
   * Sets all three parts at once. No value is checked, so nulls and out-of-range numbers are
   * stored as given and only fail later validation.
   */
  public Ly_trancamentoId(final String aluno, final Short ano_tranc, final Byte sem_tranc) {
    super();
    this.aluno = aluno;
    this.ano_tranc = ano_tranc;
    this.sem_tranc = sem_tranc;
  }

  private String aluno;

  private Short ano_tranc;

  private Byte sem_tranc;

  @Column(name = "ALUNO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getAluno() {
    return aluno;
  }
  public void setAluno(final String aluno) {
    this.aluno = aluno;
  }

  @Column(name = "ANO_TRANC", nullable = false, precision = 4, scale = 0)
  @NotNull
  @Digits(integer = 4, fraction = 0)
  public Short getAno_tranc() {
    return ano_tranc;
  }
  public void setAno_tranc(final Short ano_tranc) {
    this.ano_tranc = ano_tranc;
  }

  @Column(name = "SEM_TRANC", nullable = false, precision = 2, scale = 0)
  @NotNull
  @Digits(integer = 2, fraction = 0)
  public Byte getSem_tranc() {
    return sem_tranc;
  }
  public void setSem_tranc(final Byte sem_tranc) {
    this.sem_tranc = sem_tranc;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_trancamentoId)) {
      return false;
    }
    Ly_trancamentoId castOther = (Ly_trancamentoId) other;
    return Objects.equals(aluno, castOther.aluno)
        && Objects.equals(ano_tranc, castOther.ano_tranc)
        && Objects.equals(sem_tranc, castOther.sem_tranc);
  }

  /**
   * Objects.hash computes 31*(31*(31+h(aluno))+h(ano_tranc))+h(sem_tranc). Short and Byte hash to
   * their own value, so aluno null, ano_tranc 12 and sem_tranc 1 give 31*(961+12)+1 = 30164.
   */
  @Override
  public int hashCode() {
    return Objects.hash(aluno, ano_tranc, sem_tranc);
  }
}
