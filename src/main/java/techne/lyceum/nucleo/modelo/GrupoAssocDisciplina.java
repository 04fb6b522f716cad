/*
 * Maps LY_GRUPO_ASSOC_DISCIPLINA, whose rows link a GrupoDisciplinaEsc to a Disciplina, using a
 * composite key object that holds the two codes. The two many-to-one references reuse the key's
 * columns read-only, so the key alone writes GRUPO and DISCIPLINA and must agree with the
 * referenced objects. GradeEletivas rows point back through a lazily loaded inverse set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Grupos de Disciplinas por Escola
 */
@Entity
@Table(name = "LY_GRUPO_ASSOC_DISCIPLINA")
public class GrupoAssocDisciplina implements Serializable {

	private static final long serialVersionUID = 1L;

	private GrupoAssocDisciplinaId id;
	private Disciplina disciplina;
	private GrupoDisciplinaEsc grupoDisciplinaEsc;
	private Set<GradeEletivas> gradeEletivases = new HashSet<GradeEletivas>(0);

	public GrupoAssocDisciplina() {
	}

	/**
	 * Callers must pass an id whose grupo and disciplina codes match the two objects, because only
	 * the id is written; the constructor does not check this.
	 */
	public GrupoAssocDisciplina(
			GrupoAssocDisciplinaId id, Disciplina disciplina,
			GrupoDisciplinaEsc grupoDisciplinaEsc) {
		this.id = id;
		this.disciplina = disciplina;
		this.grupoDisciplinaEsc = grupoDisciplinaEsc;
	}

	public GrupoAssocDisciplina(
			GrupoAssocDisciplinaId id, Disciplina disciplina,
			GrupoDisciplinaEsc grupoDisciplinaEsc,
			Set<GradeEletivas> gradeEletivases) {
		this.id = id;
		this.disciplina = disciplina;
		this.grupoDisciplinaEsc = grupoDisciplinaEsc;
		this.gradeEletivases = gradeEletivases;
	}

	/**
	 * The overrides bind the key's grupo and disciplina properties to the GRUPO and DISCIPLINA
	 * columns, both required and up to 20 characters each.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "grupo", column = @Column(name = "GRUPO", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)) })
	public GrupoAssocDisciplinaId getId() {
		return this.id;
	}

	public void setId(GrupoAssocDisciplinaId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable set to false make this a read-only view of DISCIPLINA. Calling
	 * setDisciplina changes the object graph but not the stored column, which follows the id only.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(Disciplina disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Read-only over GRUPO in the same way; changing the group of a row means building a new id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO", nullable = false, insertable = false, updatable = false)
	public GrupoDisciplinaEsc getGrupoDisciplinaEsc() {
		return this.grupoDisciplinaEsc;
	}

	public void setGrupoDisciplinaEsc(GrupoDisciplinaEsc grupoDisciplinaEsc) {
		this.grupoDisciplinaEsc = grupoDisciplinaEsc;
	}

	/**
	 * Inverse side owned by the grupoAssocDisciplina property of GradeEletivas, loaded on first
	 * access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "grupoAssocDisciplina")
	public Set<GradeEletivas> getGradeEletivases() {
		return this.gradeEletivases;
	}

	public void setGradeEletivases(Set<GradeEletivas> gradeEletivases) {
		this.gradeEletivases = gradeEletivases;
	}

}
