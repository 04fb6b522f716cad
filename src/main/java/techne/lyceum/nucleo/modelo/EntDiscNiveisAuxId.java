/*
 * Identifies a row by the DISCIPLINA and NIVEL strings together, comparing and hashing only those
 * two fields so that equal values act as the same key in sets, maps and the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of EntDiscNiveisAux. */
@Embeddable
public class EntDiscNiveisAuxId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String nivel;

	public EntDiscNiveisAuxId() {
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * NIVEL may be null; eq then matches it only against another null.
	 */
	@Column(name = "NIVEL", length = 20)
	public String getNivel() {
		return this.nivel;
	}

	public void setNivel(String nivel) {
		this.nivel = nivel;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof EntDiscNiveisAuxId))
			return false;
		EntDiscNiveisAuxId castOther = (EntDiscNiveisAuxId) other;
		return eq(this.disciplina, castOther.disciplina)
				&& eq(this.nivel, castOther.nivel);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds each field as 37 * result + hash, with null counting as 0; with
		// both fields null this gives 37 * (37 * 17) = 23273.
		int result = 17;
		result = 37 * result + (disciplina == null ? 0 : disciplina.hashCode());
		result = 37 * result + (nivel == null ? 0 : nivel.hashCode());
		return result;
	}
}
