/*
 * Composite key of layout, record and field codes, identifying one field within a record of a
 * layout. Equality and hashing use all three parts by value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of LayoutCampos. */
@Embeddable
public class LayoutCamposId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String layout;
	private String registro;
	/**
	 * The field code allows up to 50 characters, unlike the 15 allowed for layout and registro.
	 */
	private String campo;

	public LayoutCamposId() {
	}

	@Column(name = "LAYOUT", nullable = false, length = 15)
	public String getLayout() {
		return this.layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	@Column(name = "REGISTRO", nullable = false, length = 15)
	public String getRegistro() {
		return this.registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
	}

	@Column(name = "CAMPO", nullable = false, length = 50)
	public String getCampo() {
		return this.campo;
	}

	public void setCampo(String campo) {
		this.campo = campo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof LayoutCamposId))
			return false;
		LayoutCamposId castOther = (LayoutCamposId) other;
		// All three parts must match. The first two use the same columns as LayoutRegistrosId.
		return eq(this.layout, castOther.layout)
				&& eq(this.registro, castOther.registro)
				&& eq(this.campo, castOther.campo);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Fold order is layout, registro, campo. With all three null the result is 17*37*37*37 =
		// 861101.
		int result = 17;
		result = 37 * result + (layout == null ? 0 : layout.hashCode());
		result = 37 * result + (registro == null ? 0 : registro.hashCode());
		result = 37 * result + (campo == null ? 0 : campo.hashCode());
		return result;
	}
}
