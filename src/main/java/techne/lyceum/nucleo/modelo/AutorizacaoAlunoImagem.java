/*
 * Maps LY_AUTORIZACAO_ALUNO_IMG, which stores an image string and a hash code for one student
 * authorization. It uses the same three-column key as AutorizacaoAluno and owns the one-to-one
 * link to it. That link is resolved by matching primary keys, not through a separate foreign-key
 * column.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;

@Entity
@Table(name = "LY_AUTORIZACAO_ALUNO_IMG")
public class AutorizacaoAlunoImagem implements Serializable {

		private static final long serialVersionUID = 1L;
		private AutorizacaoAlunoImagemId id;
		private AutorizacaoAluno autorizacaoAluno;
		private String imagem;
		private String codigoHash;

		public AutorizacaoAlunoImagem() {
		}

		/**
		 * Does not set id, and nothing here derives it from autorizacaoAluno. setId must be called
		 * with the key values of the linked authorization before the row is saved.
		 */
		public AutorizacaoAlunoImagem(AutorizacaoAluno autorizacaoAluno,
				String imagem, String codigoHash) {
			this.autorizacaoAluno = autorizacaoAluno;
			this.imagem = imagem;
			this.codigoHash = codigoHash;
		}

		@EmbeddedId
		@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "solicitacao", column = @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "itemSolicitacao", column = @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)) })
		public AutorizacaoAlunoImagemId getId() {
			return this.id;
		}

		public void setId(AutorizacaoAlunoImagemId id) {
			this.id = id;
		}

		/**
		 * The join matches this row's key columns against those of LY_AUTORIZACAO_ALUNO. The link
		 * holds only while id carries the same aluno, solicitacao and itemSolicitacao as
		 * autorizacaoAluno's id.
		 */
		@OneToOne(fetch = FetchType.LAZY)
		@PrimaryKeyJoinColumn
		public AutorizacaoAluno getAutorizacaoAluno() {
			return this.autorizacaoAluno;
		}

		public void setAutorizacaoAluno(AutorizacaoAluno autorizacaoAluno) {
			this.autorizacaoAluno = autorizacaoAluno;
		}

		@Column(name = "IMAGEM", nullable = false)
		public String getImagem() {
			return this.imagem;
		}

		public void setImagem(String imagem) {
			this.imagem = imagem;
		}

		/**
		 * Non-null and at most 30 characters; IMAGEM above is also non-null but declares no
		 * length.
		 */
		@Column(name = "CODIGO_HASH", nullable = false, length = 30)
		public String getCodigoHash() {
			return this.codigoHash;
		}

		public void setCodigoHash(String codigoHash) {
			this.codigoHash = codigoHash;
		}

	}
