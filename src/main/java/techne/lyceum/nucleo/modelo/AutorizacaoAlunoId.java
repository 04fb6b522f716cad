/*
 * Composite key for AutorizacaoAluno: a student code plus request and request-item numbers. equals
 * and hashCode compare all three parts by value, so two instances with the same values match the
 * same row in the persistence context and in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AutorizacaoAlunoId implements Serializable {

		private static final long serialVersionUID = 1L;
		private String aluno;
		private long solicitacao;
		private long itemSolicitacao;

		public AutorizacaoAlunoId() {
		}

		public AutorizacaoAlunoId(String aluno, long solicitacao,
				long itemSolicitacao) {
			this.aluno = aluno;
			this.solicitacao = solicitacao;
			this.itemSolicitacao = itemSolicitacao;
		}

		@Column(name = "ALUNO", nullable = false, length = 20)
		public String getAluno() {
			return this.aluno;
		}

		public void setAluno(String aluno) {
			this.aluno = aluno;
		}

		@Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)
		public long getSolicitacao() {
			return this.solicitacao;
		}

		public void setSolicitacao(long solicitacao) {
			this.solicitacao = solicitacao;
		}

		@Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)
		public long getItemSolicitacao() {
			return this.itemSolicitacao;
		}

		public void setItemSolicitacao(long itemSolicitacao) {
			this.itemSolicitacao = itemSolicitacao;
		}

		/**
		 * aluno is compared null-safely, so two null codes count as equal. The two longs are
		 * compared by value. The instanceof check lets subclasses compare equal.
		 */
		@Override
		public boolean equals(Object other) {
			if ((this == other))
				return true;
			if ((other == null))
				return false;
			if (!(other instanceof AutorizacaoAlunoId))
				return false;
			AutorizacaoAlunoId castOther = (AutorizacaoAlunoId) other;

			return ((this.getAluno() == castOther.getAluno()) || (this
					.getAluno() != null
					&& castOther.getAluno() != null && this.getAluno().equals(
					castOther.getAluno())))
					&& (this.getSolicitacao() == castOther.getSolicitacao())
					&& (this.getItemSolicitacao() == castOther
							.getItemSolicitacao());
		}

		@Override
		public int hashCode() {
			// Folds the parts with 17 and 37. Each long is cast to int, keeping only its low 32
			// bits, so solicitacao 1 and 4294967297 contribute the same amount; equals still tells
			// them apart. Example: aluno null, solicitacao 5, item 2 gives 17 → 629 → 23278 →
			// 861288.
			int result = 17;

			result = 37 * result
					+ (getAluno() == null ? 0 : this.getAluno().hashCode());
			result = 37 * result + (int) this.getSolicitacao();
			result = 37 * result + (int) this.getItemSolicitacao();
			return result;
		}

	}
