/*
 * Holds a composite key of a curso code and an opcao number. JPA builds it through the no-argument
 * constructor and setters, and both equals and hashCode use exactly these two fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesMatriculaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String curso;
	private int opcao;

	public OpcoesMatriculaId() {
	}

	public OpcoesMatriculaId(String curso, int opcao) {
		this.curso = curso;
		this.opcao = opcao;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "OPCAO", nullable = false, precision = 6, scale = 0)
	public int getOpcao() {
		return this.opcao;
	}

	public void setOpcao(int opcao) {
		this.opcao = opcao;
	}

	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesMatriculaId))
			return false;
		OpcoesMatriculaId castOther = (OpcoesMatriculaId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null
				&& this.getCurso().equals(castOther.getCurso()))) && (this.getOpcao() == castOther.getOpcao());
	}

	/**
	 * For example, a null curso with opcao 5 hashes to 37 * (37 * 17 + 0) + 5 = 37 * 629 + 5 =
	 * 23278.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + this.getOpcao();
		return result;
	}

}
