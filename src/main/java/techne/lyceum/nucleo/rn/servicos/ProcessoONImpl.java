/*
 * Acts as the Spring service bean processoON for integration processes. Three calls go to the
 * Ly_processo_integracao DAO: register a process, list by success flag, and list by type. One call
 * fetches a process output file through the Ly_proc_andamento_log DAO. Each method forwards its
 * arguments and returns the DAO result unchanged, and the bean keeps no state beyond the two
 * injected DAOs.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.nucleo.rn.ServicoProcAndamentoLogDAO;
import techne.lyceum.nucleo.rn.ServicoProcessoIntegracaoDAO;
import techne.lyceum.nucleo.tabela.Ly_processo_integracao;

@Service("processoON")
public class ProcessoONImpl implements ProcessoON {

	/**
	 * Servico da tabela: Ly_processo_integracao
	 */
	@Autowired
	private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

	/**
	 * Servico da tabela: Ly_proc_andamento_log
	 */
	@Autowired
	private ServicoProcAndamentoLogDAO servicoProcAndamentoLogDAO;

	/**
	 * Takes a type plus ten free-form info strings, forwarded in the same order. The Long result
	 * comes straight from the DAO.
	 */
	@Override
	public Long cadastrarProcessoIntegracao(String tipo, String info01, String info02, String info03, String info04,
			String info05, String info06, String info07, String info08, String info09, String info10) {
		return this.servicoProcessoIntegracaoDAO.cadastrarProcessoIntegracao(tipo, info01, info02, info03, info04,
				info05, info06, info07, info08, info09, info10);
	}

	@Override
	public List<Ly_processo_integracao> listarProcessosPorSucesso(String sucesso) {
		return this.servicoProcessoIntegracaoDAO.listarProcessosPorSucesso(sucesso);
	}

	@Override
	public List<Ly_processo_integracao> listarProcessosOrdenadosPorDataMaisRecente(String tipo) {
		return this.servicoProcessoIntegracaoDAO.listarProcessosOrdenadosPorDataMaisRecente(tipo);
	}

	@Override
	public DataMap obterArquivoSaidaProcesso(Long idProcesso, String nomeArquivo, String extensaoArquivo) {
		return this.servicoProcAndamentoLogDAO.obterArquivoSaidaProcesso(idProcesso, nomeArquivo, extensaoArquivo);
	}


}
