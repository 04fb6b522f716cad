package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_tipo_faculdade;

/**
 * Interface que declara as validacoes e logicas necessarias na manipulacao de objetos de Ly_tipo_faculdade.
 */
public interface ServicoTipoFaculdadeDAO extends IServicoDAO<Ly_tipo_faculdade>
{
	/**
	 * Lists each faculty type with the unit's full name and, when a course is set, the course
	 * name.
	 */
	List<Ly_tipo_faculdade> listar ();
	
	/**
	* Inclui o registro via SQL próprio, executando antes todas as validações de inserção.
	*
	* @param entidadeNova
	* @return a entidade incluída, com a chave gerada
	*/
	Ly_tipo_faculdade incluirNaMao (Ly_tipo_faculdade entidadeNova);
}
