/*
 * Entity over ly_ent_turma_nivel whose only mapped member is an embedded key, so every mapped
 * column of a row is part of its identity. The override list binds seventeen properties of that
 * key to columns, nine of them declared not null. Each override name must match a property name of
 * the key class for its column mapping to apply.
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
@Table(name = "ly_ent_turma_nivel")
public class EntTurmaNivel implements Serializable {

	private static final long serialVersionUID = 1L;
	private EntTurmaNivelId id;

	/**
	 * JPA needs a no-argument constructor to create instances when it loads rows.
	 */
	public EntTurmaNivel() {}
	public EntTurmaNivel(EntTurmaNivelId id) {
		this.id = id;
	}

	/**
	 * The precision, scale and length values are column metadata used mainly when the provider
	 * generates the schema. They do not check values when the entity is loaded or saved.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "ano", column = @Column(name = "ano", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "semestre", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "disciplina", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "turma", nullable = false, length = 20)),
			@AttributeOverride(name = "especial", column = @Column(name = "especial", nullable = false, length = 1)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "curso", length = 20)),
			@AttributeOverride(name = "serie", column = @Column(name = "serie", precision = 3, scale = 0)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "curriculo", length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "faculdade", length = 20)),
			@AttributeOverride(name = "nivel", column = @Column(name = "nivel", length = 20)),
			@AttributeOverride(name = "numNivel", column = @Column(name = "num_nivel")),
			@AttributeOverride(name = "dtInicio", column = @Column(name = "dt_inicio", nullable = false, length = 23)),
			@AttributeOverride(name = "dtFim", column = @Column(name = "dt_fim", nullable = false, length = 23)),
			@AttributeOverride(name = "numAlunos", column = @Column(name = "num_alunos", precision = 10, scale = 0)),
			@AttributeOverride(name = "verificaHorario", column = @Column(name = "verifica_horario", nullable = false, length = 1)),
			@AttributeOverride(name = "temHorario", column = @Column(name = "tem_horario", length = 1)) })
	public EntTurmaNivelId getId() {
		return this.id;
	}

	/**
	 * JPA does not support changing the identifier of a managed entity, so set the key before
	 * persisting.
	 */
	public void setId(final EntTurmaNivelId id) {
		this.id = id;
	}

}
