/*
 * Embeddable six-column key with the same fields and column mappings as NotaId: ALUNO, DISCIPLINA,
 * TURMA, ANO, SEMESTRE and PROVA. Every column is non-null. equals and hashCode compare all six
 * fields by value, so two instances with equal values act as one key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class NotaObservacaoId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String aluno;
	private String disciplina;
	private String turma;
	/**
	 * ANO is mapped with precision 4 and SEMESTRE with precision 2, both at scale 0, so they hold
	 * whole numbers only.
	 */
	private short ano;
	private byte semestre;
	private String prova;

	// Constructors

	/** default constructor */
	public NotaObservacaoId() {
	}

	/** full constructor */
	public NotaObservacaoId(String aluno, String disciplina, String turma,
			short ano, byte semestre, String prova) {
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.prova = prova;
	}

	// Property accessors

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", nullable = false, length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "PROVA", nullable = false, length = 10)
	public String getProva() {
		return this.prova;
	}

	public void setProva(String prova) {
		this.prova = prova;
	}

	/**
	 * Strings compare null-safely, where two nulls match and null against non-null does not. The
	 * year and semester fields compare with ==.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// Being a different class from NotaId, an instance here never equals a NotaId even when
		// all six values agree.
		if (!(other instanceof NotaObservacaoId))
			return false;
		NotaObservacaoId castOther = (NotaObservacaoId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this
						.getDisciplina() != null
						&& castOther.getDisciplina() != null && this
						.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this
						.getTurma() != null
						&& castOther.getTurma() != null && this.getTurma()
						.equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getProva() == castOther.getProva()) || (this
						.getProva() != null && castOther.getProva() != null && this
						.getProva().equals(castOther.getProva())));
	}

	/**
	 * Follows the equals order, with null strings adding 0 and 37 as the multiplier. Example with
	 * all strings null, ano 0, semestre 1: 17, 629, 23273, 861101, 31860737, 1178847270. The last
	 * multiply by 37 wraps in int arithmetic to 667676030.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina()
						.hashCode());
		result = 37 * result
				+ (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result
				+ (getProva() == null ? 0 : this.getProva().hashCode());
		return result;
	}

}
