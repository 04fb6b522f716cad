/*
 * Entity for LY_ENT_DISC_NIVEIS whose only member is an embedded key. The overrides map its
 * disciplina and niveis properties to the DISCIPLINA and NIVEIS columns, matching the key's own
 * annotations.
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
 * View EntDiscNiveis (mapeamento auxiliar)
 */
@Entity
@Table(name = "LY_ENT_DISC_NIVEIS")
public class EntDiscNiveis implements Serializable {

	private static final long serialVersionUID = 1L;
	private EntDiscNiveisId id;

	public EntDiscNiveis() {}
	public EntDiscNiveis(EntDiscNiveisId id) {
		this.id = id;
	}

	/**
	 * Because it is on the getter, persistence goes through getId and setId rather than the field.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "niveis", column = @Column(name = "NIVEIS")) })
	public EntDiscNiveisId getId() {
		return this.id;
	}

	public void setId(final EntDiscNiveisId id) {
		this.id = id;
	}

}
