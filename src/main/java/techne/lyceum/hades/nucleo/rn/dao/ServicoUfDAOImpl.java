/*
 * Registers the state data-access service. validarOperacao is empty, so saves pass with no checks
 * added here.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.hades.dao.ServicoUfDAOBase;
import techne.hades.nucleo.tabela.Hd_uf;

@Service("ServicoUfDAO")
public class ServicoUfDAOImpl extends ServicoUfDAOBase implements ServicoUfDAO{

	@Override
	protected void validarOperacao(Hd_uf entidadeVelha, Hd_uf entidadeNova, OperacaoDAO operacao) {
		
	}
	
}
