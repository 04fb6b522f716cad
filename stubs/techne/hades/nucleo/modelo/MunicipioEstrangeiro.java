// Stand-in for the Hades module class techne.hades.nucleo.modelo.MunicipioEstrangeiro (not served by any
// registry): a foreign city (HD_MUNICIPIO_ESTRANGEIRO) and its country (HD_PAIS, the HQL entity Pais).
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import techne.hades.nucleo.tabela.Hd_pais;

@Entity
@Table(name = "HD_MUNICIPIO_ESTRANGEIRO")
public class MunicipioEstrangeiro implements Serializable {

	private static final long serialVersionUID = 1L;

	private String municipioEstrangeiro;
	private String nome;
	private Hd_pais pais;

	public MunicipioEstrangeiro() {
	}

	@Id
	@Column(name = "MUNICIPIO_ESTRANGEIRO", nullable = false, length = 20)
	public String getMunicipioEstrangeiro() {
		return this.municipioEstrangeiro;
	}

	public void setMunicipioEstrangeiro(String municipioEstrangeiro) {
		this.municipioEstrangeiro = municipioEstrangeiro;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PAIS")
	public Hd_pais getPais() {
		return this.pais;
	}

	public void setPais(Hd_pais pais) {
		this.pais = pais;
	}
}
