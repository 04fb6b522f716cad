/*
 * Maps table LY_DEF_CONJ_RESP_FINAN to a JPA entity with two columns, the CONJ_RESP_FINAN key
 * (required, at most 20 characters) and an optional DESCRICAO of up to 100 characters. Values are
 * stored in the inherited Entidade store under the keys "conj_resp_finan" and "descricao".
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
@Table(name = "LY_DEF_CONJ_RESP_FINAN")
public class Ly_def_conj_resp_finan extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	
	
	@Id
	@Column(name = "CONJ_RESP_FINAN", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getConj_resp_finan() {
		return super.getString("conj_resp_finan");
	}
	public void setConj_resp_finan(String conj_resp_finan) {
		super.put("conj_resp_finan", conj_resp_finan);
	}
	
	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	@Transient
	public Serializable getPK() {return getConj_resp_finan();}
}
