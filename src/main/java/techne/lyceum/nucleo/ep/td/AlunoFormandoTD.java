/*
 * Mutable holder for one exchange with an EP. The caller sets the student, course and curriculum
 * keys and the check switches, and the verdict is written into valido and msg on the same
 * instance. No setter validates or converts, and every field starts null, so the receiver sees
 * exactly what was set, including null for anything left out.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;

/**
 * Dados trocados com o EP A_valida_alunoformando: aluno, currículo, verificações pedidas e o resultado (valido "S"/"N" e msg).
 */
public class AlunoFormandoTD {

	private String aluno;
	private String curso;
	private String turno;
	private String curriculo;
	/**
	 * serie is a BigDecimal, so 2 and 2.0 differ under equals even though compareTo treats them as
	 * equal; compare with compareTo.
	 */
	private BigDecimal serie;
	private String contexto;
	private String alunoFormado;
	/**
	 * The verifica fields are String, not boolean, so each holds whatever text the caller sets,
	 * and an unset one is null rather than false.
	 */
	private String verificaPreMatricula;
	private String verificaAtividadeComplementar;
	private String verificaEletivas;
	/**
	 * disciplinaPendente and disciplinaPendenteSerie are BigDecimal counts; null means the value
	 * was never filled in, not zero.
	 */
	private BigDecimal disciplinaPendente;
	private BigDecimal disciplinaPendenteSerie;
	private String valido;
	private String msg;

	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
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

	public BigDecimal getSerie() {
		return serie;
	}

	public void setSerie(BigDecimal serie) {
		this.serie = serie;
	}

	public String getContexto() {
		return contexto;
	}

	public void setContexto(String contexto) {
		this.contexto = contexto;
	}

	public String getAlunoFormado() {
		return alunoFormado;
	}

	public void setAlunoFormado(String alunoFormado) {
		this.alunoFormado = alunoFormado;
	}

	public String getVerificaPreMatricula() {
		return verificaPreMatricula;
	}

	public void setVerificaPreMatricula(String verificaPreMatricula) {
		this.verificaPreMatricula = verificaPreMatricula;
	}

	public String getVerificaAtividadeComplementar() {
		return verificaAtividadeComplementar;
	}

	public void setVerificaAtividadeComplementar(String verificaAtividadeComplementar) {
		this.verificaAtividadeComplementar = verificaAtividadeComplementar;
	}

	public String getVerificaEletivas() {
		return verificaEletivas;
	}

	public void setVerificaEletivas(String verificaEletivas) {
		this.verificaEletivas = verificaEletivas;
	}

	public BigDecimal getDisciplinaPendente() {
		return disciplinaPendente;
	}

	public void setDisciplinaPendente(BigDecimal disciplinaPendente) {
		this.disciplinaPendente = disciplinaPendente;
	}

	public BigDecimal getDisciplinaPendenteSerie() {
		return disciplinaPendenteSerie;
	}

	public void setDisciplinaPendenteSerie(BigDecimal disciplinaPendenteSerie) {
		this.disciplinaPendenteSerie = disciplinaPendenteSerie;
	}

	public String getValido() {
		return valido;
	}

	public void setValido(String valido) {
		this.valido = valido;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
