/*
 * Maps a person's assignment to table LY_LOTACAO, keyed by the triple in LotacaoId (person,
 * registration, order). It links that person to a required Funcao and to an optional Turno,
 * UnidadeFisica, UnidadeEnsino and Nucleo. Alongside these it keeps text and timestamp details on
 * appointment, deactivation and readaptation. The PESSOA column is shared: the key writes it and
 * the Pessoa association only reads it. Changing the person therefore means changing id.pessoa,
 * with getPessoa reflecting that only once the entity is reloaded. All associations load lazily,
 * on first access.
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
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_LOTACAO")
public class Lotacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private LotacaoId id;
	private Turno turno;
	private Funcao funcao;
	private UnidadeFisica unidadeFisica;
	private UnidadeEnsino unidadeEnsino;
	private Nucleo nucleo;
	private Pessoa pessoa;
	private String tipoLotacao;
	private Date dataDesativacao;
	private String atoOficial;
	private Character respDocumentacao;
	private Date dataNomeacao;
	private Date dataNomeacaoDo;
	private Date dataDesativacaoDo;
	private String tipoDesativacao;
	private String setor;
	private Character readaptado;
	private Date dtInicioReadaptacao;
	private Date dtFimReadaptacao;
	private String motivoReadaptacao;

	public Lotacao() {
		super();
	}

	/**
	 * Takes exactly the parts the mapping declares non-nullable: the key, the function (FUNCAO)
	 * and the person.
	 */
	public Lotacao(LotacaoId id, Funcao funcao, Pessoa pessoa) {
		super();
		this.id = id;
		this.funcao = funcao;
		this.pessoa = pessoa;
	}

	public Lotacao(LotacaoId id, Turno turno, Funcao funcao,
			UnidadeFisica unidadeFisica, UnidadeEnsino unidadeEnsino,
			Nucleo nucleo, Pessoa pessoa, String tipoLotacao,
			Date dataDesativacao, String atoOficial,
			Character respDocumentacao, Date dataNomeacao,
			Date dataNomeacaoDo, Date dataDesativacaoDo,
			String tipoDesativacao, String setor, Character readaptado,
			Date dtInicioReadaptacao, Date dtFimReadaptacao,
			String motivoReadaptacao) {
		super();
		this.id = id;
		this.turno = turno;
		this.funcao = funcao;
		this.unidadeFisica = unidadeFisica;
		this.unidadeEnsino = unidadeEnsino;
		this.nucleo = nucleo;
		this.pessoa = pessoa;
		this.tipoLotacao = tipoLotacao;
		this.dataDesativacao = dataDesativacao;
		this.atoOficial = atoOficial;
		this.respDocumentacao = respDocumentacao;
		this.dataNomeacao = dataNomeacao;
		this.dataNomeacaoDo = dataNomeacaoDo;
		this.dataDesativacaoDo = dataDesativacaoDo;
		this.tipoDesativacao = tipoDesativacao;
		this.setor = setor;
		this.readaptado = readaptado;
		this.dtInicioReadaptacao = dtInicioReadaptacao;
		this.dtFimReadaptacao = dtFimReadaptacao;
		this.motivoReadaptacao = motivoReadaptacao;
	}

	/**
	 * These overrides take precedence over the column settings declared inside LotacaoId, so
	 * renaming or resizing a key column has to be done here for this entity. As written, they
	 * repeat the same names and sizes.
	 */
	@EmbeddedId
	@AttributeOverrides({
			@AttributeOverride(name = "pessoa", column = @Column(name = "PESSOA", nullable = false, precision = 10, scale = 0)),
			@AttributeOverride(name = "matricula", column = @Column(name = "MATRICULA", nullable = false, length = 100)),
			@AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)) })
	public LotacaoId getId() {
		return this.id;
	}

	public void setId(LotacaoId id) {
		this.id = id;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TURNO")
	public Turno getTurno() {
		return this.turno;
	}

	public void setTurno(Turno turno) {
		this.turno = turno;
	}

	/**
	 * FUNCAO is declared non-nullable, so funcao must be set before the entity is persisted.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "FUNCAO", nullable = false)
	public Funcao getFuncao() {
		return this.funcao;
	}

	public void setFuncao(Funcao funcao) {
		this.funcao = funcao;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_FIS")
	public UnidadeFisica getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(UnidadeFisica unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "UNIDADE_ENS")
	public UnidadeEnsino getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(UnidadeEnsino unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "NUCLEO")
	public Nucleo getNucleo() {
		return this.nucleo;
	}

	public void setNucleo(Nucleo nucleo) {
		this.nucleo = nucleo;
	}

	/**
	 * Because the column is neither insertable nor updatable, the value written to PESSOA comes
	 * from id.pessoa. Calling setPessoa alone never changes the stored row, and it leaves the
	 * object inconsistent if it names a different person than the key.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "PESSOA", nullable = false, insertable = false, updatable = false)
	public Pessoa getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Pessoa pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "TIPO_LOTACAO", length = 100)
	public String getTipoLotacao() {
		return this.tipoLotacao;
	}

	public void setTipoLotacao(String tipoLotacao) {
		this.tipoLotacao = tipoLotacao;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date. Like every Date property here, the Date
	 * is held by reference, so mutating it outside this class changes the entity's state.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DESATIVACAO", length = 23)
	public Date getDataDesativacao() {
		return this.dataDesativacao;
	}

	public void setDataDesativacao(Date dataDesativacao) {
		this.dataDesativacao = dataDesativacao;
	}

	@Column(name = "ATO_OFICIAL", length = 100)
	public String getAtoOficial() {
		return this.atoOficial;
	}

	public void setAtoOficial(String atoOficial) {
		this.atoOficial = atoOficial;
	}

	/**
	 * Holds a single-character flag or null; the allowed values are not defined in this class.
	 */
	@Column(name = "RESP_DOCUMENTACAO", length = 1)
	public Character getRespDocumentacao() {
		return this.respDocumentacao;
	}

	public void setRespDocumentacao(Character respDocumentacao) {
		this.respDocumentacao = respDocumentacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_NOMEACAO", length = 23)
	public Date getDataNomeacao() {
		return this.dataNomeacao;
	}

	public void setDataNomeacao(Date dataNomeacao) {
		this.dataNomeacao = dataNomeacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_NOMEACAO_DO", length = 23)
	public Date getDataNomeacaoDo() {
		return this.dataNomeacaoDo;
	}

	public void setDataNomeacaoDo(Date dataNomeacaoDo) {
		this.dataNomeacaoDo = dataNomeacaoDo;
	}

	/**
	 * dataNomeacao, dataDesativacao and their Do counterparts are independent columns; nothing
	 * here ties them together or checks that any one comes before another.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA_DESATIVACAO_DO", length = 23)
	public Date getDataDesativacaoDo() {
		return this.dataDesativacaoDo;
	}

	public void setDataDesativacaoDo(Date dataDesativacaoDo) {
		this.dataDesativacaoDo = dataDesativacaoDo;
	}

	@Column(name = "TIPO_DESATIVACAO", length = 100)
	public String getTipoDesativacao() {
		return this.tipoDesativacao;
	}

	public void setTipoDesativacao(String tipoDesativacao) {
		this.tipoDesativacao = tipoDesativacao;
	}

	@Column(name = "SETOR", length = 15)
	public String getSetor() {
		return this.setor;
	}

	public void setSetor(String setor) {
		this.setor = setor;
	}

	/**
	 * A one-character flag, set apart from the readaptation start and end dates and the reason; no
	 * check here keeps the four consistent with each other.
	 */
	@Column(name = "READAPTADO", length = 1)
	public Character getReadaptado() {
		return this.readaptado;
	}

	public void setReadaptado(Character readaptado) {
		this.readaptado = readaptado;
	}

	/**
	 * Nothing here checks that the start date comes before the end date set through
	 * setDtFimReadaptacao.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INICIO_READAPTACAO", length = 23)
	public Date getDtInicioReadaptacao() {
		return this.dtInicioReadaptacao;
	}

	public void setDtInicioReadaptacao(Date dtInicioReadaptacao) {
		this.dtInicioReadaptacao = dtInicioReadaptacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM_READAPTACAO", length = 23)
	public Date getDtFimReadaptacao() {
		return this.dtFimReadaptacao;
	}

	public void setDtFimReadaptacao(Date dtFimReadaptacao) {
		this.dtFimReadaptacao = dtFimReadaptacao;
	}

	@Column(name = "MOTIVO_READAPTACAO", length = 100)
	public String getMotivoReadaptacao() {
		return this.motivoReadaptacao;
	}

	public void setMotivoReadaptacao(String motivoReadaptacao) {
		this.motivoReadaptacao = motivoReadaptacao;
	}

}
