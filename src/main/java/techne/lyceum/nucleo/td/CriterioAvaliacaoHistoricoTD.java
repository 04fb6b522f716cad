/*
 * Holds six history formula strings, three labelled MF and three CA, in the inherited key-value
 * store. Each getter reads the key matching its property name and casts to String, so setter and
 * getter pairs must keep using the same key.
 */
package techne.lyceum.nucleo.td;

public class CriterioAvaliacaoHistoricoTD extends DTOBase{

	/**
	 * Numbers 1 to 3 only pick separate keys; nothing links or orders the formulas.
	 */
	public String getFormulaMF1() {
		return (String) get("formulaMF1");
	}
	public void setFormulaMF1(String formulaMF1) {
		put("formulaMF1", formulaMF1);
	}
	public String getFormulaMF2() {
		return (String) get("formulaMF2");
	}
	public void setFormulaMF2(String formulaMF2) {
		put("formulaMF2", formulaMF2);
	}
	public String getFormulaMF3() {
		return (String) get("formulaMF3");
	}
	public void setFormulaMF3(String formulaMF3) {
		put("formulaMF3", formulaMF3);
	}
	public String getFormulaCA1() {
		return (String) get("formulaCA1");
	}
	public void setFormulaCA1(String formulaCA1) {
		put("formulaCA1", formulaCA1);
	}
	public String getFormulaCA2() {
		return (String) get("formulaCA2");
	}
	public void setFormulaCA2(String formulaCA2) {
		put("formulaCA2", formulaCA2);
	}
	public String getFormulaCA3() {
		return (String) get("formulaCA3");
	}
	public void setFormulaCA3(String formulaCA3) {
		put("formulaCA3", formulaCA3);
	}
	
}
