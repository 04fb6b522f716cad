/*
 * Maps LY_CURR_UNID_FIS_AUX, whose only columns are the four key columns CURSO, TURNO, CURRICULO
 * and FACULDADE. Each instance therefore records only that one such combination exists.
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
@Table(name = "LY_CURR_UNID_FIS_AUX")
public class CurrUnidFisAux implements Serializable {

	private static final long serialVersionUID = 1L;
	private CurrUnidFisAuxId id;

	public CurrUnidFisAux() { }

	public CurrUnidFisAux(CurrUnidFisAuxId id) {
		this.id = id;
	}

	/**
	 * The overrides restate the column definitions already on CurrUnidFisAuxId and take precedence
	 * over them, so keep both aligned when a column is renamed or resized.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)) })
	public CurrUnidFisAuxId getId() {
		return this.id;
	}

	public void setId(CurrUnidFisAuxId id) {
		this.id = id;
	}

}
