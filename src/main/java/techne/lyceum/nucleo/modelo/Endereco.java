/*
 * Holds a postal address as plain string properties for an owning entity to embed; no property
 * carries a column annotation, so the owner's mapping picks the column names, and each getter
 * returns exactly what its setter last stored, with no trimming, validation or formatting.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Embeddable;

/** Endereco embutido (colunas definidas por quem o embute). */
@Embeddable
public class Endereco implements Serializable {

	private static final long serialVersionUID = 1L;
	private String logradouro;
	private String numero;
	private String complemento;
	private String bairro;
	private String codMunicipio;
	private String pais;
	private String cep;

	/**
	 * Public no-argument constructor lets the persistence provider instantiate the embeddable;
	 * every field starts null until a setter or the provider fills it.
	 */
	public Endereco() {
	}

	public String getLogradouro() {
		return this.logradouro;
	}

	public void setLogradouro(String logradouro) {
		this.logradouro = logradouro;
	}

	public String getNumero() {
		return this.numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getComplemento() {
		return this.complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}

	public String getBairro() {
		return this.bairro;
	}

	public void setBairro(String bairro) {
		this.bairro = bairro;
	}

	public String getCodMunicipio() {
		return this.codMunicipio;
	}

	public void setCodMunicipio(String codMunicipio) {
		this.codMunicipio = codMunicipio;
	}

	public String getPais() {
		return this.pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getCep() {
		return this.cep;
	}

	public void setCep(String cep) {
		this.cep = cep;
	}
}
