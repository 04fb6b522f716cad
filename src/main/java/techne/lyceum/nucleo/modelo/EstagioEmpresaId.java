/*
 * Composite identifier of EstagioEmpresa: seven column values that together name one row. It is
 * @Embeddable and Serializable and compares by value through equals and hashCode, which lets the
 * persistence provider use it to look up and compare identities. The entity's AttributeOverrides
 * restate the same column names and sizes, so both places must change together.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class EstagioEmpresaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private String disciplina;
	private String turma;
	/**
	 * ANO has precision 4, so values up to 9999, which fits a short (maximum 32767).
	 */
	private short ano;
	/**
	 * SEMESTRE has precision 2, so values up to 99, which fits a byte (maximum 127).
	 */
	private byte semestre;
	private String estagioTrab;
	/**
	 * CHAVE has precision 10, so values up to 9,999,999,999, which exceeds int and needs a long.
	 */
	private long chave;

	/**
	 * Needed by the provider; the three numeric fields start at 0 and the strings at null.
	 */
	public EstagioEmpresaId() {
	}

	public EstagioEmpresaId(String aluno, String disciplina, String turma,
			short ano, byte semestre, String estagioTrab, long chave) {
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.estagioTrab = estagioTrab;
		this.chave = chave;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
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

	@Column(name = "ESTAGIO_TRAB", nullable = false, length = 20)
	public String getEstagioTrab() {
		return this.estagioTrab;
	}

	public void setEstagioTrab(String estagioTrab) {
		this.estagioTrab = estagioTrab;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	/**
	 * Compares all seven fields. The strings are null-safe: two nulls count as equal, while one
	 * null against a value is unequal. The numbers compare with ==. instanceof also admits
	 * subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof EstagioEmpresaId))
			return false;
		EstagioEmpresaId castOther = (EstagioEmpresaId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
					castOther.getAluno())))
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this
						.getDisciplina() != null
						&& castOther.getDisciplina() != null && this
						.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this
						.getTurma() != null
						&& castOther.getTurma() != null && this.getTurma()
						.equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getEstagioTrab() == castOther.getEstagioTrab()) || (this
						.getEstagioTrab() != null
						&& castOther.getEstagioTrab() != null && this
						.getEstagioTrab().equals(castOther.getEstagioTrab())))
				&& (this.getChave() == castOther.getChave());
	}

	/**
	 * Starts at 17 and folds in each field as 37 * result + field hash, in the same field order
	 * equals checks; null strings add 0, so ids that are equal always hash alike. The int
	 * arithmetic wraps silently on overflow. The cast keeps only the low 32 bits of chave, so
	 * chave 4294967297 (2^32 + 1) hashes like chave 1; equals still tells them apart.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37
				* result
				+ (getDisciplina() == null ? 0 : this.getDisciplina()
						.hashCode());
		result = 37 * result
				+ (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37
				* result
				+ (getEstagioTrab() == null ? 0 : this.getEstagioTrab()
						.hashCode());
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
