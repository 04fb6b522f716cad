/*
 * Plain bean for one debit entry: entry number, code, charge, year, month and instalment, student
 * code and full name, date, description, subject name, amount, document number and an accounting
 * identifier. Numeric fields are BigDecimal, as JDBC returns NUMERIC columns. Absent values stay
 * null rather than 0.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lançamento de débito exibido no boleto (também preenchido por consulta SQL com os aliases destes campos).
 */
public class LancDebitoBoletoTD {

	/**
	 * Field names double as the aliases of the queries that fill this bean. Renaming one means
	 * changing those queries too.
	 */
	private BigDecimal lancDeb;
	/**
	 * codigo is a String while the identifiers beside it are numeric, so a code such as 007 keeps
	 * its leading zeros.
	 */
	private String codigo;
	private BigDecimal cobranca;
	private BigDecimal ano;
	private BigDecimal mes;
	private BigDecimal parcela;
	private String codAluno;
	private String nomeCompl;
	private Date data;
	private String descricao;
	private String nomeDisciplina;
	/**
	 * valor is BigDecimal, so an amount like 99.90 keeps exact cents.
	 */
	private BigDecimal valor;
	private BigDecimal numDoc;
	private String identContabil;

	public BigDecimal getLancDeb() {
		return lancDeb;
	}

	public void setLancDeb(BigDecimal lancDeb) {
		this.lancDeb = lancDeb;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public BigDecimal getCobranca() {
		return cobranca;
	}

	public void setCobranca(BigDecimal cobranca) {
		this.cobranca = cobranca;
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

	public BigDecimal getParcela() {
		return parcela;
	}

	public void setParcela(BigDecimal parcela) {
		this.parcela = parcela;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public String getNomeCompl() {
		return nomeCompl;
	}

	public void setNomeCompl(String nomeCompl) {
		this.nomeCompl = nomeCompl;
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

	public String getNomeDisciplina() {
		return nomeDisciplina;
	}

	public void setNomeDisciplina(String nomeDisciplina) {
		this.nomeDisciplina = nomeDisciplina;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

	public BigDecimal getNumDoc() {
		return numDoc;
	}

	public void setNumDoc(BigDecimal numDoc) {
		this.numDoc = numDoc;
	}

	public String getIdentContabil() {
		return identContabil;
	}

	public void setIdentContabil(String identContabil) {
		this.identContabil = identContabil;
	}

}
