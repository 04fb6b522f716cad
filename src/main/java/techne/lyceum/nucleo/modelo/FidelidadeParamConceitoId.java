package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave primaria de FidelidadeParamConceito.
 */
@Embeddable()
public class FidelidadeParamConceitoId implements Serializable {

	/**Serial id.*/
	private static final long serialVersionUID = 1L;

	/** Id Fidelidade. */
	private long fidelidade;

	/** Grupo. */
	private String grupo;

	/** Conceito. */
	private String conceito;

	/** Construtor padrao. */
	public FidelidadeParamConceitoId() {
	}

	/** Construtor de FidelidadeParamConceitoId.
	 * @param fidelidade Id Fidelidade.
	 * @param grupo Grupo.
	 * @param conceito Conceito.
	 */
	public FidelidadeParamConceitoId(long fidelidade, String grupo,
			String conceito) {
		// grupo and conceito may be null in memory, but their columns are not null. Both must be
		// set before the key is persisted.
		this.fidelidade = fidelidade;
		this.grupo = grupo;
		this.conceito = conceito;
	}

	/** Retorna Id Fidelidade.
	 * @return fidelidade Id Fidelidade.
	 */
	@Column(name = "FIDELIDADE", nullable = false, precision = 10, scale = 0)
	public long getFidelidade() {
		return this.fidelidade;
	}

	/** Modifica Id Fidelidade.
	 * @param fidelidade Id Fidelidade.
	 */
	public void setFidelidade(long fidelidade) {
		this.fidelidade = fidelidade;
	}

	/** Retorna Grupo.
	 * @return grupo Grupo.
	 */
	@Column(name = "GRUPO", nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	/** Modifica Grupo.
	 * @param grupo Grupo.
	 */
	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	/** Retorna Conceito.
	 * @return conceito Conceito.
	 */
	@Column(name = "CONCEITO", nullable = false, length = 15)
	public String getConceito() {
		return this.conceito;
	}

	/** Modifica Conceito.
	 * @param conceito Conceito.
	 */
	public void setConceito(String conceito) {
		this.conceito = conceito;
	}

	/** Testa igualdades de FidelidadeParamConceitoId.
	 * @param other Objeto a ser comparado.
	 * @return Resultado booleano da comparacao.
	 */
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}

		if ((other == null)) {
			return false;
		}

		if (!(other instanceof FidelidadeParamConceitoId)) {
			return false;
		}

		FidelidadeParamConceitoId castOther = (FidelidadeParamConceitoId) other;
		if (!(this.getFidelidade() == castOther.getFidelidade())) {
			return false;
		}

		// This comparison is null-safe: two null grupos are equal, and otherwise String.equals
		// decides. conceito below follows the same rule.
		if (!(this.getGrupo() == castOther.getGrupo() || (this.getGrupo() != null
				&& castOther.getGrupo() != null && this.getGrupo().equals(
				castOther.getGrupo())))) {
			return false;
		}

		if (!(this.getConceito() == castOther.getConceito() || (this
				.getConceito() != null
				&& castOther.getConceito() != null && this.getConceito().equals(
				castOther.getConceito())))) {
			return false;
		}
		return true;
	}

	/** Implementa HashCode.
	 * @return int Hash do Id Fidelidade, grupo e conceito.
	 */
	public int hashCode() {
		int result = 17;
		// The long is cut to its low 32 bits. NUMBER(10,0) allows values beyond int range, so such
		// ids may share a hash but still differ in equals. Example with fidelidade 1 and both
		// strings null: ((17*37+1)*37+0)*37+0 = 862470.
		result = 37 * result + (int) this.getFidelidade();
		// A null string hashes as 0, matching equals, where two nulls are equal.
		result = 37 * result
				+ (getGrupo() == null ? 0 : this.getGrupo().hashCode());
		result = 37 * result
				+ (getConceito() == null ? 0 : this.getConceito().hashCode());
		return result;
	}

}
