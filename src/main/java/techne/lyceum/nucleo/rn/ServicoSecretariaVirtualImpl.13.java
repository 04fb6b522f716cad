package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_busca_serv_multa_biblio;
import techne.lyceum.data.storedprocedures.Gera_debito_servico;
import techne.lyceum.data.storedprocedures.Sp_devolve_link_custom;
import techne.lyceum.data.storedprocedures.Sp_exporta_multa;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.SolicitacaoServico;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;
import techne.lyceum.nucleo.tabela.Ly_itens_solicit_serv;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoSecretariaVirtual")
public class ServicoSecretariaVirtualImpl implements ServicoSecretariaVirtual {

	private Repositorio repositorio;

	private ServicoPlanoDePagamento servicoPlanoDePagamento;

	private ServicoCobranca servicoCobranca;

	private ServicoBoleto servicoBoleto;

	private DatabaseUtil databaseUtil;

	/**
	 * Creates a service request for the student's library fines. It adds the request items, then a
	 * debit, a discount and a charge for each fine. Finally it builds a boleto for the last
	 * charge, returns its data, and exports the fines.
	 */
	@Transactional
	public DataMap inserirSolicitacaoMultaBiblioteca(List<DataMap> dmListaMultasBiblio, BigDecimal total, String sServico, String sObs, String codAluno, java.math.BigDecimal qtdBoletosPendentes) {
		// A student code is required. Null or empty stops the request before anything is written.
		try {
			if (Validacoes.ehNullOuVazio(codAluno))
				throw new LyceumException(MensagemLyceum.get("Código Aluno inválido."));

			DataMap resultado = new DataMap();

			// One session id is captured and passed to every procedure and to exporta_multa_aux.
			// This ties all rows of this request to the same export batch.
			String sessaoIdParaTodos = databaseUtil.getCurrentSPID();

			SolicitacaoServico s = new SolicitacaoServico();

			Aluno a = new Aluno();
			a.setCodAluno(codAluno);
			a.getSolicitacaoServicos().add(s);
			s.setAluno(a);
			// The request date keeps only the day, without the time.
			s.setData(DataUtil.removeHorario(new Date()));
			s.setUsuario("Aluno");
			s.setObs("Solicitacao inserida através do Aluno Online NG.");
			SolicitacaoServico solicitacao = (SolicitacaoServico) repositorio.inserir(s);
			// Flushing here assigns the request number before the items and debits refer to it.
			repositorio.flush();

			int j = 1;
			int IqtdBoletosPendentes = qtdBoletosPendentes.intValue();

			// One item is inserted per pending boleto, numbered from 1. Zero or a negative count
			// inserts no item. qtdBoletosPendentes must not be null.
			for (int Contador = 1; Contador <= IqtdBoletosPendentes; Contador++) {

				Ly_itens_solicit_serv ly_itens_solicit_serv = new Ly_itens_solicit_serv();
				ly_itens_solicit_serv.setSolicitacao(solicitacao.getSolicitacao());
				ly_itens_solicit_serv.setItem_solicitacao(new Long(Contador));
				ly_itens_solicit_serv.setServico(sServico);
				ly_itens_solicit_serv.setQtd(new Long(1));
				ly_itens_solicit_serv.setProva_revisao(null);
				ly_itens_solicit_serv.setObs(sObs);
				ly_itens_solicit_serv.setLanc_deb(null);
				ly_itens_solicit_serv.setDeferido(null);
				repositorio.inserir(ly_itens_solicit_serv);
			}
			repositorio.flush();

			DataMap criaDebitoMultas = criaDebitoMultas(solicitacao.getSolicitacao(), dmListaMultasBiblio, sServico, qtdBoletosPendentes, codAluno, sessaoIdParaTodos);
			resultado.put("criaDebitoMultas", criaDebitoMultas);

			repositorio.flush();
			java.math.BigDecimal codCobranca = null;
			// An empty map from criaDebitoMultas means no charge was found, so no boleto is
			// created.
			if (!Validacoes.ehNullOuVazio(criaDebitoMultas)) {
				codCobranca = criaDebitoMultas.getBigDecimal("codCobranca");
				servicoBoleto.criaBoleto(criaDebitoMultas.getBigDecimal("codLancDebito").longValue(),criaDebitoMultas.getString("codResponsavelFinanceiro"), criaDebitoMultas.getDate("dataVencimento"),codAluno);
			}

			repositorio.flush();

			if (!Validacoes.ehNullOuVazio(codCobranca)) {
				DataMap infoBoleto = servicoBoleto.obterDadosBoleto(codCobranca.longValue());
				if (infoBoleto != null && !infoBoleto.isEmpty()) {
					resultado.putAll(infoBoleto);

					// This replaces the instructions on the boleto just created, which lets it be
					// paid after the due date.
					String sSQL = " Update ly_boleto set instrucoes = 'Livre para pagamento após a data de vencimento.'  Where boleto = :boleto ";
					Map<String, Object> params = new HashMap<>();
					params.put("boleto", infoBoleto.getBigDecimal("boleto"));

					repositorio.executaSQL(sSQL, params);

				}
			}
			repositorio.flush();
			// The export runs last, after the debits, charges and exporta_multa_aux rows for this
			// session exist.
			Sp_exporta_multa.Params pars = new Sp_exporta_multa.Params();
			pars.setSessao_id(sessaoIdParaTodos);
			try {
				Sp_exporta_multa.execute(repositorio, pars);
			} catch (Exception e) {
				throw new LyceumException(e.getCause());
			}

			resultado.put("solicitacao", solicitacao.getSolicitacao());
			resultado.put("servico", sServico);
			
			return resultado;
			
		} catch (Exception e) {
			throw new LyceumException(e.getCause());
		}
	}

