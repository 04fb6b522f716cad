/*
 * Maps one row of LY_BOLETO to a JPA entity that holds bank, payment-slip, RPS/NF-e and tax
 * fields. Every value is kept in the inherited Entidade store: each setter puts it under a
 * lowercase key, and the paired getter reads it back with the typed Entidade accessor under that
 * same key. Mapping and validation live only on the getters, so JPA uses property access. Monetary
 * setters are the only ones that change their input: they round to two decimals before storing, so
 * every stored amount already fits the scale-2 columns. getPK exposes the generated BOLETO number
 * as the row's key.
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

@Entity
@Table(name = "LY_BOLETO")
public class Ly_boleto extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "BOLETO", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getBoleto() { return super.getLong("boleto"); }		
	/**
	 * The key passed to put must match the one read in the getter; a mismatch would silently make
	 * the property read back empty.
	 */
	public void setBoleto(Long boleto) { super.put("boleto", boleto); }
	
	@Column(name = "BANCO", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getBanco() { return super.getShort("banco"); }		
	public void setBanco(Short banco) { super.put("banco", banco); }
	
	@Column(name = "AGENCIA", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getAgencia() { return super.getString("agencia"); }		
	public void setAgencia(String agencia) { super.put("agencia", agencia); }
	
	@Column(name = "CONTA_BANCO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConta_banco() { return super.getString("conta_banco"); }		
	public void setConta_banco(String conta_banco) { super.put("conta_banco", conta_banco); }
	
	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp() { return super.getString("resp"); }		
	public void setResp(String resp) { super.put("resp", resp); }
	
	/**
	 * JPA applies the length attribute only to string columns, so the 23 on this and the other
	 * Date columns does not constrain the value.
	 */
	@Column(name = "DATA_PROC", nullable = false, length = 23)
	@NotNull
	public Date getData_proc() { return super.getDate("data_proc"); }		
	public void setData_proc(Date data_proc) { super.put("data_proc", data_proc); }
	
	@Column(name = "NOSSO_NUMERO", nullable = false, precision = 15, scale = 0)
	@NotNull
	@Digits(integer = 15, fraction = 0)
	public Long getNosso_numero() { return super.getLong("nosso_numero"); }		
	public void setNosso_numero(Long nosso_numero) { super.put("nosso_numero", nosso_numero); }
	
	@Column(name = "INSTRUCOES", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getInstrucoes() { return super.getString("instrucoes"); }		
	public void setInstrucoes(String instrucoes) { super.put("instrucoes", instrucoes); }
	
	/**
	 * LOTE is optional and limited to ten whole digits, the same width as the identifier.
	 */
	@Column(name = "LOTE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getLote() { return super.getLong("lote"); }		
	public void setLote(Long lote) { super.put("lote", lote); }
	
	@Column(name = "ARQUIVO_RETORNO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getArquivo_retorno() { return super.getString("arquivo_retorno"); }		
	public void setArquivo_retorno(String arquivo_retorno) { super.put("arquivo_retorno", arquivo_retorno); }
	
	/**
	 * Each one-character flag is required, but the code does not restrict which character it
	 * holds. Any single character, or an empty string, passes validation.
	 */
	@Column(name = "DEBITO_AUTOMATICO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDebito_automatico() { return super.getString("debito_automatico"); }		
	public void setDebito_automatico(String debito_automatico) { super.put("debito_automatico", debito_automatico); }
	
	@Column(name = "DEBITO_AUTO_CANCELADO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDebito_auto_cancelado() { return super.getString("debito_auto_cancelado"); }		
	public void setDebito_auto_cancelado(String debito_auto_cancelado) { super.put("debito_auto_cancelado", debito_auto_cancelado); }
	
	@Column(name = "REMOVIDO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRemovido() { return super.getString("removido"); }		
	public void setRemovido(String removido) { super.put("removido", removido); }
	
	@Column(name = "ACEITO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAceito() { return super.getString("aceito"); }		
	public void setAceito(String aceito) { super.put("aceito", aceito); }
	
	@Column(name = "IMPRESSO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getImpresso() { return super.getString("impresso"); }		
	public void setImpresso(String impresso) { super.put("impresso", impresso); }
	
	@Column(name = "ENVIADO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEnviado() { return super.getString("enviado"); }		
	public void setEnviado(String enviado) { super.put("enviado", enviado); }
	
	@Column(name = "CARTEIRA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCarteira() { return super.getString("carteira"); }		
	public void setCarteira(String carteira) { super.put("carteira", carteira); }
	
	@Column(name = "OBS", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getObs() { return super.getString("obs"); }		
	public void setObs(String obs) { super.put("obs", obs); }
	
	/**
	 * ENV_CANCEL and CANCEL_BANCO follow the same required one-character rule as the flags above.
	 */
	@Column(name = "ENV_CANCEL", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getEnv_cancel() { return super.getString("env_cancel"); }		
	public void setEnv_cancel(String env_cancel) { super.put("env_cancel", env_cancel); }
	
	@Column(name = "CANCEL_BANCO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCancel_banco() { return super.getString("cancel_banco"); }		
	public void setCancel_banco(String cancel_banco) { super.put("cancel_banco", cancel_banco); }
	
	@Column(name = "CONVENIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConvenio() { return super.getString("convenio"); }		
	public void setConvenio(String convenio) { super.put("convenio", convenio); }
	
	/**
	 * IMPRESSO_WEB is the last required flag; every column after it accepts null.
	 */
	@Column(name = "IMPRESSO_WEB", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getImpresso_web() { return super.getString("impresso_web"); }		
	public void setImpresso_web(String impresso_web) { super.put("impresso_web", impresso_web); }
	
	/**
	 * DEBAUT_BANCO has the same three-digit limit as BANCO but, unlike it, may be null.
	 */
	@Column(name = "DEBAUT_BANCO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getDebaut_banco() { return super.getShort("debaut_banco"); }		
	public void setDebaut_banco(Short debaut_banco) { super.put("debaut_banco", debaut_banco); }
	
	@Column(name = "DEBAUT_AGENCIA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getDebaut_agencia() { return super.getString("debaut_agencia"); }		
	public void setDebaut_agencia(String debaut_agencia) { super.put("debaut_agencia", debaut_agencia); }
	
	@Column(name = "DEBAUT_CONTA_BANCO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getDebaut_conta_banco() { return super.getString("debaut_conta_banco"); }		
	public void setDebaut_conta_banco(String debaut_conta_banco) { super.put("debaut_conta_banco", debaut_conta_banco); }
	
	/**
	 * The three DV columns are free-form strings of up to 15 characters; nothing here checks their
	 * content or ties them to AGENCIA or CONTA_BANCO.
	 */
	@Column(name = "DV_AGENCIA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getDv_agencia() { return super.getString("dv_agencia"); }		
	public void setDv_agencia(String dv_agencia) { super.put("dv_agencia", dv_agencia); }
	
	@Column(name = "DV_CONTA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getDv_conta() { return super.getString("dv_conta"); }		
	public void setDv_conta(String dv_conta) { super.put("dv_conta", dv_conta); }
	
	@Column(name = "DV_AGENCIA_CONTA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getDv_agencia_conta() { return super.getString("dv_agencia_conta"); }		
	public void setDv_agencia_conta(String dv_agencia_conta) { super.put("dv_agencia_conta", dv_agencia_conta); }
	
	/**
	 * OPERACAO is an optional three-digit Short, validated like the bank codes.
	 */
	@Column(name = "OPERACAO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getOperacao() { return super.getShort("operacao"); }		
	public void setOperacao(Short operacao) { super.put("operacao", operacao); }
	
	@Column(name = "IDENT_CLIENTE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getIdent_cliente() { return super.getLong("ident_cliente"); }		
	public void setIdent_cliente(Long ident_cliente) { super.put("ident_cliente", ident_cliente); }
	
	@Column(name = "DATA_REGISTRO", length = 23)
	public Date getData_registro() { return super.getDate("data_registro"); }		
	public void setData_registro(Date data_registro) { super.put("data_registro", data_registro); }
	
	@Column(name = "DATA_CANCELAMENTO", length = 23)
	public Date getData_cancelamento() { return super.getDate("data_cancelamento"); }		
	public void setData_cancelamento(Date data_cancelamento) { super.put("data_cancelamento", data_cancelamento); }
	
	/**
	 * RPS and NF-e numbers use Long with a 12-digit limit, so 999999999999 passes and
	 * 1000000000000 is rejected.
	 */
	@Column(name = "NUMERO_RPS", precision = 12, scale = 0)
	@Digits(integer = 12, fraction = 0)
	public Long getNumero_rps() { return super.getLong("numero_rps"); }		
	public void setNumero_rps(Long numero_rps) { super.put("numero_rps", numero_rps); }
	
	@Column(name = "DATA_ENVIO_RPS", length = 23)
	public Date getData_envio_rps() { return super.getDate("data_envio_rps"); }		
	public void setData_envio_rps(Date data_envio_rps) { super.put("data_envio_rps", data_envio_rps); }
	
	/**
	 * Amount columns are BigDecimal with scale 2, and their setters round to match.
	 */
	@Column(name = "VALOR_SERVICO_RPS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_servico_rps() { return super.getBigDecimal("valor_servico_rps"); }		
	/**
	 * The setter rounds to two decimals with HALF_UP before storing. For example, 10.005 becomes
	 * 10.01, 10.004 becomes 10.00, -2.345 becomes -2.35, and 7 becomes 7.00. BigDecimal is
	 * immutable, so the caller's object is unchanged, and null is stored as null rather than
	 * passed to setScale.
	 */
	public void setValor_servico_rps(BigDecimal valor_servico_rps) { super.put("valor_servico_rps", valor_servico_rps == null ? null : valor_servico_rps.setScale( 2, RoundingMode.HALF_UP)); }
	
	@Column(name = "VALOR_DEDUCAO_RPS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_deducao_rps() { return super.getBigDecimal("valor_deducao_rps"); }		
	/**
	 * The deduction amount gets the same null check and rounding as the service amount, so the
	 * getter always returns a scale-2 value or null.
	 */
	public void setValor_deducao_rps(BigDecimal valor_deducao_rps) { super.put("valor_deducao_rps", valor_deducao_rps == null ? null : valor_deducao_rps.setScale( 2, RoundingMode.HALF_UP)); }
	
	@Column(name = "NUMERO_NFE", precision = 12, scale = 0)
	@Digits(integer = 12, fraction = 0)
	public Long getNumero_nfe() { return super.getLong("numero_nfe"); }		
	public void setNumero_nfe(Long numero_nfe) { super.put("numero_nfe", numero_nfe); }
	
	@Column(name = "DATA_EMISSAO_NFE", length = 23)
	public Date getData_emissao_nfe() { return super.getDate("data_emissao_nfe"); }		
	public void setData_emissao_nfe(Date data_emissao_nfe) { super.put("data_emissao_nfe", data_emissao_nfe); }
	
	@Column(name = "VALOR_ISS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_iss() { return super.getBigDecimal("valor_iss"); }		
	/**
	 * ISS is rounded the same way; setting 123.456 stores 123.46.
	 */
	public void setValor_iss(BigDecimal valor_iss) { super.put("valor_iss", valor_iss == null ? null : valor_iss.setScale( 2, RoundingMode.HALF_UP)); }
	
	@Column(name = "DATA_EMISSAO_RPS", length = 23)
	public Date getData_emissao_rps() { return super.getDate("data_emissao_rps"); }		
	public void setData_emissao_rps(Date data_emissao_rps) { super.put("data_emissao_rps", data_emissao_rps); }
	
	@Column(name = "DATA_REMOCAO", length = 23)
	public Date getData_remocao() { return super.getDate("data_remocao"); }		
	public void setData_remocao(Date data_remocao) { super.put("data_remocao", data_remocao); }
	
	@Column(name = "EMPRESA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEmpresa() { return super.getString("empresa"); }		
	public void setEmpresa(String empresa) { super.put("empresa", empresa); }
	
	/**
	 * Unlike the flags above, ON_LINE may be null, and it still allows at most one character.
	 */
	@Column(name = "ON_LINE", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getOn_line() { return super.getString("on_line"); }		
	public void setOn_line(String on_line) { super.put("on_line", on_line); }
	
	@Column(name = "VALOR_TARIFA_BCO", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_tarifa_bco() { return super.getBigDecimal("valor_tarifa_bco"); }		
	/**
	 * The bank fee is rounded to two decimals on the way in, like the other amounts.
	 */
	public void setValor_tarifa_bco(BigDecimal valor_tarifa_bco) { super.put("valor_tarifa_bco", valor_tarifa_bco == null ? null : valor_tarifa_bco.setScale( 2, RoundingMode.HALF_UP)); }
	
	/**
	 * At 2000 characters this is the widest string column in the class.
	 */
	@Column(name = "LINK_RPS", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getLink_rps() { return super.getString("link_rps"); }		
	public void setLink_rps(String link_rps) { super.put("link_rps", link_rps); }
	
	/**
	 * BOLETO_CUMULATIVO is an optional one-character flag and, like ON_LINE, accepts null.
	 */
	@Column(name = "BOLETO_CUMULATIVO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getBoleto_cumulativo() { return super.getString("boleto_cumulativo"); }		
	public void setBoleto_cumulativo(String boleto_cumulativo) { super.put("boleto_cumulativo", boleto_cumulativo); }
	
	@Column(name = "NOTA_FISCAL_SERIE", length = 5)
	@Size(max = 5, message = "deve ter no máximo {max} caracteres")
	public String getNota_fiscal_serie() { return super.getString("nota_fiscal_serie"); }		
	public void setNota_fiscal_serie(String nota_fiscal_serie) { super.put("nota_fiscal_serie", nota_fiscal_serie); }
	
	/**
	 * DEBAUT_COD_MOVIMENTO holds at most two characters, and null is allowed.
	 */
	@Column(name = "DEBAUT_COD_MOVIMENTO", length = 2)
	@Size(max = 2, message = "deve ter no máximo {max} caracteres")
	public String getDebaut_cod_movimento() { return super.getString("debaut_cod_movimento"); }		
	public void setDebaut_cod_movimento(String debaut_cod_movimento) { super.put("debaut_cod_movimento", debaut_cod_movimento); }
	
	@Column(name = "VALOR_DESCONTO_RPS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_desconto_rps() { return super.getBigDecimal("valor_desconto_rps"); }		
	/**
	 * The discount amount is also rounded HALF_UP to two places, for example 0.125 becomes 0.13.
	 */
	public void setValor_desconto_rps(BigDecimal valor_desconto_rps) { super.put("valor_desconto_rps", valor_desconto_rps == null ? null : valor_desconto_rps.setScale( 2, RoundingMode.HALF_UP)); }
	
	@Column(name = "COD_VERIFICACAO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCod_verificacao() { return super.getString("cod_verificacao"); }		
	public void setCod_verificacao(String cod_verificacao) { super.put("cod_verificacao", cod_verificacao); }
	
	/**
	 * TOKEN is optional text of up to 50 characters; nothing else in this class reads or derives
	 * it.
	 */
	@Column(name = "TOKEN", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getToken() { return super.getString("token"); }		
	public void setToken(String token) { super.put("token", token); }
	
	@Column(name = "MANTENEDORA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMantenedora() { return super.getString("mantenedora"); }		
	public void setMantenedora(String mantenedora) { super.put("mantenedora", mantenedora); }
	
	/**
	 * PIS, COFINS, CSLL, IR and INSS share the same precision 10, scale 2 mapping and the rounding
	 * setter pattern.
	 */
	@Column(name = "VALOR_PIS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_pis() { return super.getBigDecimal("valor_pis"); }		
	/**
	 * A null tax amount stays null; any other value is stored at scale 2, for example 5 becomes
	 * 5.00.
	 */
	public void setValor_pis(BigDecimal valor_pis) { super.put("valor_pis", valor_pis == null ? null : valor_pis.setScale( 2, RoundingMode.HALF_UP)); }
	
	@Column(name = "VALOR_COFINS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_cofins() { return super.getBigDecimal("valor_cofins"); }		
	public void setValor_cofins(BigDecimal valor_cofins) { super.put("valor_cofins", valor_cofins == null ? null : valor_cofins.setScale( 2, RoundingMode.HALF_UP)); }
	
	@Column(name = "VALOR_CSLL", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_csll() { return super.getBigDecimal("valor_csll"); }		
	public void setValor_csll(BigDecimal valor_csll) { super.put("valor_csll", valor_csll == null ? null : valor_csll.setScale( 2, RoundingMode.HALF_UP)); }
	
	@Column(name = "VALOR_IR", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_ir() { return super.getBigDecimal("valor_ir"); }		
	/**
	 * IR follows the same rounding, so 0.005 becomes 0.01.
	 */
	public void setValor_ir(BigDecimal valor_ir) { super.put("valor_ir", valor_ir == null ? null : valor_ir.setScale( 2, RoundingMode.HALF_UP)); }
	
	@Column(name = "VALOR_INSS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_inss() { return super.getBigDecimal("valor_inss"); }		
	/**
	 * INSS is the last amount column, with the same null check and two-decimal rounding as the
	 * others.
	 */
	public void setValor_inss(BigDecimal valor_inss) { super.put("valor_inss", valor_inss == null ? null : valor_inss.setScale( 2, RoundingMode.HALF_UP)); }
	
	/**
	 * The RPS cancellation dates are optional and are stored as given, with no ordering check
	 * between request and send.
	 */
	@Column(name = "DT_SOLICITA_CANCEL_RPS", length = 23)
	public Date getDt_solicita_cancel_rps() { return super.getDate("dt_solicita_cancel_rps"); }		
	public void setDt_solicita_cancel_rps(Date dt_solicita_cancel_rps) { super.put("dt_solicita_cancel_rps", dt_solicita_cancel_rps); }
	
	@Column(name = "DT_ENVIO_CANCEL_RPS", length = 23)
	public Date getDt_envio_cancel_rps() { return super.getDate("dt_envio_cancel_rps"); }		
	public void setDt_envio_cancel_rps(Date dt_envio_cancel_rps) { super.put("dt_envio_cancel_rps", dt_envio_cancel_rps); }
	
	/**
	 * The cancellation reason is limited to 100 characters and may be null.
	 */
	@Column(name = "MOTIVO_CANCEL_RPS", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_cancel_rps() { return super.getString("motivo_cancel_rps"); }		
	public void setMotivo_cancel_rps(String motivo_cancel_rps) { super.put("motivo_cancel_rps", motivo_cancel_rps); }

	/* TRANSIENTES */
	@Transient
	public Serializable getPK() { return this.getBoleto(); }
};
