package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

import techne.Globals;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_validatipocred;
import techne.lyceum.nucleo.constantes.TipoPagamentoEnum;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.tabela.Ly_chequesId;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;
import techne.lyceum.nucleo.td.PagamentoCobrancaMultiplaTD;
import techne.lyceum.nucleo.td.PagamentoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPagamento")
public class ServicoPagamentoImpl implements ServicoPagamento {

	private Repositorio repositorio;	
	private DatabaseUtil dataBaseUtil;
	private ServicoData servicoData;		
	private ServicoChequesDAO servicoChequesDAO;	
	private ServicoControleCaixaDAO servicoControleCaixaDAO;
	

	@SuppressWarnings("unused")
	private void validaPagamento(PagamentoTD pagamentoTD) {	
		
		
		// The request principal is cast through Object to reach HadesPrincipal. The user name
		// drives the cash register check.
		HadesPrincipal p = (HadesPrincipal) (Object) Globals.getRequestPrincipal();
		String usuario = p.getUsuario();
		
		// The user's cash register state is checked before any amount or type rule.
		servicoControleCaixaDAO.validaAberturaFechamentoCaixaCorreto(usuario);
		
		// Zero and negative amounts are both rejected.
		if(pagamentoTD.getValorPagamento().compareTo(new BigDecimal(0)) <= 0){
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.maior.que.zero"));
		}
		
		// The procedure decides whether payment detail is mandatory. Only a returned "S", in any
		// case, enforces it.
		A_validatipocred.Params parsValidaTipoCred = new A_validatipocred.Params();
		A_validatipocred.execute(repositorio, parsValidaTipoCred);
		if(parsValidaTipoCred.getValida().equalsIgnoreCase("S")){
			if(Validacoes.ehNullOuVazio(pagamentoTD.getDetalhamentoPagamento())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.detalhamento.pagamento.nao.informado"));
			}
		}
		
		// MultiCheque shares the cheque rules. Types not listed get no extra checks.
		switch(pagamentoTD.getTipoPagamento()){					
		case PagarNoBanco:
			validaPagamentoBanco(pagamentoTD);
			break;
		case PagarComCheque:
			validaPagamentoCheque(pagamentoTD);
			break;
		case MultiCheque:
			validaPagamentoCheque(pagamentoTD);
			break;	
		default:
			break;
		}
		
	}
	
	private void validaPagamentoBanco(PagamentoTD pagamentoTD){ 
		
		// Deposit bank, agency and account must be all filled or all empty. Filling only bank and
		// agency is rejected.
		if( (!Validacoes.ehNullOuVazio(pagamentoTD.getDepositoBanco())  &&
			 !Validacoes.ehNullOuVazio(pagamentoTD.getDepositoAgencia()) &&
			 !Validacoes.ehNullOuVazio(pagamentoTD.getDepositoContaBanco())) ||
			(Validacoes.ehNullOuVazio(pagamentoTD.getDepositoBanco())  &&
			 Validacoes.ehNullOuVazio(pagamentoTD.getDepositoAgencia()) &&
			 Validacoes.ehNullOuVazio(pagamentoTD.getDepositoContaBanco())) ){
			
		}else{
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.deposito.campos.bancarios"));
		}			
	}

