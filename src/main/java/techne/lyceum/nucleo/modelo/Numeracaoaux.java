/*
 * Maps LY_NUMERACAOAUX to a JPA entity whose only state is an embedded composite key. The
 * overrides bind its maquina, base, primeiro, ultimo and utilizado properties to columns, with
 * MAQUINA and BASE mapped as non-null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "LY_NUMERACAOAUX")
public class Numeracaoaux implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private NumeracaoauxId id;

	// Constructors

	/** default constructor */
	public Numeracaoaux() {
	}

	/** full constructor */
	public Numeracaoaux(NumeracaoauxId id) {
		// The default constructor leaves id null, so a key must be supplied here or through setId
		// before the entity is persisted.
		this.id = id;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "maquina", column = @Column(name = "MAQUINA", nullable = false, length = 20)),
			@AttributeOverride(name = "base", column = @Column(name = "BASE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "primeiro", column = @Column(name = "PRIMEIRO", precision = 10, scale = 0)),
			@AttributeOverride(name = "ultimo", column = @Column(name = "ULTIMO", precision = 10, scale = 0)),
			@AttributeOverride(name = "utilizado", column = @Column(name = "UTILIZADO", precision = 10, scale = 0)) })
	public NumeracaoauxId getId() {
		// Every column is part of the key, so changing any of the five values identifies a
		// different row rather than updating this one.
		return this.id;
	}

	public void setId(NumeracaoauxId id) {
		this.id = id;
	}

}
