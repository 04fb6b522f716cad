/*
 * Maps the LY_ENT_VAGAS_OCUP_TOT table to an entity whose only state is the embedded key. Every
 * column, VGOCUP included, is part of that key, so a row's identity is its full set of values, and
 * a different value for any column means a different entity.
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
@Table(name = "LY_ENT_VAGAS_OCUP_TOT")
public class EntVagasOcupTot implements Serializable {

	private static final long serialVersionUID = 1L;
	private EntVagasOcupTotId id;

	public EntVagasOcupTot() {
	}

	public EntVagasOcupTot(EntVagasOcupTotId id) {
		this.id = id;
	}
	/**
	 * The override names refer to the properties of EntVagasOcupTotId. They restate the same
	 * column names and constraints that the embeddable already declares on its getters.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", length = 20)),
			@AttributeOverride(name = "vgocup", column = @Column(name = "VGOCUP")) })
	public EntVagasOcupTotId getId() {
		return this.id;
	}

	public void setId(EntVagasOcupTotId id) {
		this.id = id;
	}

}
