/*
 * Spring DAO for Ly_itens_solicit_serv that uses the base class as it is and adds no validation.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoItensSolicitServDAOBase;
import techne.lyceum.nucleo.tabela.Ly_itens_solicit_serv;

/**
 * The bean name starts with an upper-case S, unlike the sibling services, so lookups by name must
 * use this exact form.
 */
@Service ( "ServicoItensSolicitServDAO" )
public class ServicoItensSolicitServDAOImpl extends ServicoItensSolicitServDAOBase implements ServicoItensSolicitServDAO {

	@Override
	protected void validarOperacao(Ly_itens_solicit_serv entidadeVelha,	Ly_itens_solicit_serv entidadeNova, OperacaoDAO operacao) {
		// Nenhuma validacao
		
	}

}
