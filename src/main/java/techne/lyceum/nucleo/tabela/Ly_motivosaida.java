/*
 * Maps rows of the LY_MOTIVOSAIDA table onto an entity that keeps its values in the inherited
 * Entidade store rather than in Java fields. Each getter reads a lowercase key with getString, and
 * its setter writes the same key with put. The JPA and Bean Validation annotations sit on the
 * getters, so the provider uses property access and moves column values through these accessor
 * pairs. The single string column MOTIVOSAIDA is the identifier, and getPK returns that same value
 * to code that needs a key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_MOTIVOSAIDA")
public class Ly_motivosaida extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	// colunas

    @Id
    @Column(name = "MOTIVOSAIDA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMotivosaida()
	{
		// The key "motivosaida" must be spelled the same here and in the setter; if the two
		// differ, a value that was set is never seen by this getter, by validation or by
		// persistence. The {max} placeholder in the message is filled with 20.
		return super.getString("motivosaida");
	}

	public void setMotivosaida(String motivosaida)
	{
		super.put("motivosaida", motivosaida);
	}

    @Column(name = "DESCRICAO", length = 100)
    @Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao()
	{
		return super.getString("descricao");
	}

	public void setDescricao(String descricao)
	{
		super.put("descricao", descricao);
	}

    /**
     * The ten FL_FIELD columns follow one pattern: nullable, at most 2000 characters, each with
     * its own key. A new one needs a column-annotated getter and a setter that use the same key
     * string.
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
		return getMotivosaida();
	}

}
