/*
 * Serves as the @IdClass for Ly_pessoa_idioma. Its three fields mirror the entity's @Id getters by
 * name and type, as JPA requires. equals and hashCode combine all three, so a key matches only
 * when pessoa, idioma and tipo_nivel_idioma all match.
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
public class Ly_pessoa_idiomaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long pessoa;
	private String idioma;
	private String tipo_nivel_idioma;

	public Ly_pessoa_idiomaId(Long pessoa, String idioma, String tipo_nivel_idioma) {
		this.pessoa = pessoa;
		this.idioma = idioma;
		this.tipo_nivel_idioma = tipo_nivel_idioma;
	}

	public Ly_pessoa_idiomaId() {
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		return pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "IDIOMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getIdioma() {
		return idioma;
	}

	public void setIdioma(String idioma) {
		this.idioma = idioma;
	}

	@Column(name = "TIPO_NIVEL_IDIOMA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_nivel_idioma() {
		return tipo_nivel_idioma;
	}

	public void setTipo_nivel_idioma(String tipo_nivel_idioma) {
		this.tipo_nivel_idioma = tipo_nivel_idioma;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without a separate check.
		if (!(other instanceof Ly_pessoa_idiomaId)) {
			return false;
		}
		Ly_pessoa_idiomaId castOther = (Ly_pessoa_idiomaId) other;
		return Objects.equals(pessoa, castOther.pessoa)
				&& Objects.equals(idioma, castOther.idioma)
				&& Objects.equals(tipo_nivel_idioma, castOther.tipo_nivel_idioma);
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal keys always hash alike. For example, two
		// keys built from 5, "EN", "A" share one hash value.
		return Objects.hash(pessoa, idioma, tipo_nivel_idioma);
	}
}
