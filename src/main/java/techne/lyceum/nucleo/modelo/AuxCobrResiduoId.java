/*
 * Embeddable composite key for AuxCobrResiduo, made of a session identifier, two numeric
 * references and two string identifiers. Every field is an object type, so each may be null, and
 * equals and hashCode both treat null as a comparable value. That keeps the two consistent, so
 * keys with missing parts still work in hash-based collections and the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxCobrResiduoId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String sessaoId;
	/**
	 * The boxed Long types for cobranca and lancDeb let these key parts hold null, matching their
	 * nullable columns.
	 */
	private Long cobranca;
	private Long lancDeb;
	private String aluno;
	private String resp;

	public AuxCobrResiduoId() {
	}

	public AuxCobrResiduoId(String sessaoId, Long cobranca, Long lancDeb, String aluno, String resp) {
		this.sessaoId = sessaoId;
		this.cobranca = cobranca;
		this.lancDeb = lancDeb;
		this.aluno = aluno;
		this.resp = resp;
	}

	@Column(name = "SESSAO_ID", length = 40)
	public String getSessaoId() {
		return this.sessaoId;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "COBRANCA", precision = 10, scale = 0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	@Column(name = "LANC_DEB", precision = 10, scale = 0)
	public Long getLancDeb() {
		return this.lancDeb;
	}

	public void setLancDeb(Long lancDeb) {
		this.lancDeb = lancDeb;
	}

	@Column(name = "ALUNO", length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "RESP", length = 20)
	public String getResp() {
		return this.resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	/**
	 * Each of the five properties must match, where two nulls count as equal and null against a
	 * value does not. Long values are compared with equals after the == shortcut, so equal numbers
	 * held in different boxes still match.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AuxCobrResiduoId))
			return false;
		AuxCobrResiduoId castOther = (AuxCobrResiduoId) other;

		return ((this.getSessaoId() == castOther.getSessaoId()) || (this.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId().equals(castOther.getSessaoId())))
				&& ((this.getCobranca() == castOther.getCobranca()) || (this.getCobranca() != null
						&& castOther.getCobranca() != null && this.getCobranca().equals(castOther.getCobranca())))
				&& ((this.getLancDeb() == castOther.getLancDeb()) || (this.getLancDeb() != null
						&& castOther.getLancDeb() != null && this.getLancDeb().equals(castOther.getLancDeb())))
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
						&& castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
				&& ((this.getResp() == castOther.getResp()) || (this.getResp() != null && castOther.getResp() != null
						&& this.getResp().equals(castOther.getResp())));
	}

	/**
	 * Null parts contribute 0. For example, when all five are null, the result runs 17, 629,
	 * 23273, 861101, 31860737, 1178847269, which stays within the int range.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		result = 37 * result + (getCobranca() == null ? 0 : this.getCobranca().hashCode());
		result = 37 * result + (getLancDeb() == null ? 0 : this.getLancDeb().hashCode());
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + (getResp() == null ? 0 : this.getResp().hashCode());
		return result;
	}

}
