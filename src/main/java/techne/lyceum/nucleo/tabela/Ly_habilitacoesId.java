/*
 * Holds the two-part key of LY_HABILITACOES, curso plus habilinep, as a serializable value with
 * null-safe equality, so keys built by Ly_habilitacoes.getPK or by the two-argument constructor
 * compare by content.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_habilitacoesId implements Serializable {
	private static final long serialVersionUID = 1L;

	private String curso;
	private String habilinep;

	public Ly_habilitacoesId(String curso, String habilinep) {
		this.curso = curso;
		this.habilinep = habilinep;
	}

	/**
	 * The persistence provider needs this no-argument constructor to instantiate the key before
	 * filling it through the setters.
	 */
	public Ly_habilitacoesId() {
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "HABILINEP", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getHabilinep() {
		return habilinep;
	}

	public void setHabilinep(String habilinep) {
		this.habilinep = habilinep;
	}

	/**
	 * Uses instanceof, so an instance of a subclass with equal fields also counts as equal; the
	 * other object's fields are read through its getters.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof Ly_habilitacoesId)) return false;
		Ly_habilitacoesId that = (Ly_habilitacoesId) other;
		return (curso == null ? that.getCurso() == null : curso.equals(that.getCurso()))
				&& (habilinep == null ? that.getHabilinep() == null : habilinep.equals(that.getHabilinep()));
	}

	/**
	 * Combines both fields the same way equals compares them, with null counting as 0. With both
	 * fields null the result is 17 * 37 = 629, then 629 * 37 = 23273. Because the fields are
	 * mutable, changing one after the key is stored in a hash-based collection leaves the key in
	 * the wrong bucket.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = 37 * result + (curso == null ? 0 : curso.hashCode());
		result = 37 * result + (habilinep == null ? 0 : habilinep.hashCode());
		return result;
	}
}
