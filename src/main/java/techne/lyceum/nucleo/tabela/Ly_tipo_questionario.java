/*
 * Maps LY_TIPO_QUESTIONARIO, keyed by the string TIPO_QUESTIONARIO, with one optional description
 * column; values live in the inherited Entidade store.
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
@Table(name = "LY_TIPO_QUESTIONARIO")
public class Ly_tipo_questionario extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@Column(name = "TIPO_QUESTIONARIO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_questionario() {
		return super.getString("tipo_questionario");
	}
	public void setTipo_questionario(String tipo_questionario) {
		super.put("tipo_questionario", tipo_questionario);
	}

	@Column(name = "DESCRICAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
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
		// Returns the TIPO_QUESTIONARIO string as the PK.
		return this.getTipo_questionario();
	}
}
