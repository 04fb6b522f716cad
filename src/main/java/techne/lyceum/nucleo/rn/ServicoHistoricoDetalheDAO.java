/*
 * Declares the data-access service for history detail records, listing the details of one history
 * and searching disciplines by code or name.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_historico_detalhe;

public interface ServicoHistoricoDetalheDAO extends IServicoDAO<Ly_historico_detalhe>{
	public List<Ly_historico_detalhe> listarHistoricoDetalhes(String idHist);
	
	public List<DataMap> buscaDisciplinasHistoricoDetalhes(String codDisciplina, String nomeDisciplina);
}
