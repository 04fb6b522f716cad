/*
 * Composite key for Ly_centrocusto_natureza that holds the two column values in plain fields and
 * compares them by value. JPA and hash-based collections therefore treat two keys with equal
 * strings as the same row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_centrocusto_naturezaId implements Serializable {

    private static final long serialVersionUID = 1L;

	private String centro_de_custo;

	private String natureza;

	public Ly_centrocusto_naturezaId(String centro_de_custo, String natureza) {
		this.centro_de_custo = centro_de_custo;
		this.natureza = natureza;
	}

	/**
	 * No-argument constructor, needed by JPA and used by getPK, which then fills the key through
	 * the setters.
	 */
	public Ly_centrocusto_naturezaId() {
		super();
	}

	@Column(name = "CENTRO_DE_CUSTO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCentro_de_custo() { return centro_de_custo; }

	public void setCentro_de_custo(String centro_de_custo) { this.centro_de_custo = centro_de_custo; }

	@Column(name = "NATUREZA", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNatureza() { return natureza; }

	public void setNatureza(String natureza) { this.natureza = natureza; }

	/**
	 * Null-safe comparison: two null values count as equal, while a null and a non-null value do
	 * not.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Ly_centrocusto_naturezaId)) return false;
		Ly_centrocusto_naturezaId other = (Ly_centrocusto_naturezaId) obj;
		return (centro_de_custo == null ? other.centro_de_custo == null : centro_de_custo.equals(other.centro_de_custo))
			&& (natureza == null ? other.natureza == null : natureza.equals(other.natureza));
	}

	/**
	 * Hashes the same fields that equals compares, so equal keys share a hash. With both values
	 * null, the result is 31 * 31 + 0 = 961.
	 */
	@Override
	public int hashCode() {
		int result = 31 + (centro_de_custo == null ? 0 : centro_de_custo.hashCode());
		return 31 * result + (natureza == null ? 0 : natureza.hashCode());
	}

}
