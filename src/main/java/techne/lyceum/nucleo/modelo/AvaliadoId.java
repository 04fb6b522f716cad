/*
 * An embeddable key of object type and code, used by both Avaliado and Avaliador. Equality and
 * hashing use the two values only, so a key taken from one entity equals a key built anew with the
 * same strings.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Key (tipo de objeto, codigo) of Avaliado and Avaliador. */
@Embeddable
public class AvaliadoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String tipoObjeto;
	private String codigo;

	public AvaliadoId() {
	}

	/**
	 * Takes the type first and the code second. The code column allows up to 80 characters, while
	 * the type column allows 20.
	 */
	public AvaliadoId(String tipoObjeto, String codigo) {
		this.tipoObjeto = tipoObjeto;
		this.codigo = codigo;
	}

	@Column(name = "TIPO_OBJETO", nullable = false, length = 20)
	public String getTipoObjeto() {
		return this.tipoObjeto;
	}

	public void setTipoObjeto(String tipoObjeto) {
		this.tipoObjeto = tipoObjeto;
	}

	@Column(name = "CODIGO", nullable = false, length = 80)
	public String getCodigo() {
		return this.codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof AvaliadoId))
			return false;
		AvaliadoId castOther = (AvaliadoId) other;
		return eq(this.tipoObjeto, castOther.tipoObjeto)
				&& eq(this.codigo, castOther.codigo);
	}

	/**
	 * Returns true when both are null, and otherwise applies the left side's equals.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// A null field counts as 0, so a key with only codigo set hashes to 629 +
		// codigo.hashCode().
		int result = 17;
		result = 37 * result + (tipoObjeto == null ? 0 : tipoObjeto.hashCode());
		result = 37 * result + (codigo == null ? 0 : codigo.hashCode());
		return result;
	}
}
