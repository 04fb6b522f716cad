/*
 * Holds the six-part composite key of LY_NOTA_OBS_HISTMATR (aluno, ordem, ano, semestre,
 * disciplina and nota_id) as the id class named by Ly_nota_obs_histmatr's @IdClass. The entity's
 * getPK builds one through the setters. equals and hashCode compare all six fields, using Objects
 * helpers that tolerate nulls.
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
public class Ly_nota_obs_histmatrId implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialized ids compatible while the fields stay the same.
   */
  private static final long serialVersionUID = 1L;
  private String aluno;
  private Short ordem;
  private Short ano;
  private Byte semestre;
  private String disciplina;
  private String nota_id;

  /**
   * The parameter order is aluno, ordem, ano, semestre, disciplina, nota_id; swapping aluno and
   * disciplina compiles but yields a different key.
   */
  public Ly_nota_obs_histmatrId(String aluno, Short ordem, Short ano, Byte semestre,
      String disciplina, String nota_id) {
    this.aluno = aluno;
    this.ordem = ordem;
    this.ano = ano;
    this.semestre = semestre;
    this.disciplina = disciplina;
    this.nota_id = nota_id;
  }

  /**
   * JPA and getPK both create the id empty and then fill it through the setters.
   */
  public Ly_nota_obs_histmatrId() {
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

  /**
   * Three integer digits cap ordem at 999 for validation.
   */
  @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
  @NotNull
  @Digits(integer = 3, fraction = 0)
  public Short getOrdem() {
    return this.ordem;
  }

  public void setOrdem(Short ordem) {
    this.ordem = ordem;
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

  @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
  @NotNull
  @Digits(integer = 2, fraction = 0)
  public Byte getSemestre() {
    return this.semestre;
  }

  public void setSemestre(Byte semestre) {
    this.semestre = semestre;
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

  /**
   * nota_id allows at most 10 characters.
   */
  @Column(name = "NOTA_ID", nullable = false, length = 10)
  @NotNull
  @Size(max = 10, message = "deve ter no máximo {max} caracteres")
  public String getNota_id() {
    return this.nota_id;
  }

  public void setNota_id(String nota_id) {
    this.nota_id = nota_id;
  }

  /**
   * The instanceof test rejects null and other classes, including a Ly_nota_histmatrId carrying
   * the same six values.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Ly_nota_obs_histmatrId)) {
      return false;
    }
    Ly_nota_obs_histmatrId castOther = (Ly_nota_obs_histmatrId) other;
    return Objects.equals(aluno, castOther.aluno)
        && Objects.equals(ordem, castOther.ordem)
        && Objects.equals(ano, castOther.ano)
        && Objects.equals(semestre, castOther.semestre)
        && Objects.equals(disciplina, castOther.disciplina)
        && Objects.equals(nota_id, castOther.nota_id);
  }

  /**
   * Hashes the same fields that equals compares, so equal ids always share a hash. A part changed
   * while the id sits in a HashMap or HashSet leaves the entry under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(aluno, ordem, ano, semestre, disciplina, nota_id);
  }
}
