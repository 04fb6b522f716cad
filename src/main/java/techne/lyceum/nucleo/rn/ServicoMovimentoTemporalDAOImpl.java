/*
 * Builds native SQL reports over the temporal movement table and the charge-item, credit-item and
 * error-movement tables it links to. It also runs a stored procedure once per charge code to
 * remove that charge's acts. Each query method starts from a fixed SELECT text and appends one AND
 * clause for each filter argument that is present. It collects the matching named parameters in a
 * map and passes both to getRepositorio().buscarSqlMap. listarCobrancasRemoveAtos lists charges
 * with their queue and send dates, and removeAtosCobranca takes between one and ten charge codes
 * per call. listarEntidadesMovTemporal returns fixed entity names that match the ENTIDADE literals
 * used in the joins of listarConsultaContabilCobrancas.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.storedprocedures.Remove_atos_cobranca;
import techne.lyceum.nucleo.rn.dao.ServicoMovimentoTemporalDAOBase;
import techne.lyceum.nucleo.tabela.Ly_movimento_temporal;
import techne.lyceum.util.Validacoes;

/**
 * Implementação dos Service Objects para a entidade {@link Ly_movimento_temporal}.
 *
 */
@Service("servicoMovimentoTemporalDAO")
public class ServicoMovimentoTemporalDAOImpl extends ServicoMovimentoTemporalDAOBase implements ServicoMovimentoTemporalDAO {

	/**
	 * Recupera lista com números, totais, e respectivos status.
	 */
	@Override
	public List<DataMap> listarStatusMovTemporal(Short anoInicial, Byte mesInicial, Short anoFinal, Byte mesFinal, String entidade, QueryAttributes queryAttributes) {
		// Groups movements by year, month and entity. Each SUM(CASE ...) counts the rows in one
		// status bucket, chosen by which of DT_ENVIO_CONTAB, DT_CAR_APROP and DT_CONTABIL are
		// null. The four buckets exclude each other and together cover every row, so in each group
		// they add up to TOTAL_ITENS. WHERE 1=1 lets every later filter start with AND.
		StringBuilder query = new StringBuilder().append(" SELECT YEAR(MT.DATA) ANO, ")
												 .append("        MONTH(MT.DATA) MES, ")
												 .append("        MT.ENTIDADE TIPO_ITEM, ")
												 .append("        COUNT(*) TOTAL_ITENS, ")
												 .append("        SUM(CASE WHEN MT.DT_ENVIO_CONTAB IS NULL AND MT.DT_CAR_APROP IS NULL THEN 1 ELSE 0 END) QTD_NAO_PROCESSADOS, ")
												 .append("        SUM(CASE WHEN MT.DT_ENVIO_CONTAB IS NULL AND MT.DT_CAR_APROP IS NOT NULL AND MT.DT_CONTABIL IS NULL THEN 1 ELSE 0 END) QTD_PROCESSADOS_SEM_DT_CONTAB, ")
												 .append("        SUM(CASE WHEN MT.DT_ENVIO_CONTAB IS NULL AND MT.DT_CAR_APROP IS NOT NULL AND MT.DT_CONTABIL IS NOT NULL THEN 1 ELSE 0 END) QTD_PROCESSADOS_COM_DT_CONTAB, ")
												 .append("        SUM(CASE WHEN MT.DT_ENVIO_CONTAB IS NOT NULL THEN 1 ELSE 0 END) QTD_ARGYROS ")
												 .append(" FROM LY_MOVIMENTO_TEMPORAL MT ")
												 .append(" WHERE 1=1 ");
		
		// Holds a parameter only for a filter that is actually appended, so the map keys always
		// match the placeholders in the text.
		Map<String, Object> params = new HashMap<String, Object>();

		// A missing bound adds no clause, so with every argument absent all movements are grouped.
		if (!Validacoes.ehNullOuVazio(anoInicial)) {
			query.append(" AND YEAR(MT.DATA) >= :anoInicial ");
			params.put("anoInicial", anoInicial);
		}

		// The month bound only narrows the starting year. With anoInicial = A and mesInicial = 3,
		// a row from month 1 of year A+1 passes through the YEAR > A side, while month 2 of year A
		// fails both sides. Earlier years are already dropped by the YEAR >= check above.
		if (!Validacoes.ehNullOuVazio(mesInicial)) {
			if (!Validacoes.ehNullOuVazio(anoInicial)) {
				query.append(" AND (YEAR(MT.DATA) > :anoInicial OR MONTH(MT.DATA) >= :mesInicial) ");
			} else {
				// Without a year, the month bound applies to every year alike; for example,
				// mesInicial = 3 keeps months 3 to 12 of any year.
				query.append(" AND MONTH(MT.DATA) >= :mesInicial ");
			}
			// Put once, whichever of the two branches used the placeholder.
			params.put("mesInicial", mesInicial);
		}
		
		if (!Validacoes.ehNullOuVazio(anoFinal)) {
			query.append(" AND YEAR(MT.DATA) <= :anoFinal ");
			params.put("anoFinal", anoFinal);
		}

		// Mirrors the start bound. With anoFinal = B and mesFinal = 6, month 9 of year B-1 passes
		// through YEAR < B, while month 9 of year B is excluded.
		if (!Validacoes.ehNullOuVazio(mesFinal)) {
			if (!Validacoes.ehNullOuVazio(anoFinal)) {
				query.append(" AND (YEAR(MT.DATA) < :anoFinal OR MONTH(MT.DATA) <= :mesFinal) ");
			} else {
				query.append(" AND MONTH(MT.DATA) <= :mesFinal ");
			}
			params.put("mesFinal", mesFinal);
		}

		// Exact match on the stored entity name, such as one of the ids returned by
		// listarEntidadesMovTemporal.
		if (!Validacoes.ehNullOuVazio(entidade)) {
			query.append(" AND MT.ENTIDADE = :entidade ");
			params.put("entidade", entidade);
		}

		// Newest year and month come first; within one month, rows are ordered by entity name.
		query.append(" GROUP BY YEAR(MT.DATA), ")
			 .append("          MONTH(MT.DATA), ")
			 .append("          MT.ENTIDADE ")
			 .append(" ORDER BY YEAR(MT.DATA) DESC, ")
			 .append("          MONTH(MT.DATA) DESC, ")
			 .append("          MT.ENTIDADE ");

		// queryAttributes goes to the repository together with the SQL and the parameter map.
		return getRepositorio().buscarSqlMap(query.toString(), params, queryAttributes);
	}

