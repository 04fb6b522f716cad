/*
 * Reads discount groups and the discounts under them, with no validation of its own. It returns
 * two queries as DataMap rows and one as Ly_grupo_descontos objects. The methods share no state
 * and run independently through the inherited repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoGrupoDescontosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_grupo_descontos;
import techne.lyceum.util.Validacoes;

@Service("servicoGrupoDescontosDAO")
public class ServicoGrupoDescontosDAOImpl extends ServicoGrupoDescontosDAOBase implements ServicoGrupoDescontosDAO {

	@Override
	protected void validarOperacao(Ly_grupo_descontos entidadeVelha, Ly_grupo_descontos entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	public List<DataMap> listarDescontoPadraoDropDown() {
		// Only the code and description columns are read, returned as one map per group and
		// ordered by code.
		String sql = " SELECT GRUPO_DESCONTO,DESCRICAO FROM LY_GRUPO_DESCONTOS ORDER BY GRUPO_DESCONTO ";

		List<DataMap> listarDescontoPadraoDropDown = getRepositorio().buscarSqlMap(sql);
		
		return listarDescontoPadraoDropDown;
		
	}

	@Override
	public List<Ly_grupo_descontos> listarGrupoDescontos() {
		// descricaoDesconto joins code and description with ' - '. Example: code "D1" with
		// description "X" gives "D1 - X". No parameter map is passed.
		String sql = "SELECT *, GRUPO_DESCONTO+' - '+DESCRICAO as descricaoDesconto \n" +
					 "FROM LY_GRUPO_DESCONTOS ORDER BY GRUPO_DESCONTO";
		
		return this.getRepositorio().buscarSQLDTO(sql, null, Ly_grupo_descontos.class);
	}

	@Override
	public List<DataMap> listarDefinicaoGrupoDescontos(String grupodesconto) {
		// The inner join drops discounts whose GRUPO_DESCONTO has no group row, while adding the
		// group's DESCRICAO to each discount. An empty grupodesconto lists the discounts of every
		// group.
		String sql = "SELECT D.*, GD.DESCRICAO FROM LY_DESCONTOS D "
				+ "INNER JOIN LY_GRUPO_DESCONTOS GD ON GD.GRUPO_DESCONTO = D.GRUPO_DESCONTO WHERE 1 = 1";
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(grupodesconto)) {
			sql += " AND D.GRUPO_DESCONTO = :grupodesconto ";
			params.put("grupodesconto", grupodesconto);
		}
		
		return this.getRepositorio().buscarSqlMap(sql, params);
	}

	

}
