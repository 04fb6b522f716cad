/*
 * Declares the lookups over process log rows: by numeric process id with query attributes, by an
 * id given as text, and building the output file of a process.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_proc_andamento_log;

public interface ServicoProcAndamentoLogDAO extends IServicoDAO<Ly_proc_andamento_log> {
	
	public List<Ly_proc_andamento_log> listarPorIdProcesso(Long idProcesso, QueryAttributes queryAttributes);
	
	public DataMap obterArquivoSaidaProcesso(Long idProcesso, String nomeArquivo, String extensaoArquivo);
	
	public List<Ly_proc_andamento_log> listarPorId(String spid);
	
}
