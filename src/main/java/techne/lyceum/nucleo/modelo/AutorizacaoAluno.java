/*
 * Maps one row of LY_AUTORIZACAO_ALUNO, keyed by student code, request number and request item
 * number held in AutorizacaoAlunoId. The student and request-item associations read the same key
 * columns but are marked non-insertable and non-updatable, so those columns are written only
 * through the embedded id. The link to AutorizacaoAlunoImagem is owned by that entity, and this
 * side only mirrors it. Mapping annotations sit on getters, so JPA uses property access and reads
 * and writes state through these accessors.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_AUTORIZACAO_ALUNO")
public class AutorizacaoAluno implements Serializable {

		private static final long serialVersionUID = 1L;
		private AutorizacaoAlunoId id;
		private Aluno aluno;
		private ItemSolicitacaoServico itemSolicitacaoServico;
		private Boolean autorizacaoAceita;
		private Date dataAceite;
		private AutorizacaoAlunoImagem autorizacaoAlunoImagem;

		public AutorizacaoAluno() {
		}

		/**
		 * Leaves autorizacaoAceita and autorizacaoAlunoImagem null. AUTORIZACAO_ACEITA has no
		 * not-null constraint, so a row saved from this constructor stores no acceptance value.
		 */
		public AutorizacaoAluno(AutorizacaoAlunoId id, Aluno aluno,
				ItemSolicitacaoServico itemSolicitacaoServico, Date dataAceite) {
			this.id = id;
			this.aluno = aluno;
			this.itemSolicitacaoServico = itemSolicitacaoServico;
			this.dataAceite = dataAceite;
		}

		public AutorizacaoAluno(AutorizacaoAlunoId id, Aluno aluno,
				ItemSolicitacaoServico itemSolicitacaoServico,
				Boolean autorizacaoAceita, Date dataAceite, 
			 AutorizacaoAlunoImagem autorizacaoAlunoImagem) {
			this.id = id;
			this.aluno = aluno;
			this.itemSolicitacaoServico = itemSolicitacaoServico;
			this.autorizacaoAceita = autorizacaoAceita;
			this.dataAceite = dataAceite;
			this.autorizacaoAlunoImagem = autorizacaoAlunoImagem;
		}

		/**
		 * The overrides repeat the column names, lengths and precisions declared in
		 * AutorizacaoAlunoId. These same columns are reused by the read-only join columns below.
		 */
		@EmbeddedId
		@AttributeOverrides({
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "solicitacao", column = @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "itemSolicitacao", column = @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)) })
		public AutorizacaoAlunoId getId() {
			return this.id;
		}

		public void setId(AutorizacaoAlunoId id) {
			this.id = id;
		}

		/**
		 * ALUNO is already written through id, hence insertable and updatable false. Changing this
		 * association without changing id.aluno does not change the stored column.
		 */
		@ManyToOne(fetch = FetchType.LAZY)
		@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
		public Aluno getAluno() {
			return this.aluno;
		}

		public void setAluno(Aluno aluno) {
			this.aluno = aluno;
		}

		/**
		 * Both join columns reuse the key columns SOLICITACAO and ITEM_SOLICITACAO, so the request
		 * item is always the one the key names. Assigning a different item here is not persisted
		 * unless id is changed to match.
		 */
		@ManyToOne(fetch = FetchType.LAZY)
		@JoinColumns({ @JoinColumn(name = "SOLICITACAO", referencedColumnName = "SOLICITACAO", nullable = false, insertable = false, updatable = false), @JoinColumn(name = "ITEM_SOLICITACAO", referencedColumnName = "ITEM_SOLICITACAO", nullable = false, insertable = false, updatable = false) })
		public ItemSolicitacaoServico getItemSolicitacaoServico() {
			return this.itemSolicitacaoServico;
		}

		public void setItemSolicitacaoServico(
				ItemSolicitacaoServico itemSolicitacaoServico) {
			this.itemSolicitacaoServico = itemSolicitacaoServico;
		}

		/**
		 * Stored in a one-character column through the Hibernate type registered under the name
		 * "sim_nao". No nullable=false is set, so null is accepted.
		 */
		@Column(name = "AUTORIZACAO_ACEITA", length = 1)
		@Type(type = "sim_nao")
		public Boolean getAutorizacaoAceita() {
			return this.autorizacaoAceita;
		}

		public void setAutorizacaoAceita(Boolean autorizacaoAceita) {
			this.autorizacaoAceita = autorizacaoAceita;
		}

		/**
		 * Non-null column; both constructors take dataAceite, and TIMESTAMP keeps the time of day
		 * as well as the date.
		 */
		@Temporal(TemporalType.TIMESTAMP)
		@Column(name = "DATA_ACEITE", nullable = false, length = 23)
		public Date getDataAceite() {
			return this.dataAceite;
		}

		public void setDataAceite(Date dataAceite) {
			this.dataAceite = dataAceite;
		}

		/**
		 * Inverse side: mappedBy points at AutorizacaoAlunoImagem.autorizacaoAluno, which owns the
		 * join. Setting only this side persists nothing. Under property access the property is
		 * named autorizacaoAlunoImg, after the getter, not after the field.
		 */
		@OneToOne(fetch = FetchType.LAZY, mappedBy = "autorizacaoAluno")
		public AutorizacaoAlunoImagem getAutorizacaoAlunoImg() {
			return this.autorizacaoAlunoImagem;
		}

		public void setAutorizacaoAlunoImg(
				AutorizacaoAlunoImagem autorizacaoAlunoImagem) {
			this.autorizacaoAlunoImagem = autorizacaoAlunoImagem;
		}

	}
