/*
 * Declares data access for Ly_proc_andamento records, listing them by process name and answering
 * whether a named process is in execution.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_proc_andamento;

public interface ServicoProcAndamentoDAO extends IServicoDAO<Ly_proc_andamento> {

    public List<Ly_proc_andamento> listarPorProcesso(String nomeProcesso, QueryAttributes queryAttributes);

    public Boolean verificaSeProcessoEstaEmExecucao(String nomeProcesso);
}
