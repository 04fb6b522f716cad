/*
 * Composite primary key embedded in a persistence entity: the DISCIPLINA, TURMA, ANO, SEMESTRE and
 * PESSOA columns together identify one row. The mapping annotations sit on the getters, so the
 * provider reads and writes the key through these accessors rather than the fields. equals and
 * hashCode compare the same five values. Two separately built keys therefore match the same row
 * and act as one entry in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class MonitoriaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String turma;
	private short ano;
	private byte semestre;
	private long pessoa;

	/**
	 * The no-argument constructor lets the persistence provider create the key first and fill it
	 * through the setters.
	 */
	public MonitoriaId() {
	}

	public MonitoriaId(String disciplina, String turma, short ano,
			byte semestre, long pessoa) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.pessoa = pessoa;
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

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(long pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * Compara uma instância de MonitoriaId com outra e retorna true em caso
	 * afirmativo e false em caso contrário.
	 * 
	 * @param other
	 *            Refere-se a outra instância de MonitoriaId.
	 * @return
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof MonitoriaId))
			return false;
		MonitoriaId castOther = (MonitoriaId) other;

		// Strings match when both are null, or when both are non-null and equal. The numeric parts
		// compare by value, so two distinct objects built with the same five values are equal.
		return ((this.getDisciplina() == castOther.getDisciplina()) || (this
				.getDisciplina() != null && castOther.getDisciplina() != null && this
				.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this
						.getTurma() != null && castOther.getTurma() != null && this
						.getTurma().equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& (this.getPessoa() == castOther.getPessoa());
	}

	/**
	 * Retorna um hashcode para a instância de MonitoriaId.
	 * 
	 * @return
	 */
	public int hashCode() {
		// Folds each field into a running value (start 17, multiply by 37, add) in the same order
		// that equals checks them. A null string adds 0, which agrees with equals treating two
		// nulls as equal.
		int result = 17;

		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina()
						.hashCode());
		result = 37 * result
				+ (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		// The cast keeps only the low 32 bits of pessoa, so ids that differ only above bit 31
		// share a hash; equals still tells them apart.
		result = 37 * result + (int) this.getPessoa();
		return result;
	}

}
