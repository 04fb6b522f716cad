/*
 * Maps LY_SUBDISCIPLINA to a JPA entity with a two-part key, DISCIPLINA plus SUBDISCIPLINA,
 * declared through @IdClass. Column values live under lowercase keys in the Entidade base class:
 * getters read with getString and setters store with put. getPK assembles a Ly_subdisciplinaId
 * from the two key getters whenever an identity object is needed.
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
@IdClass(Ly_subdisciplinaId.class)
@Table(name="LY_SUBDISCIPLINA")
public class Ly_subdisciplina extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	//Chave Primaria
	
	@Id
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		// Neither key part has a generated value, so the caller must set both before persisting;
		// each is required and at most 20 characters.
		return super.getString("disciplina");
	}
	
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	
	@Id
	@Column(name="SUBDISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSubdisciplina() {
		return super.getString("subdisciplina");
	}
	
	public void setSubdisciplina(String subdisciplina) {
		super.put("subdisciplina", subdisciplina);
	}
	
	//getter e setter para DESCRICAO
	@Column(name="DESCRICAO", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getDescricao() {
		// Required, and allows up to 2000 characters, unlike the 20-character key parts.
		return super.getString("descricao");
	}
	
	public void setDescricao(String descricao) {
		super.put("descricao", descricao);
	}
	
	//getter e setter para FL_FIELD_01
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		// The ten FL_FIELD pairs share column FL_FIELD_nn, key fl_field_nn and a 2000-character
		// limit, which must change together.
		return super.getString("fl_field_01");
	}
	
	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}
	
	//getter e setter para FL_FIELD_02
	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}
	
	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}
	
	//getter e setter para FL_FIELD_03
	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}
	
	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}
	
	//getter e setter para FL_FIELD_04
	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}
	
	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}
	
	//getter e setter para FL_FIELD_05
	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}
	
	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}
	
	//getter e setter para FL_FIELD_06
	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}
	
	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}
	
	//getter e setter para FL_FIELD_07
	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}
	
	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}
	
	//getter e setter para FL_FIELD_08
	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}
	
	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}
	
	//getter e setter para FL_FIELD_09
	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}
	
	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}
	
	//getter e setter para FL_FIELD_10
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
		// A fresh id object is built on every call, so callers compare results with equals, not
		// ==.
		Ly_subdisciplinaId pk = new Ly_subdisciplinaId();
		pk.setDisciplina(this.getDisciplina());
		pk.setSubdisciplina(this.getSubdisciplina());
		// For disciplina "A" and subdisciplina "B", the result equals new Ly_subdisciplinaId("A",
		// "B").
		return pk;
	}
}
