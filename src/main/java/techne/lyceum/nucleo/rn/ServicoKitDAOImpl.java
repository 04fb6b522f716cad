/*
 * Reads kit rows from Ly_kit as Ly_kit objects through the inherited repository, either every kit
 * or only those matching a kit code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoKitDAOBase;
import techne.lyceum.nucleo.tabela.Ly_kit;
import techne.lyceum.util.Validacoes;

@Service(value = "servicoKitDAO")
public class ServicoKitDAOImpl extends ServicoKitDAOBase implements ServicoKitDAO {

	/**
	 * Left empty, so saving a kit runs no extra checks from this class.
	 */
	@Override
	protected void validarOperacao(Ly_kit entidadeVelha, Ly_kit entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_kit> listar() {

		DataMap param = new DataMap();

		String sql = " SELECT * FROM Ly_kit ";

		// No WHERE or ORDER BY, so every kit comes back in whatever order the database returns.
		return (List<Ly_kit>) this.getRepositorio().buscarSQLDTO(sql, param, Ly_kit.class);
	}

	@Override
	public List<Ly_kit> listarKit(String codKit) {

		DataMap param = new DataMap();

		StringBuilder sql = new StringBuilder(" SELECT * FROM Ly_kit WHERE 1=1 ");
		// A null or empty code skips the filter, so listarKit(null) returns all kits sorted by
		// kit.
		if (!Validacoes.ehNullOuVazio(codKit)) {
			sql.append(" AND kit = :codKit ");
			param.put("codKit", codKit);
		}
		sql.append(" ORDER BY kit");

		return (List<Ly_kit>) this.getRepositorio().buscarSQLDTO(sql.toString(), param, Ly_kit.class);
	}

}
