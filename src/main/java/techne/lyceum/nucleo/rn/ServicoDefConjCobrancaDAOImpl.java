/*
 * Spring service, registered as servicoDefConjCobranca with no DAO suffix, that lists every
 * LY_DEF_CONJ_COBRANCA row and accepts all writes without checks.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDefConjCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_def_conj_cobranca;

@Service("servicoDefConjCobranca")
public class ServicoDefConjCobrancaDAOImpl extends ServicoDefConjCobrancaDAOBase implements ServicoDefConjCobrancaDAO {

	@Override
	protected void validarOperacao(Ly_def_conj_cobranca entidadeVelha, Ly_def_conj_cobranca entidadeNova,
			OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_def_conj_cobranca> listar() {
		
		// With no ORDER BY, the database decides the row order.
		StringBuilder sql = new StringBuilder(
				"SELECT * from LY_DEF_CONJ_COBRANCA");
		
		return getRepositorio().buscarSQLDTO(sql.toString(), Ly_def_conj_cobranca.class);
	}
}
