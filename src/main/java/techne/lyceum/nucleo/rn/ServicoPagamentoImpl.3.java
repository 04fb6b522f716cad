package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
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
import techne.lyceum.data.storedprocedures.Pagamento_multiplo;
import techne.lyceum.nucleo.td.PagamentoCobrancaMultiplaTD;
import techne.lyceum.util.Validacoes;

/**
 * Payment write-off and discount-permission rules. Most writes go to LY_AUX_ITEM_CRED_OUT, keyed
 * by the current database SPID, and to the Pagamento_multiplo stored procedure.
 */
@Service(value = "servicoPagamento")
public class ServicoPagamentoImpl implements ServicoPagamento {

	private Repositorio repositorio;

	private DatabaseUtil dataBaseUtil;

	private ServicoData servicoData;

	private ServicoUsuario servicoUsuario;

	private ServicoCobranca servicoCobranca;

	private ServicoHades servicoHades;

	@Override
	public Boolean verificaPagamentoItemSolicitacao(Long lancDeb, Short parcela) {
		Map<String, Object> params = new HashMap<>();
		params.put("lancDeb", lancDeb);
		params.put("parcela", parcela);

		StringBuilder query = new StringBuilder(
				" SELECT 1 ").
				append(" FROM LY_COBRANCA COBR, LY_ITEM_LANC ITEMLANC, LY_ITEM_CRED ITEMCRED ").
				append(" WHERE ITEMCRED.COBRANCA = COBR.COBRANCA AND ").
				append(" COBR.COBRANCA = ITEMLANC.COBRANCA AND ").
				append(" ITEMLANC.LANC_DEB = :lancDeb AND ").
				append(" ITEMLANC.PARCELA = :parcela ");

		return repositorio.existeRegistroSql(query.toString(), params);
	}

	@Override
	public List<DataMap> obterListaDetalhamentoCredito(String tipoPagamento) {
		String SQL = null;
		Map<String, Object> params = new HashMap<>();

		// A null or empty payment type lists every credit detail. Otherwise only those linked to
		// the type in LY_TP_PAGAMENTO_DETALHE are listed.
		if (Validacoes.ehNullOuVazio(tipoPagamento)) {
			SQL = " SELECT TIPO_CRED as tipoCred, DESCRICAO as descricao, " +
					" (TIPO_CRED + ' - ' + DESCRICAO) AS tipoCredDescricao " +
					" FROM LY_DETALHAMENTO_CRED ORDER BY TIPO_CRED ";
		} else {
			SQL = new StringBuilder(" SELECT TIPO_CRED as tipoCred, DESCRICAO as descricao, ").
					append(" (TIPO_CRED + ' - ' + DESCRICAO) AS tipoCredDescricao ").
					append(" FROM LY_DETALHAMENTO_CRED ").
					append(" Where TIPO_CRED IN (SELECT tipo_cred FROM LY_TP_PAGAMENTO_DETALHE WHERE tipo_pagamento = :tipoPagamento").
					append(")").
					append(" ORDER BY TIPO_CRED").toString();
			params.put("tipoPagamento", tipoPagamento);
		}
		StringBuilder query = new StringBuilder(SQL);
		// The map is empty only on the unfiltered branch, so the overload without parameters is
		// used there.
		if (params.isEmpty()) {
			return repositorio.buscarSqlMap(query.toString());
		}
		return repositorio.buscarSqlMap(query.toString(), params);
	}

