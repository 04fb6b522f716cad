/*
 * Entity for LY_SALA_SERIE holding a quantity for one combination of contest, unit, room, course,
 * shift and serie. The six-column key lives in SalaSerieId. The links to Turno, Curso and SalaVest
 * reuse key columns read-only, so only the id and qtd are written. Changing the course, shift or
 * room of a row means changing its id.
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
@Table(name = "LY_SALA_SERIE")

public class SalaSerie implements Serializable {

	private static final long serialVersionUID = 1L;
	private SalaSerieId id;
	private Turno turno;
	private Curso curso;
	private SalaVest salaVest;
	private short qtd;

	public SalaSerie() {
	}

	public SalaSerie(SalaSerieId id, Turno turno, Curso curso, SalaVest salaVest, short qtd) {
		this.id = id;
		this.turno = turno;
		this.curso = curso;
		this.salaVest = salaVest;
		this.qtd = qtd;
	}

	/**
	 * The overrides restate the key's column mappings. The same columns feed the three read-only
	 * joins below, so each related object must match the id.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "concurso", column = @Column(name = "CONCURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "unidade", column = @Column(name = "UNIDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "sala", column = @Column(name = "SALA", nullable = false, length = 20)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, precision = 3, scale = 0)) })
	public SalaSerieId getId() {
		return this.id;
	}

	public void setId(SalaSerieId id) {
		this.id = id;
	}

	/**
	 * A single join column with no referencedColumnName refers to Turno's primary key. The link
	 * reads TURNO from the key and never writes it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TURNO", nullable = false, insertable = false, updatable = false)
	public Turno getTurno() {
		return this.turno;
	}

	public void setTurno(Turno turno) {
		this.turno = turno;
	}

	/**
	 * Curso is resolved from the CURSO key column the same way: lazily, and read-only.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * The room is found by CONCURSO, UNIDADE and SALA from this row's key, and is loaded lazily on
	 * first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "CONCURSO", referencedColumnName = "CONCURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "UNIDADE", referencedColumnName = "UNIDADE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SALA", referencedColumnName = "SALA", nullable = false, insertable = false, updatable = false) })
	public SalaVest getSalaVest() {
		return this.salaVest;
	}

	public void setSalaVest(SalaVest salaVest) {
		this.salaVest = salaVest;
	}

	/**
	 * Precision 3 allows up to 999, while a short can hold up to 32767, so the column sets the
	 * real range.
	 */
	@Column(name = "QTD", nullable = false, precision = 3, scale = 0)
	public short getQtd() {
		return this.qtd;
	}

	public void setQtd(short qtd) {
		this.qtd = qtd;
	}

}
