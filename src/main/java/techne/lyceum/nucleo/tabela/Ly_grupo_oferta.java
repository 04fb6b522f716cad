/*
 * Maps rows of table LY_GRUPO_OFERTA through JPA property access, with a single string key
 * GRUPO_OFERTA limited to 20 characters. Each value goes through the inherited Entidade put and
 * getString under a lowercase key.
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
@Table(name="LY_GRUPO_OFERTA")
public class Ly_grupo_oferta extends Entidade implements Serializable { // INÍCIO da classe

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="GRUPO_OFERTA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo_oferta() {
		return super.getString("grupo_oferta");
	}

	public void setGrupo_oferta(String grupo_oferta) {
		super.put("grupo_oferta", grupo_oferta);
	}

	@Column(name="DESCRICAO", nullable=false, length=100)
	@NotNull
	@Size(max=100, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Transient
	public Serializable getPK() {
		// Returns the key string directly because the table has a single-column key. @Transient
		// stops JPA from mapping it.
		return this.getGrupo_oferta();
	}

} // FINAL da classe
