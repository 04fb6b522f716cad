package techne.lyceum.nucleo.constantes;

/*
 * @name TipoMatricula 
 * Representa os tipos de matrícula em que os ingressantes se encontram
 */
public enum TipoMatricula {
	/**
	 * Constant names are the text form; valueOf needs exact case, as in "PreMatricula".
	 */
	Matricula, PreMatricula
}
