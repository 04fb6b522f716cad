/*
 * Declares the configuration service: generic save and remove operations for any Configuracao
 * subclass, scoped by unidadeEnsino and curso. It also declares lookups that return either a raw
 * DataMap or a typed settings object such as ConfigTechneGateway or ConfigProcessoSeletivo. Some
 * matricula and ingresso lookups take an aluno, or a nivel as well, instead of only the unit and
 * course.
 */
package techne.lyceum.configuracoes;

import techne.HashDataMap;
import techne.data.DataMap;

public abstract interface ServicoConfiguracao
{
  /**
   * Saving is also scoped by nivel, while both removerConfiguracao overloads take only unit and
   * course.
   */
  public abstract <T extends Configuracao> void salvarConfiguracao(T configuracao, String unidadeEnsino, String curso, String nivel);
  
  /**
   * Identifies the settings group by Class, so no instance is needed; the overload near the end
   * takes an instance instead.
   */
  public abstract <T extends Configuracao> void removerConfiguracao(Class<T> tipoConfiguracao, String unidadeEnsino, String curso);
  
  /**
   * Both existe methods return void, so any outcome can reach the caller only through side effects
   * or exceptions.
   */
  public abstract void existeOutraConfiguracaoCartao(String chave1, String configCartao);
  
  public abstract void existeConfiguracao(String nomeConfiguracao);
  
  /**
   * Returns an untyped DataMap for a group named by a string, unlike the typed obter methods.
   */
  public abstract DataMap buscaConfiguracao(String configuracao, String unidadeEnsino, String curso);
  
  public abstract ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasico();
  
  public abstract ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasicoCurso(String unidadeEnsino, String curso, String nivel);
  
  public abstract ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasicoAluno(String aluno);
  
  public abstract ConfigFies obterConfigFies();
  
  public abstract ConfigMaxiPago obterConfigMaxiPago();
  
  public abstract ConfigCartaoCredito obterConfigCartaoCredito();
  
  public abstract ConfigNFSe obterConfigNFSe();
  
  public abstract ConfigTechneGateway obterTechneGateway();
  
  public abstract ConfigFacebookAOnline obterConfigFacebookAOnline();
  
  public abstract ConfigFacebookAOnlineM obterConfigFacebookAOnlineM();
  
  public abstract ConfigFacebookDOnline obterConfigFacebookDOnline();
  
  public abstract ConfigFacebookStore obterConfigFacebookStore();
  
  public abstract ConfigLinkedinStore obterConfigLinkedinStore();
  
  public abstract ConfigLoja obterConfigLoja();
  
  public abstract ConfigInscricaoEB obterConfigInscricaoEB();
  
  public abstract ConfigProcessoSeletivo obterConfigProcessoSeletivo();
  
  /**
   * Matricula settings are saved and removed as a HashDataMap rather than through the generic
   * Configuracao methods.
   */
  public abstract void salvarConfigMatricula(HashDataMap configMatricula);
  
  public abstract ConfigMatricula obterConfigMatricula(String unidadeEnsino, String curso);
  
  public abstract ConfigMatricula obterConfigMatricula(String aluno);
  
  public abstract ConfigMatricula obterConfigMatriculaSemValidacao(String aluno);
  
  public abstract ConfigGed obterConfigGed();
  
  public abstract <T extends Configuracao> void removerConfiguracao(T configuracao, String unidadeEnsino, String curso);
  
  public abstract void removerConfigMatricula(HashDataMap configMatricula);
}
