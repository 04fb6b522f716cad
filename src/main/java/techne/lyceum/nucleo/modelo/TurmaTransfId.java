/*
 * Embeddable composite key for a transfer record, made of six columns: aluno, disciplina,
 * turmaDestino, ano, periodo and data. Persistence providers require a composite key to be
 * Serializable and to compare by value. For that reason equals and hashCode both read all six
 * properties through the getters. Any property added to the key has to be added to both methods,
 * or two keys that compare equal could hash differently.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TurmaTransfId implements Serializable {

	/**
	 * Fixed version id, so that serialized keys stay readable as long as the field layout does not
	 * change.
	 */
	private static final long serialVersionUID = 1L;
	private String aluno;
	private String disciplina;
	private String turmaDestino;
	private short ano;
	private byte periodo;
	private Date data;

	/**
	 * No-argument constructor that the persistence provider uses before it fills the properties
	 * through the setters.
	 */
	public TurmaTransfId() {
	}

	public TurmaTransfId(String aluno, String disciplina, String turmaDestino, short ano, byte periodo, Date data) {
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.turmaDestino = turmaDestino;
		this.ano = ano;
		this.periodo = periodo;
		this.data = data;
	}

	/**
	 * The column mappings sit on the getters rather than the fields. Every key column is declared
	 * nullable = false, although the Java fields themselves accept null.
	 */
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA_DESTINO", nullable = false, length = 20)
	public String getTurmaDestino() {
		return turmaDestino;
	}

	public void setTurmaDestino(String turmaDestino) {
		this.turmaDestino = turmaDestino;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Compares by value rather than by identity. Two null Strings or Dates count as equal, and a
	 * null on only one side makes the keys unequal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof TurmaTransfId))
			return false;
		TurmaTransfId castOther = (TurmaTransfId) other;

		// Each reference property checks == first, which covers two nulls, and calls equals only
		// when both sides are non-null. ano and periodo are primitives and are compared with ==.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this
				.getAluno().equals(castOther.getAluno())))
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
						&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurmaDestino() == castOther.getTurmaDestino()) || (this.getTurmaDestino() != null
						&& castOther.getTurmaDestino() != null && this.getTurmaDestino().equals(castOther.getTurmaDestino())))
				&& (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo())
				&& ((this.getData() == castOther.getData()) || (this.getData() != null && castOther.getData() != null && this
						.getData().equals(castOther.getData())));
	}

	/**
	 * Folds each property into the hash with the usual multiply-by-37 step, and a null property
	 * contributes 0. For example, the first step gives 37 * 17 + aluno.hashCode() = 629 +
	 * aluno.hashCode(). Int overflow wraps silently and is harmless for hashing.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getTurmaDestino() == null ? 0 : this.getTurmaDestino().hashCode());
		// The short and the byte widen to int, so a negative ano or periodo lowers the running
		// hash instead of raising it.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (getData() == null ? 0 : this.getData().hashCode());
		return result;
	}

}
