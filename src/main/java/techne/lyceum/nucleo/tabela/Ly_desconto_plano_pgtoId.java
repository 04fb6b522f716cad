/*
 * Holds curso and chave as the composite identity of Ly_desconto_plano_pgto. It is filled either
 * through the two-argument constructor or through the setters that the entity's getPK uses. equals
 * and hashCode work on both fields by value.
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
public class Ly_desconto_plano_pgtoId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String curso;
	private Long chave;

	public Ly_desconto_plano_pgtoId(String curso, Long chave) {
		super();
		this.curso = curso;
		this.chave = chave;
	}

	public Ly_desconto_plano_pgtoId() {
		super();
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no m\u00E1ximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return chave;
	}

	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_desconto_plano_pgtoId)) {
			return false;
		}
		Ly_desconto_plano_pgtoId castOther = (Ly_desconto_plano_pgtoId) other;
		// Objects.equals lets two ids that both have a null chave but the same curso compare
		// equal.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(chave, castOther.chave);
	}

	@Override
	public int hashCode() {
		// Hashes exactly the fields that equals compares, in the same order, so equal ids always
		// hash alike.
		return Objects.hash(curso, chave);
	}
}
