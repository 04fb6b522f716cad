/*
 * Spring service that lists its table's rows with an optional unidadeEns filter and applies no
 * extra validation on any write operation.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDadosSerasaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_dados_serasa;
import techne.lyceum.util.Validacoes;

@Service("servicoDadosSerasaDAO")
public class ServicoDadosSerasaDAOImpl extends ServicoDadosSerasaDAOBase implements ServicoDadosSerasaDAO {

	@Override
	protected void validarOperacao(Ly_dados_serasa entidadeVelha, Ly_dados_serasa entidadeNova, OperacaoDAO operacao) {
		// Não é necessário validar nada nesta rotina
	}

	@Override
	public List<Ly_dados_serasa> listar(String unidadeEns) {
		// The where 1=1 lets the optional filter be appended with a leading and, so the SQL is
		// valid with or without it.
		String sql = "select * from LY_DADOS_SERASA \n" + "where 1=1 ";
		DataMap param = new DataMap();

		// A null or empty unidadeEns skips the filter and returns every row; otherwise the value
		// is bound as a parameter, not concatenated.
		if (!Validacoes.ehNullOuVazio(unidadeEns)) {
			sql = sql + "and UNIDADE_ENS = :unidadeEns ";
			param.put("unidadeEns", unidadeEns);
		}
		// The highest id comes first.
		sql = sql + "ORDER BY ID_DADOS_SERASA DESC";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_dados_serasa.class);
	}

}
