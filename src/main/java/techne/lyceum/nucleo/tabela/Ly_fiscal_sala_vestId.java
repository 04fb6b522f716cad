/*
 * Holds the four-part key of the fiscal_sala_vest rows, three text parts and a Short ordem, as a
 * value object whose equality and hash cover all four parts. The property names match the @Id
 * getters of Ly_fiscal_sala_vest so @IdClass can pair them, and the getters repeat the same column
 * limits.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable

public class Ly_fiscal_sala_vestId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The no-argument constructor leaves all four parts null, while the four-argument constructor
	 * fills them in the order concurso, unidade, sala, ordem.
	 */
	private String concurso;
	private String unidade;
	private String sala;
	private Short ordem;

// ******************************
// *        Construtores        *
// ******************************

	public Ly_fiscal_sala_vestId(String concurso, String unidade, String sala, Short ordem) {
		this.concurso = concurso;
		this.unidade = unidade;
		this.sala = sala;
		this.ordem = ordem;
	}

	public Ly_fiscal_sala_vestId() {
	}

// ******************************
// *     Encapsulamento         *
// ******************************

	@Column(name = "CONCURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}
	@Column(name = "UNIDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}
	@Column(name = "SALA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getSala() {
		return sala;
	}

	public void setSala(String sala) {
		this.sala = sala;
	}
	@Column(name = "ORDEM", nullable = false, precision = 3)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getOrdem() {
		return ordem;
	}

	public void setOrdem(Short ordem) {
		this.ordem = ordem;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_fiscal_sala_vestId)) {
			return false;
		}
		Ly_fiscal_sala_vestId castOther = (Ly_fiscal_sala_vestId) other;
		// Strings compare by content and ordem by its Short value, so ("C1", "U1", "S1", 2) equals
		// another ("C1", "U1", "S1", 2) even when the two are built separately.
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(unidade, castOther.unidade)
				&& Objects.equals(sala, castOther.sala)
				&& Objects.equals(ordem, castOther.ordem);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the four fields equals compares, so equal keys always hash alike.
		return Objects.hash(concurso, unidade, sala, ordem);
	}
}
