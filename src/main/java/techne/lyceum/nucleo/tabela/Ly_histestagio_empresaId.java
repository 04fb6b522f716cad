/*
 * Holds the seven key values of the history entity as plain fields, serving as its @IdClass and
 * matching it property for property in name, type and column mapping. Key equality is defined by
 * equals and hashCode over all seven fields, which lets persistence code compare and look up rows
 * by composite key.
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
public class Ly_histestagio_empresaId implements Serializable {

  private static final long serialVersionUID = 1L;
  private String aluno;
  private Short ordem;
  private Short ano;
  private Byte semestre;
  private String disciplina;
  private String estagio_trab;
  private Long chave;

  /**
   * Arguments follow the field order; nothing is checked, so nulls and out-of-range values are
   * stored as given.
   */
  public Ly_histestagio_empresaId(String aluno, Short ordem, Short ano, Byte semestre, String disciplina, String estagio_trab, Long chave) {
    this.aluno = aluno;
    this.ordem = ordem;
    this.ano = ano;
    this.semestre = semestre;
    this.disciplina = disciplina;
    this.estagio_trab = estagio_trab;
    this.chave = chave;
  }

  /**
   * The no-argument constructor is what JPA instantiates, and getPK in the entity also uses it
   * before filling each field through the setters.
   */
  public Ly_histestagio_empresaId() {
  }

  @Column(name="ALUNO", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")  
  public String getAluno() {
    return this.aluno;
  }

  public void setAluno(String aluno) {
    this.aluno = aluno;
  }

  @Column(name="ORDEM", nullable=false, precision=3, scale=0)
  @NotNull
  @Digits(integer=3, fraction=0)  
  public Short getOrdem() {
    return this.ordem;
  }

  public void setOrdem(Short ordem) {
    this.ordem = ordem;
  }

  @Column(name="ANO", nullable=false, precision=4, scale=0)
  @NotNull
  @Digits(integer=4, fraction=0)  
  public Short getAno() {
    return this.ano;
  }

  public void setAno(Short ano) {
    this.ano = ano;
  }

  @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
  @NotNull
  @Digits(integer=2, fraction=0)  
  public Byte getSemestre() {
    return this.semestre;
  }

  public void setSemestre(Byte semestre) {
    this.semestre = semestre;
  }

  @Column(name="DISCIPLINA", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")  
  public String getDisciplina() {
    return this.disciplina;
  }

  public void setDisciplina(String disciplina) {
    this.disciplina = disciplina;
  }

  @Column(name="ESTAGIO_TRAB", nullable=false, length=20)
  @NotNull
  @Size(max=20, message="deve ter no máximo {max} caracteres")  
  public String getEstagio_trab() {
    return this.estagio_trab;
  }

  public void setEstagio_trab(String estagio_trab) {
    this.estagio_trab = estagio_trab;
  }

  @Column(name="CHAVE", nullable=false, precision=10, scale=0)
  @Digits(integer=10, fraction=0)  
  public Long getChave() {
    return this.chave;
  }

  public void setChave(Long chave) {
    this.chave = chave;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof also returns false for null, so equals(null) is false without a separate check;
    // instances of a subclass are accepted.
    if (!(other instanceof Ly_histestagio_empresaId)) {
      return false;
    }
    Ly_histestagio_empresaId castOther = (Ly_histestagio_empresaId) other;
    // All seven fields must match, compared null-safely, so two ids whose fields are all null are
    // equal, while ids differing only in chave, for example 5 versus 6, are not.
    return Objects.equals(aluno, castOther.aluno)
        && Objects.equals(ordem, castOther.ordem)
        && Objects.equals(ano, castOther.ano)
        && Objects.equals(semestre, castOther.semestre)
        && Objects.equals(disciplina, castOther.disciplina)
        && Objects.equals(estagio_trab, castOther.estagio_trab)
        && Objects.equals(chave, castOther.chave);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal ids always produce the same hash;
    // changing either method requires changing the other.
    return Objects.hash(aluno, ordem, ano, semestre, disciplina, estagio_trab, chave);
  }
}
