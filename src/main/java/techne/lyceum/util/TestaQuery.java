/*
 * Contract for checking user-written SQL: each method returns an error message, or null when the
 * query passes.
 */
package techne.lyceum.util;

import java.util.List;

public interface TestaQuery {

	String validarSqlCommand(String pSQL, List<String> colunas);
	
	String validarConsultaRetornaAluno(String pSQL);
	
	String validarConsultaRetornaCobranca(String pSQL);

}