	private void validaPagamentoCheque(PagamentoTD pagamentoTD){

		List<PagamentoCobrancaChequeTD>listaCheques = pagamentoTD.getListaCobrancasChequesPagamento();		
		// A cheque payment with no cheques in the list is rejected before any per-cheque check
		// runs.
		if(Validacoes.ehNullOuVazio(listaCheques) ||
			(listaCheques.size()==0)){
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.nenhum.informado"));
		}			
		for (PagamentoCobrancaChequeTD pagamentoCobrancaChequeTD : listaCheques) {
			
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeBanco())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.banco"));
			}
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeAgencia())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.agencia"));
			}
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeContaBanco())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.conta"));
			}
			/* Validação do número da Série do Cheque */
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeSerie())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.serie"));
			}
			/* Validação do número do Cheque */
			if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeNumero())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero"));
			}
			// The emptiness check above runs first, so a blank number gets its own message rather
			// than the non-numeric one.
			if(!Validacoes.ehNumerico(pagamentoCobrancaChequeTD.getChequeNumero())){
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero.eh.numerico"));
			}
			// A cheque is identified by all five fields together. The same number under another
			// series or account is a different cheque.
			Ly_chequesId chequeExistenteId = new Ly_chequesId(pagamentoCobrancaChequeTD.getChequeBanco(), pagamentoCobrancaChequeTD.getChequeAgencia(),
					pagamentoCobrancaChequeTD.getChequeContaBanco(), pagamentoCobrancaChequeTD.getChequeSerie(), pagamentoCobrancaChequeTD.getChequeNumero());
			Ly_cheques chequeExistente = (Ly_cheques) repositorio.buscarPorId(chequeExistenteId, Ly_cheques.class);
			
			// This stores the existence flag on the TD itself. The branch below reads it back, so
			// the lookup and the flag must stay together.
			pagamentoCobrancaChequeTD.setChequeJaExistente(Formatador.booleanToCharacterSN(!Validacoes.ehNullOuVazio(chequeExistente)));
			
			// A cheque already on file is judged by its stored status. Only a new cheque needs
			// holder, document and date data.
			if(Formatador.charToBoolean(pagamentoCobrancaChequeTD.getChequeJaExistente())){
								
				// The used amount is negated before comparing. If the stored cheque is worth 300
				// and the lookup returns 100, valorUtilizado is -100. MultiCheque then checks 300
				// + -100 = 200 > 0 and accepts. Other types check 300 < -100 + valor a pagar and
				// reject only when that sum is higher.
				BigDecimal valorUtilizado = servicoChequesDAO.buscarValorUtilizadoCheque(pagamentoCobrancaChequeTD.getChequeBanco(), 
						pagamentoCobrancaChequeTD.getChequeAgencia(), 
						pagamentoCobrancaChequeTD.getChequeContaBanco(), pagamentoCobrancaChequeTD.getChequeSerie(), pagamentoCobrancaChequeTD.getChequeNumero()).multiply(new BigDecimal(-1));
								
				if(pagamentoTD.getTipoPagamento() == TipoPagamentoEnum.MultiCheque){
					// For MultiCheque an existing cheque is accepted as long as anything remains
					// after the used amount. The amount still owed on the charge is not compared
					// here.
					if(chequeExistente.getValor().add(valorUtilizado).compareTo(new BigDecimal(0)) <= 0 ){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.associado.outro.pagamento.ou.valor.invalido"));
					}					
				}else{
					// For single-cheque payments the stored cheque value must cover the used
					// amount plus this charge's total.
					if(chequeExistente.getValor().compareTo(valorUtilizado.add(pagamentoCobrancaChequeTD.getValorTotalAPagarCobranca())) < 0){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.valor.cheque.ja.existente.inferior.pagamento"));
					}
				}
				// An existing cheque is refused if flagged without funds or promotional, or if it
				// has a return, write-off or cancellation date.
				if( chequeExistente.getSem_fundos().equalsIgnoreCase("S") ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.sem.fundos"));
				}
				if( chequeExistente.getPromocional().equalsIgnoreCase("S") ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.promocional"));
				}
				if( !Validacoes.ehNullOuVazio(chequeExistente.getDt_devolucao1())  ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.devolvido"));
				}
				if( !Validacoes.ehNullOuVazio(chequeExistente.getDt_baixa())  ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.baixado"));
				}
				if(!Validacoes.ehNullOuVazio(chequeExistente.getDt_canc())  ){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.ja.existente.cancelado"));
				}
			}else{
				/*
				 * Para MultiCheque é possivel adicionar mais de um cheque inferiores ao valor a pagar, desde que no 
				 * montante seu valores se satisfaça o valor a pagar. Por isso, é necessário verificar essa exeçao e 
				 * evitar erro.
				 */				
				if(pagamentoTD.getTipoPagamento() != TipoPagamentoEnum.MultiCheque){
					if(pagamentoCobrancaChequeTD.getChequeValor().compareTo(pagamentoCobrancaChequeTD.getValorTotalAPagarCobranca()) < 0){
						throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.valor.cheque.inferior.pagamento"));
					}
				}				
				/* Validação do Nome do titular da conta */
				if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeTitular())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.titular"));
				}
				
				/* Validação do CPF e CNPJ do titular da conta */

				if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeCpfTitular()) && Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeCnpjTitular())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.documento.titular"));
				}
				
				if(!Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeCpfTitular()) && !Validacoes.validaCPF(pagamentoCobrancaChequeTD.getChequeCpfTitular())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cpf.titular.invalido"));
				}
				
				if(!Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeCnpjTitular()) && !Validacoes.validaCnpj(pagamentoCobrancaChequeTD.getChequeCnpjTitular())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cnpj.titular.invalido"));
				}
				
				if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeDataRecebimento())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.recebimento"));
				}
				
				if(Validacoes.ehNullOuVazio(pagamentoCobrancaChequeTD.getChequeDataPrevisaoDeposito())){
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.previsao.deposito"));
				}
			}
		}
		
	}
	

	@Override
	public List<DataMap> obterDataCreditoAlunoEValorDoLancCredito(Long lancCredito) {
		
		// The credit entry is mandatory before the query is built.
		Validacoes.validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		// Sums only items that are neither charge nor discount, and skips removed credits.
		// Grouping by student gives one row per student paid by the credit.
		String sql = " SELECT c.lanc_cred,         "+
					 "cb.aluno,         "+
					 "al.nome_compl,         "+
					 "c.dt_credito,         "+
					 "SUM(ic.valor) AS valor  "+
					 "FROM LY_LANC_CREDITO c INNER JOIN       "+
					 "LY_ITEM_CRED ic ON c.LANC_CRED = ic.LANC_CRED INNER JOIN       "+
					 "LY_COBRANCA cb ON ic.COBRANCA = cb.COBRANCA INNER JOIN       "+
					 "LY_ALUNO al ON cb.ALUNO = al.ALUNO INNER JOIN       "+
					 "LY_RESP_FINAN r ON c.RESP = r.RESP LEFT OUTER JOIN       "+
					 "LY_DETALHAMENTO_CRED tc ON c.TIPO_CRED = tc.TIPO_CRED  "+
					 "WHERE ic.TIPO_ENCARGO IS NULL    "+
					 "AND ic.TIPODESCONTO IS NULL    "+
					 "AND EXISTS ( SELECT 1                 "+
					 "FROM LY_ITEM_CRED icc INNER JOIN                      "+
					 "LY_LANC_CREDITO c ON ic.LANC_CRED = c.LANC_CRED                                       "+
					 "AND c.LANC_CRED = icc.LANC_CRED )    "+
					 "AND NOT EXISTS ( SELECT 1                     "+
					 "FROM VW_LANC_CREDITO_REMOVIDO lcr                     "+
					 "WHERE lcr.LANC_CRED = c.LANC_CRED )    "+
					 "AND c.LANC_CRED = :lancCredito  "+
					 "GROUP BY c.LANC_CRED, cb.ALUNO, al.NOME_COMPL, c.DT_CREDITO ";
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		
		return repositorio.buscarSqlMap(sql, pars);
	}

	@Override
	public BigDecimal simulaPagamento(String codAluno, List<Long> listaCodCobrancas,String boleto) {
			
		BigDecimal vLancCredRetorno = null;	
		
		Validacoes.validarCampoObrigatorio(listaCodCobrancas, "Lista de Códigos de Cobranças");
		
		// Builds the IN list from the codes. For example [10, 20] gives "(10, 20) ".
		String inCobrancas = "(";
		boolean primeiraCobranca = true;
		for (Long codCobranca : listaCodCobrancas) {	
			if(primeiraCobranca){
				inCobrancas += codCobranca;
				primeiraCobranca = false;
			}else{
				inCobrancas += ", " + codCobranca;
			}
		}
		inCobrancas += ") ";
		
		
		String sql = "SELECT RESP FROM LY_COBRANCA WHERE ALUNO = :codAluno AND COBRANCA in " + inCobrancas;
		
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		// Only the first RESP returned is used for the whole simulation.
		String resp = (String)repositorio.buscaPrimeiroCampoSql(sql, params);
								
		// The database session id scopes the auxiliary rows. Leftovers from an earlier call in
		// this session are cleared so they do not enter the sum.
		String sessaoId = dataBaseUtil.getCurrentSPID();
				
		params.clear();
		params.put("sessaoId", sessaoId);
		
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT  Where sessao_id = :sessaoId",params);
		
		PagamentoCobrancaMultiplaTD td = new PagamentoCobrancaMultiplaTD();
		
		td.setSessaoID(sessaoId);                                                                                                      			
		td.setResp(resp); 
		td.setAluno(codAluno); 
		if(boleto!=null) {
			td.setBoleto(new BigDecimal(boleto));
		}else {
			td.setBoleto(null);
		}
		                                                                                                 		
		td.setDataIniVenc(null);                                                                                                                                   			
		td.setDataFimVenc(null); 
		td.setDataPagamento(servicoData.getDataCorrenteSemHoraDate());
		td.setDataVenc(null);	
		
		td.setValor(null);
		td.setTipoPagamento(null);  
		td.setTipoCred(null);
		td.setDescricao(null);
		td.setValidoAposComp(null);                                                                                                    			
		td.setAutenticacao(null);
		
		// Charges are calculated but the payment is not effected. Dates are today, and every other
		// field is passed as null.
		td.setCalculaEncargos("S");
		td.setEfetivaPagamento("N");
		td.setLancCred(null);                                                                                              
		td.setDataDeposito(servicoData.getDataCorrenteSemHoraDate()); 
		
		td.setAno(null);                                                                                                   			
		td.setMes(null);	
		
		td.setBancoCheque(null);                         			
		td.setAgenciaCheque(null);                                                                                                              			
		td.setContaCheque(null);                                                                                              			
		td.setSerieCheque(null);                                                                                              			
		td.setNumCheque(null);                                                                                               			
		td.setBancoDeposito(null);                                                                                                     			
		td.setAgenciaDeposito(null);                                                                                              			
		td.setContaBancoDeposito(null);
		
		// The amount returned to the caller is read from the auxiliary table below, not from this
		// value.
		vLancCredRetorno = executaProcedurePagamentoMultiplo(td);
		
		// Rows for charges outside the requested list are dropped, so the sum covers only those
		// charges.
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT  Where  sessao_id = :sessaoId " +
				               "    and cobranca not in " + inCobrancas, params);
		
		// Credit items are negative and the sum is negated. Items of -120 and -30 give 150. With
		// no rows ISNULL yields 0.
		sql = " SELECT -1 * ISNULL(SUM(ISNULL(VALOR,0)),0) AS VALOR " +
 	    	  " FROM LY_AUX_ITEM_CRED_OUT" +
	          " WHERE  TIPO_ENCARGO IS NULL  " +  
 	    	  " AND TIPODESCONTO IS NULL" +
	          " AND SESSAO_ID = :sessaoId   ";
		
		params.clear();
		params.put("sessaoId", sessaoId);
		
		BigDecimal valorFinal = (BigDecimal)repositorio.buscaPrimeiroCampoSql(sql, params);
		
		// The session's auxiliary rows are removed again after the value is read.
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT where  sessao_id = :sessaoId",params);
		
		
		return valorFinal;

	}

	@Override
	public List<DataMap> listarPagamentosRemovidos(FiltroResumoFinanceiroTD filtro) {
		// At least one of student or financial responsible must be set before the query is built.
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<String, Object>();
		StringBuilder sql = new StringBuilder();
		
		sql.append(" SELECT DISTINCT lc.DT_CREDITO, ");
		sql.append("                 lc.LANC_CRED, ");
		sql.append("                 lc.DESCRICAO, ");
		sql.append("                 TIPO_PAGAMENTO, ");
		sql.append("                 TIPO_CRED, ");
		sql.append("                 lc.RESP, ");
		sql.append("                 TITULAR, ");
		sql.append("                 lc.BOLETO, ");
		// Discounts are summed only when negative, charges only when positive. The amount paid is
		// the negative plain items.
		sql.append("                 (SELECT ISNULL(SUM(VALOR), 0) AS VALOR FROM LY_ITEM_CRED WHERE LANC_CRED = lc.LANC_CRED AND (TIPODESCONTO IS NOT NULL AND VALOR < 0)) AS VALOR_DESCONTO, ");
		sql.append("                 (SELECT ISNULL(SUM(VALOR), 0) AS VALOR FROM LY_ITEM_CRED WHERE LANC_CRED = lc.LANC_CRED AND (TIPO_ENCARGO IS NOT NULL AND VALOR > 0)) VALOR_ENCARGOS, ");
		sql.append("                 (SELECT ISNULL(SUM(VALOR), 0) AS VALOR FROM LY_ITEM_CRED WHERE LANC_CRED = lc.LANC_CRED AND TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NULL AND VALOR < 0) AS VALOR_TOTAL_PAGO ");
		sql.append(" FROM VW_LANC_CREDITO_REMOVIDO lc ");
		
		sql.append(" JOIN LY_ITEM_CRED ic ON lc.LANC_CRED = ic.LANC_CRED ");
		sql.append(" INNER JOIN LY_COBRANCA c ON ic.COBRANCA = c.COBRANCA ");
		sql.append(" INNER JOIN LY_RESP_FINAN r ON c.RESP = r.RESP ");
		
		// The always-true condition lets every optional filter begin with AND.
		sql.append(" WHERE 1 = 1 ");
		
		if(filtro.alunoEstaDefinido()) {
			sql.append(" AND c.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
		}
		
		if(filtro.responsFinanceiroEstaDefinido()) {
			sql.append(" AND lc.RESP = :codRespFinanc ");
			params.put("codRespFinanc", filtro.getIdResponsavelFinanceiro());
		}
		
		if(filtro.datasEstaoDefinidas()) {
			// Both date bounds are inclusive.
			sql.append(" AND lc.DT_CREDITO <= :dataFim ");
			sql.append(" AND lc.DT_CREDITO >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}
		
		// The subquery reuses :codAluno, which the student filter above has already put in params.
		if(filtro.alunoEstaDefinido() || filtro.anoEstaDefinido() || filtro.periodoEstaDefinido()) {
			sql.append( " AND c.COBRANCA IN ( " +
							"SELECT c.COBRANCA " +
							"                     FROM LY_COBRANCA c " +
							"                     JOIN LY_ITEM_LANC ic ON c.COBRANCA = ic.COBRANCA " +
							"                     JOIN LY_LANC_DEBITO d ON ic.LANC_DEB = d.LANC_DEB " +
							"                     WHERE 1 = 1 ");
			
			if(filtro.alunoEstaDefinido()) {
				sql.append(" AND c.ALUNO = :codAluno ");
			}
			if(filtro.anoEstaDefinido()) {
				sql.append(" AND d.ANO_REF = :ano ");
				params.put("ano", filtro.getAno());
			}
			if(filtro.periodoEstaDefinido()) {
				sql.append(" AND d.PERIODO_REF = :periodo ");
				params.put("periodo", filtro.getPeriodo());
			}
			
			sql.append(" ) ");
		}
		
		// Only charges whose AR flag is null or 'N' are listed.
		sql.append(" AND (C.AR IS NULL OR C.AR = 'N') ");
		
		// Newest credit date first. Entries on the same date are ordered by entry number,
		// descending.
		sql.append(" ORDER BY lc.DT_CREDITO DESC, lc.LANC_CRED DESC ");
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}
	
}
