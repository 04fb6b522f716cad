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

/**
 * Classe Java para a Entidade Modelo {@link Ly_aluno_area}.
 */
@Entity
@IdClass(Ly_aluno_areaId.class)
@Table(name = "LY_ALUNO_AREA")
public class Ly_aluno_area extends Entidade implements Serializable {

	/** Auto ID versão. */
	private static final long serialVersionUID = 1L;

	/** Retorna Matrícula do Aluno.
	 * @return aluno */
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20 )
	@NotNull 
	@Size( max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getAluno() {
		// Because of @IdClass, these five @Id getters must match the properties of Ly_aluno_areaId
		// by name and type. Renaming one side alone breaks the key mapping.
		return super.getString("aluno"); } 
	
	/** Altera aluno.
	 * @param aluno to set 
	 */
	public void setAluno(String aluno) { 
		super.put("aluno", aluno); }
	
	/** Retorna Código do Curso.
	 * @return curso */
	@Id
	@Column(name = "CURSO", nullable = false, length = 20 )
	@NotNull 
	@Size( max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getCurso() {
		return super.getString("curso"); } 
	
	/** Altera curso.
	 * @param curso to set 
	 */
	public void setCurso(String curso) { 
		super.put("curso", curso); }
	
	/** Retorna Turno do curso.
	 * @return turno */
	@Id
	@Column(name = "TURNO", nullable = false, length = 20 )
	@NotNull 
	@Size( max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getTurno() {
		return super.getString("turno"); } 
	
	/** Altera turno.
	 * @param turno to set 
	 */
	public void setTurno(String turno) { 
		super.put("turno", turno); }
	
	/** Retorna Versão do Currículo.
	 * @return curriculo */
	@Id
	@Column(name = "CURRICULO", nullable = false, length = 20 )
	@NotNull 
	@Size( max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getCurriculo() {
		return super.getString("curriculo"); } 
	
	/** Altera curriculo.
	 * @param curriculo to set 
	 */
	public void setCurriculo(String curriculo) { 
		super.put("curriculo", curriculo); }
	
	/** Retorna Código da Área de Concentração.
	 * @return area_concentracao */
	@Id
	@Column(name = "AREA_CONCENTRACAO", nullable = false, length = 20 )
	@NotNull 
	@Size( max = 20, message = "deve ter no máximo {max} caracteres") 
	public String getArea_concentracao() {
		// area_concentracao is part of the key, so one aluno can hold several areas for the same
		// curso, turno and curriculo.
		return super.getString("area_concentracao"); } 
	
	/** Altera area_concentracao.
	 * @param area_concentracao to set 
	 */
	public void setArea_concentracao(String area_concentracao) { 
		super.put("area_concentracao", area_concentracao); }
	
	/** Retorna Indica que o aluno completou o requerimento de sua área de concentração.
	 * @return completa */
	@Column(name = "COMPLETA", length = 1 )
	@Size( max = 1, message = "deve ter no máximo {max} caracteres") 
	public String getCompleta() {
		// This single-character column is outside the key and may be null or empty.
		return super.getString("completa"); } 
	
	/** Altera completa.
	 * @param completa to set 
	 */
	public void setCompleta(String completa) { 
		super.put("completa", completa); }
	
	/**
	 * PK.
	 * 
	 * @return primary key
	 */
	@Transient
	public Serializable getPK() {
		// A fresh key is built on each call from the current values. Changing the returned object
		// does not change this entity, and later setter calls are not reflected in a key taken
		// earlier.
		Ly_aluno_areaId pk = new Ly_aluno_areaId();
		pk.setAluno(getAluno());
		pk.setCurso(getCurso());
		pk.setTurno(getTurno());
		pk.setCurriculo(getCurriculo());
		// All five key parts are copied. With one left out, the key would no longer match the row.
		pk.setArea_concentracao(getArea_concentracao());
		return pk;
	}

    }
