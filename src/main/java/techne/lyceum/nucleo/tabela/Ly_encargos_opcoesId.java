/*
 * Composite key of Ly_encargos_opcoes, pairing GRUPO_ENCARGO with TIPO_ENCARGO. Instances are
 * compared by value through java.util.Objects.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_encargos_opcoesId implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/* Colunas */
	private String		grupo_encargo;					// VARCHAR(00020)
	private String		tipo_encargo;					// VARCHAR(00020)

	public Ly_encargos_opcoesId(String grupo_encargo, String tipo_encargo) {
		this.grupo_encargo = grupo_encargo;
		this.tipo_encargo = tipo_encargo;
	}

	/**
	 * JPA creates id classes through this constructor; the entity's getPK also calls it and then
	 * sets both fields.
	 */
	public Ly_encargos_opcoesId() {}

	@Column(name = "GRUPO_ENCARGO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo_encargo() {
		return grupo_encargo;
	}

	public void setGrupo_encargo(String grupo_encargo) {
		this.grupo_encargo = grupo_encargo;
	}

	@Column(name = "TIPO_ENCARGO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_encargo() {
		return tipo_encargo;
	}

	public void setTipo_encargo(String tipo_encargo) {
		this.tipo_encargo = tipo_encargo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_encargos_opcoesId)) {
			return false;
		}
		Ly_encargos_opcoesId castOther = (Ly_encargos_opcoesId) other;
		// Objects.equals treats two nulls as equal and a null against a non-null as different, so
		// no field needs its own null check.
		return Objects.equals(grupo_encargo, castOther.grupo_encargo)
				&& Objects.equals(tipo_encargo, castOther.tipo_encargo);
	}

	@Override
	public int hashCode() {
		// Objects.hash computes 31 * (31 + h(grupo_encargo)) + h(tipo_encargo), using 0 for null,
		// so an id with both fields null hashes to 961. Equal pairs always produce equal hashes.
		return Objects.hash(grupo_encargo, tipo_encargo);
	}
}
