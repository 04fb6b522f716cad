/*
 * Holds the two-part key of Ly_bolsa_codlanc in plain fields, so it can serve as that entity's
 * @IdClass and be compared by value. equals and hashCode both use exactly codigo_lanc and
 * tipo_bolsa. Two instances with the same pair, nulls included, are therefore equal and hash
 * alike, which lets them act as map or set keys.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_bolsa_codlancId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codigo_lanc;
	private String tipo_bolsa;

	public Ly_bolsa_codlancId(String codigo_lanc,String tipo_bolsa) {
		this.codigo_lanc = codigo_lanc;
		this.tipo_bolsa = tipo_bolsa;
	}

	/**
	 * JPA needs this no-argument constructor to build the key by reflection; both parts stay null
	 * until the setters run.
	 */
	public Ly_bolsa_codlancId() {
	}

	@Column(name="CODIGO_LANC", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() {
		return codigo_lanc;
	}

	public void setCodigo_lanc(String codigo_lanc) {
		this.codigo_lanc = codigo_lanc;
	}

	@Column(name="TIPO_BOLSA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTipo_bolsa() {
		return tipo_bolsa;
	}

	public void setTipo_bolsa(String tipo_bolsa) {
		this.tipo_bolsa = tipo_bolsa;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without a separate check.
		if (!(other instanceof Ly_bolsa_codlancId)) {
			return false;
		}
		Ly_bolsa_codlancId castOther = (Ly_bolsa_codlancId) other;
		// Objects.equals counts two nulls as equal, so a partly filled key still compares by
		// value.
		return Objects.equals(codigo_lanc, castOther.codigo_lanc)
				&& Objects.equals(tipo_bolsa, castOther.tipo_bolsa);
	}

	@Override
	public int hashCode() {
		return Objects.hash(codigo_lanc, tipo_bolsa);
	}
}
