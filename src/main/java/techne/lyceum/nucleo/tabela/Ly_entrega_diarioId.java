/*
 * Five-part composite key of Ly_entrega_diario, held in plain fields and compared by value across
 * all five. Two instances match only when disciplina, turma, ano, periodo and num_func all agree.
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
public class Ly_entrega_diarioId implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/* Colunas */
	private String		disciplina;						// VARCHAR(00020)
	private String		turma;							// VARCHAR(00020)
	/**
	 * The numeric key parts use boxed types, so an id built with the no-argument constructor holds
	 * null in each until its setter runs.
	 */
	private Short		ano;
	private Byte		periodo;
	private Long		num_func;

	public Ly_entrega_diarioId(String disciplina, String turma, Short ano, Byte periodo, Long num_func) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.periodo = periodo;
		this.num_func = num_func;
	}

	/**
	 * JPA creates id classes through this constructor; the entity's getPK also uses it and then
	 * sets all five fields.
	 */
	public Ly_entrega_diarioId() {}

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

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return num_func;
	}

	public void setNum_func(Long num_func) {
		this.num_func = num_func;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_entrega_diarioId)) {
			return false;
		}
		Ly_entrega_diarioId castOther = (Ly_entrega_diarioId) other;
		// Objects.equals compares boxed numbers by value, not by reference. Two separate Short
		// objects holding 1500 lie outside the -128..127 cache and are different references, yet
		// compare equal here.
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(num_func, castOther.num_func);
	}

	@Override
	public int hashCode() {
		// Objects.hash puts the five fields in an array and folds them as 31 * result + h(field),
		// starting from 1 and using 0 for null. It uses the same fields as equals, so equal ids
		// always share a hash.
		return Objects.hash(disciplina, turma, ano, periodo, num_func);
	}
}
