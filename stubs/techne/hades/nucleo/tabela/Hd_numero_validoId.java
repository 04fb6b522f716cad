// Stand-in for the Hades module class techne.hades.nucleo.tabela.Hd_numero_validoId (not served by any registry):
// composite key of HD_NUMERO_VALIDO.
package techne.hades.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Embeddable;

@Embeddable
public class Hd_numero_validoId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String municipio;
	private String logradouro;
	private String trecho_logr;
	private Integer numero;

	public Hd_numero_validoId() {
	}

	public Hd_numero_validoId(String municipio, String logradouro, String trecho_logr, Integer numero) {
		this.municipio = municipio;
		this.logradouro = logradouro;
		this.trecho_logr = trecho_logr;
		this.numero = numero;
	}

	public String getMunicipio() { return municipio; }
	public void setMunicipio(String municipio) { this.municipio = municipio; }
	public String getLogradouro() { return logradouro; }
	public void setLogradouro(String logradouro) { this.logradouro = logradouro; }
	public String getTrecho_logr() { return trecho_logr; }
	public void setTrecho_logr(String trecho_logr) { this.trecho_logr = trecho_logr; }
	public Integer getNumero() { return numero; }
	public void setNumero(Integer numero) { this.numero = numero; }
}
