/*
 * Holds the three-part key of the doenca rows (doenca, pessoa, ficha) with value semantics. An id
 * built by the entity's getPK and one built through the constructor with the same numbers are
 * equal and hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable

public class Ly_ficha_medica_doencaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long doenca;
	private Long pessoa;
	private Long ficha;

// ******************************
// *        Construtores        *
// ******************************

	public Ly_ficha_medica_doencaId(Long doenca, Long pessoa, Long ficha) {
		this.doenca = doenca;
		this.pessoa = pessoa;
		this.ficha = ficha;
	}

	public Ly_ficha_medica_doencaId() {
	}

// ******************************
// *     Encapsulamento         *
// ******************************

	@Column(name = "DOENCA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getDoenca() {
		return doenca;
	}

	public void setDoenca(Long doenca) {
		this.doenca = doenca;
	}
	@Column(name = "PESSOA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}
	@Column(name = "FICHA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getFicha() {
		return ficha;
	}

	public void setFicha(Long ficha) {
		this.ficha = ficha;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_ficha_medica_doencaId)) {
			return false;
		}
		Ly_ficha_medica_doencaId castOther = (Ly_ficha_medica_doencaId) other;
		// Compares all three parts with Objects.equals, so nulls match nulls; (5, 7, 9) equals (5,
		// 7, 9) but not (5, 7, 8).
		return Objects.equals(doenca, castOther.doenca)
				&& Objects.equals(pessoa, castOther.pessoa)
				&& Objects.equals(ficha, castOther.ficha);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, keeping equal keys in the same hash bucket.
		return Objects.hash(doenca, pessoa, ficha);
	}
}
