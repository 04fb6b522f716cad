/*
 * Holds the fixed enrollment context labels and checks whether a string is one of them.
 */
package techne.lyceum.nucleo.modelo;

public class ContextoMatricula {
	
	public static final String TELA_MATRICULA = "Tela de Matricula";
	
	
	public static final String MATRICULA_WEB = "Matricula pela Internet";
	
	
	public static final String PROC_ENTURMACAO =  "Proc Enturmação/Priorização" ;
	
	public static final String PROC_PRE_MATRICULA = "Processo Pré-Matricula";
	
	public static final String PROC_AJUSTE_PRE_MATRICULA = "Processo Ajuste da Pré-Matrícula";
	
	/**
	 * Null gives false; otherwise the value must equal one of the five labels ignoring case, so
	 * "tela de matricula" is accepted.
	 */
	public boolean ehValido(String valor) {
		if(valor == null)
			return false;
		
		if(valor.equals(TELA_MATRICULA)
			|| valor.equalsIgnoreCase(TELA_MATRICULA)
			|| valor.equalsIgnoreCase(MATRICULA_WEB)
			|| valor.equalsIgnoreCase(PROC_ENTURMACAO)
			|| valor.equalsIgnoreCase(PROC_PRE_MATRICULA)
			|| valor.equalsIgnoreCase(PROC_AJUSTE_PRE_MATRICULA)
			) {
			return true;
		}else {
			return false;
		}
	}

}
