/*
 * JPA entity for table LY_COORD_TURMA_GRADUACAO that links a Docente to a Turma. It is keyed by
 * the five columns of CoordTurmaGraduacaoId and has optional start and end timestamps and a
 * one-character diary flag. Both links reuse key columns: NUM_FUNC reaches Docente, and
 * DISCIPLINA, TURMA, ANO and PERIODO reach Turma. Only the key's values are written, and the
 * lazily loaded links are read-only views of the rows those columns name.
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
@Table(name = "LY_COORD_TURMA_GRADUACAO")
public class CoordTurmaGraduacao implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private CoordTurmaGraduacaoId id;
	private Docente docente;
	private Turma turma;
	private Date dtIni;
	private Date dtFim;
	private Character utilizaDiario;

	public CoordTurmaGraduacao() {
	}

	/**
	 * Sets the key and both links, leaving the dates and flag null. The linked objects should
	 * describe the same rows as the key, since only the key's column values are stored.
	 */
	public CoordTurmaGraduacao(CoordTurmaGraduacaoId id, Docente docente,
			Turma turma) {
		this.id = id;
		this.docente = docente;
		this.turma = turma;
	}

	public CoordTurmaGraduacao(CoordTurmaGraduacaoId id, Docente docente,
			Turma turma, Date dtIni, Date dtFim, Character utilizaDiario) {
		this.id = id;
		this.docente = docente;
		this.turma = turma;
		this.dtIni = dtIni;
		this.dtFim = dtFim;
		this.utilizaDiario = utilizaDiario;
	}

	@EmbeddedId
	@AttributeOverrides( { 
		@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0) ),
		@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20) ),
		@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20) ),
		@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0) ),
		@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0) ) 
		} )
	public CoordTurmaGraduacaoId getId() {
		return this.id;
	}

	public void setId(CoordTurmaGraduacaoId id) {
		this.id = id;
	}

	/**
	 * NUM_FUNC is both a key column and the join to Docente, so it is written only through the
	 * key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * Turma is matched on four columns. This record's PERIODO joins the Turma column named
	 * SEMESTRE, so the period in the key must hold that turma's semester value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { 
		@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
		@JoinColumn(name = "PERIODO", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) 
		} )
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, and the column may be null. No code in
	 * this class relates dtIni to dtFim.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INI", length = 23)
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

	/**
	 * The Character wrapper lets the flag be null, which a primitive char cannot be.
	 */
	@Column(name = "UTILIZA_DIARIO", length = 1)
	public Character getUtilizaDiario() {
		return this.utilizaDiario;
	}

	public void setUtilizaDiario(Character utilizaDiario) {
		this.utilizaDiario = utilizaDiario;
	}

}
