package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.Globals;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.security.HadesPrincipal;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_validatipocred;
import techne.lyceum.data.storedprocedures.Dia_util;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.data.storedprocedures.Ly_aux_item_cred_out_inscorcob;
import techne.lyceum.data.storedprocedures.Pagamento_boleto;
import techne.lyceum.data.storedprocedures.Valida_data_pagamento_tela;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_erro_mov_pagamento;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Payment service: lists charges staged in LY_AUX_ITEM_CRED_OUT for the current database session
 * and posts bank payments for error movements.
 */
@Service("servicoPagamento")
public class ServicoPagamentoImpl implements ServicoPagamento {
	private Repositorio repositorio;
	private DatabaseUtil dataBaseUtil;
	private ServicoHades servicoHades;
	private ServicoControleCaixaDAO servicoControleCaixaDAO;

	@Autowired
	private ServicoOpcoes servicoOpcoes;

	@Autowired
	private ServicoErroMovPagamentoDAO servicoErroMovPagamentoDAO;

	@SuppressWarnings("unchecked")
	@Override
	@Transactional
	public List<DataMap> listarCobrancasaSeremPagas(String cobrancas) {
		
		// The aux rows are keyed by the database session id (SPID), so this query only sees rows
		// written on the same connection.
		String sessaoId = dataBaseUtil.getCurrentSPID();
		System.out.println("SPID - Busca da cobranca: " + sessaoId);
		
		// Each subquery reads only this session's rows in LY_AUX_ITEM_CRED_OUT. A row with neither
		// TIPO_ENCARGO nor TIPODESCONTO is part of the charge itself. ValorCobr and Descontos are
		// multiplied by -1 so stored negative amounts come back positive; Encargos keeps the
		// stored sign. VALOR_DEVIDO comes from VW_COBRANCA and is not filtered by session.
		String sql = "SELECT C.COBRANCA, "
			   + "-1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT "
		       + "WHERE COBRANCA = C.COBRANCA "
		       + "AND TIPO_ENCARGO IS NULL "
		       + "AND TIPODESCONTO IS NULL "
		       + "AND SESSAO_ID = :sessaoId "
		       + ") ValorCobr ,"
		       + " (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT "
		       + "WHERE COBRANCA =  C.COBRANCA "
		       + "AND TIPO_ENCARGO IS NOT NULL "
		       + "AND SESSAO_ID = :sessaoId "
		       + ") Encargos ,"
		       + " -1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT "
		       + "WHERE COBRANCA = C.COBRANCA "
		       + "AND TIPODESCONTO IS NOT NULL "
		       + "AND SESSAO_ID = :sessaoId "
		       + ") Descontos, "
		       + " (SELECT SUM(valor) from VW_COBRANCA where COBRANCA= C.COBRANCA) VALOR_DEVIDO, COBR.ANO, COBR.MES, COBR.DATA_DE_VENCIMENTO"
		       + " FROM LY_AUX_ITEM_CRED_OUT C inner join  LY_COBRANCA COBR on C.COBRANCA = COBR.COBRANCA "
		       + " where SESSAO_ID = :sessaoId "
		       + "and COBR.DATA_DE_FATURAMENTO is not null ";

		DataMap params = new DataMap();
		params.put("sessaoId", sessaoId);

		// Null or empty lists every billed charge in the session. Otherwise the value is compared
		// as one charge code.
		if (!Validacoes.ehNullOuVazio(cobrancas)) {
			sql += " AND C.COBRANCA = :cobranca";
			params.put("cobranca", cobrancas);
		}

		// A null protest or judicial flag counts as 'N'.
		sql += " AND (cobr.protesto = 'N' or cobr.protesto is NULL) ";

		sql += " AND (cobr.cobr_judicial = 'N' or cobr.cobr_judicial is NULL) ";

		// Without this permission, a charge is hidden if any of its credits came from a cheque
		// marked without funds and not cancelled.
		if (!servicoHades.acessoTransacao("Lyceum", "Pgto Cobran\u00e7a Cheque Devolvido", null, false)) {
			sql += "AND NOT EXISTS (SELECT 1 FROM LY_ITEM_CRED i, LY_LANC_CREDITO cr, LY_CHEQUES ch "
					+ "WHERE i.COBRANCA = C.COBRANCA "
					+ "AND i.LANC_CRED = cr.LANC_CRED " + "AND cr.BANCO = ch.BANCO "
					+ "AND cr.AGENCIA = ch.AGENCIA "
					+ "AND cr.CONTA_BANCO = ch.CONTA_BANCO "
					+ "AND cr.NUMERO = ch.NUMERO "
					+ "AND cr.SERIE = ch.SERIE "
					+ "AND ch.SEM_FUNDOS = 'S' "
					+ "AND ch.DT_CANC is NULL) ";
		}

		// The correlated subqueries depend only on C.COBRANCA, so grouping yields one row per
		// charge.
		sql += " GROUP BY COBR.DATA_DE_VENCIMENTO, C.COBRANCA, COBR.ANO, COBR.MES ";

		// Without this permission, a charge whose own items net to zero is dropped. Example: items
		// of -50 and +50 give 0 and are excluded. ORDER BY is appended only in this branch.
		if (!servicoHades.acessoTransacao("Lyceum", "Permite pagamento de inconsist\u00eancia duplicado", null, false)) {
			sql += "HAVING (-1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT "
					+ " WHERE COBRANCA = C.COBRANCA AND TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NULL "
					+ " AND SESSAO_ID = :sessaoId)) <> 0"+
					" ORDER BY C.COBRANCA";
		}
		
		
		return repositorio.buscarSqlMap(sql, params);
	}	