	@Transactional
	private DataMap criaDebitoMultas(Long pSolicitacao, List<DataMap> dmListaMultasBiblio, String sServico, java.math.BigDecimal qtdBoletosPendentes, String codAluno, String sessaoIdParaTodos) {

		String pServico = null;
		Long iItemSolicitacao = null;
		Long pQtd = null;
		Long j = 1L;
		Integer qtdBoletosPendentesVal = qtdBoletosPendentes.intValue();
		BigDecimal pVlrPre = null;
		BigDecimal dLancDeb = null;
		Long iParcela = null;
		String pCodLanc = null;
		List<DataMap> parametroClassificacao = new ArrayList<>();
		DataMap resultadoFinal = new DataMap();
		Date dataVencimentoFinal = null;
		BigDecimal codCobrancaFinal = null;
		String codRespFinalFinal = null;
		BigDecimal lancDebFinal = null;
		repositorio.flush();

		if (!Validacoes.ehNullOuVazio(dmListaMultasBiblio)) {
			for (DataMap dataMap : dmListaMultasBiblio) {
				pServico = sServico;
				// Each fine's debit points at item j, the fine's 1-based position in the list. The
				// items were inserted as 1..qtdBoletosPendentes.
				iItemSolicitacao = j;
				pQtd = new Long(1);

				// A fine without VALOR_MULTA is charged as zero.
				pVlrPre = dataMap.getBigDecimal("VALOR_MULTA") == null ? BigDecimal.ZERO : dataMap.getBigDecimal("VALOR_MULTA");
				iParcela = new Long(1);

				Date dataVencimento = null;
				BigDecimal mes_ini = null;

				Short ano = null;
				Byte periodo = null;
				// The student's current year and period are required for every fine. If none is
				// found, the whole request fails.
				DataMap planoDePagamento = servicoPlanoDePagamento.buscaPeriodoLetivoAluno(codAluno);

				if (planoDePagamento == null) {
					throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.plano.de.pagamento.perido.nao.encontrado.para.o.aluno", codAluno));
				}
				ano = planoDePagamento.getShort("ano");
				periodo = planoDePagamento.getByte("periodo");
				
				calculaValorTotalItem(codAluno, new Long(1), pServico);			

				DataMap paramB = new DataMap();
				paramB.put("pServico", pServico);
				DataMap mapAuxB = repositorio.buscaResultadoUnicoSql("SELECT CODIGO_LANC FROM LY_TABELA_SERVICOS WHERE SERVICO = :pServico", paramB);

				if (!Validacoes.ehNullOuVazio(mapAuxB)) {
					pCodLanc = mapAuxB.getString("CODIGO_LANC");

					// The due date is today plus the largest payment term among this request's
					// items whose service must be paid before execution. For example, a term of 5
					// days on 10 March gives 15 March, and mes_ini becomes 3.
					StringBuilder consultaVencimento = new StringBuilder(
							"SELECT max(isnull(c.prazoPagto,0)) as prazo FROM SolicitacaoServico ss " + " join ss.itemSolicitacaoServicos i " + " join i.servicoSecretaria s  join s.codLanc c  WHERE s.pagamentoPreExecucao = true " + " AND ss.solicitacao = :codSolicitacao ");

					DataMap param = new DataMap();
					param = new DataMap();
					param.put("codSolicitacao", pSolicitacao);
					List<DataMap> vencimento = repositorio.buscarJPQLMap(consultaVencimento.toString(), param);
					if (!vencimento.isEmpty()) {
						Short prazo = vencimento.get(0).getShort("prazo");
						if (prazo != null) {
							Calendar c = Calendar.getInstance();
							// Adding to DAY_OF_YEAR rolls over into the next month or year as
							// needed.
							c.add(Calendar.DAY_OF_YEAR, prazo);
							dataVencimento = c.getTime();
							String dataVenc = Formatador.obterDataFormatada(dataVencimento, Formatador.FormatDateEnum.DiaMesAnoCompleto);

							// Formatting the date and parsing it back drops the time of day, so
							// the due date carries only day, month and year.
							dataVencimento = Formatador.obterDataFormatada(dataVenc, Formatador.FormatDateEnum.DiaMesAnoCompleto);

						} else
							dataVencimento = DataUtil.dataFormatadaSemHoraParaDate(new Date());

						GregorianCalendar calendar = new GregorianCalendar();
						calendar.setTime(dataVencimento);
						// Calendar.MONTH counts from 0, so adding 1 gives a month from 1 to 12. If
						// the term query returns no row, mes_ini stays null.
						mes_ini = new BigDecimal(calendar.get(Calendar.MONTH) + 1);
					}
				}

				Gera_debito_servico.Params pars = new Gera_debito_servico.Params();
				pars.setP_sessao_id(sessaoIdParaTodos);
				pars.setP_codigo_lanc(pCodLanc.toString());
				pars.setP_aluno(codAluno);
				pars.setP_ano_letivo(new BigDecimal(ano));
				pars.setP_periodo_letivo(new BigDecimal(periodo));
				pars.setP_valor_debito(pVlrPre);
				// The description is cut to 100 characters.
				pars.setP_descricao(Formatador.truncarTexto("Multa de Biblioteca: " + dataMap.getBigDecimal("NUM_TITULO") + " - " + dataMap.getBigDecimal("TITULO_LIVRO"), 100));
				// No due date is sent to the procedure. The computed date is used only for the
				// discount and the charge.
				pars.setP_data_vencimento(null);
				pars.setP_numero_parcelas(BigDecimal.valueOf(iParcela));
				pars.setP_solicitacao(new BigDecimal(pSolicitacao));
				pars.setP_item_solicitacao(new BigDecimal(iItemSolicitacao));
				pars.setP_mes_ini_pre(mes_ini);
				try {
					Gera_debito_servico.execute(repositorio, pars);				

				} catch (Exception e) {
					e.getCause();
				}
				
				repositorio.flush();
				// The new debit id is written back into the caller's fine map under DIVIDA. The
				// second loop reads it from there to fill exporta_multa_aux.
				dataMap.put("DIVIDA", Long.valueOf(pars.getP_lanc_deb().longValue()));
				// Each debit gets a discount row with the fine's VALOR_DESCONTO, dated on the
				// computed due date.
				Ly_desconto_debito ly_desconto_debito = new Ly_desconto_debito();
				ly_desconto_debito.setLanc_deb(pars.getP_lanc_deb().longValue());
				ly_desconto_debito.setResp(pars.getP_resp_finan());
				ly_desconto_debito.setMotivo_desconto("PERGAMUM");
				ly_desconto_debito.setValor(dataMap.getBigDecimal("VALOR_DESCONTO"));
				ly_desconto_debito.setData(dataVencimento);
				ly_desconto_debito.setTipo_parcelamento(Short.valueOf("1"));
				ly_desconto_debito.setDescricao("Desconto importado do Pergamum");
				ly_desconto_debito.setLote(null);
				repositorio.inserir(ly_desconto_debito);
				repositorio.flush();
				servicoCobranca.criaCobrancaMultasBiblioteca(codAluno, dataVencimento, ano, periodo, pars.getP_resp_finan(), pars.getP_lanc_deb(), pSolicitacao, sessaoIdParaTodos);

				repositorio.flush();

				// Each fine overwrites these values, so the result describes only the last fine
				// processed.
				codRespFinalFinal = pars.getP_resp_finan();
				dataVencimentoFinal = dataVencimento;
				// If the debit has no charge number, the final charge stays null for this fine.
				if (Validacoes.ehNullOuVazio(servicoCobranca.obterNumCobranca(pars.getP_lanc_deb().longValue())))
					codCobrancaFinal = null;
				else
					codCobrancaFinal = java.math.BigDecimal.valueOf(servicoCobranca.obterNumCobranca(pars.getP_lanc_deb().longValue()).longValue());
				lancDebFinal = pars.getP_lanc_deb();
				

				j = j + 1;
			}
			repositorio.flush();
			
			// This loop runs only after every fine has its debit, since each row needs the DIVIDA
			// value set in the first loop.
			for (DataMap dataMap : dmListaMultasBiblio) {

				String sSQL = " insert into exporta_multa_aux (sessao_id, cod_empresa, lanc_deb, cod_pessoa, valor_multa, valor_desconto, ANO, MES, DIA, HORA, MINUTO, SEGUNDO, observacao) " + " Values (:sessaoId , :codEmpresa , :divida, :codPessoa, :valorMulta, :valorDesconto, :anoEmprestimo, :mesEmprestimo, :diaEmprestimo, "
						+ "     :horaEmprestimo, :minutoEmprestimo, :segundoEmprestimo, :obs) ";
				
				Map<String, Object> params = new HashMap<>();
				params.put("sessaoId", sessaoIdParaTodos);
				params.put("codEmpresa", dataMap.getBigDecimal("COD_EMPRESA"));
				params.put("divida", dataMap.getBigDecimal("DIVIDA").longValue());
				params.put("codPessoa", dataMap.getBigDecimal("COD_PESSOA"));
				params.put("valorMulta", dataMap.getBigDecimal("VALOR_MULTA"));
				params.put("valorDesconto", dataMap.getBigDecimal("VALOR_DESCONTO"));
				params.put("anoEmprestimo", dataMap.getBigDecimal("ano_Emprestimo"));
				params.put("mesEmprestimo", dataMap.getBigDecimal("mes_Emprestimo"));
				params.put("diaEmprestimo", dataMap.getBigDecimal("dia_Emprestimo"));
				params.put("horaEmprestimo", dataMap.getBigDecimal("hora_Emprestimo"));
				params.put("minutoEmprestimo", dataMap.getBigDecimal("minuto_Emprestimo"));
				params.put("segundoEmprestimo", dataMap.getBigDecimal("segundo_Emprestimo"));
				params.put("obs", dataMap.getString("OBSERVACAO"));

				repositorio.executaSQL(sSQL, params);

			}
		}
		repositorio.flush();

		// The result stays empty unless the last fine produced a charge. The caller then creates
		// no boleto.
		if (!Validacoes.ehNullOuVazio(codCobrancaFinal)) {
			resultadoFinal.put("codResponsavelFinanceiro", codRespFinalFinal);
			resultadoFinal.put("dataVencimento", dataVencimentoFinal);
			resultadoFinal.put("codCobranca", codCobrancaFinal);
			resultadoFinal.put("codLancDebito", lancDebFinal);

		}

		return resultadoFinal;
	}

