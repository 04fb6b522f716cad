/*
 * Composite key for LY_FALTA_HISTMATR_CONG, built from aluno, ordem, ano, semestre, disciplina and
 * freqId. equals and hashCode both cover all six parts, so equal keys always produce equal hashes,
 * as hash-based collections and JPA composite keys require.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class FaltaHistmatrCongId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Only aluno, disciplina and freqId can be null; the three numeric parts are primitives that
	 * default to 0.
	 */
	private String aluno;
	private short ordem;
	private short ano;
	private byte semestre;
	private String disciplina;
	private String freqId;

	public FaltaHistmatrCongId() {
	}

	public FaltaHistmatrCongId(String aluno, short ordem, short ano, byte semestre, String disciplina, String freqId) {
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.semestre = semestre;
		this.disciplina = disciplina;
		this.freqId = freqId;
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

	@Column(name = "FREQ_ID", nullable = false, length = 4)
	public String getFreqId() {
		return this.freqId;
	}

	public void setFreqId(String freqId) {
		this.freqId = freqId;
	}

	@Override
	public boolean equals(Object other) {
		// The same object short-circuits to true before any field is read.
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		// instanceof also accepts subclasses, so a subclass instance holding the same values
		// compares equal.
		if (!(other instanceof FaltaHistmatrCongId)) {
			return false;
		}
		FaltaHistmatrCongId castOther = (FaltaHistmatrCongId) other;

		// Strings match when both are null or when both are non-null and equal; aluno "A1" against
		// null makes the keys differ, while null against null matches.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno()
				.equals(castOther.getAluno())))
				&& (this.getOrdem() == castOther.getOrdem())
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getDisciplina() == castOther
						.getDisciplina()) || (this
						.getDisciplina() != null
						&& castOther.getDisciplina() != null && this
						.getDisciplina()
						.equals(castOther.getDisciplina())))
				&& ((this.getFreqId() == castOther.getFreqId()) || (this
						.getFreqId() != null
						&& castOther.getFreqId() != null && this
						.getFreqId()
						.equals(castOther.getFreqId())));
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 37 and adds the next part, and a null string adds 0; for aluno
		// null and ordem 3 the first two steps give 37 × 17 + 0 = 629, then 37 × 629 + 3 = 23276.
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getOrdem();
		result = 37 * result + this.getAno();
		// semestre is a byte and widens to int with its sign, so a negative value lowers the
		// running hash.
		result = 37 * result + this.getSemestre();
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina()
				.hashCode());
		result = 37 * result + (getFreqId() == null ? 0 : this.getFreqId().hashCode());
		return result;
	}

}
