package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Gera_arrasto_boleto;
import techne.lyceum.data.storedprocedures.Simula_valor_arrasto;
import techne.lyceum.util.Validacoes;

@Service("servicoBoleto")
public class ServicoBoletoImpl implements ServicoBoleto {

	private Repositorio repositorio;
	
	private DatabaseUtil databaseUtil;

	@Override
	public Boolean validArrasto(String pAluno, Long codBoleto, List<DataMap> dmBuscaRespFinan){
		
		
		Validacoes.validarCampoObrigatorio(pAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSQL = "";
		List<DataMap> dmResultado = null;
		Boolean bvalidArrasto = true;
		
		// Each financial-responsible row is checked in turn. An empty list skips every check and
		// returns true, and the first row that fails ends the loop with false.
		for (DataMap Linha : dmBuscaRespFinan) {
		
		if (
				!Validacoes.ehNullOuVazio(Linha.getDouble("AR_VALOR_MAXIMO")) ||
				!Validacoes.ehNullOuVazio(Linha.getDouble("AR_VALOR_MINIMO"))) {
			// Se foi definido o limite de valor mínimo ou máximo então é validado a
			// restrição financeira do mesmo
			
			sSQL = " SELECT ( (select isnull(sum(l.valor),0) from ly_item_lanc l where l.boleto = :codBoleto ) +  (select isnull(sum(d.valor),0) from ly_item_cred d where d.boleto = :codBoleto) ) Resultado ";
			
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codBoleto", codBoleto);

			StringBuilder query = new StringBuilder(sSQL);

			// The total is the sum of debit items plus credit items on this boleto, with ISNULL
			// turning a side with no rows into 0.
			dmResultado = repositorio.buscarSqlMap(query.toString(), params);

			if (!Validacoes.ehNullOuVazio(dmResultado)) {
				for (DataMap LinhaAux : dmResultado) {
					if (!Validacoes.ehNullOuVazio(Linha.getDouble("AR_VALOR_MAXIMO"))) {
					// The limits are strict. A total equal to AR_VALOR_MAXIMO fails, so with a
					// maximum of 500.00 the total must be 499.99 or less.
					if (!(LinhaAux.getDouble("Resultado") < Linha.getDouble("AR_VALOR_MAXIMO"))) {
						bvalidArrasto = false;
						// This break only leaves the loop over result rows. The overdue check
						// below still runs for this responsible and can only keep the result
						// false.
						break;
					}
					}
					if (!Validacoes.ehNullOuVazio(Linha.getDouble("AR_VALOR_MINIMO"))) {
					// A total equal to AR_VALOR_MINIMO also fails, so the total must be strictly
					// above the minimum.
					if (!(LinhaAux.getDouble("Resultado") > Linha.getDouble("AR_VALOR_MINIMO"))) {
						bvalidArrasto = false;
						break;
					}
					}
				}
			}
		}
		
		// Verifica se o boleto possui parcelas vencidas (opcionalmente dentro do período de vencimento informado)
			sSQL = " select distinct boleto "
					+ " from VW_COBRANCA_BOLETO "
					+ " where datediff(day, getdate(), data_de_vencimento) < 0 "
					+ "      and boleto = :codBoleto";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codBoleto", codBoleto);
			
			// Both bounds are added once either date is set, and a missing one is bound as null.
			// The bounds are inclusive.
			if (!Validacoes.ehNullOuVazio(Linha.getDate("AR_INICIO_VENC")) ||
					!Validacoes.ehNullOuVazio(Linha.getDate("AR_FIM_VENC"))) {
				sSQL += " and data_de_vencimento >= :AR_INICIO_VENC "
						+ " and data_de_vencimento <= :AR_FIM_VENC ";
				params.put("AR_INICIO_VENC", Linha.getDate("AR_INICIO_VENC"));
				params.put("AR_FIM_VENC", Linha.getDate("AR_FIM_VENC"));
			}
		
			StringBuilder query = new StringBuilder(sSQL);
			dmResultado = repositorio.buscarSqlMap(query.toString(), params);
			
			// No row here means no overdue installment of this boleto matched, so it is not
			// eligible.
			if (Validacoes.ehNullOuVazio(dmResultado)) {
				bvalidArrasto = false;
				break;
			}				
		}
		
		return bvalidArrasto;
	}

	@Override
	@Transactional
	public DataMap SimulaValorArrasto(String pAluno, Long codBoleto, List<DataMap> dmBuscaRespFinan) {
		
		
		Validacoes.validarCampoObrigatorio(pAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSQL = "";
		List<DataMap> dmResultado = null;
		Boolean bvalidArrasto = true;
		DataMap dmRetorno = new DataMap();
		Long lAR_DIAS_PRIM_VENC = null;
		
		// dmRetorno is overwritten on each pass, so only the last responsible's simulation is
		// returned. An empty list returns an empty DataMap.
		for (DataMap Linha : dmBuscaRespFinan) {
			
			// Days overdue plus AR_DIAS_PRIM_VENC. For example, a due date 10 days ago with
			// AR_DIAS_PRIM_VENC = 5 gives 15.
			sSQL = " SELECT (DATEDIFF(DAY, DATA_DE_VENCIMENTO, GETDATE()) + AR_DIAS_PRIM_VENC) Resultado "
					+ " FROM VW_COBRANCA_BOLETO, LY_OPCOES_ARRASTO "
					+ " WHERE BOLETO = :boletoAntigo "
					+ "        AND OPCAO_ARRASTO = :OPCAO_ARRASTO ";
			
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("boletoAntigo", codBoleto);
			params.put("OPCAO_ARRASTO", Linha.getLong("OPCAO_ARRASTO"));

			StringBuilder query = new StringBuilder(sSQL);

			dmResultado = repositorio.buscarSqlMap(query.toString(), params);	

			if (!Validacoes.ehNullOuVazio(dmResultado)) {
				for (DataMap LinhaAux : dmResultado) {
					// With several rows, the last one wins.
					lAR_DIAS_PRIM_VENC = LinhaAux.getLong("Resultado");
				}
			}
			
			   /**
		     * Identifica a sessão de conexão com o SGBD.
		     */
		    String sessaoId = databaseUtil.getCurrentSPID();

		    // Limpa os dados da tabela auxiliar LY_AUX_ITEM_CRED_OUT referentes à sessão de conexão atual.
		    DataMap paramsLimpezaTabela = new DataMap();
		    paramsLimpezaTabela.put("sessaoId", sessaoId);
		    // The auxiliary table is keyed by connection session, so it is cleared before the
		    // procedure runs. That way the procedure only sees rows written during this call.
		    repositorio.executaSQL("delete from LY_AUX_ITEM_CRED_OUT where sessao_id = :sessaoId", paramsLimpezaTabela);
		    
	        Simula_valor_arrasto.Params parsEP = new Simula_valor_arrasto.Params();
	        parsEP.setP_sessao_id(sessaoId);
	        parsEP.setP_boleto(BigDecimal.valueOf(codBoleto));
	        parsEP.setP_aluno(pAluno);
	        parsEP.setP_num_dias_venc(BigDecimal.valueOf(lAR_DIAS_PRIM_VENC));
	        parsEP.setP_dtlimitearrasto(Linha.getDate("DT_LIMITE_ARRASTO"));
	        // Output parameters start as null and are read back after execute.
	        parsEP.setP_dtvencnova(null);
	        parsEP.setP_valor_retorno(null);
	        Simula_valor_arrasto.execute(repositorio, parsEP);

	        //Sistema retorna nova data de vencimento
	        if (!Validacoes.ehNullOuVazio(parsEP.getP_dtvencnova())) {
	        	dmRetorno.put("dtvencnova", parsEP.getP_dtvencnova());
	        } else {
	        	dmRetorno.put("dtvencnova", null);
	        }
	        
	        //Sistema retorna valor arrastado
	        if (!Validacoes.ehNullOuVazio(parsEP.getP_valor_retorno())) {
	        	dmRetorno.put("valor_retorno", parsEP.getP_valor_retorno());
	        } else {
	        	dmRetorno.put("valor_retorno", null);
	        }
		}
		return dmRetorno;
	}
	
	@Override
	@Transactional
	public DataMap GeraArrastoBoleto(String pAluno, Long codBoleto, List<DataMap> dmBuscaRespFinan) {
		
		
		Validacoes.validarCampoObrigatorio(pAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSQL = "";
		List<DataMap> dmResultado = null;
		Boolean bvalidArrasto = true;
		DataMap dmRetorno = new DataMap();
		Long lAR_DIAS_PRIM_VENC = null;
		
		// Every row in the list runs the procedure, but only the boleto generated for the last row
		// is returned.
		for (DataMap Linha : dmBuscaRespFinan) {
			
			sSQL = " SELECT (DATEDIFF(DAY, DATA_DE_VENCIMENTO, GETDATE()) + AR_DIAS_PRIM_VENC) Resultado "
					+ " FROM VW_COBRANCA_BOLETO, LY_OPCOES_ARRASTO "
					+ " WHERE BOLETO = :boletoAntigo "
					+ "        AND OPCAO_ARRASTO = :OPCAO_ARRASTO ";
			
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("boletoAntigo", codBoleto);
			params.put("OPCAO_ARRASTO", Linha.getLong("OPCAO_ARRASTO"));

			StringBuilder query = new StringBuilder(sSQL);

			dmResultado = repositorio.buscarSqlMap(query.toString(), params);	

			if (!Validacoes.ehNullOuVazio(dmResultado)) {
				for (DataMap LinhaAux : dmResultado) {
					lAR_DIAS_PRIM_VENC = LinhaAux.getLong("Resultado");
				}
			}
			
			   /**
		     * Identifica a sessão de conexão com o SGBD.
		     */
		    String sessaoId = databaseUtil.getCurrentSPID();

		    // Limpa os dados da tabela auxiliar LY_AUX_ITEM_CRED_OUT referentes à sessão de conexão atual.
		    DataMap paramsLimpezaTabela = new DataMap();
		    paramsLimpezaTabela.put("sessaoId", sessaoId);
		    repositorio.executaSQL("delete from LY_AUX_ITEM_CRED_OUT where sessao_id = :sessaoId", paramsLimpezaTabela);
		    
	        Gera_arrasto_boleto.Params parsEP = new Gera_arrasto_boleto.Params();
	        parsEP.setP_sessao_id(sessaoId);
	        parsEP.setP_boleto(BigDecimal.valueOf(codBoleto));
	        parsEP.setP_aluno(pAluno);
	        // The value is computed the same way as in SimulaValorArrasto, so the simulation and
	        // the real generation use the same number of days.
	        parsEP.setP_num_dias_venc(BigDecimal.valueOf(lAR_DIAS_PRIM_VENC));
	        parsEP.setP_dtlimitearrasto(Linha.getDate("DT_LIMITE_ARRASTO"));
	        parsEP.setP_boleto_novo(null);
	        Gera_arrasto_boleto.execute(repositorio, parsEP);

	        //Sistema retorna o novo boleto gerado
	        if (!Validacoes.ehNullOuVazio(parsEP.getP_boleto_novo())) {
	        	dmRetorno.put("boletoNovo", parsEP.getP_boleto_novo());
	        } else {
	        	dmRetorno.put("boletoNovo", null);
	        }
		}
		
		return dmRetorno;
	}
	
	@Override
	public Integer validLimiteRegistroArrasto(Long codBoleto, List<DataMap> dmBuscaRespFinan) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSQL = "";
		List<DataMap> dmResultado = null;
		Boolean bvalidArrasto = true;
		// -1 is returned only when dmBuscaRespFinan is empty. 0 means no removed boleto is linked
		// to this boleto's cobrança.
		Integer nVezesRegerado = -1;
		
		for (DataMap Linha : dmBuscaRespFinan) {
			
			// Counts the distinct removed boletos for each cobrança on this boleto, which gives
			// how many times it was regenerated.
			sSQL = " SELECT cobranca, COUNT(BOLETO) QtdBoleto"
					+ " FROM ("
					+ "         Select DISTINCT COBRANCA, BOLETO"
					+ "         From ly_item_boleto_removido"
					+ "         Where COBRANCA in"
					+ "                           (select cobranca from VW_COBRANCA_BOLETO where boleto = :codBoleto)"
					+" ) C GROUP BY COBRANCA";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codBoleto", codBoleto);
			
			StringBuilder query = new StringBuilder(sSQL);
			dmResultado = repositorio.buscarSqlMap(query.toString(), params);
			if (!Validacoes.ehNullOuVazio(dmResultado)) {
				for (DataMap LinhaAux : dmResultado) {
					
					// 9999 sinaliza que o limite de regerações foi excedido
					if (LinhaAux.getInteger("QtdBoleto") > Linha.getInteger("AR_MAX_VEZES")) {
						nVezesRegerado = 9999 ;
					} else {
						nVezesRegerado = LinhaAux.getInteger("QtdBoleto") ;
					}
				}
			} else {
				nVezesRegerado = 0;
			}
		}
		
		return nVezesRegerado;
		
	}

	@Override
	public List<DataMap> BuscaRespFinan(String codAluno, Long codBoleto, Long codPessoa) {
		// A special payment plan takes precedence, and the period plan is consulted only when it
		// yields nothing.
		List<DataMap> dmRespFinan = BuscaRespFinanPlanoPgtoEspecial(codAluno, codBoleto, codPessoa);
		if (Validacoes.ehNullOuVazio(dmRespFinan)) {
			dmRespFinan = BuscaRespFinanPlanoPgtoPeriodo(codAluno, codBoleto, codPessoa);
		}
		return dmRespFinan;
	}

	/**
	 * Obtem o plano de pagamento contendo o responsável financeiro, quando similar
	 * ao que foi utilizado no boleto.
	 * 
	 * @param codAluno Código do aluno
	 * @param codBoleto Código do boleto
	 * @param codPessoa Pessoa do responsável financeiro (opcional)
	 * @return Responsáveis financeiros encontrados.
	 */
	private List<DataMap> BuscaRespFinanPlanoPgtoEspecial(String codAluno, Long codBoleto, Long codPessoa) {
		
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSql = "";

		List<DataMap> dmResultado = null;

		// The condition goes into the ON clause of the PER join. Without codPessoa, only a
		// responsible who is the student's own person matches. With codPessoa, that person matches
		// as well.
		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			 joinPessoaSql = " and (PER.PESSOA = PEA.PESSOA OR R.PESSOA = :codPessoa) ";
		} else {
			joinPessoaSql = " and (PER.PESSOA = PEA.PESSOA) ";
		}
		
		sSql = " SELECT  R.RESP Responsavel" 
				+ "   FROM  LY_PLANO_PGTO_ESPECIAL PE "
				+ "   INNER JOIN LY_RESP_FINAN R "   
				+ "           ON PE.RESP = R.RESP "
				+ "   INNER JOIN LY_LANC_DEBITO LD "
				+ "           ON LD.LANC_DEB = PE.LANC_DEB "
				+ "   INNER JOIN LY_ALUNO A "
				+ "           ON A.ALUNO = LD.ALUNO "
				+ "   INNER JOIN LY_PESSOA PEA "
				+ "           ON PEA.PESSOA = A.PESSOA "
				+ "   INNER JOIN LY_PESSOA PER "
				+ "           ON PER.PESSOA = R.PESSOA " + joinPessoaSql
				+ "   INNER JOIN LY_ITEM_LANC IL "
				+ "           ON IL.LANC_DEB = LD.LANC_DEB "
				+ " WHERE A.ALUNO = :codAluno "
				+ "   AND IL.BOLETO = :codBoleto ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("codBoleto", codBoleto);
		// :codPessoa appears in the SQL only when codPessoa is set, so it is bound only then.
		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			params.put("codPessoa", codPessoa);
		}
		
		StringBuilder query = new StringBuilder(sSql);
		dmResultado = repositorio.buscarSqlMap(query.toString(), params);

		// This runs only when the first query returns nothing. It drops the codPessoa condition
		// and filters on R.PESSOA being null and the CPF match, so params is rebuilt without that
		// key.
		if (Validacoes.ehNullOuVazio(dmResultado)) {

			sSql = " SELECT  R.RESP Responsavel" +
					   "   FROM  LY_PLANO_PGTO_ESPECIAL PE " +
					   "   INNER JOIN LY_RESP_FINAN R " +  
					   "           ON PE.RESP = R.RESP "+
					   "   INNER JOIN LY_LANC_DEBITO LD "+
					   "           ON LD.LANC_DEB = PE.LANC_DEB "+
					   "   INNER JOIN LY_ALUNO A "+
					   "           ON A.ALUNO = LD.ALUNO "+
					   "   INNER JOIN LY_PESSOA PEA "+
					   "           ON PEA.PESSOA = A.PESSOA "+
					   "   INNER JOIN LY_PESSOA PER "+
					   "           ON PER.PESSOA = R.PESSOA " +
					   "   INNER JOIN LY_ITEM_LANC IL "+
					   "           ON IL.LANC_DEB = LD.LANC_DEB "+ 
					   " WHERE A.ALUNO = :codAluno "+
					   "    AND IL.BOLETO = :codBoleto "+
					   "      AND R.PESSOA IS NULL "+ 
					   "       AND PEA.CPF = R.CPF_TITULAR ";
			
			params = new HashMap<String, Object>();
			params.put("codAluno", codAluno);
			params.put("codBoleto", codBoleto);
			query = new StringBuilder(sSql);
			dmResultado = repositorio.buscarSqlMap(query.toString(), params);
		}

		return dmResultado;
	}
	
