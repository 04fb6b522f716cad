/*
 * Composite key for CompLista, made of LISTA, DISCIPLINA, TURMA, ANO, SEMESTRE and ALUNO. The
 * primitive lista, ano and semestre default to 0 when not set, and the strings can be null. equals
 * and hashCode both use all six fields, so keys that are equal always hash the same, which entity
 * identity relies on.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CompListaId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * As a primitive long, lista is never null and holds the precision-10 LISTA value in full.
	 */
	private long lista;
	private String disciplina;
	private String turma;
	private short ano;
	private byte semestre;
	private String aluno;

	public CompListaId() {
	}

	public CompListaId(long lista, String disciplina, String turma, short ano, byte semestre, String aluno) {
		this.lista = lista;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.aluno = aluno;
	}

	@Column(name = "LISTA", nullable = false, precision = 10, scale = 0)
	public long getLista() {
		return this.lista;
	}

	public void setLista(long lista) {
		this.lista = lista;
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

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}
		if ((other == null)) {
			return false;
		}
		if (!(other instanceof CompListaId)) {
			return false;
		}
		CompListaId castOther = (CompListaId) other;

		// lista, ano and semestre are compared with ==, and each string is compared null-safely,
		// so two null fields count as equal.
		return (this.getLista() == castOther.getLista())
				&& ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this.getTurma() != null && castOther.getTurma() != null && this.getTurma().equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getSemestre() == castOther.getSemestre())
				&& ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())));
	}

	/**
	 * The fold uses seed 17 and multiplier 37. With every field 0 or null, the result is 17·37^6 =
	 * 43535017853, which wraps past int range because int arithmetic overflows silently.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// The cast drops the high 32 bits of lista, so lista 4294967296 adds the same 0 as lista
		// 0; equals still compares the full long.
		result = 37 * result + (int) this.getLista();
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getSemestre();
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}

}
