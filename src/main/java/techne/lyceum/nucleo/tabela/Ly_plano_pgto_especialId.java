/*
 * Two-part key for Ly_plano_pgto_especial, built by that entity's getPK. equals and hashCode both
 * cover resp and lanc_deb, so equal pairs resolve to the same row.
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
public class Ly_plano_pgto_especialId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String resp;
	private Long lanc_deb;
	
	public Ly_plano_pgto_especialId(String resp, Long lanc_deb) {
		this.resp = resp;
		this.lanc_deb = lanc_deb;
	}

	/**
	 * JPA needs this constructor to create the key before the setters fill it.
	 */
	public Ly_plano_pgto_especialId() {}

	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getResp() {
		return resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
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

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// A null argument fails instanceof, so the method returns false without a separate null
		// check.
		if (!(other instanceof Ly_plano_pgto_especialId)) {
			return false;
		}
		Ly_plano_pgto_especialId castOther = (Ly_plano_pgto_especialId) other;
		return Objects.equals(resp, castOther.resp)
				&& Objects.equals(lanc_deb, castOther.lanc_deb);
	}

	@Override
	public int hashCode() {
		// Objects.hash treats nulls as 0: with both parts null it yields 31 * (31 * 1 + 0) + 0 =
		// 961.
		return Objects.hash(resp, lanc_deb);
	}
}
