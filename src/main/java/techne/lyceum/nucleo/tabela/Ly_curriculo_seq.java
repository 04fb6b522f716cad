/*
 * Maps one row of LY_CURRICULO_SEQ as a JPA entity whose values live in the inherited Entidade
 * store rather than in Java fields: each getter reads and each setter writes one lowercase key
 * through getString and put. Six string columns together form the primary key, which
 * Ly_curriculo_seqId mirrors property for property as the @IdClass. getPK copies those six values
 * into a fresh key object. The @Column lengths and the Bean Validation annotations on the getters
 * state the same limits, so a change to one should be matched in the other.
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
@IdClass(Ly_curriculo_seqId.class)
@Table(name = "LY_CURRICULO_SEQ")
public class Ly_curriculo_seq extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;


	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return super.getString("curso");
	}
	/**
	 * Setters pass the value on unchanged, with no trimming or length check, so an over-long value
	 * is caught only when validation runs.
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


	/**
	 * The three _seq columns complete the key after curso, turno and curriculo. A row is
	 * identified only by all six together, so two rows may share the first three as long as any of
	 * these differ.
	 */
	@Id
	@Column(name = "CURSO_SEQ", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso_seq() {
		return super.getString("curso_seq");
	}
	public void setCurso_seq(String curso_seq) {
		super.put("curso_seq", curso_seq);
	}


	@Id
	@Column(name = "TURNO_SEQ", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno_seq() {
		return super.getString("turno_seq");
	}
	public void setTurno_seq(String turno_seq) {
		super.put("turno_seq", turno_seq);
	}


	@Id
	@Column(name = "CURRICULO_SEQ", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo_seq() {
		return super.getString("curriculo_seq");
	}
	public void setCurriculo_seq(String curriculo_seq) {
		super.put("curriculo_seq", curriculo_seq);
	}


	@Column(name = "MANTEM_GRADE_ANT", nullable = false, length = 1)
	@NotNull
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getMantem_grade_ant() {
		return super.getString("mantem_grade_ant");
	}
	public void setMantem_grade_ant(String mantem_grade_ant) {
		super.put("mantem_grade_ant", mantem_grade_ant);
	}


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
		Ly_curriculo_seqId pk = new Ly_curriculo_seqId();
		pk.setCurso(getCurso());
		pk.setTurno(getTurno());
		pk.setCurriculo(getCurriculo());
		pk.setCurso_seq(getCurso_seq());
		pk.setTurno_seq(getTurno_seq());
		pk.setCurriculo_seq(getCurriculo_seq());
		return pk;
	}
}
