/*
 * Carries the two-part key of Ly_dados_proficiencia, aluno and proficiencia, with property names
 * and types matching the entity's @Id getters. equals compares both values with null-safe
 * Objects.equals, and hashCode hashes the same two, so equal keys always produce equal hashes.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_dados_proficienciaId implements Serializable{

	private static final long serialVersionUID = 1L;

	//attributes START
	private String aluno;
	private Short proficiencia;
	//attributes END

	public Ly_dados_proficienciaId(
			String aluno, 
			Short proficiencia) {
		this.aluno=aluno;
		this.proficiencia=proficiencia;
	}

	/**
	 * JPA requires a public no-argument constructor on key classes; getPK in the entity uses it
	 * and then the setters.
	 */
	public Ly_dados_proficienciaId() {
	}

	//columns START
	
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno=aluno;
	}

	@Column(name = "PROFICIENCIA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getProficiencia() {
		return proficiencia;
	}
	public void setProficiencia(Short proficiencia) {
		this.proficiencia=proficiencia;
	}

	//columns END

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_dados_proficienciaId)) {
			return false;
		}
		Ly_dados_proficienciaId castOther = (Ly_dados_proficienciaId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(proficiencia, castOther.proficiencia);
	}

	@Override
	public int hashCode() {
		// Worked example: aluno null and proficiencia 5 give 1, then 31 * 1 + 0 = 31, then 31 * 31
		// + 5 = 966.
		return Objects.hash(aluno, proficiencia);
	}
}
