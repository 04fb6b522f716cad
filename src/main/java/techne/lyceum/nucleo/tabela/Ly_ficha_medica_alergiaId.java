/*
 * Holds the three-part key (alergia, pessoa, ficha) as an embeddable value object. Equality and
 * hashing cover all three parts, so two instances built from the same numbers can stand in for
 * each other as map keys or persistence identities.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable

public class Ly_ficha_medica_alergiaId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each part maps to a NOT NULL numeric column of up to ten digits, and the no-argument
	 * constructor leaves all three null until the setters run.
	 */
	private Long alergia;
	private Long pessoa;
	private Long ficha;

// ******************************
// *        Construtores        *
// ******************************

	public Ly_ficha_medica_alergiaId(Long alergia, Long pessoa, Long ficha) {
		this.alergia = alergia;
		this.pessoa = pessoa;
		this.ficha = ficha;
	}

	public Ly_ficha_medica_alergiaId() {
	}

// ******************************
// *     Encapsulamento         *
// ******************************

	@Column(name = "ALERGIA", nullable = false, precision = 10)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getAlergia() {
		return alergia;
	}

	public void setAlergia(Long alergia) {
		this.alergia = alergia;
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
		// Objects.equals treats two nulls as equal, so two freshly built empty keys compare equal,
		// and an instance of a subclass also passes the instanceof check.
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_ficha_medica_alergiaId)) {
			return false;
		}
		Ly_ficha_medica_alergiaId castOther = (Ly_ficha_medica_alergiaId) other;
		return Objects.equals(alergia, castOther.alergia)
				&& Objects.equals(pessoa, castOther.pessoa)
				&& Objects.equals(ficha, castOther.ficha);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields equals compares, so equal keys always hash alike; for example,
		// (1, 2, 3) built twice gives one hash.
		return Objects.hash(alergia, pessoa, ficha);
	}
}
