package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Mapeamento generico:
 * Classe de persistencia de Ly_colaborador.
 */
@Entity
@Table(name = "LY_COLABORADOR")
public class Ly_colaborador
	extends Entidade
	implements Serializable
{
	// atributo

	private static final long serialVersionUID = 1L;

	// getter's & setter's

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
		// colaborador alone is the primary key. getPK returns this String directly instead of a
		// key object.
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
	 * @return the pessoa
	 */
	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa()
	{
		// Ten digits can exceed the int range (9,999,999,999 against 2,147,483,647), so the value
		// needs a Long rather than an Integer.
		return super.getLong("pessoa");
	}

	/**
	 * Setter.
	 * @param pessoa the pessoa to set
	 */
	public void setPessoa(Long pessoa)
	{
		// The setter does no range check. A value longer than ten digits is only caught by @Digits
		// at validation.
		super.put("pessoa", pessoa);
	}

	/**
	 * Getter.
	 * @return the municipio_atuacao
	 */
	@Column(name = "MUNICIPIO_ATUACAO", length = 20)
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getMunicipio_atuacao()
	{
		// Optional: there is no @NotNull and the column is nullable, so null is accepted. Only the
		// 20-character limit is checked.
		return super.getString("municipio_atuacao");
	}

	/**
	 * Setter.
	 * @param municipio_atuacao the municipio_atuacao to set
	 */
	public void setMunicipio_atuacao(String municipio_atuacao)
	{
		super.put("municipio_atuacao", municipio_atuacao);
	}

	/**
	 * Getter.
	 * @return the ativo
	 */
	@Column(name = "ATIVO", length = 1)
	@Size(max = 1, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getAtivo()
	{
		// Optional one-character value. Null passes both validation and the column constraint.
		return super.getString("ativo");
	}

	/**
	 * Setter.
	 * @param ativo the ativo to set
	 */
	public void setAtivo(String ativo)
	{
		super.put("ativo", ativo);
	}

	/**
	 * Getter.
	 * @return the fl_field_01
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getFl_field_01()
	{
		// The ten fl_field_NN columns follow one pattern: each is optional and holds up to 2000
		// characters. Each is stored under its own lowercase key, which its getter and setter must
		// share.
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
		// Returns the bare String, not a wrapper. Callers that compare keys get a String here but
		// a key object from composite-key tables such as Ly_colaborador_vest.
		return this.getColaborador();
	}
}
