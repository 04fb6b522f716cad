/*
 * Collects one batch e-mail: sender name and address, subject, message body, a blind-copy address
 * string, the user, a flag for returning from the send screen, and lists of attachment and
 * recipient objects. Every value lives in the DTOBase map under its own key.
 */
package techne.lyceum.nucleo.td;

import java.util.List;

public class EmailLoteTD extends DTOBase {

	/**
     * @return the ehRetornoDaTelaEnvio
     */
    public Boolean getEhRetornoDaTelaEnvio() {
        // The key is ehRetornoTelaEnvio, without Da, although the accessor names include it;
        // getter and setter share this key, and code reading the map directly must use it.
        return getBoolean("ehRetornoTelaEnvio");
    }
    /**
     * @param ehRetornoTelaEnvio the ehRetornoTelaEnvio to set
     */
    public void setEhRetornoDaTelaEnvio(Boolean ehRetornoTelaEnvio) {
        put("ehRetornoTelaEnvio",ehRetornoTelaEnvio);
    }

    public String getUsuario() {
        return getString("usuario");
    }
    public void setUsuario(String usuario) {
        put("usuario", usuario);
    }

	public String getAssunto() {
		return getString("assunto");
	}
	public void setAssunto(String assunto) {
        put("assunto", assunto);
	}

	public String getMensagem() {
		return getString("mensagem");
	}
	public void setMensagem(String mensagem) {
        put("mensagem", mensagem);
	}

	public String getNomeRemetente() {
		return getString("nomeRemetente");
	}
	public void setNomeRemetente(String nomeRemetente) {
        put("nomeRemetente", nomeRemetente);
	}

	public String getEmailRemetente() {
		return getString("emailRemetente");
	}
	public void setEmailRemetente(String emailRemetente) {
        put("emailRemetente", emailRemetente);
	}

	public String getEmailsCco() {
		return getString("emailsCco");
	}
	public void setEmailsCco(String emailsCco) {
        put("emailsCco", emailsCco);
	}

	/**
	 * Unchecked cast: the stored list is assumed to hold EmailLoteAnexoTD items, which only the
	 * typed setter enforces.
	 */
	public List<EmailLoteAnexoTD> getListaEmailLoteAnexoTD() {
		return (List<EmailLoteAnexoTD>) get("listaEmailLoteAnexoTD");
	}
	public void setListaEmailLoteAnexoTD(List<EmailLoteAnexoTD> listaEmailLoteAnexoTD) {
        put("listaEmailLoteAnexoTD", listaEmailLoteAnexoTD);
	}

	public List<EmailLoteDestTD> getListaEmailLoteDestTD() {
        return (List<EmailLoteDestTD>) get("listaEmailLoteDestTD");
	}
	public void setListaEmailLoteDestTD(List<EmailLoteDestTD> listaEmailLoteDestTD) {
        put("listaEmailLoteDestTD", listaEmailLoteDestTD);
	}
}
