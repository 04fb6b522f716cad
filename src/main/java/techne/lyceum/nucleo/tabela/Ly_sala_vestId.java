/*
 * Value object for the composite key of LY_SALA_VEST, with concurso, sala and unidade as plain
 * fields. Instances come from the three-argument constructor or from the no-argument one plus
 * setters. They compare by value for JPA key lookups and hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_sala_vestId implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The parameter order is concurso, sala, unidade; all three are strings, so a swap compiles
	 * unnoticed.
	 */
	public Ly_sala_vestId(String concurso, String sala, String unidade) {
		this.concurso = concurso;
		this.sala = sala;
		this.unidade = unidade;
	}
	public Ly_sala_vestId() {
		
	}
	private String concurso;
	@Column(name="CONCURSO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getConcurso() {
		return this.concurso;
 	}
	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}
	private String sala;
	@Column(name="SALA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getSala() {
		return this.sala;
 	}
	public void setSala(String sala) {
		this.sala = sala;
	}
	private String unidade;
	@Column(name="UNIDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return this.unidade;
 	}
	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	/**
	 * Returns true only when all three parts match by Objects.equals, so nulls in the same
	 * positions compare equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_sala_vestId)) {
			return false;
		}
		Ly_sala_vestId castOther = (Ly_sala_vestId) other;
		return Objects.equals(concurso, castOther.concurso)
				&& Objects.equals(sala, castOther.sala)
				&& Objects.equals(unidade, castOther.unidade);
	}

	/**
	 * Uses the same fields as equals, so equal keys always produce the same hash code.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(concurso, sala, unidade);
	}
}
