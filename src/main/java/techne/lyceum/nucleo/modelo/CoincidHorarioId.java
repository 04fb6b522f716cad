/*
 * An embeddable composite key of ten columns that identifies one LY_COINCID_HORARIO row. It holds
 * a student code, year, semester and weekday, plus two discipline/class/lesson triples, and its
 * getters carry the column mappings. equals and hashCode cover the same ten fields, so keys with
 * equal values count as one identity in hashed collections and in the persistence context. Every
 * field has a setter, so a key already stored in a hashed collection must not be changed, or it
 * stays filed under its old hash and lookups miss it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CoincidHorarioId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	/**
	 * The year is kept in a short, which holds any value allowed by precision 4 (9999 is below
	 * 32767). semestre and diaSemana fit in a byte at precision 2 and 1.
	 */
	private short ano;
	private byte semestre;
	private String disciplina1;
	private String turma1;
	private byte diaSemana;
	private short aula1;
	private String disciplina2;
	private String turma2;
	private short aula2;

	/**
	 * Required by JPA. Primitive fields start at 0 and strings at null, so two freshly built keys
	 * are equal and hash alike.
	 */
	public CoincidHorarioId() {
	}

	/**
	 * Arguments follow the same order in which equals and hashCode visit the fields.
	 */
	public CoincidHorarioId(String aluno, short ano, byte semestre, String disciplina1, String turma1,
			byte diaSemana, short aula1, String disciplina2, String turma2, short aula2) {
		this.aluno = aluno;
		this.ano = ano;
		this.semestre = semestre;
		this.disciplina1 = disciplina1;
		this.turma1 = turma1;
		this.diaSemana = diaSemana;
		this.aula1 = aula1;
		this.disciplina2 = disciplina2;
		this.turma2 = turma2;
		this.aula2 = aula2;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "DISCIPLINA1", nullable = false, length = 20)
	public String getDisciplina1() {
		return this.disciplina1;
	}

	public void setDisciplina1(String disciplina1) {
		this.disciplina1 = disciplina1;
	}

	@Column(name = "TURMA1", nullable = false, length = 20)
	public String getTurma1() {
		return this.turma1;
	}

	public void setTurma1(String turma1) {
		this.turma1 = turma1;
	}

	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	public byte getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(byte diaSemana) {
		this.diaSemana = diaSemana;
	}

	@Column(name = "AULA1", nullable = false, precision = 3, scale = 0)
	public short getAula1() {
		return this.aula1;
	}

	public void setAula1(short aula1) {
		this.aula1 = aula1;
	}

	@Column(name = "DISCIPLINA2", nullable = false, length = 20)
	public String getDisciplina2() {
		return this.disciplina2;
	}

	public void setDisciplina2(String disciplina2) {
		this.disciplina2 = disciplina2;
	}

	@Column(name = "TURMA2", nullable = false, length = 20)
	public String getTurma2() {
		return this.turma2;
	}

	public void setTurma2(String turma2) {
		this.turma2 = turma2;
	}

	@Column(name = "AULA2", nullable = false, precision = 3, scale = 0)
	public short getAula2() {
		return this.aula2;
	}

	public void setAula2(short aula2) {
		this.aula2 = aula2;
	}

	/**
	 * Value equality over every key field. Strings compare null-safely: two nulls are equal, null
	 * against non-null is not. Numbers compare with ==, and instanceof lets
	 * subclasses match.
	 */
	@Override
	public boolean equals(Object other) {
		// Identity shortcut that skips all ten field comparisons when both references are the same
		// object.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// The cast below is only reached after this test, so an object of an unrelated type
		// returns false instead of throwing ClassCastException.
		if (!(other instanceof CoincidHorarioId))
			return false;
		CoincidHorarioId castOther = (CoincidHorarioId) other;

		// && short-circuits, so comparison stops at the first field that differs. For example, two
		// keys with the same aluno but different ano return false without the later strings ever
		// being compared.
		return ((this.getAluno() == castOther.getAluno())
				|| (this.getAluno() != null && castOther.getAluno() != null
						&& this.getAluno().equals(castOther.getAluno())))
				&& (this.getAno() == castOther.getAno()) && (this.getSemestre() == castOther.getSemestre())
				&& ((this.getDisciplina1() == castOther.getDisciplina1())
						|| (this.getDisciplina1() != null && castOther.getDisciplina1() != null
								&& this.getDisciplina1().equals(castOther.getDisciplina1())))
				&& ((this.getTurma1() == castOther.getTurma1())
						|| (this.getTurma1() != null && castOther.getTurma1() != null
								&& this.getTurma1().equals(castOther.getTurma1())))
				&& (this.getDiaSemana() == castOther.getDiaSemana()) && (this.getAula1() == castOther.getAula1())
				&& ((this.getDisciplina2() == castOther.getDisciplina2())
						|| (this.getDisciplina2() != null && castOther.getDisciplina2() != null
								&& this.getDisciplina2().equals(castOther.getDisciplina2())))
				&& ((this.getTurma2() == castOther.getTurma2())
						|| (this.getTurma2() != null && castOther.getTurma2() != null
								&& this.getTurma2().equals(castOther.getTurma2())))
				&& (this.getAula2() == castOther.getAula2());
	}

	/**
	 * Folds in each field with a multiply-by-37-and-add step starting from 17. Nulls add 0 and
	 * diaSemana adds its value, so ids that are equal always hash alike. Int overflow simply wraps.
	 * Example: a null aluno gives 37 × 17 + 0 = 629, then ano = 1 gives 37 × 629 + 1 = 23274.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		// short and byte fields widen to int, so a negative value set through a setter subtracts
		// from the result instead of adding to it.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result + (getDisciplina1() == null ? 0 : this.getDisciplina1().hashCode());
		result = 37 * result + (getTurma1() == null ? 0 : this.getTurma1().hashCode());
		result = 37 * result + this.getDiaSemana();
		result = 37 * result + this.getAula1();
		result = 37 * result + (getDisciplina2() == null ? 0 : this.getDisciplina2().hashCode());
		result = 37 * result + (getTurma2() == null ? 0 : this.getTurma2().hashCode());
		result = 37 * result + this.getAula2();
		return result;
	}

}
