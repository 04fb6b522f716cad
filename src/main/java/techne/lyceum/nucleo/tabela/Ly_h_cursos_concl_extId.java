/*
 * Composite primary key for the LY_H_CURSOS_CONCL_EXT entity, holding aluno, curso and
 * dt_encerramento in plain fields. Its value-based equals and hashCode let two separately built
 * keys with the same three values identify the same row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_h_cursos_concl_extId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String aluno;
	private String curso;
	private Date dt_encerramento;

	/**
	 * Fills all three key parts at once; the entity's getPK uses the no-argument constructor plus
	 * setters instead.
	 */
	public Ly_h_cursos_concl_extId(final String aluno, final String curso, final Date dt_encerramento) {
		this.aluno = aluno;
		this.curso = curso;
		this.dt_encerramento = dt_encerramento;
	}

	/**
	 * JPA instantiates id classes reflectively, so this public no-argument constructor must stay.
	 */
	public Ly_h_cursos_concl_extId() {
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(final String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(final String curso) {
		this.curso = curso;
	}

	@Column(name = "DT_ENCERRAMENTO", nullable = false, length = 23)
	@NotNull
	public Date getDt_encerramento() {
		return this.dt_encerramento;
	}

	public void setDt_encerramento(final Date dt_encerramento) {
		this.dt_encerramento = dt_encerramento;
	}

	/**
	 * Objects.equals treats two nulls as equal, so two keys with all parts unset compare equal;
	 * Date parts are compared with Date.equals.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_h_cursos_concl_extId)) {
			return false;
		}
		Ly_h_cursos_concl_extId castOther = (Ly_h_cursos_concl_extId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(curso, castOther.curso)
				&& Objects.equals(dt_encerramento, castOther.dt_encerramento);
	}

	/**
	 * Hashes the same three fields in the same order that equals compares, keeping the two
	 * consistent for use in hash-based collections and the persistence context.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(aluno, curso, dt_encerramento);
	}
}
