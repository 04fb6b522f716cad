/*
 * Holds the two-part key of Ly_disciplinas_dispensadas, aluno plus disciplina, in plain fields.
 * Keys are compared by value, so two instances with the same pair are equal and hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_disciplinas_dispensadasId implements Serializable {
  private static final long serialVersionUID = 1L;

  private String aluno;
  private String disciplina;

  public Ly_disciplinas_dispensadasId(String aluno, String disciplina) {
    this.aluno = aluno;
    this.disciplina = disciplina;
  }

  /**
   * JPA needs this constructor, and getPK also uses it before filling the fields through the
   * setters.
   */
  public Ly_disciplinas_dispensadasId() {
  }


  @Column(name = "ALUNO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getAluno() {
    return aluno;
  }

  public void setAluno(String aluno) {
    this.aluno = aluno;
  }


  @Column(name = "DISCIPLINA", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getDisciplina() {
    return disciplina;
  }

  public void setDisciplina(String disciplina) {
    this.disciplina = disciplina;
  }

  /**
   * The instanceof test also rejects null. Fields are compared with Objects.equals, so two keys
   * whose aluno are both null still count as equal when disciplina matches.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_disciplinas_dispensadasId)) {
      return false;
    }
    Ly_disciplinas_dispensadasId castOther = (Ly_disciplinas_dispensadasId) other;
    return Objects.equals(aluno, castOther.aluno)
        && Objects.equals(disciplina, castOther.disciplina);
  }

  /**
   * Built from the same two fields as equals, so equal keys land in the same hash bucket.
   */
  @Override
  public int hashCode() {
    return Objects.hash(aluno, disciplina);
  }
}
