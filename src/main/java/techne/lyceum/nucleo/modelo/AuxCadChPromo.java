/*
 * JPA entity for table LY_AUX_CAD_CH_PROMO. Each row is keyed by the composite AuxCadChPromoId,
 * which pairs a session identifier with a numeric key. The mapping annotations sit on the getters,
 * so the persistence provider uses property access and reads and writes every column through these
 * getter/setter pairs rather than through the fields. Apart from the key, the row holds codes,
 * period, instalment, two party identifiers and four money amounts. Only cobranca, dtVenc and
 * dtFatura map to nullable columns, which is why a shorter constructor exists that leaves those
 * three unset.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="LY_AUX_CAD_CH_PROMO")
public class AuxCadChPromo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Composite key object; it is null after the no-arg constructor until setId is called, and the
	 * provider needs it set before the entity is persisted.
	 */
	private AuxCadChPromoId id;
	private char marca;
	private long lancDeb;
	private String tipoDeb;
	private short ano;
	private byte mes;
	private long parcela;
	private String resp;
	private String aluno;
	private java.math.BigDecimal valorCobr;
	private java.math.BigDecimal valorDesc;
	private java.math.BigDecimal valorCheque;
	private java.math.BigDecimal percentDesc;
	/**
	 * Boxed Long, unlike the primitive lancDeb and parcela, so that null can represent the empty
	 * value of the nullable COBRANCA column.
	 */
	private Long cobranca;
	private Date dtVenc;
	private Date dtFatura;
	private char cobrancaFutura;

	public AuxCadChPromo() {
	}

	/**
	 * Sets every non-null column but leaves cobranca, dtVenc and dtFatura null, the three
	 * properties whose columns lack nullable=false.
	 */
	public AuxCadChPromo(AuxCadChPromoId id, char marca, long lancDeb, String tipoDeb, short ano, byte mes, long parcela,
			String resp, String aluno, java.math.BigDecimal valorCobr, java.math.BigDecimal valorDesc,
			java.math.BigDecimal valorCheque, java.math.BigDecimal percentDesc, char cobrancaFutura) {
		this.id = id;
		this.marca = marca;
		this.lancDeb = lancDeb;
		this.tipoDeb = tipoDeb;
		this.ano = ano;
		this.mes = mes;
		this.parcela = parcela;
		this.resp = resp;
		this.aluno = aluno;
		this.valorCobr = valorCobr;
		this.valorDesc = valorDesc;
		this.valorCheque = valorCheque;
		this.percentDesc = percentDesc;
		this.cobrancaFutura = cobrancaFutura;
	}

	/**
	 * Full constructor that also fills the three nullable properties; passing null for them gives
	 * the same state as the shorter constructor.
	 */
	public AuxCadChPromo(AuxCadChPromoId id, char marca, long lancDeb, String tipoDeb, short ano, byte mes, long parcela,
			String resp, String aluno, java.math.BigDecimal valorCobr, java.math.BigDecimal valorDesc,
			java.math.BigDecimal valorCheque, java.math.BigDecimal percentDesc, Long cobranca, Date dtVenc,
			Date dtFatura, char cobrancaFutura) {
		this.id = id;
		this.marca = marca;
		this.lancDeb = lancDeb;
		this.tipoDeb = tipoDeb;
		this.ano = ano;
		this.mes = mes;
		this.parcela = parcela;
		this.resp = resp;
		this.aluno = aluno;
		this.valorCobr = valorCobr;
		this.valorDesc = valorDesc;
		this.valorCheque = valorCheque;
		this.percentDesc = percentDesc;
		this.cobranca = cobranca;
		this.dtVenc = dtVenc;
		this.dtFatura = dtFatura;
		this.cobrancaFutura = cobrancaFutura;
	}

	/**
	 * The overrides give the same column names and constraints as AuxCadChPromoId's own getter
	 * annotations, so both places must change together if a key column is renamed.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)), @AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public AuxCadChPromoId getId() {
		return this.id;
	}

	public void setId(AuxCadChPromoId id) {
		this.id = id;
	}

	@Column(name = "MARCA", nullable = false, length = 1)
	public char getMarca() {
		return this.marca;
	}

	public void setMarca(char marca) {
		this.marca = marca;
	}

	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	public long getLancDeb() {
		return this.lancDeb;
	}

	public void setLancDeb(long lancDeb) {
		this.lancDeb = lancDeb;
	}

	@Column(name = "TIPO_DEB", nullable = false, length = 20)
	public String getTipoDeb() {
		return this.tipoDeb;
	}

	public void setTipoDeb(String tipoDeb) {
		this.tipoDeb = tipoDeb;
	}

	/**
	 * A precision of 4 digits (at most 9999) fits within the short range of up to 32767.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	/**
	 * A precision of 2 digits (at most 99) fits within the byte range of up to 127.
	 */
	@Column(name = "MES", nullable = false, precision = 2, scale = 0)
	public byte getMes() {
		return this.mes;
	}

	public void setMes(byte mes) {
		this.mes = mes;
	}

	@Column(name = "PARCELA", nullable = false, precision = 10, scale = 0)
	public long getParcela() {
		return this.parcela;
	}

	public void setParcela(long parcela) {
		this.parcela = parcela;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	public String getResp() {
		return this.resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * Precision 12 with scale 4 leaves 8 integer digits, so the largest storable amount is
	 * 99999999.9999; the same layout applies to valorDesc, valorCheque and percentDesc.
	 */
	@Column(name = "VALOR_COBR", nullable = false, precision = 12, scale = 4)
	public java.math.BigDecimal getValorCobr() {
		return this.valorCobr;
	}

	public void setValorCobr(java.math.BigDecimal valorCobr) {
		this.valorCobr = valorCobr;
	}

	@Column(name = "VALOR_DESC", nullable = false, precision = 12, scale = 4)
	public java.math.BigDecimal getValorDesc() {
		return this.valorDesc;
	}

	public void setValorDesc(java.math.BigDecimal valorDesc) {
		this.valorDesc = valorDesc;
	}

	@Column(name = "VALOR_CHEQUE", nullable = false, precision = 12, scale = 4)
	public java.math.BigDecimal getValorCheque() {
		return this.valorCheque;
	}

	public void setValorCheque(java.math.BigDecimal valorCheque) {
		this.valorCheque = valorCheque;
	}

	@Column(name = "PERCENT_DESC", nullable = false, precision = 12, scale = 4)
	public java.math.BigDecimal getPercentDesc() {
		return this.percentDesc;
	}

	public void setPercentDesc(java.math.BigDecimal percentDesc) {
		this.percentDesc = percentDesc;
	}

	@Column(name = "COBRANCA", precision = 10, scale = 0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day. The getter returns the stored Date
	 * instance itself, so a caller that mutates it changes this entity's state.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_VENC", length = 23)
	public Date getDtVenc() {
		return this.dtVenc;
	}

	public void setDtVenc(Date dtVenc) {
		this.dtVenc = dtVenc;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FATURA", length = 23)
	public Date getDtFatura() {
		return this.dtFatura;
	}

	public void setDtFatura(Date dtFatura) {
		this.dtFatura = dtFatura;
	}

	/**
	 * Stored as a single non-null character, in the same way as marca.
	 */
	@Column(name = "COBRANCA_FUTURA", nullable = false, length = 1)
	public char getCobrancaFutura() {
		return this.cobrancaFutura;
	}

	public void setCobrancaFutura(char cobrancaFutura) {
		this.cobrancaFutura = cobrancaFutura;
	}

}
