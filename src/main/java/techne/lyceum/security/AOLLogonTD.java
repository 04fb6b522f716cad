/*
 * Holds the login data that AOLLogonMethod.getTD builds, on top of the inherited LogonTD fields.
 * Equality and hashing combine the superclass result with every field declared here, so two
 * instances match only when they are of the same class and agree on both.
 */
package techne.lyceum.security;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.LogonTD;

public class AOLLogonTD extends LogonTD {

	private Long codPessoa;
	private String codAluno;
	private String situacaoAluno;
	private Boolean necessidadeEspecial;
	private List<DataMap> listaQuestionariosPendentes;
	private Boolean integracaoBlackBoard;
	private String temaAplicacao;
	/**
	 * Primitive, so it is false until set, while the Boolean fields start as null.
	 */
	private boolean exibeContratoLogin;

	public boolean getExibeContratoLogin() {
		return exibeContratoLogin;
	}
	public void setExibeContratoLogin(boolean exibeContratoLogin) {
		this.exibeContratoLogin = exibeContratoLogin;
	}
	public Long getCodPessoa() {
		return codPessoa;
	}
	public void setCodPessoa(Long codPessoa) {
		this.codPessoa = codPessoa;
	}
	public String getCodAluno() {
		return codAluno;
	}
	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}
	public String getSituacaoAluno() {
		return situacaoAluno;
	}
	public void setSituacaoAluno(String situacaoAluno) {
		this.situacaoAluno = situacaoAluno;
	}
	public Boolean getNecessidadeEspecial() {
		return necessidadeEspecial;
	}
	public void setNecessidadeEspecial(Boolean necessidadeEspecial) {
		this.necessidadeEspecial = necessidadeEspecial;
	}
	public List<DataMap> getListaQuestionariosPendentes() {
		return listaQuestionariosPendentes;
	}
	public void setListaQuestionariosPendentes(List<DataMap> listaQuestionariosPendentes) {
		this.listaQuestionariosPendentes = listaQuestionariosPendentes;
	}
	public Boolean getIntegracaoBlackBoard() {
		return integracaoBlackBoard;
	}
	public void setIntegracaoBlackBoard(Boolean integracaoBlackBoard) {
		this.integracaoBlackBoard = integracaoBlackBoard;
	}
	public String getTemaAplicacao() {
		return temaAplicacao;
	}
	public void setTemaAplicacao(String temaAplicacao) {
		this.temaAplicacao = temaAplicacao;
	}
	/**
	 * Mixes each field into the superclass hash with the factor 31: nulls add 0, and the boolean
	 * adds 1231 or 1237 as Boolean.hashCode does. The fields and the list can change, so changing
	 * an instance kept in a hash-based collection also changes its hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((codAluno == null) ? 0 : codAluno.hashCode());
		result = prime * result + ((codPessoa == null) ? 0 : codPessoa.hashCode());
		result = prime * result + (exibeContratoLogin ? 1231 : 1237);
		result = prime * result + ((integracaoBlackBoard == null) ? 0 : integracaoBlackBoard.hashCode());
		result = prime * result + ((listaQuestionariosPendentes == null) ? 0 : listaQuestionariosPendentes.hashCode());
		result = prime * result + ((necessidadeEspecial == null) ? 0 : necessidadeEspecial.hashCode());
		result = prime * result + ((situacaoAluno == null) ? 0 : situacaoAluno.hashCode());
		result = prime * result + ((temaAplicacao == null) ? 0 : temaAplicacao.hashCode());
		return result;
	}
	/**
	 * Checks the superclass first, then requires exactly the same class, so an instance of a
	 * subclass never equals an AOLLogonTD; the list is compared by content through List.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		AOLLogonTD other = (AOLLogonTD) obj;
		if (codAluno == null) {
			if (other.codAluno != null)
				return false;
		} else if (!codAluno.equals(other.codAluno))
			return false;
		if (codPessoa == null) {
			if (other.codPessoa != null)
				return false;
		} else if (!codPessoa.equals(other.codPessoa))
			return false;
		if (exibeContratoLogin != other.exibeContratoLogin)
			return false;
		if (integracaoBlackBoard == null) {
			if (other.integracaoBlackBoard != null)
				return false;
		} else if (!integracaoBlackBoard.equals(other.integracaoBlackBoard))
			return false;
		if (listaQuestionariosPendentes == null) {
			if (other.listaQuestionariosPendentes != null)
				return false;
		} else if (!listaQuestionariosPendentes.equals(other.listaQuestionariosPendentes))
			return false;
		if (necessidadeEspecial == null) {
			if (other.necessidadeEspecial != null)
				return false;
		} else if (!necessidadeEspecial.equals(other.necessidadeEspecial))
			return false;
		if (situacaoAluno == null) {
			if (other.situacaoAluno != null)
				return false;
		} else if (!situacaoAluno.equals(other.situacaoAluno))
			return false;
		if (temaAplicacao == null) {
			if (other.temaAplicacao != null)
				return false;
		} else if (!temaAplicacao.equals(other.temaAplicacao))
			return false;
		return true;
	}

}
