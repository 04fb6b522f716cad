/*
 * Composite key built from discipline, class, year, semester and grade id, and the column mapping
 * requires every part. equals and hashCode compare all five by value, so two instances loaded
 * separately identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of GradeTurma. */
@Embeddable
public class GradeTurmaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private Long gradeId;

	public GradeTurmaId() {
	}

	/**
	 * Fills every key part at once, in the order disciplina, turma, ano, semestre, gradeId.
	 * Swapping the two String arguments would silently build a different key.
	 */
	public GradeTurmaId(String disciplina, String turma, Short ano, Byte semestre, Long gradeId) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.gradeId = gradeId;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public Byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	public Long getGradeId() {
		return this.gradeId;
	}

	public void setGradeId(Long gradeId) {
		this.gradeId = gradeId;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof GradeTurmaId))
			return false;
		GradeTurmaId castOther = (GradeTurmaId) other;
		// Compares the five parts in declaration order with the null-safe helper, and any single
		// differing part makes the keys unequal.
		return eq(this.disciplina, castOther.disciplina)
				&& eq(this.turma, castOther.turma)
				&& eq(this.ano, castOther.ano)
				&& eq(this.semestre, castOther.semestre)
				&& eq(this.gradeId, castOther.gradeId);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Uses the same field order as equals, and int overflow simply wraps, which does no harm
		// to hashing. With only gradeId set to 5 and every other part null, the result runs 17,
		// 629, 23273, 861101, 31860737, then 31860737*37+5 = 1178847274.
		int result = 17;
		result = 37 * result + (disciplina == null ? 0 : disciplina.hashCode());
		result = 37 * result + (turma == null ? 0 : turma.hashCode());
		result = 37 * result + (ano == null ? 0 : ano.hashCode());
		result = 37 * result + (semestre == null ? 0 : semestre.hashCode());
		result = 37 * result + (gradeId == null ? 0 : gradeId.hashCode());
		return result;
	}
}
