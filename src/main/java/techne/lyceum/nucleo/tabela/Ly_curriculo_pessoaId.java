/*
 * Id class for Ly_curriculo_pessoa, holding pessoa and chave in plain fields that line up with the
 * entity's @Id getters. Value-based equals and hashCode let the persistence layer and hash-based
 * collections treat two ids with the same pair as the same key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_curriculo_pessoaId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/** pessoa */
	private Long pessoa;
	/** chave */
	private Short chave;
	
	public Ly_curriculo_pessoaId(Long pessoa, Short chave) {
		this.pessoa = pessoa;
		this.chave = chave;
	}
	public Ly_curriculo_pessoaId() {
	}

	/** pessoa */
	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull @Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}

	/** chave */
	@Column(name = "CHAVE", nullable = false, precision = 3, scale = 0)
	@NotNull @Digits(integer = 3, fraction = 0)
	public Short getChave() {
		return chave;
	}

	public void setChave(Short chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_curriculo_pessoaId)) {
			return false;
		}
		Ly_curriculo_pessoaId castOther = (Ly_curriculo_pessoaId) other;
		// Both parts are compared with Objects.equals, and hashCode hashes the same two parts, so
		// equal ids always share a hash code. For example, (10, 2) matches (10, 2) but not (10,
		// 3).
		return Objects.equals(pessoa, castOther.pessoa)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		return Objects.hash(pessoa, chave);
	}
}
