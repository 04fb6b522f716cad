package techne.lyceum.nucleo.rn;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Isvalidsql;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean for the virtual secretariat: service catalogue queries, request item status and
 * debit checks, and generic SQL and procedure calls through the repository.
 */
@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {

	private Repositorio repositorio;
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	private ServicoEvento servicoEvento;

	@Override
	public List<DataMap> listarServicosSolicitaveis(String codAluno, String codServico, Boolean solicitavelViaWeb, PaginacaoTD paginacaoTD, String restringePorUnidadeEnsino, List<String> excetoCodigosServico, List<String> codigosLancamento) {
		final StringBuilder consulta = new StringBuilder("SELECT DISTINCT ")
					.append("  t.SERVICO as servico, ")
 				    .append("  t.CODIGO_LANC as imprime_via_web, ")
 					.append("  t.DESCRICAO as descricao, ")
                    .append("  t.CUSTO_UNITARIO as custo_unitario, ")
                    .append("  t.NUM_SOLICIT_NAO_PAGAS as num_solicit_nao_pagas, ")
                    .append("  t.SOLICITAVEL as solicitavel, ")
                    .append("  t.SISTEMA as sistema, ")
					.append("  t.GRUPO_RELATORIO as grupo_relatorio, ")
                    .append("  t.RELATORIO as relatorio, ")
                    .append("  t.REVISAO_PROVA as revisao_prova, ")
                    .append("  t.PRAZO_ENTREGA as prazo_entrega, ")
                    .append("  t.PAGAMENTO_PRE_EXECUCAO as pagamento_pre_execucao, ")
                    .append("  t.IMPRIME_VIA_WEB as imprime_via_web, ")
                    .append("  t.SOLICITAVEL_WEB as solicitavel_web, ")
                    .append("  t.TIPO_SERVICO as tipo_servico, ")
                    .append("  t.MAX_QTDE_SOLIC as max_qtde_solic, ")
                    .append("  t.EXIGE_AUTORIZACAO as exige_autorizacao, ")
                    .append("  t.REFAZ_CONTRATO as refaz_contrato, ")
                    .append("  t.ALUNO as aluno, ")
                    .append("  t.DOCENTE as docente, ")
                    .append("  t.OBS_VISIVEL as obs_visivel, ")
                    .append("  t.VISUALIZACAO_SETOR as visualizacao_setor, ")
                    .append("  t.PRAZO_CANCELAMENTO as prazo_cancelamento ")
				.append(" FROM LY_TABELA_SERVICOS t ");

		final Map<String, Object> pars = new HashMap<String, Object>();
		// WHERE is only added when at least one filter is present. Empty lists count as absent. "1
		// = 1" lets every following filter start with AND.
		if(codAluno != null || codServico != null || solicitavelViaWeb != null || restringePorUnidadeEnsino != null || (excetoCodigosServico != null && !excetoCodigosServico.isEmpty()) || (codigosLancamento != null && !codigosLancamento.isEmpty())) {
			consulta.append("WHERE 1 = 1 ");
			if(codAluno != null) {
				consulta.append("AND ");
				consulta.append("EXISTS (SELECT 1 FROM LY_ITENS_SOLICIT_SERV i INNER JOIN LY_SOLICITACAO_SERV s ON s.SOLICITACAO = i.SOLICITACAO WHERE i.SERVICO = t.SERVICO AND s.ALUNO = :codAluno) ");
				pars.put("codAluno", codAluno);
			}
			if(codServico != null) {
				consulta.append("AND ");
				consulta.append("t.SERVICO = :codServico ");
				pars.put("codServico", codServico);
			}
			if(solicitavelViaWeb != null) {
				consulta.append("AND ");
				if(solicitavelViaWeb) {
					consulta.append("t.SOLICITAVEL_WEB = 'S' ");
				} else {
					// False also matches rows where SOLICITAVEL_WEB is null, so null is treated as
					// not requestable via web.
					consulta.append("(t.SOLICITAVEL_WEB = 'N' OR t.SOLICITAVEL_WEB is null) ");
				}
			}
			if(restringePorUnidadeEnsino != null) {
				consulta.append(" AND exists (select 1 from ITEMTABELA it where it.TAB = 'Restringe_Serv_Unid' and it.DESCR = t.SERVICO and it.ITEM = :restringePorUnidadeEnsino ) ");
				pars.put("restringePorUnidadeEnsino", restringePorUnidadeEnsino);
			}
			if(excetoCodigosServico != null && !excetoCodigosServico.isEmpty()){
				// cria uma lista separada por virgulas para add a condicao "NOT IN(..."
				String itensString = null;
				// Builds a quoted list with single quotes doubled, e.g. ["A1", "B'2"] gives 'A1',
				// 'B''2'. A null element becomes the text 'null'.
				for(int i = 0; i < excetoCodigosServico.size(); i++){
					if(i == 0){
						itensString = "'" + String.valueOf(excetoCodigosServico.get(i)).replace("'", "''") + "'";
					}else{
						itensString += ", '" + String.valueOf(excetoCodigosServico.get(i)).replace("'", "''") + "'";
					}
				}
				consulta.append("AND t.SERVICO NOT IN (" + itensString + ") ");
			}
			
			if(codigosLancamento != null && !codigosLancamento.isEmpty()){
				// cria uma lista separada por virgulas para add a condicao "IN(..."
				String itensString = null;
				for(int i = 0; i < codigosLancamento.size(); i++){
					if(i == 0){
						itensString = "'" + String.valueOf(codigosLancamento.get(i)).replace("'", "''") + "'";
					}else{
						itensString += ", '" + String.valueOf(codigosLancamento.get(i)).replace("'", "''") + "'";
					}
				}
				consulta.append("AND t.CODIGO_LANC IN (" + itensString + ") ");
			}
		}

		final List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);
		
		//Verifica se o servico da solicitacao nao esta com visibilidade bloqueada para o Aluno
		//por causa de solicitacoes antigas invisiveis.
		if(!Validacoes.ehNullOuVazio(codAluno)){
			List<DataMap> listaVisibilidade = servicoEvento.verValEvento15(TipoEvento.Evento15, codAluno);
			// The iterator is used so hidden services can be removed while the result list is
			// being walked.
			for(Iterator<DataMap> i = resultado.iterator(); i.hasNext();){
				DataMap mapServico = i.next();
				for(DataMap mapVisibilidade : listaVisibilidade){
					// Each visibility map is keyed by service code. A value of "N" hides that
					// service from this student, and any other value or a missing key keeps it.
					String visivel = (String) mapVisibilidade.get((String) mapServico.get("servico"));
					if(visivel != null && visivel.equals("N")) i.remove();
				}
			}
		}
		
		// A null or empty result is returned as is. Otherwise rows are copied from getInicio() up
		// to, but not including, getTotal().
		if(paginacaoTD != null) {
			final List<DataMap> resultadoPaginado = new ArrayList<DataMap>();
			if(resultado == null || resultado.isEmpty()) {
				return resultado;
			}

			for(int j = paginacaoTD.getInicio(); j < paginacaoTD.getTotal(); j++) {
				resultadoPaginado.add(resultado.get(j));
			}
			return resultadoPaginado;
		} else {
			return resultado;
		}
	}

	@Override
	public DataMap obterDadosPassoAtualItemSolicitado(Long codAndamento) {
		// Fails before querying when the code is null.
		Validacoes.validarCampoObrigatorio(codAndamento, "Código do Andamento");
		
		final String consulta = "SELECT "
									+ "an.PASSO as passo_atual, "
									+ "an.STATUS as status_atual, "
									+ "fa.PROX_PASSO as prox_passo "
								+ "FROM LY_ANDAMENTO an "
								+ "INNER JOIN LY_FLUXO_DE_ANDAMENTO fa ON fa.SERVICO = an.SERVICO AND fa.PASSO = an.PASSO "
								+ "WHERE an.ANDAMENTO = :codAndamento ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAndamento", codAndamento);
		
		// The inner join means an andamento whose step is missing from LY_FLUXO_DE_ANDAMENTO
		// yields no row.
		return repositorio.buscaResultadoUnicoSql(consulta, pars);
	}
	
	//Retorna o status do último andamento do item da solicitação
	@Override
	public String obterStatusDoUltimoAndamento(Long codSolicitacao, Long codItemSolicitacao, String codServico) {
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Código do Item da Solicitação");
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		
		final String consulta = "SELECT "
									+ "an.STATUS as status "
								+ "FROM LY_ANDAMENTO an "
								+ "WHERE "
								+ "     an.SOLICITACAO = :codSolicitacao "
								+ "       AND an.ITEM_SOLICITACAO = :codItemSolicitacao "
								+ "       AND an.SERVICO = :codServico "
								+ "ORDER BY an.DATA DESC ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codSolicitacao", codSolicitacao);
		pars.put("codItemSolicitacao", codItemSolicitacao);
		pars.put("codServico", codServico);
		
		DataMap itemMap = repositorio.buscaResultadoUnicoSql(consulta, pars);
		
		// Null when the item has no andamento at all.
		return itemMap != null ? itemMap.getString("status") : null;
	}

	@Override
	public boolean existeDebitoPendenteParaItemSolicitacao(String codServico, Long codSolicitacao, Long codItemSolicitacao, BigDecimal valorServico) {
		//O serviço precisa ser pré pago ?
		final String consultaPrePago = "SELECT "
											+ "PAGAMENTO_PRE_EXECUCAO "
									  + "FROM LY_TABELA_SERVICOS "
									  + "WHERE SERVICO = :codServico ";
		final Map<String, Object> paramsPrePago = new HashMap<String, Object>();
		paramsPrePago.put("codServico", codServico); 
		
		// The cast expects the driver to return a Character for this column. A String here would
		// throw ClassCastException.
		final Character precisaPagamento = (Character) repositorio.buscaPrimeiroCampoSql(consultaPrePago, paramsPrePago);
		
		// Only pre-paid services ("S", any case) can have a pending debit. An unknown service or a
		// null flag yields false.
		if(precisaPagamento != null && "S".equalsIgnoreCase(precisaPagamento.toString())) {
			//Verificar o debito associado a pendencia do item da solicitação.
			final String consultaDebito = "SELECT "
										   +"LANC_DEB as debitoGerado "
										   + "FROM LY_ITENS_SOLICIT_SERV "
										   + "WHERE SOLICITACAO = :codSolicitacao "
										   + "and ITEM_SOLICITACAO = :codItemSolicitacao ";
			final Map<String, Object> paramsDebito = new HashMap<String, Object>();
			paramsDebito.put("codSolicitacao", codSolicitacao);
			paramsDebito.put("codItemSolicitacao", codItemSolicitacao);
			final BigDecimal debitoGerado = (BigDecimal) repositorio.buscaPrimeiroCampoSql(consultaDebito, paramsDebito);
			// For a positive value, the item is pending when no debit was generated or the debit
			// has a discount. For zero or negative, a missing debit means nothing is pending. In
			// every other case it is pending unless the debit is paid. valorServico must not be
			// null.
			if(valorServico.compareTo(BigDecimal.ZERO)>0) {
				if(debitoGerado==null) {
					return true;
				} else if(existeDescontoNoDebito(debitoGerado.longValue())) {
					return true;
				}
			} else if(debitoGerado==null) {
				return false;
			}

			//Tem o debito pago ?
			return !isDebitoPago(debitoGerado.longValue());
		}

		return false;
	}

	@Override
	public boolean existePlanoPagamentoPeriodoParaItemSolicitacaoPosPago(String codServico, String codAluno) {
		//O serviço precisa ser pós pago ?
		final String query = "SELECT "
									+ "PAGAMENTO_PRE_EXECUCAO "
							+ "FROM LY_TABELA_SERVICOS "
							+ "WHERE SERVICO = :codServico ";

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("codServico", codServico);

		final Character prePago = (Character) repositorio.buscaPrimeiroCampoSql(query, params);

		//N -> Pós-Pago
		//Verifica se o aluno possui plano de pagamento para o período letivo corrente.
		if(prePago != null && "N".equalsIgnoreCase(prePago.toString())) {
			final DataMap planoPgtoPeriodoMap = servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);
			return planoPgtoPeriodoMap != null && !planoPgtoPeriodoMap.isEmpty();
		}

		return false;
	}

	@Override
	public List<DataMap> listarParametrosServicos(String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		
		final String consulta = " select * from LY_PARAMETROS_SERVICOS where servico = :codServico ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codServico", codServico);
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	@Override
	public List<DataMap> listarDocumentosNecessarios(String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		
		final String consulta = " select * from LY_DOCUMENTOS_NECESSARIOS where servico = :codServico ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codServico", codServico);
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}
	
	@Override
	public List<DataMap> listarDocumentosEntregues(Long solicitacao, Long item, String codServico) {
		Validacoes.validarCampoObrigatorio(codServico, "Código do Serviço");
		Validacoes.validarCampoObrigatorio(solicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(item, "Código do Item");
		
		final String consulta = " select * from LY_DOCUMENTOS_ENTREGUES where servico = :codServico and solicitacao = :solicitacao and item_solicitacao = :item ";
		
		final Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codServico", codServico);
		pars.put("solicitacao", solicitacao);
		pars.put("item", item);
		
		return repositorio.buscarSqlMap(consulta.toString(), pars);
	}

	private boolean existeDescontoNoDebito(Long codDebito) {
		StringBuilder query = new StringBuilder();
		query.append("   Select distinct 'S' from ly_desconto_debito where lanc_deb = :codDebito ");

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("codDebito", codDebito);

		final String retorno = (String) repositorio.buscaPrimeiroCampoSql(query.toString(), params);

		// DISTINCT returns at most one 'S', so one or more discount rows on the debit give true.
		return retorno!=null && "S".equalsIgnoreCase(retorno.toString());
	}
	
	@Override
	public void alterarObservacaoDaSolicitacaoDeServico(DataMap solicitacaoMap) {
		Long codSolicitacao = solicitacaoMap.getLong("solicitacao");
		Long codItemSolicitacao = solicitacaoMap.getLong("itemSolicitacao");
		String observacao = solicitacaoMap.getString("observacao");
		String servico = solicitacaoMap.getString("servico");

		// The length limit is checked before the required keys. A null or empty observation passes
		// and is written as is.
		if(!Validacoes.ehNullOuVazio(observacao) && observacao.length() > 7000) {
			throw new LyceumException(MensagemLyceum.get("aonline.secretariaVirtual.obs.quantidade.caracteres.maior.que.permitido"));
		}
		
		Validacoes.validarCampoObrigatorio(codSolicitacao, "Código da Solicitação");
		Validacoes.validarCampoObrigatorio(codItemSolicitacao, "Item da Solicitação");
		Validacoes.validarCampoObrigatorio(servico, "Serviço da Solicitação");
		
		final String query = "UPDATE LY_ITENS_SOLICIT_SERV SET OBS = :observacao WHERE SOLICITACAO = :solicitacao AND ITEM_SOLICITACAO = :itemSolicitacao AND SERVICO = :servico";

		DataMap params = new DataMap();
		params.put("solicitacao", codSolicitacao);
		params.put("itemSolicitacao", codItemSolicitacao);
		params.put("servico", servico);
		params.put("observacao", observacao);

		repositorio.executaSQL(query,params);
	}
		
	@Override
	public void alterarComentarioAndamento(DataMap andamentoMap) {
		Long andamento = andamentoMap.getLong("andamento");
		String comentario = andamentoMap.getString("comentario");

		// The 2000-character limit applies only to a non-empty comment. An empty one is written as
		// is.
		if(!Validacoes.ehNullOuVazio(comentario) && comentario.length() > 2000) {
			throw new LyceumException(MensagemLyceum.get("secretaria.atendimento.servicos.efetuar.andamento.comentarios.qtd.caracteres.superior.limite"));
		}
		
		Validacoes.validarCampoObrigatorio(andamento, "Código do Andamento");
		
		final String query = "UPDATE LY_ANDAMENTO SET COMENTARIO = :comentario WHERE ANDAMENTO = :andamento ";

		DataMap params = new DataMap();
		params.put("andamento", andamento);
		params.put("comentario", comentario);

		repositorio.executaSQL(query,params);
	}
	
	/**
	 * Runs the given SQL with the given parameters unchanged.
	 */
	@Override
	public List<DataMap> buscaSQL(String sql, DataMap pars) {
		return repositorio.buscarSqlMap(sql, pars);
	}
	
	@Override
	public Object chamaProcedure(String nomeProcedure,HashMap<String, Object> pars) {
		try {
	        // The nested Params class is resolved by procedure name. Each map key is matched to a
	        // setter "set" + key with exact case, and keys without a setter are ignored.
	        Class c = Class.forName("techne.lyceum.data.storedprocedures."+nomeProcedure+"$Params");
			Object obj = c.newInstance();
			Method m[] = c.getDeclaredMethods();
			for (Map.Entry<String, Object> entry : pars.entrySet()) {
				String key = entry.getKey();
				Object value = entry.getValue();
				for(Method method : m){
					if(method.getName().equals("set"+key)){
						method.invoke(obj, value);

					}
				}
			}
			Class c1 = Class.forName("techne.lyceum.data.storedprocedures."+nomeProcedure);
			c1.newInstance();
			m = c1.getDeclaredMethods();
			for(Method method : m){
				if(method.getName().equals("execute")){
					method.invoke(obj, repositorio,obj);
				}
			}
			return obj;
		} catch (Throwable e) {
			throw new LyceumException("Erro ao chamar a procedure "+nomeProcedure);
		}		
	}
	
	/**
	 * Alphanumeric codes pass without a lookup. Any other code passes only if it exists in
	 * USUARIO.
	 */
	private boolean validaUsuario(String CodUsuario){
		if (Validacoes.ehAlphaNumerico(CodUsuario) == false){
			String querySql = "SELECT 1 FROM USUARIO WHERE USUARIO = :CodUsuario";
	    	DataMap param = new DataMap();
	    	param.put("CodUsuario", CodUsuario);
			if(repositorio.existeRegistroSql(querySql,param) == false){
				return false;
			}
			return true;			
		}
		return true;
	}	
	
	@Override
	public List<DataMap> listaComandoSQLParametroServicoDto(String codAluno, String paramSQL) {
		List<DataMap> retorno = new ArrayList<DataMap>();
		try{
			if(Validacoes.ehNullOuVazio(codAluno) || Validacoes.ehNullOuVazio(paramSQL))
				return retorno;
			
			// %%ALUNO%% is replaced with the student code, quotes doubled, e.g. O'Neil becomes
			// O''Neil. The result runs only when the validator returns "0".
			final String comandoSQL = paramSQL.toString().replace("%%ALUNO%%", codAluno.replace("'", "''"));
			String sValidSQL;
			sValidSQL = epValidaSQL(comandoSQL);
			 if (!Validacoes.ehNullOuVazio(sValidSQL) && sValidSQL.equals("0")){
				retorno = repositorio.buscarSqlMap(comandoSQL);
			 }
			return retorno;
		}catch(Exception e){
			return retorno;
		}
	}
	
	/**
	 * Returns null for null or empty SQL. Otherwise it returns the message from Isvalidsql, where
	 * callers treat "0" as valid.
	 */
	public String epValidaSQL(final String pQuerySQLaSerValidada) {
		if (Validacoes.ehNullOuVazio(pQuerySQLaSerValidada))
			return null;
			
		Isvalidsql.Params paramsIsvalidsql = new Isvalidsql.Params();
		paramsIsvalidsql.setP_sql(pQuerySQLaSerValidada);
		Isvalidsql.execute(repositorio,paramsIsvalidsql);
		final String retorno = paramsIsvalidsql.getP_msg();
		return retorno;
	}

	/**
	 * Runs the insert inside one transaction, so a runtime exception rolls back every write it
	 * made.
	 */
	@Override
	@Transactional
	public void InsereServicoMultaBiblioteca(List<DataMap> dmListaMultasBiblio,BigDecimal total,String sServico,String sObs,String codAluno,BigDecimal qtdBoletosPendentes) {
		inserirSolicitacaoMultaBiblioteca(dmListaMultasBiblio,total,sServico, sObs, codAluno, qtdBoletosPendentes);
	}
}
