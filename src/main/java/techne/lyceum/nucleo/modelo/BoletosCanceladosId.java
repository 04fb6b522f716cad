/*
 * Embeddable composite key for BoletosCancelados, built from two strings and a long. It overrides
 * equals and hashCode so that two key objects with the same three values count as the same
 * identity.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite key of BoletosCancelados.
 */
@Embeddable
public class BoletosCanceladosId implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;

	private String concurso;

	private String candidato;

	/**
	 * A primitive long, so an unset key holds 0 and never null.
	 */
	private long boletoNossoNumero;

	// Constructors

	/** default constructor */
	public BoletosCanceladosId() {
	}

	/** full constructor */
	public BoletosCanceladosId(final String concurso, final String candidato,
			final long boletoNossoNumero) {
		this.concurso = concurso;
		this.candidato = candidato;
		this.boletoNossoNumero = boletoNossoNumero;
	}

	// Property accessors

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(final String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CANDIDATO", nullable = false, length = 20)
	public String getCandidato() {
		return this.candidato;
	}

	public void setCandidato(final String candidato) {
		this.candidato = candidato;
	}

	@Column(name = "BOLETO_NOSSO_NUMERO", nullable = false, precision = 17, scale = 0)
	public long getBoletoNossoNumero() {
		return this.boletoNossoNumero;
	}

	public void setBoletoNossoNumero(final long boletoNossoNumero) {
		this.boletoNossoNumero = boletoNossoNumero;
	}

	/**
	 * Fields are compared null-safely, so two null strings in the same position count as equal,
	 * and the long is compared with ==.
	 */
	@Override
	public boolean equals(final Object other) {
		if (this == other)
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof BoletosCanceladosId))
			return false;
		BoletosCanceladosId castOther = (BoletosCanceladosId) other;

		return ((this.getConcurso() == castOther.getConcurso()) || (this
				.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())))
				&& (this.getBoletoNossoNumero() == castOther
						.getBoletoNossoNumero());
	}

	/**
	 * Combines the three fields with the 17/37 scheme, treating a null string as 0. For example,
	 * with both strings null and boletoNossoNumero 5 the steps are 17, 629, 23273 and then 861106.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result
				+ (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		// The cast keeps only the low 32 bits, so 4294967297 hashes like 1; such keys only
		// collide, and equals still tells them apart.
		result = 37 * result + (int) this.getBoletoNossoNumero();
		return result;
	}

}
