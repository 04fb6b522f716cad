/*
 * Composite primary-key value for the elective grade entity, made of five strings that include
 * GRUPO_DISC, each non-null and at most 20 characters. equals and hashCode use all five fields and
 * accept nulls, so keys built by the entity's getPK compare and hash correctly in sets and maps.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_grade_eletivasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	private String grupo_disc;
	private String disciplina;
	
	public Ly_grade_eletivasId(String curso, String turno, String curriculo, String grupo_disc, String disciplina) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.grupo_disc = grupo_disc;
		this.disciplina = disciplina;
	}
	/**
	 * Needed by JPA and by Ly_grade_eletivas.getPK, which creates an empty key and then fills it
	 * through the setters.
	 */
	public Ly_grade_eletivasId() {		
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
	@Column(name="GRUPO_DISC",nullable=false,length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getGrupo_disc() {
		return grupo_disc;
	}
	public void setGrupo_disc(String grupo_disc) {
		this.grupo_disc = grupo_disc;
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
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Because the check uses instanceof, a subclass instance with the same five values also
		// compares equal.
		if (!(other instanceof Ly_grade_eletivasId)) {
			return false;
		}
		Ly_grade_eletivasId castOther = (Ly_grade_eletivasId) other;
		// Objects.equals treats two nulls as equal, so partly filled keys compare without
		// throwing.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(turno, castOther.turno)
				&& Objects.equals(curriculo, castOther.curriculo)
				&& Objects.equals(grupo_disc, castOther.grupo_disc)
				&& Objects.equals(disciplina, castOther.disciplina);
	}

	@Override
	public int hashCode() {
		// Objects.hash hashes the five values as an array in this fixed order; swapping two field
		// values usually gives a different hash.
		return Objects.hash(curso, turno, curriculo, grupo_disc, disciplina);
	}
}
