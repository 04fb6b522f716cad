/*
 * Embeddable four-part key of FACULDADE, TIPO_ENDERECO, the short ORDEM and TIPO_CONTATO, with
 * equality and hashing over all four in that order; the no-arg constructor and annotated getters
 * serve the JPA provider.
 */
package techne.lyceum.nucleo.modelo;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContatoConveniadoId implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	private String faculdade;
	private String tipoEndereco;
	private short ordem;
	private String tipoContato;

	public ContatoConveniadoId() {
	}

	public ContatoConveniadoId(String faculdade, String tipoEndereco,
			short ordem, String tipoContato) {
		this.faculdade = faculdade;
		this.tipoEndereco = tipoEndereco;
		this.ordem = ordem;
		this.tipoContato = tipoContato;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "TIPO_ENDERECO", nullable = false, length = 20)
	public String getTipoEndereco() {
		return this.tipoEndereco;
	}

	public void setTipoEndereco(String tipoEndereco) {
		this.tipoEndereco = tipoEndereco;
	}

	/**
	 * Precision 3 allows at most three digits, within short range.
	 */
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "TIPO_CONTATO", nullable = false, length = 20)
	public String getTipoContato() {
		return this.tipoContato;
	}

	public void setTipoContato(String tipoContato) {
		this.tipoContato = tipoContato;
	}

	/**
	 * Strings match when both are null, or both are non-null and equal; ordem is compared
	 * numerically, and any mismatch ends the check early.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ContatoConveniadoId))
			return false;
		ContatoConveniadoId castOther = (ContatoConveniadoId) other;

		return ((this.getFaculdade() == castOther.getFaculdade()) || (this
				.getFaculdade() != null
				&& castOther.getFaculdade() != null && this.getFaculdade()
				.equals(castOther.getFaculdade())))
				&& ((this.getTipoEndereco() == castOther.getTipoEndereco()) || (this
						.getTipoEndereco() != null
						&& castOther.getTipoEndereco() != null && this
						.getTipoEndereco().equals(castOther.getTipoEndereco())))
				&& (this.getOrdem() == castOther.getOrdem())
				&& ((this.getTipoContato() == castOther.getTipoContato()) || (this
						.getTipoContato() != null
						&& castOther.getTipoContato() != null && this
						.getTipoContato().equals(castOther.getTipoContato())));
	}

	public int hashCode() {
		// Multiply-and-add over the four fields, with nulls as 0. With all strings null and ordem
		// 5, it runs 17*37 = 629, 629*37 = 23273, 23273*37+5 = 861106, then 861106*37 = 31860922.
		int result = 17;

		result = 37 * result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		result = 37
				* result
				+ (getTipoEndereco() == null ? 0 : this.getTipoEndereco()
						.hashCode());
		result = 37 * result + this.getOrdem();
		result = 37
				* result
				+ (getTipoContato() == null ? 0 : this.getTipoContato()
						.hashCode());
		return result;
	}

}
