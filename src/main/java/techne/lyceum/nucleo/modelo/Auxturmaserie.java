/*
 * JPA entity for table LY_AUXTURMASERIE, keyed by GRADE_ID and AUXILIAR. Those two key columns
 * also serve as read-only foreign keys to GradeSerie and Auxiliar, while FUNCAO is a writable
 * foreign key to Funcao. Child AuxturmaserieUnid rows point back through their auxturmaserie
 * property, and the set here is only the inverse view of that link.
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
@Table(name = "LY_AUXTURMASERIE")
public class Auxturmaserie implements Serializable {

	private static final long serialVersionUID = 1L;

	private AuxturmaserieId id;

	private Funcao funcao;

	private GradeSerie gradeSerie;

	private Auxiliar auxiliar;

	private String aluno;

	private char monitoriaPaga;

	/**
	 * Starts as an empty set so that a newly built instance never returns null from the getter.
	 */
	private Set<AuxturmaserieUnid> auxturmaserieUnids = new HashSet<AuxturmaserieUnid>(0);

	public Auxturmaserie() {
	}

	/**
	 * Sets only the NOT NULL columns; ALUNO stays null and the set of child rows stays empty.
	 */
	public Auxturmaserie(AuxturmaserieId id, Funcao funcao, GradeSerie gradeSerie, Auxiliar auxiliar,
			char monitoriaPaga) {
		this.id = id;
		this.funcao = funcao;
		this.gradeSerie = gradeSerie;
		this.auxiliar = auxiliar;
		this.monitoriaPaga = monitoriaPaga;
	}

	/**
	 * Stores the given set reference itself, so a caller passing null leaves the getter returning
	 * null.
	 */
	public Auxturmaserie(AuxturmaserieId id, Funcao funcao, GradeSerie gradeSerie, Auxiliar auxiliar, String aluno,
			char monitoriaPaga, Set<AuxturmaserieUnid> auxturmaserieUnids) {
		this.id = id;
		this.funcao = funcao;
		this.gradeSerie = gradeSerie;
		this.auxiliar = auxiliar;
		this.aluno = aluno;
		this.monitoriaPaga = monitoriaPaga;
		this.auxturmaserieUnids = auxturmaserieUnids;
	}

	@EmbeddedId
	@AttributeOverrides({
			// Maps the id's two fields to GRADE_ID and AUXILIAR; these are the only writes to
			// those columns, since the matching associations are read-only.
			@AttributeOverride(name = "gradeId", column = @Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "auxiliar", column = @Column(name = "AUXILIAR", nullable = false, length = 20)) })
	public AuxturmaserieId getId() {
		return this.id;
	}

	public void setId(AuxturmaserieId id) {
		this.id = id;
	}

	/**
	 * FUNCAO is written from this association, so setting funcao changes the stored column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FUNCAO", nullable = false)
	public Funcao getFuncao() {
		return this.funcao;
	}

	public void setFuncao(Funcao funcao) {
		this.funcao = funcao;
	}

	/**
	 * GRADE_ID is written through id.gradeId, not here; the id and gradeSerie must carry the same
	 * grade.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRADE_ID", nullable = false, insertable = false, updatable = false)
	public GradeSerie getGradeSerie() {
		return this.gradeSerie;
	}

	public void setGradeSerie(GradeSerie gradeSerie) {
		this.gradeSerie = gradeSerie;
	}

	/**
	 * AUXILIAR is written through id.auxiliar; keep this association naming the same value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AUXILIAR", nullable = false, insertable = false, updatable = false)
	public Auxiliar getAuxiliar() {
		return this.auxiliar;
	}

	public void setAuxiliar(Auxiliar auxiliar) {
		this.auxiliar = auxiliar;
	}

	/**
	 * ALUNO is the only column here that may be null.
	 */
	@Column(name = "ALUNO", length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "MONITORIA_PAGA", nullable = false, length = 1)
	public char getMonitoriaPaga() {
		return this.monitoriaPaga;
	}

	public void setMonitoriaPaga(char monitoriaPaga) {
		this.monitoriaPaga = monitoriaPaga;
	}

	/**
	 * Inverse side, owned by AuxturmaserieUnid.auxturmaserie. Adding a child only to this set
	 * stores no link; the child's own auxturmaserie and id must be set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "auxturmaserie")
	public Set<AuxturmaserieUnid> getAuxturmaserieUnids() {
		return this.auxturmaserieUnids;
	}

	public void setAuxturmaserieUnids(Set<AuxturmaserieUnid> auxturmaserieUnids) {
		this.auxturmaserieUnids = auxturmaserieUnids;
	}

}
