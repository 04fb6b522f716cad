/*
 * Embeddable composite key of chave and faculdade for OpcoesUnid. equals and hashCode compare by
 * value over both fields, which lets Hibernate match a loaded identifier against a newly built one
 * and keeps keys usable in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * OpcoesUnidId representa os campos que identificam exclusivamente a entidade OPCOES_UNID, 
 * gerando a tabela LY_OPCOES_UNID.
 */
@Embeddable
public class OpcoesUnidId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**Atributos */
	private int chave;
	private String faculdade;

	/**
	 * Construtor padrão.
	 */
	public OpcoesUnidId() {
	}

	/**
	 * Construtor personalizado.
	 * 
	 * @param chave
	 * @param faculdade
	 */
	public OpcoesUnidId(int chave, String faculdade) {
		this.chave = chave;
		this.faculdade = faculdade;
	}

	@Column(name = "CHAVE", nullable = false, precision = 6, scale = 0)
	public int getChave() {
		return this.chave;
	}

	/**
	 * @param chave
	 */
	public void setChave(int chave) {
		this.chave = chave;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	/**
	 * @param faculdade
	 */
	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof OpcoesUnidId)) {
			return false;
		}
		OpcoesUnidId castOther = (OpcoesUnidId) other;

		// chave is compared with ==. faculdade is compared null-safely: two nulls are equal, null
		// against a value is unequal, and otherwise String.equals decides. For example, (5, null)
		// equals (5, null) but not (5, "A").
		return (this.getChave() == castOther.getChave())
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())));
	}

	@Override
	public int hashCode() {
		// Uses the 17/37 accumulation so that equal keys get equal hashes. For chave 5 and
		// faculdade null, 37*17+5 = 634, then 37*634+0 = 23458. The int arithmetic wraps silently
		// on overflow.
		int result = 17;

		result = 37 * result + this.getChave();
		result = 37
				* result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
