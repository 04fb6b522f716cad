/*
 * Maps one row of LY_PLANOPGTOPERIODO_AUX as a JPA entity backed by ordinary private fields. A row
 * is identified by session, responsible party, year, period and student together, through the
 * Ly_planopgtoperiodo_auxId key class. Unlike Ly_planopgtoespec_aux, it does not extend Entidade,
 * declares no validation constraints, and stores decimals exactly as passed. Single-letter flags
 * are typed as Character. Beyond the columns it shares with Ly_planopgtoespec_aux, it carries the
 * payment plan, series, statement and web-printing flags, and an estimated value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@IdClass(Ly_planopgtoperiodo_auxId.class)
@Table(name="LY_PLANOPGTOPERIODO_AUX")
public class Ly_planopgtoperiodo_aux implements Serializable {

	/**
	 * These fields hold values only between load and save. JPA reaches them through the annotated
	 * accessors below, not directly.
	 */
	private String sessao_id;
	private String resp;
	private Short ano;
	/**
	 * A two-digit period, at most 99, fits in a Byte, whose maximum is 127.
	 */
	private Byte periodo;
	private String aluno;
	private String planopag;
	private Short ano_inicial;
	private Short mes_inicial;
	private Short dia_vencimento;
	private String desc_perc_valor;
	private BigDecimal desconto;
	private BigDecimal percententrada;
	private Short num_parcelas;
	private BigDecimal percent_divida_aluno;
	private Date dt_ult_alt;
	private Character aplicabolsa;
	private Character aparece_extrato_aluno;
	private Character outras_dividas;
	private Character impr_bol_matr_web;
	private Short serie;
	private Short num_parcelas_insc;
	private String fiador;
	private Short banco;
	private String agencia;
	private String conta_banco;
	private String dv_agencia;
	private String dv_conta;
	private String dv_agencia_conta;
	private Short operacao;
	private Character rateia_restante_divida;
	private String fiador2;
	private Character aplicabolsa_rfprinc;
	private BigDecimal valor_estimado;

	/**
	 * Length and nullable limits appear here only as column metadata. No Bean Validation
	 * constraint checks them in Java, so an over-long or null key surfaces only when the database
	 * rejects the write.
	 */
	@Id
	@Column(name="SESSAO_ID", length=40, nullable=false)
	public String getSessao_id() {
		return sessao_id;
	}
	public void setSessao_id(String sessao_id) {
		this.sessao_id = sessao_id;
	}

	@Id
	@Column(name="RESP", length=20, nullable=false)
	public String getResp() {
		return resp;
	}
	public void setResp(String resp) {
		this.resp = resp;
	}

	@Id
	@Column(name="ANO", precision=4, scale=0, nullable=false)
	public Short getAno() {
		return ano;
	}
	public void setAno(Short ano) {
		this.ano = ano;
	}

	@Id
	@Column(name="PERIODO", precision=2, scale=0, nullable=false)
	public Byte getPeriodo() {
		return periodo;
	}
	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	/**
	 * Including the student in the key allows several students' rows under one session,
	 * responsible party, year and period.
	 */
	@Id
	@Column(name="ALUNO", length=20, nullable=false)
	public String getAluno() {
		return aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name="PLANOPAG", length=20)
	public String getPlanopag() {
		return planopag;
	}
	public void setPlanopag(String planopag) {
		this.planopag = planopag;
	}

	@Column(name="ANO_INICIAL", precision=4, scale=0)
	public Short getAno_inicial() {
		return ano_inicial;
	}
	public void setAno_inicial(Short ano_inicial) {
		this.ano_inicial = ano_inicial;
	}

	@Column(name="MES_INICIAL", precision=3, scale=0)
	public Short getMes_inicial() {
		return mes_inicial;
	}
	public void setMes_inicial(Short mes_inicial) {
		this.mes_inicial = mes_inicial;
	}

	@Column(name="DIA_VENCIMENTO", precision=3, scale=0)
	public Short getDia_vencimento() {
		return dia_vencimento;
	}
	public void setDia_vencimento(Short dia_vencimento) {
		this.dia_vencimento = dia_vencimento;
	}

	@Column(name="DESC_PERC_VALOR", length=15)
	public String getDesc_perc_valor() {
		return desc_perc_valor;
	}
	public void setDesc_perc_valor(String desc_perc_valor) {
		this.desc_perc_valor = desc_perc_valor;
	}

	@Column(name="DESCONTO", precision=14, scale=6)
	public BigDecimal getDesconto() {
		return desconto;
	}
	/**
	 * No rounding is applied here. A value with more than six decimals is passed to the column as
	 * is, unlike the rounding setter in Ly_planopgtoespec_aux.
	 */
	public void setDesconto(BigDecimal desconto) {
		this.desconto = desconto;
	}

	@Column(name="PERCENTENTRADA", precision=7, scale=4)
	public BigDecimal getPercententrada() {
		return percententrada;
	}
	public void setPercententrada(BigDecimal percententrada) {
		this.percententrada = percententrada;
	}

	@Column(name="NUM_PARCELAS", precision=3, scale=0)
	public Short getNum_parcelas() {
		return num_parcelas;
	}
	public void setNum_parcelas(Short num_parcelas) {
		this.num_parcelas = num_parcelas;
	}

	@Column(name="PERCENT_DIVIDA_ALUNO", precision=7, scale=4)
	public BigDecimal getPercent_divida_aluno() {
		return percent_divida_aluno;
	}
	public void setPercent_divida_aluno(BigDecimal percent_divida_aluno) {
		this.percent_divida_aluno = percent_divida_aluno;
	}

	/**
	 * TIMESTAMP makes JPA keep both the date and the time of day for this column.
	 */
	@Column(name="DT_ULT_ALT", length=23)
	@Temporal(TemporalType.TIMESTAMP)
	public Date getDt_ult_alt() {
		return dt_ult_alt;
	}
	public void setDt_ult_alt(Date dt_ult_alt) {
		this.dt_ult_alt = dt_ult_alt;
	}

	/**
	 * Character holds exactly one char or null. An empty value cannot be represented, so a blank
	 * column must come back as null.
	 */
	@Column(name="APLICABOLSA", length=1)
	public Character getAplicabolsa() {
		return aplicabolsa;
	}
	public void setAplicabolsa(Character aplicabolsa) {
		this.aplicabolsa = aplicabolsa;
	}

	@Column(name="APARECE_EXTRATO_ALUNO", length=1)
	public Character getAparece_extrato_aluno() {
		return aparece_extrato_aluno;
	}
	public void setAparece_extrato_aluno(Character aparece_extrato_aluno) {
		this.aparece_extrato_aluno = aparece_extrato_aluno;
	}

	@Column(name="OUTRAS_DIVIDAS", length=1)
	public Character getOutras_dividas() {
		return outras_dividas;
	}
	public void setOutras_dividas(Character outras_dividas) {
		this.outras_dividas = outras_dividas;
	}

	@Column(name="IMPR_BOL_MATR_WEB", length=1)
	public Character getImpr_bol_matr_web() {
		return impr_bol_matr_web;
	}
	public void setImpr_bol_matr_web(Character impr_bol_matr_web) {
		this.impr_bol_matr_web = impr_bol_matr_web;
	}

	/**
	 * A three-digit series, at most 999, is held as a Short.
	 */
	@Column(name="SERIE", precision=3, scale=0)
	public Short getSerie() {
		return serie;
	}
	public void setSerie(Short serie) {
		this.serie = serie;
	}

	@Column(name="NUM_PARCELAS_INSC", precision=3, scale=0)
	public Short getNum_parcelas_insc() {
		return num_parcelas_insc;
	}
	public void setNum_parcelas_insc(Short num_parcelas_insc) {
		this.num_parcelas_insc = num_parcelas_insc;
	}

	@Column(name="FIADOR", length=20)
	public String getFiador() {
		return fiador;
	}
	public void setFiador(String fiador) {
		this.fiador = fiador;
	}

	@Column(name="BANCO", precision=3, scale=0)
	public Short getBanco() {
		return banco;
	}
	public void setBanco(Short banco) {
		this.banco = banco;
	}

	@Column(name="AGENCIA", length=15)
	public String getAgencia() {
		return agencia;
	}
	public void setAgencia(String agencia) {
		this.agencia = agencia;
	}

	@Column(name="CONTA_BANCO", length=15)
	public String getConta_banco() {
		return conta_banco;
	}
	public void setConta_banco(String conta_banco) {
		this.conta_banco = conta_banco;
	}

	@Column(name="DV_AGENCIA", length=15)
	public String getDv_agencia() {
		return dv_agencia;
	}
	public void setDv_agencia(String dv_agencia) {
		this.dv_agencia = dv_agencia;
	}

	@Column(name="DV_CONTA", length=15)
	public String getDv_conta() {
		return dv_conta;
	}
	public void setDv_conta(String dv_conta) {
		this.dv_conta = dv_conta;
	}

	@Column(name="DV_AGENCIA_CONTA", length=15)
	public String getDv_agencia_conta() {
		return dv_agencia_conta;
	}
	public void setDv_agencia_conta(String dv_agencia_conta) {
		this.dv_agencia_conta = dv_agencia_conta;
	}

	@Column(name="OPERACAO", precision=3, scale=0)
	public Short getOperacao() {
		return operacao;
	}
	public void setOperacao(Short operacao) {
		this.operacao = operacao;
	}

	@Column(name="RATEIA_RESTANTE_DIVIDA", length=1)
	public Character getRateia_restante_divida() {
		return rateia_restante_divida;
	}
	public void setRateia_restante_divida(Character rateia_restante_divida) {
		this.rateia_restante_divida = rateia_restante_divida;
	}

	@Column(name="FIADOR2", length=20)
	public String getFiador2() {
		return fiador2;
	}
	public void setFiador2(String fiador2) {
		this.fiador2 = fiador2;
	}

	@Column(name="APLICABOLSA_RFPRINC", length=1)
	public Character getAplicabolsa_rfprinc() {
		return aplicabolsa_rfprinc;
	}
	public void setAplicabolsa_rfprinc(Character aplicabolsa_rfprinc) {
		this.aplicabolsa_rfprinc = aplicabolsa_rfprinc;
	}

	/**
	 * The estimated value has a declared precision but no scale in the mapping, and the setter
	 * stores it without rounding.
	 */
	@Column(name="VALOR_ESTIMADO", precision=10)
	public BigDecimal getValor_estimado() {
		return valor_estimado;
	}
	public void setValor_estimado(BigDecimal valor_estimado) {
		this.valor_estimado = valor_estimado;
	}
}
