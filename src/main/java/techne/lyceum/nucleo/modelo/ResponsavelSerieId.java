/*
 * Composite primary key embedded by ResponsavelSerie, made of course, shift, curriculum, serie
 * number and a numeric key. Value equality over all five fields is how the persistence context
 * matches rows to cached entities. For that reason, equals and hashCode must be changed together
 * whenever a field is added or removed.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * ResponsavelSerieId entity.
 * 
 */
@Embeddable
public class ResponsavelSerieId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private String curso;
	private String turno;
	private String curriculo;
	/**
	 * A short is wide enough for the precision-3 SERIE column, whose values run up to 999.
	 */
	private short serie;
	private long chave;

	// Constructors

	/** default constructor */
	public ResponsavelSerieId() {
	}

	/** full constructor */
	public ResponsavelSerieId(String curso, String turno, String curriculo,
			short serie, long chave) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
		this.chave = chave;
	}

	// Property accessors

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

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		// Strings are compared null-safely: two nulls match, and null never matches a value. serie
		// and chave are compared as primitives.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ResponsavelSerieId))
			return false;
		ResponsavelSerieId castOther = (ResponsavelSerieId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
				&& castOther.getCurso() != null && this.getCurso().equals(
				castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this
						.getTurno() != null
						&& castOther.getTurno() != null && this.getTurno()
						.equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())))
				&& (this.getSerie() == castOther.getSerie())
				&& (this.getChave() == castOther.getChave());
	}

	@Override
	public int hashCode() {
		// Folds the fields in order with multiplier 37. Example: curso, turno and curriculo null,
		// serie 1, chave 5 gives 17, 629, 23273, 861101, 31860738, then 1178847311. Larger inputs
		// wrap around the int range.
		int result = 17;

		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37 * result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		result = 37 * result + this.getSerie();
		// The cast keeps only the low 32 bits of chave. CHAVE allows ten digits, so keys that
		// differ by 2^32 hash alike but still differ in equals.
		result = 37 * result + (int) this.getChave();
		return result;
	}

}
