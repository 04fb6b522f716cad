/*
 * Holds the states of a promissory note as display texts, some with accents, and an instance check
 * that a text is one of them.
 */
package techne.lyceum.nucleo.constantes;

public class SituacaoNotaPromissoria {
	
	public static final String RECEBIDA = "Recebida";
	public static final String CUSTODIA = "Custódia";
	public static final String PAGA = "Paga";
	public static final String DEVOLVIDA = "Devolvida";
	public static final String PROTESTADA = "Protestada";
	public static final String RENEGOCIACAO = "Renegociação";
	public static final String JURIDICO = "Jurídico";
	public static final String CANCELADA = "Cancelada";

	public boolean ehValido(String valor) {

		if (valor == null) return false;
		// Recebida is compared with equals and so must match its case exactly, while the other
		// seven ignore case; for example RECEBIDA fails but PAGA passes.
		if (!valor.equals(RECEBIDA) && 
			!valor.equalsIgnoreCase(CUSTODIA) &&
			!valor.equalsIgnoreCase(PAGA) &&
			!valor.equalsIgnoreCase(DEVOLVIDA) &&
			!valor.equalsIgnoreCase(PROTESTADA) &&
			!valor.equalsIgnoreCase(RENEGOCIACAO) &&
			!valor.equalsIgnoreCase(JURIDICO) &&
			!valor.equalsIgnoreCase(CANCELADA)) return false;
		return true;
	}

}
