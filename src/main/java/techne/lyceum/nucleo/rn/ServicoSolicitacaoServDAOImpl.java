/*
 * Registers the Ly_solicitacao_serv DAO as a Spring service bean with no extra checks on insert,
 * update or removal, leaving persistence to the inherited base class.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoSolicitacaoServDAOBase;
import techne.lyceum.nucleo.tabela.Ly_solicitacao_serv;

/**
 * Implementação do DAO Ly_solicitacao_serv. <br>
 *
 */
@Service("ServicoSolicitacaoServDAO")
public class ServicoSolicitacaoServDAOImpl extends ServicoSolicitacaoServDAOBase implements ServicoSolicitacaoServDAO {
    @Override
    protected void validarOperacao(Ly_solicitacao_serv entidadeVelha, Ly_solicitacao_serv entidadeNova, OperacaoDAO operacao) {

    }

}
