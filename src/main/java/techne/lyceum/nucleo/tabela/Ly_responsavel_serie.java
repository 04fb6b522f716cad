/*
 * Maps one row of LY_RESPONSAVEL_SERIE, keyed by five columns (curso, turno, curriculo, serie,
 * chave), to a JPA entity. Its values are held by the inherited Entidade store rather than in
 * fields. Each getter reads and each setter writes through super under a lowercase key equal to
 * the property name, so each pair must use the same string. The mapping and Bean Validation
 * annotations sit on the getters, which makes JPA use property access. getPK copies the five key
 * values into a new Ly_responsavel_serieId, the class named by @IdClass.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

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

/**
 * Ly_responsavel_serie entidade
 *
 */
@Entity
@IdClass(Ly_responsavel_serieId.class)
@Table(name = "LY_RESPONSAVEL_SERIE")
public class Ly_responsavel_serie extends Entidade implements java.io.Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}

	/**
	 * Writes under "curso", the key getCurso reads; a different string here would leave getCurso
	 * returning something else.
	 */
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
	@Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		return super.getShort("serie");
	}

	public void setSerie(Short serie) {
		super.put("serie", serie);
	}
	
	/**
	 * Ten integer digits allow values up to 9999999999, which is above the int maximum of
	 * 2147483647, so the full range needs a Long.
	 */
	@Id
	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return super.getLong("chave");
	}

	public void setChave(Long chave) {
		super.put("chave", chave);
	}

	/**
	 * Not part of the key; it is required and limited to 100 characters. Changing it alters the
	 * row's data, not which row this entity identifies.
	 */
	@Column(name = "RESPONSAVEL", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getResponsavel() {
		return super.getString("responsavel");
	}

	public void setResponsavel(String responsavel) {
		super.put("responsavel", responsavel);
	}
	
	@Column(name = "CARGO", nullable = false, length = 40)
	@NotNull
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getCargo() {
		return super.getString("cargo");
	}

	public void setCargo(String cargo) {
		super.put("cargo", cargo);
	}
	
	@Column(name = "RG_NUM", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getRg_num() {
		return super.getString("rg_num");
	}

	public void setRg_num(String rg_num) {
		super.put("rg_num", rg_num);
	}

	@Column(name = "PORTARIA", length = 255)
	@Size(max = 255, message = "deve ter no máximo {max} caracteres")
	public String getPortaria() {
		return super.getString("portaria");
	}

	public void setPortaria(String portaria) {
		super.put("portaria", portaria);
	}

	/**
	 * First of ten FL_FIELD columns that share one shape: nullable, up to 2000 characters, each
	 * stored under its own lowercase key.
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
		// A new id object is built on every call, so later setter calls on this entity do not
		// alter an id already returned.
		Ly_responsavel_serieId pk = new Ly_responsavel_serieId();
		pk.setCurso(this.getCurso());
		pk.setTurno(this.getTurno());
		pk.setCurriculo(this.getCurriculo());
		pk.setSerie(this.getSerie());
		pk.setChave(this.getChave());
		return pk;
	}
}
