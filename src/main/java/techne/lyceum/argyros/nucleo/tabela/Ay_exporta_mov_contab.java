/*
 * Maps AY_EXPORTA_MOV_CONTAB as a JPA entity whose rows are keyed by NUM, a number of up to 20
 * digits. A row carries DATACONTAB, CD, CONTA, VALOR, UNIDADE, DOCUMENTO, EVENTO_NUM and
 * EVENTO_DESCR as required values. Optional values are the CNPJ_UNIDADE, CENTRO_DE_CUSTO and
 * CONTA_FINANCEIRA codes, the COBRANCA, LOTE_RECEBIMENTO and NUM_ACORDO numbers, and the
 * responsible party's details. It also has the same tracking columns as AY_EXPORTA_DEVOLUCOES.
 * Values live under lowercase keys in the inherited Entidade store, and setNum and setValor round
 * their input before storing it.
 */
package techne.lyceum.argyros.nucleo.tabela;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name = "AY_EXPORTA_MOV_CONTAB")
public class Ay_exporta_mov_contab extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * BigDecimal is needed because 20 digits exceed a long, whose largest value,
	 * 9223372036854775807, has 19 digits.
	 */
	@Id
	@Column(name = "NUM", nullable = false, precision = 20, scale = 0)
	@NotNull
	@Digits(integer = 20, fraction = 0)
	public BigDecimal getNum() {
		return super.getBigDecimal("num");
	}

	public void setNum(BigDecimal num) {
		// Rounds to a whole number half-up before storing, so 41.5 becomes 42 and 41.4 becomes 41,
		// which keeps the key at scale 0 to match the column. Null is stored as null.
		super.put("num", num == null ? null : num.setScale(0, RoundingMode.HALF_UP));
	}

	@Column(name = "DATACONTAB", nullable = false, length = 23)
	@NotNull
	public Date getDatacontab() {
		return super.getDate("datacontab");
	}

	public void setDatacontab(Date datacontab) {
		super.put("datacontab", datacontab);
	}

	@Column(name = "CD", nullable = false, length = 1)
	@NotNull
    @Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCd() {
		return super.getString("cd");
	}

	public void setCd(String cd) {
		super.put("cd", cd);
	}

	@Column(name = "CONTA", nullable = false, length = 17)
	@NotNull
    @Size(max = 17, message = "deve ter no máximo {max} caracteres")
	public String getConta() {
		return super.getString("conta");
	}

	public void setConta(String conta) {
		super.put("conta", conta);
	}

	@Column(name = "VALOR", nullable = false, precision = 16, scale = 2)
	@NotNull
	@Digits(integer = 16, fraction = 2)
	public BigDecimal getValor() {
		return super.getBigDecimal("valor");
	}

	public void setValor(BigDecimal valor) {
		// Uses the same two-decimal half-up rounding as AY_EXPORTA_DEVOLUCOES, so 3.145 is stored
		// as 3.15.
		super.put("valor", valor == null ? null : valor.setScale(2, RoundingMode.HALF_UP));
	}

	@Column(name = "UNIDADE", nullable = false, length = 20)
	@NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade() {
		return super.getString("unidade");
	}

	public void setUnidade(String unidade) {
		super.put("unidade", unidade);
	}

	@Column(name = "CNPJ_UNIDADE", length = 19)
    @Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCnpj_unidade() {
		return super.getString("cnpj_unidade");
	}

	public void setCnpj_unidade(String cnpj_unidade) {
		super.put("cnpj_unidade", cnpj_unidade);
	}

	@Column(name = "CENTRO_DE_CUSTO", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCentro_de_custo() {
		return super.getString("centro_de_custo");
	}

	public void setCentro_de_custo(String centro_de_custo) {
		super.put("centro_de_custo", centro_de_custo);
	}

	@Column(name = "CONTA_FINANCEIRA", length = 20)
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConta_financeira() {
		return super.getString("conta_financeira");
	}

	public void setConta_financeira(String conta_financeira) {
		super.put("conta_financeira", conta_financeira);
	}

	/**
	 * DOCUMENTO is required here but limited to 20 characters, half of the 40 allowed for the
	 * AY_EXPORTA_DEVOLUCOES key.
	 */
	@Column(name = "DOCUMENTO", nullable = false, length = 20)
	@NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDocumento() {
		return super.getString("documento");
	}

	public void setDocumento(String documento) {
		super.put("documento", documento);
	}

	/**
	 * A plain Integer with the same name and precision as the AY_EVENTOS_FATURAMENTO key. No
	 * relationship is mapped, so nothing here checks that the event exists.
	 */
	@Column(name = "EVENTO_NUM", nullable = false, precision = 6, scale = 0)
	@NotNull
	@Digits(integer = 6, fraction = 0)
	public Integer getEvento_num() {
		return super.getInteger("evento_num");
	}

	public void setEvento_num(Integer evento_num) {
		super.put("evento_num", evento_num);
	}

	@Column(name = "EVENTO_DESCR", nullable = false, length = 200)
	@NotNull
    @Size(max = 200, message = "deve ter no máximo {max} caracteres")
	public String getEvento_descr() {
		return super.getString("evento_descr");
	}

	public void setEvento_descr(String evento_descr) {
		super.put("evento_descr", evento_descr);
	}

	@Column(name = "COBRANCA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getCobranca() {
		return super.getLong("cobranca");
	}

	public void setCobranca(Long cobranca) {
		super.put("cobranca", cobranca);
	}

	@Column(name = "LOTE_RECEBIMENTO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getLote_recebimento() {
		return super.getLong("lote_recebimento");
	}

	public void setLote_recebimento(Long lote_recebimento) {
		super.put("lote_recebimento", lote_recebimento);
	}

	@Column(name = "NUM_ACORDO", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getNum_acordo() {
		return super.getLong("num_acordo");
	}

	public void setNum_acordo(Long num_acordo) {
		super.put("num_acordo", num_acordo);
	}

	/**
	 * CPF_RESP allows 14 characters and CNPJ_RESP allows 19. Both are optional, as is NOME_RESP.
	 */
	@Column(name = "CPF_RESP", length = 14)
    @Size(max = 14, message = "deve ter no máximo {max} caracteres")
	public String getCpf_resp() {
		return super.getString("cpf_resp");
	}

	public void setCpf_resp(String cpf_resp) {
		super.put("cpf_resp", cpf_resp);
	}

	@Column(name = "CNPJ_RESP", length = 19)
    @Size(max = 19, message = "deve ter no máximo {max} caracteres")
	public String getCnpj_resp() {
		return super.getString("cnpj_resp");
	}

	public void setCnpj_resp(String cnpj_resp) {
		super.put("cnpj_resp", cnpj_resp);
	}

	@Column(name = "NOME_RESP", length = 50)
    @Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_resp() {
		return super.getString("nome_resp");
	}

	public void setNome_resp(String nome_resp) {
		super.put("nome_resp", nome_resp);
	}

	/**
	 * This inclusion date is required. DATA_INTEGRACAO, DATA_ULTIMO_ERRO and ERRO_INTEGRACAO after
	 * it are optional, as in AY_EXPORTA_DEVOLUCOES.
	 */
	@Column(name = "DATA_INCLUSAO", nullable = false, length = 23)
	@NotNull
	public Date getData_inclusao() {
		return super.getDate("data_inclusao");
	}

	public void setData_inclusao(Date data_inclusao) {
		super.put("data_inclusao", data_inclusao);
	}

	@Column(name = "DATA_INTEGRACAO", length = 23)
	public Date getData_integracao() {
		return super.getDate("data_integracao");
	}

	public void setData_integracao(Date data_integracao) {
		super.put("data_integracao", data_integracao);
	}

	@Column(name = "DATA_ULTIMO_ERRO", length = 23)
	public Date getData_ultimo_erro() {
		return super.getDate("data_ultimo_erro");
	}

	public void setData_ultimo_erro(Date data_ultimo_erro) {
		super.put("data_ultimo_erro", data_ultimo_erro);
	}

	@Column(name = "ERRO_INTEGRACAO", length = 2000)
    @Size(max = 2000, message = "deve ter no máximo {max} caracteres")
	public String getErro_integracao() {
		return super.getString("erro_integracao");
	}

	public void setErro_integracao(String erro_integracao) {
		super.put("erro_integracao", erro_integracao);
	}

	@Override
	@Transient
	public Serializable getPK() {
		// Returns the key as stored. A value set through setNum is already at scale 0, so that
		// setter never produces two keys that differ only in scale, which BigDecimal.equals would
		// treat as different.
		return this.getNum();
	}
}
