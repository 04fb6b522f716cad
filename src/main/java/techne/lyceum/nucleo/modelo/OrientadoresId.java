/*
 * Holds the three-column key NUM_FUNC, ALUNO, ORIENTADOR with value equality over all three, so
 * the same numFunc and aluno pair can appear several times only with different orientador values.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of Orientadores. */
@Embeddable
public class OrientadoresId implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long numFunc;
	private String aluno;
	private Short orientador;

	public OrientadoresId() {
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public Long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(Long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * ORIENTADOR is a Short with precision 3, so values up to 999 fit the column even though the
	 * Java type allows up to 32767.
	 */
	@Column(name = "ORIENTADOR", nullable = false, precision = 3, scale = 0)
	public Short getOrientador() {
		return this.orientador;
	}

	public void setOrientador(Short orientador) {
		this.orientador = orientador;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof OrientadoresId))
			return false;
		OrientadoresId castOther = (OrientadoresId) other;
		return eq(this.numFunc, castOther.numFunc)
				&& eq(this.aluno, castOther.aluno)
				&& eq(this.orientador, castOther.orientador);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		int result = 17;
		// Long.hashCode returns the XOR of the high and low 32 bits, so a numFunc of 5 contributes
		// 5 and this step gives 17*37+5 = 634.
		result = 37 * result + (numFunc == null ? 0 : numFunc.hashCode());
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 37 * result + (orientador == null ? 0 : orientador.hashCode());
		return result;
	}
}
