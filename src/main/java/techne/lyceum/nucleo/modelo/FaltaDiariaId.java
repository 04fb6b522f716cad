/*
 * Composite key for a daily absence, made of year, period, student code, staff number and date.
 * equals and hashCode both use all five values, so keys with the same values match in hash-based
 * collections and in the persistence context, as JPA requires of composite key classes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FaltaDiariaId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The three numeric parts are primitives, so an unset key holds 0 in them rather than null;
	 * only aluno and data can be null.
	 */
	private short ano;
	private byte periodo;
	private String aluno;
	private long numFunc;
	private Date data;

	public FaltaDiariaId() {
	}

	public FaltaDiariaId(short ano, byte periodo, String aluno, long numFunc, Date data) {
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
		this.numFunc = numFunc;
		this.data = data;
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

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof FaltaDiariaId)) {
			return false;
		}
		FaltaDiariaId castOther = (FaltaDiariaId) other;

		// Numbers compare with ==; aluno and data count as equal when both are null or when equals
		// agrees, so a null on only one side makes the keys differ.
		return (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
						&& castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
				&& (this.getNumFunc() == castOther.getNumFunc())
				&& ((this.getData() == castOther.getData()) || (this.getData() != null
						&& castOther.getData() != null && this.getData().equals(castOther.getData())));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and, for each field, multiplies by 37 before adding that field's hash,
		// letting int overflow wrap; with ano 2020 the first step gives 37 × 17 + 2020 = 2649.
		int result = 17;

		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		// The cast keeps only the low 32 bits of numFunc, so numbers that differ only above those
		// bits share a hash, while equals still tells them apart.
		result = 37 * result + (int) this.getNumFunc();
		result = 37 * result + (getData() == null ? 0 : this.getData().hashCode());
		return result;
	}

}
