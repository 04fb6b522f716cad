/*
 * Persists one LY_COBRANCA_JUDICIAL row that extends a Cobranca one-to-one by sharing its primary
 * key: the COBRANCA column is both this row's id and the link to that Cobranca. Hibernate's
 * foreign generator copies the id from the cobranca property when the entity is persisted, so
 * cobranca must be set first. The remaining state is an optional Instituicao joined through
 * MANTENEDORA, free-text and monetary details, four required one-character flags and a protocol
 * timestamp. The shorter constructor sets only cobranca and the flags, which are exactly the
 * non-nullable columns besides the id.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Entity
@Table(name = "LY_COBRANCA_JUDICIAL")
public class CobrancaJudicial implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Neither constructor assigns this; it is filled from cobranca's identifier by the generator
	 * declared on getCodigoCobranca, and as a primitive long it reads 0 until then.
	 */
	private long codigoCobranca;
	private Cobranca cobranca;
	private Instituicao instituicao;
	private String vara;
	private String numProcesso;
	private String tipoAcao;
	private BigDecimal valor;
	private BigDecimal custas;
	private BigDecimal honorarios;
	private String detalhesProc;
	/**
	 * The four flags are primitive chars, so one never set holds the zero char rather than null;
	 * callers starting from the no-arg constructor need to set all four before saving, since their
	 * columns are non-nullable.
	 */
	private char desentCheque;
	private char acaoSuspensa;
	private char acaoExtinta;
	private char retiradaSpc;
	private Date dataProtocolo;

	public CobrancaJudicial() {
	}

	public CobrancaJudicial(Cobranca cobranca, char desentCheque,
			char acaoSuspensa, char acaoExtinta, char retiradaSpc) {
		this.cobranca = cobranca;
		this.desentCheque = desentCheque;
		this.acaoSuspensa = acaoSuspensa;
		this.acaoExtinta = acaoExtinta;
		this.retiradaSpc = retiradaSpc;
	}

	public CobrancaJudicial(Cobranca cobranca, Instituicao instituicao,
			String vara, String numProcesso, String tipoAcao, BigDecimal valor,
			BigDecimal custas, BigDecimal honorarios, String detalhesProc,
			char desentCheque, char acaoSuspensa, char acaoExtinta,
			char retiradaSpc, Date dataProtocolo) {
		this.cobranca = cobranca;
		this.instituicao = instituicao;
		this.vara = vara;
		this.numProcesso = numProcesso;
		this.tipoAcao = tipoAcao;
		this.valor = valor;
		this.custas = custas;
		this.honorarios = honorarios;
		this.detalhesProc = detalhesProc;
		this.desentCheque = desentCheque;
		this.acaoSuspensa = acaoSuspensa;
		this.acaoExtinta = acaoExtinta;
		this.retiradaSpc = retiradaSpc;
		this.dataProtocolo = dataProtocolo;
	}

	/**
	 * The foreign strategy takes the id from the entity referenced by the cobranca property at
	 * persist time, so saving with cobranca null fails in the generator.
	 */
	@GenericGenerator(name = "generator", strategy = "foreign", parameters = @Parameter(name = "property", value = "cobranca"))
	@Id
	@GeneratedValue(generator = "generator")
	@Column(name = "COBRANCA", unique = true, nullable = false, precision = 10, scale = 0)
	public long getCodigoCobranca() {
		return this.codigoCobranca;
	}

	public void setCodigoCobranca(long codigoCobranca) {
		this.codigoCobranca = codigoCobranca;
	}

	/**
	 * PrimaryKeyJoinColumn joins through this entity's own COBRANCA key, so this association adds
	 * no column of its own.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Cobranca getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Cobranca cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * The join column is nullable by default, so a row may exist without an Instituicao.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "MANTENEDORA")
	public Instituicao getInstituicao() {
		return this.instituicao;
	}

	public void setInstituicao(Instituicao instituicao) {
		this.instituicao = instituicao;
	}

	@Column(name = "VARA", length = 50)
	public String getVara() {
		return this.vara;
	}

	public void setVara(String vara) {
		this.vara = vara;
	}

	@Column(name = "NUM_PROCESSO", length = 50)
	public String getNumProcesso() {
		return this.numProcesso;
	}

	public void setNumProcesso(String numProcesso) {
		this.numProcesso = numProcesso;
	}

	@Column(name = "TIPO_ACAO", length = 40)
	public String getTipoAcao() {
		return this.tipoAcao;
	}

	public void setTipoAcao(String tipoAcao) {
		this.tipoAcao = tipoAcao;
	}

	/**
	 * Money columns declare only a precision of 10; BigDecimal keeps the amounts as exact decimals
	 * rather than binary floating-point values.
	 */
	@Column(name = "VALOR", precision = 10)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	@Column(name = "CUSTAS", precision = 10)
	public BigDecimal getCustas() {
		return this.custas;
	}

	public void setCustas(BigDecimal custas) {
		this.custas = custas;
	}

	@Column(name = "HONORARIOS", precision = 10)
	public BigDecimal getHonorarios() {
		return this.honorarios;
	}

	public void setHonorarios(BigDecimal honorarios) {
		this.honorarios = honorarios;
	}

	/**
	 * Length 4000 is the largest of these text columns; longer strings are not truncated by this
	 * class.
	 */
	@Column(name = "DETALHES_PROC", length = 4000)
	public String getDetalhesProc() {
		return this.detalhesProc;
	}

	public void setDetalhesProc(String detalhesProc) {
		this.detalhesProc = detalhesProc;
	}

	@Column(name = "DESENT_CHEQUE", nullable = false, length = 1)
	public char getDesentCheque() {
		return this.desentCheque;
	}

	public void setDesentCheque(char desentCheque) {
		this.desentCheque = desentCheque;
	}

	@Column(name = "ACAO_SUSPENSA", nullable = false, length = 1)
	public char getAcaoSuspensa() {
		return this.acaoSuspensa;
	}

	public void setAcaoSuspensa(char acaoSuspensa) {
		this.acaoSuspensa = acaoSuspensa;
	}

	@Column(name = "ACAO_EXTINTA", nullable = false, length = 1)
	public char getAcaoExtinta() {
		return this.acaoExtinta;
	}

	public void setAcaoExtinta(char acaoExtinta) {
		this.acaoExtinta = acaoExtinta;
	}

	@Column(name = "RETIRADA_SPC", nullable = false, length = 1)
	public char getRetiradaSpc() {
		return this.retiradaSpc;
	}

	public void setRetiradaSpc(char retiradaSpc) {
		this.retiradaSpc = retiradaSpc;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, unlike TemporalType.DATE.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_PROTOCOLO", length = 23)
	public Date getDataProtocolo() {
		return this.dataProtocolo;
	}

	public void setDataProtocolo(Date dataProtocolo) {
		this.dataProtocolo = dataProtocolo;
	}

}
