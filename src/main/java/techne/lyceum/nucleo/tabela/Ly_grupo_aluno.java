/*
 * Maps LY_GRUPO_ALUNO, a table keyed by the single text column GRUPO, with a required DESCRICAO of
 * up to 100 characters. Both values are kept in the inherited Entidade store, and getPK returns
 * the GRUPO string itself as the key.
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

/**
 * Entidade da tabela LY_GRUPO_ALUNO (Grupo de alunos)
 */
@Entity
@Table(name = "LY_GRUPO_ALUNO")
public class Ly_grupo_aluno extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is not generated, so the caller must assign it. It must be non-null and at most 20
	 * characters.
	 */
	@Id
	@Column(name = "GRUPO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return super.getString("grupo");
	}

	public void setGrupo(String grupo) {
		super.put("grupo", grupo);
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	/**
	 * Método para retornar chave primária do objeto.
	 * 
	 * @return Chave primária do objeto.
	 */
	@Transient
	public Serializable getPK() {
		return getGrupo();
	}
}
