/*
 * Composite key embedded by another entity. Four values, all non-null columns, together identify
 * one row: the student string, the year, the period and a numeric key. The @Column annotations sit
 * on the getters, so the provider reads and writes the values through these accessors. equals and
 * hashCode compare the same four values, so keys match by value in sets, maps and the persistence
 * context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContratoRemovidoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private short ano;
	private byte periodo;
	private long chave;

	/**
	 * JPA needs this no-argument constructor to create the key before it fills it through the
	 * setters.
	 */
	public ContratoRemovidoId() {
	}

	public ContratoRemovidoId(String aluno, short ano, byte periodo, long chave) {
		this.aluno = aluno;
		this.ano = ano;
		this.periodo = periodo;
		this.chave = chave;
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

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ContratoRemovidoId))
			return false;
		ContratoRemovidoId castOther = (ContratoRemovidoId) other;

		// Two null students match through ==, while a null never matches a non-null value. The
		// three primitives compare with ==.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo()) && (this.getChave() == castOther.getChave());
	}

	/**
	 * Starting from 17, each field in turn multiplies by 37 and adds its hash. Take aluno null,
	 * ano 2020, periodo 1 and chave 5: 629, 25293, 935842 and then 34626159.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		// The cast keeps only the low 32 bits, so chave 4294967301 hashes like 5, and equals still
		// tells the two apart.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
