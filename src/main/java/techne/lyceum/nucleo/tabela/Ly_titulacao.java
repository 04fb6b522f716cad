/*
 * Maps LY_TITULACAO, keyed by the string TITULACAO, with an optional description and an optional
 * small number NR_GRAU. Values are stored in the inherited Entidade store and accessed through
 * property access.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_TITULACAO")
public class Ly_titulacao extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@Column(name = "TITULACAO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTitulacao() {
		return super.getString("titulacao");
	}
	public void setTitulacao(String titulacao) {
		super.put("titulacao", titulacao);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "NR_GRAU", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getNr_grau() {
		return super.getShort("nr_grau");
	}
	public void setNr_grau(Short nr_grau) {
		super.put("nr_grau", nr_grau);
	}

	//métodos
	@Override
	@Transient
	public Serializable getPK() {
		// The identity is the TITULACAO string alone, so NR_GRAU and DESCRICAO play no part in it.
		return this.getTitulacao();
	}
}
