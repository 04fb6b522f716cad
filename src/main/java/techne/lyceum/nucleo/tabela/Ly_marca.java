/*
 * Maps LY_MARCA rows, keyed by marca, to an entity whose columns are kept in the inherited
 * Entidade storage. JPA reaches them through the annotated getters, and getPK returns the marca
 * key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_MARCA")
public class Ly_marca extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_marca() {
		// nothing
	}

	@Id
	@Column(name = "MARCA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMarca() {

		return super.getString("marca");
	}

	public void setMarca(String marca) {

		super.put("marca", marca);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {

		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {

		super.put("descricao", descricao);
	}

	@Column(name = "CHAVE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave() {

		return super.getLong("chave");
	}

	public void setChave(Long chave) {

		super.put("chave", chave);
	}

	@Transient
	@Override
	public Serializable getPK() {

		// Returns marca alone, matching the single @Id.
		return this.getMarca();
	}
}
