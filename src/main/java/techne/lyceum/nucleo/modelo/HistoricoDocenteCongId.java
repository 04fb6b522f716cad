/*
 * Composite primary key for HistoricoDocenteCong, made of aluno, ordem, ano, periodo, disciplina
 * and numFunc. Its equals and hashCode compare and fold all six parts, so two separately built
 * keys with the same values identify the same row in the persistence context and in hash-based
 * collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * The primary key class for the LY_HISTORICO_DOCENTE_CONG database table.
 * 
 */
@Embeddable
public class HistoricoDocenteCongId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String aluno;
	private short ordem;
	private short ano;
	/**
	 * A byte holds PERIODO's precision of 2 (at most 99). NUM_FUNC's precision of 15 exceeds the
	 * int range, so it is kept in a long. Like the other primitives, both default to 0 when not
	 * set.
	 */
	private byte periodo;
	private String disciplina;
	private long numFunc;

	public HistoricoDocenteCongId() {
	}
	public HistoricoDocenteCongId(String aluno, short ordem, short ano, byte periodo, String disciplina, long numFunc) {
		this.aluno = aluno;
		this.ordem = ordem;
		this.ano = ano;
		this.periodo = periodo;
		this.disciplina = disciplina;
		this.numFunc = numFunc;
	}
	
	@Column(name="ALUNO", nullable=false, length=20)
	public String getAluno() {
		return this.aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	@Column(name="ORDEM", nullable=false, precision=3, scale=0)
	public short getOrdem() {
		return this.ordem;
	}
	public void setOrdem(short ordem) {
		this.ordem = ordem;
	}
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	public short getAno() {
		return this.ano;
	}
	public void setAno(short ano) {
		this.ano = ano;
	}
	@Column(name="PERIODO", nullable=false, precision=2, scale=0)
	public byte getPeriodo() {
		return this.periodo;
	}
	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}
	@Column(name="DISCIPLINA", nullable=false, length=20)
	public String getDisciplina() {
		return this.disciplina;
	}
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	public long getNumFunc() {
		return this.numFunc;
	}
	public void setNumFunc(long numFunc) {
		this.numFunc = numFunc;
	}
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (other == null)
			return false;
		if (!(other instanceof HistoricoDocenteCongId))
			return false;
		HistoricoDocenteCongId castOther = (HistoricoDocenteCongId)other;
		// The strings are compared null-safely, where two nulls are equal and one null is unequal.
		// The four numeric parts, including the long numFunc, are compared with ==.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno()))) && (this.getOrdem() == castOther.getOrdem()) && (this.getAno() == castOther.getAno()) && (this.getPeriodo() == castOther.getPeriodo()) && ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null && castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina()))) && (this.getNumFunc() == castOther.getNumFunc());
	}
	public int hashCode() {
		// The hash uses the same seed-17, multiplier-37 fold as the other key classes. The cast of
		// numFunc to int keeps only its low 32 bits, so values such as 1 and 4294967297 add the
		// same amount and land in the same bucket. Equals still tells those two keys apart.
		int result = 17;
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getOrdem();
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		// Multiplications that run past the int range wrap around silently. That is harmless here,
		// because a hash needs to be consistent, not exact.
		result = 37 * result + (int) this.getNumFunc();
		return result;
	}

}
