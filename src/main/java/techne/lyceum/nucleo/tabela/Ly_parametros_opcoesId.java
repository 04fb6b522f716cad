/*
 * Key class named by Ly_parametros_opcoes's @IdClass, carrying the same two parts, CHAVE_OPCOES
 * and NOME, with matching names, types and column rules. equals and hashCode use both parts, so a
 * key built by getPK equals one built by the two-argument constructor from the same values.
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
public class Ly_parametros_opcoesId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Integer chave_opcoes;
private String nome;
	
	public Ly_parametros_opcoesId(Integer chave_opcoes, String nome) {
		this.chave_opcoes = chave_opcoes;
this.nome = nome;
	}
	
	public Ly_parametros_opcoesId() {
	}
	
	@Column(name="CHAVE_OPCOES", nullable=false, precision=6, scale=0)
	@NotNull
	@Digits(integer=6, fraction=0)
	public Integer getChave_opcoes() {
		return this.chave_opcoes;
	}
	
	public void setChave_opcoes(Integer chave_opcoes) {
		this.chave_opcoes = chave_opcoes;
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
		if (!(other instanceof Ly_parametros_opcoesId)) {
			return false;
		}
		Ly_parametros_opcoesId castOther = (Ly_parametros_opcoesId) other;
		return Objects.equals(chave_opcoes, castOther.chave_opcoes)
				&& Objects.equals(nome, castOther.nome);
	}

	@Override
	public int hashCode() {
		return Objects.hash(chave_opcoes, nome);
	}
}
