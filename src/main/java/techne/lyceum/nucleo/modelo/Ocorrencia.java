/*
 * Entity for table LY_OCORRENCIA recording one occurrence about a student. It stores who entered
 * it, the term, class and activity it relates to, a follow-up action with its dates, notification
 * and acknowledgement flags, and ten free-text extension fields. Its composite key OcorrenciaId
 * carries the student, date, type and order columns. The aluno and tipoOcorrencia associations are
 * read-only views over the ALUNO and TIPO key columns. All mapping sits on the getters, so values
 * are read and written through the accessors.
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

import org.hibernate.annotations.Type;

@Entity
@Table(name = "LY_OCORRENCIA")
public class Ocorrencia implements Serializable
{

	private static final long serialVersionUID = 1L;
	/**
	 * Identity of the row; its ALUNO and TIPO parts are what actually get stored for the student
	 * and type links below.
	 */
	private OcorrenciaId id;
	/**
	 * Loaded lazily from the TIPO key column; assigning another TipoOcorrencia here does not
	 * change that column.
	 */
	private TipoOcorrencia tipoOcorrencia;

	/** Relacionamento Aluno-Ocorrencia. */
	private Aluno aluno;

	/** Descrição da ocorrencia. */
	private String descricao;

	/** Usuário do lyceum que fez o lançamento. */
	private String usuario;

	/** Ano na qual o periodo ocorreu. Coluna X Dominio de anos. */
	private Short ano;

	/** Periodo letivo no qual a ocorrencia aconteceu. Coluna X Dominio de periodos. */
	private Byte periodo;

	/** Disciplina organizadora da aula. */
	private String disciplina;

	/** Turma organizadora onde a ocorrencia ocorreu. */
	private String turma;

	/** Atividade associada a ocorrencia. */
	private String atividade;

	/** Motivo relacionado a ocorrencia. Coluna X Collection de motivos */
	private String motivo;

	/** Acao relacionada a ocorrencia. */
	private String acao;

	/** Data de inicio da acao relacionada a ocorrencia. */
	private Date dataInicioAcao;

	/** Data em que se encerra a acao relacionada a ocorrencia. */
	private Date dataFimAcao;

	/** Se 1 ocorrencia indica a notificação do responsavel academico. */
	private Boolean notificaResponsavelAcademico;

	/** Se 1 ocorrencia indica a notificação do responsavel financeiro. */
	private Boolean notificaResponsavelFinanceiro;

	/** Status atual da ocorrencia */
	private String status;

	/** Stamp de atualizacao (update). */
	private Date stampAtualizacao;

	/**
	 * Indica se este tipo de ocorrencia exige ciencia de alguem. O nome da pessoa deve ser informado abaixo, em PESSOA_CIENCIA
	 * (pessoa@lyceum)
	 */
	private Boolean exigeCiencia;

	/** Quando for exigido ciencia, este campo indicara toda vez que a ocorrencia for ciente */
	private Date dataSubmissaoCiencia;

	/** Pessoa que devera estar ciente da ocorrencia. PESSOA@LYCEUM */
	private Long pessoaCiencia;

	/**
	 * Ten generic text columns, FL_FIELD_01 to FL_FIELD_10, each up to 2000 characters; neither
	 * populating constructor sets any of them.
	 */
	private String flex_field_01;
	private String flex_field_02;
	private String flex_field_03;
	private String flex_field_04;
	private String flex_field_05;
	private String flex_field_06;
	private String flex_field_07;
	private String flex_field_08;
	private String flex_field_09;
	private String flex_field_10;

	public Ocorrencia()
	{
	}

	/**
	 * The associations are not written from here. Passing a student or type other than the one in
	 * id leaves the instance out of step with what gets saved.
	 */
	public Ocorrencia(OcorrenciaId id, TipoOcorrencia tipoOcorrencia, Aluno aluno)
	{
		this.id = id;
		this.tipoOcorrencia = tipoOcorrencia;
		this.aluno = aluno;
	}

	/**
	 * Sets the key, both associations and the descriptive, term, action, notification, status and
	 * stamp columns. It leaves exigeCiencia, dataSubmissaoCiencia, pessoaCiencia and the flex
	 * fields null, so those need their setters.
	 */
	public Ocorrencia(OcorrenciaId id, TipoOcorrencia tipoOcorrencia, Aluno aluno, String descricao, String usuario, Short ano, Byte periodo, String disciplina, String turma, String atividade, String motivo, String acao, Date dataInicioAcao, Date dataFimAcao, Boolean notificaResponsavelAcademico, Boolean notificaResponsavelFinanceiro, String status, Date stampAtualizacao)
	{
		this.id = id;
		this.tipoOcorrencia = tipoOcorrencia;
		this.aluno = aluno;
		this.descricao = descricao;
		this.usuario = usuario;
		this.ano = ano;
		this.periodo = periodo;
		this.disciplina = disciplina;
		this.turma = turma;
		this.atividade = atividade;
		this.motivo = motivo;
		this.acao = acao;
		this.dataInicioAcao = dataInicioAcao;
		this.dataFimAcao = dataFimAcao;
		this.notificaResponsavelAcademico = notificaResponsavelAcademico;
		this.notificaResponsavelFinanceiro = notificaResponsavelFinanceiro;
		this.status = status;
		this.stampAtualizacao = stampAtualizacao;
	}

	/**
	 * The overrides bind the key's aluno, data, tipo and ordem properties to the non-null columns
	 * ALUNO, DATA, TIPO and ORDEM. ORDEM allows three digits, so positive values run up to 999.
	 */
	@EmbeddedId
	@AttributeOverrides({ @AttributeOverride(name = "aluno", column = @Column(name = "ALUNO", nullable = false, length = 20)), @AttributeOverride(name = "data", column = @Column(name = "DATA", nullable = false, length = 23)), @AttributeOverride(name = "tipo", column = @Column(name = "TIPO", nullable = false, length = 40)), @AttributeOverride(name = "ordem", column = @Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)) })
	public OcorrenciaId getId()
	{
		return this.id;
	}

	public void setId(OcorrenciaId id)
	{
		this.id = id;
	}

	/**
	 * Marking TIPO insertable and updatable false leaves the embedded id as the only writer of
	 * that column, so the column is not mapped twice for writing; this link only reads it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "TIPO", nullable = false, insertable = false, updatable = false)
	public TipoOcorrencia getTipoOcorrencia()
	{
		return this.tipoOcorrencia;
	}

	public void setTipoOcorrencia(TipoOcorrencia tipoOcorrencia)
	{
		this.tipoOcorrencia = tipoOcorrencia;
	}

	/**
	 * Same arrangement as the type link: ALUNO is written through the id, and this lazy
	 * association is only a view of it.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable = false, updatable = false)
	public Aluno getAluno()
	{
		return aluno;
	}

	public void setAluno(Aluno aluno)
	{
		this.aluno = aluno;
	}

	@Column(name = "DESCRICAO", length = 5000)
	public String getDescricao()
	{
		return this.descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	@Column(name = "USUARIO", length = 20)
	public String getUsuario()
	{
		return this.usuario;
	}

	public void setUsuario(String usuario)
	{
		this.usuario = usuario;
	}

	/**
	 * ANO is a four-digit number held in a Short, so years up to 9999 fit. PERIODO below allows
	 * two digits but is held in a Byte, whose range stops at 127.
	 */
	@Column(name = "ANO", precision = 4, scale = 0)
	public Short getAno()
	{
		return ano;
	}

	public void setAno(Short ano)
	{
		this.ano = ano;
	}

	@Column(name = "PERIODO", precision = 2, scale = 0)
	public Byte getPeriodo()
	{
		return periodo;
	}

	public void setPeriodo(Byte periodo)
	{
		this.periodo = periodo;
	}

	@Column(name = "DISCIPLINA", length = 20)
	public String getDisciplina()
	{
		return disciplina;
	}

	public void setDisciplina(String disciplina)
	{
		this.disciplina = disciplina;
	}

	@Column(name = "TURMA", length = 20)
	public String getTurma()
	{
		return this.turma;
	}

	public void setTurma(String turma)
	{
		this.turma = turma;
	}

	@Column(name = "ATIVIDADE", length = 100)
	public String getAtividade()
	{
		return this.atividade;
	}

	public void setAtividade(String atividade)
	{
		this.atividade = atividade;
	}

	/**
	 * MOTIVO here and ACAO below are mapped as plain text columns of up to 100 characters each,
	 * not as associations.
	 */
	@Column(name = "MOTIVO", length = 100)
	public String getMotivo()
	{
		return motivo;
	}

	public void setMotivo(String motivo)
	{
		this.motivo = motivo;
	}

	@Column(name = "ACAO", length = 100)
	public String getAcao()
	{
		return acao;
	}

	public void setAcao(String acao)
	{
		this.acao = acao;
	}

	/**
	 * The start and end of the follow-up action are stored as full timestamps, so the time of day
	 * is kept as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INICIO_ACAO", length = 23)
	public Date getDataInicioAcao()
	{
		return this.dataInicioAcao;
	}

	public void setDataInicioAcao(Date dataInicioAcao)
	{
		this.dataInicioAcao = dataInicioAcao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FIM_ACAO", length = 23)
	public Date getDataFimAcao()
	{
		return this.dataFimAcao;
	}

	public void setDataFimAcao(Date dataFimAcao)
	{
		this.dataFimAcao = dataFimAcao;
	}

	/**
	 * This flag, NOTIFICA_RESP_FINAN and EXIGE_CIENCIA are converted by the Hibernate type
	 * registered as sim_nao and stored in a one-character column.
	 */
	@Column(name = "NOTIFICA_RESP", length = 1)
	@Type(type = "sim_nao")
	public Boolean getNotificaResponsavelAcademico()
	{
		return notificaResponsavelAcademico;
	}

	public void setNotificaResponsavelAcademico(Boolean notificaResponsavelAcademico)
	{
		this.notificaResponsavelAcademico = notificaResponsavelAcademico;
	}

	@Column(name = "NOTIFICA_RESP_FINAN", length = 1)
	@Type(type = "sim_nao")
	public Boolean getNotificaResponsavelFinanceiro()
	{
		return notificaResponsavelFinanceiro;
	}

	public void setNotificaResponsavelFinanceiro(Boolean notificaResponsavelFinanceiro)
	{
		this.notificaResponsavelFinanceiro = notificaResponsavelFinanceiro;
	}

	/**
	 * STATUS is free text of up to 15 characters; this class enforces no particular set of values.
	 */
	@Column(name = "STATUS", length = 15)
	public String getStatus()
	{
		return this.status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	/**
	 * Nothing in this class fills the stamp, so it holds only what callers pass in through the
	 * constructor or this setter.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao()
	{
		return stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao)
	{
		this.stampAtualizacao = stampAtualizacao;

	}

	@Column(name = "EXIGE_CIENCIA", length = 1)
	@Type(type = "sim_nao")
	public Boolean getExigeCiencia()
	{
		return exigeCiencia;
	}

	public void setExigeCiencia(Boolean exigeCiencia)
	{
		this.exigeCiencia = exigeCiencia;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CIENTE", length = 23)
	public Date getDataSubmissaoCiencia()
	{
		return dataSubmissaoCiencia;
	}

	public void setDataSubmissaoCiencia(Date dataSubmissaoCiencia)
	{
		this.dataSubmissaoCiencia = dataSubmissaoCiencia;
	}

	/**
	 * The setter comes before its getter here. That order has no effect, because the mapping
	 * annotation is on the getter.
	 */
	public void setPessoaCiencia(Long pessoaCiencia)
	{
		this.pessoaCiencia = pessoaCiencia;
	}

	/**
	 * PESSOA_CIENCIA allows up to ten digits, which a Long covers in full.
	 */
	@Column(name = "PESSOA_CIENCIA", precision = 10, scale = 0)
	public Long getPessoaCiencia()
	{
		return pessoaCiencia;
	}

	/**
	 * The property name comes from this getter, flex_field_01, so queries refer to it by that name
	 * even though the setter's parameter is spelled differently; the same holds for the other
	 * nine.
	 */
	@Column(name = "FL_FIELD_01", length = 2000)
	public String getFlex_field_01()
	{
		return flex_field_01;
	}
	public void setFlex_field_01(String flexField_01)
	{
		flex_field_01 = flexField_01;
	}
	@Column(name = "FL_FIELD_02", length = 2000)
	public String getFlex_field_02()
	{
		return flex_field_02;
	}
	public void setFlex_field_02(String flexField_02)
	{
		flex_field_02 = flexField_02;
	}
	@Column(name = "FL_FIELD_03", length = 2000)
	public String getFlex_field_03()
	{
		return flex_field_03;
	}
	public void setFlex_field_03(String flexField_03)
	{
		flex_field_03 = flexField_03;
	}
	@Column(name = "FL_FIELD_04", length = 2000)
	public String getFlex_field_04()
	{
		return flex_field_04;
	}
	public void setFlex_field_04(String flexField_04)
	{
		flex_field_04 = flexField_04;
	}
	@Column(name = "FL_FIELD_05", length = 2000)
	public String getFlex_field_05()
	{
		return flex_field_05;
	}
	public void setFlex_field_05(String flexField_05)
	{
		flex_field_05 = flexField_05;
	}
	@Column(name = "FL_FIELD_06", length = 2000)
	public String getFlex_field_06()
	{
		return flex_field_06;
	}
	public void setFlex_field_06(String flexField_06)
	{
		flex_field_06 = flexField_06;
	}
	@Column(name = "FL_FIELD_07", length = 2000)
	public String getFlex_field_07()
	{
		return flex_field_07;
	}
	public void setFlex_field_07(String flexField_07)
	{
		flex_field_07 = flexField_07;
	}
	@Column(name = "FL_FIELD_08", length = 2000)
	public String getFlex_field_08()
	{
		return flex_field_08;
	}
	public void setFlex_field_08(String flexField_08)
	{
		flex_field_08 = flexField_08;
	}
	@Column(name = "FL_FIELD_09", length = 2000)
	public String getFlex_field_09()
	{
		return flex_field_09;
	}
	public void setFlex_field_09(String flexField_09)
	{
		flex_field_09 = flexField_09;
	}
	@Column(name = "FL_FIELD_10", length = 2000)
	public String getFlex_field_10()
	{
		return flex_field_10;
	}
	public void setFlex_field_10(String flexField_10)
	{
		flex_field_10 = flexField_10;
	}
}
