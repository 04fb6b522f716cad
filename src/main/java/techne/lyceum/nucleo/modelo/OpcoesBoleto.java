/*
 * Maps one row of LY_OPCOES_BOLETO, keyed by CHAVE, onto a JPA entity that Hibernate fills and
 * reads through its getters and setters. Most properties are plain column values: yes/no flags
 * held as Boolean through the Hibernate type named sim_nao, small numeric codes held as Byte or
 * short, and free text bounded by column lengths. It also links lazily to a TipoCurso, to a
 * ContaBanco through a three-column foreign key, and to the BancoPrematr rows that point back at
 * it. Apart from constructors that copy their arguments, the accessors only read or assign fields,
 * so the rules it carries live in the mapping annotations.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_OPCOES_BOLETO")
public class OpcoesBoleto implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Primary key mapped to CHAVE with precision 5, so only values up to 99999 fit the column
     * although int allows more.
     */
    private int chave;
    /**
     * Optional link to a course type; it stays null when the short constructor is used.
     */
    private TipoCurso tipoCurso;
    /**
     * Required bank account; its three key columns must all be present, so it has to be set before
     * the row is inserted.
     */
    private ContaBanco contaBanco;
    private Boolean imprimeFxPgto;
    private Boolean vctoNoMesAtual;
    /**
     * Kept as a primitive long, so it can never be null and starts at 0 when built with the
     * no-argument constructor.
     */
    private long posCodBarras;
    private short modelo;
    private Boolean imprimeObsBolsa;
    private String instrucoes;
    private Byte diaVencimento;
    private String carteira;
    private String especieDoc;
    private String aceite;
    private Boolean frenteverso;
    private Boolean automatico;
    private Byte prazoProtesto;
    private Byte segundaInstrucao;
    private Byte primeiraInstrucao;
    private Boolean bancoprematricula;
    private Boolean acertaMulta;
    private String arquivoCobranca;
    private String codigoProtesto;
    private Boolean adicionaObsMulta;
    private Boolean adicionaObsJuros;
    private Boolean imprimeValor;
    private Boolean bancoServico;
    private String instrucoesServico;
    private String instrucoesAcordo;
    private String usoBanco;
    private String cip;
    private String codBaixa;
    private String localPagam;
    private Boolean prorrogaCancelBoleto;
    private String percValor;
    private BigDecimal valor;
    private String codigoFlash;
    private String mensFimCorpo1;
    private String mensFimCorpo2;
    private String mensFimCorpo3;
    private String mensFinal1;
    private String mensFinal2;
    private String mensFinal3;
    private Boolean acertaDesconto;
    private Boolean imprimeValorDoc;
    private String mensCabec;
    private Boolean tipo21;
    private Boolean ipteSemVencimentoSemValor;
    /**
     * Starts as an empty set so a new instance can be iterated without a null check; the full
     * constructor replaces it with whatever set it receives, null included.
     */
    private Set<BancoPrematr> bancoPrematrs = new HashSet<BancoPrematr>(0);

    /**
     * Needed by JPA so Hibernate can create the instance before filling it through the setters;
     * object fields start null and the primitives start at 0.
     */
    public OpcoesBoleto() {
    }

    /**
     * Sets exactly the columns mapped nullable = false (CHAVE, the three account columns through
     * contaBanco, IMPRIME_FX_PGTO, VCTO_NO_MES_ATUAL, POS_COD_BARRAS, MODELO, IMPRIME_OBS_BOLSA,
     * CARTEIRA and ACERTA_MULTA) and leaves every optional column null; a null passed for one of
     * the object arguments still conflicts with those required columns when the row is saved.
     */
    public OpcoesBoleto(int chave, ContaBanco contaBanco, Boolean imprimeFxPgto, Boolean vctoNoMesAtual, long posCodBarras, short modelo, Boolean imprimeObsBolsa, String carteira, Boolean acertaMulta) {
        this.chave = chave;
        this.contaBanco = contaBanco;
        this.imprimeFxPgto = imprimeFxPgto;
        this.vctoNoMesAtual = vctoNoMesAtual;
        this.posCodBarras = posCodBarras;
        this.modelo = modelo;
        this.imprimeObsBolsa = imprimeObsBolsa;
        this.carteira = carteira;
        this.acertaMulta = acertaMulta;
    }

    /**
     * Copies every argument straight into its field, in declaration order, with no checks or
     * defaults.
     */
    public OpcoesBoleto(int chave, TipoCurso tipoCurso, ContaBanco contaBanco, Boolean imprimeFxPgto, Boolean vctoNoMesAtual, long posCodBarras, short modelo, Boolean imprimeObsBolsa, String instrucoes, Byte diaVencimento, String carteira, String especieDoc, String aceite, Boolean frenteverso, Boolean automatico, Byte prazoProtesto, Byte segundaInstrucao, Byte primeiraInstrucao, Boolean bancoprematricula, Boolean acertaMulta, String arquivoCobranca, String codigoProtesto, Boolean adicionaObsMulta, Boolean adicionaObsJuros, Boolean imprimeValor, Boolean bancoServico, String instrucoesServico, String instrucoesAcordo, String usoBanco, String cip, String codBaixa, String localPagam, Boolean prorrogaCancelBoleto, String percValor, BigDecimal valor, String codigoFlash, String mensFimCorpo1, String mensFimCorpo2, String mensFimCorpo3, String mensFinal1, String mensFinal2, String mensFinal3, Boolean acertaDesconto, Boolean imprimeValorDoc, String mensCabec, Boolean tipo21, Boolean ipteSemVencimentoSemValor, Set<BancoPrematr> bancoPrematrs) {
        this.chave = chave;
        this.tipoCurso = tipoCurso;
        this.contaBanco = contaBanco;
        this.imprimeFxPgto = imprimeFxPgto;
        this.vctoNoMesAtual = vctoNoMesAtual;
        this.posCodBarras = posCodBarras;
        this.modelo = modelo;
        this.imprimeObsBolsa = imprimeObsBolsa;
        this.instrucoes = instrucoes;
        this.diaVencimento = diaVencimento;
        this.carteira = carteira;
        this.especieDoc = especieDoc;
        this.aceite = aceite;
        this.frenteverso = frenteverso;
        this.automatico = automatico;
        this.prazoProtesto = prazoProtesto;
        this.segundaInstrucao = segundaInstrucao;
        this.primeiraInstrucao = primeiraInstrucao;
        this.bancoprematricula = bancoprematricula;
        this.acertaMulta = acertaMulta;
        this.arquivoCobranca = arquivoCobranca;
        this.codigoProtesto = codigoProtesto;
        this.adicionaObsMulta = adicionaObsMulta;
        this.adicionaObsJuros = adicionaObsJuros;
        this.imprimeValor = imprimeValor;
        this.bancoServico = bancoServico;
        this.instrucoesServico = instrucoesServico;
        this.instrucoesAcordo = instrucoesAcordo;
        this.usoBanco = usoBanco;
        this.cip = cip;
        this.codBaixa = codBaixa;
        this.localPagam = localPagam;
        this.prorrogaCancelBoleto = prorrogaCancelBoleto;
        this.percValor = percValor;
        this.valor = valor;
        this.codigoFlash = codigoFlash;
        this.mensFimCorpo1 = mensFimCorpo1;
        this.mensFimCorpo2 = mensFimCorpo2;
        this.mensFimCorpo3 = mensFimCorpo3;
        this.mensFinal1 = mensFinal1;
        this.mensFinal2 = mensFinal2;
        this.mensFinal3 = mensFinal3;
        this.acertaDesconto = acertaDesconto;
        this.imprimeValorDoc = imprimeValorDoc;
        this.mensCabec = mensCabec;
        this.tipo21 = tipo21;
        this.ipteSemVencimentoSemValor = ipteSemVencimentoSemValor;
        // Keeps the caller's set itself rather than a copy, so later changes to that set show up
        // here, and a null argument makes getBancoPrematrs return null instead of an empty set.
        this.bancoPrematrs = bancoPrematrs;
    }

    /**
     * The key is assigned by the caller through setChave or a constructor; nothing in this class
     * produces it.
     */
    @Id
    @Column(name = "CHAVE", unique = true, nullable = false, precision = 5, scale = 0)
    public int getChave() {
        return this.chave;
    }

    /**
     * Changing the key of an instance Hibernate already manages makes Hibernate fail at flush,
     * since the id is what identifies the row.
     */
    public void setChave(int chave) {
        this.chave = chave;
    }

    /**
     * Loaded lazily: the getter may return an uninitialised proxy, and touching its properties
     * after the Hibernate session has closed throws a LazyInitializationException. TIPO_CURSO may
     * be null, as no nullable flag is set.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "TIPO_CURSO")
    public TipoCurso getTipoCurso() {
        return this.tipoCurso;
    }

    public void setTipoCurso(TipoCurso tipoCurso) {
        this.tipoCurso = tipoCurso;
    }

    /**
     * The join columns carry the same names as the referenced key columns of ContaBanco and
     * together must match its composite key; none may be null, so an OpcoesBoleto cannot be stored
     * without an account.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "BANCO", referencedColumnName = "BANCO", nullable = false),
        @JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA", nullable = false),
        @JoinColumn(name = "CONTA_BANCO", referencedColumnName = "CONTA_BANCO", nullable = false)})
    public ContaBanco getContaBanco() {
        return this.contaBanco;
    }

    public void setContaBanco(ContaBanco contaBanco) {
        this.contaBanco = contaBanco;
    }

    /**
     * Each sim_nao flag occupies a one-character column and is converted to and from Boolean by
     * that named Hibernate type; this one is required, so it must be true or false, not null, on
     * save.
     */
    @Column(name = "IMPRIME_FX_PGTO", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getImprimeFxPgto() {
        return this.imprimeFxPgto;
    }

    public void setImprimeFxPgto(Boolean imprimeFxPgto) {
        this.imprimeFxPgto = imprimeFxPgto;
    }

    @Column(name = "VCTO_NO_MES_ATUAL", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getVctoNoMesAtual() {
        return this.vctoNoMesAtual;
    }

    public void setVctoNoMesAtual(Boolean vctoNoMesAtual) {
        this.vctoNoMesAtual = vctoNoMesAtual;
    }

    /**
     * Precision 15 keeps values within 15 decimal digits, well inside the range of long, so
     * reading the column cannot overflow.
     */
    @Column(name = "POS_COD_BARRAS", nullable = false, precision = 15, scale = 0)
    public long getPosCodBarras() {
        return this.posCodBarras;
    }

    public void setPosCodBarras(long posCodBarras) {
        this.posCodBarras = posCodBarras;
    }

    /**
     * Precision 3 allows up to 999, inside the short maximum of 32767.
     */
    @Column(name = "MODELO", nullable = false, precision = 3, scale = 0)
    public short getModelo() {
        return this.modelo;
    }

    public void setModelo(short modelo) {
        this.modelo = modelo;
    }

    @Column(name = "IMPRIME_OBS_BOLSA", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getImprimeObsBolsa() {
        return this.imprimeObsBolsa;
    }

    public void setImprimeObsBolsa(Boolean imprimeObsBolsa) {
        this.imprimeObsBolsa = imprimeObsBolsa;
    }

    /**
     * The 2000-character limit belongs to the column only; the setter does not check length, so a
     * longer text reaches the database unchanged.
     */
    @Column(name = "INSTRUCOES", length = 2000)
    public String getInstrucoes() {
        return this.instrucoes;
    }

    public void setInstrucoes(String instrucoes) {
        this.instrucoes = instrucoes;
    }

    /**
     * Byte is enough because precision 2 caps the column at 99, below the Byte maximum of 127;
     * null means no day is stored.
     */
    @Column(name = "DIA_VENCIMENTO", precision = 2, scale = 0)
    public Byte getDiaVencimento() {
        return this.diaVencimento;
    }

    public void setDiaVencimento(Byte diaVencimento) {
        this.diaVencimento = diaVencimento;
    }

    /**
     * Required column: carteira must be non-null and at most 10 characters when saved, though the
     * setter accepts anything.
     */
    @Column(name = "CARTEIRA", nullable = false, length = 10)
    public String getCarteira() {
        return this.carteira;
    }

    public void setCarteira(String carteira) {
        this.carteira = carteira;
    }

    @Column(name = "ESPECIE_DOC", length = 10)
    public String getEspecieDoc() {
        return this.especieDoc;
    }

    public void setEspecieDoc(String especieDoc) {
        this.especieDoc = especieDoc;
    }

    @Column(name = "ACEITE", length = 10)
    public String getAceite() {
        return this.aceite;
    }

    public void setAceite(String aceite) {
        this.aceite = aceite;
    }

    /**
     * Optional flag: besides true and false it may be null, and unboxing null into a boolean
     * throws NullPointerException, so callers must test for the third state.
     */
    @Column(name = "FRENTEVERSO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getFrenteverso() {
        return this.frenteverso;
    }

    public void setFrenteverso(Boolean frenteverso) {
        this.frenteverso = frenteverso;
    }

    @Column(name = "AUTOMATICO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getAutomatico() {
        return this.automatico;
    }

    public void setAutomatico(Boolean automatico) {
        this.automatico = automatico;
    }

    /**
     * Like the two instruction fields below, a nullable Byte limited by precision 2 to the range
     * -99 to 99.
     */
    @Column(name = "PRAZO_PROTESTO", precision = 2, scale = 0)
    public Byte getPrazoProtesto() {
        return this.prazoProtesto;
    }

    public void setPrazoProtesto(Byte prazoProtesto) {
        this.prazoProtesto = prazoProtesto;
    }

    @Column(name = "SEGUNDA_INSTRUCAO", precision = 2, scale = 0)
    public Byte getSegundaInstrucao() {
        return this.segundaInstrucao;
    }

    public void setSegundaInstrucao(Byte segundaInstrucao) {
        this.segundaInstrucao = segundaInstrucao;
    }

    @Column(name = "PRIMEIRA_INSTRUCAO", precision = 2, scale = 0)
    public Byte getPrimeiraInstrucao() {
        return this.primeiraInstrucao;
    }

    public void setPrimeiraInstrucao(Byte primeiraInstrucao) {
        this.primeiraInstrucao = primeiraInstrucao;
    }

    @Column(name = "BANCOPREMATRICULA", length = 1)
    @Type(type = "sim_nao")
    public Boolean getBancoprematricula() {
        return this.bancoprematricula;
    }

    public void setBancoprematricula(Boolean bancoprematricula) {
        this.bancoprematricula = bancoprematricula;
    }

    /**
     * Required flag, which is why the short constructor sets it too.
     */
    @Column(name = "ACERTA_MULTA", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getAcertaMulta() {
        return this.acertaMulta;
    }

    public void setAcertaMulta(Boolean acertaMulta) {
        this.acertaMulta = acertaMulta;
    }

    @Column(name = "ARQUIVO_COBRANCA", length = 50)
    public String getArquivoCobranca() {
        return this.arquivoCobranca;
    }

    public void setArquivoCobranca(String arquivoCobranca) {
        this.arquivoCobranca = arquivoCobranca;
    }

    /**
     * Limited to two characters, narrower than the ten allowed for the other code columns nearby.
     */
    @Column(name = "CODIGO_PROTESTO", length = 2)
    public String getCodigoProtesto() {
        return this.codigoProtesto;
    }

    public void setCodigoProtesto(String codigoProtesto) {
        this.codigoProtesto = codigoProtesto;
    }

    @Column(name = "ADICIONA_OBS_MULTA", length = 1)
    @Type(type = "sim_nao")
    public Boolean getAdicionaObsMulta() {
        return this.adicionaObsMulta;
    }

    public void setAdicionaObsMulta(Boolean adicionaObsMulta) {
        this.adicionaObsMulta = adicionaObsMulta;
    }

    @Column(name = "ADICIONA_OBS_JUROS", length = 1)
    @Type(type = "sim_nao")
    public Boolean getAdicionaObsJuros() {
        return this.adicionaObsJuros;
    }

    public void setAdicionaObsJuros(Boolean adicionaObsJuros) {
        this.adicionaObsJuros = adicionaObsJuros;
    }

    @Column(name = "IMPRIME_VALOR", length = 1)
    @Type(type = "sim_nao")
    public Boolean getImprimeValor() {
        return this.imprimeValor;
    }

    public void setImprimeValor(Boolean imprimeValor) {
        this.imprimeValor = imprimeValor;
    }

    @Column(name = "BANCO_SERVICO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getBancoServico() {
        return this.bancoServico;
    }

    public void setBancoServico(Boolean bancoServico) {
        this.bancoServico = bancoServico;
    }

    @Column(name = "INSTRUCOES_SERVICO", length = 2000)
    public String getInstrucoesServico() {
        return this.instrucoesServico;
    }

    public void setInstrucoesServico(String instrucoesServico) {
        this.instrucoesServico = instrucoesServico;
    }

    @Column(name = "INSTRUCOES_ACORDO", length = 2000)
    public String getInstrucoesAcordo() {
        return this.instrucoesAcordo;
    }

    public void setInstrucoesAcordo(String instrucoesAcordo) {
        this.instrucoesAcordo = instrucoesAcordo;
    }

    @Column(name = "USO_BANCO", length = 10)
    public String getUsoBanco() {
        return this.usoBanco;
    }

    public void setUsoBanco(String usoBanco) {
        this.usoBanco = usoBanco;
    }

    @Column(name = "CIP", length = 10)
    public String getCip() {
        return this.cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    @Column(name = "COD_BAIXA", length = 10)
    public String getCodBaixa() {
        return this.codBaixa;
    }

    public void setCodBaixa(String codBaixa) {
        this.codBaixa = codBaixa;
    }

    @Column(name = "LOCAL_PAGAM", length = 100)
    public String getLocalPagam() {
        return this.localPagam;
    }

    public void setLocalPagam(String localPagam) {
        this.localPagam = localPagam;
    }

    @Column(name = "PRORROGA_CANCEL_BOLETO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getProrrogaCancelBoleto() {
        return this.prorrogaCancelBoleto;
    }

    public void setProrrogaCancelBoleto(Boolean prorrogaCancelBoleto) {
        this.prorrogaCancelBoleto = prorrogaCancelBoleto;
    }

    /**
     * Held as text of up to 15 characters, apart from the numeric valor below; nothing in this
     * class ties the two together.
     */
    @Column(name = "PERC_VALOR", length = 15)
    public String getPercValor() {
        return this.percValor;
    }

    public void setPercValor(String percValor) {
        this.percValor = percValor;
    }

    /**
     * Precision 14 with scale 6 leaves eight digits before the point and six after, so the largest
     * storable magnitude is 99999999.999999; a BigDecimal with more fraction digits does not fit
     * the column as is.
     */
    @Column(name = "VALOR", precision = 14, scale = 6)
    public BigDecimal getValor() {
        return this.valor;
    }

    public void setValor(BigDecimal valor) {
        this.valor = valor;
    }

    @Column(name = "CODIGO_FLASH", length = 3)
    public String getCodigoFlash() {
        return this.codigoFlash;
    }

    public void setCodigoFlash(String codigoFlash) {
        this.codigoFlash = codigoFlash;
    }

    /**
     * The three MENS_FIM_CORPO columns and the three MENS_FINAL columns below are independent
     * 100-character texts, and none is required.
     */
    @Column(name = "MENS_FIM_CORPO1", length = 100)
    public String getMensFimCorpo1() {
        return this.mensFimCorpo1;
    }

    public void setMensFimCorpo1(String mensFimCorpo1) {
        this.mensFimCorpo1 = mensFimCorpo1;
    }

    @Column(name = "MENS_FIM_CORPO2", length = 100)
    public String getMensFimCorpo2() {
        return this.mensFimCorpo2;
    }

    public void setMensFimCorpo2(String mensFimCorpo2) {
        this.mensFimCorpo2 = mensFimCorpo2;
    }

    @Column(name = "MENS_FIM_CORPO3", length = 100)
    public String getMensFimCorpo3() {
        return this.mensFimCorpo3;
    }

    public void setMensFimCorpo3(String mensFimCorpo3) {
        this.mensFimCorpo3 = mensFimCorpo3;
    }

    @Column(name = "MENS_FINAL1", length = 100)
    public String getMensFinal1() {
        return this.mensFinal1;
    }

    public void setMensFinal1(String mensFinal1) {
        this.mensFinal1 = mensFinal1;
    }

    @Column(name = "MENS_FINAL2", length = 100)
    public String getMensFinal2() {
        return this.mensFinal2;
    }

    public void setMensFinal2(String mensFinal2) {
        this.mensFinal2 = mensFinal2;
    }

    @Column(name = "MENS_FINAL3", length = 100)
    public String getMensFinal3() {
        return this.mensFinal3;
    }

    public void setMensFinal3(String mensFinal3) {
        this.mensFinal3 = mensFinal3;
    }

    @Column(name = "ACERTA_DESCONTO", length = 1)
    @Type(type = "sim_nao")
    public Boolean getAcertaDesconto() {
        return this.acertaDesconto;
    }

    public void setAcertaDesconto(Boolean acertaDesconto) {
        this.acertaDesconto = acertaDesconto;
    }

    @Column(name = "IMPRIME_VALOR_DOC", length = 1)
    @Type(type = "sim_nao")
    public Boolean getImprimeValorDoc() {
        return this.imprimeValorDoc;
    }

    public void setImprimeValorDoc(Boolean imprimeValorDoc) {
        this.imprimeValorDoc = imprimeValorDoc;
    }

    /**
     * Header text may hold 500 characters, five times the other message columns.
     */
    @Column(name = "MENS_CABEC", length = 500)
    public String getMensCabec() {
        return this.mensCabec;
    }

    public void setMensCabec(String mensCabec) {
        this.mensCabec = mensCabec;
    }

    @Column(name = "TIPO_21", length = 1)
    @Type(type = "sim_nao")
    public Boolean getTipo21() {
        return this.tipo21;
    }

    public void setTipo21(Boolean tipo21) {
        this.tipo21 = tipo21;
    }

    /**
     * Optional like the other later flags, so null is a possible value alongside true and false.
     */
    @Column(name = "IPTE_SEM_VENCIMENTO_SEM_VALOR", length = 1)
    @Type(type = "sim_nao")
    public Boolean getIpteSemVencimentoSemValor() {
        return this.ipteSemVencimentoSemValor;
    }

    public void setIpteSemVencimentoSemValor(Boolean ipteSemVencimentoSemValor) {
        this.ipteSemVencimentoSemValor = ipteSemVencimentoSemValor;
    }

    /**
     * Inverse side of the relation: the foreign key belongs to the opcoesBoleto property of
     * BancoPrematr, so adding or removing elements here alone does not change the database; the
     * BancoPrematr side has to be set. The set is loaded lazily on first access inside a session.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesBoleto")
    public Set<BancoPrematr> getBancoPrematrs() {
        return this.bancoPrematrs;
    }

    /**
     * Under property access Hibernate installs the loaded collection through this setter; the
     * argument is stored as is, null included.
     */
    public void setBancoPrematrs(Set<BancoPrematr> bancoPrematrs) {
        this.bancoPrematrs = bancoPrematrs;
    }
}
