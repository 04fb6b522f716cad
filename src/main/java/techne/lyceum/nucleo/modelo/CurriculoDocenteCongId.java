/*
 * Embeddable six-part composite key for CurriculoDocenteCong, holding ALUNO, ORDEM, ANO, PERIODO,
 * DISCIPLINA and NUM_FUNC. equals and hashCode cover all six values, so instances work as map keys
 * and as identity inside a persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CurriculoDocenteCongId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String aluno;
	/**
	 * The Java types are sized to the column precisions: ORDEM (up to 3 digits) and ANO (up to 4
	 * digits) both fit a short, and PERIODO (up to 2 digits) fits a byte, whose maximum is 127.
	 */
	private short ordem;
	private short ano;
	private byte periodo;
	private String disciplina;
	private long numFunc;

	public CurriculoDocenteCongId() {
	}

	public CurriculoDocenteCongId(String aluno, short ordem, short ano,
			byte periodo, String disciplina, long numFunc) {
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.periodo = periodo;
		this.disciplina = disciplina;
		this.numFunc = numFunc;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}

	/**
	 * Two keys are equal when all six parts match; the text parts count as equal when both are
	 * null or when equals holds, and the numeric parts compare by value.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CurriculoDocenteCongId))
			return false;
		CurriculoDocenteCongId castOther = (CurriculoDocenteCongId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getOrdem() == castOther.getOrdem())
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this
						.getDisciplina() != null
						&& castOther.getDisciplina() != null && this
						.getDisciplina().equals(castOther.getDisciplina())))
				&& (this.getNumFunc() == castOther.getNumFunc());
	}

	/**
	 * Mixes each part in the same order as equals, using the 17/37 scheme, with a null string
	 * adding 0; NUM_FUNC is cast to int, which keeps only its low 32 bits, so 4294967297 and 1
	 * hash alike yet still differ under equals.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getOrdem();
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (int) this.getNumFunc();
		return result;
	}

}