	private void insereAcertoDesconto(final String sessaoId,
			final BigDecimal diferencaDescontos) {
		// Both signs are recorded as discount type DescBanco; only the description differs.
		if (diferencaDescontos.compareTo(BigDecimal.ZERO) < 0) {
			// Desconto Banco
			executaLy_aux_item_cred_out_inscorcob(sessaoId, diferencaDescontos,
					"Desconto a maior dado pelo banco: DescBanco", null, "DescBanco");

		} else {
			// Desconto Banco
			executaLy_aux_item_cred_out_inscorcob(sessaoId, diferencaDescontos,
					"Diferen\u00e7a de desconto a menor dado pelo banco: DescBanco", null,
					"DescBanco");
		}
	}

	private void insereAcertoEncargo(final String sessaoId,
			final BigDecimal diferencaEncargos) {
		// Exactly one of tipoEncargo or tipoDesconto is set. The listing query classifies rows by
		// which one is set: a negative difference becomes a DispEncargo discount, a positive one a
		// LY_DIFBANCO charge.
		if (diferencaEncargos.compareTo(BigDecimal.ZERO) < 0) {
			executaLy_aux_item_cred_out_inscorcob(sessaoId, diferencaEncargos,
					"Desconto de encargo do tipo: DispEncargo", null, "DispEncargo");

		} else {

			executaLy_aux_item_cred_out_inscorcob(sessaoId, diferencaEncargos,
					"Encargo do tipo: LY_DIFBANCO", "LY_DIFBANCO", null);
		}

	}

	private void executaLy_aux_item_cred_out_inscorcob(String sessaoId,
			BigDecimal valor, String descricao, String tipoEncargo,
			String tipoDesconto) {
		try {
			Ly_aux_item_cred_out_inscorcob.Params pars = new Ly_aux_item_cred_out_inscorcob.Params();
			pars.setP_sessao_id(sessaoId);
			pars.setP_valor(valor);
			pars.setP_descricao(descricao);
			pars.setP_tipo_encargo(tipoEncargo);
			pars.setP_tipodesconto(tipoDesconto);
			Ly_aux_item_cred_out_inscorcob.execute(repositorio, pars);
		} catch (Throwable e) {
			// Only one level of cause is unwrapped for the message.
			throw new LyceumException(
					"Erro ao executar Ly_aux_item_cred_out_inscorcob: "
							+ (e.getCause() == null ? e.getMessage() : e
									.getCause().getMessage()));
		}
	}	

	/**
	 * If several option rows match, they are ordered by key, highest first.
	 */
	private Ly_opcoes_boleto obtemOpcoesBoleto(Short bancoBoleto,
			String agenciaBoleto, String contaBoleto) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("bancoBoleto", bancoBoleto);
		params.put("agenciaBoleto", agenciaBoleto);
		params.put("contaBoleto", contaBoleto);
		String sql = "SELECT PERC_VALOR, VALOR FROM LY_OPCOES_BOLETO WHERE BANCO = :bancoBoleto "
				+ "AND AGENCIA = :agenciaBoleto AND CONTA_BANCO = :contaBoleto "
				+ "order by chave desc ";

