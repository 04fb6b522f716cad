/*
 * Declares the operations of a capture service: reading three configuration objects, and reading,
 * including, altering and removing configuration records and configuration parameter records. It
 * also declares three parameterless listings that return DataMap rows. Each alter method takes the
 * old record first and the new one second.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.configuracoes.ConfigInscricaoEB;
import techne.lyceum.configuracoes.ConfigLoja;
import techne.lyceum.configuracoes.ConfigProcessoSeletivo;
import techne.lyceum.nucleo.tabela.Ly_configuracao;
import techne.lyceum.nucleo.tabela.Ly_param_configuracao;

public interface CaptacaoON {
	 public ConfigInscricaoEB obterConfigInscricaoEB();
	 public ConfigProcessoSeletivo obterConfigProcessoSeletivo();
	 public ConfigLoja obterConfigLoja();
	 
	 /**
	  * Takes a String key and a Long key; the implementation names them sigla and
	  * codigoUnidEnsino.
	  */
	 public Ly_configuracao obterConfiguracaoDAO(String config,Long chave);
	 public Ly_param_configuracao obterParamConfiguracaoDAO(String param,Long codigoConfiguracao);
	 public void incluirParamConfiguracaoDAO(Ly_param_configuracao novo);
	 public void alterarParamConfiguracaoDAO(Ly_param_configuracao velho,Ly_param_configuracao novo);
	 public void removerParamConfiguracaoDAO(Ly_param_configuracao velho);
	 public void incluirConfiguracaoDAO(Ly_configuracao novo);
	 public void alteraConfiguracaoDAO(Ly_configuracao velho,Ly_configuracao novo);
	 public void removerConfiguracaoDAO(Ly_configuracao velho);
	 public List<DataMap> listarGrupoOferta();
	 public List<DataMap> listarSubGrupoOferta();
	 public List<DataMap> listarTurmasDeEvento();

}
