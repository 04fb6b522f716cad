// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_logradouroId (not served by any registry):
// composite key of HD_LOGRADOURO.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_logradouroId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String municipio;
	private String logradouro;

	public Hd_logradouroId() {
	}

	public Hd_logradouroId(String municipio, String logradouro) {
		this.municipio = municipio;
		this.logradouro = logradouro;
	}

	public String getMunicipio() { return municipio; }
	public void setMunicipio(String municipio) { this.municipio = municipio; }
	public String getLogradouro() { return logradouro; }
	public void setLogradouro(String logradouro) { this.logradouro = logradouro; }
}
