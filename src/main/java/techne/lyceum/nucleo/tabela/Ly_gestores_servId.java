/*
 * Holds the two-part identity of a Ly_gestores_serv row, CHAVE and SERVICO, as a value object
 * whose equality and hash depend on both fields.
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
public class Ly_gestores_servId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long chave;
	private String servico;

	public Ly_gestores_servId( Long chave, String servico ) {
		this.chave = chave;
		this.servico = servico;
	}

	/**
	 * The empty constructor lets the persistence provider create the key and fill it through the
	 * setters.
	 */
	public Ly_gestores_servId() {
	}

	@Column(name = "CHAVE",  nullable = false, precision = 10, scale = 0)
    @Digits(integer = 10, fraction = 0)
	public Long getChave() {
		return this.chave;
	}

	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Column(name = "SERVICO",  nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getServico() {
		return this.servico;
	}

	public void setServico(String servico) {
		this.servico = servico;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_gestores_servId)) {
			return false;
		}
		Ly_gestores_servId castOther = (Ly_gestores_servId) other;
		// Objects.equals treats two nulls as equal, so two keys with a null chave and the same
		// servico are equal.
		return Objects.equals(chave, castOther.chave)
				&& Objects.equals(servico, castOther.servico);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so equal keys always hash alike, as
		// hash-based collections require.
		return Objects.hash(chave, servico);
	}
}
