/*
 * Reconciles five source tables against LY_MOVIMENTO_TEMPORAL and reports the result as lists of
 * DataMap rows, each built by one native SQL Server query run through Repositorio.buscarSqlMap.
 * The five sources are item launches, credit items, movement errors, candidate payments and
 * due-date changes. Each source row is matched to a movement row by ENTIDADE plus its keys in ID1
 * and ID2. The methods pair up as summary and detail: counts of missing items lead to their
 * per-entity detail rows, and grouped inconsistencies lead to their rows for one entity and
 * problem. The other methods report orphan and duplicated movement rows, incomplete charges, and
 * per-entity progress counts and percentages against an optional limit date. The bean keeps no
 * state besides the injected repository, so the methods can be called in any order.
 */
package techne.lyceum.argyros.nucleo.rn;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Registered under the bean name servicoAcompanhamentoArgyros; every query uses WITH (NOLOCK) on
 * most tables, so counts are read without waiting for locks and can include uncommitted rows.
 */
@Service("servicoAcompanhamentoArgyros")
public class ServicoAcompanhamentoArgyrosImpl implements ServicoAcompanhamentoArgyros {

	/**
	 * The single data access point; every method ends in a buscarSqlMap call with the SQL text and
	 * a DataMap of named parameters.
	 */
	@Autowired
	private Repositorio repositorio;

	/**
	 * Returns exactly five rows, one per ENTIDADE label, each with qtd counting source rows dated
	 * on or after dtInicio that have no matching movement row. COUNT(*) without GROUP BY always
	 * yields one row even when nothing matches, and the five labels differ, so UNION never merges
	 * branches.
	 */
	@Override
	public List<DataMap> listarItensFaltando(Date dtInicio, QueryAttributes queryAttributes){
		
		// dtInicio is checked here before the getDate call below dereferences it.
		Validacoes.validarCampoObrigatorio(dtInicio, "Data Inicio");
		// Builds a day/month/year string from the deprecated Date getters in the default time
		// zone: getMonth is zero-based, so index 0 becomes 1, and getYear counts from 1900, so 100
		// becomes 2000. The time of day is dropped, so the cutoff is the start of that day.
		String data = dtInicio.getDate() + "/" + (dtInicio.getMonth() + 1) + "/" + (dtInicio.getYear() + 1900);

		DataMap param = new DataMap();
		param.put("dtInicio", data);

		// Each branch parses :dtInicio with CONVERT style 103, the dd/mm/yyyy format, which
		// matches the unpadded string built above. Only Ly_Item_Lanc also requires its charge to
		// have DATA_DE_FATURAMENTO set, and only Ly_Erro_Movimento and Ly_Cobranca_Alt_Venc are
		// matched on ID1 alone.
		String sql =  "SELECT 'Ly_Item_Lanc' ENTIDADE,\r\n" + 
				"count(*) qtd \r\n" + 
				"FROM LY_ITEM_LANC IL WITH (NOLOCK)\r\n" + 
				"JOIN LY_COBRANCA C WITH (NOLOCK) ON (IL.COBRANCA = C.COBRANCA)  \r\n" + 
				"WHERE C.DATA_DE_FATURAMENTO IS NOT NULL \r\n" + 
				"AND IL.DATA >= CONVERT(DATE, :dtInicio, 103)\r\n" +
				"AND NOT EXISTS (  \r\n" + 
				"SELECT 1  \r\n" + 
				"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
				"WHERE MT.ENTIDADE = 'Ly_Item_Lanc'   \r\n" + 
				"AND MT.ID1 = IL.COBRANCA  \r\n" + 
				"AND MT.ID2 = IL.ITEMCOBRANCA  \r\n" + 
				")\r\n" + 
				"UNION  \r\n" + 
				"SELECT 'Ly_Item_Cred' ENTIDADE,  \r\n" + 
				"count(*) qtd \r\n" + 
				"FROM LY_ITEM_CRED IC WITH (NOLOCK)\r\n" + 
				"WHERE 1=1  \r\n" + 
				"AND IC.DATA >= CONVERT(DATE, :dtInicio, 103)\r\n" +
				"AND NOT EXISTS ( \r\n" + 
				"SELECT 1  \r\n" + 
				"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
				"WHERE MT.ENTIDADE = 'Ly_Item_Cred'  \r\n" + 
				"AND MT.ID1 = IC.LANC_CRED  \r\n" + 
				"AND MT.ID2 = IC.ITEMCRED \r\n" +
				") \r\n" + 
				"UNION \r\n" + 
				"SELECT 'Ly_Erro_Movimento' ENTIDADE,  \r\n" + 
				"count(*) qtd \r\n" + 
				"FROM LY_ERRO_MOVIMENTO EM WITH (NOLOCK)\r\n" + 
				"WHERE 1=1 \r\n" + 
				"AND EM.DT_INSERCAO >= CONVERT(DATE, :dtInicio, 103)\r\n" +
				"AND NOT EXISTS (  \r\n" + 
				"SELECT 1  \r\n" + 
				"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
				"WHERE MT.ENTIDADE = 'Ly_Erro_Movimento'  \r\n" + 
				"AND MT.ID1 = EM.ERRO_MOV \r\n" + 
				")\r\n" + 
				"UNION \r\n" + 
				"SELECT 'Ly_Candidato_PGTO' ENTIDADE,  \r\n" + 
				"count(*) qtd \r\n" + 
				"FROM LY_CANDIDATO C WITH (NOLOCK)\r\n" + 
				"WHERE 1=1 \r\n" + 
				"AND C.DT_INSCRICAO >= CONVERT(DATE, :dtInicio, 103)\r\n" +
				"AND NOT EXISTS ( \r\n" + 
				"SELECT 1  \r\n" + 
				"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \r\n" + 
				"WHERE MT.ENTIDADE = 'Ly_Candidato_PGTO'  \r\n" + 
				"AND MT.ID1 = C.CONCURSO \r\n" + 
				"AND MT.ID2 = C.CANDIDATO \r\n" + 
				") \r\n" + 
				"UNION \r\n" + 
				"SELECT 'Ly_Cobranca_Alt_Venc' ENTIDADE,  \r\n" + 
				"count(*) qtd \r\n" + 
				"FROM LY_COBRANCA_ALT_VENC CAV WITH (NOLOCK)\r\n" + 
				"WHERE 1=1 \r\n" + 
				"AND CAV.DATA_ALTERACAO >= CONVERT(DATE, :dtInicio, 103)\r\n" +
				"AND NOT EXISTS (  \r\n" + 
				"SELECT 1   \r\n" + 
				"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \r\n" + 
				"WHERE MT.ENTIDADE = 'Ly_Cobranca_Alt_Venc'   \r\n" + 
				"AND MT.ID1 = CAV.ID" +
				")\n";               

		// Called without queryAttributes, unlike the other methods.
		return repositorio.buscarSqlMap(sql, param);

	}

