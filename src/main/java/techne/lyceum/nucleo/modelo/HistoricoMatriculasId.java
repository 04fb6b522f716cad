/*
 * Composite primary key of five columns: aluno, ordem, ano, semestre and disciplina. An entity
 * that uses this type as its id embeds it. JPA reads and writes the columns through the annotated
 * getters and setters. equals and hashCode both use all five values, so two instances built from
 * the same row match in hash-based collections and in persistence-context lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HistoricoMatriculasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private short ordem;
	private short ano;
	private byte semestre;
	private String disciplina;

	public HistoricoMatriculasId() {
	}

	/**
	 * JPA creates the key through the no-argument constructor and the setters; this constructor
	 * sets all five parts in one call.
	 */
	public HistoricoMatriculasId(String aluno, short ordem, short ano, byte semestre, String disciplina) {
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.semestre = semestre;
		this.disciplina = disciplina;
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

	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
	public byte getSemestre() {
		return this.semestre;
	}

	public void setSemestre(byte semestre) {
		this.semestre = semestre;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof techne.lyceum.nucleo.modelo.HistoricoMatriculasId))
			return false;
		techne.lyceum.nucleo.modelo.HistoricoMatriculasId castOther = (techne.lyceum.nucleo.modelo.HistoricoMatriculasId) other;

		// Strings match when both are null or both are equal. The numbers are primitives, so ==
		// compares values. Example: keys that differ only in semestre, 1 against 2, are unequal.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
				&& (this.getOrdem() == castOther.getOrdem())
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and, for each field in the same order as equals, multiplies by 37 and adds
		// that field's hash, using 0 for a null string. The short and byte values are widened to
		// int and added directly, so equal keys always hash alike.
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getOrdem();
		result = 37 * result + this.getAno();
		result = 37 * result + ((int) this.getSemestre());
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		return result;
	}

}
