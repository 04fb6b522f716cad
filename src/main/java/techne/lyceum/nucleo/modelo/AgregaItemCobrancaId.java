/*
 * Composite key of grupo and chave, with equals and hashCode both covering the two fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AgregaItemCobrancaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String grupo;
	private long chave;

	public AgregaItemCobrancaId() {
	}

	public AgregaItemCobrancaId(String grupo, long chave) {
		this.grupo = grupo;
		this.chave = chave;
	}

	@Column(name = "GRUPO", nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	/**
	 * grupo matches when both sides are null or equal strings; chave is compared as a primitive.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AgregaItemCobrancaId))
			return false;
		AgregaItemCobrancaId castOther = (AgregaItemCobrancaId) other;

		return ((this.getGrupo() == castOther.getGrupo()) || (this.getGrupo() != null
				&& castOther.getGrupo() != null && this.getGrupo().equals(
				castOther.getGrupo())))
				&& (this.getChave() == castOther.getChave());
	}

	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getGrupo() == null ? 0 : this.getGrupo().hashCode());
		// The cast keeps the low 32 bits of chave. With grupo null and chave 5, the fold gives
		// 37*17 = 629, then 37*629 + 5 = 23278.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