	/**
	 * Recupera lista com entidades disponíveis
	 */
	@Override
	public List<DataMap> listarEntidadesMovTemporal(){
		// Builds a fixed list of four entries in which id and descr hold the same entity name,
		// without touching the database.
		List<DataMap> ret = new ArrayList<DataMap>();
		
		DataMap dm01 = new DataMap();
		dm01.put("id", "Ay_Itemato_RECONHECE");
		dm01.put("descr", "Ay_Itemato_RECONHECE");
		
		DataMap dm02 = new DataMap();
		dm02.put("id", "Ly_Erro_Movimento");
		dm02.put("descr", "Ly_Erro_Movimento");
		
		DataMap dm03 = new DataMap();
		dm03.put("id", "Ly_Item_Cred");
		dm03.put("descr", "Ly_Item_Cred");
		
		DataMap dm04 = new DataMap();
		dm04.put("id", "Ly_Item_Lanc");
		dm04.put("descr", "Ly_Item_Lanc");
		
		// The insertion order here is the order the caller receives.
		ret.add(dm01);
		ret.add(dm02);
		ret.add(dm03);
		ret.add(dm04);
				
		return ret;
	}
	
	/**
	 * Recupera a listagem com todas as contas D e C dos itens de lançamentos, créditos, descontos, juros, multas e correções
	 * para o período selecionado.
	 */
	@SuppressWarnings("deprecation")
    @Override
	public List<DataMap> listarConsultaContabilCobrancas(String codAluno, String cpfTitular, String cnpjTitular, String nomeTitular, Long cobranca,
														 Date dtIni, Date dtFim, Integer eventoNum, QueryAttributes queryAttributes){
		
		// First branch: one row per charge item (LY_ITEM_LANC) with its charge, student and
		// financial holder, plus its queue row and act summary when they exist. Columns that only
		// other branches fill are selected as NULL so that all four branches line up column by
		// column for UNION ALL. PODE_CONTABILIZAR is 'S' only when the charge has a billing date.
		StringBuilder q1 = new StringBuilder().append("SELECT IL.DATA DATA_REGISTRO, ")
				.append("       C.RESP, ")
				.append("       RF.TITULAR, ")
				.append("       ISNULL(dbo.fn_FormataNumeroCNPJ(RF.CGC_TITULAR), dbo.fn_FormataNumeroCPF(RF.CPF_TITULAR)) DOCUMENTO_TITULAR, ")
				.append("       C.ALUNO, ")
				.append("       A.NOME_COMPL, ")
				.append("       IL.COBRANCA, ")
				.append("       IL.ITEMCOBRANCA, ")
				.append("       NULL LANC_CRED, ")
				.append("       NULL ITEMCRED, ")
				.append("       NULL TIPO_ENCARGO, ")
				.append("       NULL TIPODESCONTO, ")
				.append("       NULL LOTE_CREDITO, ")
				.append("       NULL ERRO_MOV, ")
				.append("       IL.DESCRICAO, ")
				.append("       IL.VALOR, ")
				.append("       CASE WHEN c.DATA_DE_FATURAMENTO IS NOT NULL THEN 'S' ELSE 'N' END PODE_CONTABILIZAR, ")
				.append("       CASE WHEN MT.DATA IS NOT NULL THEN 'S' ELSE 'N' END ESTA_FILA_ARGYROS, ")
				.append("       MT.DT_ENVIO_CONTAB, ")
				.append("       MT.LOTE_CONTABIL, ")
				.append("       RA.ATO_ID, ")
				.append("       RA.ITEMATO_ID, ")
				.append("       RA.EVENTO_NUM, ")
				.append("		RA.EVENTO_DESCR, ")
				.append("       RA.VALOR_SINAL VALOR_EVENTO, ")
				.append("       RL.CONTA_C, ")
				.append("       RL.CONTA_D ")
				.append(" FROM LY_ITEM_LANC IL WITH (NOLOCK) ")
				.append(" JOIN LY_COBRANCA C WITH (NOLOCK) ON (IL.COBRANCA = C.COBRANCA) ")
				.append(" JOIN LY_ALUNO A WITH (NOLOCK) ON (C.ALUNO = A.ALUNO) ")
				.append(" JOIN LY_RESP_FINAN RF WITH (NOLOCK) ON (C.RESP = RF.RESP) ")
				.append(" LEFT JOIN LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) ON (MT.ENTIDADE = 'Ly_Item_Lanc' AND MT.ID1 = IL.COBRANCA AND MT.ID2 = IL.ITEMCOBRANCA) ")
				.append(" LEFT JOIN AY_RESUMO_ATO RA WITH (NOLOCK) ON (RA.COBRANCA = IL.COBRANCA AND RA.ITEMCOBRANCA = IL.ITEMCOBRANCA) ")
				.append(" LEFT JOIN AY_VW_RAZAO_LINEAR RL ON (RA.ITEMATO_ID = RL.ITEMATO_ID) ")
				.append(" WHERE 1 = 1 ");
			
		// Second branch: credit items joined to their credit batch, with ITEMCOBRANCA left NULL.
		// Their queue row is matched on ENTIDADE 'Ly_Item_Cred' using LANC_CRED and ITEMCRED, and
		// PODE_CONTABILIZAR is always 'S'.
		StringBuilder q2 = new StringBuilder().append("UNION ALL ")
				.append(" SELECT IC.DATA DATA_REGISTRO, ")
				.append("       C.RESP, ")
				.append("       RF.TITULAR, ")
				.append("       ISNULL(dbo.fn_FormataNumeroCNPJ(RF.CGC_TITULAR), dbo.fn_FormataNumeroCPF(RF.CPF_TITULAR)) DOCUMENTO_TITULAR, ")
				.append("       C.ALUNO, ")
				.append("       A.NOME_COMPL, ")
				.append("       IC.COBRANCA, ")
				.append("       NULL ITEMCOBRANCA, ")
				.append("       IC.LANC_CRED, ")
				.append("       IC.ITEMCRED, ")
				.append("       IC.TIPO_ENCARGO, ")
				.append("       IC.TIPODESCONTO, ")
				.append("       LC.LOTE LOTE_CREDITO, ")
				.append("       NULL ERRO_MOV, ")
				.append("       IC.DESCRICAO, ")	
				.append("       IC.VALOR, ")
				.append("       'S' PODE_CONTABILIZAR, ")
				.append("       CASE WHEN MT.DATA IS NOT NULL THEN 'S' ELSE 'N' END ESTA_FILA_ARGYROS,")
				.append("       MT.DT_ENVIO_CONTAB, ")
				.append("       MT.LOTE_CONTABIL, ")
				.append("       RA.ATO_ID, ")
				.append("       RA.ITEMATO_ID, ")
				.append("       RA.EVENTO_NUM, ")
				.append("		RA.EVENTO_DESCR, ")
				.append("       RA.VALOR_SINAL VALOR_EVENTO, ")
				.append("       RL.CONTA_C, ")
				.append("       RL.CONTA_D ")
				.append(" FROM LY_ITEM_CRED IC WITH (NOLOCK) ")
				.append(" JOIN LY_LANC_CREDITO LC WITH (NOLOCK) ON (IC.LANC_CRED = LC.LANC_CRED) ")
				.append(" JOIN LY_COBRANCA C WITH (NOLOCK) ON (IC.COBRANCA = C.COBRANCA) ")
				.append(" JOIN LY_ALUNO A WITH (NOLOCK) ON (C.ALUNO = A.ALUNO) ")
				.append(" JOIN LY_RESP_FINAN RF WITH (NOLOCK) ON (C.RESP = RF.RESP) ")
				.append(" LEFT JOIN LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) ON (MT.ENTIDADE = 'Ly_Item_Cred' AND MT.ID1 = IC.LANC_CRED AND MT.ID2 = IC.ITEMCRED) ")
				.append(" LEFT JOIN AY_RESUMO_ATO RA WITH (NOLOCK) ON (RA.COBRANCA = IC.COBRANCA AND RA.ITEMCRED = IC.ITEMCRED) ")
				.append(" LEFT JOIN AY_VW_RAZAO_LINEAR RL ON (RA.ITEMATO_ID = RL.ITEMATO_ID) ")
				.append(" WHERE 1 = 1 ");
		
		// Third branch: error movements, which carry no charge, student or holder, so those
		// columns are NULL; LOTE and MOTIVO fill LOTE_CREDITO and DESCRICAO. Because those columns
		// are NULL, a student, holder or charge filter cannot be applied here, and such a filter
		// drops this branch from the union instead.
		StringBuilder q3 = new StringBuilder().append("UNION ALL ")
				.append(" SELECT EM.DT_INSERCAO DATA_REGISTRO, ")
				.append("       NULL RESP, ")
				.append("       NULL TITULAR, ")
				.append("       NULL DOCUMENTO_TITULAR, ")
				.append("       NULL ALUNO, ")
				.append("       NULL NOME_COMPL, ")
				.append("       NULL COBRANCA, ")
				.append("       NULL ITEMCOBRANCA, ")
				.append("       NULL LANC_CRED, ")
				.append("       NULL ITEMCRED, ")
				.append("       NULL TIPO_ENCARGO, ")
				.append("       NULL TIPODESCONTO, ")
				.append("       EM.LOTE LOTE_CREDITO,")
				.append("       EM.ERRO_MOV, ")
				.append("       EM.MOTIVO DESCRICAO, ")
				.append("       EM.VALOR_PAGO VALOR, ")
				.append("       'S' PODE_CONTABILIZAR, ")
				.append("       CASE WHEN MT.DATA IS NOT NULL THEN 'S' ELSE 'N' END ESTA_FILA_ARGYROS, ")
				.append("       MT.DT_ENVIO_CONTAB, ")
				.append("       MT.LOTE_CONTABIL, ")
				.append("       RA.ATO_ID, ")
				.append("       RA.ITEMATO_ID, ")
				.append("       RA.EVENTO_NUM, ")
				.append("		RA.EVENTO_DESCR, ")
				.append("       RA.VALOR_SINAL VALOR_EVENTO, ")
				.append("       RL.CONTA_C, ")
				.append("       RL.CONTA_D ")
				.append(" FROM LY_ERRO_MOVIMENTO EM WITH (NOLOCK) ")
				.append(" LEFT JOIN LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) ON (MT.ENTIDADE = 'Ly_Erro_Movimento' AND MT.ID1 = EM.ERRO_MOV) ")
				.append(" LEFT JOIN AY_RESUMO_ATO RA WITH (NOLOCK) ON (RA.ERRO_MOV = EM.ERRO_MOV) ")
				.append(" LEFT JOIN AY_VW_RAZAO_LINEAR RL ON (RA.ITEMATO_ID = RL.ITEMATO_ID) ")
				.append(" WHERE 1 = 1 ");
		
		// Fourth branch: starts from queue rows whose ENTIDADE is 'Ay_Itemato_RECONHECE' and
		// reaches the original act summary (RAO) through the recognition view. Student, charge and
		// credit keys come from RAO, and the event comes from the recognition act (RA). The queue
		// flag is fixed at 'S' because every row comes from the queue table. DESCRICAO joins the
		// credit keys; for example, credit 15 item 2 gives 'Reconhecimento Pagamento 15 - 2'.
		StringBuilder q4 = new StringBuilder().append("UNION ALL ")
				.append(" SELECT MT.DATA DATA_REGISTRO, ")
				.append("       RAO.RESP, ")
				.append("       RF.TITULAR, ")
				.append("       ISNULL(dbo.fn_FormataNumeroCNPJ(RF.CGC_TITULAR), dbo.fn_FormataNumeroCPF(RF.CPF_TITULAR)) DOCUMENTO_TITULAR, ")
				.append("       RAO.ALUNO, ")
				.append("       A.NOME_COMPL, ")
				.append("       RAO.COBRANCA, ")
				.append("       RAO.ITEMCOBRANCA, ")
				.append("       RAO.LANC_CRED, ")
				.append("       RAO.ITEMCRED, ")
				.append("       RAO.TIPO_ENCARGO, ")
				.append("       RAO.TIPODESCONTO, ")
				.append("       RAO.LOTE_CREDITO, ")
				.append("       RAO.ERRO_MOV, ")
				.append("       'Reconhecimento Pagamento ' + CONVERT(VARCHAR, RAO.LANC_CRED) + ' - ' + CONVERT(VARCHAR, RAO.ITEMCRED) DESCRICAO, ") 
				.append("       IC.VALOR, ")
				.append("       'S' PODE_CONTABILIZAR, ")
				.append("       'S' ESTA_FILA_ARGYROS, ")
				.append("       MT.DT_ENVIO_CONTAB, ")
				.append("       MT.LOTE_CONTABIL, ")
				.append("       RA.ATO_ID, ")
				.append("       RA.ITEMATO_ID, ")
				.append("       RA.EVENTO_NUM, ")
				.append("		RA.EVENTO_DESCR, ")
				.append("       RA.VALOR_SINAL VALOR_EVENTO, ")
				.append("       RL.CONTA_C, ")
				.append("       RL.CONTA_D ")
				.append(" FROM LY_MOVIMENTO_TEMPORAL MT WITH (NOLOCK) ")
				.append(" JOIN AY_VW_RECONHECIMENTO_ATOS R ON (MT.ID1 = R.TIPO_DOC_ORIG AND MT.ID3 = R.ORC_ANO_ORIG AND MT.ID4 = R.ATO_ORIG) ")				
				.append(" JOIN AY_RESUMO_ATO RAO WITH (NOLOCK) ON (R.ORC_ANO_ORIG = RAO.ORC_ANO_ORIG AND R.UG_ORIG = RAO.UG_ORIG AND R.TIPODOC_ORIG = RAO.TIPODOC_ORIG AND R.ATO_ORIG = RAO.ATO_ORIG AND R.ITEMATO_ORIG = RAO.ITEMATO_ORIG) ")
				.append(" JOIN LY_ITEM_CRED IC WITH (NOLOCK) ON (RAO.LANC_CRED = IC.LANC_CRED AND RAO.ITEMCRED = IC.ITEMCRED) ")
				.append(" JOIN LY_RESP_FINAN RF WITH (NOLOCK) ON (RAO.RESP = RF.RESP) ")
				.append(" JOIN LY_ALUNO A WITH (NOLOCK) ON (RAO.ALUNO = A.ALUNO) ")
				.append(" LEFT JOIN AY_RESUMO_ATO RA WITH (NOLOCK) ON (R.ITEMATO_ID_REC = RA.ITEMATO_ID) ")
				.append(" LEFT JOIN AY_VW_RAZAO_LINEAR RL ON (RA.ITEMATO_ID = RL.ITEMATO) ")
				.append(" WHERE MT.ENTIDADE = 'Ay_Itemato_RECONHECE' ");
		
		// One map serves all branches, since they share placeholder names.
		Map<String, Object> params = new HashMap<String, Object>();
		// Becomes true when any filter the third branch cannot honour is present, which leaves
		// that branch out of the final union.
		Boolean excluiQ3 = false;

		// Each filter goes to every branch that has the column. q4 filters on the RAO summary, not
		// on C or IL, because it has no charge join of its own.
		if (!Validacoes.ehNullOuVazio(codAluno)) {
			q1.append(" AND C.ALUNO = :codAluno ");
			q2.append(" AND C.ALUNO = :codAluno ");
			
			excluiQ3 = true;
			
			q4.append(" AND RAO.ALUNO = :codAluno ");

			params.put("codAluno", codAluno);
		}
		if (!Validacoes.ehNullOuVazio(cpfTitular)) {
			q1.append(" AND RF.CPF_TITULAR = :cpfTitular ");
			q2.append(" AND RF.CPF_TITULAR = :cpfTitular ");

			excluiQ3 = true;
			
			q4.append(" AND RF.CPF_TITULAR = :cpfTitular ");

			params.put("cpfTitular", cpfTitular);
		}
		if (!Validacoes.ehNullOuVazio(cnpjTitular)) {
			q1.append(" AND RF.CGC_TITULAR = :cnpjTitular ");
			q2.append(" AND RF.CGC_TITULAR = :cnpjTitular ");

			excluiQ3 = true;
			
			q4.append(" AND RF.CGC_TITULAR = :cnpjTitular ");

			params.put("cnpjTitular", cnpjTitular);
		}
		if (!Validacoes.ehNullOuVazio(nomeTitular)) {
			q1.append(" AND RF.TITULAR LIKE :nomeTitular ");
			q2.append(" AND RF.TITULAR LIKE :nomeTitular ");

			excluiQ3 = true;
			
			q4.append(" AND RF.TITULAR LIKE :nomeTitular ");

			// Wraps the name for a substring LIKE; for example, 'abc' becomes '%abc%'.
			params.put("nomeTitular", new StringBuilder("%").append(nomeTitular).append("%").toString());
		}
		// Each branch compares its own charge column: IL.COBRANCA, IC.COBRANCA or RAO.COBRANCA.
		if (!Validacoes.ehNullOuVazio(cobranca)) {
			q1.append(" AND IL.COBRANCA = :cobranca ");
			q2.append(" AND IC.COBRANCA = :cobranca ");

			excluiQ3 = true;
			
			q4.append(" AND RAO.COBRANCA = :cobranca ");

			params.put("cobranca", cobranca);
		}
		// Date bounds apply to all four branches, each on its own date column. For credit items,
		// DATEADD(DD,0,DATEDIFF(DD,0,IC.DATA)) truncates IC.DATA to midnight, so a credit at 15:00
		// on the same day as dtFim still passes the <= test. The other branches compare the raw
		// values.
		if (!Validacoes.ehNullOuVazio(dtIni)) {
			q1.append(" AND IL.DATA >= :dtIni ");
			q2.append(" AND DATEADD(DD,0, DATEDIFF(DD,0, IC.DATA)) >= :dtIni ");
			q3.append(" AND EM.DT_INSERCAO >= :dtIni ");
			q4.append(" AND MT.DATA >= :dtIni ");

			params.put("dtIni", dtIni);
		}
		if (!Validacoes.ehNullOuVazio(dtFim)) {
			q1.append(" AND IL.DATA <= :dtFim ");
			q2.append(" AND DATEADD(DD,0, DATEDIFF(DD,0, IC.DATA)) <= :dtFim ");
			q3.append(" AND EM.DT_INSERCAO <= :dtFim ");
			q4.append(" AND MT.DATA <= :dtFim ");

			params.put("dtFim", dtFim);
		}
		// q4 checks the event of the original act (RAO), while the other three branches check the
		// joined RA row.
		if (!Validacoes.ehNullOuVazio(eventoNum)) {
			q1.append(" AND RA.EVENTO_NUM = :eventoNum ");
			q2.append(" AND RA.EVENTO_NUM = :eventoNum ");
			q3.append(" AND RA.EVENTO_NUM = :eventoNum ");
			q4.append(" AND RAO.EVENTO_NUM = :eventoNum ");

			params.put("eventoNum", eventoNum);
		}
		
		// Order matters: q1 has no UNION ALL prefix and each later piece starts with one, so
		// leaving q3 out still yields valid SQL.
		StringBuilder queryFinal = new StringBuilder();
		queryFinal.append(q1);
		queryFinal.append(q2);
		
		if (!excluiQ3){
			queryFinal.append(q3);
		}
		
		queryFinal.append(q4);
		// This ORDER BY sorts the whole combined result, not just the last branch.
		queryFinal.append( " ORDER BY DATA_REGISTRO, TITULAR, NOME_COMPL, MT.DT_ENVIO_CONTAB ");
		
		// The same map is sent even when q3 is dropped, because q3's placeholders are a subset of
		// those used by the other branches.
		return getRepositorio().buscarSqlMap(queryFinal.toString(), params, queryAttributes);
	}
	
