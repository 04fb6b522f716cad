/*
 * Spring service bean for Ly_auxturmaserie_unid records. Its validation hook is empty, so this
 * class adds no checks of its own to inserts, updates or removals.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAuxturmaserieUnidDAOBase;
import techne.lyceum.nucleo.tabela.Ly_auxturmaserie_unid;

@Service("ServicoAuxturmaserieUnidDAO")
public class ServicoAuxturmaserieUnidDAOImpl extends ServicoAuxturmaserieUnidDAOBase
		implements ServicoAuxturmaserieUnidDAO {

	@Override
	protected void validarOperacao(Ly_auxturmaserie_unid entidadeVelha, Ly_auxturmaserie_unid entidadeNova,
			OperacaoDAO operacao) {

	}

}
