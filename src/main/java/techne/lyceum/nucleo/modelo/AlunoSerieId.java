/*
 * Composite primary key embedded by AlunoSerie, holding the ALUNO, ANO, PERIODO and SERIE_ANT
 * values. Its equals and hashCode are value-based, as JPA requires of key classes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AlunoSerieId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private short ano;
	private byte periodo;
	private short serieAnt;

	public AlunoSerieId() {
	}

	public AlunoSerieId(String aluno, short ano, byte periodo, short serieAnt) {
		this.aluno = aluno;
		this.ano = ano;
		this.periodo = periodo;
		this.serieAnt = serieAnt;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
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

	@Column(name = "SERIE_ANT", nullable = false, precision = 3, scale = 0)
	public short getSerieAnt() {
		return this.serieAnt;
	}

	public void setSerieAnt(short serieAnt) {
		this.serieAnt = serieAnt;
	}

	/**
	 * Two keys are equal when aluno matches null-safely and the three numeric parts match with ==.
	 * Aluno matches when both are the same reference, which covers both null, or both are non-null
	 * and equal. Because the check uses instanceof, a subclass instance can compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AlunoSerieId))
			return false;
		AlunoSerieId castOther = (AlunoSerieId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& (this.getSerieAnt() == castOther.getSerieAnt());
	}

	/**
	 * Folds the four parts with seed 17 and multiplier 37, with a null aluno counting as 0. For
	 * aluno null and ano, periodo and serieAnt all 1, the steps give 629, 23274, 861139 and
	 * 31862144. Larger values wrap in int arithmetic without error.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + this.getSerieAnt();
		return result;
	}

}
