package techne.lyceum.nucleo.constantes;

public class TipoCodComposicaoTurma {

	public static final String TABELA = "T";

	public static final String CONSTANTE = "C";

	/**
	 * Valida o tipo de composição do código de turma
	 * @param valor
	 * @return
	 */
	public static boolean ehValido(String valor) {

		if (valor == null) {
			return false;
		}

		if (!valor.equalsIgnoreCase(TABELA) && !valor.equalsIgnoreCase(CONSTANTE)) {
			return false;
		}
		return true;
	}

	/**
	 * Converte o tipo de composição do código de turma para descrição
	 * @param tipo
	 * @return
	 */
	public static String converterTipoCodComposicaoTurmaParaDescricao(String tipo){
		
		// Null and unknown codes both yield an empty string; lowercase "t" and "c" are accepted.
		if(tipo == null) return "";				
		if(tipo.equalsIgnoreCase(TABELA)) return "Tabela";		
		if(tipo.equalsIgnoreCase(CONSTANTE)) return "Constante";
		
		return "";
	}
}
