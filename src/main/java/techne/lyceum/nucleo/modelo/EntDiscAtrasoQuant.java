/*
 * Read-side entity for LY_ENT_DISC_ATRASO_QUANT whose whole row identity is one embedded key. The
 * overrides bind that key's aluno and quant properties to the ALUNO and QUANT columns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * View EntDiscAtrasoQuant (mapeamento auxiliar)
 */
@Entity
@Table(name = "LY_ENT_DISC_ATRASO_QUANT")
public class EntDiscAtrasoQuant implements Serializable {

	private static final long serialVersionUID = 1L;
	private EntDiscAtrasoQuantId id;

	public EntDiscAtrasoQuant() {}
	public EntDiscAtrasoQuant(EntDiscAtrasoQuantId id) {
		this.id = id;
	}

	/**
	 * Placed on the getter, so the provider uses property access through getId and setId.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "quant", column = @Column(name = "QUANT")) })
	public EntDiscAtrasoQuantId getId() {
		return this.id;
	}

	public void setId(final EntDiscAtrasoQuantId id) {
		this.id = id;
	}

}
