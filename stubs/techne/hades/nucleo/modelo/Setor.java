// Stand-in for the Hades module class techne.hades.nucleo.modelo.Setor (not served by any
// registry): a sector of the institution (HD_SETOR, seen by the product's SQL as the view SETOR),
// keyed by its code.
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "HD_SETOR")
public class Setor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String setor;
	private String nome;

	public Setor() {
	}

	@Id
	@Column(name = "SETOR", nullable = false, length = 15)
	public String getSetor() {
		return this.setor;
	}

	public void setSetor(String setor) {
		this.setor = setor;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
