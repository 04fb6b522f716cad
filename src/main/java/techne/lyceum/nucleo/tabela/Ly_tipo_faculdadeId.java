/*
 * Holds the two-part key of LY_TIPO_FACULDADE, CHAVE and FACULDADE, as a value object that is
 * named by @IdClass and built by Ly_tipo_faculdade.getPK. Unlike the entity, it keeps its values
 * in its own fields. Equality and hashing use exactly those two fields, so ids built separately
 * from the same values match.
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
public class Ly_tipo_faculdadeId implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos
	private Long chave;
	private String faculdade;

	// Construtor

	public Ly_tipo_faculdadeId(Long chave, String faculdade) {
		this.chave = chave;
		this.faculdade = faculdade;
	}
	/**
	 * Persistence providers need a public no-argument constructor to instantiate a key class.
	 */
	public Ly_tipo_faculdadeId() {
	}

	//get/set

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return chave;
	}
	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return faculdade;
	}
	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_tipo_faculdadeId)) {
			return false;
		}
		Ly_tipo_faculdadeId castOther = (Ly_tipo_faculdadeId) other;
		// Objects.equals treats two nulls as equal, so ids that lack CHAVE but share FACULDADE
		// compare equal.
		return Objects.equals(chave, castOther.chave)
				&& Objects.equals(faculdade, castOther.faculdade);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal ids always produce equal hash
		// codes.
		return Objects.hash(chave, faculdade);
	}
}
