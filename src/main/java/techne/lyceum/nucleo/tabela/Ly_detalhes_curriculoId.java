/*
 * Holds the three-part key of LY_DETALHES_CURRICULO as plain fields, giving JPA a value object
 * whose equality depends only on curso, turno and curriculo.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_detalhes_curriculoId implements Serializable {

	public Ly_detalhes_curriculoId(String curso, String turno, String curriculo) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
	}
	
	/**
	 * JPA creates id classes through this no-argument constructor and then fills them with the
	 * setters, which is also how getPK in the entity builds its key.
	 */
	public Ly_detalhes_curriculoId() {}

    private static final long serialVersionUID = 1L;

	/* ----------------------- COLUNAS / ATRIBUTOS ----------------------- */

	private String curso;
	private String turno;
	private String curriculo;
	
	@Column(name="CURSO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}
	public void setCurso(String curso) {
		this.curso = curso;
	}
	
	@Column(name="TURNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurno() {
		return turno;
	}
	public void setTurno(String turno) {
		this.turno = turno;
	}
	
	@Column(name="CURRICULO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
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
		if (!(other instanceof Ly_detalhes_curriculoId)) {
			return false;
		}
		Ly_detalhes_curriculoId castOther = (Ly_detalhes_curriculoId) other;
		// Objects.equals treats two nulls as equal, so two empty ids made by the no-argument
		// constructor compare equal.
		return Objects.equals(curso, castOther.curso)
				&& Objects.equals(turno, castOther.turno)
				&& Objects.equals(curriculo, castOther.curriculo);
	}

	@Override
	public int hashCode() {
		// Hashes the same three fields that equals compares, which keeps the two consistent. With
		// all three fields null the result is 29791, which is 31 cubed.
		return Objects.hash(curso, turno, curriculo);
	}
}
