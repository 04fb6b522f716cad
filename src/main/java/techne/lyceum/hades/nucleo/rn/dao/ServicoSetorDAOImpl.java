/*
 * Registers the sector data-access service. validarOperacao is empty, so inserts and updates pass
 * with no checks added here, and the injected repository goes unused.
 */
package techne.lyceum.hades.nucleo.rn.dao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.data.Repositorio;
import techne.hades.dao.ServicoSetorDAOBase;
import techne.hades.nucleo.tabela.Hd_setor;

@Service("ServicoSetorDAO")
public class ServicoSetorDAOImpl extends ServicoSetorDAOBase implements ServicoSetorDAO{

	@Autowired
	private Repositorio repositorio;

	@Override
	protected void validarOperacao(Hd_setor entidadeVelha, Hd_setor entidadeNova, OperacaoDAO operacao) {
		
	}

	
}
