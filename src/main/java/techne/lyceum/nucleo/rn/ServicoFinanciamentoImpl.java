/*
 * Builds the list of financings for a student or a financial responsible and adds three computed
 * amounts to each row. listarFinanciamentos assembles a three-branch UNION: cheques carrying a
 * financing number, scholarship items from financing groups, and billed items whose financing
 * number has no cheque. The last two branches are reported under financing number 0. The rows come
 * back as DataMap objects from the injected Repositorio.
 * calcularCamposComplementaresParaListaDeFinanciamentos then runs four or five summing queries per
 * row and writes VLFINANC, VLACERTO and VLRESIDUO into the same map. The responsible filter, when
 * set, is applied to every query, while the student filter only shapes the listing.
 */
package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;

@Service("servicoFinanciamento")
public class ServicoFinanciamentoImpl implements ServicoFinanciamento {
	/**
	 * Column names used both as SQL aliases in the listing and as keys into each returned DataMap;
	 * the VL* ones are the keys the amounts are written under, so renaming one changes what
	 * callers read.
	 */
	final String LBL_NUM_FINANCIAMENTO = "NUM_FINANCIAMENTO";
	final String LBL_ALUNO = "ALUNO";
	final String LBL_VLFINANC = "VLFINANC";
	final String LBL_VLACERTO = "VLACERTO";
	final String LBL_VLRESIDUO = "VLRESIDUO";

