/*
 * Lists every LY_OPERADORAS row ordered by OPERADORA, and adds no validation of its own to
 * inserts, updates or removals.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoOperadorasDAOBase;
import techne.lyceum.nucleo.tabela.Ly_operadoras;

@Service("ServicoOperadorasDAO")
public class ServicoOperadorasDAOImpl extends ServicoOperadorasDAOBase implements ServicoOperadorasDAO {

	@Override
	protected void validarOperacao(Ly_operadoras entidadeVelha, Ly_operadoras entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_operadoras> listar() {
		// There is no filter or parameter, so the overload of buscarSQLDTO without a parameter map
		// is used.
		String sql = "SELECT * FROM LY_OPERADORAS ORDER BY OPERADORA";
		return this.getRepositorio().buscarSQLDTO(sql, Ly_operadoras.class);
	}

}
