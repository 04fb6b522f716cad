/*
 * Composite key class for Ly_comp_imagem, holding the six key columns in plain fields. JPA creates
 * it through the no-argument constructor and fills it with the setters, while the six-argument
 * constructor builds a complete key in one call. equals and hashCode both cover all six fields, so
 * two ids with the same values find the same entity in sets, maps and the persistence context.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_comp_imagemId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String disciplina;

	private String turma;

	private Short ano;

	private Byte semestre;

	private Long imagem;

	private String aluno;

	/**
	 * Takes the values in the key's column order and stores them as given, with no null or length
	 * check; the constraints apply only when validation runs.
	 */
	public Ly_comp_imagemId(String disciplina, String turma, Short ano,
			Byte semestre, Long imagem, String aluno) {
		super();
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.imagem = imagem;
		this.aluno = aluno;
	}

	/**
	 * No-argument constructor that JPA needs to instantiate the key.
	 */
	public Ly_comp_imagemId() {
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

	@Column(name="IMAGEM", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10 , fraction = 0)
	public Long getImagem() {
		return this.imagem;
	}

	public void setImagem(Long imagem) {
		this.imagem = imagem;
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
	 * Compares with getClass, so a subclass instance never equals a plain Ly_comp_imagemId, even
	 * when all six values match.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || getClass() != other.getClass()) {
			return false;
		}
		Ly_comp_imagemId that = (Ly_comp_imagemId) other;
		return same(this.disciplina, that.disciplina)
				&& same(this.turma, that.turma)
				&& same(this.ano, that.ano)
				&& same(this.semestre, that.semestre)
				&& same(this.imagem, that.imagem)
				&& same(this.aluno, that.aluno);
	}

	/**
	 * Combines the fields in the same order as equals, using a 17/31 multiply-add in wrapping int
	 * arithmetic. With every field null, the result is 17*31^6 = 15087562577, which wraps to
	 * -2092306607.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (disciplina == null ? 0 : disciplina.hashCode());
		result = 31 * result + (turma == null ? 0 : turma.hashCode());
		result = 31 * result + (ano == null ? 0 : ano.hashCode());
		result = 31 * result + (semestre == null ? 0 : semestre.hashCode());
		result = 31 * result + (imagem == null ? 0 : imagem.hashCode());
		result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
		return result;
	}

	/**
	 * Null-tolerant comparison: two nulls are equal, a null and a value are not.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
