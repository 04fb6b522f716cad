/*
 * Maps LY_TIPO_NIVEL_IDIOMA, keyed by the string TIPO_NIVEL_IDIOMA, with one optional description
 * column. Values go through the inherited Entidade store.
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
@Table(name = "LY_TIPO_NIVEL_IDIOMA")
public class Ly_tipo_nivel_idioma extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@Column(name = "TIPO_NIVEL_IDIOMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_nivel_idioma() {
		return super.getString("tipo_nivel_idioma");
	}
	public void setTipo_nivel_idioma(String tipo_nivel_idioma) {
		super.put("tipo_nivel_idioma", tipo_nivel_idioma);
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
		// The identity is the key string as stored under "tipo_nivel_idioma".
		return this.getTipo_nivel_idioma();
	}
}
