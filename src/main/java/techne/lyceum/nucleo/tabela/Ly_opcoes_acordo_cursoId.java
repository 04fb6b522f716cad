/*
 * Composite key for LY_OPCOES_ACORDO_CURSO that holds CURSO, OPCAO_ACORDO and FACULDADE in plain
 * fields and compares instances by all three. JPA uses the no-argument constructor, as does getPK
 * in the entity, which then calls the setters. The three-argument constructor takes curso,
 * opcao_acordo, faculdade in that order; curso and faculdade are both Strings, so swapping them
 * still compiles.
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
public class Ly_opcoes_acordo_cursoId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public Ly_opcoes_acordo_cursoId(String curso, Long opcao_acordo, String faculdade) {
		this.curso = curso;
		this.opcao_acordo = opcao_acordo;
		this.faculdade = faculdade;
	}

	public Ly_opcoes_acordo_cursoId() {
	}
	
	private String curso;

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	private Long opcao_acordo;

	@Column(name = "OPCAO_ACORDO", nullable = false, precision = 10, scale = 0)
	@NotNull
	@Digits(integer = 10, fraction = 0)
	public Long getOpcao_acordo() {
		return this.opcao_acordo;
	}

	public void setOpcao_acordo(Long opcao_acordo) {
		this.opcao_acordo = opcao_acordo;
	}

	private String faculdade;

	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Two keys are equal only when all three fields match. The comparison is null-safe through
	 * Objects.equals.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_opcoes_acordo_cursoId)) {
			return false;
		}
		Ly_opcoes_acordo_cursoId castOther = (Ly_opcoes_acordo_cursoId) other;
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(opcao_acordo, castOther.opcao_acordo)
				&& Objects.equals(faculdade, castOther.faculdade);
	}

	/**
	 * Objects.hash combines the same three fields that equals compares, so equal keys always
	 * produce equal hashes.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(curso, opcao_acordo, faculdade);
	}
}
