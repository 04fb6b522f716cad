/*
 * Maps LY_TURMAS_ORIENTADORES, which links a TurmaAssociada to a Docente with an optional date
 * range and a text type. The four-column embedded TurmaOrientadorId is the only writable source
 * for the key. CHAVE and NUM_FUNC also feed read-only lazy associations, so the id has to agree
 * with turmaAssociada and docente. ANO_INGRESSO and PERIODO_INGRESSO appear only in the key, so
 * records for the same association and teacher differ by those two values.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Classe de TurmaOrientador
 * 
 */
@Entity
@Table(name = "LY_TURMAS_ORIENTADORES")
public class TurmaOrientador implements Serializable {

	// Links - cardinalidades

	private static final long serialVersionUID = 1L;
	/**
	 * Its equals and hashCode identify the row, so it must not change once the entity is managed.
	 */
	private TurmaOrientadorId id;
	private TurmaAssociada turmaAssociada;
	private Docente docente;
	private Date dtIni;
	private Date dtFim;
	private String tipo;

	// Constructors

	/** default constructor */
	public TurmaOrientador() {
	}

	/** minimal constructor */
	public TurmaOrientador(TurmaOrientadorId id,
			TurmaAssociada turmaAssociada, Docente docente) {
		// dtIni, dtFim and tipo stay null, and all three columns accept null.
		this.id = id;
		this.turmaAssociada = turmaAssociada;
		this.docente = docente;
	}

	/** full constructor */
	public TurmaOrientador(TurmaOrientadorId id,
			TurmaAssociada turmaAssociada, Docente docente, Date dtIni,
			Date dtFim, String tipo) {
		this.id = id;
		this.turmaAssociada = turmaAssociada;
		this.docente = docente;
		this.dtIni = dtIni;
		this.dtFim = dtFim;
		this.tipo = tipo;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// The override names must match TurmaOrientadorId's property names, and the capital F
			// in numFunc counts.
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "anoIngresso", column = @Column(name = "ANO_INGRESSO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodoIngresso", column = @Column(name = "PERIODO_INGRESSO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)) })
	public TurmaOrientadorId getId() {
		return this.id;
	}

	public void setId(TurmaOrientadorId id) {
		this.id = id;
	}

	/**
	 * With no referencedColumnName given, CHAVE joins to TurmaAssociada's primary key, as JPA does
	 * by default. Because the join is read-only, the value stored is id.chave.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CHAVE", nullable = false, insertable = false, updatable = false)
	public TurmaAssociada getTurmaAssociada() {
		return this.turmaAssociada;
	}

	public void setTurmaAssociada(TurmaAssociada turmaAssociada) {
		this.turmaAssociada = turmaAssociada;
	}

	/**
	 * Read-only like the association above, so the stored teacher is id.numFunc.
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
	 * Nullable timestamp. Nothing here orders dtIni against dtFim.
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
	 * Free text of up to 40 characters. This class checks no fixed set of values.
	 */
	@Column(name = "TIPO", length = 40)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

}
