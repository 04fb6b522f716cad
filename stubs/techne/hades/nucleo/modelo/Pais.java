// Stand-in for the Hades module class techne.hades.nucleo.modelo.Pais (not served by any registry):
// a country (HD_PAIS), keyed by its code.
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "HD_PAIS")
public class Pais implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pais;
	private String nome;

	public Pais() {
	}

	@Id
	@Column(name = "PAIS", nullable = false, length = 50)
	public String getPais() {
		return this.pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
