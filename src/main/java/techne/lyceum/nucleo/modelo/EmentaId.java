/*
 * Key value of ementa and disciplina codes, compared by value. The same ementa code under two
 * disciplinas gives two distinct keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of Ementa. */
@Embeddable
public class EmentaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ementa;
	private String disciplina;

	public EmentaId() {
	}

	@Column(name = "EMENTA", nullable = false, length = 20)
	public String getEmenta() {
		return this.ementa;
	}

	public void setEmenta(String ementa) {
		this.ementa = ementa;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof EmentaId))
			return false;
		EmentaId castOther = (EmentaId) other;
		return eq(this.ementa, castOther.ementa)
				&& eq(this.disciplina, castOther.disciplina);
	}

	/**
	 * Null-safe: two nulls are equal, while one null and one value are not.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Example: ementa "A" and disciplina "A" give (629+65)*37+65 = 25743.
		int result = 17;
		result = 37 * result + (ementa == null ? 0 : ementa.hashCode());
		result = 37 * result + (disciplina == null ? 0 : disciplina.hashCode());
		return result;
	}
}
