/*
 * Composite key for Ly_grupo_provas, holding DISCIPLINA, PROVA_OFICIAL and GRUPO in plain fields
 * rather than in the Entidade store. Two instances are equal when all three parts match, with null
 * matching only null. hashCode combines the same three parts, so equal keys hash alike, which
 * hash-based collections and JPA key lookups rely on.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_grupo_provasId implements Serializable { // INÍCIO da classe

	private static final long serialVersionUID = 1L;

	private String disciplina;
	private String prova_oficial;
	private String grupo;

	/**
	 * Takes the parts in the order disciplina, prova_oficial, grupo, and all three are Strings.
	 * Swapping arguments compiles silently but builds a different key.
	 */
	public Ly_grupo_provasId(String disciplina, String prova_oficial, String grupo) {
		this.disciplina = disciplina;
		this.prova_oficial = prova_oficial;
		this.grupo = grupo;
	}

	/**
	 * The no-argument constructor lets JPA instantiate the class. getPK in Ly_grupo_provas then
	 * fills it through the setters.
	 */
	public Ly_grupo_provasId() {}

	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name="PROVA_OFICIAL", nullable=false, length=10)
	@NotNull
	@Size(max=10, message="deve ter no máximo {max} caracteres")
	public String getProva_oficial() {
		return this.prova_oficial;
	}

	public void setProva_oficial(String prova_oficial) {
		this.prova_oficial = prova_oficial;
	}

	@Column(name="GRUPO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without a null check.
		// Subclass instances pass this test as well.
		if (!(other instanceof Ly_grupo_provasId)) {
			return false;
		}
		Ly_grupo_provasId castOther = (Ly_grupo_provasId) other;
		return igual(this.getDisciplina(), castOther.getDisciplina())
				&& igual(this.getProva_oficial(), castOther.getProva_oficial())
				&& igual(this.getGrupo(), castOther.getGrupo());
	}

	@Override
	public int hashCode() {
		// Starting at 17 and multiplying by 37 per part makes order matter. With all three parts
		// null the result is 17·37³ = 861101. Large String hashes simply wrap around in int
		// arithmetic.
		int hash = 17;
		hash = hash * 37 + (this.getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		hash = hash * 37 + (this.getProva_oficial() == null ? 0 : this.getProva_oficial().hashCode());
		hash = hash * 37 + (this.getGrupo() == null ? 0 : this.getGrupo().hashCode());
		return hash;
	}

	/**
	 * Null-safe comparison, where two nulls count as equal and a null never equals a non-null.
	 */
	private static boolean igual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

} // FINAL da classe
