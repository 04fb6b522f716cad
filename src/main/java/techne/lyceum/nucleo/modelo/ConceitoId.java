/*
 * Key value pairing grupo and conceito codes. It is compared by value through equals and hashCode,
 * so a lookup with a freshly built key finds the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of Conceito. */
@Embeddable
public class ConceitoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String grupo;
	private String conceito;

	public ConceitoId() {
	}

	@Column(name = "GRUPO", nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "CONCEITO", nullable = false, length = 15)
	public String getConceito() {
		return this.conceito;
	}

	public void setConceito(String conceito) {
		this.conceito = conceito;
	}

	/**
	 * instanceof lets subclasses compare equal. Both fields must match under null-safe equality.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ConceitoId))
			return false;
		ConceitoId castOther = (ConceitoId) other;
		return eq(this.grupo, castOther.grupo)
				&& eq(this.conceito, castOther.conceito);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Fields fold in declaration order, so with both fields null the result is 17*37*37 =
		// 23273. Swapping the field order would change the hash of non-null keys.
		int result = 17;
		result = 37 * result + (grupo == null ? 0 : grupo.hashCode());
		result = 37 * result + (conceito == null ? 0 : conceito.hashCode());
		return result;
	}
}
