/*
 * Maps the LY_ENCARGOS_COBRANCA table, whose rows are identified by the pair TIPO_ENCARGO and
 * CODIGO_LANC through the Ly_encargos_cobrancaId id class. Column values live in the inherited
 * Entidade store under lower-case keys. setValor rounds amounts to six decimal places before
 * storing them, and getPK builds the id object from the two key values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_encargos_cobrancaId.class)
@Table(name = "LY_ENCARGOS_COBRANCA")
public class Ly_encargos_cobranca extends Entidade implements Serializable {
	private static final long	serialVersionUID	= 1L;

	/* Colunas */

	@Id
	@Column(name = "TIPO_ENCARGO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_encargo() {
		return super.getString("tipo_encargo");
	}

	public void setTipo_encargo(String tipo_encargo) {
		super.put("tipo_encargo", tipo_encargo);
	}

	@Id
	@Column(name = "CODIGO_LANC", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCodigo_lanc() {
		return super.getString("codigo_lanc");
	}

	public void setCodigo_lanc(String codigo_lanc) {
		super.put("codigo_lanc", codigo_lanc);
	}

	@Column(name = "TIPO_CALCULO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getTipo_calculo() {
		return super.getString("tipo_calculo");
	}

	public void setTipo_calculo(String tipo_calculo) {
		super.put("tipo_calculo", tipo_calculo);
	}

	@Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
	@NotNull
	@Digits(integer = 14, fraction = 6)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {
		// Rounds to scale 6 with HALF_UP before storing: 1.2345675 becomes 1.234568 and 2.5
		// becomes 2.500000. A null is stored as null with no rounding, and @NotNull reports it at
		// validation.
		super.put("valor", valor == null ? null : valor.setScale(6, RoundingMode.HALF_UP));
	}

	/* Ids compostos e não compostos */

	@Transient
	public Serializable getPK() {
		// Builds a new id object on every call from the current key values, so later setter calls
		// on the entity do not change an id returned earlier.
		Ly_encargos_cobrancaId pk = new Ly_encargos_cobrancaId();
		pk.setTipo_encargo(this.getTipo_encargo());
		pk.setCodigo_lanc(this.getCodigo_lanc());
		return pk;
	}
}
