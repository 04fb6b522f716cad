/*
 * Embeddable composite key of three strings used by UnidadeFisicaEdificacao. equals and hashCode
 * both use all three fields by value, with null treated as a comparable value, so two keys built
 * from the same strings match in hash-based collections. Changing a field after a key has been
 * stored in a hash set or map changes its hash, and lookups by the new value will miss it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class UnidadeFisicaEdificacaoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String unidadeFis;
	private String edificacao;
	private String pavimento;

	public UnidadeFisicaEdificacaoId() {
	}

	public UnidadeFisicaEdificacaoId(String unidadeFis, String edificacao,
			String pavimento) {
		this.unidadeFis = unidadeFis;
		this.edificacao = edificacao;
		this.pavimento = pavimento;
	}

	@Column(name = "UNIDADE_FIS", nullable = false, length = 20)
	public String getUnidadeFis() {
		return this.unidadeFis;
	}

	public void setUnidadeFis(String unidadeFis) {
		this.unidadeFis = unidadeFis;
	}

	@Column(name = "EDIFICACAO", nullable = false, length = 20)
	public String getEdificacao() {
		return this.edificacao;
	}

	public void setEdificacao(String edificacao) {
		this.edificacao = edificacao;
	}

	@Column(name = "PAVIMENTO", nullable = false, length = 20)
	public String getPavimento() {
		return this.pavimento;
	}

	public void setPavimento(String pavimento) {
		this.pavimento = pavimento;
	}

	/**
	 * A field matches when both references are identical (which covers both null) or both are
	 * non-null and String.equals agrees; a null on one side only fails. The instanceof test lets
	 * subclass instances compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof UnidadeFisicaEdificacaoId))
			return false;
		UnidadeFisicaEdificacaoId castOther = (UnidadeFisicaEdificacaoId) other;

		return ((this.getUnidadeFis() == castOther.getUnidadeFis()) || (this
				.getUnidadeFis() != null
				&& castOther.getUnidadeFis() != null && this.getUnidadeFis()
				.equals(castOther.getUnidadeFis())))
				&& ((this.getEdificacao() == castOther.getEdificacao()) || (this
						.getEdificacao() != null
						&& castOther.getEdificacao() != null && this
						.getEdificacao().equals(castOther.getEdificacao())))
				&& ((this.getPavimento() == castOther.getPavimento()) || (this
						.getPavimento() != null
						&& castOther.getPavimento() != null && this
						.getPavimento().equals(castOther.getPavimento())));
	}

	/**
	 * Starts at 17 and, for each field in order, multiplies by 37 and adds the field's hash, with
	 * null counted as 0. With all three null: 17*37=629, 629*37=23273, 23273*37=861101. Int
	 * overflow wraps silently.
	 */
	public int hashCode() {
		int result = 17;

		result = 37
				* result
				+ (getUnidadeFis() == null ? 0 : this.getUnidadeFis()
						.hashCode());
		result = 37
				* result
				+ (getEdificacao() == null ? 0 : this.getEdificacao()
						.hashCode());
		result = 37
				* result
				+ (getPavimento() == null ? 0 : this.getPavimento().hashCode());
		return result;
	}

}
