/*
 * Holds a teacher session's data as DOLLogonMethod.getTD fills it. Map conversion supplies
 * codDocente and the base fields, and the general options row supplies ano, periodo and
 * exibirAulasDadas. The theme and the pending questionnaire list are set last. A coordinator login
 * yields a COLLogonTD instance with coordenador set to true.
 */
package techne.lyceum.security;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.LogonTD;

public class DOLLogonTD extends LogonTD {

	private Long codDocente;

	private Short ano;

	private Byte periodo;

	private Boolean exibirAulasDadas;

	/**
	 * getTDDocente sets docente to true and getTDCoordenador sets coordenador to true; otherwise
	 * these flags may stay null, and unboxing null to boolean throws NullPointerException.
	 */
	private Boolean coordenador;

	private Boolean docente;

	private Boolean integracaoBlackBoard;

	private String temaAplicacao;

	private List<DataMap> listaQuestionariosPendentes;

	public Long getCodDocente() {
		return this.codDocente;
	}

	public void setCodDocente(Long codDocente) {
		this.codDocente = codDocente;
	}

	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	public Boolean getExibirAulasDadas() {
		return this.exibirAulasDadas;
	}

	public void setExibirAulasDadas(Boolean exibirAulasDadas) {
		this.exibirAulasDadas = exibirAulasDadas;
	}

	public Boolean isCoordenador() {
		return this.coordenador;
	}

	public void setCoordenador(Boolean ehCoordenador) {
		this.coordenador = ehCoordenador;
	}

	public Boolean isDocente() {
		return this.docente;
	}

	public void setDocente(Boolean docente) {
		this.docente = docente;
	}

	public Boolean getIntegracaoBlackBoard() {
		return this.integracaoBlackBoard;
	}

	public void setIntegracaoBlackBoard(Boolean integracaoBlackBoard) {
		this.integracaoBlackBoard = integracaoBlackBoard;
	}

	public String getTemaAplicacao() {
		return this.temaAplicacao;
	}

	public void setTemaAplicacao(String temaAplicacao) {
		this.temaAplicacao = temaAplicacao;
	}

	public List<DataMap> getListaQuestionariosPendentes() {
		return listaQuestionariosPendentes;
	}

	public void setListaQuestionariosPendentes( List<DataMap> listaQuestionariosPendentes ) {
		this.listaQuestionariosPendentes = listaQuestionariosPendentes;
	}

	@Override
	public String toString() {
		return "DOLLogonTD [ano=" + ano + ", codDocente=" + codDocente
				+ ", exibirAulasDadas=" + exibirAulasDadas + ", periodo="
				+ periodo + ", descrHabTac()=" + getDescrHabTac()
				+ ", habTac()=" + getHabTac() + ", getNomeCompleto()="
				+ getNomeCompleto() + ", senhaAlterada()=" + getSenhaAlterada()
				+ ", senhaTac()=" + getSenhaTac() + ", integracaoBlackBoard()="
				+ getIntegracaoBlackBoard() + ", temaAplicacao()="
				+ getTemaAplicacao() + "]";
	}

}
