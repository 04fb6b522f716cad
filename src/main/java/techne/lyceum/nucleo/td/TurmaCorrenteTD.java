/*
 * Carries one class offering between layers as a serializable bean. It holds the four identity
 * values codDisciplina, codTurma, ano and semestre, descriptive text about room, teacher, shift,
 * units, course and period, and a TipoTurma with its text form. The constructor fixes the
 * TipoTurma and its string, while every other field starts null and is filled through setters
 * afterwards. idPreenchido reports whether all four identity values have been set, and toString
 * builds a multi-line dump of most fields.
 */
package techne.lyceum.nucleo.td;

import java.io.Serializable;

/**
 * Serializing an instance also writes the tipoTurma object, so writeObject succeeds only if
 * TipoTurma is itself serializable; every other field is a String, Short or Byte.
 */
public class TurmaCorrenteTD implements Serializable {

	/**
	 * turma and disciplina are kept apart from codTurma and codDisciplina; only the cod-prefixed
	 * pair takes part in idPreenchido.
	 */
	private String turma;
	private String codTurma;
	private String codDisciplina;
	/**
	 * ano and semestre are boxed so that null can mean not yet set, which idPreenchido depends on.
	 */
	private Short ano;
	private Byte semestre;
	private String situacaoTurma;
	private String disciplina;
	private String nomeDisciplina;
	private String sala;
	private String descricaoSala;
	private String codDocente;
	private String nomeDocente;
	private String emailDocente;
	private String turno;
	private String descricaoTurno;
	private String unidadeFisica;
	private String unidadeResponsavel;
	private String nomeUnidadeResponsavel;
	private String curriculo;
	private String nomeCurso;
	private String nomeUnidadeFisica;
	/**
	 * Kept as text rather than a number, so any count arithmetic must parse it first.
	 */
	private String totalAlunosMatriculados;
	private String subdisciplinas;
	private String disciplinaCustomizada;
	private String tipoTurmaStr;
	private String descricaoPeriodo;

	private TipoTurma tipoTurma;

	/**
	 * A null tipoTurma is accepted and leaves both tipoTurma and tipoTurmaStr null.
	 */
	public TurmaCorrenteTD(TipoTurma tipoTurma) {
		this.tipoTurma = tipoTurma;
		// The text form is captured once here from tipoTurma.toString(); setTipoTurma later
		// replaces only the object, so after that call the two fields can describe different
		// values.
		this.tipoTurmaStr = tipoTurma != null ? tipoTurma.toString() : null;
	}

	@Override
	public String toString() {
		// Each field is appended after its label; StringBuilder.append writes the word null for
		// unset fields, and tipoTurma appears through its own toString.
		StringBuilder sb = new StringBuilder();
		sb.append("\n |TurmaCorrenteTD|");
		sb.append("\n (String) disciplina = ").append(disciplina);
		sb.append("\n (String) nomeDisciplina = ").append(nomeDisciplina);
		sb.append("\n (String) codTurma = ").append(codTurma);
		sb.append("\n (String) ano = ").append(ano);
		sb.append("\n (String) semestre = ").append(semestre);
		sb.append("\n (String) sala = ").append(sala);
		sb.append("\n (String) descricaoSala = ").append(descricaoSala);
		sb.append("\n (String) codDocente = ").append(codDocente);
		sb.append("\n (String) nomeDocente = ").append(nomeDocente);
		sb.append("\n (String) emailDocente = ").append(emailDocente);
		sb.append("\n (String) turno = ").append(turno);
		sb.append("\n (String) descricaoTurno").append(descricaoTurno);
		sb.append("\n (String) unidadeFisica").append(unidadeFisica);
		sb.append("\n (String) unidadeResponsavel").append(unidadeResponsavel);
		sb.append("\n (String) nomeUnidadeResponsavel = ").append(nomeUnidadeResponsavel);
		sb.append("\n (String) situacaoTurma = ").append(situacaoTurma);
		sb.append("\n (String) curriculo = ").append(curriculo);
		sb.append("\n (String) nomeCurso = ").append(nomeCurso);
		sb.append("\n (String) nomeUnidadeFisica = ").append(nomeUnidadeFisica);
		sb.append("\n (String) totalAlunosMatriculados = ").append(totalAlunosMatriculados);
		sb.append("\n (String) subdisciplinas = ").append(subdisciplinas);
		sb.append("\n (String) disciplinaCustomizada = ").append(disciplinaCustomizada);
		sb.append("\n (String) tipoTurma = ").append(tipoTurma);
		sb.append("\n (String) descricaoPeriodo = ").append(descricaoPeriodo);
		sb.append("\n==============================");
		return sb.toString();
	}

