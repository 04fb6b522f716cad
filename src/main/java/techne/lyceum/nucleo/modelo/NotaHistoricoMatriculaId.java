/*
 * Composite primary key of NotaHistoricoMatricula, embedded into that entity's table as six
 * non-null columns. equals and hashCode work by value over all six fields. Two separately built
 * keys with the same values therefore refer to the same persistent row and act as one key in
 * hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class NotaHistoricoMatriculaId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String aluno;
	/**
	 * Mapped with precision 3 and scale 0, so only whole numbers of up to three digits fit the
	 * column.
	 */
	private short ordem;
	private short ano;
	private byte semestre;
	private String disciplina;
	private String notaId;

	// Constructors

	/** default constructor */
	public NotaHistoricoMatriculaId() {
	}

	/** full constructor */
	public NotaHistoricoMatriculaId(String aluno, short ordem, short ano,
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
	 * String fields are compared null-safely: two nulls count as equal, and a null against a
	 * non-null counts as different. The short and byte fields are compared with ==.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof also rejects null, so the earlier null test only returns early. A subclass
		// instance with equal fields is accepted.
		if (!(other instanceof NotaHistoricoMatriculaId))
			return false;
		NotaHistoricoMatriculaId castOther = (NotaHistoricoMatriculaId) other;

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
	 * Folds the fields in the same order as equals with the 17/37 multiplier scheme, and a null
	 * string adds 0, so equal keys give equal hashes. Example with aluno, disciplina and notaId
	 * null, ordem 1, ano 2, semestre 3: 17, 629, 23274, 861140, 31862183, 1178900771. The last
	 * step, 37 times 1178900771, wraps in int arithmetic to 669655567.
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
