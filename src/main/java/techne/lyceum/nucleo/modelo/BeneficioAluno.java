/*
 * Maps one LY_BENEFICIO_ALUNO row, keyed by the numeric BENEFICIO, to its Bolsa, Aluno and
 * CotasPrograma rows. It also holds VALOR_MENSAL, the year and month pairs of
 * ANO_INICIO/MES_INICIO and ANO_FIM/MES_FIM, the plan columns, five timestamps, STATUS and
 * OBSERVACAO. All three associations are lazy, so each loads on first access. The ALUNO column is
 * shared: the Bolsa join writes it, while the Aluno association only reads it.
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

@Entity
@Table(name = "LY_BENEFICIO_ALUNO")
public class BeneficioAluno implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Because this is a primitive long, a key not yet assigned reads as 0 rather than null.
	 */
	private long beneficio;
	private Bolsa bolsa;
	private Aluno aluno;
	private CotasPrograma cotasPrograma;
	private BigDecimal valorMensal;
	private Short anoInicio;
	private Byte mesInicio;
	private Short anoFim;
	private Byte mesFim;
	private Short anoPlano;
	private Byte periodoPlano;	
	private String respPlano;	
	private Date dtPedido;
	private Date dtIndicacao;
	private Date dtConfirmacao;
	private Date dtCancelamento;
	private Date dtSuspensao;
	private String status;	
	private String observacao;

	public BeneficioAluno() {
	}

	/**
	 * Sets only the key and the three required associations. All other fields stay null, which
	 * their nullable columns allow.
	 */
	public BeneficioAluno(long beneficio, Bolsa bolsa, Aluno aluno,
			CotasPrograma cotasPrograma) {
		this.beneficio = beneficio;
		this.bolsa = bolsa;
		this.aluno = aluno;
		this.cotasPrograma = cotasPrograma;
	}

	public BeneficioAluno(long beneficio, Bolsa bolsa, Aluno aluno,
			CotasPrograma cotasPrograma, BigDecimal valorMensal,
			Short anoInicio, Byte mesInicio, Short anoFim, Byte mesFim,
			Short anoPlano, Byte periodoPlano, String respPlano,
			Date dtPedido, Date dtIndicacao, Date dtConfirmacao,
			Date dtCancelamento, Date dtSuspensao, String status,
			String observacao) {
		this.beneficio = beneficio;
		this.bolsa = bolsa;
		this.aluno = aluno;
		this.cotasPrograma = cotasPrograma;
		this.valorMensal = valorMensal;
		this.anoInicio = anoInicio;
		this.mesInicio = mesInicio;
		this.anoFim = anoFim;
		this.mesFim = mesFim;
		this.anoPlano = anoPlano;
		this.periodoPlano = periodoPlano;		
		this.respPlano = respPlano;		
		this.dtPedido = dtPedido;
		this.dtIndicacao = dtIndicacao;
		this.dtConfirmacao = dtConfirmacao;
		this.dtCancelamento = dtCancelamento;
		this.dtSuspensao = dtSuspensao;
		this.status = status;		
		this.observacao = observacao;
	}

	@Id
	@Column(name = "BENEFICIO", unique = true, nullable = false, precision = 10, scale = 0)
	public long getBeneficio() {
		return this.beneficio;
	}

	public void setBeneficio(long beneficio) {
		this.beneficio = beneficio;
	}

	/**
	 * Joins on two columns: ALUNO to Bolsa's ALUNO and BOLSA_ASSOCIADA to NUM_BOLSA. This is the
	 * association whose value is written into ALUNO.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "ALUNO", referencedColumnName = "ALUNO", nullable = false),
			@JoinColumn(name = "BOLSA_ASSOCIADA", referencedColumnName = "NUM_BOLSA", nullable = false) })
	public Bolsa getBolsa() {
		return this.bolsa;
	}

	public void setBolsa(Bolsa bolsa) {
		this.bolsa = bolsa;
	}

	/**
	 * Reads the same ALUNO column as getBolsa, which is why it is neither insertable nor
	 * updatable. Changing aluno alone is never stored. To point the row at another Aluno, set a
	 * Bolsa with the matching ALUNO, and keep aluno in step so the in-memory object agrees with
	 * what is saved.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "ALUNO", nullable = false, insertable=false, updatable=false)
	public Aluno getAluno() {
		return this.aluno;
	}

	public void setAluno(Aluno aluno) {
		this.aluno = aluno;
	}

	/**
	 * A five-column composite foreign key. AGENCIA, PROGRAMA, ANO_VALIDADE, TIPO_BENEFICIO and
	 * CURSO must together match one CotasPrograma row, and each of them is required.
	 */
	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumns({
			@JoinColumn(name = "AGENCIA", referencedColumnName = "AGENCIA", nullable = false),
			@JoinColumn(name = "PROGRAMA", referencedColumnName = "PROGRAMA", nullable = false),
			@JoinColumn(name = "ANO_VALIDADE", referencedColumnName = "ANO_VALIDADE", nullable = false),			
			@JoinColumn(name = "TIPO_BENEFICIO", referencedColumnName = "TIPO_BENEFICIO", nullable = false),
			@JoinColumn(name = "CURSO", referencedColumnName = "CURSO", nullable = false) })
	public CotasPrograma getCotasPrograma() {
		return this.cotasPrograma;
	}

	public void setCotasPrograma(CotasPrograma cotasPrograma) {
		this.cotasPrograma = cotasPrograma;
	}

	@Column(name = "VALOR_MENSAL", precision = 10)
	public BigDecimal getValorMensal() {
		return this.valorMensal;
	}

	public void setValorMensal(BigDecimal valorMensal) {
		this.valorMensal = valorMensal;
	}

	/**
	 * Year and month are kept in separate wrapper-typed columns, so null means the column is
	 * empty. A Byte holds -128 to 127, which covers the two digits of the month columns.
	 */
	@Column(name = "ANO_INICIO", precision = 4, scale = 0)
	public Short getAnoInicio() {
		return this.anoInicio;
	}

	public void setAnoInicio(Short anoInicio) {
		this.anoInicio = anoInicio;
	}

	@Column(name = "MES_INICIO", precision = 2, scale = 0)
	public Byte getMesInicio() {
		return this.mesInicio;
	}

	public void setMesInicio(Byte mesInicio) {
		this.mesInicio = mesInicio;
	}

	@Column(name = "ANO_FIM", precision = 4, scale = 0)
	public Short getAnoFim() {
		return this.anoFim;
	}

	public void setAnoFim(Short anoFim) {
		this.anoFim = anoFim;
	}

	@Column(name = "MES_FIM", precision = 2, scale = 0)
	public Byte getMesFim() {
		return this.mesFim;
	}

	public void setMesFim(Byte mesFim) {
		this.mesFim = mesFim;
	}

	@Column(name = "ANO_PLANO", precision = 4, scale = 0)
	public Short getAnoPlano() {
		return this.anoPlano;
	}

	public void setAnoPlano(Short anoPlano) {
		this.anoPlano = anoPlano;
	}

	@Column(name = "PERIODO_PLANO", precision = 2, scale = 0)
	public Byte getPeriodoPlano() {
		return this.periodoPlano;
	}

	public void setPeriodoPlano(Byte periodoPlano) {
		this.periodoPlano = periodoPlano;
	}

	@Column(name = "RESP_PLANO", length = 20)
	public String getRespPlano() {
		return this.respPlano;
	}

	public void setRespPlano(String respPlano) {
		this.respPlano = respPlano;
	}

	/**
	 * TIMESTAMP keeps both date and time. The getter returns the stored Date object itself, so
	 * changing the returned value changes the entity's state, and the same applies to the other
	 * four dates.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_PEDIDO", length = 23)
	public Date getDtPedido() {
		return this.dtPedido;
	}

	public void setDtPedido(Date dtPedido) {
		this.dtPedido = dtPedido;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_INDICACAO", length = 23)
	public Date getDtIndicacao() {
		return this.dtIndicacao;
	}

	public void setDtIndicacao(Date dtIndicacao) {
		this.dtIndicacao = dtIndicacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CONFIRMACAO", length = 23)
	public Date getDtConfirmacao() {
		return this.dtConfirmacao;
	}

	public void setDtConfirmacao(Date dtConfirmacao) {
		this.dtConfirmacao = dtConfirmacao;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_CANCELAMENTO", length = 23)
	public Date getDtCancelamento() {
		return this.dtCancelamento;
	}

	public void setDtCancelamento(Date dtCancelamento) {
		this.dtCancelamento = dtCancelamento;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "DT_SUSPENSAO", length = 23)
	public Date getDtSuspensao() {
		return this.dtSuspensao;
	}

	public void setDtSuspensao(Date dtSuspensao) {
		this.dtSuspensao = dtSuspensao;
	}

	/**
	 * Stored as free text of up to 40 characters. This class does not enforce any fixed set of
	 * values.
	 */
	@Column(name = "STATUS", length = 40)
	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * No length is given, so schema generation uses the JPA default length of 255 for this column.
	 */
	@Column(name = "OBSERVACAO")
	public String getObservacao() {
		return this.observacao;
	}
	
	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

}
