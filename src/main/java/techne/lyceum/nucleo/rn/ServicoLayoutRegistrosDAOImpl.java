/*
 * Spring service that lists LY_LAYOUT_REGISTROS records with an optional layout filter; insertions
 * and changes get no extra validation.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutRegistrosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_registros;
import techne.lyceum.util.Validacoes;

@Service("servicoLayoutRegistrosDAO")
public class ServicoLayoutRegistrosDAOImpl extends ServicoLayoutRegistrosDAOBase
		implements ServicoLayoutRegistrosDAO {

	@Override
	public List<Ly_layout_registros> listar(String layout) {

		String sql = "SELECT * FROM LY_LAYOUT_REGISTROS where 1=1 ";

		DataMap param = new DataMap();

		// A null or blank layout returns the records of every layout.
		if (!Validacoes.ehNullOuVazio(layout)) {
			sql += "and LAYOUT = :layout ";

			param.put("layout", layout);
		}

		// Sorting by LAYOUT first keeps each layout's records together, and ORDEM then gives their
		// sequence inside it.
		sql += "order by LAYOUT, ORDEM";

		return this.getRepositorio()
				.buscarSQLDTO(sql, param, Ly_layout_registros.class);
	}

	@Override
	protected void validarOperacao(Ly_layout_registros entidadeVelha,
			Ly_layout_registros entidadeNova, OperacaoDAO operacao) {
	}
}
