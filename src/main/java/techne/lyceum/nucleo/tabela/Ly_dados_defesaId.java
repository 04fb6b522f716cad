/*
 * Composite key for LY_DADOS_DEFESA made of the ALUNO text and the DEFESA number, named in the
 * entity's @IdClass and built by its getPK. Keys compare and hash by both values.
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
public class Ly_dados_defesaId implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_dados_defesaId(String aluno, Short defesa) {
		this.aluno = aluno;
		this.defesa = defesa;
	}

	/**
	 * No-argument constructor that JPA uses to create the key before setting its properties.
	 */
	public Ly_dados_defesaId() {}

	private String	aluno;
	private Short	defesa;

	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}

	public void setAluno(String value) {
		this.aluno = value;
	}

	@Column(name = "DEFESA", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getDefesa() {
		return defesa;
	}

	public void setDefesa(Short value) {
		this.defesa = value;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_dados_defesaId)) {
			return false;
		}
		Ly_dados_defesaId castOther = (Ly_dados_defesaId) other;
		// Objects.equals compares the Short values, not references, so ("A1", 1) equals another
		// ("A1", 1) even when the two Short objects are different instances.
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(defesa, castOther.defesa);
	}

	@Override
	public int hashCode() {
		return Objects.hash(aluno, defesa);
	}
}
