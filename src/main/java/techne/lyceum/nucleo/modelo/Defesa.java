/*
 * Maps one thesis defense record in LY_DADOS_DEFESA, identified by a composite key of student code
 * and defense number held in DefesaId. Besides plain columns for titles, dates, result and texts,
 * it links lazily to Dependencia, Aluno, AreaPesquisa and LinhaPesquisa, and holds the inverse set
 * of BancaDefesa rows. Two columns are each shared by two mappings: ALUNO by the key and the Aluno
 * association, and AREA_PESQUISA by two associations. In each case only one mapping writes the
 * column, so that is the mapping to change when updating it.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.AttributeOverride;
import javax.persistence.AttributeOverrides;
import javax.persistence.Column;
import javax.persistence.EmbeddedId;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_DADOS_DEFESA")
public class Defesa implements Serializable {

	private static final long serialVersionUID = 1L;
	private DefesaId id;
	private Dependencia dependencia;
	private Aluno aluno;
	private AreaPesquisa areaPesquisa;
	private LinhaPesquisa linhaPesquisa;
	private String tituloTese;
	private Date dataDefesa;
	private Date horaInicioDefesa;
	private Date horaFimDefesa;
	private Boolean aprovado;
	private String tituloObtido;
	private Date dataHomologacao;
	private String conceito;
	private String mencao;
	private String resumo;
	private Character entregaTexto;
	private String observacao;
	private Date dataProtocolacaoDefesa;
	/**
	 * Starts empty so getBancaDefesas is non-null on a new instance; the full constructor may
	 * replace it.
	 */
	private Set<BancaDefesa> bancaDefesas = new HashSet<BancaDefesa>(0);

	public Defesa() {
	}

	/**
	 * Sets only the key and the student association; every other field stays null and bancaDefesas
	 * stays empty. The ALUNO column is written from id, so the value inside the key decides what
	 * is stored.
	 */
	public Defesa(DefesaId id, Aluno aluno) {
		this.id = id;
		this.aluno = aluno;
	}

	/**
	 * Copies every argument as given, including a null bancaDefesas. The short parameter names map
	 * to fields as follows: the hora parameters to horaInicioDefesa and horaFimDefesa, dataHomol
	 * to dataHomologacao, obs to observacao, and protocolo to dataProtocolacaoDefesa.
	 */
	public Defesa(DefesaId id, Dependencia dependencia,
			Aluno aluno, AreaPesquisa areaPesquisa, LinhaPesquisa linhaPesquisa,
			String tituloTese, Date dataDefesa, Date horaIniDef, Date horaFimDef,
			Boolean aprovado, String tituloObtido, Date dataHomol,
			String conceito, String mencao, String resumo,
			Character entregaTexto, String obs, Date protocolo,
			Set<BancaDefesa> bancaDefesas) {
		this.id = id;
		this.dependencia = dependencia;
		this.aluno = aluno;
		this.areaPesquisa = areaPesquisa;
		this.linhaPesquisa = linhaPesquisa;
		this.tituloTese = tituloTese;
		this.dataDefesa = dataDefesa;
		this.horaInicioDefesa = horaIniDef;
		this.horaFimDefesa = horaFimDef;
		this.aprovado = aprovado;
		this.tituloObtido = tituloObtido;
		this.dataHomologacao = dataHomol;
		this.conceito = conceito;
		this.mencao = mencao;
		this.resumo = resumo;
		this.entregaTexto = entregaTexto;
		this.observacao = obs;
		this.dataProtocolacaoDefesa = protocolo;
		this.bancaDefesas = bancaDefesas;
	}

	/**
	 * The overrides bind the two key parts to the ALUNO and DEFESA columns, with the same
	 * constraints DefesaId declares: a student code of up to 20 characters and a defense number of
	 * up to three digits.
	 */
	@EmbeddedId
	@AttributeOverrides( {
			@AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)),
			@AttributeOverride(name = "defesa", column = @Column(name = "DEFESA", nullable = false, precision = 3, scale = 0)) })
	public DefesaId getId() {
		return this.id;
	}

	public void setId(DefesaId id) {
		this.id = id;
	}

	/**
	 * FACULDADE and DEPENDENCIA together form the foreign key, matched to the columns of the same
	 * names in Dependencia.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "FACULDADE", referencedColumnName = "FACULDADE"),
			@JoinColumn(name = "DEPENDENCIA", referencedColumnName = "DEPENDENCIA") })
	public Dependencia getDependencia() {
		return this.dependencia;
	}

	public void setDependencia(Dependencia dependencia) {
		this.dependencia = dependencia;
	}

	/**
	 * Read-only over the ALUNO column that the embedded key already maps; setAluno changes the
	 * loaded object graph but not the stored value, which follows id.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "AREA_PESQUISA")
	public AreaPesquisa getAreaPesquisa() {
		return this.areaPesquisa;
	}

	public void setAreaPesquisa(AreaPesquisa areaPesquisa) {
		this.areaPesquisa = areaPesquisa;
	}

	/**
	 * Both join columns are marked read-only, so setLinhaPesquisa changes only the in-memory
	 * reference. AREA_PESQUISA is written through areaPesquisa, and the area and line values
	 * together locate one LinhaPesquisa.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns( {
			@JoinColumn(name = "AREA_PESQUISA", referencedColumnName = "AREA_PESQUISA", insertable = false, updatable = false),
			@JoinColumn(name = "LINHA_PESQUISA", referencedColumnName = "LINHA_PESQUISA", insertable = false, updatable = false) })
	public LinhaPesquisa getLinhaPesquisa() {
		return this.linhaPesquisa;
	}

	public void setLinhaPesquisa(LinhaPesquisa linhaPesquisa) {
		this.linhaPesquisa = linhaPesquisa;
	}

	@Column(name = "TITULO_TESE", length = 2000)
	public String getTituloTese() {
		return this.tituloTese;
	}

	public void setTituloTese(String tituloTese) {
		this.tituloTese = tituloTese;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DEFESA", length = 23)
	public Date getDataDefesa() {
		return this.dataDefesa;
	}

	public void setDataDefesa(Date dataDefesa) {
		this.dataDefesa = dataDefesa;
	}

	/**
	 * The start and end hours use full timestamps like dataDefesa, so each one carries a date part
	 * as well.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_INI_DEF", length = 23)
	public Date getHoraInicioDefesa() {
		return this.horaInicioDefesa;
	}

	public void setHoraInicioDefesa(Date horaIniDef) {
		this.horaInicioDefesa = horaIniDef;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_FIM_DEF", length = 23)
	public Date getHoraFimDefesa() {
		return this.horaFimDefesa;
	}

	public void setHoraFimDefesa(Date horaFimDef) {
		this.horaFimDefesa = horaFimDef;
	}

	/**
	 * Converted to and from a one-character column by the Hibernate custom type registered as
	 * sim_nao.
	 */
	@Column(name = "APROVADO", length = 1)
	@Type(type="sim_nao")
	public Boolean getAprovado() {
		return this.aprovado;
	}

	public void setAprovado(Boolean aprovado) {
		this.aprovado = aprovado;
	}

	@Column(name = "TITULO_OBTIDO", length = 2000)
	public String getTituloObtido() {
		return this.tituloObtido;
	}

	public void setTituloObtido(String tituloObtido) {
		this.tituloObtido = tituloObtido;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_HOMOL", length = 23)
	public Date getDataHomologacao() {
		return this.dataHomologacao;
	}

	public void setDataHomologacao(Date dataHomol) {
		this.dataHomologacao = dataHomol;
	}

	@Column(name = "CONCEITO", length = 50)
	public String getConceito() {
		return this.conceito;
	}

	public void setConceito(String conceito) {
		this.conceito = conceito;
	}

	@Column(name = "MENCAO", length = 100)
	public String getMencao() {
		return this.mencao;
	}

	public void setMencao(String mencao) {
		this.mencao = mencao;
	}

	@Column(name = "RESUMO", length = 5000)
	public String getResumo() {
		return this.resumo;
	}

	public void setResumo(String resumo) {
		this.resumo = resumo;
	}

	/**
	 * A wrapper Character, so the one-character column may hold NULL.
	 */
	@Column(name = "ENTREGA_TEXTO", length = 1)
	public Character getEntregaTexto() {
		return this.entregaTexto;
	}

	public void setEntregaTexto(Character entregaTexto) {
		this.entregaTexto = entregaTexto;
	}

	@Column(name = "OBS", length = 2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String obs) {
		this.observacao = obs;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PROTOCOLO", length = 23)
	public Date getDataProtocolacaoDefesa() {
		return this.dataProtocolacaoDefesa;
	}

	public void setDataProtocolacaoDefesa(Date protocolo) {
		this.dataProtocolacaoDefesa = protocolo;
	}

	/**
	 * Inverse side owned by BancaDefesa.defesa; it loads lazily on first access and is not
	 * persisted from this set.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "defesa")
	public Set<BancaDefesa> getBancaDefesas() {
		return this.bancaDefesas;
	}

	public void setBancaDefesas(Set<BancaDefesa> bancaDefesas) {
		this.bancaDefesas = bancaDefesas;
	}

}
