/*
 * Composite key value that pairs a usuario and a faculdade string, mapped to the USUARIO and
 * FACULDADE columns of an entity that embeds it. The mapping annotations sit on the getters, so
 * the persistence provider reads and writes the fields through these accessors. equals and
 * hashCode both use the same two fields, so keys with equal values match in sets, maps and the
 * persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class UsuarioUnidadeId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String usuario;
	private String faculdade;

	/**
	 * The persistence provider needs this no-argument constructor to create the key before filling
	 * it through the setters.
	 */
	public UsuarioUnidadeId() {
	}

	public UsuarioUnidadeId(String usuario, String faculdade) {
		this.usuario = usuario;
		this.faculdade = faculdade;
	}

	@Column(name = "USUARIO", nullable = false, length = 15)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof UsuarioUnidadeId))
			return false;
		UsuarioUnidadeId castOther = (UsuarioUnidadeId) other;

		// Each field matches when both values are null, or both are non-null and equal; a null
		// against a non-null value fails the comparison.
		return ((this.getUsuario() == castOther.getUsuario()) || (this
				.getUsuario() != null
				&& castOther.getUsuario() != null && this.getUsuario().equals(
				castOther.getUsuario())))
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())));
	}

	public int hashCode() {
		int result = 17;

		// A null field adds 0, so a key with both fields null hashes to 37 * 17 = 629, then 629 *
		// 37 = 23273.
		result = 37 * result
				+ (getUsuario() == null ? 0 : this.getUsuario().hashCode());
		result = 37 * result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
