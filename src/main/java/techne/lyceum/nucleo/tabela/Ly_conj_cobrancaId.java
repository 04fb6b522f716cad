/*
 * Composite key value for a row identified by the pair conj_cobranca and cobranca, with JPA column
 * mappings and Bean Validation limits on the getters. Two instances are equal when both parts
 * match, and the hash is built from the same two parts, so the key behaves consistently in
 * hash-based collections and persistence-context lookups.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_conj_cobrancaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String conj_cobranca;

	private Long cobranca;

	public Ly_conj_cobrancaId(String conj_cobranca, Long cobranca) {
		this.conj_cobranca = conj_cobranca;
		this.cobranca = cobranca;
	}

	public Ly_conj_cobrancaId() {
	}

	@Column(name = "CONJ_COBRANCA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConj_cobranca() {
		return conj_cobranca;
	}

	public void setConj_cobranca(String conj_cobranca) {
		this.conj_cobranca = conj_cobranca;
	}

	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getCobranca() {
		return cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * Compares field by field with Objects.equals, so two keys whose parts are both null on the
	 * same side still count as equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_conj_cobrancaId)) {
			return false;
		}
		Ly_conj_cobrancaId castOther = (Ly_conj_cobrancaId) other;
		return Objects.equals(conj_cobranca, castOther.conj_cobranca)
				&& Objects.equals(cobranca, castOther.cobranca);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, which keeps equal keys in the same hash bucket.
		return Objects.hash(conj_cobranca, cobranca);
	}
}
