/*
 * Composite key class for Ly_comp_lista, holding its six key values in plain fields. JPA builds it
 * with the no-argument constructor and the setters, and callers can use the six-argument
 * constructor for a full key. equals and hashCode read the values through the getters and cover
 * all six, so equal keys give equal hash codes.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_comp_listaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long lista;

	private String disciplina;

	private String turma;

	private Short ano;

	private Byte semestre;

	private String aluno;

	/**
	 * Stores the arguments as given; null or overlong values are caught only if validation runs on
	 * the key.
	 */
	public Ly_comp_listaId(Long lista, String disciplina, String turma,
			Short ano, Byte semestre, String aluno) {
		super();
		this.lista = lista;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.aluno = aluno;
	}

	/**
	 * Needed by JPA to create the key before filling it through the setters.
	 */
	public Ly_comp_listaId() {
	}

	@Column(name="LISTA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10 , fraction = 0)
	public Long getLista() {
		return this.lista;
	}

	public void setLista(Long lista) {
		this.lista = lista;
	}

	@Column(name="DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20 , message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name="TURMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20 , message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name="ANO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4 , fraction = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name="SEMESTRE", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2 , fraction = 0)
	public Byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	@Column(name="ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20 , message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * Uses instanceof rather than a class comparison, so a subclass instance with equal values
	 * counts as equal, and null fails instanceof and returns false.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_comp_listaId)) {
			return false;
		}
		Ly_comp_listaId castOther = (Ly_comp_listaId) other;
		return igual(getLista(), castOther.getLista())
				&& igual(getDisciplina(), castOther.getDisciplina())
				&& igual(getTurma(), castOther.getTurma())
				&& igual(getAno(), castOther.getAno())
				&& igual(getSemestre(), castOther.getSemestre())
				&& igual(getAluno(), castOther.getAluno());
	}

	/**
	 * Uses the same field order as equals with a 17/37 multiply-add, where each null field adds 0.
	 * With only LISTA = 1 set, the first step gives 37*17+1 = 630, and the remaining five steps
	 * multiply by 37, wrapping as int.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (getLista() == null ? 0 : getLista().hashCode());
		result = 37 * result + (getDisciplina() == null ? 0 : getDisciplina().hashCode());
		result = 37 * result + (getTurma() == null ? 0 : getTurma().hashCode());
		result = 37 * result + (getAno() == null ? 0 : getAno().hashCode());
		result = 37 * result + (getSemestre() == null ? 0 : getSemestre().hashCode());
		result = 37 * result + (getAluno() == null ? 0 : getAluno().hashCode());
		return result;
	}

	/**
	 * Null-tolerant equality check: two nulls match, a null and a value do not.
	 */
	private static boolean igual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
