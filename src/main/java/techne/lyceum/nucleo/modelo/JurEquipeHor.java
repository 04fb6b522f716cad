/*
 * JPA entity for table LY_JUR_EQUIPE_HOR, with one row per team, year, period and weekday as held
 * in its JurEquipeHorId key. It also exposes the owning JurEquipe, joined on the EQUIPE, ANO and
 * PERIODO columns that it shares with that key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_JUR_EQUIPE_HOR")
public class JurEquipeHor implements Serializable
{

	private static final long serialVersionUID = 1L;
	private JurEquipeHorId id;
	private JurEquipe jurEquipe;

	public JurEquipeHor()
	{
	}

	public JurEquipeHor(JurEquipeHorId id, JurEquipe jurEquipe)
	{
		this.id = id;
		this.jurEquipe = jurEquipe;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "equipe", column = @Column(name = "EQUIPE", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)) })
	public JurEquipeHorId getId()
	{
		return this.id;
	}

	public void setId(JurEquipeHorId id)
	{
		this.id = id;
	}

	/**
	 * The join columns are not insertable or updatable because the embedded id already writes the
	 * same columns. Setting jurEquipe therefore never changes the stored key, and moving a row to
	 * another team means changing its id. The team is fetched lazily, on first access rather than
	 * together with the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "EQUIPE", referencedColumnName = "EQUIPE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public JurEquipe getJurEquipe()
	{
		return this.jurEquipe;
	}

	public void setJurEquipe(JurEquipe jurEquipe)
	{
		this.jurEquipe = jurEquipe;
	}

}
