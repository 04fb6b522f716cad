/*
 * Maps one row of LY_DETALHAMENTO_CRED, keyed by the tipo_cred string alone, with a required
 * descricao and optional complemento and ativo. Values live in the inherited Entidade store under
 * lowercase keys, and getPK returns the key string itself.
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
@Table(name = "LY_DETALHAMENTO_CRED")
public class Ly_detalhamento_cred extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_detalhamento_cred() {
		super();
	}

	@Id
	@Column(name = "TIPO_CRED", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getTipo_cred() {
		return super.getString("tipo_cred");
	}

	public void setTipo_cred(String tipo_cred) {
		super.put("tipo_cred", tipo_cred);
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	/**
	 * complemento may be null. When set, it is checked only against the 100-character limit.
	 */
	@Column(name = "COMPLEMENTO", length = 100)
	@Size(max = 100, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getComplemento() {
		return super.getString("complemento");
	}

	public void setComplemento(String complemento) {
		super.put("complemento", complemento);
	}

	/**
	 * ativo holds at most one character and may be null.
	 */
	@Column(name = "ATIVO", length = 1)
	@Size(max = 1, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getAtivo() {
		return super.getString("ativo");
	}

	public void setAtivo(String ativo) {
		super.put("ativo", ativo);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// With a single-column key, the String itself serves as the primary key and no id class is
		// needed.
		return getTipo_cred();
	}
}
