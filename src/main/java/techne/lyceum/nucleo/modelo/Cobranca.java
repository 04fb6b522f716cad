/*
 * Maps one row of the LY_COBRANCA table to a Hibernate/JPA entity whose identity is the numeric
 * COBRANCA column. Because @Id sits on a getter, the persistence provider reads and writes state
 * through the getter and setter pairs, so the mapped property names come from the getters rather
 * than from the fields. Many-to-one links to Aluno, ResponsavelFinanceiro and Curriculo load
 * lazily. The seven collections and the two one-to-one links are inverse sides, each owned by a
 * cobranca property in the other entity. Three constructors fill growing sets of the state, and
 * the no-argument one is what the provider needs to build instances when it loads rows.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Instances are plain mutable holders. No setter checks its argument, and no equals or hashCode is
 * declared, so two instances for the same COBRANCA value loaded in different sessions compare
 * unequal and sit apart in a HashSet.
 */
@Entity
@Table(name = "LY_COBRANCA")
public class Cobranca implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats streams written before fields were added or removed
	 * as compatible. Unknown fields are dropped and missing ones are left null, including the
	 * collections, since field initializers do not run during deserialization.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Held as Long because the COBRANCA column allows 10 digits (up to 9999999999), which is
	 * beyond Integer's 2147483647.
	 */
	private Long cobranca;
	/**
	 * These three references are lazily fetched. Until first access inside an open session, each
	 * may hold a provider proxy rather than a loaded object.
	 */
	private Aluno aluno;
	private ResponsavelFinanceiro responsavelFinanceiro;
	private Curriculo curriculo;
	/**
	 * ano, mes and numCobranca use the smallest wrapper that fits their column precision. Four
	 * digits (9999) fit Short's 32767, two digits (99) fit Byte's 127, and three digits (999) fit
	 * Short.
	 */
	private Short ano;
	private Byte mes;
	private Short numCobranca;
	/**
	 * Every Date field maps to a TIMESTAMP column, so the time of day is kept. Only
	 * dataDeVencimento and dataDeGeracao are declared not null.
	 */
	private Date dataDeVencimento;
	private Date dataDeGeracao;
	private Date dataDeFaturamento;
	private Long lote;
	/**
	 * The Boolean fields apenasCobranca, protesto, geraDoc, cobrJudicial, estorno and ar are all
	 * stored through the Hibernate type named sim_nao in one-character columns. A change to that
	 * type changes how all six are read and written.
	 */
	private Boolean apenasCobranca;
	private Boolean protesto;
	/**
	 * ultimoItem, ultimoDesc and ultimoEncargo are plain 10-digit numeric columns. Nothing in this
	 * class derives them from the collections, so they hold whatever was last set through a
	 * constructor or setter.
	 */
	private Long ultimoItem;
	private Long ultimoDesc;
	private Long ultimoEncargo;
	private Date dataDeProtesto;
	private Date dataCancProtesto;
	private String identContabil;
	private String tipoDoc;
	private String numDoc;
	private Date dtGeracaoDoc;
	private Date dtEmissaoDoc;
	private Boolean geraDoc;
	private Date dataCobJudicial;
	private Date dataCancCobJud;
	private Boolean cobrJudicial;
	private String unidFisica;
	/**
	 * flField01 through flField20 are text columns of up to 2000 characters each. flField01 is the
	 * only one the 39-argument constructor sets; the rest are set only by the full constructor or
	 * by their setters.
	 */
	private String flField01;
	private Boolean estorno;
	private Date dtEstorno;
	private String flField02;
	private String flField03;
	private String flField04;
	private String flField05;
	private String flField06;
	private String flField07;
	private String flField08;
	private String flField09;
	private String flField10;
	private String flField11;
	private String flField12;
	private String flField13;
	private String flField14;
	private String flField15;
	private String flField16;
	private String flField17;
	private String flField18;
	private String flField19;
	private String flField20;
	private Boolean ar;
	private Date dataDeVencimentoOrig;
	/**
	 * Each collection starts as an empty HashSet of initial capacity 0. The getters therefore
	 * return an empty set rather than null, unless a setter or one of the longer constructors
	 * stores something else, null included.
	 */
	private Set<NotaPromissoria> notaPromissorias = new HashSet<NotaPromissoria>(0);
	/**
	 * cobrancaJudicial and alunosSpc are inverse one-to-one sides. The linking column lives in the
	 * other entity's table, so assigning them here writes nothing to LY_COBRANCA.
	 */
	private CobrancaJudicial cobrancaJudicial;
	private AlunosSpc alunosSpc;
	private Set<ItemLancamento> itemLancamentos = new HashSet<ItemLancamento>(0);
	private Set<DescontoCobranca> descontoCobrancas = new HashSet<DescontoCobranca>(0);
	private Set<PreAcordoItem> preAcordoItems = new HashSet<PreAcordoItem>(0);
	private Set<EncargosCobGerado> encargosCobGerados = new HashSet<EncargosCobGerado>(0);
	/**
	 * The field name differs from its accessors, getItemCreds and setItemCreds. Under property
	 * access the mapped property is itemCreds.
	 */
	private Set<ItemCredito> itemCreditos = new HashSet<ItemCredito>(0);
	private Set<CartaCobranca> cartaCobrancas = new HashSet<CartaCobranca>(0);

	/**
	 * Needed by the persistence provider, which creates the instance first and then fills it
	 * through the setters. It leaves every scalar and reference null and every collection empty.
	 */
	public Cobranca() {
	}

	/**
	 * Sets exactly the eight properties whose columns are declared nullable=false. Provided no
	 * argument is null, an instance built this way has every required column filled. All other
	 * scalars stay null and the collections stay empty. Unlike the longer forms, it takes no
	 * curriculo.
	 */
	public Cobranca(final Long cobranca, final Aluno aluno, final ResponsavelFinanceiro responsavelFinanceiro, final Short ano, final Byte mes,
			final Short numCobranca, final Date dataDeVencimento, final Date dataDeGeracao) {
		this.cobranca = cobranca;
		this.aluno = aluno;
		this.responsavelFinanceiro = responsavelFinanceiro;
		this.ano = ano;
		this.mes = mes;
		this.numCobranca = numCobranca;
		this.dataDeVencimento = dataDeVencimento;
		this.dataDeGeracao = dataDeGeracao;
	}

	

	/**
	 * @param cobranca
	 * @param aluno
	 * @param responsavelFinanceiro
	 * @param curriculo
	 * @param ano
	 * @param mes
	 * @param numCobranca
	 * @param dataDeVencimento
	 * @param dataDeGeracao
	 * @param dataDeFaturamento
	 * @param lote
	 * @param apenasCobranca
	 * @param protesto
	 * @param ultimoItem
	 * @param ultimoDesc
	 * @param ultimoEncargo
	 * @param dataDeProtesto
	 * @param dataCancProtesto
	 * @param identContabil
	 * @param tipoDoc
	 * @param numDoc
	 * @param dtGeracaoDoc
	 * @param dtEmissaoDoc
	 * @param geraDoc
	 * @param dataCobJudicial
	 * @param dataCancCobJud
	 * @param cobrJudicial
	 * @param unidFisica
	 * @param dataDeVencimentoOrig
	 * @param flField01
	 * @param notaPromissorias
	 * @param cobrancaJudicial
	 * @param alunosSpc
	 * @param itemLancamentos
	 * @param descontoCobrancas
	 * @param preAcordoItems
	 * @param encargosCobGerados
	 * @param itemCreditos
	 * @param cartaCobrancas
	 */
	public Cobranca(final Long cobranca, final Aluno aluno, final ResponsavelFinanceiro responsavelFinanceiro, final Curriculo curriculo, final Short ano, final Byte mes,
			final Short numCobranca, final Date dataDeVencimento, final Date dataDeGeracao, final Date dataDeFaturamento, final Long lote, final Boolean apenasCobranca,
			final Boolean protesto , final Long ultimoItem, final Long ultimoDesc , final Long ultimoEncargo , final Date dataDeProtesto, final Date dataCancProtesto ,
			final String identContabil , final String tipoDoc, final String numDoc, final Date dtGeracaoDoc, final Date dtEmissaoDoc, final Boolean geraDoc, final Date dataCobJudicial ,
			final Date dataCancCobJud, final Boolean cobrJudicial, final String unidFisica, final Date dataDeVencimentoOrig, final String flField01, final Set<NotaPromissoria> notaPromissorias,
			final CobrancaJudicial cobrancaJudicial, final AlunosSpc alunosSpc, final Set<ItemLancamento> itemLancamentos, final Set<DescontoCobranca> descontoCobrancas,
			final Set<PreAcordoItem> preAcordoItems, final Set<EncargosCobGerado> encargosCobGerados, final Set<ItemCredito> itemCreditos, final Set<CartaCobranca>cartaCobrancas) {
		// Stores each of the 39 arguments as given. A set argument becomes the entity's collection
		// by reference, and a null set makes the matching getter return null. curriculo is the
		// fourth parameter here, so calls differ in order from the 8-argument form. estorno,
		// dtEstorno, flField02 to flField20 and ar are not parameters and stay null.
		this.cobranca = cobranca;
		this.aluno = aluno;
		this.responsavelFinanceiro = responsavelFinanceiro;
		this.curriculo = curriculo;
		this.ano = ano;
		this.mes = mes;
		this.numCobranca = numCobranca;
		this.dataDeVencimento = dataDeVencimento;
		this.dataDeGeracao = dataDeGeracao;
		this.dataDeFaturamento = dataDeFaturamento;
		this.lote = lote;
		this.apenasCobranca = apenasCobranca;
		this.protesto =protesto ;
		this.ultimoItem =ultimoItem ;
		this.ultimoDesc =ultimoDesc ;
		this.ultimoEncargo=ultimoEncargo ;
		this.dataDeProtesto=dataDeProtesto ;
		this.dataCancProtesto=dataCancProtesto ;
		this.identContabil=identContabil ;
		this.tipoDoc=tipoDoc ;
		this.numDoc=numDoc ;
		this.dtGeracaoDoc=dtGeracaoDoc ;
		this.dtEmissaoDoc=dtEmissaoDoc ;
		this.geraDoc=geraDoc ;
		this.dataCobJudicial=dataCobJudicial ;
		this.dataCancCobJud=dataCancCobJud ;
		this.cobrJudicial=cobrJudicial ;
		this.unidFisica=unidFisica ;
		this.dataDeVencimentoOrig=dataDeVencimentoOrig ;
		this.flField01=flField01 ;
		this.notaPromissorias = notaPromissorias;
		this.cobrancaJudicial = cobrancaJudicial;
		this.alunosSpc = alunosSpc;
		this.itemLancamentos = itemLancamentos;
		this.descontoCobrancas = descontoCobrancas;
		this.preAcordoItems = preAcordoItems;
		this.encargosCobGerados = encargosCobGerados;
		this.itemCreditos = itemCreditos;
		this.cartaCobrancas =cartaCobrancas ;
	}
	
	
	/**
	 * Takes every field. Its first 39 parameters repeat the 39-argument constructor in the same
	 * order, and it appends 22 more: estorno, dtEstorno, the 19 fields flField02 to flField20, and
	 * ar. That is 61 parameters in all.
	 */
	public Cobranca(final Long cobranca, final Aluno aluno, final ResponsavelFinanceiro responsavelFinanceiro ,final Curriculo curriculo,
			final Short ano, final Byte mes, final Short numCobranca, final Date dataDeVencimento, final Date dataDeGeracao, final Date dataDeFaturamento, 
			final Long lote, final Boolean apenasCobranca, final Boolean protesto, final Long ultimoItem, final Long ultimoDesc, final Long ultimoEncargo, 
			final Date dataDeProtesto, final Date dataCancProtesto, final String identContabil, final String tipoDoc, final String numDoc, final Date dtGeracaoDoc,
			final Date dtEmissaoDoc, final Boolean geraDoc, final Date dataCobJudicial, final Date dataCancCobJud, final Boolean cobrJudicial, final String unidFisica, 
			final Date dataDeVencimentoOrig, final String flField01, final Set<NotaPromissoria> notaPromissorias,	final CobrancaJudicial cobrancaJudicial, 
			final AlunosSpc alunosSpc, final Set<ItemLancamento> itemLancamentos, final Set<DescontoCobranca> descontoCobrancas, final Set<PreAcordoItem> preAcordoItems, 
			final Set<EncargosCobGerado> encargosCobGerados, final Set<ItemCredito> itemCreditos, final Set<CartaCobranca> cartaCobrancas, 
			final Boolean estorno, final Date dtEstorno, final String flField02, final String flField03, String flField04, 
			final String flField05, final String flField06, final String flField07, final String flField08, 
			final String flField09, final String flField10, final String flField11, final String flField12, 
			final String flField13, final String flField14, final String flField15, final String flField16, 
			final String flField17, final String flField18, final String flField19, final String flField20, final Boolean ar) {
		this.cobranca = cobranca;
		this.aluno = aluno;
		this.responsavelFinanceiro = responsavelFinanceiro;
		this.curriculo = curriculo;
		this.ano = ano;
		this.mes = mes;
		this.numCobranca = numCobranca;
		this.dataDeVencimento = dataDeVencimento;
		this.dataDeGeracao = dataDeGeracao;
		this.dataDeFaturamento = dataDeFaturamento;
		this.lote = lote;
		this.apenasCobranca = apenasCobranca;
		this.protesto =protesto ;
		this.ultimoItem =ultimoItem ;
		this.ultimoDesc =ultimoDesc ;
		this.ultimoEncargo=ultimoEncargo ;
		this.dataDeProtesto=dataDeProtesto ;
		this.dataCancProtesto=dataCancProtesto ;
		this.identContabil=identContabil ;
		this.tipoDoc=tipoDoc ;
		this.numDoc=numDoc ;
		this.dtGeracaoDoc=dtGeracaoDoc ;
		this.dtEmissaoDoc=dtEmissaoDoc ;
		this.geraDoc=geraDoc ;
		this.dataCobJudicial=dataCobJudicial ;
		this.dataCancCobJud=dataCancCobJud ;
		this.cobrJudicial=cobrJudicial ;
		this.unidFisica=unidFisica ;
		this.dataDeVencimentoOrig=dataDeVencimentoOrig ;
		this.flField01=flField01 ;
		this.notaPromissorias = notaPromissorias;
		this.cobrancaJudicial = cobrancaJudicial;
		this.alunosSpc = alunosSpc;
		this.itemLancamentos = itemLancamentos;
		this.descontoCobrancas = descontoCobrancas;
		this.preAcordoItems = preAcordoItems;
		this.encargosCobGerados = encargosCobGerados;
		this.itemCreditos = itemCreditos;
		this.cartaCobrancas =cartaCobrancas ;
		// These trailing assignments are the only constructor path that sets estorno, dtEstorno,
		// flField02 to flField20 and ar. Like the earlier ones, they keep nulls and set references
		// as passed.
		this.estorno =estorno ;
		this.dtEstorno =dtEstorno ;
		this.flField02=flField02 ;
		this.flField03=flField03 ;
		this.flField04=flField04 ;
		this.flField05=flField05 ;
		this.flField06=flField06 ;
		this.flField07=flField07 ;
		this.flField08=flField08 ;
		this.flField09=flField09 ;
		this.flField10=flField10 ;
		this.flField11=flField11 ;
		this.flField12=flField12 ;
		this.flField13=flField13 ;
		this.flField14=flField14 ;
		this.flField15=flField15 ;
		this.flField16=flField16 ;
		this.flField17=flField17 ;
		this.flField18=flField18 ;
		this.flField19=flField19 ;
		this.flField20=flField20 ;
		this.ar =ar ;
	}
	
	

	@Id
	@Column(name = "COBRANCA", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(final Long cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * The ALUNO foreign key column is declared not null. Because the fetch is lazy, navigating
	 * into the returned Aluno after its session has closed raises Hibernate's
	 * LazyInitializationException.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(final Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * RESP is the foreign key column for ResponsavelFinanceiro and is declared not null, like
	 * ALUNO. It is fetched lazily, with the same open-session rule for navigation.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RESP", nullable = false)
	public ResponsavelFinanceiro getResponsavelFinanceiro() {
		return this.responsavelFinanceiro;
	}

	public void setResponsavelFinanceiro(final ResponsavelFinanceiro responsavelFinanceiro) {
		this.responsavelFinanceiro = responsavelFinanceiro;
	}
	

	/**
	 * @return the curriculo
	 */
	@ManyToOne(fetch = javax.persistence.FetchType.LAZY)
	@javax.persistence.JoinColumns({
		// This is a composite foreign key: CURSO, TURNO and CURRICULO together must match the
		// three referenced columns of Curriculo. None of them is marked not null, so curriculo may
		// be null, which is what the 8-argument constructor leaves.
		@javax.persistence.JoinColumn(name="CURSO", referencedColumnName="CURSO"),
		@javax.persistence.JoinColumn(name="TURNO", referencedColumnName="TURNO"),
		@javax.persistence.JoinColumn(name="CURRICULO", referencedColumnName="CURRICULO")
	})
	public Curriculo getCurriculo() {
		return curriculo;
	}

	/**
	 * @param curriculo the curriculo to set
	 */
	public void setCurriculo(Curriculo curriculo) {
		this.curriculo = curriculo;
	}
	
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(final Short ano) {
		this.ano = ano;
	}

	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	public Byte getMes() {
		return this.mes;
	}

	public void setMes(final Byte mes) {
		this.mes = mes;
	}

	/**
	 * The column holds three digits, so the values it can store run up to 999, even though Short
	 * itself reaches 32767.
	 */
	@Column(name = "NUM_COBRANCA", nullable = false, precision = 3, scale = 0)
	public Short getNumCobranca() {
		return this.numCobranca;
	}

	public void setNumCobranca(final Short numCobranca) {
		this.numCobranca = numCobranca;
	}

	/**
	 * Length 23 matches a timestamp written as yyyy-MM-dd HH:mm:ss.SSS (10 + 1 + 8 + 4
	 * characters). Every Date column in this class uses the same width.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DE_VENCIMENTO", nullable = false, length = 23)
	public Date getDataDeVencimento() {
		return this.dataDeVencimento;
	}

	public void setDataDeVencimento(final Date dataDeVencimento) {
		this.dataDeVencimento = dataDeVencimento;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DE_GERACAO", nullable = false, length = 23)
	public Date getDataDeGeracao() {
		return this.dataDeGeracao;
	}

	public void setDataDeGeracao(final Date dataDeGeracao) {
		this.dataDeGeracao = dataDeGeracao;
	}

	/**
	 * Unlike the two dates above, this column carries no nullable=false, so null is an accepted
	 * state. Of the constructors, only the two longer ones set it.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DE_FATURAMENTO", length = 23)
	public Date getDataDeFaturamento() {
		return this.dataDeFaturamento;
	}

	public void setDataDeFaturamento(final Date dataDeFaturamento) {
		this.dataDeFaturamento = dataDeFaturamento;
	}

	@Column(name = "LOTE", precision = 10, scale = 0)
	public Long getLote() {
		return this.lote;
	}

	public void setLote(final Long lote) {
		this.lote = lote;
	}

	/**
	 * Hibernate resolves the name sim_nao to a type when it builds this mapping. That type
	 * converts between the Boolean property and the one-character column.
	 */
	@Column(name = "APENAS_COBRANCA", length = 1)
	@Type(type="sim_nao")
	public Boolean getApenasCobranca() {
		return this.apenasCobranca;
	}

	public void setApenasCobranca(final Boolean apenasCobranca) {
		this.apenasCobranca = apenasCobranca;
	}
	@Column(name = "PROTESTO", length = 1)
	@Type(type="sim_nao")
	public Boolean getProtesto() {
		return this.protesto;
	}

	public void setProtesto(final Boolean protesto) {
		this.protesto = protesto;
	}
	
	/**
	 * The value is stored exactly as set. No method here increments it or compares it with
	 * itemLancamentos.
	 */
	@Column(name = "ULTIMO_ITEM", precision = 10, scale =0 ) 
	public Long getUltimoItem() {
		return this.ultimoItem;
	}

	public void setUltimoItem(final Long ultimoItem) {
		this.ultimoItem = ultimoItem;
	}
	
	
	@Column(name = "ULTIMO_DESC", precision = 10, scale =0 ) 
	public Long getUltimoDesc() {
		return ultimoDesc;
	}

	public void setUltimoDesc(final Long ultimoDesc) {
		this.ultimoDesc = ultimoDesc;
	}
	
	
	@Column(name = "ULTIMO_ENCARGO", precision = 10, scale =0 ) 
	public Long getUltimoEncargo() {
		return ultimoEncargo;
	}

	public void setUltimoEncargo(final Long ultimoEncargo) {
		this.ultimoEncargo = ultimoEncargo;
	}
	
	/**
	 * This date is set independently of the protesto flag. The class neither derives this date or
	 * dataCancProtesto from the flag nor derives the flag from the dates.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DE_PROTESTO", length = 23)
	public Date getDataDeProtesto() {
		return dataDeProtesto;
	}

	/**
	 * @param dataDeProtesto the dataDeProtesto to set
	 */
	public void setDataDeProtesto(final Date dataDeProtesto) {
		this.dataDeProtesto = dataDeProtesto;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_CANC_PROTESTO", length = 23)
	public Date getDataCancProtesto() {
		return dataCancProtesto;
	}

	/**
	 * @param dataCancProtesto the dataCancProtesto to set
	 */
	public void setDataCancProtesto(final Date dataCancProtesto) {
		this.dataCancProtesto = dataCancProtesto;
	}
	
	/**
	 * String columns declare their width here: 100 for IDENT_CONTABIL, 20 for TIPO_DOC, NUM_DOC
	 * and UNID_FISICA, and 2000 for each flField column.
	 */
	@Column(name = "IDENT_CONTABIL", length = 100)
	public String getIdentContabil() {
		return identContabil;
	}

	/**
	 * @param identContabil the identContabil to set
	 */
	public void setIdentContabil(final String identContabil) {
		this.identContabil = identContabil;
	}
	
	@Column(name = "TIPO_DOC", length = 20) 
	public String getTipoDoc() {
		return tipoDoc;
	}

	/**
	 * @param tipoDoc the tipoDoc to set
	 */
	public void setTipoDoc(final String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}
	
	@Column(name = "NUM_DOC", length = 20) 
	public String getNumDoc() {
		return numDoc;
	}

	/**
	 * @param numDoc the numDoc to set
	 */
	public void setNumDoc(final String numDoc) {
		this.numDoc = numDoc;
	}
	
	/**
	 * DT_GERACAO_DOC, DT_EMISSAO_DOC and the GERA_DOC flag are three separate columns. Setting one
	 * leaves the others unchanged.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_GERACAO_DOC", length = 23)
	public Date getDtGeracaoDoc() {
		return dtGeracaoDoc;
	}

	/**
	 * @param dtGeracaoDoc the dtGeracaoDoc to set
	 */
	public void setDtGeracaoDoc(final Date dtGeracaoDoc) {
		this.dtGeracaoDoc = dtGeracaoDoc;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_EMISSAO_DOC", length = 23)
	public Date getDtEmissaoDoc() {
		return dtEmissaoDoc;
	}

	/**
	 * @param dtEmissaoDoc the dtEmissaoDoc to set
	 */
	public void setDtEmissaoDoc(final Date dtEmissaoDoc) {
		this.dtEmissaoDoc = dtEmissaoDoc;
	}
	
	@Column(name = "GERA_DOC", length = 1) 
	@Type(type="sim_nao")
	public Boolean getGeraDoc() {
		return geraDoc;
	}

	/**
	 * @param geraDoc the geraDoc to set
	 */
	public void setGeraDoc(final Boolean geraDoc) {
		this.geraDoc = geraDoc;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_COB_JUDICIAL", length = 23)
	public Date getDataCobJudicial() {
		return dataCobJudicial;
	}

	/**
	 * @param dataCobJudicial the dataCobJudicial to set
	 */
	public void setDataCobJudicial(final Date dataCobJudicial) {
		this.dataCobJudicial = dataCobJudicial;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_CANC_COB_JUD", length = 23)
	public Date getDataCancCobJud() {
		return dataCancCobJud;
	}

	/**
	 * @param dataCancCobJud the dataCancCobJud to set
	 */
	public void setDataCancCobJud(final Date dataCancCobJud) {
		this.dataCancCobJud = dataCancCobJud;
	}
	
	/**
	 * cobrJudicial, dataCobJudicial, dataCancCobJud and the cobrancaJudicial association are kept
	 * apart. Changing one through its setter does not touch the others.
	 */
	@Column(name = "COBR_JUDICIAL", length = 1) 
	@Type(type="sim_nao")
	public Boolean getCobrJudicial() {
		return cobrJudicial;
	}

	/**
	 * @param cobrJudicial the cobrJudicial to set
	 */
	public void setCobrJudicial(final Boolean cobrJudicial) {
		this.cobrJudicial = cobrJudicial;
	}
	
	@Column(name = "UNID_FISICA", length = 20)
	public String getUnidFisica() {
		return unidFisica;
	}

	/**
	 * @param unidFisica the unidFisica to set
	 */
	public void setUnidFisica(String unidFisica) {
		this.unidFisica = unidFisica;
	}
	
	@Column(name = "FL_FIELD_01", length = 2000) 
	public String getFlField01() {
		return flField01;
	}

	/**
	 * @param flField01 the flField01 to set
	 */
	public void setFlField01(String flField01) {
		this.flField01 = flField01;
	}
	
	/**
	 * This is a separate column from DATA_DE_VENCIMENTO. Calling setDataDeVencimento leaves this
	 * value as it was.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DE_VENCIMENTO_ORIG", length = 23)
	public Date getDataDeVencimentoOrig() {
		return dataDeVencimentoOrig;
	}

	/**
	 * @param dataDeVencimentoOrig the dataDeVencimentoOrig to set
	 */
	public void setDataDeVencimentoOrig(final Date dataDeVencimentoOrig) {
		this.dataDeVencimentoOrig = dataDeVencimentoOrig;
	}
	
	/**
	 * Inverse side: the link column is written from the cobranca property of each NotaPromissoria.
	 * Adding to or removing from this set alone changes nothing in the database. No cascade is
	 * declared, so child rows are saved through their own entities.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cobranca")
	public Set<NotaPromissoria> getNotaPromissorias() {
		return this.notaPromissorias;
	}

	public void setNotaPromissorias(final Set<NotaPromissoria> notaPromissorias) {
		this.notaPromissorias = notaPromissorias;
	}

	/**
	 * Inverse one-to-one: CobrancaJudicial holds the link through its cobranca property. Setting
	 * this reference alone writes no column.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "cobranca")
	public CobrancaJudicial getCobrancaJudicial() {
		return this.cobrancaJudicial;
	}

	public void setCobrancaJudicial(final CobrancaJudicial cobrancaJudicial) {
		this.cobrancaJudicial = cobrancaJudicial;
	}

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "cobranca")
	public AlunosSpc getAlunosSpc() {
		return this.alunosSpc;
	}

	public void setAlunosSpc(final AlunosSpc alunosSpc) {
		this.alunosSpc = alunosSpc;
	}

	/**
	 * This follows the same lazy, inverse, non-cascading pattern as notaPromissorias. The set's
	 * contents are loaded on first use inside an open session.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cobranca")
	public Set<ItemLancamento> getItemLancamentos() {
		return this.itemLancamentos;
	}

	public void setItemLancamentos(final Set<ItemLancamento> itemLancamentos) {
		this.itemLancamentos = itemLancamentos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cobranca")
	public Set<DescontoCobranca> getDescontoCobrancas() {
		return this.descontoCobrancas;
	}

	public void setDescontoCobrancas(final Set<DescontoCobranca> descontoCobrancas) {
		this.descontoCobrancas = descontoCobrancas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cobranca")
	public Set<PreAcordoItem> getPreAcordoItems() {
		return this.preAcordoItems;
	}

	public void setPreAcordoItems(final Set<PreAcordoItem> preAcordoItems) {
		this.preAcordoItems = preAcordoItems;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cobranca")
	public Set<EncargosCobGerado> getEncargosCobGerados() {
		return this.encargosCobGerados;
	}

	public void setEncargosCobGerados(final Set<EncargosCobGerado> encargosCobGerados) {
		this.encargosCobGerados = encargosCobGerados;
	}
	
	/**
	 * The mapped property name comes from this getter and is itemCreds, not itemCreditos. HQL or
	 * criteria paths must use itemCreds.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cobranca")
	public Set<ItemCredito> getItemCreds() {
		return this.itemCreditos;
	}

	public void setItemCreds(final Set<ItemCredito> itemCreditos) {
		this.itemCreditos = itemCreditos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cobranca")
	public Set<CartaCobranca> getCartaCobrancas() {
		return this.cartaCobrancas;
	}

	public void setCartaCobrancas(final Set<CartaCobranca> cartaCobrancas) {
		this.cartaCobrancas = cartaCobrancas;
	}
	
	/**
	 * ESTORNO and DT_ESTORNO are separate columns. Setting one leaves the other unchanged, and the
	 * flag goes through sim_nao like the other five.
	 */
	@Column(name = "ESTORNO", length = 1) 
	@Type(type="sim_nao")
	public Boolean getEstorno() {
		return estorno;
	}

	/**
	 * @param estorno the estorno to set
	 */
	public void setEstorno(Boolean estorno) {
		this.estorno = estorno;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name ="DT_ESTORNO", length = 23) 
	public Date getDtEstorno() {
		return dtEstorno;
	}

	/**
	 * @param dtEstorno the dtEstorno to set
	 */
	public void setDtEstorno(Date dtEstorno) {
		this.dtEstorno = dtEstorno;
	}
	
	/**
	 * flField02 through flField20 all follow one pattern: a nullable text column of up to 2000
	 * characters with a plain accessor pair. These columns are set only by the full constructor or
	 * by their setters.
	 */
	@Column(name ="FL_FIELD_02", length = 2000) 
	public String getFlField02() {
		return flField02;
	}

	/**
	 * @param flField02 the flField02 to set
	 */
	public void setFlField02(String flField02) {
		this.flField02 = flField02;
	}
	
	@Column(name ="FL_FIELD_03", length = 2000) 
	public String getFlField03() {
		return flField03;
	}

	/**
	 * @param flField03 the flField03 to set
	 */
	public void setFlField03(String flField03) {
		this.flField03 = flField03;
	}
	
	@Column(name ="FL_FIELD_04", length = 2000) 
	public String getFlField04() {
		return flField04;
	}

	/**
	 * @param flField04 the flField04 to set
	 */
	public void setFlField04(String flField04) {
		this.flField04 = flField04;
	}
	
	@Column(name ="FL_FIELD_05", length = 2000) 
	public String getFlField05() {
		return flField05;
	}

	/**
	 * @param flField05 the flField05 to set
	 */
	public void setFlField05(String flField05) {
		this.flField05 = flField05;
	}
	
	@Column(name ="FL_FIELD_06", length = 2000) 
	public String getFlField06() {
		return flField06;
	}

	/**
	 * @param flField06 the flField06 to set
	 */
	public void setFlField06(String flField06) {
		this.flField06 = flField06;
	}
	
	@Column(name ="FL_FIELD_07", length = 2000) 
	public String getFlField07() {
		return flField07;
	}

	/**
	 * @param flField07 the flField07 to set
	 */
	public void setFlField07(String flField07) {
		this.flField07 = flField07;
	}
	
	@Column(name ="FL_FIELD_08", length = 2000) 
	public String getFlField08() {
		return flField08;
	}

	/**
	 * @param flField08 the flField08 to set
	 */
	public void setFlField08(String flField08) {
		this.flField08 = flField08;
	}
	
	@Column(name ="FL_FIELD_09", length = 2000) 
	public String getFlField09() {
		return flField09;
	}

	/**
	 * @param flField09 the flField09 to set
	 */
	public void setFlField09(String flField09) {
		this.flField09 = flField09;
	}
	
	@Column(name ="FL_FIELD_10", length = 2000) 
	public String getFlField10() {
		return flField10;
	}

	/**
	 * @param flField10 the flField10 to set
	 */
	public void setFlField10(String flField10) {
		this.flField10 = flField10;
	}
	
	@Column(name ="FL_FIELD_11", length = 2000) 
	public String getFlField11() {
		return flField11;
	}

	/**
	 * @param flField11 the flField11 to set
	 */
	public void setFlField11(String flField11) {
		this.flField11 = flField11;
	}
	
	@Column(name ="FL_FIELD_12", length = 2000) 
	public String getFlField12() {
		return flField12;
	}

	/**
	 * @param flField12 the flField12 to set
	 */
	public void setFlField12(String flField12) {
		this.flField12 = flField12;
	}
	
	@Column(name ="FL_FIELD_13", length = 2000) 
	public String getFlField13() {
		return flField13;
	}

	/**
	 * @param flField13 the flField13 to set
	 */
	public void setFlField13(String flField13) {
		this.flField13 = flField13;
	}
	
	@Column(name ="FL_FIELD_14", length = 2000) 
	public String getFlField14() {
		return flField14;
	}

	/**
	 * @param flField14 the flField14 to set
	 */
	public void setFlField14(String flField14) {
		this.flField14 = flField14;
	}
	@Column(name ="FL_FIELD_15", length = 2000) 
	public String getFlField15() {
		return flField15;
	}

	/**
	 * @param flField15 the flField15 to set
	 */
	public void setFlField15(String flField15) {
		this.flField15 = flField15;
	}
	
	@Column(name ="FL_FIELD_16", length = 2000) 
	public String getFlField16() {
		return flField16;
	}

	/**
	 * @param flField16 the flField16 to set
	 */
	public void setFlField16(String flField16) {
		this.flField16 = flField16;
	}
	
	@Column(name ="FL_FIELD_17", length = 2000) 
	public String getFlField17() {
		return flField17;
	}

	/**
	 * @param flField17 the flField17 to set
	 */
	public void setFlField17(String flField17) {
		this.flField17 = flField17;
	}
	
	@Column(name ="FL_FIELD_18", length = 2000) 
	public String getFlField18() {
		return flField18;
	}

	/**
	 * @param flField18 the flField18 to set
	 */
	public void setFlField18(String flField18) {
		this.flField18 = flField18;
	}
	
	@Column(name ="FL_FIELD_19", length = 2000) 
	public String getFlField19() {
		return flField19;
	}

	/**
	 * @param flField19 the flField19 to set
	 */
	public void setFlField19(String flField19) {
		this.flField19 = flField19;
	}
	
	@Column(name ="FL_FIELD_20", length = 2000) 
	public String getFlField20() {
		return flField20;
	}

	/**
	 * @param flField20 the flField20 to set
	 */
	public void setFlField20(String flField20) {
		this.flField20 = flField20;
	}
	
	/**
	 * AR uses the same one-character sim_nao mapping as the other flags. It is set only by the
	 * full constructor or by setAr.
	 */
	@Column(name ="AR", length = 1) 
	@Type(type="sim_nao")
	public Boolean getAr() {
		return ar;
	}
	/**
	 * @param ar the ar to set
	 */
	public void setAr(Boolean ar) {
		this.ar = ar;
	}
	

	
	
}
