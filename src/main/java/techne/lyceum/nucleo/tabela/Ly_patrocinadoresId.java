package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Composite key of chave and aluno. Mapping annotations sit on the getters, so JPA uses property
 * access. JPA instantiates the class through the no-arg constructor.
 */
@Embeddable
public class Ly_patrocinadoresId implements Serializable {

	private static final long serialVersionUID = 1L;

	private java.lang.Long chave;

	private java.lang.String aluno;

	/**
	 * Construtor
	 *
	 * @param chave
	 * @param aluno
	 */
	public Ly_patrocinadoresId(Long chave, String aluno) {
		this.chave = chave;
		this.aluno = aluno;
	}

	/**
	 * Construtor
	 */
	public Ly_patrocinadoresId() {
	}

	/**
	 * chave.
	 *
	 * @return o valor da chave
	 */
	@Column(name = "CHAVE", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public java.lang.Long getChave() {
		// Fifteen digits, at most 999999999999999, fit easily in a Long.
		return chave;
	}

	/**
	 * chave.
	 *
	 * @param chave
	 *            o valor a ser setado
	 */
	public void setChave(java.lang.Long chave) {
		this.chave = chave;
	}

	/**
	 * aluno.
	 *
	 * @return o valor da aluno
	 */
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getAluno() {
		return aluno;
	}

	/**
	 * aluno.
	 *
	 * @param aluno
	 *            o valor a ser setado
	 */
	public void setAluno(java.lang.String aluno) {
		this.aluno = aluno;
	}

}
