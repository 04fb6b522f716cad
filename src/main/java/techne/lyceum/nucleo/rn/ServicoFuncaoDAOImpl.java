/*
 * A Spring-registered DAO for Ly_funcao that returns every LY_FUNCAO row as a typed entity,
 * through the repository supplied by its base class.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoFuncaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_funcao;

@Service("servicoFuncaoDAO")
public class ServicoFuncaoDAOImpl extends ServicoFuncaoDAOBase implements ServicoFuncaoDAO{

	@Override
	protected void validarOperacao(Ly_funcao entidadeVelha,Ly_funcao entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<Ly_funcao> listar() {
		StringBuilder sql = new StringBuilder();

		sql.append(" SELECT * ");
		sql.append(" FROM LY_FUNCAO ");
		// The sort happens in SQL, so the returned list keeps FUNCAO order.
		sql.append(" ORDER BY FUNCAO ");
		
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_funcao.class);
	}

}
