/*
 * Composite key value made of year, period and student code, for an entity that embeds these three
 * columns. Equals and hashCode work by value, so the persistence context and hash-based
 * collections treat two instances with the same three values as one key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MatriculaDocaluId implements Serializable {

	private static final long serialVersionUID = 1L;
	private short ano;
	private byte periodo;
	private String aluno;

	public MatriculaDocaluId() {
	}

	public MatriculaDocaluId(short ano, byte periodo, String aluno) {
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

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof MatriculaDocaluId)) {
			return false;
		}
		MatriculaDocaluId castOther = (MatriculaDocaluId) other;

		// Two null aluno values count as equal, while a null on only one side makes the keys
		// differ.
		return (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())));
	}

	@Override
	public int hashCode() {
		// Example: ano 2010, periodo 1 and aluno null give ((17*37+2010)*37+1)*37 = 3612828. The
		// hash uses the same three fields as equals, so equal keys always hash alike.
		int result = 17;

		result = 37 * result + (int) this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
