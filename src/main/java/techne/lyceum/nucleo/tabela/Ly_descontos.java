/*
 * Maps one row of LY_DESCONTOS, keyed by grupo_desconto together with the numeric desconto through
 * the Ly_descontosId IdClass. Each row carries tipodesconto and tipo_desc strings, a valor scaled
 * to six decimals, and optional dias_adiantados and dia numbers. Properties live in the inherited
 * Entidade store under lowercase keys, and getPK copies the two key values into a new id object.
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
@IdClass(Ly_descontosId.class)
@Table(name = "LY_DESCONTOS")
public class Ly_descontos extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_descontos() {
		super();
	}

	@Id
	@Column(name = "GRUPO_DESCONTO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getGrupo_desconto() {
		return super.getString("grupo_desconto");
	}

	public void setGrupo_desconto(String grupo_desconto) {
		super.put("grupo_desconto", grupo_desconto);
	}

	@Id
	@Column(name = "DESCONTO", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getDesconto() {
		return super.getInteger("desconto");
	}

	public void setDesconto(Integer desconto) {
		super.put("desconto", desconto);
	}

	@Column(name = "TIPODESCONTO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getTipodesconto() {
		return super.getString("tipodesconto");
	}

	public void setTipodesconto(String tipodesconto) {
		super.put("tipodesconto", tipodesconto);
	}

	@Column(name = "DIAS_ADIANTADOS", nullable = true, precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getDias_adiantados() {
		return super.getShort("dias_adiantados");
	}

	public void setDias_adiantados(Short dias_adiantados) {
		super.put("dias_adiantados", dias_adiantados);
	}

	/**
	 * tipo_desc is a column separate from tipodesconto and has a shorter limit of 15 characters
	 * against 20.
	 */
	@Column(name = "TIPO_DESC", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getTipo_desc() {
		return super.getString("tipo_desc");
	}

	public void setTipo_desc(String tipo_desc) {
		super.put("tipo_desc", tipo_desc);
	}

	@Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
	@NotNull
	@Digits(integer = 14, fraction = 6)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {
		// Rounds to six decimals with HALF_UP, so 0.0000005 becomes 0.000001. Null is stored as
		// null.
		super.put("valor", valor == null ? null : valor.setScale(6,
				RoundingMode.HALF_UP));
	}

	/**
	 * Optional. When present, dia is limited to 999.
	 */
	@Column(name = "DIA", nullable = true, precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getDia() {
		return super.getShort("dia");
	}

	public void setDia(Short dia) {
		super.put("dia", dia);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Creates a new id on each call, so later changes to grupo_desconto or desconto do not
		// affect an id already handed out.
		Ly_descontosId pk = new Ly_descontosId();
		pk.setGrupo_desconto(getGrupo_desconto());
		pk.setDesconto(getDesconto());
		return pk;
	}
}
