/*
 * Composite key for CompImagem, made of DISCIPLINA, TURMA, ANO, SEMESTRE, IMAGEM and ALUNO. The
 * three strings can be null in Java, while the three numbers are primitives and default to 0 when
 * not set. equals and hashCode use all six fields, so two keys that are equal always give the same
 * hash.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompImagemId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String turma;
	/**
	 * As a primitive short, ano is 0 after the no-argument constructor, never null, and can hold
	 * values up to 32767.
	 */
	private short ano;
	private byte semestre;
	/**
	 * The long widens to fit the precision-10 IMAGEM column, whose values can be larger than an
	 * int.
	 */
	private long imagem;
	private String aluno;

	public CompImagemId() {
	}

	public CompImagemId(String disciplina, String turma, short ano, byte semestre, long imagem, String aluno) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.imagem = imagem;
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

	@Column(name = "IMAGEM", nullable = false, precision = 10, scale = 0)
	public long getImagem() {
		return this.imagem;
	}

	public void setImagem(long imagem) {
		this.imagem = imagem;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/**
	 * Strings are compared null-safely, with two nulls counting as equal; ano, semestre and imagem
	 * are compared by value with ==.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof CompImagemId)) {
			return false;
		}
		CompImagemId castOther = (CompImagemId) other;

		return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& (this.getImagem() == castOther.getImagem())
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())));
	}

	/**
	 * The fold starts at 17, and each field is added after multiplying by 37; a null string adds
	 * 0, and short and byte widen to int.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		// The cast keeps only the low 32 bits, so imagem 4294967297 hashes the same as imagem 1;
		// equals still tells them apart.
		result = 37 * result + (int) this.getImagem();
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
