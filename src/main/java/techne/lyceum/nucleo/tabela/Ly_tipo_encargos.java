/*
 * Maps one row of LY_TIPO_ENCARGOS to an entity whose six column values sit in the inherited
 * Entidade store instead of fields. Because @Id is on a getter, the persistence provider uses
 * property access, so every load and save goes through these getters and setters. Those accessors
 * read and write the store under lowercase string keys, and getPK returns the single-column key
 * TIPO_ENCARGO.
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
@Table(name = "LY_TIPO_ENCARGOS")
public class Ly_tipo_encargos extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@Column(name = "TIPO_ENCARGO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_encargo() {
		return super.getString("tipo_encargo");
	}
	public void setTipo_encargo(String tipo_encargo) {
		// The key string passed to put must be the same one the getter reads; if either side is
		// renamed alone, a value set here can no longer be read back.
		super.put("tipo_encargo", tipo_encargo);
	}

	@Column(name = "CATEGORIA", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCategoria() {
		return super.getString("categoria");
	}
	public void setCategoria(String categoria) {
		super.put("categoria", categoria);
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

	@Column(name = "PRIORIDADE", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getPrioridade() {
		return super.getShort("prioridade");
	}
	public void setPrioridade(Short prioridade) {
		super.put("prioridade", prioridade);
	}

	@Column(name = "ORDEM", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getOrdem() {
		return super.getShort("ordem");
	}
	public void setOrdem(Short ordem) {
		super.put("ordem", ordem);
	}

	@Column(name = "PRE_CALCULADO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPre_calculado() {
		return super.getString("pre_calculado");
	}
	public void setPre_calculado(String pre_calculado) {
		super.put("pre_calculado", pre_calculado);
	}

	//métodos
	@Override
	@Transient
	public Serializable getPK() {
		// The identity is the bare TIPO_ENCARGO string, matching the single @Id column.
		return this.getTipo_encargo();
	}
}
