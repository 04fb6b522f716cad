/*
 * Maps table LY_KIT_SERVICOS, where the pair KIT and SERVICO forms the primary key. @IdClass ties
 * the two @Id getters to Ly_kit_servicosId, whose kit and servico properties must keep the same
 * names and types.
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
@Table(name = "LY_KIT_SERVICOS")
@IdClass(Ly_kit_servicosId.class)
public class Ly_kit_servicos extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "KIT", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getKit() {
		return super.getString("kit");
	}

	public void setKit(String kit) {
		super.put("kit", kit);
	}

	@Id
	@Column(name = "SERVICO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getServico() {
		return super.getString("servico");
	}

	public void setServico(String servico) {
		super.put("servico", servico);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Builds a new key object on each call from the current values, so callers compare keys
		// with equals, not identity, and changing kit or servico later does not alter a key
		// already returned.
		Ly_kit_servicosId pk = new Ly_kit_servicosId();
		pk.setKit(getKit());
		pk.setServico(getServico());
		return pk;
	}
}
