/*
 * Maps one row of table LY_HIST_ATIV_DOCENTE_AUX as a JPA entity tied to a HistAtivDocente row.
 * Its key is a composite of SEQ_HIST, TIPO_ATIV, NUM_FUNC and DATA, held in an embedded
 * HistAtivDocenteAuxId. The same SEQ_HIST column also serves as the join to the parent, but it is
 * written only from that id. Apart from the key and the parent link, the properties mirror the
 * parent's activity columns as plain values with no logic between set and get.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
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
@Table(name = "LY_HIST_ATIV_DOCENTE_AUX")
public class HistAtivDocenteAux implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds all four key columns; numFunc and data live only here, with no separate properties for
	 * them on this class.
	 */
	private HistAtivDocenteAuxId id;
	/**
	 * Owning side of the relation that HistAtivDocente.getHistAtivDocenteAuxes maps with mappedBy,
	 * so links between the two rows are stored from this side.
	 */
	private HistAtivDocente histAtivDocente;
	/**
	 * Primitive short to match the non-nullable ANO column; an instance made by the no-argument
	 * constructor reads as year 0 until set.
	 */
	private short ano;
	private Byte periodo;
	private String turno;
	private String unidadeFis;
	private Byte diaSemana;
	private Short aula;
	private String disciplina;
	private String turma;
	private String unidadeEns;
	private String curso;
	private Short codativDocen;
	private Date horaInicio;
	private Date horaFim;
	private BigDecimal qtde;
	private String tipoAula;
	private String descricao;
	private Character cancelada;
	private Character eventoCump;
	private Long numFuncSubst;
	private String motivoSubst;
	private String ocorrencia;
	private String operacao;
	private String usuario;
	private Date stampAtualizacao;
	private Character fechada;
	private Date dtFechamento;
	private Character envioFolha;
	private Date dtFolha;
	private String motivo;
	private Long reposicao;

	/**
	 * Needed by JPA, which creates the instance and then fills it through the setters.
	 */
	public HistAtivDocenteAux() {
	}

	/**
	 * Supplies the key, the parent and the one non-key column declared nullable=false; every other
	 * property stays null.
	 */
	public HistAtivDocenteAux(HistAtivDocenteAuxId id,
			HistAtivDocente histAtivDocente, short ano) {
		this.id = id;
		this.histAtivDocente = histAtivDocente;
		this.ano = ano;
	}

	/**
	 * Stores each argument as given, with no copies and no check that the parent matches the key's
	 * seqHist.
	 */
	public HistAtivDocenteAux(HistAtivDocenteAuxId id,
			HistAtivDocente histAtivDocente, short ano, Byte periodo,
			String turno, String unidadeFis, Byte diaSemana, Short aula,
			String disciplina, String turma, String unidadeEns, String curso,
			Short codativDocen, Date horaInicio, Date horaFim, BigDecimal qtde,
			String tipoAula, String descricao, Character cancelada,
			Character eventoCump, Long numFuncSubst, String motivoSubst,
			String ocorrencia, String operacao, String usuario,
			Date stampAtualizacao, Character fechada, Date dtFechamento,
			Character envioFolha, Date dtFolha, String motivo, Long reposicao) {
		this.id = id;
		this.histAtivDocente = histAtivDocente;
		this.ano = ano;
		this.periodo = periodo;
		this.turno = turno;
		this.unidadeFis = unidadeFis;
		this.diaSemana = diaSemana;
		this.aula = aula;
		this.disciplina = disciplina;
		this.turma = turma;
		this.unidadeEns = unidadeEns;
		this.curso = curso;
		this.codativDocen = codativDocen;
		this.horaInicio = horaInicio;
		this.horaFim = horaFim;
		this.qtde = qtde;
		this.tipoAula = tipoAula;
		this.descricao = descricao;
		this.cancelada = cancelada;
		this.eventoCump = eventoCump;
		this.numFuncSubst = numFuncSubst;
		this.motivoSubst = motivoSubst;
		this.ocorrencia = ocorrencia;
		this.operacao = operacao;
		this.usuario = usuario;
		this.stampAtualizacao = stampAtualizacao;
		this.fechada = fechada;
		this.dtFechamento = dtFechamento;
		this.envioFolha = envioFolha;
		this.dtFolha = dtFolha;
		this.motivo = motivo;
		this.reposicao = reposicao;
	}

	/**
	 * Each override pins one field of the embedded key to its column and makes it required, so all
	 * four parts must be set before persisting.
	 */
	@EmbeddedId
	@AttributeOverrides({
			// SEQ_HIST appears both here and in the join column of getHistAtivDocente; this
			// mapping is the one JPA writes.
			@AttributeOverride(name = "seqHist", column = @Column(name = "SEQ_HIST", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "tipoAtiv", column = @Column(name = "TIPO_ATIV", nullable = false, length = 20)),
			@AttributeOverride(name = "numFunc", column = @Column(name = "NUM_FUNC", nullable = false, precision = 15, scale = 0)),
			@AttributeOverride(name = "data", column = @Column(name = "DATA", nullable = false, length = 23)) })
	public HistAtivDocenteAuxId getId() {
		return this.id;
	}

	public void setId(HistAtivDocenteAuxId id) {
		this.id = id;
	}

	/**
	 * insertable and updatable are false because SEQ_HIST is already written through the id. The
	 * id's seqHist and this parent's seqHist must agree, or the stored row points to the parent
	 * the id names. LAZY loads the parent only on first access.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "SEQ_HIST", nullable = false, insertable = false, updatable = false)
	public HistAtivDocente getHistAtivDocente() {
		return this.histAtivDocente;
	}

	/**
	 * Changes only the in-memory reference; the SEQ_HIST written to the database still comes from
	 * the id.
	 */
	public void setHistAtivDocente(HistAtivDocente histAtivDocente) {
		this.histAtivDocente = histAtivDocente;
	}

	/**
	 * Required here, though the parent's ANO column is optional; copying a parent whose year is
	 * null into this primitive will fail on unboxing.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	public void setAno(short ano) {
		this.ano = ano;
	}

	@Column(name = "PERIODO", precision = 2, scale = 0)
	public Byte getPeriodo() {
		return this.periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	@Column(name = "TURNO", length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "UNIDADE_FIS", length = 20)
	public String getUnidadeFis() {
		return this.unidadeFis;
	}

	public void setUnidadeFis(String unidadeFis) {
		this.unidadeFis = unidadeFis;
	}

	/**
	 * The weekday, a one-digit number, as a Byte, so null stays distinct from a day.
	 */
	@Column(name = "DIA_SEMANA", precision = 1, scale = 0)
	public Byte getDiaSemana() {
		return this.diaSemana;
	}

	public void setDiaSemana(Byte diaSemana) {
		this.diaSemana = diaSemana;
	}

	@Column(name = "AULA", precision = 3, scale = 0)
	public Short getAula() {
		return this.aula;
	}

	public void setAula(Short aula) {
		this.aula = aula;
	}

	@Column(name = "DISCIPLINA", length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", length = 20)
	public String getTurma() {
		return this.turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	@Column(name = "UNIDADE_ENS", length = 20)
	public String getUnidadeEns() {
		return this.unidadeEns;
	}

	public void setUnidadeEns(String unidadeEns) {
		this.unidadeEns = unidadeEns;
	}

	@Column(name = "CURSO", length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "CODATIV_DOCEN", precision = 3, scale = 0)
	public Short getCodativDocen() {
		return this.codativDocen;
	}

	public void setCodativDocen(Short codativDocen) {
		this.codativDocen = codativDocen;
	}

	/**
	 * Mapped as a full TIMESTAMP like the parent's start time, so it carries a date part too.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_INICIO", length = 23)
	public Date getHoraInicio() {
		return this.horaInicio;
	}

	public void setHoraInicio(Date horaInicio) {
		this.horaInicio = horaInicio;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "HORA_FIM", length = 23)
	public Date getHoraFim() {
		return this.horaFim;
	}

	public void setHoraFim(Date horaFim) {
		this.horaFim = horaFim;
	}

	@Column(name = "QTDE", precision = 10)
	public BigDecimal getQtde() {
		return this.qtde;
	}

	public void setQtde(BigDecimal qtde) {
		this.qtde = qtde;
	}

	@Column(name = "TIPO_AULA", length = 20)
	public String getTipoAula() {
		return this.tipoAula;
	}

	public void setTipoAula(String tipoAula) {
		this.tipoAula = tipoAula;
	}

	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao() {
		return this.descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	@Column(name = "CANCELADA", length = 1)
	public Character getCancelada() {
		return this.cancelada;
	}

	public void setCancelada(Character cancelada) {
		this.cancelada = cancelada;
	}

	@Column(name = "EVENTO_CUMP", length = 1)
	public Character getEventoCump() {
		return this.eventoCump;
	}

	public void setEventoCump(Character eventoCump) {
		this.eventoCump = eventoCump;
	}

	/**
	 * Kept apart from the key's numFunc; the substitute number is optional and not part of the
	 * row's identity.
	 */
	@Column(name = "NUM_FUNC_SUBST", precision = 15, scale = 0)
	public Long getNumFuncSubst() {
		return this.numFuncSubst;
	}

	public void setNumFuncSubst(Long numFuncSubst) {
		this.numFuncSubst = numFuncSubst;
	}

	@Column(name = "MOTIVO_SUBST", length = 20)
	public String getMotivoSubst() {
		return this.motivoSubst;
	}

	public void setMotivoSubst(String motivoSubst) {
		this.motivoSubst = motivoSubst;
	}

	@Column(name = "OCORRENCIA", length = 40)
	public String getOcorrencia() {
		return this.ocorrencia;
	}

	public void setOcorrencia(String ocorrencia) {
		this.ocorrencia = ocorrencia;
	}

	@Column(name = "OPERACAO", length = 30)
	public String getOperacao() {
		return this.operacao;
	}

	public void setOperacao(String operacao) {
		this.operacao = operacao;
	}

	@Column(name = "USUARIO", length = 20)
	public String getUsuario() {
		return this.usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * Holds whatever a caller assigned; no listener or version mapping in this class updates it on
	 * save.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * Single-character flag kept as Character so a NULL column stays null; it is independent of
	 * DT_FECHAMENTO below.
	 */
	@Column(name = "FECHADA", length = 1)
	public Character getFechada() {
		return this.fechada;
	}

	public void setFechada(Character fechada) {
		this.fechada = fechada;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FECHAMENTO", length = 23)
	public Date getDtFechamento() {
		return this.dtFechamento;
	}

	public void setDtFechamento(Date dtFechamento) {
		this.dtFechamento = dtFechamento;
	}

	/**
	 * Wrapper Character for the same reason as the other flags; it is not tied to DT_FOLHA by any
	 * code here.
	 */
	@Column(name = "ENVIO_FOLHA", length = 1)
	public Character getEnvioFolha() {
		return this.envioFolha;
	}

	public void setEnvioFolha(Character envioFolha) {
		this.envioFolha = envioFolha;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FOLHA", length = 23)
	public Date getDtFolha() {
		return this.dtFolha;
	}

	public void setDtFolha(Date dtFolha) {
		this.dtFolha = dtFolha;
	}

	@Column(name = "MOTIVO", length = 100)
	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	/**
	 * Optional 15-digit whole number held as Long, so NULL maps to null instead of 0.
	 */
	@Column(name = "REPOSICAO", precision = 15, scale = 0)
	public Long getReposicao() {
		return this.reposicao;
	}

	public void setReposicao(Long reposicao) {
		this.reposicao = reposicao;
	}

}
