/*
 * Spring data-access service for Ly_aux_cobranca_acertar, registered as
 * servicoAuxCobrancaAcertarDAO; all of its behaviour comes from its DAO base.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAuxCobrancaAcertarDAOBase;
import techne.lyceum.nucleo.tabela.Ly_aux_cobranca_acertar;

@Service(value = "servicoAuxCobrancaAcertarDAO")
public class ServicoAuxCobrancaAcertarDAOImpl extends ServicoAuxCobrancaAcertarDAOBase
		implements ServicoAuxCobrancaAcertarDAO {

	/**
	 * No checks are made for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_aux_cobranca_acertar entidadeVelha, Ly_aux_cobranca_acertar entidadeNova,
			OperacaoDAO operacao) {
	}
	
}
