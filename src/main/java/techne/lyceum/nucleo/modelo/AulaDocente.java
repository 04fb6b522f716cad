/*
 * JPA entity for one row of LY_AULA_DOCENTE, keyed by the ten-column AulaDocenteId. Docente and
 * HorarioAula are mapped over columns that also belong to the key and are marked not insertable
 * and not updatable. The stored link to a teacher and a schedule therefore comes only from the
 * id's values, and those two associations only read it back. TipoTutoria and TipoDocente are
 * independent, nullable, lazily loaded foreign keys. The remaining columns are plain values with
 * no logic attached.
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

/**
 * Mapping annotations sit on the getters, so the provider uses property access: it reads and
 * writes state through these getters and setters during load and flush, and any logic added to
 * them will run then too.
 */
@Entity
@Table(name = "LY_AULA_DOCENTE")
public class AulaDocente implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Composite key; its NUM_FUNC and schedule columns are also the join columns of docente and
	 * horarioAula.
	 */
	private AulaDocenteId id;
	private TipoTutoria tipoTutoria;
	private Docente docente;
	private TipoDocente tipoDocente;
	private HorarioAula horarioAula;
	private String tipo;
	private Date dataFim;
	private Date stampAtualizacao;

	public AulaDocente() {
	}

	/**
	 * Sets only the key and the two required associations, leaving the optional columns null. The
	 * id must carry the same NUM_FUNC and schedule values as the objects passed, because only the
	 * id's columns are written.
	 */
	public AulaDocente(AulaDocenteId id, Docente docente, HorarioAula horarioAula) {
		this.id = id;
		this.docente = docente;
		this.horarioAula = horarioAula;
	}

	public AulaDocente(AulaDocenteId id, TipoTutoria tipoTutoria, Docente docente, TipoDocente tipoDocente,
			HorarioAula horarioAula, String tipo, Date dataFim, Date stampAtualizacao) {
		this.id = id;
		this.tipoTutoria = tipoTutoria;
		this.docente = docente;
		this.tipoDocente = tipoDocente;
		this.horarioAula = horarioAula;
		this.tipo = tipo;
		this.dataFim = dataFim;
		this.stampAtualizacao = stampAtualizacao;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)),
			@AttributeOverride(name = "aula", column = @Column(name = "AULA", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "dataInicio", column = @Column(name = "DATA_INICIO", nullable = false, length = 23)) })
	public AulaDocenteId getId() {
		return this.id;
	}

	public void setId(AulaDocenteId id) {
		this.id = id;
	}

	/**
	 * Nullable foreign key TIPO_TUTORIA. With LAZY fetch, the referenced row is loaded on first
	 * access rather than together with this entity.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_TUTORIA")
	public TipoTutoria getTipoTutoria() {
		return this.tipoTutoria;
	}

	public void setTipoTutoria(TipoTutoria tipoTutoria) {
		this.tipoTutoria = tipoTutoria;
	}

	/**
	 * NUM_FUNC is shared with id.numFunc and is read-only here. Calling setDocente alone never
	 * changes the stored teacher; id.numFunc must be changed instead.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC", nullable = false, insertable = false, updatable = false)
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO_DOCENTE")
	public TipoDocente getTipoDocente() {
		return this.tipoDocente;
	}

	public void setTipoDocente(TipoDocente tipoDocente) {
		this.tipoDocente = tipoDocente;
	}

	/**
	 * Joins on eight key columns, every key column except NUM_FUNC and DATA_INICIO. Like docente,
	 * this link is read-only, so replacing horarioAula without changing those id values has no
	 * effect on the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({ @JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DIA_SEMANA", referencedColumnName = "DIA_SEMANA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AULA", referencedColumnName = "AULA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
	public HorarioAula getHorarioAula() {
		return this.horarioAula;
	}

	public void setHorarioAula(HorarioAula horarioAula) {
		this.horarioAula = horarioAula;
	}

	/**
	 * Optional free-text column of up to 20 characters; no values are checked here.
	 */
	@Column(name = "TIPO", length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	/**
	 * TIMESTAMP keeps both date and time. The column is nullable, so null is stored as is.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_FIM", length = 23)
	public Date getDataFim() {
		return this.dataFim;
	}

	public void setDataFim(Date dataFim) {
		this.dataFim = dataFim;
	}

	/**
	 * Nothing in this class fills this value; the stored value is whatever the caller set before
	 * flush.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

}
