/*
 * Maps one row of LY_CONTRATO_FIES_PERIODO, tied to a contract through ID_CONTRATO. Each row
 * records a year and period, a start year and month, a PARCELAS count, a monthly value, LANC_DEB
 * and NUM_BOLSA numbers, a note, ten free-text fields and an optional percentage. The row id is
 * generated by the database, and every other non-text column except the percentage is required.
 * Values sit in the Entidade base under keys matching the column names. The two decimal setters
 * round before storing, so the kept value already has the column's scale.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;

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
 * The persistent class for the LY_CONTRATO_FIES_PERIODO database table.
 * 
 */
@Entity
@Table(name="LY_CONTRATO_FIES_PERIODO")
public class Ly_contrato_fies_periodo extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="ID_CONTRATO_PERIODO", nullable = false, precision = 10, scale = 0)
	@Digits(integer=10,fraction=0)
	public Long getId_contrato_periodo() {
		return super.getLong("id_contrato_periodo");
	}

	public void setId_contrato_periodo(Long id_contrato_periodo) {
		super.put("id_contrato_periodo", id_contrato_periodo);
	}
  
	/**
	 * ID_CONTRATO holds the contract's id as a plain Long. No JPA relationship is declared, so the
	 * entity keeps only the number and the mapping never loads the contract.
	 */
	@Column(name="ID_CONTRATO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getId_contrato() {
		return super.getLong("id_contrato");
	}

	public void setId_contrato(Long id_contrato) {
		super.put("id_contrato", id_contrato);
	}

	@Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer=4,fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name="PERIODO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer=2,fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}

	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name="ANO_INICIO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer=4,fraction=0)
	public Short getAno_inicio() {
		return super.getShort("ano_inicio");
	}

	public void setAno_inicio(Short ano_inicio) {
		super.put("ano_inicio", ano_inicio);
	}

	@Column(name="MES_INICIO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer=2,fraction=0)
	public Byte getMes_inicio() {
		return super.getByte("mes_inicio");
	}

	public void setMes_inicio(Byte mes_inicio) {
		super.put("mes_inicio", mes_inicio);
	}

	@Column(name="PARCELAS", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer=3,fraction=0)
	public Short getParcelas() {
		return super.getShort("parcelas");
	}

	public void setParcelas(Short parcelas) {
		super.put("parcelas", parcelas);
	}

	@Column(name="VALOR_MENSAL", nullable = false, precision = 10, scale = 2)
	@NotNull
	@Digits(integer=10,fraction=2)
	public BigDecimal getValor_mensal() {
		return super.getBigDecimal("valor_mensal");
	}

	/**
	 * Rounds to two decimals with HALF_UP before storing: 10.005 becomes 10.01, 10.004 becomes
	 * 10.00, and 7 becomes 7.00. Null is stored as null instead of throwing.
	 */
	public void setValor_mensal(BigDecimal valor_mensal) {
		super.put("valor_mensal", valor_mensal == null ? null : valor_mensal.setScale(2, java.math.RoundingMode.HALF_UP));
	}

	@Column(name="LANC_DEB", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getLanc_deb() {
		return super.getLong("lanc_deb");
	}

	public void setLanc_deb(Long lanc_deb) {
		super.put("lanc_deb", lanc_deb);
	}

	@Column(name="NUM_BOLSA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10,fraction=0)
	public Long getNum_bolsa() {
		return super.getLong("num_bolsa");
	}

	public void setNum_bolsa(Long num_bolsa) {
		super.put("num_bolsa", num_bolsa);
	}

	@Column(name="OBSERVACAO", length = 500)
	@Size(max = 500,message="deve ter no máximo {max} caracteres")
	public String getObservacao() {
		return super.getString("observacao");
	}

	public void setObservacao(String observacao) {
		super.put("observacao", observacao);
	}

	/**
	 * The ten FL_FIELD_nn properties share one pattern: optional, at most 2000 characters, stored
	 * under the matching "fl_field_nn" key.
	 */
	@Column(name="FL_FIELD_01", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name="FL_FIELD_02", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name="FL_FIELD_03", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name="FL_FIELD_04", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name="FL_FIELD_05", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name="FL_FIELD_06", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name="FL_FIELD_07", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name="FL_FIELD_08", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name="FL_FIELD_09", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name="FL_FIELD_10", length = 2000)
	@Size(max = 2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Column(name="PERCENTUAL_CONC", precision = 14, scale = 6)
	@Digits(integer=14,fraction=6)
	public BigDecimal getPercentual_conc() {
		return super.getBigDecimal("percentual_conc");
	}

	/**
	 * Rounds to six decimals with HALF_UP: 12.3456785 becomes 12.345679, and 0.5 becomes 0.500000.
	 * Null stays null.
	 */
	public void setPercentual_conc(BigDecimal percentual_conc) {
		super.put("percentual_conc", percentual_conc == null ? null : percentual_conc.setScale(6, java.math.RoundingMode.HALF_UP));
	}

	/**
	 * Returns the generated row id, not ID_CONTRATO, so each period row of one contract has its
	 * own key.
	 */
	@Transient
	public Serializable getPK() {
		return getId_contrato_periodo();
	}

}
