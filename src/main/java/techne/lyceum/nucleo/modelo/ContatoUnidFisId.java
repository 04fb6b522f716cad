/*
 * Composite key value for a row identified by a UNIDADE_FIS string plus a CHAVE short, embedded by
 * an owning entity through JPA. Mapping sits on the getters, so the persistence provider reads and
 * writes state through them. equals and hashCode compare both parts, so the key works in sets,
 * maps and the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContatoUnidFisId implements Serializable {
	
	
	private static final long serialVersionUID = 1L;
	private String unidadeFis;
	private short chave;
	

	
	public ContatoUnidFisId() {
	}
	
	public ContatoUnidFisId(String unidadeFis, short chave) {
		this.unidadeFis = unidadeFis;
		this.chave = chave;
	}
	

	@Column(name = "UNIDADE_FIS", nullable = false, length = 20)
	public String getUnidadeFis() {
		return this.unidadeFis;
	}
	
	public void setUnidadeFis(String unidadeFis) {
		this.unidadeFis = unidadeFis;
	}

	@Column(name = "CHAVE", nullable = false, precision = 3, scale = 0)
	public short getChave() {
		return this.chave;
	}
	
	public void setChave(short chave) {
		this.chave = chave;
	}


	/**
	 * Two keys match when both unidadeFis values are null or equal strings and chave is the same;
	 * because of instanceof, a subclass instance can also match.
	 */
	public boolean equals(Object other) {
		if ( (this == other)){
			return true;
		}
		if ((other == null)){
			return false;
		}
		if (!(other instanceof ContatoUnidFisId)){
			return false;
		}
		ContatoUnidFisId castOther = (ContatoUnidFisId) other;

		return ((this.getUnidadeFis() == castOther.getUnidadeFis()) || (this
				.getUnidadeFis() != null && castOther.getUnidadeFis() != null && this
				.getUnidadeFis().equals(castOther.getUnidadeFis())))
				&& (this.getChave() == castOther.getChave());
	}
	
	/**
	 * With unidadeFis null and chave 5: 37*17+0 = 629, then 37*629+5 = 23278.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getUnidadeFis() == null ? 0 : this.getUnidadeFis().hashCode());
		result = 37 * result + this.getChave();
		return result;
	}
	
	
	
}
