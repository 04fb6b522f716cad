/*
 * Holds the status labels for the progress of a request and a static check that a text is one of
 * them. StatusAndamentoEnum covers eight of these ten texts; the two correspondence-movement
 * labels exist only here.
 */
package techne.lyceum.nucleo.constantes;

public class StatusAndamento { 

	public static final String Atendido = "Atendido";
	public static final String Deferido = "Deferido";
	public static final String Indeferido = "Indeferido";
	public static final String Executado = "Executado";
	public static final String Entregue = "Entregue";
	public static final String Cancelado = "Cancelado";
	public static final String EnvioCorresp = "Envio Corresp.";
	public static final String RecebCorresp = "Receb.Corresp.";
	public static final String Pendente = "Pendente";
	public static final String Correspondencia = "Correspondencia";
	
	/**
	 * Compares against all ten constants ignoring case but not punctuation, so Envio Corresp.
	 * needs its trailing dot and Receb.Corresp. its inner dots to pass.
	 */
	public static boolean ehValido(String valor) {

		if (valor == null) return false;
		if (!valor.equalsIgnoreCase(Atendido) &&
			!valor.equalsIgnoreCase(Deferido) &&
			!valor.equalsIgnoreCase(Indeferido) &&
			!valor.equalsIgnoreCase(Executado) &&
			!valor.equalsIgnoreCase(Entregue) &&
			!valor.equalsIgnoreCase(Cancelado) &&
			!valor.equalsIgnoreCase(EnvioCorresp) &&
			!valor.equalsIgnoreCase(RecebCorresp) &&
			!valor.equalsIgnoreCase(Pendente) &&
			!valor.equalsIgnoreCase(Correspondencia)) return false;
		return true;
	}
}
