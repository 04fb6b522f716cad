/*
 * Defines the embeddable composite key (CURSO, SERVICO) of a service restricted to a course. Both
 * parts are compared by value in equals and hashCode, so keys built separately from the same codes
 * are treated as the same identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of ServicoRestrito. */
@Embeddable
public class ServicoRestritoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String servico;

	public ServicoRestritoId() {
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	/**
	 * Equality needs both curso and servico to match, and null parts match only null.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ServicoRestritoId))
			return false;
		ServicoRestritoId castOther = (ServicoRestritoId) other;
		return eq(this.curso, castOther.curso)
				&& eq(this.servico, castOther.servico);
	}

	/**
	 * This null-safe comparison keeps equals from throwing while a key is only partly filled.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Mixes the two hashes with multiplier 37 from seed 17. Swapping curso and servico gives a
		// different hash, because the order of the parts counts.
		int result = 17;
		result = 37 * result + (curso == null ? 0 : curso.hashCode());
		result = 37 * result + (servico == null ? 0 : servico.hashCode());
		return result;
	}
}
