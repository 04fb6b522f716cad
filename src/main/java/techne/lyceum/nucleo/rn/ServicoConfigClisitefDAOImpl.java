/*
 * Lists every Ly_config_clisitef row, sorted by MAQUINA, and accepts every insert, alter and
 * removal without checks. No filter is applied, so the list holds the whole table.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoConfigClisitefDAOBase;
import techne.lyceum.nucleo.tabela.Ly_config_clisitef;

@Service("ServicoConfigClisitefDAO")
public class ServicoConfigClisitefDAOImpl extends ServicoConfigClisitefDAOBase
		implements ServicoConfigClisitefDAO {

	@Override
	public List<Ly_config_clisitef> listar() {
		// No parameters are bound, so the overload without a parameter map is used.
		String sql = new String("SELECT * FROM LY_CONFIG_CLISITEF ORDER BY MAQUINA");
		return getRepositorio().buscarSQLDTO(sql, Ly_config_clisitef.class);
	}

	/**
	 * Every operation is accepted as given.
	 */
	@Override
	protected void validarOperacao(Ly_config_clisitef entidadeVelha, Ly_config_clisitef entidadeNova,
			OperacaoDAO operacao) {
	}

}
