/*
 * Declares the lookup of integration process log lines by numeric process id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento_log;

public interface ServicoProcIntegracaoAndamentoLogDAO extends IServicoDAO<Ly_proc_integracao_andamento_log> {
	
	public List<Ly_proc_integracao_andamento_log> listarPorIdProcesso(Long idProcesso);

}
