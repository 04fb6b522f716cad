package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Cria_ou_atualiza_desc_debito;
import techne.lyceum.data.storedprocedures.Gera_boleto_resp;
import techne.lyceum.data.storedprocedures.Gera_cobranca_aluno_debito;
import techne.lyceum.data.storedprocedures.Get_num_cobranca;
import techne.lyceum.nucleo.modelo.Cobranca;
import techne.lyceum.nucleo.modelo.LancamentoDebito;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.SortCriteria;
import techne.lyceum.util.Validacoes;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

	private Repositorio repositorio;

	private ServicoBoleto servicoBoleto;

	private DatabaseUtil databaseUtil;

	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;

	private ServicoPlanoDePagamento servicoPlanoDePagamento;

	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;

	/**
	 * Fatura as cobranças, criando
	 * a nota fiscal e vincula ao
	 * registro de cobrança do
	 * Lyceum.
	 * @param cobrancasArray
	 * @param codResponsavelFinanceiro
	 */
	@Override
	@Transactional
	public void faturarCobrancas(List<DataMap> cobrancasArray, String codResponsavelFinanceiro,
			Short banco, String agencia, String contaBanco, String convenio, String carteira, Date dataDeVencimento,
			Boolean apenasFaturar, Boolean usaPreSelecionadas) {
		// The session id keys this call's rows in the auxiliary tables. They are cleared before
		// loading and again at the end, so rows left by an earlier call on the same session are
		// never billed with these.
		String sessaoID = databaseUtil.getCurrentSPID();

		/*
		 * Apagar quaisquer registros anteriores nas tabelas itens auxiliares.
		 */
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoID);

		// Only the first matching responsible party is read. An empty result stops billing before
		// anything is loaded into the auxiliary tables.
		List<DataMap> responsavelFinanceiroArray = servicoResponsavelFinanceiro.listarResponsaveisFinanceiros(codResponsavelFinanceiro, null, null, null, null, null, false, null, null);
		if (responsavelFinanceiroArray == null || responsavelFinanceiroArray.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.responsavel.financeiro.responsavel.financeiro.nao.encontrado"));
		}
		Boolean apenasFaturarResp = responsavelFinanceiroArray.get(0).getBoolean("apenasFaturamento");
		// The responsible party's flag can only switch invoice-only mode on. A caller's true is
		// never turned back to false.
		if(!apenasFaturar && apenasFaturarResp){
			apenasFaturar = apenasFaturarResp;
		}

		// Carrega as cobranças na tabela auxiliar.
		servicoFinanceiroAuxiliar.insereListaCobrancasItensAux(cobrancasArray, sessaoID);

		List<Date> datasArray = new ArrayList<Date>();

		// Due dates are gathered from the charges only when the caller gives no due date. The
		// procedure then runs once for each date collected.
		if(cobrancasArray != null && !cobrancasArray.isEmpty() && dataDeVencimento == null){
			int i = 0;
			int j = 0;
			Date data = cobrancasArray.get(i).getDate("dataDeVencimento");
			datasArray.add(data);
			for (i = 1; i < cobrancasArray.size(); i++) {
				for(j = i; j < cobrancasArray.size(); j++){
					Date data2 = cobrancasArray.get(j).getDate("dataDeVencimento");
					if (data.compareTo(data2) != 0) {
						datasArray.add(data2);
					}
				}
				data = cobrancasArray.get(i).getDate("dataDeVencimento");
			}
		}

		// With no charges and no due date, neither branch runs and only the auxiliary cleanup
		// happens.
		if(datasArray.size() > 0){
			// Executa a procedure de geração de cobranças.
			for (Date data : datasArray) {
				Gera_boleto_resp.Params pars = new Gera_boleto_resp.Params();
				pars.setP_sessao_id(sessaoID);
				pars.setP_resp(codResponsavelFinanceiro);
				if (banco != null) {
					pars.setP_banco(new BigDecimal(banco));
				}
				else {
					pars.setP_banco(null);
				}
				pars.setP_agencia(agencia);
				pars.setP_conta(contaBanco);
				pars.setP_convenio(convenio);
				pars.setP_carteira(carteira);
				pars.setP_apenasfaturar(Formatador.toSN(apenasFaturar));
				pars.setP_usa_cobr_pre_selecionadas(Formatador.toSN(usaPreSelecionadas));
				// Both branches always ask the procedure to issue the charge with an invoice.
				pars.setP_cobranca_com_nota(Formatador.toSN(Boolean.TRUE));
				pars.setP_dtvenc(data);
				Gera_boleto_resp.execute(repositorio, pars);
			}
		} else if(dataDeVencimento != null) {
			// Executa a procedure de geração de cobranças.

			Gera_boleto_resp.Params pars = new Gera_boleto_resp.Params();
			pars.setP_sessao_id(sessaoID);
			pars.setP_resp(codResponsavelFinanceiro);
			pars.setP_banco(banco == null ? null : new BigDecimal(banco));
			pars.setP_agencia(agencia);
			pars.setP_conta(contaBanco);
			pars.setP_convenio(convenio);
			pars.setP_carteira(carteira);
			pars.setP_dtvenc(dataDeVencimento);
			pars.setP_apenasfaturar(Formatador.toSN(apenasFaturar));
			pars.setP_usa_cobr_pre_selecionadas(Formatador.toSN(usaPreSelecionadas));
			pars.setP_cobranca_com_nota(Formatador.toSN(Boolean.TRUE));
			Gera_boleto_resp.execute(repositorio, pars);
		}

		// Apagar quaisquer registros anteriores nas tabelas itens auxiliares
		servicoFinanceiroAuxiliar.apagarItensAuxiliares(sessaoID);

	}

	@Override
	@Transactional
	public List<DataMap> faturarCobrancasEObterBoletosAssociados(List<DataMap> cobrancasArray, Short banco,
			String agencia, String contaBanco, String convenio, String carteira, Date dataDeVencimento,
			Boolean apenasFaturar, Boolean usaPreSelecionadas) {

		// This must run before the split by responsible party, because it writes the "grupo" entry
		// into each charge map.
		Map<String, List<DataMap>> cobrancasPorGrupo = dividirListagemCobrancaPorGrupo(cobrancasArray);

		if (!apenasFaturar) {
			Set<String> setGrupos = cobrancasPorGrupo.keySet();
			for (String key : setGrupos) {
				// A null key and the literal text "null" both mean the charge has no group, so
				// bank data is not checked for it. Bank data is checked only when boletos will be
				// generated, not when only invoicing.
				if (key != null && !key.equalsIgnoreCase("null")) {
					validaDadosBancariosNaListaDeGrupos(cobrancasPorGrupo.get(key), banco, agencia,
							contaBanco, convenio, carteira);
				}
			}
		}

		// Each responsible party is billed separately, all inside this method's transaction. A
		// failure for one rolls back the others.
		Map<String, List<DataMap>> cobrancasPorResponsavel = dividirListagemCobrancaPorResponsavelFinanceiro(cobrancasArray);

		Set<String> setResponsaveis = cobrancasPorResponsavel.keySet();

		List<DataMap> cobrancasDoResponsavel = null;
		for (String codResponsavelFinanceiro : setResponsaveis) {
			cobrancasDoResponsavel = cobrancasPorResponsavel.get(codResponsavelFinanceiro);
			faturarCobrancas(cobrancasDoResponsavel, codResponsavelFinanceiro, banco, agencia, contaBanco,
					convenio, carteira, dataDeVencimento, apenasFaturar, usaPreSelecionadas);
		}

		List<DataMap> cobrancaBoletoArray = new ArrayList<DataMap>();
		DataMap boletoMap = null;
		Long cobranca = null;
		// Boleto data is read only after all billing has run, so it reflects boletos generated
		// above. The list has one entry per input charge.
		for (DataMap cobrancaMap : cobrancasArray) {
			DataMap cobrancaBoletoMap = new DataMap();

			cobranca = cobrancaMap.getLong("cobranca");
			boletoMap = servicoBoleto.obterDadosBoleto(cobranca);

			cobrancaBoletoMap.put("cobranca", cobranca);
			cobrancaBoletoMap.put("boleto", boletoMap);

			cobrancaBoletoArray.add(cobrancaBoletoMap);
		}
		return cobrancaBoletoArray;
	}

	private Map<String, List<DataMap>> dividirListagemCobrancaPorResponsavelFinanceiro(List<DataMap> cobrancasArray){

		SortCriteria criterios = new SortCriteria();
		criterios.add("codResponsavelFinanceiro", "ASC");
		criterios.add("dataDeVencimento", "ASC");

		// The sort result is not assigned. Grouping below only needs equal codes to land in the
		// same list, which the map gives regardless of order.
		Formatador.sortDataMapList(cobrancasArray, criterios);

		Map<String, List<DataMap>> retorno = new HashMap<String, List<DataMap>>();

		String resp = "";

		for (DataMap c : cobrancasArray) {
			// A charge with no responsible code is grouped under the null key, which HashMap
			// accepts.
			resp = (String) c.get("codResponsavelFinanceiro");

			if(retorno.get(resp) == null){
				retorno.put(resp, new ArrayList<DataMap>());
			}
			retorno.get(resp).add(c);
		}

		return retorno;

	}

	private Map<String, List<DataMap>> dividirListagemCobrancaPorGrupo(List<DataMap> cobrancasArray){

		for (DataMap c : cobrancasArray) {
			// This runs one query per charge and overwrites any "grupo" already in the map.
			c.put("grupo", obterGrupoDaCobranca(c.getLong("cobranca")));
		}

		Map<String, List<DataMap>> retorno = new HashMap<String, List<DataMap>>();

		String grupo= "";

		for (DataMap c : cobrancasArray) {
			grupo = (String) c.get("grupo");

			if(retorno.get(grupo) == null){
				retorno.put(grupo, new ArrayList<DataMap>());
			}
			retorno.get(grupo).add(c);
		}

		return retorno;

	}

	@Override
	public String obterGrupoDaCobranca(Long cobranca) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cobranca", cobranca);

		StringBuilder query = new StringBuilder(" select ")
			.append(" distinct ")
			.append("   ld.grupo as grupo ")
			.append(" from ")
			.append("   Cobranca c join ")
			.append("   c.itemLancamentos il join ")
			.append("   il.lancDebito ld ")
			.append(" where ")
			.append("   c.cobranca = :cobranca ")
			.append(" ");

		// DISTINCT collapses repeated groups across the charge's items. If the items span several
		// groups, only the first value returned is used.
		String result = (String) repositorio.buscarPrimeiroCampo(query.toString(), params);
		return result;

	}

	public List<DataMap> obterAgregaItemCobrancaPorGrupo(String grupo, Boolean padrao){
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("grupo", grupo);
		// A null flag stays null, so the "(:padrao is null)" branch of the query turns the filter
		// off. Otherwise it is compared as an S/N flag.
		params.put("padrao", padrao == null ? padrao : Formatador.toSN(padrao));
		StringBuilder query = new StringBuilder(" select ")
			.append("   aic.id.grupo as grupo, ")
			.append("   aic.id.chave as chave, ")
			.append("   aic.empresa.empresa as empresa, ")
			.append("   aic.contaConvenio.id.banco as banco, ")
			.append("   aic.contaConvenio.id.agencia as agencia, ")
			.append("   aic.contaConvenio.id.contaBanco as contaBanco, ")
			.append("   aic.contaConvenio.id.convenio as convenio, ")
			.append("   aic.contaConvenio.id.carteira as carteira, ")
			.append("   aic.padrao as padrao ")
			.append(" from ")
			.append("   AgregaItemCobranca aic ")
			.append(" where ")
			.append("   (aic.id.grupo = :grupo)")
			.append("and ")
			.append("   (((:padrao is not null) and (aic.padrao = :padrao)) or (:padrao is null) ) ");

		List<DataMap> retorno = repositorio.buscarJPQLMap(query.toString(), params);
		return retorno;

	}


	/**
	 * Obtém o número da cobrança do lançamento de débito.
	 * 
	 * @return número da cobrança
	 */
	@Override
	public Short obtemNumCobranca(Long lancDeb, String codigoLanc) {

		// Both values are checked before the procedure is called, because new BigDecimal(lancDeb)
		// would fail on a null.
		Validacoes.validarCampoObrigatorio(lancDeb, "Código do Lançamento Débito.");
		Validacoes.validarCampoObrigatorio(codigoLanc, "Código do Tipo de Lancamento Débito.");

		Get_num_cobranca.Params pars = new Get_num_cobranca.Params();
		pars.setP_lanc_deb(new BigDecimal(lancDeb));
		pars.setP_codigo_lanc(codigoLanc);
		Get_num_cobranca.execute(repositorio, pars);

		BigDecimal numCobrancaBig = pars.getP_num_cobranca();
		// The procedure reports the number through an output parameter. No number means the charge
		// cannot be generated, so this fails instead of returning null.
		if (Validacoes.ehNullOuVazio(numCobrancaBig)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.cobranca.nao.foi.possivel.obter.o.numero.cobranca"));
		}

		return numCobrancaBig.shortValue();

	}

	/**
	 * Obtém o grupo de encargos das opções de cobrança de maior chave.
	 * 
	 * @return grupoEncargo
	 * 
	 */
	@Override
	public String obterGrupoEncargo() {

		// Rows are sorted by key, highest first, so the row with the largest key wins. The result
		// is null when no options exist.
		StringBuilder query = new StringBuilder(" select ")
				.append("   oc.grupoEncargos.grupoEncargo as grupoEncargo ")
				.append(" from ")
				.append("   OpcoesCobranca oc ")
				.append(" order by oc.chave ")
				.append(" desc ");

		List<DataMap> result = repositorio.buscarJPQLMap(query.toString());
		if ((result != null) && (!result.isEmpty())) {
			return (String) result.get(0).get("grupoEncargo");
		}

		return null;

	}

	/**
	 * Gerar cobrança do aluno referente ao lançamento de débito.
	 * 
	 * @param codAluno
	 * 
	 */
	@Override
	public void geraCobrancaAlunoDebito(String sessaoId, String codAluno, String respFinanc, Long lancDeb, String codigoLancDeb,
			Short ano, Short mes, Date dataVencimento, Boolean comArrasto, String grupoEncargo, String grupoDesconto,
			Boolean utilizaVencimentoPreferencial, Boolean acerto, String tipoArrasto) {

		// The charge number is fetched first. If it cannot be obtained this throws, and the
		// generation procedure never runs.
		Short numCobranca = obtemNumCobranca(lancDeb, codigoLancDeb);
		Date dataBaseDoArrasto = null;

		// The base date is looked up only when carry-over is on. Otherwise the date parameter is
		// left unset.
		if (comArrasto) {
			dataBaseDoArrasto = servicoPlanoDePagamento.obterDataBaseArrastoPlanoPagamentoDoAluno(codAluno);
		}

		Gera_cobranca_aluno_debito.Params pars = new Gera_cobranca_aluno_debito.Params();
		pars.setP_sessao_id(sessaoId);
		pars.setP_aluno(codAluno);
		pars.setP_resp(respFinanc);
		pars.setP_lanc_deb(lancDeb == null ? null : new BigDecimal(lancDeb));
		pars.setP_ano(ano == null ? null : new BigDecimal(ano));
		pars.setP_mes(mes == null ? null : new BigDecimal(mes));
		pars.setP_data_venc(dataVencimento);
		pars.setP_num_cobranca(new BigDecimal(numCobranca));
		pars.setP_gera_arrasto(Formatador.toSN(comArrasto));

		if (comArrasto) {
			pars.setP_dtbasearrasto(dataBaseDoArrasto);
		}

		pars.setP_utiliza_vencimento_pref(Formatador.toSN(utilizaVencimentoPreferencial));
		pars.setP_acerto(Formatador.toSN(acerto));
		pars.setP_grupo_desconto(grupoDesconto);
		pars.setP_grupo_encargo(grupoEncargo);
		pars.setP_tipo_arrasto(tipoArrasto);

		Gera_cobranca_aluno_debito.execute(repositorio, pars);

	}

	@Override
	public void cadastrarDescontoDivida(Long lancDeb, String respFinanc, String motivoDesconto,
										BigDecimal valor, Short tipoParcelamento, String descricao, Boolean updateSoma) {
		// All missing fields are collected so a single exception lists every one. One field uses
		// the singular message; two or more use the plural one, e.g. "Valor, Motivo do Desconto".
		StringBuilder mensagemErroCampos = new StringBuilder();
		boolean erro = false;
		int qtdErro = 0;

		if (Validacoes.ehNullOuVazio(respFinanc)) {
			mensagemErroCampos.append("Código do Responsável Financeiro");
			erro = true;
			qtdErro++;
		}
		if (Validacoes.ehNullOuVazio(valor)) {
			if (qtdErro > 0) {
				mensagemErroCampos.append(", ");
			}
			mensagemErroCampos.append("Valor");
			erro = true;
			qtdErro++;
		}
		if (Validacoes.ehNullOuVazio(motivoDesconto)) {
			if (qtdErro > 0) {
				mensagemErroCampos.append(", ");
			}
			mensagemErroCampos.append("Motivo do Desconto");
			erro = true;
			qtdErro++;
		}
		if (Validacoes.ehNullOuVazio(tipoParcelamento)) {
			if (qtdErro > 0) {
				mensagemErroCampos.append(", ");
			}
			mensagemErroCampos.append("Tipo de Parcelamento");
			erro = true;
			qtdErro++;
		}

		if (erro) {
			if (qtdErro == 1)
				throw new LyceumException(MensagemLyceum.getCampoObrigatorio(mensagemErroCampos.toString()));
			else if (qtdErro > 1)
				throw new LyceumException(MensagemLyceum.getReplace("aonline.aplicacao.campos.obrigatorios", mensagemErroCampos));
		}

		// A null flag is sent to the procedure as "N".
		updateSoma = updateSoma == null ? Boolean.FALSE : updateSoma;

		Cria_ou_atualiza_desc_debito.Params params = new Cria_ou_atualiza_desc_debito.Params();
		params.setP_lanc_deb(new BigDecimal(lancDeb));
		params.setP_resp_finan(respFinanc);
		params.setP_motivo_desconto(motivoDesconto);
		params.setP_valor_desconto(valor);
		params.setP_tipo_parcelamento(new BigDecimal(tipoParcelamento));
		params.setP_update_soma(Formatador.toSN(updateSoma));
		params.setP_descricao_desconto(descricao);

		Cria_ou_atualiza_desc_debito.execute(repositorio, params);
	}

	@Override
	public BigDecimal obterValorDescontadoLancDebito(Long lancDeb) {
		Validacoes.validarCampoObrigatorio(lancDeb, "Lançamentdo de débito");
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lancDeb", lancDeb);

		StringBuilder query = new StringBuilder("")
		.append(" select ")
		.append("   isnull(sum(dd.valor),0) as valor ")
		.append(" from ")
		.append("   DescontoDebito dd ")
		.append(" where ")
		.append("   dd.id.lancDeb = :lancDeb");

		return (BigDecimal) repositorio.buscarPrimeiroCampo(query.toString(), parameters);
	}

	@Override
	public void cadastrarDescontoDividaVerificandoDescontosAnteriores(Long lancDeb, String respFinanc, String motivoDesconto,
																	  BigDecimal valor, Short tipoParcelamento, String descricao,
																	  Boolean updateSoma) {
		Validacoes.validarCampoObrigatorio(lancDeb, "Código do Lançamento de Débito");
		LancamentoDebito ld = repositorio.buscarPorId(lancDeb, LancamentoDebito.class);

		if (ld == null) {
			throw new LyceumException(MensagemLyceum.getReplace(
					"aonline.financeiro.lancamento.debito.nao.encontrado.para.o.codigo", lancDeb));
		}

		BigDecimal valorDesconto = obterValorDescontadoLancDebito(lancDeb);

		// Registration is refused once earlier discounts equal or exceed the debt value. For
		// example, a debt of 100 with 100 already discounted is rejected, while 99.99 is accepted.
		if (ld.getValor().compareTo(valorDesconto) <= 0) {
			throw new LyceumException(MensagemLyceum.get(
					"aonline.financeiro.nao.e.possivel.cadastrar.desconto.a.divida.ja.descontada.na.totalidade"));
		}

		cadastrarDescontoDivida(lancDeb, respFinanc, motivoDesconto, valor,
				tipoParcelamento, descricao, updateSoma);
	}

	@Override
	public List<DataMap> listarItensEmDisputa(FiltroResumoFinanceiroTD filtro) {

		Validacoes.validarCampoObrigatorio(filtro, "Filtro de Resumo Financeiro");

		filtro.verificarSeInformouAlunoOuResponsavel();

		// The student filter takes precedence. The responsible-party filter applies only when no
		// student is given.
		boolean restringePorAluno = !Validacoes.ehNullOuVazio(filtro.getIdAluno());
		boolean restringePorResponsavel = !Validacoes.ehNullOuVazio(
				filtro.getIdResponsavelFinanceiro()) && !restringePorAluno;

		final StringBuilder query;
		Map<String,Object> params = new HashMap<String, Object>();

		// Student and responsible party are inner joins. Items without a charge are therefore
		// dropped even though the charge itself is a left join.
		query = new StringBuilder(""
		+ " SELECT "
		+ "   itm.id.itemcobranca as item, "
		+ "   itm.descricao as descricao, "
		+ "   cob.cobranca as cobranca, "
		+ "   itm.parcela as parcela, "
		+ "   itm.valor as valor, "
		+ "   itm.codLanc.codigoLanc as codLancamento, "
		+ "   alu.codAluno as codAluno, "
		+ "   alu.nomeCompleto as nomeAluno, "
		+ "   bol.id.numBolsa as numeroBolsa, "
		+ "   res.codResponsavelFinanceiro as codResponsavelFinanceiro, "
		+ "   bol.motivo as motivoDesconto, "
		+ "   itm.devolucao.devolucao as codDevolucao, "
		+ "   itm.boleto.boleto as numeroBoleto, "
		+ "   itm.data as dataProcessamento, "
		+ "   itm.acordo.acordo as acordo, "
		+ "   itmOrig.cobranca.cobranca as cobrancaOriginal, "
		+ "   itmOrig.id.itemcobranca as itemCobrancaOriginal, "
		+ "   itm.centroDeCusto as centroDeCusto, "
		+ "   itm.natureza as naturezaContabil, "
		+ "   itm.eventoFinanceiro.evento as eventoFinanceiro, "
		+ "   itm.dataContabil as dataContabil, "
		+ "   itm.dtEnvioContab as dataEnvioContabil, "
		+ "   itm.dataDisputa as dataDisputa, "
		+ "   itm.dataDecisaoDisputa as dataDecisaoDisputa, "
		+ "   itm.disputaAceita as disputaAceita, "
		+ "   itm.disputaAjustada as disputaAjustada, "
		+ "   itm.motivoDecisao as motivoDecisaoDisputa "
		+ " FROM "
		+ "   ItemLancamento as itm left join "
		+ "   itm.itemLancamento as itmOrig left join "
		+ "   itm.bolsa as bol left join "
		+ "   itm.cobranca as cob join "
		+ "   cob.responsavelFinanceiro as res join "
		+ "   cob.aluno as alu "
		+ " WHERE ");

		if (restringePorAluno) {
			// Each optional filter ends with AND, so the fixed dataDisputa condition below always
			// closes the WHERE clause.
			query.append(" alu.codAluno = :codAluno").append(" AND ");
			params.put("codAluno", filtro.getIdAluno());
		}

		if (restringePorResponsavel) {
			query.append(" res.codResponsavelFinanceiro = :codResponsavel").append(" AND ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}

		// Only items with a dispute date are listed. The newest disputes come first, and undecided
		// or earlier decisions come first within each date.
		query.append(""
		+ "   itm.dataDisputa is not null "
		+ " ORDER BY "
		+ "   itm.dataDisputa DESC, "
		+ "   itm.dataDecisaoDisputa ASC, "
		+ "   cob.cobranca ASC, "
		+ "   itm.parcela ASC, "
		+ "   itm.lancDebito.lancDeb ASC, "
		+ "   itm.id.itemcobranca ASC ");

		List<DataMap> itensEmDisputa = repositorio.buscarJPQLMap(query.toString(), params);

		return itensEmDisputa;
	}

	@Override
	@Transactional
	public void alterarFlexField01Cobranca(Long codCobranca, String valorFlexField01) {

		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");

		Cobranca cobranca = repositorio.buscarPorId(codCobranca, Cobranca.class);

		if (cobranca == null) {
			throw new LyceumException(MensagemLyceum.getReplace(
					"aonline.financeiro.cobranca.alteracao.flexField01.cobranca.nao.existe",
					codCobranca
					));
		}

		// A null value is stored as given, which clears the field.
		cobranca.setFlField01(valorFlexField01);

		repositorio.alterar(cobranca);
	}
}
