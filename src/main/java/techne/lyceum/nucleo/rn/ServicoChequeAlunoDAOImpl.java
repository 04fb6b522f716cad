/*
 * Spring-registered DAO service for Ly_cheque_aluno whose data access all comes from
 * ServicoChequeAlunoDAOBase.
 */
package techne.lyceum.nucleo.rn;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoChequeAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_cheque_aluno;

@Service("servicoChequeAlunoDAO") 
public class ServicoChequeAlunoDAOImpl extends ServicoChequeAlunoDAOBase implements ServicoChequeAlunoDAO {

	/**
	 * Empty hook: no insert, update or removal is rejected here.
	 */
	@Override
	protected void validarOperacao(Ly_cheque_aluno entidadeVelha,
			Ly_cheque_aluno entidadeNova, OperacaoDAO operacao) {

	}

}
