/*
 * Maps one row of table LY_GRADE_SERIE to a JPA entity whose values live in the key-value store
 * inherited from Entidade rather than in Java fields. Each getter reads, and each setter writes,
 * the same lowercase key. The mapping annotations sit on the getters, so JPA uses property access
 * and reaches every column through these accessor pairs. GRADE_ID is filled by the database, and
 * seven further columns are declared not null and checked with @NotNull. getPK hands back that
 * single-column key as a Serializable.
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

/**
 * Entidade da tabela LY_GRADE_SERIE (Grade série)
 */
@Entity
@Table(name = "LY_GRADE_SERIE")
public class Ly_grade_serie extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "GRADE_ID", nullable = false, precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getGrade_id() {
		return super.getLong("grade_id");
	}

	/**
	 * Writes under the same "grade_id" key that the getter reads. If the key string of any getter
	 * and its setter differed, values written here would never be seen by JPA or by callers, so
	 * keep every pair identical.
	 */
	public void setGrade_id(Long grade_id) {
		super.put("grade_id", grade_id);
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	@Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return super.getShort("serie");
	}

	/**
	 * Only the Short wrapper is accepted, so an int must be cast first, for example (short) 3.
	 */
	public void setSerie(Short serie) {
		super.put("serie", serie);
	}

	/**
	 * Four integer digits are allowed, so 9999 passes validation and 10000 fails, although a Short
	 * alone would allow up to 32767.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}

	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {
		return super.getByte("semestre");
	}

	/**
	 * Callers pass a Byte, so an int literal needs a cast such as (byte) 1.
	 */
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
	}
	
	@Column(name = "GRADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrade() {
		return super.getString("grade");
	}

	public void setGrade(String grade) {
		super.put("grade", grade);
	}
	
	@Column(name = "CAPACIDADE", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getCapacidade() {
		return super.getLong("capacidade");
	}

	public void setCapacidade(Long capacidade) {
		super.put("capacidade", capacidade);
	}
	
	/**
	 * Optional like CAPACIDADE, but allows up to 15 integer digits.
	 */
	@Column(name = "NUM_FUNC", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getNum_func() {
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}
	
	@Column(name = "FACULDADE", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return super.getString("faculdade");
	}

	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}

	@Column(name = "DEPENDENCIA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDependencia() {
		return super.getString("dependencia");
	}

	public void setDependencia(String dependencia) {
		super.put("dependencia", dependencia);
	}
	
	/**
	 * Date column with no validation constraint. Under JPA the length attribute applies only to
	 * string-valued columns, so length 23 has no effect on this Date property.
	 */
	@Column(name = "DT_INICIO", length = 23)
	public Date getDt_inicio() {
		return super.getDate("dt_inicio");
	}

	public void setDt_inicio(Date dt_inicio) {
		super.put("dt_inicio", dt_inicio);
	}
	
	@Column(name = "DT_FIM", length = 23)
	public Date getDt_fim() {
		return super.getDate("dt_fim");
	}

	public void setDt_fim(Date dt_fim) {
		super.put("dt_fim", dt_fim);
	}

	/**
	 * The six formula columns (MF1, MF3, MF2, CA1, CA2 and CA3) each accept null or up to 500
	 * characters. MF3 is declared before MF2 here, which changes nothing, because JPA matches
	 * columns by name and not by declaration order.
	 */
	@Column(name = "FORMULA_MF1", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_mf1() {
		return super.getString("formula_mf1");
	}

	public void setFormula_mf1(String formula_mf1) {
		super.put("formula_mf1", formula_mf1);
	}
	
	@Column(name = "FORMULA_MF3", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_mf3() {
		return super.getString("formula_mf3");
	}

	public void setFormula_mf3(String formula_mf3) {
		super.put("formula_mf3", formula_mf3);
	}
	
	@Column(name = "FORMULA_MF2", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_mf2() {
		return super.getString("formula_mf2");
	}

	public void setFormula_mf2(String formula_mf2) {
		super.put("formula_mf2", formula_mf2);
	}
	
	@Column(name = "FORMULA_CA1", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_ca1() {
		return super.getString("formula_ca1");
	}

	public void setFormula_ca1(String formula_ca1) {
		super.put("formula_ca1", formula_ca1);
	}
	
	@Column(name = "FORMULA_CA2", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_ca2() {
		return super.getString("formula_ca2");
	}

	public void setFormula_ca2(String formula_ca2) {
		super.put("formula_ca2", formula_ca2);
	}
	
	@Column(name = "FORMULA_CA3", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getFormula_ca3() {
		return super.getString("formula_ca3");
	}

	public void setFormula_ca3(String formula_ca3) {
		super.put("formula_ca3", formula_ca3);
	}
	
	/**
	 * The five CONCEITO_MIN columns, from this one through CONCEITO_MIN_EX_2, each allow null or
	 * up to 15 characters.
	 */
	@Column(name = "CONCEITO_MIN_1", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_1() {
		return super.getString("conceito_min_1");
	}

	public void setConceito_min_1(String conceito_min_1) {
		super.put("conceito_min_1", conceito_min_1);
	}
	
	@Column(name = "CONCEITO_MIN_2", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_2() {
		return super.getString("conceito_min_2");
	}

	public void setConceito_min_2(String conceito_min_2) {
		super.put("conceito_min_2", conceito_min_2);
	}
	
	@Column(name = "CONCEITO_MIN_3", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_3() {
		return super.getString("conceito_min_3");
	}

	public void setConceito_min_3(String conceito_min_3) {
		super.put("conceito_min_3", conceito_min_3);
	}
	
	@Column(name = "CONCEITO_MIN_EX", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_ex() {
		return super.getString("conceito_min_ex");
	}

	public void setConceito_min_ex(String conceito_min_ex) {
		super.put("conceito_min_ex", conceito_min_ex);
	}
	
	@Column(name = "CONCEITO_MIN_EX_2", length = 15)
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getConceito_min_ex_2() {
		return super.getString("conceito_min_ex_2");
	}

	public void setConceito_min_ex_2(String conceito_min_ex_2) {
		super.put("conceito_min_ex_2", conceito_min_ex_2);
	}
	
	@Column(name = "ULT_NUM_CHAMADA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getUlt_num_chamada() {
		return super.getLong("ult_num_chamada");
	}

	public void setUlt_num_chamada(Long ult_num_chamada) {
		super.put("ult_num_chamada", ult_num_chamada);
	}
	
	/**
	 * Optional, up to 20 characters, checked only when the value is not null.
	 */
	@Column(name = "UNIDADE_RESPONSAVEL", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_responsavel() {
		return super.getString("unidade_responsavel");
	}

	public void setUnidade_responsavel(String unidade_responsavel) {
		super.put("unidade_responsavel", unidade_responsavel);
	}
	
	/**
	 * Another Date column; as with DT_INICIO, its length 23 has no effect on a Date property.
	 */
	@Column(name = "DATA_NUMERACAO", length = 23)
	public Date getData_numeracao() {
		return super.getDate("data_numeracao");
	}

	public void setData_numeracao(Date data_numeracao) {
		super.put("data_numeracao", data_numeracao);
	}

	/**
	 * FL_FIELD_01 through FL_FIELD_10 are optional text columns of up to 2000 characters each.
	 * Only this first one is declared here; the other nine follow after the OBS_FORMULA and
	 * STAMP_ATUALIZACAO mappings.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	/**
	 * OBS_FORMULA_MF1 to MF3 are optional and share the 500-character limit of the FORMULA
	 * columns.
	 */
	@Column(name = "OBS_FORMULA_MF1", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getObs_formula_mf1() {
		return super.getString("obs_formula_mf1");
	}

	public void setObs_formula_mf1(String obs_formula_mf1) {
		super.put("obs_formula_mf1", obs_formula_mf1);
	}

	@Column(name = "OBS_FORMULA_MF2", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getObs_formula_mf2() {
		return super.getString("obs_formula_mf2");
	}

	public void setObs_formula_mf2(String obs_formula_mf2) {
		super.put("obs_formula_mf2", obs_formula_mf2);
	}

	@Column(name = "OBS_FORMULA_MF3", length = 500)
	@Size(max = 500, message = "deve ter no máximo {max} caracteres")
	public String getObs_formula_mf3() {
		return super.getString("obs_formula_mf3");
	}

	public void setObs_formula_mf3(String obs_formula_mf3) {
		super.put("obs_formula_mf3", obs_formula_mf3);
	}

	/**
	 * Optional Date column, unvalidated like DT_INICIO.
	 */
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStamp_atualizacao() {
		return super.getDate("stamp_atualizacao");
	}

	public void setStamp_atualizacao(Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	/**
	 * Second of the ten FL_FIELD columns, with the same 2000-character limit and null allowed.
	 */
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

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	/**
	 * Método para retornar chave primária do objeto.
	 * 
	 * @return Chave primária do objeto.
	 */
	@Transient
	public Serializable getPK() {
		// Returns the single-column key as a Long, so it is meaningful only once the database has
		// generated GRADE_ID or a caller has set it. @Transient stops JPA from treating getPK as a
		// persistent property named PK, which property access would otherwise imply.
		return getGrade_id();
	}
}
