/*
 * Embeddable composite key of CURSO, OPCAO and FACULDADE, used as the id of OpcoesFinanCurso. Its
 * property names curso, opcao and faculdade are the ones that entity's attribute overrides refer
 * to. equals and hashCode give value semantics, so lookups work with freshly built keys.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesFinanCursoId implements Serializable {
	private static final long serialVersionUID = 1L;
	private String curso;
	private long opcao;
	private String faculdade;

	public OpcoesFinanCursoId() {
	}

	public OpcoesFinanCursoId(String curso, long opcao, String faculdade) {
		this.curso = curso;
		this.opcao = opcao;
		this.faculdade = faculdade;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "OPCAO", nullable = false, precision = 10, scale = 0)
	public long getOpcao() {
		return this.opcao;
	}

	public void setOpcao(long opcao) {
		this.opcao = opcao;
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Keys are equal when opcao is equal and each string is equal by value or null on both sides.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesFinanCursoId))
			return false;
		OpcoesFinanCursoId castOther = (OpcoesFinanCursoId) other;

		return ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null
				&& castOther.getCurso() != null && this.getCurso().equals(
						castOther.getCurso())))
				&& (this.getOpcao() == castOther.getOpcao())
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())));
	}

	public int hashCode() {
		int result = 17;

		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		// The cast keeps only the low 32 bits of opcao, so opcao 4294967297 and opcao 1 add the
		// same amount. Equal keys still hash alike, but such keys share buckets.
		result = 37 * result + (int) this.getOpcao();
		result = 37
				* result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		return result;
	}

}
