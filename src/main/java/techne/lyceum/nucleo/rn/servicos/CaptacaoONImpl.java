/*
 * Implements CaptacaoON as a Spring service with no logic of its own: every method passes its
 * arguments unchanged to one injected collaborator and returns what that collaborator returns.
 * Configuration objects come from ServicoConfiguracao. Record lookups and changes go to the
 * configuration DAO and the parameter DAO. The three listings go to ServicoGrupoOfertaDAO,
 * ServicoSubGrupoOfertaDAO and ServicoTurmaDAO. The class keeps no state besides the six injected
 * references, so its calls need no particular order.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigInscricaoEB;
import techne.lyceum.configuracoes.ConfigLoja;
import techne.lyceum.configuracoes.ConfigProcessoSeletivo;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.nucleo.rn.ServicoConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoGrupoOfertaDAO;
import techne.lyceum.nucleo.rn.ServicoParamConfiguracaoDAO;
import techne.lyceum.nucleo.rn.ServicoSubGrupoOfertaDAO;
import techne.lyceum.nucleo.rn.ServicoTurmaDAO;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;

/**
 * Registered under the bean name captacaoON, so a lookup by that name resolves to this class.
 */
@Service("captacaoON")
public class CaptacaoONImpl implements CaptacaoON{

	/**
	 * All six collaborators are set by field injection, so an instance created with new outside
	 * the container has them null, and each forwarding call would then throw NullPointerException.
	 */
	@Autowired
	ServicoConfiguracao servicoConfiguracao;
	
	@Autowired
	ServicoConfiguracaoDAO servicoConfiguracaoDAO;
	
	@Autowired
	ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;
	
	@Autowired
	ServicoGrupoOfertaDAO servicoGrupoOfertaDAO;
	
	@Autowired
	ServicoSubGrupoOfertaDAO servicoSubGrupoOfertaDAO;
	
	@Autowired
	ServicoTurmaDAO servicoTurmaDAO;
	
	@Override
	public ConfigLoja obterConfigLoja() {
		return servicoConfiguracao.obterConfigLoja();
	}

	@Override
	public ConfigInscricaoEB obterConfigInscricaoEB() {
		return servicoConfiguracao.obterConfigInscricaoEB();
	}

	@Override
	public ConfigProcessoSeletivo obterConfigProcessoSeletivo() {
		return servicoConfiguracao.obterConfigProcessoSeletivo();
	}

	@Override
	public Ly_configuracao obterConfiguracaoDAO(String sigla, Long codigoUnidEnsino) {
		return servicoConfiguracaoDAO.obter(sigla,codigoUnidEnsino);
	}

	@Override
	public Ly_param_configuracao obterParamConfiguracaoDAO(String parametro, Long codigoConfiguracao) {
		return servicoParamConfiguracaoDAO.obter(parametro,codigoConfiguracao);
	}

	@Override
	public void incluirParamConfiguracaoDAO(Ly_param_configuracao novo) {
		this.servicoParamConfiguracaoDAO.incluir(novo);
	}

	@Override
	public void alterarParamConfiguracaoDAO(Ly_param_configuracao velho, Ly_param_configuracao novo) {
		this.servicoParamConfiguracaoDAO.alterar(velho,novo);
	}

	@Override
	public void removerParamConfiguracaoDAO(Ly_param_configuracao velho) {
		this.servicoParamConfiguracaoDAO.remover(velho);
	}

	@Override
	public void incluirConfiguracaoDAO(Ly_configuracao novo) {
		this.servicoConfiguracaoDAO.incluir(novo);
	}

	@Override
	public void alteraConfiguracaoDAO(Ly_configuracao velho, Ly_configuracao novo) {
		this.servicoConfiguracaoDAO.alterar(velho,novo);
	}

	@Override
	public void removerConfiguracaoDAO(Ly_configuracao velho) {
		this.servicoConfiguracaoDAO.remover(velho);
	}

	@Override
	public List<DataMap> listarGrupoOferta() {
		return this.servicoGrupoOfertaDAO.listar();
	}


	@Override
	public List<DataMap> listarSubGrupoOferta() {
		return this.servicoSubGrupoOfertaDAO.listar();
	}

	@Override
	public List<DataMap> listarTurmasDeEvento() {
		// Unlike the other two listings, this one calls listarTurmasDeEvento rather than listar.
		return this.servicoTurmaDAO.listarTurmasDeEvento();
	}
	
	

}
