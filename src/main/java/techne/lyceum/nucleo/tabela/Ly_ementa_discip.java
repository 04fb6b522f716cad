/*
 * Maps each row of table LY_EMENTA_DISCIP, one row per pair of ementa and disciplina, as a JPA
 * entity with a composite key described by Ly_ementa_discipId. The class declares no instance
 * fields: each setter stores its value in the inherited Entidade through put under a lowercase key
 * equal to the column name, and each getter reads it back under the same key. The mapping
 * annotations sit on the getters, so the persistence provider uses property access and loads and
 * saves every column through these accessors. getPK assembles the key object from the two key
 * properties.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
@IdClass(Ly_ementa_discipId.class)
@Table(name = "LY_EMENTA_DISCIP")
public class Ly_ementa_discip extends Entidade implements Serializable
{
	/**
	 * Kept fixed so that instances serialized earlier can still be read back after the class
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * JPA requires this no-argument constructor to create instances when rows are loaded.
	 */
	public Ly_ementa_discip()
	{
		super();
	}


	//Chave = EMENTA+DISCIPLINA // Obrigatório, Tamanho Máximo = 20
	@Id
	@Column(name = "EMENTA", unique = false, nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEmenta()
	{
		// The key "ementa" must stay spelled exactly as in setEmenta, or the getter would read a
		// different entry from the one the setter writes.
		return super.getString("ementa");
	}

	public void setEmenta(String ementa)
	{
		// Nothing is checked here; @NotNull and the 20-character limit apply only when bean
		// validation runs on the entity.
		super.put("ementa", ementa);
	}


	//Disciplina é a disciplina da ementa // Obrigatório, Tamanho Máximo = 20
	@Id
	@Column(name = "DISCIPLINA", unique = false, nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina()
	{
		// Second half of the composite key, copied into the key object by getPK together with
		// ementa.
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina)
	{
		super.put("disciplina", disciplina);
	}


	//Arquivo com o documento da ementa
	@Column(name = "DOCUMENTO", unique = false, nullable = true)
	public byte[] getDocumento()
	{
		// The stored value is cast, so anything other than a byte array put under "documento"
		// fails with ClassCastException on read.
		return (byte[]) super.get("documento");
	}

	public void setDocumento(byte[] documento)
	{
		super.put("documento", documento);
	}


	@Column(name = "DT_INICIO", unique = false, nullable = true, length = 23)
	public Date getDt_inicio()
	{
		// Dates go through the getDate helper, while documento uses plain get with a cast.
		return super.getDate("dt_inicio");
	}

	public void setDt_inicio(Date dt_inicio)
	{
		super.put("dt_inicio", dt_inicio);
	}


	@Column(name = "DT_FIM", unique = false, nullable = true, length = 23)
	public Date getDt_fim()
	{
		// dt_inicio and dt_fim are independent nullable columns, and this class sets no ordering
		// between them.
		return super.getDate("dt_fim");
	}

	public void setDt_fim(Date dt_fim)
	{
		super.put("dt_fim", dt_fim);
	}


	//Tamanho - Tamanho do arquivo
	@Column(name = "TAMANHO", unique = false, nullable = true, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getTamanho()
	{
		// @Digits(integer = 15, fraction = 0) matches the column precision of 15: 999999999999999
		// passes validation, while 1000000000000000, with 16 digits, fails.
		return super.getLong("tamanho");
	}

	public void setTamanho(Long tamanho)
	{
		super.put("tamanho", tamanho);
	}


	//Descricao // Tamanho Máximo = 100
	@Column(name = "DESCRICAO", unique = false, nullable = true, length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getDescricao()
	{
		return super.getString("descricao");
	}

	public void setDescricao(String descricao)
	{
		super.put("descricao", descricao);
	}


	//Tipo = UPLOAD, URL ou BANCO_DADOS // Tamanho Máximo = 20
	@Column(name = "TIPO", unique = false, nullable = true, length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo()
	{
		// Validation checks only the length here, so any string of up to 20 characters is
		// accepted, not just the values named above.
		return super.getString("tipo");
	}

	public void setTipo(String tipo)
	{
		super.put("tipo", tipo);
	}


	//Origem para LY é = 'DOCUMENTO'<br>Para outros produtos posso escolher outro nome// Tamanho Máximo = 20
	@Column(name = "ORIGEM", unique = false, nullable = true, length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getOrigem()
	{
		// Like tipo, only the 20-character length is validated, not the content.
		return super.getString("origem");
	}

	public void setOrigem(String origem)
	{
		super.put("origem", origem);
	}


	//Extensão // Tamanho Máximo = 10
	@Column(name = "EXTENSAO", unique = false, nullable = true, length = 10)
	@Size(max = 10, message = "deve ter no máximo {max} caracteres")
	public String getExtensao()
	{
		// Allows at most 10 characters, five fewer than the hundred of descricao.
		return super.getString("extensao");
	}

	public void setExtensao(String extensao)
	{
		super.put("extensao", extensao);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_01", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01()
	{
		// The ten reserve properties below all follow this pattern, with keys fl_field_01 to
		// fl_field_10 equal to their column names and a 2000-character @Size limit each.
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01)
	{
		super.put("fl_field_01", fl_field_01);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_02", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02()
	{
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02)
	{
		super.put("fl_field_02", fl_field_02);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_03", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03()
	{
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03)
	{
		super.put("fl_field_03", fl_field_03);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_04", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04()
	{
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04)
	{
		super.put("fl_field_04", fl_field_04);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_05", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05()
	{
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05)
	{
		// Values longer than 2000 characters are only rejected if validation runs before the
		// write.
		super.put("fl_field_05", fl_field_05);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_06", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06()
	{
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06)
	{
		super.put("fl_field_06", fl_field_06);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_07", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07()
	{
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07)
	{
		super.put("fl_field_07", fl_field_07);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_08", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08()
	{
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08)
	{
		super.put("fl_field_08", fl_field_08);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_09", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09()
	{
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09)
	{
		super.put("fl_field_09", fl_field_09);
	}


	//Campo Reserva // Tamanho Máximo = 2000
	@Column(name = "FL_FIELD_10", unique = false, nullable = true, length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10()
	{
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10)
	{
		// Last of the reserve fields; any new column needs its own getter and setter pair with a
		// matching key, since there is no field to annotate.
		super.put("fl_field_10", fl_field_10);
	}


	@Transient
	public Serializable getPK()
	{
		// A new key object is built on every call, so calling its setters does not change this
		// entity.
		Ly_ementa_discipId pk = new Ly_ementa_discipId();
		pk.setEmenta(getEmenta());
		pk.setDisciplina(getDisciplina());
		// Two keys built from entities with equal ementa and disciplina are equal under
		// Ly_ementa_discipId.equals, so the result can serve as a lookup or map key.
		return pk;
	}


}
