/*
 * Maps table LY_LANC_CREDITO, one row per credit entry keyed by LANC_CRED, whose value the
 * database assigns through an identity column on insert. Every other column is read and written
 * through the Entidade base under a lowercase key equal to the property name, so each getter and
 * setter pair must share that key. Bean Validation annotations mirror the column sizes: @Size caps
 * text length and @Digits caps integer digits. Only RESP and TIPO_PAGAMENTO carry @NotNull. getPK
 * exposes the generated number as the entity key.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_LANC_CREDITO")
public class Ly_lanc_credito extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "LANC_CRED", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getLanc_cred() {
		return super.getLong("lanc_cred");
	}

	public void setLanc_cred(Long lanc_cred) {
		super.put("lanc_cred", lanc_cred);
	}

	@Column(name = "TIPO_CRED", length = 20)
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getTipo_cred() {
		return super.getString("tipo_cred");
	}

	public void setTipo_cred(String tipo_cred) {
		super.put("tipo_cred", tipo_cred);
	}

	/**
	 * Ten decimal digits reach 9999999999, beyond int's limit of 2147483647, which is why the
	 * ten-digit columns use Long.
	 */
	@Column(name = "BOLETO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getBoleto() {
		return super.getLong("boleto");
	}

	public void setBoleto(Long boleto) {
		super.put("boleto", boleto);
	}

	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}

	public void setResp(String resp) {
		super.put("resp", resp);
	}

	@Column(name = "DT_CREDITO", length = 23)
	public Date getDt_credito() {
		return super.getDate("dt_credito");
	}

	public void setDt_credito(Date dt_credito) {
		super.put("dt_credito", dt_credito);
	}

	/**
	 * Required like RESP, but capped at 15 characters instead of 20.
	 */
	@Column(name = "TIPO_PAGAMENTO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getTipo_pagamento() {
		return super.getString("tipo_pagamento");
	}

	public void setTipo_pagamento(String tipo_pagamento) {
		super.put("tipo_pagamento", tipo_pagamento);
	}

	@Column(name = "DATA", length = 23)
	public Date getData() {
		return super.getDate("data");
	}

	public void setData(Date data) {
		super.put("data", data);
	}

	@Column(name = "LOTE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getLote() {
		return super.getLong("lote");
	}

	public void setLote(Long lote) {
		super.put("lote", lote);
	}

	@Column(name = "DESCRICAO", length = 100)
	@Size(max = 100, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}

	@Column(name = "VALIDO_APOS_COMP", length = 1)
	@Size(max = 1, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getValido_apos_comp() {
		return super.getString("valido_apos_comp");
	}

	public void setValido_apos_comp(String valido_apos_comp) {
		super.put("valido_apos_comp", valido_apos_comp);
	}

	@Column(name = "AUTENTICACAO", length = 100)
	@Size(max = 100, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getAutenticacao() {
		return super.getString("autenticacao");
	}

	public void setAutenticacao(String autenticacao) {
		super.put("autenticacao", autenticacao);
	}

	/**
	 * Fifteen digits, up to 999999999999999, fit easily in a Long, whose range runs to 19 digits.
	 */
	@Column(name = "NOSSO_NUMERO", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNosso_numero() {
		return super.getLong("nosso_numero");
	}

	public void setNosso_numero(Long nosso_numero) {
		super.put("nosso_numero", nosso_numero);
	}

	@Column(name = "BANCO_COB", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getBanco_cob() {
		return super.getShort("banco_cob");
	}

	public void setBanco_cob(Short banco_cob) {
		super.put("banco_cob", banco_cob);
	}

	@Column(name = "AGENCIA_COB", length = 15)
	@Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getAgencia_cob() {
		return super.getString("agencia_cob");
	}

	public void setAgencia_cob(String agencia_cob) {
		super.put("agencia_cob", agencia_cob);
	}

	@Column(name = "BANCO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() {
		return super.getShort("banco");
	}

	public void setBanco(Short banco) {
		super.put("banco", banco);
	}

	@Column(name = "AGENCIA", length = 15)
	@Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getAgencia() {
		return super.getString("agencia");
	}

	public void setAgencia(String agencia) {
		super.put("agencia", agencia);
	}

	@Column(name = "CONTA_BANCO", length = 15)
	@Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getConta_banco() {
		return super.getString("conta_banco");
	}

	public void setConta_banco(String conta_banco) {
		super.put("conta_banco", conta_banco);
	}

	@Column(name = "SERIE", length = 10)
	@Size(max = 10, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getSerie() {
		return super.getString("serie");
	}

	public void setSerie(String serie) {
		super.put("serie", serie);
	}

	/**
	 * SERIE and NUMERO are text rather than numbers, so leading zeros are kept; each is limited to
	 * 10 characters.
	 */
	@Column(name = "NUMERO", length = 10)
	@Size(max = 10, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getNumero() {
		return super.getString("numero");
	}

	public void setNumero(String numero) {
		super.put("numero", numero);
	}

	@Column(name = "BCO_DEB", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getBco_deb() {
		return super.getShort("bco_deb");
	}

	public void setBco_deb(Short bco_deb) {
		super.put("bco_deb", bco_deb);
	}

	/**
	 * The debit branch is limited to 7 characters while the other branch columns allow 15, so a
	 * 15-character agencia value copied here would fail validation.
	 */
	@Column(name = "AG_DEB", length = 7)
	@Size(max = 7, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getAg_deb() {
		return super.getString("ag_deb");
	}

	public void setAg_deb(String ag_deb) {
		super.put("ag_deb", ag_deb);
	}

	@Column(name = "CONTA_DEB", length = 15)
	@Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getConta_deb() {
		return super.getString("conta_deb");
	}

	public void setConta_deb(String conta_deb) {
		super.put("conta_deb", conta_deb);
	}

	@Column(name = "DV_CONTA_DEB", length = 2)
	@Size(max = 2, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getDv_conta_deb() {
		return super.getString("dv_conta_deb");
	}

	public void setDv_conta_deb(String dv_conta_deb) {
		super.put("dv_conta_deb", dv_conta_deb);
	}

	@Column(name = "DT_DEPOSITO", length = 23)
	public Date getDt_deposito() {
		return super.getDate("dt_deposito");
	}

	public void setDt_deposito(Date dt_deposito) {
		super.put("dt_deposito", dt_deposito);
	}

	@Column(name = "BANCO_DEPOSITO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getBanco_deposito() {
		return super.getShort("banco_deposito");
	}

	public void setBanco_deposito(Short banco_deposito) {
		super.put("banco_deposito", banco_deposito);
	}

	@Column(name = "AGENCIA_DEPOSITO", length = 15)
	@Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getAgencia_deposito() {
		return super.getString("agencia_deposito");
	}

	public void setAgencia_deposito(String agencia_deposito) {
		super.put("agencia_deposito", agencia_deposito);
	}

	@Column(name = "CONTA_BANCO_DEPOSITO", length = 15)
	@Size(max = 15, message = "deve ter no m\u00e1ximo {max} caracteres")
	public String getConta_banco_deposito() {
		return super.getString("conta_banco_deposito");
	}

	public void setConta_banco_deposito(String conta_banco_deposito) {
		super.put("conta_banco_deposito", conta_banco_deposito);
	}

	/**
	 * ID_ABERTURA and ACORDO are plain ten-digit numbers here, not mapped as relations, so no
	 * other entity is loaded through them.
	 */
	@Column(name = "ID_ABERTURA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_abertura() {
		return super.getLong("id_abertura");
	}

	public void setId_abertura(Long id_abertura) {
		super.put("id_abertura", id_abertura);
	}

	@Column(name = "ACORDO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getAcordo() {
		return super.getLong("acordo");
	}

	public void setAcordo(Long acordo) {
		super.put("acordo", acordo);
	}

	@Transient
	@Override
	public Serializable getPK() {
		// Returns the same lanc_cred value as getLanc_cred, so the entity key follows the identity
		// column.
		return getLanc_cred();
	}
}
