/*
 * Registers the Spring bean servicoOcorrenciaDAO for Ly_ocorrencia and leaves every operation to
 * the base class.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoOcorrenciaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_ocorrencia;

@Service("servicoOcorrenciaDAO")
public class ServicoOcorrenciaDAOImpl extends ServicoOcorrenciaDAOBase implements ServicoOcorrenciaDAO {
  
  /**
   * Validation is empty, so inclusions, changes and removals pass with no checks added here.
   */
  @Override
  protected void validarOperacao( Ly_ocorrencia entidadeVelha, Ly_ocorrencia entidadeNova, OperacaoDAO operacao ) {
    
  }
  
}
