/*
 * Holds the PESSOA plus USUARIO key, linking a numeric person code to a user name of up to 15
 * characters, with value equality over both fields so the same pair always resolves to the same
 * key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of PessoaUsuario. */
@Embeddable
public class PessoaUsuarioId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long pessoa;
	private String usuario;

	public PessoaUsuarioId() {
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public Long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "USUARIO", nullable = false, length = 15)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof PessoaUsuarioId))
			return false;
		PessoaUsuarioId castOther = (PessoaUsuarioId) other;
		return eq(this.pessoa, castOther.pessoa)
				&& eq(this.usuario, castOther.usuario);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Example: pessoa 3 and usuario null give 17*37+3 = 632, then 632*37 = 23384;
		// Long.hashCode of a small positive value is the value itself.
		result = 37 * result + (pessoa == null ? 0 : pessoa.hashCode());
		result = 37 * result + (usuario == null ? 0 : usuario.hashCode());
		return result;
	}
}
