/*
 * Registers the Spring service bean for Ly_conceito_resposta on top of its DAO base.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoConceitoRespostaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_conceito_resposta;

@Service("servicoConceitoRespostaDAO")
public class ServicoConceitoRespostaDAOImpl extends ServicoConceitoRespostaDAOBase
        implements ServicoConceitoRespostaDAO {

    /**
     * Empty body: no insert, change or other operation is rejected by this hook.
     */
    @Override
    protected void validarOperacao(Ly_conceito_resposta entidadeVelha,
            Ly_conceito_resposta entidadeNova, OperacaoDAO operacao) {

    }

}