	@Override
	public String chamaProc_A_busca_serv_multa_biblio(String codAluno, String sFaculdade) {
		String sServico = null;
		A_busca_serv_multa_biblio.Params pars = new A_busca_serv_multa_biblio.Params();
		pars.setP_aluno(codAluno);
		pars.setP_unid_ensino(sFaculdade);

		try {
			A_busca_serv_multa_biblio.execute(repositorio, pars);
		} catch (Exception e) {
			e.getCause();
		}
		// Returns the service code produced by the procedure for this student and teaching unit.
		return pars.getP_servico().toString();
	}

	@Override
	public List<Long> listarCodigosItensSolicitacao(String codigoAluno, Long codigoSolicitacao) {
		// Lists only items whose service is printable via web, and only when the request belongs
		// to the given student.
		String sql = "   select  so.item_solicitacao " + "\t\t\t\t\t\t\t\t\t\t\t\t      from ly_itens_solicit_serv so " + "\t\t\t\t\t\t\t\t\t\t          join ly_tabela_servicos se on  se.servico = so.servico " + "\t\t\t\t\t      join ly_solicitacao_serv ss on so.solicitacao = ss.solicitacao " + "\t\t\t      where se.imprime_via_web = 'S' "
				+ "\t\t\t\t\t\t\t\t\t\t\t         and so.solicitacao =:codigoSolicitacao " + "\t\t\t\t\t\t\t\t\t         and ss.aluno =:codigoAluno" + "\t\t\t\t\t\t\t\t\t\t\t";

		DataMap params = new DataMap();
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("codigoAluno", codigoAluno);
		List<DataMap> busca = repositorio.buscarSqlMap(sql, params);
		List<Long> novo = new ArrayList<>();
		for (DataMap listaLong : busca) {
			novo.add(listaLong.getLong("item_solicitacao"));
		}
		return novo;
	}