		return (Ly_opcoes_boleto) repositorio.buscarResultadoUnicoSQLDTO(sql, params,
				Ly_opcoes_boleto.class);
	}

	private BigDecimal obtemTotalDescontoLyceum(String sessaoId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sessaoId", sessaoId);
		String sql = "select sum(valor) soma from ly_aux_item_cred_out where sessao_id = :sessaoId "
				+ "AND tipodesconto is not null ";
		Object soma = repositorio.buscaPrimeiroCampoSql(sql, params);
		// SUM over no rows is null, so the total becomes zero. The stored sign is kept, unlike the
		// listing query.
		if (!Validacoes.ehNullOuVazio(soma)) {
			return (BigDecimal) soma;
		}
		return BigDecimal.ZERO;
	}

	private BigDecimal obtemTotalEncargoLyceum(String sessaoId) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sessaoId", sessaoId);
		String sql = "select sum(valor) soma from ly_aux_item_cred_out where sessao_id = :sessaoId "
				+ "AND tipo_encargo is not null ";
		Object soma = repositorio.buscaPrimeiroCampoSql(sql, params);
		if (!Validacoes.ehNullOuVazio(soma)) {
			return (BigDecimal) soma;
		}
		return BigDecimal.ZERO;
	}

	// returns the working day that follows the working day of dataVenc
	private Date proximoDiaUtil(String codAluno, Date dataVenc) {
		Calendar c = Calendar.getInstance();
		Date data = dataVenc;
		Dia_util.Params parsDiaUtil = new Dia_util.Params();
		parsDiaUtil.setAluno(codAluno);
		parsDiaUtil.setDt_venc(data);
		Dia_util.execute(repositorio, parsDiaUtil);
		data = parsDiaUtil.getDt_venc();
		c.setTime(data);
		// Moves one calendar day past the adjusted date. The second Dia_util call then adjusts
		// that day again.
		c.add(Calendar.DAY_OF_YEAR, 1);
		data = c.getTime();
		// keep the shifted date to compare with the adjusted one
		dataVenc = data;
		parsDiaUtil.setDt_venc(data);
		Dia_util.execute(repositorio, parsDiaUtil);
		data = parsDiaUtil.getDt_venc();

		// get number of days to advance
		long numeroDias = ((data.getTime() - dataVenc.getTime()) / (1000 * 60 * 60 * 24) + 1);
		return data;
	}

	public BigDecimal obtemValorBoleto(Long boleto) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", boleto);
		String sql = "SELECT isnull(SUM(VALOR),0) Valor FROM LY_ITEM_LANC WHERE BOLETO = :boleto ";
		// isnull makes each sum zero when nothing matches, so the casts never see null.
		BigDecimal valorLanc = (BigDecimal) repositorio
				.buscaPrimeiroCampoSql(sql, params);
		sql = "SELECT isnull(SUM(VALOR),0) Valor FROM LY_ITEM_CRED WHERE BOLETO = :boleto ";
		BigDecimal valorCred = (BigDecimal) repositorio.buscaPrimeiroCampoSql(
				sql, params);
		return valorCred.add(valorLanc);
	}

	public Ly_cobranca obterCobrancaBoleto(Long boleto) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("boleto", boleto);
		String sql = "SELECT C.* FROM LY_ITEM_LANC I inner join LY_COBRANCA C on i.COBRANCA = C.COBRANCA  Where i.BOLETO = :boleto ";
		return (Ly_cobranca) repositorio.buscarResultadoUnicoSQLDTO(sql, params, Ly_cobranca.class);
	}

	@Override
	@Transactional
	public BigDecimal efetuarPagamentoErroMov(String sessaoId, Long erroMov,
			Long boleto, BigDecimal valorTotalPagamento, String tipoPagamento,
			Date dataPagamento,
			Date dataDeposito, String usuario,
			String descricaoPagamento, String detalhePagamento,
			List<DataMap> cobrancas, Boolean pagamentoDuplicado, 
			Long banco, String agencia, String conta, String digito, String convenio) {

		Validacoes.validarCampoObrigatorio(tipoPagamento, "Tipo de Pagamento");
		Validacoes.validarCampoObrigatorio(dataPagamento, "Data de Pagamento");
		Validacoes.validarCampoObrigatorio(dataDeposito, "Data de Dep\u00f3sito");
		Validacoes.validarCampoObrigatorio(cobrancas, "Cobran\u00e7as");

		// The sessaoId argument is replaced by the current SPID, so the aux rows posted and
		// deleted below belong to this connection.
		sessaoId = dataBaseUtil.getCurrentSPID();

		// Usa sempre o usuario do login do sistema.
		HadesPrincipal principal = Globals.getRequestPrincipal();
		usuario = principal .getUsuario();

		Ly_opcoes op = servicoOpcoes.obterOpcoes(null, null);
		// A null option means no cash control. Only the first character is read.
		boolean utilizaCaixa = (op.getUtiliza_caixa() == null ? false : (Formatador
				.charToBoolean(op.getUtiliza_caixa().charAt(0))));

		// Validar fechamento de caixa
		if (utilizaCaixa) {
			servicoControleCaixaDAO.verificaFechamentoDeCaixa(usuario);
			servicoControleCaixaDAO.verificaAberturaDeCaixa(usuario);
		}

		// Obtem o indicador de validacao da procedure A_VALIDATIPOCRED.
		A_validatipocred.Params parsValidaTipoCred = new A_validatipocred.Params();
		A_validatipocred.execute(repositorio, parsValidaTipoCred);

		// Caso nao tenha sido informado o detalhamento e a validacao
		// estiver ativa, exibe exceptions
		if ("S".equalsIgnoreCase(parsValidaTipoCred.getValida())
				&& Validacoes.ehNullOuVazio(detalhePagamento)) {
			throw new LyceumException(MensagemLyceum
							.get("ServicoPagamento.efetiva.pagamento.validacao.detalhamento.pagamento.nao.informado"));
		}

		// Every charge is validated before anything is posted, so one invalid charge aborts the
		// whole payment.
		for (DataMap map : cobrancas) {

			BigDecimal valorPagto = (map.get("ValorCobr") != null ? map.getBigDecimal("ValorCobr") : BigDecimal.ZERO);
			BigDecimal valorEncargos = (map.get("Encargos") != null ? map.getBigDecimal("Encargos") : BigDecimal.ZERO);
			BigDecimal valorDescontoConc = BigDecimal.ZERO;

			Long cobranca = map.getLong("COBRANCA");

			// A zero or negative charge value is accepted only for a duplicate payment. A missing
			// ValorCobr counts as zero.
			if (!pagamentoDuplicado && valorPagto.compareTo(BigDecimal.ZERO) <= 0)
				throw new LyceumException("O valor do Pagamento para a cobran\u00e7a " + cobranca
						+ " deve ser maior que zero! Se deseja lan\u00e7ar "
						+ "todo o valor do pagamento como desconto concedido, utilize a tela Pagamento Cobran\u00e7a \u00danica!");

			// Valida data do pagamento
			String msgRet = null;
			Valida_data_pagamento_tela.Params parsValidaDtPagamento = new Valida_data_pagamento_tela.Params();
			parsValidaDtPagamento.setP_cobranca(new BigDecimal(cobranca));
			parsValidaDtPagamento.setP_data_pagamento(dataPagamento);
			parsValidaDtPagamento.setP_tipo_pagamento(tipoPagamento);
			parsValidaDtPagamento.setP_usuario(usuario);
			parsValidaDtPagamento.setP_retorno(msgRet);

			Valida_data_pagamento_tela.execute(repositorio, parsValidaDtPagamento);
			msgRet = parsValidaDtPagamento.getP_retorno();

			// Any non-empty text returned by the procedure is the rejection message.
			if (!Validacoes.ehNullOuVazio(msgRet)) {
				throw new LyceumException(msgRet);
			}
		}

		// obtem lote creditos
		Get_numero.Params parsLote = new Get_numero.Params();
		parsLote.setP_tipo("LoteCredit");
		parsLote.setP_base("0");
		Get_numero.execute(repositorio, parsLote);
		BigDecimal loteCredito = parsLote.getP_lastnum();

		// No lot number means nothing can be posted, so the payment stops before Pagamento_boleto.
		if (Validacoes.ehNullOuVazio(loteCredito)) {
			throw new LyceumException(MensagemLyceum
					.get("ServicoPagamento.efetiva.pagamento.erro.obtencao.lote"));
		}

		// obtem nome do arquivo de erro
		String sql = "SELECT NOME_ARQ FROM LY_ERRO_MOVIMENTO WHERE ERRO_MOV = :erroMov ";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("erroMov", erroMov);
		String sNomeArq = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
		
		BigDecimal lancCred = BigDecimal.ZERO;
		try {
			Pagamento_boleto.Params pars = new Pagamento_boleto.Params();
			pars.setP_sessao_id(sessaoId);
			pars.setP_boleto(new BigDecimal(boleto));
			pars.setP_valor_pagamento(valorTotalPagamento);
			pars.setP_data_pagamento(dataPagamento);
			// The procedure always receives "Banco". tipoPagamento only feeds the date validation
			// above.
			pars.setP_tipo_pagamento("Banco");
			pars.setP_tipo_cred(detalhePagamento);
			// With a description, it gets " -" appended. Otherwise it reads "Inconsistência: "
			// followed by the error movement number.
			pars.setP_descricao_pagamento(
					(descricaoPagamento != null 
						? descricaoPagamento + " -" 
						: "Inconsist\u00eancia: " + erroMov.toString()));
			pars.setP_valido_apos_comp(null);
			pars.setP_autenticacao(null);

			pars.setP_usuario_desconto_conc(null);
			pars.setP_valor_desconto_concedido(null);
			pars.setP_descricao_concedido(null);
			pars.setP_tipo_desconto_concedido(null);				
			pars.setP_calcula_encargos_desc("N");

			pars.setP_efetiva_pagamento("S");

			pars.setP_banco_cob(null);
			pars.setP_agencia_cob(null);
			pars.setP_arquivo_retorno(sNomeArq);
			pars.setP_bco_deb(
					(banco != null 
						? new BigDecimal(banco)
						: null));
			
			pars.setP_ag_deb(agencia);
			pars.setP_conta_deb(conta);
			pars.setP_dv_conta_deb(digito);
			// Sent as zero; the procedure returns the generated credit, which is read back after
			// execute.
			pars.setP_lanc_cred(lancCred);
			pars.setP_lote(loteCredito);

			pars.setP_dt_deposito(dataDeposito);

			Pagamento_boleto.execute(repositorio, pars);
			lancCred = pars.getP_lanc_cred();
			loteCredito = (pars.getP_lote() != null ? pars.getP_lote() : BigDecimal.ZERO);
		} catch (Throwable e) {
			throw new LyceumException("Erro ao executar Pagamento_boleto: "
					+ (e.getCause() == null ? e.getMessage() : e.getCause().getMessage()));
		} 

		Map<String, Object> paramsLimpezaTabela = new HashMap<String, Object>();
		paramsLimpezaTabela.put("sessaoId", sessaoId);
		// The session's aux rows are removed after posting, so a later listing on this SPID starts
		// empty.
		repositorio.executaSQL(
				" Delete from LY_AUX_ITEM_CRED_OUT Where sessao_id = :sessaoId",
				paramsLimpezaTabela);
		
		// cria associacao entre cred e o movto de erro
		try {
			// Links the created credit to the error movement. A null reversal date marks it as not
			// reversed.
			Ly_erro_mov_pagamento erroNovo = new Ly_erro_mov_pagamento();
			erroNovo.setErro_mov(erroMov);
			erroNovo.setUsuario(usuario);
			erroNovo.setDt_estorno(null);
			erroNovo.setDt_insercao(new Date());
			erroNovo.setLanc_cred(lancCred.longValue());
			servicoErroMovPagamentoDAO.incluir(erroNovo);
		} catch (Exception e) {
			throw new LyceumException("N\u00e3o foi poss\u00edvel associar os cr\u00e9ditos aos movimentos de erros: "
					+ (e.getCause() == null ? e.getMessage() : e.getCause().getMessage())
					);
		}
		return lancCred;
	}	
	
	/**
	 * Output is always 12 asterisks plus the last four characters. Example: "123" is zero-padded
	 * to 16 first and gives "************0123".
	 */
	public String formatarNumCartaoCreditoParaBD(String numCartao) {
		if (numCartao == null || numCartao.length() < 4) {
			numCartao = Formatador.preencheComZerosAEsquerda(numCartao, 16);
		}
		return "************"
				+ numCartao.substring(numCartao.length() - 4, numCartao.length());
	}

}
