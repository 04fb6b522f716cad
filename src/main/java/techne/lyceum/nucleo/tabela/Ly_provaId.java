/*
 * Composite key for LY_PROVA, holding disciplina, turma, ano, semestre and prova in plain fields.
 * Ly_prova.getPK fills it through the no-argument constructor and setters, and equals and hashCode
 * compare all five values so that ids with the same values are interchangeable. The mapping and
 * validation annotations repeat the ones on the matching Ly_prova getters.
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
 * Prova.
 * 
 */

@Embeddable
public class Ly_provaId implements Serializable {
  private static final long serialVersionUID = 1L;
  private String disciplina;
  private String turma;
  private Short ano;
  private Byte semestre;
  private String prova;

  /**
   * Construtor de Ly_provaId
   */
  public Ly_provaId(final String disciplina, final String turma, final Short ano, final Byte semestre, final String prova) {
    super();
    this.disciplina = disciplina;
    this.turma = turma;
    this.ano = ano;
    this.semestre = semestre;
    this.prova = prova;
  }

  /**
   * Construtor de Ly_provaId
   */
  public Ly_provaId() {
    super();
  }

  @Column( name = "DISCIPLINA", nullable = false, length = 20 )
  @NotNull
  @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
  public String getDisciplina() {
    return disciplina;
  }

  public void setDisciplina( final String disciplina ) {
    this.disciplina = disciplina;
  }

  @Column( name = "TURMA", nullable = false, length = 20 )
  @NotNull
  @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
  public String getTurma() {
    return turma;
  }

  public void setTurma( final String turma ) {
    this.turma = turma;
  }

  @Column( name = "ANO", nullable = false, precision = 4, scale = 0 )
  @NotNull
  @Digits( integer = 4, fraction = 0 )
  public Short getAno() {
    return ano;
  }

  public void setAno( final Short ano ) {
    this.ano = ano;
  }

  @Column( name = "SEMESTRE", nullable = false, precision = 2, scale = 0 )
  @NotNull
  @Digits( integer = 2, fraction = 0 )
  public Byte getSemestre() {
    return semestre;
  }

  public void setSemestre( final Byte semestre ) {
    this.semestre = semestre;
  }

  @Column( name = "PROVA", nullable = false, length = 10 )
  @NotNull
  @Size( max = 10, message = "deve ter no máximo {max} caracteres" )
  public String getProva() {
    return prova;
  }

  public void setProva( final String prova) {
    this.prova = prova;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // instanceof also accepts subclass instances, so a subclass id with the same five values
    // compares equal.
    if (!(other instanceof Ly_provaId)) {
      return false;
    }
    Ly_provaId castOther = (Ly_provaId) other;
    // Objects.equals treats two nulls as equal, so two ids whose fields are all null are equal.
    return Objects.equals(disciplina, castOther.disciplina)
        && Objects.equals(turma, castOther.turma)
        && Objects.equals(ano, castOther.ano)
        && Objects.equals(semestre, castOther.semestre)
        && Objects.equals(prova, castOther.prova);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, which keeps the two consistent; the fields
    // are mutable, so changing one after the id is stored as a HashMap key leaves the entry under
    // the old hash.
    return Objects.hash(disciplina, turma, ano, semestre, prova);
  }
}
