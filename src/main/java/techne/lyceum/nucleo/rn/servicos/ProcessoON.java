/*
 * Declares integration-process operations: registering a process from a type and ten text fields,
 * listing by a success value or by type, and fetching an output file as a DataMap.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;
import techne.data.DataMap;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;

/** Serviço implementado por ProcessoONImpl. */
public interface ProcessoON {

	Long cadastrarProcessoIntegracao(String tipo, String info01, String info02, String info03, String info04, String info05, String info06, String info07, String info08, String info09, String info10);
	List<Ly_processo_integracao> listarProcessosPorSucesso(String sucesso);
	List<Ly_processo_integracao> listarProcessosOrdenadosPorDataMaisRecente(String tipo);
	DataMap obterArquivoSaidaProcesso(Long idProcesso, String nomeArquivo, String extensaoArquivo);
}
