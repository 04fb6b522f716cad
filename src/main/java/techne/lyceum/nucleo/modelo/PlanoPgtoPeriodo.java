/*
 * Maps one row of table LY_PLANO_PGTO_PERIODO to a JPA entity whose key is the four-part
 * PlanoPgtoPeriodoId (RESP, ANO, PERIODO, ALUNO). The mapping annotations sit on the getters, so
 * Hibernate reads and writes state through the getter and setter pairs rather than the fields.
 * Three many-to-one links reuse the key columns as read-only joins, so only the id decides which
 * row is stored. The FIADOR, FIADOR2 and PLANOPAG links and the scalar columns are written
 * directly. The set of PlanoPerParc is the inverse side of a relation owned by PlanoPerParc.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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

@Entity
@Table(name = "LY_PLANO_PGTO_PERIODO")
public class PlanoPgtoPeriodo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Composite key; its values are the same columns that the aluno, periodoLetivo and
     * responsavelFinanceiroByResp joins read, so it has to agree with those three objects.
     */
    private PlanoPgtoPeriodoId id;
    private Aluno aluno;
    private PeriodoLetivo periodoLetivo;
    private ResponsavelFinanceiro responsavelFinanceiroByResp;
    private ResponsavelFinanceiro responsavelFinanceiroByFiador2;
    private ResponsavelFinanceiro responsavelFinanceiroByFiador;
    private PlanoPgtoPadrao planoPgtoPadrao;
    /**
     * Primitive shorts because ANO_INICIAL and MES_INICIAL are not null; an instance built with
     * the no-argument constructor holds 0 in both until a setter runs, and 0 is what would be
     * written.
     */
    private short anoInicial;
    private short mesInicial;
    private Short diaVencimento;
    private String descPercValor;
    private BigDecimal desconto;
    private BigDecimal percententrada;
    private Short numParcelas;
    private BigDecimal percentDividaAluno;
    private Date dtUltAlt;
    private Boolean aplicabolsa;
    private Boolean apareceExtratoAluno;
    private Boolean outrasDividas;
    private Boolean imprBolMatrWeb;
    private Short serie;
    private Short numParcelasInsc;
    private Short banco;
    private String agencia;
    private String contaBanco;
    private String dvAgencia;
    private String dvConta;
    private String dvAgenciaConta;
    private Short operacao;
    private Boolean rateiaRestanteDivida;
    private Boolean aplicabolsaRfprinc;
    /**
     * Starts as an empty set so callers can iterate or add without a null check; the full
     * constructor replaces it with whatever set it receives, including null.
     */
    private Set<PlanoPerParc> planoPerParcs = new HashSet<PlanoPerParc>(0);

    /**
     * Needed by JPA so Hibernate can instantiate the entity and then fill it through the setters.
     */
    public PlanoPgtoPeriodo() {
    }

    /**
     * Sets the id, the three associations that join on key columns, and the six scalar properties
     * mapped with nullable = false; every other property stays null and planoPerParcs stays the
     * empty set.
     */
    public PlanoPgtoPeriodo(PlanoPgtoPeriodoId id, Aluno aluno, PeriodoLetivo periodoLetivo,
           ResponsavelFinanceiro responsavelFinanceiroByResp, short anoInicial, short mesInicial, Date dtUltAlt,
            Boolean apareceExtratoAluno, Boolean outrasDividas, Boolean imprBolMatrWeb) {
        this.id = id;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
        this.responsavelFinanceiroByResp = responsavelFinanceiroByResp;
        this.anoInicial = anoInicial;
        this.mesInicial = mesInicial;
        this.dtUltAlt = dtUltAlt;
        this.apareceExtratoAluno = apareceExtratoAluno;
        this.outrasDividas = outrasDividas;
        this.imprBolMatrWeb = imprBolMatrWeb;
    }

    /**
     * Assigns every property one to one; the parameter planoPgtopadrao feeds the planoPgtoPadrao
     * field, and the given set is stored as the same reference.
     */
    public PlanoPgtoPeriodo(PlanoPgtoPeriodoId id, Aluno aluno, PeriodoLetivo periodoLetivo,
            ResponsavelFinanceiro responsavelFinanceiroByResp, 
           ResponsavelFinanceiro responsavelFinanceiroByFiador2, 
           ResponsavelFinanceiro responsavelFinanceiroByFiador,
            PlanoPgtoPadrao planoPgtopadrao,
            short anoInicial, short mesInicial, Short diaVencimento, String descPercValor,
            BigDecimal desconto, BigDecimal percententrada, Short numParcelas,
            BigDecimal percentDividaAluno, Date dtUltAlt, Boolean aplicabolsa,
            Boolean apareceExtratoAluno, Boolean outrasDividas, Boolean imprBolMatrWeb,
            Short serie, Short numParcelasInsc, Short banco, String agencia,
            String contaBanco, String dvAgencia, String dvConta,
            String dvAgenciaConta, Short operacao, Boolean rateiaRestanteDivida,
            Boolean aplicabolsaRfprinc, Set<PlanoPerParc> planoPerParcs) {
        this.id = id;
        this.aluno = aluno;
        this.periodoLetivo = periodoLetivo;
        this.responsavelFinanceiroByResp = responsavelFinanceiroByResp;
        this.responsavelFinanceiroByFiador2 = responsavelFinanceiroByFiador2;
        this.responsavelFinanceiroByFiador = responsavelFinanceiroByFiador;
        this.planoPgtoPadrao = planoPgtopadrao;
        this.anoInicial = anoInicial;
        this.mesInicial = mesInicial;
        this.diaVencimento = diaVencimento;
        this.descPercValor = descPercValor;
        this.desconto = desconto;
        this.percententrada = percententrada;
        this.numParcelas = numParcelas;
        this.percentDividaAluno = percentDividaAluno;
        this.dtUltAlt = dtUltAlt;
        this.aplicabolsa = aplicabolsa;
        this.apareceExtratoAluno = apareceExtratoAluno;
        this.outrasDividas = outrasDividas;
        this.imprBolMatrWeb = imprBolMatrWeb;
        this.serie = serie;
        this.numParcelasInsc = numParcelasInsc;
        this.banco = banco;
        this.agencia = agencia;
        this.contaBanco = contaBanco;
        this.dvAgencia = dvAgencia;
        this.dvConta = dvConta;
        this.dvAgenciaConta = dvAgenciaConta;
        this.operacao = operacao;
        this.rateiaRestanteDivida = rateiaRestanteDivida;
        this.aplicabolsaRfprinc = aplicabolsaRfprinc;
        this.planoPerParcs = planoPerParcs;
    }

    /**
     * The overrides repeat the column names and sizes already on the PlanoPgtoPeriodoId getters,
     * and the entity-level values are the ones that apply. No generator is declared, so the id
     * must be fully filled in before the entity is persisted.
     */
    @EmbeddedId
    @AttributeOverrides({
        @AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
        @AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
        @AttributeOverride(name = "periodo", column = @Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)),
        @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20))
    })
    public PlanoPgtoPeriodoId getId() {
        return this.id;
    }

    public void setId(PlanoPgtoPeriodoId id) {
        this.id = id;
    }

    /**
     * Read-only view of the ALUNO key column: insertable and updatable are false, so a different
     * Aluno passed to setAluno changes nothing in the database, and id.aluno must change instead.
     * LAZY lets Hibernate return a proxy that loads on first use, which needs an open session.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
    public Aluno getAluno() {
        return this.aluno;
    }

    public void setAluno(Aluno aluno) {
        this.aluno = aluno;
    }

    /**
     * Joins on ANO and PERIODO together against the same-named columns of PeriodoLetivo; like
     * aluno it is never written, so the stored period always comes from id.ano and id.periodo.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumns({
        @JoinColumn(name = "ANO", referencedColumnName = "ANO", nullable = false, insertable = false, updatable = false),
        @JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", nullable = false, insertable = false, updatable = false)
    })
    public PeriodoLetivo getPeriodoLetivo() {
        return this.periodoLetivo;
    }

    public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
        this.periodoLetivo = periodoLetivo;
    }

    /**
     * Same read-only pattern on the RESP key column, so the stored responsible party is always
     * id.resp, whatever object is set here.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESP", nullable = false, insertable = false, updatable = false)
    public ResponsavelFinanceiro getResponsavelFinanceiroByResp() {
        return this.responsavelFinanceiroByResp;
    }

    public void setResponsavelFinanceiroByResp(ResponsavelFinanceiro responsavelFinanceiroByResp) {
        this.responsavelFinanceiroByResp = responsavelFinanceiroByResp;
    }

    /**
     * Unlike the key-based links, FIADOR2 is an ordinary nullable join column written from this
     * association, so setting another object or null changes the column on flush.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FIADOR2")
    public ResponsavelFinanceiro getResponsavelFinanceiroByFiador2() {
        return this.responsavelFinanceiroByFiador2;
    }

    public void setResponsavelFinanceiroByFiador2(ResponsavelFinanceiro responsavelFinanceiroByFiador2) {
        this.responsavelFinanceiroByFiador2 = responsavelFinanceiroByFiador2;
    }

    /**
     * Also writable and nullable; FIADOR and FIADOR2 both point at ResponsavelFinanceiro but are
     * separate columns and separate properties.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "FIADOR")
    public ResponsavelFinanceiro getResponsavelFinanceiroByFiador() {
        return this.responsavelFinanceiroByFiador;
    }

    public void setResponsavelFinanceiroByFiador(ResponsavelFinanceiro responsavelFinanceiroByFiador) {
        this.responsavelFinanceiroByFiador = responsavelFinanceiroByFiador;
    }

    /**
     * Writable nullable link through PLANOPAG; null stores no plan reference.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "PLANOPAG")
    public PlanoPgtoPadrao getPlanoPgtoPadrao() {
        return this.planoPgtoPadrao;
    }

    public void setPlanoPgtoPadrao(PlanoPgtoPadrao planoPgtoPadrao) {
        this.planoPgtoPadrao = planoPgtoPadrao;
    }

    @Column(name = "ANO_INICIAL", nullable = false, precision = 4, scale = 0)
    public short getAnoInicial() {
        return this.anoInicial;
    }

    public void setAnoInicial(short anoInicial) {
        this.anoInicial = anoInicial;
    }

    @Column(name = "MES_INICIAL", nullable = false, precision = 3, scale = 0)
    public short getMesInicial() {
        return this.mesInicial;
    }

    public void setMesInicial(short mesInicial) {
        this.mesInicial = mesInicial;
    }

    /**
     * The wrapper types here and in the following properties map columns without nullable = false,
     * so null means no value stored, not zero.
     */
    @Column(name = "DIA_VENCIMENTO", precision = 3, scale = 0)
    public Short getDiaVencimento() {
        return this.diaVencimento;
    }

    public void setDiaVencimento(Short diaVencimento) {
        this.diaVencimento = diaVencimento;
    }

    @Column(name = "DESC_PERC_VALOR", length = 15)
    public String getDescPercValor() {
        return this.descPercValor;
    }

    public void setDescPercValor(String descPercValor) {
        this.descPercValor = descPercValor;
    }

    /**
     * Precision 14 with scale 6 leaves at most 8 digits before the decimal point, for example
     * 12345678.123456; BigDecimal keeps all six decimals exactly.
     */
    @Column(name = "DESCONTO", precision = 14, scale = 6)
    public BigDecimal getDesconto() {
        return this.desconto;
    }

    public void setDesconto(BigDecimal desconto) {
        this.desconto = desconto;
    }

    /**
     * Precision 7 with scale 4 leaves 3 integer digits, so values up to 999.9999 fit, for example
     * 100.0000.
     */
    @Column(name = "PERCENTENTRADA", precision = 7, scale = 4)
    public BigDecimal getPercententrada() {
        return this.percententrada;
    }

    public void setPercententrada(BigDecimal percententrada) {
        this.percententrada = percententrada;
    }

    @Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
    public Short getNumParcelas() {
        return this.numParcelas;
    }

    public void setNumParcelas(Short numParcelas) {
        this.numParcelas = numParcelas;
    }

    @Column(name = "PERCENT_DIVIDA_ALUNO", precision = 7, scale = 4)
    public BigDecimal getPercentDividaAluno() {
        return this.percentDividaAluno;
    }

    public void setPercentDividaAluno(BigDecimal percentDividaAluno) {
        this.percentDividaAluno = percentDividaAluno;
    }

    /**
     * Stored as a date-and-time timestamp in a not-null column, so dtUltAlt must be set before the
     * row is inserted.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DT_ULT_ALT", nullable = false, length = 23)
    public Date getDtUltAlt() {
        return this.dtUltAlt;
    }

    public void setDtUltAlt(Date dtUltAlt) {
        this.dtUltAlt = dtUltAlt;
    }

    /**
     * The Hibernate type named sim_nao converts the Boolean to and from a one-character column;
     * APLICABOLSA allows null, unlike the three flags that follow.
     */
    @Column(name = "APLICABOLSA", length = 1)
    @Type(type = "sim_nao")
    public Boolean getAplicabolsa() {
        return this.aplicabolsa;
    }

    public void setAplicabolsa(Boolean aplicabolsa) {
        this.aplicabolsa = aplicabolsa;
    }

    /**
     * nullable = false, so this flag, OUTRAS_DIVIDAS and IMPR_BOL_MATR_WEB must hold non-null
     * Booleans whenever the row is written.
     */
    @Column(name = "APARECE_EXTRATO_ALUNO", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getApareceExtratoAluno() {
        return this.apareceExtratoAluno;
    }

    public void setApareceExtratoAluno(Boolean apareceExtratoAluno) {
        this.apareceExtratoAluno = apareceExtratoAluno;
    }

    @Column(name = "OUTRAS_DIVIDAS", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getOutrasDividas() {
        return this.outrasDividas;
    }

    public void setOutrasDividas(Boolean outrasDividas) {
        this.outrasDividas = outrasDividas;
    }

    @Column(name = "IMPR_BOL_MATR_WEB", nullable = false, length = 1)
    @Type(type = "sim_nao")
    public Boolean getImprBolMatrWeb() {
        return this.imprBolMatrWeb;
    }

    public void setImprBolMatrWeb(Boolean imprBolMatrWeb) {
        this.imprBolMatrWeb = imprBolMatrWeb;
    }

    @Column(name = "SERIE", precision = 3, scale = 0)
    public Short getSerie() {
        return this.serie;
    }

    public void setSerie(Short serie) {
        this.serie = serie;
    }

    @Column(name = "NUM_PARCELAS_INSC", precision = 3, scale = 0)
    public Short getNumParcelasInsc() {
        return this.numParcelasInsc;
    }

    public void setNumParcelasInsc(Short numParcelasInsc) {
        this.numParcelasInsc = numParcelasInsc;
    }

    /**
     * BANCO and OPERACAO are numbers of up to 3 digits, while AGENCIA, CONTA_BANCO and the three
     * DV columns are text of up to 15 characters, so any leading zeros in those are kept.
     */
    @Column(name = "BANCO", precision = 3, scale = 0)
    public Short getBanco() {
        return this.banco;
    }

    public void setBanco(Short banco) {
        this.banco = banco;
    }

    @Column(name = "AGENCIA", length = 15)
    public String getAgencia() {
        return this.agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    @Column(name = "CONTA_BANCO", length = 15)
    public String getContaBanco() {
        return this.contaBanco;
    }

    public void setContaBanco(String contaBanco) {
        this.contaBanco = contaBanco;
    }

    @Column(name = "DV_AGENCIA", length = 15)
    public String getDvAgencia() {
        return this.dvAgencia;
    }

    public void setDvAgencia(String dvAgencia) {
        this.dvAgencia = dvAgencia;
    }

    @Column(name = "DV_CONTA", length = 15)
    public String getDvConta() {
        return this.dvConta;
    }

    public void setDvConta(String dvConta) {
        this.dvConta = dvConta;
    }

    @Column(name = "DV_AGENCIA_CONTA", length = 15)
    public String getDvAgenciaConta() {
        return this.dvAgenciaConta;
    }

    public void setDvAgenciaConta(String dvAgenciaConta) {
        this.dvAgenciaConta = dvAgenciaConta;
    }

    @Column(name = "OPERACAO", precision = 3, scale = 0)
    public Short getOperacao() {
        return this.operacao;
    }

    public void setOperacao(Short operacao) {
        this.operacao = operacao;
    }

    @Column(name = "RATEIA_RESTANTE_DIVIDA", length = 1)
    @Type(type = "sim_nao")
    public Boolean getRateiaRestanteDivida() {
        return this.rateiaRestanteDivida;
    }

    public void setRateiaRestanteDivida(Boolean rateiaRestanteDivida) {
        this.rateiaRestanteDivida = rateiaRestanteDivida;
    }

    @Column(name = "APLICABOLSA_RFPRINC", length = 1)
    @Type(type = "sim_nao")
    public Boolean getAplicabolsaRfprinc() {
        return this.aplicabolsaRfprinc;
    }

    public void setAplicabolsaRfprinc(Boolean aplicabolsaRfprinc) {
        this.aplicabolsaRfprinc = aplicabolsaRfprinc;
    }

    /**
     * Inverse side: the planoPgtoPeriodo property of PlanoPerParc owns the join, so adding or
     * removing elements here alone changes no rows, and the child's planoPgtoPeriodo must be set
     * too. No cascade is declared, so each PlanoPerParc is saved on its own.
     */
    @OneToMany(fetch = FetchType.LAZY, mappedBy = "planoPgtoPeriodo")
    public Set<PlanoPerParc> getPlanoPerParcs() {
        return this.planoPerParcs;
    }

    /**
     * Swaps the collection reference Hibernate tracks; because this side is inverse, it neither
     * links nor deletes any PlanoPerParc rows.
     */
    public void setPlanoPerParcs(Set<PlanoPerParc> planoPerParcs) {
        this.planoPerParcs = planoPerParcs;
    }
}
