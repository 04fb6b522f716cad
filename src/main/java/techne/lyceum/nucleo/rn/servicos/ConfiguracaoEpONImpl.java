/*
 * Implements those operations by pairing the EP table DAO with the EP configuration service. Reads
 * go straight to one of the two. Each insert, update or delete first writes through the DAO and
 * then calls carregaCacheEP, so the configuration service reloads its cache after every change.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.data.ServicoConfiguracaoEP;
import techne.lyceum.nucleo.rn.ServicoEpTabelaDAO;
import techne.lyceum.nucleo.tabela.Ly_ep_tabela;

@Service("configuracaoEpON")
public class ConfiguracaoEpONImpl implements ConfiguracaoEpON {

	private ServicoConfiguracaoEP servicoConfiguracaoEP;
	private ServicoEpTabelaDAO servicoEpTabelaDAO;

	/**
	 * Spring supplies both collaborators through this constructor, and no other method assigns
	 * them.
	 */
	@Autowired
	public ConfiguracaoEpONImpl(
			ServicoConfiguracaoEP servicoConfiguracaoEP,
			ServicoEpTabelaDAO servicoEpTabelaDAO
	) {
		this.servicoConfiguracaoEP = servicoConfiguracaoEP;
		this.servicoEpTabelaDAO = servicoEpTabelaDAO;
	}

	@Override
	public List<String> listarTabelasComDao() {
		return servicoConfiguracaoEP.listarTabelasComDao();
	}

	@Override
	public List<DataMap> listarEPs() {
		return servicoEpTabelaDAO.listarEPs();
	}

	@Override
	public void inserirEp(Ly_ep_tabela novo) {
		servicoEpTabelaDAO.incluir(novo);
		// The reload runs only after the write returns; if the DAO call throws, the cache is not
		// reloaded. Update and delete below follow the same order.
		servicoConfiguracaoEP.carregaCacheEP();
	}

	@Override
	public void alterarEp(Ly_ep_tabela velho, Ly_ep_tabela novo) {
		servicoEpTabelaDAO.alterar(velho, novo);
		servicoConfiguracaoEP.carregaCacheEP();
	}

	@Override
	public void removerEp(Ly_ep_tabela velho) {
		servicoEpTabelaDAO.remover(velho);
		servicoConfiguracaoEP.carregaCacheEP();
	}
}