	/**
	 * Consulta os códigos de cobranças para serem passados à SP Remove_atos_cobranca
	 */
	@Override
	public List<DataMap> listarCobrancasRemoveAtos(String cobranca, String codAluno, String cpfTitular, String cnpjTitular, String nomeTitular){
		// The inner union gathers one row per item of a charge together with its queue state, and
		// UNION removes identical rows. The outer query groups by charge. MAX over the 'S'/'N'
		// flags shows 'S' when at least one item is queued or sent, and MIN/MAX give the earliest
		// and latest queue and send dates.
		StringBuilder sql = new StringBuilder()
				.append(" SELECT dados.COBRANCA, ")
				.append("        MAX(dados.FILA_ARGYROS) AS FILA_ARGYROS, ")
				.append("        MAX(dados.PROCESSADO_ARGYROS) AS PROCESSADO_ARGYROS, ")
				.append("        cob.ANO, ")
				.append("        cob.MES, ")
				.append("        ISNULL(dbo.fn_FormataNumeroCNPJ(rf.CGC_TITULAR), dbo.fn_FormataNumeroCPF(rf.CPF_TITULAR)) AS DOCUMENTO_TITULAR, ")
				.append("        rf.TITULAR AS NOME_TITULAR, ")
				.append("        cob.ALUNO, ")
				.append("        al.NOME_COMPL AS NOME_ALUNO, ")
				.append("        MAX(dados.DATA_FILA_ARGYROS) AS DATA_FILA_ARGYROS_MAX, ")
				.append("        MIN(dados.DATA_FILA_ARGYROS) AS DATA_FILA_ARGYROS_MIN, ")
				.append("        MAX(dados.DATA_PROCESSADO_ARGYROS) AS DATA_PROCESSADO_ARGYROS_MAX, ")
				.append("        MIN(dados.DATA_PROCESSADO_ARGYROS) AS DATA_PROCESSADO_ARGYROS_MIN, ")
				.append("        MAX(dados.DT_ENVIO_CONTAB) AS DT_ENVIO_CONTAB_MAX, ")
				.append("        MIN(dados.DT_ENVIO_CONTAB) AS DT_ENVIO_CONTAB_MIN ")
				.append(" FROM ")
				.append(" ( SELECT il.COBRANCA, ")
				.append("          CASE WHEN mt.DATA IS NOT NULL THEN 'S' ELSE 'N' END AS FILA_ARGYROS, ")
				.append("          CASE WHEN mt.DT_ENVIO_CONTAB IS NOT NULL THEN 'S' ELSE 'N' END AS PROCESSADO_ARGYROS, ")
				.append("          mt.DATA AS DATA_FILA_ARGYROS, ")
				.append("          mt.DT_ENVIO_CONTAB AS DATA_PROCESSADO_ARGYROS, ")
				.append("          mt.DT_ENVIO_CONTAB ")
				.append("   FROM LY_ITEM_LANC il ")
				.append("   LEFT JOIN LY_MOVIMENTO_TEMPORAL mt ON (mt.ENTIDADE = 'Ly_item_lanc' AND il.COBRANCA = mt.ID1 AND il.ITEMCOBRANCA = mt.ID2) ")
				.append("   UNION ")
				.append("   SELECT ic.COBRANCA, ")
				.append("           CASE WHEN mt.DATA IS NOT NULL THEN 'S' ELSE 'N' END AS FILA_ARGYROS, ")
				.append("           CASE WHEN mt.DT_ENVIO_CONTAB IS NOT NULL THEN 'S' ELSE 'N' END AS PROCESSADO_ARGYROS, ")
				.append("           mt.DATA AS DATA_FILA_ARGYROS, ")
				.append("           mt.DT_ENVIO_CONTAB AS DATA_PROCESSADO_ARGYROS, ")
				.append("           mt.DT_ENVIO_CONTAB ")
				.append("   FROM LY_ITEM_CRED ic ")
				.append("   JOIN LY_COBRANCA cob ON (ic.COBRANCA = cob.COBRANCA) ")
				.append("   JOIN LY_ALUNO al ON (cob.ALUNO = al.ALUNO) ")
				.append("   JOIN LY_RESP_FINAN rf ON (cob.RESP = rf.RESP) ")
				.append("   LEFT JOIN LY_MOVIMENTO_TEMPORAL mt ON (mt.ENTIDADE = 'Ly_item_cred' AND ic.LANC_CRED = mt.ID1 AND ic.ITEMCRED = mt.ID2) ")
				.append(" ) dados ")
				.append(" JOIN LY_COBRANCA cob ON (dados.COBRANCA = cob.COBRANCA) ")
				.append(" JOIN LY_ALUNO al ON (cob.ALUNO = al.ALUNO) ")
				.append(" JOIN LY_RESP_FINAN rf ON (cob.RESP = rf.RESP) ")
				.append(" WHERE 1=1 ");
		
		// Filled only for the filters appended below; its emptiness later chooses the repository
		// overload.
		Map<String, Object> params = new HashMap<String, Object>();
		
		// These conditions use the outer aliases, so they restrict which grouped charges are
		// returned.
		if (!Validacoes.ehNullOuVazio(cobranca)){
			sql.append(" AND dados.COBRANCA = :cobranca ");
			params.put("cobranca", cobranca);
		}
		if (!Validacoes.ehNullOuVazio(codAluno)){
			// The placeholder here is named aluno, unlike codAluno in
			// listarConsultaContabilCobrancas.
			sql.append(" AND cob.ALUNO = :aluno ");
			params.put("aluno", codAluno);
		}
		if (!Validacoes.ehNullOuVazio(cpfTitular)){
			sql.append(" AND rf.CPF_TITULAR = :cpfTitular ");
			params.put("cpfTitular", cpfTitular);
		}
		if (!Validacoes.ehNullOuVazio(cnpjTitular)){
			sql.append(" AND rf.CGC_TITULAR = :cnpjTitular ");
			params.put("cnpjTitular", cnpjTitular);
		}
		if (!Validacoes.ehNullOuVazio(nomeTitular)){
			sql.append(" AND rf.TITULAR LIKE :nomeTitular ");
			// Same substring wrapping as in the accounting query; for example, 'abc' becomes
			// '%abc%'.
			params.put("nomeTitular", new StringBuilder().append("%").append(nomeTitular).append("%").toString());
		}
		
		// The GROUP BY repeats the formatted document expression because the SELECT outputs it
		// without aggregation. Charges are ordered by their earliest queue date; a charge with no
		// queued item has a NULL minimum, which SQL Server sorts before any date in ascending
		// order.
		sql.append(" GROUP BY dados.COBRANCA, ")
		   .append("          cob.ANO, ")
		   .append("          cob.MES, ")
		   .append("          ISNULL(dbo.fn_FormataNumeroCNPJ(rf.CGC_TITULAR), dbo.fn_FormataNumeroCPF(rf.CPF_TITULAR)), ")
		   .append("          rf.TITULAR, ")
		   .append("          cob.ALUNO, ")
		   .append("          al.NOME_COMPL ")
		   .append(" ORDER BY DATA_FILA_ARGYROS_MIN ");
		
		// With no filter applied, the overload without a parameter map is used.
		if (params.isEmpty()){
			return getRepositorio().buscarSqlMap(sql.toString());
		} else {
			return getRepositorio().buscarSqlMap(sql.toString(), params);
		}
	}
	
