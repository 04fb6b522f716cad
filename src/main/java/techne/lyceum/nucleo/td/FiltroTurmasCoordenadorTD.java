/*
 * Carries class-search criteria as seven nullable fields: teaching unit, course, year, period,
 * subject, class code and teacher. The fields can be set all at once through the full constructor,
 * or one by one through setters after the no-argument constructor. The class implements
 * Serializable, so instances can be written out together with their field values. toString builds
 * a multi-line text of all seven fields.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

public class FiltroTurmasCoordenadorTD implements Serializable {

  private String            codUnidadeDeEnsino;
  private String            codCurso;
  private Short             ano;
  private Byte              periodo;
  private String            codDisciplina;
  private String            codTurma;
  private Long              codDocente;

  public FiltroTurmasCoordenadorTD() {
    super();
  }

  /**
   * Assigns each argument to its field without any checks. Any argument may be null, and ano and
   * periodo are boxed Short and Byte, so they accept null too.
   */
  public FiltroTurmasCoordenadorTD(String codUnidadeDeEnsino, String codCurso, Short ano, Byte periodo, String codDisciplina, String codTurma, Long codDocente) {
    super();
    this.codUnidadeDeEnsino = codUnidadeDeEnsino;
    this.codCurso = codCurso;
    this.ano = ano;
    this.periodo = periodo;
    this.codDisciplina = codDisciplina;
    this.codTurma = codTurma;
    this.codDocente = codDocente;
  }

  @Override
  public String toString(){
    // A null field prints as the text null, because StringBuilder.append renders a null reference
    // that way. The turma and docente labels end with a line break, so their values land on the
    // next line, unlike the other fields. For example, periodo 1 yields the line " Período = 1".
    return new StringBuilder()
        .append("\n |FiltroTurmasCoordenadorTD|")        .append("\n Unidade de Ensino = ").append(codUnidadeDeEnsino)
        .append("\n Curso = ").append(codCurso)
        .append("\n Ano = ").append(ano)
        .append("\n Período = ").append(periodo)
        .append("\n Disciplina = ").append(codDisciplina)
        .append("\n Código de Turma:\n").append(codTurma)
        .append("\n Código de Docente:\n").append(codDocente)
        .append("\n==============================").toString();
  }

//Getters and Setters -------------------------------------------------------------------------------------------------
  public String getCodUnidadeDeEnsino() {
    return codUnidadeDeEnsino;
  }
  public void setCodUnidadeDeEnsino(String codUnidadeDeEnsino) {
    this.codUnidadeDeEnsino = codUnidadeDeEnsino;
  }

  public String getCodCurso() {
    return codCurso;
  }
  public void setCodCurso(String codCurso) {
    this.codCurso = codCurso;
  }

  public Short getAno() {
    return ano;
  }
  public void setAno(Short ano) {
    this.ano = ano;
  }

  public Byte getPeriodo() {
    return periodo;
  }
  public void setPeriodo(Byte periodo) {
    this.periodo = periodo;
  }

  public String getCodDisciplina() {
    return codDisciplina;
  }
  public void setCodDisciplina(String codDisciplina) {
    this.codDisciplina = codDisciplina;
  }

  public String getCodTurma() {
    return codTurma;
  }
  public void setCodTurma(String codTurma) {
    this.codTurma = codTurma;
  }

  public Long getCodDocente() {
    return codDocente;
  }
  public void setCodDocente(Long codDocente) {
    this.codDocente = codDocente;
  }



}
