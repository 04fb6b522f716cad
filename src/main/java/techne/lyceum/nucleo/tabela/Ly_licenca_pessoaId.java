/*
 * Composite key class for Ly_licenca_pessoa, named there by @IdClass, holding PESSOA, ORDEM and
 * DTINI as plain fields. Its property names and types match the entity's @Id getters, which JPA
 * needs to map between the two, and equals and hashCode compare all three parts by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_licenca_pessoaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private java.lang.Long pessoa;
	private java.lang.Long ordem;
	private java.util.Date dtini;

	public Ly_licenca_pessoaId(java.lang.Long pessoa, java.lang.Long ordem, java.util.Date dtini) {
		super();
		this.pessoa = pessoa;
		this.ordem = ordem;
		this.dtini = dtini;
	}

	public Ly_licenca_pessoaId() {
		super();
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public java.lang.Long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(java.lang.Long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "ORDEM", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public java.lang.Long getOrdem() {
		return this.ordem;
	}

	public void setOrdem(java.lang.Long ordem) {
		this.ordem = ordem;
	}

	@Column(name = "DTINI", nullable = false, length = 23)
	@NotNull
	public java.util.Date getDtini() {
		return this.dtini;
	}

	public void setDtini(java.util.Date dtini) {
		this.dtini = dtini;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_licenca_pessoaId)) {
			return false;
		}
		Ly_licenca_pessoaId castOther = (Ly_licenca_pessoaId) other;
		// All three parts must be equal; keys that differ only in ordem, e.g. 1 versus 2 for the
		// same pessoa and date, are distinct.
		return Objects.equals(pessoa, castOther.pessoa)
				&& Objects.equals(ordem, castOther.ordem)
				&& Objects.equals(dtini, castOther.dtini);
	}

	@Override
	public int hashCode() {
		// Combines the same three fields that equals compares, so equal keys produce equal hash
		// codes; a null part contributes 0.
		return Objects.hash(pessoa, ordem, dtini);
	}
}