	/**
	 * Finds the reverse gap of listarItensFaltando: movement rows of the five entities whose
	 * source row no longer exists, with the same key pairs used there. MT.DATA is returned under
	 * the alias DT_INSERCAO.
	 */
	@Override
	public List<DataMap> listarItensSobrando(QueryAttributes queryAttributes) {
		// The query has no named parameters, so the map stays empty.
		DataMap param = new DataMap();
		// UNION removes fully identical result rows, so repeated movement rows collapse here;
		// listarItensDuplicados is the query that reports them.
		String sql =
				"SELECT MT.ENTIDADE, MT.ID1, MT.ID2, MT.ID3, MT.ID4, MT.ID5,  \n" + 
						" MT.DATA DT_INSERCAO, MT.DT_CONTABIL, MT.DT_ENVIO_CONTAB \n" + 
						" FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \n" + 
						" WHERE MT.ENTIDADE = 'Ly_Item_Lanc'  \n" + 
						" AND NOT EXISTS ( \n" + 
						" SELECT 1 \n" + 
						" FROM LY_ITEM_LANC IL WITH (NOLOCK) \n" + 
						" WHERE IL.COBRANCA = MT.ID1  \n" + 
						" AND IL.ITEMCOBRANCA = MT.ID2 \n" + 
						" ) \n" + 
						" UNION \n" + 
						" SELECT MT.ENTIDADE, MT.ID1, MT.ID2, MT.ID3, MT.ID4, MT.ID5, MT.DATA DT_INSERCAO, MT.DT_CONTABIL, MT.DT_ENVIO_CONTAB \n" + 
						" FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \n" + 
						" WHERE MT.ENTIDADE = 'Ly_Item_Cred' \n" + 
						" AND NOT EXISTS ( \n" + 
						" SELECT 1 \n" + 
						" FROM LY_ITEM_CRED IC WITH (NOLOCK) \n" + 
						" WHERE IC.LANC_CRED = MT.ID1 \n" + 
						" AND IC.ITEMCRED = MT.ID2 \n" + 
						" ) \n" + 
						" UNION \n" + 
						" SELECT MT.ENTIDADE, MT.ID1, MT.ID2, MT.ID3, MT.ID4, MT.ID5, MT.DATA DT_INSERCAO, MT.DT_CONTABIL, MT.DT_ENVIO_CONTAB \n" + 
						" FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \n" + 
						" WHERE MT.ENTIDADE = 'Ly_Erro_Movimento' \n" + 
						" AND NOT EXISTS ( \n" + 
						" SELECT 1 \n" + 
						" FROM LY_ERRO_MOVIMENTO EM WITH (NOLOCK) \n" + 
						" WHERE EM.ERRO_MOV = MT.ID1 \n" + 
						" ) \n" + 
						" UNION \n" + 
						" SELECT MT.ENTIDADE, MT.ID1, MT.ID2, MT.ID3, MT.ID4, MT.ID5, MT.DATA DT_INSERCAO, MT.DT_CONTABIL, MT.DT_ENVIO_CONTAB \n" + 
						" FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \n" + 
						" WHERE MT.ENTIDADE = 'Ly_Candidato_PGTO' \n" + 
						" AND NOT EXISTS ( \n" + 
						" SELECT 1 \n" + 
						" FROM LY_CANDIDATO C WITH (NOLOCK) \n" + 
						" WHERE C.CONCURSO = MT.ID1 \n" + 
						" AND C.CANDIDATO = MT.ID2 \n" + 
						" ) \n" + 
						" UNION \n" + 
						" SELECT MT.ENTIDADE, MT.ID1, MT.ID2, MT.ID3, MT.ID4, MT.ID5, MT.DATA DT_INSERCAO, MT.DT_CONTABIL, MT.DT_ENVIO_CONTAB \n" + 
						" FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \n" + 
						" WHERE MT.ENTIDADE = 'Ly_Cobranca_Alt_Venc' \n" + 
						" AND NOT EXISTS ( \n" + 
						" SELECT 1 \n" + 
						" FROM LY_COBRANCA_ALT_VENC CAV WITH (NOLOCK) \n" + 
						" WHERE CAV.ID = MT.ID1 \n" + 
						" ) \n";

		return repositorio.buscarSqlMap(sql, param, queryAttributes);
	}

