/*
 * Composite primary key with five parts: resp, ano, periodo, aluno and parcela. PlanoPerParc
 * embeds it, and its first four parts also form that entity's join to PlanoPgtoPeriodo. equals and
 * hashCode use all five parts through the getters in declaration order, so keys equal by value
 * hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PlanoPerParcId implements Serializable {
	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * Together with ano, periodo and aluno, this supplies the columns PlanoPerParc joins on to
	 * reach its PlanoPgtoPeriodo.
	 */
	private String resp;
	private short ano;
	private byte periodo;
	private String aluno;
	/**
	 * The one part outside that join; it tells apart rows under the same PlanoPgtoPeriodo.
	 */
	private long parcela;

	// Constructors
	/** default constructor */
	public PlanoPerParcId() {
	}

	/** full constructor */
	public PlanoPerParcId(String resp, short ano, byte periodo, String aluno,
			long parcela) {
		this.resp = resp;
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
		this.parcela = parcela;
	}

	// Property accessors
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
		if (!(other instanceof PlanoPerParcId))
			return false;
		PlanoPerParcId castOther = (PlanoPerParcId) other;

		// resp and aluno compare null-safely: two nulls match, and a null on one side only does
		// not. The numbers compare by value. The instanceof check above lets subclass instances
		// match too.
		return ((this.getResp() == castOther.getResp()) || (this.getResp() != null
				&& castOther.getResp() != null && this.getResp().equals(
				castOther.getResp())))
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

		// Example with resp and aluno null, ano 3, periodo 1, parcela 2: 17, 629, 23276, 861213,
		// 31864881, then 1179000599.
		result = 37 * result
				+ (getResp() == null ? 0 : this.getResp().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + (int) this.getParcela();
		return result;
	}

}
