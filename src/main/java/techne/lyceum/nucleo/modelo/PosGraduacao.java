/*
 * Maps the LY_DADOS_POS row of postgraduate data that belongs to one Aluno and shares that
 * student's key. The key is the plain string codigoAluno, while the aluno association is joined on
 * the primary key, so both must refer to the same student. Dates are stored with their time of
 * day. dataCalcConclusao is kept only in memory.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.PrimaryKeyJoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

/**
 * Dados de pós-graduação de um aluno. 
 * @see {@link techne.lyceum.nucleo.modelo.Aluno}
 */
@Entity
@Table(name = "LY_DADOS_POS")
public class PosGraduacao implements Serializable {

	private static final long serialVersionUID = 1L;
	private String codigoAluno;
	private Aluno aluno;
	private Date prazoFinal;
	private Date dataFaseCurricular;
	private String observacao;
	private Date dataProtocoloPesq;
	private Date dataAceitePesquisa;
	private String descricaoPesquisa;
	private String meioDeDivulgacao;
	private Date dataCalcConclusao;

	public PosGraduacao() {
	}

	public PosGraduacao(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * Same as the constructor above plus the descriptive fields, and it also leaves codigoAluno
	 * unset. The dt-prefixed parameters map onto the data-prefixed fields.
	 */
	public PosGraduacao(Aluno aluno, Date prazoFinal, Date dtFaseCurricular,
			String observacao, Date dtProtocoloPesq, Date dtAceitePesq,
			String descricaoPesq, String meioDeDivulgacao) {
		this.aluno = aluno;
		this.prazoFinal = prazoFinal;
		this.dataFaseCurricular = dtFaseCurricular;
		this.observacao = observacao;
		this.dataProtocoloPesq = dtProtocoloPesq;
		this.dataAceitePesquisa = dtAceitePesq;
		this.descricaoPesquisa = descricaoPesq;
		this.meioDeDivulgacao = meioDeDivulgacao;
	}

	/**
	 * Mapped as unique and non-null, so there is at most one row per student code.
	 */
	@Id
	@Column(name = "ALUNO", unique = true, nullable = false, length = 20)
	public String getCodigoAluno() {
		return this.codigoAluno;
	}

	/**
	 * The parameter is named aluno but takes the student code string, not an Aluno.
	 */
	public void setCodigoAluno(String aluno) {
		this.codigoAluno = aluno;
	}

	/**
	 * PrimaryKeyJoinColumn joins this row's ALUNO key to the Aluno's key, so there is no separate
	 * foreign key column. The Aluno is fetched lazily on first access.
	 */
	@OneToOne(fetch = FetchType.LAZY)
	@PrimaryKeyJoinColumn
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "PRAZO_FINAL", length = 23)
	public Date getPrazoFinal() {
		return this.prazoFinal;
	}

	public void setPrazoFinal(Date prazoFinal) {
		this.prazoFinal = prazoFinal;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_FASE_CURRICULAR", length = 23)
	public Date getDataFaseCurricular() {
		return this.dataFaseCurricular;
	}

	public void setDataFaseCurricular(Date dtFaseCurricular) {
		this.dataFaseCurricular = dtFaseCurricular;
	}

	@Column(name = "OBSERVACAO", length = 2000)
	public String getObservacao() {
		return this.observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_PROTOCOLO_PESQ", length = 23)
	public Date getDataProtocoloPesq() {
		return this.dataProtocoloPesq;
	}

	public void setDataProtocoloPesq(Date dtProtocoloPesq) {
		this.dataProtocoloPesq = dtProtocoloPesq;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_ACEITE_PESQ", length = 23)
	public Date getDataAceitePesquisa() {
		return this.dataAceitePesquisa;
	}

	public void setDataAceitePesquisa(Date dtAceitePesq) {
		this.dataAceitePesquisa = dtAceitePesq;
	}

	@Column(name = "DESCRICAO_PESQ", length = 2000)
	public String getDescricaoPesquisa() {
		return this.descricaoPesquisa;
	}

	public void setDescricaoPesquisa(String descricaoPesq) {
		this.descricaoPesquisa = descricaoPesq;
	}

	@Column(name = "MEIO_DE_DIVULGACAO", length = 100)
	public String getMeioDeDivulgacao() {
		return this.meioDeDivulgacao;
	}

	public void setMeioDeDivulgacao(String meioDeDivulgacao) {
		this.meioDeDivulgacao = meioDeDivulgacao;
	}

	
	/**
	 * Transient means it is never read from or written to the table. It is null after every load
	 * until a caller fills it.
	 */
	@Transient
	public Date getDataCalcConclusao() {
		return dataCalcConclusao;
	}

	public void setDataCalcConclusao(Date dataCalcConclusao) {
		this.dataCalcConclusao = dataCalcConclusao;
	}
}
