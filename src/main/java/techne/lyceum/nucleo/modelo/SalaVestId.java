/*
 * Composite primary key of SalaVest, embedded as the non-null CONCURSO, UNIDADE and SALA columns
 * of up to 20 characters each. Identity is by value: equals and hashCode compare and hash the same
 * three strings null-safely, so two keys built from equal codes act as one key in hash-based sets
 * and in the persistence context.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Identificador único da classe <code>SalaVest</code>.
 *
 */
@Embeddable
public class SalaVestId implements Serializable {

	// ---------------------------------
	// Atributos
	// ---------------------------------
	private static final long serialVersionUID = 1L;
	private String concurso;
	private String unidade;
	private String sala;

	// ---------------------------------
	// Construtores
	// ---------------------------------
	public SalaVestId() {
	}

	public SalaVestId(String concurso, String unidade, String sala) {
		this.concurso = concurso;
		this.unidade = unidade;
		this.sala = sala;
	}

	// ---------------------------------
	// Mapeamento
	// ---------------------------------
	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "UNIDADE", nullable = false, length = 20)
	public String getUnidade() {
		return this.unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	@Column(name = "SALA", nullable = false, length = 20)
	public String getSala() {
		return this.sala;
	}

	public void setSala(String sala) {
		this.sala = sala;
	}

	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof rather than a class comparison, so a subclass instance with equal fields also
		// counts as equal.
		if (!(other instanceof SalaVestId))
			return false;
		SalaVestId castOther = (SalaVestId) other;

		// A field matches when both sides are the same reference, which covers both being null, or
		// both are non-null and equal by String.equals. A null on only one side makes the keys
		// differ.
		return ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null && castOther.getConcurso() != null && this
				.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getUnidade() == castOther.getUnidade()) || (this.getUnidade() != null && castOther.getUnidade() != null && this
						.getUnidade().equals(castOther.getUnidade())))
				&& ((this.getSala() == castOther.getSala()) || (this.getSala() != null && castOther.getSala() != null && this.getSala()
						.equals(castOther.getSala())));
	}

	@Override
	public int hashCode() {
		// Starts at 17 and folds in each field as result*37 plus that field's hash, where a null
		// adds 0. For a key with all three fields null the steps are 17, 629, 23273, 861101.
		int result = 17;

		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + (getUnidade() == null ? 0 : this.getUnidade().hashCode());
		result = 37 * result + (getSala() == null ? 0 : this.getSala().hashCode());
		// Built from the same three fields as equals, so equal keys get equal hashes. Overflow
		// wraps as Java int arithmetic does, and the result stays deterministic.
		return result;
	}
}
