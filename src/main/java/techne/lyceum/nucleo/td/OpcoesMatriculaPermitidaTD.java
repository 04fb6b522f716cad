/*
 * Carries ano, periodo, curso, a tipomatricula text, two Dates and a group of Boolean options as a
 * mutable bean. There is no constructor, so every field starts null, and each getter returns
 * exactly what the matching setter last stored. Unlike OpcoesAcordoTD, it does not implement
 * Serializable.
 */
package techne.lyceum.nucleo.td;

import java.util.Date;

public class OpcoesMatriculaPermitidaTD {
	
	private Short ano;
	
	private Byte periodo;
	
	private String curso;
	
	/**
	 * Boolean, so null is a third state besides true and false; unboxing an unset value throws
	 * NullPointerException.
	 */
	private Boolean bloqueiaMatrEfetivadas;
	
	private Boolean verDocumentos;
	
	private Boolean verFinanceiro;
	
	private String tipomatricula;
	
	private Boolean bloqueiaAluReg;
	
	private Boolean exibirContratoSemestre;
	
	/**
	 * The lowercase names dtinicio and dtfim differ from OpcoesAcordoTD's dtInicio and dtFim, so
	 * the bean properties here are dtinicio and dtfim. The Date is stored by reference and never
	 * checked against dtfim.
	 */
	private Date dtinicio;
	
	private Date dtfim;
	
	private Boolean aceite;
	
	private Boolean priorizacao;
	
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

	public Boolean getBloqueiaMatrEfetivadas() {
		return bloqueiaMatrEfetivadas;
	}

	public void setBloqueiaMatrEfetivadas(Boolean bloqueiaMatrEfetivadas) {
		this.bloqueiaMatrEfetivadas = bloqueiaMatrEfetivadas;
	}

	public Boolean getVerDocumentos() {
		return verDocumentos;
	}

	public void setVerDocumentos(Boolean verDocumentos) {
		this.verDocumentos = verDocumentos;
	}

	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}
	
	public void setVerFinanceiro(Boolean verFinanceiro) {
		this.verFinanceiro = verFinanceiro;
	}
	
	public Boolean getVerFinanceiro(){
		return verFinanceiro;
	}
	
	public String getTipomatricula() {
		return tipomatricula;
	}

	public void setTipomatricula(String tipomatricula) {
		this.tipomatricula = tipomatricula;
	}

	public Boolean getBloqueiaAluReg() {
		return bloqueiaAluReg;
	}

	public void setBloqueiaAluReg(Boolean bloqueiaAluReg) {
		this.bloqueiaAluReg = bloqueiaAluReg;
	}

	public Boolean getExibirContratoSemestre() {
		return exibirContratoSemestre;
	}

	public void setExibirContratoSemestre(Boolean exibirContratoSemestre) {
		this.exibirContratoSemestre = exibirContratoSemestre;
	}

	public Date getDtinicio() {
		return dtinicio;
	}

	public void setDtinicio(Date dtinicio) {
		this.dtinicio = dtinicio;
	}

	public Date getDtfim() {
		return dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}
	
	public void setAceite(Boolean aceite) {
		this.aceite = aceite;
	}
	
	public Boolean getAceite(){
		return this.aceite;
	}

	public Boolean getPriorizacao() {
		return priorizacao;
	}

	public void setPriorizacao(Boolean priorizacao) {
		this.priorizacao = priorizacao;
	}
	
	
}
