/*
 * Maps LY_AREA_DOCENTE, a row tying a Docente to an AreaConcentracao over a pair of dates, keyed
 * by an embedded id of five columns. Both lazy links reuse the key's columns with insert and
 * update turned off, so the id alone decides the stored row and the linked objects are read views
 * of it. DT_INI is required while DT_FIM may be null, which matches the one constructor that omits
 * the end date.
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
@Table(name = "LY_AREA_DOCENTE")
public class AreaDocente implements Serializable {

	private static final long serialVersionUID = 1L;
	private AreaDocenteId id;
	private Docente docente;
	private AreaConcentracao areaConcentracao;
	private Date dtIni;
	private Date dtFim;

	/**
	 * JPA needs this constructor to build instances when loading, and every field starts null.
	 */
	public AreaDocente() {
	}

	/**
	 * Leaves dtFim null, which the nullable DT_FIM column accepts.
	 */
	public AreaDocente(AreaDocenteId id, Docente docente,
			AreaConcentracao areaConcentracao, Date dtIni) {
		this.id = id;
		this.docente = docente;
		this.areaConcentracao = areaConcentracao;
		this.dtIni = dtIni;
	}

	public AreaDocente(AreaDocenteId id, Docente docente,
			AreaConcentracao areaConcentracao, Date dtIni, Date dtFim) {
		this.id = id;
		this.docente = docente;
		this.areaConcentracao = areaConcentracao;
		this.dtIni = dtIni;
		this.dtFim = dtFim;
	}

	/**
	 * The overrides map the four string parts to 20-character columns and docente to a required
	 * numeric column of precision 15 with no decimals.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "areaConcentracao", column = @Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20)),
			@AttributeOverride(name = "docente", column = @Column(name = "DOCENTE", nullable = false, precision = 15, scale = 0)) })
	public AreaDocenteId getId() {
		return this.id;
	}

	public void setId(AreaDocenteId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DOCENTE", nullable = false, insertable = false, updatable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * These four join columns are the same CURSO, TURNO, CURRICULO and AREA_CONCENTRACAO columns
	 * written through the id, so this link only reads them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AREA_CONCENTRACAO", referencedColumnName = "AREA_CONCENTRACAO", nullable = false, insertable = false, updatable = false) })
	public AreaConcentracao getAreaConcentracao() {
		return this.areaConcentracao;
	}

	public void setAreaConcentracao(AreaConcentracao areaConcentracao) {
		this.areaConcentracao = areaConcentracao;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date. dtIni must be set before the row is
	 * stored because its column is not nullable.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INI", nullable = false, length = 23)
	public Date getDtIni() {
		return this.dtIni;
	}

	public void setDtIni(Date dtIni) {
		this.dtIni = dtIni;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM", length = 23)
	public Date getDtFim() {
		return this.dtFim;
	}

	public void setDtFim(Date dtFim) {
		this.dtFim = dtFim;
	}

}
