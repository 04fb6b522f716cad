/*
 * Entity for LY_ENT_DISC_NIVEIS_AUX identified only by an embedded key. The overrides map that
 * key's disciplina to a required DISCIPLINA column and its nivel to an optional NIVEL column, each
 * up to 20 characters.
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
 * View EntDiscNiveisAux (mapeamento auxiliar)
 */
@Entity
@Table(name = "LY_ENT_DISC_NIVEIS_AUX")
public class EntDiscNiveisAux implements Serializable {

	private static final long serialVersionUID = 1L;
	private EntDiscNiveisAuxId id;

	public EntDiscNiveisAux() {}
	public EntDiscNiveisAux(EntDiscNiveisAuxId id) {
		this.id = id;
	}

	/**
	 * Because it is on the getter, the provider uses property access for this entity.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "nivel", column = @Column(name = "NIVEL", length = 20)) })
	public EntDiscNiveisAuxId getId() {
		return this.id;
	}

	public void setId(final EntDiscNiveisAuxId id) {
		this.id = id;
	}

}
