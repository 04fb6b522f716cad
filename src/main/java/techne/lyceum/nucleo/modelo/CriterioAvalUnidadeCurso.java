/*
 * Maps a LY_CRITERIO_AVAL_UNIDADE_CURSO row that attaches formula and conceito strings to a
 * combination of Curso, UnidadeEnsino, turno, curriculo and serie. Every column except the id is
 * nullable, so a row may leave any part of that combination unset. The numbered formulaMf,
 * formulaCa and conceitoMin properties form three parallel slots each, alongside two conceitoMinEx
 * values. This class only stores the strings and never parses or evaluates them.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "LY_CRITERIO_AVAL_UNIDADE_CURSO")
public class CriterioAvalUnidadeCurso implements Serializable {

	private static final long serialVersionUID = 1L;
	private long idCriterioAvalUnidadeCurso;
	private Curso curso;
	private UnidadeEnsino unidadeEnsino;
	private String turno;
	private String curriculo;
	private Short serie;
	private String formulaMf1;
	private String formulaMf2;
	private String formulaMf3;
	private String formulaCa1;
	private String formulaCa2;
	private String formulaCa3;
	private String conceitoMin1;
	private String conceitoMin2;
	private String conceitoMin3;
	private String conceitoMinEx;
	private String conceitoMinEx2;

	public CriterioAvalUnidadeCurso() { }

	/**
	 * Sets only the key and leaves every other property null.
	 */
	public CriterioAvalUnidadeCurso(long idCriterioAvalUnidadeCurso) {
		this.idCriterioAvalUnidadeCurso = idCriterioAvalUnidadeCurso;
	}

	public CriterioAvalUnidadeCurso(long idCriterioAvalUnidadeCurso,
			Curso curso, UnidadeEnsino unidadeEnsino, String turno,
			String curriculo, Short serie, String formulaMf1,
			String formulaMf2, String formulaMf3, String formulaCa1,
			String formulaCa2, String formulaCa3, String conceitoMin1,
			String conceitoMin2, String conceitoMin3, String conceitoMinEx,
			String conceitoMinEx2) {
		this.idCriterioAvalUnidadeCurso = idCriterioAvalUnidadeCurso;
		this.curso = curso;
		this.unidadeEnsino = unidadeEnsino;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
		this.formulaMf1 = formulaMf1;
		this.formulaMf2 = formulaMf2;
		this.formulaMf3 = formulaMf3;
		this.formulaCa1 = formulaCa1;
		this.formulaCa2 = formulaCa2;
		this.formulaCa3 = formulaCa3;
		this.conceitoMin1 = conceitoMin1;
		this.conceitoMin2 = conceitoMin2;
		this.conceitoMin3 = conceitoMin3;
		this.conceitoMinEx = conceitoMinEx;
		this.conceitoMinEx2 = conceitoMinEx2;
	}

	@Id
	@Column(name = "ID_CRITERIO_AVAL_UNIDADE_CURSO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdCriterioAvalUnidadeCurso() {
		return this.idCriterioAvalUnidadeCurso;
	}

	public void setIdCriterioAvalUnidadeCurso(long idCriterioAvalUnidadeCurso) {
		this.idCriterioAvalUnidadeCurso = idCriterioAvalUnidadeCurso;
	}

	/**
	 * Unlike the read-only joins in CotasPrograma, this join is insertable and updatable, so
	 * setCurso changes the CURSO column on save, and null stores NULL.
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
	 * Lazy and writable like curso: UNIDADE_ENS is taken from the UnidadeEnsino's key when the row
	 * is saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENS")
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	@Column(name = "TURNO", length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * A boxed Short so the nullable SERIE column can hold NULL; precision 3 allows at most three
	 * digits.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		return this.serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}

	/**
	 * Stored and returned as plain text of at most 500 characters, with no parsing or validation
	 * in this class.
	 */
	@Column(name = "FORMULA_MF1", length = 500)
	public String getFormulaMf1() {
		return this.formulaMf1;
	}

	public void setFormulaMf1(String formulaMf1) {
		this.formulaMf1 = formulaMf1;
	}

	@Column(name = "FORMULA_MF2", length = 500)
	public String getFormulaMf2() {
		return this.formulaMf2;
	}

	public void setFormulaMf2(String formulaMf2) {
		this.formulaMf2 = formulaMf2;
	}

	@Column(name = "FORMULA_MF3", length = 500)
	public String getFormulaMf3() {
		return this.formulaMf3;
	}

	public void setFormulaMf3(String formulaMf3) {
		this.formulaMf3 = formulaMf3;
	}

	@Column(name = "FORMULA_CA1", length = 500)
	public String getFormulaCa1() {
		return this.formulaCa1;
	}

	public void setFormulaCa1(String formulaCa1) {
		this.formulaCa1 = formulaCa1;
	}

	@Column(name = "FORMULA_CA2", length = 500)
	public String getFormulaCa2() {
		return this.formulaCa2;
	}

	public void setFormulaCa2(String formulaCa2) {
		this.formulaCa2 = formulaCa2;
	}

	@Column(name = "FORMULA_CA3", length = 500)
	public String getFormulaCa3() {
		return this.formulaCa3;
	}

	public void setFormulaCa3(String formulaCa3) {
		this.formulaCa3 = formulaCa3;
	}

	/**
	 * Limited to 15 characters, far shorter than the 500 allowed for the formula columns.
	 */
	@Column(name = "CONCEITO_MIN_1", length = 15)
	public String getConceitoMin1() {
		return this.conceitoMin1;
	}

	public void setConceitoMin1(String conceitoMin1) {
		this.conceitoMin1 = conceitoMin1;
	}

	@Column(name = "CONCEITO_MIN_2", length = 15)
	public String getConceitoMin2() {
		return this.conceitoMin2;
	}

	public void setConceitoMin2(String conceitoMin2) {
		this.conceitoMin2 = conceitoMin2;
	}

	@Column(name = "CONCEITO_MIN_3", length = 15)
	public String getConceitoMin3() {
		return this.conceitoMin3;
	}

	public void setConceitoMin3(String conceitoMin3) {
		this.conceitoMin3 = conceitoMin3;
	}

	/**
	 * conceitoMinEx and conceitoMinEx2 sit apart from the numbered 1 to 3 slots and share their
	 * 15-character limit.
	 */
	@Column(name = "CONCEITO_MIN_EX", length = 15)
	public String getConceitoMinEx() {
		return this.conceitoMinEx;
	}

	public void setConceitoMinEx(String conceitoMinEx) {
		this.conceitoMinEx = conceitoMinEx;
	}

	@Column(name = "CONCEITO_MIN_EX_2", length = 15)
	public String getConceitoMinEx2() {
		return this.conceitoMinEx2;
	}

	public void setConceitoMinEx2(String conceitoMinEx2) {
		this.conceitoMinEx2 = conceitoMinEx2;
	}

}
