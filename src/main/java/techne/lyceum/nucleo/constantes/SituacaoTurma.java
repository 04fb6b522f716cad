/*
 * Holds class situation labels and an instance check that a text is one of them.
 */
package techne.lyceum.nucleo.constantes;

public class SituacaoTurma {

	public static final String FINALIZADA = "Finalizada";
	public static final String FORMULA_1 = "Formula1";
	public static final String FORMULA_2 = "Formula2";
	public static final String DESATIVADA = "Desativada";
	public static final String ABERTA = "Aberta";
	public static final String PRE_FINALIZADA = "Pré-finalizada";
	
	public boolean ehValido(String valor) {

		if (valor == null) return false;
		// Finalizada is compared with equals, so finalizada fails, while the other five ignore
		// case. Pré-finalizada passes here even though SituacaoTurmaEnum has no constant for it.
		if (!valor.equals(FINALIZADA) && 
			!valor.equalsIgnoreCase(FORMULA_1) &&
			!valor.equalsIgnoreCase(FORMULA_2) &&
			!valor.equalsIgnoreCase(DESATIVADA) &&
			!valor.equalsIgnoreCase(ABERTA) &&
			!valor.equalsIgnoreCase(PRE_FINALIZADA)) return false;
		return true;
	}

}
