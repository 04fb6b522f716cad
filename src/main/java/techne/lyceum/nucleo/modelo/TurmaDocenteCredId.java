/*
 * Composite primary key of TurmaDocenteCred, made of two strings and three primitives, each mapped
 * to a non-nullable column. equals and hashCode both read all five values through the getters, so
 * two keys built from the same values count as one row. Any field added to one method must be
 * added to the other, or hash-based lookups will miss.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class TurmaDocenteCredId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String turma;
	/**
	 * ano is a short and periodo a byte, so a period above 127 cannot be held even though the
	 * column has precision 2.
	 */
	private short ano;
	private byte periodo;
	private long numfunc;

	// Constructors

	/** default constructor */
	public TurmaDocenteCredId() {
	}

	/** full constructor */
	public TurmaDocenteCredId(String disciplina, String turma, short ano,
			byte periodo, long numfunc) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.periodo = periodo;
		this.numfunc = numfunc;
	}

	// Property accessors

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

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "NUMFUNC", nullable = false, precision = 15, scale = 0)
	public long getNumfunc() {
		return this.numfunc;
	}

	public void setNumfunc(long numfunc) {
		this.numfunc = numfunc;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof TurmaDocenteCredId))
			return false;
		TurmaDocenteCredId castOther = (TurmaDocenteCredId) other;

		// Strings are compared without throwing on null: both null counts as equal, and one null
		// counts as unequal. The primitives are compared with ==. Because the check uses
		// instanceof, a subclass instance can be equal to this one.
		return ((this.getDisciplina() == castOther.getDisciplina()) || (this
				.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina()
				.equals(castOther.getDisciplina())))
				&& ((this.getTurma() == castOther.getTurma()) || (this
						.getTurma() != null
						&& castOther.getTurma() != null && this.getTurma()
						.equals(castOther.getTurma())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& (this.getNumfunc() == castOther.getNumfunc());
	}

	@Override
	public int hashCode() {
		// Starts at 17 and, for each field, multiplies by 37 and adds that field's hash, using 0
		// for a null string. The cast keeps only the low 32 bits of numfunc, so numfunc 1 and
		// 4294967297 add the same amount. Such keys collide but stay consistent with equals.
		int result = 17;

		result = 37 * result
				+ (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result
				+ (getTurma() == null ? 0 : this.getTurma().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (int) this.getNumfunc();
		return result;
	}

}
