/*
 * Holds the five-part composite key of LY_CURRICULO_UNIDADE_FISICA: four strings plus the Long
 * chave, with the same column limits as the entity. equals and hashCode read the parts through the
 * getters and handle nulls explicitly, with equals using the private iguais helper for null-safe
 * comparison.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_curriculo_unidade_fisicaId implements Serializable {
	private static final long serialVersionUID = 1L;


	public Ly_curriculo_unidade_fisicaId(String curso, String turno, String curriculo, String faculdade, Long chave) {
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.faculdade = faculdade;
		this.chave = chave;
	}
	/**
	 * JPA needs this constructor to create the key reflectively; fields stay null until setters or
	 * the entity's getPK fill them.
	 */
	public Ly_curriculo_unidade_fisicaId() {
	}


	// Atributos
	private String curso;
	private String turno;
	private String curriculo;
	private String faculdade;
	private Long chave;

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


	@Column(name = "FACULDADE", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return this.faculdade;
	}
	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}


	@Column(name = "CHAVE", nullable = false, precision = 9, scale = 0)
	@NotNull
	@Digits(integer = 9, fraction = 0)
	public Long getChave() {
		return this.chave;
	}
	public void setChave(Long chave) {
		this.chave = chave;
	}


	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_curriculo_unidade_fisicaId)) {
			return false;
		}
		Ly_curriculo_unidade_fisicaId castOther = (Ly_curriculo_unidade_fisicaId) other;
		// Each part is compared through iguais in key order, and && stops at the first mismatch.
		// chave compares by Long value, so two separately created Long objects holding 42 still
		// match.
		return iguais(this.getCurso(), castOther.getCurso())
				&& iguais(this.getTurno(), castOther.getTurno())
				&& iguais(this.getCurriculo(), castOther.getCurriculo())
				&& iguais(this.getFaculdade(), castOther.getFaculdade())
				&& iguais(this.getChave(), castOther.getChave());
	}

	@Override
	public int hashCode() {
		// Each step multiplies by 37 and adds the part's hash, counting null as 0 and wrapping on
		// int overflow. With all parts null the result is 17 × 37^5 = 1178847269. Because the
		// parts and the null rule match equals, equal keys always get equal hashes.
		int result = 17;
		result = 37 * result + (getCurso() == null ? 0 : getCurso().hashCode());
		result = 37 * result + (getTurno() == null ? 0 : getTurno().hashCode());
		result = 37 * result + (getCurriculo() == null ? 0 : getCurriculo().hashCode());
		result = 37 * result + (getFaculdade() == null ? 0 : getFaculdade().hashCode());
		result = 37 * result + (getChave() == null ? 0 : getChave().hashCode());
		return result;
	}

	/**
	 * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise
	 * a.equals(b) decides.
	 */
	private static boolean iguais(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
