/*
 * Implements the Ly_grupo_aluno DAO with no operation checks and one listing of all group rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoAlunoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_aluno;

@Service("servicoGrupoAlunoDAO")
public class ServicoGrupoAlunoDAOImpl extends ServicoGrupoAlunoDAOBase
		implements ServicoGrupoAlunoDAO {
	
	/**
	 * Empty body, so every insert, update and removal passes validation.
	 */
	@Override
	protected void validarOperacao(Ly_grupo_aluno e_velha, Ly_grupo_aluno e_nova, 
			OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_grupo_aluno> listar() {
		String sql = new String( "SELECT * from LY_GRUPO_ALUNO order by GRUPO " );

		// Maps each row of the native query onto Ly_grupo_aluno; the list comes back sorted by
		// GRUPO.
		return (List<Ly_grupo_aluno>) getRepositorio().buscarSQLDTO( sql, Ly_grupo_aluno.class );
	}

}
