package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.A_regras_acordo;
import techne.lyceum.data.storedprocedures.Pagamento_cobranca_acordo;
import techne.lyceum.data.storedprocedures.S_cobrancas_usuario;
import techne.lyceum.nucleo.tabela.Ly_cheques;
import techne.lyceum.nucleo.td.PagamentoCobrancaChequeTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAcordo")
public class ServicoAcordoImpl implements ServicoAcordo {

	@Autowired
	private Repositorio repositorio;

	@Autowired
	private HibernateTransactionManager transactionManager;

	@Autowired
	private DatabaseUtil databaseUtil;

	@Autowired
	private ServicoData servicoData;

	@Autowired
	ServicoChequesDAO servicoChequesDAO;

	@Override
	public void efetuaPagamentoAcordoComCheque(List<PagamentoCobrancaChequeTD> cheques, String resp, Long acordo) {

		// Cheques are processed one at a time. A later cheque is validated only after earlier ones
		// have already been inserted, paid and stamped.
		for (PagamentoCobrancaChequeTD cheque : cheques) {

			if (Validacoes.ehNullOuVazio(cheque.getChequeBanco())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.banco"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeAgencia())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.agencia"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeContaBanco())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.conta"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeSerie())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.serie"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeNumero())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero"));
			}
			// Only the number has to be numeric; series, branch and account are checked just for
			// presence.
			if (!Validacoes.ehNumerico(cheque.getChequeNumero())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.numero.eh.numerico"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeTitular())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.titular"));
			}
			// At least one of CPF or CNPJ is required. When both are given, each must be valid.
			if (Validacoes.ehNullOuVazio(cheque.getChequeCpfTitular()) && Validacoes.ehNullOuVazio(cheque.getChequeCnpjTitular())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.documento.titular"));
			}
			if (!Validacoes.ehNullOuVazio(cheque.getChequeCpfTitular()) && !Validacoes.validaCPF(cheque.getChequeCpfTitular())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cpf.titular.invalido"));
			}
			if (!Validacoes.ehNullOuVazio(cheque.getChequeCnpjTitular()) && !Validacoes.validaCnpj(cheque.getChequeCnpjTitular())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.cnpj.titular.invalido"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeDataRecebimento())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.recebimento"));
			}
			if (Validacoes.ehNullOuVazio(cheque.getChequeDataPrevisaoDeposito())) {
				throw new LyceumException(MensagemLyceum.get("ServicoPagamento.efetiva.pagamento.validacao.pagamento.cheque.data.previsao.deposito"));
			}
			//Rotina para verificar periodo de recebimento.
			if(cheque.getChequeDataRecebimento().compareTo(cheque.getChequeDataPrevisaoDeposito()) > 0){
				 // Equal dates are accepted; only a receipt date after the expected deposit date
				 // fails.
				 throw new LyceumException("Data de Recebimento posterior à Data de Previsão de Depósito!");
			}


			String sql = "SELECT 1 FROM LY_LANC_CREDITO " +
					"WHERE BANCO = :banco AND AGENCIA = :agencia  AND CONTA_BANCO = :conta  AND SERIE = :serie AND NUMERO = :numero ";


			Map<String,Object> params = new HashMap<String,Object>();

			params.put("banco", cheque.getChequeBanco());
			params.put("agencia", cheque.getChequeAgencia());
			params.put("conta", cheque.getChequeContaBanco());
			params.put("serie", cheque.getChequeSerie());
			params.put("numero", cheque.getChequeNumero());

			if (repositorio.existeRegistroSql(sql, params)) {

				throw new LyceumException("Este cheque já está associado à outro pagamento.");

			}


			// The cheque is stored before the payment procedure runs, and the credit entry is
			// stamped only afterwards.
			Ly_cheques chequeInserir = new Ly_cheques();

			chequeInserir.setValor(cheque.getChequeValor());
			chequeInserir.setBanco(cheque.getChequeBanco());
			chequeInserir.setAgencia(cheque.getChequeAgencia());
			chequeInserir.setConta_banco(cheque.getChequeContaBanco());
			chequeInserir.setSerie(cheque.getChequeSerie());
			chequeInserir.setNumero(cheque.getChequeNumero());
			chequeInserir.setResp(cheque.getChequeResponsavel());
			chequeInserir.setTitular(cheque.getChequeTitular());
			chequeInserir.setCpf_titular(cheque.getChequeCpfTitular());
			chequeInserir.setCgc_titular(cheque.getChequeCnpjTitular());
			chequeInserir.setDt_receb(cheque.getChequeDataRecebimento());
			chequeInserir.setDt_prev_dep(cheque.getChequeDataPrevisaoDeposito());
			chequeInserir.setCmc7(cheque.getChequeCMC7());
			chequeInserir.setCamara(cheque.getChequeCamara());
			chequeInserir.setC1(cheque.getChequeC1());
			chequeInserir.setC2(cheque.getChequeC2());
			chequeInserir.setC3(cheque.getChequeC3());

			servicoChequesDAO.incluir(chequeInserir);


			// The session id is the current database SPID with a fixed suffix, so concurrent
			// connections pass distinct ids to the procedure.
			String sessaoID =  databaseUtil.getCurrentSPID() + "_PAGAMENTO_ACORDO_NG";
			BigDecimal lancCred = null;

			Pagamento_cobranca_acordo.Params pars = new  Pagamento_cobranca_acordo.Params();
			pars.setP_cobranca(new BigDecimal(cheque.getCobranca().longValue()));
			pars.setP_data_pagamento(new Date());
			pars.setP_descricao_pagamento("Pagamento do acordo " + acordo);
			// Sent as null; the procedure may fill it as an output parameter, which is read back
			// after execute.
			pars.setP_lanc_cred(lancCred);
			pars.setP_resp(resp);
			pars.setP_sessao_id(sessaoID);
			pars.setP_tipo_pagamento("Cheque");
			pars.setP_valor_pagamento(cheque.getChequeValor());

			try {
			  Pagamento_cobranca_acordo.execute(repositorio, pars);
			} catch (Throwable e) {
				// Every Throwable, including Errors, is rethrown as LyceumException. The message
				// is built from the cause of what was caught, not from the caught object itself.
				throw new LyceumException(MensagemLyceum.getReplace("aonline.financeiro.acordo.erro.calculando.acordo", e.getCause()));
			}

			lancCred = pars.getP_lanc_cred();

			// Se a procedure nao devolver o lancamento de credito, busca pela cobranca
			if (lancCred == null) {
				// DISTINCT keeps one row per credit entry, but only the first field of the first
				// row is used if the charge has several.
				String sql3 = "SELECT DISTINCT LANC_CRED FROM LY_ITEM_CRED (NOLOCK) WHERE COBRANCA = :cobranca ";
				Map<String,Object> params3 = new HashMap<String,Object>();
				params3.put("cobranca", cheque.getCobranca());
				lancCred = (BigDecimal)repositorio.buscaPrimeiroCampoSql(sql3, params3);
			}


			// Writes the cheque's bank, branch, account, series and number onto the credit entry.
			// This is what the duplicate check before the insert looks for, so a later call with
			// the same cheque is rejected.
			String sql2 = "UPDATE LY_LANC_CREDITO " +
					"SET BANCO = :banco, AGENCIA = :agencia,  CONTA_BANCO = :conta , SERIE = :serie , NUMERO = :numero " +
			              "where LANC_CRED = :lancCred ";

			Map<String,Object> params2 = new HashMap<String,Object>();
			params2.put("banco", cheque.getChequeBanco());
			params2.put("agencia", cheque.getChequeAgencia());
			params2.put("conta", cheque.getChequeContaBanco());
			params2.put("serie", cheque.getChequeSerie());
			params2.put("numero", cheque.getChequeNumero());
			params2.put("lancCred", lancCred);

			repositorio.executaSQL(sql2, params2);

		}

	}



	@Override
	public DataMap obterDadosRespAlunoAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");

		// DISTINCT collapses the rows per item. An agreement whose charges belong to more than one
		// responsible still yields several rows.
		String sql = " select distinct al.ALUNO, al.PESSOA as PESSOA_ALUNO, al.NOME_COMPL, rf.RESP, rf.PESSOA AS PESSOA_RESP, rf.TITULAR  "   +
				" from LY_ACORDO a  " +
                     " inner join LY_LANC_DEBITO ld on a.LANC_DEB = ld.LANC_DEB  " +
                      " inner join LY_ITEM_LANC il on il.LANC_DEB = ld.LANC_DEB " +
                     " inner join LY_COBRANCA c on il.COBRANCA = c.COBRANCA " +
                     " inner join LY_RESP_FINAN rf on c.RESP = rf.RESP " +
				     " inner join LY_ALUNO al on ld.ALUNO = al.ALUNO  " +
                     " where a.ACORDO = :codAcordo ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAcordo", codAcordo);

		return repositorio.buscaResultadoUnicoSql(sql, params);

	}



	@Override
	public List<DataMap> listarCobrancasPendentes(String codAluno,String codResp, Date dataInicio, Date dataFinal, Boolean somenteVencidas) {

		// A null or empty SPID gives a null session. A non-numeric SPID makes Long.parseLong throw
		// NumberFormatException.
		BigDecimal sessao = Validacoes.ehNullOuVazio(databaseUtil.getCurrentSPID()) ? null : BigDecimal.valueOf(Long.parseLong(databaseUtil.getCurrentSPID()));
		String substitui = "N";


		S_cobrancas_usuario.Params parsEP = new S_cobrancas_usuario.Params();
		parsEP.setP_sessao(sessao);
		parsEP.setP_aluno(codAluno);
		parsEP.setP_resp_finan(codResp);
		parsEP.setP_data_ini(dataInicio);
		parsEP.setP_data_fim(dataFinal);
		parsEP.setP_somente_vencidas(Formatador.toSN(somenteVencidas));
		// Sent as "N"; the procedure returns "S" when its own listing should replace the product
		// listing.
		parsEP.setP_substitui(substitui);

		S_cobrancas_usuario.execute(repositorio, parsEP, transactionManager);

		substitui = parsEP.getP_substitui();


		// Any value other than "S", including null, falls back to the product listing.
		if(!Validacoes.ehNullOuVazio(substitui) && substitui.equalsIgnoreCase("S")){
			return listarCobrancasPendentesEP(codAluno, codResp, dataInicio, dataFinal, somenteVencidas, substitui, sessao);
		}

		return listarCobrancasPendentesProduto(codAluno, codResp, dataInicio, dataFinal, somenteVencidas);

	}


	@Override
	public BigDecimal obterValorLancado(Long codCobranca) {

		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");

		DataMap param = new DataMap();

		// Only rows not yet tied to a credit entry or credit item are summed. SUM over no rows is
		// null, which is returned as zero.
		String sql = "select sum(v.valor) as VALOR_LANCADO " +
				" from vw_lancamento_pagto_vercheque v inner join ly_cobranca cc on v.cobranca = cc.cobranca " +
				" Where lanc_cred Is Null And itemcred Is Null and v.cobranca = :codCobranca ";

		param.put("codCobranca", codCobranca);

		Object valorLancado = repositorio.buscaPrimeiroCampoSql(sql, param);

		if (valorLancado == null) {
			return BigDecimal.ZERO;
		} else {
			return (BigDecimal)valorLancado;
		}

	}



	@Override
	public BigDecimal obterValorPago(Long codCobranca, String codAluno, String codResp) {

		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");

		DataMap param = new DataMap();

		// VALOR_PAGO is the sum of rows with neither lanc_cred nor itemcred, minus the sum of all
		// rows for the charge, both limited to the given resp and student. If either subquery has
		// no row for the charge, the join is empty and zero is returned.
		String sql = "select (isnull(soma2.valor,0) - isnull(soma1.valor,0) ) as VALOR_PAGO " +
				" From (select v.cobranca, sum(v.valor) as valor " +
				"	  from vw_lancamento_pagto_vercheque v, ly_cobranca cc "  +
				" 	  where v.cobranca = cc.cobranca " +
				"	  and cc.resp =  :codResp" +
				" 	  and cc.aluno =  :codAluno" +
				"	  group by v.cobranca) soma1, " +
				" (select v.cobranca, sum(v.valor) as valor " +
				" 	  from vw_lancamento_pagto_vercheque v, ly_cobranca cc "  +
				" 	  Where lanc_cred Is Null And itemcred Is Null" +
				" 	  and cc.resp =  :codResp" +
				" 	  and cc.aluno = :codAluno" +
				"	  and v.cobranca = cc.cobranca " +
				"	  group by v.cobranca) soma2" +
				" Where soma1.Cobranca = soma2.Cobranca  " +
				" AND soma1.cobranca = :codCobranca ";

		param.put("codCobranca", codCobranca);
		param.put("codAluno", codAluno);
		param.put("codResp", codResp);

		Object valorPago = repositorio.buscaPrimeiroCampoSql(sql, param);

		if (valorPago == null) {
			return BigDecimal.ZERO;
		} else {
			return (BigDecimal)valorPago;
		}

	}


	@Override
	public void validarClassificacaoAluno(String usuario, String classificacao, Date dataAcordo) {

		if (dataAcordo == null) {
			throw new LyceumException("Informe a data do acordo!");
		}

		// The date is compared with today without time, so today passes and any earlier day fails.
		if (dataAcordo.compareTo(servicoData.getDataCorrenteSemHoraDate()) < 0) {
			throw new LyceumException("A data do acordo não pode ser menor que a data atual.");
		}

		String restricao = null;
		BigDecimal entrada = null;
		String desconto = null;
		BigDecimal diasValidade = null;
		BigDecimal diasAcerto = null;
		BigDecimal parcela = null;
		String classe = null;

		// All outputs are sent as null and filled by the procedure from the user's rules.
		A_regras_acordo.Params pars = new  A_regras_acordo.Params();
		pars.setP_usuario(usuario);
		pars.setP_restricao(restricao);
		pars.setP_entrada(entrada);
		pars.setP_desconto(desconto);
		pars.setP_dias_validade(diasValidade);
		pars.setP_dias_acerto(diasAcerto);
		pars.setP_parcela(parcela);
		pars.setP_classe(classe);

		A_regras_acordo.execute(repositorio, pars);


		restricao = pars.getP_restricao();
		entrada = pars.getP_entrada();
		desconto = pars.getP_desconto();
		diasValidade = pars.getP_dias_validade();
		diasAcerto = pars.getP_dias_acerto();
		parcela = pars.getP_parcela();
		classe = pars.getP_classe();



		// The upper limit applies only when restricao is "S" and diasAcerto is set. With
		// diasAcerto 10, today plus 10 days passes and today plus 11 fails.
		if (restricao != null && restricao.equalsIgnoreCase("S") && diasAcerto != null) {

			Date aux = DataUtil.adicionaDias(servicoData.getDataCorrenteSemHoraDate(), diasAcerto.intValue());

			if (dataAcordo.compareTo(aux) > 0) {
				throw new LyceumException("A data do acordo não pode ser maior que a data: " + DataUtil.dataHorarioFormatada(aux));
			}

		}

		// With no class configured, any classification, even empty, is allowed.
		if (Validacoes.ehNullOuVazio(classe)) {
			return;
		}

		if (Validacoes.ehNullOuVazio(classificacao)) {
			throw new LyceumException("A classificação do aluno não permite efetuar acordo!");
		}

		// Case-insensitive substring match: a class of "AB" admits "a", "B" and "ab", but not "C".
		if (!classe.toUpperCase().contains(classificacao.toUpperCase())) {
			throw new LyceumException("A classificação do aluno não permite efetuar acordo!");
		}


	}

	@Override
	public List<DataMap> listarAcordos(String resp, String aluno, Long codAcordo, Boolean verCancelados) {

		List<DataMap> result = new ArrayList<DataMap>();

		DataMap param = new DataMap();


		// VALOR_INICIAL removes charges and restores the discount: final 1000, encargo 50,
		// desconto 20 gives 970. DISTINCT collapses the rows repeated by the join on LY_ITEM_LANC.
		String sql = "select distinct a.*, ld.DATA, alu.ALUNO, alu.PESSOA, alu.NOME_COMPL, rf.RESP, rf.TITULAR, rf.CPF_TITULAR, rf.CGC_TITULAR, ld.VALOR VALOR_FINAL, " +
				"(ld.valor - a.encargo + a.desconto) as VALOR_INICIAL, ao.ACORDO_ACEITO, ao.DATA_ACEITE, aoi.CODIGO_HASH,  i.NOME_COMP, CAST(a.ACORDO AS VARCHAR) + ' - ' + a.DESCRICAO AS acordoDesc, a.ORIGEM_ACORDO AS ORIGEM_ACORDO " +
				"from LY_ACORDO a " +
				" inner join LY_ITEM_LANC il on a.ACORDO = il.ACORDO " +
                " inner join LY_LANC_DEBITO ld on a.LANC_DEB = ld.LANC_DEB " +
				" inner join VW_ALUNO alu on ld.ALUNO = alu.ALUNO " +
				" inner join LY_COBRANCA c on c.COBRANCA = il.COBRANCA " +
                " inner join LY_RESP_FINAN rf on rf.RESP = c.RESP " +
				" left join LY_INSTITUICAO i on a.OUTRA_FACULDADE = i.OUTRA_FACULDADE " +
				" left join ly_acordo_online ao on ao.ACORDO = a.ACORDO " +
				" left join ly_acordo_online_img aoi on aoi.ACORDO = a.ACORDO " +
				" where 1 = 1 " ;


		boolean temParam = false;

		if (!Validacoes.ehNullOuVazio(aluno)) {

			sql += " and alu.ALUNO = :aluno";

			param.put("aluno", aluno);

			temParam = true;
		}

		if (!Validacoes.ehNullOuVazio(resp)) {

			sql += " and rf.RESP = :resp ";

			param.put("resp", resp);

			temParam = true;
		}

		if (!Validacoes.ehNullOuVazio(codAcordo)) {

			sql += " and a.ACORDO = :codAcordo ";

			param.put("codAcordo", codAcordo);

			temParam = true;
		}


		// verCancelados is unboxed here, so null throws NullPointerException.
		if ( verCancelados ) {
			sql += " and (a.CANCELADO = 'S' or a.CANCELADO = 'N' or a.CANCELADO is null ) ";
		} else {
			sql += " and (a.CANCELADO = 'N' or a.CANCELADO is null ) ";
		}


		// Forced to true, so the parametrised call is always used, with an empty map when no
		// filter is given.
		temParam = true;

		if ( temParam ) {
			result = repositorio.buscarSqlMap(sql, param);
		} else {
			result = repositorio.buscarSqlMap(sql);
		}


		return result;

	}


	@Override
	public DataMap obterDadosAcordo(Long codAcordo) {

		Validacoes.validarCampoObrigatorio(codAcordo, "Código do Acordo");


		// Passing true keeps cancelled agreements findable by code. An empty DataMap, never null,
		// is returned when none match.
		List<DataMap> result = listarAcordos(null, null, codAcordo, true);

		if (!result.isEmpty()) {

			return result.get(0);

		} else {

			return new DataMap();

		}

	}


}
