/*
 * Composite key of a class schedule slot: shift, faculty, weekday, lesson number, discipline,
 * class, year and semester, all mapped as required columns. equals and hashCode compare all eight
 * parts by value, so Hibernate treats two instances as the same row only when every part agrees.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of HorarioAula. */
@Embeddable
public class HorarioAulaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String turno;
	private String faculdade;
	/**
	 * Mapped as a one-digit number column, and the code shown does not check its range.
	 */
	private Byte diaSemana;
	private Short aula;
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;

	/**
	 * There is no full constructor, so every part must be set through the setters before the key
	 * is used for a lookup or a persist.
	 */
	public HorarioAulaId() {
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	public Byte getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(Byte diaSemana) {
		this.diaSemana = diaSemana;
	}

	@Column(name = "AULA", nullable = false, precision = 3, scale = 0)
	public Short getAula() {
		return this.aula;
	}

	public void setAula(Short aula) {
		this.aula = aula;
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

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof HorarioAulaId))
			return false;
		HorarioAulaId castOther = (HorarioAulaId) other;
		// Evaluation stops at the first part that differs, starting with turno, and all eight
		// parts must match for the keys to be equal.
		return eq(this.turno, castOther.turno)
				&& eq(this.faculdade, castOther.faculdade)
				&& eq(this.diaSemana, castOther.diaSemana)
				&& eq(this.aula, castOther.aula)
				&& eq(this.disciplina, castOther.disciplina)
				&& eq(this.turma, castOther.turma)
				&& eq(this.ano, castOther.ano)
				&& eq(this.semestre, castOther.semestre);
	}

	/**
	 * Shared null-safe comparison, where two null parts count as equal.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Folds in the eight parts in the same order as equals. A Byte or Short part hashes to its
		// own numeric value, so a diaSemana of 2 adds 2 before the next multiplication by 37.
		// Eight multiplications by 37 overflow int and the value wraps around, which does no harm
		// to hashing.
		int result = 17;
		result = 37 * result + (turno == null ? 0 : turno.hashCode());
		result = 37 * result + (faculdade == null ? 0 : faculdade.hashCode());
		result = 37 * result + (diaSemana == null ? 0 : diaSemana.hashCode());
		result = 37 * result + (aula == null ? 0 : aula.hashCode());
		result = 37 * result + (disciplina == null ? 0 : disciplina.hashCode());
		result = 37 * result + (turma == null ? 0 : turma.hashCode());
		result = 37 * result + (ano == null ? 0 : ano.hashCode());
		result = 37 * result + (semestre == null ? 0 : semestre.hashCode());
		return result;
	}
}
