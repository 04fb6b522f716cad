/*
 * Maps one row of LY_PREMATGRADE onto the same map-backed Entidade store, with each property kept
 * under its lowercase column name. Three @Id properties, ano, periodo and aluno, form the key and
 * must match Ly_prematgradeId by name and type for @IdClass. getPK copies them into a new key
 * object. Unlike LY_PRE_MATRICULA, no key part is generated, so all three must be set before the
 * row is saved. Five non-key columns are also required through @NotNull.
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
 * The persistent class for the LY_PREMATGRADE database table.
 * 
 */
@Entity
@IdClass(Ly_prematgradeId.class)
@Table(name="LY_PREMATGRADE")
public class Ly_prematgrade extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	

	@Id	
	@Column(name="ANO", nullable=false, precision=4)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}


	@Id	
	@Column(name="PERIODO", nullable=false, precision=2)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}


	@Id
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getAluno() {
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}


	/**
	 * Required though not part of the key: validation rejects a null curso, and the same holds for
	 * turno, curriculo, serie and faculdade below.
	 */
	@Column(name="CURSO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getCurso() {
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}


	@Column(name="TURNO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getTurno() {
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		super.put("turno", turno);
	}


	@Column(name="CURRICULO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getCurriculo() {
		return super.getString("curriculo");
	}
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}


	@Column(name="SERIE", nullable=false, precision=3)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getSerie() {
		return super.getShort("serie");
	}
	public void setSerie(Short serie) {
		super.put("serie", serie);
	}


	@Column(name="FACULDADE", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getFaculdade() {
		return super.getString("faculdade");
	}
	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}


	/**
	 * precision=15 accepts up to 999,999,999,999,999, which fits in a Long, whose maximum is about
	 * 9.2 × 10^18.
	 */
	@Column(name="GRADE_ID", precision=15)
	@Digits(integer=15, fraction=0)
	public Long getGrade_id() {
		return super.getLong("grade_id");
	}
	public void setGrade_id(Long grade_id) {
		super.put("grade_id", grade_id);
	}


	/**
	 * Here NUM_CHAMADA is a Short limited to three digits, so 999 passes and 1000 fails
	 * validation.
	 */
	@Column(name="NUM_CHAMADA", precision=3)
	@Digits(integer=3, fraction=0)
	public Short getNum_chamada() {
		return super.getShort("num_chamada");
	}
	public void setNum_chamada(Short num_chamada) {
		super.put("num_chamada", num_chamada);
	}


	@Column(name="NUM_CARTEIRA", length=10)
	@Size(max = 10, message="deve ter no máximo {max} caracteres") 
	public String getNum_carteira() {
		return super.getString("num_carteira");
	}
	public void setNum_carteira(String num_carteira) {
		super.put("num_carteira", num_carteira);
	}


	@Transient
	public Serializable getPK() {
		// Builds a new key on each call from the current three values; non-key columns such as
		// curso play no part in identity.
		Ly_prematgradeId pk = new Ly_prematgradeId();
		pk.setAno(getAno());
		pk.setPeriodo(getPeriodo());
		pk.setAluno(getAluno());
		return pk;
	}
	
}
