/*
 * Spring service "servicoTitulacaoDAO" whose listar loads every LY_TITULACAO row as Ly_titulacao
 * objects through the inherited repository; its save validation hook performs no checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoTitulacaoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_titulacao;

@Service("servicoTitulacaoDAO")
public class ServicoTitulacaoDAOImpl extends ServicoTitulacaoDAOBase
		implements ServicoTitulacaoDAO {

	@Override
	protected void validarOperacao(Ly_titulacao ent_old, Ly_titulacao ent_new,
			OperacaoDAO oper) {

	}

	@Override
	public List<Ly_titulacao> listar() {

		// No filter or ORDER BY is applied, so row order is whatever the database returns.
		String sql = new String("SELECT * FROM LY_TITULACAO");
		
		return getRepositorio().buscarSQLDTO(sql, Ly_titulacao.class);
	}

}
