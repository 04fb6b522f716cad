/*
 * Groups three strings, a Date in expedicao and a Municipio reference into a JPA embeddable. Its
 * values are stored in the table of whichever entity embeds it rather than in a table of its own.
 * Only getMunicipio carries a mapping annotation, a many-to-one link to the Municipio entity from
 * another package.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Embeddable;
import javax.persistence.ManyToOne;

import techne.hades.nucleo.modelo.Municipio;

@Embeddable
public class TituloEleitoral implements Serializable {

	private static final long serialVersionUID = 1L;
	private String numero;
	private String zona;
	private String secao;
	private Date expedicao;
	private Municipio municipio;

	/** Get numero
	 */
	public String getNumero() {
		return numero;
	}

	/** Set numero
	 */
	public void setNumero(String numero) {
		this.numero = numero;
	}

	/** Set zona
	 */
	public void setZona(String zona) {
		this.zona = zona;
	}

	/** Get zona
	 */
	public String getZona() {
		return zona;
	}

	/** Set secao
	 */
	public void setSecao(String secao) {
		this.secao = secao;
	}

	/** Get secao
	 */
	public String getSecao() {
		return secao;
	}

	/** Set expedicao
	 */
	public void setExpedicao(Date expedicao) {
		this.expedicao = expedicao;
	}

	/** Get expedicao
	 */
	public Date getExpedicao() {
		return expedicao;
	}

	@ManyToOne
	public Municipio getMunicipio() {
		return municipio;
	}

	public void setMunicipio(Municipio municipio) {
		this.municipio = municipio;
	}

}
