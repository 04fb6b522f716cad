package techne.lyceum.nucleo.rn;

import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.td.ContextoTD;

/**
 * 
 * Utilitário para auxiliar na obtenção do contexto de uma matrícula.
 *
 */
public interface ServicoContextoMatricula {

  /**
   * Resolves the ContextoTD for one matricula under the given ConfigMatricula.
   */
  public ContextoTD obterContextoMatricula(
      String matricula, ConfigMatricula config);

  /**
   * Checa se a matricula tem um determinado contrato
   */
  public Boolean checarContrato(
          String codAluno, final Short ano, final Byte periodo);
}
