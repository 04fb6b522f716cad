/*
 * Maps each row of the AY_EXPORTA_RECEBIMENTOS table to an entity whose values live in the
 * inherited Entidade storage rather than in fields. Each setter passes its value to super.put
 * under a lowercase key, and the matching getter reads it back with the typed super.get call for
 * that same key. JPA takes the mapping from the annotations on the getters, and Bean Validation
 * checks @NotNull, @Size and @Digits on those same getters. The row is identified by the
 * caller-supplied documento string, which getPK returns. Five columns may be null: banco, agencia,
 * data_integracao, data_ultimo_erro and erro_integracao.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_EXPORTA_RECEBIMENTOS")
public class Ay_exporta_recebimentos extends Entidade implements Serializable {
	/** Serial Version UID */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "DOCUMENTO", nullable = false, length = 40)
	@NotNull
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getDocumento() {
		return super.getString("documento");
	}

	/**
	 * The key string "documento" must match the one read in getDocumento, or the getter would read
	 * under a different key.
	 */
	public void setDocumento(final String documento) {
		super.put("documento", documento);
	}

	/**
	 * JPA applies the length attribute only to string columns, so it adds no limit to these Date
	 * columns; nullness is the only rule checked.
	 */
	@Column(name = "DATA_REGISTRO", nullable = false, length = 23)
	@NotNull
	public Date getData_registro() {
		return super.getDate("data_registro");
	}

	public void setData_registro(final Date data_registro) {
		super.put("data_registro", data_registro);
	}

	@Column(name = "DATA_DEPOSITO", nullable = false, length = 23)
	@NotNull
	public Date getData_deposito() {
		return super.getDate("data_deposito");
	}

	public void setData_deposito(final Date data_deposito) {
		super.put("data_deposito", data_deposito);
	}

	@Column(name = "DATA_CONTABIL", nullable = false, length = 23)
	@NotNull
	public Date getData_contabil() {
		return super.getDate("data_contabil");
	}

	public void setData_contabil(final Date data_contabil) {
		super.put("data_contabil", data_contabil);
	}

	@Column(name = "LOTE", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getLote() {
		return super.getLong("lote");
	}

	public void setLote(final Long lote) {
		super.put("lote", lote);
	}

	@Column(name = "TIPO_LOTE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_lote() {
		return super.getString("tipo_lote");
	}

	public void setTipo_lote(final String tipo_lote) {
		super.put("tipo_lote", tipo_lote);
	}

	@Column(name = "BANCO", length = 3)
	@Size(max = 3, message = "deve ter no máximo {max} caracteres")
	public String getBanco() {
		return super.getString("banco");
	}

	public void setBanco(final String banco) {
		super.put("banco", banco);
	}

	@Column(name = "AGENCIA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return super.getString("agencia");
	}

	public void setAgencia(final String agencia) {
		super.put("agencia", agencia);
	}

	@Column(name = "CONTA", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta() {
		return super.getString("conta");
	}

	public void setConta(final String conta) {
		super.put("conta", conta);
	}

	@Column(name = "VALOR", nullable = false, precision = 16, scale = 2)
	@NotNull
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	/**
	 * Normalises the value to two decimal places with half-up rounding before storing it, so
	 * 10.005 is kept as 10.01 and 10.004 as 10.00. Null is stored as null without calling
	 * setScale.
	 */
	public void setValor(final BigDecimal valor) {
		super.put("valor", valor == null ? null : valor.setScale(2,
				RoundingMode.HALF_UP));
	}

	@Column(name = "DATA_INCLUSAO", nullable = false, length = 23)
	@NotNull
	public Date getData_inclusao() {
		return super.getDate("data_inclusao");
	}

	public void setData_inclusao(final Date data_inclusao) {
		super.put("data_inclusao", data_inclusao);
	}

	@Column(name = "DATA_INTEGRACAO", length = 23)
	public Date getData_integracao() {
		return super.getDate("data_integracao");
	}

	public void setData_integracao(final Date data_integracao) {
		super.put("data_integracao", data_integracao);
	}

	@Column(name = "DATA_ULTIMO_ERRO", length = 23)
	public Date getData_ultimo_erro() {
		return super.getDate("data_ultimo_erro");
	}

	public void setData_ultimo_erro(final Date data_ultimo_erro) {
		super.put("data_ultimo_erro", data_ultimo_erro);
	}

	@Column(name = "ERRO_INTEGRACAO", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getErro_integracao() {
		return super.getString("erro_integracao");
	}

	public void setErro_integracao(final String erro_integracao) {
		super.put("erro_integracao", erro_integracao);
	}

	@Override
	@Transient
	public Serializable getPK() {
		return getDocumento();
	}
}
