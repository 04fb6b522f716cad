/*
 * Declares data access for Ly_ocorrencia entities through the generic IServicoDAO contract.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ocorrencia;

public interface ServicoOcorrenciaDAO extends IServicoDAO<Ly_ocorrencia>{
  
}
