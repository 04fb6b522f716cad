/*
 * Composite key for Ly_conj_resp_finan, mirroring its two @Id properties by name and type as
 * @IdClass requires. Both parts are required strings of at most 20 characters. Equality and
 * hashing use exactly these two fields.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_conj_resp_finanId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String conj_resp_finan;

	private String resp;

	public Ly_conj_resp_finanId(String conj_resp_finan, String resp) {
		this.conj_resp_finan = conj_resp_finan;
		this.resp = resp;
	}

	public Ly_conj_resp_finanId() {
	}

	@Column(name = "CONJ_RESP_FINAN", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConj_resp_finan() {
		return conj_resp_finan;
	}

	public void setConj_resp_finan(String conj_resp_finan) {
		this.conj_resp_finan = conj_resp_finan;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp() {
		return resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	/**
	 * Two keys match only when both conj_resp_finan and resp are equal; a null on one side matches
	 * only a null on the other.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_conj_resp_finanId)) {
			return false;
		}
		Ly_conj_resp_finanId castOther = (Ly_conj_resp_finanId) other;
		return Objects.equals(conj_resp_finan, castOther.conj_resp_finan)
				&& Objects.equals(resp, castOther.resp);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal keys always produce equal hash
		// codes.
		return Objects.hash(conj_resp_finan, resp);
	}
}
