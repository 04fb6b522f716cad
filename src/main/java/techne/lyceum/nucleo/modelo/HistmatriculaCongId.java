/*
 * Composite primary key embedded in HistmatriculaCong, made of aluno, ordem, ano, semestre and
 * disciplina. Value-based equals and hashCode over all five parts let the persistence provider and
 * hash-based collections treat two separately built keys with the same values as the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The primary key class for the LY_HISTMATRICULA_CONG database table.
 * 
 */
@Embeddable
public class HistmatriculaCongId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String aluno;
	/**
	 * The three numeric parts are primitives, so they can never be null and default to 0 when only
	 * the no-argument constructor is used. Precision 3 and 4 fit in a short, and SEMESTRE's
	 * precision 2 (at most 99) fits in a byte (maximum 127).
	 */
	private short ordem;
	private short ano;
	private byte semestre;
	private String disciplina;

	public HistmatriculaCongId() {
	}
	public HistmatriculaCongId(String aluno, short ordem, short ano, byte semestre, String disciplina) {
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.semestre = semestre;
		this.disciplina = disciplina;
	}
	
	@Column(name="ALUNO", nullable=false, length=20)
	public String getAluno() {
		return this.aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	public short getOrdem() {
		return this.ordem;
	}
	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	public short getAno() {
		return this.ano;
	}
	public void setAno(short ano) {
		this.ano = ano;
	}
	@Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
	public byte getSemestre() {
		return this.semestre;
	}
	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}
	@Column(name="DISCIPLINA", nullable=false, length=20)
	public String getDisciplina() {
		return this.disciplina;
	}
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof HistmatriculaCongId))
			return false;
		HistmatriculaCongId castOther = (HistmatriculaCongId)other;
		// Strings are compared null-safely: two nulls count as equal, and a null against a
		// non-null counts as unequal. Numbers are compared with ==. The instanceof test also
		// accepts subclass instances.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno()))) && (this.getOrdem() == castOther.getOrdem()) && (this.getAno() == castOther.getAno()) && (this.getSemestre() == castOther.getSemestre()) && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())));
	}
	public int hashCode() {
		// The hash folds the fields in a fixed order with seed 17 and multiplier 37, using the
		// same fields as equals, so equal keys always hash alike. With both strings null and all
		// numbers 0, the result is 17→629→23273→861101→31860737→1178847269.
		int result = 17;
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getOrdem();
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		return result;
	}

}
