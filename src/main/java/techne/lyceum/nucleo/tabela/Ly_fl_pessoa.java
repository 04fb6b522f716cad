/*
 * Maps one row of LY_FL_PESSOA to an entity keyed by a single numeric PESSOA column, plus forty
 * optional text columns, FL_FIELD_01 through FL_FIELD_40. The JPA annotations sit on getters, so
 * the persistence provider uses property access and every column value passes through these
 * accessors. The accessors keep no fields of their own: they store and read values in the
 * inherited Entidade storage under the lowercase property name. Bean Validation annotations on the
 * same getters limit the key to ten integer digits and each text column to 2000 characters. getPK
 * returns the key as a Serializable without mapping it a second time.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
 * The persistent class for the LY_FL_PESSOA database table.
 * 
 */
@Entity
@Table(name="LY_FL_PESSOA")
public class Ly_fl_pessoa extends Entidade implements Serializable  {
	/**
	 * Fixed stream version for Java serialization. Because it stays 1L when members change,
	 * streams written before such a change are not rejected for a version mismatch.
	 */
	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="PESSOA", nullable=false, precision=10, scale=0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getPessoa() {
		// Reads the entry stored under the key "pessoa", whether it was put there by setPessoa or
		// by the provider on load. The key string must match the one in setPessoa exactly, or the
		// getter and setter would address different entries.
		return super.getLong("pessoa");
	}
	public void setPessoa(Long pessoa) {
		// No check runs on store, so the ten-digit and non-null limits apply only when Bean
		// Validation runs on the entity, not at the moment of the call.
		super.put("pessoa", pessoa);
	}

	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		// Every text column from 01 to 40 follows this getString/put pattern, and each getter and
		// setter pair must use the same storage key.
		return super.getString("fl_field_01");
	}
	public void setFl_field_01(String fl_field_01) {
		// The storage key here is "fl_field_01", the same one the getter reads. Copying this pair
		// for a new column without updating both keys would make the setter write one entry while
		// the getter reads another.
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	/**
	 * Numbering is zero-padded to two digits in the column name, the method name and the storage
	 * key alike (FL_FIELD_10, getFl_field_10, "fl_field_10"). All three must be changed together
	 * when a column is renamed.
	 */
	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}
	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Column(name="FL_FIELD_11", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_11() {
		return super.getString("fl_field_11");
	}
	public void setFl_field_11(String fl_field_11) {
		super.put("fl_field_11", fl_field_11);
	}

	@Column(name="FL_FIELD_12", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_12() {
		return super.getString("fl_field_12");
	}
	public void setFl_field_12(String fl_field_12) {
		super.put("fl_field_12", fl_field_12);
	}

	@Column(name="FL_FIELD_13", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_13() {
		return super.getString("fl_field_13");
	}
	public void setFl_field_13(String fl_field_13) {
		super.put("fl_field_13", fl_field_13);
	}

	@Column(name="FL_FIELD_14", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_14() {
		return super.getString("fl_field_14");
	}
	public void setFl_field_14(String fl_field_14) {
		super.put("fl_field_14", fl_field_14);
	}

	@Column(name="FL_FIELD_15", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_15() {
		return super.getString("fl_field_15");
	}
	public void setFl_field_15(String fl_field_15) {
		super.put("fl_field_15", fl_field_15);
	}

	@Column(name="FL_FIELD_16", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_16() {
		return super.getString("fl_field_16");
	}
	public void setFl_field_16(String fl_field_16) {
		super.put("fl_field_16", fl_field_16);
	}

	@Column(name="FL_FIELD_17", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_17() {
		return super.getString("fl_field_17");
	}
	public void setFl_field_17(String fl_field_17) {
		super.put("fl_field_17", fl_field_17);
	}

	@Column(name="FL_FIELD_18", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_18() {
		return super.getString("fl_field_18");
	}
	public void setFl_field_18(String fl_field_18) {
		super.put("fl_field_18", fl_field_18);
	}

	@Column(name="FL_FIELD_19", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_19() {
		return super.getString("fl_field_19");
	}
	public void setFl_field_19(String fl_field_19) {
		super.put("fl_field_19", fl_field_19);
	}

	@Column(name="FL_FIELD_20", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_20() {
		return super.getString("fl_field_20");
	}
	public void setFl_field_20(String fl_field_20) {
		super.put("fl_field_20", fl_field_20);
	}

	@Column(name="FL_FIELD_21", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_21() {
		return super.getString("fl_field_21");
	}
	public void setFl_field_21(String fl_field_21) {
		super.put("fl_field_21", fl_field_21);
	}

	@Column(name="FL_FIELD_22", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_22() {
		return super.getString("fl_field_22");
	}
	public void setFl_field_22(String fl_field_22) {
		super.put("fl_field_22", fl_field_22);
	}

	@Column(name="FL_FIELD_23", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_23() {
		return super.getString("fl_field_23");
	}
	public void setFl_field_23(String fl_field_23) {
		super.put("fl_field_23", fl_field_23);
	}

	@Column(name="FL_FIELD_24", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_24() {
		return super.getString("fl_field_24");
	}
	public void setFl_field_24(String fl_field_24) {
		super.put("fl_field_24", fl_field_24);
	}

	@Column(name="FL_FIELD_25", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_25() {
		return super.getString("fl_field_25");
	}
	public void setFl_field_25(String fl_field_25) {
		super.put("fl_field_25", fl_field_25);
	}

	@Column(name="FL_FIELD_26", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_26() {
		return super.getString("fl_field_26");
	}
	public void setFl_field_26(String fl_field_26) {
		super.put("fl_field_26", fl_field_26);
	}

	@Column(name="FL_FIELD_27", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_27() {
		return super.getString("fl_field_27");
	}
	public void setFl_field_27(String fl_field_27) {
		super.put("fl_field_27", fl_field_27);
	}

	@Column(name="FL_FIELD_28", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_28() {
		return super.getString("fl_field_28");
	}
	public void setFl_field_28(String fl_field_28) {
		super.put("fl_field_28", fl_field_28);
	}

	@Column(name="FL_FIELD_29", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_29() {
		return super.getString("fl_field_29");
	}
	public void setFl_field_29(String fl_field_29) {
		super.put("fl_field_29", fl_field_29);
	}

	@Column(name="FL_FIELD_30", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_30() {
		return super.getString("fl_field_30");
	}
	public void setFl_field_30(String fl_field_30) {
		super.put("fl_field_30", fl_field_30);
	}

	@Column(name="FL_FIELD_31", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_31() {
		return super.getString("fl_field_31");
	}
	public void setFl_field_31(String fl_field_31) {
		super.put("fl_field_31", fl_field_31);
	}

	@Column(name="FL_FIELD_32", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_32() {
		return super.getString("fl_field_32");
	}
	public void setFl_field_32(String fl_field_32) {
		super.put("fl_field_32", fl_field_32);
	}

	@Column(name="FL_FIELD_33", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_33() {
		return super.getString("fl_field_33");
	}
	public void setFl_field_33(String fl_field_33) {
		super.put("fl_field_33", fl_field_33);
	}

	@Column(name="FL_FIELD_34", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_34() {
		return super.getString("fl_field_34");
	}
	public void setFl_field_34(String fl_field_34) {
		super.put("fl_field_34", fl_field_34);
	}

	@Column(name="FL_FIELD_35", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_35() {
		return super.getString("fl_field_35");
	}
	public void setFl_field_35(String fl_field_35) {
		super.put("fl_field_35", fl_field_35);
	}

	@Column(name="FL_FIELD_36", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_36() {
		return super.getString("fl_field_36");
	}
	public void setFl_field_36(String fl_field_36) {
		super.put("fl_field_36", fl_field_36);
	}

	@Column(name="FL_FIELD_37", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_37() {
		return super.getString("fl_field_37");
	}
	public void setFl_field_37(String fl_field_37) {
		super.put("fl_field_37", fl_field_37);
	}

	@Column(name="FL_FIELD_38", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_38() {
		return super.getString("fl_field_38");
	}
	public void setFl_field_38(String fl_field_38) {
		super.put("fl_field_38", fl_field_38);
	}

	@Column(name="FL_FIELD_39", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_39() {
		return super.getString("fl_field_39");
	}
	public void setFl_field_39(String fl_field_39) {
		super.put("fl_field_39", fl_field_39);
	}

	@Column(name="FL_FIELD_40", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_40() {
		return super.getString("fl_field_40");
	}
	public void setFl_field_40(String fl_field_40) {
		super.put("fl_field_40", fl_field_40);
	}

    @Transient
    public Serializable getPK() {
    	// Returns exactly what getPessoa returns, so the identity reported here always tracks the
    	// PESSOA column value held by the entity.
    	return getPessoa();
    }

}
