/*
 * Six-column composite primary key: the five columns of AuxiliarTurmaId plus FACULDADE. It
 * identifies rows of LY_AUXTURMA_UNIDADE. equals and hashCode use all six values in the same
 * order, so keys that agree on every column are treated as the same row, while keys that differ
 * only in FACULDADE are distinct.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AuxturmaUnidadeId implements Serializable {

	/**
	 * Fixed serial version; changing it breaks deserializing keys serialized earlier.
	 */
	private static final long serialVersionUID = 1L;

	private String disciplina;

	private String turma;

	private short ano;

	private byte semestre;

	private String auxiliar;

	/**
	 * The extra column that turns one parent key into several child rows, one per value of
	 * FACULDADE.
	 */
	private String faculdade;

	/**
	 * Needed by the persistence provider; all strings stay null and ANO and SEMESTRE stay 0 until
	 * set.
	 */
	public AuxturmaUnidadeId() {
	}

	/**
	 * Takes the values in the same order as the columns; nothing is checked, so nulls are stored
	 * as given even though every column is NOT NULL.
	 */
	public AuxturmaUnidadeId(String disciplina, String turma, short ano, byte semestre, String auxiliar,
			String faculdade) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.auxiliar = auxiliar;
		this.faculdade = faculdade;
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

	/**
	 * short and byte hold the four- and two-digit numeric columns without overflow.
	 */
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

	@Column(name = "AUXILIAR", nullable = false, length = 20)
	public String getAuxiliar() {
		return this.auxiliar;
	}

	public void setAuxiliar(String auxiliar) {
		this.auxiliar = auxiliar;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof AuxturmaUnidadeId)) {
			return false;
		}
		AuxturmaUnidadeId castOther = (AuxturmaUnidadeId) other;

		// Each string is compared null-safely (same reference, or both non-null and equal by
		// value), and ANO and SEMESTRE are compared by value. A single differing column, FACULDADE
		// included, makes the keys unequal.
		return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null
						&& castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno()) && (this.getSemestre() == castOther.getSemestre())
				&& ((this.getAuxiliar() == castOther.getAuxiliar()) || (this.getAuxiliar() != null
						&& castOther.getAuxiliar() != null && this.getAuxiliar().equals(castOther.getAuxiliar())))
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this.getFaculdade() != null
						&& castOther.getFaculdade() != null && this.getFaculdade().equals(castOther.getFaculdade())));
	}

	@Override
	public int hashCode() {
		// Same 17/37 fold as AuxiliarTurmaId, with one more step for FACULDADE; null strings add
		// 0, so all-null strings with ANO 0 and SEMESTRE 0 yield 17 multiplied by 37 six times.
		int result = 17;

		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result + (getAuxiliar() == null ? 0 : this.getAuxiliar().hashCode());
		// Including FACULDADE keeps hashCode consistent with equals: keys equal in all six columns
		// always hash alike.
		result = 37 * result + (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
