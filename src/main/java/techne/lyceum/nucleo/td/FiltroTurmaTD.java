package techne.lyceum.nucleo.td;

/**
 * Holds the class-search values with no constructor logic or validation; every field starts null.
 */
public class FiltroTurmaTD {
  private Short     ano;
  private Byte      periodo;
  private String    disciplina;
  private String    turma;
  /**
   * disciplinaPrincipal and turmaPrincipal are fields separate from disciplina and turma. Setting
   * one pair never fills or clears the other.
   */
  private String    disciplinaPrincipal;
  private String    turmaPrincipal;
  private String    curso;
  private String    turno;
  private String    curriculo;
  /**
   * serie is a Short, so setSerie(null) and getSerie() return null rather than zero when no grade
   * is chosen.
   */
  private Short     serie;
  private String    unidadeEnsino;
  private String    unidadeFisica;
  private String    dependencia;
  /**
   * docente and coordenador are Long ids, while the other codes are Strings. They start null and
   * are not checked here.
   */
  private Long      docente;
  private Long      coordenador;
  private String    grupoDisciplina;

  /**
   * Informa a disciplinaPrincipal
   */
  public String getDisciplinaPrincipal() {
    return disciplinaPrincipal;
  }

  /**
   * Seta a disciplinaPrincipal.
   *
   * @param disciplinaPrincipal
   */
  public void setDisciplinaPrincipal(String disciplinaPrincipal) {
    this.disciplinaPrincipal = disciplinaPrincipal;
  }

  /**
   * Informa a turmaPrincipal
   */
  public String getTurmaPrincipal() {
    return turmaPrincipal;
  }

  /**
   * Seta a turmaPrincipal.
   *
   * @param turmaPrincipal
   */
  public void setTurmaPrincipal(String turmaPrincipal) {
    this.turmaPrincipal = turmaPrincipal;
  }




  /**
   * Informa o ano
   * 
   * @return ano
   */
  public Short getAno() {
    return ano;
  }

  /**
   * Seta o ano
   * 
   * @param ano
   *          ano para setar
   */
  public void setAno(Short ano) {
    this.ano = ano;
  }

  /**
   * Informa o periodo
   * 
   * @return periodo
   */
  public Byte getPeriodo() {
    return periodo;
  }

  /**
   * Seta o periodo
   * 
   * @param periodo
   *          periodo para setar
   */
  public void setPeriodo(Byte periodo) {
    this.periodo = periodo;
  }

  /**
   * Informa a disciplina
   * 
   * @return disciplina
   */
  public String getDisciplina() {
    return disciplina;
  }

  /**
   * Seta o disciplina
   * 
   * @param disciplina
   *          disciplina para setar
   */
  public void setDisciplina(String disciplina) {
    this.disciplina = disciplina;
  }

  /**
   * Informa a turma
   * 
   * @return turma
   */
  public String getTurma() {
    return turma;
  }

  /**
   * Seta o turma
   * 
   * @param turma
   *          turma para setar
   */
  public void setTurma(String turma) {
    this.turma = turma;
  }

  /**
   * Informa o curso
   * 
   * @return curso
   */
  public String getCurso() {
    return curso;
  }

  /**
   * Seta o curso
   * 
   * @param curso
   *          curso para setar
   */
  public void setCurso(String curso) {
    this.curso = curso;
  }

  /**
   * Informa o turno
   * 
   * @return turno
   */
  public String getTurno() {
    return turno;
  }

  /**
   * Seta o turno
   * 
   * @param turno
   *          turno para setar
   */
  public void setTurno(String turno) {
    this.turno = turno;
  }

  /**
   * Informa o curriculo
   * 
   * @return curriculo
   */
  public String getCurriculo() {
    return curriculo;
  }

  /**
   * Seta o curriculo
   * 
   * @param curriculo
   *          curriculo para setar
   */
  public void setCurriculo(String curriculo) {
    this.curriculo = curriculo;
  }

  /**
   * Informa a serie
   * 
   * @return serie
   */
  public Short getSerie() {
    return serie;
  }

  /**
   * Seta o serie
   * 
   * @param serie
   *          serie para setar
   */
  public void setSerie(Short serie) {
    this.serie = serie;
  }

  /**
   * Informa a unidadeEnsino
   * 
   * @return unidadeEnsino
   */
  public String getUnidadeEnsino() {
    return unidadeEnsino;
  }

  /**
   * Seta o unidadeEnsino
   * 
   * @param unidadeEnsino
   *          unidadeEnsino para setar
   */
  public void setUnidadeEnsino(String unidadeEnsino) {
    this.unidadeEnsino = unidadeEnsino;
  }

  /**
   * Informa unidadeFisica.
   * 
   * @return unidadeFisica
   */
  public String getUnidadeFisica() {
    return unidadeFisica;
  }

  /**
   * Seta unidadeFisica.
   * 
   * @param unidadeFisica
   *          unidadeFisica para setar
   */
  public void setUnidadeFisica(String unidadeFisica) {
    this.unidadeFisica = unidadeFisica;
  }

  /**
   * Returns whatever was last set, or null if setDependencia was never called.
   */
  public String getDependencia() {
    return dependencia;
  }

  /**
   * Seta o dependencia
   * 
   * @param dependencia
   *          dependencia para setar
   */
  public void setDependencia(String dependencia) {
    this.dependencia = dependencia;
  }

  /**
   * Informa o docente
   * 
   * @return docente
   */
  public Long getDocente() {
    return docente;
  }

  /**
   * Seta o docente
   * 
   * @param docente
   *          docente para setar
   */
  public void setDocente(Long docente) {
    this.docente = docente;
  }

  /**
   * Coordinator id held as a Long; it is null until setCoordenador is called and is not validated.
   */
  public Long getCoordenador() {
    return coordenador;
  }

  public void setCoordenador(Long coordenador) {
    this.coordenador = coordenador;
  }

  /**
   * Informa grupoDisciplina.
   *
   * @return grupoDisciplina
   */
  public String getGrupoDisciplina() {
    return grupoDisciplina;
  }

  /**
   * Seta grupoDisciplina.
   *
   * @param grupoDisciplina
   *          grupoDisciplina para setar
   */
  public void setGrupoDisciplina(String grupoDisciplina) {
    this.grupoDisciplina = grupoDisciplina;
  }

}
