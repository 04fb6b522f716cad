/*
 * Lists the three card states Ativa, Bloqueada and Cancelada; the instance method ehValido accepts
 * exactly these, ignoring case, and rejects null.
 */
package techne.lyceum.nucleo.constantes;

public class SituacaoCarteirinha {

	public static final String ATIVA = "Ativa";
	public static final String BLOQUEADA = "Bloqueada";
	public static final String CANCELADA = "Cancelada";

	public boolean ehValido(String valor) {

		if (valor == null) return false;
		if (!valor.equalsIgnoreCase(ATIVA) && 
			!valor.equalsIgnoreCase(BLOQUEADA) && 
			!valor.equalsIgnoreCase(CANCELADA)) return false;
		return true;
	}

}
