/*
 * Plain holder for one text line and its amount. valor is BigDecimal, so cents stay exact, and
 * both fields are null until set.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;

/**
 * Linha da especificação do boleto: texto "Referente a ..." e o valor da cobrança (preenchida por ConversorMapEntidade).
 */
public class EspecificacaoValorTD {

	private String especificacao;
	private BigDecimal valor;

	public String getEspecificacao() {
		return especificacao;
	}

	public void setEspecificacao(String especificacao) {
		this.especificacao = especificacao;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

}
