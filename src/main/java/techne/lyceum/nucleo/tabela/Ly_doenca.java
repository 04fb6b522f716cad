/*
 * Entity row for LY_DOENCA with a database-generated DOENCA number as its key and one required
 * DESCRICAO text. The values are held in the inherited Entidade store under the keys doenca and
 * descricao.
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
@Table(name = "LY_DOENCA")
public class Ly_doenca extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	// Campo 10
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "DOENCA", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getDoenca() {
		return super.getLong("doenca");
	}

	public void setDoenca(Long doenca) {
		super.put("doenca", doenca);
	}

	// Campo 2000
	@Column(name = "DESCRICAO", nullable = false, length = 2000)
	@NotNull
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Transient
	public Serializable getPK() {
		return getDoenca();
	}
}
