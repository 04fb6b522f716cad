package techne.lyceum.nucleo.rn;

import static techne.lyceum.util.Formatador.stringToBoolean;
import static techne.lyceum.util.Validacoes.ehNullOuVazio;
import static techne.lyceum.util.Validacoes.validarCampoObrigatorio;

import br.com.techne.gateway.cartao.clientlib.TechneCartao;
import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaCancelamentoOuEstornoParametro;
import br.com.techne.gateway.cartao.webservice.rest.domain.RealizaCancelamentoOuEstornoRetorno;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigCartaoCredito;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Pagamento_boleto;
import techne.lyceum.data.storedprocedures.Remove_pagamento;
import techne.lyceum.nucleo.tabela.Ly_boleto;
import techne.lyceum.nucleo.tabela.Ly_cartao_log;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.tabela.Ly_cred_cartao;
import techne.lyceum.nucleo.tabela.Ly_lanc_credito;
import techne.lyceum.nucleo.tabela.Ly_opcoes_boleto;

@Service("servicoPagamento")
public class ServicoPagamentoImpl implements ServicoPagamento {

	private Repositorio repositorio;

	private DatabaseUtil dataBaseUtil;
	
	private ServicoFinanceiro servicoFinanceiro;
	
	private ServicoHades servicoHades;
	
	private ServicoCredCartaoDAO servicoCredCartaoDAO;

	@Autowired
	private ServicoCartaoLogDAO servicoCartaoLogDAO;
	
	@Autowired
	private ServicoConfiguracao servicoConfiguracao;
	
	@Autowired
	private ServicoBoletoDAO servicoBoletoDAO;

	

	/**
	 * The checks run in this order, and each one aborts before any data is deleted. The card
	 * credit is removed before Remove_pagamento runs, and the gateway is contacted only
	 * afterwards.
	 */
	@Override
	@Transactional
	public void removerRecebimento(String usuario, Long cobranca, Long lancCredito) {
		
		validarCampoObrigatorio(usuario, "Usuário");
		validarCampoObrigatorio(lancCredito, "Lanc. Crédito");

		if (!servicoHades.acessoTransacao("Lyceum", "Remove Pagamento", null, false))
			throw new LyceumException(MensagemLyceum.getReplace("ServicoPagamento.remover.pagamento.validacao.transacao.remove.pagamento", usuario));

		// A bounced cheque does not block the removal on its own. It only requires one extra
		// transaction permission.
		if (existeChequeSemFundoAssociadoAoLancCred(lancCredito) && !servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false))
			throw new LyceumException(MensagemLyceum.getReplace("ServicoPagamento.remover.pagamento.validacao.transacao.pgto.cobranca.cheque.devolvido", usuario));

		if (verificaSeCobrancaEstaProtestadaPorLancCred(lancCredito))
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.validacao.cobranca.protestada"));

		if (verificaSePagamentoJaFoiRemovido(cobranca, lancCredito))
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.validacao.pagamento.ja.removido"));

		if (verificaSeCobrancaEhJudicialPorLancCred(lancCredito))
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.validacao.cobranca.judicial"));

		if (verificaSeTipoPagamentoEhAcordoParaLancCred(lancCredito))
			throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.validacao.eh.acordo"));

		// The card credit row is looked up by the credit id itself.
		if (verificaSeExisteCredCartaoParaCobrancaELancCred(cobranca, lancCredito)) {
			Ly_cred_cartao velho = (Ly_cred_cartao) repositorio.buscarPorId(lancCredito, Ly_cred_cartao.class);
			servicoCredCartaoDAO.remover(velho);
		}

		Remove_pagamento.Params paramsRemove = new Remove_pagamento.Params();

		paramsRemove.setP_lanc_cred(new BigDecimal(lancCredito));
		// A null charge is passed as null, leaving the procedure to act on the credit without a
		// charge filter.
		paramsRemove.setP_cobranca(ehNullOuVazio(cobranca) ? null : new BigDecimal(cobranca));

		Remove_pagamento.execute(repositorio, paramsRemove);
		
