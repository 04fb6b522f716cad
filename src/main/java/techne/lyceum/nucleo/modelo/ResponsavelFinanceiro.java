/*
 * Maps one row of LY_RESP_FINAN to a JPA entity keyed by the RESP string. Each row holds bank and
 * account data, automatic debit start and end timestamps, an embedded address, several
 * one-character flag columns and lazy links to Empresa, Pessoa and many child entities. Because
 * @Id sits on a getter, Hibernate uses property access: it reads and writes through the getter and
 * setter pairs, so mapped property names come from the accessor names, not from the fields. Every
 * collection is the inverse side of a mapping owned by the child entity, so the child's reference
 * back to this row is what stores the link.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_RESP_FINAN")
public class ResponsavelFinanceiro implements Serializable {

	/**
	 * Kept constant so Java serialization accepts instances written before a compatible change to
	 * the fields.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key value, assigned by the caller, since no generation strategy is mapped on its
	 * getter.
	 */
	private String codResponsavelFinanceiro;
	private Empresa empresa;
	private Pessoa pessoa;
	private Short banco;
	private String agencia;
	private String contaBanco;
	private String titular;
	private String cpfTitular;
	private String cnpjTitular;
	private Date dataInicioDebitoAutomatico;
	private Date dataFimDebitoAutomatico;
	private EnderecoNacional endereco;
	private String observacao;
	private Short operacao;
	private String digitoVerificadorAgencia;
	private String digitoVerificadorConta;
	private String digitoVerificadorAgenciaConta;
	private Boolean boletoUnico;
	private Boolean apenasFaturamento;
	private Boolean concedeCredito;
	private String ccm;
	private Boolean creditoEducativo;
	private Boolean boletoUnicoPessoa;
	private Boolean ativo;
	private Boolean verificaInadimplencia;
	private Boolean dda;
	private String email;
	/**
	 * Each set starts empty with initial capacity 0, so a newly built instance returns empty sets
	 * rather than null; the full constructor and the setters store whatever reference they are
	 * given, null included.
	 */
	private Set<Cheque> chequeses = new HashSet<Cheque>(0);
	private Set<LancamentoCredito> lancamentoCreditos = new HashSet<LancamentoCredito>(0);
	/**
	 * PlanoPgtoPeriodo points here through three separate properties (responsavelFinanceiroByResp,
	 * ByFiador and ByFiador2), so one plan can refer to this row in different roles, and each role
	 * has its own set; PlanoPgtoEspecial does the same below.
	 */
	private Set<PlanoPgtoPeriodo> planoPgtoPeriodosForFiador2 = new HashSet<PlanoPgtoPeriodo>(0);
	private Set<PlanoPgtoPeriodo> planoPgtoPeriodosForResp = new HashSet<PlanoPgtoPeriodo>(0);
	private Set<AlunoCobranca> alunoCobrancas = new HashSet<AlunoCobranca>(0);
	private Set<PreAcordoCheques> preAcordoChequeses = new HashSet<PreAcordoCheques>(0);
	private Set<Cobranca> cobrancas = new HashSet<Cobranca>(0);
	private Set<PlanoPgtoEspecial> planoPgtoEspecialsForFiador = new HashSet<PlanoPgtoEspecial>(0);
	private Set<PlanoPgtoEspecial> planoPgtoEspecialsForResp = new HashSet<PlanoPgtoEspecial>(0);
	private Set<DescontoDebito> descontoDebitos = new HashSet<DescontoDebito>(0);
	private Set<ConjRespFinan> conjRespFinans = new HashSet<ConjRespFinan>(0);
	private Set<DescDebParc> descDebParcs = new HashSet<DescDebParc>(0);
	private Set<PlanoPgtoEspecial> planoPgtoEspecialsForFiador2 = new HashSet<PlanoPgtoEspecial>(0);
	private Set<PlanoPgtoPeriodo> planoPgtoPeriodosForFiador = new HashSet<PlanoPgtoPeriodo>(0);
	private Set<Boleto> boletos = new HashSet<Boleto>(0);

	/**
	 * Needed by JPA to instantiate the entity when loading a row; all scalar fields start null and
	 * all collections empty.
	 */
	public ResponsavelFinanceiro() {
	}

	/**
	 * Fills exactly the values whose columns are mapped non-null: the RESP key, TITULAR and the
	 * address, whose logradouro, numero and cep columns are required; everything else stays null
	 * and the collections stay empty.
	 */
	public ResponsavelFinanceiro(String codResponsavelFinanceiro, String titular, EnderecoNacional endereco) {
		this.codResponsavelFinanceiro = codResponsavelFinanceiro;
		this.titular = titular;
		this.endereco = endereco;
	}

	/**
	 * Several parameters fill fields of another name: obs goes to observacao, utilizaFaturamento
	 * to apenasFaturamento, utilizaCredito to concedeCredito, registroMunicipal to ccm,
	 * utilizaCreditoEducativo to creditoEducativo, boletoUnicoEmpresa to boletoUnicoPessoa,
	 * digitoVerficadorContaAgencia to digitoVerificadorAgenciaConta and lancCreditos to
	 * lancamentoCreditos.
	 */
	public ResponsavelFinanceiro(String codResponsavelFinanceiro,
			Empresa empresa, Pessoa pessoa, Short banco,
			String agencia, String contaBanco,
			String titular, String cpfTitular, String cnpjTitular,
			Date dataInicioDebitoAutomatico,
			Date dataFimDebitoAutomatico,
			EnderecoNacional endereco, String obs,
			Short operacao, String digitoVerficadorAgencia,
			String digitoVerficadorConta, String digitoVerficadorContaAgencia,
			Boolean boletoUnico, Boolean utilizaFaturamento,
			Boolean utilizaCredito, String registroMunicipal,
			Boolean utilizaCreditoEducativo, Boolean boletoUnicoEmpresa,
			Boolean ativo, Boolean verificaInadimplencia,
			Boolean dda, String email,
			Set<Cheque> chequeses, Set<LancamentoCredito> lancCreditos,
			Set<PlanoPgtoPeriodo> planoPgtoPeriodosForFiador2,
			Set<PlanoPgtoPeriodo> planoPgtoPeriodosForResp,
			Set<AlunoCobranca> alunoCobrancas,
			Set<PreAcordoCheques> preAcordoChequeses, Set<Cobranca> cobrancas,
			Set<PlanoPgtoEspecial> planoPgtoEspecialsForFiador,
			Set<PlanoPgtoEspecial> planoPgtoEspecialsForResp,
			Set<DescontoDebito> descontoDebitos,
			Set<ConjRespFinan> conjRespFinans,
			Set<DescDebParc> descDebParcs,
			Set<PlanoPgtoEspecial> planoPgtoEspecialsForFiador2,
			Set<PlanoPgtoPeriodo> planoPgtoPeriodosForFiador,
			Set<Boleto> boletos) {
		this.codResponsavelFinanceiro = codResponsavelFinanceiro;
		this.empresa = empresa;
		this.pessoa = pessoa;
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.titular = titular;
		this.cpfTitular = cpfTitular;
		this.cnpjTitular = cnpjTitular;		
		this.dataInicioDebitoAutomatico = dataInicioDebitoAutomatico;
		this.dataFimDebitoAutomatico = dataFimDebitoAutomatico;
		this.endereco = endereco;
		this.observacao = obs;
		this.operacao = operacao;
		this.digitoVerificadorAgencia = digitoVerficadorAgencia;
		this.digitoVerificadorConta = digitoVerficadorConta;
		this.digitoVerificadorAgenciaConta = digitoVerficadorContaAgencia;
		this.boletoUnico = boletoUnico;
		this.apenasFaturamento = utilizaFaturamento;
		this.concedeCredito = utilizaCredito;
		this.ccm = registroMunicipal;
		this.creditoEducativo = utilizaCreditoEducativo;
		this.boletoUnicoPessoa = boletoUnicoEmpresa;
		this.ativo = ativo;
		this.verificaInadimplencia = verificaInadimplencia;
		this.dda = dda;
		this.email = email;
		// The sets are stored by reference, so the caller's set and this entity share contents;
		// passing null here replaces the empty default with null.
		this.chequeses = chequeses;
		this.lancamentoCreditos = lancCreditos;
		this.planoPgtoPeriodosForFiador2 = planoPgtoPeriodosForFiador2;
		this.planoPgtoPeriodosForResp = planoPgtoPeriodosForResp;
		this.alunoCobrancas = alunoCobrancas;
		this.preAcordoChequeses = preAcordoChequeses;
		this.cobrancas = cobrancas;
		this.planoPgtoEspecialsForFiador = planoPgtoEspecialsForFiador;
		this.planoPgtoEspecialsForResp = planoPgtoEspecialsForResp;
		this.descontoDebitos = descontoDebitos;
		this.conjRespFinans = conjRespFinans;
		this.descDebParcs = descDebParcs;
		this.planoPgtoEspecialsForFiador2 = planoPgtoEspecialsForFiador2;
		this.planoPgtoPeriodosForFiador = planoPgtoPeriodosForFiador;
		this.boletos = boletos;
	}

	@Id
	@Column(name = "RESP", unique = true, nullable = false, length = 20)
	public String getCodResponsavelFinanceiro() {
		return this.codResponsavelFinanceiro;
	}

	public void setCodResponsavelFinanceiro(String resp) {
		this.codResponsavelFinanceiro = resp;
	}

	/**
	 * Lazy many-to-one: Hibernate may hand back an uninitialized proxy, which needs an open
	 * session the first time its data is read.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "EMPRESA")
	public Empresa getEmpresa() {
		return this.empresa;
	}

	public void setEmpresa(Empresa empresa) {
		this.empresa = empresa;
	}

	/**
	 * Loaded lazily through the PESSOA foreign key, the same way as empresa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA")
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * Precision 3 with scale 0 allows whole numbers of at most three digits, so 999 is the largest
	 * positive value, well inside the Short limit of 32767.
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

	/**
	 * Besides the key, the only non-null column outside the embedded address; persisting with a
	 * null titular breaks that constraint.
	 */
	@Column(name = "TITULAR", nullable = false, length = 50)
	public String getTitular() {
		return this.titular;
	}

	public void setTitular(String titular) {
		this.titular = titular;
	}

	@Column(name = "CPF_TITULAR", length = 14)
	public String getCpfTitular() {
		return this.cpfTitular;
	}

	public void setCpfTitular(String cpfTitular) {
		this.cpfTitular = cpfTitular;
	}

	/**
	 * The Java property is cnpjTitular while the column is CGC_TITULAR, up to 19 characters;
	 * native SQL must use the column name.
	 */
	@Column(name = "CGC_TITULAR", length = 19)
	public String getCnpjTitular() {
		return this.cnpjTitular;
	}

	public void setCnpjTitular(String cgcTitular) {
		this.cnpjTitular = cgcTitular;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day, not only the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINI_DEB_AUTO", length = 23)
	public Date getDataInicioDebitoAutomatico() {
		return this.dataInicioDebitoAutomatico;
	}

	public void setDataInicioDebitoAutomatico(Date data) {
		this.dataInicioDebitoAutomatico = data;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM_DEB_AUTO", length = 23)
	public Date getDataFimDebitoAutomatico() {
		return this.dataFimDebitoAutomatico;
	}

	public void setDataFimDebitoAutomatico(Date data) {
		this.dataFimDebitoAutomatico = data;
	}

	/**
	 * Embeds EnderecoNacional into this table: each override names one of its properties and the
	 * column storing it, so these names must match that class's properties exactly; logradouro,
	 * numero and cep are required, the others nullable.
	 */
	@Embedded
	@AttributeOverrides( {
			@AttributeOverride(name = "logradouro", column = @Column(name = "ENDERECO", nullable = false, length = 50) ),
			@AttributeOverride(name = "numero", column = @Column(name = "END_NUM", nullable = false, length = 15) ),
			@AttributeOverride(name = "complemento", column = @Column(name = "END_COMPL", length = 50) ),
			@AttributeOverride(name = "bairro", column = @Column(name = "BAIRRO", length = 50) ),
			@AttributeOverride(name = "codMunicipio", column = @Column(name = "END_MUNICIPIO") ),
			@AttributeOverride(name = "cep", column = @Column(name = "CEP", nullable = false, length = 9) ) } )
	public EnderecoNacional getEndereco() {
		return this.endereco;
	}

	public void setEndereco(EnderecoNacional endereco) {
		this.endereco = endereco;
	}

	/**
	 * Free text of up to 4000 characters.
	 */
	@Column(name = "OBS", length = 4000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String obs) {
		this.observacao = obs;
	}

	/**
	 * Also limited to at most three whole digits, like BANCO.
	 */
	@Column(name = "OPERACAO", precision = 3, scale = 0)
	public Short getOperacao() {
		return this.operacao;
	}

	public void setOperacao(Short operacao) {
		this.operacao = operacao;
	}

	/**
	 * DV_AGENCIA, DV_CONTA and DV_AGENCIA_CONTA are each 15-character strings kept in columns
	 * apart from AGENCIA and CONTA_BANCO.
	 */
	@Column(name = "DV_AGENCIA", length = 15)
	public String getDigitoVerificadorAgencia() {
		return this.digitoVerificadorAgencia;
	}

	public void setDigitoVerificadorAgencia(String dvAgencia) {
		this.digitoVerificadorAgencia = dvAgencia;
	}

	@Column(name = "DV_CONTA", length = 15)
	public String getDigitoVerificadorConta() {
		return this.digitoVerificadorConta;
	}

	public void setDigitoVerificadorConta(String dvConta) {
		this.digitoVerificadorConta = dvConta;
	}

	@Column(name = "DV_AGENCIA_CONTA", length = 15)
	public String getDigitoVerificadorAgenciaConta() {
		return this.digitoVerificadorAgenciaConta;
	}

	public void setDigitoVerificadorAgenciaConta(String dvAgenciaConta) {
		this.digitoVerificadorAgenciaConta = dvAgenciaConta;
	}

	/**
	 * Stored in a one-character column and converted through the Hibernate type registered as
	 * sim_nao; every Boolean flag in this class uses that same pairing, and as wrappers they can
	 * also hold null.
	 */
	@Column(name = "BOLETO_UNICO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getBoletoUnico() {
		return this.boletoUnico;
	}

	public void setBoletoUnico(Boolean boletoUnico) {
		this.boletoUnico = boletoUnico;
	}

	@Column(name = "APENAS_FATURAMENTO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getApenasFaturamento() {
		return apenasFaturamento;
	}

	public void setApenasFaturamento(Boolean utilizaFaturamento) {
		this.apenasFaturamento = utilizaFaturamento;
	}

	@Column(name = "CONCEDE_CREDITO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getConcedeCredito() {
		return concedeCredito;
	}

	public void setConcedeCredito(Boolean utilizaCredito) {
		this.concedeCredito = utilizaCredito;
	}

	/**
	 * Up to 20 characters; the full constructor fills it from its registroMunicipal parameter.
	 */
	@Column(name = "CCM", length = 20)
	public String getCcm() {
		return this.ccm;
	}

	public void setCcm(String ccm) {
		this.ccm = ccm;
	}

	@Column(name = "CREDITO_EDUCATIVO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getCreditoEducativo() {
		return this.creditoEducativo;
	}

	public void setCreditoEducativo(Boolean creditoEducativo) {
		this.creditoEducativo = creditoEducativo;
	}

	/**
	 * Property boletoUnicoPessoa, filled in the full constructor from the parameter
	 * boletoUnicoEmpresa.
	 */
	@Column(name = "BOL_UNICO_PESSOA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getBoletoUnicoPessoa() {
		return boletoUnicoPessoa;
	}

	public void setBoletoUnicoPessoa(Boolean boletoUnicoPessoa) {
		this.boletoUnicoPessoa = boletoUnicoPessoa;
	}

	@Column(name = "ATIVO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	@Column(name = "VER_INADIMPLENCIA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getVerificaInadimplencia() {
		return this.verificaInadimplencia;
	}

	public void setVerificaInadimplencia(Boolean verificaInadimplencia) {
		this.verificaInadimplencia = verificaInadimplencia;
	}

	@Column(name = "DDA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getDda() {
		return dda;
	}

	public void setDda(Boolean dda) {
		this.dda = dda;
	}

	/**
	 * nullable = true is already the JPA default, stated here explicitly; up to 100 characters.
	 */
	@Column(name = "E_MAIL",nullable = true, length = 100)
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Inverse side of Cheque.responsavelFinanceiro: adding a cheque to this set alone stores
	 * nothing, because the Cheque's own reference decides the saved link.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiro")
	public Set<Cheque> getChequeses() {
		return this.chequeses;
	}

	public void setChequeses(Set<Cheque> chequeses) {
		this.chequeses = chequeses;
	}

	/**
	 * The accessors are named lancCreditos, so under property access the mapped property is
	 * lancCreditos even though the field is lancamentoCreditos; queries must use the accessor
	 * name.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiro")
	public Set<LancamentoCredito> getLancCreditos() {
		return this.lancamentoCreditos;
	}

	public void setLancCreditos(Set<LancamentoCredito> lancCreditos) {
		this.lancamentoCreditos = lancCreditos;
	}

	/**
	 * Plans where this row fills the Fiador2 role; a single row may also appear in the Resp and
	 * Fiador sets.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiroByFiador2")
	public Set<PlanoPgtoPeriodo> getPlanoPgtoPeriodosForFiador2() {
		return this.planoPgtoPeriodosForFiador2;
	}

	public void setPlanoPgtoPeriodosForFiador2(
			Set<PlanoPgtoPeriodo> planoPgtoPeriodosForFiador2) {
		this.planoPgtoPeriodosForFiador2 = planoPgtoPeriodosForFiador2;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiroByResp")
	public Set<PlanoPgtoPeriodo> getPlanoPgtoPeriodosForResp() {
		return this.planoPgtoPeriodosForResp;
	}

	public void setPlanoPgtoPeriodosForResp(
			Set<PlanoPgtoPeriodo> planoPgtoPeriodosForResp) {
		this.planoPgtoPeriodosForResp = planoPgtoPeriodosForResp;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiro")
	public Set<AlunoCobranca> getAlunoCobrancas() {
		return this.alunoCobrancas;
	}

	public void setAlunoCobrancas(Set<AlunoCobranca> alunoCobrancas) {
		this.alunoCobrancas = alunoCobrancas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiro")
	public Set<PreAcordoCheques> getPreAcordoChequeses() {
		return this.preAcordoChequeses;
	}

	public void setPreAcordoChequeses(Set<PreAcordoCheques> preAcordoChequeses) {
		this.preAcordoChequeses = preAcordoChequeses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiro")
	public Set<Cobranca> getCobrancas() {
		return this.cobrancas;
	}

	public void setCobrancas(Set<Cobranca> cobrancas) {
		this.cobrancas = cobrancas;
	}

	/**
	 * Mapped by responsavelFinanceiroByFiador, one of the three roles PlanoPgtoEspecial has toward
	 * this entity.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiroByFiador")
	public Set<PlanoPgtoEspecial> getPlanoPgtoEspecialsForFiador() {
		return this.planoPgtoEspecialsForFiador;
	}

	public void setPlanoPgtoEspecialsForFiador(
			Set<PlanoPgtoEspecial> planoPgtoEspecialsForFiador) {
		this.planoPgtoEspecialsForFiador = planoPgtoEspecialsForFiador;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiroByResp")
	public Set<PlanoPgtoEspecial> getPlanoPgtoEspecialsForResp() {
		return this.planoPgtoEspecialsForResp;
	}

	public void setPlanoPgtoEspecialsForResp(
			Set<PlanoPgtoEspecial> planoPgtoEspecialsForResp) {
		this.planoPgtoEspecialsForResp = planoPgtoEspecialsForResp;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiro")
	public Set<DescontoDebito> getDescontoDebitos() {
		return this.descontoDebitos;
	}

	public void setDescontoDebitos(Set<DescontoDebito> descontoDebitos) {
		this.descontoDebitos = descontoDebitos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiro")
	public Set<ConjRespFinan> getConjRespFinans() {
		return this.conjRespFinans;
	}

	public void setConjRespFinans(Set<ConjRespFinan> conjRespFinans) {
		this.conjRespFinans = conjRespFinans;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiro")
	public Set<DescDebParc> getDescDebParcs() {
		return this.descDebParcs;
	}

	public void setDescDebParcs(Set<DescDebParc> descDebParcs) {
		this.descDebParcs = descDebParcs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiroByFiador2")
	public Set<PlanoPgtoEspecial> getPlanoPgtoEspecialsForFiador2() {
		return this.planoPgtoEspecialsForFiador2;
	}

	public void setPlanoPgtoEspecialsForFiador2(
			Set<PlanoPgtoEspecial> planoPgtoEspecialsForFiador2) {
		this.planoPgtoEspecialsForFiador2 = planoPgtoEspecialsForFiador2;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiroByFiador")
	public Set<PlanoPgtoPeriodo> getPlanoPgtoPeriodosForFiador() {
		return this.planoPgtoPeriodosForFiador;
	}

	public void setPlanoPgtoPeriodosForFiador(
			Set<PlanoPgtoPeriodo> planoPgtoPeriodosForFiador) {
		this.planoPgtoPeriodosForFiador = planoPgtoPeriodosForFiador;
	}

	/**
	 * Like every collection here, it loads on first access and then needs an open session.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "responsavelFinanceiro")
	public Set<Boleto> getBoletos() {
		return this.boletos;
	}

	public void setBoletos(Set<Boleto> boletos) {
		this.boletos = boletos;
	}

}
