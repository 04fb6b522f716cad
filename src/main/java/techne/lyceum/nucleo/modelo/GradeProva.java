/*
 * Maps one row of LY_GRADE_PROVA to an entity, using JPA property access because the mapping
 * annotations sit on the getters. The row is identified by a GradeProvaId holding the GRADE_ID and
 * PROVA columns. GRADE_ID is also the join column to the owning GradeSerie, and that relation is
 * mapped read-only. Yes/no style flags are stored as one-character columns, and grade values are
 * kept as strings rather than numbers.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_GRADE_PROVA")
public class GradeProva implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Composite key; its gradeId is the only property that writes the GRADE_ID column, which
	 * gradeSerie also reads.
	 */
	private GradeProvaId id;
	private GradeSerie gradeSerie;
	private String nome;
	private Date dtDivulgacao;
	private Date dtProva;
	private Date dtMaxRevisao;
	private char onLine;
	private String classificacao;
	/**
	 * Unlike the other single-character flags, this one is a Character wrapper, so it can be null,
	 * matching its nullable column.
	 */
	private Character EOficial;
	private String formula;
	private short ordem;
	/**
	 * The Byte wrapper allows null for the nullable SUBPERIODO column.
	 */
	private Byte subperiodo;
	private Long numFunc;
	private Date dtInicio;
	private Date dtLimite;
	private String complemento;
	private char podeAlterarFormula;
	/**
	 * The maximum grade is held as text of up to 15 characters, not as a number.
	 */
	private String notaMax;
	private char ERecuperacao;
	private String notaBaseRec;
	private char EProvaBaseRec;
	private String provaBaseRecuperacao;
	private Date dataDivulgacaoAol;

	public GradeProva() {
	}

	/**
	 * Sets only the fields whose columns are declared nullable=false; every other reference field
	 * stays null.
	 */
	public GradeProva(GradeProvaId id, GradeSerie gradeSerie, String nome,
			char onLine, short ordem, char podeAlterarFormula,
			char ERecuperacao, char EProvaBaseRec) {
		this.id = id;
		this.gradeSerie = gradeSerie;
		this.nome = nome;
		this.onLine = onLine;
		this.ordem = ordem;
		this.podeAlterarFormula = podeAlterarFormula;
		this.ERecuperacao = ERecuperacao;
		this.EProvaBaseRec = EProvaBaseRec;
	}
	/**
	 * Sets every persistent field at once.
	 */
	public GradeProva(GradeProvaId id, GradeSerie gradeSerie, String nome,
			Date dtDivulgacao, Date dtProva, Date dtMaxRevisao, char onLine,
			String classificacao, Character EOficial, String formula,
			short ordem, Byte subperiodo, Long numFunc, Date dtInicio,
			Date dtLimite, String complemento, char podeAlterarFormula,
			String notaMax, char ERecuperacao, String notaBaseRec,
			char EProvaBaseRec, String provaBaseRecuperacao,
			Date dataDivulgacaoAol) {
		this.id = id;
		this.gradeSerie = gradeSerie;
		this.nome = nome;
		this.dtDivulgacao = dtDivulgacao;
		this.dtProva = dtProva;
		this.dtMaxRevisao = dtMaxRevisao;
		this.onLine = onLine;
		this.classificacao = classificacao;
		this.EOficial = EOficial;
		this.formula = formula;
		this.ordem = ordem;
		this.subperiodo = subperiodo;
		this.numFunc = numFunc;
		this.dtInicio = dtInicio;
		this.dtLimite = dtLimite;
		this.complemento = complemento;
		this.podeAlterarFormula = podeAlterarFormula;
		this.notaMax = notaMax;
		this.ERecuperacao = ERecuperacao;
		this.notaBaseRec = notaBaseRec;
		this.EProvaBaseRec = EProvaBaseRec;
		this.provaBaseRecuperacao = provaBaseRecuperacao;
		this.dataDivulgacaoAol = dataDivulgacaoAol;
	}

	/**
	 * The overrides restate the same column names and sizes that GradeProvaId declares on its own
	 * getters.
	 */
	@EmbeddedId
    @AttributeOverrides( {
        @AttributeOverride(name="gradeId", column=@Column(name="GRADE_ID", nullable=false, precision=15, scale=0) ), 
        @AttributeOverride(name="prova", column=@Column(name="PROVA", nullable=false, length=20) ) } )
	public GradeProvaId getId() {
		return this.id;
	}

	public void setId(GradeProvaId id) {
		this.id = id;
	}
	

	/**
	 * Marked insertable=false and updatable=false because GRADE_ID is already written through the
	 * id, and a column can have only one writable mapping. To move this row to another series,
	 * change id.gradeId; changing gradeSerie alone leaves the stored GRADE_ID as it was. LAZY
	 * means the GradeSerie is loaded only when it is first accessed.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="GRADE_ID", nullable=false, insertable=false, updatable=false)
	public GradeSerie getGradeSerie() {
		return this.gradeSerie;
	}

	public void setGradeSerie(GradeSerie gradeSerie) {
		this.gradeSerie = gradeSerie;
	}
	
	@Column(name="NOME", nullable=false, length=500)
	public String getNome() {
		return this.nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}
	
	/**
	 * TIMESTAMP keeps both date and time; length 23 fits text such as "yyyy-MM-dd HH:mm:ss.SSS"
	 * (10 + 1 + 8 + 4 = 23 characters).
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_DIVULGACAO", length=23)
	public Date getDtDivulgacao() {
		return this.dtDivulgacao;
	}

	public void setDtDivulgacao(Date dtDivulgacao) {
		this.dtDivulgacao = dtDivulgacao;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_PROVA", length=23)
	public Date getDtProva() {
		return this.dtProva;
	}

	public void setDtProva(Date dtProva) {
		this.dtProva = dtProva;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_MAX_REVISAO", length=23)
	public Date getDtMaxRevisao() {
		return this.dtMaxRevisao;
	}

	public void setDtMaxRevisao(Date dtMaxRevisao) {
		this.dtMaxRevisao = dtMaxRevisao;
	}
	
	/**
	 * Declared nullable=false; because the field is a primitive char, a value is always written.
	 */
	@Column(name="ON_LINE", nullable=false, length=1)
	public char getOnLine() {
		return this.onLine;
	}

	public void setOnLine(char onLine) {
		this.onLine = onLine;
	}
	
	@Column(name="CLASSIFICACAO", length=20)
	public String getClassificacao() {
		return this.classificacao;
	}

	public void setClassificacao(String classificacao) {
		this.classificacao = classificacao;
	}
	
	@Column(name="E_OFICIAL", length=1)
	public Character getEOficial() {
		return this.EOficial;
	}

	public void setEOficial(Character EOficial) {
		this.EOficial = EOficial;
	}
	
	@Column(name="FORMULA", length=500)
	public String getFormula() {
		return this.formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}
	
	/**
	 * With precision 3 the column holds at most 999, which is well inside the range of short.
	 */
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}
	
	/**
	 * With precision 2 the column holds at most 99, which fits in a Byte (maximum 127).
	 */
	@Column(name="SUBPERIODO", precision=2, scale=0)
	public Byte getSubperiodo() {
		return this.subperiodo;
	}

	public void setSubperiodo(Byte subperiodo) {
		this.subperiodo = subperiodo;
	}
	
	/**
	 * Precision 15 matches the width of GRADE_ID; the Long wrapper allows null.
	 */
	@Column(name="NUM_FUNC", precision=15, scale=0)
	public Long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(Long numFunc) {
		this.numFunc = numFunc;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_INICIO", length=23)
	public Date getDtInicio() {
		return this.dtInicio;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_LIMITE", length=23)
	public Date getDtLimite() {
		return this.dtLimite;
	}

	public void setDtLimite(Date dtLimite) {
		this.dtLimite = dtLimite;
	}
	
	@Column(name="COMPLEMENTO", length=50)
	public String getComplemento() {
		return this.complemento;
	}

	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}
	
	/**
	 * A required one-character flag, stored as a primitive like onLine.
	 */
	@Column(name="PODE_ALTERAR_FORMULA", nullable=false, length=1)
	public char getPodeAlterarFormula() {
		return this.podeAlterarFormula;
	}

	public void setPodeAlterarFormula(char podeAlterarFormula) {
		this.podeAlterarFormula = podeAlterarFormula;
	}
	
	@Column(name="NOTA_MAX", length=15)
	public String getNotaMax() {
		return this.notaMax;
	}

	public void setNotaMax(String notaMax) {
		this.notaMax = notaMax;
	}
	
	/**
	 * A required one-character flag; a primitive char always sends some value to the NOT NULL
	 * column.
	 */
	@Column(name="E_RECUPERACAO", nullable=false, length=1)
	public char getERecuperacao() {
		return this.ERecuperacao;
	}

	public void setERecuperacao(char ERecuperacao) {
		this.ERecuperacao = ERecuperacao;
	}
	
	/**
	 * Held as text of up to 15 characters, like notaMax.
	 */
	@Column(name="NOTA_BASE_REC", length=15)
	public String getNotaBaseRec() {
		return this.notaBaseRec;
	}

	public void setNotaBaseRec(String notaBaseRec) {
		this.notaBaseRec = notaBaseRec;
	}
	
	@Column(name="E_PROVA_BASE_REC", nullable=false, length=1)
	public char getEProvaBaseRec() {
		return this.EProvaBaseRec;
	}

	public void setEProvaBaseRec(char EProvaBaseRec) {
		this.EProvaBaseRec = EProvaBaseRec;
	}
	
	/**
	 * This column holds at most 4 characters, fewer than the 20 allowed for the PROVA key column.
	 */
	@Column(name="PROVA_BASE_RECUPERACAO", length=4)
	public String getProvaBaseRecuperacao() {
		return this.provaBaseRecuperacao;
	}

	public void setProvaBaseRecuperacao(String provaBaseRecuperacao) {
		this.provaBaseRecuperacao = provaBaseRecuperacao;
	}
	
	/**
	 * TIMESTAMP mapping with the same length of 23 used by the other date columns.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DATA_DIVULGACAO_AOL", length=23)
	public Date getDataDivulgacaoAol() {
		return this.dataDivulgacaoAol;
	}

	public void setDataDivulgacaoAol(Date dataDivulgacaoAol) {
		this.dataDivulgacaoAol = dataDivulgacaoAol;
	}

}
