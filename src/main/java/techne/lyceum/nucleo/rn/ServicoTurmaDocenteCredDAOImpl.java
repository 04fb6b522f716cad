package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTurmaDocenteCredDAOBase;
import techne.lyceum.nucleo.tabela.Ly_turma_docente_cred;

/**
 * Classe de serviço de entidade Ly_turma_docente_cred.
 *
 */
@Service("servicoTurmaDocenteCredDAO")
public class ServicoTurmaDocenteCredDAOImpl extends ServicoTurmaDocenteCredDAOBase implements ServicoTurmaDocenteCredDAO
{
	/**
	 * Left empty, so every insert, update and delete of Ly_turma_docente_cred proceeds without
	 * extra checks.
	 */
	@Override
	protected void validarOperacao(Ly_turma_docente_cred entidadeVelha, Ly_turma_docente_cred entidadeNova, OperacaoDAO operacao)
	{
		//Não necessário, nem validações neste momento.
	}

}
