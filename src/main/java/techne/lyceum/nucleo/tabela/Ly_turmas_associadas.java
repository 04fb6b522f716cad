/*
 * Persistent row of LY_TURMAS_ASSOCIADAS, keyed by a numeric CHAVE. Only CURSO, TURNO, CURRICULO
 * and TURMA_ASSOCIADA are required; every other column is nullable and has no @NotNull, so
 * validation lets it stay empty. Each property lives in the inherited Entidade store: the setter
 * puts the value under a lower-case key, and the getter reads it back with the typed accessor for
 * that key (getString, getDate, getShort or getByte). The key string and the Java type must
 * therefore match on both sides. The getters carry all JPA and Bean Validation annotations.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
@Table(name="LY_TURMAS_ASSOCIADAS")
public class Ly_turmas_associadas extends Entidade implements Serializable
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

	@Column(name="CURRICULO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo()
	{
		return super.getString("curriculo");
	}
	public void setCurriculo(String curriculo)
	{
		super.put("curriculo", curriculo);
	}

	@Column(name="TURMA_ASSOCIADA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getTurma_associada()
	{
		return super.getString("turma_associada");
	}
	public void setTurma_associada(String turma_associada)
	{
		super.put("turma_associada", turma_associada);
	}

	/**
	 * COMPLEMENTO is the only text column here allowed 50 characters. The others stop at 20, or at
	 * 15 for STATUS_TURMA.
	 */
	@Column(name="COMPLEMENTO", length=50)
	@Size(max=50, message = "deve ter no máximo {max} caracteres")
	public String getComplemento()
	{
		return super.getString("complemento");
	}
	public void setComplemento(String complemento)
	{
		super.put("complemento", complemento);
	}

	@Column(name="FACULDADE", length=20)
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade()
	{
		return super.getString("faculdade");
	}
	public void setFaculdade(String faculdade)
	{
		super.put("faculdade", faculdade);
	}

	/**
	 * DT_INICIO and DT_FIM are both optional, and nothing in this class relates one to the other.
	 * Whatever pair is set is stored as given.
	 */
	@Column(name="DT_INICIO", length=23)
	public Date getDt_inicio()
	{
		return super.getDate("dt_inicio");
	}
	public void setDt_inicio(Date dt_inicio)
	{
		super.put("dt_inicio", dt_inicio);
	}

	@Column(name="DT_FIM", length=23)
	public Date getDt_fim()
	{
		return super.getDate("dt_fim");
	}
	public void setDt_fim(Date dt_fim)
	{
		super.put("dt_fim", dt_fim);
	}

	@Column(name="ANO", precision=4, scale=0)
	@Digits(integer=4, fraction=0)
	public Short getAno()
	{
		return super.getShort("ano");
	}
	public void setAno(Short ano)
	{
		super.put("ano", ano);
	}


	@Column(name="PERIODO", precision=2, scale=0)
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo()
	{
		return super.getByte("periodo");
	}
	public void setPeriodo(Byte periodo)
	{
		super.put("periodo", periodo);
	}

	@Column(name="SERIE_INICIAL", precision=3, scale=0)
	@Digits(integer=3, fraction=0)
	public Short getSerie_inicial()
	{
		return super.getShort("serie_inicial");
	}
	public void setSerie_inicial(Short serie_inicial)
	{
		super.put("serie_inicial", serie_inicial);
	}

	@Column(name="ULT_SERIE_GERADA", precision=3, scale=0)
	@Digits(integer=3,fraction=0)
	public Short getUlt_serie_gerada()
	{
		return super.getShort("ult_serie_gerada");
	}
	public void setUlt_serie_gerada(Short ult_serie_gerada)
	{
		super.put("ult_serie_gerada", ult_serie_gerada);
	}

	@Column(name="VAGAS", precision=3, scale=0)
	@Digits(integer=3,fraction=0)
	public Short getVagas()
	{
		return super.getShort("vagas");
	}
	public void setVagas(Short vagas)
	{
		super.put("vagas", vagas);
	}

	@Column(name="STATUS_TURMA", length=15)
	@Size(max=15, message = "deve ter no máximo {max} caracteres")
	public String getStatus_turma()
	{
		return super.getString("status_turma");
	}
	public void setStatus_turma(String status_turma)
	{
		super.put("status_turma", status_turma);
	}

	@Column(name="UNIDADE_FISICA", length=20)
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fisica()
	{
		return super.getString("unidade_fisica");
	}
	public void setUnidade_fisica(String unidade_fisica)
	{
		super.put("unidade_fisica", unidade_fisica);
	}

	@Column(name="DEPENDENCIA", length=20)
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getDependencia()
	{
		return super.getString("dependencia");
	}
	public void setDependencia(String dependencia)
	{
		super.put("dependencia", dependencia);
	}

	@Column(name="ULT_ANO_GERADO", precision=4, scale=0)
	@Digits(integer=4, fraction=0)
	public Short getUlt_ano_gerado()
	{
		return super.getShort("ult_ano_gerado");
	}
	public void setUlt_ano_gerado(Short ult_ano_gerado)
	{
		super.put("ult_ano_gerado", ult_ano_gerado);
	}

	@Column(name="ULT_PER_GERADO", precision=2, scale=0)
	@Digits(integer=2, fraction=0)
	public Byte getUlt_per_gerado()
	{
		return super.getByte("ult_per_gerado");
	}
	public void setUlt_per_gerado(Byte ult_per_gerado)
	{
		super.put("ult_per_gerado", ult_per_gerado);
	}

	@Transient
	public Serializable getPK()
	{
		return getChave();
	}
}
