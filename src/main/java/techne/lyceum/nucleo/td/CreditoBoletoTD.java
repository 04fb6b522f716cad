/*
 * Plain holder for one credit line. The document number and the amount are BigDecimal, so a value
 * such as 150.75 keeps its exact decimal digits. Every field is null until set.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Crédito (pagamento) listado no boleto: documento, data, tipo do documento, descrição e valor.
 */
public class CreditoBoletoTD {

	private BigDecimal documento;
	private Date data;
	/**
	 * tipoDoc is free text; nothing here restricts its values.
	 */
	private String tipoDoc;
	private String descricao;
	private BigDecimal valor;

	public BigDecimal getDocumento() {
		return documento;
	}

	public void setDocumento(BigDecimal documento) {
		this.documento = documento;
	}

	public Date getData() {
		return data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	public String getTipoDoc() {
		return tipoDoc;
	}

	public void setTipoDoc(String tipoDoc) {
		this.tipoDoc = tipoDoc;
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

}
