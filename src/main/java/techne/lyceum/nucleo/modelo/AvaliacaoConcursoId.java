/*
 * Composite primary key embedded in AvaliacaoConcurso. It is compared by value over chave,
 * concurso and avaliacao, so keys held in different instances still match in the persistence
 * context and in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AvaliacaoConcursoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long chave;
	private String concurso;
	private String avaliacao;

	public AvaliacaoConcursoId() {
	}

	public AvaliacaoConcursoId(long chave, String concurso, String avaliacao) {
		this.chave = chave;
		this.concurso = concurso;
		this.avaliacao = avaliacao;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "AVALIACAO", nullable = false, length = 20)
	public String getAvaliacao() {
		return this.avaliacao;
	}

	public void setAvaliacao(String avaliacao) {
		this.avaliacao = avaliacao;
	}

	/**
	 * The strings are compared null-safely: two nulls count as equal, and one null against a value
	 * does not. The instanceof test also accepts subclasses.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof AvaliacaoConcursoId))
			return false;
		AvaliacaoConcursoId castOther = (AvaliacaoConcursoId) other;

		return (this.getChave() == castOther.getChave())
				&& ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null
						&& castOther.getConcurso() != null && this.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getAvaliacao() == castOther.getAvaliacao())
						|| (this.getAvaliacao() != null && castOther.getAvaliacao() != null
								&& this.getAvaliacao().equals(castOther.getAvaliacao())));
	}

	/**
	 * Uses the same three fields as equals, so equal keys always get equal hashes. The long chave
	 * is cast to int, keeping only its low 32 bits. Example: chave 1 with both strings null gives
	 * 17, then 630, then 23310, then 862470.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + (int) this.getChave();
		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + (getAvaliacao() == null ? 0 : this.getAvaliacao().hashCode());
		return result;
	}

}
