/*
 * Maps table LY_GRUPO_UNID_FIS the same way: getters and setters go through the inherited Entidade
 * store by lowercase key. The primary key is the caller-assigned GRUPO, which must be non-null and
 * at most 20 characters, and getPK returns that string.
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
@Table(name = "LY_GRUPO_UNID_FIS")
public class Ly_grupo_unid_fis extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "GRUPO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo(){
		return super.getString("grupo");
	}
	public void setGrupo(String grupo) {
		super.put("grupo", grupo);
	}

	/**
	 * This column is optional; validation only limits it to 100 characters.
	 */
	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao(){
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Transient
	public Serializable getPK() {
		return getGrupo();
	}

}
