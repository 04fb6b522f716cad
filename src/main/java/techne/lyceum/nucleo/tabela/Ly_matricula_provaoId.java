/*
 * Identity object for Ly_matricula_provao holding its four String key values in plain fields,
 * whose names and types match the entity's @Id getters as @IdClass needs. equals and hashCode use
 * all four, comparing with Objects helpers so null parts are handled without exceptions.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Id Ly_matricula_provao
 * 
 */
@Embeddable
public class Ly_matricula_provaoId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Needed by JPA, which creates the id empty and fills it through setters, as
	 * Ly_matricula_provao.getPK also does.
	 */
	public Ly_matricula_provaoId() {
	}

	/**
	 * All four parameters are Strings, so the compiler cannot catch swapped arguments; the order
	 * is prova, area, curso, aluno.
	 */
	public Ly_matricula_provaoId(String prova, String area, String curso,
			String aluno) {
		super();
		this.prova = prova;
		this.area = area;
		this.curso = curso;
		this.aluno = aluno;
	}

	private String prova;
	private String area;
	private String curso;
	private String aluno;
	
	@Column(name = "PROVA", nullable = false, length = 20)
 	@NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getProva() {
 		return prova;
 	}

 	public void setProva(String prova) {
 		this.prova = prova;
 	}
	
	@Column(name = "AREA", nullable = false, length = 40)
 	@NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
 	public String getArea() {
 		return area;
 	}

 	public void setArea(String area) {
 		this.area = area;
 	}
	
	@Column(name = "CURSO", nullable = false, length = 20)
 	@NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getCurso() {
 		return curso;
 	}

 	public void setCurso(String curso) {
 		this.curso = curso;
 	}
	
	@Column(name = "ALUNO", nullable = false, length = 20)
 	@NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getAluno() {
 		return aluno;
 	}

 	public void setAluno(String aluno) {
 		this.aluno = aluno;
 	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// Rejects null and other types; a Ly_matricula_provaoId subclass would still pass.
		if (!(other instanceof Ly_matricula_provaoId)) {
			return false;
		}
		Ly_matricula_provaoId castOther = (Ly_matricula_provaoId) other;
		return Objects.equals(prova, castOther.prova)
				&& Objects.equals(area, castOther.area)
				&& Objects.equals(curso, castOther.curso)
				&& Objects.equals(aluno, castOther.aluno);
	}

	@Override
	public int hashCode() {
		// Same four fields as equals, so equal ids share a hash.
		return Objects.hash(prova, area, curso, aluno);
	}
}
