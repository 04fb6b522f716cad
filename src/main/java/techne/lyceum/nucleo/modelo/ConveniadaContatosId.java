/*
 * Three-part key value (faculdade, pessoa, funcao) with value-based equals and hashCode, so two
 * keys built from the same column values identify the same contact row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Key (faculdade, pessoa, funcao) of ConveniadaContatos. */
@Embeddable
public class ConveniadaContatosId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String faculdade;
	private Long pessoa;
	private String funcao;

	public ConveniadaContatosId() {
	}

	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	@Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)
	public Long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "FUNCAO", nullable = false, length = 20)
	public String getFuncao() {
		return this.funcao;
	}

	public void setFuncao(String funcao) {
		this.funcao = funcao;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ConveniadaContatosId))
			return false;
		ConveniadaContatosId castOther = (ConveniadaContatosId) other;
		return eq(this.faculdade, castOther.faculdade)
				&& eq(this.pessoa, castOther.pessoa)
				&& eq(this.funcao, castOther.funcao);
	}

	/**
	 * Null-safe: both null counts as equal. pessoa is a Long, so equals compares numeric values,
	 * not references.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Fields fold in declaration order, so with all three null the result is ((17*37)*37)*37 =
		// 861101. Any int overflow wraps silently, which still yields a consistent hash.
		int result = 17;
		result = 37 * result + (faculdade == null ? 0 : faculdade.hashCode());
		result = 37 * result + (pessoa == null ? 0 : pessoa.hashCode());
		result = 37 * result + (funcao == null ? 0 : funcao.hashCode());
		return result;
	}
}
