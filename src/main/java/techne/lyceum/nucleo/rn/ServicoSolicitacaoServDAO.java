package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_solicitacao_serv;

/**
 * Interface do DAO Ly_solicitacao_serv. <br>
 *
 */
public interface ServicoSolicitacaoServDAO extends IServicoDAO<Ly_solicitacao_serv> {}
