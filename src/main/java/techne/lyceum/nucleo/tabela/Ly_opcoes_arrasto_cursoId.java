/*
 * Composite key class for Ly_opcoes_arrasto_curso with three fields: curso, opcao_arrasto and
 * faculdade. Equality requires all three to match, and hashing combines the same three, so equal
 * keys always produce equal hashes as hash-based collections require. The setters change fields in
 * place, so a key changed after being put in a HashSet or HashMap can no longer be found there.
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
public class Ly_opcoes_arrasto_cursoId implements Serializable {

	
	/**
	 * Arguments go in the order curso, opcao_arrasto, faculdade; because curso and faculdade are
	 * both Strings, swapping them still compiles and yields a different key.
	 */
	public Ly_opcoes_arrasto_cursoId(String curso,Long opcao_arrasto,String faculdade){
		super();
		this.curso = curso;
		this.opcao_arrasto = opcao_arrasto;
		this.faculdade = faculdade;
	}
	
	
	private static final long serialVersionUID = 1L;

	private String curso;
	private Long opcao_arrasto;
	private String faculdade;

    
	public Ly_opcoes_arrasto_cursoId() {
		super();
	}
    @Column(name = "CURSO", nullable = false,  length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

    @Column(name = "OPCAO_ARRASTO", nullable = false,  precision = 10, scale = 0)
	@NotNull
	@Digits(integer=10, fraction=0)
	public Long getOpcao_arrasto() {
		return this.opcao_arrasto;
	}

	public void setOpcao_arrasto(Long opcao_arrasto) {
		this.opcao_arrasto = opcao_arrasto;
	}

    @Column(name = "FACULDADE", nullable = false,  length = 20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_opcoes_arrasto_cursoId)) {
			return false;
		}
		Ly_opcoes_arrasto_cursoId castOther = (Ly_opcoes_arrasto_cursoId) other;
		// Compares the three fields in declaration order and stops at the first mismatch; nulls on
		// both sides count as equal.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(opcao_arrasto, castOther.opcao_arrasto)
				&& Objects.equals(faculdade, castOther.faculdade);
	}

	@Override
	public int hashCode() {
		return Objects.hash(curso, opcao_arrasto, faculdade);
	}
}
