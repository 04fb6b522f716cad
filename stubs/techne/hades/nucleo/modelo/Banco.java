// Stand-in for the Hades module class techne.hades.nucleo.modelo.Banco (not served by any
// registry): a bank (HD_BANCO), keyed by its three-digit code.
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "HD_BANCO")
public class Banco implements Serializable {

	private static final long serialVersionUID = 1L;

	private Short banco;
	private String nome;

	public Banco() {
	}

	@Id
	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	public Short getBanco() {
		return this.banco;
	}

	public void setBanco(Short banco) {
		this.banco = banco;
	}

	@Column(name = "NOME", length = 100)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
}
