/*
 * Holds the outcome labels of an enrollment history entry and an instance check that a text is one
 * of them.
 */
package techne.lyceum.nucleo.constantes;

public class SituacaoHistoricoMatricula {

	public static final String APROVADO = "Aprovado";
	public static final String REPROVADO_POR_FREQUENCIA = "Rep Freq";
	public static final String REPROVADO_POR_NOTA = "Rep Nota";
	public static final String CANCELADO = "Cancelado";
	public static final String TRANCADO = "Trancado";
	public static final String DISPENSADO = "Dispensado";
	public static final String INCONCLUIDO = "Inconcluido";
	
	/**
	 * Matches the seven constants ignoring case, so rep nota passes; unlike
	 * SituacaoMatricula.ehValido, the texts Matriculado and Espera are rejected here.
	 */
	public boolean ehValido(String valor) {

		if (valor == null) return false;
		if (!valor.equalsIgnoreCase(APROVADO) &&
			!valor.equalsIgnoreCase(REPROVADO_POR_FREQUENCIA) && 
			!valor.equalsIgnoreCase(REPROVADO_POR_NOTA) &&
			!valor.equalsIgnoreCase(CANCELADO) &&
			!valor.equalsIgnoreCase(TRANCADO) && 
			!valor.equalsIgnoreCase(DISPENSADO) &&
			!valor.equalsIgnoreCase(INCONCLUIDO)) return false;
		return true;
	}
	
}
