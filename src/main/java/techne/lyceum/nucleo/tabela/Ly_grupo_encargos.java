/*
 * Maps rows of table LY_GRUPO_ENCARGOS through JPA property access. The annotated getters define a
 * required key column GRUPO_ENCARGO of at most 20 characters and an optional DESCRICAO of up to
 * 100 characters. Values are kept in the inherited Entidade store under lowercase keys, so each
 * getter and setter pair must use the same key string.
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
@Table(name="LY_GRUPO_ENCARGOS")
public class Ly_grupo_encargos extends Entidade implements Serializable { // INÍCIO da classe

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="GRUPO_ENCARGO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo_encargo() {
		return super.getString("grupo_encargo");
	}

	public void setGrupo_encargo(String grupo_encargo) {
		super.put("grupo_encargo", grupo_encargo);
	}

	@Column(name="DESCRICAO", length=100)
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Transient
	public Serializable getPK() {
		// @Transient keeps getPK out of the column mapping. With a single-column key it returns
		// the GRUPO_ENCARGO string itself.
		return this.getGrupo_encargo();
	}

} // FINAL da classe
