/*
 * Entity for table LY_DOCENTE_AUTOR whose values live in the Entidade base rather than in fields.
 * Each setter stores its value with put under a lowercase key, and the matching getter reads that
 * key back through a typed accessor. The annotations sit on the getters, so JPA maps the class by
 * property access. NUM_FUNC and DISCIPLINA form the key described by Ly_docente_autorId, which
 * getPK rebuilds from the current values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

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
@IdClass(Ly_docente_autorId.class)
@Table(name="LY_DOCENTE_AUTOR")
public class Ly_docente_autor extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name= "NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		// Every getter and setter pair here shares one key string. Renaming one side alone makes
		// the getter read a slot that the setter never fills.
		return super.getLong("num_func");
	}

	public void setNum_func(Long num_func) {
		super.put("num_func", num_func);
	}

	@Id
	@Column(name= "DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	
	@Column(name= "PERCENTUAL", nullable=false, precision=10, scale=2)
	@NotNull
	@Digits(integer=10, fraction=2)
	public BigDecimal getPercentual() {
		return super.getBigDecimal("percentual");
	}

	public void setPercentual(BigDecimal percentual) {
		// Sets the scale before storing so the value fits the column's two decimals. Under
		// HALF_UP, 12.345 becomes 12.35, 12.344 becomes 12.34 and 7 becomes 7.00, while null is
		// stored as null.
		super.put("percentual", percentual==null? null : percentual.setScale(2, RoundingMode.HALF_UP));
	}

	/**
	 * FL_FIELD_01 through FL_FIELD_10 are optional text columns of up to 2000 characters each, all
	 * mapped the same way. Null is accepted both by the column and by validation.
	 */
	@Column(name="FL_FIELD_01", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name="FL_FIELD_02", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name="FL_FIELD_03", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name="FL_FIELD_04", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name="FL_FIELD_05", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name="FL_FIELD_06", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name="FL_FIELD_07", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name="FL_FIELD_08", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name="FL_FIELD_09", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name="FL_FIELD_10", nullable=true, length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		Ly_docente_autorId id = new Ly_docente_autorId();
		id.setNum_func(getNum_func());
		id.setDisciplina(getDisciplina());
			return id;
	}

}