	/**
	 * Lists each key combination that appears more than once in the movement table. QTD is the
	 * number of copies, so 3 identical rows give QTD 3. GROUP BY puts NULLs in one group, so rows
	 * whose ID3 to ID5 are all NULL still count as duplicates of each other.
	 */
	@Override
	public List<DataMap> listarItensDuplicados(QueryAttributes queryAttributes) {
		DataMap param = new DataMap();
		String sql =
				"SELECT MT.ENTIDADE, MT.ID1, MT.ID2, MT.ID3, MT.ID4, MT.ID5, COUNT(*) QTD \n" + 
						" FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \n" + 
						" GROUP BY MT.ENTIDADE, MT.ID1, MT.ID2, MT.ID3, MT.ID4, MT.ID5 \n" + 
						" HAVING COUNT(*) > 1 \n";

		return repositorio.buscarSqlMap(sql, param, queryAttributes);
	}

	/**
	 * Per ENTIDADE, splits movement rows at dtLimite by MT.DATA and counts how many on each side
	 * have DT_CAR_APROP set, plus the percentage set up to the limit.
	 */
	@Override
	public List<DataMap> listarControleDeSaldosCentrosDeCustos(Date dtLimite, QueryAttributes queryAttributes){

		DataMap param = new DataMap();
		// The key is put in both branches, so :dtLimite always has an entry; null stands for no
		// limit.
		if(Validacoes.ehNullOuVazio(dtLimite)) {
			param.put("dtLimite", null);
		}else{
			param.put("dtLimite", dtLimite);
		}

		// With a null limit, X.DATA > NULL is unknown, so every POSTERIORES column is 0 and
		// ":dtLimite IS NULL" puts every row in the up-to-limit columns. The 1.0 and 0.0 literals
		// force decimal division, where integer division would truncate. For example 6
		// appropriated out of 8 appropriable gives 0.75 * 100.0 = 75.0; with no appropriable rows
		// the CASE returns 100.0 instead of dividing by zero.
		String sql =  
				"SELECT X.ENTIDADE,\r\n" + 
						"COUNT(*) TOTAL,\r\n" + 
						"SUM(CASE WHEN X.DATA > :dtLimite THEN 1 ELSE 0 END) POSTERIORES,\r\n" + 
						"SUM(CASE WHEN X.DATA > :dtLimite AND X.DT_CAR_APROP IS NOT NULL THEN 1 ELSE 0 END) POSTERIORES_APROPRIADOS,\r\n" + 
						"SUM(CASE WHEN X.DATA > :dtLimite AND X.DT_CAR_APROP IS NULL THEN 1 ELSE 0 END) POSTERIORES_NAO_APROPRIADOS,\r\n" + 
						"SUM(CASE WHEN :dtLimite IS NULL OR X.DATA <= :dtLimite THEN 1 ELSE 0 END) APROPRIAVEIS_ATE_LIMITE,\r\n" + 
						"SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.DT_CAR_APROP IS NOT NULL THEN 1 ELSE 0 END) APROPRIADOS_ATE_LIMITE,\r\n" + 
						"SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.DT_CAR_APROP IS NULL THEN 1 ELSE 0 END) NAO_APROPRIADOS_ATE_LIMITE,\r\n" + 
						"CASE WHEN SUM(CASE WHEN :dtLimite IS NULL OR X.DATA <= :dtLimite THEN 1 ELSE 0 END) > 0 \r\n" + 
						"THEN ( SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.DT_CAR_APROP IS NOT NULL THEN 1.0 ELSE 0.0 END) \r\n" + 
						"/ \r\n" + 
						"SUM(CASE WHEN :dtLimite IS NULL OR X.DATA <= :dtLimite THEN 1.0 ELSE 0.0 END) ) * 100.0\r\n" + 
						"ELSE 100.0\r\n" + 
						"END PCT_APROPRIADOS_ATE_LIMITE\r\n" + 
						"FROM LY_MOVIMENTO_TEMPORAL X WITH (NOLOCK) \r\n" + 
						"GROUP BY X.ENTIDADE\r\n"; 

		return repositorio.buscarSqlMap(sql, param, queryAttributes);
	}

