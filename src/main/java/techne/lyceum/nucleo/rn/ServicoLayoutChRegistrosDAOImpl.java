/*
 * Lists rows of LY_LAYOUT_CH_REGISTROS, optionally for one cheque layout, mapped to
 * Ly_layout_ch_registros.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutChRegistrosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_ch_registros;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoLayoutChRegistrosDAO")
public class ServicoLayoutChRegistrosDAOImpl extends
		ServicoLayoutChRegistrosDAOBase implements ServicoLayoutChRegistrosDAO {

	
	@Override
	public List<Ly_layout_ch_registros> listar(String layoutCheque) {
		
		String sql = "SELECT  * FROM LY_LAYOUT_CH_REGISTROS where 1=1 ";
		
		DataMap param = new DataMap();
		
		// A null or empty code skips the filter and returns the records of all cheque layouts.
		if (!Validacoes.ehNullOuVazio(layoutCheque)) {
			sql += "and LAYOUT_CHEQUE = :layoutCheque ";
			param.put("layoutCheque", layoutCheque);
		}

		// The query has no ORDER BY, so row order is whatever the database returns.
		return (List<Ly_layout_ch_registros>) this.getRepositorio().buscarSQLDTO(sql, param, Ly_layout_ch_registros.class);
	}


	/**
	 * Left empty: no checks of its own when saving.
	 */
	@Override
	protected void validarOperacao(Ly_layout_ch_registros entidadeVelha,
			Ly_layout_ch_registros entidadeNova, OperacaoDAO operacao) {

	}


}
