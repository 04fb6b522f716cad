// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_trecho_logradouroId (not served by any registry):
// composite key of HD_TRECHO_LOGRADOURO.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_trecho_logradouroId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String municipio;
	private String logradouro;
	private String trecho_logr;

	public Hd_trecho_logradouroId() {
	}

	public Hd_trecho_logradouroId(String municipio, String logradouro, String trecho_logr) {
		this.municipio = municipio;
		this.logradouro = logradouro;
		this.trecho_logr = trecho_logr;
	}

	public String getMunicipio() { return municipio; }
	public void setMunicipio(String municipio) { this.municipio = municipio; }
	public String getLogradouro() { return logradouro; }
	public void setLogradouro(String logradouro) { this.logradouro = logradouro; }
	public String getTrecho_logr() { return trecho_logr; }
	public void setTrecho_logr(String trecho_logr) { this.trecho_logr = trecho_logr; }
}
