/*
 * Contract for LY_OPCOES_NEGOC_PERIODO rows: listing by option, listing an option's periods as
 * maps with an apenasAtivos flag, and fetching one row by option and period.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_negoc_periodo;

public interface ServicoOpcoesNegocPeriodoDAO extends IServicoDAO<Ly_opcoes_negoc_periodo>  {
	
	
	List<Ly_opcoes_negoc_periodo> listar(String opcao);

	List<DataMap> listarPeriodosOpcao(Long opcao, Boolean apenasAtivos);
	
	Ly_opcoes_negoc_periodo obter(Long opcao, Long periodo);
	

}
