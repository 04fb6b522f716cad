/*
 * Maps LY_NEGOCIACAO_HIST_COBRANCA rows onto an Entidade-backed entity. Every getter reads one
 * lowercase key from the inherited store and every setter writes it, and the annotations on the
 * getters make the provider use property access. The key is a database-generated Long, which getPK
 * returns. COBRANCA, EMPRESA and DATA_ENVIO must be present. The other columns are optional:
 * ACORDO, the DATA_CANCELAMENTO and DATA_RETORNO dates with their MOTIVO text columns, OBS, and
 * ten 2000-character FL_FIELD columns.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_NEGOCIACAO_HIST_COBRANCA")
public class Ly_negociacao_hist_cobranca extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	// colunas

    @Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_NEG_HIST", nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
	public Long getId_neg_hist()
	{
		// IDENTITY generation leaves this value to the database on insert. Here @Digits allows 10
		// whole digits, so 9999999999 is the largest positive value that passes.
		return super.getLong("id_neg_hist");
	}

	public void setId_neg_hist(Long id_neg_hist)
	{
		super.put("id_neg_hist", id_neg_hist);
	}

    @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
    @NotNull
    @Digits(integer = 10, fraction = 0)
	public Long getCobranca()
	{
		return super.getLong("cobranca");
	}

	public void setCobranca(Long cobranca)
	{
		super.put("cobranca", cobranca);
	}

    @Column(name = "EMPRESA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEmpresa()
	{
		return super.getString("empresa");
	}

	public void setEmpresa(String empresa)
	{
		super.put("empresa", empresa);
	}

    /**
     * DATA_ENVIO is required, but no check here orders it against the cancellation or return
     * dates.
     */
    @Column(name = "DATA_ENVIO", nullable = false, length = 23)
    @NotNull
	public Date getData_envio()
	{
		return super.getDate("data_envio");
	}

	public void setData_envio(Date data_envio)
	{
		super.put("data_envio", data_envio);
	}

    @Column(name = "ACORDO", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
	public Long getAcordo()
	{
		return super.getLong("acordo");
	}

	public void setAcordo(Long acordo)
	{
		super.put("acordo", acordo);
	}

    /**
     * DATA_CANCELAMENTO and MOTIVO_CANCELAMENTO are validated separately, so either can be stored
     * without the other.
     */
    @Column(name = "DATA_CANCELAMENTO", length = 23)
	public Date getData_cancelamento()
	{
		return super.getDate("data_cancelamento");
	}

	public void setData_cancelamento(Date data_cancelamento)
	{
		super.put("data_cancelamento", data_cancelamento);
	}

    @Column(name = "MOTIVO_CANCELAMENTO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_cancelamento()
	{
		return super.getString("motivo_cancelamento");
	}

	public void setMotivo_cancelamento(String motivo_cancelamento)
	{
		super.put("motivo_cancelamento", motivo_cancelamento);
	}

    @Column(name = "DATA_RETORNO", length = 23)
	public Date getData_retorno()
	{
		return super.getDate("data_retorno");
	}

	public void setData_retorno(Date data_retorno)
	{
		super.put("data_retorno", data_retorno);
	}

    @Column(name = "MOTIVO_RETORNO", length = 180)
    @Size(max = 180, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_retorno()
	{
		return super.getString("motivo_retorno");
	}

	public void setMotivo_retorno(String motivo_retorno)
	{
		super.put("motivo_retorno", motivo_retorno);
	}

    /**
     * OBS is optional and bounded at 2000 characters, the same limit as the FL_FIELD columns
     * below.
     */
    @Column(name = "OBS", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getObs()
	{
		return super.getString("obs");
	}

	public void setObs(String obs)
	{
		super.put("obs", obs);
	}

    /**
     * Each FL_FIELD pair reads and writes its own numbered key; copying a pair means changing the
     * column name, the key and both method names together.
     */
    @Column(name = "FL_FIELD_01", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01()
	{
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01)
	{
		super.put("fl_field_01", fl_field_01);
	}

    @Column(name = "FL_FIELD_02", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02()
	{
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02)
	{
		super.put("fl_field_02", fl_field_02);
	}

    @Column(name = "FL_FIELD_03", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03()
	{
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03)
	{
		super.put("fl_field_03", fl_field_03);
	}

    @Column(name = "FL_FIELD_04", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04()
	{
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04)
	{
		super.put("fl_field_04", fl_field_04);
	}

    @Column(name = "FL_FIELD_05", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05()
	{
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05)
	{
		super.put("fl_field_05", fl_field_05);
	}

    @Column(name = "FL_FIELD_06", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06()
	{
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06)
	{
		super.put("fl_field_06", fl_field_06);
	}

    @Column(name = "FL_FIELD_07", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07()
	{
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07)
	{
		super.put("fl_field_07", fl_field_07);
	}

    @Column(name = "FL_FIELD_08", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08()
	{
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08)
	{
		super.put("fl_field_08", fl_field_08);
	}

    @Column(name = "FL_FIELD_09", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09()
	{
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09)
	{
		super.put("fl_field_09", fl_field_09);
	}

    @Column(name = "FL_FIELD_10", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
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
		return getId_neg_hist();
	}

}
