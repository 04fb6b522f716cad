/*
 * Plain bean for one overdue item: document number and kind, student, financial responsible, year
 * and month, due date and remaining amount. Numbers are BigDecimal, so amounts keep exact cents
 * and absent values stay null. Nothing here computes the remaining amount or compares the due date
 * with today.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Pagamento vencido listado no boleto: documento (cobrança ou boleto) e seu tipo, aluno, responsável, competência, vencimento e valor restante.
 */
public class PagtosVencidosBoletoTD {

	private BigDecimal documento;
	private String tipoDoc;
	private String codAluno;
	/**
	 * respFinanc and codAluno are separate codes, and either may be null.
	 */
	private String respFinanc;
	private BigDecimal ano;
	private BigDecimal mes;
	private Date vencimento;
	private BigDecimal valor;

	public BigDecimal getDocumento() {
		return documento;
	}

	public void setDocumento(BigDecimal documento) {
		this.documento = documento;
	}

	public String getTipoDoc() {
		return tipoDoc;
	}

	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
	}

	public String getCodAluno() {
		return codAluno;
	}

	public void setCodAluno(String codAluno) {
		this.codAluno = codAluno;
	}

	public String getRespFinanc() {
		return respFinanc;
	}

	public void setRespFinanc(String respFinanc) {
		this.respFinanc = respFinanc;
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

	public Date getVencimento() {
		return vencimento;
	}

	public void setVencimento(Date vencimento) {
		this.vencimento = vencimento;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

}
