/*
 * Entity for table LY_PLANO_PGTO_ESPECIAL whose state is kept in the inherited Entidade store
 * instead of in fields. Every setter calls put with a lowercase key, and the matching getter reads
 * that same key back through a typed accessor such as getString or getShort. The key is resp plus
 * lanc_deb, declared by the two @Id getters and mirrored by Ly_plano_pgto_especialId, which getPK
 * assembles. The three BigDecimal setters round to the column scale before storing. The getter
 * annotations give property access plus bean-validation limits.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_plano_pgto_especialId.class)
@Table(name = "LY_PLANO_PGTO_ESPECIAL")
public class Ly_plano_pgto_especial extends Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key string passed to put must match the one passed to the getter exactly. A mismatch
	 * would make the getter read a different entry than the setter wrote.
	 */
	@Id
	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getResp() {
		return super.getString("resp");
	}

	public void setResp(String resp) {
		super.put("resp", resp);
	}

	@Id
	@Column(name = "LANC_DEB", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
    public Long getLanc_deb() {
		return super.getLong("lanc_deb");
	}

	public void setLanc_deb(Long lanc_deb) {
		super.put("lanc_deb", lanc_deb);
	}

	@Column(name = "ANO_INICIAL", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
    public Short getAno_inicial() {
		return super.getShort("ano_inicial");
	}

	public void setAno_inicial(Short ano_inicial) {
		super.put("ano_inicial", ano_inicial);
	}

	@Column(name = "MES_INICIAL", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
    public Short getMes_inicial() {
		return super.getShort("mes_inicial");
	}

	public void setMes_inicial(Short mes_inicial) {
		super.put("mes_inicial", mes_inicial);
	}

	@Column(name = "DIA_VENCIMENTO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
    public Short getDia_vencimento() {
		return super.getShort("dia_vencimento");
	}

	public void setDia_vencimento(Short dia_vencimento) {
		super.put("dia_vencimento", dia_vencimento);
	}

	@Column(name = "DESC_PERC_VALOR", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getDesc_perc_valor() {
		return super.getString("desc_perc_valor");
	}

	public void setDesc_perc_valor(String desc_perc_valor) {
		super.put("desc_perc_valor", desc_perc_valor);
	}

	@Column(name = "DESCONTO", precision = 14, scale = 6)
	@Digits(integer = 14, fraction = 6)
    public BigDecimal getDesconto() {
		return super.getBigDecimal("desconto");
	}

	public void setDesconto(BigDecimal desconto) {
		// Rounds to six decimals with HALF_UP before storing, so 1.2345675 becomes 1.234568 and
		// 2.5 becomes 2.500000. A null is stored as null instead of reaching setScale, which would
		// throw.
		super.put("desconto", desconto == null ? null : desconto.setScale(6, RoundingMode.HALF_UP));
	}

	@Column(name = "PERCENTENTRADA", precision = 7, scale = 4)
	@Digits(integer = 7, fraction = 4)
    public BigDecimal getPercententrada() {
		return super.getBigDecimal("percententrada");
	}

	public void setPercententrada(BigDecimal percententrada) {
		// Uses the same rounding at four decimals: 12.34565 becomes 12.3457, 0.00004 becomes
		// 0.0000, and 0.00005 becomes 0.0001.
		super.put("percententrada", percententrada == null ? null : percententrada.setScale(4, RoundingMode.HALF_UP));
	}

	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
    public Short getNum_parcelas() {
		return super.getShort("num_parcelas");
	}

	public void setNum_parcelas(Short num_parcelas) {
		super.put("num_parcelas", num_parcelas);
	}

	@Column(name = "PERCENT_DIVIDA_ALUNO", precision = 7, scale = 4)
	@Digits(integer = 7, fraction = 4)
    public BigDecimal getPercent_divida_aluno() {
		return super.getBigDecimal("percent_divida_aluno");
	}

	public void setPercent_divida_aluno(BigDecimal percent_divida_aluno) {
		// Rounds to four decimals like percententrada, in line with the column's precision 7,
		// scale 4.
		super.put("percent_divida_aluno", percent_divida_aluno == null ? null : percent_divida_aluno.setScale(4, RoundingMode.HALF_UP));
	}

	@Column(name = "DT_ULT_ALT", nullable = false, length = 23)
	@NotNull
    public Date getDt_ult_alt() {
		return super.getDate("dt_ult_alt");
	}

	public void setDt_ult_alt(Date dt_ult_alt) {
		super.put("dt_ult_alt", dt_ult_alt);
	}

	@Column(name = "APLICABOLSA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAplicabolsa() {
		return super.getString("aplicabolsa");
	}

	public void setAplicabolsa(String aplicabolsa) {
		super.put("aplicabolsa", aplicabolsa);
	}

	@Column(name = "NUM_PARCELAS_INSC", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
    public Short getNum_parcelas_insc() {
		return super.getShort ("num_parcelas_insc");
	}

	public void setNum_parcelas_insc(Short num_parcelas_insc) {
		super.put("num_parcelas_insc", num_parcelas_insc);
	}

	/**
	 * fiador and fiador2 are independent nullable 20-character columns; nothing here links their
	 * values.
	 */
	@Column(name = "FIADOR", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFiador() {
		return super.getString("fiador");
	}

	public void setFiador(String fiador) {
		super.put("fiador", fiador);
	}

	@Column(name = "RATEIA_RESTANTE_DIVIDA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getRateia_restante_divida() {
		return super.getString("rateia_restante_divida");
	}

	public void setRateia_restante_divida(String rateia_restante_divida) {
		super.put("rateia_restante_divida", rateia_restante_divida);
	}

	@Column(name = "FIADOR2", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getFiador2() {
		return super.getString("fiador2");
	}

	public void setFiador2(String fiador2) {
		super.put("fiador2", fiador2);
	}

	/**
	 * aplicabolsa_rfprinc and rf_principal are further one-character columns with only a length
	 * check.
	 */
	@Column(name = "APLICABOLSA_RFPRINC", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getAplicabolsa_rfprinc() {
		return super.getString("aplicabolsa_rfprinc");
	}

	public void setAplicabolsa_rfprinc(String aplicabolsa_rfprinc) {
		super.put("aplicabolsa_rfprinc", aplicabolsa_rfprinc);
	}

	@Column(name = "RF_PRINCIPAL", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
    public String getRf_principal() {
		return super.getString("rf_principal");
	}

	public void setRf_principal(String rf_principal) {
		super.put("rf_principal", rf_principal);
	}

	/**
	 * banco and operacao are numbers of at most three digits. agencia, conta_banco and the three
	 * dv_ columns are text of up to 15 characters.
	 */
	@Column(name = "BANCO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
    public Short getBanco() {
		return super.getShort("banco");
	}

	public void setBanco(Short banco) {
		super.put("banco", banco);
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

	@Column(name = "DV_AGENCIA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getDv_agencia() {
		return super.getString("dv_agencia");
	}

	public void setDv_agencia(String dv_agencia) {
		super.put("dv_agencia", dv_agencia);
	}

	@Column(name = "DV_CONTA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getDv_conta() {
		return super.getString("dv_conta");
	}

	public void setDv_conta(String dv_conta) {
		super.put("dv_conta", dv_conta);
	}

	@Column(name = "DV_AGENCIA_CONTA", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
    public String getDv_agencia_conta() {
		return super.getString("dv_agencia_conta");
	}

	public void setDv_agencia_conta(String dv_agencia_conta) {
		super.put("dv_agencia_conta", dv_agencia_conta);
	}

	@Column(name = "OPERACAO", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
    public Short getOperacao() {
		return super.getShort("operacao");
	}

	public void setOperacao(Short operacao) {
		super.put("operacao", operacao);
	}

	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
    public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}
	
	@Transient
	public Serializable getPK() {
		// Builds a new id from the current resp and lanc_deb on each call. Later setter calls on
		// the entity do not alter an id that was already returned.
		Ly_plano_pgto_especialId pk = new Ly_plano_pgto_especialId();
		pk.setResp(getResp());
		pk.setLanc_deb(getLanc_deb());
		return pk;
	}

}
