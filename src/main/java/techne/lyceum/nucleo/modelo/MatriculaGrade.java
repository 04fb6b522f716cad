/*
 * Entity for LY_MATGRADE rows keyed by ALUNO, GRADE_ID and the DT_ULTALT timestamp together, so
 * the same student and grade can hold several rows that differ only in that timestamp. The student
 * and GradeSerie links are read-only views over key columns. Outside the key, NUM_CHAMADA and
 * SIT_MATGRADE are therefore the only columns this class writes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_MATGRADE")
public class MatriculaGrade implements Serializable {

	private static final long serialVersionUID = 1L;
	private MatriculaGradeId id;
	private GradeSerie gradeSerie;
	private Aluno aluno;
	private Short numChamada;
	private String sitMatgrade;

	public MatriculaGrade() {
	}

	/**
	 * Covers the key, both links and SIT_MATGRADE, which is the only non-key column declared
	 * nullable = false.
	 */
	public MatriculaGrade(MatriculaGradeId id, GradeSerie gradeSerie, Aluno aluno, String sitMatgrade) {
		this.id = id;
		this.gradeSerie = gradeSerie;
		this.aluno = aluno;
		this.sitMatgrade = sitMatgrade;
	}

	/**
	 * Same as the shorter constructor, but also sets the optional NUM_CHAMADA, whose precision of
	 * 3 allows up to 999.
	 */
	public MatriculaGrade(MatriculaGradeId id, GradeSerie gradeSerie, Aluno aluno, Short numChamada, String sitMatgrade) {
		this.id = id;
		this.gradeSerie = gradeSerie;
		this.aluno = aluno;
		this.numChamada = numChamada;
		this.sitMatgrade = sitMatgrade;
	}

	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "gradeId", column = @Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "dtUltalt", column = @Column(name = "DT_ULTALT", nullable = false, length = 23)) })
	public MatriculaGradeId getId() {
		return this.id;
	}

	public void setId(MatriculaGradeId id) {
		this.id = id;
	}

	/**
	 * GRADE_ID is written only through the key. To change which GradeSerie loads, set the key's
	 * gradeId, not this reference; the same holds for ALUNO and the student link below.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRADE_ID", nullable = false, insertable = false, updatable = false)
	public GradeSerie getGradeSerie() {
		return this.gradeSerie;
	}

	public void setGradeSerie(GradeSerie gradeSerie) {
		this.gradeSerie = gradeSerie;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	@Column(name = "NUM_CHAMADA", precision = 3, scale = 0)
	public Short getNumChamada() {
		return this.numChamada;
	}

	public void setNumChamada(Short numChamada) {
		this.numChamada = numChamada;
	}

	@Column(name = "SIT_MATGRADE", nullable = false, length = 20)
	public String getSitMatgrade() {
		return this.sitMatgrade;
	}

	public void setSitMatgrade(String sitMatgrade) {
		this.sitMatgrade = sitMatgrade;
	}

}
