/*
 * Composite key value made of curso, turno and curriculo, held in plain private fields and marked
 * @Embeddable. equals and hashCode both use all three parts, so two ids with the same three values
 * act as one key in hash-based collections and in the persistence layer.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_curriculoId implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/** curso */
	private String curso;
	/** turno */
	private String turno;
	/** curriculo */
	private String curriculo;
	
	public Ly_curriculoId(String curso, String turno, String curriculo) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
	}
	/**
	 * The no-argument constructor leaves all three parts null. JPA needs it to create instances
	 * before filling in the properties.
	 */
	public Ly_curriculoId() {
	}

	/** curso */
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	/** turno */
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	/** curriculo */
	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_curriculoId)) {
			return false;
		}
		Ly_curriculoId castOther = (Ly_curriculoId) other;
		// Objects.equals makes every comparison null-safe. Two ids whose parts are all null are
		// equal, and ids that differ in any one part are not.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(turno, castOther.turno)
				&& Objects.equals(curriculo, castOther.curriculo);
	}

	@Override
	public int hashCode() {
		// Hashes the same three parts that equals compares, so equal ids always get the same hash
		// code. Swapping the values of two parts generally changes the hash.
		return Objects.hash(curso, turno, curriculo);
	}
}
