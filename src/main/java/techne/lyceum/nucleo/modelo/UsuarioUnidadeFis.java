/*
 * Entity for LY_USUARIO_UNIDADE_FIS that links a user name to a physical unit, with both values
 * forming the composite key. The many-to-one join to UnidadeFisica reads the key's UNIDADE_FIS
 * column read-only. The stored unit therefore always comes from id.unidadeFis, and the reference
 * only supports lazy navigation.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_USUARIO_UNIDADE_FIS")
public class UsuarioUnidadeFis implements Serializable {

	private static final long serialVersionUID = 1L;
	private UsuarioUnidadeFisId id;
	private UnidadeFisica unidadeFisica;

	public UsuarioUnidadeFis() {
	}

	/**
	 * Does not check that id.unidadeFis equals the given unit's key; the two must be supplied
	 * consistently.
	 */
	public UsuarioUnidadeFis(UsuarioUnidadeFisId id,
			UnidadeFisica unidadeFisica) {
		this.id = id;
		this.unidadeFisica = unidadeFisica;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "usuario", column = @Column(name = "USUARIO", nullable = false, length = 15)),
			@AttributeOverride(name = "unidadeFis", column = @Column(name = "UNIDADE_FIS", nullable = false, length = 20)) })
	public UsuarioUnidadeFisId getId() {
		return this.id;
	}

	public void setId(UsuarioUnidadeFisId id) {
		this.id = id;
	}

	/**
	 * Not insertable or updatable, so changing this reference leaves UNIDADE_FIS as set in the id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS", nullable = false, insertable = false, updatable = false)
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

}
