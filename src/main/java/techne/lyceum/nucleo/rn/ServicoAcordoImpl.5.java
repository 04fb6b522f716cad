package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.td.ListaTotalizadaTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.Validacoes;

@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

	@Autowired
	private Repositorio repositorio;

	@Autowired
	private ServicoCobranca servicoCobranca;

	@Autowired
	private ServicoOpcoesAcordo servicoOpcaoAcordo;

	@Autowired
	private HtmlParser htmlParser;

	/**
	 * Builds one row per agreed charge with valorTotal (value plus third-party fees), valorPago
	 * and total. It also returns a map whose total is the sum of valorTotal.
	 */
	@SuppressWarnings("rawtypes")
	public ListaTotalizadaTD consultaCobrancasDoAcordo(Long codAcordo) {

		List<DataMap> resultado = new ArrayList<DataMap>();
		List<DataMap> cobrancasAcordadas = listarCobrancasAcordadas(codAcordo);
		int numeroTotalCobrancas = cobrancasAcordadas.size();
		for (int cobranca = 0; cobranca < numeroTotalCobrancas; cobranca++) {
			DataMap dataMap = cobrancasAcordadas.get(cobranca);
			Long codCobranca = dataMap.getLong("cobranca");

			DataMap dadosARetornar = new DataMap();
			dadosARetornar.put("lancamentoDebito", dataMap.get("lancamentoDebito"));
			dadosARetornar.put("cobranca", dataMap.get("cobranca"));
			dadosARetornar.put("ano", dataMap.get("ano"));
			dadosARetornar.put("mes", dataMap.get("mes"));
			dadosARetornar.put("vencimento", dataMap.get("vencimento"));

			List<DataMap> valorTotalCobrancaAcordada = servicoCobranca.valorTotalCobrancaAcordada(codCobranca);
			// Assumes the query returns at least one row; an empty list throws
			// IndexOutOfBoundsException.
			DataMap dividaCobrancaMap = valorTotalCobrancaAcordada.get(0);

			BigDecimal dividaCobranca = new BigDecimal(0.0);

			// When the summed value is null, the charge counts as zero debt and the fee lookup is
			// skipped.
			if (dividaCobrancaMap.get("valor") != null) {

				// The charge code goes in as honorario's first argument, which binds it to
				// :cobranca. vencimento must be non-null here because toString is called on it,
				// and its text form is what the period query compares.
				BigDecimal honorariosDeTerceiros = honorario(dataMap.get("cobranca").toString(), dividaCobrancaMap.get("valor").toString(), dataMap.get("vencimento").toString());
				dividaCobranca = dividaCobrancaMap.getBigDecimal("valor");
				dividaCobranca = dividaCobranca.add(honorariosDeTerceiros);

			}

			dadosARetornar.put("valorTotal", dividaCobranca);

			BigDecimal valorResidualCobranca = new BigDecimal(0.0);
			valorResidualCobranca = valorResidualCobranca.add(dividaCobranca);

			List<DataMap> valorPagoCobrancaAcordada = servicoCobranca.valorPagoCobrancaAcordada(codCobranca);
			int totalPagamentos = valorPagoCobrancaAcordada.size();

			BigDecimal totalPago = new BigDecimal(0.0);

			if (totalPagamentos > 0) {

				for (int cont = 0; cont < totalPagamentos; cont++) {
					DataMap valorPagoMap = valorPagoCobrancaAcordada.get(cont);
					BigDecimal valor = valorPagoMap.getBigDecimal("valor");
					// Payments are added as stored, not subtracted. A debt of 100 with one payment
					// row of -30 gives total 70, while a row of 30 would give 130.
					valorResidualCobranca = valorResidualCobranca.add(valor);
					totalPago = totalPago.add(valor);
				}
			}

			dadosARetornar.put("valorPago", totalPago);

			dadosARetornar.put("total", valorResidualCobranca);
			dadosARetornar.put("dividaCobrancaASomar", dividaCobranca);

			resultado.add(dadosARetornar);
		}
		
		BigDecimal total = new BigDecimal(0.0);
		for (DataMap atual : resultado) {
			// The grand total sums only each charge's valorTotal (value plus fees); payments are
			// not deducted here.
			total = total.add(atual.getBigDecimal("dividaCobrancaASomar"));
		}

		DataMap totalMap = new DataMap();
		totalMap.put("total", total);

		return new ListaTotalizadaTD(resultado, totalMap);

	}

	/**
	 * Para cobrancas com historico de negociacao, aplica sobre o valor o multiplicador
	 * do periodo de negociacao online que abrange o vencimento.
	 */
	private BigDecimal honorario(String codAcordo, String valor, String vencimento) {
		// The result stays zero when the charge has no negotiation history, when no
		// online-agreement period covers the due date, or when vencimento is empty (a null
		// parameter matches no BETWEEN range). If periods overlap, only the first row returned is
		// used.
		BigDecimal honorariosDeTerceiros = new BigDecimal(0);
		BigDecimal valorBig = new BigDecimal(valor);
		String consultaSQL = null;
		DataMap parametros = null;
		String retorno = null;
		boolean somar = false;
		new ArrayList<>();
		Long[] cobranca = null;
		parametros = new DataMap();
		parametros.put("cobranca", Validacoes.ehNullOuVazio(codAcordo) ? null : codAcordo);
		consultaSQL = "select 1 from LY_NEGOCIACAO_HIST_COBRANCA where COBRANCA = :cobranca";
		if (repositorio.existeRegistroSql(consultaSQL, parametros)) {
			parametros = new DataMap();
			new SimpleDateFormat("dd/MM/yyyy");
			parametros.put("data", Validacoes.ehNullOuVazio(vencimento) ? null : vencimento);
			consultaSQL = "select valor from Ly_opcoes_negoc_periodo WHERE ( :data BETWEEN INICIO_VENCIMENTO AND FIM_VENCIMENTO ) and (INC_ENC_ACORDO_ONLINE='S') ";
			Object obj = repositorio.buscaPrimeiroCampoSql(consultaSQL, parametros);
			if (!Validacoes.ehNullOuVazio(obj)) {
				BigDecimal multiplicador = new BigDecimal(obj.toString());
				// Returns only the fee, not value plus fee. A value of 200 with multiplier 0.1
				// yields 20, and the caller adds it to get 220.
				honorariosDeTerceiros = honorariosDeTerceiros.add(multiplicador.multiply(valorBig));
			}
		}
		return honorariosDeTerceiros;
	}

	@Override
	public ListaTotalizadaTD obterCobrancasDoAcordo(Long codPessoa, Long codAcordo, boolean secretaria, boolean ehPreAcordo) {
		// The ownership check is skipped for the secretaria view.
		if (!secretaria) {
			validaPessoaDoAcordo(codPessoa, codAcordo, ehPreAcordo);
		}
		ListaTotalizadaTD listaTotalizada = consultaCobrancasDoAcordo(codAcordo);
		return listaTotalizada;
	}


	/**
	 * Assembles the flat key map for printing the agreement: header fields, indexed agreed and
	 * generated charges with their totals, and then the merged HTML data maps.
	 */
	@Override
	@Transactional
	@SuppressWarnings("unchecked")
	public DataMap obterDadosAcordoImpressao(Long codPessoa, String codAluno, String respFinanceiro, Long codAcordo, Long opcaoAcordoOuNegociacao, boolean secretaria, boolean gerarRelatorio, boolean ehNegociacao, Short numPeriodoNegociacao, Short numRegraNegociacao) {
		DataMap total = new DataMap();
		DataMap alunoHtml = this.htmlParser.obterDadosAluno(codAluno);
		if (alunoHtml == null) {
			alunoHtml = new DataMap();
		}

		DataMap respFinanceiroHtml = this.htmlParser.obterDadosResponsavelFinanceiro(respFinanceiro);
		if (respFinanceiroHtml == null) {
			respFinanceiroHtml = new DataMap();
		}

		DataMap unidadeFisicaHtml = this.htmlParser.obterDadosUnidadeFisicaDoAluno(codAluno);
		if (unidadeFisicaHtml == null) {
			unidadeFisicaHtml = new DataMap();
		}

		DataMap rodapeHtml = this.htmlParser.obterDadosRodapeAcordo(codAcordo);
		if (rodapeHtml == null) {
			rodapeHtml = new DataMap();
		}

		OpcoesAcordoTD opcoesDoAcordoOnline = servicoOpcaoAcordo.opcoesDoAcordoOnline(opcaoAcordoOuNegociacao);
		// A null option or a null usaPreAcordo counts as false; the same expression is repeated
		// for both charge lists.
		DataMap acordoHtml = obtemDetalhesAcordoComResponsavelEAluno(codPessoa, codAcordo, secretaria, opcoesDoAcordoOnline != null && opcoesDoAcordoOnline.getUsaPreAcordo() != null ? opcoesDoAcordoOnline.getUsaPreAcordo().booleanValue() : false);

		if (acordoHtml != null) {
			total.put("COD_ALUNO", acordoHtml.get("codAluno"));
			total.put("ALUNO_NOME_COMPL", acordoHtml.get("nomeCompleto"));
			total.put("COD_RESP", acordoHtml.get("codResponsavelFinanceiro"));
			total.put("RESP_NOME_COMPL", acordoHtml.get("titular"));
			total.put("NUM_ACORDO", acordoHtml.get("numAcordo"));
			total.put("DIVIDA", acordoHtml.get("divida"));
			total.put("ENCARGOS", acordoHtml.get("encargos"));
			total.put("INFORMACOES_ACORDO", acordoHtml.get("descricao"));
			total.put("VALOR_ACORDO", acordoHtml.get("valorAcordo"));
			total.put("VALOR_DEVIDO", acordoHtml.get("valorDevido"));
			total.put("DATA", acordoHtml.get("data") == null ? null : Formatador.obterDataFormatada((Date) acordoHtml.get("data"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
			total.put("VALOR_DESCONTO", acordoHtml.get("valorDesconto"));
			total.put("VALOR_ACORDO", acordoHtml.get("valorAcordo"));
		}


		int i = 0;
		List<DataMap> cobrancas = obterCobrancasDoAcordo(codPessoa, codAcordo, secretaria, opcoesDoAcordoOnline != null && opcoesDoAcordoOnline.getUsaPreAcordo() != null ? opcoesDoAcordoOnline.getUsaPreAcordo().booleanValue() : false);

		BigDecimal dividaCobrancasAcordadas = BigDecimal.ZERO;
		for (DataMap cobranca : cobrancas) {
			BigDecimal resultado = BigDecimal.ZERO;
			resultado = resultado.add((BigDecimal) cobranca.getBigDecimal("valorTotal"));
			// The paid amount is taken as an absolute value, so a charge of 100 with valorPago of
			// either -30 or 30 adds 70 to COB_ACORDADA_VALOR_TOTAL.
			resultado = resultado.subtract(cobranca.getBigDecimal("valorPago").abs());
			dividaCobrancasAcordadas = dividaCobrancasAcordadas.add(resultado);
			// Keys carry the running index as a suffix, e.g. COB_ACORDADA_ANO0, COB_ACORDADA_ANO1.
			total.put((new StringBuilder()).append("COB_ACORDADA_ANO").append(i).toString(), cobranca.get("ano"));
			total.put((new StringBuilder()).append("COB_ACORDADA_MES").append(i).toString(), cobranca.get("mes"));
			total.put((new StringBuilder()).append("COB_ACORDADA_COBRANCA").append(i).toString(), cobranca.get("cobranca"));
			total.put((new StringBuilder()).append("COB_ACORDADA_VENC").append(i).toString(), cobranca.get("vencimento") == null ? null : Formatador.obterDataFormatada(cobranca.getDate("vencimento"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
			total.put((new StringBuilder()).append("COB_ACORDADA_VR_TOTAL").append(i).toString(), cobranca.get("valorTotal"));
			total.put((new StringBuilder()).append("COB_ACORDADA_VR_PAGO").append(i).toString(), cobranca.get("valorPago"));
			total.put((new StringBuilder()).append("COB_ACORDADA_TOTAL").append(i).toString(), cobranca.get("total"));

			i++;
		}

		int maxParcelas = 0;

		// Padding up to the maximum number of installments happens only for the non-secretaria,
		// non-report call. Secretaria and report output carry only real rows.
		if (!secretaria && !gerarRelatorio) {

			List<DataMap> maxParcelasPlanosPagamento = null;

			if (ehNegociacao) {

				Map<String, Object> params = new HashMap<String, Object>();
				params.put("opcao", opcaoAcordoOuNegociacao);
				params.put("numRegra", numRegraNegociacao);
				params.put("numPeriodo", numPeriodoNegociacao);
				String sqlMaxOpcoes = " select NUM_MAX_PARCELAS from Ly_opcoes_negoc_regras where opcao_negociacao = :opcao and NUM_REGRA = :numRegra and NUM_PERIODO = :numPeriodo";

				Object result = repositorio.buscaPrimeiroCampoSql(sqlMaxOpcoes, params);
				BigDecimal maxOpcoes = BigDecimal.ZERO;
				// A missing rule leaves maxParcelas at 0, so no padding is added. A non-null
				// result must be a BigDecimal or the cast fails.
				if (result != null) {
					maxOpcoes = (BigDecimal) result;
				}
				maxParcelas = maxOpcoes.intValue();

			} else {

				maxParcelasPlanosPagamento = consultaPlanoPagamentoMaiorParcela(opcaoAcordoOuNegociacao);
				// Assumes the plan query returns a row whose maxParcelas is non-null and holds an
				// integer string.
				String stringMaxParcelas = maxParcelasPlanosPagamento.get(0).get("maxParcelas").toString();
				maxParcelas = Integer.parseInt(stringMaxParcelas);

			}

			// Fills indexes i to maxParcelas-1 with empty strings so every slot exists. For
			// example, 3 charges with maxParcelas 6 add indexes 3 to 5; with maxParcelas or more
			// charges nothing is added.
			for (int cont = i; cont < maxParcelas; cont++) {

				total.put((new StringBuilder()).append("COB_ACORDADA_ANO").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_MES").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_COBRANCA").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_VENC").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_VR_TOTAL").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_VR_PAGO").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_ACORDADA_TOTAL").append(cont).toString(), "");
			}
		}

		total.put("COB_ACORDADA_VALOR_TOTAL", dividaCobrancasAcordadas);

		int j = 0;
		List<DataMap> novasCobrancas = obterCobrancasGeradasPeloAcordo(codPessoa, codAcordo, secretaria, opcoesDoAcordoOnline != null && opcoesDoAcordoOnline.getUsaPreAcordo() != null ? opcoesDoAcordoOnline.getUsaPreAcordo().booleanValue() : false);

		BigDecimal valorCobrancasGeradas = BigDecimal.ZERO;
		Iterator<DataMap> iterator = novasCobrancas.iterator();
		while (iterator.hasNext()) {
			DataMap novaCobranca = iterator.next();
			valorCobrancasGeradas = valorCobrancasGeradas.add((BigDecimal) novaCobranca.getBigDecimal("valorTotal"));
			total.put((new StringBuilder()).append("COB_GERADA_DIVIDA").append(j).toString(), novaCobranca.get("lancamentoDebito"));
			total.put((new StringBuilder()).append("COB_GERADA_ANO").append(j).toString(), novaCobranca.get("ano"));
			total.put((new StringBuilder()).append("COB_GERADA_MES").append(j).toString(), novaCobranca.get("mes"));
			total.put((new StringBuilder()).append("COB_GERADA_COBRANCA").append(j).toString(), novaCobranca.get("codCobranca"));
			total.put((new StringBuilder()).append("COB_GERADA_VENC").append(j).toString(), novaCobranca.get("dataVencimento") == null ? null : Formatador.obterDataFormatada(novaCobranca.getDate("dataVencimento"), Formatador.FormatDateEnum.DiaMesAnoCompleto));
			total.put((new StringBuilder()).append("COB_GERADA_VR_TOTAL").append(j).toString(), novaCobranca.get("valor"));
			total.put((new StringBuilder()).append("COB_GERADA_VR_PAGO").append(j).toString(), novaCobranca.get("valorPago"));
			total.put((new StringBuilder()).append("COB_GERADA_TOTAL").append(j).toString(), novaCobranca.get("valorTotal"));

			j++;
		}

		if (!secretaria && !gerarRelatorio) {

			// Generated charges are padded to the same maxParcelas computed for the agreed
			// charges.
			for (int cont = j; cont < maxParcelas; cont++) {

				total.put((new StringBuilder()).append("COB_GERADA_DIVIDA").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_ANO").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_MES").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_COBRANCA").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_VENC").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_VR_TOTAL").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_VR_PAGO").append(cont).toString(), "");
				total.put((new StringBuilder()).append("COB_GERADA_TOTAL").append(cont).toString(), "");
			}
		}

		total.put("COB_GERADA_VALOR_TOTAL", valorCobrancasGeradas);

		// Counts only real generated charges, not the padded slots.
		total.put("TOTPARCELAS", Integer.valueOf(novasCobrancas.size()));

		// Each later putAll overwrites earlier keys, including the fixed keys set above.
		// acordoHtml replaces same-named keys from alunoHtml, and rodapeHtml wins over all of
		// them.
		total.putAll(alunoHtml);
		total.putAll(acordoHtml);
		total.putAll(respFinanceiroHtml);

		total.putAll(unidadeFisicaHtml);

		total.putAll(rodapeHtml);

		// Signature data is added only for the secretaria view. Because it comes last, it
		// overrides any earlier key with the same name.
		if (secretaria) {
			DataMap dadosAssinaturas = this.htmlParser.obterDadosAssinaturasAcordo(codAcordo, respFinanceiro);
			if (dadosAssinaturas != null) {
				total.putAll(dadosAssinaturas);
			}

		}

		return total;
	}

	@Deprecated
	private List<DataMap> listarCobrancasAcordadas(Long codAcordo) {
		StringBuilder queryHQL = new StringBuilder();
		queryHQL.append(" SELECT i.lancDebito.lancDeb as lancamentoDebito, ");
		queryHQL.append(" c.cobranca as cobranca, ");
		queryHQL.append(" c.ano as ano, c.mes as mes, c.dataDeVencimento as vencimento, i.valor as valor, r.codResponsavelFinanceiro as codResponsavelFinanceiro, a.codAluno as codAluno ");
		queryHQL.append(" FROM ItemLancamento i ");
		queryHQL.append(" JOIN i.cobranca as c JOIN c.responsavelFinanceiro r ");
		queryHQL.append(" JOIN c.aluno a ");
		queryHQL.append(" WHERE i.acordo.acordo =:codAcordo ");
		// This order (due date, then charge code) fixes the index n in the COB_ACORDADA_*n keys.
		queryHQL.append(" ORDER by c.dataDeVencimento, c.cobranca ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		List<DataMap> resultado = (List<DataMap>) repositorio.buscarJPQLMap(queryHQL.toString(), params);
		return resultado;
	}

	@Override
	public Boolean obterAceiteAcordo(Long codAcordo) {
		// A null or empty agreement code is rejected before querying.
		if (Validacoes.ehNullOuVazio(codAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Acordo."));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		StringBuilder query = new StringBuilder();
		query.append(" select ");
		query.append("   ao.acordoAceito as acordoAceito ");
		query.append(" from ");
		query.append("   AcordoOnline ao ");
		query.append(" where ");
		query.append("   ao.codigoAcordo = :codAcordo");

		return (Boolean) repositorio.buscarPrimeiroCampo(query.toString(), params);
	}

	@Transactional
	private byte[] obterDocumentoAcordo(Long opcaoAcordo) {
		if (Validacoes.ehNullOuVazio(opcaoAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Op\u00e7\u00e3o do Acordo."));
		}

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serivcoOpcaoAcordo", opcaoAcordo);

		StringBuilder query = new StringBuilder();
		query.append(" select ");
		query.append("   dao.documento ");
		query.append(" from ");
		query.append("   DocumentoAcordoOnline dao ");
		query.append(" where ");
		query.append("   dao.opcaoAcordo = :serivcoOpcaoAcordo ");

		byte[] array = (byte[]) repositorio.buscarPrimeiroCampo(query.toString(), parameters);

		if (array == null) {
			return null;
		}

		return array;
	}

	@Override
	@Transactional
	public boolean existeDocumentoAcordo(Long opcaoAcordo) {
		if (Validacoes.ehNullOuVazio(opcaoAcordo)) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo da Op\u00e7\u00e3o do Acordo."));
		}

		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("serivcoOpcaoAcordo", opcaoAcordo);

		StringBuilder query = new StringBuilder();
		query.append(" SELECT ISNULL(COUNT(*),0) qtd ");
		query.append(" FROM LY_DOC_ACORDO_ONLINE dao ");
		query.append(" WHERE exists ");
		query.append(" (select dao.DOCUMENTO from LY_DOC_ACORDO_ONLINE dao Where dao.OPCAO_ACORDO = :serivcoOpcaoAcordo ) ");

		// The count covers the whole table whenever the EXISTS matches, so any row for this option
		// makes it positive; with no match it is 0. The result is cast to Integer, so the query
		// must return that type.
		if ((Integer) repositorio.buscaPrimeiroCampoSql(query.toString(), parameters) > 0) {
			return true;
		}
		return false;
	}

}
