/*
 * Maps LY_ATIV_COMPL_CARGA_HOR, which defines the workload and credits, with their maximums, for
 * one type of complementary activity within a course, shift and curriculum. Those four string
 * columns together form the primary key, declared through @IdClass with Ly_ativ_compl_carga_horId.
 * getPK builds that key object from the current values. Values are kept in the inherited Entidade
 * storage under lowercase column names. The four decimal setters normalise their input to two
 * decimal places before storing it. Ten free-text columns of up to 2000 characters each complete
 * the row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.persistence.Id;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Tabela para a definição da carga horária da atividades complementares.
 */
@javax.persistence.Entity
@javax.persistence.IdClass(techne.lyceum.nucleo.tabela.Ly_ativ_compl_carga_horId.class)
@javax.persistence.Table(name="LY_ATIV_COMPL_CARGA_HOR")
public class Ly_ativ_compl_carga_hor extends Entidade implements Serializable
{
	private static final long serialVersionUID = 1L;


	/**
	 * Curso
	 */
	@Id
	@javax.persistence.Column(name="CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		// This is the first of four @Id properties. Its name and type must match the curso
		// property of the IdClass for the mapping to line up.
		return super.getString("curso");
	}
	public void setCurso(String argValor) {
		super.put("curso",argValor);
	}

	/**
	 * Turno
	 */
	@Id
	@javax.persistence.Column(name="TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		// Turno is the second part of the composite key, and it is required and limited to 20
		// characters, like the other three parts.
		return super.getString("turno");
	}
	public void setTurno(String argValor) {
		super.put("turno",argValor);
	}

	/**
	 * Currículo
	 */
	@Id
	@javax.persistence.Column(name="CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		// Currículo is the third part of the composite key.
		return super.getString("curriculo");
	}
	public void setCurriculo(String argValor) {
		super.put("curriculo",argValor);
	}

	/**
	 * Tipo de atividade complementar
	 */
	@Id
	@javax.persistence.Column(name="TIPO_ATIV_COMPL", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ativ_compl() {
		// The activity type completes the four-part key. Two rows may share a course, shift and
		// curriculum only if this value differs.
		return super.getString("tipo_ativ_compl");
	}
	public void setTipo_ativ_compl(String argValor) {
		super.put("tipo_ativ_compl",argValor);
	}

	/**
	 * Carga horária
	 */
	@javax.persistence.Column(name="CH", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getCh() {
		// The getter returns what the setter stored. When a value is written through setCh, its
		// scale is already 2.
		return super.getBigDecimal("ch");
	}
	public void setCh(BigDecimal argValor) {
		// A null value is stored as null. Any other value is rescaled to two decimals with HALF_UP
		// rounding: 12.345 becomes 12.35, 12.344 becomes 12.34, and 5 becomes 5.00. This makes the
		// stored value agree with scale = 2 on the column.
		super.put("ch",argValor == null ? null : argValor.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * Crédito
	 */
	@javax.persistence.Column(name="CREDITOS", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getCreditos() {
		return super.getBigDecimal("creditos");
	}
	public void setCreditos(BigDecimal argValor) {
		// Credits are normalised the same way as the workload, for example 3.125 becomes 3.13 and
		// null stays null.
		super.put("creditos",argValor == null ? null : argValor.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * Carga horária máxima
	 */
	@javax.persistence.Column(name="CH_MAX", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getCh_max() {
		return super.getBigDecimal("ch_max");
	}
	public void setCh_max(BigDecimal argValor) {
		// The maximum workload is also rounded to two places HALF_UP. Nothing in this class checks
		// that it is not below ch.
		super.put("ch_max",argValor == null ? null : argValor.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * Créditos máximos
	 */
	@javax.persistence.Column(name="CREDITOS_MAX", precision = 10, scale = 2)
	@Digits(integer = 10, fraction = 2)
	public BigDecimal getCreditos_max() {
		return super.getBigDecimal("creditos_max");
	}
	public void setCreditos_max(BigDecimal argValor) {
		// The maximum credits are rounded like the other decimals. No comparison with creditos is
		// made here.
		super.put("creditos_max",argValor == null ? null : argValor.setScale(2, RoundingMode.HALF_UP));
	}

	@javax.persistence.Column(name="GRUPO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getGrupo() {
		// The group is optional and allows up to 40 characters, twice the length of the key
		// columns.
		return super.getString("grupo");
	}
	public void setGrupo(String argValor) {
		super.put("grupo",argValor);
	}

	/**
	 * Campo livre (1)
	 */
	@javax.persistence.Column(name="FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		// The ten free fields are all optional and limited to 2000 characters each. They are plain
		// strings with no other validation.
		return super.getString("fl_field_01");
	}
	public void setFl_field_01(String argValor) {
		super.put("fl_field_01",argValor);
	}

	/**
	 * Campo livre (2)
	 */
	@javax.persistence.Column(name="FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
	public void setFl_field_02(String argValor) {
		super.put("fl_field_02",argValor);
	}

	/**
	 * Campo livre (3)
	 */
	@javax.persistence.Column(name="FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}
	public void setFl_field_03(String argValor) {
		super.put("fl_field_03",argValor);
	}

	/**
	 * Campo livre (4)
	 */
	@javax.persistence.Column(name="FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}
	public void setFl_field_04(String argValor) {
		super.put("fl_field_04",argValor);
	}

	/**
	 * Campo livre (5)
	 */
	@javax.persistence.Column(name="FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}
	public void setFl_field_05(String argValor) {
		super.put("fl_field_05",argValor);
	}

	/**
	 * Campo livre (6)
	 */
	@javax.persistence.Column(name="FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}
	public void setFl_field_06(String argValor) {
		super.put("fl_field_06",argValor);
	}

	/**
	 * Campo livre (7)
	 */
	@javax.persistence.Column(name="FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}
	public void setFl_field_07(String argValor) {
		super.put("fl_field_07",argValor);
	}

	/**
	 * Campo livre (8)
	 */
	@javax.persistence.Column(name="FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}
	public void setFl_field_08(String argValor) {
		super.put("fl_field_08",argValor);
	}

	/**
	 * Campo livre (9)
	 */
	@javax.persistence.Column(name="FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}
	public void setFl_field_09(String argValor) {
		super.put("fl_field_09",argValor);
	}

	/**
	 * Campo livre (10)
	 */
	@javax.persistence.Column(name="FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}
	public void setFl_field_10(String argValor) {
		super.put("fl_field_10",argValor);
	}

	@Transient
	public Serializable getPK() {
		// A new key object is built on each call, so later changes to the entity are not reflected
		// in a key that was returned earlier.
		Ly_ativ_compl_carga_horId id = new Ly_ativ_compl_carga_horId();
		// The four values are copied in the same order as the @Id properties. Equality on the key
		// uses all four, so leaving one out would make different rows compare equal.
		id.setCurso(getCurso());
		id.setTurno(getTurno());
		id.setCurriculo(getCurriculo());
		id.setTipo_ativ_compl(getTipo_ativ_compl());
		return id;
	}

}
