/*
 * Holds an evaluation criterion's formulas and minimum concepts, for regular grading and for the
 * exam, in the inherited key-value store. Each setter puts a String under a key and the matching
 * getter reads that key with a cast.
 */
package techne.lyceum.nucleo.td;

public class CriterioAvaliacaoTD extends DTOBase{
	private static final long serialVersionUID = 1L;
	
	public String getFormula() {
		return (String) get("formula");
	}
	public void setFormula(String formula) {
		put("formula", formula);
	}
	/**
	 * The stored key is "formulaCriterioAvaliacao", not the shorter accessor name, so code that
	 * reads the map directly must use this longer key.
	 */
	public String getFormulaCritAvaliacao() {
		return (String) get("formulaCriterioAvaliacao");
	}
	public void setFormulaCritAvaliacao(String formulaCritAvaliacao) {
		put("formulaCriterioAvaliacao", formulaCritAvaliacao);
	}
	public String getFormulaMediaFinal() {
		return (String) get("formulaMediaFinal");
	}
	public void setFormulaMediaFinal(String formulaMediaFinal) {
		put("formulaMediaFinal", formulaMediaFinal);
	}
	public String getConceitoMinimo() {
		return (String) get("conceitoMinimo");
	}
	public void setConceitoMinimo(String conceitoMinimo) {
		put("conceitoMinimo", conceitoMinimo);
	}
	/**
	 * Kept separate from conceitoMinimo so the exam can have its own minimum concept.
	 */
	public String getConceitoMinimoExame() {
		return (String) get("conceitoMinimoExame");
	}
	public void setConceitoMinimoExame(String conceitoMinimoExame) {
		put("conceitoMinimoExame", conceitoMinimoExame);
	}

}
