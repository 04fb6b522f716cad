/*
 * JPA entity for table LY_GRADE_ELETIVAS that keeps no fields of its own; every getter and setter
 * reads or writes a value in the inherited Entidade store under a lowercase key that repeats the
 * column name. Five @Id getters form a composite key that has the same property names as
 * Ly_grade_eletivasId, and getPK copies them into a new instance of that class. The annotations
 * sit on the getters, so mapping and bean validation go through these accessors. Setters for the
 * four decimal columns round their argument to four decimals before storing it, and the other
 * setters store what they receive unchanged.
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

@IdClass(value = techne.lyceum.nucleo.tabela.Ly_grade_eletivasId.class)
@Entity
@Table(name = "LY_GRADE_ELETIVAS")
public class Ly_grade_eletivas extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name="CURSO",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		// The string passed to getString must match the one passed to put in the setter; if the
		// two keys differ, the getter returns whatever is stored under its own key rather than the
		// value the setter wrote.
		return super.getString("curso");
	}

	public void setCurso(String curso) {
		super.put("curso", curso);
	}
	
	@Id
	@Column(name="TURNO",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	public void setTurno(String turno) {
		super.put("turno", turno);
	}
	
	@Id
	@Column(name="CURRICULO",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}
	
	/**
	 * GRUPO_DISC is part of the key, so the same discipline can appear once per group within a
	 * course, shift and curriculum.
	 */
	@Id
	@Column(name="GRUPO_DISC",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getGrupo_disc() {
		return super.getString("grupo_disc");
	}

	public void setGrupo_disc(String grupo_disc) {
		super.put("grupo_disc", grupo_disc);
	}
	
	@Id
	@Column(name="DISCIPLINA",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return super.getString("disciplina");
	}

	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	
	/**
	 * Precision 3 with scale 0 allows whole numbers up to 999, which fit in a Short.
	 */
	@Column(name="SERIE_PREREQ", precision=3,scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getSerie_prereq() {
		return super.getShort("serie_prereq");
	}

	public void setSerie_prereq(Short serie_prereq) {
		super.put("serie_prereq", serie_prereq);
	}
	
	@Column(name="SERIE_IDEAL", precision=3,scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getSerie_ideal() {
		return super.getShort("serie_ideal");
	}

	public void setSerie_ideal(Short serie_ideal) {
		super.put("serie_ideal", serie_ideal);
	}
	
	/**
	 * Holds at most one character; nothing in this class limits which character it may be.
	 */
	@Column(name="RETEM_SERIE", length=1)
	@Size(max=1,message="deve ter no máximo {max} caracteres")
	public String getRetem_serie() {
		return super.getString("retem_serie");
	}

	public void setRetem_serie(String retem_serie) {
		super.put("retem_serie", retem_serie);
	}
	
	/**
	 * Both formula columns are free text of up to 2000 characters that is stored as given and not
	 * checked here.
	 */
	@Column(name="FORMULA_PREREQ", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFormula_prereq() {
		return super.getString("formula_prereq");
	}

	public void setFormula_prereq(String formula_prereq) {
		super.put("formula_prereq", formula_prereq);
	}
	
	@Column(name="FORMULA_EQUIV", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFormula_equiv() {
		return super.getString("formula_equiv");
	}

	public void setFormula_equiv(String formula_equiv) {
		super.put("formula_equiv", formula_equiv);
	}
	
	@Column(name="MAX_MATR_APROV", precision=3,scale=0)
	@Digits(integer = 3, fraction = 0)
	public Short getMax_matr_aprov() {
		return super.getShort("max_matr_aprov");
	}

	public void setMax_matr_aprov(Short max_matr_aprov) {
		super.put("max_matr_aprov", max_matr_aprov);
	}
	
	@Column(name="AULAS_SEMANAIS", precision=7,scale=4)
	@Digits(integer = 7, fraction = 4)
	public BigDecimal getAulas_semanais() {
		return super.getBigDecimal("aulas_semanais");
	}

	public void setAulas_semanais(BigDecimal aulas_semanais) {
		// setScale returns a new value rounded to four decimals, so 2.33335 is stored as 2.3334
		// and 1.5 as 1.5000, which matches the column scale of 4. The null check is needed because
		// calling setScale on null would throw, and it lets the column be cleared.
		super.put("aulas_semanais", aulas_semanais==null?null:aulas_semanais.setScale(4, RoundingMode.HALF_UP));
	}
	
	@Column(name="AULAS_SEM_AULA", precision=7,scale=4)
	@Digits(integer = 7, fraction = 4)
	public BigDecimal getAulas_sem_aula() {
		return super.getBigDecimal("aulas_sem_aula");
	}

	public void setAulas_sem_aula(BigDecimal aulas_sem_aula) {
		// Same four-decimal HALF_UP rounding as the setter above: 0.12345 becomes 0.1235, and null
		// is stored as null.
		super.put("aulas_sem_aula", aulas_sem_aula==null?null:aulas_sem_aula.setScale(4, RoundingMode.HALF_UP));
	}
	
	@Column(name="AULAS_SEM_LAB", precision=7,scale=4)
	@Digits(integer = 7, fraction = 4)
	public BigDecimal getAulas_sem_lab() {
		return super.getBigDecimal("aulas_sem_lab");
	}

	public void setAulas_sem_lab(BigDecimal aulas_sem_lab) {
		// Rounded to four decimals like the other decimal columns; the BigDecimal passed in is not
		// changed because setScale returns a new object.
		super.put("aulas_sem_lab", aulas_sem_lab==null?null:aulas_sem_lab.setScale(4, RoundingMode.HALF_UP));
	}
	
	@Column(name="AULAS_SEM_ATIV", precision=7,scale=4)
	@Digits(integer = 7, fraction = 4)
	public BigDecimal getAulas_sem_ativ() {
		return super.getBigDecimal("aulas_sem_ativ");
	}

	public void setAulas_sem_ativ(BigDecimal aulas_sem_ativ) {
		// Rounding to scale 4 here keeps stored values at the scale the database column uses, so a
		// value read back equals the value held by the entity.
		super.put("aulas_sem_ativ", aulas_sem_ativ==null?null:aulas_sem_ativ.setScale(4, RoundingMode.HALF_UP));
	}
	
	/**
	 * FL_FIELD_01 to FL_FIELD_10 are ten unconstrained text columns of up to 2000 characters each,
	 * all stored and read back unchanged.
	 */
	@Column(name="FL_FIELD_01", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_01() {
		return super.getString("fl_field_01");
	}

	public void setFl_field_01(String fl_field_01) {
		super.put("fl_field_01", fl_field_01);
	}
	
	@Column(name="FL_FIELD_02", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_02() {
		return super.getString("fl_field_02");
	}

	public void setFl_field_02(String fl_field_02) {
		super.put("fl_field_02", fl_field_02);
	}
	
	@Column(name="FL_FIELD_03", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_03() {
		return super.getString("fl_field_03");
	}

	public void setFl_field_03(String fl_field_03) {
		super.put("fl_field_03", fl_field_03);
	}
	
	@Column(name="FL_FIELD_04", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_04() {
		return super.getString("fl_field_04");
	}

	public void setFl_field_04(String fl_field_04) {
		super.put("fl_field_04", fl_field_04);
	}
	
	@Column(name="FL_FIELD_05", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_05() {
		return super.getString("fl_field_05");
	}

	public void setFl_field_05(String fl_field_05) {
		super.put("fl_field_05", fl_field_05);
	}
	
	@Column(name="FL_FIELD_06", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_06() {
		return super.getString("fl_field_06");
	}

	public void setFl_field_06(String fl_field_06) {
		super.put("fl_field_06", fl_field_06);
	}
	
	@Column(name="FL_FIELD_07", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_07() {
		return super.getString("fl_field_07");
	}

	public void setFl_field_07(String fl_field_07) {
		super.put("fl_field_07", fl_field_07);
	}
	
	@Column(name="FL_FIELD_08", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_08() {
		return super.getString("fl_field_08");
	}

	public void setFl_field_08(String fl_field_08) {
		super.put("fl_field_08", fl_field_08);
	}
	
	@Column(name="FL_FIELD_09", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_09() {
		return super.getString("fl_field_09");
	}

	public void setFl_field_09(String fl_field_09) {
		super.put("fl_field_09", fl_field_09);
	}
	
	@Column(name="FL_FIELD_10", length=2000)
	@Size(max=2000,message="deve ter no máximo {max} caracteres")
	public String getFl_field_10() {
		return super.getString("fl_field_10");
	}

	public void setFl_field_10(String fl_field_10) {
		super.put("fl_field_10", fl_field_10);
	}
	
	@Transient
	public Serializable getPK() {
		Ly_grade_eletivasId pk = new Ly_grade_eletivasId();
		pk.setCurso(getCurso());
		pk.setTurno(getTurno());
		pk.setCurriculo(getCurriculo());
		pk.setGrupo_disc(getGrupo_disc());
		pk.setDisciplina(getDisciplina());
		return pk;
	}
}
