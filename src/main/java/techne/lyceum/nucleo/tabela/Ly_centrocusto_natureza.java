/*
 * Maps LY_CENTROCUSTO_NATUREZA, a pairing of a CENTRO_DE_CUSTO value with a NATUREZA value held in
 * the inherited Entidade store. The two columns together form the composite key described by
 * Ly_centrocusto_naturezaId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Cadastro de naturezas dos centros de custo
**/

@Entity
@IdClass(Ly_centrocusto_naturezaId.class)
@Table(name = "LY_CENTROCUSTO_NATUREZA")
public class Ly_centrocusto_natureza extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CENTRO_DE_CUSTO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getCentro_de_custo() { return super.getString("centro_de_custo"); }

    public void setCentro_de_custo(String centro_de_custo) { super.put("centro_de_custo", centro_de_custo); }

	@Id
	@Column(name = "NATUREZA", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
    public String getNatureza() { return super.getString("natureza"); }

    public void setNatureza(String natureza) { super.put("natureza", natureza); }

	/**
	 * Builds a fresh key object on each call from the current values, so later setter calls do not
	 * change a key already returned.
	 */
	@Transient
	public Serializable getPK() {
		Ly_centrocusto_naturezaId pk = new Ly_centrocusto_naturezaId();
		pk.setCentro_de_custo(getCentro_de_custo());
		pk.setNatureza(getNatureza());
		return pk;
	}

}
