/*
 * Maps one row of LY_CURRICULO_UNIDADE_FISICA as a JPA entity that keeps its values in the
 * inherited Entidade store, read through typed getters and written through put under lowercase
 * keys. The primary key combines four strings and the numeric chave, mirrored by
 * Ly_curriculo_unidade_fisicaId, and getPK assembles that key from the current values. Besides the
 * key, the row holds two optional 20-character codes, a start and an end date, a carga_hor amount
 * rounded to two decimals on write, and ten free-text columns.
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
@IdClass(Ly_curriculo_unidade_fisicaId.class)
@Table(name = "LY_CURRICULO_UNIDADE_FISICA")
public class Ly_curriculo_unidade_fisica extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;


	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}


	@Id
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		super.put("turno", turno);
	}


	@Id
	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}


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


	@Id
	@Column(name = "CHAVE", nullable = false, precision = 9, scale = 0)
	@NotNull
	@Digits(integer = 9, fraction = 0)
	public Long getChave() {
		return super.getLong("chave");
	}
	public void setChave(Long chave) {
		super.put("chave", chave);
	}


	@Column(name = "TURMA_ASSOCIADA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma_associada() {
		return super.getString("turma_associada");
	}
	public void setTurma_associada(String turma_associada) {
		super.put("turma_associada", turma_associada);
	}


	/**
	 * Both dates are optional and stored as given, null included. The length of 23 is column
	 * metadata, and no validation annotation applies to these dates.
	 */
	@Column(name = "DATA_INI", length = 23)
	public Date getData_ini() {
		return super.getDate("data_ini");
	}
	public void setData_ini(Date data_ini) {
		super.put("data_ini", data_ini);
	}


	@Column(name = "DATA_FIM", length = 23)
	public Date getData_fim() {
		return super.getDate("data_fim");
	}
	public void setData_fim(Date data_fim) {
		super.put("data_fim", data_fim);
	}


	@Column(name = "CARGA_HOR", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getCarga_hor() {
		return super.getBigDecimal("carga_hor");
	}
	/**
	 * Rescales to two decimals with HALF_UP before storing: 12.345 becomes 12.35, 12.344 becomes
	 * 12.34 and 7 becomes 7.00. Null is stored as null rather than passed to setScale, which would
	 * throw on a null reference.
	 */
	public void setCarga_hor(BigDecimal carga_hor) {
		super.put("carga_hor", carga_hor == null ? null : carga_hor.setScale(2, RoundingMode.HALF_UP));
	}


	@Column(name = "CURSO_VINCULADO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso_vinculado() {
		return super.getString("curso_vinculado");
	}
	public void setCurso_vinculado(String curso_vinculado) {
		super.put("curso_vinculado", curso_vinculado);
	}


	/**
	 * Ten optional FL_FIELD columns, each at most 2000 characters; their setters store values
	 * unchanged.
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
		Ly_curriculo_unidade_fisicaId pk = new Ly_curriculo_unidade_fisicaId();
		pk.setCurso(getCurso());
		pk.setTurno(getTurno());
		pk.setCurriculo(getCurriculo());
		pk.setFaculdade(getFaculdade());
		pk.setChave(getChave());
		return pk;
	}
}
