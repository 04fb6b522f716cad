/*
 * JPA entity for LY_CONJ_RESP_FINAN whose identity is the pair conj_resp_finan and resp, declared
 * through @IdClass. Each getter reads its value from the inherited Entidade storage under the
 * lowercase property name, and each setter writes it back with put under that same name. getPK
 * copies both key values into a fresh Ly_conj_resp_finanId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_conj_resp_finanId.class)
@Table(name = "LY_CONJ_RESP_FINAN")
public class Ly_conj_resp_finan extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CONJ_RESP_FINAN", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConj_resp_finan() {
		return super.getString("conj_resp_finan");
	}

	public void setConj_resp_finan(String conj_resp_finan) {
		super.put("conj_resp_finan", conj_resp_finan);
	}

	@Id
	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}

	public void setResp(String resp) {
		super.put("resp", resp);
	}

	@Transient
	public Serializable getPK() {
		Ly_conj_resp_finanId pk = new Ly_conj_resp_finanId();
		pk.setConj_resp_finan(this.getConj_resp_finan());
		pk.setResp(this.getResp());
		return pk;
	}
}