		// Pagamentos em cartão: comunica o cancelamento ao gateway quando configurado
		Ly_lanc_credito lancCred = servicoFinanceiro.obterLancCred(lancCredito);
		// Only credits paid with "Cartao", compared case-insensitively, reach the gateway.
		if (!ehNullOuVazio(lancCred) && "Cartao".equalsIgnoreCase(lancCred.getTipo_pagamento())) {
			ConfigCartaoCredito configCartaoCredito = servicoConfiguracao.obterConfigCartaoCredito();	
			
			// All four conditions must hold; any missing setting skips the gateway call without
			// error.
			if (!ehNullOuVazio(configCartaoCredito) &&
					configCartaoCredito.getNomeConfiguracao().equalsIgnoreCase("configGatewayCartao") &&
					!ehNullOuVazio(configCartaoCredito.getServicoCartaoTechneComunicaCancelamento()) &&
					configCartaoCredito.getServicoCartaoTechneComunicaCancelamento().equalsIgnoreCase("S")) {
				
				List<Ly_cartao_log> transacoes = servicoCartaoLogDAO.listarPorLancCred(lancCredito);
				
				RealizaCancelamentoOuEstornoParametro parametrosCancelamento = new RealizaCancelamentoOuEstornoParametro();
				parametrosCancelamento.setIdCliente(configCartaoCredito.getString("Id"));
				parametrosCancelamento.setChaveCliente(configCartaoCredito.getString("chaveId"));
				
				// LyceumException is unchecked, so throwing here rolls back the card credit
				// deletion and the Remove_pagamento call of this transaction.
				if (ehNullOuVazio(transacoes))
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.nao.possui.transacoes"));

				
				// Both branches pick the last entry in the order listarPorLancCred returns; with a
				// single entry that is index 0.
				if (transacoes.size() > 1) {
					parametrosCancelamento.setIdTransacao(transacoes.get(transacoes.size() - 1).getTid());
				} else {
					parametrosCancelamento.setIdTransacao(transacoes.get(0).getTid());
				}

				TechneCartao techneCartao = new TechneCartao();
			    // Only an exact uppercase "S" selects production; this comparison is
			    // case-sensitive, unlike the other flags.
			    Boolean ehProducao = configCartaoCredito.getServicoCartaoTechneEhProducao().equals("S") ? true : false;
				
				RealizaCancelamentoOuEstornoRetorno retornoCancelamento = 
					    techneCartao.realizaCancelamentoOuEstorno(parametrosCancelamento, ehProducao);
				
				// The removal fails only when the gateway answers with a non-empty code other than
				// "0" and sohEstornaSeSucesso is "S"; otherwise a refused cancellation leaves the
				// removal in place.
				if (!ehNullOuVazio(retornoCancelamento) && !ehNullOuVazio(retornoCancelamento.getMsgResposta()) && !"0".equalsIgnoreCase(retornoCancelamento.getMsgResposta()) && 
						configCartaoCredito.getString("sohEstornaSeSucesso").equalsIgnoreCase("S")) {
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.remover.pagamento.cancelamento.gateway"));
				}
			}
		}
	}

	private Boolean existeChequeSemFundoAssociadoAoLancCred(Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		String sqlVerificaChSemFundo = new StringBuilder()
				.append(" SELECT 1 ")
				.append(" FROM LY_LANC_CREDITO cr ")
				.append(" JOIN LY_CHEQUES ch ON cr.BANCO = ch.BANCO ")
				.append("                   AND cr.AGENCIA = ch.AGENCIA ")
				.append("                   AND cr.CONTA_BANCO = ch.CONTA_BANCO ")
				.append("                   AND cr.NUMERO = ch.NUMERO ")
				.append("                   AND cr.SERIE = ch.SERIE ")
				.append(" WHERE cr.LANC_CRED = :lancCredito ")
				.append(" AND ch.SEM_FUNDOS = 'S' ")
				.append(" AND ch.DT_CANC IS NULL ").toString();

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);

		return repositorio.existeRegistroSql(sqlVerificaChSemFundo, pars);
	}
	
	private Boolean verificaSeCobrancaEstaProtestadaPorLancCred(Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		String sqlVerificaProtestada = new StringBuilder()
				.append(" SELECT 1 ")
				.append(" FROM LY_LANC_CREDITO cr ")
				.append(" JOIN LY_ITEM_CRED i ON cr.LANC_CRED = i.LANC_CRED ")
				.append(" JOIN LY_COBRANCA c ON i.COBRANCA = c.COBRANCA ")
				.append(" WHERE c.PROTESTO = 'S' ")
				.append(" AND cr.LANC_CRED = :lancCredito ").toString();
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		
		return repositorio.existeRegistroSql(sqlVerificaProtestada, pars);
		
	}

	/**
	 * True when the credit's items net to zero, as when a payment and its reversal cancel out.
	 * Example: item 100 plus item -100 gives a sum of 0. With a charge given, only that charge's
	 * items are summed.
	 */
	private Boolean verificaSePagamentoJaFoiRemovido(Long cobranca, Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		
		StringBuilder sqlVerificaPagamento = new StringBuilder()
				.append(" SELECT LANC_CRED ")
				.append(" FROM LY_ITEM_CRED ")
				.append(" WHERE LANC_CRED IN ( SELECT LANC_CRED ")
				.append("                      FROM LY_ITEM_CRED ")
				.append("                      WHERE ( TIPO_ENCARGO IS NOT NULL AND VALOR < 0 ) ")
				.append("                         OR ( TIPODESCONTO IS NOT NULL AND VALOR > 0 ) ")
				.append("                         OR ( TIPO_ENCARGO IS NULL AND TIPODESCONTO IS NULL ")
				.append(" AND VALOR > 0 ) ) ")
				.append(" AND LANC_CRED = :lancCredito ");
		
		if (!ehNullOuVazio(cobranca)) {
			sqlVerificaPagamento.append(" AND COBRANCA = :cobranca ");
			pars.put("cobranca", cobranca);
		}
		
		sqlVerificaPagamento.append(" GROUP BY LANC_CRED ")
		                    .append(" HAVING SUM(VALOR) = 0 ");
		
		return repositorio.existeRegistroSql(sqlVerificaPagamento.toString(), pars);
		
	}
	
	private Boolean verificaSeCobrancaEhJudicialPorLancCred(Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		String sqlVerificaJudicial = new StringBuilder()
				.append(" SELECT 1 ")
				.append(" FROM LY_LANC_CREDITO cr ")
				.append(" JOIN LY_ITEM_CRED i ON cr.LANC_CRED = i.LANC_CRED ")
				.append(" JOIN LY_COBRANCA c ON i.COBRANCA = c.COBRANCA ")
				.append(" WHERE c.COBR_JUDICIAL = 'S' ")
				.append(" AND cr.LANC_CRED = :lancCredito ").toString();
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		
		return repositorio.existeRegistroSql(sqlVerificaJudicial, pars);
	}
	
	/**
	 * Both sides are uppercased, so any casing of ACORDO matches. The join on LY_COBRANCA requires
	 * at least one item tied to a charge.
	 */
	private Boolean verificaSeTipoPagamentoEhAcordoParaLancCred(Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		String sqlTp = new StringBuilder()
				.append(" SELECT 1 ")
				.append(" FROM LY_LANC_CREDITO cr ")
				.append(" JOIN LY_ITEM_CRED i ON cr.LANC_CRED = i.LANC_CRED ")
				.append(" JOIN LY_COBRANCA c ON i.COBRANCA = c.COBRANCA ")
				.append(" WHERE cr.LANC_CRED = :lancCredito ")
				.append("   AND UPPER(cr.TIPO_PAGAMENTO) = :tipoPagamento ").toString();
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);
		pars.put("tipoPagamento", "ACORDO".toUpperCase());
		
		return repositorio.existeRegistroSql(sqlTp, pars);
	}
	
	/**
	 * True when the card credit still has a nonzero net on a charge other than the one given.
	 * Without a charge, the NOT IN excludes every charge of this credit, so no row matches.
	 */
	private Boolean verificaSeExisteCredCartaoParaCobrancaELancCred(Long cobranca, Long lancCredito) {
		validarCampoObrigatorio(lancCredito, "Lanc Crédito");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("lancCredito", lancCredito);

		StringBuilder sqlCc = new StringBuilder()
				.append(" SELECT ic.LANC_CRED, ")
				.append("        ic.COBRANCA ")
				.append(" FROM LY_ITEM_CRED ic ")
				.append(" JOIN LY_CRED_CARTAO cc ON ic.LANC_CRED = cc.LANC_CRED ")
				.append(" WHERE cc.LANC_CRED = :lancCredito ")
				.append("   AND ic.COBRANCA");
		
		if (!ehNullOuVazio(cobranca)) {
			sqlCc.append(" <> :cobranca ");
			pars.put("cobranca", cobranca);
		} else {
			sqlCc.append(" NOT IN ( SELECT DISTINCT COBRANCA FROM LY_ITEM_CRED WHERE LANC_CRED = :lancCredito ) ");
		}
		
		sqlCc.append(" GROUP BY ic.LANC_CRED, ic.COBRANCA ")
			 .append(" HAVING SUM(ic.VALOR) <> 0 ");
		
		return repositorio.existeRegistroSql(sqlCc.toString(), pars);
	}
	
	
	
	

	/**
	 * The payment is simulated for the boleto into the session's auxiliary table. Discount or fine
	 * differences within the boleto options' tolerance are then posted as adjustments.
	 */
	@Override
	@Transactional
	public void preencherCobrancasPagamentoErroMov(Long erroMov, Long boleto, BigDecimal valorTotalPgto,
	  Date dataPagamento, String detalhePagamento, String descricaoPagamento,
	  Long banco, String agencia, String conta, String digito,
	  String convenio, Date dataDeposito, String cobrancas) {			
		
		validarCampoObrigatorio(boleto, "Boleto");
		
		// LY_AUX_ITEM_CRED_OUT rows are keyed by the database session id. The delete clears
		// leftovers from this session so they do not enter the totals read later.
		String sessaoId = dataBaseUtil.getCurrentSPID();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sessaoId", sessaoId);
		
		// Limpa LY_AUX_ITEM_CRED_OUT da sessão atual
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT where sessao_id = :sessaoId", params);
		
		String sql = "SELECT NOME_ARQ FROM LY_ERRO_MOVIMENTO WHERE ERRO_MOV = :erroMov ";
		params.clear();
		params.put("erroMov",erroMov);
		String sNomeArq = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
		
		BigDecimal lancCred = BigDecimal.ZERO;
		BigDecimal bolet    = BigDecimal.valueOf(boleto);
		
		System.out.println("SPID - Antes da Proc: "+sessaoId);
		
		try {
			Pagamento_boleto.Params pars = new Pagamento_boleto.Params();
			pars.setP_sessao_id(sessaoId);
			pars.setP_boleto(bolet);
			pars.setP_valor_pagamento(valorTotalPgto);
			pars.setP_data_pagamento(dataPagamento);			
			pars.setP_tipo_pagamento("Banco");
			pars.setP_tipo_cred(detalhePagamento);			
			// With no description, the text falls back to the error movement id.
			pars.setP_descricao_pagamento(descricaoPagamento != null ? descricaoPagamento + " -" : "Inconsistência: " + erroMov.toString());
			pars.setP_valido_apos_comp(null);
			pars.setP_autenticacao(null);						
			pars.setP_usuario_desconto_conc(null);
			pars.setP_valor_desconto_concedido(null);
			pars.setP_descricao_concedido(null);
			pars.setP_tipo_desconto_concedido(null);
			pars.setP_calcula_encargos_desc("S");				
			pars.setP_efetiva_pagamento("N");
			pars.setP_banco_cob(null);
			pars.setP_agencia_cob(null);
			pars.setP_arquivo_retorno(sNomeArq);
			pars.setP_bco_deb(banco != null ? new BigDecimal(banco) : null);
			pars.setP_ag_deb(agencia);
			pars.setP_conta_deb(conta);
			pars.setP_dv_conta_deb(digito);
			// p_lanc_cred goes in as zero and is read back after the procedure runs.
			pars.setP_lanc_cred(lancCred);
			pars.setP_lote(BigDecimal.ZERO);
			pars.setP_dt_deposito(dataDeposito);

			Pagamento_boleto.execute(repositorio, pars);
			
			lancCred = pars.getP_lanc_cred();
			System.out.println("SPID - Depois da Proc: "+sessaoId);	
		} catch (Throwable e) {						
			// Any failure in the procedure is rethrown as LyceumException, using the cause's
			// message when there is one.
			throw new LyceumException(e.getCause() == null ? e.getMessage() : e.getCause().getMessage());
		}

		
		Ly_boleto lyBoleto = servicoBoletoDAO.obter(boleto);
		BigDecimal valBoleto = obtemValorBoleto(boleto);
		if (valBoleto.compareTo(BigDecimal.ZERO) > 0 && banco != null && banco.longValue() == 399l 
				&& !"32649".equals(convenio) && !"35581".equals(convenio)  && !"3543811".equals(convenio)
				&& !"23536".equals(convenio) && !"42525".equals(convenio)) {
	    }
		
		
		String pagtoParc = "S";
		
		Ly_cobranca lyCobranca = obterCobrancaBoleto(boleto);
		Date dataVencimento = lyCobranca.getData_de_vencimento();
		String aluno = lyCobranca.getAluno();
		// The due date moves to the next business day, so a payment on that day still counts as on
		// time for the discount branch.
		dataVencimento = proximoDiaUtil(aluno, dataVencimento);
		
		// Tolerance and adjustment flags come from the options of the boleto's bank, agency and
		// account.
		Ly_opcoes_boleto lyOpcBoleto = obtemOpcoesBoleto(lyBoleto.getBanco(), lyBoleto.getAgencia(), lyBoleto.getConta_banco());
   		boolean acertaMulta = stringToBoolean(lyOpcBoleto.getAcerta_multa());
   		boolean acertaDesconto = stringToBoolean(lyOpcBoleto.getAcerta_desconto());
   		
   		// Discount adjustment applies only to payments on or before the adjusted due date. Fine
   		// adjustment below applies only after it, so at most one of the two runs.
   		if (acertaDesconto && dataVencimento.compareTo(dataPagamento) >= 0) {
			   // acertaDesconto - Indica que deve acertar o desconto
			   BigDecimal totalDescontoLyceum = obtemTotalDescontoLyceum(sessaoId);
			   BigDecimal totalEncargoLyceum = BigDecimal.ZERO;
			   
			   // Example: boleto 500, Lyceum discount 50, expected 450; paid 460, so the
			   // difference is 10.
			   BigDecimal valorBoletoDesconto = valBoleto.subtract(totalDescontoLyceum);
			   valorBoletoDesconto = valorTotalPgto.subtract(valorBoletoDesconto).subtract(totalEncargoLyceum);
			   
			   
			   if (valorBoletoDesconto.compareTo(BigDecimal.ZERO) != 0) {
				   
				   BigDecimal diferencaDescontos = valorBoletoDesconto;
				   BigDecimal diferencaAceitavelValor = lyOpcBoleto.getValor();
				   String tipoDif = lyOpcBoleto.getPerc_valor();
				   
				   // The stored value is multiplied as a fraction of the boleto. Example: 0.02 ×
				   // 500 gives a tolerance of 10.
				   if ("Percentual".equalsIgnoreCase(tipoDif)) {
					   diferencaAceitavelValor = diferencaAceitavelValor.multiply(valBoleto);
				   }
				   // acertaDesconto - Diferença calculada está dentro dos limites estabelecidos
				   if ((diferencaDescontos.compareTo(diferencaAceitavelValor) <= 0) || ehNullOuVazio(tipoDif)) {
					   insereAcertoDesconto(sessaoId, diferencaDescontos);
				   }
			   }
		   } else {
			   sql = "SELECT sum(valor) FROM LY_AUX_ITEM_CRED_OUT "
			   		+"where sessao_id = :sessaoID " 
	                   +"and TIPODESCONTO is null and TIPO_ENCARGO is null ";
			   params.clear();
			   params.put("sessaoID",sessaoId);
			   BigDecimal decimal = (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql,params);
			   
			   
		   }
   		
   		if (acertaMulta && dataVencimento.compareTo(dataPagamento) < 0) {
		   // acertaMulta - Deve acertar a Multa.
		   BigDecimal totalEncargoLyceum = obtemTotalEncargoLyceum(sessaoId);
		   // Example: paid 530 on a 500 boleto gives 30 of charges. If Lyceum computed 25, the
		   // difference of 5 is posted when within tolerance.
		   BigDecimal valJuros  = valorTotalPgto.subtract(valBoleto);

		   if (valJuros.compareTo(BigDecimal.ZERO) > 0) {
			   BigDecimal diferencaEncargos = valJuros.subtract(totalEncargoLyceum);
			   
			   if (diferencaEncargos.compareTo(BigDecimal.ZERO) != 0) {
				   // acertaMulta - Diferença de Encargos Lyceum
				   BigDecimal diferencaAceitavelValor = lyOpcBoleto.getValor();
				   String tipoDif = lyOpcBoleto.getPerc_valor();
				   
				   if ("Percentual".equalsIgnoreCase(tipoDif))
					   diferencaAceitavelValor = diferencaAceitavelValor.multiply(valBoleto);
				   
				   // acertaMulta - Diferença dentro dos limites aceitáveis
				   if ((diferencaEncargos.compareTo(diferencaAceitavelValor) <= 0) || ehNullOuVazio(tipoDif))
					   insereAcertoEncargo(sessaoId, diferencaEncargos);
			   }
		   }
	   }
		
		
	}
	
	
	
}
