/*
 * Holds the five-part key of Ly_freq as plain mutable fields and serves as that entity's @IdClass.
 * Values arrive through the five-argument constructor or the setters. equals and hashCode use the
 * same five fields, so two keys built from the same row values are interchangeable in collections
 * and in the persistence context.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_freqId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte periodo;
	private String freq;

	/**
	 * Construtor de chave composta
	 * @param disciplina disciplina
	 * @param turma turma
	 * @param ano ano
	 * @param periodo periodo
	 * @param freq freq
	*/
	public Ly_freqId(String disciplina, String turma, Short ano, Byte periodo, String freq) {
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.periodo = periodo;
		this.freq = freq;
	}

	/**
	 * JPA needs a no-argument constructor for id classes, and Ly_freq.getPK uses it before calling
	 * the five setters.
	 */
	public Ly_freqId() {
		
	}

	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String value) {
		this.disciplina = value;
	}

	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String value) {
		this.turma = value;
	}

	@Column(name="ANO", nullable=false, precision=4)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short value) {
		this.ano = value;
	}

	@Column(name="PERIODO", nullable=false, precision=2)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte value) {
		this.periodo = value;
	}

	@Column(name="FREQ", nullable=false, length=4)
	@NotNull
	@Size(max=4, message="deve ter no máximo {max} caracteres")
	public String getFreq() {
		return this.freq;
	}

	public void setFreq(String value) {
		this.freq = value;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test also rejects null, and it accepts subclasses of Ly_freqId.
		if (!(other instanceof Ly_freqId)) {
			return false;
		}
		Ly_freqId castOther = (Ly_freqId) other;
		// Objects.equals treats two nulls as equal, so two keys missing the same parts still
		// match.
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(freq, castOther.freq);
	}

	@Override
	public int hashCode() {
		// Hashes the same five fields that equals checks, in the same order; a key changed after
		// it goes into a hash-based collection will no longer be found there.
		return Objects.hash(disciplina, turma, ano, periodo, freq);
	}
}
