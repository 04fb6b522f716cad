/*
 * Holds the six-part composite key of LY_CURRICULO_SEQ in plain fields. A key is built either
 * empty and then filled through setters, as the entity's getPK does, or all at once through the
 * six-argument constructor. equals and hashCode cover the same six fields, so two keys with
 * identical values match in hash-based collections.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_curriculo_seqId implements Serializable {
	private static final long serialVersionUID = 1L;


	/**
	 * Arguments follow the order of the field declarations; swapping two adjacent strings still
	 * compiles but yields a different key.
	 */
	public Ly_curriculo_seqId(String curso, String turno, String curriculo, String curso_seq, String turno_seq, String curriculo_seq) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.curso_seq = curso_seq;
		this.turno_seq = turno_seq;
		this.curriculo_seq = curriculo_seq;
	}
	/**
	 * JPA needs this no-argument constructor to instantiate the key; all six fields start as null.
	 */
	public Ly_curriculo_seqId() {
	}


	// Atributos
	private String curso;
	private String turno;
	private String curriculo;
	private String curso_seq;
	private String turno_seq;
	private String curriculo_seq;

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return this.curso;
	}
	public void setCurso(String curso) {
		this.curso = curso;
	}


	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return this.turno;
	}
	public void setTurno(String turno) {
		this.turno = turno;
	}


	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return this.curriculo;
	}
	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}


	@Column(name = "CURSO_SEQ", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso_seq() {
		return this.curso_seq;
	}
	public void setCurso_seq(String curso_seq) {
		this.curso_seq = curso_seq;
	}


	@Column(name = "TURNO_SEQ", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno_seq() {
		return this.turno_seq;
	}
	public void setTurno_seq(String turno_seq) {
		this.turno_seq = turno_seq;
	}


	@Column(name = "CURRICULO_SEQ", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo_seq() {
		return this.curriculo_seq;
	}
	public void setCurriculo_seq(String curriculo_seq) {
		this.curriculo_seq = curriculo_seq;
	}

	@Override
	public boolean equals(Object other) {
		// Comparison is field by field with Objects.equals, which treats two nulls as equal.
		// Because the check uses instanceof, an instance of a subclass can also match.
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_curriculo_seqId)) {
			return false;
		}
		Ly_curriculo_seqId castOther = (Ly_curriculo_seqId) other;
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(turno, castOther.turno)
				&& Objects.equals(curriculo, castOther.curriculo)
				&& Objects.equals(curso_seq, castOther.curso_seq)
				&& Objects.equals(turno_seq, castOther.turno_seq)
				&& Objects.equals(curriculo_seq, castOther.curriculo_seq);
	}

	@Override
	public int hashCode() {
		// Objects.hash combines the same fields that equals checks, so equal keys get equal
		// hashes. The fields are mutable, so changing one after the key is stored in a HashMap or
		// HashSet makes it unfindable there.
		return Objects.hash(curso, turno, curriculo, curso_seq, turno_seq, curriculo_seq);
	}
}
