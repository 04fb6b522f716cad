/*
 * Declares lookups over integration process progress: the rows of a named process, and whether it
 * has a row in state A.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_proc_integracao_andamento;

public interface ServicoProcIntegracaoAndamentoDAO extends IServicoDAO<Ly_proc_integracao_andamento> {

	public List<Ly_proc_integracao_andamento> listarPorProcesso(String nomeProcesso);

	public Boolean verificaSeProcessoEstaEmExecucao(String nomeProcesso);

}
