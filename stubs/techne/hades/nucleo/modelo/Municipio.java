// Stand-in for the Hades module class techne.hades.nucleo.modelo.Municipio (not served by any
// registry): a Brazilian city (HD_MUNICIPIO) and its state.
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "HD_MUNICIPIO")
public class Municipio implements Serializable {

	private static final long serialVersionUID = 1L;

	private String municipio;
	private String nome;
	private Uf uf;

	public Municipio() {
	}

	@Id
	@Column(name = "MUNICIPIO", nullable = false, length = 20)
	public String getMunicipio() {
		return this.municipio;
	}

	public void setMunicipio(String municipio) {
		this.municipio = municipio;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UF")
	public Uf getUf() {
		return this.uf;
	}

	public void setUf(Uf uf) {
		this.uf = uf;
	}
}