	/**
	 * Like the cost-centre balance report, but it tracks DT_CONTABIL and leaves two kinds of
	 * credit items out of the calculable base. These are drag payments still waiting for a later
	 * payment and cheque payments whose cheque is not written off.
	 */
	@Override
	public List<DataMap> listarCalculoDataContabil(Date dtLimite, QueryAttributes queryAttributes){

		// :dtLimite is always bound, null meaning no limit, as in the method above.
		DataMap param = new DataMap();	
		if(Validacoes.ehNullOuVazio(dtLimite)) {
			param.put("dtLimite", null);
		}else{
			param.put("dtLimite", dtLimite);
		}

		// The derived table X tags each movement row with two S/N flags, and the outer query then
		// counts by entity. Rows of any entity other than Ly_Item_Cred always get N for both. A
		// row is calculable only when both flags are N. For example 10 rows up to the limit, with
		// 2 drag and 1 cheque, give a base of 7; if 7 have DT_CONTABIL the percentage is 100.0.
		// The POSTERIORES columns ignore both flags.
		String sql =  "SELECT X.ENTIDADE,\r\n" + 
				"COUNT(*) TOTAL,\r\n" + 
				"SUM(CASE WHEN X.DATA > :dtLimite THEN 1 ELSE 0 END) POSTERIORES,\r\n" + 
				"SUM(CASE WHEN X.DATA > :dtLimite AND X.DT_CONTABIL IS NOT NULL THEN 1 ELSE 0 END) POSTERIORES_CALCULADOS,\r\n" + 
				"SUM(CASE WHEN X.DATA > :dtLimite AND X.DT_CONTABIL IS NULL THEN 1 ELSE 0 END) POSTERIORES_NAO_CALCULADOS,\r\n" + 
				"SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.ARRASTO_ESPERANDO_PGTO = 'S' THEN 1 ELSE 0 END) ENCARGOS_ARRASTO,\r\n" + 
				"SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.CHEQUE_NAO_BAIXADO = 'S' THEN 1 ELSE 0 END) CHEQUE_SEM_BAIXA,\r\n" + 
				"SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.ARRASTO_ESPERANDO_PGTO = 'N' AND X.CHEQUE_NAO_BAIXADO = 'N' THEN 1 ELSE 0 END) CALCULAVEIS_ATE_LIMITE,\r\n" + 
				"SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.ARRASTO_ESPERANDO_PGTO = 'N' AND X.CHEQUE_NAO_BAIXADO = 'N' AND X.DT_CONTABIL IS NOT NULL THEN 1 ELSE 0 END) CALCULADOS_ATE_LIMITE,\r\n" + 
				"SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.ARRASTO_ESPERANDO_PGTO = 'N' AND X.CHEQUE_NAO_BAIXADO = 'N' AND X.DT_CONTABIL IS NULL THEN 1 ELSE 0 END) NAO_CALCULADOS_ATE_LIMITE,\r\n" + 
				"CASE WHEN SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.ARRASTO_ESPERANDO_PGTO = 'N' AND X.CHEQUE_NAO_BAIXADO = 'N' THEN 1 ELSE 0 END) > 0 \r\n" + 
				"THEN ( SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.ARRASTO_ESPERANDO_PGTO = 'N' AND X.CHEQUE_NAO_BAIXADO = 'N' AND X.DT_CONTABIL IS NOT NULL THEN 1.0 ELSE 0.0 END)\r\n" + 
				"/ \r\n" + 
				"SUM(CASE WHEN (:dtLimite IS NULL OR X.DATA <= :dtLimite) AND X.ARRASTO_ESPERANDO_PGTO = 'N' AND X.CHEQUE_NAO_BAIXADO = 'N' THEN 1.0 ELSE 0.0 END) ) * 100.0\r\n" + 
				"ELSE 100.0\r\n" + 
				"END PCT_CALCULADOS_ATE_LIMITE\r\n" + 
				"FROM (\r\n" + 
				"SELECT MT.ENTIDADE, \r\n" + 
				"MT.DATA, \r\n" + 
				"MT.DT_CONTABIL, \r\n" + 
				"(CASE WHEN MT.ENTIDADE = 'Ly_Item_Cred'  \r\n" + 
				"AND EXISTS (\r\n" + 
				"SELECT 1\r\n" + 
				"FROM LY_ITEM_CRED IC  WITH (NOLOCK) \r\n" + 
				"JOIN LY_LANC_CREDITO LC ON (IC.LANC_CRED = LC.LANC_CRED) \r\n" + 
				"WHERE IC.LANC_CRED = MT.ID1\r\n" + 
				"AND IC.ITEMCRED = MT.ID2\r\n" + 
				"AND LC.TIPO_PAGAMENTO = 'Arrasto-Boleto'\r\n" + 
				"AND NOT EXISTS (SELECT 1 \r\n" + 
				"FROM LY_ITEM_CRED IC2  WITH (NOLOCK) \r\n" + 
				"JOIN LY_LANC_CREDITO LC2  WITH (NOLOCK) ON (IC2.LANC_CRED = LC2.LANC_CRED)\r\n" + 
				"WHERE LC2.TIPO_PAGAMENTO <> 'Arrasto-Boleto'\r\n" + 
				"AND IC2.TIPODESCONTO IS NULL\r\n" + 
				"AND IC2.TIPO_ENCARGO IS NULL\r\n" + 
				"AND IC2.COBRANCA = IC.COBRANCA\r\n" + 
				"AND IC2.LANC_CRED > IC.LANC_CRED)\r\n" + 
				") \r\n" + 
				"THEN 'S' \r\n" + 
				"ELSE 'N'\r\n" + 
				"END) ARRASTO_ESPERANDO_PGTO,\r\n" + 
				"(CASE WHEN MT.ENTIDADE = 'Ly_Item_Cred'  \r\n" + 
				"AND EXISTS (\r\n" + 
				"SELECT 1\r\n" + 
				"FROM LY_ITEM_CRED IC  \r\n" + 
				"JOIN LY_LANC_CREDITO LC  ON (IC.LANC_CRED = LC.LANC_CRED) \r\n" + 
				"LEFT JOIN LY_CHEQUES C  ON (LC.BANCO = C.BANCO AND LC.AGENCIA = C.AGENCIA AND LC.CONTA_BANCO = C.CONTA_BANCO AND LC.SERIE = C.SERIE AND LC.NUMERO = C.NUMERO)\r\n" + 
				"WHERE IC.LANC_CRED = MT.ID1\r\n" + 
				"AND IC.ITEMCRED = MT.ID2\r\n" + 
				"AND LC.TIPO_PAGAMENTO = 'Cheque'\r\n" + 
				"AND C.DT_BAIXA IS NULL\r\n" + 
				") \r\n" + 
				"THEN 'S' \r\n" + 
				"ELSE 'N'\r\n" + 
				"END) CHEQUE_NAO_BAIXADO\r\n" + 
				"FROM LY_MOVIMENTO_TEMPORAL  MT WITH (NOLOCK) \r\n" + 
				") X\r\n" + 
				"GROUP BY X.ENTIDADE\r\n"; 

		return repositorio.buscarSqlMap(sql, param, queryAttributes);
	}

