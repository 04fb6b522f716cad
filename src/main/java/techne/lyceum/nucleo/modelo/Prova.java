/*
 * Maps one assessment row of the LY_PROVA table, keyed by discipline, class, year, term and
 * assessment code, together with its lecturer, class, sub-discipline, sub-term, dates, grading
 * settings and grades. Mapping annotations sit on the getters, so Hibernate reads and writes state
 * through these accessors, including the private ones. The sub-discipline and sub-term links share
 * key columns with the identifier and are not written themselves; the setters copy their remaining
 * code into codSubdisciplina or codSubPeriodo, which supply the SUBDISCIPLINA and SUBPERIODO
 * columns. When an identifier is already present, those setters first check that the linked
 * object's shared key parts match it.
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

import org.hibernate.annotations.Type;

import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.Mensagem;

@Entity
@Table(name = "LY_PROVA")
public class Prova implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Composite key; its disciplina, turma, ano and semestre columns are also the join columns of
	 * turma, subdisciplina and subperiodo, so changing it changes which related rows those
	 * associations resolve to.
	 */
	private ProvaId id;
	
	private Docente docente;
	
	private Turma turma;
	
	private Subdisciplina subdisciplina;
	/**
	 * The only writable source of the SUBDISCIPLINA column, kept in step with subdisciplina by
	 * setSubdisciplina.
	 */
	private String codSubdisciplina;
	
	private SubperiodoLetivo subperiodo;
	/**
	 * The only writable source of the SUBPERIODO column, kept in step with subperiodo by
	 * setSubperiodo.
	 */
	private Byte codSubPeriodo;
	
	private String nome;
	
	private Date dataDivulgacao;
	private Date dataProva;
	private Date dataMaxRevisao;
	
	private String classificacao;
	private Boolean ehOficial;
	private String formula;
	private Short ordem;
	
	private Boolean onLine;

	private Date dataInicioAtividade;
	private Date dataLimite;
	
	private String complemento;
	private Boolean podeAlterarFormula;
	private String notaMax;
	
	private Boolean resultNulo;
	private Boolean ehRecuperacao;
	private String notaBaseRecuperacao;
	private Boolean ehProvaBaseRec;
	private String provaBaseRecuperacao;
	private Date dataDivulgacaoDaNotaNoAol;
		
	private Boolean ehSimulado;
	private Boolean trabalho;
	private String localTrabalho;
	
	/**
	 * Starts as an empty set, so an object built with the no-argument constructor never returns
	 * null from getNotas until setNotas or the full constructor replaces it.
	 */
	private Set<Nota> notas = new HashSet<Nota>(0);
	
	public Prova() {
		super();
	}
	/**
	 * Assigns subdisciplina directly instead of calling setSubdisciplina, so codSubdisciplina
	 * stays null and no key check runs here.
	 */
	public Prova(ProvaId id, Turma turma, Subdisciplina subdisciplina, String nome,
			Boolean EOficial, Short ordem, Boolean onLine,
			Boolean podeAlterarFormula, Boolean ERecuperacao,
			Boolean EProvaBaseRec) {
		super();
		this.id = id;
		this.turma = turma;
		this.subdisciplina = subdisciplina;
		this.nome = nome;
		ehOficial = EOficial;
		this.ordem = ordem;
		this.onLine = onLine;
		this.podeAlterarFormula = podeAlterarFormula;
		ehRecuperacao = ERecuperacao;
		ehProvaBaseRec = EProvaBaseRec;
	}
	/**
	 * Takes codSubPeriodo and codSubdisciplina as given and never sets subperiodo, so no
	 * consistency check links those codes to the objects. The notas argument is stored itself, and
	 * a null here leaves getNotas returning null.
	 */
	public Prova(ProvaId id, Docente docente, Turma turma,
			Subdisciplina subdisciplina, String nome, Date dtDivulgacao,
			Date dtProva, Date dtMaxRevisao, String classificacao,
			Boolean EOficial, String formula, Short ordem, Byte codSubPeriodo, String codSubdisciplina, Boolean onLine,
			Date dtInicio, Date dtLimite, String complemento,
			Boolean podeAlterarFormula, String notaMax,
			Boolean resultNulo, Boolean ERecuperacao, String notaBaseRec,
			Boolean EProvaBaseRec, String provaBaseRecuperacao,
			Date dataDivulgacaoAol, final Boolean simulado,
			Boolean trabalho, String localTrabalho, Set<Nota> notas) {
		super();
		this.id = id;
		this.docente = docente;
		this.turma = turma;
		this.subdisciplina = subdisciplina;
		this.nome = nome;
		dataDivulgacao = dtDivulgacao;
		dataProva = dtProva;
		dataMaxRevisao = dtMaxRevisao;
		this.classificacao = classificacao;
		ehOficial = EOficial;
		this.formula = formula;
		this.ordem = ordem;
		this.codSubPeriodo = codSubPeriodo;
		this.codSubdisciplina = codSubdisciplina;
		this.onLine = onLine;
		dataInicioAtividade = dtInicio;
		dataLimite = dtLimite;
		this.complemento = complemento;
		this.podeAlterarFormula = podeAlterarFormula;
		this.notaMax = notaMax;
		this.resultNulo = resultNulo;
		ehRecuperacao = ERecuperacao;
		notaBaseRecuperacao = notaBaseRec;
		ehProvaBaseRec = EProvaBaseRec;
		this.provaBaseRecuperacao = provaBaseRecuperacao;
		dataDivulgacaoDaNotaNoAol = dataDivulgacaoAol;
		ehSimulado = simulado;
		this.trabalho = trabalho;
		this.localTrabalho = localTrabalho;
		this.notas = notas;
	}
	
	/**
	 * The overrides fix each key part to a non-null column; ano and semestre are numeric with
	 * precision 4 and 2.
	 */
	@EmbeddedId
	@AttributeOverrides( {
		@AttributeOverride(name="disciplina", column=@Column(name="DISCIPLINA", nullable=false, length=20) ), 
		@AttributeOverride(name="turma", column=@Column(name="TURMA", nullable=false, length=20) ), 
		@AttributeOverride(name="ano", column=@Column(name="ANO", nullable=false, precision=4, scale=0) ), 
		@AttributeOverride(name="semestre", column=@Column(name="SEMESTRE", nullable=false, precision=2, scale=0) ), 
		@AttributeOverride(name="prova", column=@Column(name="PROVA", nullable=false, length=10) ) } )
	public ProvaId getId() {
		return id;
	}
	public void setId(ProvaId id) {
		this.id = id;
	}
	
	/**
	 * The only association here whose join column is writable, so setting the lecturer updates
	 * NUM_FUNC on save.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name="NUM_FUNC")
	public Docente getDocente() {
		return docente;
	}
	public void setDocente(Docente docente) {
		this.docente = docente;
	}
	
	/**
	 * All four join columns are marked non-insertable and non-updatable, so setTurma only changes
	 * the in-memory reference; the stored class comes from the identifier.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
		@JoinColumn(name="DISCIPLINA", referencedColumnName="DISCIPLINA", nullable=false, insertable=false, updatable=false),
		@JoinColumn(name="TURMA", referencedColumnName="TURMA", nullable=false, insertable=false, updatable=false), 
		@JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false, insertable=false, updatable=false),
		@JoinColumn(name="SEMESTRE", referencedColumnName="SEMESTRE", nullable=false, insertable=false, updatable=false) } )
	public Turma getTurma() {
		return turma;
	}
	public void setTurma(Turma turma) {
		this.turma = turma;
	}

	/**
	 * DISCIPLINA comes from the identifier and SUBDISCIPLINA from codSubdisciplina, so this
	 * mapping is read-only and setSubdisciplina must refresh the code.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
		@JoinColumn(name="DISCIPLINA", referencedColumnName="DISCIPLINA", nullable=false, insertable=false, updatable=false),
		@JoinColumn(name="SUBDISCIPLINA", referencedColumnName="SUBDISCIPLINA", nullable=false, insertable=false, updatable=false) } )
	public Subdisciplina getSubdisciplina() {
		return subdisciplina;
	}
	/**
	 * A null argument, or one whose id is null, is stored without touching codSubdisciplina, so a
	 * previous code survives.
	 */
	public void setSubdisciplina(Subdisciplina subdisciplina) {
		if(subdisciplina!=null) {  //		Se não é nula ...
			if(subdisciplina.getId()!=null)	{  //	Se não é nula ...

				// The check runs only when the identifier exists, so setId must be called before
				// this setter for the discipline to be validated; setting the identifier
				// afterwards triggers no recheck.
				if(this.getId()==null)  //	Se não há campos identificadores dos quais objetos desta classe dependem ...
					this.setCodSubdisciplina(subdisciplina.getId().getSubdisciplina());  //	... injetar o campo atualizado de codSubdisciplina por segurança da integridade.

				else {  //	Se há ...
					// Example: with an identifier whose disciplina is "MAT1", a sub-discipline
					// keyed ("MAT1", "A") sets codSubdisciplina to "A", while one keyed ("FIS2",
					// "A") throws and leaves both fields unchanged.
					if ( !( subdisciplina.getId().getDisciplina().equals(this.getId().getDisciplina()) ) )  //	... se o campo 'disciplina' do objeto passado é preservado ...
						throw new LyceumInternalException( Mensagem.get("lyceum.entidade.chave.composta.compartilhada.sem.integridade", "Subdisciplina", "Prova") );
					else
						this.setCodSubdisciplina(subdisciplina.getId().getSubdisciplina());
				}
			}
		}
		// Reached only when no exception was thrown, so a rejected sub-discipline never replaces
		// the current one.
		this.subdisciplina = subdisciplina;
	}
	
	/**
	 * Private accessors stay visible to Hibernate through property access while keeping the code
	 * out of the public object model.
	 */
	@Column(name="SUBDISCIPLINA")
	private String  getCodSubdisciplina() {
		return codSubdisciplina;
	}
	/*Propriedade apenas de acesso indireto no modelo de objetos e usada como campo validador (validate sintético) para o objeto apontado por subdisciplina.*/
	private void setCodSubdisciplina(String codSubdisciplina) {
		this.codSubdisciplina = codSubdisciplina;
	}
	
	@Column(name="NOME", nullable=false, length=500)
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_DIVULGACAO", length=23)
	public Date getDataDivulgacao() {
		return dataDivulgacao;
	}
	public void setDataDivulgacao(Date dtDivulgacao) {
		dataDivulgacao = dtDivulgacao;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_PROVA", length=23)
	public Date getDataProva() {
		return dataProva;
	}
	public void setDataProva(Date dtProva) {
		dataProva = dtProva;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_MAX_REVISAO", length=23)
	public Date getDataMaxRevisao() {
		return dataMaxRevisao;
	}
	public void setDataMaxRevisao(Date dtMaxRevisao) {
		dataMaxRevisao = dtMaxRevisao;
	}
	@Column(name="CLASSIFICACAO", length=20)
	public String getClassificacao() {
		return classificacao;
	}
	public void setClassificacao(String classificacao) {
		this.classificacao = classificacao;
	}
	
	/**
	 * Every Boolean mapped with the Hibernate type registered as sim_nao is stored in a
	 * one-character column; this one, ON_LINE, PODE_ALTERAR_FORMULA, E_RECUPERACAO and
	 * E_PROVA_BASE_REC are declared non-null.
	 */
	@Column(name="E_OFICIAL", nullable=false, length=1)
	@Type(type = "sim_nao")
	public Boolean getEhOficial() {
		return ehOficial;
	}
	public void setEhOficial(Boolean EOficial) {
		ehOficial = EOficial;
	}
	
	@Column(name="FORMULA", length=500)
	public String getFormula() {
		return formula;
	}
	public void setFormula(String formula) {
		this.formula = formula;
	}
	
	/**
	 * Numeric with precision 3 and no scale, and required on insert.
	 */
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	public Short getOrdem() {
		return ordem;
	}
	public void setOrdem(Short ordem) {
		this.ordem = ordem;
	}
	
	/**
	 * Sole writer of SUBPERIODO; the relation's own subperiodo join column is read-only, so this
	 * value decides what is stored.
	 */
	@Column(name="SUBPERIODO", precision=2, scale=0)
	private Byte getCodSubPeriodo() {
		return codSubPeriodo;
	}
	private void setCodSubPeriodo(Byte codSubPeriodo) {
		this.codSubPeriodo = codSubPeriodo;
	}  //	Propriedade apenas de acesso indireto no modelo de objetos e usada como campo validador (validate sintético) para o objeto apontado por subperiodo.
	
	@Column(name="ON_LINE", nullable=false, length=1)
	@Type(type = "sim_nao")
	public Boolean getOnLine() {
		return onLine;
	}
	public void setOnLine(Boolean onLine) {
		this.onLine = onLine;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_INICIO", length=23)
	public Date getDataInicioAtividade() {
		return dataInicioAtividade;
	}
	public void setDataInicioAtividade(Date dataInicioAtividade) {
		this.dataInicioAtividade = dataInicioAtividade;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DT_LIMITE", length=23)
	public Date getDataLimite() {
		return dataLimite;
	}
	public void setDataLimite(Date dtLimite) {
		dataLimite = dtLimite;
	}
	@Column(name="COMPLEMENTO", length=50)
	public String getComplemento() {
		return complemento;
	}
	public void setComplemento(String complemento) {
		this.complemento = complemento;
	}
	@Column(name="PODE_ALTERAR_FORMULA", nullable=false, length=1)
	@Type(type = "sim_nao")
	public Boolean getPodeAlterarFormula() {
		return podeAlterarFormula;
	}
	public void setPodeAlterarFormula(Boolean podeAlterarFormula) {
		this.podeAlterarFormula = podeAlterarFormula;
	}
	/**
	 * Maximum grade and, further down, the base recovery grade are kept as text of up to 15
	 * characters, not as numbers.
	 */
	@Column(name="NOTA_MAX", length=15)
	public String getNotaMax() {
		return notaMax;
	}
	public void setNotaMax(String notaMax) {
		this.notaMax = notaMax;
	}
	@Column(name="RESULT_NULO", length=1)
	@Type(type = "sim_nao")
	public Boolean getResultNulo() {
		return resultNulo;
	}
	public void setResultNulo(Boolean resultNulo) {
		this.resultNulo = resultNulo;
	}
	@Column(name="E_RECUPERACAO", nullable=false, length=1)
	@Type(type = "sim_nao")
	public Boolean getEhRecuperacao() {
		return ehRecuperacao;
	}
	public void setEhRecuperacao(Boolean ERecuperacao) {
		ehRecuperacao = ERecuperacao;
	}
	@Column(name="NOTA_BASE_REC", length=15)
	public String getNotaBaseRec() {
		return notaBaseRecuperacao;
	}
	public void setNotaBaseRec(String notaBaseRec) {
		notaBaseRecuperacao = notaBaseRec;
	}
	@Column(name="E_PROVA_BASE_REC", nullable=false, length=1)
	@Type(type = "sim_nao")
	public Boolean getEhProvaBaseRec() {
		return ehProvaBaseRec;
	}
	public void setEhProvaBaseRec(Boolean EProvaBaseRec) {
		ehProvaBaseRec = EProvaBaseRec;
	}
	@Column(name="PROVA_BASE_RECUPERACAO", length=10)
	public String getProvaBaseRecuperacao() {
		return provaBaseRecuperacao;
	}
	public void setProvaBaseRecuperacao(String provaBaseRecuperacao) {
		this.provaBaseRecuperacao = provaBaseRecuperacao;
	}
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DATA_DIVULGACAO_AOL", length=23)
	public Date getDataDivulgacaoAol() {
		return dataDivulgacaoDaNotaNoAol;
	}
	public void setDataDivulgacaoAol(Date dataDivulgacaoAol) {
		dataDivulgacaoDaNotaNoAol = dataDivulgacaoAol;
	}
	@Column(name="SIMULADO", length=1)
	@Type(type = "sim_nao")
	public Boolean getEhSimulado() {
		return ehSimulado;
	}
	public void setEhSimulado(Boolean simulado) {
		this.ehSimulado = simulado;
	}
	@Column(name="TRABALHO", length=1)
	@Type(type = "sim_nao")
	public Boolean getTrabalho() {
		return trabalho;
	}
	public void setTrabalho(Boolean trabalho) {
		this.trabalho = trabalho;
	}
	@Column(name="LOCAL_TRABALHO", length=500)
	public String getLocalTrabalho() {
		return localTrabalho;
	}
	public void setLocalTrabalho(String localTrabalho) {
		this.localTrabalho = localTrabalho;
	}
	/**
	 * Inverse side mapped by the prova property of Nota, so the link is stored from each Nota;
	 * adding to this set alone writes nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "prova")
	public Set<Nota> getNotas() {
		return notas;
	}
	public void setNotas(Set<Nota> notas) {
		this.notas = notas;
	}
	
	/**
	 * Joins on the identifier's ano and semestre plus the SUBPERIODO column, with the key's
	 * semestre matched against the sub-term's periodo column.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
		@JoinColumn(name="ano", referencedColumnName="ano", nullable=false, insertable=false, updatable=false),
		@JoinColumn(name="semestre", referencedColumnName="periodo", nullable=false, insertable=false, updatable=false),
		@JoinColumn(name="subperiodo", referencedColumnName="subperiodo", nullable=false, insertable=false, updatable=false) } )
	public SubperiodoLetivo getSubperiodo() {
		return subperiodo;
	}
	/**
	 * Follows the same pattern as setSubdisciplina: null or id-less values are stored without
	 * updating codSubPeriodo.
	 */
	public void setSubperiodo(SubperiodoLetivo subperiodo) {
		if(subperiodo!=null) {  //		Se não é nula ...
			if(subperiodo.getId()!=null) {  //	Se não é nula ...
				
				// Without an identifier the sub-term code is copied unchecked, so callers wanting
				// validation must set the identifier first.
				if(this.getId()==null)  //	Se não há campos identificadores dos quais objetos desta classe dependem ...
					this.setCodSubPeriodo(subperiodo.getId().getSubperiodo());  //	... injetar o campo atualizado de codSubPeriodo por segurança da integridade.
				
				else {  //	Se há ...
					// The identifier's ano and semestre are narrowed to short and byte before
					// comparison. Example: identifier year 2020 and term 1 accept a sub-term keyed
					// (2020, 1, 3) and store 3, while (2020, 2, 3) throws.
					if( ! ( subperiodo.getId().getAno()==this.getId().getAno().shortValue() && subperiodo.getId().getPeriodo()==this.getId().getSemestre().byteValue() ) )  //	... se os campos 'ano' e 'semestre' do objeto passado são preservados ...
						throw new LyceumInternalException( Mensagem.get("lyceum.entidade.chave.composta.compartilhada.sem.integridade", "Subperiodo", "Prova") );
					else
						this.setCodSubPeriodo(subperiodo.getId().getSubperiodo());
				}
			}
		}
		// Reached only after the checks pass or were skipped, so the reference and codSubPeriodo
		// are never left disagreeing because of a rejected value.
		this.subperiodo = subperiodo;
	}
	
}
