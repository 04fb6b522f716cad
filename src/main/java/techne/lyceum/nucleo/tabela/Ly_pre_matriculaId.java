/*
 * Holds the five-part composite key of LY_PRE_MATRICULA as plain fields, serving as the @IdClass
 * of Ly_pre_matricula and as the object its getPK returns. Field names and types mirror the
 * entity's @Id properties one for one, which JPA needs to pair them. Equality and hashing are by
 * value over all five fields.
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
 * The primary key class for the LY_PRE_MATRICULA database table.
 * 
 */
@Embeddable
public class Ly_pre_matriculaId implements Serializable {
	
	// default serial version id
	private static final long serialVersionUID = 1L;

	private String aluno;
	private String disciplina;
	private Short ano;
	private Byte semestre;
	private Long chave;

	/**
	 * Sets all five parts at once; no argument is checked, so nulls are stored as given.
	 */
	public Ly_pre_matriculaId(String aluno, String disciplina, Short ano, Byte semestre, Long chave) {
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.ano = ano;
		this.semestre = semestre;
		this.chave = chave;
	}
    /**
     * No-argument constructor used by Ly_pre_matricula.getPK, which fills the key through setters;
     * JPA also requires one on key classes.
     */
    public Ly_pre_matriculaId() {
    }

	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}


	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres") 
	public String getDisciplina() {
		return disciplina;
	}
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}


	@Column(name="ANO", nullable=false, precision=4)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return ano;
	}
	public void setAno(Short ano) {
		this.ano = ano;
	}


	@Column(name="SEMESTRE", nullable=false, precision=2)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		return semestre;
	}
	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}


	@Column(name="CHAVE", nullable=false, precision=10)
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		return chave;
	}
	public void setChave(Long chave) {
		this.chave = chave;
	}
	

	/**
	 * Compares all five parts with Objects.equals, so null parts match null parts. For example,
	 * two keys with aluno "A1" and a null chave are equal when the other three parts also match.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_pre_matriculaId)) {
			return false;
		}
		Ly_pre_matriculaId castOther = (Ly_pre_matriculaId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(chave, castOther.chave);
	}

	/**
	 * Hashes the same five fields that equals compares, so equal keys hash alike. Calling a setter
	 * after a key is placed in a HashSet or HashMap changes its hash and leaves it unreachable
	 * there.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(aluno, disciplina, ano, semestre, chave);
	}
}