	/**
	 * Per ENTIDADE, splits appropriated rows by DT_CONTABIL against dtLimite and counts how many
	 * have DT_ENVIO_CONTAB set, with the percentage sent up to the limit. SEM_DT_CONTAB_OU_APROP
	 * ignores the limit.
	 */
	@Override
	public List<DataMap> listarItensApropriadosComDataContabilCalculada(Date dtLimite, QueryAttributes queryAttributes){

		// :dtLimite is always bound, null meaning no limit.
		DataMap param = new DataMap();
		if(Validacoes.ehNullOuVazio(dtLimite)) {
			param.put("dtLimite", null);
		}else{
			param.put("dtLimite", dtLimite);
		}

		// The processable base is DT_CONTABIL up to the limit with DT_CAR_APROP set. With a null
		// limit, appropriated rows lacking DT_CONTABIL still pass through ":dtLimite IS NULL".
		// With a limit set, their comparison is unknown, so they drop out of both the base and
		// POSTERIORES. An empty base yields 100.0.
		String sql =
				"SELECT X.ENTIDADE,\r\n" + 
						"COUNT(*) TOTAL,\r\n" + 
						"SUM(CASE WHEN X.DT_CONTABIL > :dtLimite AND X.DT_CAR_APROP IS NOT NULL THEN 1 ELSE 0 END) POSTERIORES,\r\n" + 
						"SUM(CASE WHEN X.DT_CONTABIL > :dtLimite AND X.DT_CAR_APROP IS NOT NULL AND X.DT_ENVIO_CONTAB IS NOT NULL THEN 1 ELSE 0 END) POSTERIORES_PROCESSADOS,\r\n" + 
						"SUM(CASE WHEN X.DT_CONTABIL > :dtLimite AND X.DT_CAR_APROP IS NOT NULL AND X.DT_ENVIO_CONTAB IS NULL THEN 1 ELSE 0 END) POSTERIORES_NAO_PROCESSADOS,\r\n" + 
						"SUM(CASE WHEN X.DT_CAR_APROP IS NULL OR X.DT_CONTABIL IS NULL THEN 1 ELSE 0 END) SEM_DT_CONTAB_OU_APROP,\r\n" + 
						"SUM(CASE WHEN (:dtLimite IS NULL OR X.DT_CONTABIL <= :dtLimite) AND X.DT_CAR_APROP IS NOT NULL THEN 1 ELSE 0 END) PROCESSAVEIS_ATE_LIMITE,\r\n" + 
						"SUM(CASE WHEN (:dtLimite IS NULL OR X.DT_CONTABIL <= :dtLimite) AND X.DT_CAR_APROP IS NOT NULL AND X.DT_ENVIO_CONTAB IS NOT NULL THEN 1 ELSE 0 END) PROCESSADOS_ATE_LIMITE,\r\n" + 
						"SUM(CASE WHEN (:dtLimite IS NULL OR X.DT_CONTABIL <= :dtLimite) AND X.DT_CAR_APROP IS NOT NULL AND X.DT_ENVIO_CONTAB IS NULL THEN 1 ELSE 0 END) NAO_PROCESSADOS_ATE_LIMITE,\r\n" + 
						"CASE WHEN SUM(CASE WHEN (:dtLimite IS NULL OR X.DT_CONTABIL <= :dtLimite) AND X.DT_CAR_APROP IS NOT NULL THEN 1 ELSE 0 END) > 0 \r\n" + 
						"THEN ( SUM(CASE WHEN (:dtLimite IS NULL OR X.DT_CONTABIL <= :dtLimite) AND X.DT_CAR_APROP IS NOT NULL AND X.DT_ENVIO_CONTAB IS NOT NULL THEN 1.0 ELSE 0.0 END)\r\n" + 
						"/ \r\n" + 
						"SUM(CASE WHEN (:dtLimite IS NULL OR X.DT_CONTABIL <= :dtLimite) AND X.DT_CAR_APROP IS NOT NULL THEN 1.0 ELSE 0.0 END) ) * 100.0\r\n" + 
						"ELSE 100.0\r\n" + 
						"END PCT_PROCESSADOS_ATE_LIMITE\r\n" + 
						"FROM LY_MOVIMENTO_TEMPORAL X WITH (NOLOCK)\r\n" + 
						"GROUP BY X.ENTIDADE\r\n"; 

		return repositorio.buscarSqlMap(sql, param, queryAttributes);
	}

