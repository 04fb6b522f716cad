/*
 * Holds the two-part key of Ly_freq_disciplina, disciplina and freq_disciplina, and serves as that
 * entity's @IdClass. Keys are filled by the constructor or the setters. equals and hashCode both
 * use exactly these two fields, so equal keys hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_freq_disciplinaId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String freq_disciplina;

	/**
	 * Construtor de chave composta
	 * @param disciplina disciplina
	 * @param freq_disciplina freq_disciplina
	*/
	public Ly_freq_disciplinaId(String disciplina, String freq_disciplina) {
		this.disciplina = disciplina;
		this.freq_disciplina = freq_disciplina;
	}

	/**
	 * Needed by JPA and by Ly_freq_disciplina.getPK, which sets both fields afterwards.
	 */
	public Ly_freq_disciplinaId() {
		
	}

	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String value) {
		this.disciplina = value;
	}

	@Column(name="FREQ_DISCIPLINA", nullable=false, length=4)
	@NotNull
	@Size(max=4, message="deve ter no máximo {max} caracteres")
	public String getFreq_disciplina() {
		return this.freq_disciplina;
	}

	public void setFreq_disciplina(String value) {
		this.freq_disciplina = value;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_freq_disciplinaId)) {
			return false;
		}
		Ly_freq_disciplinaId castOther = (Ly_freq_disciplinaId) other;
		// Through Objects.equals a null part matches a null part, so two keys with both fields
		// unset are equal.
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(freq_disciplina, castOther.freq_disciplina);
	}

	@Override
	public int hashCode() {
		// Changing a field after the key goes into a HashSet or HashMap changes this hash and
		// hides the entry.
		return Objects.hash(disciplina, freq_disciplina);
	}
}
