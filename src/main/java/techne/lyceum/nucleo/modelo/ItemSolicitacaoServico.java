/*
 * Maps one row of LY_ITENS_SOLICIT_SERV, identified by the pair SOLICITACAO and ITEM_SOLICITACAO
 * held in ItemSolicitacaoServicoId. It has lazy links to a parent SolicitacaoServico, a required
 * ServicoSecretaria and an optional LancamentoDebito, plus five collections and one one-to-one
 * whose foreign keys are held by the child entities. All mapping annotations sit on the getters,
 * so the persistence provider uses property access and reads and writes state through these getter
 * and setter pairs. The total value lives only in memory.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "LY_ITENS_SOLICIT_SERV")
public class ItemSolicitacaoServico implements Serializable {

	private static final long serialVersionUID = 1L;
	private ItemSolicitacaoServicoId id;
	private SolicitacaoServico solicitacaoServico;
	private LancamentoDebito lancamentoDebito;
	private ServicoSecretaria servicoSecretaria;
	private Long qtd;
	@Transient
	private BigDecimal valorTotal;
	private String obs;
	private String provaRevisao;
	private Character deferido;
	/**
	 * Each collection starts as an empty set so a new item can be iterated before it is saved; the
	 * full constructor and the setters replace a set outright, so passing null leaves the field
	 * null.
	 */
	private Set<DocumentosEntregues> documentosEntregueses = new HashSet<DocumentosEntregues>(
			0);
	private Set<Andamento> andamentos = new HashSet<Andamento>(0);
	private Set<LancamentoDebito> lancamentoDebitos = new HashSet<LancamentoDebito>(
			0);
	private ImagemDocumento imagemDocumento;
	private Set<DetalheSolicitacao> detalheSolicitacaos = new LinkedHashSet<DetalheSolicitacao>(
			0);
	private Set<AutorizacaoAluno> autorizacaoAlunos = new HashSet<AutorizacaoAluno>(
			0);

	public ItemSolicitacaoServico() {
	}

	/**
	 * Takes exactly the values whose columns are declared non-null: the key, the parent request,
	 * the service and QTD.
	 */
	public ItemSolicitacaoServico(ItemSolicitacaoServicoId id,
			SolicitacaoServico solicitacaoServico,
			ServicoSecretaria servicoSecretaria, Long qtd) {
		this.id = id;
		this.solicitacaoServico = solicitacaoServico;
		this.servicoSecretaria = servicoSecretaria;
		this.qtd = qtd;
	}

	public ItemSolicitacaoServico(ItemSolicitacaoServicoId id,
			SolicitacaoServico solicitacaoServico,
			LancamentoDebito lancamentoDebito,
			ServicoSecretaria servicoSecretaria, Long qtd, String obs,
			String provaRevisao, Character deferido,
			Set<DocumentosEntregues> documentosEntregueses,
			Set<Andamento> andamentos,
			Set<LancamentoDebito> lancamentoDebitos,
			ImagemDocumento imagemDocumento,
			Set<DetalheSolicitacao> detalheSolicitacaos,
			Set<AutorizacaoAluno> autorizacaoAlunos) {
		this.id = id;
		this.solicitacaoServico = solicitacaoServico;
		this.lancamentoDebito = lancamentoDebito;
		this.servicoSecretaria = servicoSecretaria;
		this.qtd = qtd;
		this.obs = obs;
		this.provaRevisao = provaRevisao;
		this.deferido = deferido;
		this.documentosEntregueses = documentosEntregueses;
		this.andamentos = andamentos;
		this.lancamentoDebitos = lancamentoDebitos;
		this.imagemDocumento = imagemDocumento;
		this.detalheSolicitacaos = detalheSolicitacaos;
		this.autorizacaoAlunos = autorizacaoAlunos;
	}

	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "solicitacao", column = @Column(name = "SOLICITACAO", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "itemSolicitacao", column = @Column(name = "ITEM_SOLICITACAO", nullable = false, precision = 10, scale = 0)) })
	public ItemSolicitacaoServicoId getId() {
		return this.id;
	}

	public void setId(ItemSolicitacaoServicoId id) {
		this.id = id;
	}

	/**
	 * This join reuses the key's SOLICITACAO column and is neither insertable nor updatable, so
	 * the stored parent comes from id.solicitacao; pointing this field at another request without
	 * changing the id does not move the row.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SOLICITACAO", nullable = false, insertable = false, updatable = false)
	public SolicitacaoServico getSolicitacaoServico() {
		return this.solicitacaoServico;
	}

	public void setSolicitacaoServico(SolicitacaoServico solicitacaoServico) {
		this.solicitacaoServico = solicitacaoServico;
	}

	/**
	 * Optional link through LANC_DEB; the mapped property takes its name, lancDebito, from the
	 * getter, so queries must use that name and not the field name.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "LANC_DEB")
	public LancamentoDebito getLancDebito() {
		return this.lancamentoDebito;
	}

	public void setLancDebito(LancamentoDebito lancamentoDebito) {
		this.lancamentoDebito = lancamentoDebito;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICO", nullable = false)
	public ServicoSecretaria getServicoSecretaria() {
		return this.servicoSecretaria;
	}

	public void setServicoSecretaria(ServicoSecretaria servicoSecretaria) {
		this.servicoSecretaria = servicoSecretaria;
	}

	@Column(name = "QTD", nullable = false, precision = 10, scale = 0)
	public Long getQtd() {
		return this.qtd;
	}

	public void setQtd(Long qtd) {
		this.qtd = qtd;
	}

	@Column(name = "OBS", length = 2000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	@Column(name = "PROVA_REVISAO", length = 100)
	public String getProvaRevisao() {
		return this.provaRevisao;
	}

	public void setProvaRevisao(String provaRevisao) {
		this.provaRevisao = provaRevisao;
	}

	@Column(name = "DEFERIDO", length = 1)
	public Character getDeferido() {
		return this.deferido;
	}

	public void setDeferido(Character deferido) {
		this.deferido = deferido;
	}

	/**
	 * This and the other mappedBy collections are inverse sides: the child's
	 * itemSolicitacaoServico property owns the foreign key, so adding an element here without
	 * setting that property on the child stores nothing.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "itemSolicitacaoServico")
	public Set<DocumentosEntregues> getDocumentosEntregueses() {
		return this.documentosEntregueses;
	}

	public void setDocumentosEntregueses(
			Set<DocumentosEntregues> documentosEntregueses) {
		this.documentosEntregueses = documentosEntregueses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "itemSolicitacaoServico")
	public Set<Andamento> getAndamentos() {
		return this.andamentos;
	}

	public void setAndamentos(Set<Andamento> andamentos) {
		this.andamentos = andamentos;
	}

	/**
	 * Separate from getLancDebito: that one reads this row's LANC_DEB column, while this set holds
	 * the LancamentoDebito rows that point back to this item.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "itemSolicitacaoServico")
	public Set<LancamentoDebito> getLancDebitos() {
		return this.lancamentoDebitos;
	}

	public void setLancDebitos(Set<LancamentoDebito> lancamentoDebitos) {
		this.lancamentoDebitos = lancamentoDebitos;
	}

	@OneToOne(fetch = FetchType.LAZY, mappedBy = "itemSolicitacaoServico")
	public ImagemDocumento getImagemDocumento() {
		return this.imagemDocumento;
	}

	public void setImagemDocumento(ImagemDocumento imagemDocumento) {
		this.imagemDocumento = imagemDocumento;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "itemSolicitacaoServico")
	public Set<DetalheSolicitacao> getDetalheSolicitacaos() {
		return this.detalheSolicitacaos;
	}

	public void setDetalheSolicitacaos(
			Set<DetalheSolicitacao> detalheSolicitacaos) {
		this.detalheSolicitacaos = detalheSolicitacaos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "itemSolicitacaoServico")
	public Set<AutorizacaoAluno> getAutorizacaoAlunos() {
		return this.autorizacaoAlunos;
	}

	public void setAutorizacaoAlunos(Set<AutorizacaoAluno> autorizacaoAlunos) {
		this.autorizacaoAlunos = autorizacaoAlunos;
	}

	/**
	 * Not persisted, so any total must be computed and set by the caller; until then this returns
	 * null.
	 */
	@Transient
	public BigDecimal getValorTotal() {
		return valorTotal;
	}

	public void setValorTotal(BigDecimal valorTotal) {
		this.valorTotal = valorTotal;
	}

}
