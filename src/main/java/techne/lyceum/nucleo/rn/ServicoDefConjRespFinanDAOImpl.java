/*
 * Spring service, registered under the capitalised name ServicoDefConjRespFinanDAO, that lists
 * every LY_DEF_CONJ_RESP_FINAN row and accepts all writes without checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDefConjRespFinanDAOBase;
import techne.lyceum.nucleo.tabela.Ly_def_conj_resp_finan;

@Service("ServicoDefConjRespFinanDAO")
public class ServicoDefConjRespFinanDAOImpl extends ServicoDefConjRespFinanDAOBase implements ServicoDefConjRespFinanDAO {

	@Override
	protected void validarOperacao(Ly_def_conj_resp_finan entidadeVelha,
			Ly_def_conj_resp_finan entidadeNova, OperacaoDAO operacao) {
		
	}
	
	@Override
	public List<Ly_def_conj_resp_finan> listar() {
		
		// Rows are sorted by the CONJ_RESP_FINAN code in ascending order.
		StringBuilder sql = new StringBuilder("SELECT * FROM LY_DEF_CONJ_RESP_FINAN ORDER BY CONJ_RESP_FINAN");
		
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_def_conj_resp_finan.class);
	}

}
