/*
 * Spring service for Ly_detalhes_solicit that takes all its data access from its base class and
 * overrides only the operation-validation hook.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDetalhesSolicitDAOBase;
import techne.lyceum.nucleo.tabela.Ly_detalhes_solicit;

@Service("servicoDetalhesSolicitDAO")
public class ServicoDetalhesSolicitDAOImpl extends ServicoDetalhesSolicitDAOBase implements ServicoDetalhesSolicitDAO {

	@Override
	protected void validarOperacao(Ly_detalhes_solicit entidadeVelha, Ly_detalhes_solicit entidadeNova,
			OperacaoDAO operacao) {
		if (entidadeNova.getValor() != null) {
			entidadeNova.getValor().length();
		}
	}

}
