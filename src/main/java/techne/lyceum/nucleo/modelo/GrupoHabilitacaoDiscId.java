/*
 * Composite key of an agrupamento code of up to 50 characters and a discipline code of up to 20.
 * equals and hashCode work by value so Hibernate can identify rows by key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of GrupoHabilitacaoDisc. */
@Embeddable
public class GrupoHabilitacaoDiscId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String agrupamento;
	private String disciplina;

	public GrupoHabilitacaoDiscId() {
	}

	@Column(name = "AGRUPAMENTO", nullable = false, length = 50)
	public String getAgrupamento() {
		return this.agrupamento;
	}

	public void setAgrupamento(String agrupamento) {
		this.agrupamento = agrupamento;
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
		if (!(other instanceof GrupoHabilitacaoDiscId))
			return false;
		GrupoHabilitacaoDiscId castOther = (GrupoHabilitacaoDiscId) other;
		// Both parts must match. The instanceof check also accepts subclasses of this key type.
		return eq(this.agrupamento, castOther.agrupamento)
				&& eq(this.disciplina, castOther.disciplina);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Folds agrupamento and then disciplina into 17 with multiplier 37, where nulls add 0, so
		// equal keys always hash alike.
		int result = 17;
		result = 37 * result + (agrupamento == null ? 0 : agrupamento.hashCode());
		result = 37 * result + (disciplina == null ? 0 : disciplina.hashCode());
		return result;
	}
}
