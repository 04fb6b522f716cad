/*
 * Holds enrollment situation labels and a static check that a text names one of them. The same
 * nine texts are the toString values of SituacaoMatriculaEnum.
 */
package techne.lyceum.nucleo.constantes;

public class SituacaoMatricula {

	public static final String MATRICULADO = "Matriculado";
	public static final String APROVADO = "Aprovado";
	public static final String REPROVADO_POR_FREQUENCIA = "Rep Freq";
	public static final String REPROVADO_POR_NOTA = "Rep Nota";
	public static final String CANCELADO = "Cancelado";
	public static final String TRANCADO = "Trancado";
	public static final String DISPENSADO = "Dispensado";
	public static final String ESPERA = "Espera";
	public static final String INCONCLUIDO = "Inconcluido";

	/**
	 * Returns true only when the text equals one of the nine constants ignoring case. So Rep Freq
	 * and REP FREQ pass, while the enum name ReprovadoPorFrequencia fails.
	 */
	public static boolean ehValido(String valor) {

		if (valor == null) return false;
		if (!valor.equalsIgnoreCase(MATRICULADO) &&
			!valor.equalsIgnoreCase(APROVADO) &&
			!valor.equalsIgnoreCase(REPROVADO_POR_FREQUENCIA) && 
			!valor.equalsIgnoreCase(REPROVADO_POR_NOTA) &&
			!valor.equalsIgnoreCase(CANCELADO) &&
			!valor.equalsIgnoreCase(TRANCADO) && 
			!valor.equalsIgnoreCase(DISPENSADO) && 
			!valor.equalsIgnoreCase(ESPERA) &&
			!valor.equalsIgnoreCase(INCONCLUIDO)) 

			return false;
		return true;
	}
	
}
