/*
 * JPA entity for one row of LY_AULA_DOCENTE_TIPO, keyed by the ten-column AulaDocenteTipoId. That
 * key has the same column layout as AulaDocente's but is a distinct class. As in AulaDocente, the
 * teacher and schedule links reuse key columns and are read-only, so the id alone decides what is
 * written for them. DocenteFuncaoGlp is a separate lazily loaded foreign key. DATA_FIM, TIPO_AULA
 * and STAMP_ATUALIZACAO are plain nullable values.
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
 * Annotations on getters mean property access: the provider goes through these accessors on load
 * and flush, so added side effects in them run at persistence time.
 */
@Entity
@Table(name = "LY_AULA_DOCENTE_TIPO")
public class AulaDocenteTipo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Composite key whose NUM_FUNC and eight schedule columns double as the join columns for
	 * docente and horarioAula.
	 */
	private AulaDocenteTipoId id;
	private Docente docente;
	private HorarioAula horarioAula;
	private DocenteFuncaoGlp docenteFuncaoGlp;
	private Date dataFim;
	private String tipoAula;
	private Date stampAtualizacao;

	public AulaDocenteTipo() {
	}

	/**
	 * Minimal form with only the key and the two mandatory associations. The optional columns stay
	 * null, and the id must already hold values consistent with docente and horarioAula.
	 */
	public AulaDocenteTipo(AulaDocenteTipoId id, Docente docente, HorarioAula horarioAula) {
		this.id = id;
		this.docente = docente;
		this.horarioAula = horarioAula;
	}

	public AulaDocenteTipo(AulaDocenteTipoId id, Docente docente, HorarioAula horarioAula, DocenteFuncaoGlp docenteFuncaoGlp,
			Date dataFim, String tipoAula, Date stampAtualizacao) {
		this.id = id;
		this.docente = docente;
		this.horarioAula = horarioAula;
		this.docenteFuncaoGlp = docenteFuncaoGlp;
		this.dataFim = dataFim;
		this.tipoAula = tipoAula;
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
	public AulaDocenteTipoId getId() {
		return this.id;
	}

	public void setId(AulaDocenteTipoId id) {
		this.id = id;
	}

	/**
	 * Shares NUM_FUNC with id.numFunc and cannot insert or update it; changing the teacher means
	 * changing the id.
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
	 * Uses eight key columns, leaving out NUM_FUNC and DATA_INICIO. It is read-only, so the stored
	 * slot follows the id, not this object.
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
	 * The only association here that is writable: ID_DOCENTE_FUNCAO_GLP is nullable and not part
	 * of the key, and it is loaded on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ID_DOCENTE_FUNCAO_GLP")
	public DocenteFuncaoGlp getDocenteFuncaoGlp() {
		return this.docenteFuncaoGlp;
	}

	public void setDocenteFuncaoGlp(DocenteFuncaoGlp docenteFuncaoGlp) {
		this.docenteFuncaoGlp = docenteFuncaoGlp;
	}

	/**
	 * Nullable end date stored as a TIMESTAMP with time of day.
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
	 * Optional text of up to 20 characters; no check on its contents.
	 */
	@Column(name = "TIPO_AULA", length = 20)
	public String getTipoAula() {
		return this.tipoAula;
	}

	public void setTipoAula(String tipoAula) {
		this.tipoAula = tipoAula;
	}

	/**
	 * Not set by this class; whatever value the caller assigns is flushed.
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
