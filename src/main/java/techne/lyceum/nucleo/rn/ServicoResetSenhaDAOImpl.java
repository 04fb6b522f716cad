/*
 * Wires the Ly_reset_senha DAO as a Spring service, adding no queries and no save checks of its
 * own.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoResetSenhaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_reset_senha;

@Service("servicoResetSenhaDAO")
public class ServicoResetSenhaDAOImpl extends ServicoResetSenhaDAOBase implements ServicoResetSenhaDAO {

	/**
	 * No rule is enforced for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_reset_senha entidadeVelha, Ly_reset_senha entidadeNova, OperacaoDAO operacao) {
		
	}

	
}
