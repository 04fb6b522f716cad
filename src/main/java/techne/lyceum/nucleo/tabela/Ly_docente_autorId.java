/*
 * Composite key for LY_DOCENTE_AUTOR made of NUM_FUNC and DISCIPLINA, whose names and types line
 * up with the @Id getters of Ly_docente_autor.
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
public class Ly_docente_autorId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private Long num_func;
	private String disciplina;
	
	public Ly_docente_autorId(Long num_func, String disciplina) {
		this.num_func = num_func;
		this.disciplina = disciplina;
	}

	public Ly_docente_autorId() {
	}

	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return num_func;
	}

	public void setNum_func(Long num_func) {
		this.num_func = num_func;
	}

	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Compares both parts with the null-safe Objects.equals, and hashCode uses the same two parts,
	 * so equal keys always hash alike.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_docente_autorId)) {
			return false;
		}
		Ly_docente_autorId castOther = (Ly_docente_autorId) other;
		return Objects.equals(num_func, castOther.num_func)
				&& Objects.equals(disciplina, castOther.disciplina);
	}

	@Override
	public int hashCode() {
		// Objects.hash combines the part hashes in order, so the same num_func and disciplina
		// always give the same value, nulls included.
		return Objects.hash(num_func, disciplina);
	}
}
