/*
 * Composite key of BolsaCodlanc made of two 20-character codes. Its equals and hashCode compare by
 * value, so JPA can match keys in its persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class BolsaCodlancId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoBolsa;
	private String codigoLanc;

	public BolsaCodlancId() {
	}

	public BolsaCodlancId(String tipoBolsa, String codigoLanc) {
		this.tipoBolsa = tipoBolsa;
		this.codigoLanc = codigoLanc;
	}

	@Column(name = "TIPO_BOLSA", nullable = false, length = 20)
	public String getTipoBolsa() {
		return this.tipoBolsa;
	}

	public void setTipoBolsa(String tipoBolsa) {
		this.tipoBolsa = tipoBolsa;
	}

	@Column(name = "CODIGO_LANC", nullable = false, length = 20)
	public String getCodigoLanc() {
		return this.codigoLanc;
	}

	public void setCodigoLanc(String codigoLanc) {
		this.codigoLanc = codigoLanc;
	}

	/**
	 * Each code matches when both are null, or when both are non-null and equal. The instanceof
	 * check lets instances of subclasses compare equal as well.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof BolsaCodlancId))
			return false;
		BolsaCodlancId castOther = (BolsaCodlancId) other;

		return ((this.getTipoBolsa() == castOther.getTipoBolsa()) || (this
				.getTipoBolsa() != null
				&& castOther.getTipoBolsa() != null && this.getTipoBolsa()
				.equals(castOther.getTipoBolsa())))
				&& ((this.getCodigoLanc() == castOther.getCodigoLanc()) || (this
						.getCodigoLanc() != null
						&& castOther.getCodigoLanc() != null && this
						.getCodigoLanc().equals(castOther.getCodigoLanc())));
	}

	/**
	 * Combines both codes with the 17 and 37 scheme, using 0 for null. With both codes null, the
	 * result is 37 * (37 * 17) = 23273.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getTipoBolsa() == null ? 0 : this.getTipoBolsa().hashCode());
		result = 37 * result
				+ (getCodigoLanc() == null ? 0 : this.getCodigoLanc()
						.hashCode());
		return result;
	}

}
