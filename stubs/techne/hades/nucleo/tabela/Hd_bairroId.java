// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_bairroId (not served by any registry):
// composite key of HD_BAIRRO.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_bairroId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String municipio;
	private String bairro;

	public Hd_bairroId() {
	}

	public Hd_bairroId(String municipio, String bairro) {
		this.municipio = municipio;
		this.bairro = bairro;
	}

	public String getMunicipio() { return municipio; }
	public void setMunicipio(String municipio) { this.municipio = municipio; }
	public String getBairro() { return bairro; }
	public void setBairro(String bairro) { this.bairro = bairro; }
}
