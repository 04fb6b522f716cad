/*
 * Embeddable composite key of user name and physical-unit code for UsuarioUnidadeFis. equals and
 * hashCode both use the two fields by value, so keys with the same strings match in hash-based
 * collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class UsuarioUnidadeFisId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String usuario;
	private String unidadeFis;

	public UsuarioUnidadeFisId() {
	}

	public UsuarioUnidadeFisId(String usuario, String unidadeFis) {
		this.usuario = usuario;
		this.unidadeFis = unidadeFis;
	}

	@Column(name = "USUARIO", nullable = false, length = 15)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	@Column(name = "UNIDADE_FIS", nullable = false, length = 20)
	public String getUnidadeFis() {
		return this.unidadeFis;
	}

	public void setUnidadeFis(String unidadeFis) {
		this.unidadeFis = unidadeFis;
	}

	/**
	 * A field matches when both references are identical (covering both null) or both are non-null
	 * and equal by String.equals; a null on one side only does not match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof UsuarioUnidadeFisId))
			return false;
		UsuarioUnidadeFisId castOther = (UsuarioUnidadeFisId) other;

		return ((this.getUsuario() == castOther.getUsuario()) || (this
				.getUsuario() != null
				&& castOther.getUsuario() != null && this.getUsuario().equals(
				castOther.getUsuario())))
				&& ((this.getUnidadeFis() == castOther.getUnidadeFis()) || (this
						.getUnidadeFis() != null
						&& castOther.getUnidadeFis() != null && this
						.getUnidadeFis().equals(castOther.getUnidadeFis())));
	}

	/**
	 * Starts at 17 and folds in usuario, then unidadeFis, each with multiply-by-37-and-add, null
	 * counting as 0. Both null gives 17*37*37=23273.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getUsuario() == null ? 0 : this.getUsuario().hashCode());
		result = 37
				* result
				+ (getUnidadeFis() == null ? 0 : this.getUnidadeFis()
						.hashCode());
		return result;
	}

}
