/*
 * Holds the five-column composite key CHAVE, CURSO, TURNO, CURRICULO and SERIE as an embeddable
 * value, so a JPA entity can use it as its identifier. The column mapping sits on the getters.
 * equals and hashCode both use exactly these five properties, so two keys with the same values
 * collide in hash-based collections and in the persistence context, as a key must.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class BancoPrematrSerieId implements Serializable {

	private static final long serialVersionUID = 1L;
	private int chave;
	private String curso;
	private String turno;
	private String curriculo;
	private short serie;

	public BancoPrematrSerieId() {
	}

	public BancoPrematrSerieId(int chave, String curso, String turno,
			String curriculo, short serie) {
		this.chave = chave;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
	}

	/**
	 * Precision 5 only describes the column. Nothing in this class stops the int from holding more
	 * digits than the column accepts, and the same holds for serie and precision 3.
	 */
	@Column(name = "CHAVE", nullable = false, precision = 5, scale = 0)
	public int getChave() {
		return this.chave;
	}

	public void setChave(int chave) {
		this.chave = chave;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
	public short getSerie() {
		return this.serie;
	}

	public void setSerie(short serie) {
		this.serie = serie;
	}

	/**
	 * Each string part matches when both sides are null or both are equal by equals. The int and
	 * short parts compare by value. Because the check is instanceof, an instance of a subclass can
	 * be equal to a plain key.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof BancoPrematrSerieId))
			return false;
		BancoPrematrSerieId castOther = (BancoPrematrSerieId) other;

		return (this.getChave() == castOther.getChave())
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null && castOther.getCurso() != null && this
						.getCurso().equals(castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this
						.getTurno() != null && castOther.getTurno() != null && this
						.getTurno().equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())))
				&& (this.getSerie() == castOther.getSerie());
	}

	/**
	 * Folds the five properties with seed 17 and multiplier 37, and a null string adds 0. Int
	 * overflow wraps silently. Example: chave 1, three null strings and serie 2 give 17, then 630,
	 * 23310, 862470, 31911390, and finally 1180721432.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getChave();
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result + this.getSerie();
		return result;
	}

}
