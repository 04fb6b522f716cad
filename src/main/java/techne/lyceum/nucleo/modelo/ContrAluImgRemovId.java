/*
 * Embeddable four-part key of aluno, ano, periodo and chave used by ContrAluImgRemov. equals and
 * hashCode cover every part, so two keys with the same values identify the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ContrAluImgRemovId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private short ano;
	/**
	 * A byte is enough for the column's two digits, since its range is -128 to 127.
	 */
	private byte periodo;
	private long chave;

	public ContrAluImgRemovId() {
	}

	public ContrAluImgRemovId(String aluno, short ano, byte periodo, long chave) {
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

	/**
	 * aluno is compared null-safely, then ano, periodo and chave by value; all four must match.
	 */
	public boolean equals(Object other) {
		if ((this == other)){
			return true;
		}
		if ((other == null)){
			return false;
		}
		if (!(other instanceof ContrAluImgRemovId)){
			return false;
		}
		ContrAluImgRemovId castOther = (ContrAluImgRemovId) other;

		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null && castOther.getAluno() != null && this.getAluno()
				.equals(castOther.getAluno())))
				&& (this.getAno() == castOther.getAno())
				&& (this.getPeriodo() == castOther.getPeriodo())
				&& (this.getChave() == castOther.getChave());
	}

	/**
	 * Each part is folded in with multiplier 37, starting at 17. The cast keeps only the low 32
	 * bits of chave, so chave 4294967297 hashes like 1. That only adds collisions, because equals
	 * still compares the full long.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
