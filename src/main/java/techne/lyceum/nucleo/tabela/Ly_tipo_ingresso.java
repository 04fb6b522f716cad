/*
 * Maps LY_TIPO_INGRESSO, a two-column table keyed by the string TIPO_INGRESSO, with its values
 * kept in the inherited Entidade store and accessed through property access.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_TIPO_INGRESSO")
public class Ly_tipo_ingresso extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@Column(name = "TIPO_INGRESSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ingresso() {
		return super.getString("tipo_ingresso");
	}
	public void setTipo_ingresso(String tipo_ingresso) {
		super.put("tipo_ingresso", tipo_ingresso);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	//métodos
	@Override
	@Transient
	public Serializable getPK() {
		// Returns the key string unchanged as the identity.
		return this.getTipo_ingresso();
	}
}
