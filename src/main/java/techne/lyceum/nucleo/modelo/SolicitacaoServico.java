/*
 * Maps one service request row of LY_SOLICITACAO_SERV to an entity. Its key is generated by the
 * database, and it holds optional lazy links to the requesting Aluno, an Atendimento and a
 * Docente. Its items sit in a one-to-many set owned by the ItemSolicitacaoServico side.
 * getValorTotal is not persisted: it sums the items' totals each time it is called, so the result
 * depends on the items loaded into the set.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/** Solicitacao de servico da secretaria virtual (LY_SOLICITACAO_SERV). */
@Entity
@Table(name = "LY_SOLICITACAO_SERV")
public class SolicitacaoServico implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long solicitacao;
	private Aluno aluno;
	private Date data;
	private String obs;
	private Atendimento atendimento;
	private Docente docente;
	private String usuario;
	private Long pessoaSolicitante;
	/**
	 * Starts as an empty set, so a new request has no items rather than null. Callers and
	 * getValorTotal can iterate it at once.
	 */
	private Set<ItemSolicitacaoServico> itemSolicitacaoServicos = new HashSet<ItemSolicitacaoServico>(0);

	public SolicitacaoServico() {
	}

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "SOLICITACAO", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getSolicitacao() {
		return this.solicitacao;
	}

	public void setSolicitacao(Long solicitacao) {
		this.solicitacao = solicitacao;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO")
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * DATA is non-nullable and keeps the time of day as well, so the request date must be set
	 * before it is saved.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "OBS", length = 7000)
	public String getObs() {
		return this.obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ATENDIMENTO")
	public Atendimento getAtendimento() {
		return this.atendimento;
	}

	public void setAtendimento(Atendimento atendimento) {
		this.atendimento = atendimento;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUM_FUNC")
	public Docente getDocente() {
		return this.docente;
	}

	public void setDocente(Docente docente) {
		this.docente = docente;
	}

	@Column(name = "USUARIO", length = 20)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * PESSOA_SOLICITANTE is a bare numeric column, not a mapped association, so no entity is
	 * loaded for it.
	 */
	@Column(name = "PESSOA_SOLICITANTE", precision = 10, scale = 0)
	public Long getPessoaSolicitante() {
		return this.pessoaSolicitante;
	}

	public void setPessoaSolicitante(Long pessoaSolicitante) {
		this.pessoaSolicitante = pessoaSolicitante;
	}

	/**
	 * mappedBy makes the item side own the foreign key. Adding an item to this set alone writes
	 * nothing: the item's solicitacaoServico must point to this request.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "solicitacaoServico")
	public Set<ItemSolicitacaoServico> getItemSolicitacaoServicos() {
		return this.itemSolicitacaoServicos;
	}

	public void setItemSolicitacaoServicos(Set<ItemSolicitacaoServico> itemSolicitacaoServicos) {
		this.itemSolicitacaoServicos = itemSolicitacaoServicos;
	}

	/** Soma do valor total dos itens da solicitacao (itens sem valor contam zero). */
	@Transient
	public BigDecimal getValorTotal() {
		// Starting from ZERO means a request with no items totals 0, not null.
		BigDecimal total = BigDecimal.ZERO;
		// Iterating the lazy set loads the items, so the call needs an open persistence context
		// when the set has not been loaded yet.
		for (ItemSolicitacaoServico item : this.itemSolicitacaoServicos) {
			// Items whose total is null are skipped. For example, items of 10.50, null and 4.00
			// sum to 14.50.
			if (item.getValorTotal() != null) {
				total = total.add(item.getValorTotal());
			}
		}
		return total;
	}
}
