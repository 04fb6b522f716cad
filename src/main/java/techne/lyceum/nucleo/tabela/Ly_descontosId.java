/*
 * Holds grupo_desconto and desconto as the composite identity of Ly_descontos. It is filled by the
 * two-argument constructor or by the setters that getPK uses. equals and hashCode compare both
 * fields by value, so separately built ids for the same row match.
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
public class Ly_descontosId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String grupo_desconto;
	private Integer desconto;

	/**
	 * Sets both key parts directly. No checks run here; limits apply only when bean validation
	 * runs on the getters.
	 */
	public Ly_descontosId(String grupo_desconto, Integer desconto) {
		super();
		this.grupo_desconto = grupo_desconto;
		this.desconto = desconto;
	}

	/**
	 * This no-arg form is the one Ly_descontos.getPK starts from before setting each part.
	 */
	public Ly_descontosId() {
		super();
	}

	@Column(name = "GRUPO_DESCONTO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getGrupo_desconto() {
		return grupo_desconto;
	}

	public void setGrupo_desconto(String grupo_desconto) {
		this.grupo_desconto = grupo_desconto;
	}

	@Column(name = "DESCONTO", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getDesconto() {
		return desconto;
	}

	public void setDesconto(Integer desconto) {
		this.desconto = desconto;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_descontosId)) {
			return false;
		}
		Ly_descontosId castOther = (Ly_descontosId) other;
		// Integer values are compared with Objects.equals, not ==, so two distinct Integer objects
		// holding 1000 still compare equal.
		return Objects.equals(grupo_desconto, castOther.grupo_desconto)
				&& Objects.equals(desconto, castOther.desconto);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal ids share a hash code.
		return Objects.hash(grupo_desconto, desconto);
	}
}
