/*
 * Carries one timetable slot as plain data: who it belongs to, the year, term, lesson and weekday
 * numbers, start and end times, discipline and sub-discipline, class group with its start and end
 * dates, location codes and teacher name. An instance is filled either in one step by the full
 * constructor, which widens the Short and Byte numbers to Long, or by the no-argument constructor
 * followed by setters. No method validates or derives anything, and instances share no state.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

public class HorarioTD {

	/**
	 * The person code is numeric while the student code is a String; both are kept exactly as
	 * passed and either may be null.
	 */
	private Long codigoPessoa;
	private String codigoAluno;

	/**
	 * When set through the full constructor these four values come from Short or Byte arguments
	 * and so stay within those ranges; the setters accept any Long.
	 */
	private Long ano;
	private Long semestre;
	private Long aula;
	private Long diaSemana;

	/**
	 * Dates are held by reference, not copied, so a caller that later mutates a Date it passed in
	 * or got back also changes this object.
	 */
	private Date horarioInicial;
	private Date horarioFinal;
	private String codigoDisciplina;
	private String nomeDisciplina;
	private String codigoSubDisciplina;
	private String nomeSubDisciplina;
	private String codigoTurma;
	private Date inicioTurma;
	private Date terminoTurma;

	private String codigoUnidadeEnsino;
	private String codigoUnidadeFisica;
	private String codigoDependencia;
	private String sala;

	private String nomeDocente;

	/**
	 * Leaves every field null until the setters are called.
	 */
	public HorarioTD() {
		super();
	}

	public HorarioTD(Long codigoPessoa, String codigoaluno, Short ano,
			Byte semestre, Short aula, Byte diaSemana, Date horarioInicial,
			Date horarioFinal, String codigoDisciplina, String nomeDisciplina,
			String codigoSubDisciplina, String nomeSubDisciplina,
			String codigoTurma, Date inicioTurma, Date terminoTurma,
			String codigoUnidadeEnsino, String codigoUnidadeFisica,
			String codigoDependencia, String sala, String nomeDocente) {
		this.codigoPessoa = codigoPessoa;
		this.codigoAluno = codigoaluno;

		// Each call such as shortValue() unboxes its argument, so a null year, term, lesson or
		// weekday throws NullPointerException and the object is never built. The widening keeps
		// value and sign, for example Short 7 becomes Long 7 and Byte -1 becomes Long -1.
		this.ano = new Long(ano.shortValue());
		this.semestre = new Long(semestre.byteValue());
		this.aula = new Long(aula.shortValue());
		this.diaSemana = new Long(diaSemana.byteValue());

		// The remaining arguments are stored unchecked, so null or empty strings and a start time
		// later than the end time pass through unchanged.
		this.horarioInicial = horarioInicial;
		this.horarioFinal = horarioFinal;
		this.codigoDisciplina = codigoDisciplina;
		this.nomeDisciplina = nomeDisciplina;
		this.codigoSubDisciplina = codigoSubDisciplina;
		this.nomeSubDisciplina = nomeSubDisciplina;
		this.codigoTurma = codigoTurma;
		this.inicioTurma = inicioTurma;
		this.terminoTurma = terminoTurma;

		this.codigoUnidadeEnsino = codigoUnidadeEnsino;
		this.codigoUnidadeFisica = codigoUnidadeFisica;
		this.codigoDependencia = codigoDependencia;
		this.sala = sala;

		this.nomeDocente = nomeDocente;
	}

	public Long getCodigoPessoa() {
		return codigoPessoa;
	}

	public void setCodigoPessoa(Long codigoPessoa) {
		this.codigoPessoa = codigoPessoa;
	}

	public String getCodigoAluno() {
		return codigoAluno;
	}

	public void setCodigoAluno(String codigoaluno) {
		this.codigoAluno = codigoaluno;
	}

	public Long getAno() {
		return ano;
	}

	/**
	 * No range check here, unlike the Short-bounded value the full constructor produces.
	 */
	public void setAno(Long ano) {
		this.ano = ano;
	}

	public Long getSemestre() {
		return semestre;
	}

	public void setSemestre(Long semestre) {
		this.semestre = semestre;
	}

	public Long getAula() {
		return aula;
	}

	public void setAula(Long aula) {
		this.aula = aula;
	}

	public Long getDiaSemana() {
		return diaSemana;
	}

	public void setDiaSemana(Long diaSemana) {
		this.diaSemana = diaSemana;
	}

	public Date getHorarioInicial() {
		return horarioInicial;
	}

	public void setHorarioInicial(Date horarioInicial) {
		this.horarioInicial = horarioInicial;
	}

	public Date getHorarioFinal() {
		return horarioFinal;
	}

	public void setHorarioFinal(Date horarioFinal) {
		this.horarioFinal = horarioFinal;
	}

	public String getCodigoDisciplina() {
		return codigoDisciplina;
	}

	public void setCodigoDisciplina(String codigoDisciplina) {
		this.codigoDisciplina = codigoDisciplina;
	}

	public String getNomeDisciplina() {
		return nomeDisciplina;
	}

	public void setNomeDisciplina(String nomeDisciplina) {
		this.nomeDisciplina = nomeDisciplina;
	}

	public String getCodigoSubDisciplina() {
		return codigoSubDisciplina;
	}

	public void setCodigoSubDisciplina(String codigoSubDisciplina) {
		this.codigoSubDisciplina = codigoSubDisciplina;
	}

	public String getNomeSubDisciplina() {
		return nomeSubDisciplina;
	}

	public void setNomeSubDisciplina(String nomeSubDisciplina) {
		this.nomeSubDisciplina = nomeSubDisciplina;
	}

	public String getCodigoTurma() {
		return codigoTurma;
	}

	public void setCodigoTurma(String codigoTurma) {
		this.codigoTurma = codigoTurma;
	}

	public Date getInicioTurma() {
		return inicioTurma;
	}

	public void setInicioTurma(Date inicioTurma) {
		this.inicioTurma = inicioTurma;
	}

	public Date getTerminoTurma() {
		return terminoTurma;
	}

	public void setTerminoTurma(Date terminoTurma) {
		this.terminoTurma = terminoTurma;
	}

	public String getCodigoUnidadeEnsino() {
		return codigoUnidadeEnsino;
	}

	public void setCodigoUnidadeEnsino(String codigoUnidadeEnsino) {
		this.codigoUnidadeEnsino = codigoUnidadeEnsino;
	}

	public String getCodigoUnidadeFisica() {
		return codigoUnidadeFisica;
	}

	public void setCodigoUnidadeFisica(String codigoUnidadeFisica) {
		this.codigoUnidadeFisica = codigoUnidadeFisica;
	}

	public String getCodigoDependencia() {
		return codigoDependencia;
	}

	public void setCodigoDependencia(String codigoDependencia) {
		this.codigoDependencia = codigoDependencia;
	}

	public String getSala() {
		return sala;
	}

	public void setSala(String sala) {
		this.sala = sala;
	}

	public String getNomeDocente() {
		return nomeDocente;
	}

	public void setNomeDocente(String nomeDocente) {
		this.nomeDocente = nomeDocente;
	}

}