	/**
	 * Returns true only when codDisciplina, codTurma, ano and semestre are all non-null; their
	 * contents are not inspected. Example: with codDisciplina, codTurma and ano set but semestre
	 * still null, the condition reaches semestre == null and the result is false. Other fields
	 * such as turma or sala play no part.
	 */
	public boolean idPreenchido() {
		boolean idPreenchido = true;
		if ( ( this.codDisciplina == null ) || ( this.codTurma == null ) || ( this.ano == null ) || ( this.semestre == null ) ) {
			idPreenchido = false;
		}
		return idPreenchido;
	}

	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	public String getCodTurma() {
		return codTurma;
	}

	public void setCodTurma(String codTurma) {
		this.codTurma = codTurma;
	}

	public String getCodDisciplina() {
		return codDisciplina;
	}

	public void setCodDisciplina(String codDisciplina) {
		this.codDisciplina = codDisciplina;
	}

	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	public Byte getSemestre() {
		return semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	public String getSituacaoTurma() {
		return situacaoTurma;
	}

	public void setSituacaoTurma(String situacaoTurma) {
		this.situacaoTurma = situacaoTurma;
	}

	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	public String getNomeDisciplina() {
		return nomeDisciplina;
	}

	public void setNomeDisciplina(String nomeDisciplina) {
		this.nomeDisciplina = nomeDisciplina;
	}

	public String getSala() {
		return sala;
	}

	public void setSala(String sala) {
		this.sala = sala;
	}

	public String getDescricaoSala() {
		return descricaoSala;
	}	
	
	public void setDescricaoSala(String descricaoSala) {
		this.descricaoSala = descricaoSala;
	}

	public String getEmailDocente() {
		return emailDocente;
	}
	
	public void setEmailDocente(String emailDocente) {
		this.emailDocente = emailDocente;
	}

	public String getCodDocente() {
		return codDocente;
	}

	public void setCodDocente(String codDocente) {
		this.codDocente = codDocente;
	}

	public String getNomeDocente() {
		return nomeDocente;
	}

	public void setNomeDocente(String nomeDocente) {
		this.nomeDocente = nomeDocente;
	}

	public String getUnidadeResponsavel() {
		return unidadeResponsavel;
	}

	public void setUnidadeResponsavel(String unidadeResponsavel) {
		this.unidadeResponsavel = unidadeResponsavel;
	}

	public String getUnidadeFisica() {
		return unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	public void setNomeUnidadeResponsavel(String nomeUnidadeResponsavel) {
		this.nomeUnidadeResponsavel = nomeUnidadeResponsavel;
	}

	public String getNomeUnidadeResponsavel() {
		return nomeUnidadeResponsavel;
	}

	public String getDescricaoTurno() {
		return descricaoTurno;
	}

	public void setDescricaoTurno(String descricaoTurno) {
		this.descricaoTurno = descricaoTurno;
	}

	public String getTurno() {
		return turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	public String getCurriculo() {
		return curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	public String getNomeCurso() {
		return nomeCurso;
	}

	public void setNomeCurso(String nomeCurso) {
		this.nomeCurso = nomeCurso;
	}

	public String getNomeUnidadeFisica() {
		return nomeUnidadeFisica;
	}

	public void setNomeUnidadeFisica(String nomeUnidadeFisica) {
		this.nomeUnidadeFisica = nomeUnidadeFisica;
	}

	public String getTotalAlunosMatriculados() {
		return totalAlunosMatriculados;
	}

	public void setTotalAlunosMatriculados(String totalAlunosMatriculados) {
		this.totalAlunosMatriculados = totalAlunosMatriculados;
	}

	public String getSubdisciplinas() {
		return subdisciplinas;
	}

	public void setSubdisciplinas(String subdisciplinas) {
		this.subdisciplinas = subdisciplinas;
	}

	public String getDisciplinaCustomizada() {
		return disciplinaCustomizada;
	}

	public void setDisciplinaCustomizada(String disciplinaCustomizada) {
		this.disciplinaCustomizada = disciplinaCustomizada;
	}

	public TipoTurma getTipoTurma() {
		return tipoTurma;
	}

	/**
	 * Leaves tipoTurmaStr untouched, so getTipoTurmaStr keeps returning the text taken in the
	 * constructor.
	 */
	public void setTipoTurma(TipoTurma tipoTurma) {
		this.tipoTurma = tipoTurma;
	}

	public String getAnoPeriodo() {
		return anoPeriodo;
	}

	public void setAnoPeriodo(String anoPeriodo) {
		this.anoPeriodo = anoPeriodo;
	}

	/**
	 * Declared after its accessors, which Java permits; like turma, codDisciplina and tipoTurmaStr
	 * it is not printed by toString.
	 */
	private String anoPeriodo;

	public String getTipoTurmaStr() {
		return tipoTurmaStr;
	}

	public void String(String tipoTurmaStr) {
		this.tipoTurmaStr = tipoTurmaStr;
	}

	public String getDescricaoPeriodo() {
		return descricaoPeriodo;
	}

	public void setDescricaoPeriodo(String descricaoPeriodo) {
		this.descricaoPeriodo = descricaoPeriodo;
	}

	
}
