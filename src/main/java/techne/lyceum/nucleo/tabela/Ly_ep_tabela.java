/*
 * Maps the LY_EP_TABELA table to an entity with a database-generated id and three optional text
 * columns, tabela, operacao and pre_pos. Values are stored in the inherited Entidade value store
 * under lowercase keys, and getPK returns the id itself as the key.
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
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_EP_TABELA")
public class Ly_ep_tabela extends Entidade implements Serializable {

	private final static long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId() {
		return super.getLong("id");
	}

	public void setId(Long id) {
		super.put("id", id);
	}

	@Column(name = "TABELA", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getTabela() {
		return super.getString("tabela");
	}

	public void setTabela(String tabela) {
		super.put("tabela", tabela);
	}

	@Column(name = "OPERACAO", length = 50)
	@Size(max=50, message="deve ter no máximo {max} caracteres")
	public String getOperacao() {
		return super.getString("operacao");
	}

	public void setOperacao(String operacao) {
		super.put("operacao", operacao);
	}

	/**
	 * pre_pos allows at most 15 characters, while tabela and operacao allow 50.
	 */
	@Column(name = "PRE_POS", length = 15)
	@Size(max=15, message="deve ter no máximo {max} caracteres")
	public String getPre_pos() {
		return super.getString("pre_pos");
	}

	public void setPre_pos(String pre_pos) {
		super.put("pre_pos", pre_pos);
	}

	/**
	 * Returns the generated id directly, so the key only identifies a row once the database has
	 * assigned that id.
	 */
	@Transient
	public Serializable getPK() {
		return this.getId();
	}

}
