/*
 * A two-string composite key mapped as a JPA embeddable over AGENCIA and PROGRAMA. Its equals and
 * hashCode compare the values, so two instances with the same pair count as one key in the
 * persistence context and in hash collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of AgenciaPrograma. */
@Embeddable
public class AgenciaProgramaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String agencia;
	private String programa;

	public AgenciaProgramaId() {
	}

	@Column(name = "AGENCIA", nullable = false, length = 20)
	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "PROGRAMA", nullable = false, length = 20)
	public String getPrograma() {
		return this.programa;
	}

	public void setPrograma(String programa) {
		this.programa = programa;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof AgenciaProgramaId))
			return false;
		AgenciaProgramaId castOther = (AgenciaProgramaId) other;
		return eq(this.agencia, castOther.agencia)
				&& eq(this.programa, castOther.programa);
	}

	/**
	 * A null-safe match: two nulls are equal, while a null and a non-null are not.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds in each field with a multiplier of 37, and a null adds 0. With
		// both fields null the result is 37*17 = 629, then 37*629 = 23273. The fields are mutable,
		// so changing one after the key is stored in a HashSet strands it under its old hash.
		int result = 17;
		result = 37 * result + (agencia == null ? 0 : agencia.hashCode());
		result = 37 * result + (programa == null ? 0 : programa.hashCode());
		return result;
	}
}
