/*
 * Composite key for LY_CURSO_VEST holding CONCURSO and CURSO_VEST, named in the entity's @IdClass
 * and built by its getPK. equals and hashCode both use the two values. Two instances with the same
 * pair therefore act as the same key in lookups and hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_curso_vestId implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_curso_vestId(String concurso, String curso_vest) {
		this.concurso = concurso;
		this.curso_vest = curso_vest;
	}

	public Ly_curso_vestId() {}

	private String	concurso;
	private String	curso_vest;

	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return concurso;
	}

	public void setConcurso(String value) {
		this.concurso = value;
	}

	@Column(name = "CURSO_VEST", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso_vest() {
		return curso_vest;
	}

	public void setCurso_vest(String value) {
		this.curso_vest = value;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_curso_vestId)) {
			return false;
		}
		Ly_curso_vestId castOther = (Ly_curso_vestId) other;
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(curso_vest, castOther.curso_vest);
	}

	/**
	 * Built from the same two fields that equals compares, which keeps the two methods consistent.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(concurso, curso_vest);
	}
}
