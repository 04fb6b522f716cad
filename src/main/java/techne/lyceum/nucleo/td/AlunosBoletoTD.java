/*
 * Carries nine values about one student, set one at a time through setters. The class has only the
 * default constructor, so every field stays null until it is set, and no setter checks its input.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;

public class AlunosBoletoTD {
	private String respFinanc;
	private String codAluno;
	private String nomeCompleto;
	private String turmaPreferencial;
	private String unidade;
	private String codTurnoAluno;
	/**
	 * serie is a BigDecimal here, while AlunoTD keeps its serie as a String. Copying between them
	 * needs a conversion such as new BigDecimal(String), which throws NumberFormatException on
	 * non-numeric text.
	 */
	private BigDecimal serie;
	private String curso;
	private String nomeCurso;
	
	public String getRespFinanc() {
		return respFinanc;
	}
	
	public void setRespFinanc(String respFinanc) {
		this.respFinanc = respFinanc;
	}
	
	public String getCodAluno() {
		return codAluno;
	}
	
	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public String getNomeCompleto() {
		return nomeCompleto;
	}

	public void setNomeCompleto(String nomeCompleto) {
		this.nomeCompleto = nomeCompleto;
	}

	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	public String getTurmaPreferencial() {
		return turmaPreferencial;
	}

	public void setTurmaPreferencial(String turmaPreferencial) {
		this.turmaPreferencial = turmaPreferencial;
	}

	public String getCodTurnoAluno() {
		return codTurnoAluno;
	}

	public void setCodTurnoAluno(String codTurnoAluno) {
		this.codTurnoAluno = codTurnoAluno;
	}

	public BigDecimal getSerie() {
		return serie;
	}

	public void setSerie(BigDecimal serie) {
		this.serie = serie;
	}

	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	public String getNomeCurso() {
		return nomeCurso;
	}

	public void setNomeCurso(String nomeCurso) {
		this.nomeCurso = nomeCurso;
	}



}
