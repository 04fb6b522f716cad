/*
 * Holds the composite key of Ly_bolsa_pesquisa, a String aluno and a Long num_bolsa, as plain
 * fields for use as its @IdClass. Key equality and hashing are by value over exactly these two
 * fields, so keys built separately from the same pair match.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_bolsa_pesquisaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String aluno;
	private Long num_bolsa;

	public Ly_bolsa_pesquisaId(String aluno,Long num_bolsa) {
		this.aluno = aluno;
		this.num_bolsa = num_bolsa;
	}

	/**
	 * JPA requires this no-argument constructor; it leaves aluno and num_bolsa null.
	 */
	public Ly_bolsa_pesquisaId() {
	}

	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name="NUM_BOLSA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getNum_bolsa() {
		return num_bolsa;
	}

	public void setNum_bolsa(Long num_bolsa) {
		this.num_bolsa = num_bolsa;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_bolsa_pesquisaId)) {
			return false;
		}
		Ly_bolsa_pesquisaId castOther = (Ly_bolsa_pesquisaId) other;
		// Objects.equals calls Long.equals, so two separately boxed values such as 42L match by
		// value and not by reference.
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(num_bolsa, castOther.num_bolsa);
	}

	@Override
	public int hashCode() {
		return Objects.hash(aluno, num_bolsa);
	}
}
