/*
 * Serves as the composite key for Ly_opcoes_finan_curso. Its three properties match the entity's
 * @Id getters in name and type, which @IdClass requires in order to pair them. Equality and
 * hashing use all three fields, so separate getPK calls on the same row produce keys that compare
 * equal and land in the same hash bucket.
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
public class Ly_opcoes_finan_cursoId implements Serializable{

	private static final long serialVersionUID = 1L;
	private String curso;
	private Long opcao;
	private String faculdade;
	
	public Ly_opcoes_finan_cursoId(String curso, Long opcao, String faculdade) {
		this.curso = curso;
		this.opcao = opcao;
		this.faculdade = faculdade;
	}
	
	/**
	 * The no-argument constructor lets JPA and getPK create an empty key and fill it through the
	 * setters.
	 */
	public Ly_opcoes_finan_cursoId(){
		
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao() {
		return opcao;
	}

	public void setOpcao(Long opcao) {
		this.opcao = opcao;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// The instanceof test returns false for null and for any other type. It also accepts
		// subclasses.
		if (!(other instanceof Ly_opcoes_finan_cursoId)) {
			return false;
		}
		Ly_opcoes_finan_cursoId castOther = (Ly_opcoes_finan_cursoId) other;
		// Objects.equals treats two nulls as equal, so two keys whose fields are all null compare
		// equal.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(opcao, castOther.opcao)
				&& Objects.equals(faculdade, castOther.faculdade);
	}

	@Override
	public int hashCode() {
		// The hash uses the same three fields that equals compares, which keeps the two consistent
		// for use in hash-based collections.
		return Objects.hash(curso, opcao, faculdade);
	}
}
