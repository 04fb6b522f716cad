/*
 * Holds the GRUPO and DISCIPLINA values that together identify a LY_GRUPO_ASSOC_DISCIPLINA row.
 * Equality and hash code are defined over both fields so that JPA can compare keys. The
 * no-argument constructor plus the setters let JPA build instances, while the two-argument
 * constructor and the entity's getPK build them in code.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária da tabela LY_GRUPO_ASSOC_DISCIPLINA (Grupo a que uma disciplina está associada)
 */
@Embeddable
public class Ly_grupo_assoc_disciplinaId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String grupo;
	private String disciplina;

	/**
	 * Construtor com todos os atributos.
	 * 
	 */
	public Ly_grupo_assoc_disciplinaId(String grupo, String disciplina) {
		// The argument order is grupo, then disciplina. Both are Strings, so swapping them
		// compiles and yields a different key.
		this.grupo = grupo;
		this.disciplina = disciplina;
	}

	/**
	 * Construtor sem argumentos necessário para {@link Embeddable}.
	 * 
	 */
	public Ly_grupo_assoc_disciplinaId() {
	}

	@Column(name = "GRUPO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_grupo_assoc_disciplinaId)) {
			return false;
		}
		Ly_grupo_assoc_disciplinaId castOther = (Ly_grupo_assoc_disciplinaId) other;
		// Comparison tolerates nulls: keys with the same grupo and disciplina are equal, and so
		// are two keys whose fields are both null. hashCode uses the same two fields, which keeps
		// it consistent with this.
		return Objects.equals(grupo, castOther.grupo)
				&& Objects.equals(disciplina, castOther.disciplina);
	}

	@Override
	public int hashCode() {
		return Objects.hash(grupo, disciplina);
	}
}
