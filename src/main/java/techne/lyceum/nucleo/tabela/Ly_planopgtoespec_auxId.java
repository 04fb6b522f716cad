/*
 * Composite key for Ly_planopgtoespec_aux, holding session id, responsible party and debit entry
 * number in plain fields. equals and hashCode compare all three, so two keys match only when every
 * part matches, with null counting as equal to null.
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
public class Ly_planopgtoespec_auxId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	public Ly_planopgtoespec_auxId(String sessao_id, String resp, Long lanc_deb) {
		this.sessao_id = sessao_id;
		this.resp = resp;
		this.lanc_deb = lanc_deb;
	}
	/**
	 * JPA instantiates key classes reflectively, which needs this no-argument constructor. It
	 * leaves all three parts null.
	 */
	public Ly_planopgtoespec_auxId () { }
	private String sessao_id;
	private String resp;
	private Long lanc_deb;
	@Column(name="SESSAO_ID", length=40, nullable=false)
	@NotNull
	@Size(max=40, message= "deve ter no máximo {max} caracteres")
	public String getSessao_id() {
		return sessao_id;
	}
	public void setSessao_id(String sessao_id) {
		this.sessao_id = sessao_id;
	}

	@Column(name="RESP", length=20, nullable=false)
	@NotNull
	@Size(max=20, message= "deve ter no máximo {max} caracteres")
	public String getResp() {
		return resp;
	}
	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name="LANC_DEB", precision=10, scale=0, nullable=false)
	@NotNull
	@Digits(integer=10, fraction=0)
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
		if (!(other instanceof Ly_planopgtoespec_auxId)) {
			return false;
		}
		Ly_planopgtoespec_auxId castOther = (Ly_planopgtoespec_auxId) other;
		// Objects.equals treats two nulls as equal, so two empty keys are equal to each other.
		return Objects.equals(sessao_id, castOther.sessao_id)
				&& Objects.equals(resp, castOther.resp)
				&& Objects.equals(lanc_deb, castOther.lanc_deb);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, which keeps equal keys in the same
		// hash bucket.
		return Objects.hash(sessao_id, resp, lanc_deb);
	}
}
