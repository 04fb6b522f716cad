/*
 * Identifies a row by the ALUNO and CURSO strings together, both required columns; equals and
 * hashCode depend only on these two fields, so equal pairs act as one key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of Formandos. */
@Embeddable
public class FormandosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private String curso;

	public FormandosId() {
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof FormandosId))
			return false;
		FormandosId castOther = (FormandosId) other;
		return eq(this.aluno, castOther.aluno)
				&& eq(this.curso, castOther.curso);
	}

	/**
	 * Null-tolerant comparison: null equals only null, otherwise String.equals decides, so letter
	 * case and surrounding spaces count.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Starting from 17, both fields null gives 37 * 629 = 23273.
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 37 * result + (curso == null ? 0 : curso.hashCode());
		return result;
	}
}