	private List<DataMap> BuscaRespFinanPlanoPgtoPeriodo(String codAluno, Long codBoleto, Long codPessoa) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		String joinPessoaSql = "";
		String sSql = "";
		List<DataMap> dmResultado = null;

		if (!Validacoes.ehNullOuVazio(codPessoa)) {
			joinPessoaSql = " and (per.PESSOA = pea.PESSOA OR r.PESSOA = "+codPessoa.toString()+") ";
		} else {
			joinPessoaSql = " and (per.PESSOA = pea.PESSOA)  ";
		}
		
		// The period plan is tied to the debit through ANO/ANO_REF, PERIODO/PERIODO_REF and ALUNO.
		sSql = " SELECT r.RESP Responsavel " + 
				" FROM LY_ALUNO a " + 
				" INNER JOIN LY_PESSOA pea " + 
				"                                           ON " + 
				"                                             a.PESSOA = pea.PESSOA " + 
				"                   INNER JOIN LY_PLANO_PGTO_PERIODO pp " + 
				"                                           ON " + 
				"                                             a.ALUNO = pp.ALUNO " + 
				"                   INNER JOIN LY_RESP_FINAN r " + 
				"                                           ON " + 
				"                                             pp.RESP = r.RESP " + 
				"                   INNER JOIN LY_PESSOA per " + 
				"                                           ON " + 
				"                                             r.PESSOA = per.PESSOA " + joinPessoaSql + 
				"                  INNER JOIN LY_LANC_DEBITO deb " + 
				"                                          ON " + 
				"                                            pp.ANO = deb.ANO_REF " + 
				"                                            AND pp.PERIODO = deb.PERIODO_REF " + 
				"                                            AND pp.ALUNO = deb.ALUNO " + 
				"                  INNER JOIN LY_ITEM_LANC il " + 
				"                                          ON " + 
				"                                            deb.LANC_DEB = IL.LANC_DEB " +
				"WHERE     a.ALUNO = :pAluno " + 
				"AND il.BOLETO = :codBoleto";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("pAluno", codAluno);
		params.put("codBoleto", codBoleto);
		