	/**
	 * Lists charges loaded only in part, as COBRANCA plus a problem text, from three checks. Only
	 * VALOR and DATA filled credit items are considered in the first and third checks. UNION makes
	 * each charge and problem pair appear once, however many items are missing.
	 */
	@Override
	public List<DataMap> listarCobrancasComItensFaltando(QueryAttributes queryAttributes) {
		// First check: the credit item is missing from the movement table while another item of
		// the same credit launch and charge is present. Second: an item of a charge that has some
		// Ly_Item_Lanc movement is itself absent. Third: the credit item is present but its charge
		// has no Ly_Item_Lanc movement at all.
		String sql = 
				"SELECT IC.COBRANCA, 'Pagamento carregado parcialmente (faltam itens da LY_ITEM_CRED)' PROBLEMA\r\n" + 
						"FROM LY_ITEM_CRED IC WITH (NOLOCK)\r\n" + 
						"WHERE IC.VALOR IS NOT NULL\r\n" + 
						"AND IC.DATA IS NOT NULL\r\n" + 
						"AND EXISTS (\r\n" + 
						"    SELECT 1 \r\n" + 
						"       FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
						"    INNER JOIN LY_ITEM_CRED IC1 WITH (NOLOCK) ON MT.ID1 = IC1.LANC_CRED AND MT.ID2 = IC1.ITEMCRED\r\n" + 
						"    WHERE MT.ENTIDADE = 'Ly_Item_Cred'\r\n" + 
						"    AND MT.ID1 = IC.LANC_CRED\r\n" + 
						"    AND IC1.COBRANCA = IC.COBRANCA\r\n" + 
						")\r\n" + 
						"AND NOT EXISTS (\r\n" + 
						"    SELECT 1\r\n" + 
						"       FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
						"    WHERE MT.ENTIDADE = 'Ly_Item_Cred'\r\n" + 
						"    AND MT.ID1 = IC.LANC_CRED\r\n" + 
						"    AND MT.ID2 = IC.ITEMCRED\r\n" + 
						")\r\n" + 
						"UNION\r\n" + 
						"SELECT IL.COBRANCA, 'Cobrança carregada parcialmente (faltam itens da LY_ITEM_LANC)' PROBLEMA\r\n" + 
						"FROM LY_ITEM_LANC IL WITH (NOLOCK)\r\n" + 
						"WHERE EXISTS (\r\n" + 
						"    SELECT 1\r\n" + 
						"       FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
						"    WHERE MT.ENTIDADE = 'Ly_Item_Lanc'\r\n" + 
						"    AND MT.ID1 = IL.COBRANCA\r\n" + 
						")\r\n" + 
						"AND NOT EXISTS (\r\n" + 
						"    SELECT * \r\n" + 
						"       FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
						"    WHERE MT.ENTIDADE = 'Ly_Item_Lanc'\r\n" + 
						"    AND MT.ID1 = IL.COBRANCA\r\n" + 
						"    AND MT.ID2 = IL.ITEMCOBRANCA\r\n" + 
						")\r\n" + 
						"UNION\r\n" + 
						"SELECT IC.COBRANCA, 'Pagamento carregado sem a cobrança ter sido carregada (faltam itens da LY_ITEM_LANC)' PROBLEMA\r\n" + 
						"FROM LY_ITEM_CRED IC WITH (NOLOCK)\r\n" + 
						"WHERE IC.VALOR IS NOT NULL\r\n" + 
						"AND IC.DATA IS NOT NULL\r\n" + 
						"AND EXISTS (\r\n" + 
						"    SELECT * \r\n" + 
						"       FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
						"    WHERE MT.ENTIDADE = 'Ly_Item_Cred'\r\n" + 
						"    AND MT.ID1 = IC.LANC_CRED\r\n" + 
						"    AND MT.ID2 = IC.ITEMCRED\r\n" + 
						")\r\n" + 
						"AND NOT EXISTS (\r\n" + 
						"    SELECT * \r\n" + 
						"       FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
						"    WHERE MT.ENTIDADE = 'Ly_Item_Lanc'\r\n" + 
						"    AND MT.ID1 = IC.COBRANCA\r\n" + 
						")\r\n" ; 

		// No named parameters are used, so an empty DataMap is passed.
		return repositorio.buscarSqlMap(sql, new DataMap(), queryAttributes);

	}



