/*
 * Composite key of a numeric CHAVE and a text NOME, held as plain fields with column mappings and
 * validation rules on the getters; equals and hashCode both use the two parts, so keys built from
 * the same values match in hash-based collections and lookups.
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
public class Ly_param_configuracaoId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Long chave;
	private String nome;
	
	public Ly_param_configuracaoId(Long chave, String nome) {
		this.chave = chave;
		this.nome = nome;
	}
	
	public Ly_param_configuracaoId() {
	}
	
	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return this.chave;
	}
	
	public void setChave(Long chave) {
		this.chave = chave;
	}	
	
	@Column(name="NOME", nullable=false, length=255)
	@NotNull
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getNome() {
		return this.nome;
	}
	
	public void setNome(String nome) {
		this.nome = nome;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_param_configuracaoId)) {
			return false;
		}
		Ly_param_configuracaoId castOther = (Ly_param_configuracaoId) other;
		// Objects.equals treats two null parts as equal, so two keys with nothing set compare
		// equal and share a hash.
		return Objects.equals(chave, castOther.chave)
				&& Objects.equals(nome, castOther.nome);
	}

	@Override
	public int hashCode() {
		return Objects.hash(chave, nome);
	}
}
