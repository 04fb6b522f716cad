/*
 * Holds the five key values of Ly_matricula in plain fields so JPA can look up and compare rows by
 * a single object; equals and hashCode both use all five fields, so two instances built from the
 * same values match.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Id Ly_matricula
 * 
 */
@Embeddable
public class Ly_matriculaId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * JPA instantiates id classes through this no-argument constructor, then fills them by
	 * setters; Ly_matricula.getPK uses the same path.
	 */
	public Ly_matriculaId() {
	}

	public Ly_matriculaId(String aluno, String disciplina, String turma,
			Short ano, Byte semestre) {
		super();
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
	}

	private String aluno;
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	
	@Column(name = "ALUNO", nullable = false, length = 20)
 	@NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getAluno() {
 		return aluno;
 	}

 	public void setAluno(String aluno) {
 		this.aluno = aluno;
 	}
	
	@Column(name = "DISCIPLINA", nullable = false, length = 20)
 	@NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getDisciplina() {
 		return disciplina;
 	}

 	public void setDisciplina(String disciplina) {
 		this.disciplina = disciplina;
 	}
	
	@Column(name = "TURMA", nullable = false, length = 20)
 	@NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
 	public String getTurma() {
 		return turma;
 	}

 	public void setTurma(String turma) {
 		this.turma = turma;
 	}
	
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
 	@NotNull
    @Digits(integer = 4, fraction = 0)
 	public Short getAno() {
 		return ano;
 	}

 	public void setAno(Short ano) {
 		this.ano = ano;
 	}
	
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
 	@NotNull
    @Digits(integer = 2, fraction = 0)
 	public Byte getSemestre() {
 		return semestre;
 	}

 	public void setSemestre(Byte semestre) {
 		this.semestre = semestre;
 	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof also rejects null, so equals(null) returns false without a separate check.
		if (!(other instanceof Ly_matriculaId)) {
			return false;
		}
		Ly_matriculaId castOther = (Ly_matriculaId) other;
		// Objects.equals treats two null fields as equal, so keys with the same missing parts
		// compare equal.
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre);
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields equals compares, keeping equal keys in the same hash bucket;
		// adding a key field means updating both methods.
		return Objects.hash(aluno, disciplina, turma, ano, semestre);
	}
}
