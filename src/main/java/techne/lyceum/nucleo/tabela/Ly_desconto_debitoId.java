/*
 * Holds the three key values of Ly_desconto_debito so JPA can treat them as one identity. The
 * no-arg constructor and the setters let the entity's getPK and the persistence provider fill it.
 * equals and hashCode compare the three fields by value, so two ids built separately from the same
 * row are interchangeable as map or cache keys.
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
public class Ly_desconto_debitoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long lanc_deb;
	private String resp;
	private String motivo_desconto;

	/**
	 * Fills all three key parts in one step. It performs no null or length checks; those come only
	 * from the validation annotations on the getters.
	 */
	public Ly_desconto_debitoId(Long lanc_deb, String resp,
			String motivo_desconto) {
		super();
		this.lanc_deb = lanc_deb;
		this.resp = resp;
		this.motivo_desconto = motivo_desconto;
	}

	/**
	 * This no-arg form is the one Ly_desconto_debito.getPK uses before calling the setters.
	 */
	public Ly_desconto_debitoId() {
		super();
	}

	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getLanc_deb() {
		return lanc_deb;
	}

	public void setLanc_deb(Long lanc_deb) {
		this.lanc_deb = lanc_deb;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getResp() {
		return resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name = "MOTIVO_DESCONTO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getMotivo_desconto() {
		return motivo_desconto;
	}

	public void setMotivo_desconto(String motivo_desconto) {
		this.motivo_desconto = motivo_desconto;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false here without a separate
		// check.
		if (!(other instanceof Ly_desconto_debitoId)) {
			return false;
		}
		Ly_desconto_debitoId castOther = (Ly_desconto_debitoId) other;
		// Objects.equals counts two nulls as equal, so two ids with the same missing parts still
		// compare equal.
		return Objects.equals(lanc_deb, castOther.lanc_deb)
				&& Objects.equals(resp, castOther.resp)
				&& Objects.equals(motivo_desconto, castOther.motivo_desconto);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal ids always share a hash
		// code.
		return Objects.hash(lanc_deb, resp, motivo_desconto);
	}
}
