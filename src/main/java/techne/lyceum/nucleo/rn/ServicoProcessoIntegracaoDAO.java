/*
 * Declares the data access contract for Ly_processo_integracao records on top of IServicoDAO.
 * Reads return entity lists, one entity by its Long id, or the boolean existeProcessoEmAndamento.
 * cadastrarProcessoIntegracao takes a type and ten info strings and returns a Long id. The two
 * alterar variants then take that id with an end date, success flag, error text, an output file
 * object, five keys and ten infos. The two obter methods take the id and a log file name and
 * return a DataMap.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;

/** Serviço implementado por ServicoProcessoIntegracaoDAOImpl. */
public interface ServicoProcessoIntegracaoDAO extends IServicoDAO<Ly_processo_integracao> {

	List<Ly_processo_integracao> listar();
	List<Ly_processo_integracao> listarProcessosPorSucesso(String sucesso);
	List<Ly_processo_integracao> listarProcessosOrdenadosPorDataMaisRecente(String tipo);
	Ly_processo_integracao obter(Long idProcesso);
	boolean existeProcessoEmAndamento();
	Long cadastrarProcessoIntegracao(String tipo, String info01, String info02, String info03, String info04, String info05, String info06, String info07, String info08, String info09, String info10);
	void alterarProcessoIntegracao(Long idProcesso, Date dataTermino, Boolean sucesso, String erro, Object arquivoSaida, String chave01, String chave02, String chave03, String chave04, String chave05, String info01, String info02, String info03, String info04, String info05, String info06, String info07, String info08, String info09, String info10);
	void alterarProcessoIntegracaoSql(Long idProcesso, Date dataTermino, Boolean sucesso, String erro, Object arquivoSaida, String chave01, String chave02, String chave03, String chave04, String chave05, String info01, String info02, String info03, String info04, String info05, String info06, String info07, String info08, String info09, String info10);
	DataMap obterArquivoSaidaProcessoErroLog(Long idProcesso, String nomeDoArquivoLog);
	DataMap obterArquivoSaidaProcesso(Long idProcesso, String nomeDoArquivoLog);
}
