/*
 * Maps one row of LY_CHEQUES as a JPA entity whose identity is a ChequeId composite key over the
 * BANCO, AGENCIA, CONTA_BANCO, SERIE and NUMERO columns. Around that key it keeps optional lazy
 * many-to-one links to Acordo, LancamentoDebito, ResponsavelFinanceiro, MotivoCancelCheque and
 * MotivoDevolCheque, along with a value, a discount and a series of dates. It also holds three
 * inverse one-to-many sets, each owned by a property named cheques on the child entity. Mapping
 * annotations are on the getters, so JPA uses property access and takes property names from the
 * getters, not the fields.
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_CHEQUES")
public class Cheque implements Serializable {
	private static final long serialVersionUID = 1L;
	private ChequeId id;
	private Acordo acordo;
	private MotivoCancelCheque motivoCancelCheque;
	private ResponsavelFinanceiro responsavelFinanceiro;
	private LancamentoDebito lancamentoDebito;
	private MotivoDevolCheque motivoDevolCheque;
	/**
	 * A primitive char flag mapped to a non-null column; if it is never set, it is stored as the
	 * zero char. The same holds for promocional.
	 */
	private char semFundos;
	private BigDecimal valor;
	private Date dtReceb;
	private Date dtPrevDep;
	private Date dtDeposito;
	private Date dtDevolucao1;
	private Date dtReapres;
	private Date dtDevolucao2;
	private Date dtBaixa;
	private Date dtCanc;
	private char promocional;	
	/**
	 * Boxed types let ANO, MES and the other optional columns map to SQL null, unlike the
	 * primitive flags above.
	 */
	private Short ano;
	private Byte mes;
	private BigDecimal valorDesc;
	private Character pgtocursoaulas;
	private String titular;
	private String cpfTitular;
	private String cgcTitular;
	private String observacao;
	private Long lote;
	private Long numFinanciamento;
	private String aluno;
	/**
	 * These start as empty sets so a new Cheque can be iterated or added to before it is ever
	 * loaded. On load, JPA may replace them with its own collection instances.
	 */
	private Set<ControleCheque> controleCheques = new HashSet<ControleCheque>(0);
	private Set<ChequeAluno> chequeAlunos = new HashSet<ChequeAluno>(0);
	private Set<LancamentoCredito> lancamentoCreditos = new HashSet<LancamentoCredito>(0);

	public Cheque() {
	}

	/**
	 * Covers exactly the non-key columns declared nullable = false: SEM_FUNDOS, VALOR, DT_RECEB,
	 * DT_PREV_DEP and PROMOCIONAL. Every relation and optional column stays null, and the three
	 * sets stay empty.
	 */
	public Cheque(ChequeId id, char semFundos, BigDecimal valor, Date dtReceb, Date dtPrevDep, char promocional) {
		this.id = id;
		this.semFundos = semFundos;
		this.valor = valor;
		this.dtReceb = dtReceb;
		this.dtPrevDep = dtPrevDep;
		this.promocional = promocional;		
	}

	/**
	 * Assigns every field. The three sets are stored as the given instances and replace the empty
	 * defaults.
	 */
	public Cheque(ChequeId id, Acordo acordo, MotivoCancelCheque motivoCancelCheque,
			ResponsavelFinanceiro responsavelFinanceiro, LancamentoDebito lancamentoDebito,
			MotivoDevolCheque motivoDevolCheque, char semFundos, BigDecimal valor, Date dtReceb, Date dtPrevDep,
			Date dtDeposito, Date dtDevolucao1, Date dtReapres, Date dtDevolucao2, Date dtBaixa, Date dtCanc,
			char promocional, Short ano, Byte mes, BigDecimal valorDesc, Character pgtocursoaulas, String titular,
			String cpfTitular, String cgcTitular,
			String observacao, Long lote, Long numFinanciamento, String aluno, Set<ControleCheque> controleCheques,
			Set<ChequeAluno> chequeAlunos, Set<LancamentoCredito> lancamentoCreditos) {
		this.id = id;
		this.acordo = acordo;
		this.motivoCancelCheque = motivoCancelCheque;
		this.responsavelFinanceiro = responsavelFinanceiro;
		this.lancamentoDebito = lancamentoDebito;
		this.motivoDevolCheque = motivoDevolCheque;
		this.semFundos = semFundos;
		this.valor = valor;
		this.dtReceb = dtReceb;
		this.dtPrevDep = dtPrevDep;
		this.dtDeposito = dtDeposito;
		this.dtDevolucao1 = dtDevolucao1;
		this.dtReapres = dtReapres;
		this.dtDevolucao2 = dtDevolucao2;
		this.dtBaixa = dtBaixa;
		this.dtCanc = dtCanc;
		this.promocional = promocional;
		this.ano = ano;
		this.mes = mes;
		this.valorDesc = valorDesc;
		this.pgtocursoaulas =pgtocursoaulas;
		this.titular = titular;
		this.cpfTitular = cpfTitular;
		this.cgcTitular = cgcTitular;
		this.observacao = observacao;
		this.lote = lote;
		this.numFinanciamento = numFinanciamento;
		this.aluno = aluno;
		this.controleCheques = controleCheques;
		this.chequeAlunos = chequeAlunos;
		this.lancamentoCreditos = lancamentoCreditos;
	}

	/**
	 * The overrides bind each ChequeId property to its column. ChequeAluno joins back to this row
	 * through the same five column names, so renaming one here must be matched there.
	 */
	@EmbeddedId

	@AttributeOverrides({
			@AttributeOverride(name = "banco", column = @Column(name = "BANCO", nullable = false, precision = 3, scale = 0)),
			@AttributeOverride(name = "agencia", column = @Column(name = "AGENCIA", nullable = false, length = 15)),
			@AttributeOverride(name = "contaBanco", column = @Column(name = "CONTA_BANCO", nullable = false, length = 15)),
			@AttributeOverride(name = "serie", column = @Column(name = "SERIE", nullable = false, length = 10)),
			@AttributeOverride(name = "numero", column = @Column(name = "NUMERO", nullable = false, length = 10)) })
	public ChequeId getId() {
		return this.id;
	}

	public void setId(ChequeId id) {
		this.id = id;
	}

	/**
	 * An optional link, since ACORDO has no nullable = false. The target row is fetched only on
	 * first access to the returned object.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ACORDO")
	public Acordo getAcordo() {
		return this.acordo;
	}

	public void setAcordo(Acordo acordo) {
		this.acordo = acordo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MOTIVO_CANCELAM_CHEQUE")
	public MotivoCancelCheque getMotivoCancelCheque() {
		return this.motivoCancelCheque;
	}

	public void setMotivoCancelCheque(MotivoCancelCheque motivoCancelCheque) {
		this.motivoCancelCheque = motivoCancelCheque;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "RESP")
	public ResponsavelFinanceiro getResponsavelFinanceiro() {
		return this.responsavelFinanceiro;
	}

	public void setResponsavelFinanceiro(ResponsavelFinanceiro responsavelFinanceiro) {
		this.responsavelFinanceiro = responsavelFinanceiro;
	}

	/**
	 * The getter and setter are named lancDebito, so under property access that is the persistent
	 * property name used in queries, not the field name lancamentoDebito.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LANC_DEB")
	public LancamentoDebito getLancDebito() {
		return this.lancamentoDebito;
	}

	public void setLancDebito(LancamentoDebito lancamentoDebito) {
		this.lancamentoDebito = lancamentoDebito;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MOTIVO_DEVOLUCAO_CHEQUE")
	public MotivoDevolCheque getMotivoDevolCheque() {
		return this.motivoDevolCheque;
	}

	public void setMotivoDevolCheque(MotivoDevolCheque motivoDevolCheque) {
		this.motivoDevolCheque = motivoDevolCheque;
	}

	@Column(name = "SEM_FUNDOS", nullable = false, length = 1)
	public char getSemFundos() {
		return this.semFundos;
	}

	public void setSemFundos(char semFundos) {
		this.semFundos = semFundos;
	}

	@Column(name = "VALOR", nullable = false, precision = 10)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * DT_RECEB and DT_PREV_DEP are required timestamps; every other date column below is nullable.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_RECEB", nullable = false, length = 23)
	public Date getDtReceb() {
		return this.dtReceb;
	}

	public void setDtReceb(Date dtReceb) {
		this.dtReceb = dtReceb;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_PREV_DEP", nullable = false, length = 23)
	public Date getDtPrevDep() {
		return this.dtPrevDep;
	}

	public void setDtPrevDep(Date dtPrevDep) {
		this.dtPrevDep = dtPrevDep;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_DEPOSITO", length = 23)
	public Date getDtDeposito() {
		return this.dtDeposito;
	}

	public void setDtDeposito(Date dtDeposito) {
		this.dtDeposito = dtDeposito;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_DEVOLUCAO1", length = 23)
	public Date getDtDevolucao1() {
		return this.dtDevolucao1;
	}

	public void setDtDevolucao1(Date dtDevolucao1) {
		this.dtDevolucao1 = dtDevolucao1;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_REAPRES", length = 23)
	public Date getDtReapres() {
		return this.dtReapres;
	}

	public void setDtReapres(Date dtReapres) {
		this.dtReapres = dtReapres;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_DEVOLUCAO2", length = 23)
	public Date getDtDevolucao2() {
		return this.dtDevolucao2;
	}

	public void setDtDevolucao2(Date dtDevolucao2) {
		this.dtDevolucao2 = dtDevolucao2;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_BAIXA", length = 23)
	public Date getDtBaixa() {
		return this.dtBaixa;
	}

	public void setDtBaixa(Date dtBaixa) {
		this.dtBaixa = dtBaixa;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CANC", length = 23)
	public Date getDtCanc() {
		return this.dtCanc;
	}

	public void setDtCanc(Date dtCanc) {
		this.dtCanc = dtCanc;
	}

	@Column(name = "PROMOCIONAL", nullable = false, length = 1)
	public char getPromocional() {
		return this.promocional;
	}

	public void setPromocional(char promocional) {
		this.promocional = promocional;
	}

	/**
	 * Short and Byte are boxed so these columns can hold null. No range check is made here, so any
	 * Short or Byte value is accepted regardless of the declared precision.
	 */
	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "MES", precision = 2, scale = 0)
	public Byte getMes() {
		return this.mes;
	}

	public void setMes(Byte mes) {
		this.mes = mes;
	}

	@Column(name = "VALOR_DESC", precision = 10)
	public BigDecimal getValorDesc() {
		return this.valorDesc;
	}

	public void setValorDesc(BigDecimal valorDesc) {
		this.valorDesc = valorDesc;
	}

	/**
	 * A boxed Character, so this column can be null, unlike the primitive char flags SEM_FUNDOS
	 * and PROMOCIONAL.
	 */
	@Column(name = "PGTOCURSOAULAS", length = 1)
	public Character getPgtocursoaulas() {
		return this.pgtocursoaulas;
	}

	public void setPgtocursoaulas(Character pgtocursoaulas) {
		this.pgtocursoaulas = pgtocursoaulas;
	}

	@Column(name = "TITULAR", length = 50)
	public String getTitular() {
		return this.titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	/**
	 * A plain string bounded only by the column length (14 here, 19 for CGC_TITULAR); no format
	 * check is made in this class.
	 */
	@Column(name = "CPF_TITULAR", length = 14)
	public String getCpfTitular() {
		return this.cpfTitular;
	}

	public void setCpfTitular(String cpfTitular) {
		this.cpfTitular = cpfTitular;
	}

	@Column(name = "CGC_TITULAR", length = 19)
	public String getCgcTitular() {
		return this.cgcTitular;
	}

	public void setCgcTitular(String cgcTitular) {
		this.cgcTitular = cgcTitular;
	}

	/**
	 * No length is given, so the JPA default length applies when the schema is generated from this
	 * mapping.
	 */
	@Column(name = "OBSERVACAO")
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	@Column(name = "LOTE", precision = 10, scale = 0)
	public Long getLote() {
		return this.lote;
	}

	public void setLote(Long lote) {
		this.lote = lote;
	}

	@Column(name = "NUM_FINANCIAMENTO", precision = 10, scale = 0)
	public Long getNumFinanciamento() {
		return this.numFinanciamento;
	}

	public void setNumFinanciamento(Long numFinanciamento) {
		this.numFinanciamento = numFinanciamento;
	}

	/**
	 * Stored as a bare string column rather than a relation, so it is independent of the
	 * per-student rows reached through getChequeAlunos.
	 */
	@Column(name = "ALUNO", length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * This is the inverse side, so JPA persists the link only through the cheques property of
	 * ControleCheque. Adding an element to this set alone writes nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cheques")
	public Set<ControleCheque> getControleCheques() {
		return this.controleCheques;
	}

	public void setControleCheques(Set<ControleCheque> controleCheques) {
		this.controleCheques = controleCheques;
	}

	/**
	 * Owned by ChequeAluno.getCheques, whose join columns are read-only. The link actually stored
	 * comes from the key columns in each ChequeAlunoId.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cheques")
	public Set<ChequeAluno> getChequeAlunos() {
		return this.chequeAlunos;
	}

	public void setChequeAlunos(Set<ChequeAluno> chequeAlunos) {
		this.chequeAlunos = chequeAlunos;
	}

	/**
	 * Named lancCreditos under property access, so queries use that name. As with the other two
	 * sets, JPA writes changes only from the LancamentoCredito side.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "cheques")
	public Set<LancamentoCredito> getLancCreditos() {
		return this.lancamentoCreditos;
	}

	public void setLancCreditos(Set<LancamentoCredito> lancamentoCreditos) {
		this.lancamentoCreditos = lancamentoCreditos;
	}

}
