package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_contrato_removido;

/**
 * Serviço de acesso a DAO para a tabela 'ly_contrato_removido'.
 * 
 */
public interface ServicoContratoRemovidoDAO extends IServicoDAO<Ly_contrato_removido> {

}
