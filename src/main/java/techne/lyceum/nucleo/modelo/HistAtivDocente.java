/*
 * Maps one row of table LY_HIST_ATIV_DOCENTE as a JPA entity. Its columns are read and written
 * through the getters and setters, because the @Id sits on getSeqHist and not on a field. Each
 * property is a plain value with no logic between set and get. The set of HistAtivDocenteAux rows
 * points back here through their histAtivDocente property, and that side owns the relation.
 * Callers must assign seqHist, tipoAtiv and data before persisting, since these are the only
 * non-nullable columns and no key is generated here.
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
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "LY_HIST_ATIV_DOCENTE")
public class HistAtivDocente implements Serializable {

	private static final long serialVersionUID = 1L;
	private long seqHist;
	private String tipoAtiv;
	private Date data;
	private Short ano;
	private Byte periodo;
	private String turno;
	private String unidadeFis;
	private Byte diaSemana;
	private Short aula;
	private String disciplina;
	private String turma;
	private String unidadeEns;
	private String curso;
	private Long numFunc;
	private Short codativDocen;
	private Date horaInicio;
	private Date horaFim;
	private BigDecimal qtde;
	private String tipoAula;
	private String descricao;
	/**
	 * Single-character flags held as Character, not char, so a NULL column maps to null instead of
	 * failing or turning into a default char.
	 */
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
	 * Starts empty so getHistAtivDocenteAuxes never returns null for an object built by either of
	 * the first two constructors; capacity 0 allocates no table until the first add.
	 */
	private Set<HistAtivDocenteAux> histAtivDocenteAuxes = new HashSet<HistAtivDocenteAux>(
			0);

	/**
	 * JPA builds instances through this no-argument constructor and then fills them through the
	 * setters, so it must remain.
	 */
	public HistAtivDocente() {
	}

	/**
	 * Covers exactly the three columns declared nullable=false, the minimum for a row the table
	 * will accept; every other property stays null.
	 */
	public HistAtivDocente(long seqHist, String tipoAtiv, Date data) {
		this.seqHist = seqHist;
		this.tipoAtiv = tipoAtiv;
		this.data = data;
	}

	/**
	 * Stores each argument as given, with no copies or checks; a null histAtivDocenteAuxes
	 * replaces the empty default set with null.
	 */
	public HistAtivDocente(long seqHist, String tipoAtiv, Date data,
			Short ano, Byte periodo, String turno, String unidadeFis,
			Byte diaSemana, Short aula, String disciplina, String turma,
			String unidadeEns, String curso, Long numFunc, Short codativDocen,
			Date horaInicio, Date horaFim, BigDecimal qtde, String tipoAula,
			String descricao, Character cancelada, Character eventoCump,
			Long numFuncSubst, String motivoSubst, String ocorrencia,
			String operacao, String usuario, Date stampAtualizacao,
			Character fechada, Date dtFechamento, Character envioFolha,
			Date dtFolha, String motivo, Long reposicao,
			Set<HistAtivDocenteAux> histAtivDocenteAuxes) {
		this.seqHist = seqHist;
		this.tipoAtiv = tipoAtiv;
		this.data = data;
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
		this.numFunc = numFunc;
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
		this.histAtivDocenteAuxes = histAtivDocenteAuxes;
	}

	@Id
	@Column(name = "SEQ_HIST", unique = true, nullable = false, precision = 15, scale = 0)
	public long getSeqHist() {
		return this.seqHist;
	}

	public void setSeqHist(long seqHist) {
		this.seqHist = seqHist;
	}

	@Column(name = "TIPO_ATIV", nullable = false, length = 20)
	public String getTipoAtiv() {
		return this.tipoAtiv;
	}

	public void setTipoAtiv(String tipoAtiv) {
		this.tipoAtiv = tipoAtiv;
	}

	/**
	 * TIMESTAMP keeps both date and time of day, and this column is required, unlike most others
	 * here.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	/**
	 * Wrapper Short, so a NULL year stays null here, while HistAtivDocenteAux declares the same
	 * column as a non-null primitive short.
	 */
	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno() {
		return this.ano;
	}

	public void setAno(Short ano) {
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

	@Column(name = "NUM_FUNC", precision = 15, scale = 0)
	public Long getNumFunc() {
		return this.numFunc;
	}

	public void setNumFunc(Long numFunc) {
		this.numFunc = numFunc;
	}

	@Column(name = "CODATIV_DOCEN", precision = 3, scale = 0)
	public Short getCodativDocen() {
		return this.codativDocen;
	}

	public void setCodativDocen(Short codativDocen) {
		this.codativDocen = codativDocen;
	}

	/**
	 * Mapped as a full TIMESTAMP, so the start time carries a date part as well; comparing two
	 * start times compares both parts.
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

	/**
	 * BigDecimal keeps the stored decimal exact, so arithmetic on quantities avoids double
	 * rounding.
	 */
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
	 * Nothing in this class sets the timestamp on save; it holds only what a caller last assigned.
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
	 * This flag and DT_FECHAMENTO are separate columns that the class does not keep in step;
	 * setting one leaves the other unchanged.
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

	@Column(name = "REPOSICAO", precision = 15, scale = 0)
	public Long getReposicao() {
		return this.reposicao;
	}

	public void setReposicao(Long reposicao) {
		this.reposicao = reposicao;
	}

	/**
	 * mappedBy makes HistAtivDocenteAux.histAtivDocente the owning side, so adding to or removing
	 * from this set alone writes nothing to the database. LAZY defers loading the rows until the
	 * set is first accessed. Neither entity overrides equals or hashCode, so the HashSet compares
	 * elements by object identity.
	 */
	@OneToMany(fetch = FetchType.LAZY, mappedBy = "histAtivDocente")
	public Set<HistAtivDocenteAux> getHistAtivDocenteAuxes() {
		return this.histAtivDocenteAuxes;
	}

	/**
	 * Replaces the set reference itself; elements of the previous set stay linked in the database
	 * until their own histAtivDocente changes.
	 */
	public void setHistAtivDocenteAuxes(
			Set<HistAtivDocenteAux> histAtivDocenteAuxes) {
		this.histAtivDocenteAuxes = histAtivDocenteAuxes;
	}

}
