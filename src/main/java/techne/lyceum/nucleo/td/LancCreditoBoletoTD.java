/*
 * Plain bean for one credit entry: student, year and month, entry and instalment numbers, two
 * dates, description, amount, a lancDeb number, type, payment type and charge identifiers. Numeric
 * fields are BigDecimal, the type JDBC returns for NUMERIC and DECIMAL columns. A result set can
 * therefore fill them without conversion.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lançamento de crédito exibido no boleto (também preenchido por consulta SQL com os aliases destes campos).
 */
public class LancCreditoBoletoTD {

	/**
	 * Query aliases must equal these field names. Renaming a field therefore means changing every
	 * query that fills the bean.
	 */
	private String codAluno;
	/**
	 * ano and mes are BigDecimal rather than int, so a missing value stays null instead of
	 * becoming 0.
	 */
	private BigDecimal ano;
	private BigDecimal mes;
	private BigDecimal lancCred;
	private BigDecimal parcela;
	/**
	 * data and dataCredito are separate dates, and either may be null on its own.
	 */
	private Date data;
	private String descricao;
	private BigDecimal valor;
	private BigDecimal lancDeb;
	private String tipo;
	private String tipoPagamento;
	private Date dataCredito;
	private BigDecimal cobranca;
	private BigDecimal itemCobranca;

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public BigDecimal getAno() {
		return ano;
	}

	public void setAno(BigDecimal ano) {
		this.ano = ano;
	}

	public BigDecimal getMes() {
		return mes;
	}

	public void setMes(BigDecimal mes) {
		this.mes = mes;
	}

	public BigDecimal getLancCred() {
		return lancCred;
	}

	public void setLancCred(BigDecimal lancCred) {
		this.lancCred = lancCred;
	}

	public BigDecimal getParcela() {
		return parcela;
	}

	public void setParcela(BigDecimal parcela) {
		this.parcela = parcela;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getLancDeb() {
		return lancDeb;
	}

	public void setLancDeb(BigDecimal lancDeb) {
		this.lancDeb = lancDeb;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getTipoPagamento() {
		return tipoPagamento;
	}

	public void setTipoPagamento(String tipoPagamento) {
		this.tipoPagamento = tipoPagamento;
	}

	public Date getDataCredito() {
		return dataCredito;
	}

	public void setDataCredito(Date dataCredito) {
		this.dataCredito = dataCredito;
	}

	public BigDecimal getCobranca() {
		return cobranca;
	}

	public void setCobranca(BigDecimal cobranca) {
		this.cobranca = cobranca;
	}

	public BigDecimal getItemCobranca() {
		return itemCobranca;
	}

	public void setItemCobranca(BigDecimal itemCobranca) {
		this.itemCobranca = itemCobranca;
	}

}
