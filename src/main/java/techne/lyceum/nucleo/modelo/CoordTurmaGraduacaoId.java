/*
 * Composite key of five parts embedded by CoordTurmaGraduacao: a numeric staff number, two text
 * codes, a year and a period. equals and hashCode compare every part by value, so the persistence
 * provider treats keys with the same five values as the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CoordTurmaGraduacaoId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private long numFunc;
	private String disciplina;
	private String turma;
	/**
	 * The four-digit ANO fits a short. The two-digit PERIODO fits a byte, whose largest value is
	 * 127.
	 */
	private short ano;
	private byte periodo;

	public CoordTurmaGraduacaoId() {
	}

	public CoordTurmaGraduacaoId(long numFunc, String disciplina, String turma,
			short ano, byte periodo) {
		this.numFunc = numFunc;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.periodo = periodo;
	}

	@Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)
	public long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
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

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CoordTurmaGraduacaoId))
			return false;
		CoordTurmaGraduacaoId castOther = (CoordTurmaGraduacaoId) other;

		// Primitive parts compare with ==. The two text parts use the null-aware test, where two
		// nulls count as equal.
		return (this.getNumFunc() == castOther.getNumFunc())
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this
						.getDisciplina() != null
						&& castOther.getDisciplina() != null && this
						.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this
						.getTurma() != null
						&& castOther.getTurma() != null && this.getTurma()
						.equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo());
	}

	@Override
	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits, so numFunc 4294967297 and numFunc 1 add the same
		// amount. Equal keys still get equal hashes.
		result = 37 * result + (int) this.getNumFunc();
		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina()
						.hashCode());
		result = 37 * result
				+ (getTurma() == null ? 0 : this.getTurma().hashCode());
		// ano and periodo widen to int before they are added, so ano 2024 adds 2024 and periodo 1
		// adds 1 after each multiply by 37.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		return result;
	}

}
