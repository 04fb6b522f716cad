/*
 * Embeddable key of KitServicos, made of a kit code and a service code of up to 20 characters
 * each, compared by value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class KitServicosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String kit;
	private String servico;

	public KitServicosId() {
	}

	public KitServicosId(String kit, String servico) {
		this.kit = kit;
		this.servico = servico;
	}

	@Column(name = "KIT", nullable = false, length = 20)
	public String getKit() {
		return this.kit;
	}

	public void setKit(String kit) {
		this.kit = kit;
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof also rejects null, so the null test above only short-circuits.
		if (!(other instanceof KitServicosId))
			return false;
		KitServicosId castOther = (KitServicosId) other;

		// Each part matches when both values are null, the same reference, or non-null and equal;
		// both parts must match.
		return ((this.getKit() == castOther.getKit()) || (this.getKit() != null
				&& castOther.getKit() != null && this.getKit().equals(
				castOther.getKit())))
				&& ((this.getServico() == castOther.getServico()) || (this
						.getServico() != null
						&& castOther.getServico() != null && this.getServico()
						.equals(castOther.getServico())));
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getKit() == null ? 0 : this.getKit().hashCode());
		// Example: a null kit and a null servico give 17*37 = 629, then 629*37 = 23273. Equal
		// pairs therefore always hash alike, as equals requires.
		result = 37 * result
				+ (getServico() == null ? 0 : this.getServico().hashCode());
		return result;
	}

}
