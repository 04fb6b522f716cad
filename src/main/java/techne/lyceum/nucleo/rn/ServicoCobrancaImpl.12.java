package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Gera_debito_cobranca;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;
import techne.lyceum.util.Validacoes;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

	private Repositorio repositorio;
	private ServicoData servicoData;
	private DatabaseUtil databaseUtil;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	private ServicoDescontoDebitoDAO servicoDescontoDebitoDAO;

	@Override
	public BigDecimal obterValorFinalCobranca(BigDecimal[] listaCobrancas){

		BigDecimal valorFinalCobranca = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("tipoLancamentoAcerto", "Acerto");

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorFinalCobranca ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA IN ( ");

		boolean primeiroCodigoCobranca = true;
		for(BigDecimal codigoCobranca : listaCobrancas){
			// Null codes are skipped, and the flag is cleared only after a code is written, so the
			// comma placement holds even when leading entries are null; {null, 10, 20} gives "IN (
			// 10, 20) ".
			if(codigoCobranca != null){
				if (primeiroCodigoCobranca) {
					consultaSQL.append(codigoCobranca);
				}
				else {
					consultaSQL.append(new StringBuilder(", ").append(codigoCobranca).toString());
				}
				primeiroCodigoCobranca = false;
			}
		}

		consultaSQL.append(") ");
		consultaSQL.append("    AND (CODIGO_LANC <> :tipoLancamentoAcerto) ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// SUM yields null when no row matches, so null here means "no items" rather than zero;
		// toString lets any numeric type the driver returns become a BigDecimal.
		valorFinalCobranca = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorFinalCobranca;
	}

	/**
	 * Sum of the charge's debit items dated on or before its billing date; null when none match.
	 */
	private BigDecimal obterValorFaturadoCobranca(BigDecimal cobranca){

		BigDecimal valorFaturadoCobranca = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(il.VALOR) AS valorFaturadoCobranca ");
		consultaSQL.append(" FROM LY_ITEM_LANC il ");
		consultaSQL.append(" INNER JOIN LY_COBRANCA cb ON il.COBRANCA = cb.COBRANCA ");
		consultaSQL.append(" WHERE cb.COBRANCA = :cobranca ");
		// Items dated on or before the billing date count as billed, including "Acerto" items; the
		// acerto query uses a strict > on the same dates, so no item falls into both sums.
		consultaSQL.append("    AND cb.DATA_DE_FATURAMENTO >= il.DATA ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		valorFaturadoCobranca = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorFaturadoCobranca;
	}

	private BigDecimal obterAcertoValorFaturadoCobranca(BigDecimal cobranca){

		BigDecimal acertoValorFaturadoCobranca = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);
		parametros.put("tipoLancamentoAcerto", "Acerto");

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(il.VALOR) AS acertoValorFaturadoCobranca ");
		consultaSQL.append(" FROM LY_ITEM_LANC il ");
		consultaSQL.append(" INNER JOIN LY_COBRANCA cb ON il.COBRANCA = cb.COBRANCA ");
		consultaSQL.append(" WHERE cb.COBRANCA = :cobranca ");
		// Only items dated strictly after the billing date that are not of the "Acerto" code;
		// together with the billed query this splits a charge's items at the billing date.
		consultaSQL.append("    AND il.DATA > cb.DATA_DE_FATURAMENTO ");
		consultaSQL.append("    AND il.CODIGO_LANC <> :tipoLancamentoAcerto ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		acertoValorFaturadoCobranca = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return acertoValorFaturadoCobranca;
	}

	/**
	 * Sum of the charge's credit items that carry a discount type.
	 */
	private BigDecimal obterValorTotalDescontoPagamento(BigDecimal cobranca){

		BigDecimal valorTotalDescontoPagamento = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorTotalDescontoPagamento ");
		consultaSQL.append(" FROM LY_ITEM_CRED ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		consultaSQL.append("    AND TIPODESCONTO IS NOT NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		valorTotalDescontoPagamento = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorTotalDescontoPagamento;
	}

	/**
	 * Sum of the charge's credit items that carry a charge type.
	 */
	private BigDecimal obterValorTotalEncargoPagamento(BigDecimal cobranca){

		BigDecimal valorTotalEncargoPagamento = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorTotalEncargoPagamento ");
		consultaSQL.append(" FROM LY_ITEM_CRED ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		consultaSQL.append("    AND TIPO_ENCARGO IS NOT NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		valorTotalEncargoPagamento = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorTotalEncargoPagamento;
	}

	@Override
	public BigDecimal obterValorTotalPagoCobranca(BigDecimal[] listaCobrancas){

		BigDecimal valorTotalPagoCobranca = null;

		// Monta a consulta.

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorTotalPagoCobranca ");
		consultaSQL.append(" FROM LY_ITEM_CRED ");
		consultaSQL.append(" WHERE COBRANCA IN ( ");

		boolean primeiroCodigoCobranca = true;
		for(BigDecimal codigoCobranca : listaCobrancas){
			if(codigoCobranca != null){
				if (primeiroCodigoCobranca) {
					consultaSQL.append(codigoCobranca);
				}
				else {
					consultaSQL.append(new StringBuilder(", ").append(codigoCobranca).toString());
				}
				primeiroCodigoCobranca = false;
			}
		}

		consultaSQL.append(") ");
		// Discount and charge credits are summed on their own by the TIPODESCONTO and TIPO_ENCARGO
		// queries, so only plain payments count as paid here.
		consultaSQL.append("    AND TIPO_ENCARGO IS NULL ");
		consultaSQL.append("    AND TIPODESCONTO IS NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString());
		valorTotalPagoCobranca = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorTotalPagoCobranca;
	}

	private Boolean verificaExisteChequeSemFundoOuCancelado(BigDecimal cobranca){

		Boolean existeChequeSemFundoOuCancelado = false;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT COUNT(*) AS existe ");
		consultaSQL.append(" FROM LY_ITEM_CRED ic ");
		consultaSQL.append(" INNER JOIN LY_LANC_CREDITO lc ON ic.LANC_CRED = lc.LANC_CRED ");
		consultaSQL.append(" INNER JOIN LY_CHEQUES ch ON lc.BANCO = ch.BANCO ");
		consultaSQL.append("    AND lc.AGENCIA = ch.AGENCIA ");
		consultaSQL.append("    AND lc.CONTA_BANCO = ch.CONTA_BANCO ");
		consultaSQL.append("    AND lc.NUMERO = ch.NUMERO ");
		consultaSQL.append("    AND lc.SERIE = ch.SERIE ");
		consultaSQL.append(" WHERE ic.COBRANCA = :cobranca ");
		consultaSQL.append("    AND ch.SEM_FUNDOS = 'S' ");
		// Only cheques flagged without funds and with no cancellation date are counted.
		consultaSQL.append("    AND ch.DT_CANC IS NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		BigDecimal total = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		// compareTo returns -1, 0 or 1, so == 1 means the count is greater than zero.
		if(total != null && total.compareTo(new BigDecimal(0)) == 1){
			existeChequeSemFundoOuCancelado = true;
		}

		return existeChequeSemFundoOuCancelado;
	}

	private BigDecimal obterValorItensAcerto(BigDecimal cobranca){

		BigDecimal valorItensAcerto = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);
		parametros.put("tipoLancamentoAcerto", "Acerto");

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT SUM(VALOR) AS valorItensAcerto ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		// Sum of only the "Acerto" items, the ones the other sums leave out.
		consultaSQL.append("    AND CODIGO_LANC = :tipoLancamentoAcerto ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		valorItensAcerto = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return valorItensAcerto;
	}

	private BigDecimal obterBoletoAssociado(BigDecimal cobranca){

		BigDecimal boletoAssociado = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT DISTINCT BOLETO ");
		consultaSQL.append(" FROM LY_ITEM_LANC ");
		consultaSQL.append(" WHERE COBRANCA = :cobranca ");
		consultaSQL.append("    AND BOLETO IS NOT NULL ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// DISTINCT can return several boletos, and only the first row the database returns is
		// used.
		boletoAssociado = (retorno != null ? new BigDecimal(retorno.toString()) : null);

		return boletoAssociado;
	}

	@Override
	public String obterGrupoCobranca(BigDecimal cobranca){

		// Valida o código da Cobrança.

		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");

		String grupoCobranca = null;
		Map<String, Object> parametros = new HashMap<String, Object>();

		// Monta a consulta.

		parametros.put("cobranca", cobranca);

		StringBuilder consultaSQL = new StringBuilder();

		consultaSQL.append(" SELECT DISTINCT ld.GRUPO AS grupoCobranca ");
		consultaSQL.append(" FROM LY_ITEM_LANC il ");
		consultaSQL.append(" INNER JOIN LY_LANC_DEBITO ld ON il.LANC_DEB = ld.LANC_DEB ");
		consultaSQL.append(" WHERE il.COBRANCA = :cobranca ");

		// Executa a consulta.

		Object retorno = repositorio.buscaPrimeiroCampoSql(consultaSQL.toString(), parametros);
		// Only the first distinct group is returned when the items span several groups.
		grupoCobranca = (retorno != null ? (String)retorno : null);

		return grupoCobranca;
	}

	private String substituiTipoDeNumeroParaLabel(Object tipoInicial){

		String tipo = "Outro";

		if(tipoInicial != null) {
			BigDecimal t = (BigDecimal) tipoInicial;
			// intValue drops any fractional part; null and any code outside 1 to 5 fall back to
			// "Outro", and 4 maps to it explicitly.
			switch(t.intValue()) {
				case 1:
					tipo = "Mensalidade";
					break;

				case 2:
					tipo = "Servi\u00e7o";
					break;

				case 3:
					tipo = "Acordo";
					break;

				case 4:
					tipo = "Outro";
					break;

				case 5:
					tipo = "Cheque";
					break;
			}
		}

		return tipo;
	}

	@Override
	public List<DataMap> listarCodigosLancamento(boolean acordo, boolean excluiAR) {

		String consulta = "SELECT codigo_lanc AS codigoLanc, "
			+ "       descricao, "
			+ "       codigo_lanc + ' - ' + descricao AS descricaoComCodigo, "
			+ "       prazo_pagto AS prazoPagto "
			+ "FROM LY_COD_LANC "
			+ "WHERE CODIGO_LANC <> :codigoLanc "
			+ "  AND ATIVO = :ativo ";

		if(acordo)  {
			consulta += " and ACORDO = 'S' and PGTOCURSOAULAS = 'N' ";
		}

		if (excluiAR) {
			consulta += " and CODIGO_LANC <> 'AR'  ";
		}

		consulta += "ORDER BY CODIGO_LANC ";

		Map<String, Object> params = new HashMap<String, Object>();
		// The "Acerto" code is always excluded and only active codes are listed, whatever the
		// flags.
		params.put("codigoLanc", "Acerto");
		params.put("ativo", "S");

		return repositorio.buscarSqlMap(consulta, params);

	}


	@Override
	public DataMap listarCodigosLancamento(String codigo) {
		Validacoes.validarCampoObrigatorio(codigo, "Código Lanc.");
		String consulta = "SELECT * FROM LY_COD_LANC WHERE CODIGO_LANC = :codigo ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codigo", codigo);
		return repositorio.buscaResultadoUnicoSql(consulta, params);
	}


	@Override
	public List<DataMap> listarLote(String idAluno) {
		StringBuilder consulta = new StringBuilder(
			   "SELECT DISTINCT LOTE, LY_LANC_DEBITO.ALUNO "
			 + "FROM LY_LANC_DEBITO, VW_ALUNO "
			 + "WHERE LOTE IS NOT NULL ");

		Map<String, Object> params = new HashMap<String, Object>();
		if (!Validacoes.ehNullOuVazio(idAluno)) {
			consulta.append("AND LY_LANC_DEBITO.ALUNO = :codAluno ");
			params.put("codAluno", idAluno);
		}
		consulta.append("ORDER BY LY_LANC_DEBITO.ALUNO ");

		// The overload without parameters is used when no student filter is added, since the map
		// is then empty.
		if (!Validacoes.ehNullOuVazio(idAluno)) {
			return repositorio.buscarSqlMap(consulta.toString(), params);
		}
		return repositorio.buscarSqlMap(consulta.toString());
	}

	@Override
	public List<DataMap> listarMotivosDesconto() {
		String consulta = "SELECT motivo_desconto, descricao "
				+ "FROM LY_MOTIVO_DESCONTO "
				+ "ORDER BY motivo_desconto ";
		List<DataMap> dm = new ArrayList<DataMap>();

		dm = repositorio.buscarSqlMap(consulta);
		return  dm;
	}

	@Override
	public List<DataMap> listarTiposDeParcelamento() {
		List<DataMap> tipos = new ArrayList<DataMap>();
		DataMap dmFimInicio = new DataMap();
		// The type codes are kept as strings, "1" and "2", not numbers.
		dmFimInicio.put("tipo_parcelamento", "1");
		dmFimInicio.put("descricao", "Do fim para o início");
		DataMap dmParcIguais = new DataMap();
		dmParcIguais.put("tipo_parcelamento", "2");
		dmParcIguais.put("descricao", "Parcelas iguais");
		tipos.add(dmFimInicio);
		tipos.add(dmParcIguais);
		return tipos;
	}

	/**
	 * Generates the debit and then reads it back, so the caller gets the stored row rather than
	 * the bare id.
	 */
	@Override
	public DataMap gerarDividaCalculada(
			String codLancamento,
			String codAluno,
			List<String> codResponsaveis,
			Short ano,
			Byte periodo,
			Date dataVenc,
			BigDecimal valor,
			Long lote,
			String descricao,
			String especificacaoBoleto,
			Boolean usaGruposPadrao){

		// Gera o débito.

		Long lancamentoDebito = geraDebitoCobranca(codLancamento, codAluno, codResponsaveis, ano, periodo, dataVenc, valor, lote, descricao,
				especificacaoBoleto, usaGruposPadrao);

		// Obtem os detalhes do débito gerado para serem retornados.

		return obterLancamentoDebito(lancamentoDebito);
	}

	/**
	 * The removal, the auxiliary inserts, the procedure call and the update commit or roll back
	 * together.
	 */
	@Override
	@Transactional
	public Long geraDebitoCobranca(
			String codLancamento,
			String codAluno,
			List<String> codResponsaveis,
			Short ano,
			Byte periodo,
			Date dataVenc,
			BigDecimal valor,
			Long lote,
			String descricao,
			String especificacaoBoleto,
			Boolean usaGruposPadrao) {


		// Valida os campos obrigatórios.

		Validacoes.validarCampoObrigatorio(codLancamento, "Código de Lançamento");
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Periodo");

		// The session id keys the auxiliary debit rows, and rows left in this session by an
		// earlier call are cleared before new ones are written.
		String sessaoID = databaseUtil.getCurrentSPID();

		// Remove os lançamentos de débito auxiliares da sessão.

		servicoFinanceiroAuxiliar.removerLancDebBoletoAuxiliar(sessaoID);

		//Como a data de vencimento não é obrigatória, o seu valor é setado na mão.

		Date dataVencAux = !Validacoes.ehNullOuVazio(dataVenc) ? dataVenc : servicoData.getDataHoraCorrenteDate();

		// Verifica se os responsáveis financeiros foram informados.

		String grupoDescontoAux = null;
		String grupoEncargoAux = null;

		// Discount and charge groups are looked up only when payers are given; otherwise the
		// procedure receives null for both groups.
		if (!Validacoes.ehNullOuVazio(codResponsaveis)) {
			// Obtem os grupos de descontos e encargos do aluno.
			DataMap grupos = obterGrupoEncargoeDesconto(codAluno,usaGruposPadrao);
			if (!Validacoes.ehNullOuVazio(grupos)) {
				grupoEncargoAux = grupos.getString("grupo_encargo");
				grupoDescontoAux = grupos.getString("grupo_desconto");
			}
			// Percorre os responsaveis para gerar o lançamento do débito para eles.
			for(String resp : codResponsaveis) {
				// Cadastra um novo lançamento do débito auxiliar.
				servicoFinanceiroAuxiliar.cadastrarLancDebBoletoAuxiliar(sessaoID, resp, codAluno, ano, periodo,
						Short.parseShort("1"), dataVencAux, grupoDescontoAux, grupoEncargoAux);
			}
		}

		// Chama a procedure de gerar débito cobrança.

		Gera_debito_cobranca.Params pars = new Gera_debito_cobranca.Params();
		pars.setP_sessao_id(sessaoID);
		pars.setP_codigo_lanc(codLancamento);
		// lote may be null; the conversion keeps null instead of building a BigDecimal from it.
		pars.setP_lote_deb(lote == null ? null:new BigDecimal(lote));
		pars.setP_aluno(codAluno);
		pars.setP_ano_letivo(ano == null ? null:new BigDecimal(ano));
		pars.setP_periodo_letivo(periodo == null ? null:new BigDecimal(periodo));
		pars.setP_descricao(descricao);
		pars.setP_valor_debito(valor);
		pars.setP_data_vencimento(dataVenc);
		pars.setP_grupo_desconto(grupoDescontoAux);
		pars.setP_grupo_encargo(grupoEncargoAux);

		Gera_debito_cobranca.execute(repositorio, pars);

		// The new debit number comes back through the procedure's output parameter; longValue
		// drops any fractional part.
		Long lancDeb = pars.getP_lanc_deb().longValue();

		// This runs in the same transaction as the procedure and overwrites FL_FIELD_01 even when
		// especificacaoBoleto is null.
		saved_specificacao_boleto_fl_field_01: {
			String sqlAtualizaLancDeb = ""
					+ "UPDATE LY_LANC_DEBITO "
					+ "SET FL_FIELD_01 = :especificacaoBoleto "
					+ "WHERE LANC_DEB = :lancDeb ";

			Map<String, Object> paramsAtualizaLancDeb = new HashMap<String, Object>();
			paramsAtualizaLancDeb.put("especificacaoBoleto", especificacaoBoleto);
			paramsAtualizaLancDeb.put("lancDeb", lancDeb);

			repositorio.executaSQL(sqlAtualizaLancDeb, paramsAtualizaLancDeb);
		}

		// Retorna o lançamento do débito criado.

		return lancDeb;
	}

	@Override
	public List<Ly_desconto_debito> listarDescontoDebito(Long lancDebito) {
		return servicoDescontoDebitoDAO.listar(lancDebito);
	}

	@Override
	public void inlcuirDescontoDebito(Ly_desconto_debito novo) {
		servicoDescontoDebitoDAO.incluir(novo);
	}

	@Override
	public Ly_desconto_debito alterarDescontoDebito(Ly_desconto_debito velho, Ly_desconto_debito novo) {
		return (Ly_desconto_debito) servicoDescontoDebitoDAO.alterar(velho, novo);
	}

	@Override
	public void removerDescontoDebito(Ly_desconto_debito velho) {
		servicoDescontoDebitoDAO.remover(velho);

	}
}
