/*
 * Holds the composite key of LY_OFERTA_BOLSAS, the pair oferta_de_curso and bolsa, so that JPA and
 * getPK can treat the two columns as one identity. equals and hashCode work on the values of the
 * pair.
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
public class Ly_oferta_bolsasId implements Serializable {
	private static final long serialVersionUID = 1L;

	public Ly_oferta_bolsasId(Long oferta_de_curso, String bolsa) {
		this.oferta_de_curso = oferta_de_curso;
		this.bolsa = bolsa;
	}

	/**
	 * JPA needs this no-argument constructor to build the key reflectively.
	 */
	public Ly_oferta_bolsasId(){
	}

	private Long oferta_de_curso;

	@Column(name = "OFERTA_DE_CURSO", nullable = false, precision = 10, scale = 0) @NotNull @Digits(integer = 10, fraction = 0)
	public Long getOferta_de_curso() {
		return this.oferta_de_curso;
	}
	public void setOferta_de_curso(Long oferta_de_curso) {
		this.oferta_de_curso = oferta_de_curso;
	}

	private String bolsa;

	@Column(name = "BOLSA", nullable = false, length = 20) @NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getBolsa() {
		return this.bolsa;
	}
	public void setBolsa(String bolsa) {
		this.bolsa = bolsa;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_oferta_bolsasId)) {
			return false;
		}
		Ly_oferta_bolsasId castOther = (Ly_oferta_bolsasId) other;
		// Objects.equals lets null fields compare equal, so two ids whose fields are both null are
		// equal.
		return Objects.equals(oferta_de_curso, castOther.oferta_de_curso)
				&& Objects.equals(bolsa, castOther.bolsa);
	}

	@Override
	public int hashCode() {
		// Objects.hash matches equals. With oferta_de_curso 5 and bolsa null, the result is
		// 31*(31+5)+0 = 1116. Set both fields before using an id as a map key, because the hash
		// follows them.
		return Objects.hash(oferta_de_curso, bolsa);
	}
}
