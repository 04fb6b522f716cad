// Stand-in for the Hades module class techne.hades.nucleo.modelo.Uf (not served by any registry):
// a Brazilian state (HD_UF), keyed by its two-letter code.
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "HD_UF")
public class Uf implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uf;
	private String nome;

	public Uf() {
	}

	@Id
	@Column(name = "UF", nullable = false, length = 2)
	public String getUf() {
		return this.uf;
	}

	public void setUf(String uf) {
		this.uf = uf;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
