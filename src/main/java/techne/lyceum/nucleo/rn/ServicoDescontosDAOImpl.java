/*
 * Spring service for LY_DESCONTOS. It lists discounts with their group description, optionally
 * restricted to one group, and lists the discount types as raw rows; both the pre-operation and
 * the operation-validation hooks are overridden as no-ops.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoDescontosDAOBase;
import techne.lyceum.nucleo.tabela.Ly_descontos;
import techne.lyceum.util.Validacoes;

@Service("servicoDescontosDAO")
public class ServicoDescontosDAOImpl extends ServicoDescontosDAOBase implements ServicoDescontosDAO {

	@Override
	protected void validarOperacao(Ly_descontos entidadeVelha, Ly_descontos entidadeNova, OperacaoDAO operacao) {
		
	}

	@Override
	protected void preOperacao(Ly_descontos entidadeVelha, Ly_descontos entidadeNova, OperacaoDAO operacao) {
				
	}
	
	@Override
	public List<Ly_descontos> listarDescontos(String grupoDesconto) {

		// The INNER JOIN drops any discount whose GRUPO_DESCONTO has no row in LY_GRUPO_DESCONTOS;
		// WHERE 1 = 1 lets the optional group filter be appended with AND.
		String sql = " SELECT D.*, GD.DESCRICAO FROM LY_DESCONTOS D "
				+ " INNER JOIN LY_GRUPO_DESCONTOS GD ON GD.GRUPO_DESCONTO = D.GRUPO_DESCONTO "
				+ " WHERE 1 = 1 ";

		DataMap params = new DataMap();

		if (!Validacoes.ehNullOuVazio(grupoDesconto)) {
			sql += " AND D.GRUPO_DESCONTO = :grupoDesconto ";
			params.put("grupoDesconto", grupoDesconto);
		}
		
		return getRepositorio().buscarSQLDTO(sql, params, Ly_descontos.class);
	}

	@Override	
	public List<DataMap> listarTiposDesconto() {

		// Each returned map holds only the TIPODESCONTO column, in ascending order.
		String sql = " SELECT TIPODESCONTO FROM LY_TIPO_DESCONTO ORDER BY TIPODESCONTO ";
		
		List<DataMap> tipodescontos = getRepositorio().buscarSqlMap(sql);
		
		return tipodescontos;
	}

}
