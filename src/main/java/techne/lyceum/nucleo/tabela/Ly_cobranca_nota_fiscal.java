/*
 * Maps one row of LY_COBRANCA_NOTA_FISCAL. The row holds the fiscal-document data for a charge:
 * RPS and NF-e numbers, dates, amounts, taxes and cancellation fields, linked to the charge
 * through the COBRANCA column. Each property is a getter/setter pair over the inherited Entidade
 * store, and both halves read and write under the same lowercase key. A key typed differently in
 * one half would split the value in two. JPA and Bean Validation constraints sit on the getters,
 * where property access reads them. Every money setter rounds to two places with HALF_UP before
 * storing, and getPK exposes the id that the database generates.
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
 * Tabela das notas fiscais (RPS/NF-e) das cobranças.
 */
@Entity
@Table(name = "LY_COBRANCA_NOTA_FISCAL")
public class Ly_cobranca_nota_fiscal extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/*
	 * Atributos
	 */

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "ID_COBRANCA_NF", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getId_cobranca_nf() {
		// The column uses IDENTITY generation, so the database assigns this value on insert. Until
		// then the getter returns whatever was last put under this key.
		return super.getLong("id_cobranca_nf");
	}

	public void setId_cobranca_nf(Long id_cobranca_nf) {
		super.put("id_cobranca_nf", id_cobranca_nf);
	}

	@Column(name = "COBRANCA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getCobranca() {
		// Links this fiscal record to its charge. It is required by both the column definition and
		// @NotNull. No annotation here makes it unique, so one charge number may appear on more
		// than one row.
		return super.getLong("cobranca");
	}

	public void setCobranca(Long cobranca) {
		super.put("cobranca", cobranca);
	}

	@Column(name = "ALIQUOTA", nullable = false, precision = 5, scale = 2)
	@NotNull
	@Digits(integer = 5, fraction = 2)
	public BigDecimal getAliquota() {
		return super.getBigDecimal("aliquota");
	}

	public void setAliquota(BigDecimal aliquota) {
		// Rounds to the column's two decimals before storing, so validation and persistence see
		// the same value. For example, 5.125 becomes 5.13 and 5 becomes 5.00. A null is stored as
		// null rather than rounded.
		super.put("aliquota", aliquota == null ? null : aliquota.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "VALOR_BASE_COB", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_base_cob() {
		return super.getBigDecimal("valor_base_cob");
	}

	public void setValor_base_cob(BigDecimal valor_base_cob) {
		// Uses the same HALF_UP rounding to two places as the other money setters: 99.994 is
		// stored as 99.99, and 99.995 as 100.00.
		super.put("valor_base_cob", valor_base_cob == null ? null : valor_base_cob.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "NUMERO_RPS", precision = 12, scale = 0)
	@Digits(integer = 12, fraction = 0)
	public Long getNumero_rps() {
		// The RPS number allows up to 12 digits, which fits in a Long.
		return super.getLong("numero_rps");
	}

	public void setNumero_rps(Long numero_rps) {
		super.put("numero_rps", numero_rps);
	}

	@Column(name = "DATA_EMISSAO_RPS", length = 23)
	public Date getData_emissao_rps() {
		return super.getDate("data_emissao_rps");
	}

	public void setData_emissao_rps(Date data_emissao_rps) {
		super.put("data_emissao_rps", data_emissao_rps);
	}

	@Column(name = "DATA_ENVIO_RPS", length = 23)
	public Date getData_envio_rps() {
		return super.getDate("data_envio_rps");
	}

	public void setData_envio_rps(Date data_envio_rps) {
		super.put("data_envio_rps", data_envio_rps);
	}

	@Column(name = "VALOR_SERVICO_RPS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_servico_rps() {
		return super.getBigDecimal("valor_servico_rps");
	}

	public void setValor_servico_rps(BigDecimal valor_servico_rps) {
		// Rounds the service amount to two places before storing, so a computed value such as
		// 150.333 is kept as 150.33.
		super.put("valor_servico_rps", valor_servico_rps == null ? null
				: valor_servico_rps.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "VALOR_DEDUCAO_RPS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_deducao_rps() {
		return super.getBigDecimal("valor_deducao_rps");
	}

	public void setValor_deducao_rps(BigDecimal valor_deducao_rps) {
		// Rounds the deduction to two places in the same way, so it lines up with the service
		// amount it is set beside.
		super.put("valor_deducao_rps", valor_deducao_rps == null ? null
				: valor_deducao_rps.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "NUMERO_NFE", precision = 20, scale = 0)
	@Digits(integer = 20, fraction = 0)
	public BigDecimal getNumero_nfe() {
		// The NF-e number is a BigDecimal because the column allows 20 digits, more than a Long
		// can hold.
		return super.getBigDecimal("numero_nfe");
	}

	public void setNumero_nfe(BigDecimal numero_nfe) {
		// Forces scale 0, so a fractional input is rounded to a whole number: 123.5 becomes 124
		// and 123.4 becomes 123.
		super.put("numero_nfe", numero_nfe == null ? null : numero_nfe.setScale(0, RoundingMode.HALF_UP));
	}

	@Column(name = "DATA_EMISSAO_NFE", length = 23)
	public Date getData_emissao_nfe() {
		return super.getDate("data_emissao_nfe");
	}

	public void setData_emissao_nfe(Date data_emissao_nfe) {
		super.put("data_emissao_nfe", data_emissao_nfe);
	}

	@Column(name = "VALOR_ISS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_iss() {
		return super.getBigDecimal("valor_iss");
	}

	public void setValor_iss(BigDecimal valor_iss) {
		// Rounds ISS to two places on entry. The stored amount is therefore already in column
		// scale when read back.
		super.put("valor_iss", valor_iss == null ? null : valor_iss.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "LINK_RPS", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getLink_rps() {
		return super.getString("link_rps");
	}

	public void setLink_rps(String link_rps) {
		// Stores the string as given. The 2000-character limit applies only where the @Size
		// constraint is validated.
		super.put("link_rps", link_rps);
	}

	@Column(name = "NOTA_FISCAL_SERIE", nullable = false, length = 5)
	@NotNull
	@Size(max = 5, message = "deve ter no máximo {max} caracteres")
	public String getNota_fiscal_serie() {
		// The series is required and holds at most 5 characters, checked through @NotNull and
		// @Size on this getter.
		return super.getString("nota_fiscal_serie");
	}

	public void setNota_fiscal_serie(String nota_fiscal_serie) {
		super.put("nota_fiscal_serie", nota_fiscal_serie);
	}

	@Column(name = "VALOR_DESCONTO_RPS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_desconto_rps() {
		return super.getBigDecimal("valor_desconto_rps");
	}

	public void setValor_desconto_rps(BigDecimal valor_desconto_rps) {
		// Rounds the discount to two places with HALF_UP, matching the other RPS amounts.
		super.put("valor_desconto_rps", valor_desconto_rps == null ? null
				: valor_desconto_rps.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "CODIGO_SERVICO", precision = 9, scale = 0)
	@Digits(integer = 9, fraction = 0)
	public Long getCodigo_servico() {
		return super.getLong("codigo_servico");
	}

	public void setCodigo_servico(Long codigo_servico) {
		// The service code allows up to 9 digits, well within a Long.
		super.put("codigo_servico", codigo_servico);
	}

	@Column(name = "EMPRESA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getEmpresa() {
		return super.getString("empresa");
	}

	public void setEmpresa(String empresa) {
		super.put("empresa", empresa);
	}

	@Column(name = "COD_VERIFICACAO", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getCod_verificacao() {
		return super.getString("cod_verificacao");
	}

	public void setCod_verificacao(String cod_verificacao) {
		super.put("cod_verificacao", cod_verificacao);
	}

	@Column(name = "TOKEN", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getToken() {
		// The token is optional and limited to 50 characters; the setter below stores it
		// unchanged.
		return super.getString("token");
	}

	public void setToken(String token) {
		super.put("token", token);
	}

	@Column(name = "MANTENEDORA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getMantenedora() {
		return super.getString("mantenedora");
	}

	public void setMantenedora(String mantenedora) {
		super.put("mantenedora", mantenedora);
	}

	@Column(name = "VALOR_PIS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_pis() {
		return super.getBigDecimal("valor_pis");

	}

	public void setValor_pis(BigDecimal valor_pis) {
		// Each tax setter rounds on its own, so the sum of the stored taxes can differ by a cent
		// from a rounded total. For example, two taxes of 0.005 are each stored as 0.01, giving
		// 0.02, while rounding their 0.010 sum gives 0.01.
		super.put("valor_pis", valor_pis == null ? null : valor_pis.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "VALOR_COFINS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_cofins() {
		return super.getBigDecimal("valor_cofins");
	}

	public void setValor_cofins(BigDecimal valor_cofins) {
		super.put("valor_cofins", valor_cofins == null ? null : valor_cofins.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "VALOR_CSLL", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_csll() {
		return super.getBigDecimal("valor_csll");
	}

	public void setValor_csll(BigDecimal valor_csll) {
		super.put("valor_csll", valor_csll == null ? null : valor_csll.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "VALOR_IR", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_ir() {
		return super.getBigDecimal("valor_ir");
	}

	public void setValor_ir(BigDecimal valor_ir) {
		super.put("valor_ir", valor_ir == null ? null : valor_ir.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "VALOR_INSS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_inss() {
		return super.getBigDecimal("valor_inss");
	}

	public void setValor_inss(BigDecimal valor_inss) {
		super.put("valor_inss", valor_inss == null ? null : valor_inss.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "DT_SOLICITA_CANCEL_RPS", length = 23)
	public Date getDt_solicita_cancel_rps() {
		// The cancellation request date, the send date and the reason are all nullable. A row that
		// was never cancelled simply leaves them empty.
		return super.getDate("dt_solicita_cancel_rps");
	}

	public void setDt_solicita_cancel_rps(Date dt_solicita_cancel_rps) {
		super.put("dt_solicita_cancel_rps", dt_solicita_cancel_rps);
	}

	@Column(name = "DT_ENVIO_CANCEL_RPS", length = 23)
	public Date getDt_envio_cancel_rps() {
		return super.getDate("dt_envio_cancel_rps");
	}

	public void setDt_envio_cancel_rps(Date dt_envio_cancel_rps) {
		super.put("dt_envio_cancel_rps", dt_envio_cancel_rps);
	}

	@Column(name = "MOTIVO_CANCEL_RPS", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getMotivo_cancel_rps() {
		return super.getString("motivo_cancel_rps");
	}

	public void setMotivo_cancel_rps(String motivo_cancel_rps) {
		// Stores the reason unchanged. The 100-character limit applies only where @Size is
		// validated.
		super.put("motivo_cancel_rps", motivo_cancel_rps);
	}

	/*
	 * MÉTODOS DA CLASSE (OVERRIDE DA ENTIDADE)
	 */

	@Override
	@Transient
	public Serializable getPK() {
		// Returns the generated id as the key. Before insert it is whatever was last set under
		// id_cobranca_nf.
		return getId_cobranca_nf();
	}
}
