/*
 * Maps LY_TIPO_INSTITUICAO, keyed by the string column TIPO_INST, with an optional description and
 * values held in the inherited Entidade store.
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
@Table(name = "LY_TIPO_INSTITUICAO")
public class Ly_tipo_instituicao extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@Column(name = "TIPO_INST", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_inst() {
		return super.getString("tipo_inst");
	}
	public void setTipo_inst(String tipo_inst) {
		super.put("tipo_inst", tipo_inst);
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
		// The PK is the TIPO_INST string read back through the getter.
		return this.getTipo_inst();
	}
}
