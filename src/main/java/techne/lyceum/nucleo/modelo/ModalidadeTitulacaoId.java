/*
 * Holds the two-part key MODALIDADE plus TITULACAO and gives it value equality, so the persistence
 * context and hash-based collections treat two instances with the same strings as the same key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of ModalidadeTitulacao. */
@Embeddable
public class ModalidadeTitulacaoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String modalidade;
	private String titulacao;

	public ModalidadeTitulacaoId() {
	}

	@Column(name = "MODALIDADE", nullable = false, length = 20)
	public String getModalidade() {
		return this.modalidade;
	}

	public void setModalidade(String modalidade) {
		this.modalidade = modalidade;
	}

	@Column(name = "TITULACAO", nullable = false, length = 20)
	public String getTitulacao() {
		return this.titulacao;
	}

	public void setTitulacao(String titulacao) {
		this.titulacao = titulacao;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof ModalidadeTitulacaoId))
			return false;
		ModalidadeTitulacaoId castOther = (ModalidadeTitulacaoId) other;
		// Both parts must match through eq, so two keys whose parts are both null are equal.
		return eq(this.modalidade, castOther.modalidade)
				&& eq(this.titulacao, castOther.titulacao);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Example: with both fields null the result is 17*37 = 629, then 629*37 = 23273; equal
		// keys always give equal hashes because the same fields feed both methods.
		int result = 17;
		result = 37 * result + (modalidade == null ? 0 : modalidade.hashCode());
		result = 37 * result + (titulacao == null ? 0 : titulacao.hashCode());
		return result;
	}
}
