/*
 * Holds the labels for how an enrolled subject counts, plus a static check against them.
 */
package techne.lyceum.nucleo.constantes;

public class SituacaoMatriculaDetalhe {
	
	public static final String ELETIVA = "Eletiva"; 
	public static final String EXTRA_CURRICULAR = "Extra-Curricular";
	public static final String CURRICULAR = "Curricular";
	public static final String CURRICULAR_DEPENDENCIA = "Curricular-Dependencia";
	public static final String CURRICULAR_ADAPTACAO = "Curricular-Adaptacao";
	public static final String NENHUM = "Nenhum";
	
	
	/**
	 * Accepts the six constants ignoring case, Nenhum included; null and near spellings such as
	 * Extra Curricular without the hyphen return false.
	 */
	public static boolean ehValido(String valor) {

		if (valor == null) return false;
		if (!valor.equalsIgnoreCase(ELETIVA) &&
			!valor.equalsIgnoreCase(EXTRA_CURRICULAR) &&
			!valor.equalsIgnoreCase(CURRICULAR) && 
			!valor.equalsIgnoreCase(CURRICULAR_DEPENDENCIA) &&
			!valor.equalsIgnoreCase(CURRICULAR_ADAPTACAO) &&
			!valor.equalsIgnoreCase(NENHUM))
			
			return false;
		return true;
	}

}
