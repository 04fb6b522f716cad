/*
 * Holds the five-part composite key of PlanopgtoperiodoAux, mapped onto the non-null columns
 * SESSAO_ID, RESP, ANO, PERIODO and ALUNO. Equality and hashing cover all five parts so the key
 * works as a persistence identity and in hashed collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * PlanopgtoperiodoAuxId entity.
 * 
 */
@Embeddable
public class PlanopgtoperiodoAuxId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private String resp;
	/**
	 * Primitive types mean an unset key has ano 0 and periodo 0, never null; precision 2 for
	 * PERIODO stays inside byte's upper limit of 127.
	 */
	private short ano;
	private byte periodo;
	private String aluno;

	// Constructors

	/** default constructor */
	public PlanopgtoperiodoAuxId() {
	}

	/** full constructor */
	public PlanopgtoperiodoAuxId(String sessaoId, String resp, short ano,
					byte periodo, String aluno) {
		this.sessaoId = sessaoId;
		this.resp = resp;
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
	}

	// Property accessors
	@Column(name = "SESSAO_ID", nullable = false, length = 40)
	public String getSessaoId() {
		return this.sessaoId;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	public String getResp() {
		return this.resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * The three strings are equal when both are null or equal by value; ano and periodo compare by
	 * numeric value; instanceof also admits subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PlanopgtoperiodoAuxId))
			return false;
		PlanopgtoperiodoAuxId castOther = (PlanopgtoperiodoAuxId) other;

		return ((this.getSessaoId() == castOther.getSessaoId()) || (this
						.getSessaoId() != null
						&& castOther.getSessaoId() != null && this
						.getSessaoId().equals(castOther.getSessaoId())))
						&& ((this.getResp() == castOther.getResp()) || (this
										.getResp() != null
										&& castOther.getResp() != null && this
										.getResp().equals(castOther.getResp())))
						&& (this.getAno() == castOther.getAno())
						&& (this.getPeriodo() == castOther.getPeriodo())
						&& ((this.getAluno() == castOther.getAluno()) || (this
										.getAluno() != null
										&& castOther.getAluno() != null && this
										.getAluno().equals(castOther.getAluno())));
	}

	/**
	 * Each part is folded in as 37 * result + part from a start of 17, nulls counting as 0; with
	 * all strings null, ano 1 and periodo 2 the steps give 629, 23273, 861102, 31860776 and then
	 * 1178848712.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
						+ (getSessaoId() == null ? 0 : this.getSessaoId()
										.hashCode());
		result = 37 * result
						+ (getResp() == null ? 0 : this.getResp().hashCode());
		// The short and byte widen to int before the addition, so a negative periodo lowers the
		// hash instead of wrapping to a positive byte value.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result
						+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
