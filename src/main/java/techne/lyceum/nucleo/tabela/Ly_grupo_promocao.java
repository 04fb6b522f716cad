/*
 * Maps rows of table LY_GRUPO_PROMOCAO, whose numeric key ID_GRUPO_PROMOCAO is produced by the
 * database. DESCRICAO is a required text column of at most 2000 characters. Values are stored in
 * the inherited Entidade store under lowercase keys, and getPK exposes the generated key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_GRUPO_PROMOCAO")
public class Ly_grupo_promocao extends Entidade implements Serializable { // INÍCIO da classe

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="ID_GRUPO_PROMOCAO", nullable=false, precision=10, scale=0)
	@Digits(integer=10, fraction=0)
	public Long getId_grupo_promocao() {
		return super.getLong("id_grupo_promocao");
	}

	public void setId_grupo_promocao(Long id_grupo_promocao) {
		super.put("id_grupo_promocao", id_grupo_promocao);
	}

	@Column(name="DESCRICAO", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Transient
	public Serializable getPK() {
		// Returns the Long key, which holds a database-assigned value only after the entity has
		// been inserted.
		return this.getId_grupo_promocao();
	}

} // FINAL da classe
