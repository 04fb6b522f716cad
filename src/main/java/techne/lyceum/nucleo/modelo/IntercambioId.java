/*
 * Composite key for Intercambio, embedded as three columns: ANO, PERIODO and ALUNO. Value equality
 * over all three lets JPA and hash-based collections treat two instances with the same values as
 * the same key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class IntercambioId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * ANO is declared with precision 4 and PERIODO with precision 2; short and byte hold values in
	 * those ranges.
	 */
	private short ano;
	private byte periodo;
	private String aluno;

	public IntercambioId() {
	}

	public IntercambioId(short ano, byte periodo, String aluno) {
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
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
	 * Compares values through the getters and uses instanceof, so subclasses of IntercambioId can
	 * compare equal. Two null aluno values count as equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof IntercambioId))
			return false;
		IntercambioId castOther = (IntercambioId) other;

		return (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getAluno() == castOther.getAluno())
						|| (this.getAluno() != null && castOther.getAluno() != null
								&& this.getAluno().equals(castOther.getAluno())));
	}

	@Override
	public int hashCode() {
		// Mixes all three parts in the same order as equals. Example: ano=2020, periodo=1,
		// aluno=null gives 17*37+2020=2649, then 2649*37+1=98014, then 98014*37+0=3626518.
		int result = 17;

		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
