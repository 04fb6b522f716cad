/*
 * Composite primary key made of five columns: DISCIPLINA, TURMA, ANO, SEMESTRE and AUXILIAR. It is
 * embedded in an entity as its identifier. The persistence provider compares instances with equals
 * and hashCode to tell rows apart. Both methods use exactly these five values, so two keys built
 * from the same column values are interchangeable.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Embeddable, so the fields have no identity of their own and live in the owning entity's table
 * row.
 */
@Embeddable
public class AuxiliarTurmaId implements Serializable {

	/**
	 * Fixed serial version; changing it makes previously serialized keys fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String disciplina;

	private String turma;

	private short ano;

	private byte semestre;

	private String auxiliar;

	/**
	 * The persistence provider needs a public no-argument constructor; strings start null and
	 * numbers start at zero until the setters run.
	 */
	public AuxiliarTurmaId() {
	}

	public AuxiliarTurmaId(String disciplina, String turma, short ano, byte semestre, String auxiliar) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.auxiliar = auxiliar;
	}

	/**
	 * The mapping annotations sit on the getters, so the columns are read and written through
	 * these accessors rather than the fields.
	 */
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
	 * A short holds up to 32767, which covers the four digits the column allows.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	/**
	 * A byte holds up to 127, which covers the two digits the column allows.
	 */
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

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof AuxiliarTurmaId)) {
			return false;
		}
		AuxiliarTurmaId castOther = (AuxiliarTurmaId) other;

		// Strings match when both references are the same (this includes both null) or when both
		// are non-null and equal by value; ANO and SEMESTRE are compared as primitives.
		return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null
						&& castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno()) && (this.getSemestre() == castOther.getSemestre())
				&& ((this.getAuxiliar() == castOther.getAuxiliar()) || (this.getAuxiliar() != null
						&& castOther.getAuxiliar() != null && this.getAuxiliar().equals(castOther.getAuxiliar())));
	}

	@Override
	public int hashCode() {
		// Folds each field into a 17/37 running total, with null strings counting as 0; for all
		// strings null, ANO 10 and SEMESTRE 1, the total goes 629, 23273, 861111, 31861108 and
		// then 1178860996.
		int result = 17;

		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result + (getAuxiliar() == null ? 0 : this.getAuxiliar().hashCode());
		return result;
	}

}
