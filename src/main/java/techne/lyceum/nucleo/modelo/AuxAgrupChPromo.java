/*
 * Maps LY_AUX_AGRUP_CH_PROMO, a table whose rows are keyed by session id, responsible party,
 * student, year and month. Each row holds a charge amount, a discount amount, a cheque amount and
 * a percent, plus an optional charge number and two dates. The entity has no associations and only
 * stores and returns the values it is given.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "LY_AUX_AGRUP_CH_PROMO")
public class AuxAgrupChPromo implements Serializable {

		private static final long serialVersionUID = 1L;
		private AuxAgrupChPromoId id;
		private char marca;
		private String tipoDeb;
		private BigDecimal valorCobr;
		private BigDecimal valorDesc;
		private BigDecimal valorCheque;
		private BigDecimal percentDesc;
		private Long cobranca;
		private Date dtVenc;
		private Date dtFatura;
		private char cobrancaFutura;

		public AuxAgrupChPromo() {
		}

		/**
		 * Leaves cobranca, dtVenc and dtFatura null. These are the only three columns mapped
		 * without nullable=false.
		 */
		public AuxAgrupChPromo(AuxAgrupChPromoId id, char marca, String tipoDeb,
				BigDecimal valorCobr, BigDecimal valorDesc,
				BigDecimal valorCheque, BigDecimal percentDesc,
				char cobrancaFutura) {
			this.id = id;
			this.marca = marca;
			this.tipoDeb = tipoDeb;
			this.valorCobr = valorCobr;
			this.valorDesc = valorDesc;
			this.valorCheque = valorCheque;
			this.percentDesc = percentDesc;
			this.cobrancaFutura = cobrancaFutura;
		}

		public AuxAgrupChPromo(AuxAgrupChPromoId id, char marca, String tipoDeb,
				BigDecimal valorCobr, BigDecimal valorDesc,
				BigDecimal valorCheque, BigDecimal percentDesc, Long cobranca,
				Date dtVenc, Date dtFatura, char cobrancaFutura) {
			this.id = id;
			this.marca = marca;
			this.tipoDeb = tipoDeb;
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
		 * Five-column composite key. SESSAO_ID is listed first and allows up to 40 characters,
		 * while RESP and ALUNO allow 20 each.
		 */
		@EmbeddedId
		@AttributeOverrides({
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "resp", column = @Column(name = "RESP", nullable = false, length = 20)),
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "ano", column = @Column(name = "ANO", nullable = false, precision = 4, scale = 0)),
			@AttributeOverride(name = "mes", column = @Column(name = "MES", nullable = false, precision = 2, scale = 0)) })
		public AuxAgrupChPromoId getId() {
			return this.id;
		}

		public void setId(AuxAgrupChPromoId id) {
			this.id = id;
		}

		@Column(name = "MARCA", nullable = false, length = 1)
		public char getMarca() {
			return this.marca;
		}

		public void setMarca(char marca) {
			this.marca = marca;
		}

		@Column(name = "TIPO_DEB", nullable = false, length = 20)
		public String getTipoDeb() {
			return this.tipoDeb;
		}

		public void setTipoDeb(String tipoDeb) {
			this.tipoDeb = tipoDeb;
		}

		/**
		 * Precision 12 with scale 4 allows at most 8 integer digits and 4 decimal places, for
		 * example 12345678.1234. The same limit applies to the discount, cheque and percent
		 * amounts below.
		 */
		@Column(name = "VALOR_COBR", nullable = false, precision = 12, scale = 4)
		public BigDecimal getValorCobr() {
			return this.valorCobr;
		}

		public void setValorCobr(BigDecimal valorCobr) {
			this.valorCobr = valorCobr;
		}

		@Column(name = "VALOR_DESC", nullable = false, precision = 12, scale = 4)
		public BigDecimal getValorDesc() {
			return this.valorDesc;
		}

		public void setValorDesc(BigDecimal valorDesc) {
			this.valorDesc = valorDesc;
		}

		@Column(name = "VALOR_CHEQUE", nullable = false, precision = 12, scale = 4)
		public BigDecimal getValorCheque() {
			return this.valorCheque;
		}

		public void setValorCheque(BigDecimal valorCheque) {
			this.valorCheque = valorCheque;
		}

		/**
		 * Kept as BigDecimal with the same precision as the money columns. Nothing here converts
		 * between this value and valorDesc.
		 */
		@Column(name = "PERCENT_DESC", nullable = false, precision = 12, scale = 4)
		public BigDecimal getPercentDesc() {
			return this.percentDesc;
		}

		public void setPercentDesc(BigDecimal percentDesc) {
			this.percentDesc = percentDesc;
		}

		/**
		 * Boxed Long, so null is allowed, matching the nullable column. Ten digits fit well within
		 * the long range.
		 */
		@Column(name = "COBRANCA", precision = 10, scale = 0)
		public Long getCobranca() {
			return this.cobranca;
		}

		public void setCobranca(Long cobranca) {
			this.cobranca = cobranca;
		}

		/**
		 * TIMESTAMP keeps the time part. Both date columns accept null.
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
		 * Non-null single character, stored as a primitive like marca.
		 */
		@Column(name = "COBRANCA_FUTURA", nullable = false, length = 1)
		public char getCobrancaFutura() {
			return this.cobrancaFutura;
		}

		public void setCobrancaFutura(char cobrancaFutura) {
			this.cobrancaFutura = cobrancaFutura;
		}

	}
