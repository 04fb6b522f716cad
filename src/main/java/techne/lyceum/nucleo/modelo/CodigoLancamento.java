/*
 * A JPA entity mapped to table LY_COD_LANC and keyed by the string in CODIGO_LANC. It holds scalar
 * settings (description, priority, payment term, instalment count and several Boolean flags) and
 * twelve lazily loaded one-to-many collections of entities that point back at it. The mapping
 * annotations sit on the getters, so the persistence provider reads and writes state through the
 * getter/setter pairs, and property names come from the accessor names. Every collection is an
 * inverse side (mappedBy), so the foreign keys are owned by the entity on the other end.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_COD_LANC")
public class CodigoLancamento implements Serializable {

	/**
	 * Fixed at 1; changing it makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String codigoLanc;
	private String descricao;
	/**
	 * Primitive, so a priority that was never set is 0 rather than null, which matches the
	 * non-nullable PRIORIDADE column.
	 */
	private short prioridade;
	/**
	 * Wrapper types let a value that was never set stay null. Here and in NUM_PARCELAS, null is a
	 * legal stored value because these columns are nullable.
	 */
	private Short prazoPagto;
	private Short numParcelas;
	/**
	 * The first four flags map to columns declared non-nullable, so a caller using the no-argument
	 * constructor has to set them before the entity is written.
	 */
	private Boolean boleto;
	private Boolean juntaProxMensalidade;
	private Boolean pgtocursoaulas;
	private Boolean verInadimplencia;
	private Boolean descAntecipado;
	private Boolean ativo;
	private Boolean acordo;
	/**
	 * Each collection starts as an empty HashSet with capacity 0, so a default-built instance
	 * returns an empty set rather than null. After loading, the provider puts its own collection
	 * in place through the matching setter.
	 */
	private Set<NotaFiscalCodLanc> notaFiscalCodLancs = new HashSet<NotaFiscalCodLanc>(0);
	private Set<ItemLancamento> itemLancamentos = new HashSet<ItemLancamento>(0);
	private Set<EncargosCobranca> encargosCobrancas = new HashSet<EncargosCobranca>(0);
	/**
	 * One of two sets of OpcaoFinanceira. This one follows its codLancByCodigoLancFinanc reference
	 * and opcoesFinansForCodigoLanc follows codLancByCodigoLanc, so one option can appear in
	 * either set or both, depending on which reference points here.
	 */
	private Set<OpcaoFinanceira> opcoesFinansForCodigoLancFinanc = new HashSet<OpcaoFinanceira>(0);
	private Set<CentroDeCusto> centroDeCustos = new HashSet<CentroDeCusto>(0);
	private Set<BolsaCodlanc> bolsaCodlancs = new HashSet<BolsaCodlanc>(0);
	private Set<OpcoesAcordo> opcoesAcordos = new HashSet<OpcoesAcordo>(0);
	private Set<ServicoSecretaria> tabelaServicoses = new HashSet<ServicoSecretaria>(0);
	private Set<OpcaoFinanceira> opcoesFinansForCodigoLanc = new HashSet<OpcaoFinanceira>(0);
	private Set<LancamentoDebito> lancamentoDebitos = new HashSet<LancamentoDebito>(0);
	private Set<EncargosCobGerado> encargosCobGerados = new HashSet<EncargosCobGerado>(0);
	private Set<AssocGrupoCobranca> assocGrupoCobrancas = new HashSet<AssocGrupoCobranca>(0);

	/**
	 * No-argument constructor that JPA needs to build instances on load. Wrapper scalars stay
	 * null, prioridade is 0 and every collection is empty.
	 */
	public CodigoLancamento() {
	}

	/**
	 * Sets only the key, description, priority and the four flags whose columns are non-nullable.
	 * prazoPagto, numParcelas, descAntecipado, ativo and acordo stay null, and the collections
	 * keep their empty defaults.
	 */
	public CodigoLancamento(String codigoLanc, String descricao, short prioridade, Boolean boleto,
			Boolean juntaProxMensalidade, Boolean pgtocursoaulas, Boolean verInadimplencia) {
		this.codigoLanc = codigoLanc;
		this.descricao = descricao;
		this.prioridade = prioridade;
		this.boleto = boleto;
		this.juntaProxMensalidade = juntaProxMensalidade;
		this.pgtocursoaulas = pgtocursoaulas;
		this.verInadimplencia = verInadimplencia;
	}

	/**
	 * Stores every argument directly, collections included. A null set argument leaves that getter
	 * returning null, and the caller's set object itself becomes the entity's collection.
	 */
	public CodigoLancamento(String codigoLanc, String descricao, short prioridade, Short prazoPagto, Short numParcelas,
			Boolean boleto, Boolean juntaProxMensalidade, Boolean pgtocursoaulas, Boolean verInadimplencia,
			Boolean descAntecipado, Boolean ativo, Boolean acordo, Set<NotaFiscalCodLanc> notaFiscalCodLancs,
			Set<ItemLancamento> itemLancamentos, Set<EncargosCobranca> encargosCobrancas,
			Set<OpcaoFinanceira> opcoesFinansForCodigoLancFinanc, Set<CentroDeCusto> centroDeCustos,
			Set<BolsaCodlanc> bolsaCodlancs,Set<OpcoesAcordo> opcoesAcordos,
			Set<ServicoSecretaria> tabelaServicoses, Set<OpcaoFinanceira> opcoesFinansForCodigoLanc, Set<LancamentoDebito> lancamentoDebitos, Set<EncargosCobGerado> encargosCobGerados, Set<AssocGrupoCobranca> assocGrupoCobrancas) {
		this.codigoLanc = codigoLanc;
		this.descricao = descricao;
		this.prioridade = prioridade;
		this.prazoPagto = prazoPagto;
		this.numParcelas = numParcelas;
		this.boleto = boleto;
		this.juntaProxMensalidade = juntaProxMensalidade;
		this.pgtocursoaulas = pgtocursoaulas;
		this.verInadimplencia = verInadimplencia;
		this.descAntecipado = descAntecipado;
		this.ativo = ativo;
		this.acordo = acordo;
		this.notaFiscalCodLancs = notaFiscalCodLancs;
		this.itemLancamentos = itemLancamentos;
		this.encargosCobrancas = encargosCobrancas;
		this.opcoesFinansForCodigoLancFinanc = opcoesFinansForCodigoLancFinanc;
		this.centroDeCustos = centroDeCustos;
		this.bolsaCodlancs = bolsaCodlancs;
		this.opcoesAcordos = opcoesAcordos;
		this.tabelaServicoses = tabelaServicoses;
		this.opcoesFinansForCodigoLanc = opcoesFinansForCodigoLanc;
		this.lancamentoDebitos = lancamentoDebitos;
		this.encargosCobGerados = encargosCobGerados;
		this.assocGrupoCobrancas = assocGrupoCobrancas;
	}

	@Id
	@Column(name = "CODIGO_LANC", unique = true, nullable = false, length = 20)
	public String getCodigoLanc() {
		return this.codigoLanc;
	}

	public void setCodigoLanc(String codigoLanc) {
		this.codigoLanc = codigoLanc;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * Precision 3 and scale 0 bound stored values to three whole digits (at most 999), which fits
	 * easily in a short.
	 */
	@Column(name = "PRIORIDADE", nullable = false, precision = 3, scale = 0)
	public short getPrioridade() {
		return this.prioridade;
	}

	public void setPrioridade(short prioridade) {
		this.prioridade = prioridade;
	}

	/**
	 * Nullable column: null here means no value was stored, which is distinct from 0.
	 */
	@Column(name = "PRAZO_PAGTO", precision = 3, scale = 0)
	public Short getPrazoPagto() {
		return this.prazoPagto;
	}

	public void setPrazoPagto(Short prazoPagto) {
		this.prazoPagto = prazoPagto;
	}

	@Column(name = "NUM_PARCELAS", precision = 3, scale = 0)
	public Short getNumParcelas() {
		return this.numParcelas;
	}

	public void setNumParcelas(Short numParcelas) {
		this.numParcelas = numParcelas;
	}

	/**
	 * Stored in a one-character column through the Hibernate type registered as sim_nao. Every
	 * Boolean flag in this class uses the same mapping.
	 */
	@Column(name = "BOLETO", nullable = false, length = 1)
	@Type(type="sim_nao")
	public Boolean getBoleto() {
		return this.boleto;
	}

	public void setBoleto(Boolean boleto) {
		this.boleto = boleto;
	}

	@Column(name = "JUNTA_PROX_MENSALIDADE", nullable = false, length = 1)
	@Type(type="sim_nao")
	public Boolean getJuntaProxMensalidade() {
		return this.juntaProxMensalidade;
	}

	public void setJuntaProxMensalidade(Boolean juntaProxMensalidade) {
		this.juntaProxMensalidade = juntaProxMensalidade;
	}

	@Column(name = "PGTOCURSOAULAS", nullable = false, length = 1)
	@Type(type="sim_nao")
	public Boolean getPgtocursoaulas() {
		return this.pgtocursoaulas;
	}

	public void setPgtocursoaulas(Boolean pgtocursoaulas) {
		this.pgtocursoaulas = pgtocursoaulas;
	}

	@Column(name = "VER_INADIMPLENCIA", nullable = false, length = 1)
	@Type(type="sim_nao")	
	public Boolean getVerInadimplencia() {
		return this.verInadimplencia;
	}

	public void setVerInadimplencia(Boolean verInadimplencia) {
		this.verInadimplencia = verInadimplencia;
	}

	/**
	 * From here on the flag columns omit nullable = false, so null is a legal stored value for
	 * DESC_ANTECIPADO, ATIVO and ACORDO.
	 */
	@Column(name = "DESC_ANTECIPADO", length = 1)
	@Type(type="sim_nao")
	public Boolean getDescAntecipado() {
		return this.descAntecipado;
	}

	public void setDescAntecipado(Boolean descAntecipado) {
		this.descAntecipado = descAntecipado;
	}

	@Column(name = "ATIVO", length = 1)
	@Type(type="sim_nao")
	public Boolean getAtivo() {
		return this.ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	@Column(name = "ACORDO", length = 1)
	@Type(type="sim_nao")
	public Boolean getAcordo() {
		return this.acordo;
	}

	public void setAcordo(Boolean acordo) {
		this.acordo = acordo;
	}

	/**
	 * Lazy and inverse: the set is loaded on first access, which needs an open session. Adding to
	 * it does not set codLanc on the other entity, so no foreign key is written from this side.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<NotaFiscalCodLanc> getNotaFiscalCodLancs() {
		return this.notaFiscalCodLancs;
	}

	public void setNotaFiscalCodLancs(Set<NotaFiscalCodLanc> notaFiscalCodLancs) {
		this.notaFiscalCodLancs = notaFiscalCodLancs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<ItemLancamento> getItemLancamentos() {
		return this.itemLancamentos;
	}

	public void setItemLancamentos(Set<ItemLancamento> itemLancamentos) {
		this.itemLancamentos = itemLancamentos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<EncargosCobranca> getEncargosCobrancas() {
		return this.encargosCobrancas;
	}

	public void setEncargosCobrancas(Set<EncargosCobranca> encargosCobrancas) {
		this.encargosCobrancas = encargosCobrancas;
	}

	/**
	 * Inverse of OpcaoFinanceira.codLancByCodigoLancFinanc, the counterpart of
	 * getOpcoesFinansForCodigoLanc further down.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLancByCodigoLancFinanc")
	public Set<OpcaoFinanceira> getOpcoesFinansForCodigoLancFinanc() {
		return this.opcoesFinansForCodigoLancFinanc;
	}

	public void setOpcoesFinansForCodigoLancFinanc(Set<OpcaoFinanceira> opcoesFinansForCodigoLancFinanc) {
		this.opcoesFinansForCodigoLancFinanc = opcoesFinansForCodigoLancFinanc;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<CentroDeCusto> getCentroDeCustos() {
		return this.centroDeCustos;
	}

	public void setCentroDeCustos(Set<CentroDeCusto> centroDeCustos) {
		this.centroDeCustos = centroDeCustos;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<BolsaCodlanc> getBolsaCodlancs() {
		return this.bolsaCodlancs;
	}

	public void setBolsaCodlancs(Set<BolsaCodlanc> bolsaCodlancs) {
		this.bolsaCodlancs = bolsaCodlancs;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<OpcoesAcordo> getOpcoesAcordos() {
		return this.opcoesAcordos;
	}

	public void setOpcoesAcordos(Set<OpcoesAcordo> opcoesAcordos) {
		this.opcoesAcordos = opcoesAcordos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<ServicoSecretaria> getTabelaServicoses() {
		return this.tabelaServicoses;
	}

	public void setTabelaServicoses(Set<ServicoSecretaria> tabelaServicoses) {
		this.tabelaServicoses = tabelaServicoses;
	}

	/**
	 * Inverse of OpcaoFinanceira.codLancByCodigoLanc; keep it distinct from
	 * getOpcoesFinansForCodigoLancFinanc, which follows the other reference.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLancByCodigoLanc")
	public Set<OpcaoFinanceira> getOpcoesFinansForCodigoLanc() {
		return this.opcoesFinansForCodigoLanc;
	}

	public void setOpcoesFinansForCodigoLanc(Set<OpcaoFinanceira> opcoesFinansForCodigoLanc) {
		this.opcoesFinansForCodigoLanc = opcoesFinansForCodigoLanc;
	}
	
	/**
	 * The accessor names differ from the field (lancDebitos vs lancamentoDebitos). Under property
	 * access the mapped property is lancDebitos, so queries must use that name.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<LancamentoDebito> getLancDebitos() {
		return this.lancamentoDebitos;
	}

	public void setLancDebitos(Set<LancamentoDebito> lancamentoDebitos) {
		this.lancamentoDebitos = lancamentoDebitos;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<EncargosCobGerado> getEncargosCobGerados() {
		return this.encargosCobGerados;
	}

	public void setEncargosCobGerados(Set<EncargosCobGerado> encargosCobGerados) {
		this.encargosCobGerados = encargosCobGerados;
	}
	
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "codLanc")
	public Set<AssocGrupoCobranca> getAssocGrupoCobrancas() {
		return this.assocGrupoCobrancas;
	}

	public void setAssocGrupoCobrancas(Set<AssocGrupoCobranca> assocGrupoCobrancas) {
		this.assocGrupoCobrancas = assocGrupoCobrancas;
	}
}
