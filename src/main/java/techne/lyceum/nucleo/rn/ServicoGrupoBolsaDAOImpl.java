/*
 * Service for LY_GRUPO_BOLSA rows that adds no validation of its own and lists the whole table.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoBolsaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_bolsa;

@Service("ServicoGrupoBolsaDAO")
public class ServicoGrupoBolsaDAOImpl extends ServicoGrupoBolsaDAOBase
		implements ServicoGrupoBolsaDAO {

	/**
	 * Empty, so insert, update and removal pass with no checks from this class.
	 */
	@Override
	protected void validarOperacao(Ly_grupo_bolsa entidadeVelha, Ly_grupo_bolsa entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_grupo_bolsa> listar() {
		// No filter and no parameters: every row is returned, ordered by GRUPO_BOLSA.
		StringBuilder sql = new StringBuilder(" SELECT * FROM LY_GRUPO_BOLSA ORDER BY GRUPO_BOLSA");

		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_grupo_bolsa.class);
	}

}
