/*
 * Maps rows of LY_TURMA_DOCENTE, each tying one Docente to one Turma with a workload, an optional
 * note and an optional start and end timestamp. Its JPA annotations sit on the getters, so the
 * provider uses property access and calls these getters and setters when it loads and saves a row.
 * The key comes from a database identity column, and both associations load lazily.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Classe Turma Docente
 * 
 */
@Entity
@Table(name = "LY_TURMA_DOCENTE")
public class TurmaDocente implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private Long chave;
	private Docente docente;
	private Turma turma;
	private String observacao;
	private BigDecimal cargaHoraria;
	private Date dataInicio;
	private Date dataFim;

	// Constructors

	/** default constructor */
	public TurmaDocente() {
	}

	/** minimal constructor */
	public TurmaDocente(Long chave) {
		// Only the key is set here, so docente, turma and cargaHoraria stay null. Their columns
		// are declared non-nullable, so they must be filled before the row is written.
		this.chave = chave;
	}

	/** full constructor */
	public TurmaDocente(Long chave, Docente docente, Turma turma,
			String observacao, BigDecimal cargaHoraria, Date dataInicio,
			Date dataFim) {
		// Every argument is stored by reference, so a Date or BigDecimal the caller changes later
		// also changes inside this entity.
		this.chave = chave;
		this.docente = docente;
		this.turma = turma;
		this.observacao = observacao;
		this.cargaHoraria = cargaHoraria;
		this.dataInicio = dataInicio;
		this.dataFim = dataFim;
	}

	// Property accessors
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "CHAVE", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getChave() {
		return this.chave;
	}

	/**
	 * The provider calls this setter with the identity value the database produced, because access
	 * goes through the properties.
	 */
	public void setChave(Long chave) {
		this.chave = chave;
	}

	/**
	 * NUM_FUNC is inserted and updated through this association, and no other property of this
	 * class maps that column, so setDocente sets the stored teacher.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC", nullable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	/**
	 * This is a four-column join onto Turma, and this table's PERIODO matches Turma's SEMESTRE
	 * column. setTurma writes these columns.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( { 
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false), 
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false), 
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false), 
			@JoinColumn(name = "PERIODO", referencedColumnName = "SEMESTRE", nullable = false) 
		})
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
	}

	/**
	 * Nullable free text capped at 2000 characters in the column definition.
	 */
	@Column(name = "OBSERVACAO", length = 2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	/**
	 * Declared non-nullable, so a null workload fails on insert or update. Only precision is
	 * given, and the scale is left to the provider.
	 */
	@Column(name = "CARGA_HOR", nullable = false, precision = 10)
	public BigDecimal getCargaHoraria() {
		return this.cargaHoraria;
	}

	public void setCargaHoraria(BigDecimal cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	/**
	 * Stored as a full timestamp and nullable. Nothing here checks that dataInicio comes before
	 * dataFim.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INICIO", length = 23)
	public Date getDataInicio() {
		return this.dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM", length = 23)
	public Date getDataFim() {
		return this.dataFim;
	}

	/**
	 * Null is allowed and leaves DT_FIM empty.
	 */
	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

}