	/**
	 * Detail behind one row of listarItensFaltando. Each branch repeats that method's filters for
	 * the chosen entity, so the number of rows returned equals that entity's qtd for the same
	 * dtInicio.
	 */
	@Override
	public List<DataMap> listarDetalhesItensFaltandoPorEntidade(Date dtInicio, String entidade, QueryAttributes queryAttributes){

		// Both arguments are checked first, since dtInicio and entidade are dereferenced right
		// after.
		Validacoes.validarCampoObrigatorio(dtInicio, "Data Inicio da Captura");
		Validacoes.validarCampoObrigatorio(entidade, "Entidade");

		DataMap param = new DataMap();
		// Same day/month/year string as in listarItensFaltando, for CONVERT style 103.
		String data = dtInicio.getDate() + "/" + (dtInicio.getMonth() + 1) + "/" + (dtInicio.getYear() + 1900);
		param.put("dtInicio", data);

		// If entidade matches none of the five names below, sql is still this empty string when it
		// reaches the repository.
		String sql = "";

		// The name is compared ignoring case. Every branch returns the same columns, with ids
		// converted to VARCHAR(20) and unused ids set to NULL, so the caller reads one row shape
		// for any entity.
		if(entidade.equalsIgnoreCase("Ly_Item_Lanc")) {
			sql = 
					"SELECT il.DATA, \r\n" + 
							"'Ly_Item_Lanc' ENTIDADE, \r\n" + 
							"CONVERT(VARCHAR(20),IL.COBRANCA) ID1, \r\n" + 
							"CONVERT(VARCHAR(20),IL.ITEMCOBRANCA) ID2, \r\n" + 
							"NULL ID3, \r\n" + 
							"NULL ID4, \r\n" + 
							"NULL ID5, \r\n" + 
							"NULL DT_CAR_APROP,  \r\n" + 
							"NULL DT_CONTABIL \r\n" +
							"FROM LY_ITEM_LANC IL WITH (NOLOCK) \r\n" + 
							"JOIN LY_COBRANCA C WITH (NOLOCK) ON (IL.COBRANCA = C.COBRANCA) \r\n" + 
							"WHERE C.DATA_DE_FATURAMENTO IS NOT NULL  \r\n" + 
							"AND IL.DATA >= CONVERT(DATE, :dtInicio, 103)\r\n" +
							"AND NOT EXISTS ( \r\n" + 
							"SELECT 1 \r\n" + 
							"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \r\n" + 
							"WHERE MT.ENTIDADE = 'Ly_Item_Lanc'  \r\n" + 
							"AND MT.ID1 = IL.COBRANCA \r\n" + 
							"AND MT.ID2 = IL.ITEMCOBRANCA \r\n" + 
							")";
		}
		if(entidade.equalsIgnoreCase("Ly_Item_Cred")) {
			// DATEADD(DD,0,DATEDIFF(DD,0,x)) truncates a datetime to midnight of its day, so a
			// 14:30 value becomes 00:00 of the same date. The Ly_Item_Lanc branch returns IL.DATA
			// without this truncation.
			sql =
					"SELECT DATEADD(DD,0, DATEDIFF(DD,0, IC.DATA)) DATA, \r\n" + 
							"'Ly_Item_Cred' ENTIDADE, \r\n" + 
							"CONVERT(VARCHAR(20),IC.LANC_CRED) ID1, \r\n" + 
							"CONVERT(VARCHAR(20),IC.ITEMCRED) ID2, \r\n" + 
							"NULL ID3, \r\n" + 
							"NULL ID4, \r\n" + 
							"NULL ID5, \r\n" + 
							"NULL DT_CAR_APROP, \r\n" + 
							"NULL DT_CONTABIL\r\n" +
							"FROM LY_ITEM_CRED IC WITH (NOLOCK)\r\n" + 
							"WHERE 1=1   \r\n" + 
							"AND IC.DATA >= CONVERT(DATE, :dtInicio, 103)\r\n" +
							"AND NOT EXISTS ( \r\n" + 
							"SELECT 1 \r\n" + 
							"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \r\n" + 
							"WHERE MT.ENTIDADE = 'Ly_Item_Cred' \r\n" + 
							"AND MT.ID1 = IC.LANC_CRED  \r\n" + 
							"AND MT.ID2 = IC.ITEMCRED \r\n" + 
							")";
		}
		if(entidade.equalsIgnoreCase("Ly_Erro_Movimento")) {
			// Only this branch fills DT_CONTABIL, taken from DATA_CRED; DT_CAR_APROP is the
			// insertion day.
			sql = 
					"SELECT DATEADD(DD,0, DATEDIFF(DD,0, EM.DT_INSERCAO)) DATA,\r\n" + 
							"'Ly_Erro_Movimento' ENTIDADE,\r\n" + 
							"CONVERT(VARCHAR(20),EM.ERRO_MOV) ID1, \r\n" + 
							"CONVERT(VARCHAR(20),NULL) ID2,\r\n" + 
							"NULL ID3,\r\n" + 
							"NULL ID4,\r\n" + 
							"NULL ID5,\r\n" + 
							"DATEADD(DD,0, DATEDIFF(DD,0, EM.DT_INSERCAO)) DT_CAR_APROP,\r\n" + 
							"DATEADD(DD,0, DATEDIFF(DD,0, EM.DATA_CRED)) DT_CONTABIL \r\n" + 
							"FROM LY_ERRO_MOVIMENTO EM WITH (NOLOCK) \r\n" + 
							"WHERE 1=1 \r\n" + 
							"AND EM.DT_INSERCAO >= CONVERT(DATE, :dtInicio, 103)\r\n" +
							"AND NOT EXISTS (\r\n" + 
							"SELECT 1\r\n" + 
							"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)\r\n" + 
							"WHERE MT.ENTIDADE = 'Ly_Erro_Movimento'\r\n" + 
							"AND MT.ID1 = EM.ERRO_MOV \r\n" + 
							")";
		}
		if(entidade.equalsIgnoreCase("Ly_Candidato_PGTO")) {
			// DT_CAR_APROP repeats the truncated registration day, and candidates are matched on
			// contest and candidate.
			sql =                              
					"SELECT DATEADD(DD,0, DATEDIFF(DD,0, C.DT_INSCRICAO)) DATA,  \r\n" + 
							"'Ly_Candidato_PGTO' ENTIDADE,  \r\n" + 
							"CONVERT(VARCHAR(20),C.CONCURSO) ID1, \r\n" + 
							"CONVERT(VARCHAR(20),C.CANDIDATO) ID2,  \r\n" + 
							"NULL ID3,  \r\n" + 
							"NULL ID4,  \r\n" + 
							"NULL ID5,  \r\n" + 
							"DATEADD(DD,0, DATEDIFF(DD,0, C.DT_INSCRICAO)) DT_CAR_APROP,  \r\n" + 
							"NULL DT_CONTABIL \r\n" + 
							"FROM LY_CANDIDATO C WITH (NOLOCK) \r\n" + 
							"WHERE 1=1 \r\n" + 
							"AND C.DT_INSCRICAO >= CONVERT(DATE, :dtInicio, 103)\r\n" +
							"AND NOT EXISTS ( \r\n" + 
							"SELECT 1  \r\n" + 
							"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) \r\n" + 
							"WHERE MT.ENTIDADE = 'Ly_Candidato_PGTO'  \r\n" + 
							"AND MT.ID1 = C.CONCURSO \r\n" + 
							"AND MT.ID2 = C.CANDIDATO \r\n" +
							")";
		}
		if(entidade.equalsIgnoreCase("Ly_Cobranca_Alt_Venc")) {
			// Due-date changes are keyed by ID alone, and the change day doubles as DT_CAR_APROP.
			sql =                               
					"SELECT DATEADD(DD,0, DATEDIFF(DD,0, CAV.DATA_ALTERACAO)) DATA,  \r\n" + 
							"'Ly_Cobranca_Alt_Venc' ENTIDADE,  \r\n" + 
							"CONVERT(VARCHAR(20),CAV.ID) ID1, \r\n" + 
							"CONVERT(VARCHAR(20),NULL) ID2,  \r\n" + 
							"NULL ID3,  \r\n" + 
							"NULL ID4,  \r\n" + 
							"NULL ID5,  \r\n" + 
							"DATEADD(DD,0, DATEDIFF(DD,0, CAV.DATA_ALTERACAO)) DT_CAR_APROP,  \r\n" + 
							"NULL DT_CONTABIL \r\n" + 
							"FROM LY_COBRANCA_ALT_VENC CAV WITH (NOLOCK) \r\n" + 
							"WHERE 1=1 \r\n" + 
							"AND CAV.DATA_ALTERACAO >= CONVERT(DATE, :dtInicio, 103)\r\n" +
							"AND NOT EXISTS (  \r\n" + 
							"SELECT 1   \r\n" + 
							"FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK)  \r\n" + 
							"WHERE MT.ENTIDADE = 'Ly_Cobranca_Alt_Venc'   \r\n" + 
							"AND MT.ID1 = CAV.ID)"; 
		}
		// Runs whichever SQL the last matching branch assigned.
		return repositorio.buscarSqlMap(sql, param, queryAttributes);

	}

