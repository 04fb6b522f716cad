// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_sinonimo_logradouroId (not served by any registry):
// composite key of HD_SINONIMO_LOGRADOURO.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_sinonimo_logradouroId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String municipio;
	private String logradouro;
	private String sinonimo_logr;

	public Hd_sinonimo_logradouroId() {
	}

	public Hd_sinonimo_logradouroId(String municipio, String logradouro, String sinonimo_logr) {
		this.municipio = municipio;
		this.logradouro = logradouro;
		this.sinonimo_logr = sinonimo_logr;
	}

	public String getMunicipio() { return municipio; }
	public void setMunicipio(String municipio) { this.municipio = municipio; }
	public String getLogradouro() { return logradouro; }
	public void setLogradouro(String logradouro) { this.logradouro = logradouro; }
	public String getSinonimo_logr() { return sinonimo_logr; }
	public void setSinonimo_logr(String sinonimo_logr) { this.sinonimo_logr = sinonimo_logr; }
}
