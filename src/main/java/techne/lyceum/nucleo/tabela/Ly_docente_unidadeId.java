/*
 * Plain-field composite key for Ly_docente_unidade: FACULDADE and DEPTO texts of up to 20
 * characters each and a NUM_FUNC of up to 15 digits, all required. Property names and types line
 * up with the entity's three @Id getters as @IdClass requires. equals and hashCode use the same
 * three fields in the same order.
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
public class Ly_docente_unidadeId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String faculdade;
	private String depto;
	private Long num_func;

	/**
	 * Arguments follow the field order, and none is checked here.
	 */
	public Ly_docente_unidadeId(String faculdade, String depto, Long num_func) {
		this.faculdade = faculdade;
		this.depto = depto;
		this.num_func = num_func;
	}

	public Ly_docente_unidadeId() {
	}

	@Column(name="FACULDADE", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return faculdade;
	}
		
	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}
	
	@Column(name="DEPTO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDepto() {
		return depto;
	}
		
	public void setDepto(String depto) {
		this.depto = depto;
	}
	
	@Column(name="NUM_FUNC", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15, fraction=0)
	public Long getNum_func() {
		return num_func;
	}
		
	public void setNum_func(Long num_func) {
		this.num_func = num_func;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_docente_unidadeId)) {
			return false;
		}
		Ly_docente_unidadeId castOther = (Ly_docente_unidadeId) other;
		return Objects.equals(faculdade, castOther.faculdade)
				&& Objects.equals(depto, castOther.depto)
				&& Objects.equals(num_func, castOther.num_func);
	}

	@Override
	public int hashCode() {
		return Objects.hash(faculdade, depto, num_func);
	}
}
