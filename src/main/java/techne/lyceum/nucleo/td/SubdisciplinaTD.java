/*
 * Keeps a subdisciplina code, its descricao and a display label as String entries through the
 * inherited get and put. The label is set only by setDisplayValue and does not follow later
 * changes to the other two.
 */
package techne.lyceum.nucleo.td;

import techne.lyceum.util.Validacoes;

public class SubdisciplinaTD extends DTOBase {

	public String getSubdisciplina() {
		return (String) get("subdisciplina");
	}

	public void setSubdisciplina(String subdisciplina) {
		put("subdisciplina", subdisciplina);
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
	
	public void setDisplayValue(String subdisciplina, String descricao) {
		// Builds the label from the arguments, not the stored entries: "MAT1" and "Cálculo" give
		// "MAT1 - Cálculo"; otherwise the code alone is stored.
		if (!Validacoes.ehNullOuVazio(descricao)){
			put("displayValue", subdisciplina + " - " + descricao);
		} else {
			put("displayValue", subdisciplina);
		}
	}

	@Override
	public String toString() {
		return "SubdisciplinaTD [getDescricao()=" + getDescricao()
				+ ", getDisplayValue()=" + getDisplayValue()
				+ ", getSubdisciplina()=" + getSubdisciplina() + "]";
	}
	
}
