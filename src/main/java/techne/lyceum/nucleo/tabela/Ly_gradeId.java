/*
 * Composite primary-key value made of four strings (CURSO, TURNO, CURRICULO, DISCIPLINA), mapped
 * as a JPA embeddable whose getters carry the column mappings and validation limits. Two instances
 * are equal when all four fields match, with null matching null, and hashCode combines the same
 * four fields so equal keys always hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_gradeId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	private String disciplina;
	
	public Ly_gradeId(String curso, String turno, String curriculo, String disciplina) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.disciplina = disciplina;
	}
	/**
	 * JPA instantiates embeddables through a public no-argument constructor and then fills the
	 * fields through the setters, so removing this breaks loading.
	 */
	public Ly_gradeId() {		
	}
	
	@Column(name="CURSO",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}
	public void setCurso(String curso) {
		this.curso = curso;
	}
	@Column(name="TURNO",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return turno;
	}
	public void setTurno(String turno) {
		this.turno = turno;
	}
	@Column(name="CURRICULO",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return curriculo;
	}
	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}
	@Column(name="DISCIPLINA",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina;
	}
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
	@Override
	public boolean equals(Object obj) {
		// The identity check is a shortcut only; the field-by-field comparison below gives the
		// same answer for the same object.
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_gradeId)) {
			return false;
		}
		Ly_gradeId other = (Ly_gradeId) obj;
		return eq(curso, other.curso) && eq(turno, other.turno)
				&& eq(curriculo, other.curriculo) && eq(disciplina, other.disciplina);
	}
	@Override
	public int hashCode() {
		// Seed 17 and multiplier 31, with null contributing 0: a key whose four fields are all
		// null hashes to 17·31⁴ = 15699857, and any non-null field shifts the result by its String
		// hash.
		int result = 17;
		result = 31 * result + (curso == null ? 0 : curso.hashCode());
		result = 31 * result + (turno == null ? 0 : turno.hashCode());
		result = 31 * result + (curriculo == null ? 0 : curriculo.hashCode());
		result = 31 * result + (disciplina == null ? 0 : disciplina.hashCode());
		return result;
	}
	/**
	 * Null-safe comparison: two nulls are equal, and a null never equals a non-null value, so
	 * equals never throws on partly filled keys.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
