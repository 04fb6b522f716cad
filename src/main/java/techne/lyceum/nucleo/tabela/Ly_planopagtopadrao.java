/*
 * Maps each row of the LY_PLANOPAGTOPADRAO table to an entity keyed by the single PLANOPAG column.
 * Like the per-period plan entity, every getter and setter goes through one lowercase key via the
 * put and typed get methods inherited from Entidade. The annotations on the getters carry the
 * column mapping and the Bean Validation limits. Setters for decimal values round to the column's
 * scale before storing. getPK returns the key column's value directly rather than a separate key
 * object.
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

/**
 * The persistent class for the LY_PLANOPAGTOPADRAO database table.
 * 
 */
@Entity
@Table(name = "LY_PLANOPAGTOPADRAO")
public class Ly_planopagtopadrao extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "PLANOPAG", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getPlanopag() {
		return super.getString("planopag");
	}

	public void setPlanopag(String planopag) {
		super.put("planopag", planopag);
	}

	/**
	 * Optional, unlike MES_INICIAL in the per-period table. Null passes, and non-null values are
	 * capped at three digits.
	 */
	@Column(name = "MES_INICIAL", precision = 3)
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
	 * Rounds with HALF_UP to scale 6 before storing. For example, 0.0000005 becomes 0.000001,
	 * while null stays null.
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
	 * Rounds to scale 4 before storing, so 33.33335 becomes 33.3334 and 50 becomes 50.0000.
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

	@Column(name = "PADRAO", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPadrao() {
		return super.getString("padrao");
	}

	public void setPadrao(String padrao) {
		super.put("padrao", padrao);
	}

	@Column(name = "APLICABOLSA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAplicabolsa() {
		return super.getString("aplicabolsa");
	}

	public void setAplicabolsa(String aplicabolsa) {
		super.put("aplicabolsa", aplicabolsa);
	}

	@Column(name = "APARECE_EXTRATO_ALUNO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getAparece_extrato_aluno() {
		return super.getString("aparece_extrato_aluno");
	}

	public void setAparece_extrato_aluno(String aparece_extrato_aluno) {
		super.put("aparece_extrato_aluno", aparece_extrato_aluno);
	}

	@Column(name = "IMPR_BOL_MATR_WEB", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getImpr_bol_matr_web() {
		return super.getString("impr_bol_matr_web");
	}

	public void setImpr_bol_matr_web(String impr_bol_matr_web) {
		super.put("impr_bol_matr_web", impr_bol_matr_web);
	}

	/**
	 * Required one-character flag, validated the same way as PADRAO.
	 */
	@Column(name = "PLANO_PADRAO_ONLINE", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getPlano_padrao_online() {
		return super.getString("plano_padrao_online");
	}

	public void setPlano_padrao_online(String plano_padrao_online) {
		super.put("plano_padrao_online", plano_padrao_online);
	}

	@Column(name = "CURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name = "TURNO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name = "CURRICULO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	/**
	 * Optional date with no validation annotation, so null is accepted.
	 */
	@Column(name = "DT_INI_VIGENCIA", length = 23)
	public Date getDt_ini_vigencia() {
		return super.getDate("dt_ini_vigencia");
	}

	public void setDt_ini_vigencia(Date dt_ini_vigencia) {
		super.put("dt_ini_vigencia", dt_ini_vigencia);
	}

	/**
	 * Also optional. Nothing in this class relates it to DT_INI_VIGENCIA.
	 */
	@Column(name = "DT_FIM_VIGENCIA", length = 23)
	public Date getDt_fim_vigencia() {
		return super.getDate("dt_fim_vigencia");
	}

	public void setDt_fim_vigencia(Date dt_fim_vigencia) {
		super.put("dt_fim_vigencia", dt_fim_vigencia);
	}

	@Transient
	public Serializable getPK() {
		return getPlanopag();
	}

}
