/*
 * JPA entity for table LY_LINGUA_VEST keyed by the single LINGUA string, with a required
 * description and ten optional free-text columns, FL_FIELD_01 to FL_FIELD_10. Each accessor goes
 * through the inherited Entidade store, reading with a typed getter and writing with put under the
 * lowercase column name, so the getter and setter of each property must use the same key string.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "LY_LINGUA_VEST")
public class Ly_lingua_vest extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * LINGUA is the whole primary key: required, at most 20 characters, and returned directly by
	 * getPK.
	 */
	@Id
	@Column(name = "LINGUA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getLingua() {
		return super.getString("lingua");
	}

	public void setLingua(java.lang.String lingua) {
		super.put("lingua", lingua);
	}

	/**
	 * DESCRICAO is required too, so an entity without a description fails validation; it allows up
	 * to 100 characters.
	 */
	@Column(name = "DESCRICAO", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getDescricao() {
		return super.getString("descricao");
	}

	public void setDescricao(java.lang.String descricao) {
		super.put("descricao", descricao);
	}

	/**
	 * FL_FIELD_01 through FL_FIELD_10 share one pattern: optional, up to 2000 characters each,
	 * stored and read as plain strings with no further checks in this class.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(java.lang.String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}

	@Column(name = "FL_FIELD_02", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(java.lang.String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}

	@Column(name = "FL_FIELD_03", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(java.lang.String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}

	@Column(name = "FL_FIELD_04", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(java.lang.String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}

	@Column(name = "FL_FIELD_05", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(java.lang.String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}

	@Column(name = "FL_FIELD_06", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(java.lang.String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}

	@Column(name = "FL_FIELD_07", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(java.lang.String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}

	@Column(name = "FL_FIELD_08", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(java.lang.String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}

	@Column(name = "FL_FIELD_09", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(java.lang.String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}

	@Column(name = "FL_FIELD_10", length = 2000)
	@Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public java.lang.String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(java.lang.String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		return this.getLingua();
	}

}
