/*
 * Keeps a subperiodo number, its descricao and a display label as entries through the inherited
 * get and put. The label comes only from a setDisplayValue overload and is built from the
 * arguments rather than from the stored entries.
 */
package techne.lyceum.nucleo.td;

import techne.lyceum.util.Validacoes;

public class SubperiodoTD extends DTOBase {

	public Byte getSubperiodo() {
		return (Byte) get("subperiodo");
	}

	public void setSubperiodo(Byte subPeriodo) {
		put("subperiodo", subPeriodo);
	}

	public String getDescricao() {
		return (String) get("descricao");
	}

	public void setDescricao(String descricao) {
		put("descricao", descricao);
	}

	public String getDisplayValue() {
		return (String) get("displayValue");
	}

	/*
	 * Define o display value com subperíodo e descrição.
	 */
	public void setDisplayValue(Byte subPeriodo, String descricao) {
		// Byte concatenates as its decimal text, so 2 and "Noturno" give "2 - Noturno".
		if (!Validacoes.ehNullOuVazio(descricao)) {
			put("displayValue", subPeriodo + " - " + descricao);
		} else {
			// Stores null rather than the text "null" when subPeriodo is null.
			put("displayValue", subPeriodo == null ? null : subPeriodo.toString());
		}
	}

	/*
	 * Define a 'descricao' recebida diretamente como display value.
	 */
	public void setDisplayValue(String descricao) {
		put("displayValue", descricao);
	}

	@Override
	public String toString() {
		return "SubperiodoTD [getDescricao()=" + getDescricao()
				+ ", getDisplayValue()=" + getDisplayValue()
				+ ", getSubperiodo()=" + getSubperiodo() + "]";
	}

}
