/*
 * Embeddable composite key of six columns: ALUNO, BANCO, AGENCIA, CONTA_BANCO, TITULAR and the
 * optional OBS. Callers build it with either constructor, and the five-argument one leaves obs
 * null; JPA uses the no-arg one and the annotated getters. equals and hashCode cover all six
 * fields, obs included. So two keys that differ only in obs, or where one has obs null and the
 * other has it set, are distinct.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContaDepBeneficioAuxId implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String aluno;
	private short banco;
	private String agencia;
	private String contaBanco;
	private String titular;
	private String obs;

	public ContaDepBeneficioAuxId() {
	}

	/**
	 * Leaves obs null, matching the one column declared without nullable=false.
	 */
	public ContaDepBeneficioAuxId(String aluno, short banco, String agencia,
			String contaBanco, String titular) {
		this.aluno = aluno;
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.titular = titular;
	}

	public ContaDepBeneficioAuxId(String aluno, short banco, String agencia,
			String contaBanco, String titular, String obs) {
		this.aluno = aluno;
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.titular = titular;
		this.obs = obs;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	public short getBanco() {
		return this.banco;
	}

	public void setBanco(short banco) {
		this.banco = banco;
	}

	@Column(name = "AGENCIA", nullable = false, length = 15)
	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	public String getContaBanco() {
		return this.contaBanco;
	}

	public void setContaBanco(String contaBanco) {
		this.contaBanco = contaBanco;
	}

	@Column(name = "TITULAR", nullable = false, length = 100)
	public String getTitular() {
		return this.titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	/**
	 * Unlike the other five columns, this one allows null and holds up to 2000 characters, yet it
	 * still feeds equals and hashCode.
	 */
	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	/**
	 * Compares aluno, banco, agencia, contaBanco, titular and obs in that order and stops at the
	 * first mismatch. A string field matches when both sides are null, or both are non-null and
	 * equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ContaDepBeneficioAuxId))
			return false;
		ContaDepBeneficioAuxId castOther = (ContaDepBeneficioAuxId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getBanco() == castOther.getBanco())
				&& ((this.getAgencia() == castOther.getAgencia()) || (this
						.getAgencia() != null && castOther.getAgencia() != null && this
						.getAgencia().equals(castOther.getAgencia())))
				&& ((this.getContaBanco() == castOther.getContaBanco()) || (this
						.getContaBanco() != null
						&& castOther.getContaBanco() != null && this
						.getContaBanco().equals(castOther.getContaBanco())))
				&& ((this.getTitular() == castOther.getTitular()) || (this
						.getTitular() != null && castOther.getTitular() != null && this
						.getTitular().equals(castOther.getTitular())))
				&& ((this.getObs() == castOther.getObs()) || (this.getObs() != null
						&& castOther.getObs() != null && this.getObs().equals(
						castOther.getObs())));
	}

	public int hashCode() {
		// Combines fields in the equals order as result = 37*result + part, with null strings
		// giving 0. With every string null and banco 2, the steps run 629, 23275, 861175,
		// 31863475, 1178948575. The last step, times 37, overflows int and wraps to 671424315.
		int result = 17;

		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getBanco();
		result = 37 * result
				+ (getAgencia() == null ? 0 : this.getAgencia().hashCode());
		result = 37 * result
				+ (getContaBanco() == null ? 0 : this.getContaBanco()
						.hashCode());
		result = 37 * result
				+ (getTitular() == null ? 0 : this.getTitular().hashCode());
		result = 37 * result + (getObs() == null ? 0 : this.getObs().hashCode());
		return result;
	}

}
