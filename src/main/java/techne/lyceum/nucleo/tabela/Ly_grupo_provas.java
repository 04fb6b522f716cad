/*
 * Maps rows of table LY_GRUPO_PROVAS, whose primary key combines DISCIPLINA, PROVA_OFICIAL and
 * GRUPO. Through @IdClass, JPA matches these three @Id getters by name and type to the properties
 * of Ly_grupo_provasId. It uses that class to look up and compare rows by key. The remaining
 * columns are an optional FORMULA and ten optional free-text columns, FL_FIELD_01 to FL_FIELD_10.
 * Every value is kept in the inherited Entidade store under a lowercase key. getPK copies the
 * three key parts into a fresh Ly_grupo_provasId.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@IdClass(Ly_grupo_provasId.class)
@Table(name="LY_GRUPO_PROVAS")
public class Ly_grupo_provas extends Entidade implements Serializable { // INÍCIO da classe

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}

	/**
	 * This key part allows only 10 characters, against 20 for the others.
	 * Ly_grupo_provasId.getProva_oficial carries the same limit, so the two must change together.
	 */
	@Id
	@Column(name="PROVA_OFICIAL", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getProva_oficial() {
		return super.getString("prova_oficial");
	}

	public void setProva_oficial(String prova_oficial) {
		super.put("prova_oficial", prova_oficial);
	}

	@Id
	@Column(name="GRUPO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return super.getString("grupo");
	}

	public void setGrupo(String grupo) {
		super.put("grupo", grupo);
	}

	@Column(name="FORMULA", length=500)
	@Size(max=500, message="deve ter no máximo {max} caracteres")
	public String getFormula() {
		return super.getString("formula");
	}

	public void setFormula(String formula) {
		super.put("formula", formula);
	}

	/**
	 * The ten FL_FIELD columns are declared identically: optional text of up to 2000 characters,
	 * stored under their own lowercase keys.
	 */
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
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

	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}

	@Transient
	public Serializable getPK() {
		// Builds a new Ly_grupo_provasId on every call. Two calls on the same row yield distinct
		// objects that are still equal, because Ly_grupo_provasId compares by value. The key is
		// copied, so later setter calls on the entity do not change an id already returned.
		Ly_grupo_provasId pk = new Ly_grupo_provasId();
        pk.setDisciplina(this.getDisciplina());
        pk.setProva_oficial(this.getProva_oficial());
        pk.setGrupo(this.getGrupo());

        return pk;
	}

} // FINAL da classe
