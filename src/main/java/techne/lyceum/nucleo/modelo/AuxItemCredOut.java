/*
 * JPA entity for table LY_AUX_ITEM_CRED_OUT. Each row is keyed by a session identifier, a numeric
 * reference and an item number through AuxItemCredOutId. Each row carries an amount, a description
 * and two type codes, all of which may be null. Several items can therefore share a session and
 * reference, distinguished only by the item number.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="LY_AUX_ITEM_CRED_OUT")
public class AuxItemCredOut implements Serializable {
	private static final long serialVersionUID = 1L;
	private AuxItemCredOutId id;
	private java.math.BigDecimal valor;
	private String descricao;
	private String tipoEncargo;
	private String tipodesconto;

	public AuxItemCredOut() {
	}

	/**
	 * Sets only the key; valor, descricao, tipoEncargo and tipodesconto stay null until they are
	 * set.
	 */
	public AuxItemCredOut(AuxItemCredOutId id) {
		this.id = id;
	}

	public AuxItemCredOut(AuxItemCredOutId id, java.math.BigDecimal valor, String descricao, String tipoEncargo,
			String tipodesconto) {
		this.id = id;
		this.valor = valor;
		this.descricao = descricao;
		this.tipoEncargo = tipoEncargo;
		this.tipodesconto = tipodesconto;
	}

	/**
	 * The item column override declares no length or precision, so its type follows the Integer
	 * mapping of the provider.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "sessaoId", column = @Column(name = "SESSAO_ID", nullable = false, length = 40)),
			@AttributeOverride(name = "cobranca", column = @Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "item", column = @Column(name = "ITEM", nullable = false)) })
	public AuxItemCredOutId getId() {
		return this.id;
	}

	public void setId(AuxItemCredOutId id) {
		this.id = id;
	}

	/**
	 * Precision 14 with scale 6 leaves 8 integer digits, so the largest storable value is
	 * 99999999.999999, with more decimal places than the amounts of the other entities here.
	 */
	@Column(name = "VALOR", precision = 14, scale = 6)
	public java.math.BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(java.math.BigDecimal valor) {
		this.valor = valor;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "TIPO_ENCARGO", length = 20)
	public String getTipoEncargo() {
		return this.tipoEncargo;
	}

	public void setTipoEncargo(String tipoEncargo) {
		this.tipoEncargo = tipoEncargo;
	}

	@Column(name = "TIPODESCONTO", length = 20)
	public String getTipodesconto() {
		return this.tipodesconto;
	}

	public void setTipodesconto(String tipodesconto) {
		this.tipodesconto = tipodesconto;
	}

}
