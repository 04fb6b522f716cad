/*
 * Service bean for LY_HIST_MATGRADE rows. Its validation hook is empty, so no operation is refused
 * here, and everything else is inherited from the base class.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoHistMatgradeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_hist_matgrade;

@Service("servicoHistMatgradeDAO")
public class ServicoHistMatgradeDAOImpl extends ServicoHistMatgradeDAOBase implements ServicoHistMatgradeDAO {

	@Override
	protected void validarOperacao(Ly_hist_matgrade entidadeVelha, Ly_hist_matgrade entidadeNova, OperacaoDAO operacao) {
		
	}

}
