/*
 * Embeddable four-part key of EQUIPE, ANO, PERIODO and DIA_SEMANA, used as the id of JurEquipeHor,
 * whose attribute overrides name these same properties. Its first three parts are also the join
 * columns to JurEquipe, so several weekday rows can sit under one team and period. equals and
 * hashCode use all four parts, which keeps the two consistent with each other.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class JurEquipeHorId implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String equipe;
	private short ano;
	private byte periodo;
	/**
	 * The mapping declares this as a single-digit column.
	 */
	private byte diaSemana;

	public JurEquipeHorId()
	{
	}

	public JurEquipeHorId(String equipe, short ano, byte periodo,
			byte diaSemana)
	{
		this.equipe = equipe;
		this.ano = ano;
		this.periodo = periodo;
		this.diaSemana = diaSemana;
	}

	@Column(name = "EQUIPE", nullable = false, length = 20)
	public String getEquipe()
	{
		return this.equipe;
	}

	public void setEquipe(String equipe)
	{
		this.equipe = equipe;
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

	@Override
	public boolean equals(Object other)
	{
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof JurEquipeHorId))
			return false;
		JurEquipeHorId castOther = (JurEquipeHorId) other;

		// Team names match when both are null or equal by value; the three numbers compare with
		// ==, so keys that differ only in diaSemana are distinct.
		return ((this.getEquipe() == castOther.getEquipe()) || (this
				.getEquipe() != null && castOther.getEquipe() != null && this
				.getEquipe().equals(castOther.getEquipe())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& (this.getDiaSemana() == castOther.getDiaSemana());
	}

	@Override
	public int hashCode()
	{
		int result = 17;

		// A null equipe contributes 0, so the hash never calls hashCode on null.
		result = 37 * result
				+ (getEquipe() == null ? 0 : this.getEquipe().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		// The weekday number is added as it is. With null equipe and zero numbers the
		// result is 17 * 37^4 = 31860737, or 31860738 when diaSemana is 1.
		result = 37 * result + this.getDiaSemana();
		return result;
	}

}
