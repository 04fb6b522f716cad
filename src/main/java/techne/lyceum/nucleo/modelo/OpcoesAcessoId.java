/*
 * Composite key made of four single-character columns and embedded by OpcoesAcesso. Both equals
 * and hashCode use all four values, so keys match by value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesAcessoId implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive chars, so the no-arg constructor leaves each one as the zero char until it is set.
	 */
	private char restricaoSimnao;
	private char restricaoUnidade;
	private char restricaoCurso;
	private char restricaoUnidFis;

	public OpcoesAcessoId() {
	}

	public OpcoesAcessoId(char restricaoSimnao, char restricaoUnidade,
			char restricaoCurso, char restricaoUnidFis) {
		this.restricaoSimnao = restricaoSimnao;
		this.restricaoUnidade = restricaoUnidade;
		this.restricaoCurso = restricaoCurso;
		this.restricaoUnidFis = restricaoUnidFis;
	}

	@Column(name = "RESTRICAO_SIMNAO", nullable = false, length = 1)
	public char getRestricaoSimnao() {
		return this.restricaoSimnao;
	}

	public void setRestricaoSimnao(char restricaoSimnao) {
		this.restricaoSimnao = restricaoSimnao;
	}

	@Column(name = "RESTRICAO_UNIDADE", nullable = false, length = 1)
	public char getRestricaoUnidade() {
		return this.restricaoUnidade;
	}

	public void setRestricaoUnidade(char restricaoUnidade) {
		this.restricaoUnidade = restricaoUnidade;
	}

	@Column(name = "RESTRICAO_CURSO", nullable = false, length = 1)
	public char getRestricaoCurso() {
		return this.restricaoCurso;
	}

	public void setRestricaoCurso(char restricaoCurso) {
		this.restricaoCurso = restricaoCurso;
	}

	@Column(name = "RESTRICAO_UNID_FIS", nullable = false, length = 1)
	public char getRestricaoUnidFis() {
		return this.restricaoUnidFis;
	}

	public void setRestricaoUnidFis(char restricaoUnidFis) {
		this.restricaoUnidFis = restricaoUnidFis;
	}

	/**
	 * Uses instanceof rather than getClass, so an instance of a subclass with the same four values
	 * also compares equal.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesAcessoId))
			return false;
		OpcoesAcessoId castOther = (OpcoesAcessoId) other;

		return (this.getRestricaoSimnao() == castOther.getRestricaoSimnao())
				&& (this.getRestricaoUnidade() == castOther
						.getRestricaoUnidade())
				&& (this.getRestricaoCurso() == castOther.getRestricaoCurso())
				&& (this.getRestricaoUnidFis() == castOther
						.getRestricaoUnidFis());
	}

	/**
	 * Each char is widened to its int code and folded in as result = 37 * result + c, starting
	 * from 17. For 'A','B','C','D' (codes 65 to 68) the steps give 694, 25744, 952595 and
	 * 35246083. High char codes can overflow int, which wraps and still gives equal keys equal
	 * hashes.
	 */
	@Override
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getRestricaoSimnao();
		result = 37 * result + this.getRestricaoUnidade();
		result = 37 * result + this.getRestricaoCurso();
		result = 37 * result + this.getRestricaoUnidFis();
		return result;
	}

}
