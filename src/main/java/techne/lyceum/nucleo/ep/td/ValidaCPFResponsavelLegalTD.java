/*
 * Carries a person key and the legal guardian's CPF as text, with retorno as the slot for the
 * outcome. It has plain getters and setters only: every field is null until set, and nothing here
 * checks the CPF's format or digits.
 */
package techne.lyceum.nucleo.ep.td;

/**
 * Resultado da validação do CPF do responsável legal: retorno preenchido traz a mensagem de erro.
 */
public class ValidaCPFResponsavelLegalTD {

	private Long pessoa;
	private String cpfResponsavel;
	private String retorno;

	public Long getPessoa() {
		return pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}

	public String getCpfResponsavel() {
		return cpfResponsavel;
	}

	public void setCpfResponsavel(String cpfResponsavel) {
		this.cpfResponsavel = cpfResponsavel;
	}

	public String getRetorno() {
		return retorno;
	}

	public void setRetorno(String retorno) {
		this.retorno = retorno;
	}

}
