/*
 * Spring service that lists every LY_DEF_CONJ_ALUNO row with an extra combined
 * code-and-description column, and accepts all writes without checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDefConjAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_def_conj_aluno;

@Service("servicoDefConjAlunoDAO")
public class ServicoDefConjAlunoDAOImpl extends ServicoDefConjAlunoDAOBase implements ServicoDefConjAlunoDAO {

	@Override
	protected void validarOperacao(Ly_def_conj_aluno entidadeVelha, Ly_def_conj_aluno entidadeNova,
			OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_def_conj_aluno> listar() {
		// The extra column conjAlunoDescricao joins CONJ_ALUNO, ' - ' and DESCRICAO, so code A1
		// with description X gives A1 - X; rows are sorted by code.
		StringBuilder sql = new StringBuilder("SELECT *, CONJ_ALUNO+' - '+DESCRICAO as conjAlunoDescricao FROM LY_DEF_CONJ_ALUNO ORDER BY CONJ_ALUNO; ");
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_def_conj_aluno.class);
	}
}
