/*
 * Embeddable two-part key for JurRequerido, a protocol string plus a person number, compared by
 * value so that equal pairs act as one key in the persistence context and in hash-based
 * collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurRequeridoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String protocolo;
	private long pessoa;

	public JurRequeridoId() {
	}

	public JurRequeridoId(String protocolo, long pessoa) {
		this.protocolo = protocolo;
		this.pessoa = pessoa;
	}

	@Column(name = "PROTOCOLO", nullable = false, length = 20)
	public String getProtocolo() {
		return this.protocolo;
	}

	public void setProtocolo(String protocolo) {
		this.protocolo = protocolo;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof JurRequeridoId))
			return false;
		JurRequeridoId castOther = (JurRequeridoId) other;

		// The == test covers both protocols being null or the same reference; otherwise both must
		// be non-null and equal, and the person numbers must match.
		return ((this.getProtocolo() == castOther.getProtocolo()) || (this
				.getProtocolo() != null && castOther.getProtocolo() != null && this
				.getProtocolo().equals(castOther.getProtocolo())))
				&& (this.getPessoa() == castOther.getPessoa());
	}

	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getProtocolo() == null ? 0 : this.getProtocolo().hashCode());
		// Example: a null protocolo and pessoa 5 give 629, then 629*37+5 = 23278. The cast keeps
		// only the low 32 bits of pessoa.
		result = 37 * result + (int) this.getPessoa();
		return result;
	}

}
