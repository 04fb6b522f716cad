/*
 * Maps one row of table LY_LANC_DEBITO, a debit entry charged to an Aluno for a PeriodoLetivo
 * under a CodigoLancamento, with a required date and amount. As in the credit entity, the
 * annotations sit on the getters, so JPA uses property access and all persistence goes through the
 * accessor pairs. Ten collections expose rows of other entities that point back to this debit
 * through their lancDebito property. As inverse sides, these collections do not write those links
 * themselves. An optional ItemSolicitacaoServico is referenced through a two-column key, and every
 * relation loads lazily.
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
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_LANC_DEBITO")
public class LancamentoDebito implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * The key is a wrapper Long, unlike the primitive key in LancamentoCredito, so an unassigned
	 * key reads null instead of 0.
	 */
	private Long lancDeb;
	private Aluno aluno;
	private PeriodoLetivo periodoLetivo;
	/**
	 * This single reference uses this table's SOLICITACAO and ITEM_SOLICITACAO columns. The
	 * itemSolicitacaoServicos set further down is a separate relation: it holds rows of that
	 * entity that point here through their lancDebito property.
	 */
	private ItemSolicitacaoServico itemSolicitacaoServico;
	private CodigoLancamento codigoLancamento;
	private Date data;
	private BigDecimal valor;
	private Long lote;
	private String descricao;
	private Boolean trancadoCalculo;
	private String grupo;
	private String flField01;
	/**
	 * Every collection starts empty so that callers can iterate a new instance safely without
	 * checking for null. The full constructor overwrites each collection with its argument,
	 * including null.
	 */
	private Set<PreMatricula> preMatriculas = new HashSet<PreMatricula>(0);
	private Set<Matricula> matriculas = new HashSet<Matricula>(0);
	private Set<DescontoDebito> descontoDebitos = new HashSet<DescontoDebito>(0);
	private Set<ItemSolicitacaoServico> itemSolicitacaoServicos = new HashSet<ItemSolicitacaoServico>(0);
	private Set<DescDebParc> descDebParcs = new HashSet<DescDebParc>(0);
	private Set<ItemLancamento> itemLancamentos = new HashSet<ItemLancamento>(0);
	private Set<LancDebParc> lancDebParcs = new HashSet<LancDebParc>(0);
	private Set<Cheque> chequeses = new HashSet<Cheque>(0);
	private Set<Acordo> acordos = new HashSet<Acordo>(0);
	private Set<PlanoPgtoEspecial> planoPgtoEspecials = new HashSet<PlanoPgtoEspecial>(0);

	public LancamentoDebito() {
	}

	/**
	 * Covers exactly the NOT NULL columns: LANC_DEB, ALUNO, the ANO_REF/PERIODO_REF pair through
	 * periodoLetivo, CODIGO_LANC, DATA and VALOR. The optional columns and all collections stay at
	 * their defaults.
	 */
	public LancamentoDebito(Long lancDeb, Aluno aluno, PeriodoLetivo periodoLetivo,
			CodigoLancamento codigoLancamento, Date data, BigDecimal valor) {
		this.lancDeb = lancDeb;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.codigoLancamento = codigoLancamento;
		this.data = data;
		this.valor = valor;
	}

	/**
	 * Assigns every argument as given. The sets are not copied, so the caller keeps references to
	 * the same collections.
	 */
	public LancamentoDebito(Long lancDeb, Aluno aluno, PeriodoLetivo periodoLetivo,
			ItemSolicitacaoServico itemSolicitacaoServico, CodigoLancamento codigoLancamento,
			Date data, BigDecimal valor, Long lote, String descricao,
			Boolean trancadoCalculo, String grupo, String flField01,
			Set<PreMatricula> preMatriculas, Set<Matricula> matriculas,
			Set<DescontoDebito> descontoDebitos, Set<ItemSolicitacaoServico> itemSolicitacaoServicos,
			Set<DescDebParc> descDebParcs, Set<ItemLancamento> itemLancamentos,
			Set<LancDebParc> lancDebParcs, Set<Cheque> chequeses, Set<Acordo> acordos,
			Set<PlanoPgtoEspecial> planoPgtoEspecials) {
		this.lancDeb = lancDeb;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.itemSolicitacaoServico = itemSolicitacaoServico;
		this.codigoLancamento = codigoLancamento;
		this.data = data;
		this.valor = valor;
		this.lote = lote;
		this.descricao = descricao;
		this.trancadoCalculo = trancadoCalculo;
		this.grupo = grupo;
		this.flField01 = flField01;
		this.preMatriculas = preMatriculas;
		this.matriculas = matriculas;
		this.descontoDebitos = descontoDebitos;
		this.itemSolicitacaoServicos = itemSolicitacaoServicos;
		this.descDebParcs = descDebParcs;
		this.itemLancamentos = itemLancamentos;
		this.lancDebParcs = lancDebParcs;
		this.chequeses = chequeses;
		this.acordos = acordos;
		this.planoPgtoEspecials = planoPgtoEspecials;
	}

	/**
	 * No generator is declared, so the caller sets this key, up to 10 digits, before persisting.
	 */
	@Id
	@Column(name = "LANC_DEB", unique = true, nullable = false, precision = 10, scale = 0)
	public Long getLancDeb() {
		return this.lancDeb;
	}

	public void setLancDeb(Long lancDeb) {
		this.lancDeb = lancDeb;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * The period is identified by year and period together through ANO_REF and PERIODO_REF. Both
	 * columns are required, so every debit needs a PeriodoLetivo.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "ANO_REF", referencedColumnName = "ANO", nullable = false),
			@JoinColumn(name = "PERIODO_REF", referencedColumnName = "PERIODO", nullable = false) })
	public PeriodoLetivo getPeriodoLetivo() {
		return this.periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}

	/**
	 * This link is optional. Both of its columns are nullable, so a debit not tied to a service
	 * request leaves them empty.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "SOLICITACAO", referencedColumnName = "SOLICITACAO"),
			@JoinColumn(name = "ITEM_SOLICITACAO", referencedColumnName = "ITEM_SOLICITACAO") })
	public ItemSolicitacaoServico getItemSolicitacaoServico() {
		return this.itemSolicitacaoServico;
	}

	public void setItemSolicitacaoServico(ItemSolicitacaoServico itemSolicitacaoServico) {
		this.itemSolicitacaoServico = itemSolicitacaoServico;
	}

	/**
	 * The accessor pair is named codLanc, so the persistent property is codLanc even though the
	 * field is named codigoLancamento.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODIGO_LANC", nullable = false)
	public CodigoLancamento getCodLanc() {
		return this.codigoLancamento;
	}

	public void setCodLanc(CodigoLancamento codigoLancamento) {
		this.codigoLancamento = codigoLancamento;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * A required amount, held as a BigDecimal so that decimal values stay exact.
	 */
	@Column(name = "VALOR", nullable = false, precision = 10)
	public BigDecimal getValor() {
		return this.valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	@Column(name = "LOTE", precision = 10, scale = 0)
	public Long getLote() {
		return this.lote;
	}

	public void setLote(Long lote) {
		this.lote = lote;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * A Boolean stored in a one-character column through the Hibernate type registered under the
	 * name sim_nao. That type, not this class, converts between the flag and the stored character.
	 */
	@Column(name = "TRANCADO_CALCULO", length = 1)
	@Type(type = "sim_nao")
	public Boolean getTrancadoCalculo() {
		return this.trancadoCalculo;
	}

	public void setTrancadoCalculo(Boolean trancadoCalculo) {
		this.trancadoCalculo = trancadoCalculo;
	}

	@Column(name = "GRUPO", length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	/**
	 * A free-text column of up to 2000 characters. The setter does not enforce the limit.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	public String getFlField01() {
		return this.flField01;
	}

	public void setFlField01(String flField01) {
		this.flField01 = flField01;
	}

	/**
	 * Like every collection below, this set is the inverse side of a relation owned by the
	 * element's lancDebito property. Changes made only to the set are not persisted; each
	 * element's own reference must be set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<PreMatricula> getPreMatriculas() {
		return this.preMatriculas;
	}

	public void setPreMatriculas(Set<PreMatricula> preMatriculas) {
		this.preMatriculas = preMatriculas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<Matricula> getMatriculas() {
		return this.matriculas;
	}

	public void setMatriculas(Set<Matricula> matriculas) {
		this.matriculas = matriculas;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<DescontoDebito> getDescontoDebitos() {
		return this.descontoDebitos;
	}

	public void setDescontoDebitos(Set<DescontoDebito> descontoDebitos) {
		this.descontoDebitos = descontoDebitos;
	}

	/**
	 * These are request items that point to this debit. The single itemSolicitacaoServico
	 * reference above goes the other way, from this debit to one item.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<ItemSolicitacaoServico> getItemSolicitacaoServicos() {
		return this.itemSolicitacaoServicos;
	}

	public void setItemSolicitacaoServicos(Set<ItemSolicitacaoServico> itemSolicitacaoServicos) {
		this.itemSolicitacaoServicos = itemSolicitacaoServicos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<DescDebParc> getDescDebParcs() {
		return this.descDebParcs;
	}

	public void setDescDebParcs(Set<DescDebParc> descDebParcs) {
		this.descDebParcs = descDebParcs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<ItemLancamento> getItemLancamentos() {
		return this.itemLancamentos;
	}

	public void setItemLancamentos(Set<ItemLancamento> itemLancamentos) {
		this.itemLancamentos = itemLancamentos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<LancDebParc> getLancDebParcs() {
		return this.lancDebParcs;
	}

	public void setLancDebParcs(Set<LancDebParc> lancDebParcs) {
		this.lancDebParcs = lancDebParcs;
	}

	/**
	 * The property name chequeses comes from this accessor pair, so a query must use that name.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<Cheque> getChequeses() {
		return this.chequeses;
	}

	public void setChequeses(Set<Cheque> chequeses) {
		this.chequeses = chequeses;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<Acordo> getAcordos() {
		return this.acordos;
	}

	public void setAcordos(Set<Acordo> acordos) {
		this.acordos = acordos;
	}

	/**
	 * The last inverse collection. Like the others, it is lazy and must be initialized while the
	 * persistence context is open.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "lancDebito")
	public Set<PlanoPgtoEspecial> getPlanoPgtoEspecials() {
		return this.planoPgtoEspecials;
	}

	public void setPlanoPgtoEspecials(Set<PlanoPgtoEspecial> planoPgtoEspecials) {
		this.planoPgtoEspecials = planoPgtoEspecials;
	}

}
