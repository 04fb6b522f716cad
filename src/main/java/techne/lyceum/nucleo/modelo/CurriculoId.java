/*
 * Key value made of curso, turno and curriculo codes. Equality and hashing cover all three fields,
 * in that order.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of DetalhesCurriculo, Curriculo. */
@Embeddable
public class CurriculoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;

	public CurriculoId() {
	}

	/**
	 * Builds a lookup key in one step. The no-argument constructor stays for the persistence
	 * provider, which fills the fields through the setters.
	 */
	public CurriculoId(String curso, String turno, String curriculo) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof CurriculoId))
			return false;
		CurriculoId castOther = (CurriculoId) other;
		// All three must match, so a key that differs only in turno is a different key.
		return eq(this.curso, castOther.curso)
				&& eq(this.turno, castOther.turno)
				&& eq(this.curriculo, castOther.curriculo);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Example: curso "A" with turno and curriculo null gives ((629+65)*37)*37 = 950086, since
		// "A".hashCode() is 65.
		int result = 17;
		result = 37 * result + (curso == null ? 0 : curso.hashCode());
		result = 37 * result + (turno == null ? 0 : turno.hashCode());
		result = 37 * result + (curriculo == null ? 0 : curriculo.hashCode());
		return result;
	}
}
