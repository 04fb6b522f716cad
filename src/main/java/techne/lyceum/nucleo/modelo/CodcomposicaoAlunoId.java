/*
 * Composite key value with unidade and ordem. equals and hashCode compare both fields by value, so
 * two instances built from the same column values match in persistence-context and hash lookups.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of CodcomposicaoAluno. */
@Embeddable
public class CodcomposicaoAlunoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String unidade;
	private Byte ordem;

	public CodcomposicaoAlunoId() {
	}

	@Column(name = "UNIDADE", nullable = false, length = 20)
	public String getUnidade() {
		return this.unidade;
	}

	public void setUnidade(String unidade) {
		this.unidade = unidade;
	}

	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	public Byte getOrdem() {
		return this.ordem;
	}

	public void setOrdem(Byte ordem) {
		this.ordem = ordem;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof CodcomposicaoAlunoId))
			return false;
		CodcomposicaoAlunoId castOther = (CodcomposicaoAlunoId) other;
		return eq(this.unidade, castOther.unidade)
				&& eq(this.ordem, castOther.ordem);
	}

	/**
	 * Null-safe equality: two nulls count as equal, while a null and a non-null do not.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Each null field adds 0. For unidade null and ordem 3 the result is (17*37+0)*37+3 =
		// 23276, since Byte.hashCode is the numeric value.
		int result = 17;
		result = 37 * result + (unidade == null ? 0 : unidade.hashCode());
		result = 37 * result + (ordem == null ? 0 : ordem.hashCode());
		return result;
	}
}
