/*
 * Entity for LY_ENT_DISC_TIPO identified by an embedded key. The overrides bind the key's
 * disciplina and numTipo properties to the required DISCIPLINA and NUM_TIPO columns.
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
 * View EntDiscTipo (mapeamento auxiliar)
 */
@Entity
@Table(name = "LY_ENT_DISC_TIPO")
public class EntDiscTipo implements Serializable {

	private static final long serialVersionUID = 1L;
	private EntDiscTipoId id;

	public EntDiscTipo() {}
	public EntDiscTipo(EntDiscTipoId id) {
		this.id = id;
	}

	/**
	 * Because it is on the getter, the provider uses property access through getId and setId.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "numTipo", column = @Column(name = "NUM_TIPO", nullable = false)) })
	public EntDiscTipoId getId() {
		return this.id;
	}

	public void setId(final EntDiscTipoId id) {
		this.id = id;
	}

}