	@Transactional
	@Override
	public BigDecimal executaProcedurePagamentoMultiplo(PagamentoCobrancaMultiplaTD td) {
		// Any failure, including validation, is rethrown as LyceumException. The message comes
		// from the cause when there is one, otherwise from the exception itself.
		try {
			Validacoes.validarCampoObrigatorio(td, "Dados do Pagamento não foram encontrados.");

			BigDecimal vLancCredRetorno = null;
			Pagamento_multiplo.Params pars = new Pagamento_multiplo.Params();

			pars.setP_aluno(td.getAluno());
			pars.setP_ano(td.getAno());
			pars.setP_autenticacao(td.getAutenticacao());
			pars.setP_boleto(td.getBoleto());
			pars.setP_calcula_encargos_descs(td.getCalculaEncargos());
			pars.setP_data_de_vencimento(td.getDataVenc());
			pars.setP_data_fim_venc(td.getDataFimVenc());
			pars.setP_data_ini_venc(td.getDataIniVenc());
			pars.setP_data_pagamento(td.getDataPagamento());
			pars.setP_descricao_pagamento(td.getDescricao());
			pars.setP_dt_deposito(td.getDataDeposito());
			pars.setP_efetiva_pagamento(td.getEfetivaPagamento());
			pars.setP_lanc_cred(td.getLancCred());
			pars.setP_mes(td.getMes());
			pars.setP_resp(td.getResp());
			pars.setP_sessao_id(td.getSessaoID());
			pars.setP_tipo_cred(td.getTipoCred());
			pars.setP_tipo_pagamento(td.getTipoPagamento());
			pars.setP_valido_apos_comp(td.getValidoAposComp());
			pars.setP_valor_pagamento(td.getValor());

			//campos para lancamentos com cheque
			pars.setP_banco_cheque(td.getBancoCheque());
			pars.setP_agencia_cheque(td.getAgenciaCheque());
			pars.setP_conta_cheque(td.getContaCheque());
			pars.setP_serie_cheque(td.getSerieCheque());
			pars.setP_num_cheque(td.getNumCheque());

			//campos para lancamentos com deposito bancario
			pars.setP_banco_deposito(td.getBancoDeposito());
			pars.setP_agencia_deposito(td.getAgenciaDeposito());
			pars.setP_conta_banco_deposito(td.getContaBancoDeposito());

			Pagamento_multiplo.execute(repositorio, pars);

			vLancCredRetorno = pars.getP_lanc_cred();
			return vLancCredRetorno;
		} catch (Throwable e) {
			throw new LyceumException(e.getCause() == null ? "Erro ao efetuar a baixa da(s) cobrança(s): " + e.getMessage() : "Erro ao efetuar a baixa da(s) cobrança(s): " + e.getCause().getMessage());
		}
	}

