/*
 * Maps table LY_KIT, with the code KIT as primary key plus a required DESCRICAO. Both values live
 * in the Entidade base under the keys "kit" and "descricao" rather than in fields of this class.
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
@Table(name = "LY_KIT")
public class Ly_kit extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "KIT", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getKit() {
		// Reads back whatever setKit stored under the same "kit" key, so the two key strings must
		// stay identical.
		return super.getString("kit");
	}

	public void setKit(String kit) {
		super.put("kit", kit);
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// The key is the kit string itself, with no wrapper class like the one the composite-key
		// entities use.
		return getKit();
	}
}
