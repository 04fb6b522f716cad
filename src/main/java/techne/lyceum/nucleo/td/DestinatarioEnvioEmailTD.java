/*
 * Pairs a person code with an email address as two entries in a DTOBase map, under the keys
 * "codigoPessoa" and "enderecoEmail".
 */
package techne.lyceum.nucleo.td;

public class DestinatarioEnvioEmailTD extends DTOBase {
	private static final long serialVersionUID = 1L;
	
	public DestinatarioEnvioEmailTD(String codigoPessoa, String enderecoEmail) {
		put("codigoPessoa", codigoPessoa);
		put("enderecoEmail", enderecoEmail);
	}

	public String getCodigoPessoa() {
		// The cast throws ClassCastException if a non-String value was stored under this key.
		return ((String) get("codigoPessoa"));
	}

	public void setCodigoPessoa(String codigoPessoa) {
		put("codigoPessoa", codigoPessoa);
	}

	public String getEnderecoEmail() {
		return ((String) get("enderecoEmail"));
	}

	public void setEnderecoEmail(String enderecoEmail) {
		put("enderecoEmail", enderecoEmail);
	}
}
