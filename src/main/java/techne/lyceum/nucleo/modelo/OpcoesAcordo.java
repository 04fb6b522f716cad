/*
 * Maps one row of LY_OPCOES_ACORDO, a set of agreement options, to a Hibernate entity that holds
 * data and has no logic of its own. Its fields fall into a few kinds: required validity dates,
 * yes/no flags stored as one-character columns, amount and date limits, and a free-text block. It
 * also has lazy many-to-one links to a period, charge and discount groups, an entry code and a
 * bank agreement account. Three sets and one single object are inverse sides whose owning entities
 * point back through a property named opcoesAcordo.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Mapping annotations sit on the getters, so JPA uses property access and derives property names
 * from the getter names. Queries must therefore use names such as codLanc, opcoesAcordoUnids,
 * docAcordoOnline and opcoesAcordoAlus, not the field names.
 */
@Entity
@Table(name = "LY_OPCOES_ACORDO")
public class OpcoesAcordo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Atributos de OpcoesAcordo **/
	private Long opcaoAcordo;

	/**
	 * Joined on the ANO and PERIODO pair, both declared not null, so a row cannot be saved without
	 * a period.
	 */
	private PeriodoLetivo periodoLetivo;

	private GrupoEncargos grupoEncargos;

	private CodigoLancamento codigoLancamento;

	/**
	 * Optional link spread over five columns; see the getter for the join.
	 */
	private ContaConvenio contaConvenio;

	private GrupoDescontos grupoDescontos;

	/**
	 * The validity window, dtinicio and dtfim, is required and stored as a full timestamp.
	 */
	private Date dtinicio;

	private Date dtfim;

	/**
	 * Flags use Boolean wrappers, so required ones can still be null in memory and only fail on
	 * the NOT NULL column when flushed.
	 */
	private Boolean geraBoleto;

	private Boolean acNaoVencidas;
	/**
	 * A primitive short, so an object built with the no-argument constructor holds 0 here instead
	 * of null.
	 */
	private short acDiasPrimVenc;
	
	/**
	 * Optional bounds on due dates, both nullable columns.
	 */
	private Date acInicioVencimento;
	private Date acFimVencimento;
	/**
	 * Optional amount limits, each mapped with precision 10.
	 */
	private BigDecimal acValorMaximo;
	private BigDecimal acValorMinimo;
	private String instrucoes;
	
	private Boolean efetivaAcordo;
	private Boolean acChequeSemFundo;
	
	/**
	 * Free text of up to 2000 characters, kept as written.
	 */
	private String queryAlunos;
	private Boolean acTodasCobrancas;
	/**
	 * The flags from here through parcIguais are nullable, so a null read from the database stays
	 * null rather than turning into false.
	 */
	private Boolean emiteSemAceite;
	private Boolean bloqueiaMatricula;
	private Boolean cobMensalidade;
	private Boolean cobServico;
	private Boolean cobAcordo;
	private Boolean cobCheque;
	private Boolean cobOutros;
	private Boolean encProg;
	private Boolean parcIguais;
	private String tipoCalculo;
	/**
	 * Mapped as NUMERIC(14,6), which allows 8 integer digits and 6 decimals, for example
	 * 12345678.123456.
	 */
	private BigDecimal valorEnc;
	private Boolean usaPreAcordo;
	/**
	 * Mapped with precision 10 and scale 2, which allows 8 integer digits and 2 decimals, for
	 * example 12345678.90.
	 */
	private BigDecimal acValorMinimoParcela;
	
	/**
	 * The collections start as empty sets, so a new object returns an empty set rather than null
	 * until a setter or the full constructor replaces it.
	 */
	private Set<OpcoesAcordoUnidade> opcoesAcordoUnidades = 
		new HashSet<OpcoesAcordoUnidade>(0);

	private Set<AcordoPlanoPadrao> acordoPlanoPadraos =
		new HashSet<AcordoPlanoPadrao>(0);

    /**
     * Inverse side of a one-to-one whose owner holds the foreign key.
     */
    private DocumentoAcordoOnline documentoAcordoOnline;

    private Set<AcordoAlunoOpcoes> acordoAlunoOpcoes = 
    	new HashSet<AcordoAlunoOpcoes>(0);

	/** Construtores de OpcoesAcordo **/
	public OpcoesAcordo() {
	}

	/**
	 * Sets only the values behind NOT NULL columns except the entry code link's partner fields,
	 * leaving the optional links and limits null and the collections as empty sets.
	 */
	public OpcoesAcordo(Long opcaoAcordo, PeriodoLetivo periodoLetivo, 
			CodigoLancamento codigoLancamento, Date dtinicio, Date dtfim,
			Boolean geraBoleto, Boolean acNaoVencidas, short acDiasPrimVenc,
			Boolean efetivaAcordo, Boolean acChequeSemFundo, Boolean acTodasCobrancas) {
		super();
		this.opcaoAcordo = opcaoAcordo;
		this.periodoLetivo = periodoLetivo;
		this.codigoLancamento = codigoLancamento;
		this.dtinicio = dtinicio;
		this.dtfim = dtfim;
		this.geraBoleto = geraBoleto;
		this.acNaoVencidas = acNaoVencidas;
		this.acDiasPrimVenc = acDiasPrimVenc;
		this.efetivaAcordo = efetivaAcordo;
		this.acChequeSemFundo = acChequeSemFundo;
		this.acTodasCobrancas = acTodasCobrancas;
	}

	/**
	 * Assigns every argument as given, so passing null for a set replaces the empty default and
	 * its getter then returns null.
	 */
	public OpcoesAcordo(Long opcaoAcordo, PeriodoLetivo periodoLetivo,
			GrupoEncargos grupoEncargos, CodigoLancamento codigoLancamento,
			ContaConvenio contaConvenio, GrupoDescontos grupoDescontos,
			Date dtinicio, Date dtfim, Boolean geraBoleto,
			Boolean acNaoVencidas, short acDiasPrimVenc,
			Date acInicioVencimento, Date acFimVencimento,
			BigDecimal acValorMaximo, BigDecimal acValorMinimo,
			String instrucoes, Boolean efetivaAcordo,
			Boolean acChequeSemFundo, String queryAlunos,
			Boolean acTodasCobrancas, Boolean emiteSemAceite,
			Boolean bloqueiaMatricula, Boolean cobMensalidade,
			Boolean cobServico, Boolean cobAcordo, Boolean cobCheque,
			Boolean cobOutros, Boolean encProg, Boolean parcIguais,
			String tipoCalculo, BigDecimal valorEnc, Boolean usaPreAcordo,
			BigDecimal acValorMinimoParcela,
			Set<OpcoesAcordoUnidade> opcoesAcordoUnidades,
			Set<AcordoPlanoPadrao> acordoPlanoPadraos,
			DocumentoAcordoOnline documentoAcordoOnline,
			Set<AcordoAlunoOpcoes> acordoAlunoOpcoes) {
		super();
		this.opcaoAcordo = opcaoAcordo;
		this.periodoLetivo = periodoLetivo;
		this.grupoEncargos = grupoEncargos;
		this.codigoLancamento = codigoLancamento;
		this.contaConvenio = contaConvenio;
		this.grupoDescontos = grupoDescontos;
		this.dtinicio = dtinicio;
		this.dtfim = dtfim;
		this.geraBoleto = geraBoleto;
		this.acNaoVencidas = acNaoVencidas;
		this.acDiasPrimVenc = acDiasPrimVenc;
		this.acInicioVencimento = acInicioVencimento;
		this.acFimVencimento = acFimVencimento;
		this.acValorMaximo = acValorMaximo;
		this.acValorMinimo = acValorMinimo;
		this.instrucoes = instrucoes;
		this.efetivaAcordo = efetivaAcordo;
		this.acChequeSemFundo = acChequeSemFundo;
		this.queryAlunos = queryAlunos;
		this.acTodasCobrancas = acTodasCobrancas;
		this.emiteSemAceite = emiteSemAceite;
		this.bloqueiaMatricula = bloqueiaMatricula;
		this.cobMensalidade = cobMensalidade;
		this.cobServico = cobServico;
		this.cobAcordo = cobAcordo;
		this.cobCheque = cobCheque;
		this.cobOutros = cobOutros;
		this.encProg = encProg;
		this.parcIguais = parcIguais;
		this.tipoCalculo = tipoCalculo;
		this.valorEnc = valorEnc;
		this.usaPreAcordo = usaPreAcordo;
		this.opcoesAcordoUnidades = opcoesAcordoUnidades;
		this.acordoPlanoPadraos = acordoPlanoPadraos;
		this.documentoAcordoOnline = documentoAcordoOnline;
		this.acordoAlunoOpcoes = acordoAlunoOpcoes;
		this.acValorMinimoParcela = acValorMinimoParcela;
	}

	/** Métodos de OpcoesAcordo **/

	@Id
	@Column(name = "OPCAO_ACORDO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getOpcaoAcordo() {
		return this.opcaoAcordo;
	}

	/**
	 * The id has no generator annotation, so the caller must assign OPCAO_ACORDO before
	 * persisting.
	 */
	public void setOpcaoAcordo(Long opcaoAcordo) {
		this.opcaoAcordo = opcaoAcordo;
	}

	/**
	 * Lazy: the period is loaded on first access, which needs an open Hibernate session.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ANO", referencedColumnName = "ANO", 
					nullable = false),
			@JoinColumn(name = "PERIODO", referencedColumnName = "PERIODO", 
					nullable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_ENCARGO")
	public GrupoEncargos getGrupoEncargos() {
		return this.grupoEncargos;
	}

	public void setGrupoEncargos(GrupoEncargos grupoEncargos) {
		this.grupoEncargos = grupoEncargos;
	}

	/**
	 * Exposed as the codLanc property while the field is codigoLancamento; the CODIGO_LANC column
	 * is required.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODIGO_LANC", nullable = false)
	public CodigoLancamento getCodLanc() {
		return this.codigoLancamento;
	}

	public void setCodLanc(CodigoLancamento codigoLancamento) {
		this.codigoLancamento = codigoLancamento;
	}

	/**
	 * None of the five join columns is marked not null, so a row may have no bank agreement
	 * account.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "BANCO", referencedColumnName = "BANCO"),
			@JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA"),
			@JoinColumn(name = "CONTA_BANCO", referencedColumnName = 
				"CONTA_BANCO"),
			@JoinColumn(name = "CONVENIO", referencedColumnName = "CONVENIO"),
			@JoinColumn(name = "CARTEIRA", referencedColumnName = "CARTEIRA") })
	public ContaConvenio getContaConvenio() {
		return this.contaConvenio;
	}

	public void setContaConvenio(ContaConvenio contaConvenio) {
		this.contaConvenio = contaConvenio;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "GRUPO_DESCONTO")
	public GrupoDescontos getGrupoDescontos() {
		return this.grupoDescontos;
	}

	public void setGrupoDescontos(GrupoDescontos grupoDescontos) {
		this.grupoDescontos = grupoDescontos;
	}

	/**
	 * The TIMESTAMP mapping keeps the time of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTINICIO", nullable = false, length = 23)
	public Date getDtinicio() {
		return this.dtinicio;
	}

	public void setDtinicio(Date dtinicio) {
		this.dtinicio = dtinicio;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DTFIM", nullable = false, length = 23)
	public Date getDtfim() {
		return this.dtfim;
	}

	public void setDtfim(Date dtfim) {
		this.dtfim = dtfim;
	}

	/**
	 * Stored through the Hibernate type named sim_nao in a required one-character column.
	 */
	@Column(name = "GERA_BOLETO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getGeraBoleto() {
		return this.geraBoleto;
	}

	public void setGeraBoleto(Boolean geraBoleto) {
		this.geraBoleto = geraBoleto;
	}

	@Column(name = "AC_NAO_VENCIDAS", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getAcNaoVencidas() {
		return this.acNaoVencidas;
	}

	public void setAcNaoVencidas(Boolean acNaoVencidas) {
		this.acNaoVencidas = acNaoVencidas;
	}

	/**
	 * Precision 3 allows at most three digits, so values up to 999.
	 */
	@Column(name = "AC_DIAS_PRIM_VENC", nullable = false, precision = 3, scale = 0)
	public short getAcDiasPrimVenc() {
		return this.acDiasPrimVenc;
	}

	public void setAcDiasPrimVenc(short acDiasPrimVenc) {
		this.acDiasPrimVenc = acDiasPrimVenc;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "AC_INICIO_VENCIMENTO", length = 23)
	public Date getAcInicioVencimento() {
		return this.acInicioVencimento;
	}

	public void setAcInicioVencimento(Date acInicioVencimento) {
		this.acInicioVencimento = acInicioVencimento;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "AC_FIM_VENCIMENTO", length = 23)
	public Date getAcFimVencimento() {
		return this.acFimVencimento;
	}

	public void setAcFimVencimento(Date acFimVencimento) {
		this.acFimVencimento = acFimVencimento;
	}

	/**
	 * In JPA, precision and scale affect only generated DDL, not the values Java accepts.
	 */
	@Column(name = "AC_VALOR_MAXIMO", precision = 10)
	public BigDecimal getAcValorMaximo() {
		return this.acValorMaximo;
	}

	public void setAcValorMaximo(BigDecimal acValorMaximo) {
		this.acValorMaximo = acValorMaximo;
	}

	@Column(name = "AC_VALOR_MINIMO", precision = 10)
	public BigDecimal getAcValorMinimo() {
		return this.acValorMinimo;
	}

	public void setAcValorMinimo(BigDecimal acValorMinimo) {
		this.acValorMinimo = acValorMinimo;
	}

	@Column(name = "INSTRUCOES", length = 2000)
	public String getInstrucoes() {
		return this.instrucoes;
	}

	public void setInstrucoes(String instrucoes) {
		this.instrucoes = instrucoes;
	}

	@Column(name = "EFETIVA_ACORDO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getEfetivaAcordo() {
		return this.efetivaAcordo;
	}

	public void setEfetivaAcordo(Boolean efetivaAcordo) {
		this.efetivaAcordo = efetivaAcordo;
	}

	@Column(name = "AC_CHEQUE_SEM_FUNDO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getAcChequeSemFundo() {
		return this.acChequeSemFundo;
	}

	public void setAcChequeSemFundo(Boolean acChequeSemFundo) {
		this.acChequeSemFundo = acChequeSemFundo;
	}

	@Column(name = "QUERY_ALUNOS", length = 2000)
	public String getQueryAlunos() {
		return this.queryAlunos;
	}

	public void setQueryAlunos(String queryAlunos) {
		this.queryAlunos = queryAlunos;
	}

	@Column(name = "AC_TODAS_COBRANCAS", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getAcTodasCobrancas() {
		return this.acTodasCobrancas;
	}

	public void setAcTodasCobrancas(Boolean acTodasCobrancas) {
		this.acTodasCobrancas = acTodasCobrancas;
	}

	/**
	 * Optional flag: the column is nullable, unlike the flags above it.
	 */
	@Column(name = "EMITE_SEM_ACEITE", length = 1)
	@Type(type = "sim_nao")
	public Boolean getEmiteSemAceite() {
		return this.emiteSemAceite;
	}

	public void setEmiteSemAceite(Boolean emiteSemAceite) {
		this.emiteSemAceite = emiteSemAceite;
	}

	@Column(name = "BLOQUEIA_MATRICULA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getBloqueiaMatricula() {
		return this.bloqueiaMatricula;
	}

	public void setBloqueiaMatricula(Boolean bloqueiaMatricula) {
		this.bloqueiaMatricula = bloqueiaMatricula;
	}

	@Column(name = "COB_MENSALIDADE", length = 1)
	@Type(type = "sim_nao")
	public Boolean getCobMensalidade() {
		return this.cobMensalidade;
	}

	public void setCobMensalidade(Boolean cobMensalidade) {
		this.cobMensalidade = cobMensalidade;
	}

	@Column(name = "COB_SERVICO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getCobServico() {
		return this.cobServico;
	}

	public void setCobServico(Boolean cobServico) {
		this.cobServico = cobServico;
	}

	@Column(name = "COB_ACORDO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getCobAcordo() {
		return this.cobAcordo;
	}

	public void setCobAcordo(Boolean cobAcordo) {
		this.cobAcordo = cobAcordo;
	}

	@Column(name = "COB_CHEQUE", length = 1)
	@Type(type = "sim_nao")
	public Boolean getCobCheque() {
		return this.cobCheque;
	}

	public void setCobCheque(Boolean cobCheque) {
		this.cobCheque = cobCheque;
	}

	@Column(name = "COB_OUTROS", length = 1)
	@Type(type = "sim_nao")
	public Boolean getCobOutros() {
		return this.cobOutros;
	}

	public void setCobOutros(Boolean cobOutros) {
		this.cobOutros = cobOutros;
	}

	@Column(name = "ENC_PROG", length = 1)
	@Type(type = "sim_nao")
	public Boolean getEncProg() {
		return this.encProg;
	}

	public void setEncProg(Boolean encProg) {
		this.encProg = encProg;
	}

	@Column(name = "PARC_IGUAIS", length = 1)
	@Type(type = "sim_nao")
	public Boolean getParcIguais() {
		return this.parcIguais;
	}

	public void setParcIguais(Boolean parcIguais) {
		this.parcIguais = parcIguais;
	}

	/**
	 * Holds at most 15 characters in the column.
	 */
	@Column(name = "TIPO_CALCULO", length = 15)
	public String getTipoCalculo() {
		return this.tipoCalculo;
	}

	public void setTipoCalculo(String tipoCalculo) {
		this.tipoCalculo = tipoCalculo;
	}

	@Column(name = "VALOR_ENC", precision = 14, scale = 6)
	public BigDecimal getValorEnc() {
		return this.valorEnc;
	}

	public void setValorEnc(BigDecimal valorEnc) {
		this.valorEnc = valorEnc;
	}
	
	@Column(name = "USA_PRE_ACORDO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getUsaPreAcordo() {
		return this.usaPreAcordo;
	}

	public void setUsaPreAcordo(Boolean usaPreAcordo) {
		this.usaPreAcordo = usaPreAcordo;
	}


	
	/**
	 * Precision 10 and scale 2, so up to 8 integer digits and 2 decimals.
	 */
	@Column(name = "AC_VALOR_MINIMO_PARCELA", precision = 10, scale = 2)
	public BigDecimal getAcValorMinimoParcela() {
		return this.acValorMinimoParcela;
	}

	public void setAcValorMinimoParcela(Boolean usaPreAcordo) {
		this.usaPreAcordo = usaPreAcordo;
	}

	/**
	 * This setter takes BigDecimal, the type the getter returns, which property access needs to
	 * write the loaded value back.
	 */
	public void setAcValorMinimoParcela(BigDecimal acValorMinimoParcela) {
		this.acValorMinimoParcela = acValorMinimoParcela;
	}

	/**
	 * Inverse side through mappedBy, so adding to this set alone writes no foreign key; the link
	 * must be set on each OpcoesAcordoUnidade.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesAcordo")
	public Set<OpcoesAcordoUnidade> getOpcoesAcordoUnids() {
		return this.opcoesAcordoUnidades;
	}

	public void setOpcoesAcordoUnids(
			Set<OpcoesAcordoUnidade> opcoesAcordoUnidades) {
		this.opcoesAcordoUnidades = opcoesAcordoUnidades;
	}

	/**
	 * Also an inverse side: each AcordoPlanoPadrao must point back through its opcoesAcordo
	 * property for the link to be saved.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesAcordo")
	public Set<AcordoPlanoPadrao> getAcordoPlanoPadraos() {
		return this.acordoPlanoPadraos;
	}

	public void setAcordoPlanoPadraos(Set<AcordoPlanoPadrao> acordoPlanoPadraos) {
		this.acordoPlanoPadraos = acordoPlanoPadraos;
	}

	/**
	 * The link is stored by DocumentoAcordoOnline, whose opcoesAcordo property owns the join.
	 */
	@OneToOne(fetch = FetchType.LAZY, mappedBy = "opcoesAcordo")
	public DocumentoAcordoOnline getDocAcordoOnline() {
		return this.documentoAcordoOnline;
	}

	public void setDocAcordoOnline(DocumentoAcordoOnline documentoAcordoOnline) {
		this.documentoAcordoOnline = documentoAcordoOnline;
	}

	/**
	 * Exposed as the opcoesAcordoAlus property, and its elements are AcordoAlunoOpcoes.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "opcoesAcordo")
	public Set<AcordoAlunoOpcoes> getOpcoesAcordoAlus() {
		return this.acordoAlunoOpcoes;
	}

	public void setOpcoesAcordoAlus(Set<AcordoAlunoOpcoes> acordoAlunoOpcoes) {
		this.acordoAlunoOpcoes = acordoAlunoOpcoes;
	}
	
}
