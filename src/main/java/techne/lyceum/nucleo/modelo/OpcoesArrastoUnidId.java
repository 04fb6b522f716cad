/*
 * Composite primary key for OpcoesArrastoUnid, made of the option number and the faculty code. Its
 * equals and hashCode compare both values. OpcoesArrastoCursoId repeats these two fields and adds
 * a course code.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesArrastoUnidId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long opcaoArrasto;
	private String faculdade;

	public OpcoesArrastoUnidId() {
	}

	public OpcoesArrastoUnidId(long opcaoArrasto, String faculdade) {
		this.opcaoArrasto = opcaoArrasto;
		this.faculdade = faculdade;
	}

	@Column(name = "OPCAO_ARRASTO", nullable = false, precision = 10, scale = 0)
	public long getOpcaoArrasto() {
		return this.opcaoArrasto;
	}

	public void setOpcaoArrasto(long opcaoArrasto) {
		this.opcaoArrasto = opcaoArrasto;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Two null faculdade values count as equal; a null never equals a non-null. The option numbers
	 * must match exactly.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesArrastoUnidId))
			return false;
		OpcoesArrastoUnidId castOther = (OpcoesArrastoUnidId) other;

		return (this.getOpcaoArrasto() == castOther.getOpcaoArrasto())
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())));
	}

	/**
	 * For example, opcaoArrasto 5 with faculdade null gives 37*17+5 = 634, then 37*634 = 23458.
	 * The (int) cast drops the high 32 bits of the long.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getOpcaoArrasto();
		result = 37
				* result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
