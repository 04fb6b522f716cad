/*
 * Composite key for a student row that carries an integer count and a BigDecimal delay total.
 * Equality and hashing cover all three properties. quant is a primitive and defaults to 0, while
 * totAtraso stays null unless the three-argument constructor or its setter supplies it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Identificação (Embeddable Object) do modelo EntOrdemAlunos (mapeamento
 * auxiliar)
 */
@Embeddable
public class EntOrdemAlunosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private int quant;
	private BigDecimal totAtraso;

	public EntOrdemAlunosId() {}
	/**
	 * Leaves totAtraso null, so this key equals only keys with a null total.
	 */
	public EntOrdemAlunosId(String aluno, int quant) {
		this.aluno = aluno;
		this.quant = quant;
	}
	public EntOrdemAlunosId(final String aluno, final int quant, final BigDecimal totAtraso) {
		this.aluno = aluno;
		this.quant = quant;
		this.totAtraso = totAtraso;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(final String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "QUANT", nullable = false)
	public int getQuant() {
		return this.quant;
	}

	public void setQuant(final int quant) {
		this.quant = quant;
	}

	/**
	 * Precision 38 and scale 0 describe a whole number of up to 38 digits.
	 */
	@Column(name = "TOT_ATRASO", precision = 38, scale = 0)
	public BigDecimal getTotAtraso() {
		return this.totAtraso;
	}

	public void setTotAtraso(final BigDecimal totAtraso) {
		this.totAtraso = totAtraso;
	}

	@Override
	public boolean equals(final Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EntOrdemAlunosId))
			return false;
		final EntOrdemAlunosId castOther = (EntOrdemAlunosId) other;

		// BigDecimal.equals also compares scale, so 5 and 5.0 do not match here even though
		// compareTo treats them as equal.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
				&& (this.getQuant() == castOther.getQuant())
				&& ((this.getTotAtraso() == castOther.getTotAtraso()) || (this.getTotAtraso() != null && castOther
						.getTotAtraso() != null && this.getTotAtraso().equals(castOther.getTotAtraso())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// With null aluno, quant 2 and null totAtraso the fold gives 629, then 23275, then 861175.
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getQuant();
		result = 37 * result + (getTotAtraso() == null ? 0 : this.getTotAtraso().hashCode());
		return result;
	}

}
