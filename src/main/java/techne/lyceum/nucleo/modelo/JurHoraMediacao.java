/*
 * JPA entity for table LY_JUR_HORA_MEDIACAO, with one row per time slot identified by its own
 * COD_HORA string. Each row holds a year, a period, a weekday, a start and end instant, and a
 * numeric NUM_MEDIACAO value. All of these are plain columns, and no relations to other entities
 * are mapped.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_JUR_HORA_MEDIACAO")
public class JurHoraMediacao implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String codHora;
	private short ano;
	private byte periodo;
	private byte diaSemana;
	private Date horaIni;
	private Date horaFim;
	private long numMediacao;

	public JurHoraMediacao()
	{
	}

	public JurHoraMediacao(String codHora, short ano, byte periodo,
			byte diaSemana, Date horaIni, Date horaFim, long numMediacao)
	{
		this.codHora = codHora;
		this.ano = ano;
		this.periodo = periodo;
		this.diaSemana = diaSemana;
		this.horaIni = horaIni;
		this.horaFim = horaFim;
		this.numMediacao = numMediacao;
	}

	/**
	 * COD_HORA is the single primary key and is also declared unique; the caller assigns it,
	 * because nothing here generates it.
	 */
	@Id
	@Column(name = "COD_HORA", unique = true, nullable = false, length = 20)
	public String getCodHora()
	{
		return this.codHora;
	}

	public void setCodHora(String codHora)
	{
		this.codHora = codHora;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno()
	{
		return this.ano;
	}

	public void setAno(short ano)
	{
		this.ano = ano;
	}

	/**
	 * PERIODO is declared as a two-digit column, the same width it has in the team key classes.
	 */
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo()
	{
		return this.periodo;
	}

	public void setPeriodo(byte periodo)
	{
		this.periodo = periodo;
	}

	@Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)
	public byte getDiaSemana()
	{
		return this.diaSemana;
	}

	public void setDiaSemana(byte diaSemana)
	{
		this.diaSemana = diaSemana;
	}

	/**
	 * Both times map as full TIMESTAMP values. The setters keep the caller's Date object rather
	 * than a copy, so changing that object afterwards also changes this entity.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_INI", nullable = false, length = 23)
	public Date getHoraIni()
	{
		return this.horaIni;
	}

	public void setHoraIni(Date horaIni)
	{
		this.horaIni = horaIni;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_FIM", nullable = false, length = 23)
	public Date getHoraFim()
	{
		return this.horaFim;
	}

	public void setHoraFim(Date horaFim)
	{
		this.horaFim = horaFim;
	}

	@Column(name = "NUM_MEDIACAO", nullable = false, precision = 10, scale = 0)
	public long getNumMediacao()
	{
		return this.numMediacao;
	}

	public void setNumMediacao(long numMediacao)
	{
		this.numMediacao = numMediacao;
	}

}
