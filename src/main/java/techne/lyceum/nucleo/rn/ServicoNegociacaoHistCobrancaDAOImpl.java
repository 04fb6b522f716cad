/*
 * Keeps the negotiation history of each charge (cobrança) for online negotiation, from sending it
 * through return, cancellation or a generated agreement. Its validation hook enforces paired
 * date/reason fields and allows only one open history per charge. The listing methods build SQL
 * text step by step and bind values in a shared DataMap, so every named parameter in the text
 * needs a matching entry. The main listing also enriches each row with amounts from the item,
 * credit, billing and cheque services. Returning or cancelling loads the stored row as the old
 * state and passes it with the changed row to alterar.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.nucleo.ep.td.NegociacaoOnlineUsuarioTD;
import techne.lyceum.nucleo.rn.dao.ServicoNegociacaoHistCobrancaDAOBase;
import techne.lyceum.nucleo.tabela.Ly_negociacao_hist_cobranca;
import techne.lyceum.nucleo.td.DescontoEncargoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Registered as a Spring bean named "servicoNegociacaoHistCobrancaDAO"; the repository, incluir
 * and alterar come from ServicoNegociacaoHistCobrancaDAOBase.
 */
@Service("servicoNegociacaoHistCobrancaDAO")
public class ServicoNegociacaoHistCobrancaDAOImpl extends
		ServicoNegociacaoHistCobrancaDAOBase implements
		ServicoNegociacaoHistCobrancaDAO {

	/**
	 * Used only by validarFlexFields, which normalizes the ten FL_FIELD values of a history row.
	 */
	@Autowired
	private ServicoFlexFields servicoFlexFields;
	/**
	 * Supplies, per charge, the value without interest or discounts and the value of items still
	 * to pay, both used to build the row amounts in listarAcordosEnviadosParaNegociacao.
	 */
	@Autowired
	private ServicoItemLancamento servicoItemLancamento;
	/**
	 * Supplies the discount and surcharge totals already recorded for payments of a charge.
	 */
	@Autowired
	private ServicoItemCredito servicoItemCredito;
	/**
	 * Supplies the boleto code that calculaEncargosDescontosCobranca needs for the current-day
	 * calculation.
	 */
	@Autowired
	private ServicoFinanceiro servicoFinanceiro;
	@Autowired
	private ServicoCobranca servicoCobranca;
	/**
	 * Queried once per listed charge; any returned row marks that charge with chequeSemFundo =
	 * true.
	 */
	@Autowired
	private ServicoChequesDAO servicoChequesDAO;
	
	/**
	 * Validates an insertion or alteration before it is stored: return and cancellation must each
	 * have both date and reason, or neither. Insertion also requires that the charge has no open
	 * history yet. Any failure throws LyceumException, which stops the operation.
	 */
	@Override
	protected void validarOperacao(Ly_negociacao_hist_cobranca entidadeVelha,
			Ly_negociacao_hist_cobranca entidadeNova, 
			OperacaoDAO operacao) {
		
				
		// valida campos para inserir e alterar cadastros
		if (operacao.equals(OperacaoDAO.INSERCAO)
				|| operacao.equals(OperacaoDAO.ALTERACAO)) {
			// Each pair is checked in both directions; for example, data_retorno filled with an
			// empty motivo_retorno fails here, and motivo_retorno filled with an empty
			// data_retorno fails on the next check.
			if((!Validacoes.ehNullOuVazio(entidadeNova.getData_retorno()))
				&&(Validacoes.ehNullOuVazio(entidadeNova.getMotivo_retorno())))
				throw new LyceumException("Informe o motivo para a devolução da negociação.");			
			if((!Validacoes.ehNullOuVazio(entidadeNova.getMotivo_retorno()))
					&&(Validacoes.ehNullOuVazio(entidadeNova.getData_retorno())))
					throw new LyceumException("Informe o motivo para a devolução da negociação.");
			// Same both-ways rule for the cancellation pair, checked only on the new entity; the
			// old entity is not consulted.
			if((!Validacoes.ehNullOuVazio(entidadeNova.getData_cancelamento()))
					&&(Validacoes.ehNullOuVazio(entidadeNova.getMotivo_cancelamento())))
					throw new LyceumException("Informe o motivo para a devolução da negociação.");			
			if((!Validacoes.ehNullOuVazio(entidadeNova.getMotivo_cancelamento()))
					&&(Validacoes.ehNullOuVazio(entidadeNova.getData_cancelamento())))
					throw new LyceumException("Informe o motivo para a devolução da negociação.");			
		}

		// validações para inserir
		if (operacao.equals(OperacaoDAO.INSERCAO)) {			
			// Counts as open a row for the same charge that has no agreement, cancellation or
			// return; obterCobrancaEmNegociacao uses the same conditions.
			String sql = "SELECT 1 "
					+ "FROM LY_NEGOCIACAO_HIST_COBRANCA "
					+ "WHERE COBRANCA = :cobranca \n\r"
					+ "AND ACORDO IS NULL \n\r"
					+ "AND DATA_CANCELAMENTO IS NULL \n\r"
					+ "AND MOTIVO_CANCELAMENTO IS NULL \n\r"
					+ "AND DATA_RETORNO IS NULL \n\r"
					+ "AND MOTIVO_RETORNO IS NULL";
			DataMap param = new DataMap();
			param.put("cobranca", entidadeNova.getCobranca());
			// Because the check runs only for INSERCAO, altering an existing open row never trips
			// it.
			if (getRepositorio().existeRegistroSql(sql, param)) {
				throw new LyceumException("Cobrança "
						+ entidadeNova.getCobranca().toString()	+ " já enviada para negociação.");
			}
		}
	}

	/**
	 * Método específico para lista cobranças para a negociação online de acordo com os dados da tabela LY_OPCOES_NEGOCIACAO
	 * 
	 * Este método cria uma query a partir dos parâmetros recebidos e dos dados da tabela LY_OPCOES_NEGOCIACAO a fim de retornar 
	 * apenas as cobranças enviadas para negociação que ainda não foram devolvidas nem geraram acordo.
	 * 
	 */
	@Override
	@Transactional
	public List<DataMap> listarAcordosEnviadosParaNegociacao(
			NegociacaoOnlineUsuarioTD dadosNegOnline,
			String unidadeResp, String unidadeFisica, 
			String curso, String sitAluno, String numPeriodo, 
			String aluno, Short tipoCobranca, String responsavel, 
			Date dtIniVenc, Date dtFimVenc,
			Boolean somenteVencidas, String conjAluno, BigDecimal valorIni, 
			BigDecimal valorFim, Long acordo,
			Date dtIniAcordo, Date dtFimAcordo, String cpfCnpj,
			QueryAttributes queryAttributes) {
		
		// valida campos obrigatórios
		Validacoes.validarCampoObrigatorio(dadosNegOnline, "Dados de Negociação do Usuário");
		// The DataMap is created before the option check so that opcaoNegociacao can be bound at
		// once; the SQL below refers to it in three places: the course-option join, the unit
		// EXISTS and the period filter.
		DataMap param = new DataMap();
		Validacoes.validarCampoObrigatorio(dadosNegOnline.getOpcaoNegociacao(), "Opção de Negociação");
		param.put("opcaoNegociacao", dadosNegOnline.getOpcaoNegociacao());
		
		
		// Não pode passar valorIni maior que valorFim
		if(!Validacoes.ehNullOuVazio(valorIni) && !Validacoes.ehNullOuVazio(valorFim))		
			if(valorIni.compareTo(valorFim) > 0) {
				// Ranges are compared only when both ends are given; a single end acts as an
				// open-ended bound in the filters further down.
				throw new LyceumException("O Valor mínimo não pode ser maior que o valor máximo.");
			}			
		
		// Não pode passar dtIniVenc maior que dtFimVenc
		if(!Validacoes.ehNullOuVazio(dtIniVenc) && !Validacoes.ehNullOuVazio(dtFimVenc))		
			if(dtIniVenc.compareTo(dtFimVenc) > 0) {
				throw new LyceumException("A Data de Início não pode ser maior que a Data de Fim do Vencimento.");
			}			
		// Não pode passar dtIniAcordo maior que dtFimAcordo
		if(!Validacoes.ehNullOuVazio(dtIniAcordo) && !Validacoes.ehNullOuVazio(dtFimAcordo))		
			if(dtIniAcordo.compareTo(dtFimAcordo) > 0) {
				throw new LyceumException("A Data de Início não pode ser maior que a Data de Fim do Acordo.");
			}	
			
		// Base query in SQL Server syntax (CONVERT style 103, DATEDIFF, GETDATE). It sums V.VALOR
		// per charge as VALOR_DIFERENCA and leaves out charges that are protested, in judicial
		// collection, covered by an open promissory note, part of an active pre-agreement, or in
		// the cumulative-boleto case tested by the nested NOT EXISTS. The WHERE is left open so
		// the optional filters can append AND clauses.
		String sql = "SELECT CUR.CURSO, CUR.NOME NOME_CURSO, C.ALUNO, A.NOME_COMPL, A.SIT_ALUNO, V.COBRANCA, BOLETO, c.protesto,\r\n" + 
				"C.NUM_COBRANCA TIPO, SUM(V.VALOR) AS VALOR_DIFERENCA,\r\n" + 
				"  MIN(C.ANO) AS ANO, MIN(C.MES) AS MES,\r\n" + 
				"CASE C.NUM_COBRANCA WHEN 1 THEN 'Mensalidade' WHEN 2 THEN 'Serviço' WHEN 3 THEN 'Acordo' WHEN 4 THEN 'Outros' WHEN 5 THEN 'Cheque' ELSE 'Outros' END AS TIPO_DESCRICAO,\r\n" + 
				"CASE C.NUM_COBRANCA WHEN 1 THEN 'Mensalidade' WHEN 2 THEN 'Serviço' WHEN 3 THEN 'Acordo' WHEN 4 THEN 'Outros' WHEN 5 THEN 'Cheque' ELSE 'Outros' END AS TIPO_DESCR,\r\n" + 
				"R.TITULAR, CPF_TITULAR, CGC_TITULAR, r.ENDERECO, r.END_NUM, r.END_COMPL, r.BAIRRO, r.END_MUNICIPIO, r.CEP,\r\n" + 
				"R.PESSOA, R.EMPRESA, R.RESP,\r\n" + 
				"CONVERT(VARCHAR,C.DATA_DE_VENCIMENTO,103) DATA_DE_VENCIMENTO,\r\n" + 
				"CONVERT(VARCHAR,p.INICIO_VENCIMENTO,103) INICIO_VENCIMENTO, CONVERT(VARCHAR,p.FIM_VENCIMENTO,103) FIM_VENCIMENTO,\r\n" + 
				"p.DIAS_ATRASO, p.NUM_PERIODO, \r\n" + 
				"pessoa_resp.resp_fone, pessoa_resp.e_mail, pessoa_resp.celular  \r\n" + 
				", n.ID_NEG_HIST, n.COBRANCA, n.EMPRESA EMPRESA_NEG_HIST, n.DATA_ENVIO, n.ACORDO, n.DATA_CANCELAMENTO,\r\n" + 
				" n.DATA_RETORNO, n.MOTIVO_RETORNO, n.OBS, \r\n" + 
				"   DATEDIFF(DAY,  C.DATA_DE_VENCIMENTO, GETDATE())  NUM_DIAS_ATRADO,  a.SERIE, A.TURMA_PREF, \r\n" + 
				" n.FL_FIELD_01, n.FL_FIELD_02, n.FL_FIELD_03, n.FL_FIELD_04, n.FL_FIELD_05,\r\n" + 
				" n.FL_FIELD_06, n.FL_FIELD_07, n.FL_FIELD_08, n.FL_FIELD_09, n.FL_FIELD_10 \n\r" +
				"FROM VW_LANCAMENTOS_PAGAMENTOS V, LY_OPCOES_NEGOC_PERIODO p, LY_COBRANCA C, LY_ALUNO A, \r\n" + 
				"LY_NEGOCIACAO_HIST_COBRANCA N,\n\r" + 
				"LY_RESP_FINAN R \r\n" + 
				"left join ly_pessoa pessoa_resp \r\n" + 
				"on r.pessoa = pessoa_resp.pessoa ,  \r\n" + 
				"LY_CURSO CUR \r\n" + 
				"LEFT JOIN LY_OPCOES_NEGOC_CURSO ONC \r\n" + 
				"ON \r\n" + 
				"ONC.UNIDADE_ENS = cur.FACULDADE AND \r\n" + 
				"ONC.CURSO = cur.curso AND \r\n" + 
				"ONC.OPCAO_NEGOCIACAO = :opcaoNegociacao\r\n" + 
				"WHERE V.COBRANCA = C.COBRANCA \r\n" + 
				"AND A.CURSO = CUR.CURSO \r\n" + 
				"AND A.ALUNO = C.ALUNO \r\n" + 
				"AND R.RESP = C.RESP \r\n" + 
				"AND C.DATA_DE_FATURAMENTO IS NOT NULL \r\n" + 
				"AND (C.PROTESTO IS NULL OR C.PROTESTO = 'N') \r\n" + 
				"AND (C.COBR_JUDICIAL IS NULL OR C.COBR_JUDICIAL = 'N') \r\n" + 
				"AND R.VER_INADIMPLENCIA='S' \r\n" + 
				"AND NOT EXISTS (SELECT 1 FROM LY_NOTA_PROMISSORIA \r\n" + 
				"WHERE COBRANCA = C.COBRANCA \r\n" + 
				"AND DT_CANC IS NULL \r\n" + 
				"AND (DATA_CUSTODIA IS NULL OR  DATA_RENEGOCIACAO IS NULL)) \r\n" + 
				"AND NOT EXISTS (SELECT 1 FROM LY_PRE_ACORDO_ITEM PAI, LY_PRE_ACORDO PA \r\n" + 
				"WHERE PAI.PRE_ACORDO = PA.PRE_ACORDO \r\n" + 
				"AND PAI.COBRANCA = C.COBRANCA \r\n" + 
				"AND PA.CANCELADO = 'N') \r\n" + 
				"AND NOT EXISTS (SELECT 1 \r\n" + 
				"FROM LY_COBRANCA COB, LY_ALUNO_MATRICULA A \r\n" + 
				"WHERE COB.ALUNO = C.ALUNO \r\n" + 
				"AND A.ALUNO = COB.ALUNO \r\n" + 
				"AND A.ANO = COB.ANO \r\n" + 
				"AND BOLETO_CUMULATIVO = 'S' \r\n" + 
				"AND COB.COBRANCA = C.COBRANCA \r\n" + 
				"AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC IL \r\n" + 
				"WHERE IL.COBRANCA = COB.COBRANCA AND (PARCELA IS NOT NULL AND PARCELA <> 1)) \r\n" + 
				"AND EXISTS (Select 1 from LY_OPCOES_NEGOC_UNID ONU Where ONU.UNIDADE_ENS = CUR.FACULDADE AND OPCAO_NEGOCIACAO = :opcaoNegociacao) \r\n" + 
				"AND EXISTS (SELECT 1 FROM LY_ITEM_LANC IL2 \r\n" + 
				"WHERE IL2.Lanc_Deb = A.Lanc_Deb And IL2.Cobranca = COB.Cobranca And (Parcela Is Not Null And Parcela = 1) \r\n" + 
				"AND NOT EXISTS (SELECT 1 FROM LY_ITEM_LANC IL3 \r\n" + 
				"WHERE IL3.COBRANCA = COB.COBRANCA AND (PARCELA IS NOT NULL AND PARCELA <> 1))) )\n\r";
		
		// QUERY DE COBRANCAS
		if(!Validacoes.ehNullOuVazio(dadosNegOnline.getQueryCobranca())) {
			// The text from getQueryCobranca is placed verbatim inside IN (...), with no parameter
			// binding, so it must already be valid SQL for that position.
			sql+= " AND  C.COBRANCA in (" + dadosNegOnline.getQueryCobranca()  + ")\n\r";
		}
		
		// Acrescenta na query faculdade de responsável
		if(!Validacoes.ehNullOuVazio(unidadeResp)) {
			// Each optional filter follows the same pattern: append a clause only when the value
			// is filled and put the same-named key into param, because the repository must find a
			// value for every :name left in the text.
			sql+= " and cur.faculdade = :unidadeResp\n\r";
			param.put("unidadeResp", unidadeResp);
		}
		
		// Acrescenta na query faculdade física do aluno
		if(!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql+= " and a.unidade_fisica = :unidadeFisica\n\r";
			param.put("unidadeFisica", unidadeFisica);
		}
		
		// Curso
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql+= " and cur.curso = :curso";
			param.put("curso", curso);
		}
		
		// Situação do Aluno
		if(!Validacoes.ehNullOuVazio(sitAluno)) {
			sql+= " and a.sit_aluno = :sitAluno\n\r";
			param.put("sitAluno", sitAluno);
		}
		
		// opcoes do periodo da negociação online
		sql+= " and p.OPCAO_NEGOCIACAO = :opcaoNegociacao AND p.ATIVO = 'S' and" + "\n\r" + 
				"  p.INICIO_VENCIMENTO <= c.data_de_vencimento and p.FIM_VENCIMENTO >= c.data_de_vencimento" + "\n\r " ;
				
		// Número do período
		if(!Validacoes.ehNullOuVazio(numPeriodo)) {
			sql+= " and p.NUM_PERIODO = :numPeriodo\n\r";
			param.put("numPeriodo", numPeriodo);
		}
		
		// Aluno
		if(!Validacoes.ehNullOuVazio(aluno)) {
			sql+= " and a.aluno =  :aluno\n\r";
			param.put("aluno", aluno);
		}
		
		// Tipo de cobrança
		if(!Validacoes.ehNullOuVazio(tipoCobranca)) {
			sql+= " and c.num_cobranca = :tipoCobranca \n\r";
			param.put("tipoCobranca", tipoCobranca);
		}
		else {			
			// When no single tipoCobranca is given, the charge-type flags of the negotiation
			// option limit the types; when all five flags are off, no type restriction is added.
			if("S".equalsIgnoreCase(dadosNegOnline.getCobMensalidade()) ||
			"S".equalsIgnoreCase(dadosNegOnline.getCobServico()) ||
			"S".equalsIgnoreCase(dadosNegOnline.getCobAcordo()) ||
			"S".equalsIgnoreCase(dadosNegOnline.getCobCheque()) ||
			"S".equalsIgnoreCase(dadosNegOnline.getCobOutros())){				
				sql+= " and c.num_cobranca in (\n\r";
				// jaPossuiDados decides whether a comma goes before the next code. With
				// Mensalidade "S" and Cheque "s" the clause becomes "in (1, 5 )". Codes are tested
				// in the order 1, 2, 3, 5, 4, matching the CASE labels in the SELECT.
				Boolean jaPossuiDados = false;
				if(!Validacoes.ehNullOuVazio(dadosNegOnline.getCobMensalidade())) 		
					if(dadosNegOnline.getCobMensalidade().equalsIgnoreCase("S")) {
						if(jaPossuiDados)
							sql+= ", 1";
						else
							sql+= "1";
						jaPossuiDados = true;
					}
				
				if(!Validacoes.ehNullOuVazio(dadosNegOnline.getCobServico())) 						
					if(dadosNegOnline.getCobServico().equalsIgnoreCase("S")) {
						if(jaPossuiDados)
							sql+= ", 2";
						else
							sql+= "2";							
						jaPossuiDados = true;
					}
				
				if(!Validacoes.ehNullOuVazio(dadosNegOnline.getCobAcordo())) 						
					if(dadosNegOnline.getCobAcordo().equalsIgnoreCase("S")) {
						if(jaPossuiDados)
							sql+= ", 3";
						else
							sql+= "3";
						jaPossuiDados = true;
					}
				
				if(!Validacoes.ehNullOuVazio(dadosNegOnline.getCobCheque())) 						
					if(dadosNegOnline.getCobCheque().equalsIgnoreCase("S")) {
						if(jaPossuiDados)
							sql+= ", 5";
						else
							sql+= "5";							
						jaPossuiDados = true;
					}
				
				if(!Validacoes.ehNullOuVazio(dadosNegOnline.getCobOutros())) 						
					if(dadosNegOnline.getCobOutros().equalsIgnoreCase("S")) {
						if(jaPossuiDados)
							sql+= ", 4";
						else
							sql+= "4";
						jaPossuiDados = true;
					}
				
				sql+= " )\n\r";
			}
		}
		
		// Somente as cobranças do responsável específico
		if(!Validacoes.ehNullOuVazio(responsavel)) {
			sql+= " and c.resp =:responsavel\n\r";
			param.put("responsavel", responsavel);
		}
		
		// Conjunto de aluno
		if(!Validacoes.ehNullOuVazio(conjAluno)) {
			// Restricts to students who belong to the given set in LY_CONJ_ALUNO; the EXISTS keeps
			// a student in several sets from duplicating rows.
			sql+= " AND EXISTS (SELECT 1 FROM LY_CONJ_ALUNO CA "
					+ "WHERE CA.CONJ_ALUNO = :conjAluno AND A.ALUNO = CA.ALUNO)\n\r";
			param.put("conjAluno", conjAluno);
		}
		
		// Data de vencimento inicial
		if(!Validacoes.ehNullOuVazio(dtIniVenc)) {
			sql+= " and c.data_de_vencimento >= :dtIni\n\r";
			param.put("dtIni", dtIniVenc);
		}
		
		// Data de vencimento final
		if(!Validacoes.ehNullOuVazio(dtFimVenc)) {
			sql+= " and c.data_de_vencimento <= :dtFim\n\r";
			param.put("dtFim", dtFimVenc);
		}
		
		// Somente os acordos de um acordo específico
		if(!Validacoes.ehNullOuVazio(acordo)) {
			sql+= " and n.ACORDO = :acordo\n\r";
			param.put("acordo", acordo);
		}
		
		// Data de emissão inicial do acordo
		if(!Validacoes.ehNullOuVazio(dtIniAcordo)) {
			// The agreement issue date is read from the debit entry linked through LY_ACORDO. Rows
			// where n.ACORDO is null give a null subquery result and fail the comparison.
			sql+= " and (SELECT DATA FROM LY_LANC_DEBITO lda "
					+ "JOIN LY_ACORDO lld ON lda.LANC_DEB = lld.LANC_DEB "
					+ "WHERE lld.ACORDO = n.ACORDO) >= :dtIniAcordo\n\r";
			param.put("dtIniAcordo", dtIniAcordo);
		}
		
		// Data de emissão final do acordo
		if(!Validacoes.ehNullOuVazio(dtFimAcordo)) {
			sql+= " and (SELECT DATA FROM LY_LANC_DEBITO lda "
					+ "JOIN LY_ACORDO lld ON lda.LANC_DEB = lld.LANC_DEB "
					+ "WHERE lld.ACORDO = n.ACORDO) <= :dtFimAcordo\n\r";
			param.put("dtFimAcordo", dtFimAcordo);
		}
		
		// Somente cobranças vencidas até o dia atual
		if(!Validacoes.ehNullOuVazio(somenteVencidas))
			if(somenteVencidas) {
				// Binds the current server date when the query is built; when somenteVencidas is
				// null or false, no date limit is added.
				sql+= " and (c.data_de_vencimento <= :dataAtual) \n\r";
				param.put("dataAtual", new Date());
			}
		
		//cfp/cnpj
		if(!Validacoes.ehNullOuVazio(cpfCnpj)) {
			// Only dots and slashes are removed, and the result is compared to both CPF_TITULAR
			// and CGC_TITULAR; for example "1.234/5-6" becomes "12345-6", and the hyphen stays.
			cpfCnpj = cpfCnpj.replace(".", "");
			cpfCnpj = cpfCnpj.replace("/", "");
			sql+= "  AND (CPF_TITULAR = :cpfCnpj OR CGC_TITULAR = :cpfCnpj) \n\r";
			param.put("cpfCnpj", cpfCnpj);
		}
					
		// Dados comuns para os diferentes tipos de negociação
		sql += "AND N.EMPRESA = :empresa\r\n" + 
			 "AND N.COBRANCA = C.COBRANCA\n\r" + 
			 "AND N.DATA_RETORNO IS  NULL\n\r "+
			 "AND N.ACORDO IS NULL \n\r";
		// These fixed conditions come after every optional WHERE filter and before GROUP BY. They
		// keep only histories of the option's company that are still waiting, with no return and
		// no agreement.
		param.put("empresa", dadosNegOnline.getEmpresa());
		
		// Agrupamento
		sql += "GROUP BY CUR.CURSO, CUR.NOME , C.ALUNO, A.NOME_COMPL, A.SIT_ALUNO,  \r\n" + 
				 "V.COBRANCA, BOLETO, c.protesto, C.DATA_DE_VENCIMENTO, C.NUM_COBRANCA,  \r\n" + 
				 "R.TITULAR, CPF_TITULAR, CGC_TITULAR, r.ENDERECO, r.END_NUM,   \r\n" + 
				 "r.END_COMPL, r.BAIRRO, r.END_MUNICIPIO, r.CEP, R.PESSOA, R.EMPRESA, R.RESP, C.COBRANCA, p.INICIO_VENCIMENTO,  \r\n" + 
				 "p.FIM_VENCIMENTO, p.DIAS_ATRASO, p.NUM_PERIODO,  \r\n" + 
				 "pessoa_resp.resp_fone, pessoa_resp.e_mail,  pessoa_resp.celular  \r\n" + 
				 ", n.ID_NEG_HIST, n.COBRANCA, n.EMPRESA, n.DATA_ENVIO, n.ACORDO, n.DATA_CANCELAMENTO,\r\n" + 
				 " n.DATA_RETORNO, n.MOTIVO_RETORNO, n.OBS,  a.SERIE,A.TURMA_PREF, \r\n" +  
				 " n.FL_FIELD_01, n.FL_FIELD_02, n.FL_FIELD_03, n.FL_FIELD_04, n.FL_FIELD_05,\r\n" + 
				 " n.FL_FIELD_06, n.FL_FIELD_07, n.FL_FIELD_08, n.FL_FIELD_09, n.FL_FIELD_10 \n\r" +
				 "HAVING SUM(V.VALOR) > 0   \r\n"; 		
		
		// Valor de saldo inicial
		if(!Validacoes.ehNullOuVazio(valorIni)) {
			// Balance limits are appended after "HAVING SUM(V.VALOR) > 0" because they test the
			// aggregated sum and are valid only in the HAVING clause, which must follow GROUP BY.
			sql+= " AND SUM(V.VALOR) >= :valorIni \n\r";
			param.put("valorIni", valorIni);
		}
		
		// Valor de saldo final
		if(!Validacoes.ehNullOuVazio(valorFim)) {
			sql+= " AND SUM(V.VALOR) <= :valorFim \n\r";
			param.put("valorFim", valorFim);
		}			
			
		// ordenação
		sql += "ORDER BY A.NOME_COMPL, C.ALUNO, C.DATA_DE_VENCIMENTO ASC, C.COBRANCA DESC \n\r";		
			
		// ORDER BY has already been appended last; after this point the SQL is no longer changed,
		// and queryAttributes is passed on to the repository unchanged.
		List<DataMap> result = getRepositorio().buscarSqlMap(sql, param, queryAttributes);	
		
		// Dados que serão exibidos em tela
		if(result != null && result.size() > 0) {
			for (DataMap dataMap : result) {			
				Long cobranca = dataMap.getLong("COBRANCA");
				String responsavel1 = dataMap.getString("RESP");
				// The rest of the loop makes several service calls for each row, so the cost grows
				// with the number of rows returned.
				List<DataMap> cheques = servicoChequesDAO.existemChequesSemFundoOuCancelado(cobranca);
				if(cheques.size() == 0)
					dataMap.put("chequeSemFundo", Boolean.FALSE);
				else
					dataMap.put("chequeSemFundo", Boolean.TRUE);
				
				// valor SEM os calculos de juros, multa, descontos, encargos,...
				BigDecimal valorFinalDaCobranca = servicoItemLancamento.obterValorFinalDaCobranca(cobranca);
	        		// Stored before any recalculation, so it always holds the base value of the
	        		// charge.
	        		dataMap.put("valorFinalDaCobranca", valorFinalDaCobranca);
	        	
	        		// Valor total à pagar
	        		BigDecimal valorItensAPagar = servicoItemLancamento.obterValorItensAPagar(cobranca);
	        		
	        		// Descontos
	        		BigDecimal valorTotalDescontoPagamento = servicoItemCredito.obterValorTotalDescontoPagamento(cobranca);
	        		dataMap.put("valorTotalDescontoPagamento", valorTotalDescontoPagamento);
	        		
	        		// Encargos
	        		BigDecimal valorTotalEncargoPagamento = servicoItemCredito.obterValorTotalEncargoPagamento(cobranca);
	        		// Captured before the override below may replace the encargo, so the value
	        		// read from the credit service is kept here.
	        		BigDecimal valorEncargoOriginal = valorTotalEncargoPagamento;
	        			        			        	
	        		// The current-day calculation runs only when something is still to pay;
	        		// otherwise the row keeps the recorded totals and valorItensAPagar as
	        		// returned, and multaCalc, jurosCalc and bolsaCalc are never set.
	        		if (valorItensAPagar.compareTo(BigDecimal.ZERO)>0) {
	        			
	            		// calcula descontos e encargos
	            		Long codigoBoleto = servicoFinanceiro.obterCodigoBoleto(cobranca);
	            		// The final true argument is passed as given; the returned
	            		// DescontoEncargoTD provides both totals and their breakdown into multa,
	            		// juros and bolsa.
	            		DescontoEncargoTD de = servicoCobranca.calculaEncargosDescontosCobranca(
	            				responsavel1, cobranca, valorItensAPagar, codigoBoleto, true);
	            		
	            		//valor total da cobrança
	            		BigDecimal descontoAtualSemFundo = de.getDesconto();
	            		BigDecimal encargoAtualSemFundo = de.getEncargo();
	            		
	            		//detalhamento
	            		BigDecimal multaCalc = de.getMulta(); 
	            		BigDecimal jurosCalc = de.getJuros();
	            		BigDecimal bolsaCalc = de.getBolsa();
	            		 
	            		dataMap.put("multaCalc", multaCalc);
	            		dataMap.put("jurosCalc", jurosCalc);
	            		dataMap.put("bolsaCalc", bolsaCalc);
	            		
	                	// A recorded discount total of zero is replaced by the discount calculated
	                	// for today. A nonzero recorded total is kept, and the same rule applies
	                	// to the encargo below.
	                	if (valorTotalDescontoPagamento.compareTo(BigDecimal.ZERO)==0) {
	                		//desconto para pagamento na data atual
	                		valorTotalDescontoPagamento = descontoAtualSemFundo;
	                	}                	                	
	                	// valorEncargoOriginal is reset to zero here, since no recorded encargo
	                	// existed before the calculated one took its place.
	                	if (valorTotalEncargoPagamento.compareTo(BigDecimal.ZERO)==0) {
	                		//encargo para pagamento na data atual
	                		valorEncargoOriginal = BigDecimal.ZERO;
	                		valorTotalEncargoPagamento = encargoAtualSemFundo;
	                	}                	                	

	                	//valor total à pagar
	                	valorItensAPagar = valorItensAPagar
	                			.add(descontoAtualSemFundo)
	                			.add(encargoAtualSemFundo);
	            	}
	            	// encargo para pagamento na data atual
	            	dataMap.put("valorTotalEncargoPagamento", valorTotalEncargoPagamento);
	            	// desconto para pagamento na data atual
	            	dataMap.put("valorTotalDescontoPagamento", valorTotalDescontoPagamento);
	            	
	            	// Valor total à pagar
	            	dataMap.put("valorItensAPagar", valorItensAPagar);
	                  		      
		      // Reads back the valorItensAPagar just stored, so it must stay after that put; the
		      // true flag is passed as given to the formatter.
		      dataMap.put("valorAPagarVisual", 
		        	  Formatador.colorVermelhoOuVerde(dataMap.getBigDecimal("valorItensAPagar"), true));
			}
			
			// Both branches return the same list; rows are enriched in place, so callers get the
			// DataMaps returned by the repository with the extra keys added.
			return result;
		}
		else
			return result;
	}
	
	/*
	 * Preenche a Ly_negociacao_hist_cobranca no status Devolvida.
	 * Inclui o registro quando ainda não possui id; caso contrário, altera o existente.
	 * @param novo (Objeto preenchido com os dados da devolução). 
	 * @return void 
	 */
	@Override
	@Transactional
	public void devolucaoCobranca(Ly_negociacao_hist_cobranca novo) {
		// Valida os campos obrigatórios
		Validacoes.validarCampoObrigatorio(novo, "Dados da Devolução");
		// The return date is always set to now, overwriting any value the caller sent. Because of
		// the pairing rule in validarOperacao, motivo_retorno must be filled or the operation
		// fails.
		novo.setData_retorno(new Date());
		// Without an id the row is new; an insertion also fails when the charge still has another
		// open history.
		if (Validacoes.ehNullOuVazio(novo.getId_neg_hist()))
			incluir(novo);	
		else {
			DataMap parameters = new DataMap();
			parameters.put("id", novo.getId_neg_hist());					

			// The stored row is read by id to serve as the old state; the caller's object, with
			// the new return date, is the new state.
			Ly_negociacao_hist_cobranca velho 
				=(Ly_negociacao_hist_cobranca) getRepositorio()
				.buscarResultadoUnicoSQLDTO("SELECT * FROM LY_NEGOCIACAO_HIST_COBRANCA "
				+ "WHERE ID_NEG_HIST = :id", 
						parameters, Ly_negociacao_hist_cobranca.class);			

			// alterar receives the old and new objects as the base class expects.
			alterar(velho, novo);
		}
	}
	
	/*
	 * Obtém o histórico aberto (sem acordo gerado) mais recente
	 * para a cobrança e empresa informada.
	 * @param cobranca (codigo da cobrança).
	 * @param empresa (codigo da empresa).
	 * @return o histórico encontrado 
	 */
	@Override
	@Transactional
	public Ly_negociacao_hist_cobranca obterNegociacaoHistCobrancaAbertaPorCobrancaEmpresa(
			Long cobranca,
			String empresa) {
		// Valida os campos obrigatórios
		Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
		// Both arguments are required and validated before the query is built.
		Validacoes.validarCampoObrigatorio(empresa, "Empresa");
		
		DataMap param = new DataMap();
		param.put("cobranca", cobranca);		
		param.put("empresa", empresa);
		// The EXISTS with HAVING MAX(ID_NEG_HIST) = N.ID_NEG_HIST keeps only the newest history of
		// the charge and company. With ids 7 (no agreement) and 9 (with agreement), nothing is
		// returned, because 9 is the newest but has an agreement.
		String sql = 	"SELECT * FROM LY_NEGOCIACAO_HIST_COBRANCA N" + "\r\n" + 
						"             WHERE COBRANCA = :cobranca AND EMPRESA = :empresa AND ACORDO IS NULL" + " \r\n" +
						"       AND EXISTS(SELECT TOP 1 1 FROM LY_NEGOCIACAO_HIST_COBRANCA N1 WHERE N1.COBRANCA = N.COBRANCA AND N1.EMPRESA = N.EMPRESA" + "\r\n" +
						"       GROUP BY N1.COBRANCA, N1.EMPRESA" + "\r\n" +
						"       HAVING MAX(N1.ID_NEG_HIST) = N.ID_NEG_HIST)";
		
		// A single-result lookup; when no row matches, whatever the repository gives for no result
		// is returned unchanged.
		return (Ly_negociacao_hist_cobranca) getRepositorio()
				.buscarResultadoUnicoSQLDTO(sql, param, Ly_negociacao_hist_cobranca.class);		
	}
	
	/**
	 * Método que busca os acordos que foram gerados a partir dos
	 * dados de negociação online e não foram devolvidos; os cancelados
	 * só são incluídos quando exibirAcordosCancelados for verdadeiro
	 * 
	 */
	@Override
	@Transactional
	public List<DataMap> listarAcordosGerados(Long acordo, String empresa, String unidadeResp, String unidadeFisica, String curso,
			String aluno, String resp, Boolean exibirAcordosCancelados, String situacaoAluno, Short tipoCobranca,
			Boolean somenteVencidas, Date dtVencInicial, Date dtVencFinal, Date dtAcordoInicial, Date dtAcordoFinal, QueryAttributes queryAttributes) {
		
		// Nothing is required here; with every filter empty, all agreement-linked histories that
		// have no return are listed.
		DataMap param = new DataMap();
		
		// Inner joins with LY_ACORDO, LY_OPCOES_NEGOCIACAO and the student tables drop histories
		// that lack any of these links; only the municipality join is optional.
		String sql = "SELECT" + "\r\n" + 
				"              NH.ID_NEG_HIST, NH.DATA_CANCELAMENTO,   " + "\r\n" + 
				"              AC.ACORDO," + "\r\n" +
				"              E.EMPRESA, E.RAZAO_SOCIAL," + "\r\n" + 
				"              C.COBRANCA," + "\r\n" + 
				"              A.ALUNO, A.NOME_COMPL, A.SIT_ALUNO," + "\r\n" + 
				"              CUR.CURSO, CUR.NOME AS NOME_CURSO," + "\r\n" + 
				"        R.RESP, R.TITULAR, R.CPF_TITULAR, R.CGC_TITULAR, R.ENDERECO, R.END_NUM,  " + "\r\n" + 
				"        R.END_COMPL, R.BAIRRO, M.NOME AS MUNICIPIO, R.CEP, R.PESSOA, R.EMPRESA  AS EMPRESA_RESP" + "\r\n" +
				"            FROM LY_NEGOCIACAO_HIST_COBRANCA NH" + "\r\n" + 
				"              JOIN LY_OPCOES_NEGOCIACAO O ON NH.EMPRESA = O.EMPRESA" + "\r\n" + 
				"              JOIN LY_EMPRESA E ON E.EMPRESA = O.EMPRESA" + "\r\n" + 
				"              JOIN LY_COBRANCA C ON C.COBRANCA = NH.COBRANCA" + "\r\n" + 
				"        JOIN LY_RESP_FINAN R ON R.RESP = C.RESP" + "\r\n" + 
				"        LEFT JOIN HD_MUNICIPIO M ON M.MUNICIPIO = R.END_MUNICIPIO" + "\r\n" + 
				"              JOIN LY_ALUNO A ON A.ALUNO = C.ALUNO" + "\r\n" + 
				"              JOIN LY_CURSO CUR ON CUR.CURSO = A.CURSO" + "\r\n" + 
				"              JOIN LY_ACORDO AC ON AC.ACORDO = NH.ACORDO" + "\r\n" + 
				"WHERE NH.ACORDO IS NOT NULL" + "\r\n" + 
				"  AND NH.DATA_RETORNO IS NULL" + "\r\n" +
				"  AND NH.MOTIVO_RETORNO IS NULL" + "\r\n" ;
		            
		// Unless cancelled agreements are requested, both the history's cancellation fields and
		// the agreement's CANCELADO flag must show it active.
		if (!exibirAcordosCancelados) {
			sql += "  AND NH.DATA_CANCELAMENTO IS NULL" + "\r\n" + 
				   "  AND NH.MOTIVO_CANCELAMENTO IS NULL" + "\r\n" +  
			       "  AND AC.CANCELADO = 'N' " + "\r\n";
		}		
		
		// Somente os acordos de um acordo específico
		if(!Validacoes.ehNullOuVazio(acordo)) {
			sql += "AND AC.ACORDO = :acordo\r\n";
			param.put("acordo", acordo);
		}
		
		// Acordos da empresa
		if(!Validacoes.ehNullOuVazio(empresa)) {
			sql += "AND NH.EMPRESA = :empresa\r\n";
			param.put("empresa", empresa);
		}
		
		// Acordos da unidade do responsável
		if(!Validacoes.ehNullOuVazio(unidadeResp)) {
			sql += "AND CUR.FACULDADE = :unidadeResp\r\n";
			param.put("unidadeResp", unidadeResp);
		}
		
		// Acordos da unidade física do aluno
		if(!Validacoes.ehNullOuVazio(unidadeFisica)) {
			sql += "AND A.UNIDADE_FISICA = :unidadeFisica\r\n";
			param.put("unidadeFisica", unidadeFisica);
		}
		
		// Acordos do Curso
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql += "AND CUR.CURSO = :curso\r\n";
			param.put("curso", curso);
		}
		
		// Acordos do Aluno
		if(!Validacoes.ehNullOuVazio(aluno)) {
			sql += "AND A.ALUNO = :aluno\r\n";
			param.put("aluno", aluno);
		}		
		
		// Acordos do Responsável
		if(!Validacoes.ehNullOuVazio(resp)) {
			sql += "AND C.RESP = :resp\r\n";
			param.put("resp", resp);
		}
		
		// Situação do Aluno
		if(!Validacoes.ehNullOuVazio(situacaoAluno)) {
			sql+= " and a.sit_aluno = :situacaoAluno\n\r";
			param.put("situacaoAluno", situacaoAluno);
		}		
	
		// Tipo de cobrança
		if(!Validacoes.ehNullOuVazio(tipoCobranca)) {
			sql+= " and c.num_cobranca = :tipoCobranca \n\r";
			param.put("tipoCobranca", tipoCobranca);
		}
		
		// Somente cobranças vencidas até o dia atual
		if(!Validacoes.ehNullOuVazio(somenteVencidas))
			if(somenteVencidas) {
				sql+= " and (c.data_de_vencimento <= :dataAtual) \n\r";
				param.put("dataAtual", new Date());
			}
		
		// Data de vencimento inicial
		if(!Validacoes.ehNullOuVazio(dtVencInicial)) {
			sql+= " and c.data_de_vencimento >= :dtVencInicial\n\r";
			param.put("dtVencInicial", dtVencInicial);
		}
		
		// Data de vencimento final
		if(!Validacoes.ehNullOuVazio(dtVencFinal)) {
			sql+= " and c.data_de_vencimento <= :dtVencFinal\n\r";
			param.put("dtVencFinal", dtVencFinal);
		}	
		
		// Data de emissão inicial do acordo
		if(!Validacoes.ehNullOuVazio(dtAcordoInicial)) {
			// Same issue-date subquery as the sent-charges listing, here correlated with the
			// joined agreement ac.ACORDO.
			sql+= " and (SELECT DATA FROM LY_LANC_DEBITO lda "
					+ "JOIN LY_ACORDO lld ON lda.LANC_DEB = lld.LANC_DEB "
					+ "WHERE lld.ACORDO = ac.ACORDO) >= :dtAcordoInicial\n\r";
			param.put("dtAcordoInicial", dtAcordoInicial);
		}
		
		// Data de emissão final do acordo
		if(!Validacoes.ehNullOuVazio(dtAcordoFinal)) {
			sql+= " and (SELECT DATA FROM LY_LANC_DEBITO lda "
					+ "JOIN LY_ACORDO lld ON lda.LANC_DEB = lld.LANC_DEB "
					+ "WHERE lld.ACORDO = ac.ACORDO) <= :dtAcordoFinal\n\r";
			param.put("dtAcordoFinal", dtAcordoFinal);
		}
		
		// Agrupamento
		sql += "GROUP BY" + "\r\n" + 
				"        NH.ID_NEG_HIST, NH.DATA_CANCELAMENTO,  " + "\r\n" + 
				"              AC.ACORDO," + "\r\n" +
				"              E.EMPRESA, E.RAZAO_SOCIAL," + "\r\n" + 
				"              C.COBRANCA," + "\r\n" + 
				"              A.ALUNO, A.NOME_COMPL, A.SIT_ALUNO," + "\r\n" + 
				"              CUR.CURSO, CUR.NOME," + "\r\n" + 
				"        R.RESP, R.TITULAR, R.CPF_TITULAR, R.CGC_TITULAR, R.ENDERECO, R.END_NUM,  " + "\r\n" + 
				"        R.END_COMPL, R.BAIRRO, M.NOME, R.CEP, R.PESSOA, R.EMPRESA                 ";	
		
		// The GROUP BY lists exactly the selected columns, so it removes duplicate rows, such as
		// those from a company with several negotiation options joined through
		// LY_OPCOES_NEGOCIACAO.
		return getRepositorio().buscarSqlMap(sql, param, queryAttributes);
	}	

	@Override
	@Transactional
	public List<DataMap> listarCobrancasEnviadasPorPeriodoEmpresa(String empresa,
			Date dtIni, Date dtFim, Date subPeriodoIni, Date subPeriodoFim,
			String aluno, String curso, String unidade,
			QueryAttributes queryAttributes) {
		// Valida campos obrigatórios
		Validacoes.validarCampoObrigatorio(empresa, "Empresa");
		// Company and both period ends are required because the base SQL always contains :empresa,
		// :dtIni and :dtFim.
		Validacoes.validarCampoObrigatorio(dtIni, "Data Inicio");
		Validacoes.validarCampoObrigatorio(dtFim, "Data Fim");
								
		DataMap param = new DataMap();
		param.put("empresa", empresa);
		param.put("dtIni", dtIni);
		param.put("dtFim", dtFim);	
		
		// Phone and mobile come from the responsible person when present, otherwise from the
		// person of the responsible company, through ISNULL. Only fully open histories are
		// selected: no agreement, cancellation or return.
		String sql = "SELECT " + "\r\n" +
			"  CUR.CURSO, CUR.NOME AS NOME_CURSO," + "\r\n" +
			"  A.ALUNO, A.NOME_COMPL, A.SIT_ALUNO," + "\r\n" +	
			"  C.COBRANCA, C.DATA_DE_VENCIMENTO, C.NUM_COBRANCA," + "\r\n" +
			"  V.VALOR, " + "\r\n" + 
			"  RF.RESP, RF.CPF_TITULAR, RF.ENDERECO, RF.END_NUM, RF.END_COMPL, M.NOME AS END_MUNICIPIO, " + "\r\n" + 
			"  RF.TITULAR AS NOME_RESP," + "\r\n" + 
			"  ISNULL(PRF.FONE, PE.FONE) AS TELEFONE_RESP," + "\r\n" +
			"  ISNULL(PRF.CELULAR, PE.CELULAR) AS CELULAR_RESP," + "\r\n" +
			"  RF.E_MAIL AS EMAIL_RESP" + "\r\n" +
			"  FROM LY_NEGOCIACAO_HIST_COBRANCA NH " + "\r\n" + 
			"  JOIN LY_OPCOES_NEGOCIACAO O ON NH.EMPRESA = O.EMPRESA" + "\r\n" + 
			"  JOIN LY_OPCOES_NEGOC_PERIODO P ON P.OPCAO_NEGOCIACAO = O.OPCAO_NEGOCIACAO" + "\r\n" + 
			"  JOIN LY_EMPRESA E ON E.EMPRESA = O.EMPRESA" + "\r\n" + 
			"  JOIN LY_COBRANCA C ON C.COBRANCA = NH.COBRANCA" + "\r\n" + 
			"  JOIN VW_COBRANCA V ON V.COBRANCA = NH.COBRANCA" + "\r\n" + 
			"  JOIN LY_RESP_FINAN RF ON RF.RESP = C.RESP" + "\r\n" + 
			"  LEFT JOIN LY_PESSOA PRF ON PRF.PESSOA = RF.PESSOA" + "\r\n" + 
			"  LEFT JOIN LY_EMPRESA ERF ON ERF.EMPRESA = RF.EMPRESA" + "\r\n" + 
			"  LEFT JOIN LY_PESSOA PE ON PE.PESSOA = ERF.PESSOA" + "\r\n" +
			"  JOIN LY_ALUNO A ON A.ALUNO = C.ALUNO" + "\r\n" + 
			"  JOIN LY_CURSO CUR ON CUR.CURSO = A.CURSO" + "\r\n" + 
			"  LEFT JOIN HD_MUNICIPIO M ON M.MUNICIPIO = RF.END_MUNICIPIO" + "\r\n" + 
			"WHERE " + "\r\n" + 
			"  NH.ACORDO IS NULL" + "\r\n" + 
			"  AND NH.DATA_CANCELAMENTO IS NULL" + "\r\n" + 
			"  AND NH.MOTIVO_CANCELAMENTO IS NULL" + "\r\n" +
			"  AND NH.DATA_RETORNO IS NULL" + "\r\n" +
			"  AND NH.MOTIVO_RETORNO IS NULL" + "\r\n" +
			"  AND NH.EMPRESA = :empresa" + "\r\n" +			
			"  AND C.DATA_DE_VENCIMENTO BETWEEN :dtIni AND :dtFim" + "\r\n";
			
		// O subperíodo, quando informado, substitui os limites do período
		if(!Validacoes.ehNullOuVazio(subPeriodoIni))
			param.put("dtIni", subPeriodoIni);
		
		// The sub-period replaces the bound values, not the SQL text, because the BETWEEN already
		// uses :dtIni and :dtFim. With only subPeriodoFim given, the range runs from dtIni to
		// subPeriodoFim.
		if(!Validacoes.ehNullOuVazio(subPeriodoFim))
			param.put("dtFim", subPeriodoFim);
	
		if(!Validacoes.ehNullOuVazio(aluno)) {
			sql+= "  AND A.ALUNO = :aluno\r\n";
			param.put("aluno", aluno);
		}
	
		if(!Validacoes.ehNullOuVazio(curso)) {
			sql+= "  AND CUR.CURSO = :curso\r\n";
			param.put("curso", curso);
		}
	
		if(!Validacoes.ehNullOuVazio(unidade)) {
			sql+= "  AND CUR.FACULDADE = :unidade\r\n";
			param.put("unidade", unidade);
		}
	
		// The positive-value condition is appended after the optional filters so that it stays in
		// the WHERE before GROUP BY. The grouping removes duplicate rows caused by the joins with
		// the options and periods.
		sql+= "  AND V.VALOR > 0" + "\r\n" +
		      "GROUP BY " + "\r\n" +
		      "  CUR.CURSO, CUR.NOME," + "\r\n" +
		      "  A.ALUNO, A.NOME_COMPL, A.SIT_ALUNO," + "\r\n" +
		      "  C.COBRANCA, C.DATA_DE_VENCIMENTO, C.NUM_COBRANCA," + "\r\n" +
		      "  V.VALOR, " + "\r\n" + 
		      "  RF.RESP, RF.CPF_TITULAR, RF.ENDERECO, RF.END_NUM, RF.END_COMPL, M.NOME, " + "\r\n" + 
		      "  RF.TITULAR," + "\r\n" + 
		      "  PRF.FONE, PE.FONE," + "\r\n" +
		      "  PRF.CELULAR, PE.CELULAR," + "\r\n" +
		      "  RF.E_MAIL" + "\r\n";
		
		// All parameters used in the text were bound above; the optional ones are added only
		// together with their clauses.
		return getRepositorio().buscarSqlMap(sql, param, queryAttributes);
	}

	/**
	 * Marks as cancelled the history still linked to the agreement; the date and reason are set
	 * together, which satisfies the pairing rule in validarOperacao.
	 */
	@Override
	@Transactional
	public void cancelaAcordoNegociacaoOnline(Long acordo) {
		//Valida campos obrigatórios
		Validacoes.validarCampoObrigatorio(acordo, "Acordo");

		String sql = " SELECT * "
				+ "FROM LY_NEGOCIACAO_HIST_COBRANCA "
				+ " WHERE ACORDO = :acordo "
				+ " AND DATA_CANCELAMENTO IS NULL "
				+ " AND MOTIVO_CANCELAMENTO IS NULL";

		DataMap param = new DataMap();
		param.put("acordo", acordo);

		Ly_negociacao_hist_cobranca velho = (Ly_negociacao_hist_cobranca) getRepositorio()
				.buscarResultadoUnicoSQLDTO(sql, param,	Ly_negociacao_hist_cobranca.class);
						
		// No history without cancellation for the agreement means there is nothing to do; the
		// method returns without error.
		if (Validacoes.ehNullOuVazio(velho))
			// nenhum histórico em aberto para o acordo
			return;
		else {
			// The same row is read again to get the object that receives the cancellation, while
			// velho keeps the values as read for the old state.
			Ly_negociacao_hist_cobranca novo = (Ly_negociacao_hist_cobranca) getRepositorio()
					.buscarResultadoUnicoSQLDTO(sql, param,	Ly_negociacao_hist_cobranca.class);
			// The cancellation date is the server's current time, and the reason text is fixed.
			novo.setData_cancelamento(new Date());
			novo.setMotivo_cancelamento("Cancelado via Secretaria NG");
			
			alterar(velho, novo);
		}
	}

	@Override
	@Transactional
	public Ly_negociacao_hist_cobranca obterCobrancaEmNegociacao(Long cobranca) {
		// Valida cobranca
		Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");

		// Uses the same open-history conditions as the insertion check in validarOperacao, so a
		// non-null result means a new history for this charge would be rejected. The company's
		// RAZAO_SOCIAL is joined in as well.
		String sql = "SELECT N.*, E.RAZAO_SOCIAL "
				+ "FROM LY_NEGOCIACAO_HIST_COBRANCA N JOIN LY_EMPRESA E ON N.EMPRESA = E.EMPRESA "
				+ "WHERE ACORDO IS NULL "
				+ "AND N.DATA_CANCELAMENTO IS NULL "
				+ "AND N.MOTIVO_CANCELAMENTO IS NULL "
				+ "AND N.DATA_RETORNO IS NULL "
				+ "AND N.MOTIVO_RETORNO IS NULL "
				+ "AND N.COBRANCA = :cobranca ";

		DataMap param = new DataMap();
		param.put("cobranca", cobranca);

		// A single-result lookup by charge across all companies.
		return (Ly_negociacao_hist_cobranca) getRepositorio()
				.buscarResultadoUnicoSQLDTO(sql, param,
						Ly_negociacao_hist_cobranca.class);
		
	}

	/**
	 * Normalizes each filled flex field through servicoFlexFields, using this table's name and the
	 * field's column name, and writes the returned value back into the same field. Empty fields
	 * are left as they are, and a null table returns at once.
	 */
	private void validarFlexFields(Ly_negociacao_hist_cobranca tabela) {
		if (Validacoes.ehNullOuVazio(tabela))
			return;
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_01()))
			tabela.setFl_field_01(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_01", tabela.getFl_field_01()));
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_02()))
			tabela.setFl_field_02(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_02", tabela.getFl_field_02()));
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_03()))
			tabela.setFl_field_03(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_03", tabela.getFl_field_03()));
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_04()))
			tabela.setFl_field_04(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_04", tabela.getFl_field_04()));
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_05()))
			tabela.setFl_field_05(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_05", tabela.getFl_field_05()));
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_06()))
			tabela.setFl_field_06(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_06", tabela.getFl_field_06()));
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_07()))
			tabela.setFl_field_07(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_07", tabela.getFl_field_07()));
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_08()))
			tabela.setFl_field_08(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_08", tabela.getFl_field_08()));
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_09()))
			tabela.setFl_field_09(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_09", tabela.getFl_field_09()));
		if (!Validacoes.ehNullOuVazio(tabela.getFl_field_10()))
			tabela.setFl_field_10(servicoFlexFields.validarFlexField("Ly_negociacao_hist_cobranca", "FL_FIELD_10", tabela.getFl_field_10()));
	}
	
	
}
