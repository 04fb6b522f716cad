/*
 * Embeddable five-part key for HistestagioAnt that gives value equality, so the persistence
 * context and hash-based collections treat two instances with the same parts as one identity.
 * equals and hashCode read the same five parts through the getters, which keeps them consistent so
 * that equal keys always hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HistestagioAntId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	/**
	 * The no-arg constructor leaves the primitive parts at 0, and unlike the String parts they can
	 * never be null.
	 */
	private short ordem;
	private short ano;
	private byte semestre;
	private String disciplina;

	public HistestagioAntId() {
	}

	public HistestagioAntId(String aluno, short ordem, short ano,
			byte semestre, String disciplina) {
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

	/**
	 * Strings compare null-safely: two null parts count as equal, while a null and a non-null do
	 * not. The instanceof test also accepts subclasses.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof HistestagioAntId))
			return false;
		HistestagioAntId castOther = (HistestagioAntId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getOrdem() == castOther.getOrdem())
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this
						.getDisciplina() != null
						&& castOther.getDisciplina() != null && this
						.getDisciplina().equals(castOther.getDisciplina())));
	}

	/**
	 * Folds each part in with multiplier 37, starting from seed 17. With aluno and disciplina
	 * null, ordem 1, ano 2020 and semestre 2 the running value is 17, 629, 23274, 863158, 31936848
	 * and finally 1181663376.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getOrdem();
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina()
						.hashCode());
		return result;
	}

}
