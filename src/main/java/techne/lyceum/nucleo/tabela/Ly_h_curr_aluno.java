/*
 * Maps a row of LY_H_CURR_ALUNO whose primary key spans five columns, CURSO, TURNO, CURRICULO,
 * ALUNO and DT_TRANS, declared through @IdClass with Ly_h_curr_alunoId. Every value, key or not,
 * lives in the inherited Entidade store under a lowercase key and is reached through typed getters
 * and put. getPK gathers the five key values into a fresh Ly_h_curr_alunoId, whose equals and
 * hashCode make two such keys match by value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
@IdClass(value = Ly_h_curr_alunoId.class)
@Table(name = "LY_H_CURR_ALUNO")
public class Ly_h_curr_aluno extends Entidade implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso(){
		return super.getString("curso");
	}
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	@Id
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno(){
		return super.getString("turno");
	}
	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	@Id
	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo(){
		return super.getString("curriculo");
	}
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno(){
		return super.getString("aluno");
	}
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}

	/**
	 * Rows that share curso, turno, curriculo and aluno are told apart only by this timestamp, and
	 * the key class compares it to the millisecond.
	 */
	@Id
	@Column(name = "DT_TRANS", nullable = false, length = 23)
	@NotNull
	public Date getDt_trans() {
		return super.getDate("dt_trans");
	}
	public void setDt_trans(Date dt_trans) {
		super.put("dt_trans", dt_trans);
	}

	/**
	 * From here on the columns are outside the key and nullable; validation checks only digit
	 * counts and lengths.
	 */
	@Column(name = "SERIEH", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getSerieh() {
		return super.getShort("serieh");
	}
	public void setSerieh(Short serieh) {
		super.put("serieh", serieh);
	}

	@Column(name = "ANO", precision = 4, scale = 0)
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		return super.getShort("ano");
	}
	public void setAno(Short ano) {
		super.put("ano", ano);
	}

	/**
	 * Byte caps at 127, so validation enforces the two-digit limit of 99.
	 */
	@Column(name = "PERIODO", precision = 2, scale = 0)
	@Digits(integer = 2, fraction = 0)
	public Byte getPeriodo() {
		return super.getByte("periodo");
	}
	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}

	@Column(name = "TURMA_PREF", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma_pref(){
		return super.getString("turma_pref");
	}
	public void setTurma_pref(String turma_pref) {
		super.put("turma_pref", turma_pref);
	}

	@Column(name = "UNIDADE_FISICA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fisica(){
		return super.getString("unidade_fisica");
	}
	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica);
	}

	@Column(name = "UNIDADE_ENSINO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_ensino(){
		return super.getString("unidade_ensino");
	}
	public void setUnidade_ensino(String unidade_ensino) {
		super.put("unidade_ensino", unidade_ensino);
	}

	@Column(name = "MOTIVO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getMotivo(){
		return super.getString("motivo");
	}
	public void setMotivo(String motivo) {
		super.put("motivo", motivo);
	}

	@Column(name = "USUARIO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUsuario(){
		return super.getString("usuario");
	}
	public void setUsuario(String usuario) {
		super.put("usuario", usuario);
	}

	/**
	 * A new key object is built on every call, so two calls return distinct instances that are
	 * equal by value; compare the results with equals, not ==.
	 */
	@Transient
	public Serializable getPK() {
		Ly_h_curr_alunoId pk = new Ly_h_curr_alunoId();
		pk.setCurso(getCurso());
		pk.setTurno(getTurno());
		pk.setCurriculo(getCurriculo());
		pk.setAluno(getAluno());
		// Key parts are copied as returned, so a partly filled entity gives a key that equals only
		// a key with the same values, nulls included.
		pk.setDt_trans(getDt_trans());
		return pk;
	}

}
