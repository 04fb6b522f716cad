/*
 * Maps LY_GRA_ELET_ANO_PER, whose eight-column composite key is held in a GraEletAnoPerId. Five
 * lazy many-to-one associations reuse overlapping subsets of those key columns as join columns,
 * each marked insertable and updatable false. As a result, the stored column values come only from
 * the id, and the associations are read-side views of the rows those columns point to. Changing a
 * key value therefore means replacing the id, not assigning a different associated entity.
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
@Table(name = "LY_GRA_ELET_ANO_PER")
public class GraEletAnoPer implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds every key column. The associations below derive their join values from it.
	 */
	private GraEletAnoPerId id;
	private Disciplina disciplina;
	private PeriodoLetivo periodoLetivo;
	private Serie serie;
	private GradeEletivas gradeEletivas;
	private GrupoEletivas grupoEletivas;

	/**
	 * Needed by JPA to instantiate the entity before filling it through the setters.
	 */
	public GraEletAnoPer() {
	}

	/**
	 * Nothing here checks that the given associations match the values in id. Only id decides what
	 * is written.
	 */
	public GraEletAnoPer(GraEletAnoPerId id, Disciplina disciplina,
			PeriodoLetivo periodoLetivo, Serie serie,
			GradeEletivas gradeEletivas, GrupoEletivas grupoEletivas) {
		this.id = id;
		this.disciplina = disciplina;
		this.periodoLetivo = periodoLetivo;
		this.serie = serie;
		this.gradeEletivas = gradeEletivas;
		this.grupoEletivas = grupoEletivas;
	}

	/**
	 * Each override maps a property of GraEletAnoPerId to its column, so the name values must
	 * match that class's property names. SERIE_IDEAL, ANO and PERIODO are numeric, with at most 3,
	 * 4 and 2 digits.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "turno", column = @Column(name = "TURNO", nullable = false, length = 20)),
			@AttributeOverride(name = "curriculo", column = @Column(name = "CURRICULO", nullable = false, length = 20)),
			@AttributeOverride(name = "grupoDisc", column = @Column(name = "GRUPO_DISC", nullable = false, length = 20)),
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "serieIdeal", column = @Column(name = "SERIE_IDEAL", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)) })
	public GraEletAnoPerId getId() {
		return this.id;
	}

	public void setId(GraEletAnoPerId id) {
		this.id = id;
	}

	/**
	 * DISCIPLINA is also a key column. Because it is neither insertable nor updatable here,
	 * setDisciplina does not change the stored value.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "DISCIPLINA", nullable = false, insertable = false, updatable = false)
	public Disciplina getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(Disciplina disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Joins on the ANO and PERIODO pair taken from the key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * The local SERIE_IDEAL column is joined to Serie's column SERIE. The names differ, so
	 * referencedColumnName is required.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SERIE_IDEAL", referencedColumnName = "SERIE", nullable = false, insertable = false, updatable = false) })
	public Serie getSerie() {
		return this.serie;
	}

	public void setSerie(Serie serie) {
		this.serie = serie;
	}

	/**
	 * Uses five key columns. The first four are the same ones GrupoEletivas joins on, and CURSO,
	 * TURNO and CURRICULO are shared with Serie, so all these associations read the same stored
	 * values.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "GRUPO_DISC", referencedColumnName = "GRUPO_DISC", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false) })
	public GradeEletivas getGradeEletivas() {
		return this.gradeEletivas;
	}

	public void setGradeEletivas(GradeEletivas gradeEletivas) {
		this.gradeEletivas = gradeEletivas;
	}

	/**
	 * Joins on the first four key columns, the same prefix that GradeEletivas extends with
	 * DISCIPLINA.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns(value = {
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "TURNO", referencedColumnName = "TURNO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "CURRICULO", referencedColumnName = "CURRICULO", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "GRUPO_DISC", referencedColumnName = "GRUPO_DISC", nullable = false, insertable = false, updatable = false) })
	public GrupoEletivas getGrupoEletivas() {
		return this.grupoEletivas;
	}

	public void setGrupoEletivas(GrupoEletivas grupoEletivas) {
		this.grupoEletivas = grupoEletivas;
	}

}
