/*
 * Composite key for ControleAlunos made of four string columns, each non-null and at most 50
 * characters. The whole row is the key, so changing any value through a setter yields a different
 * identity rather than an update of the same row. equals and hashCode cover the same four fields
 * in the same order, so equal keys always produce equal hashes.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ControleAlunosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String serialNumber;
	private String cliente;
	private String dtAtingiuNumAlunos;
	private String numAlunos;

	/**
	 * The provider needs a no-argument constructor to create the key before it fills it through
	 * the setters.
	 */
	public ControleAlunosId() {
	}

	public ControleAlunosId(String serialNumber, String cliente, String dtAtingiuNumAlunos, String numAlunos) {
		this.serialNumber = serialNumber;
		this.cliente = cliente;
		this.dtAtingiuNumAlunos = dtAtingiuNumAlunos;
		this.numAlunos = numAlunos;
	}

	@Column(name = "SERIAL_NUMBER", nullable = false, length = 50)
	public String getSerialNumber() {
		return this.serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	@Column(name = "CLIENTE", nullable = false, length = 50)
	public String getCliente() {
		return this.cliente;
	}

	public void setCliente(String cliente) {
		this.cliente = cliente;
	}

	@Column(name = "DT_ATINGIU_NUM_ALUNOS", nullable = false, length = 50)
	public String getDtAtingiuNumAlunos() {
		return this.dtAtingiuNumAlunos;
	}

	public void setDtAtingiuNumAlunos(String dtAtingiuNumAlunos) {
		this.dtAtingiuNumAlunos = dtAtingiuNumAlunos;
	}

	@Column(name = "NUM_ALUNOS", nullable = false, length = 50)
	public String getNumAlunos() {
		return this.numAlunos;
	}

	public void setNumAlunos(String numAlunos) {
		this.numAlunos = numAlunos;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof ControleAlunosId))
			return false;
		ControleAlunosId castOther = (ControleAlunosId) other;

		// Each field first compares with ==, which covers the same instance or two nulls.
		// String.equals runs only when both sides are non-null, so a null never matches a value,
		// and all four fields must match.
		return ((this.getSerialNumber() == castOther.getSerialNumber()) || (this.getSerialNumber() != null
						&& castOther.getSerialNumber() != null && this.getSerialNumber().equals(castOther.getSerialNumber())))
						&& ((this.getCliente() == castOther.getCliente()) || (this.getCliente() != null
										&& castOther.getCliente() != null && this.getCliente().equals(castOther.getCliente())))
						&& ((this.getDtAtingiuNumAlunos() == castOther.getDtAtingiuNumAlunos())
										|| (this.getDtAtingiuNumAlunos() != null && castOther.getDtAtingiuNumAlunos() != null
														&& this.getDtAtingiuNumAlunos().equals(castOther.getDtAtingiuNumAlunos())))
						&& ((this.getNumAlunos() == castOther.getNumAlunos()) || (this.getNumAlunos() != null
										&& castOther.getNumAlunos() != null
										&& this.getNumAlunos().equals(castOther.getNumAlunos())));
	}

	/**
	 * Each step multiplies the running value by 37 and adds the field's hash, or 0 when the field
	 * is null. The fields go in declaration order, so with all four null the result is 17 times 37
	 * to the fourth power, 31860737.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getSerialNumber() == null ? 0 : this.getSerialNumber().hashCode());
		result = 37 * result + (getCliente() == null ? 0 : this.getCliente().hashCode());
		result = 37 * result + (getDtAtingiuNumAlunos() == null ? 0 : this.getDtAtingiuNumAlunos().hashCode());
		result = 37 * result + (getNumAlunos() == null ? 0 : this.getNumAlunos().hashCode());
		return result;
	}

}
