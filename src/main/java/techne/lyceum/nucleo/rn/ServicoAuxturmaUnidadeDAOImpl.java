/*
 * Spring service bean for Ly_auxturma_unidade records. Its validation hook is empty, so this class
 * adds no checks of its own to inserts, updates or removals.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAuxturmaUnidadeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_auxturma_unidade;

@Service("ServicoAuxturmaUnidadeDAO")
public class ServicoAuxturmaUnidadeDAOImpl extends
		ServicoAuxturmaUnidadeDAOBase implements ServicoAuxturmaUnidadeDAO {

	@Override
	protected void validarOperacao(Ly_auxturma_unidade entidadeVelha,
			Ly_auxturma_unidade entidadeNova, OperacaoDAO operacao) {

	}
}
