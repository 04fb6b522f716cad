/*
 * Plain holder for one cart item. quantidade is an Integer and valor a BigDecimal, so an amount
 * like 10.50 keeps exact cents. Nothing here multiplies the two or checks that quantidade is
 * positive.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;

/**
 * Item do carrinho enviado ao PagSeguro: código, descrição, quantidade e valor unitário.
 */
public class ItemCarrinhoTD {

	private String codigo;
	private String descricao;
	private Integer quantidade;
	private BigDecimal valor;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescricao() {
		return descricao;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public Integer getQuantidade() {
		return quantidade;
	}

	public void setQuantidade(Integer quantidade) {
		this.quantidade = quantidade;
	}

	public BigDecimal getValor() {
		return valor;
	}

	public void setValor(BigDecimal valor) {
		this.valor = valor;
	}

}
