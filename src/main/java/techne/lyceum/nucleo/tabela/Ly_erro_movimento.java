/*
 * Maps one row of LY_ERRO_MOVIMENTO to a JPA entity whose column values sit in the keyed store
 * inherited from Entidade, not in Java fields. Each getter reads with a typed getX call and each
 * setter writes with put, both keyed by the lower-case column name. The mapping annotations sit on
 * the getters, so the persistence provider uses property access and goes through these same
 * accessors when it loads or saves a row. The key is generated by the database, the paid amount is
 * normalized to two decimals on entry, and getPK returns the key as a Serializable.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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

/**
 * The table and column names in the annotations must match the database, while the string keys
 * given to put and getX must match between each getter and its setter, e.g. "banco" in both
 * getBanco and setBanco; a mismatch would read back null.
 */
@Entity
@Table(name = "LY_ERRO_MOVIMENTO")
public class Ly_erro_movimento extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * With IDENTITY generation the database assigns ERRO_MOV on insert and the provider writes it
	 * back through setErro_mov, so a new instance reports null here until persisted unless set by
	 * hand. Ten digits, e.g. 9,999,999,999, fit a Long but not an int.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ERRO_MOV", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getErro_mov() {
		return super.getLong("erro_mov");
	}

	public void setErro_mov(Long erro_mov) {
		super.put("erro_mov", erro_mov);
	}

	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() {
		return super.getShort("banco");
	}

	public void setBanco(Short banco) {
		super.put("banco", banco);
	}

	@Column(name = "IDENT_EMP", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getIdent_emp() {
		return super.getString("ident_emp");
	}

	public void setIdent_emp(String ident_emp) {
		super.put("ident_emp", ident_emp);
	}

	@Column(name = "DATA_PAGTO", nullable = false, length = 23)
	@NotNull
	public Date getData_pagto() {
		return super.getDate("data_pagto");
	}

	public void setData_pagto(Date data_pagto) {
		super.put("data_pagto", data_pagto);
	}

	@Column(name = "VALOR_PAGO", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_pago() {
		return super.getBigDecimal("valor_pago");
	}

	public void setValor_pago(BigDecimal valor_pago) {
		// Rounds to two decimals with HALF_UP before storing: 12.345 becomes 12.35, 12.344 becomes
		// 12.34 and 7.5 is padded to 7.50. Null is stored as null, since setScale cannot be called
		// on it. Under property access, values loaded from the database pass through this rounding
		// too.
		super.put("valor_pago",
				valor_pago == null ? null : valor_pago.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "MOTIVO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getMotivo() {
		return super.getString("motivo");
	}

	public void setMotivo(String motivo) {
		super.put("motivo", motivo);
	}

	@Column(name = "DT_INSERCAO", nullable = false, length = 23)
	@NotNull
	public Date getDt_insercao() {
		return super.getDate("dt_insercao");
	}

	public void setDt_insercao(Date dt_insercao) {
		super.put("dt_insercao", dt_insercao);
	}

	@Column(name = "ALUNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name = "BOLETO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getBoleto() {
		return super.getLong("boleto");
	}

	public void setBoleto(Long boleto) {
		super.put("boleto", boleto);
	}

	@Column(name = "DATA_CRED", length = 23)
	public Date getData_cred() {
		return super.getDate("data_cred");
	}

	public void setData_cred(Date data_cred) {
		super.put("data_cred", data_cred);
	}

	@Column(name = "DATA_BAIXA", length = 23)
	public Date getData_baixa() {
		return super.getDate("data_baixa");
	}

	public void setData_baixa(Date data_baixa) {
		super.put("data_baixa", data_baixa);
	}

	@Column(name = "TIPO_PAGAMENTO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getTipo_pagamento() {
		return super.getString("tipo_pagamento");
	}

	public void setTipo_pagamento(String tipo_pagamento) {
		super.put("tipo_pagamento", tipo_pagamento);
	}

	@Column(name = "NOSSO_NUMERO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getNosso_numero() {
		return super.getString("nosso_numero");
	}

	public void setNosso_numero(String nosso_numero) {
		super.put("nosso_numero", nosso_numero);
	}

	@Column(name = "NOME_ARQ", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_arq() {
		return super.getString("nome_arq");
	}

	public void setNome_arq(String nome_arq) {
		super.put("nome_arq", nome_arq);
	}

	@Column(name = "RESP", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp() {
		return super.getString("resp");
	}

	public void setResp(String resp) {
		super.put("resp", resp);
	}

	@Column(name = "TITULAR", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTitular() {
		return super.getString("titular");
	}

	public void setTitular(String titular) {
		super.put("titular", titular);
	}

	/**
	 * NUMERO_RPS and NUMERO_NFE allow up to 12 digits, e.g. 999,999,999,999, which a Long holds.
	 */
	@Column(name = "NUMERO_RPS", precision = 12, scale = 0)
	@Digits(integer = 12, fraction = 0)
	public Long getNumero_rps() {
		return super.getLong("numero_rps");
	}

	public void setNumero_rps(Long numero_rps) {
		super.put("numero_rps", numero_rps);
	}

	@Column(name = "NUMERO_NFE", precision = 12, scale = 0)
	@Digits(integer = 12, fraction = 0)
	public Long getNumero_nfe() {
		return super.getLong("numero_nfe");
	}

	public void setNumero_nfe(Long numero_nfe) {
		super.put("numero_nfe", numero_nfe);
	}

	@Column(name = "SITUACAO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getSituacao() {
		return super.getString("situacao");
	}

	public void setSituacao(String situacao) {
		super.put("situacao", situacao);
	}

	@Column(name = "AGENCIA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() {
		return super.getString("agencia");
	}

	public void setAgencia(String agencia) {
		super.put("agencia", agencia);
	}

	@Column(name = "CONTA_BANCO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_banco() {
		return super.getString("conta_banco");
	}

	public void setConta_banco(String conta_banco) {
		super.put("conta_banco", conta_banco);
	}

	@Column(name = "CARTEIRA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCarteira() {
		return super.getString("carteira");
	}

	public void setCarteira(String carteira) {
		super.put("carteira", carteira);
	}

	@Column(name = "CONVENIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConvenio() {
		return super.getString("convenio");
	}

	public void setConvenio(String convenio) {
		super.put("convenio", convenio);
	}

	@Column(name = "USUARIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUsuario() {
		return super.getString("usuario");
	}

	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	@Column(name = "LOTE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getLote() {
		return super.getLong("lote");
	}

	public void setLote(Long lote) {
		super.put("lote", lote);
	}

	@Column(name = "E_LYCEUM", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getE_lyceum() {
		return super.getString("e_lyceum");
	}

	public void setE_lyceum(String e_lyceum) {
		super.put("e_lyceum", e_lyceum);
	}

	@Column(name = "DT_ALT_E_LYCEUM", length = 23)
	public Date getDt_alt_e_lyceum() {
		return super.getDate("dt_alt_e_lyceum");
	}

	public void setDt_alt_e_lyceum(Date dt_alt_e_lyceum) {
		super.put("dt_alt_e_lyceum", dt_alt_e_lyceum);
	}

	@Column(name = "USU_ALT_E_LYCEUM", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUsu_alt_e_lyceum() {
		return super.getString("usu_alt_e_lyceum");
	}

	public void setUsu_alt_e_lyceum(String usu_alt_e_lyceum) {
		super.put("usu_alt_e_lyceum", usu_alt_e_lyceum);
	}

	@Column(name = "DEB_AUTOM", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDeb_autom() {
		return super.getString("deb_autom");
	}

	public void setDeb_autom(String deb_autom) {
		super.put("deb_autom", deb_autom);
	}

	@Column(name = "BANCO_DEB", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getBanco_deb() {
		return super.getShort("banco_deb");
	}

	public void setBanco_deb(Short banco_deb) {
		super.put("banco_deb", banco_deb);
	}

	@Column(name = "AGENCIA_DEB", length = 7)
	@Size(max = 7, message = "deve ter no máximo {max} caracteres")
	public String getAgencia_deb() {
		return super.getString("agencia_deb");
	}

	public void setAgencia_deb(String agencia_deb) {
		super.put("agencia_deb", agencia_deb);
	}

	@Column(name = "CONTA_DEB", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_deb() {
		return super.getString("conta_deb");
	}

	public void setConta_deb(String conta_deb) {
		super.put("conta_deb", conta_deb);
	}

	@Column(name = "DV_CONTA_DEB", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getDv_conta_deb() {
		return super.getString("dv_conta_deb");
	}

	public void setDv_conta_deb(String dv_conta_deb) {
		super.put("dv_conta_deb", dv_conta_deb);
	}

	@Transient
	public Serializable getPK() {
		return getErro_mov();
	}
}
