/*
 * Extends the generic DAO for Ly_opcoes_proc_seletivo with a listing of one candidate's options as
 * DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_opcoes_proc_seletivo;

public interface ServicoOpcoesProcSeletivoDAO extends IServicoDAO<Ly_opcoes_proc_seletivo> {
	
	List<DataMap> listarOpcoesCandidato(String candidato);
				
}
