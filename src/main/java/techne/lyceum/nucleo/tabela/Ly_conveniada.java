/*
 * Maps one row of LY_CONVENIADA as a JPA entity whose values are held in the inherited Entidade
 * store under lowercase keys. Values are read with super.getString, getDate and getBigDecimal and
 * written with super.put. Its key is the FACULDADE text itself rather than a generated number, and
 * getPK returns it. Three text columns besides the key are required; the rest may be null,
 * including two contract dates, a money value rounded on set, two one-character columns and ten
 * 2000-character text columns.
 */
package techne.lyceum.nucleo.tabela;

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
@Table(name = "LY_CONVENIADA")
public class Ly_conveniada extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	/**
	 * CONVENIADO, SQ_LOCAL and TIPO are required by both the JPA mapping and bean validation, each
	 * with a limit of 20 characters.
	 */
	@Column(name = "CONVENIADO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConveniado() {
		return super.getString("conveniado");
	}

	public void setConveniado(String conveniado) {
		super.put("conveniado", conveniado);
	}

	@Column(name = "SQ_LOCAL", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getSq_local() {
		return super.getString("sq_local");
	}

	public void setSq_local(String sq_local) {
		super.put("sq_local", sq_local);
	}

	@Column(name = "NOME_FANTASIA", length = 255)
	@Size(max = 255, message = "deve ter no máximo {max} caracteres")
	public String getNome_fantasia() {
		return super.getString("nome_fantasia");
	}

	public void setNome_fantasia(String nome_fantasia) {
		super.put("nome_fantasia", nome_fantasia);
	}

	@Column(name = "TIPO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo() {
		return super.getString("tipo");
	}

	public void setTipo(String tipo) {
		super.put("tipo", tipo);
	}

	@Column(name = "RESP_LEGAL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getResp_legal() {
		return super.getString("resp_legal");
	}

	public void setResp_legal(String resp_legal) {
		super.put("resp_legal", resp_legal);
	}

	@Column(name = "COORDENADOR_ACADEMICO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getCoordenador_academico() {
		return super.getString("coordenador_academico");
	}

	public void setCoordenador_academico(String coordenador_academico) {
		super.put("coordenador_academico", coordenador_academico);
	}

	@Column(name = "URL", length = 255)
	@Size(max = 255, message = "deve ter no máximo {max} caracteres")
	public String getUrl() {
		return super.getString("url");
	}

	public void setUrl(String url) {
		super.put("url", url);
	}

	/**
	 * Both contract dates are optional, and nothing here checks that DT_CONTRATO_INI falls on or
	 * before DT_CONTRATO_FIM.
	 */
	@Column(name = "DT_CONTRATO_INI", length = 23)
	public Date getDt_contrato_ini() {
		return super.getDate("dt_contrato_ini");
	}

	public void setDt_contrato_ini(Date dt_contrato_ini) {
		super.put("dt_contrato_ini", dt_contrato_ini);
	}

	@Column(name = "DT_CONTRATO_FIM", length = 23)
	public Date getDt_contrato_fim() {
		return super.getDate("dt_contrato_fim");
	}

	public void setDt_contrato_fim(Date dt_contrato_fim) {
		super.put("dt_contrato_fim", dt_contrato_fim);
	}

	@Column(name = "VALOR_ADESAO", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getValor_adesao() {
		return super.getBigDecimal("valor_adesao");
	}

	/**
	 * Sets scale 2 with HALF_UP so the value fits precision 10, scale 2: 150.125 is stored as
	 * 150.13 and 99.1 as 99.10. A null stays null without rounding.
	 */
	public void setValor_adesao(BigDecimal valor_adesao) {
		super.put("valor_adesao", (valor_adesao == null) ? null : valor_adesao.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "SELO_QUALIDADE", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getSelo_qualidade() {
		return super.getString("selo_qualidade");
	}

	public void setSelo_qualidade(String selo_qualidade) {
		super.put("selo_qualidade", selo_qualidade);
	}

	@Column(name = "PARCEIRO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getParceiro() {
		return super.getString("parceiro");
	}

	public void setParceiro(String parceiro) {
		super.put("parceiro", parceiro);
	}

	/**
	 * First of ten columns, FL_FIELD_01 to FL_FIELD_10, mapped the same way: each is optional and
	 * holds up to 2000 characters. Each getter and setter pair uses its own lowercase key, and the
	 * pair reads back the same value only because the two key strings match exactly.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	/**
	 * Last of the ten. Adding another such column needs its own annotated getter and a setter that
	 * writes under the same key.
	 */
	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		return getFaculdade();
	}

}
