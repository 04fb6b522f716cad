/*
 * Maps LY_DISCIPLINA_MULTIPLA, a row linking two disciplines that is keyed by the pair of their
 * codes. The embedded DisciplinaMultiplaId writes the key columns DISCIPLINA and
 * DISCIPLINA_MULTIPLA. Two read-only many-to-one links expose the Disciplina rows those codes
 * point at, and a lazily loaded set lists the Turma rows that refer back to this link.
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

@Entity
@Table(name = "LY_DISCIPLINA_MULTIPLA")
public class DisciplinaMultipla implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private DisciplinaMultiplaId id;
	private Disciplina disciplinaByDisciplina;
	private Disciplina disciplinaByDisciplinaMultipla;
	/**
	 * Starts as an empty set so a new instance can be iterated before anything is loaded; the
	 * four-argument constructor replaces it with whatever set it is given.
	 */
	private Set<Turma> turmas = new HashSet<Turma>(0);

	public DisciplinaMultipla() {
	}

	public DisciplinaMultipla(DisciplinaMultiplaId id, Disciplina disciplinaByDisciplina,
			Disciplina disciplinaByDisciplinaMultipla) {
		this.id = id;
		this.disciplinaByDisciplina = disciplinaByDisciplina;
		this.disciplinaByDisciplinaMultipla = disciplinaByDisciplinaMultipla;
	}

	public DisciplinaMultipla(DisciplinaMultiplaId id, Disciplina disciplinaByDisciplina,
			Disciplina disciplinaByDisciplinaMultipla, Set<Turma> turmas) {
		this.id = id;
		this.disciplinaByDisciplina = disciplinaByDisciplina;
		this.disciplinaByDisciplinaMultipla = disciplinaByDisciplinaMultipla;
		this.turmas = turmas;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplinaMultipla", column = @Column(name = "DISCIPLINA_MULTIPLA", nullable = false, length = 20)) })
	public DisciplinaMultiplaId getId() {
		return this.id;
	}

	public void setId(DisciplinaMultiplaId id) {
		this.id = id;
	}

	/**
	 * Insertable and updatable are false because the key already writes DISCIPLINA. To change the
	 * linked discipline, change the id, since setting this reference alone alters nothing in the
	 * stored row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplinaByDisciplina() {
		return this.disciplinaByDisciplina;
	}

	public void setDisciplinaByDisciplina(Disciplina disciplinaByDisciplina) {
		this.disciplinaByDisciplina = disciplinaByDisciplina;
	}

	/**
	 * This link reads the same DISCIPLINA_MULTIPLA column the key writes, so it is read-only for
	 * the same reason as the link above.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA_MULTIPLA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplinaByDisciplinaMultipla() {
		return this.disciplinaByDisciplinaMultipla;
	}

	public void setDisciplinaByDisciplinaMultipla(Disciplina disciplinaByDisciplinaMultipla) {
		this.disciplinaByDisciplinaMultipla = disciplinaByDisciplinaMultipla;
	}

	/**
	 * This set is the inverse side of the relation owned by Turma's disciplinaMultipla property,
	 * so adding to or removing from it alone does not change what is stored. It is loaded on first
	 * access.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "disciplinaMultipla")
	public Set<Turma> getTurmas() {
		return this.turmas;
	}

	public void setTurmas(Set<Turma> turmas) {
		this.turmas = turmas;
	}

}