	/**
	 * Executa a SP Remove_atos_cobranca para cada cobrança informada (no máximo 10).
	 */
	@Override
	@Transactional
	public void removeAtosCobranca(String[] cobrancas){
		// Rejects an empty array or more than ten codes before any call, so no procedure runs when
		// the count is out of range; for example, eleven codes throw before the first removal.
		if (cobrancas.length <= 0){
			throw new LyceumException(Mensagem.get("ServicoMovimentoTemporalDAO.removeatoscobranca.nenhuma.cobranca.informada"));
		} else if (cobrancas.length > 10){
			throw new LyceumException(Mensagem.get("ServicoMovimentoTemporalDAO.removeatoscobranca.limite.de.remocao.cobrancas.ultrapassado"));
		}
				
		// One procedure call per code, in array order, all within the transaction opened through
		// @Transactional.
		for (String cobranca : cobrancas){
			// A fresh Params object is built for each code, so no value carries over between
			// calls.
			Remove_atos_cobranca.Params pars = new Remove_atos_cobranca.Params();
			pars.setP_cobranca(cobranca);
			Remove_atos_cobranca.execute(getRepositorio(), pars);			
		}
	}
	
	/**
	 * Hook the base class defines for checks around an operation on this entity; this class adds
	 * no check of its own.
	 */
	@Override
	protected void validarOperacao(Ly_movimento_temporal entidadeVelha, Ly_movimento_temporal entidadeNova,
			OperacaoDAO operacao) {
	}

}
