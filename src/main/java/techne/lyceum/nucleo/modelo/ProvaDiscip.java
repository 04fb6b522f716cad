/*
 * Maps one row of LY_PROVA_DISCIP as a JPA entity keyed by the disciplina and prova strings of
 * ProvaDiscipId, with annotations on the getters so access goes through the properties. The
 * Disciplina link reuses the key's DISCIPLINA column, and the Subdisciplina link joins on
 * DISCIPLINA plus SUBDISCIPLINA; both joins are read-only, so setting these objects does not
 * change the stored columns. NOT NULL flag and number columns use primitives (char, short), while
 * the nullable ones use wrappers (Byte, Character) so that SQL NULL can round-trip. The two sets
 * are inverse sides owned by the child entities' provaDiscip property.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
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

@Entity
@Table(name = "LY_PROVA_DISCIP")
public class ProvaDiscip implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Composite key; its disciplina part also supplies the DISCIPLINA column used by both
	 * many-to-one links.
	 */
	private ProvaDiscipId id;
	private Disciplina disciplina;
	private Subdisciplina subdisciplina;
	private String descricao;
	private char onLine;
	private String classificacao;
	private char EOficial;
	private String formula;
	private short ordem;
	/**
	 * Byte rather than byte because SUBPERIODO is nullable; a null here is stored as SQL NULL
	 * instead of 0.
	 */
	private Byte subperiodo;
	private char podeAlterarFormula;
	private String notaMax;
	/**
	 * Character rather than char for the same reason: RESULT_NULO is the only nullable
	 * single-character flag in this entity.
	 */
	private Character resultNulo;
	private char ERecuperacao;
	private String notaBaseRec;
	private char EProvaBaseRec;
	private String provaBaseRecuperacao;
	/**
	 * Both sets start empty, so the getters return a usable set on a new instance until replaced.
	 */
	private Set<GrupoProvas> grupoProvases = new HashSet<GrupoProvas>(0);
	private Set<ProvasPorGrupo> provasPorGrupos = new HashSet<ProvasPorGrupo>(
			0);

	public ProvaDiscip() {
	}

	/**
	 * Sets the key, both associations and every column declared nullable = false; classificacao,
	 * formula, subperiodo, notaMax, resultNulo, notaBaseRec and provaBaseRecuperacao stay null,
	 * and the sets stay empty.
	 */
	public ProvaDiscip(ProvaDiscipId id, Disciplina disciplina,
			Subdisciplina subdisciplina, String descricao, char onLine,
			char EOficial, short ordem, char podeAlterarFormula,
			char ERecuperacao, char EProvaBaseRec) {
		this.id = id;
		this.disciplina = disciplina;
		this.subdisciplina = subdisciplina;
		this.descricao = descricao;
		this.onLine = onLine;
		this.EOficial = EOficial;
		this.ordem = ordem;
		this.podeAlterarFormula = podeAlterarFormula;
		this.ERecuperacao = ERecuperacao;
		this.EProvaBaseRec = EProvaBaseRec;
	}

	/**
	 * Assigns each argument as given, including the set references; a null set argument replaces
	 * the empty default with null.
	 */
	public ProvaDiscip(ProvaDiscipId id, Disciplina disciplina,
			Subdisciplina subdisciplina, String descricao, char onLine,
			String classificacao, char EOficial, String formula, short ordem,
			Byte subperiodo, char podeAlterarFormula, String notaMax,
			Character resultNulo, char ERecuperacao, String notaBaseRec,
			char EProvaBaseRec, String provaBaseRecuperacao,
			Set<GrupoProvas> grupoProvases, Set<ProvasPorGrupo> provasPorGrupos) {
		this.id = id;
		this.disciplina = disciplina;
		this.subdisciplina = subdisciplina;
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
		this.grupoProvases = grupoProvases;
		this.provasPorGrupos = provasPorGrupos;
	}

	/**
	 * Binds the two key fields to DISCIPLINA (20 characters) and PROVA (10 characters), matching
	 * the column mappings on ProvaDiscipId.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "disciplina", column = @Column(name = "DISCIPLINA", nullable = false, length = 20)),
			@AttributeOverride(name = "prova", column = @Column(name = "PROVA", nullable = false, length = 10)) })
	public ProvaDiscipId getId() {
		return this.id;
	}

	public void setId(ProvaDiscipId id) {
		this.id = id;
	}

	/**
	 * DISCIPLINA belongs to the key, so insertable/updatable false leaves id.disciplina as the
	 * only value written for it.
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
	 * Needs both DISCIPLINA and SUBDISCIPLINA to find the Subdisciplina row; both columns are
	 * read-only here, so setSubdisciplina has no effect on what is stored.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "DISCIPLINA", referencedColumnName = "DISCIPLINA", nullable = false, insertable = false, updatable = false),
			@JoinColumn(name = "SUBDISCIPLINA", referencedColumnName = "SUBDISCIPLINA", nullable = false, insertable = false, updatable = false) })
	public Subdisciplina getSubdisciplina() {
		return this.subdisciplina;
	}

	public void setSubdisciplina(Subdisciplina subdisciplina) {
		this.subdisciplina = subdisciplina;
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

	@Column(name = "FORMULA", length = 500)
	public String getFormula() {
		return this.formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	/**
	 * Up to three digits with no decimals, which fits within a short; a value that is never set is
	 * written as 0.
	 */
	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	/**
	 * Two digits with no decimals fit a Byte, whose upper limit is 127.
	 */
	@Column(name = "SUBPERIODO", precision = 2, scale = 0)
	public Byte getSubperiodo() {
		return this.subperiodo;
	}

	public void setSubperiodo(Byte subperiodo) {
		this.subperiodo = subperiodo;
	}

	@Column(name = "PODE_ALTERAR_FORMULA", nullable = false, length = 1)
	public char getPodeAlterarFormula() {
		return this.podeAlterarFormula;
	}

	public void setPodeAlterarFormula(char podeAlterarFormula) {
		this.podeAlterarFormula = podeAlterarFormula;
	}

	/**
	 * The maximum grade is held as text up to 15 characters, not as a number, so any arithmetic on
	 * it needs parsing first.
	 */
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

	/**
	 * Kept as text up to 15 characters, like notaMax.
	 */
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

	@Column(name = "PROVA_BASE_RECUPERACAO", length = 10)
	public String getProvaBaseRecuperacao() {
		return this.provaBaseRecuperacao;
	}

	public void setProvaBaseRecuperacao(String provaBaseRecuperacao) {
		this.provaBaseRecuperacao = provaBaseRecuperacao;
	}

	/**
	 * Inverse side joined through GrupoProvas.provaDiscip; it is lazily loaded, so it must be
	 * accessed while the persistence context is open.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "provaDiscip")
	public Set<GrupoProvas> getGrupoProvases() {
		return this.grupoProvases;
	}

	public void setGrupoProvases(Set<GrupoProvas> grupoProvases) {
		this.grupoProvases = grupoProvases;
	}

	/**
	 * Inverse side joined through ProvasPorGrupo.provaDiscip; changes made only to this set are
	 * not persisted.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "provaDiscip")
	public Set<ProvasPorGrupo> getProvasPorGrupos() {
		return this.provasPorGrupos;
	}

	public void setProvasPorGrupos(Set<ProvasPorGrupo> provasPorGrupos) {
		this.provasPorGrupos = provasPorGrupos;
	}

}
