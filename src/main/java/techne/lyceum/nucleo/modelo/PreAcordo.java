/*
 * Maps one LY_PRE_ACORDO row: a pré-acordo for an aluno and resp code in a given ano and periodo,
 * with optional encargo and desconto amounts, a validity date and a cancel flag. The database
 * generates the numeric key on insert. The three child collections (notapros, cobrancas and items)
 * are the inverse side of a preAcordo link held by each child. They are filled by loading, and
 * persisting this entity alone does not write them. Annotations on getters make the provider go
 * through the getters and setters.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * Bean para armazenar um pré-acordo. 
 * @see {@link techne.lyceum.nucleo.modelo.PreAcordoNotapro}
 * @see {@link techne.lyceum.nucleo.modelo.PreAcordoCobranca}
 * @see {@link techne.lyceum.nucleo.modelo.PreAcordoItem}
 */
@Entity
@Table(name = "LY_PRE_ACORDO")
public class PreAcordo implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * This is a primitive, so it reads 0 until the database assigns a key on insert or a
	 * constructor sets one.
	 */
	private long preAcordo;
	private Date data;
	private String descricao;
	private String aluno;
	private String resp;
	private Short ano;
	private Byte periodo;
	
	private BigDecimal encargo;
	private BigDecimal desconto;
	private String usuario;
	
	private String codigoLanc;
	private Date dataValidade;

	/**
	 * A boxed Boolean, so null is possible and distinct from false; the column is nullable.
	 */
	private Boolean cancelado;

	private String classifAluno;
	/**
	 * Each set starts empty with capacity 0, so getters on a new object return an empty set, not
	 * null. Only a setter or the full constructor can replace it, possibly with null.
	 */
	private Set<PreAcordoNotapro> preAcordoNotapros = new HashSet<PreAcordoNotapro>(0);
	private Set<PreAcordoCobranca> preAcordoCobrancas = new HashSet<PreAcordoCobranca>(0);
	private Set<PreAcordoItem> preAcordoItems = new HashSet<PreAcordoItem>(0);

	public PreAcordo() {
	}

	/**
	 * Takes primitive short and byte for ano and periodo, which are boxed into the Short and Byte
	 * fields, so neither can be null through this constructor. encargo, desconto and usuario stay
	 * null.
	 */
	public PreAcordo(long preAcordo, Date data,
			String descricao, String aluno,
			String resp, short ano, byte periodo, String codigoLanc, Date dataValidade,
			Boolean cancelado, String classifAluno) {
		this.preAcordo = preAcordo;
		this.data = data;
		this.descricao = descricao;
		this.aluno = aluno;
		this.resp = resp;
		this.ano = ano;
		this.periodo = periodo;

		this.codigoLanc = codigoLanc;
		this.dataValidade = dataValidade;
		this.cancelado = cancelado;
		this.classifAluno = classifAluno;
	}

	/**
	 * Leaves preAcordo at 0, which suits a new row whose key the database will generate.
	 */
	public PreAcordo(Date data, String descricao, String aluno,
			String resp, Short ano, Byte periodo, String codigoLanc, Date dataValidade,
			Boolean cancelado, String classifAluno) {
		this.data = data;
		this.descricao = descricao;
		this.aluno = aluno;
		this.resp = resp;
		this.ano = ano;
		this.periodo = periodo;
		
		this.codigoLanc = codigoLanc;
		this.dataValidade = dataValidade;
		this.cancelado = cancelado;
		this.classifAluno = classifAluno;
	}

	/**
	 * Stores the given sets themselves, not copies, so later changes the caller makes to them show
	 * up here.
	 */
	public PreAcordo(long preAcordo, Date data,
			String descricao, String aluno,
			String resp, Short ano, Byte periodo, BigDecimal encargo, BigDecimal desconto,
			String usuario, String codigoLanc, Date dataValidade, Boolean cancelado,
			String classifAluno, Set<PreAcordoNotapro> preAcordoNotapros,
			Set<PreAcordoCobranca> preAcordoCobrancas, Set<PreAcordoItem> preAcordoItems) {
		this.preAcordo = preAcordo;
		this.data = data;
		this.descricao = descricao;
		this.aluno = aluno;
		this.resp = resp;
		this.ano = ano;
		this.periodo = periodo;
		this.encargo = encargo;
		this.desconto = desconto;
		this.usuario = usuario;
		this.codigoLanc = codigoLanc;
		this.dataValidade = dataValidade;
		this.cancelado = cancelado;
		this.classifAluno = classifAluno;
		this.preAcordoNotapros = preAcordoNotapros;
		this.preAcordoCobrancas = preAcordoCobrancas;
		this.preAcordoItems = preAcordoItems;
	}

	/**
	 * With IDENTITY the key comes from the database column on insert, so the entity's real key is
	 * known only after the insert runs.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "PRE_ACORDO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getPreAcordo() {
		return this.preAcordo;
	}

	public void setPreAcordo(long preAcordo) {
		this.preAcordo = preAcordo;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "DESCRICAO", nullable = false, length = 2000)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "RESP", nullable = false, length = 20)
	public String getResp() {
		return this.resp;
	}

	public void setResp(String resp) {
		this.resp = resp;
	}

	/**
	 * ano and periodo map to non-null columns, yet their boxed types allow null, so callers must
	 * set them before saving.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "ENCARGO", precision = 10)
	public BigDecimal getEncargo() {
		return this.encargo;
	}

	public void setEncargo(BigDecimal encargo) {
		this.encargo = encargo;
	}

	@Column(name = "DESCONTO", precision = 10)
	public BigDecimal getDesconto() {
		return this.desconto;
	}

	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	@Column(name = "USUARIO", length = 20)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	
	@Column(name = "CODIGO_LANC", nullable = false, length = 20)
	public String getCodigoLanc() {
		return this.codigoLanc;
	}

	public void setCodigoLanc(String codigoLanc) {
		this.codigoLanc = codigoLanc;
	}

	/**
	 * Stored in a one-character column through the Hibernate type registered as sim_nao, not the
	 * default boolean mapping.
	 */
	@Column(name = "CANCELADO", length = 1)
	@Type(type="sim_nao")
	public Boolean getCancelado() {
		return this.cancelado;
	}

	public void setCancelado(Boolean cancelado) {
		this.cancelado = cancelado;
	}

	@Column(name = "CLASSIF_ALUNO", length = 40)
	public String getClassifAluno() {
		return this.classifAluno;
	}

	public void setClassifAluno(String classifAluno) {
		this.classifAluno = classifAluno;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_VALIDADE", length = 23)
	public Date getDataValidade() {
		return dataValidade;
	}

	public void setDataValidade(Date dataValidade) {
		this.dataValidade = dataValidade;
	}

	/**
	 * mappedBy makes PreAcordoNotapro.preAcordo the owning side. Adding to this set without
	 * setting that field on the child stores no link. No cascade is declared, so children are
	 * saved separately.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "preAcordo")
	public Set<PreAcordoNotapro> getPreAcordoNotapros() {
		return this.preAcordoNotapros;
	}

	public void setPreAcordoNotapros(Set<PreAcordoNotapro> preAcordoNotapros) {
		this.preAcordoNotapros = preAcordoNotapros;
	}

	@OneToMany(fetch = FetchType.LAZY, mappedBy = "preAcordo")
	public Set<PreAcordoCobranca> getPreAcordoCobrancas() {
		return this.preAcordoCobrancas;
	}

	public void setPreAcordoCobrancas(Set<PreAcordoCobranca> preAcordoCobrancas) {
		this.preAcordoCobrancas = preAcordoCobrancas;
	}


	/**
	 * This uses the same inverse, lazy mapping as the other two sets. In Hibernate, reading it
	 * after the session closes fails unless it was already loaded.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "preAcordo")
	public Set<PreAcordoItem> getPreAcordoItems() {
		return preAcordoItems;
	}

	public void setPreAcordoItems(Set<PreAcordoItem> preAcordoItems) {
		this.preAcordoItems = preAcordoItems;
	}

}
