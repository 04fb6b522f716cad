/*
 * Entity for one row of LY_VALID_MATR_CURSO, keyed by ano, periodo, curso and validacao through
 * ValidMatrCursoId, and carrying an optional valor plus five flags. The key columns also serve as
 * join columns for three lazy many-to-one associations. Those associations are marked
 * non-insertable and non-updatable, so only the id writes these columns, and the associations only
 * read the referenced rows. Callers must keep the id and the associated objects consistent
 * themselves: setting an association without the matching key value changes nothing in the
 * database.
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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_VALID_MATR_CURSO")
public class ValidMatrCurso implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Supplies the values written to ANO, PERIODO, CURSO and VALIDACAO; the three associations
	 * below only read these columns.
	 */
	private ValidMatrCursoId id;
	private Curso curso;
	private PeriodoLetivo periodoLetivo;
	private ValidacaoMatricula validacaoMatricula;
	private Short valor;
	private Boolean tela;
	private Boolean web;
	private Boolean enturmPrioriz;
	private Boolean processoPreMatr;
	private Boolean processoAjuste;

	public ValidMatrCurso() {
	}

	/**
	 * Leaves valor null, which the nullable VALOR column accepts; the five flag columns are
	 * declared non-null.
	 */
	public ValidMatrCurso(ValidMatrCursoId id, Curso curso,
			PeriodoLetivo periodoLetivo,
			ValidacaoMatricula validacaoMatricula, Boolean tela,
			Boolean web, Boolean enturmPrioriz, Boolean processoPreMatr,
			Boolean processoAjuste) {
		this.id = id;
		this.curso = curso;
		this.periodoLetivo = periodoLetivo;
		this.validacaoMatricula = validacaoMatricula;
		this.tela = tela;
		this.web = web;
		this.enturmPrioriz = enturmPrioriz;
		this.processoPreMatr = processoPreMatr;
		this.processoAjuste = processoAjuste;
	}

	public ValidMatrCurso(ValidMatrCursoId id, Curso curso,
			PeriodoLetivo periodoLetivo,
			ValidacaoMatricula validacaoMatricula, Short valor, Boolean tela,
			Boolean web, Boolean enturmPrioriz, Boolean processoPreMatr,
			Boolean processoAjuste) {
		this.id = id;
		this.curso = curso;
		this.periodoLetivo = periodoLetivo;
		this.validacaoMatricula = validacaoMatricula;
		this.valor = valor;
		this.tela = tela;
		this.web = web;
		this.enturmPrioriz = enturmPrioriz;
		this.processoPreMatr = processoPreMatr;
		this.processoAjuste = processoAjuste;
	}

	/**
	 * Each override name must match a property name of ValidMatrCursoId, and each column name must
	 * match a join column below, so that the key and the associations map onto the same columns.
	 */
	@EmbeddedId
	@AttributeOverrides( { @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
			@AttributeOverride(name = "curso", column = @Column(name = "CURSO", nullable = false, length = 20)),
			@AttributeOverride(name = "validacao", column = @Column(name = "VALIDACAO", nullable = false, length = 20)) })
	public ValidMatrCursoId getId() {
		return this.id;
	}

	public void setId(ValidMatrCursoId id) {
		this.id = id;
	}

	/**
	 * The referenced Curso is loaded only on first access, which needs an open session; the CURSO
	 * value itself comes from id.curso.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CURSO", nullable = false, insertable = false, updatable = false)
	public Curso getCurso() {
		return this.curso;
	}

	public void setCurso(Curso curso) {
		this.curso = curso;
	}

	/**
	 * Joins on the two-column key ANO and PERIODO, the same columns held by id.ano and id.periodo.
	 */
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
	 * ValidacaoMatricula.getValidMatrCursos is the inverse side of this association, so this side
	 * and the id decide the link.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "VALIDACAO", nullable = false, insertable = false, updatable = false)
	public ValidacaoMatricula getValidacaoMatricula() {
		return this.validacaoMatricula;
	}

	public void setValidacaoMatricula(ValidacaoMatricula validacaoMatricula) {
		this.validacaoMatricula = validacaoMatricula;
	}

	/**
	 * The column is declared with three digits, so it holds up to 999, although a Short can hold
	 * up to 32767.
	 */
	@Column(name = "VALOR", precision = 3, scale = 0)
	public Short getValor() {
		return this.valor;
	}

	public void setValor(Short valor) {
		this.valor = valor;
	}

	/**
	 * Each flag is converted by the Hibernate type registered as sim_nao into a one-character
	 * column; the four flags below use the same conversion.
	 */
	@Column(name = "TELA", nullable = false, length = 1)
	@Type(type="sim_nao")
	public Boolean getTela() {
		return this.tela;
	}

	public void setTela(Boolean tela) {
		this.tela = tela;
	}

	@Column(name = "WEB", nullable = false, length = 1)
	@Type(type="sim_nao")
	public Boolean getWeb() {
		return this.web;
	}

	public void setWeb(Boolean web) {
		this.web = web;
	}

	@Column(name = "ENTURM_PRIORIZ", nullable = false, length = 1)
	@Type(type="sim_nao")
	public Boolean getEnturmPrioriz() {
		return this.enturmPrioriz;
	}

	public void setEnturmPrioriz(Boolean enturmPrioriz) {
		this.enturmPrioriz = enturmPrioriz;
	}

	@Column(name = "PROCESSO_PRE_MATR", nullable = false, length = 1)
	@Type(type="sim_nao")
	public Boolean getProcessoPreMatr() {
		return this.processoPreMatr;
	}

	public void setProcessoPreMatr(Boolean processoPreMatr) {
		this.processoPreMatr = processoPreMatr;
	}

	@Column(name = "PROCESSO_AJUSTE", nullable = false, length = 1)
	@Type(type="sim_nao")
	public Boolean getProcessoAjuste() {
		return this.processoAjuste;
	}

	public void setProcessoAjuste(Boolean processoAjuste) {
		this.processoAjuste = processoAjuste;
	}

}
