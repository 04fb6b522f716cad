/*
 * Holds the five-part composite key of CotasPrograma and gives it value equality, so Hibernate can
 * match keys across sessions and inside hashed collections. equals and hashCode read the same five
 * properties through the getters, which keeps the hashes of equal keys equal.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class CotasProgramaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String agencia;
	private String programa;
	/**
	 * A primitive short, so an unset year is 0 rather than null, and equals compares it with ==.
	 */
	private short anoValidade;
	private String tipoBeneficio;
	private String curso;

	public CotasProgramaId() {
	}

	public CotasProgramaId(String agencia, String programa, short anoValidade,
			String tipoBeneficio, String curso) {
		this.agencia = agencia;
		this.programa = programa;
		this.anoValidade = anoValidade;
		this.tipoBeneficio = tipoBeneficio;
		this.curso = curso;
	}

	@Column(name = "AGENCIA", nullable = false, length = 20)
	public String getAgencia() {
		return this.agencia;
	}

	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name = "PROGRAMA", nullable = false, length = 20)
	public String getPrograma() {
		return this.programa;
	}

	public void setPrograma(String programa) {
		this.programa = programa;
	}

	@Column(name = "ANO_VALIDADE", nullable = false, precision = 4, scale = 0)
	public short getAnoValidade() {
		return this.anoValidade;
	}

	public void setAnoValidade(short anoValidade) {
		this.anoValidade = anoValidade;
	}

	@Column(name = "TIPO_BENEFICIO", nullable = false, length = 20)
	public String getTipoBeneficio() {
		return this.tipoBeneficio;
	}

	public void setTipoBeneficio(String tipoBeneficio) {
		this.tipoBeneficio = tipoBeneficio;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	/**
	 * Checks each field null-safely. Two nulls count as equal, and a null never equals a value.
	 * String matching is exact, so case and trailing spaces matter. The instanceof test lets a
	 * subclass instance compare equal.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof CotasProgramaId))
			return false;
		CotasProgramaId castOther = (CotasProgramaId) other;

		return ((this.getAgencia() == castOther.getAgencia()) || (this
				.getAgencia() != null
				&& castOther.getAgencia() != null && this.getAgencia().equals(
				castOther.getAgencia())))
				&& ((this.getPrograma() == castOther.getPrograma()) || (this
						.getPrograma() != null
						&& castOther.getPrograma() != null && this
						.getPrograma().equals(castOther.getPrograma())))
				&& (this.getAnoValidade() == castOther.getAnoValidade())
				&& ((this.getTipoBeneficio() == castOther.getTipoBeneficio()) || (this
						.getTipoBeneficio() != null
						&& castOther.getTipoBeneficio() != null && this
						.getTipoBeneficio()
						.equals(castOther.getTipoBeneficio())))
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null
						&& castOther.getCurso() != null && this.getCurso()
						.equals(castOther.getCurso())));
	}

	/**
	 * Each step multiplies the running value by 37 and adds one field's hash, with null counted as
	 * 0. With every string null and anoValidade 0, the result is 17·37^5 = 1178847269. Setting
	 * anoValidade to 1 adds 37·37 = 1369, because two more fields follow it.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getAgencia() == null ? 0 : this.getAgencia().hashCode());
		result = 37 * result + (getPrograma() == null ? 0 : this.getPrograma().hashCode());
		result = 37 * result + this.getAnoValidade();
		result = 37 * result
				+ (getTipoBeneficio() == null ? 0 : this.getTipoBeneficio().hashCode());
		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		return result;
	}

}