	@Override
	public DataMap obterDocumentoItemSolicitacao(String codigoAluno, Long codigoSolicitacao, Long codigoItemSolicitacao) {

		String sql = "  select  id.documento" + "\t\t\t\t\t\t\t\t\t\t\t\t\t    from ly_itens_solicit_serv so " + "\t\t\t\t\t\t\t\t\t\t    join ly_tabela_servicos se on  se.servico = so.servico" + "\t\t\t\t    join ly_solicitacao_serv ss on so.solicitacao = ss.solicitacao "
				+ "           join ly_imagem_doc id on id.solicitacao = ss.solicitacao" + "\t\t\t\t                         AND id.ITEM_SOLICITACAO = so.ITEM_SOLICITACAO "
				+ "           where se.imprime_via_web = 'S'" + "\t\t\t\t\t\t\t\t\t\t\t\t  and so.solicitacao =:codigoSolicitacao" + "\t\t\t\t\t\t\t\t\t  and ss.aluno =:codigoAluno" + "\t\t\t\t\t\t\t\t\t\t\t      and id.ITEM_SOLICITACAO =:codigoItemSolicitacao"
				+ "\t\t     \t\t";

		DataMap params = new DataMap();
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("codigoAluno", codigoAluno);
		params.put("codigoItemSolicitacao", codigoItemSolicitacao);

		DataMap busca = repositorio.buscaResultadoUnicoSql(sql, params);
		// A missing document is returned as is, null or empty.
		if (!Validacoes.ehNullOuVazio(busca)) {
			DataMap novo = new DataMap();
			String arquivoObtidoString = busca.getString("documento");

			// remove as tags %%NOME%% que ficaram sem valor no documento
			String arquivoSemTagVazia = arquivoObtidoString.replaceAll("[%][%]\\w+[%][%]", "");

			busca.put("documento", arquivoSemTagVazia);
		}
		return busca;
	}

