/*
 * Holds the two-part key of Ly_subdisciplina, DISCIPLINA and SUBDISCIPLINA, as a value object.
 * Equality and hashing over both parts let ids built separately, for example by getPK, match the
 * same row.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_subdisciplinaId implements Serializable {

	private static final long serialVersionUID = 1L;

	public Ly_subdisciplinaId(String disciplina, String subdisciplina) {
			this.disciplina = disciplina;
			this.subdisciplina = subdisciplina;
	}

	
	private String disciplina;
	private String subdisciplina;

	/**
	 * JPA needs a public no-argument constructor on a primary key class so the provider can
	 * instantiate it before filling the properties.
	 */
	public Ly_subdisciplinaId() {
		
	}
	
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina;
	}
	
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
	
	@Column(name="SUBDISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSubdisciplina() {
		return subdisciplina;
	}
	
	public void setSubdisciplina(String subdisciplina) {
		this.subdisciplina = subdisciplina;
	}
	

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_subdisciplinaId)) {
			return false;
		}
		Ly_subdisciplinaId castOther = (Ly_subdisciplinaId) other;
		// Objects.equals treats two nulls as equal, so ids with matching null parts compare equal.
		// Order matters: ("A","B") does not equal ("B","A").
		return Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(subdisciplina, castOther.subdisciplina);
	}

	@Override
	public int hashCode() {
		// Hashes the same two fields that equals compares, so ids that are equal always produce
		// the same hash code.
		return Objects.hash(disciplina, subdisciplina);
	}
}
