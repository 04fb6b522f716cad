/*
 * Holds curricular detail labels as plain strings; they are the same texts
 * SituacaoMatriculaDetalhe validates, except Nenhum.
 */
package techne.lyceum.nucleo.constantes;

public class SituacaoDetalheLyceum { 
	
	public static final String CURRICULAR_ADAPTACAO = "Curricular-Adaptacao";
	public static final String CURRICULAR = "Curricular";
	public static final String CURRICULAR_DEPENDENCIA = "Curricular-Dependencia";
	
	public static final String ELETIVA = "Eletiva";
	public static final String EXTRA_CURRICULAR = "Extra-Curricular";
	 
}
