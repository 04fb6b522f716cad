/*
 * Persistent row of LY_TURNO whose primary key is the TURNO string itself, not a numeric CHAVE, so
 * getPK returns that string. Besides the required two-character MNEMONICO, it holds an optional
 * description, an update stamp, start and end times, and ten free-text columns FL_FIELD_01 to
 * FL_FIELD_10 of up to 2000 characters each. Each getter and setter pair shares one lower-case key
 * in the inherited Entidade store. The mapping and validation annotations live on the getters.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_TURNO")
public class Ly_turno extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name="TURNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getTurno()
	{
		return super.getString("turno");
	}
	public void setTurno(String turno)
	{
		super.put("turno", turno);
	}
	
	@Column(name="MNEMONICO", nullable=false, length=2)
	@NotNull
	@Size(max=2, message = "deve ter no máximo {max} caracteres")
	public String getMnemonico()
	{
		return super.getString("mnemonico");
	}
	public void setMnemonico(String mnemonico)
	{
		super.put("mnemonico", mnemonico);
	}
	
	@Column(name="DESCRICAO", length=100)
	@Size(max=100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao()
	{
		return super.getString("descricao");
	}
	public void setDescricao(String descricao)
	{
		super.put("descricao", descricao);
	}
	
	/**
	 * The date-valued columns are all nullable and are read back through getDate under their own
	 * keys. Length 23 is only the column width declared for the mapping.
	 */
	@Column(name="STAMP_ATUALIZACAO", length=23)
	public Date getStamp_atualizacao()
	{
		return super.getDate("stamp_atualizacao");
	}
	public void setStamp_atualizacao(Date stamp_atualizacao)
	{
		super.put("stamp_atualizacao", stamp_atualizacao);
	}
	
	/**
	 * hora_inicio and hora_fim are independent here: neither setter looks at the other, so any
	 * pair of times is stored exactly as given.
	 */
	@Column(name="HORA_INICIO", length=23)
	public Date getHora_inicio()
	{
		return super.getDate("hora_inicio");
	}
	public void setHora_inicio(Date hora_inicio)
	{
		super.put("hora_inicio", hora_inicio);
	}
	
	@Column(name="HORA_FIM", length=23)
	public Date getHora_fim()
	{
		return super.getDate("hora_fim");
	}
	public void setHora_fim(Date hora_fim)
	{
		super.put("hora_fim", hora_fim);
	}
	
	/**
	 * First of ten free-text columns that differ only in name and key. Each setter writes only its
	 * own fl_field key. A new column copied from this pair needs the key string changed in both
	 * methods, as well as the column name.
	 */
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01()
	{
		return super.getString("fl_field_01");
	}
	public void setFl_field_01(String fl_field_01)
	{
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02()
	{
		return super.getString("fl_field_02");
	}
	public void setFl_field_02(String fl_field_02)
	{
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03()
	{
		return super.getString("fl_field_03");
	}
	public void setFl_field_03(String fl_field_03)
	{
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04()
	{
		return super.getString("fl_field_04");
	}
	public void setFl_field_04(String fl_field_04)
	{
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05()
	{
		return super.getString("fl_field_05");
	}
	public void setFl_field_05(String fl_field_05)
	{
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06()
	{
		return super.getString("fl_field_06");
	}
	public void setFl_field_06(String fl_field_06)
	{
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07()
	{
		return super.getString("fl_field_07");
	}
	public void setFl_field_07(String fl_field_07)
	{
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08()
	{
		return super.getString("fl_field_08");
	}
	public void setFl_field_08(String fl_field_08)
	{
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09()
	{
		return super.getString("fl_field_09");
	}
	public void setFl_field_09(String fl_field_09)
	{
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10()
	{
		return super.getString("fl_field_10");
	}
	public void setFl_field_10(String fl_field_10)
	{
		super.put("fl_field_10", fl_field_10);
	}
	
	@Transient
	public Serializable getPK()
	{
		return getTurno();
	}
}