		StringBuilder query = new StringBuilder(sSql);
		dmResultado = repositorio.buscarSqlMap(query.toString(), params);

		if (Validacoes.ehNullOuVazio(dmResultado)) {

			sSql = " SELECT r.RESP Responsavel " +
					" FROM LY_ALUNO a " +
					" INNER JOIN LY_PESSOA pea " +
					"                                           ON " +
					"                                             a.PESSOA = pea.PESSOA " +
					"                   INNER JOIN LY_PLANO_PGTO_PERIODO pp " +
					"                                           ON " +
					"                                             a.ALUNO = pp.ALUNO " +
					"                   INNER JOIN LY_RESP_FINAN r " +
					"                                           ON " +
					"                                             pp.RESP = r.RESP " +
					"                   INNER JOIN LY_LANC_DEBITO deb " +
					"                                           ON " +
					"                                             pp.ANO = deb.ANO_REF " +
					"                                             AND pp.PERIODO = deb.PERIODO_REF " +
					"                                             AND pp.ALUNO = deb.ALUNO " +
					"                   INNER JOIN LY_ITEM_LANC il " +
					"                                           ON " +
					"                                             il.LANC_DEB = deb.LANC_DEB " +
					"WHERE a.ALUNO = :pAluno " + 
					"      AND il.BOLETO = :codBoleto " + 
					"      AND R.PESSOA IS NULL " + 		
					"       AND PEA.CPF = R.CPF_TITULAR " ;
			

			
			query = new StringBuilder(sSql);
			// This reuses params from the first query, which hold only pAluno and codBoleto
			// because codPessoa is inlined into joinPessoaSql rather than bound.
			dmResultado = repositorio.buscarSqlMap(query.toString(), params);
		}

		return dmResultado;
	}


	@Override
	public List<DataMap> listarItensDetalheBoleto(Long codBoleto) {
		Validacoes.validarCampoObrigatorio(codBoleto, "Código do boleto");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codBoleto", codBoleto);
		
		
		// Debit items and credit items are merged into one list. UNION drops rows that are
		// identical in number, description and value across both tables.
		StringBuilder query = new StringBuilder( " select " +
				"   i.ITEMCOBRANCA as numItem, " +
				"           i.DESCRICAO as descricaoItem, " +
				"           i.VALOR as valorItem " +
				" from " +
				"     ly_item_lanc i " +
				" where " +
				"    i.BOLETO = :codBoleto " +
				" union " +
				" select " +
				"   ic.ITEMCRED as numItem, " +
				"           ic.DESCRICAO as descricaoItem, " +
				"           ic.VALOR as valorItem " +
				" from " +
				"     ly_item_cred ic " +
				" where " +
				"    ic.BOLETO = :codBoleto ");
		
		return repositorio.buscarSqlMap(query.toString(), params);
	}
	
}
