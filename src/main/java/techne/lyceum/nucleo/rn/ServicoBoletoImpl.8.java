package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Validacoes;

/**
 * Lists boletos and removed boletos for a student or responsible party, and computes their value,
 * cumulative value and amount paid.
 */
@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {

	private Repositorio repositorio;

	/**
	 * Returns null when no launch item is linked to the boleto. With several distinct cost
	 * centres, only the first row returned is used.
	 */
	private String obterCentroDeCustoBoleto(Long codBoleto) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do Boleto");

		Map<String, Object> params = new HashMap<>();
		params.put("codBoleto", codBoleto);
		
		final StringBuilder query = new StringBuilder();
		query.append(" select distinct ");
		query.append("  il.centroDeCusto as centroDeCusto ");
		query.append(" from ");
		query.append("  ItemLancamento il ");
		query.append(" where ");
		query.append("  il.boleto.boleto = :codBoleto");

		List<String> result = repositorio.buscarJPQL(query.toString(), params);

		return result == null || result.isEmpty() ? null : result.get(0);
	}

	/**
	 * Packs the non-blank instructions into instrucaoD0..instrucaoD5 in their original order, with
	 * "instrucoes" taking the seventh. For example, D0 blank, D1 "a" and instrucoes "b" become D0
	 * "a", D1 "b", with every other slot null. Values that are only whitespace are dropped, and
	 * kept values are not trimmed.
	 */
	private void reaorganizaInstrucoes(DataMap dadosBoleto) {

		List<String> lista = new ArrayList<String>();
		String instrucaoD0Aux = (String) dadosBoleto.get("instrucaoD0");
		String instrucaoD1Aux = (String) dadosBoleto.get("instrucaoD1");
		String instrucaoD2Aux = (String) dadosBoleto.get("instrucaoD2");
		String instrucaoD3Aux = (String) dadosBoleto.get("instrucaoD3");
		String instrucaoD4Aux = (String) dadosBoleto.get("instrucaoD4");
		String instrucaoD5Aux = (String) dadosBoleto.get("instrucaoD5");
		String instrucoesAux = (String) dadosBoleto.get("instrucoes");

		// All slots are cleared first, so a slot the loop does not refill ends as null rather than
		// keeping its old text.
		dadosBoleto.put("instrucaoD0", null);
		dadosBoleto.put("instrucaoD1", null);
		dadosBoleto.put("instrucaoD2", null);
		dadosBoleto.put("instrucaoD3", null);
		dadosBoleto.put("instrucaoD4", null);
		dadosBoleto.put("instrucaoD5", null);
		dadosBoleto.put("instrucoes", null);

		if (instrucaoD0Aux != null && instrucaoD0Aux.trim().length() != 0) {
			lista.add(instrucaoD0Aux);
		}

		if (instrucaoD1Aux != null && instrucaoD1Aux.trim().length() != 0) {
			lista.add(instrucaoD1Aux);
		}

		if (instrucaoD2Aux != null && instrucaoD2Aux.trim().length() != 0) {
			lista.add(instrucaoD2Aux);
		}

		if (instrucaoD3Aux != null && instrucaoD3Aux.trim().length() != 0) {
			lista.add(instrucaoD3Aux);
		}

		if (instrucaoD4Aux != null && instrucaoD4Aux.trim().length() != 0) {
			lista.add(instrucaoD4Aux);
		}

		if (instrucaoD5Aux != null && instrucaoD5Aux.trim().length() != 0) {
			lista.add(instrucaoD5Aux);
		}

		if (instrucoesAux != null && instrucoesAux.trim().length() != 0) {
			lista.add(instrucoesAux);
		}

		int i = 0;

		for (String instrucao : lista) {

			if (i < 6) {
				dadosBoleto.put("instrucaoD" + i, instrucao);
			}

			if (i >= 6) {
				dadosBoleto.put("instrucoes", instrucao);
			}

			i++;
		}

	}

	private List<DataMap> listarBoletosRemovidosSimples(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> listaBoletos = null;

		filtro.verificarSeInformouAlunoOuResponsavel();

		Map<String, Object> params = new HashMap<>();

		StringBuilder SQLCab = new StringBuilder();
		SQLCab.append(" SELECT DISTINCT");
		SQLCab.append(" B.RESP,");
		SQLCab.append(" R.TITULAR,");
		SQLCab.append(" BR.DT_VENC,");
		SQLCab.append(" B.BOLETO,");
		SQLCab.append(" B.BANCO,");
		SQLCab.append(" B.AGENCIA,");
		SQLCab.append(" B.CONTA_BANCO,");
		SQLCab.append(" CONVENIO,");
		SQLCab.append(" CARTEIRA,");
		SQLCab.append(" NOSSO_NUMERO,");
		SQLCab.append(" B.LOTE,");
		SQLCab.append(" ARQUIVO_RETORNO,");
		SQLCab.append(" B.DEBITO_AUTOMATICO,");
		SQLCab.append(" DEBITO_AUTO_CANCELADO,");
		SQLCab.append(" REMOVIDO,");
		SQLCab.append("ACEITO,");
		SQLCab.append(" IMPRESSO,");
		SQLCab.append(" ENVIADO,");
		SQLCab.append(" ENV_CANCEL,");
		SQLCab.append(" CANCEL_BANCO,");
		SQLCab.append(" DATA_PROC,");
		SQLCab.append(" B.OBS,");
		SQLCab.append(" INSTRUCOES,");
		SQLCab.append(" B.DEBAUT_BANCO,");
		SQLCab.append("B.DEBAUT_AGENCIA,");
		SQLCab.append("B.DEBAUT_CONTA_BANCO,");
		SQLCab.append("B.DV_AGENCIA,");
		SQLCab.append(" B.DV_CONTA,");
		SQLCab.append("B.DV_AGENCIA_CONTA,");
		SQLCab.append("B.OPERACAO,");
		SQLCab.append(" B.IDENT_CLIENTE,");
		SQLCab.append(" B.DATA_REGISTRO,");
		SQLCab.append(" B.DATA_CANCELAMENTO,");
		SQLCab.append(" B.DATA_REMOCAO,");
		SQLCab.append(" B.NUMERO_RPS,");
		SQLCab.append(" B.DATA_EMISSAO_RPS,");
		// Removed boletos are always reported as non-cumulative.
		SQLCab.append(" 'N' BOLETO_CUMULATIVO  ");

		StringBuilder SQL1 = new StringBuilder("");
		SQL1.append(SQLCab);

		// Without year, student or dates, the period view and the regular plan table are left out,
		// and the responsible party becomes the only condition after WHERE.
		if (!filtro.anoEstaDefinido() && !filtro.alunoEstaDefinido() && !filtro.datasEstaoDefinidas()) {
			SQL1.append(" FROM" +
					" LY_BOLETO B " +
					" LEFT JOIN LY_RESP_FINAN R ON (R.RESP = B.RESP)" +
					" RIGHT JOIN LY_ITEM_BOLETO_REMOVIDO BR ON (BR.BOLETO = B.BOLETO)" +
					" WHERE ");
		} else {
			SQL1.append(" FROM" +
					" LY_BOLETO B " +
					" LEFT JOIN LY_RESP_FINAN R ON (R.RESP = B.RESP) " +
					" LEFT JOIN LY_PLANO_PGTO_PERIODO PP ON (PP.RESP = B.RESP)" +
					" RIGHT JOIN LY_ITEM_BOLETO_REMOVIDO BR ON (BR.BOLETO = B.BOLETO)," +
					" VW_PERIODO_LETIVO PE" +
					" WHERE PP.ANO = PE.ANO " +
					"  AND PP.PERIODO = PE.PERIODO ");
		}

		// In the first FROM branch nothing follows WHERE yet, so AND is prepended only when the
		// other branch already opened the condition with PP.ANO = PE.ANO.
		if (filtro.responsFinanceiroEstaDefinido()) {
			if (filtro.anoEstaDefinido() || filtro.alunoEstaDefinido() || filtro.datasEstaoDefinidas())
				SQL1.append("AND ");

			SQL1.append(" R.RESP = :responsFinanceiro ");
			params.put("responsFinanceiro", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.alunoEstaDefinido()) {
			SQL1.append(" AND PP.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
		}

		if (filtro.anoEstaDefinido()) {
			SQL1.append(" AND PP.ANO = :ano ");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			SQL1.append(" AND PP.PERIODO = :periodo ");
			params.put("periodo", filtro.getPeriodo());
		}

		if (filtro.datasEstaoDefinidas()) {
			SQL1.append("AND PE.DT_INICIO <= :dataFim ");
			SQL1.append("AND PE.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}


		// The second query covers special payment plans, whose year and period come from
		// LY_LANC_DEBITO rather than the plan. It adds no parameters of its own, so each
		// placeholder here must keep the exact name already put into params for the first query.
		if (filtro.anoEstaDefinido() || filtro.alunoEstaDefinido() || filtro.datasEstaoDefinidas()) {
			//Considera também os Planos de Pagamento Especiais
			StringBuilder SQL2 = new StringBuilder("");
			SQL2.append(SQLCab);
			SQL2.append(" FROM" +
					" LY_BOLETO B " +
					" LEFT JOIN LY_RESP_FINAN R ON (R.RESP = B.RESP) " +
					" LEFT JOIN LY_PLANO_PGTO_ESPECIAL PP ON (PP.RESP = B.RESP) " +
					" LEFT JOIN LY_LANC_DEBITO LD ON (LD.LANC_DEB = PP.LANC_DEB)" +
					" RIGHT JOIN LY_ITEM_BOLETO_REMOVIDO BR ON (BR.BOLETO = B.BOLETO)," +
					" VW_PERIODO_LETIVO PE" +
					" WHERE PE.ANO = LD.ANO_REF " +
					" AND PE.PERIODO = LD.PERIODO_REF");

			if (filtro.responsFinanceiroEstaDefinido()) {
				SQL2.append(" AND R.RESP = :responsFinanceiro ");
			}

			if (filtro.alunoEstaDefinido()) {
				SQL2.append(" AND LD.ALUNO = :codAluno ");
			}

			if (filtro.anoEstaDefinido()) {
				SQL2.append(" AND PE.ANO = :ano ");
			}

			if (filtro.periodoEstaDefinido()) {
				SQL2.append(" AND PE.PERIODO = :periodo ");
			}

			if (filtro.datasEstaoDefinidas()) {
				SQL2.append("AND PE.DT_INICIO <= :dataFim ");
				SQL2.append("AND PE.DT_FIM >= :dataInicio ");
			}

			// UNION, not UNION ALL, so a boleto found through both plan kinds appears once. Both
			// halves start from SQLCab, which keeps their column lists aligned.
			SQL1.append(" UNION ");
			SQL1.append(SQL2);
		}

		listaBoletos = repositorio.buscarSqlMap(SQL1.toString(), params);

		return listaBoletos;
	}

	@Override
	public List<DataMap> listarBoletosRemovidos(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> listaBoletos = listarBoletosRemovidosSimples(filtro);

		for (DataMap dataMap : listaBoletos) {
			definirValorDoBoletoRemovidoNoMap(dataMap);
		}
		return listaBoletos;
	}

	private void definirValorDoBoletoRemovidoNoMap(DataMap dataMap) {
		Long codBoleto = dataMap.getLong("BOLETO");
		BigDecimal valorBoleto = obterValorDoBoletoRemovido(codBoleto);
		dataMap.put("Valor", valorBoleto);
	}

	public BigDecimal obterValorDoBoletoRemovido(Long codBoleto) {
		BigDecimal valorBoleto = new BigDecimal(0.0);

		Map<String, Object> params = new HashMap<>();
		StringBuilder aSQL = new StringBuilder();
		// The inner ISNULL counts NULL item values as 0. The outer one turns "no rows" into 0
		// instead of NULL.
		aSQL.append(" SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) AS Valor ");
		aSQL.append("FROM LY_ITEM_BOLETO_REMOVIDO  ");
		aSQL.append("Where Boleto = :codBoleto");

		params.put("codBoleto", codBoleto);

		DataMap valor = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		valorBoleto = valor.getBigDecimal("Valor");

		return valorBoleto;
	}


	private List<DataMap> listarBoletosSimples(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> Boletos = null;
		Map<String, Object> params = new HashMap<>();

		// VALOR and VALOR_PG come back as NULL here and are filled per row by listarBoletos.
		StringBuilder aSQL = new StringBuilder("SELECT DISTINCT "
				+ "B.RESP, R.TITULAR, C.DATA_DE_VENCIMENTO, NULL VALOR, NULL VALOR_PG, B.BOLETO, \n"
				+ "B.DEBITO_AUTOMATICO, DEBITO_AUTO_CANCELADO, REMOVIDO, ACEITO, IMPRESSO, IMPRESSO_WEB, ENVIADO, ENV_CANCEL, \n"
				+ "CANCEL_BANCO, DATA_PROC, B.Obs, Instrucoes, B.DEBAUT_BANCO, B.DEBAUT_AGENCIA, B.DEBAUT_CONTA_BANCO, B.DV_AGENCIA, \n"
				+ "B.DV_CONTA, B.DV_AGENCIA_CONTA, B.OPERACAO, B.DEBAUT_COD_MOVIMENTO, B.IDENT_CLIENTE, B.DATA_REGISTRO, B.DATA_CANCELAMENTO, \n"
				+ "B.BANCO, B.AGENCIA, B.CONTA_BANCO, CONVENIO, CARTEIRA, NOSSO_NUMERO, B.LOTE, ARQUIVO_RETORNO, \n"
				+ "B.NUMERO_RPS, B.DATA_EMISSAO_RPS, B.ON_LINE, B.BOLETO_CUMULATIVO, c.ALUNO, c.COBRANCA "
				+ "");
		
		aSQL.append("\nFROM  LY_COBRANCA C, LY_LANC_DEBITO D, LY_ITEM_LANC IL, LY_BOLETO B, LY_RESP_FINAN R \n");

		aSQL.append("WHERE C.COBRANCA = IL.COBRANCA \n"
				+ "AND D.LANC_DEB = IL.LANC_DEB \n"
				+ "AND B.RESP = R.RESP \n"
				+ "AND B.BOLETO = IL.BOLETO \n"
				+ "AND dbo.fn_Permite_Impressao_Boleto(b.banco, b.agencia, b.conta_banco, b.carteira, b.data_registro) = 'S' ");

		if (filtro.alunoEstaDefinido()) {
			aSQL.append(" AND D.ALUNO = :aluno \n");
			params.put("aluno", filtro.getIdAluno());
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append(" AND R.RESP  = :responsavel \n");
			params.put("responsavel", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.anoEstaDefinido()) {
			aSQL.append(" AND D.ANO_REF = :ano \n");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			aSQL.append(" AND D.PERIODO_REF = :periodo \n");
			params.put("periodo", filtro.getPeriodo());
		}

		if (filtro.datasEstaoDefinidas()) {
			aSQL.append(" AND C.DATA_DE_VENCIMENTO <= :dataFim");
			aSQL.append(" AND DATA_DE_VENCIMENTO >= :dataInicio \n");

			params.put("dataFim", filtro.getDataFim());
			params.put("dataInicio", filtro.getDataInicio());
		}

		// The cumulative half renames DT_VENC_BOL to DATA_DE_VENCIMENTO so both halves share a
		// column for the final ORDER BY. Unlike the first half, it ignores the date range and is
		// not passed through fn_Permite_Impressao_Boleto.
		aSQL.append("\n UNION \n\n"
				+ " SELECT DISTINCT"
				+ " B.RESP, R.TITULAR, C.DT_VENC_BOL DATA_DE_VENCIMENTO, NULL VALOR, NULL VALOR_PG, B.BOLETO, \n"
				+ " B.DEBITO_AUTOMATICO, DEBITO_AUTO_CANCELADO, REMOVIDO, ACEITO, IMPRESSO, IMPRESSO_WEB, ENVIADO, ENV_CANCEL, \n"
				+ " CANCEL_BANCO, DATA_PROC, B.OBS, INSTRUCOES, B.DEBAUT_BANCO, B.DEBAUT_AGENCIA, B.DEBAUT_CONTA_BANCO, B.DV_AGENCIA, \n"
				+ " B.DV_CONTA, B.DV_AGENCIA_CONTA, B.OPERACAO, B.DEBAUT_COD_MOVIMENTO, B.IDENT_CLIENTE, B.DATA_REGISTRO, B.DATA_CANCELAMENTO, \n"
				+ " B.BANCO, B.AGENCIA, B.CONTA_BANCO, CONVENIO, CARTEIRA, NOSSO_NUMERO, B.LOTE, ARQUIVO_RETORNO, \n"
				+ " B.NUMERO_RPS, B.DATA_EMISSAO_RPS, B.ON_LINE, B.BOLETO_CUMULATIVO, c.ALUNO, c.COBRANCA "
				+ "");
		aSQL.append("\nFROM LY_COBRANCA_BOLETO C, LY_BOLETO B, LY_RESP_FINAN R \n");
		aSQL.append("\n"
				+ " WHERE B.BOLETO_CUMULATIVO = 'S' \n"
				+ "   AND B.RESP = R.RESP \n"
				+ "   AND B.BOLETO = C.BOLETO \n"
				+ "   AND B.REMOVIDO <> 'S' \n");

		// These reuse the parameter names from the first half, so putting them again only rewrites
		// the same value.
		if (filtro.alunoEstaDefinido()) {
			aSQL.append(" AND C.ALUNO = :aluno \n");
			params.put("aluno", filtro.getIdAluno());
		}

		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append(" AND R.RESP  = :responsavel \n");
			params.put("responsavel", filtro.getIdResponsavelFinanceiro());
		}

		if (filtro.anoEstaDefinido()) {
			aSQL.append(" AND C.ANO  = :ano \n");
			params.put("ano", filtro.getAno());
		}

		if (filtro.periodoEstaDefinido()) {
			aSQL.append(" AND C.PERIODO = :periodo \n");
			params.put("periodo", filtro.getPeriodo());
		}

		aSQL.append("\n ORDER BY DATA_DE_VENCIMENTO DESC ");

		Boletos = repositorio.buscarSqlMap(aSQL.toString(), params);

		return Boletos;
	}

	@Override
	public List<DataMap> listarBoletos(FiltroResumoFinanceiroTD filtro) {

		filtro.verificarSeInformouAlunoOuResponsavel();

		List<DataMap> Boletos = listarBoletosSimples(filtro);

		// Each row runs two further queries, one for its value and one for the amount paid.
		for (DataMap dataMap : Boletos) {

			if (oBoletoEhDeValorCumulativo(dataMap)) {
				definirValorDoBoletoCumulativoNoMap(dataMap);
			} else {
				definirValorDoBoletoNoMap(dataMap);
			}

			definirValorPagoDoBOletoNoMap(dataMap);
		}
		return Boletos;
	}

	/**
	 * The cumulative value is left null when the boleto code is missing or 0, or when no due date
	 * is present.
	 */
	private void definirValorDoBoletoCumulativoNoMap(DataMap datamap) {
		Long boleto = datamap.getLong("BOLETO");
		Date dataVencimento = datamap.getDate("Data Vencimento");
		BigDecimal valorCumulativo = null;
		if (boleto != null && boleto != 0 && dataVencimento != null)
			valorCumulativo = obterValorCumulativoDeBoleto(boleto, dataVencimento);

		datamap.put("Valor Cumulativo", valorCumulativo);
	}

	public BigDecimal obterValorCumulativoDeBoleto(Long boleto, Date dataVencimento) {
		String LBL_VALOR_CUMULATIVO = "VALOR";
		BigDecimal valorCumulativo = new BigDecimal(0.0);

		Map<String, Object> params = new HashMap<>();
		// Each SUM is wrapped on its own, so a boleto with charges but no surcharges still gets a
		// number instead of NULL.
		StringBuilder aSQL = new StringBuilder(
				"SELECT ISNULL(SUM(VALOR_COBRANCA),0) + ISNULL(SUM(VALOR_ENCARGOS),0) "
						+ LBL_VALOR_CUMULATIVO + " \n"
						+ " FROM LY_COBRANCA_BOLETO \n"
						+ " WHERE BOLETO = :boleto "
						+ " AND CONVERT(VARCHAR,DT_VENC_BOL,103) = :dataVencimento "
				);

		params.put("boleto", boleto);
		params.put("dataVencimento", dataVencimento);

		DataMap valor = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		valorCumulativo = valor.getBigDecimal(LBL_VALOR_CUMULATIVO);

		return valorCumulativo;
	}

	private void definirValorDoBoletoNoMap(DataMap datamap) {
		Long boleto = datamap.getLong("BOLETO");
		BigDecimal valor = null;
		if (boleto != null && boleto != 0)
			valor = obterValorDoBoleto(boleto);

		datamap.put("Valor", valor);
	}

	public BigDecimal obterValorDoBoleto(Long boleto) {
		BigDecimal valorBoleto = new BigDecimal(0.0);

		Map<String, Object> params = new HashMap<>();
		// Credit items count toward the boleto value only when they are charges or discounts.
		// Plain payments are left to obterValorPago, so the two figures never share a credit row.
		StringBuilder aSQL = new StringBuilder("SELECT \n"
				+ " (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_ITEM_LANC WHERE BOLETO = :boleto ) \n"
				+ " + (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_ITEM_CRED WHERE (TIPO_ENCARGO is NOT null Or TIPODESCONTO IS not null) and BOLETO = :boleto ) \n"
				+ " 'Valor'");

		params.put("boleto", boleto);

		DataMap valor = repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
		valorBoleto = valor.getBigDecimal("Valor");

		return valorBoleto;
	}

	private void definirValorPagoDoBOletoNoMap(DataMap datamap) {
		Long boleto = datamap.getLong("BOLETO");
		BigDecimal valor = null;
		if (boleto != null && boleto != 0)
			valor = obterValorPago(boleto);

		datamap.put("VALOR_PG", valor);
	}

	public BigDecimal obterValorPago(Long boleto) {
		BigDecimal valorPago = null;

		Map<String, Object> params = new HashMap<>();
		// Payments are matched by cobrança, not by boleto. Every plain credit on a cobrança that
		// has any item on this boleto is counted, including credits for items on other boletos of
		// the same cobrança.
		StringBuilder aSQL = new StringBuilder( " SELECT ISNULL(SUM(ISNULL(IC.VALOR,0)),0) as VALOR_PG "
				+ " FROM LY_ITEM_CRED IC "
				+ "  WHERE EXISTS (SELECT 1 "
				+ "               FROM LY_ITEM_LANC IL "
				+ "               WHERE IC.COBRANCA = IL.COBRANCA "
				+ "              AND IL.BOLETO = :boleto ) AND IC.TIPODESCONTO IS NULL "
				+ " AND IC.TIPO_ENCARGO IS NULL ");

		params.put("boleto", boleto);

		Object valor = repositorio.buscaPrimeiroCampoSql(aSQL.toString(), params);

		// The first field is converted through its text form, so any numeric type the driver
		// returns is accepted. No row stays null.
		valorPago = valor != null ? new BigDecimal(valor.toString()) : null;

		return valorPago;
	}

	/**
	 * Only the exact value "S" marks a boleto as cumulative. Any other value, lower case included,
	 * takes the regular path.
	 */
	private boolean oBoletoEhDeValorCumulativo(DataMap datamap) {
		Boolean resultado = Boolean.FALSE;

		String ehCumulativo = datamap.getString("BOLETO_CUMULATIVO");

		if (ehCumulativo.equals("S"))
			resultado = Boolean.TRUE;
		else
			resultado = Boolean.FALSE;

		return resultado;
	}

	@Override
	public DataMap obterInfoParcelaParaCabecalhoBoleto(Long codBoleto) {
		StringBuilder query = new StringBuilder();
		query.append("SELECT ");
		query.append("MAX(I.PARCELA) as numeroParcela, ");
		query.append("CASE C.NUM_COBRANCA ");
		query.append("WHEN 1 THEN 'Mensalidades' ");
		query.append("WHEN 2 THEN 'ServiÃ§os' ");
		query.append("WHEN 3 THEN 'Acordos' ");
		query.append("WHEN 4 THEN 'Outros' ");
		query.append("WHEN 5 THEN 'Parcelas pagas com cheques devolvidos' ");
		query.append("else 'Outros' ");
		query.append("end as tipoParcela ");
		query.append("FROM LY_ITEM_LANC I, LY_BOLETO B, LY_COBRANCA C ");
		query.append("WHERE B.BOLETO = I.BOLETO ");
		query.append("AND I.COBRANCA  = C.COBRANCA ");
		query.append("AND B.BOLETO = :codBoleto ");
		query.append("GROUP BY C.ANO, C.MES, C.NUM_COBRANCA ");

		DataMap params = new DataMap();
		params.put("codBoleto", codBoleto);

		return repositorio.buscaResultadoUnicoSql(query.toString(), params);
	}

}
