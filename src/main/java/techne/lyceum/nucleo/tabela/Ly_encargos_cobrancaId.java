/*
 * Holds the two-part key of Ly_encargos_cobranca, TIPO_ENCARGO plus CODIGO_LANC, in plain fields.
 * equals and hashCode compare by value, so two instances holding the same pair stand for the same
 * row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_encargos_cobrancaId implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/* Colunas */
	private String		tipo_encargo;					// VARCHAR(00020)
	private String		codigo_lanc;					// VARCHAR(00020)

	public Ly_encargos_cobrancaId(String tipo_encargo, String codigo_lanc) {
		this.tipo_encargo = tipo_encargo;
		this.codigo_lanc = codigo_lanc;
	}

	/**
	 * JPA needs a public no-argument constructor on an id class; the entity's getPK also uses it
	 * and then fills both fields through the setters.
	 */
	public Ly_encargos_cobrancaId() {}

	@Column(name = "TIPO_ENCARGO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_encargo() {
		return tipo_encargo;
	}

	public void setTipo_encargo(String tipo_encargo) {
		this.tipo_encargo = tipo_encargo;
	}

	@Column(name = "CODIGO_LANC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() {
		return codigo_lanc;
	}

	public void setCodigo_lanc(String codigo_lanc) {
		this.codigo_lanc = codigo_lanc;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without a separate check.
		if (!(other instanceof Ly_encargos_cobrancaId)) {
			return false;
		}
		Ly_encargos_cobrancaId that = (Ly_encargos_cobrancaId) other;
		// Compares each field null-safely: two ids with both fields null are equal, while a null
		// field against a non-null one makes them differ.
		return (tipo_encargo == null ? that.tipo_encargo == null : tipo_encargo.equals(that.tipo_encargo))
				&& (codigo_lanc == null ? that.codigo_lanc == null : codigo_lanc.equals(that.codigo_lanc));
	}

	@Override
	public int hashCode() {
		int result = (tipo_encargo == null ? 0 : tipo_encargo.hashCode());
		// Computes 31 * h(tipo_encargo) + h(codigo_lanc), using 0 for a null field, so an id with
		// both fields null hashes to 0. Equal ids always get equal hashes.
		result = 31 * result + (codigo_lanc == null ? 0 : codigo_lanc.hashCode());
		return result;
	}
}
