/*
 * An embeddable key of SERVICO and GRUPO with value equality. Unlike several sibling keys it has
 * no all-arguments constructor, so both setters must be called before use. A key stored in a
 * hashed collection must not be changed afterwards.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of AlunoServico. */
@Embeddable
public class AlunoServicoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String servico;
	private String grupo;

	public AlunoServicoId() {
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Column(name = "GRUPO", nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof AlunoServicoId))
			return false;
		AlunoServicoId castOther = (AlunoServicoId) other;
		return eq(this.servico, castOther.servico)
				&& eq(this.grupo, castOther.grupo);
	}

	/**
	 * Two nulls are equal; otherwise it defers to String.equals, which is case-sensitive.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// For servico "A" and grupo null: 37*17 + 65 = 694, then 37*694 + 0 = 25678.
		int result = 17;
		result = 37 * result + (servico == null ? 0 : servico.hashCode());
		result = 37 * result + (grupo == null ? 0 : grupo.hashCode());
		return result;
	}
}
