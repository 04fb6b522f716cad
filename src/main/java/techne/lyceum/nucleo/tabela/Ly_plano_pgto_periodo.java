/*
 * Maps each row of the LY_PLANO_PGTO_PERIODO table to an entity whose key is made of four columns:
 * RESP, ANO, PERIODO and ALUNO. Every getter reads, and every setter writes, one lowercase string
 * key through the getString, getShort, getByte, getBigDecimal, getDate and put methods inherited
 * from Entidade. The entity keeps no fields of its own. The JPA and Bean Validation annotations on
 * the getters set the column mapping, nullability, and length or digit limits. getPK copies the
 * four key values into a Ly_plano_pgto_periodoId, the class named by @IdClass.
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

/**
 * The persistent class for the LY_PLANO_PGTO_PERIODO database table.
 * 
 */
@Entity
@IdClass(Ly_plano_pgto_periodoId.class)
@Table(name = "LY_PLANO_PGTO_PERIODO")
public class Ly_plano_pgto_periodo extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "RESP", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getResp() {
		// Each getter and its setter must use the same string key, here "resp". If the keys
		// differed, a value that was put would never be read back.
		return super.getString("resp");
	}

	public void setResp(String resp) {
		super.put("resp", resp);
	}

	@Id
	@Column(name = "ANO", nullable = false, precision = 4)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Id
	@Column(name = "PERIODO", nullable = false, precision = 2)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name = "PLANOPAG", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getPlanopag() {
		return super.getString("planopag");
	}

	public void setPlanopag(String planopag) {
		super.put("planopag", planopag);
	}

	@Column(name = "ANO_INICIAL", nullable = false, precision = 4)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno_inicial() {
		return super.getShort("ano_inicial");
	}

	public void setAno_inicial(Short ano_inicial) {
		super.put("ano_inicial", ano_inicial);
	}

	@Column(name = "MES_INICIAL", nullable = false, precision = 3)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getMes_inicial() {
		return super.getShort("mes_inicial");
	}

	public void setMes_inicial(Short mes_inicial) {
		super.put("mes_inicial", mes_inicial);
	}

	@Column(name = "DIA_VENCIMENTO", precision = 3)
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

	/**
	 * Rounds to scale 6 with HALF_UP before storing, so the stored value already has the column's
	 * scale. For example, 1.2345675 becomes 1.234568 and 2 becomes 2.000000. Null is stored as
	 * null without rounding.
	 */
	public void setDesconto(BigDecimal desconto) {
		super.put("desconto", desconto != null ? desconto.setScale(6, RoundingMode.HALF_UP) : null);
	}

	@Column(name = "PERCENTENTRADA", precision = 7, scale = 4)
	@Digits(integer = 7, fraction = 4)
	public BigDecimal getPercententrada() {
		return super.getBigDecimal("percententrada");
	}

	/**
	 * Same pattern at scale 4: 12.34565 is stored as 12.3457 and 0.5 as 0.5000.
	 */
	public void setPercententrada(BigDecimal percententrada) {
		super.put("percententrada", percententrada != null ? percententrada.setScale(4, RoundingMode.HALF_UP) : null);
	}

	@Column(name = "NUM_PARCELAS", precision = 3)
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

	/**
	 * HALF_UP rounds ties away from zero, so -0.00005 becomes -0.0001 at scale 4, and 7.12344
	 * becomes 7.1234.
	 */
	public void setPercent_divida_aluno(BigDecimal percent_divida_aluno) {
		super.put("percent_divida_aluno", percent_divida_aluno != null ? percent_divida_aluno.setScale(4, RoundingMode.HALF_UP)
				: null);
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

	@Column(name = "APARECE_EXTRATO_ALUNO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAparece_extrato_aluno() {
		return super.getString("aparece_extrato_aluno");
	}

	public void setAparece_extrato_aluno(String aparece_extrato_aluno) {
		super.put("aparece_extrato_aluno", aparece_extrato_aluno);
	}

	@Column(name = "OUTRAS_DIVIDAS", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getOutras_dividas() {
		return super.getString("outras_dividas");
	}

	public void setOutras_dividas(String outras_dividas) {
		super.put("outras_dividas", outras_dividas);
	}

	@Column(name = "IMPR_BOL_MATR_WEB", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getImpr_bol_matr_web() {
		return super.getString("impr_bol_matr_web");
	}

	public void setImpr_bol_matr_web(String impr_bol_matr_web) {
		super.put("impr_bol_matr_web", impr_bol_matr_web);
	}

	@Column(name = "SERIE", precision = 3)
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return super.getShort("serie");
	}

	public void setSerie(Short serie) {
		super.put("serie", serie);
	}

	@Column(name = "NUM_PARCELAS_INSC", precision = 3)
	@Digits(integer = 3, fraction = 0)
	public Short getNum_parcelas_insc() {
		return super.getShort("num_parcelas_insc");
	}

	public void setNum_parcelas_insc(Short num_parcelas_insc) {
		super.put("num_parcelas_insc", num_parcelas_insc);
	}

	@Column(name = "FIADOR", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFiador() {
		return super.getString("fiador");
	}

	public void setFiador(String fiador) {
		super.put("fiador", fiador);
	}

	@Column(name = "BANCO", precision = 3)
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

	@Column(name = "OPERACAO", precision = 3)
	@Digits(integer = 3, fraction = 0)
	public Short getOperacao() {
		return super.getShort("operacao");
	}

	public void setOperacao(Short operacao) {
		super.put("operacao", operacao);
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

	@Column(name = "APLICABOLSA_RFPRINC", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAplicabolsa_rfprinc() {
		return super.getString("aplicabolsa_rfprinc");
	}

	public void setAplicabolsa_rfprinc(String aplicabolsa_rfprinc) {
		super.put("aplicabolsa_rfprinc", aplicabolsa_rfprinc);
	}

	@Transient
	public Serializable getPK() {
		Ly_plano_pgto_periodoId pk = new Ly_plano_pgto_periodoId();
		pk.setResp(getResp());
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		pk.setAluno(getAluno());
		return pk;
	}

}
