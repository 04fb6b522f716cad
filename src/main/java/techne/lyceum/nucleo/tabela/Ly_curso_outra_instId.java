/*
 * Composite key for LY_CURSO_OUTRA_INST, holding OUTRA_FACULDADE and CURSO_OUT_INST as plain
 * fields and comparing keys by both values. The entity names it in @IdClass and builds one in
 * getPK. This lets JPA and callers look rows up by value, or place keys in hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_curso_outra_instId implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_curso_outra_instId(String outra_faculdade, String curso_out_inst) {
		this.outra_faculdade = outra_faculdade;
		this.curso_out_inst = curso_out_inst;
	}

	/**
	 * No-argument constructor for JPA, which then fills the key through the setters.
	 */
	public Ly_curso_outra_instId() {}

	private String	outra_faculdade;
	private String	curso_out_inst;

	@Column(name = "OUTRA_FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		return outra_faculdade;
	}

	public void setOutra_faculdade(String value) {
		this.outra_faculdade = value;
	}

	@Column(name = "CURSO_OUT_INST", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso_out_inst() {
		return curso_out_inst;
	}

	public void setCurso_out_inst(String value) {
		this.curso_out_inst = value;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_curso_outra_instId)) {
			return false;
		}
		// Both parts must match, with null equal to null through Objects.equals; for example
		// ("F1", null) equals ("F1", null) but not ("F1", "C1").
		Ly_curso_outra_instId castOther = (Ly_curso_outra_instId) other;
		return Objects.equals(outra_faculdade, castOther.outra_faculdade)
				&& Objects.equals(curso_out_inst, castOther.curso_out_inst);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal keys always hash alike.
		return Objects.hash(outra_faculdade, curso_out_inst);
	}
}
