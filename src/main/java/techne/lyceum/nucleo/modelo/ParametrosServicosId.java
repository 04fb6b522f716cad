/*
 * Holds the two-part key SERVICO plus PARAMETRO and gives it value equality. The two-argument
 * constructor lets callers build a key directly for lookups, while the no-argument one is the form
 * JPA requires the provider to instantiate.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of ParametrosServicos. */
@Embeddable
public class ParametrosServicosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String servico;
	private String parametro;

	public ParametrosServicosId() {
	}

	/**
	 * Arguments are stored as given with no checks, so a null part yields a key that only equals
	 * another key with the same null.
	 */
	public ParametrosServicosId(String servico, String parametro) {
		this.servico = servico;
		this.parametro = parametro;
	}

	@Column(name = "SERVICO", nullable = false, length = 20)
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	/**
	 * PARAMETRO allows 50 characters, wider than the 20 of SERVICO.
	 */
	@Column(name = "PARAMETRO", nullable = false, length = 50)
	public String getParametro() {
		return this.parametro;
	}

	public void setParametro(String parametro) {
		this.parametro = parametro;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ParametrosServicosId))
			return false;
		ParametrosServicosId castOther = (ParametrosServicosId) other;
		return eq(this.servico, castOther.servico)
				&& eq(this.parametro, castOther.parametro);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (servico == null ? 0 : servico.hashCode());
		result = 37 * result + (parametro == null ? 0 : parametro.hashCode());
		return result;
	}
}
