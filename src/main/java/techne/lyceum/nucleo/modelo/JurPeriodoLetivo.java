/*
 * JPA entity for table LY_JUR_PERIODO_LETIVO that adds an ATIVO flag to a year and period. Its key
 * is a PeriodoLetivoId whose ano and periodo properties map to the ANO and PERIODO columns. The
 * matching PeriodoLetivo is joined one-to-one through those same primary key columns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "LY_JUR_PERIODO_LETIVO")
public class JurPeriodoLetivo implements Serializable
{

	private static final long serialVersionUID = 1L;
	private PeriodoLetivoId id;
	private PeriodoLetivo periodoLetivo;
	private Character ativo;

	public JurPeriodoLetivo()
	{
	}

	/**
	 * Neither constructor sets id; because the embedded key is not generated, it must be set
	 * separately before persisting.
	 */
	public JurPeriodoLetivo(PeriodoLetivo periodoLetivo)
	{
		this.periodoLetivo = periodoLetivo;
	}

	public JurPeriodoLetivo(PeriodoLetivo periodoLetivo, Character ativo)
	{
		this.periodoLetivo = periodoLetivo;
		this.ativo = ativo;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)) })
	public PeriodoLetivoId getId()
	{
		return this.id;
	}

	public void setId(PeriodoLetivoId id)
	{
		this.id = id;
	}

	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public PeriodoLetivo getPeriodoLetivo()
	{
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo)
	{
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * A nullable one-character column; a null Character is allowed and stores no flag.
	 */
	@Column(name = "ATIVO", length = 1)
	public Character getAtivo()
	{
		return this.ativo;
	}

	public void setAtivo(Character ativo)
	{
		this.ativo = ativo;
	}

}
