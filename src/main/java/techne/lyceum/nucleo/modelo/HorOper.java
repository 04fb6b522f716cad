/*
 * Maps one row of LY_HOR_OPER, keyed by the turno, faculdade, diaSemana and aula values of
 * HorOperId, to class start and end times, an optional ordem and stamp, and lazy links to Turno,
 * Curso, Curriculo and Serie rows. Several mappings share the columns TURNO, CURSO, CURRICULO and
 * SERIE. Of these, only the id (for TURNO) and curso (for CURSO) are writable; the other joins
 * only read the same columns. The two sets are the inverse sides of horOper properties held by
 * ListaFrequencia and HorarioAula.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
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
@Table(name = "LY_HOR_OPER")
public class HorOper implements Serializable {

	private static final long serialVersionUID = 1L;
	private HorOperId id;
	private Turno turno;
	private Curso curso;
	private Curriculo curriculo;
	private Serie serie;
	private Date horainiAula;
	private Date horafimAula;
	private Short ordem;
	private Date stampAtualizacao;
	/**
	 * Both sets start empty so a new instance can be iterated without a null check. The full
	 * constructor replaces them with whatever sets it receives, null included.
	 */
	private Set<ListaFrequencia> listaFrequencias = new HashSet<ListaFrequencia>(0);
	private Set<HorarioAula> horarioAulas = new HashSet<HorarioAula>(0);

	public HorOper() {
	}

	/**
	 * Sets the id, the links whose join columns are NOT NULL, and both times. curso, ordem and
	 * stampAtualizacao stay null, and both sets stay empty.
	 */
	public HorOper(HorOperId id, Turno turno, Curriculo curriculo, Serie serie, Date horainiAula,
			Date horafimAula) {
		this.id = id;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
		this.horainiAula = horainiAula;
		this.horafimAula = horafimAula;
	}

	public HorOper(HorOperId id, Turno turno, Curso curso, Curriculo curriculo, Serie serie,
			Date horainiAula, Date horafimAula, Short ordem, Date stampAtualizacao,
			Set<ListaFrequencia> listaFrequencias, Set<HorarioAula> horarioAulas) {
		this.id = id;
		this.turno = turno;
		this.curso = curso;
		this.curriculo = curriculo;
		this.serie = serie;
		this.horainiAula = horainiAula;
		this.horafimAula = horafimAula;
		this.ordem = ordem;
		this.stampAtualizacao = stampAtualizacao;
		this.listaFrequencias = listaFrequencias;
		this.horarioAulas = horarioAulas;
	}

	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "diaSemana", column = @Column(name = "DIA_SEMANA", nullable = false, precision = 1, scale = 0)),
			@AttributeOverride(name = "aula", column = @Column(name = "AULA", nullable = false, precision = 3, scale = 0)) })
	public HorOperId getId() {
		return this.id;
	}

	public void setId(HorOperId id) {
		this.id = id;
	}

	/**
	 * TURNO is already written through the id, so this link is read-only (insertable and updatable
	 * false). To move a row to another turno, change id.turno; setTurno alone changes only the
	 * in-memory reference.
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
	 * This is the only writable mapping of the CURSO column in this entity; the curriculo and
	 * serie joins also read CURSO but never write it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO")
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * Three-column join with insertable and updatable false, so JPA writes none of CURSO, TURNO or
	 * CURRICULO from this link. setCurriculo changes only the in-memory reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false) })
	public Curriculo getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * Same as curriculo with SERIE added: a four-column join that this link never writes.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SERIE", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false) })
	public Serie getSerie() {
		return this.serie;
	}

	public void setSerie(Serie serie) {
		this.serie = serie;
	}

	/**
	 * Both class times are TIMESTAMP columns, so each Date keeps both date and time of day. Among
	 * the non-key values, only HORAINI_AULA and HORAFIM_AULA are NOT NULL.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAINI_AULA", nullable = false, length = 23)
	public Date getHorainiAula() {
		return this.horainiAula;
	}

	public void setHorainiAula(Date horainiAula) {
		this.horainiAula = horainiAula;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORAFIM_AULA", nullable = false, length = 23)
	public Date getHorafimAula() {
		return this.horafimAula;
	}

	public void setHorafimAula(Date horafimAula) {
		this.horafimAula = horafimAula;
	}

	@Column(name = "ORDEM", precision = 3, scale = 0)
	public Short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(Short ordem) {
		this.ordem = ordem;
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
	 * Inverse side: the horOper property of ListaFrequencia owns the foreign key. Adding or
	 * removing elements here writes nothing unless that property is set too.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "horOper")
	public Set<ListaFrequencia> getListaFrequencias() {
		return this.listaFrequencias;
	}

	public void setListaFrequencias(Set<ListaFrequencia> listaFrequencias) {
		this.listaFrequencias = listaFrequencias;
	}

	/**
	 * Also inverse, owned by HorarioAula.horOper, and loaded lazily on first use of the set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "horOper")
	public Set<HorarioAula> getHorarioAulas() {
		return this.horarioAulas;
	}

	public void setHorarioAulas(Set<HorarioAula> horarioAulas) {
		this.horarioAulas = horarioAulas;
	}

}
