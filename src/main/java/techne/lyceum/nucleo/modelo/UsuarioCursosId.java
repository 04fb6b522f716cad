/*
 * Defines the embeddable key (usuario, curso) of UsuarioCursos, with equality and hashing by value
 * over both parts.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Key (usuario, curso) of UsuarioCursos. */
@Embeddable
public class UsuarioCursosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String usuario;
	private String curso;

	public UsuarioCursosId() {
	}

	@Column(name = "USUARIO", nullable = false, length = 15)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	/**
	 * Keys are equal when usuario and curso both match, with null equal only to null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof UsuarioCursosId))
			return false;
		UsuarioCursosId castOther = (UsuarioCursosId) other;
		return eq(this.usuario, castOther.usuario)
				&& eq(this.curso, castOther.curso);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// The result depends on the order of the parts: (usuario "A", curso "B") and (usuario "B",
		// curso "A") usually hash differently.
		int result = 17;
		result = 37 * result + (usuario == null ? 0 : usuario.hashCode());
		result = 37 * result + (curso == null ? 0 : curso.hashCode());
		return result;
	}
}