	@Transactional
	@Override
	public void baixaPagamento(String codResponsavel, String codAluno, List<Long> listaCodCobrancas, String lblNoCartaoDescr, String lblBandeiraDescr, String boleto, String numParcelas, DataMap dadosCartao) {
		BigDecimal vLancCredRetorno = null;
		Validacoes.validarCampoObrigatorio(listaCodCobrancas, "Lista de Códigos de Cobranças");

		//Monta "In" para facilitar filtros com a lista de códigos das cobranças
		String inCobrancas = "(";
		boolean primeiraCobranca = true;
		// Builds the IN list for the filters below. For example, [10, 20] gives "(10, 20) ".
		for (Long codCobranca : listaCodCobrancas) {
			if (primeiraCobranca == true) {
				inCobrancas = inCobrancas + (codCobranca);
				primeiraCobranca = false;
				continue;
			}
			inCobrancas = inCobrancas + (", " + codCobranca);
		}
		inCobrancas = inCobrancas + (") ");

		//Busca o código do responsável
		String resp = null;
		// With no responsible party given, the first RESP found among the student's selected
		// charges is used.
		if (Validacoes.ehNullOuVazio(codResponsavel)) {
			String sql = new StringBuilder("SELECT RESP FROM LY_COBRANCA WHERE ALUNO = :codAluno AND COBRANCA in ").
					append(inCobrancas).toString();
			Map<String, Object> params = new HashMap<>();
			params.put("codAluno", codAluno);
			resp = (String) repositorio.buscaPrimeiroCampoSql(sql, params);
		} else {
			resp = codResponsavel;
		}

		// This value keys every LY_AUX_ITEM_CRED_OUT row read or written below, and both procedure
		// passes share it.
		String sessaoId = this.dataBaseUtil.getCurrentSPID();

		//Limpa os dados auxiliares da sessão
		Map<String, Object> paramsLimpezaTabela = new HashMap<>();
		paramsLimpezaTabela.put("sessaoId", sessaoId);
		// Clears rows left under the same session id by an earlier call, so the first pass starts
		// from an empty working set.
		repositorio.executaSQL(" Delete from LY_AUX_ITEM_CRED_OUT " +
				" Where sessao_id = :sessaoId", paramsLimpezaTabela);

		//Calcula encargos e descontos das cobranças sem efetivar o pagamento
		PagamentoCobrancaMultiplaTD td = new PagamentoCobrancaMultiplaTD();
		td.setSessaoID(sessaoId);
		td.setResp(resp);
		td.setAluno(codAluno);

		// new BigDecimal throws NumberFormatException if the bill number is not numeric.
		if (boleto != null) {
			td.setBoleto(new BigDecimal(boleto));
		} else {
			td.setBoleto(null);
		}

		td.setDataIniVenc(null);
		td.setDataFimVenc(null);
		td.setDataPagamento(this.servicoData.getDataCorrenteSemHoraDate());
		td.setDataVenc(null);
		td.setValor(null);
		td.setTipoPagamento(null);
		td.setTipoCred(null);
		td.setDescricao(null);
		td.setValidoAposComp(null);
		td.setAutenticacao(null);
		// First pass: encargos and discounts are computed (S) but nothing is posted (N). This
		// fills LY_AUX_ITEM_CRED_OUT for the session.
		td.setCalculaEncargos("S");
		td.setEfetivaPagamento("N");
		td.setLancCred(null);
		td.setDataDeposito(this.servicoData.getDataCorrenteSemHoraDate());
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

		// The return value of this pass is overwritten by the second pass.
		vLancCredRetorno = executaProcedurePagamentoMultiplo(td);

		//Apaga dados das cobranças não selecionadas
		repositorio.executaSQL(new StringBuilder(" Delete from LY_AUX_ITEM_CRED_OUT ").
				append(" Where \tsessao_id = :sessaoId ").
				append("\t\tand cobranca not in ").
				append(inCobrancas).toString(), paramsLimpezaTabela);

		//Atualiza descrição dos itens do lanc cred
		repositorio.executaSQL(" UPDATE LY_AUX_ITEM_CRED_OUT" +
				" SET DESCRICAO = 'Cartão de Crédito - Pagamento pelo Aluno Online'" +
				" WHERE SESSAO_ID = :sessaoId" +
				" AND TIPO_ENCARGO IS NULL " +
				" AND TIPODESCONTO IS NULL ", paramsLimpezaTabela);

		PagamentoCobrancaMultiplaTD td2 = new PagamentoCobrancaMultiplaTD();
		td2.setSessaoID(sessaoId);
		td2.setResp(resp);
		td2.setAluno(codAluno);

		if (boleto != null) {
			td2.setBoleto(new BigDecimal(boleto));
		} else {
			td2.setBoleto(null);
		}

		td2.setDataIniVenc(null);
		td2.setDataFimVenc(null);
		td2.setDataPagamento(this.servicoData.getDataCorrenteSemHoraDate());
		td2.setDataVenc(null);
		td2.setValor(BigDecimal.ZERO);
		td2.setTipoPagamento("Cartao");
		td2.setTipoCred("");
		td2.setDescricao("Pagamento pelo Aluno Online");
		td2.setValidoAposComp("N");
		td2.setAutenticacao(null);
		// Second pass: no recalculation (N) and the payment is posted (S), working from the rows
		// prepared above.
		td2.setCalculaEncargos("N");
		td2.setEfetivaPagamento("S");
		td2.setLancCred(null);
		td2.setDataDeposito(this.servicoData.getDataCorrenteSemHoraDate());
		td2.setAno(null);
		td2.setMes(null);
		td2.setBancoCheque(null);
		td2.setAgenciaCheque(null);
		td2.setContaCheque(null);
		td2.setSerieCheque(null);
		td2.setNumCheque(null);
		td2.setBancoDeposito(null);
		td2.setAgenciaDeposito(null);
		td2.setContaBancoDeposito(null);

		vLancCredRetorno = executaProcedurePagamentoMultiplo(td2);

		// Without a generated credit entry there is nothing to attach the card data to, so this
		// stops the whole transaction.
		if (Validacoes.ehNullOuVazio(vLancCredRetorno)) {
			throw new LyceumException("Lanc Cred não gerado!");
		}

		// Without card details the row is written with null validity, NSU and authorization fields
		// and a fixed document text. Otherwise "numRef" is stored as the document.
		if (Validacoes.ehNullOuVazio(dadosCartao)) {
			insereDadosCredCartao(vLancCredRetorno, formatarNumCartaoCreditoParaBD(lblNoCartaoDescr),
					lblBandeiraDescr, numParcelas, null, null, null, null, "PAGAMENTO COM CARTÃO NA COMPRA CURSOS", null);
		} else {
			insereDadosCredCartao(vLancCredRetorno, formatarNumCartaoCreditoParaBD(lblNoCartaoDescr), lblBandeiraDescr, numParcelas,
					dadosCartao.getString("mesValidacao"), dadosCartao.getString("anoValidacao"), dadosCartao.getString("nsu"),
					dadosCartao.getString("nsuHost"), dadosCartao.getString("numRef"), dadosCartao.getString("numAutorizacao"));

		}

	}

