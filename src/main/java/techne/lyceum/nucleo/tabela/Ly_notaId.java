/*
 * Carries the six-column composite key aluno, disciplina, turma, ano, semestre and prova as a JPA
 * embeddable value. Callers fill it either through the full constructor or through the no-argument
 * constructor and the setters. The getters carry the column mapping and the Bean Validation
 * limits. equals and hashCode both use all six fields through null-tolerant Objects helpers, so
 * two keys match only when every part matches.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_notaId implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialized keys compatible across recompiles, as long as the
   * field list does not change incompatibly.
   */
  private static final long serialVersionUID = 1L;
  private String aluno;
  private String disciplina;
  private String turma;
  private Short ano;
  private Byte semestre;
  private String prova;

  public Ly_notaId(String aluno, String disciplina, String turma, Short ano, Byte semestre,
      String prova) {
    this.aluno = aluno;
    this.disciplina = disciplina;
    this.turma = turma;
    this.ano = ano;
    this.semestre = semestre;
    this.prova = prova;
  }

  /**
   * JPA needs a public no-argument constructor to create the key before it fills the fields.
   */
  public Ly_notaId() {
  }

  @Column(name = "ALUNO", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getAluno() {
    return this.aluno;
  }

  public void setAluno(String aluno) {
    this.aluno = aluno;
  }

  @Column(name = "DISCIPLINA", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getDisciplina() {
    return this.disciplina;
  }

  public void setDisciplina(String disciplina) {
    this.disciplina = disciplina;
  }

  @Column(name = "TURMA", nullable = false, length = 20)
  @NotNull
  @Size(max = 20, message = "deve ter no máximo {max} caracteres")
  public String getTurma() {
    return this.turma;
  }

  public void setTurma(String turma) {
    this.turma = turma;
  }

  @Column(name = "ANO", nullable = false, precision = 4, scale = 0)
  @NotNull
  @Digits(integer = 4, fraction = 0)
  public Short getAno() {
    return this.ano;
  }

  public void setAno(Short ano) {
    this.ano = ano;
  }

  /**
   * Two integer digits cap semestre at 99 for validation, below the Byte maximum of 127.
   */
  @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
  @NotNull
  @Digits(integer = 2, fraction = 0)
  public Byte getSemestre() {
    return this.semestre;
  }

  public void setSemestre(Byte semestre) {
    this.semestre = semestre;
  }

  @Column(name = "PROVA", nullable = false, length = 10)
  @NotNull
  @Size(max = 10, message = "deve ter no máximo {max} caracteres")
  public String getProva() {
    return this.prova;
  }

  public void setProva(String prova) {
    this.prova = prova;
  }

  /**
   * The instanceof test returns false for null and for unrelated types. Two keys built from the
   * same six values, including a null prova on both sides, compare equal.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_notaId)) {
      return false;
    }
    Ly_notaId castOther = (Ly_notaId) other;
    return Objects.equals(aluno, castOther.aluno)
        && Objects.equals(disciplina, castOther.disciplina)
        && Objects.equals(turma, castOther.turma)
        && Objects.equals(ano, castOther.ano)
        && Objects.equals(semestre, castOther.semestre)
        && Objects.equals(prova, castOther.prova);
  }

  /**
   * Hashes the same six fields in the same order that equals compares them, so equal keys always
   * hash alike. Every field has a setter, so changing one after the key is stored in a HashMap or
   * HashSet leaves it filed under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(aluno, disciplina, turma, ano, semestre, prova);
  }
}
