/*
 * Persistent row of LY_TURMA_UNID_FISICA, identified by a numeric CHAVE and carrying five required
 * string columns of up to 20 characters. Values are not held in fields: each setter stores into
 * the inherited Entidade store under a lower-case key, and the matching getter reads that same key
 * back. A key renamed on one side only breaks the round trip. The mapping annotations sit on the
 * getters, which makes property access the JPA mode for this entity.
 */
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

@Entity
@Table(name="LY_TURMA_UNID_FISICA")
public class Ly_turma_unid_fisica extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	@Id
	@Column(name="CHAVE", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getChave()
	{
		return super.getLong("chave");
	}
	public void setChave(Long chave)
	{
		super.put("chave", chave);
	}
	
	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getCurso()
	{
		return super.getString("curso");
	}
	public void setCurso(String curso)
	{
		super.put("curso", curso);
	}

	@Column(name="UNID_FISICA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getUnid_fisica()
	{
		return super.getString("unid_fisica");
	}
	public void setUnid_fisica(String unid_fisica)
	{
		super.put("unid_fisica", unid_fisica);
	}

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

	@Column(name="SERIE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getSerie()
	{
		return super.getString("serie");
	}
	public void setSerie(String serie)
	{
		super.put("serie", serie);
	}

	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getTurma()
	{
		return super.getString("turma");
	}
	public void setTurma(String turma)
	{
		super.put("turma", turma);
	}

	@Transient
	public Serializable getPK()
	{
		return getChave();
	}
}
