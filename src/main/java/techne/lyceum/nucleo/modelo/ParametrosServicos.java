/*
 * Maps one row of LY_PARAMETROS_SERVICOS, identified by a composite ParametrosServicosId made of
 * the SERVICO and PARAMETRO columns. The SERVICO column is shared by the key and by a lazy
 * many-to-one link to ServicoSecretaria, and only the key writes it. The class is also the inverse
 * side of a one-to-many with DetalheSolicitacao, owned by that entity's parametrosServicos
 * property. Mapping annotations sit on the getters, so Hibernate reads and writes state through
 * the accessors rather than the fields.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.HashSet;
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
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_PARAMETROS_SERVICOS")
public class ParametrosServicos implements Serializable {

	// Fields

	private static final long serialVersionUID = 1L;
	private ParametrosServicosId id;
	private ServicoSecretaria servicoSecretaria;
	private byte ordem;
	private short tipo;
	private String descricao;
	private Boolean obrigatorio;
	private String valor;
	private String sqlParam;
	private String colValor;
	private String colDescr;
	private String nomesColunas;
	/**
	 * Starts as an empty set, so a default-constructed or minimally constructed instance returns a
	 * non-null collection; the full constructor and the setter replace it with whatever reference
	 * they are given, null included.
	 */
	private Set<DetalheSolicitacao> detalheSolicitacaos = new HashSet<DetalheSolicitacao>(
			0);

	// Constructors

	/** default constructor */
	public ParametrosServicos() {
	}

	/** minimal constructor */
	public ParametrosServicos(ParametrosServicosId id,
			ServicoSecretaria ServicoSecretaria, byte ordem, short tipo,
			Boolean obrigatorio) {
		// Sets only the key, the link and the columns declared nullable = false; descricao, valor,
		// sqlParam, colValor, colDescr and nomesColunas stay null.
		this.id = id;
		this.servicoSecretaria = ServicoSecretaria;
		this.ordem = ordem;
		this.tipo = tipo;
		this.obrigatorio = obrigatorio;
	}

	/** full constructor */
	public ParametrosServicos(ParametrosServicosId id,
			ServicoSecretaria ServicoSecretaria, byte ordem, short tipo,
			String descricao, Boolean obrigatorio, String valor,
			String sqlParam, String colValor, String colDescr,
			String nomesColunas, Set<DetalheSolicitacao> detalheSolicitacaos) {
		this.id = id;
		this.servicoSecretaria = ServicoSecretaria;
		this.ordem = ordem;
		this.tipo = tipo;
		this.descricao = descricao;
		this.obrigatorio = obrigatorio;
		this.valor = valor;
		this.sqlParam = sqlParam;
		this.colValor = colValor;
		this.colDescr = colDescr;
		this.nomesColunas = nomesColunas;
		this.detalheSolicitacaos = detalheSolicitacaos;
	}

	// Property accessors
	@EmbeddedId
	@AttributeOverrides({
			// Override names must match the property names inside ParametrosServicosId; SERVICO
			// takes up to 20 characters and PARAMETRO up to 50.
			@AttributeOverride(name = "servico", column = @Column(name = "SERVICO", nullable = false, length = 20)),
			@AttributeOverride(name = "parametro", column = @Column(name = "PARAMETRO", nullable = false, length = 50)) })
	public ParametrosServicosId getId() {
		return this.id;
	}

	public void setId(ParametrosServicosId id) {
		this.id = id;
	}

	/**
	 * Because the join column is insertable = false and updatable = false, Hibernate never writes
	 * SERVICO from this link; changing servicoSecretaria without also changing id leaves the
	 * stored SERVICO as it was, so both must point at the same service.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SERVICO", nullable = false, insertable = false, updatable = false)
	public ServicoSecretaria getServicoSecretaria() {
		return this.servicoSecretaria;
	}

	public void setServicoSecretaria(
			ServicoSecretaria ServicoSecretaria) {
		this.servicoSecretaria = ServicoSecretaria;
	}

	/**
	 * Precision 2 caps ORDEM at two digits, so values from 100 to 127 fit in a byte but not in the
	 * column as declared.
	 */
	@Column(name = "ORDEM", nullable = false, precision = 2, scale = 0)
	public byte getOrdem() {
		return this.ordem;
	}

	public void setOrdem(byte ordem) {
		this.ordem = ordem;
	}

	@Column(name = "TIPO", nullable = false, precision = 3, scale = 0)
	public short getTipo() {
		return this.tipo;
	}

	public void setTipo(short tipo) {
		this.tipo = tipo;
	}

	@Column(name = "DESCRICAO", length = 200)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	/**
	 * The custom Hibernate type sim_nao converts the Boolean to the one-character column; nullable
	 * = false means a null obrigatorio is refused by a schema generated from this mapping.
	 */
	@Column(name = "OBRIGATORIO", nullable = false, length = 1)
	@Type(type = "sim_nao")
	public Boolean getObrigatorio() {
		return this.obrigatorio;
	}

	public void setObrigatorio(Boolean obrigatorio) {
		this.obrigatorio = obrigatorio;
	}

	@Column(name = "VALOR", length = 200)
	public String getValor() {
		return this.valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	@Column(name = "SQL_PARAM", length = 2000)
	public String getSqlParam() {
		return this.sqlParam;
	}

	public void setSqlParam(String sqlParam) {
		this.sqlParam = sqlParam;
	}

	@Column(name = "COL_VALOR", length = 50)
	public String getColValor() {
		return this.colValor;
	}

	public void setColValor(String colValor) {
		this.colValor = colValor;
	}

	@Column(name = "COL_DESCR", length = 50)
	public String getColDescr() {
		return this.colDescr;
	}

	public void setColDescr(String colDescr) {
		this.colDescr = colDescr;
	}

	@Column(name = "NOMES_COLUNAS", length = 100)
	public String getNomesColunas() {
		return this.nomesColunas;
	}

	public void setNomesColunas(String nomesColunas) {
		this.nomesColunas = nomesColunas;
	}

	/**
	 * mappedBy makes this the non-owning side: adding a DetalheSolicitacao to this set alone
	 * stores nothing, its parametrosServicos property must be set. Being lazy, the set is loaded
	 * on first access, which needs an open Hibernate session.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "parametrosServicos")
	public Set<DetalheSolicitacao> getDetalheSolicitacaos() {
		return this.detalheSolicitacaos;
	}

	public void setDetalheSolicitacaos(
			Set<DetalheSolicitacao> detalheSolicitacaos) {
		this.detalheSolicitacaos = detalheSolicitacaos;
	}

}
