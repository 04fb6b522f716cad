/*
 * Composite key for Ay_availdoc, holding the year, the unit and the document type as plain fields.
 * equals and hashCode both use all three fields, so keys with the same values can replace one
 * another in hash lookups. The column and validation annotations repeat the limits placed on the
 * entity's key getters.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * ID junto de Ay_availdoc
 */
@Embeddable
public class Ay_availdocId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Short orc_ano;
	private String ug;
	private String tipodoc;

	public Ay_availdocId(Short orc_ano, String ug, String tipodoc) {
		this.orc_ano = orc_ano;
		this.ug = ug;
		this.tipodoc = tipodoc;
	}

	/**
	 * Ay_availdoc.getPK uses this no-argument constructor and then fills the fields through the
	 * setters. JPA also requires such a constructor on a key class.
	 */
	public Ay_availdocId() {

	}

	@Column(name = "ORC_ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getOrc_ano() {
		return orc_ano;
	}

	public void setOrc_ano(Short orc_ano) {
		this.orc_ano = orc_ano;
	}

	@Column(name = "UG", nullable = false, length = 6)
	@NotNull
	@Size(max = 6, message = "deve ter no máximo {max} caracteres")
	public String getUg() {
		return ug;
	}

	public void setUg(String ug) {
		this.ug = ug;
	}

	@Column(name = "TIPODOC", nullable = false, length = 2)
	@NotNull
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getTipodoc() {
		return tipodoc;
	}

	public void setTipodoc(String tipodoc) {
		this.tipodoc = tipodoc;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ay_availdocId)) {
			return false;
		}
		Ay_availdocId castOther = (Ay_availdocId) other;
		// The strings are compared with String.equals, which is exact and case-sensitive. A unit
		// of "001" therefore does not match "1", and "AB" does not match "ab".
		return Objects.equals(orc_ano, castOther.orc_ano)
				&& Objects.equals(ug, castOther.ug)
				&& Objects.equals(tipodoc, castOther.tipodoc);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, which keeps equal keys in the same
		// hash bucket.
		return Objects.hash(orc_ano, ug, tipodoc);
	}
}
