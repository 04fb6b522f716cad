/*
 * Entity for ly_parametros_opcoes rows whose values live in the inherited Entidade store under
 * lowercase keys, not in fields. The pair CHAVE_OPCOES and NOME forms the key, and getPK copies
 * those two values into a Ly_parametros_opcoesId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_parametros_opcoesId.class)
@Table(name="ly_parametros_opcoes")
public class Ly_parametros_opcoes extends Entidade implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
	@Column(name="CHAVE_OPCOES", nullable=false, precision=6, scale=0)
	@NotNull
	@Digits(integer=6, fraction=0)
	public Integer getChave_opcoes() {
		return super.getInteger("chave_opcoes");
	}
	
	public void setChave_opcoes(Integer chave_opcoes) {
		super.put("chave_opcoes", chave_opcoes);
	}
	@Id
	@Column(name="NOME", nullable=false, length=255)
	@NotNull
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getNome() {
		return super.getString("nome");
	}
	
	public void setNome(String nome) {
		super.put("nome", nome);
	}
	@Column(name="VALOR", length=255)
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getValor() {
		return super.getString("valor");
	}
	
	public void setValor(String valor) {
		super.put("valor", valor);
	}
    @Transient
    public Serializable getPK() {
        Ly_parametros_opcoesId pk = new Ly_parametros_opcoesId();
        pk.setChave_opcoes(this.getChave_opcoes());
pk.setNome(this.getNome());
        return pk;
    }
}
