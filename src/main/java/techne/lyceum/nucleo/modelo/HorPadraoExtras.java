/*
 * Maps LY_HOR_PADRAO_EXTRAS rows, each a dtAula date attached to one HorPadrao row. The key
 * HorPadraoExtrasId repeats the parent's three key columns and adds chave. The id therefore fixes
 * which HorPadrao a row belongs to, and the horPadrao reference only reads those columns.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_HOR_PADRAO_EXTRAS")
public class HorPadraoExtras implements Serializable {

	private static final long serialVersionUID = 1L;
	private HorPadraoExtrasId id;
	private HorPadrao horPadrao;
	private Date dtAula;

	public HorPadraoExtras() {
	}

	/**
	 * Only the id's values are written, so id and horPadrao should agree. Example: id (A, 2, 3, 7)
	 * stores the row under the HorPadrao whose id is (A, 2, 3), whatever horPadrao is passed.
	 */
	public HorPadraoExtras(HorPadraoExtrasId id, HorPadrao horPadrao, Date dtAula) {
		this.id = id;
		this.horPadrao = horPadrao;
		this.dtAula = dtAula;
	}

	@EmbeddedId
	@AttributeOverrides( { @AttributeOverride(name = "horPadrao", column = @Column(name = "HOR_PADRAO", nullable = false, length = 20)), @AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)),
			@AttributeOverride(name = "aula", column = @Column(name = "AULA", nullable = false, precision = 3, scale = 0)), @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public HorPadraoExtrasId getId() {
		return this.id;
	}

	public void setId(HorPadraoExtrasId id) {
		this.id = id;
	}

	/**
	 * The three-column join is read-only (insertable and updatable false) because the id writes
	 * those columns. Changing the parent means changing the id fields; setHorPadrao updates only
	 * the in-memory reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { @JoinColumn(name = "HOR_PADRAO", referencedColumnName = "HOR_PADRAO", nullable = false, insertable = false, updatable = false), @JoinColumn(name = "DIA_SEMANA", referencedColumnName = "DIA_SEMANA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AULA", referencedColumnName = "AULA", nullable = false, insertable = false, updatable = false) })
	public HorPadrao getHorPadrao() {
		return this.horPadrao;
	}

	public void setHorPadrao(HorPadrao horPadrao) {
		this.horPadrao = horPadrao;
	}

	/**
	 * DT_AULA is NOT NULL, so dtAula must be set before the row is flushed.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_AULA", nullable = false, length = 23)
	public Date getDtAula() {
		return this.dtAula;
	}

	public void setDtAula(Date dtAula) {
		this.dtAula = dtAula;
	}

}
