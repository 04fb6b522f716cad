/*
 * Maps a LY_PROVA_UNIDADE_CURSO row, keyed by a single numeric id of up to ten digits. The row
 * describes an assessment code with its description, display order, an optional formula and text
 * grade limits, plus several one-character flag columns. Optional lazy links to Curso and
 * UnidadeEnsino, and optional turno, curriculo and serie columns, narrow where the row applies.
 * Unlike the composite-key entities, these associations own their columns, so setting curso or
 * unidadeEnsino changes what is written.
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
@Table(name = "LY_PROVA_UNIDADE_CURSO")
public class ProvaUnidadeCurso implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive long, so it is 0 until set; no generation strategy is mapped, so the caller must
	 * assign the value before persisting.
	 */
	private long idProvaUnidadeCurso;
	private Curso curso;
	private UnidadeEnsino unidadeEnsino;
	private String prova;
	private String descricao;
	/**
	 * onLine, EOficial, podeAlterarFormula, ERecuperacao and EProvaBaseRec are primitive chars on
	 * non-null one-character columns; the no-arg constructor leaves each of them as the char value
	 * 0.
	 */
	private char onLine;
	private String classificacao;
	private char EOficial;
	private String formula;
	private short ordem;
	private Byte subperiodo;
	private char podeAlterarFormula;
	/**
	 * notaMax and notaBaseRec are kept as text of up to 15 characters, not as numbers.
	 */
	private String notaMax;
	/**
	 * Boxed Character, so unlike the other flags it can be null, matching its nullable column.
	 */
	private Character resultNulo;
	private char ERecuperacao;
	private String notaBaseRec;
	private char EProvaBaseRec;
	/**
	 * Limited to four characters by its column, shorter than the ten allowed for prova.
	 */
	private String provaBaseRecuperacao;
	private String turno;
	private String curriculo;
	private Short serie;

	public ProvaUnidadeCurso() {
	}

	/**
	 * Fills the id and every field whose column is not nullable; curso, unidadeEnsino and all
	 * optional values stay null.
	 */
	public ProvaUnidadeCurso(long idProvaUnidadeCurso, String prova,
			String descricao, char onLine, char EOficial, short ordem,
			char podeAlterarFormula, char ERecuperacao, char EProvaBaseRec) {
		this.idProvaUnidadeCurso = idProvaUnidadeCurso;
		this.prova = prova;
		this.descricao = descricao;
		this.onLine = onLine;
		this.EOficial = EOficial;
		this.ordem = ordem;
		this.podeAlterarFormula = podeAlterarFormula;
		this.ERecuperacao = ERecuperacao;
		this.EProvaBaseRec = EProvaBaseRec;
	}

	/**
	 * Sets every mapped field, including both associations.
	 */
	public ProvaUnidadeCurso(long idProvaUnidadeCurso, Curso curso,
			UnidadeEnsino unidadeEnsino, String prova, String descricao,
			char onLine, String classificacao, char EOficial, String formula,
			short ordem, Byte subperiodo, char podeAlterarFormula,
			String notaMax, Character resultNulo, char ERecuperacao,
			String notaBaseRec, char EProvaBaseRec,
			String provaBaseRecuperacao, String turno, String curriculo,
			Short serie) {
		this.idProvaUnidadeCurso = idProvaUnidadeCurso;
		this.curso = curso;
		this.unidadeEnsino = unidadeEnsino;
		this.prova = prova;
		this.descricao = descricao;
		this.onLine = onLine;
		this.classificacao = classificacao;
		this.EOficial = EOficial;
		this.formula = formula;
		this.ordem = ordem;
		this.subperiodo = subperiodo;
		this.podeAlterarFormula = podeAlterarFormula;
		this.notaMax = notaMax;
		this.resultNulo = resultNulo;
		this.ERecuperacao = ERecuperacao;
		this.notaBaseRec = notaBaseRec;
		this.EProvaBaseRec = EProvaBaseRec;
		this.provaBaseRecuperacao = provaBaseRecuperacao;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
	}

	@Id
	@Column(name = "ID_PROVA_UNIDADE_CURSO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getIdProvaUnidadeCurso() {
		return this.idProvaUnidadeCurso;
	}

	public void setIdProvaUnidadeCurso(long idProvaUnidadeCurso) {
		this.idProvaUnidadeCurso = idProvaUnidadeCurso;
	}

	/**
	 * Uses no insertable or updatable limits, so the CURSO column is written from this reference
	 * and stored as null when curso is null.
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
	 * Same ownership as curso: UNIDADE_ENS is written from this reference and may be null.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENS")
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	@Column(name = "PROVA", nullable = false, length = 10)
	public String getProva() {
		return this.prova;
	}

	public void setProva(String prova) {
		this.prova = prova;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 500)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "ON_LINE", nullable = false, length = 1)
	public char getOnLine() {
		return this.onLine;
	}

	public void setOnLine(char onLine) {
		this.onLine = onLine;
	}

	@Column(name = "CLASSIFICACAO", length = 20)
	public String getClassificacao() {
		return this.classificacao;
	}

	public void setClassificacao(String classificacao) {
		this.classificacao = classificacao;
	}

	@Column(name = "E_OFICIAL", nullable = false, length = 1)
	public char getEOficial() {
		return this.EOficial;
	}

	public void setEOficial(char EOficial) {
		this.EOficial = EOficial;
	}

	@Column(name = "FORMULA", length = 200)
	public String getFormula() {
		return this.formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	/**
	 * Non-null whole number of up to three digits, held as a primitive short.
	 */
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	/**
	 * Boxed Byte so the two-digit column can stay null.
	 */
	@Column(name = "SUBPERIODO", precision = 2, scale = 0)
	public Byte getSubperiodo() {
		return this.subperiodo;
	}

	public void setSubperiodo(Byte subperiodo) {
		this.subperiodo = subperiodo;
	}

	/**
	 * One-character flag column that may not be null.
	 */
	@Column(name = "PODE_ALTERAR_FORMULA", nullable = false, length = 1)
	public char getPodeAlterarFormula() {
		return this.podeAlterarFormula;
	}

	public void setPodeAlterarFormula(char podeAlterarFormula) {
		this.podeAlterarFormula = podeAlterarFormula;
	}

	@Column(name = "NOTA_MAX", length = 15)
	public String getNotaMax() {
		return this.notaMax;
	}

	public void setNotaMax(String notaMax) {
		this.notaMax = notaMax;
	}

	@Column(name = "RESULT_NULO", length = 1)
	public Character getResultNulo() {
		return this.resultNulo;
	}

	public void setResultNulo(Character resultNulo) {
		this.resultNulo = resultNulo;
	}

	@Column(name = "E_RECUPERACAO", nullable = false, length = 1)
	public char getERecuperacao() {
		return this.ERecuperacao;
	}

	public void setERecuperacao(char ERecuperacao) {
		this.ERecuperacao = ERecuperacao;
	}

	@Column(name = "NOTA_BASE_REC", length = 15)
	public String getNotaBaseRec() {
		return this.notaBaseRec;
	}

	public void setNotaBaseRec(String notaBaseRec) {
		this.notaBaseRec = notaBaseRec;
	}

	@Column(name = "E_PROVA_BASE_REC", nullable = false, length = 1)
	public char getEProvaBaseRec() {
		return this.EProvaBaseRec;
	}

	public void setEProvaBaseRec(char EProvaBaseRec) {
		this.EProvaBaseRec = EProvaBaseRec;
	}

	@Column(name = "PROVA_BASE_RECUPERACAO", length = 4)
	public String getProvaBaseRecuperacao() {
		return this.provaBaseRecuperacao;
	}

	public void setProvaBaseRecuperacao(String provaBaseRecuperacao) {
		this.provaBaseRecuperacao = provaBaseRecuperacao;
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
	 * Boxed Short so the column can stay null; it holds up to three digits.
	 */
	@Column(name = "SERIE", precision = 3, scale = 0)
	public Short getSerie() {
		return this.serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}

}
