/*
 * Composite key class for Ly_indice_aluno, holding the ALUNO and INDICE strings in plain fields.
 * It serves as that entity's @IdClass and is built by its getPK. equals and hashCode both use the
 * two fields, so two keys with the same pair identify the same row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_indice_alunoId implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private String aluno;
	private String indice;
	
	public Ly_indice_alunoId(String aluno, String indice){
	
		this.aluno = aluno;
		this.indice = indice;
	}
	
	/**
	 * A no-argument constructor lets JPA instantiate the key reflectively; both fields stay null
	 * until the setters run.
	 */
	public Ly_indice_alunoId(){
	}
	
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno(){
		return aluno;
	}
	
	public void setAluno(String aluno){
		this.aluno = aluno;
	}
	
	@Column(name = "INDICE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getIndice(){
		return indice;
	}
	
	public void setIndice(String indice){
		this.indice = indice;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_indice_alunoId)) {
			return false;
		}
		Ly_indice_alunoId castOther = (Ly_indice_alunoId) other;
		// Objects.equals makes the comparison null-safe, so two keys whose fields are all null
		// compare equal.
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(indice, castOther.indice);
	}

	@Override
	public int hashCode() {
		return Objects.hash(aluno, indice);
	}
}
