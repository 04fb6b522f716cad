/*
 * Maps one row of table LY_HOR_AULA as a JPA entity whose mapping annotations sit on the getters,
 * so the provider reads and writes state through the getter and setter pairs. The row is keyed by
 * an eight-column embedded HorarioAulaId. The HorOper and Turma associations reuse columns of that
 * key as read-only join columns, so the key object alone decides what is stored there. Dependencia
 * is joined lazily through FACULDADE and DEPENDENCIA, and the two sets of docent rows are inverse
 * sides owned by their horarioAula property.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_HOR_AULA")
public class HorarioAula implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Composite key. Of its eight columns, TURNO, FACULDADE, DIA_SEMANA and AULA also point at the
	 * HorOper row, and DISCIPLINA, TURMA, ANO and SEMESTRE point at the Turma row, so changing the
	 * key also changes which of those rows a reload refers to.
	 */
	private HorarioAulaId id;
	private HorOper horOper;
	private Dependencia dependencia;
	private Turma turma;
	private String tipo;
	private String frequencia;
	private Date horaInicioAula;
	private Date horaFimAula;
	private BigDecimal qtdAula;
	private Date stampAtualizacao;
	/**
	 * Both sets start empty with capacity 0, so the no-arg and four-argument constructors give
	 * non-null collections; the full constructor replaces them with whatever set it is passed,
	 * null included.
	 */
	private Set<AulaDocenteTipo> aulaDocenteTipos = new HashSet<AulaDocenteTipo>(0);
	private Set<AulaDocente> aulaDocentes = new HashSet<AulaDocente>(0);

	public HorarioAula() {
	}

	/**
	 * Sets only the key and the three associations; the associations do not write their join
	 * columns, so the id must already hold values matching horOper and turma.
	 */
	public HorarioAula(HorarioAulaId id, HorOper horOper,
			Dependencia dependencia, Turma turma) {
		this.id = id;
		this.horOper = horOper;
		this.dependencia = dependencia;
		this.turma = turma;
	}

	/**
	 * Assigns every field directly, keeping the caller's set instances instead of the empty
	 * defaults.
	 */
	public HorarioAula(HorarioAulaId id, HorOper horOper,
			Dependencia dependencia, Turma turma, String tipo,
			String frequencia, Date horainiAula, Date horafimAula,
			BigDecimal qtdeAula, Date stampAtualizacao,
			Set<AulaDocenteTipo> aulaDocenteTipos, Set<AulaDocente> aulaDocentes) {
		this.id = id;
		this.horOper = horOper;
		this.dependencia = dependencia;
		this.turma = turma;
		this.tipo = tipo;
		this.frequencia = frequencia;
		this.horaInicioAula = horainiAula;
		this.horaFimAula = horafimAula;
		this.qtdAula = qtdeAula;
		this.stampAtualizacao = stampAtualizacao;
		this.aulaDocenteTipos = aulaDocenteTipos;
		this.aulaDocentes = aulaDocentes;
	}

	/**
	 * Each override pins a key property to its column, and the precisions bound the numbers:
	 * DIA_SEMANA holds one digit, AULA three and ANO four.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)),
			@AttributeOverride(name = "aula", column = @Column(name = "AULA", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "turma", column = @Column(name = "TURMA", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "semestre", column = @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)) })
	public HorarioAulaId getId() {
		return this.id;
	}

	public void setId(HorarioAulaId id) {
		this.id = id;
	}

	/**
	 * Read-only view of the HorOper row named by the first four key columns; because insertable
	 * and updatable are false, setHorOper changes only the in-memory object, not those columns.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DIA_SEMANA", referencedColumnName = "DIA_SEMANA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "AULA", referencedColumnName = "AULA", nullable = false, insertable = false, updatable = false) })
	public HorOper getHorOper() {
		return this.horOper;
	}

	public void setHorOper(HorOper horOper) {
		this.horOper = horOper;
	}

	/**
	 * Joined through FACULDADE, shared with the key, and DEPENDENCIA; both join columns are marked
	 * not insertable and not updatable, so setDependencia does not write them.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DEPENDENCIA", referencedColumnName = "DEPENDENCIA", nullable = false, insertable = false, updatable = false) })
	public Dependencia getDependencia() {
		return this.dependencia;
	}

	public void setDependencia(Dependencia dependencia) {
		this.dependencia = dependencia;
	}

	/**
	 * Read-only view of the Turma row named by the last four key columns, loaded lazily on first
	 * access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURMA", referencedColumnName = "TURMA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SEMESTRE", referencedColumnName = "SEMESTRE", nullable = false, insertable = false, updatable = false) })
	public Turma getTurma() {
		return this.turma;
	}

	public void setTurma(Turma turma) {
		this.turma = turma;
	}

	@Column(name = "TIPO", length = 20)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "FREQUENCIA", length = 20)
	public String getFrequencia() {
		return this.frequencia;
	}

	public void setFrequencia(String frequencia) {
		this.frequencia = frequencia;
	}

	/**
	 * TIMESTAMP mapping stores the whole Date, date part included, not just a time of day.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAINI_AULA", length = 23)
	public Date getHoraInicioAula() {
		return this.horaInicioAula;
	}

	public void setHoraInicioAula(Date horainiAula) {
		this.horaInicioAula = horainiAula;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAFIM_AULA", length = 23)
	public Date getHoraFimAula() {
		return this.horaFimAula;
	}

	public void setHoraFimAula(Date horafimAula) {
		this.horaFimAula = horafimAula;
	}

	@Column(name = "QE_AULA", precision = 10)
	public BigDecimal getQtdAula() {
		return this.qtdAula;
	}

	public void setQtdAula(BigDecimal qtdeAula) {
		this.qtdAula = qtdeAula;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * Inverse side of the link owned by AulaDocenteTipo.horarioAula: adding to this set alone
	 * persists nothing, since the owning property on each element must point back here.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "horarioAula")
	public Set<AulaDocenteTipo> getAulaDocenteTipos() {
		return this.aulaDocenteTipos;
	}

	public void setAulaDocenteTipos(Set<AulaDocenteTipo> aulaDocenteTipos) {
		this.aulaDocenteTipos = aulaDocenteTipos;
	}

	/**
	 * Same inverse mapping for AulaDocente, owned by its horarioAula property and loaded lazily.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "horarioAula")
	public Set<AulaDocente> getAulaDocentes() {
		return this.aulaDocentes;
	}

	public void setAulaDocentes(Set<AulaDocente> aulaDocentes) {
		this.aulaDocentes = aulaDocentes;
	}

}
