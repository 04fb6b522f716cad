/*
 * Serializable key value for the credit table, combining discipline, class, year, period and staff
 * number. Its property names and types line up with the @Id getters of Ly_turma_docente_cred,
 * which names it as @IdClass and fills one in getPK. equals and hashCode are built from the same
 * five fields, so keys with equal values behave as one in hash-based collections.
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
public class Ly_turma_docente_credId implements Serializable {


	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte periodo;
	/**
	 * Boxed Long, so an unset key part stays null rather than defaulting to zero.
	 */
	private Long numfunc;
	
	
	/**
	 * Parameters follow key order; the two leading Strings can be swapped without a compile error,
	 * which produces a different key.
	 */
	public Ly_turma_docente_credId(String disciplina, String turma, Short ano, Byte periodo, Long numfunc) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.periodo = periodo;
		this.numfunc = numfunc;
	}
	
	public Ly_turma_docente_credId() {
	}
	
	
	@Column(name="DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getDisciplina() {
		return disciplina; 
	}
	public void setDisciplina(String disciplina) { 
		this.disciplina = disciplina;
	}

	
	@Column(name="TURMA", nullable = false, length = 20)
	@NotNull
	@Size (max = 20,
			message = "deve ter no m\u00e1ximo {max} caracteres") 
	public String getTurma() {
		return turma; 
	}
	public void setTurma(String turma) { 
		this.turma = turma;
	}

	
	@Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits (integer = 4, fraction = 0)
	public Short getAno() {
		return ano; 
	}
	public void setAno(Short ano) { 
		this.ano = ano;
	}

	
	@Column(name="PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits (integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return periodo; 
	}
	public void setPeriodo(Byte periodo) { 
		this.periodo = periodo;
	}

	
	@Column(name="NUMFUNC", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits (integer = 15, fraction = 0)
	public Long getNumfunc() {
		return numfunc; 
	}
	public void setNumfunc(Long numfunc) { 
		this.numfunc = numfunc;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof check also rejects null, so equals(null) returns false.
		if (!(other instanceof Ly_turma_docente_credId)) {
			return false;
		}
		Ly_turma_docente_credId castOther = (Ly_turma_docente_credId) other;
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(numfunc, castOther.numfunc);
	}

	@Override
	public int hashCode() {
		// Objects.hash accepts null elements, so hashing a partly set key does not throw.
		return Objects.hash(disciplina, turma, ano, periodo, numfunc);
	}
}
