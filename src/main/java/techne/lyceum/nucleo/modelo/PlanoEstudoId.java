/*
 * Composite primary key with three parts: ano, periodo and aluno. equals and hashCode read all
 * three through the getters, so keys holding the same values compare equal and hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class PlanoEstudoId implements Serializable {
	// Fields
	private static final long serialVersionUID = 1L;
	/**
	 * Mapped to ANO with precision 4; a short holds every four-digit value.
	 */
	private short ano;
	/**
	 * Mapped to PERIODO with precision 2, so the column takes at most two digits, while a byte
	 * reaches 127.
	 */
	private byte periodo;
	private String aluno;

	// Constructors
	/** default constructor */
	public PlanoEstudoId() {
	}

	/** full constructor */
	public PlanoEstudoId(short ano, byte periodo, String aluno) {
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
	}

	// Property accessors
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
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof PlanoEstudoId))
			return false;
		PlanoEstudoId castOther = (PlanoEstudoId) other;

		// The numbers compare by value. aluno compares null-safely: two nulls match, and a null on
		// one side only does not.
		return (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getAluno() == castOther.getAluno()) || (this
						.getAluno() != null
						&& castOther.getAluno() != null && this.getAluno()
						.equals(castOther.getAluno())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		// ano and periodo widen to int with their sign, so no cast is needed. Example with ano 3,
		// periodo 1, aluno null: 17, 632, 23385, then 865245.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
