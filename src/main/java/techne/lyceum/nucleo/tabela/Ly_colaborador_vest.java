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

/**
 * Mapeamento generico:
 * Classe de persistencia de Ly_colaborador_vest.
 */
@Entity
@IdClass(Ly_colaborador_vestId.class)
@Table(name = "LY_COLABORADOR_VEST")
public class Ly_colaborador_vest
	extends Entidade
	implements Serializable
{
	// atributo

	private static final long serialVersionUID = 1L;

	// getter's & setter's

	/**
	 * Getter.
	 * @return the concurso
	 */
	@Id
	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getConcurso()
	{
		// concurso and colaborador together form the key. Both are required, and
		// Ly_colaborador_vestId pairs with them by name.
		return super.getString("concurso");
	}

	/**
	 * Setter.
	 * @param concurso the concurso to set
	 */
	public void setConcurso(String concurso)
	{
		super.put("concurso", concurso);
	}

	/**
	 * Getter.
	 * @return the colaborador
	 */
	@Id
	@Column(name = "COLABORADOR", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getColaborador()
	{
		// This column has the same name and 20-character size as the key of Ly_colaborador.
		return super.getString("colaborador");
	}

	/**
	 * Setter.
	 * @param colaborador the colaborador to set
	 */
	public void setColaborador(String colaborador)
	{
		super.put("colaborador", colaborador);
	}

	/**
	 * Getter.
	 * @return the comissao_tipo
	 */
	@Column(name = "COMISSAO_TIPO", length = 15)
	@Size(max = 15, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getComissao_tipo()
	{
		// Optional, up to 15 characters; null is accepted.
		return super.getString("comissao_tipo");
	}

	/**
	 * Setter.
	 * @param comissao_tipo the comissao_tipo to set
	 */
	public void setComissao_tipo(String comissao_tipo)
	{
		super.put("comissao_tipo", comissao_tipo);
	}

	/**
	 * Getter.
	 * @return the comissao_valor
	 */
	@Column(name = "COMISSAO_VALOR", precision = 14, scale = 6)
	@Digits(integer = 14, fraction = 6)
	public BigDecimal getComissao_valor()
	{
		return super.getBigDecimal("comissao_valor");
	}

	/**
	 * Setter.
	 * @param comissao_valor the comissao_valor to set
	 */
	public void setComissao_valor(BigDecimal comissao_valor)
	{
		// Normalises to six decimal places with half-up rounding, so the value never has more
		// fraction digits than @Digits and the column allow. For example, 1.2345675 becomes
		// 1.234568, 0.0000004 becomes 0.000000, and 2.5 is padded to 2.500000. Null is stored as
		// null, because calling setScale on it would throw. Only the fraction is adjusted; integer
		// digits are kept as given and are checked by @Digits at validation.
		super.put("comissao_valor",
				(comissao_valor == null) ?
					null :
					comissao_valor.setScale(6, RoundingMode.HALF_UP));
	}

	/**
	 * Getter.
	 * @return the fl_field_01
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_01()
	{
		// Optional free text of up to 2000 characters, like the matching fields in Ly_colaborador.
		// The same pattern applies through fl_field_10.
		return super.getString("fl_field_01");
	}

	/**
	 * Setter.
	 * @param fl_field_01 the fl_field_01 to set
	 */
	public void setFl_field_01(String fl_field_01)
	{
		super.put("fl_field_01", fl_field_01);
	}

	/**
	 * Getter.
	 * @return the fl_field_02
	 */
	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_02()
	{
		return super.getString("fl_field_02");
	}

	/**
	 * Setter.
	 * @param fl_field_02 the fl_field_02 to set
	 */
	public void setFl_field_02(String fl_field_02)
	{
		super.put("fl_field_02", fl_field_02);
	}

	/**
	 * Getter.
	 * @return the fl_field_03
	 */
	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_03()
	{
		return super.getString("fl_field_03");
	}

	/**
	 * Setter.
	 * @param fl_field_03 the fl_field_03 to set
	 */
	public void setFl_field_03(String fl_field_03)
	{
		super.put("fl_field_03", fl_field_03);
	}

	/**
	 * Getter.
	 * @return the fl_field_04
	 */
	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_04()
	{
		return super.getString("fl_field_04");
	}

	/**
	 * Setter.
	 * @param fl_field_04 the fl_field_04 to set
	 */
	public void setFl_field_04(String fl_field_04)
	{
		super.put("fl_field_04", fl_field_04);
	}

	/**
	 * Getter.
	 * @return the fl_field_05
	 */
	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_05()
	{
		return super.getString("fl_field_05");
	}

	/**
	 * Setter.
	 * @param fl_field_05 the fl_field_05 to set
	 */
	public void setFl_field_05(String fl_field_05)
	{
		super.put("fl_field_05", fl_field_05);
	}

	/**
	 * Getter.
	 * @return the fl_field_06
	 */
	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_06()
	{
		return super.getString("fl_field_06");
	}

	/**
	 * Setter.
	 * @param fl_field_06 the fl_field_06 to set
	 */
	public void setFl_field_06(String fl_field_06)
	{
		super.put("fl_field_06", fl_field_06);
	}

	/**
	 * Getter.
	 * @return the fl_field_07
	 */
	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_07()
	{
		return super.getString("fl_field_07");
	}

	/**
	 * Setter.
	 * @param fl_field_07 the fl_field_07 to set
	 */
	public void setFl_field_07(String fl_field_07)
	{
		super.put("fl_field_07", fl_field_07);
	}

	/**
	 * Getter.
	 * @return the fl_field_08
	 */
	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_08()
	{
		return super.getString("fl_field_08");
	}

	/**
	 * Setter.
	 * @param fl_field_08 the fl_field_08 to set
	 */
	public void setFl_field_08(String fl_field_08)
	{
		super.put("fl_field_08", fl_field_08);
	}

	/**
	 * Getter.
	 * @return the fl_field_09
	 */
	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_09()
	{
		return super.getString("fl_field_09");
	}

	/**
	 * Setter.
	 * @param fl_field_09 the fl_field_09 to set
	 */
	public void setFl_field_09(String fl_field_09)
	{
		super.put("fl_field_09", fl_field_09);
	}

	/**
	 * Getter.
	 * @return the fl_field_10
	 */
	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_10()
	{
		return super.getString("fl_field_10");
	}

	/**
	 * Setter.
	 * @param fl_field_10 the fl_field_10 to set
	 */
	public void setFl_field_10(String fl_field_10)
	{
		super.put("fl_field_10", fl_field_10);
	}


	// metodos

	/**
	 * Getter.
	 * @return serializable - identificador do registro ou da chave primaria
	 */
	@Transient
	public Serializable getPK()
	{
		// Builds a new key object on each call from the current concurso and colaborador. Later
		// changes to either field are not reflected in a key that was already returned.
		Ly_colaborador_vestId pk = new Ly_colaborador_vestId();
		pk.setConcurso(this.getConcurso());
		pk.setColaborador(this.getColaborador());
		return pk;
	}

}
