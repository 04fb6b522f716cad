/*
 * Maps a contact row linking a conveniada, a pessoa and a funcao, keyed by all three. The key
 * columns are written only through the embedded id. The three associations reuse the same columns
 * read-only, so the caller must keep the id values and the associated objects in step.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

/** Contato (pessoa e funcao) de uma conveniada (LY_CONVENIADA_CONTATOS); ID_CONV_CONTATOS is left to the database. */
@Entity
@Table(name = "LY_CONVENIADA_CONTATOS")
public class ConveniadaContatos implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConveniadaContatosId id;
	private Conveniada conveniada;
	private Pessoa pessoa;
	private Funcao funcao;
	private String observacao;

	public ConveniadaContatos() {
	}

	/**
	 * These overrides repeat the column definitions of ConveniadaContatosId. Their names must stay
	 * equal to the join columns below, because those joins read the same columns.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "faculdade", column = @Column(name = "FACULDADE", nullable = false, length = 20)),
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "funcao", column = @Column(name = "FUNCAO", nullable = false, length = 20)) })
	public ConveniadaContatosId getId() {
		return this.id;
	}

	public void setId(ConveniadaContatosId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false, so changing conveniada alone never changes FACULDADE. To
	 * move the row, change id.faculdade.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FACULDADE", nullable = false, insertable = false, updatable = false)
	public Conveniada getConveniada() {
		return this.conveniada;
	}

	public void setConveniada(Conveniada conveniada) {
		this.conveniada = conveniada;
	}

	/**
	 * Same read-only rule: PESSOA is written only from id.pessoa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	/**
	 * FUNCAO is likewise written only from id.funcao. This object just reflects it when loaded.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FUNCAO", nullable = false, insertable = false, updatable = false)
	public Funcao getFuncao() {
		return this.funcao;
	}

	public void setFuncao(Funcao funcao) {
		this.funcao = funcao;
	}

	@Column(name = "OBSERVACAO", length = 2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}
}
