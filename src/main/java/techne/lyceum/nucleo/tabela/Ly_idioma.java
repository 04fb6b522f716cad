/*
 * Maps LY_IDIOMA, a table keyed by the single column idioma with an optional description of up to
 * 100 characters, and stores both in the inherited Entidade store. Because the key is one column,
 * getPK returns the idioma string itself instead of an id class.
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
@Table(name = "LY_IDIOMA")
public class Ly_idioma extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "IDIOMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getIdioma() {
		return super.getString("idioma");
	}

	public void setIdioma(String idioma) {
		super.put("idioma", idioma);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	/**
	 * Returns exactly what getIdioma returns, so the key follows later setIdioma calls.
	 */
	@Override
	@Transient
	public Serializable getPK() {
		return this.getIdioma();
	}
}
