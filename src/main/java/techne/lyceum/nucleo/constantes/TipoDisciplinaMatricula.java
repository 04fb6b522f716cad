package techne.lyceum.nucleo.constantes;

/**
 * Estado da disciplina na matrícula
 *
 */
public enum TipoDisciplinaMatricula {
	/**
	 * Constant names are the text form; valueOf matches them exactly, including case.
	 */
	Pendente, Equivalente, Aprovada
}
