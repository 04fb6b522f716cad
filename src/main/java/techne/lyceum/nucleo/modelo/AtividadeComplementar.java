/*
 * JPA entity for LY_ATIVIDADES_COMPLEMENTARES, one row per student per activity per academic
 * period. It links an Aluno, a PeriodoLetivo and an Atividade, and carries its own workload,
 * optional dates, institution, notes, two labelled extra dates, situation, evaluation and group.
 * This row is the owning side of the link that Atividade.atividadeComplementares mirrors. Unlike
 * the curriculum join in AssociacaoTurmaTurma, its two-column period join is writable.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinColumns;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Modelo <code>LY_ATIVIDADES_COMPLEMENTARES</code>.
 *  
 */

@Entity
@Table(name="LY_ATIVIDADES_COMPLEMENTARES"
)

public class AtividadeComplementar  implements Serializable {

private static final long serialVersionUID = 1L;

	/**
	 * Primitive key, 0 on a fresh instance until set; no generator is declared.
	 */
	private long atvComplAlu;
    private Aluno aluno;
    private PeriodoLetivo periodoLetivo;
    private Atividade atividade;
    /**
     * The workload stored on this row, kept separately from Atividade.ch and not read from it.
     */
    private BigDecimal ch;
    private Date dataInicio;
    private Date dataFinal;
    private String instituicao;
    private String obs;
	/**
	 * data1/descricaoData1 and data2/descricaoData2 form two date-and-label pairs, each part
	 * nullable.
	 */
	private Date data1;
	private String descricaoData1;
	private Date data2;
	private String descricaoData2;
	private String situacao;
	private String avaliacao;
	private String grupo;

	public AtividadeComplementar() {
		
	}

	/**
	 * Sets the columns declared non-null: key, student, period, activity and ch. The optional
	 * fields stay null.
	 */
	public AtividadeComplementar(long atvComplAlu, Aluno aluno, PeriodoLetivo periodoLetivo,
			Atividade atividade, BigDecimal ch) {
		super();
		this.atvComplAlu = atvComplAlu;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.atividade = atividade;
		this.ch = ch;
	}
	
	public AtividadeComplementar(long atvComplAlu, Aluno aluno, PeriodoLetivo periodoLetivo,
			Atividade atividade, BigDecimal ch, Date dataInicio, Date dataFinal, String instituicao,
			String obs, Date data1, String descricaoData1, Date data2, String descricaoData2, 
			String situacao, String avaliacao, String grupo) {
		super();
		this.atvComplAlu = atvComplAlu;
		this.aluno = aluno;
		this.periodoLetivo = periodoLetivo;
		this.atividade = atividade;
		this.ch = ch;
		this.dataInicio = dataInicio;
		this.dataFinal = dataFinal;
		this.instituicao = instituicao;
		this.obs = obs;
		this.data1 = data1;
		this.descricaoData1 = descricaoData1;
		this.data2 = data2;
		this.descricaoData2 = descricaoData2;
		this.situacao = situacao;
		this.avaliacao = avaliacao;
		this.grupo = grupo;
	}

	@Id
    @Column(name = "ATV_COMPL_ALU", unique = true,  nullable = false, precision = 10, 
    		scale = 0)
	public long getAtvComplAlu() {
		return atvComplAlu;
	}

	public void setAtvComplAlu(long atvComplAlu) {
		this.atvComplAlu = atvComplAlu;
	}
	
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ALUNO", nullable=false)
	public Aluno getAluno() {
		return aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}
	
	/**
	 * The two join columns are insertable and updatable, so setting periodoLetivo writes its ANO
	 * and PERIODO. referencedColumnName must match the same-named key columns of PeriodoLetivo.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumns( { 
        @JoinColumn(name="ANO", referencedColumnName="ANO", nullable=false), 
        @JoinColumn(name="PERIODO", referencedColumnName="PERIODO", nullable=false) } )	
	public PeriodoLetivo getPeriodoLetivo() {
		return periodoLetivo;
	}

	public void setPeriodoLetivo(PeriodoLetivo periodoLetivo) {
		this.periodoLetivo = periodoLetivo;
	}
	/**
	 * Owning side of the relationship mirrored by Atividade.atividadeComplementares; the ATIVIDADE
	 * foreign key is written from here.
	 */
	@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="ATIVIDADE", nullable=false)
    public Atividade getAtividade() {
		return atividade;
	}

	public void setAtividade(Atividade atividade) {
		this.atividade = atividade;
	}

	@Column(name="CH", nullable=false, precision=9)
	public BigDecimal getCh() {
		return ch;
	}

	public void setCh(BigDecimal ch) {
		this.ch = ch;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_INICIO", length=23)
	public Date getDataInicio() {
		return dataInicio;
	}

	public void setDataInicio(Date dataInicio) {
		this.dataInicio = dataInicio;
	}

	@Temporal(TemporalType.TIMESTAMP)
    @Column(name="DATA_FINAL", length=23)
	public Date getDataFinal() {
		return dataFinal;
	}

	public void setDataFinal(Date dataFinal) {
		this.dataFinal = dataFinal;
	}
	
	/**
	 * Limited to 20 characters in this table's column definition.
	 */
	@Column(name="INSTITUICAO", length=20)
	public String getInstituicao() {
		return instituicao;
	}

	public void setInstituicao(String instituicao) {
		this.instituicao = instituicao;
	}

	/**
	 * No length is given, so the JPA default of 255 applies where the schema is generated.
	 */
	@Column(name="OBS")
	public String getObs() {
		return obs;
	}

	public void setObs(String obs) {
		this.obs = obs;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DATA1", length=23)
	public Date getData1() {
		return data1;
	}

	public void setData1(Date data1) {
		this.data1 = data1;
	}

	@Column(name="DESCRICAO_DATA1", length=40)
	public String getDescricaoData1() {
		return descricaoData1;
	}

	public void setDescricaoData1(String descricaoData1) {
		this.descricaoData1 = descricaoData1;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="DATA2", length=23)
	public Date getData2() {
		return data2;
	}

	public void setData2(Date data2) {
		this.data2 = data2;
	}

	@Column(name="DESCRICAO_DATA2", length=40)
	public String getDescricaoData2() {
		return descricaoData2;
	}

	public void setDescricaoData2(String descricaoData2) {
		this.descricaoData2 = descricaoData2;
	}

	@Column(name="SITUACAO", length=40)
	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	@Column(name="AVALIACAO", length=15)
	public String getAvaliacao() {
		return avaliacao;
	}

	public void setAvaliacao(String avaliacao) {
		this.avaliacao = avaliacao;
	}

	@Column(name="GRUPO", length=40)
	public String getGrupo() {
		return grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}
}