	/**
	 * Summary of the inconsistency table: one row per entity, problem and suggested action, with
	 * its count. Rows are ordered by entity and then problem.
	 */
	@Override
	public List<DataMap> listarInconsistenciasMovTemporal(QueryAttributes queryAttributes){
		return repositorio.buscarSqlMap(
				"SELECT ENTIDADE, PROBLEMA, ACAO_SUGERIDA, COUNT(*) QTD\r\n" + 
						"FROM LY_INCONSISTENCIAS_MOV_TEMPORAL \r\n" + 
						"GROUP BY ENTIDADE, PROBLEMA, ACAO_SUGERIDA\r\n" +
						"ORDER BY ENTIDADE, PROBLEMA", new DataMap(), queryAttributes);
	}

	/**
	 * Detail for a summary row: every column of the inconsistency rows with exactly this entity
	 * and problem. The suggested action is not filtered, so one call can span several summary
	 * rows.
	 */
	@Override
	public List<DataMap> listarInconsistenciasMovTemporal(String entidade, String problema, QueryAttributes queryAttributes){

		// Both filters are checked before binding; each is compared with plain equality.
		Validacoes.validarCampoObrigatorio(problema, "Problema");
		Validacoes.validarCampoObrigatorio(entidade, "Entidade");
		
		DataMap param = new DataMap();
		param.put("entidade", entidade);
		param.put("problema", problema);
		return repositorio.buscarSqlMap(
				"SELECT * FROM LY_INCONSISTENCIAS_MOV_TEMPORAL \r\n" + 
						"   WHERE ENTIDADE = :entidade\r\n" +
						"   AND PROBLEMA = :problema", param, queryAttributes);
	}	
}
