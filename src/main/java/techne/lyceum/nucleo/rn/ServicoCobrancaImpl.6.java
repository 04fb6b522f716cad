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
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Estorna_cobranca;
import techne.lyceum.data.storedprocedures.Gera_debito_aluno;
import techne.lyceum.data.storedprocedures.Prorroga_dt_venc_cobranca;
import techne.lyceum.data.storedprocedures.Remove_debito_aluno;
import techne.lyceum.nucleo.modelo.Cobranca;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.td.CobrancaEmAbertoTD;
import techne.lyceum.nucleo.td.OpcoesAcordoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {

	/**
	 * Charge type 2 ('Serviço' in the query) is never auto-selected or locked when all charges are
	 * requested.
	 */
	private static Short DOIS_S = new Short("2");
	
	private Repositorio repositorio;
	
	private DatabaseUtil databaseUtil;
	
	
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	
	private ServicoData servicoData;
	
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#alterarTipoDocumentoCobranca(java.lang.Long, java.lang.String)
	 */
	@Override
	@Transactional
	public void alterarTipoDocumentoCobranca(final Long codCobranca,
			final String tipoDocumento) {
		Validacoes.validarCampoObrigatorio(codCobranca, "C\u00f3digo da Cobran\u00e7a");
		final Cobranca cobranca = (Cobranca) this.repositorio.buscarPorId(codCobranca, Cobranca.class);
		Validacoes.validarObjetoNuloOuVazio(cobranca, "aonline.financeiro.cobranca.alteracao.tipo.documento.cobranca.nao.existe", new Object[]{codCobranca});
		// The entity is detached before the change, so the new value is written only through
		// merge. flush makes any database error surface inside this transactional call.
		this.repositorio.detatch(cobranca);
		cobranca.setTipoDoc(tipoDocumento);
		this.repositorio.merge(cobranca);
		this.repositorio.flush();
	}
	
	
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#alterarDataCriacaoDaCobrancaParaHoje(java.lang.Long)
	 */
	@Override
	@Transactional
	public void alterarDataCriacaoDaCobrancaParaHoje(final Long codCobranca) {
		Validacoes.validarCampoObrigatorio(codCobranca, "C\u00f3digo da Cobran\u00e7a");
		final Ly_cobranca cobranca = (Ly_cobranca) this.repositorio.buscarPorId(codCobranca, Ly_cobranca.class);
		Validacoes.validarObjetoNuloOuVazio(cobranca, "validacoes.cobranca.nao.existe", new Object[]{codCobranca});
		// Same detach, merge and flush order as the document type change. The generation date
		// takes the current date and time from servicoData.
		this.repositorio.detatch(cobranca);
		cobranca.setData_de_geracao(this.servicoData.getDataHoraCorrenteDate());
		this.repositorio.merge(cobranca);
		this.repositorio.flush();
	}
	
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#obterNumCobranca(java.lang.Long)
	 */
	@Override
	public Long obterNumCobranca(final Long codLancDebito) {

		final StringBuilder consulta = new StringBuilder(
				"SELECT " +
				"c.cobranca as cobranca " +
				"FROM ItemLancamento i join i.cobranca c join i.lancDebito ld " +
				"WHERE ld.lancDeb is not null AND ld.lancDeb = :codLancDebito ");
		
		DataMap param = new DataMap();
		param.put("codLancDebito", codLancDebito);

		List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), param);    	

		// Only the first matching item is used. If several items share the debit, which charge
		// comes back depends on row order.
		if (!resultado.isEmpty()){
			// Goes through toString so any numeric type the query returns parses to Long.
			return Long.parseLong(resultado.get(0).get("cobranca").toString());
		}
		else{
			// null means no charge is linked to this debit yet.
			return null;
		}
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#obterListaDeCobrancasEmAbertoParaAcordo(java.lang.String, java.lang.Short, java.lang.Byte, techne.lyceum.nucleo.td.OpcoesAcordoTD)
	 */
	@Override
	public List<CobrancaEmAbertoTD> obterListaDeCobrancasEmAbertoParaAcordo(
			final String codAluno, final Short ano, final Byte mes,
			final OpcoesAcordoTD opcoesDoAcordo) {
		
		Validacoes.validarCampoObrigatorio(codAluno,
				"C\u00f3digo do Aluno");
		
		// Only charges with an open balance (the summed difference must be above zero) are
		// returned. Charges under protest or in judicial collection are left out, as are unbilled
		// ones (no billing date), ones with an active promissory note and ones already in a
		// non-cancelled pre-agreement. Charges paid with a bounced cheque are left out unless
		// acChequeSemFundo is 'S'. diasVencidos is negative once overdue, and zero still counts as
		// 'A Vencer'. anoMes pads the month, so month 3 gives "03" and month 11 stays "11".
		final StringBuilder query = new StringBuilder(
				new StringBuilder(
						" select   \n" +
						"    datediff(day, current_date(), c.dataDeVencimento) as diasVencidos,  \n" +
						"    case  \n" +
						"      when datediff(day, current_date(), c.dataDeVencimento) >= 0 then 'A Vencer'  \n" +
						"      when datediff(day, current_date(), c.dataDeVencimento) < 0 then 'Vencida'  \n" +
						"    end as vencidaAVencer,  \n" +
						"    v.id.cobranca as cobranca,  \n" +
						"    isnull(sum(v.id.valor),0) as valorDiferenca,  \n" +
						"    c.ano as ano,  \n" +
						"    c.mes as mes,  \n" +
						"    c.numCobranca as numCobranca,  \n" +
						"    case when c.numCobranca = 1 then 'Mensalidade' \n" +
						"   when c.numCobranca = 2 then 'Servi\u00e7o' \n" +
						"   when c.numCobranca = 3 then 'Acordo' \n" +
						"   when c.numCobranca = 5 then 'Cheque Devolvido' \n" +
						"   else 'Outros' end as descricaoCobranca, \n" +
						"   c.dataDeVencimento as dataDeVencimento,  \n" +
						"    c.dataDeFaturamento as dataDeFaturamento,  \n" +
						"    a.codAluno as codAluno,  \n" +
						"   a.nomeCompleto as nomeCompleto,  \n" +
						"    r.codResponsavelFinanceiro as codResponsavelFinanceiro,  \n" +
						"    r.titular as titular,  \n" +
						"    c.lote as lote,  \n" +
						"    (trim(str(c.ano)) + '/' + " +
						"(case  \n" +
						"                                 when length(trim(str(c.mes))) = 1   \n" +
						"                                   then ('0' + trim(str(c.mes)))   \n" +
						"                                 else (trim(str(c.mes)))   \n" +
						"                              end)) as anoMes  \n" +
						"  from  \n" +
						"    Cobranca c join  \n" +
						"    c.aluno a,  \n" +
						"    VwLancamentosPagamentos v,  \n" +
						"    ResponsavelFinanceiro r  \n" +
						"  where  \n" +
						"    ( r.codResponsavelFinanceiro in ( :respFinanceiro ) ) and  \n" +
						"    ( c.aluno.codAluno = :codAluno ) and  \n" +
						"    ( ((:ano is not null) and (c.ano = :ano )) or ( :ano is null )) and  \n" +
						"    ( ((:mes is not null) and (c.mes = :mes )) or ( :mes is null ))"
						+ "and   \n" +
						"    ( v.id.cobranca = c.cobranca ) and    \n" +
						"    ( r.codResponsavelFinanceiro = c.responsavelFinanceiro.codResponsavelFinanceiro ) and  \n" +
						"    ( c.dataDeFaturamento is not null )" +
						"and  \n" +
						"    ( (c.protesto is null) or (c.protesto = 'N') ) and  \n" +
						"    ( (c.cobrJudicial is null) or (c.cobrJudicial = 'N') ) and  \n" +
						"    ( (:existeListaCobrancas = '").append(Formatador.toSN(Boolean.TRUE)).append("') and (c.numCobranca in ( :listaCobrancas )) or (:existeListaCobrancas = '").append(Formatador.toSN(Boolean.FALSE)).append("') ) and  \n ")
				.append(
						"   (not exists ( select  \n ").append(
						"                   1  \n ").append(
						"                 from  \n ").append(
						"                   NotaPromissoria np  \n ").append(
						"                 where  \n ").append(
						"                   (np.cobranca = c.cobranca) and  \n ").append(
						"                   (np.dtCanc is null) and   \n ").append(
						"                   ((np.dataCustodia is null) or (np.dataRenegociacao is null))  \n ").append(
						"               )  \n ").append(
						"   ) and  \n ").append(
						"   (c.dataDeVencimento >= :acInicioVencimento or :acInicioVencimento is null ) and \n").append(
						"   (c.dataDeVencimento <= :acFimVencimento or :acFimVencimento is null ) and  \n ")
				.append("   (not exists ( select  \n ").append(
						"                   1  \n ").append(
						"                 from  \n ").append(
						"                   ItemCredito ic,  \n ").append(
						"                   LancamentoCredito lc,  \n ").append(
						"                   Cheque ch  \n ").append(
						"                 where  \n ").append(
						"         ic.cobranca = c.id.cobranca and ").append(
						"         ic.id.lancCred = lc.id.lancCred and ").append(
						"                   (lc.cheques.id.banco = ch.id.banco) and  \n ").append(
						"                   (lc.cheques.id.agencia = ch.id.agencia) and  \n ").append(
						"                   (lc.cheques.id.contaBanco = ch.id.contaBanco) and  \n ").append(
						"                   (lc.cheques.id.serie = ch.id.serie) and  \n ").append(
						"                   (lc.cheques.id.numero = ch.id.numero) and  \n ").append(
						"                   (lc.tipoPagamento = 'Cheque') and  \n ").append(
						"                   (ch.semFundos = 'S')  \n ").append(
						"               )  \n ").append(
						"   or ( :acChequeSemFundo = '").append(Formatador.toSN(Boolean.TRUE)).append("') ) and  \n ")
				.append("   (not exists ( select  \n ").append(
						"                   1  \n ").append(
						"                 from  \n ").append(
						"                   PreAcordoItem pai join  \n ").append(
						"                   pai.preAcordo pa  \n ").append(
						"                 where  \n ").append(
						"                   (pai.preAcordo.preAcordo = pa.preAcordo) and  \n ").append(
						"                   (pai.cobranca = c.cobranca) and  \n ").append(
						"                   (pa.cancelado = 'N')  \n ").append(
						"               )  \n ").append(
						"    )  \n ").append(
						" group by  \n ").append(
						"   v.id.cobranca,  \n ").append(
						"   c.ano,  \n ").append(
						"   c.mes,  \n ").append(
						"   c.numCobranca,  \n ").append(
						"   c.dataDeVencimento,  \n ").append(
						"   c.dataDeFaturamento,  \n ").append(
						"   a.codAluno,  \n ").append(
						"   a.nomeCompleto,  \n ").append(
						"   r.codResponsavelFinanceiro,  \n ").append(
						"   r.titular,  \n ").append(
						"   c.lote  \n ").append(
						" having  \n ").append(
						"   isnull(sum(v.id.valor),0) > 0  \n ").append(
						" order by  \n ").append(
						"   c.dataDeVencimento").toString());

		// These three are bound even when null. The query treats a null ano or mes as "any".
		final Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("ano", ano);
		params.put("mes", mes);
		
		final String respFinanceiro = opcoesDoAcordo.getRespFinanceiro();
		params.put("respFinanceiro", respFinanceiro);
		Date dataInicio = opcoesDoAcordo.getAcInicioVencimento();
		Date dataFim = opcoesDoAcordo.getAcFimVencimento();
		

		//Caso a opção de trazer não vencidas não esteja marcada, limita o vencimento até o dia anterior ao corrente
		if(!opcoesDoAcordo.getAcNaoVencidas()
				&& ((dataFim == null) || (dataFim.compareTo(servicoData.getDataCorrenteSemHoraDate()) > 0))){
			// Uses the date without time, so the clamp lands on the previous day's midnight
			// regardless of the current hour.
			dataFim = servicoData.getDataCorrenteSemHoraDate();
			dataFim = DataUtil.subtraiDias(dataFim, 1);
		}
		
		params.put("acInicioVencimento", dataInicio);
		params.put("acFimVencimento", dataFim);
		
		// A missing charge-type option counts as not selected.
		final Boolean cobMensalidade = opcoesDoAcordo.getCobMensalidade() == null? Boolean.FALSE: opcoesDoAcordo.getCobMensalidade();
		final Boolean cobServico = opcoesDoAcordo.getCobServico() == null? Boolean.FALSE: opcoesDoAcordo.getCobServico();
		final Boolean cobAcordo = opcoesDoAcordo.getCobAcordo() == null? Boolean.FALSE: opcoesDoAcordo.getCobAcordo();
		final Boolean cobCheque = opcoesDoAcordo.getCobCheque() == null? Boolean.FALSE: opcoesDoAcordo.getCobCheque();
		final Boolean cobOutros = opcoesDoAcordo.getCobOutros() == null? Boolean.FALSE: opcoesDoAcordo.getCobOutros();
		// Stays null when no charge type is selected, and then existeListaCobrancas turns the IN
		// filter off. The adds below only run when at least one flag is true, so they never touch
		// the null list.
		final List<Short> listaCobrancas = ((!cobMensalidade) && (!cobServico) && (!cobAcordo) && (!cobCheque) && (!cobOutros))? null: new ArrayList<>();

		if (cobMensalidade){
			listaCobrancas.add(new Short((short)1));	//mensalidade
		}
		if (cobServico){
			listaCobrancas.add(new Short((short)2));	//servico
		}
		if (cobAcordo){
			listaCobrancas.add(new Short((short)3));	//acordo
		}
		if (cobCheque){
			listaCobrancas.add(new Short((short)4));	//cheque devolvido
		}
		if (cobOutros){
			listaCobrancas.add(new Short((short)5));	//outros
		}
		
		params.put("listaCobrancas", listaCobrancas);
		// The query checks this flag before it uses :listaCobrancas, so its 'S'/'N' value must
		// match the Formatador.toSN literals built into the query text.
		params.put("existeListaCobrancas", (listaCobrancas == null) ? Formatador.toSN(Boolean.FALSE) : Formatador.toSN(Boolean.TRUE));
    	// getAcChequeSemFundo() is unboxed here, so it must not be null.
    	params.put("acChequeSemFundo", (opcoesDoAcordo.getAcChequeSemFundo().booleanValue()) ? Formatador.toSN(Boolean.TRUE) : Formatador.toSN(Boolean.FALSE));
		
		final List<CobrancaEmAbertoTD> result = this.repositorio.buscarJPQLDTO(query.toString(), params, CobrancaEmAbertoTD.class);

		// An empty result yields null, not an empty list, so callers must check for null.
		if ((result == null) || (result.size() == 0)){
			return null;
		}
		else{
			final Boolean acTodasCobrancas = opcoesDoAcordo.getAcTodasCobrancas();
			for(final CobrancaEmAbertoTD cobrancaEmAbertoTD : result) {
				final Short numCobranca = cobrancaEmAbertoTD.getNumCobranca();
				// acTodasCobrancas is unboxed and must not be null whenever rows come back. A row
				// with a null numCobranca would throw here.
				if(acTodasCobrancas && !numCobranca.equals(DOIS_S)){
					cobrancaEmAbertoTD.setCheck(Boolean.TRUE);
					cobrancaEmAbertoTD.setLock(Boolean.TRUE);
				}
				else{
					cobrancaEmAbertoTD.setCheck(Boolean.FALSE);
					cobrancaEmAbertoTD.setLock(Boolean.FALSE);
				}
				
			}
			return result;
		}
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#gerarDivida(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.util.Date, java.math.BigDecimal, java.lang.String)
	 */
	@Override
	public DataMap gerarDivida(final String codLancamento, final String codAluno,
			final Short ano, final Byte periodo, final Date data,
			final BigDecimal valor, final String descricao) {
		
		
		// The new debit is created first and then read back, so the returned map reflects what the
		// procedure actually stored.
		final Long lancamentoDebito = this.geraDebitoAluno(codLancamento, codAluno, ano, periodo, data, valor, descricao);
		
		return this.obterLancamentoDebito(lancamentoDebito);
	}
	
	
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#obterLancamentoDebito(java.lang.Long)
	 */
	@Override	
	public DataMap obterLancamentoDebito(final Long lancamentoDebito) {
		if(Validacoes.ehNullOuVazio(lancamentoDebito)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Lancamento de D\u00e9bito."));
		}
		
		final Map<String, Object> params = new HashMap<>();
		params.put("lancamentoDebito", lancamentoDebito);
		
		// The JOIN with LY_COD_LANC drops debits whose launch code has no entry there, so no row
		// is returned for them. chequeDevolvido is 'S' when any cheque references this debit.
		final String querySQL = "SELECT " +
				"ld.DIVIDA_ORIG, " +
				"ld.lanc_deb AS lancDeb, " +
				"       ld.codigo_lanc AS codigoLanc, " +
				"       cl.descricao AS descricaoCodigoLanc, " +
				"       ld.aluno AS codAluno, " +
				"       ld.ano_ref AS anoRef, " +
				"       ld.periodo_ref AS periodoRef, " +
				"       ld.data AS data, " +
				"       ld.valor AS valor, " +
				"       ld.lote AS lote, " +
				"       ld.descricao AS descricao, " +
				"       ld.solicitacao AS solicitacao, " +
				"       ld.item_solicitacao AS itemSolicitacao, " +
				"       ld.trancado_calculo AS trancadoCalculo, " +
				"       ld.grupo AS grupo, " +
				"       ld.fl_field_01 AS flField01, " +
				"       CASE " +
				"WHEN EXISTS (SELECT 1 " +
				"                         FROM LY_CHEQUES ch " +
				"                         WHERE ch.lanc_deb = ld.lanc_deb) THEN 'S' " +
				"                                                          ELSE 'N' " +
				"       END AS chequeDevolvido " +
				"FROM LY_LANC_DEBITO ld " +
				"INNER JOIN " +
				"     LY_COD_LANC cl ON ld.codigo_lanc = cl.codigo_lanc " +
				"WHERE ld.LANC_DEB = :lancamentoDebito ";
		
		final DataMap lancamentoDebitoMap = repositorio.buscaResultadoUnicoSql(querySQL, params);
		
		// origemDebito is added only when the debit row was found. Otherwise the lookup result is
		// returned as is.
		if(!Validacoes.ehNullOuVazio(lancamentoDebitoMap)) {
			lancamentoDebitoMap.put("origemDebito", this.obtemOrigemDebito(lancamentoDebito));
		}
		
		return lancamentoDebitoMap;
	}

	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#geraDebitoAluno(java.lang.String, java.lang.String, java.lang.Short, java.lang.Byte, java.util.Date, java.math.BigDecimal, java.lang.String)
	 */
	@Override
	@Transactional
	public Long geraDebitoAluno(final String codLancamento, final String codAluno,
			final Short ano, final Byte periodo, final Date data,
			final BigDecimal valor, final String descricao) {
		
		// Each required input is checked before the session id is taken or the procedure is
		// called. data is not checked and is never passed to the procedure.
		if(Validacoes.ehNullOuVazio(codLancamento)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Lancamento de D\u00e9bito."));
		}
		
		if(Validacoes.ehNullOuVazio(codAluno)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("C\u00f3digo do Aluno."));
		}
		
		if(Validacoes.ehNullOuVazio(ano)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano de Refer\u00eancia."));
		}
		
		if(Validacoes.ehNullOuVazio(periodo)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Per\u00edoro de Refer\u00eancia."));
		}
		
		if(Validacoes.ehNullOuVazio(valor)){
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Valor."));
		}
		
		// The procedure receives the id of the current database session.
		final String sessaoID = this.databaseUtil.getCurrentSPID();
		
		final Gera_debito_aluno.Params pars = new Gera_debito_aluno.Params();
		pars.setP_sessao_id(sessaoID);
		pars.setP_codigo_lanc(codLancamento);
		pars.setP_aluno(codAluno);
		pars.setP_ano_letivo(ano == null? null : new BigDecimal(ano.shortValue()));
		pars.setP_periodo_letivo(periodo == null? null : new BigDecimal(periodo.byteValue()));
		pars.setP_descricao(descricao);
		pars.setP_valor_debito(valor);
		
		Gera_debito_aluno.execute(this.repositorio, pars);
		
		// p_lanc_deb is an output of the procedure and is only filled after execute. Reading it
		// earlier would give nothing.
		final Long lancDeb = pars.getP_lanc_deb().longValue();
		
		return lancDeb;
	}



	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#removeDebitoAlunoVerificandoExistenciaPlanoPagamentoEspecial(java.lang.Long, java.lang.String)
	 */
	@Override
	public void removeDebitoAlunoVerificandoExistenciaPlanoPagamentoEspecial(final Long lancDeb, final String descricao) {
		
		// A debit tied to a special payment plan cannot be removed. The check runs before any
		// removal so nothing is deleted in that case.
		if(this.servicoPlanoDePagamento.existeLancDebAssociadoAPlanoPagamentoEspecial(lancDeb)) {
			throw new LyceumException(MensagemLyceum.get("aonline.financeiro.remocao.divida.com.plano.pagamento.especial.nao.permitida"));
		}
		else{
			this.removeDebitoAluno(lancDeb, descricao);
		}
	}





	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#removeDebitoAluno(java.lang.Long, java.lang.String)
	 */
	@Override
	public void removeDebitoAluno(final Long lancDeb, final String descricao) {
		
		Validacoes.validarCampoObrigatorio(lancDeb, "C\u00f3digo do Lan\u00e7amento de D\u00e9bito");
		
		final Remove_debito_aluno.Params pars = new Remove_debito_aluno.Params();
		// The procedure expects a BigDecimal id, so the Long is converted without loss.
		pars.setP_lanc_deb(new BigDecimal(lancDeb.longValue()));
		pars.setP_descricao(descricao);
		
		Remove_debito_aluno.execute(this.repositorio, pars);
	}



	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#estornaCobranca(java.math.BigDecimal)
	 */
	@Override
	public void estornaCobranca(final BigDecimal cobranca) {
		
		Validacoes.validarCampoObrigatorio(cobranca, "C\u00f3digo da Cobran\u00e7a");
		
		final Estorna_cobranca.Params pars = new Estorna_cobranca.Params();
		pars.setP_cobranca(cobranca);
		
		Estorna_cobranca.execute(this.repositorio, pars);
	}
	
	/* (non-Javadoc)
	 * @see techne.lyceum.nucleo.rn.ServicoCobranca#prorrogarDataVencimentoCobranca(java.lang.Long, java.util.Date)
	 */
	@Override
	public void prorrogarDataVencimentoCobranca(final Long codCobranca, final Date novaData) {
		Validacoes.validarCampoObrigatorio(codCobranca, "C\u00f3digo da Cobran\u00e7a.");
		Validacoes.validarCampoObrigatorio(novaData, "Nova data da Cobran\u00e7a.");
		
		final Prorroga_dt_venc_cobranca.Params params = new Prorroga_dt_venc_cobranca.Params();
		// The procedure takes the id as BigDecimal. Both the id and the new date are required
		// before it runs.
		params.setP_cobranca(new BigDecimal(codCobranca.longValue()));
		params.setP_nova_data(novaData);
		
		Prorroga_dt_venc_cobranca.execute(repositorio, params);
	}

}
