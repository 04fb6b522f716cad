// Stand-in for the Hades module class techne.hades.nucleo.modelo.NumeracaoId (not served by any
// registry): key of Numeracao (numbering type, base).
package techne.hades.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class NumeracaoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tipo;
	private String base;

	public NumeracaoId() {
	}

	public NumeracaoId(String tipo, String base) {
		this.tipo = tipo;
		this.base = base;
	}

	@Column(name = "TIPO", nullable = false, length = 50)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "BASE", nullable = false, length = 20)
	public String getBase() {
		return this.base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof NumeracaoId)) return false;
		NumeracaoId o = (NumeracaoId) other;
		return (tipo == null ? o.tipo == null : tipo.equals(o.tipo))
				&& (base == null ? o.base == null : base.equals(o.base));
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (tipo == null ? 0 : tipo.hashCode());
		result = 37 * result + (base == null ? 0 : base.hashCode());
		return result;
	}
}
