/*
 * Embeddable seven-part key for HistestagioAtvs that gives value equality, so the persistence
 * context and hash-based sets treat instances with the same parts as the same row. The first six
 * parts mirror the key of Histestagio, and CHAVE tells apart sibling rows under one parent. equals
 * and hashCode read all seven parts through the getters in the same order, so equal keys always
 * hash alike.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class HistestagioAtvsId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private short ordem;
	private short ano;
	private byte semestre;
	private String disciplina;
	private String estagioTrab;
	/**
	 * Primitive long: it defaults to 0 and cannot be null, and the ten-digit column fits within a
	 * long.
	 */
	private long chave;

	public HistestagioAtvsId() {
	}

	public HistestagioAtvsId(String aluno, short ordem, short ano,
			byte semestre, String disciplina, String estagioTrab, long chave) {
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.semestre = semestre;
		this.disciplina = disciplina;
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
	 * The reference and null checks come first. The string parts then compare null-safely, so two
	 * null estagioTrab values match while a null and a non-null do not, and the primitives compare
	 * with ==.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof HistestagioAtvsId))
			return false;
		HistestagioAtvsId castOther = (HistestagioAtvsId) other;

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
				&& ((this.getEstagioTrab() == castOther.getEstagioTrab()) || (this
						.getEstagioTrab() != null
						&& castOther.getEstagioTrab() != null && this
						.getEstagioTrab().equals(castOther.getEstagioTrab())))
				&& (this.getChave() == castOther.getChave());
	}

	/**
	 * Uses the same 17 and 37 scheme as HistestagioAntId, with estagioTrab and chave folded in
	 * after the five shared parts. The sums overflow int silently, which only changes the hash
	 * value.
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
		result = 37
				* result
				+ (getEstagioTrab() == null ? 0 : this.getEstagioTrab()
						.hashCode());
		// The cast keeps only the low 32 bits, so chave 4294967296 hashes the same as chave 0,
		// though equals still tells them apart.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
