/*
 * Embeddable key of five values: provao, aluno, the primitive char compareceu, and the nullable
 * avaliacao and dispensado. Column mappings sit on the getters, so JPA accesses the state through
 * them. equals and hashCode cover all five parts, so two keys that differ only in avaliacao or
 * dispensado are distinct.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MatriculaProvaoAuxId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String provao;
	private String aluno;
	/**
	 * Primitive char, so unlike dispensado it can never be null, and it defaults to the zero
	 * character when left unset.
	 */
	private char compareceu;
	private Long avaliacao;
	private Character dispensado;

	public MatriculaProvaoAuxId() {
	}

	/**
	 * Leaves avaliacao and dispensado null, so this key only equals another whose two optional
	 * parts are also null.
	 */
	public MatriculaProvaoAuxId(String provao, String aluno, char compareceu) {
		this.provao = provao;
		this.aluno = aluno;
		this.compareceu = compareceu;
	}

	public MatriculaProvaoAuxId(String provao, String aluno, char compareceu, Long avaliacao, Character dispensado) {
		this.provao = provao;
		this.aluno = aluno;
		this.compareceu = compareceu;
		this.avaliacao = avaliacao;
		this.dispensado = dispensado;
	}

	@Column(name = "PROVAO", nullable = false, length = 10)
	public String getProvao() {
		return this.provao;
	}

	public void setProvao(String provao) {
		this.provao = provao;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "COMPARECEU", nullable = false, length = 1)
	public char getCompareceu() {
		return this.compareceu;
	}

	public void setCompareceu(char compareceu) {
		this.compareceu = compareceu;
	}

	@Column(name = "AVALIACAO", precision = 10, scale = 0)
	public Long getAvaliacao() {
		return this.avaliacao;
	}

	public void setAvaliacao(Long avaliacao) {
		this.avaliacao = avaliacao;
	}

	@Column(name = "DISPENSADO", length = 1)
	public Character getDispensado() {
		return this.dispensado;
	}

	public void setDispensado(Character dispensado) {
		this.dispensado = dispensado;
	}

	/**
	 * Nullable parts match when both are null or both are equal; compareceu is compared with == as
	 * a primitive. avaliacao tries the reference test first and falls back to Long.equals, so
	 * boxed values outside the small cached range still compare by value.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MatriculaProvaoAuxId))
			return false;
		MatriculaProvaoAuxId castOther = (MatriculaProvaoAuxId) other;

		return ((this.getProvao() == castOther.getProvao()) || (this.getProvao() != null
				&& castOther.getProvao() != null && this.getProvao().equals(castOther.getProvao())))
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null
						&& this.getAluno().equals(castOther.getAluno())))
				&& (this.getCompareceu() == castOther.getCompareceu())
				&& ((this.getAvaliacao() == castOther.getAvaliacao()) || (this.getAvaliacao() != null
						&& castOther.getAvaliacao() != null && this.getAvaliacao().equals(castOther.getAvaliacao())))
				&& ((this.getDispensado() == castOther.getDispensado()) || (this.getDispensado() != null
						&& castOther.getDispensado() != null && this.getDispensado().equals(castOther.getDispensado())));
	}

	/**
	 * Same 17/37 scheme as the other keys, where compareceu adds its char code and null parts add
	 * 0. A key with null strings, compareceu '\0' and null optionals hashes to 17 × 37^5 =
	 * 1178847269.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getProvao() == null ? 0 : this.getProvao().hashCode());
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getCompareceu();
		result = 37 * result + (getAvaliacao() == null ? 0 : this.getAvaliacao().hashCode());
		result = 37 * result + (getDispensado() == null ? 0 : this.getDispensado().hashCode());
		return result;
	}

}
