/*
 * Spring service implementing ServicoVariaveisChequeDAO: it adds no validation and returns every
 * LY_VARIAVEIS_CHEQUE row, unfiltered and unordered.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoVariaveisChequeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_variaveis_cheque;

@Service("servicoVariaveisChequeDAO")
public class ServicoVariaveisChequeDAOImpl extends ServicoVariaveisChequeDAOBase implements ServicoVariaveisChequeDAO {

	/**
	 * The empty body adds no checks for any operation on cheque-variable rows.
	 */
	@Override
	protected void validarOperacao(Ly_variaveis_cheque entidadeVelha, Ly_variaveis_cheque entidadeNova, OperacaoDAO operacao) {
	}
	
	@Override
	public List<Ly_variaveis_cheque> listar() {
		String sql = "select * from LY_VARIAVEIS_CHEQUE";
		List<Ly_variaveis_cheque> lista = getRepositorio().buscarSQLDTO(sql, Ly_variaveis_cheque.class);
		
		return lista;
	}
}
