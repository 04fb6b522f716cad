/*
 * Two-number composite key for Ly_opc_pgto_cartao_oferta, pairing opcao_pgto with oferta_curso.
 * JPA creates it through the no-argument constructor and compares keys with equals and hashCode,
 * which both use the two numbers in the same order.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;

@Embeddable
public class Ly_opc_pgto_cartao_ofertaId implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long opcao_pgto;
	private Long oferta_curso;

	/**
	 * Convenience constructor for building a key directly, for example to look up a row by both
	 * numbers.
	 */
	public Ly_opc_pgto_cartao_ofertaId(Long opcao_pgto, Long oferta_curso) {
		this.opcao_pgto = opcao_pgto;
		this.oferta_curso = oferta_curso;
	}

	public Ly_opc_pgto_cartao_ofertaId() {
		super();
	}

	@Column(name = "OPCAO_PGTO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_pgto() {
		return opcao_pgto;
	}
	public void setOpcao_pgto(Long opcao_pgto) {
		this.opcao_pgto = opcao_pgto;
	}

	@Column(name = "OFERTA_CURSO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOferta_curso() {
		return oferta_curso;
	}
	public void setOferta_curso(Long oferta_curso) {
		this.oferta_curso = oferta_curso;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_opc_pgto_cartao_ofertaId)) {
			return false;
		}
		Ly_opc_pgto_cartao_ofertaId castOther = (Ly_opc_pgto_cartao_ofertaId) other;
		// Compares the wrapped Long values with Objects.equals, so 5 and 5 match even when they
		// are different Long objects, and two nulls also match.
		return Objects.equals(opcao_pgto, castOther.opcao_pgto)
				&& Objects.equals(oferta_curso, castOther.oferta_curso);
	}

	@Override
	public int hashCode() {
		return Objects.hash(opcao_pgto, oferta_curso);
	}
}
