/*
 * Maps LY_TURMA_DOCENTE_CRED, which stores a credit amount for one teacher in one class. The
 * embedded TurmaDocenteCredId owns all five key columns. Both associations reuse those columns
 * with insertable and updatable set to false, so they are read-only views of what the key already
 * says. Changing turma or docente through their setters does not change what is stored. To move a
 * row to another class or teacher, change the id, and keep the associations matching it so the
 * objects in memory agree with the database.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;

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

/**
 * Classe de TurmaDocenteCred
 * 
 */
@Entity
@Table(name = "LY_TURMA_DOCENTE_CRED")
public class TurmaDocenteCred implements Serializable {

	// Links - Cardinalidades

	private static final long serialVersionUID = 1L;
	/**
	 * Holds disciplina, turma, ano, periodo and numfunc. Its equals and hashCode decide which
	 * in-memory instance stands for a given row.
	 */
	private TurmaDocenteCredId id;
	private Turma turma;
	private Docente docente;
	private BigDecimal creditos;

	// Constructors

	/** default constructor */
	public TurmaDocenteCred() {
	}

	/** minimal constructor */
	public TurmaDocenteCred(TurmaDocenteCredId id, Turma turma, Docente docente) {
		// creditos stays null here, which CREDITOS allows.
		this.id = id;
		this.turma = turma;
		this.docente = docente;
	}

	/** full constructor */
	public TurmaDocenteCred(TurmaDocenteCredId id, Turma turma,
			Docente docente, BigDecimal creditos) {
		this.id = id;
		this.turma = turma;
		this.docente = docente;
		this.creditos = creditos;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// Each override name must match a property name of TurmaDocenteCredId exactly, or the
			// mapping cannot bind that column.
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)), 
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)), 
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)), 
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)), 
			@AttributeOverride(name = "numfunc", column = @Column(name = "NUMFUNC", nullable = false, precision = 15, scale = 0)) 
	})
	public TurmaDocenteCredId getId() {
		return this.id;
	}

	public void setId(TurmaDocenteCredId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { 
			// PERIODO in this table joins Turma's SEMESTRE column. The join is read-only, so the
			// period value comes only from id.periodo.
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false), 
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false), 
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false), 
			@JoinColumn(name = "PERIODO", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) 
	})
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
	}

	/**
	 * The column here is NUMFUNC, while TurmaDocente uses NUM_FUNC. It is written only through
	 * id.numfunc.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUMFUNC", nullable = false, insertable = false, updatable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * Nullable, and only its precision is declared.
	 */
	@Column(name = "CREDITOS", precision = 10)
	public BigDecimal getCreditos() {
		return this.creditos;
	}

	public void setCreditos(BigDecimal creditos) {
		this.creditos = creditos;
	}

}
