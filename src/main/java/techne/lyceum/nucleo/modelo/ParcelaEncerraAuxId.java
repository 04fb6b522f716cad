/*
 * Embeddable identity for ParcelaEncerraAux holding all fifteen columns of LY_PARCELA_ENCERRA_AUX:
 * SESSAO_ID, CHAVE, PARCELA, VALOR, DT_VENCIMENTO and ten further columns. The six columns
 * declared nullable = false are the arguments of the minimal constructor; the other nine are
 * wrapper or String fields left null unless set. equals and hashCode cover every field in the same
 * order, so two ids are equal only when all fifteen values match, with null matching only null.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ParcelaEncerraAuxId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String sessaoId;
	private long chave;
	private long parcela;
	private BigDecimal valor;
	private Date dtVencimento;
	private Character associaCheque;
	private Short ano;
	private Byte mes;
	private Short banco;
	private String agencia;
	private String contaBanco;
	private String serie;
	private String numero;
	private Long numFinanciamento;
	private char residuo;

	// Constructors

	/** default constructor */
	public ParcelaEncerraAuxId() {
	}

	/** minimal constructor */
	public ParcelaEncerraAuxId(String sessaoId, long chave, long parcela,
			BigDecimal valor, Date dtVencimento, char residuo) {
		// Sets the six columns declared nullable = false; the nine optional ones stay null.
		this.sessaoId = sessaoId;
		this.chave = chave;
		this.parcela = parcela;
		this.valor = valor;
		this.dtVencimento = dtVencimento;
		this.residuo = residuo;
	}

	/** full constructor */
	public ParcelaEncerraAuxId(String sessaoId, long chave, long parcela,
			BigDecimal valor, Date dtVencimento, Character associaCheque,
			Short ano, Byte mes, Short banco, String agencia,
			String contaBanco, String serie, String numero,
			Long numFinanciamento, char residuo) {
		this.sessaoId = sessaoId;
		this.chave = chave;
		this.parcela = parcela;
		this.valor = valor;
		this.dtVencimento = dtVencimento;
		this.associaCheque = associaCheque;
		this.ano = ano;
		this.mes = mes;
		this.banco = banco;
		this.agencia = agencia;
		this.contaBanco = contaBanco;
		this.serie = serie;
		this.numero = numero;
		this.numFinanciamento = numFinanciamento;
		this.residuo = residuo;
	}

	// Property accessors

	@Column(name = "SESSAO_ID", nullable = false, length = 40)
	public String getSessaoId() {
		return this.sessaoId;
	}

	/**
	 * Every property is mutable and every one feeds hashCode, so changing any of them while the id
	 * sits in a HashSet or HashMap leaves it filed under its old hash.
	 */
	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	public long getParcela() {
		return this.parcela;
	}

	public void setParcela(long parcela) {
		this.parcela = parcela;
	}

	/**
	 * BigDecimal.equals and hashCode take the scale into account, so new BigDecimal("10.5") and
	 * new BigDecimal("10.500000") make different ids even though the column stores both with scale
	 * 6.
	 */
	@Column(name = "VALOR", nullable = false, precision = 14, scale = 6)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	/**
	 * Date.equals compares the exact millisecond instant, so two due dates on the same day but at
	 * different times give different ids.
	 */
	@Column(name = "DT_VENCIMENTO", nullable = false, length = 23)
	public Date getDtVencimento() {
		return this.dtVencimento;
	}

	public void setDtVencimento(Date dtVencimento) {
		this.dtVencimento = dtVencimento;
	}

	@Column(name = "ASSOCIA_CHEQUE", length = 1)
	public Character getAssociaCheque() {
		return this.associaCheque;
	}

	public void setAssociaCheque(Character associaCheque) {
		this.associaCheque = associaCheque;
	}

	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	/**
	 * Precision 2 limits MES to two digits; the Byte wrapper allows null.
	 */
	@Column(name = "MES", precision = 2, scale = 0)
	public Byte getMes() {
		return this.mes;
	}

	public void setMes(Byte mes) {
		this.mes = mes;
	}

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

	@Column(name = "SERIE", length = 10)
	public String getSerie() {
		return this.serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	@Column(name = "NUMERO", length = 10)
	public String getNumero() {
		return this.numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	@Column(name = "NUM_FINANCIAMENTO", precision = 10, scale = 0)
	public Long getNumFinanciamento() {
		return this.numFinanciamento;
	}

	public void setNumFinanciamento(Long numFinanciamento) {
		this.numFinanciamento = numFinanciamento;
	}

	/**
	 * One character, held in a primitive char, so this class never hands null to the column.
	 */
	@Column(name = "RESIDUO", nullable = false, length = 1)
	public char getResiduo() {
		return this.residuo;
	}

	public void setResiduo(char residuo) {
		this.residuo = residuo;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ParcelaEncerraAuxId))
			return false;
		ParcelaEncerraAuxId castOther = (ParcelaEncerraAuxId) other;

		// Checks identity, null and type first; instanceof also admits subclass instances. Each
		// object-typed property then matches when both references are the same, including both
		// null, or both are non-null and equal, while chave, parcela and residuo are compared with
		// ==. The && chain stops at the first mismatch, in field declaration order.
		return ((this.getSessaoId() == castOther.getSessaoId()) || (this
				.getSessaoId() != null
				&& castOther.getSessaoId() != null && this.getSessaoId()
				.equals(castOther.getSessaoId())))
				&& (this.getChave() == castOther.getChave())
				&& (this.getParcela() == castOther.getParcela())
				&& ((this.getValor() == castOther.getValor()) || (this
						.getValor() != null
						&& castOther.getValor() != null && this.getValor()
						.equals(castOther.getValor())))
				&& ((this.getDtVencimento() == castOther.getDtVencimento()) || (this
						.getDtVencimento() != null
						&& castOther.getDtVencimento() != null && this
						.getDtVencimento().equals(castOther.getDtVencimento())))
				&& ((this.getAssociaCheque() == castOther.getAssociaCheque()) || (this
						.getAssociaCheque() != null
						&& castOther.getAssociaCheque() != null && this
						.getAssociaCheque().equals(
								castOther.getAssociaCheque())))
				&& ((this.getAno() == castOther.getAno()) || (this.getAno() != null
						&& castOther.getAno() != null && this.getAno().equals(
						castOther.getAno())))
				&& ((this.getMes() == castOther.getMes()) || (this.getMes() != null
						&& castOther.getMes() != null && this.getMes().equals(
						castOther.getMes())))
				&& ((this.getBanco() == castOther.getBanco()) || (this
						.getBanco() != null
						&& castOther.getBanco() != null && this.getBanco()
						.equals(castOther.getBanco())))
				&& ((this.getAgencia() == castOther.getAgencia()) || (this
						.getAgencia() != null
						&& castOther.getAgencia() != null && this.getAgencia()
						.equals(castOther.getAgencia())))
				&& ((this.getContaBanco() == castOther.getContaBanco()) || (this
						.getContaBanco() != null
						&& castOther.getContaBanco() != null && this
						.getContaBanco().equals(castOther.getContaBanco())))
				&& ((this.getSerie() == castOther.getSerie()) || (this
						.getSerie() != null
						&& castOther.getSerie() != null && this.getSerie()
						.equals(castOther.getSerie())))
				&& ((this.getNumero() == castOther.getNumero()) || (this
						.getNumero() != null
						&& castOther.getNumero() != null && this.getNumero()
						.equals(castOther.getNumero())))
				&& ((this.getNumFinanciamento() == castOther
						.getNumFinanciamento()) || (this.getNumFinanciamento() != null
						&& castOther.getNumFinanciamento() != null && this
						.getNumFinanciamento().equals(
								castOther.getNumFinanciamento())))
				&& (this.getResiduo() == castOther.getResiduo());
	}

	@Override
	public int hashCode() {
		// Folds each property in the same order as equals with result = 37 * result + part, using
		// 0 for a null part; int overflow wraps silently and only changes the hash value.
		// Properties that equals finds equal give equal parts, so equal ids get equal hashes.
		int result = 17;

		result = 37
				* result
				+ (getSessaoId() == null ? 0 : this.getSessaoId().hashCode());
		// The cast keeps the low 32 bits of each long, so chave values 1 and 4294967297 contribute
		// the same part.
		result = 37 * result + (int) this.getChave();
		result = 37 * result + (int) this.getParcela();
		result = 37 * result
				+ (getValor() == null ? 0 : this.getValor().hashCode());
		result = 37
				* result
				+ (getDtVencimento() == null ? 0 : this.getDtVencimento()
						.hashCode());
		result = 37
				* result
				+ (getAssociaCheque() == null ? 0 : this.getAssociaCheque()
						.hashCode());
		result = 37 * result
				+ (getAno() == null ? 0 : this.getAno().hashCode());
		result = 37 * result
				+ (getMes() == null ? 0 : this.getMes().hashCode());
		result = 37 * result
				+ (getBanco() == null ? 0 : this.getBanco().hashCode());
		result = 37
				* result
				+ (getAgencia() == null ? 0 : this.getAgencia().hashCode());
		result = 37
				* result
				+ (getContaBanco() == null ? 0 : this.getContaBanco()
						.hashCode());
		result = 37 * result
				+ (getSerie() == null ? 0 : this.getSerie().hashCode());
		result = 37 * result
				+ (getNumero() == null ? 0 : this.getNumero().hashCode());
		result = 37
				* result
				+ (getNumFinanciamento() == null ? 0 : this
						.getNumFinanciamento().hashCode());
		// The char is widened to its numeric code, so residuo 'A' adds 65.
		result = 37 * result + this.getResiduo();
		return result;
	}

}
