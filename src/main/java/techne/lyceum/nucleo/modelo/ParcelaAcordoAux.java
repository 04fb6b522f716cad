/*
 * Maps one row of LY_PARCELA_ACORDO_AUX, identified by a ParcelaAcordoAuxId made of SESSAO_ID and
 * CHAVE. Besides the required VALOR and DESCRICAO it carries an optional due date and the numbers
 * in COBRANCA, ITEMCOBRANCA, PARCELA and ACORDO, held as plain values rather than entity
 * associations, so Hibernate loads no related row through them.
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
@Table(name = "LY_PARCELA_ACORDO_AUX")
public class ParcelaAcordoAux implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private ParcelaAcordoAuxId id;
	private BigDecimal valor;
	private String descricao;
	private Date dtVenc;
	private Long cobranca;
	private Short itemcobranca;
	private Long parcela;
	private Long acordo;
	private Character apenasCobranca;

	// Constructors

	/** default constructor */
	public ParcelaAcordoAux() {
	}

	/** minimal constructor */
	public ParcelaAcordoAux(ParcelaAcordoAuxId id, BigDecimal valor,
			String descricao) {
		// Fills the key and the two columns declared nullable = false; every other property stays
		// null.
		this.id = id;
		this.valor = valor;
		this.descricao = descricao;
	}

	/** full constructor */
	public ParcelaAcordoAux(ParcelaAcordoAuxId id, BigDecimal valor,
			String descricao, Date dtVenc, Long cobranca, Short itemcobranca,
			Long parcela, Long acordo, Character apenasCobranca) {
		this.id = id;
		this.valor = valor;
		this.descricao = descricao;
		this.dtVenc = dtVenc;
		this.cobranca = cobranca;
		this.itemcobranca = itemcobranca;
		this.parcela = parcela;
		this.acordo = acordo;
		this.apenasCobranca = apenasCobranca;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides( {
			// These overrides take precedence over the @Column settings on ParcelaAcordoAuxId's
			// getters, so a column change made only in that class has no effect for this entity.
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "chave", column = @Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)) })
	public ParcelaAcordoAuxId getId() {
		return this.id;
	}

	public void setId(ParcelaAcordoAuxId id) {
		this.id = id;
	}

	/**
	 * Precision 10 with scale 2 leaves eight digits before the decimal point, so the largest value
	 * the column takes is 99999999.99.
	 */
	@Column(name = "VALOR", nullable = false, precision = 10, scale = 2)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day; length 23 matches the text form
	 * yyyy-MM-dd HH:mm:ss.SSS, which is 23 characters long.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_VENC", length = 23)
	public Date getDtVenc() {
		return this.dtVenc;
	}

	public void setDtVenc(Date dtVenc) {
		this.dtVenc = dtVenc;
	}

	/**
	 * Wrapper types let COBRANCA and the numeric columns after it be null, unlike the primitive
	 * chave in the key.
	 */
	@Column(name = "COBRANCA", precision = 10, scale = 0)
	public Long getCobranca() {
		return this.cobranca;
	}

	public void setCobranca(Long cobranca) {
		this.cobranca = cobranca;
	}

	@Column(name = "ITEMCOBRANCA", precision = 3, scale = 0)
	public Short getItemcobranca() {
		return this.itemcobranca;
	}

	public void setItemcobranca(Short itemcobranca) {
		this.itemcobranca = itemcobranca;
	}

	@Column(name = "PARCELA", precision = 10, scale = 0)
	public Long getParcela() {
		return this.parcela;
	}

	public void setParcela(Long parcela) {
		this.parcela = parcela;
	}

	@Column(name = "ACORDO", precision = 10, scale = 0)
	public Long getAcordo() {
		return this.acordo;
	}

	public void setAcordo(Long acordo) {
		this.acordo = acordo;
	}

	/**
	 * A single nullable character; no converter is declared, so the char value goes to the column
	 * unchanged.
	 */
	@Column(name = "APENAS_COBRANCA", length = 1)
	public Character getApenasCobranca() {
		return this.apenasCobranca;
	}

	public void setApenasCobranca(Character apenasCobranca) {
		this.apenasCobranca = apenasCobranca;
	}

}
