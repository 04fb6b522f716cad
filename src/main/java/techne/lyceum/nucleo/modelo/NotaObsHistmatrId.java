/*
 * Composite primary key of NotaObsHistmatr. It has the same six columns as
 * NotaHistoricoMatriculaId but is a separate type, so equals never matches a key of the other
 * class. Value equality over all six fields lets separately built keys find the same row and work
 * as map or set keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class NotaObsHistmatrId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String aluno;
	/**
	 * Whole numbers only, at precision 3 and scale 0, like ANO at precision 4 and SEMESTRE at
	 * precision 2 below.
	 */
	private short ordem;
	private short ano;
	private byte semestre;
	private String disciplina;
	private String notaId;

	// Constructors

	/** default constructor */
	public NotaObsHistmatrId() {
	}

	/** full constructor */
	public NotaObsHistmatrId(String aluno, short ordem, short ano,
			byte semestre, String disciplina, String notaId) {
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.semestre = semestre;
		this.disciplina = disciplina;
		this.notaId = notaId;
	}

	// Property accessors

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

	@Column(name = "NOTA_ID", nullable = false, length = 10)
	public String getNotaId() {
		return this.notaId;
	}

	public void setNotaId(String notaId) {
		this.notaId = notaId;
	}

	/**
	 * Two null strings count as equal, a null and a non-null as different. The three numeric
	 * fields must match exactly.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// Rejects null as well, so the null check above only shortcuts the same result.
		if (!(other instanceof NotaObsHistmatrId))
			return false;
		NotaObsHistmatrId castOther = (NotaObsHistmatrId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getOrdem() == castOther.getOrdem())
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this
						.getDisciplina() != null
						&& castOther.getDisciplina() != null && this
						.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getNotaId() == castOther.getNotaId()) || (this
						.getNotaId() != null
						&& castOther.getNotaId() != null && this.getNotaId()
						.equals(castOther.getNotaId())));
	}

	/**
	 * Same field order and 17/37 scheme as equals, with null strings adding 0, which keeps equal
	 * keys on equal hashes. Example with all strings null and ordem, ano and semestre 0: 17, 629,
	 * 23273, 861101, 31860737, 1178847269. The last step, times 37, wraps in int arithmetic to
	 * 667675993.
	 */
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
		result = 37 * result
				+ (getNotaId() == null ? 0 : this.getNotaId().hashCode());
		return result;
	}

}
