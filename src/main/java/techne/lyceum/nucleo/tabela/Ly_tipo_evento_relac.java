/*
 * Persists one row of LY_TIPO_EVENTO_RELAC, keyed by the string TIPO_EVENTO_RELAC and carrying
 * three more required text columns. Values live in the inherited Entidade store under lowercase
 * keys. Property access, which follows from @Id being on the getter, makes the persistence
 * provider read and write through these accessors, and getPK returns the key string itself.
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
@Table(name = "LY_TIPO_EVENTO_RELAC")
public class Ly_tipo_evento_relac extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	//atributos - chaves
	@Id
	@Column(name = "TIPO_EVENTO_RELAC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_evento_relac() {
		return super.getString("tipo_evento_relac");
	}
	public void setTipo_evento_relac(String tipo_evento_relac) {
		super.put("tipo_evento_relac", tipo_evento_relac);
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

	@Column(name = "ORIGEM", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOrigem() {
		return super.getString("origem");
	}
	public void setOrigem(String origem) {
		super.put("origem", origem);
	}

	@Column(name = "ATIVO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAtivo() {
		return super.getString("ativo");
	}
	public void setAtivo(String ativo) {
		super.put("ativo", ativo);
	}

	//métodos
	@Override
	@Transient
	public Serializable getPK() {
		// Two instances with equal TIPO_EVENTO_RELAC strings yield equal PK values.
		return this.getTipo_evento_relac();
	}
}
