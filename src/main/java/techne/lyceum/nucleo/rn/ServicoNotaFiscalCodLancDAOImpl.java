/*
 * Spring bean that builds a dynamic query over LY_NOTA_FISCAL_COD_LANC. Each non-empty filter
 * appends an AND clause and puts its named parameter into a DataMap, and the results are ordered
 * by FACULDADE then CODIGO_LANC. listarCodLanc reads the CODIGO_LANC values of active LY_COD_LANC
 * rows as DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.nucleo.rn.dao.ServicoNotaFiscalCodLancDAOBase;
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;
import techne.lyceum.util.Validacoes;

@Service("servicoNotaFiscalCodLancDAO")
public class ServicoNotaFiscalCodLancDAOImpl extends ServicoNotaFiscalCodLancDAOBase implements ServicoNotaFiscalCodLancDAO {

	@Override
	protected void validarOperacao(Ly_nota_fiscal_cod_lanc entidadeAntiga, Ly_nota_fiscal_cod_lanc entidadeNova,
			OperacaoDAO operacao) {

	}
	
	public List<Ly_nota_fiscal_cod_lanc> listarNotaFiscalCodLanc(String tipo, String unidade, String notaFiscalSerie) {
		// WHERE 1=1 lets every optional filter start with AND. With tipo "X" and the other two
		// filters empty, the final SQL is "... WHERE 1=1 AND TIPO = :tipo ORDER BY FACULDADE,
		// CODIGO_LANC", with one parameter. With all three filters empty, the whole table is
		// returned.
		String sql = " SELECT * FROM LY_NOTA_FISCAL_COD_LANC WHERE 1=1 ";
		DataMap params = new DataMap();
		
		if (!Validacoes.ehNullOuVazio(tipo)) {
			sql += " AND TIPO = :tipo ";
			params.put("tipo", tipo);
		}
		
		if (!Validacoes.ehNullOuVazio(unidade)) {
			// The unidade argument filters the FACULDADE column.
			sql += " AND FACULDADE = :unidade ";
			params.put("unidade", unidade);
		}
		
		if (!Validacoes.ehNullOuVazio(notaFiscalSerie)) {
			sql += " AND NOTA_FISCAL_SERIE = :notaFiscalSerie ";
			params.put("notaFiscalSerie", notaFiscalSerie);
		}
		
		sql += " ORDER BY FACULDADE, CODIGO_LANC";

		return this.getRepositorio().buscarSQLDTO(sql, params, Ly_nota_fiscal_cod_lanc.class);
	}
	
	public List<DataMap> listarCodLanc() {
		// Only rows with ATIVO = 'S' are listed, one CODIGO_LANC per row, in ascending order.
		return this.getRepositorio().buscarSqlMap(" SELECT CODIGO_LANC FROM LY_COD_LANC WHERE ATIVO = 'S' ORDER BY CODIGO_LANC ");
	}

}
