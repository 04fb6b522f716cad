/*
 * Mutable holder with a session id, the devolução number and texts, three amounts, and a start and
 * end period given as separate year and month values. Nothing here checks or relates the fields:
 * an end month before the start month, or a negative amount, is stored as given. Every field
 * starts null.
 */
package techne.lyceum.nucleo.ep.td;

import java.math.BigDecimal;

/**
 * Dados de uma devolução passados ao procedimento de cadastro de devolução.
 */
public class DevolucaoTD {

	private String sessaoId;
	private BigDecimal devolucao;
	private String descricao;
	private String motivo;
	/**
	 * The three amounts are BigDecimal and keep whatever scale the caller used; null means not
	 * set, since no default is assigned.
	 */
	private BigDecimal valorDevolvido;
	private BigDecimal valorDesconto;
	private BigDecimal valorDescontoPagamento;
	/**
	 * The period is split into four numbers, and mesInicio and mesFim are not range checked, so a
	 * 13 would be stored as it is.
	 */
	private BigDecimal anoInicio;
	private BigDecimal anoFim;
	private BigDecimal mesInicio;
	private BigDecimal mesFim;

	public String getSessaoId() {
		return sessaoId;
	}

	public void setSessaoId(String sessaoId) {
		this.sessaoId = sessaoId;
	}

	public BigDecimal getDevolucao() {
		return devolucao;
	}

	public void setDevolucao(BigDecimal devolucao) {
		this.devolucao = devolucao;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public BigDecimal getValorDevolvido() {
		return valorDevolvido;
	}

	public void setValorDevolvido(BigDecimal valorDevolvido) {
		this.valorDevolvido = valorDevolvido;
	}

	public BigDecimal getValorDesconto() {
		return valorDesconto;
	}

	public void setValorDesconto(BigDecimal valorDesconto) {
		this.valorDesconto = valorDesconto;
	}

	public BigDecimal getValorDescontoPagamento() {
		return valorDescontoPagamento;
	}

	public void setValorDescontoPagamento(BigDecimal valorDescontoPagamento) {
		this.valorDescontoPagamento = valorDescontoPagamento;
	}

	public BigDecimal getAnoInicio() {
		return anoInicio;
	}

	public void setAnoInicio(BigDecimal anoInicio) {
		this.anoInicio = anoInicio;
	}

	public BigDecimal getAnoFim() {
		return anoFim;
	}

	public void setAnoFim(BigDecimal anoFim) {
		this.anoFim = anoFim;
	}

	public BigDecimal getMesInicio() {
		return mesInicio;
	}

	public void setMesInicio(BigDecimal mesInicio) {
		this.mesInicio = mesInicio;
	}

	public BigDecimal getMesFim() {
		return mesFim;
	}

	public void setMesFim(BigDecimal mesFim) {
		this.mesFim = mesFim;
	}

}
