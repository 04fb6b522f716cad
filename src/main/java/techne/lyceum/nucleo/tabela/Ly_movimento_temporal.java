/*
 * Maps LY_MOVIMENTO_TEMPORAL rows onto an Entidade-backed entity with the same pattern: the
 * getters read lowercase keys from the inherited store, and the setters write them. Annotations on
 * the getters drive property access and validation. The identifier is a database-generated Long,
 * which getPK returns. DATA and ENTIDADE are required; the five IDn strings, the three other dates
 * and LOTE_CONTABIL are optional.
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
@Table(name = "LY_MOVIMENTO_TEMPORAL")
public class Ly_movimento_temporal extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;

	// colunas

    @Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ID_MOVIMENTO_TEMPORAL", nullable = false, precision = 15, scale = 0)
    @Digits(integer = 15, fraction = 0)
	public Long getId_movimento_temporal()
	{
		// With GenerationType.IDENTITY the database's identity column supplies this value on
		// insert, and the provider writes it back afterwards. @Digits(integer = 15, fraction = 0)
		// accepts up to 15 whole digits: 123456789012345 passes and a 16-digit value fails.
		return super.getLong("id_movimento_temporal");
	}

	public void setId_movimento_temporal(Long id_movimento_temporal)
	{
		super.put("id_movimento_temporal", id_movimento_temporal);
	}

    @Column(name = "DATA", nullable = false, length = 23)
    @NotNull
	public Date getData()
	{
		return super.getDate("data");
	}

	public void setData(Date data)
	{
		super.put("data", data);
	}

    @Column(name = "ENTIDADE", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEntidade()
	{
		return super.getString("entidade");
	}

	public void setEntidade(String entidade)
	{
		super.put("entidade", entidade);
	}

    /**
     * ID1 to ID5 are independent optional strings of at most 20 characters each; nothing in this
     * class ties them to ENTIDADE or to each other.
     */
    @Column(name = "ID1", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getId1()
	{
		return super.getString("id1");
	}

	public void setId1(String id1)
	{
		super.put("id1", id1);
	}

    @Column(name = "ID2", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getId2()
	{
		return super.getString("id2");
	}

	public void setId2(String id2)
	{
		super.put("id2", id2);
	}

    @Column(name = "ID3", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getId3()
	{
		return super.getString("id3");
	}

	public void setId3(String id3)
	{
		super.put("id3", id3);
	}

    @Column(name = "ID4", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getId4()
	{
		return super.getString("id4");
	}

	public void setId4(String id4)
	{
		super.put("id4", id4);
	}

    @Column(name = "ID5", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getId5()
	{
		return super.getString("id5");
	}

	public void setId5(String id5)
	{
		super.put("id5", id5);
	}

    @Column(name = "DT_ENVIO_CONTAB", length = 23)
	public Date getDt_envio_contab()
	{
		return super.getDate("dt_envio_contab");
	}

	public void setDt_envio_contab(Date dt_envio_contab)
	{
		super.put("dt_envio_contab", dt_envio_contab);
	}

    @Column(name = "LOTE_CONTABIL", precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
	public Long getLote_contabil()
	{
		return super.getLong("lote_contabil");
	}

	public void setLote_contabil(Long lote_contabil)
	{
		super.put("lote_contabil", lote_contabil);
	}

    @Column(name = "DT_CAR_APROP", length = 23)
	public Date getDt_car_aprop()
	{
		return super.getDate("dt_car_aprop");
	}

	public void setDt_car_aprop(Date dt_car_aprop)
	{
		super.put("dt_car_aprop", dt_car_aprop);
	}

    @Column(name = "DT_CONTABIL", length = 23)
	public Date getDt_contabil()
	{
		return super.getDate("dt_contabil");
	}

	public void setDt_contabil(Date dt_contabil)
	{
		super.put("dt_contabil", dt_contabil);
	}

	/**
	 * getPK returns the generated identifier, so it gives a key only after the row has been
	 * inserted or loaded.
	 */
	@Transient
	public Serializable getPK()
	{
		return getId_movimento_temporal();
	}

}
