/*
 * Reads department rows for the department service. Each method builds a SQL string, gathers named
 * parameters in a DataMap and hands both to the repository from the base class. The filtered
 * queries start with "where 1=1" so each optional filter can be added as one more AND clause. A
 * filter is added only when its argument is neither null nor empty. validarOperacao adds no checks
 * of its own.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.util.Validacoes;
import techne.lyceum.nucleo.rn.dao.ServicoDeptoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_depto;

/**
 * Serviço da entidade Ly_Depto.
 * 
 */
@Service("servicoDeptoDAO")
public class ServicoDeptoDAOImpl extends ServicoDeptoDAOBase implements ServicoDeptoDAO {
	@Override
	protected void validarOperacao(Ly_depto entidadeVelha, Ly_depto entidadeNova, OperacaoDAO operacao) {

	}

	@Override
	public List<Ly_depto> listar(QueryAttributes queryAttributes) {
		DataMap param = new DataMap();
		String sql = " SELECT * FROM Ly_depto ";
		// Returns every department with no filter, passing the caller's QueryAttributes to the
		// repository along with the empty parameter map.
		return getRepositorio().buscarSQLDTO(sql, param, Ly_depto.class, queryAttributes);

	}

	@Override
	public List<Ly_depto> listarDepto(String faculdade) {
		DataMap param = new DataMap();
		// The inner join drops departments whose FACULDADE has no Ly_Faculdade row, while the left
		// join keeps departments with no matching LY_MANTENEDORA and leaves nomeMantenedora null
		// for them.
		String sql = " SELECT *, m.NOME_COMP as nomeMantenedora \n" + 
				"FROM Ly_depto d \n" + 
				"INNER JOIN Ly_Faculdade f on f.FACULDADE = d.FACULDADE \n" + 
				"left join LY_MANTENEDORA m on d.OUTRA_FACULDADE = m.MANTENEDORA \n" + 
				"where 1=1 ";
		if(!Validacoes.ehNullOuVazio(faculdade)) {
			sql += " AND d.FACULDADE = :faculdade ";
			param.put("faculdade", faculdade);
		}
		return getRepositorio().buscarSQLDTO(sql, param, Ly_depto.class);
	}

	@Override
	public List<DataMap> listarFaculdadesDepto(String depto, String faculdade, String nomeFaculdade) {
		DataMap param = new DataMap();
		String sql = " SELECT * FROM Ly_depto d INNER JOIN Ly_Faculdade f on f.FACULDADE = d.FACULDADE where 1=1 ";
		if (!Validacoes.ehNullOuVazio(depto)) {
			sql += " AND d.DEPTO = :depto ";
			param.put("depto", depto);
		}
		if (!Validacoes.ehNullOuVazio(faculdade)) {
			sql += " AND d.FACULDADE = :faculdade ";
			param.put("faculdade", faculdade);
		}
		if (!Validacoes.ehNullOuVazio(nomeFaculdade)) {
			sql += " AND f.NOME_COMP LIKE :nomeFaculdade ";
			// The name is wrapped for a contains match, so "Eng" becomes "%Eng%".
			param.put("nomeFaculdade", "%" + nomeFaculdade + "%");
		}

		return getRepositorio().buscarSqlMap(sql, param);
	}

	@Override
	public List<Ly_depto> listarDepartamentos(String faculdade) {
		// faculdade is checked before any query is built, and DISTINCT merges rows that repeat the
		// same code and name.
		Validacoes.validarCampoObrigatorio("faculdade", faculdade);

		DataMap param = new DataMap();
		String sql = " SELECT distinct DEPTO as depto, NOME as nome FROM Ly_depto where FACULDADE = :faculdade";
		param.put("faculdade", faculdade);

		return getRepositorio().buscarSQLDTO(sql, param, Ly_depto.class);
	}

}
