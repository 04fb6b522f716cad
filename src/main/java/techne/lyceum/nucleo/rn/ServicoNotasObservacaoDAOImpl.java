/*
 * Registers the Ly_nota_observacao service as a Spring bean, relying on the generated base class
 * for its operations.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoNotaObservacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_nota_observacao;

@Service("servicoNotasObservacaoDAO")
public class ServicoNotasObservacaoDAOImpl extends ServicoNotaObservacaoDAOBase implements ServicoNotasObservacaoDAO {

	/**
	 * The body is empty, so every insert, update and removal passes without checks.
	 */
	@Override
	protected void validarOperacao(Ly_nota_observacao entidadeVelha, Ly_nota_observacao entidadeNova, OperacaoDAO operacao) {
		
	}

}