	@Override
	@Transactional
	public List<DataMap> listarInfoItensSolicitacao(String codigoAluno, Long codigoSolicitacao) {

		// Same filter as listarCodigosItensSolicitacao, returning the request, item, service and
		// service description.
		String sql = "   select  ss.solicitacao, so.item_solicitacao, se.servico, se.descricao "
				+ "          from ly_itens_solicit_serv so " 
				+ "                          join ly_tabela_servicos se on  se.servico = so.servico "
				+ "              join ly_solicitacao_serv ss on so.solicitacao = ss.solicitacao "
				+ "          where se.imprime_via_web = 'S' " 
				+ "                             and so.solicitacao =:codigoSolicitacao "
				+ "                        and ss.aluno =:codigoAluno " 
				+ "                     ";

		DataMap params = new DataMap();
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("codigoAluno", codigoAluno);
		List<DataMap> busca = repositorio.buscarSqlMap(sql, params);
		return busca;
	}

	@Override
	@Transactional
	public DataMap obterServicoSolicicao(Long codigoSolicitacao, Long codigoItemSolicitacao) {

		// Both ids are required before the lookup.
		Validacoes.validarCampoObrigatorio(codigoSolicitacao, "Código da solicitação");
		Validacoes.validarCampoObrigatorio(codigoItemSolicitacao, "Item da solicitação");

		String sql = " select servico from ly_itens_solicit_serv " 
		+ "   where solicitacao =:codigoSolicitacao "
		+ "   and item_solicitacao =:codigoItemSolicitacao ";

		DataMap params = new DataMap();
		params.put("codigoSolicitacao", codigoSolicitacao);
		params.put("codigoItemSolicitacao", codigoItemSolicitacao);
		
		DataMap busca = repositorio.buscaResultadoUnicoSql(sql, params);
		return busca;
	}
	
	
	@Override
	@Transactional
	public DataMap ChamaSP_Devolve_Link_Custom(String pAplicacaoAtual, String pModuloAtual, String pTelaAtual, String pCodServico, String pAluno, Long pDocente){
		
		DataMap retorno = new DataMap();
		
		Sp_devolve_link_custom.Params parametros = new Sp_devolve_link_custom.Params();
		parametros.setP_aplicacaoatual(pAplicacaoAtual);
		parametros.setP_moduloatual(pModuloAtual);
		parametros.setP_telaatual(pTelaAtual);
		parametros.setP_codservico(pCodServico);
		parametros.setP_aluno(pAluno);
		// A null or empty docente is sent to the procedure as null.
		parametros.setP_docente(Validacoes.ehNullOuVazio(pDocente)?null:BigDecimal.valueOf(pDocente));
		parametros.setP_aplicacaocustom(null);
		parametros.setP_modulocustom(null);
		parametros.setP_telacustom(null);
		Sp_devolve_link_custom.execute(repositorio, parametros);
			
		String appCustom = parametros.getP_aplicacaocustom();
		String moduloCustom = parametros.getP_modulocustom();
		String telaCustom = parametros.getP_telacustom();
		
		// A custom link is returned only when application, module and screen are all set.
		// Otherwise the map is empty.
		if(!Validacoes.ehNullOuVazio(appCustom) && !Validacoes.ehNullOuVazio(moduloCustom) && !Validacoes.ehNullOuVazio(telaCustom)){
			retorno.put("appCustom",appCustom);
			retorno.put("moduloCustom",moduloCustom);
			retorno.put("telaCustom",telaCustom);
		}
		
		return retorno;
	}
}