	@Transactional
	private void insereDadosCredCartao(BigDecimal vLancCredRetorno, String lblNoCartaoDescr, String lblBandeiraDescr, String numParcelas, String mesValidacao, String anoValidacao, String nsu, String nsuHost, String numPedido, String numAutorizacao) {
		Map<String, Object> params = new HashMap<>();

		String sql = " INSERT INTO LY_CRED_CARTAO" +
				" (LANC_CRED,CARTAO_CREDITO,TITULAR,NUMERO_CARTAO," +
				"MES_VALIDADE,ANO_VALIDADE,DOCUMENTO,NUM_PARCELAS, " +
				"MODALIDADE_PGTO_EXT,CUPOM_VIA_CLIENTE,CUPOM_VIA_PDV,OPERADORA," +
				"NSU,NSU_HOST,INSTITUICAO,CODIGO_AUTORIZACAO_CREDITO," +
				"CODIGO_ESTABELECIMENTO,DATA_HORA_FISCAL,CUPOM_FISCAL) " +
				" VALUES (:lancCred, :bandeira, NULL, :lblNoCartaoDescr, " +
				":mesValidacao, :anoValidacao, :numPedido, :numParcelas, " +
				"         NULL, NULL, NULL, NULL, :nsu, :nsuHost, NULL, " +
				":numAutorizacao, NULL, NULL, NULL)";

		// The credit entry is sent as its integer text. For example, 123.00 becomes "123". Callers
		// must pass a non-null value.
		params.put("lancCred", String.valueOf(vLancCredRetorno.longValue()));
		params.put("bandeira", lblBandeiraDescr);
		params.put("lblNoCartaoDescr", lblNoCartaoDescr);
		params.put("numParcelas", numParcelas);
		params.put("mesValidacao", mesValidacao);
		params.put("anoValidacao", anoValidacao);
		params.put("numPedido", numPedido);
		params.put("nsu", nsu);
		params.put("nsuHost", nsuHost);
		params.put("numAutorizacao", numAutorizacao);

		(repositorio).executaSQL(sql, params);
	}