	/**
	 * Set by Spring through the setter below; every query in this class goes through it, so the
	 * service cannot run before injection.
	 */
	private Repositorio repositorio;

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}


	@Override
	public List<DataMap> listarFinanciamentos(FiltroResumoFinanceiroTD filtro) {
		List<DataMap> listaFinanciamentos = null;

		// The filter's own check runs before any SQL is built; the alunoEstaDefinido and
		// responsFinanceiroEstaDefinido tests below then decide which clauses each branch gets.
		filtro.verificarSeInformouAlunoOuResponsavel();

		// One parameter map serves all three UNION branches: each branch binds the same names, so
		// putting codAluno or codResponsavel again only overwrites the key with the same value.
		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder aSQL = new StringBuilder("SELECT DISTINCT " + LBL_NUM_FINANCIAMENTO + ", " + LBL_ALUNO + " ");
		aSQL.append("FROM LY_CHEQUES C ");
		// First branch: financings that exist as cheques, one row per distinct financing number
		// and student.
		aSQL.append("WHERE C.ALUNO IS NOT NULL AND C.NUM_FINANCIAMENTO IS NOT NULL ");

		if (filtro.alunoEstaDefinido()) {
			aSQL.append("AND C.ALUNO = :codAluno  ");
			params.put("codAluno", filtro.getIdAluno());
		}
		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append("AND C.RESP = :codResponsavel ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());

		}

		// UNION drops duplicate rows across branches, so a student found by both the second and
		// third branch still yields a single (0, student) row.
		aSQL.append(" UNION ");

		// Second branch: open items (ENCERR_PROCESSADO = 'N') on a billed charge, tied to a
		// scholarship whose group has FINANCIAMENTO = 'S', reported with financing number 0.
		aSQL.append("SELECT DISTINCT 0 "+ LBL_NUM_FINANCIAMENTO + ", C.ALUNO " );
		aSQL.append("FROM LY_ITEM_LANC IC, LY_TIPO_BOLSA TB, LY_GRUPO_BOLSA GB, LY_BOLSA B, LY_COBRANCA C ");
		aSQL.append("WHERE IC.NUM_BOLSA Is Not Null ");
		aSQL.append("AND IC.NUM_BOLSA = B.NUM_BOLSA ");
		aSQL.append("AND IC.ALUNO = B.ALUNO ");
		aSQL.append("AND B.TIPO_BOLSA = TB.TIPO_BOLSA ");
		aSQL.append("AND GB.GRUPO_BOLSA = TB.GRUPO_BOLSA ");
		aSQL.append("AND TB.GRUPO_BOLSA IS NOT NULL ");
		aSQL.append("AND GB.FINANCIAMENTO = 'S' ");
		aSQL.append("AND IC.ENCERR_PROCESSADO = 'N' ");
		aSQL.append("AND IC.COBRANCA = C.COBRANCA ");
		aSQL.append("AND C.DATA_DE_FATURAMENTO IS NOT NULL ");

		if (filtro.alunoEstaDefinido()) {
			aSQL.append("AND C.ALUNO = :codAluno  ");
			params.put("codAluno", filtro.getIdAluno());
		}
		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append("AND C.RESP = :codResponsavel ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}

		aSQL.append(" UNION ");

		// Third branch: open, billed items that carry a financing number which no cheque uses;
		// these too are reported under financing number 0.
		aSQL.append("select distinct 0 "+ LBL_NUM_FINANCIAMENTO +", C.ALUNO  ");
		aSQL.append("From ly_item_lanc i, ly_cobranca c where i.cobranca = c.cobranca ");
		aSQL.append("and not exists (select 1 from ly_cheques where ly_cheques.num_financiamento is not null ");
		aSQL.append("and ly_cheques.num_financiamento=i.num_financiamento) and num_financiamento is not null ");
		aSQL.append("and i.encerr_processado = 'N' and c.data_de_faturamento is not null ");

		if (filtro.alunoEstaDefinido()) {
			aSQL.append("AND C.ALUNO = :codAluno  ");
			params.put("codAluno", filtro.getIdAluno());
		}
		if (filtro.responsFinanceiroEstaDefinido()) {
			aSQL.append("AND C.RESP = :codResponsavel ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}

		// The ORDER BY applies to the combined result of all three branches, not just the last
		// one.
		aSQL.append(" ORDER BY "+ LBL_NUM_FINANCIAMENTO);

		// The list returned here is the same one that is enriched in place and handed back to the
		// caller.
		listaFinanciamentos = repositorio.buscarSqlMap(aSQL.toString(), params);
		// Percorrendo a lista, calculando os valores e inserindo as colunas complementares //
		calcularCamposComplementaresParaListaDeFinanciamentos(listaFinanciamentos, filtro);

		return listaFinanciamentos;
	}

	/**
	 * Mutates each row in place. Per row it runs the cheque sum, the open-item sum and the boleto
	 * sum, plus the scholarship sum only for rows with financing number 0, then the residue sum.
	 * An empty list runs no queries at all.
	 */
	private void calcularCamposComplementaresParaListaDeFinanciamentos(List<DataMap> listaFinanciamentos, FiltroResumoFinanceiroTD filtro) {
		for (DataMap dataMap : listaFinanciamentos) {
			String numFinanc = dataMap.getString(LBL_NUM_FINANCIAMENTO);
			String aluno = dataMap.getString(LBL_ALUNO);

			//*********************
			// Calculando Valor Financiamento
			//*********************
			Map<String, Object> params = new HashMap<String, Object>();
			// The inner ISNULL treats a null VALOR as 0, and the outer one turns a SUM over no
			// matching rows into 0, so this query yields one numeric row.
			StringBuilder consulta = new StringBuilder("SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) VALOR FROM LY_CHEQUES ");
			consulta.append("WHERE ALUNO = :aluno AND NUM_FINANCIAMENTO = :numFinanc AND ALUNO IS NOT NULL ");
			params.put("aluno", aluno);
			params.put("numFinanc", numFinanc);
			if (filtro.responsFinanceiroEstaDefinido()) {
				consulta.append("AND RESP = :codResponsavel ");
				params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			}
			List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), params);
			// Stays 0 if the repository gives back null or an empty list.
			Long valorFinanc = 0L;
			if (resultado != null && !resultado.isEmpty()) {
				valorFinanc = resultado.get(0).getLong("VALOR");
			}

			//*******************************************
			/* Calculando AcertoFinanceiro do Financiamento */
			//*******************************************
			Map<String, Object> params2 = new HashMap<String, Object>();
			// Open items of this student under this financing number; for a 0 row this matches
			// items stored with financing number 0.
			StringBuilder consulta2 = new StringBuilder("SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) VALOR FROM LY_ITEM_LANC ");
			consulta2.append("WHERE NUM_FINANCIAMENTO = :numFinanc AND ENCERR_PROCESSADO = 'N' AND ALUNO = :aluno ");
			params2.put("aluno", aluno);
			params2.put("numFinanc", numFinanc);
			if (filtro.responsFinanceiroEstaDefinido()) {
				consulta2.append("AND RESP = :codResponsavel ");
				params2.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			}

			List<DataMap> resultado2 = repositorio.buscarSqlMap(consulta2.toString(), params2);
			Long valorAcerto = 0L;
			if (resultado2 != null && !resultado2.isEmpty()) {
				valorAcerto = resultado2.get(0).getLong("VALOR");
			}

			//********************
			/* a soma AcertoFinanceiroBolsa  e AcertoFinanceiroBoleto */
			//********************
			Long valorAcertoBolsa = 0L;
			// Only the 0 rows get the scholarship sum, mirroring the second UNION branch but
			// filtered on IC.ALUNO.
			if (Long.parseLong(numFinanc) == 0) {
				Map<String, Object> params3 = new HashMap<String, Object>();
				StringBuilder consulta3 = new StringBuilder("SELECT ISNULL(SUM(ISNULL(IC.VALOR,0)),0) VALOR ");
				consulta3.append("FROM LY_ITEM_LANC IC, LY_TIPO_BOLSA TB, LY_GRUPO_BOLSA GB, LY_BOLSA B, LY_COBRANCA C ");
				consulta3.append("WHERE IC.ALUNO = :aluno AND IC.NUM_BOLSA Is Not Null ");
				consulta3.append("AND IC.NUM_BOLSA = B.NUM_BOLSA ");
				consulta3.append("AND IC.ALUNO = B.ALUNO ");
				consulta3.append("AND B.TIPO_BOLSA = TB.TIPO_BOLSA ");
				consulta3.append("AND GB.GRUPO_BOLSA = TB.GRUPO_BOLSA ");
				consulta3.append("AND TB.GRUPO_BOLSA IS NOT NULL ");
				consulta3.append("AND GB.FINANCIAMENTO = 'S' ");
				consulta3.append("AND IC.ENCERR_PROCESSADO = 'N' ");
				consulta3.append("AND IC.COBRANCA = C.COBRANCA ");
				consulta3.append("AND C.DATA_DE_FATURAMENTO IS NOT NULL ");
				params3.put("aluno", aluno);
				if (filtro.responsFinanceiroEstaDefinido()) {
					consulta3.append("AND C.RESP = :codResponsavel ");
					params3.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
				}

				List<DataMap> resultado3 = repositorio.buscarSqlMap(consulta3.toString(), params3);
				if (resultado3 != null && !resultado3.isEmpty()) {
					valorAcertoBolsa = resultado3.get(0).getLong("VALOR");
				}
			}

			//********************
			// Calculando AcertoFinanceiroBoleto //
			//********************
			Map<String, Object> params4 = new HashMap<String, Object>();
			// Open, billed items whose financing number has no cheque, mirroring the third UNION
			// branch. It is not filtered by this row's financing number, so the same total is
			// added to every row of the student.
			StringBuilder consulta4 = new StringBuilder("SELECT ISNULL(SUM(ISNULL(IC.VALOR,0)),0) VALOR ");
			consulta4.append("FROM LY_ITEM_LANC IC, LY_COBRANCA C ");
			consulta4.append("WHERE C.ALUNO = :aluno AND IC.ENCERR_PROCESSADO = 'N' ");
			consulta4.append("AND IC.COBRANCA = C.COBRANCA ");
			consulta4.append("and not exists (select 1 from ly_cheques where ly_cheques.num_financiamento is not null ");
			consulta4.append("and ly_cheques.num_financiamento=ic.num_financiamento) ");
			consulta4.append("and num_financiamento is not null and c.data_de_faturamento is not null ");
			params4.put("aluno", aluno);
			if (filtro.responsFinanceiroEstaDefinido()) {
				consulta4.append("AND C.RESP = :codResponsavel ");
				params4.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			}

			List<DataMap> resultado4 = repositorio.buscarSqlMap(consulta4.toString(), params4);
			Long valorAcertoBoleto = 0L;
			if (resultado4 != null && !resultado4.isEmpty()) {
				valorAcertoBoleto = resultado4.get(0).getLong("VALOR");
			}
			// VLACERTO is the sum of the three parts; for a non-zero financing number
			// valorAcertoBolsa stays 0.
			valorAcerto = valorAcerto + valorAcertoBolsa + valorAcertoBoleto;

			//******************************
			/* Se o numFinanc for 0, imprimir a coluna Valor Financiamento com o valor da AcertoFinanceiro do Financiamento */
			//******************************
			if (Long.parseLong(numFinanc) == 0) {
				// For a 0 row the financing amount is the absolute value of the settlement:
				// valorAcerto -1500 gives valorFinanc 1500, while VLACERTO keeps -1500.
				valorFinanc = valorAcerto < 0 ? valorAcerto * -1:valorAcerto;
			}

			//******************************
			/* Caso haja algum residuo ainda não lançado */
			//******************************
			Map<String, Object> params5 = new HashMap<String, Object>();
			// Cheques of the student under any financing number that have no credit entry matching
			// on bank, agency, account, series and number. This SUM has no ISNULL, so an empty
			// match can come back as null.
			StringBuilder consulta5 = new StringBuilder("SELECT SUM(VALOR) VALOR FROM LY_CHEQUES T1 ");
			consulta5.append("WHERE ALUNO = :aluno AND NUM_FINANCIAMENTO IS NOT NULL ");
			consulta5.append("AND NOT EXISTS (SELECT 1 FROM LY_LANC_CREDITO T2 ");
			consulta5.append("               WHERE T1.BANCO = T2.BANCO ");
			consulta5.append("                AND T1.AGENCIA = T2.AGENCIA ");
			consulta5.append("                AND T1.CONTA_BANCO = T2.CONTA_BANCO ");
			consulta5.append("                AND T1.SERIE = T2.SERIE ");
			consulta5.append("                AND T1.NUMERO = T2.NUMERO) ");
			params5.put("aluno", aluno);
			if (filtro.responsFinanceiroEstaDefinido()) {
				consulta5.append("AND RESP = :codResponsavel ");
				params5.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
			}
			

			List<DataMap> resultado5 = repositorio.buscarSqlMap(consulta5.toString(), params5);
			Long valorResiduo = 0L;
			if (resultado5 != null && !resultado5.isEmpty()) {
				valorResiduo = resultado5.get(0).getLong("VALOR");
			}
			// Null and negative residues are both reported as 0; for example, -20 becomes 0.
			if (valorResiduo == null || valorResiduo < 0) {
				valorResiduo = 0l;
			}
			
			// The amounts are stored as strings under the VL* keys, next to the NUM_FINANCIAMENTO
			// and ALUNO columns from the listing.
			dataMap.put(LBL_VLFINANC, valorFinanc.toString().replace(",", "."));
			dataMap.put(LBL_VLACERTO, valorAcerto.toString().replace(",", "."));
			dataMap.put(LBL_VLRESIDUO, valorResiduo.toString().replace(",", "."));
		}
	}

}
