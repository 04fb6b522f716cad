/*
 * Holds one grade concept with its score, maximum and minimum values and description in the
 * inherited key-value store. Each setter puts a value under a key named after the property, and
 * each getter reads that key and casts it, so a value of another type under the same key makes the
 * getter throw ClassCastException.
 */
package techne.lyceum.nucleo.td;

import java.math.BigDecimal;

public class ConceitoTD extends DTOBase{
	
	public String getConceito() {
		return (String) get("conceito");
	}
	public void setConceito(String conceito) {
		put("conceito", conceito);
	}
	public BigDecimal getNota() {
		return (BigDecimal) get("nota");
	}
	public void setNota(BigDecimal nota) {
		put("nota", nota);
	}
	public BigDecimal getValorMaximo() {
		return (BigDecimal) get("valorMaximo");
	}
	public void setValorMaximo(BigDecimal valorMaximo) {
		put("valorMaximo", valorMaximo);
	}
	public BigDecimal getValorMinimo() {
		return (BigDecimal) get("valorMinimo");
	}
	public void setValorMinimo(BigDecimal valorMinimo) {
		put("valorMinimo", valorMinimo);
	}
	public String getDescricao() {
		return (String) get("descricao");
	}
	public void setDescricao(String descricao) {
		put("descricao", descricao);
	}
}
