/*
 * Maps one LY_ALUNO_SERIE row as a JPA entity keyed by the embedded AlunoSerieId. The mapping
 * annotations sit on the getters, so the provider uses property access through the getter/setter
 * pairs. The Serie, Aluno and PeriodoLetivo references share columns with the key and are
 * read-only, so their stored values come from the id. UnidadeFisica is the one reference whose
 * column is written from the object.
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
@Table(name = "LY_ALUNO_SERIE")
public class AlunoSerie implements Serializable {

	private static final long serialVersionUID = 1L;
	private AlunoSerieId id;
	private Serie serie;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;
	private UnidadeFisica unidadeFisica;
	private short serieAtual;
	private String turmaPref;
	private Date dataAtual;
	private char progrediu;
	private String obsSerie;

	public AlunoSerie() {
	}

	/**
	 * Sets exactly the properties whose columns are nullable=false, leaving unidadeFisica,
	 * turmaPref and obsSerie null; the key columns still come only from id.
	 */
	public AlunoSerie(AlunoSerieId id, Serie serie, Aluno aluno,
			PeriodoLetivo periodoLetivo, short serieAtual, Date dataAtual,
			char progrediu) {
		this.id = id;
		this.serie = serie;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.serieAtual = serieAtual;
		this.dataAtual = dataAtual;
		this.progrediu = progrediu;
	}

	public AlunoSerie(AlunoSerieId id, Serie serie, Aluno aluno,
			PeriodoLetivo periodoLetivo, UnidadeFisica unidadeFisica,
			short serieAtual, String turmaPref, Date dataAtual,
			char progrediu, String obsSerie) {
		this.id = id;
		this.serie = serie;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.unidadeFisica = unidadeFisica;
		this.serieAtual = serieAtual;
		this.turmaPref = turmaPref;
		this.dataAtual = dataAtual;
		this.progrediu = progrediu;
		this.obsSerie = obsSerie;
	}

	/**
	 * ANO precision 4 fits a short (at most 9999 against 32767) and PERIODO precision 2 fits a
	 * byte (at most 99 against 127).
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "serieAnt", column = @Column(name = "SERIE_ANT", nullable = false, precision = 3, scale = 0)) })
	public AlunoSerieId getId() {
		return this.id;
	}

	public void setId(AlunoSerieId id) {
		this.id = id;
	}

	/**
	 * SERIE_ANT is shared with id.serieAnt and is matched to the target's SERIE column, while
	 * CURSO, TURNO and CURRICULO appear only here. All four are insertable=false and
	 * updatable=false, so setSerie alters no stored column. LAZY lets the provider return an
	 * unloaded proxy that loads on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SERIE_ANT", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false) })
	public Serie getSerie() {
		return this.serie;
	}

	public void setSerie(Serie serie) {
		this.serie = serie;
	}

	/**
	 * ALUNO is stored from id.aluno, so setAluno changes only the in-memory reference.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * This join column is writable and nullable, so UNIDADE_FISICA is taken from the referenced
	 * entity's key and a null reference stores NULL.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FISICA")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	/**
	 * Precision 3 allows values up to 999, well within a short.
	 */
	@Column(name = "SERIE_ATUAL", nullable = false, precision = 3, scale = 0)
	public short getSerieAtual() {
		return this.serieAtual;
	}

	public void setSerieAtual(short serieAtual) {
		this.serieAtual = serieAtual;
	}

	@Column(name = "TURMA_PREF", length = 20)
	public String getTurmaPref() {
		return this.turmaPref;
	}

	public void setTurmaPref(String turmaPref) {
		this.turmaPref = turmaPref;
	}

	/**
	 * TemporalType.TIMESTAMP keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_ATUAL", nullable = false, length = 23)
	public Date getDataAtual() {
		return this.dataAtual;
	}

	public void setDataAtual(Date dataAtual) {
		this.dataAtual = dataAtual;
	}

	/**
	 * A char left unset by the no-argument constructor holds the zero char value, even though the
	 * column is nullable=false.
	 */
	@Column(name = "PROGREDIU", nullable = false, length = 1)
	public char getProgrediu() {
		return this.progrediu;
	}

	public void setProgrediu(char progrediu) {
		this.progrediu = progrediu;
	}

	@Column(name = "OBS_SERIE", length = 3000)
	public String getObsSerie() {
		return this.obsSerie;
	}

	public void setObsSerie(String obsSerie) {
		this.obsSerie = obsSerie;
	}

}
