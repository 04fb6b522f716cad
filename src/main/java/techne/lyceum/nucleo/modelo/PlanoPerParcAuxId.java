/*
 * Composite primary key with six parts: sessaoId, resp, ano, periodo, aluno and parcela.
 * PlanoPerParcAux embeds it. It carries the parts of PlanoPerParcId plus sessaoId. equals and
 * hashCode both read all six parts through the getters in declaration order, so keys built from
 * the same values compare equal and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PlanoPerParcAuxId implements Serializable {

	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * SESSAO_ID takes up to 40 characters, twice the width of RESP and ALUNO.
	 */
	private String sessaoId;
	private String resp;
	private short ano;
	/**
	 * The PERIODO column holds at most two digits; in hashCode the byte widens to int with its
	 * sign.
	 */
	private byte periodo;
	private String aluno;
	private long parcela;

	// Constructors
	/** default constructor */
	public PlanoPerParcAuxId() {
	}

	/** full constructor */
	public PlanoPerParcAuxId(String sessaoId, String resp, short ano,
			byte periodo, String aluno, long parcela) {
		this.sessaoId = sessaoId;
		this.resp = resp;
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
		this.parcela = parcela;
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

	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	public long getParcela() {
		return this.parcela;
	}

	public void setParcela(long parcela) {
		this.parcela = parcela;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PlanoPerParcAuxId))
			return false;
		PlanoPerParcAuxId castOther = (PlanoPerParcAuxId) other;

		// Parts are checked left to right, stopping at the first mismatch. String parts match when
		// both are null, or when both are non-null and equal.
		return ((this.getSessaoId() == castOther.getSessaoId()) || (this
				.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId()
				.equals(castOther.getSessaoId())))
				&& ((this.getResp() == castOther.getResp()) || (this.getResp() != null
						&& castOther.getResp() != null && this.getResp()
						.equals(castOther.getResp())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getAluno() == castOther.getAluno()) || (this
						.getAluno() != null
						&& castOther.getAluno() != null && this.getAluno()
						.equals(castOther.getAluno())))
				&& (this.getParcela() == castOther.getParcela());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// Example with all strings null, ano 3, periodo 1, parcela 2: 17, 629, 23273, 861104,
		// 31860849, 1178851413. The last step overflows int and wraps to 667829323.
		result = 37
				* result
				+ (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		result = 37 * result
				+ (getResp() == null ? 0 : this.getResp().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		// The cast keeps only the low 32 bits of parcela.
		result = 37 * result + (int) this.getParcela();
		return result;
	}

}
