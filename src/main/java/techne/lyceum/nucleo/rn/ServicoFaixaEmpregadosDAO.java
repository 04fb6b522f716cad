/*
 * DAO contract for Ly_faixa_empregados entities, adding listar to the operations inherited from
 * IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_faixa_empregados;

public interface ServicoFaixaEmpregadosDAO extends IServicoDAO<Ly_faixa_empregados> {

	public List<Ly_faixa_empregados> listar();


}
