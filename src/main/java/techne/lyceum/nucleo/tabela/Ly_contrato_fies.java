/*
 * Maps one row of LY_CONTRATO_FIES: a database-generated contract id, the required ALUNO and
 * CONTRATO codes, and ten optional text fields of up to 2000 characters each. Values live in the
 * Entidade base under lowercase keys that match the column names, with each getter and setter
 * sharing one key. Mapping and Bean Validation annotations sit on the getters, so JPA uses
 * property access and validation checks what the getters return. getPK exposes the id as the
 * entity's key without being mapped itself.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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
 * The persistent class for the LY_CONTRATO_FIES database table.
 * 
 */
@Entity
@Table(name="LY_CONTRATO_FIES")
public class Ly_contrato_fies extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name="ID_CONTRATO", nullable = false, precision = 10, scale = 0)
	@Digits(integer=10,fraction=0)
	public Long getId_contrato() {
		return super.getLong("id_contrato");
	}

	public void setId_contrato(Long id_contrato) {
		super.put("id_contrato", id_contrato);
	}
  
	@Column(name="ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20,message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}

	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	@Column(name="CONTRATO", nullable = false, length = 50)
	@NotNull
	@Size(max = 50,message="deve ter no máximo {max} caracteres")
	public String getContrato() {
		return super.getString("contrato");
	}

	public void setContrato(String contrato) {
		super.put("contrato", contrato);
	}

	/**
	 * The ten FL_FIELD_nn properties follow one pattern: optional, up to 2000 characters, stored
	 * under the matching "fl_field_nn" key. Adding or renaming one means keeping the getter key,
	 * setter key and column name in step, or reads will not see what the setter wrote.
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

	@Transient
	public Serializable getPK() {
		return getId_contrato();
	}

}
