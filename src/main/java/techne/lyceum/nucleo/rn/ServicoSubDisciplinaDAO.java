/*
 * DAO contract for sub-disciplines: the generic IServicoDAO operations plus listing by disciplina
 * and lookup by disciplina and sub-discipline code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;

public interface ServicoSubDisciplinaDAO extends IServicoDAO<Ly_subdisciplina>
{
	
	public abstract List<Ly_subdisciplina> listar(String disciplina);

	public abstract Ly_subdisciplina obterSubDisciplina(String disciplina, String subDisciplina);
	

}