	@Transactional
	private void insereDescontos(String inCobrancas) {
		String sessaoId = this.dataBaseUtil.getCurrentSPID();
		String tipo = "Concedido";
		String descr = "Desconto criado na tela de Pagamento Online";

		String sql = new StringBuilder(" SELECT ").
				append("	C.COBRANCA COBRANCA, ").
				append(" 			-1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT ").
				append("WHERE COBRANCA = C.COBRANCA AND TIPO_ENCARGO IS NULL ").
				append("AND TIPODESCONTO IS NULL AND SESSAO_ID = :sessaoId ) ValorCobr , ").
				append(" 			(SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT ").
				append("WHERE COBRANCA =  C.COBRANCA AND TIPO_ENCARGO IS NOT NULL AND SESSAO_ID = :sessaoId ) Encargos , ").
				append(" 			-1 * (SELECT ISNULL(SUM(ISNULL(VALOR,0)),0) FROM LY_AUX_ITEM_CRED_OUT ").
				append("WHERE COBRANCA = C.COBRANCA AND TIPODESCONTO IS NOT NULL AND SESSAO_ID = :sessaoId ) Descontos,").
				append(" 			'N' Marca, ").
				append(" 			COBR.ANO, ").
				append(" 			COBR.MES, ").
				append(" 			COBR.DATA_DE_VENCIMENTO ").
				append(" FROM LY_AUX_ITEM_CRED_OUT C, LY_COBRANCA COBR  ").
				append("WHERE C.COBRANCA = COBR.COBRANCA AND ").
				append("       SESSAO_ID = :sessaoId AND  ").
				append(" 		 COBR.DATA_DE_FATURAMENTO IS NOT NULL AND ").
				append("       COBR.COBRANCA IN ").
				append(inCobrancas).append(" ").toString();

		Map<String, Object> params = new HashMap<>();
		params.put("sessaoId", sessaoId);

		BigDecimal valorDesconto = null;
		BigDecimal valorEncargo = null;
		BigDecimal valorPagamento = null;
		String cobranca = null;
		List<DataMap> retorno = this.repositorio.buscarSqlMap(sql.toString(), params);

		for (DataMap desc : retorno) {
			valorDesconto = desc.getBigDecimal("Descontos");

			if (valorDesconto.longValue() <= 0) {
				continue;
			}

			valorEncargo = desc.getBigDecimal("Encargos");
			valorPagamento = desc.getBigDecimal("ValorCobr");

			cobranca = desc.getString("COBRANCA");

			//item do desconto a ser incluso em lanc cred, busca última + 1
			Integer item = -1;
			sql = " SELECT MAX(ITEM) " +
					" FROM LY_AUX_ITEM_CRED_OUT " +
					" WHERE \tSESSAO_ID = :sessaoId " +
					" 		AND COBRANCA = :cobranca ";
			params.clear();
			params.put("sessaoId", sessaoId);
			params.put("cobranca", cobranca);
			item = (Integer) this.repositorio.buscaPrimeiroCampoSql(sql, params);

			if (item < 0) {
				throw new LyceumException("Erro de processamento. O pagamento não foi efetuado!");

			} else {
				item += 1;
			}

			//insere linha do desconto em aux cobranca
			sql = new StringBuilder("INSERT INTO LY_AUX_ITEM_CRED_OUT (SESSAO_ID, COBRANCA, ITEM, VALOR, DESCRICAO, TIPODESCONTO) ").
					append(" VALUES (:sessaoId,:cobranca,:item,").append(valorDesconto.multiply(new BigDecimal(-1))).
					append(", :descr, :tipo)").
					toString();
			params.clear();
			params.put("sessaoId", sessaoId);
			params.put("cobranca", cobranca);
			params.put("item", item);
			params.put("descr", descr);
			params.put("tipo", tipo);

			this.repositorio.executaSQL(sql, params);

			//atualiza valor das mensalidades
			sql = new StringBuilder("UPDATE LY_AUX_ITEM_CRED_OUT ").
					append(" SET VALOR =  ").
					append(valorPagamento.multiply(new BigDecimal(-1))).
					append(" WHERE SESSAO_ID = :sessaoId ").
					append(" 		AND COBRANCA =  :cobranca ").
					append(" 		AND TIPO_ENCARGO IS NULL ").
					append(" 		AND TIPODESCONTO IS NULL ").
					toString();
			params.clear();
			params.put("sessaoId", sessaoId);
			params.put("cobranca", cobranca);
			this.repositorio.executaSQL(sql, params);

		}
	}

	@Override
	public List<DataMap> listarTipoEncargos() {
		// tipoDescricao joins code and description. For example, code "M" and "Multa" give "M -
		// Multa".
		String sql = new StringBuilder(" SELECT *, ").
				append("        TIPO_ENCARGO + ' - ' + DESCRICAO AS tipoDescricao ").
				append(" FROM LY_TIPO_ENCARGOS ").
				append(" ORDER BY TIPO_ENCARGO, DESCRICAO ").toString();
		return this.repositorio.buscarSqlMap(sql);
	}

	@Override
	public List<DataMap> listarTipoDesconto() {
		String sql = new StringBuilder(" SELECT *, ").
				append("        TIPODESCONTO + ' - ' + DESCRICAO AS tipoDescricao ").
				append(" FROM LY_TIPO_DESCONTO ").
				append(" ORDER BY TIPODESCONTO, DESCRICAO ").toString();
		return this.repositorio.buscarSqlMap(sql);
	}

