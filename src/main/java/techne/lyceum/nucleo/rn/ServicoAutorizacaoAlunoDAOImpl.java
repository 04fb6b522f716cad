/*
 * Spring data-access service for Ly_autorizacao_aluno, registered under the name
 * ServicoAutorizacaoAlunoDAO; all of its behaviour comes from its DAO base.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoAutorizacaoAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_autorizacao_aluno;

@Service(value = "ServicoAutorizacaoAlunoDAO")
public class ServicoAutorizacaoAlunoDAOImpl extends ServicoAutorizacaoAlunoDAOBase implements ServicoAutorizacaoAlunoDAO {
	


	/**
	 * No checks are made for any operation.
	 */
	@Override
	protected void validarOperacao(Ly_autorizacao_aluno entidadeVelha, Ly_autorizacao_aluno entidadeNova, OperacaoDAO operacao) {

	}
	
	
}
