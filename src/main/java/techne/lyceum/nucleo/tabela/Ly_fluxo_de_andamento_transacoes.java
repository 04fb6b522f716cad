/*
 * Maps LY_FLUXO_DE_ANDAMENTO_TRANSACOES rows, keyed by three columns: SERVICO, PASSO and ORDEM. As
 * @IdClass requires, their getters must match Ly_fluxo_de_andamento_transacoesId by name and type.
 * Values live in the inherited Entidade store under the lowercase key each getter and setter
 * share, and getPK copies the three key values into a new key object.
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

/**
 * The persistent class for the LY_FLUXO_DE_ANDAMENTO_TRANSACOES database table.
 * 
 */
@Entity
@IdClass(Ly_fluxo_de_andamento_transacoesId.class)
@Table(name="LY_FLUXO_DE_ANDAMENTO_TRANSACOES")
public class Ly_fluxo_de_andamento_transacoes extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="SERVICO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}
	
	@Id
	@Column(name="PASSO", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getPasso() {
		return super.getShort("passo");
	}

	public void setPasso(Short passo) {
		super.put("passo", passo);
	}


	/**
	 * The third key column lets several rows share the same SERVICO and PASSO, differing only in
	 * ORDEM. For example, (S1, 2, 1) and (S1, 2, 2) are distinct rows.
	 */
	@Id
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}

	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}


	/**
	 * TRANSACAO and TEXTO_LINK are the required non-key columns, each up to 100 characters;
	 * INSTRUCOES below is optional.
	 */
	@Column(name="TRANSACAO", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTransacao() {
		return super.getString("transacao");
	}

	public void setTransacao(String transacao) {
		super.put("transacao", transacao);
	}


	@Column(name="TEXTO_LINK", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getTexto_link() {
		return super.getString("texto_link");
	}

	public void setTexto_link(String texto_link) {
		super.put("texto_link", texto_link);
	}


	@Column(name="INSTRUCOES", length=255)
	@Size(max=255, message="deve ter no máximo {max} caracteres")
	public String getInstrucoes() {
		return super.getString("instrucoes");
	}

	public void setInstrucoes(String instrucoes) {
		super.put("instrucoes", instrucoes);
	}

	/**
	 * Each call builds a fresh key, so it reflects the key values as they are at call time.
	 */
	@Transient
	public Serializable getPK() {
		Ly_fluxo_de_andamento_transacoesId pk = new Ly_fluxo_de_andamento_transacoesId();
		pk.setServico(getServico());
		pk.setPasso(getPasso());
		pk.setOrdem(getOrdem());
		return pk;
	}
}
