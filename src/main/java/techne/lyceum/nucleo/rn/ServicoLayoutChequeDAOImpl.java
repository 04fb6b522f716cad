/*
 * Returns every cheque layout from LY_LAYOUT_CHEQUE sorted by its code, with no filters.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoLayoutChequeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_layout_cheque;

@Service(value = "servicoLayoutChequeDAO")
public class ServicoLayoutChequeDAOImpl extends ServicoLayoutChequeDAOBase
		implements ServicoLayoutChequeDAO {

	
	@Override
	public List<Ly_layout_cheque> listar() {

		String sql = "SELECT * FROM LY_LAYOUT_CHEQUE ";

		sql += "ORDER BY LAYOUT_CHEQUE";

		// With no parameters, the two-argument buscarSQLDTO overload is used instead of passing a
		// DataMap.
		return (List<Ly_layout_cheque>) this.getRepositorio().buscarSQLDTO(sql, Ly_layout_cheque.class);
	}

	
	/**
	 * Left empty, so no extra checks run when saving.
	 */
	@Override
	protected void validarOperacao(Ly_layout_cheque entidadeVelha,
			Ly_layout_cheque entidadeNova, OperacaoDAO operacao) {

	}

}