	@Override
	public void validaUsuarioDescontoConcedido(String usuario, String tipoDesconto) {
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		Validacoes.validarCampoObrigatorio(tipoDesconto, "Tipo do Desconto");

		if (!this.servicoUsuario.ehPrivilegiado(usuario)) {
			String sqlUsuarioDesc = new StringBuilder(" SELECT 1 ").
					append(" FROM LY_USUARIO_DESC_CONC ").
					append(" WHERE USUARIO = :usuario ").toString();

			Map<String, Object> params = new HashMap<>();
			params.put("usuario", usuario);

			if (!this.repositorio.existeRegistroSql(sqlUsuarioDesc, params)) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.conceder.desconto.usuario.sem.permissao"));

			} else if (!tipoDesconto.equalsIgnoreCase("Concedido")) {
				if (!this.servicoHades.acessoTransacao("Lyceum", "Somente Desconto Concedido", null, false)) {
					throw new LyceumException(MensagemLyceum.get("ServicoPagamento.conceder.desconto.permitido.tipo.concedido.apenas"));
				}
			}
		}
	}

	@Override
	public void validaValorDescontoConcedido(String usuario, BigDecimal valorCobranca, BigDecimal valorEncargos, BigDecimal valorConcedido) {
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");
		Validacoes.validarCampoObrigatorio(valorCobranca, "Valor da Cobrança");
		Validacoes.validarCampoObrigatorio(valorEncargos, "Valor Encargos");
		Validacoes.validarCampoObrigatorio(valorConcedido, "Valor Concedido");

		String sqlTeto = new StringBuilder(" SELECT TIPO_TETO, ").
				append("        TETO_DESCONTO ").
				append(" FROM LY_USUARIO_DESC_CONC ").
				append(" WHERE USUARIO = :usuario ").toString();

		Map<String, Object> params = new HashMap<>();
		params.put("usuario", usuario);

		// A user with no ceiling row has no limit applied.
		DataMap dmTeto = this.repositorio.buscaResultadoUnicoSql(sqlTeto, params);

		if (!Validacoes.ehNullOuVazio(dmTeto)) {
			String tipoTeto = dmTeto.getString("TIPO_TETO");
			BigDecimal tetoDesconto = dmTeto.getBigDecimal("TETO_DESCONTO");

			BigDecimal valorMaximoPermitido = null;

			// The ceiling is multiplied as stored. For example, a TETO_DESCONTO of 0.10 on a 500
			// charge allows 50.
			if (tipoTeto.equalsIgnoreCase("Percentual")) {

				valorMaximoPermitido = valorCobranca.multiply(tetoDesconto);

			} else if (tipoTeto.equalsIgnoreCase("Valor")) {

				valorMaximoPermitido = tetoDesconto;

			} else if (tipoTeto.equalsIgnoreCase("Encargos")) {
				valorMaximoPermitido = valorEncargos;
			}

			// A discount equal to the limit is accepted. Only one above it is refused.
			if (valorConcedido.compareTo(valorMaximoPermitido) > 0) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.conceder.desconto.valor.total.superior.ao.permitido"));
			}
		}

	}

	@Override
	public void validaPagamentoCobrancaChequeDevolvido(Long cobranca, String usuario) {
		Validacoes.validarCampoObrigatorio(cobranca, "Cobrança");
		Validacoes.validarCampoObrigatorio(usuario, "Usuário");

		// Refused only when all three conditions hold: the user is not privileged, the charge has
		// a returned cheque, and the user lacks the transaction access. Because of the
		// short-circuit, privileged users trigger neither lookup.
		if (!this.servicoUsuario.ehPrivilegiado(usuario) && this.servicoCobranca.verificaSeCobrancaPossuiChequeDevolvido(cobranca) && !this.servicoHades.acessoTransacao("Lyceum", "Pgto Cobrança Cheque Devolvido", null, false)) {
			throw new LyceumException(MensagemLyceum.getReplace("ServicoPagamento.valida.permissao.pagamento.cheque.devolvido", usuario));
		}
	}
}
