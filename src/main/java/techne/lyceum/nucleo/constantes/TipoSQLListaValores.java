package techne.lyceum.nucleo.constantes;

/**
 * Lista de Tipos de SQL Lista Valores
 *
 */
public class TipoSQLListaValores {

	/** Dropdown */
	public static final String DROPDOWN = "Dropdown";

	/** LOV - list of values */
	public static final String LOV = "Lov";

	/** Nenhum */
	public static final String NENHUM = "Nenhum";

}
