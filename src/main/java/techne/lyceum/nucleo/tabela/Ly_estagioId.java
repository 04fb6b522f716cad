/*
 * Holds the six-part key of Ly_estagio as plain fields and serves as its @IdClass, with equals and
 * hashCode over all six so keys compare by value. The column and validation annotations repeat
 * those on the entity's key getters, so a change to one key column's limits belongs in both
 * classes.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_estagioId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String aluno;
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private String estagio_trab;

	/**
	 * Arguments are positional and the first three are all String, so swapping aluno, disciplina
	 * or turma still compiles and yields a different key.
	 */
	public Ly_estagioId(String aluno, String disciplina, String turma, Short ano, Byte semestre,
			String estagio_trab) {
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.estagio_trab = estagio_trab;
	}

	/**
	 * The no-argument constructor lets JPA create the id and lets Ly_estagio.getPK fill it through
	 * the setters.
	 */
	public Ly_estagioId() {}

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {
		return semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEstagio_trab() {
		return estagio_trab;
	}

	public void setEstagio_trab(String estagio_trab) {
		this.estagio_trab = estagio_trab;
	}

	/**
	 * All six parts must match for equality; Objects.equals compares the boxed ano and semestre by
	 * value and treats two nulls as equal, so two keys with semestre null are equal if the other
	 * five match.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_estagioId)) {
			return false;
		}
		Ly_estagioId castOther = (Ly_estagioId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(estagio_trab, castOther.estagio_trab);
	}

	/**
	 * Objects.hash combines the same six fields that equals compares, so equal keys hash alike;
	 * since every field has a setter, a key must not be changed while held in a hash-based
	 * collection.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(aluno, disciplina, turma, ano, semestre, estagio_trab);
	}
}
