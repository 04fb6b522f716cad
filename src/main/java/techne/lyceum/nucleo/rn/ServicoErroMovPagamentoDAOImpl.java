/*
 * Lists the credit launches linked to a movement error by joining the link table to the credit
 * launch, its credit items and the financial responsible, then maps each grouped row into a
 * Ly_erro_mov_pagamento through the repository.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoErroMovPagamentoDAOBase;
import techne.lyceum.nucleo.tabela.Ly_erro_mov_pagamento;
import techne.lyceum.util.Validacoes;

@Service("ServicoErroMovPagamentoDAO")
public class ServicoErroMovPagamentoDAOImpl extends ServicoErroMovPagamentoDAOBase implements ServicoErroMovPagamentoDAO {

	@Override
	public void validarOperacao(Ly_erro_mov_pagamento entidadeVelha, Ly_erro_mov_pagamento entidadeNova, OperacaoDAO operacao) {
	}

	@Override
	public List<Ly_erro_mov_pagamento> listarPagamentosAssociados(Long erroMov) {
		// VALOR is the item total with its sign flipped, so items of -50 and -30 give 80; WHERE
		// 1=1 lets each optional filter start with AND.
		String sql = "SELECT E.LANC_CRED, L.BOLETO, L.NOSSO_NUMERO, L.RESP,R.TITULAR, -1 * SUM(I.VALOR) AS VALOR, L.DT_CREDITO, E.DT_ESTORNO "
				+ " FROM LY_ERRO_MOV_PAGAMENTO E " + " INNER JOIN LY_LANC_CREDITO L ON L.LANC_CRED = E.LANC_CRED "
				+ " INNER JOIN LY_ITEM_CRED I ON I.LANC_CRED = E.LANC_CRED " + " INNER JOIN LY_RESP_FINAN R ON R.RESP = L.RESP "
				+ "WHERE 1=1 ";
		DataMap params = new DataMap();

		// With no erroMov, the links of every movement error are listed.
		if (!Validacoes.ehNullOuVazio(erroMov)) {
			sql += " AND E.ERRO_MOV = :erroMov";
			params.put("erroMov", erroMov);
		}

		sql += " GROUP BY E.LANC_CRED, L.BOLETO, L.NOSSO_NUMERO,L.RESP, R.TITULAR, L.DT_CREDITO, E.DT_ESTORNO ";

		return (List<Ly_erro_mov_pagamento>) getRepositorio().buscarSQLDTO(sql, params, Ly_erro_mov_pagamento.class);

	}

}
