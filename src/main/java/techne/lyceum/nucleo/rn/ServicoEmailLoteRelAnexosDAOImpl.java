/*
 * Spring service that binds the Ly_email_lote_rel_anexos contract to its base DAO class under the
 * bean name servicoEmailLoteRelAnexosDAO.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoEmailLoteRelAnexosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_email_lote_rel_anexos;

@Service("servicoEmailLoteRelAnexosDAO")
public class ServicoEmailLoteRelAnexosDAOImpl extends ServicoEmailLoteRelAnexosDAOBase
        implements ServicoEmailLoteRelAnexosDAO {

    /**
     * Empty hook, so no operation on these rows gets extra validation here.
     */
    @Override
    protected void validarOperacao( Ly_email_lote_rel_anexos entidadeVelha, Ly_email_lote_rel_anexos entidadeNova, OperacaoDAO operacao ) {

    }

}
