/*
 * Composite key for AutorizacaoAlunoImagem, with the same three parts and columns as
 * AutorizacaoAlunoId. It is a separate type, so values of the two key classes never compare equal
 * to each other. equals and hashCode compare by value so the persistence context can match rows by
 * key.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class AutorizacaoAlunoImagemId implements Serializable {

		private static final long serialVersionUID = 1L;
		private String aluno;
		private long solicitacao;
		private long itemSolicitacao;

		public AutorizacaoAlunoImagemId() {
		}

		public AutorizacaoAlunoImagemId(String aluno, long solicitacao,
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
		 * A null aluno equals only another null aluno, while both numeric parts must match
		 * exactly. Because of the instanceof check, an AutorizacaoAlunoId holding the same values
		 * returns false.
		 */
		@Override
		public boolean equals(Object other) {
			if ((this == other))
				return true;
			if ((other == null))
				return false;
			if (!(other instanceof AutorizacaoAlunoImagemId))
				return false;
			AutorizacaoAlunoImagemId castOther = (AutorizacaoAlunoImagemId) other;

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
			// Same 17/37 fold as the authorization key, with each long truncated to its low 32
			// bits. Example: aluno null, solicitacao 0, item 0 gives 17 → 629 → 23273 → 861101.
			int result = 17;

			result = 37 * result
					+ (getAluno() == null ? 0 : this.getAluno().hashCode());
			result = 37 * result + (int) this.getSolicitacao();
			result = 37 * result + (int) this.getItemSolicitacao();
			return result;
		}

	}
