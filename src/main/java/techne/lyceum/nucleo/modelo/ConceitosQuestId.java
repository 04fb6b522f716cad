/*
 * Key value joining a tipo code with a numeric conceito. It is compared by value, so equal column
 * values give equal keys and equal hashes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of ConceitosQuest. */
@Embeddable
public class ConceitosQuestId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipo;
	private Short conceito;

	public ConceitosQuestId() {
	}

	@Column(name = "TIPO", nullable = false, length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "CONCEITO", nullable = false, precision = 3, scale = 0)
	public Short getConceito() {
		return this.conceito;
	}

	public void setConceito(Short conceito) {
		this.conceito = conceito;
	}

	@Override
	public boolean equals(Object other) {
		// Same instance short-circuits. Otherwise both fields must match, and a null conceito
		// equals only another null conceito.
		if (this == other)
			return true;
		if (!(other instanceof ConceitosQuestId))
			return false;
		ConceitosQuestId castOther = (ConceitosQuestId) other;
		return eq(this.tipo, castOther.tipo)
				&& eq(this.conceito, castOther.conceito);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Short.hashCode is the numeric value, so tipo null and conceito 5 give (17*37+0)*37+5 =
		// 23278.
		int result = 17;
		result = 37 * result + (tipo == null ? 0 : tipo.hashCode());
		result = 37 * result + (conceito == null ? 0 : conceito.hashCode());
		return result;
	}
}
