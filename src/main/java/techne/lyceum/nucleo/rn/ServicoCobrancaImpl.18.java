package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Calculo_recalculo_conjunto;
import techne.lyceum.data.storedprocedures.Gera_boleto_resp;
import techne.lyceum.data.storedprocedures.Gera_cobranca_aluno_debito;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_cobranca;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoCobranca")
public class ServicoCobrancaImpl implements ServicoCobranca {
	
	@Autowired
	private ServicoCobrancaDAO servicoCobrancaDAO;
	private Repositorio repositorio;
	private DatabaseUtil databaseUtil;
	private ServicoData servicoData;
	@Autowired
	private ServicoHades servicoHades;
	
	@Autowired
	private DB db;




	@Override
	@Transactional
	public void alterarFlexFieldsCobranca(final Long codCobranca, final DataMap flexFields) {
		Validacoes.validarCampoObrigatorio(codCobranca, "Código da Cobrança");
		// Checked here so a missing charge gives a domain message instead of failing on the
		// setters below.
		final Ly_cobranca cobranca = (Ly_cobranca) this.repositorio.buscarPorId(codCobranca, Ly_cobranca.class);
		if (cobranca == null) {
			throw new LyceumException("Não foi possível alterar os flex fields da cobrança, pois a cobrança não existe.");
		}
		// Every flex field from 02 to 20 is overwritten. A key the caller leaves out is still
		// written from the map, so callers must send all values they want kept. Field 01 is never
		// touched.
		cobranca.setFl_field_02(flexFields.getString("fl_field_02"));
		cobranca.setFl_field_03(flexFields.getString("fl_field_03"));
		cobranca.setFl_field_04(flexFields.getString("fl_field_04"));
		cobranca.setFl_field_05(flexFields.getString("fl_field_05"));
		cobranca.setFl_field_06(flexFields.getString("fl_field_06"));
		cobranca.setFl_field_07(flexFields.getString("fl_field_07"));
		cobranca.setFl_field_08(flexFields.getString("fl_field_08"));
		cobranca.setFl_field_09(flexFields.getString("fl_field_09"));
		cobranca.setFl_field_10(flexFields.getString("fl_field_10"));
		cobranca.setFl_field_11(flexFields.getString("fl_field_11"));
		cobranca.setFl_field_12(flexFields.getString("fl_field_12"));
		cobranca.setFl_field_13(flexFields.getString("fl_field_13"));
		cobranca.setFl_field_14(flexFields.getString("fl_field_14"));
		cobranca.setFl_field_15(flexFields.getString("fl_field_15"));
		cobranca.setFl_field_16(flexFields.getString("fl_field_16"));
		cobranca.setFl_field_17(flexFields.getString("fl_field_17"));
		cobranca.setFl_field_18(flexFields.getString("fl_field_18"));
		cobranca.setFl_field_19(flexFields.getString("fl_field_19"));
		cobranca.setFl_field_20(flexFields.getString("fl_field_20"));
		this.repositorio.alterar(cobranca);
		
	}
	
	@Override
	public BigDecimal listarDescontosPgtoAntecipadoCobranca (final Long cobranca, BigDecimal valorCobranca) {
		BigDecimal desconto = BigDecimal.ZERO;
		Validacoes.validarCampoObrigatorio(cobranca, "Código da Cobrança");
		final Date data = this.servicoData.getDataCorrenteSemHoraDate();
		final Map<String, Object> parametros = new HashMap<>();
		parametros.put("cobranca", cobranca);
		parametros.put("data", data);
		// Ascending order on DT_VENC_DESC with a single-row fetch selects the discount whose
		// deadline is nearest but not yet past today's date.
		final String sql = "SELECT * FROM LY_DESCONTO_COBRANCA "
				+ "where cobranca = :cobranca "
				+ "and TIPODESCONTO = 'PagtoAntecipado' AND  DT_VENC_DESC >= :data  ORDER BY DT_VENC_DESC";
		final DataMap resultado = this.repositorio.buscaResultadoUnicoSql(sql, parametros);
		if (resultado != null) {
			final String tipo = resultado.getString("TIPO_DESC");
			final BigDecimal valor = resultado.getBigDecimal("VALOR");
			// PERCENTUAL multiplies VALOR directly, so VALOR is used as a fraction: 1000 with 0.05
			// gives a discount of 50 and returns 950.
			if (tipo.equalsIgnoreCase("PERCENTUAL")) {
				desconto = valorCobranca.multiply(valor);
			} else if (tipo.equalsIgnoreCase("VALOR")) {
				desconto = valor;
			}
		}
		// With no qualifying discount, or a TIPO_DESC other than the two handled, the charge value
		// is returned unchanged.
		return valorCobranca.subtract(desconto);
	}
	
	
	@Override
	@Transactional
	public void alteraValorCobranca(final Long lancDeb, final BigDecimal valor) {
		
		// Updates the debit row directly in SQL, outside any loaded entity.
		final String sql = "UPDATE LY_LANC_DEBITO SET VALOR = :valor WHERE LANC_DEB = :lancDeb";
		final DataMap param = new DataMap();
		param.put("lancDeb", lancDeb);
		param.put("valor", valor);

		this.repositorio.executaSQL(sql, param);
	}

	@SuppressWarnings("unused")
	private BigDecimal obterValorBaixadoLancCredito(long cobranca, long lancCredito) {
		BigDecimal valor = null;
		DataMap dbmValorBaixado = null;
		Map<String, Object> params = new HashMap<>();
		
		StringBuilder aSQL  =  new StringBuilder()
		.append(" SELECT SUM(VALOR) AS valor  FROM LY_ITEM_CRED  WHERE COBRANCA = :cobranca ")
		.append("  AND LANC_CRED = :lancCredito ");

		params.put("cobranca", cobranca);
        params.put("lancCredito", lancCredito);
        		
        dbmValorBaixado = this.repositorio.buscaResultadoUnicoSql(aSQL.toString(), params);
        
        valor = dbmValorBaixado.getBigDecimal("valor");
        // SUM over no matching rows yields null, which is turned into zero.
        if(valor == null) {
        	System.out.println("ServicoCobranca.obterValorBaixadoLancCredito. Atenção: não achou valorBaixadoLancCredito. ");
        	valor = BigDecimal.ZERO;
        }
        
        return valor;
		   
	
	}
	
	@Override
	@Transactional
	public List<DataMap> listarNotasFiscaisEletronicas(String codAluno) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		return this.db.lista("A_proc_lista_nfe", codAluno, null);
	}
	
	@Override
	@Transactional
	public void criaCobrancaMultasBiblioteca(String codAluno, Date dataVencimento, Short anoPlano, Byte periodoPlano, String respFinan,
			BigDecimal codLancDeb, Long pSolicitacao, String sessaoIdParaTodos) {
		Calendar c = Calendar.getInstance();
		c.setTime(dataVencimento);
		// Calendar field 2 is MONTH, which counts from zero, so one is added to get 1 to 12; field
		// 1 is YEAR.
		int mesInicial = c.get(2) + 1;
		int anoInicial = c.get(1);
		
		final StringBuilder consulta = new StringBuilder("SELECT p.anoInicial as anoInicial, p.mesInicial as mesInicial FROM PlanoPgtoPeriodo p join p.aluno a WHERE a.codAluno = :codAluno AND p.id.ano = :anoPlano AND p.id.periodo = :periodoPlano ");
		final DataMap param = new DataMap();
		param.put("codAluno", codAluno);
		param.put("anoPlano", anoPlano);
		param.put("periodoPlano", periodoPlano);
		final List<DataMap> resultado = this.repositorio.buscarJPQLMap(consulta.toString(), param);
		
		// Without a plan row for this student, year and period, no charge is generated and the
		// method returns silently.
		if(!resultado.isEmpty()) {
			short anoInicioPlano = resultado.get(0).getShort("anoInicial");
			short mesInicioPlano = resultado.get(0).getShort("mesInicial");		
				
			// Keeps the debit from starting before the payment plan. If the due month is 2, the
			// plan starts in month 3 and both are in the same year, month 3 is used.
			if(mesInicial < mesInicioPlano && anoInicial == anoInicioPlano)
				mesInicial = mesInicioPlano;
			// Any year mismatch, earlier or later, moves both year and month to the plan's start.
			if(anoInicial != anoInicioPlano) {
				anoInicial = anoInicioPlano;
				mesInicial = mesInicioPlano;	
			}
			
			Gera_cobranca_aluno_debito.Params pars = new Gera_cobranca_aluno_debito.Params();		
			pars.setP_sessao_id(sessaoIdParaTodos);
			pars.setP_aluno(codAluno);
			pars.setP_resp(respFinan);
			pars.setP_lanc_deb(codLancDeb);
			pars.setP_ano(new BigDecimal(anoInicial));
			pars.setP_mes(new BigDecimal(mesInicial));
			pars.setP_data_venc(new java.sql.Date(dataVencimento.getTime()));
			// Fixed charge-number value passed to the procedure for these fines.
			pars.setP_num_cobranca(new BigDecimal(2));
			pars.setP_utiliza_vencimento_pref("N");
			pars.setP_nverif_valor_a_lanc("N");	
			Gera_cobranca_aluno_debito.execute(repositorio, pars);
			
		}
				
	}
	
	@Override
	public List<DataMap> listarCodLancSearch(String codLanc, String descCodLanc){		
		
		final DataMap param = new DataMap();
		String sql = "SELECT CL.CODIGO_LANC, CL.DESCRICAO  FROM LY_COD_LANC CL WHERE CL.ATIVO = 'S' ";
		
		if (!Validacoes.ehNullOuVazio(codLanc)) {
			sql += " AND CL.CODIGO_LANC = :codLanc";
			param.put("codLanc", codLanc);
		}
		if (!Validacoes.ehNullOuVazio(descCodLanc)) {
			sql += " AND CL.DESCRICAO LIKE :descCodLanc";
			// The description is matched as a substring in any position.
			param.put("descCodLanc", "%" + descCodLanc + "%");
		}
		
		final List<DataMap> retorno = this.repositorio.buscarSqlMap(sql, param);
		
		// An empty list is returned instead of null so callers can iterate without a check.
		if (retorno == null || retorno.isEmpty()) {
			return new ArrayList<DataMap>();
		}		
		return retorno;
	}
	
	@Override	
	public List<DataMap> listarCobrancasAtualizacaoIGPM(String codigoAluno, final Date dataConsulta, final PaginacaoTD paginacao) {
		final DataMap params = new DataMap();
		
		
		StringBuilder query = new StringBuilder();
		
		query.append("SELECT C.COBRANCA as cobranca, ");
		query.append("I.LANC_DEB as divida, ");
		query.append("C.ALUNO as aluno, ");
		query.append("SUM(I.VALOR) as valorCobranca, ");
		// FL_FIELD_06 must hold a value SQL Server can convert to DATE, or the conversion fails
		// for that row.
		query.append("CONVERT(DATE,C.FL_FIELD_06) as dataAtualizacao, ");
		query.append("C.FL_FIELD_08 as indice ");
		query.append("FROM LY_COBRANCA C ");
		query.append("INNER JOIN LY_ITEM_LANC I ON C.COBRANCA = I.COBRANCA ");
		query.append("WHERE C.FL_FIELD_06 IS NOT NULL ");
		
		if (!Validacoes.ehNullOuVazio(codigoAluno) || !Validacoes.ehNullOuVazio(dataConsulta)) {

			params.put("dataConsulta", dataConsulta);
			params.put("codigoAluno", codigoAluno);
			
			query.append("AND ");
			// Each condition passes when its parameter is null, so a date-only or student-only
			// filter works with one SQL text; both parameters must be bound whenever this block
			// runs.
			query.append("(((:dataConsulta IS NOT NULL) AND (CONVERT(DATE,C.FL_FIELD_06) = :dataConsulta)) OR (:dataConsulta IS NULL)) AND ");
			query.append("(((:codigoAluno IS NOT NULL) AND (C.ALUNO = :codigoAluno)) OR (:codigoAluno IS NULL)) ");

		}
		
		query.append("GROUP BY C.COBRANCA, I.LANC_DEB, C.ALUNO, C.FL_FIELD_06, C.FL_FIELD_08 ");

		// A null pagination object returns every row; otherwise only the requested window is
		// fetched.
		if (Validacoes.ehNullOuVazio(paginacao)) {
			return repositorio.buscarSqlMap(query.toString(), params);
		}

		return repositorio.buscarSqlMap(query.toString(), params, new QueryAttributes(null, null, paginacao.getInicio(), paginacao.getTotal()));
		
	}
	
	@Override
	public List<DataMap> listarCobrancasBoletosAr(final FiltroResumoFinanceiroTD resumoFinanceiro) {

		List<DataMap> listaCobrancasBoletosAr = new ArrayList<>();

		final List<DataMap> retorno = new ArrayList<>();

		// This changes the caller's filter object, which keeps the flag after the call.
		resumoFinanceiro.setMostrarCobrancasAr(true);

		
		
		listaCobrancasBoletosAr = this.listarCobrancas(resumoFinanceiro);

	
		for (final DataMap cobrancaMap : listaCobrancasBoletosAr) {
			// The charge may be absent from the row; each lookup below is then made with null.
			final BigDecimal cobranca = cobrancaMap.get("cobranca") != null ? cobrancaMap.getBigDecimal("cobranca") : null;

			final String tipo = this.substituiTipoDeNumeroParaLabel(cobrancaMap.get("tipo"));
			cobrancaMap.put("tipo", tipo);

			final BigDecimal valorFinalCobranca = this.obterValorFinalCobranca(new BigDecimal[] { cobranca });
			cobrancaMap.put("valorFinalCobranca", valorFinalCobranca);

			final Boolean existeChequeSemFundoOuCancelado = this.verificaExisteChequeSemFundoOuCancelado(cobranca);
			cobrancaMap.put("existeChequeSemFundoOuCancelado", existeChequeSemFundoOuCancelado);

			final BigDecimal boletoAssociado = this.obterBoletoAssociado(cobranca);
			cobrancaMap.put("boletoAssociado", boletoAssociado);

			final String grupoCobranca = this.obterGrupoCobranca(cobranca);
			cobrancaMap.put("grupoCobranca", grupoCobranca);

			retorno.add(cobrancaMap);
		}

		return retorno;
	}


	@Override
	public void executaCalculoRecalculo(final FiltroResumoFinanceiroTD filtro) {
		// Validation errors are collected in one exception and thrown together, so the caller sees
		// every missing field at once.
		final LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(filtro, "Filtros", lex);
		Validacoes.validarCampoObrigatorio(filtro.getIdAluno(), "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(filtro.getAno(), "Ano", lex);
		Validacoes.validarCampoObrigatorio(filtro.getPeriodo(), "Período", lex);
		Validacoes.lancarLyceumException(lex);

		if (!this.servicoHades.acessoTransacao("Lyceum", "Cálculo/Recálculo Resumo Financeiro", null, true)) {
			throw new LyceumException(MensagemLyceum.get("ServicoCobrancaImpl.permissao.acesso.calculo.recalculo"));
		}

		// Verifica se é por disciplina.
		this.ehCobrancaPorDisciplina(filtro.getIdAluno());
	

		// Verifica parâmetro se cobrança é por curso.
		final Boolean ehCobrancaPorCurso = this.ehCobrancaPorCurso(filtro.getIdAluno());

		// Recupera o aluno
		final Ly_aluno dadosAluno = (Ly_aluno) this.repositorio.buscarPorPK(filtro.getIdAluno(), Ly_aluno.class);
		
		// This is never changed, so the procedure always receives the same next-series flag.
		Boolean utilizaProximaSerie = false;
		
		final Calculo_recalculo_conjunto.Params pars = new Calculo_recalculo_conjunto.Params();
		pars.setP_aluno(filtro.getIdAluno());
		pars.setP_resp(filtro.getIdResponsavelFinanceiro());
		// When billing is per course, the student's entry year and semester replace the filter's
		// year and period.
		pars.setP_ano(new BigDecimal(
				(ehCobrancaPorCurso ? dadosAluno.getAno_ingresso() : filtro.getAno()).shortValue()));
		pars.setP_periodo(new BigDecimal(
				(ehCobrancaPorCurso ? dadosAluno.getSem_ingresso() : filtro.getPeriodo()).byteValue()));
		pars.setP_dt_inicio(filtro.getDataInicio());
		pars.setP_dt_fim(filtro.getDataFim());
		pars.setP_proxima_serie(Formatador.booleanToCharacterSN(utilizaProximaSerie).toString());
		Calculo_recalculo_conjunto.execute(this.repositorio, pars);
	}



	@Override
	public void desfazFaturamentoCorbanca(final Long codCobranca) {
		
		if (!this.servicoHades.acessoTransacao("Lyceum", "Desfazer Faturamento da Cobrança", null, false)) {
			throw new LyceumException("Usuário precisa ter acesso à transação 'Desfazer Faturamento da Cobrança' para poder cancelar boleto!");
		}

		// Once a temporal movement has an accounting date, the billing is locked and cannot be
		// undone.
		final String sql = "select 1 from LY_MOVIMENTO_TEMPORAL where ID1 = :cobranca and DT_CONTABIL is not null";
		final Map<String, Object> params = new HashMap<>();
		// ID1 is compared as text, so the charge code is bound as a string.
		params.put("cobranca", codCobranca.toString());
		if (this.repositorio.existeRegistroSql(sql, params)) {
			throw new LyceumException("O faturamento não pode ser desfeito pois a cobrança já está contabilizada.");
		}

		// Recupera cobrança anterior
		final Ly_cobranca velho = this.servicoCobrancaDAO.obter(codCobranca);
		// Altera cobrança
		final Ly_cobranca novo = new Ly_cobranca();
		// The new record starts as a copy of the old one, so billing date is the only column that
		// differs; the DAO receives both versions.
		novo.putAll(velho);
		novo.setData_de_faturamento(null);
		this.servicoCobrancaDAO.alterar(velho, novo);
	}
	

	@Override
	public void gerarBoletoResp(final String codResponsavelFinanceiro, final BigDecimal banco, final String agencia, final String contaBanco, final String convenio, final String carteira, final Boolean apenasFaturar, final Boolean usaPreSelecionadas, final Date dtVenc) {
		// The current connection's SPID is the session key the procedure uses to pick up
		// preselected work rows for this connection.
		final String sessaoID = this.databaseUtil.getCurrentSPID();
		final Gera_boleto_resp.Params pars = new Gera_boleto_resp.Params();
		pars.setP_sessao_id(sessaoID);
		pars.setP_resp(codResponsavelFinanceiro);
		pars.setP_banco(banco);
		pars.setP_agencia(agencia);
		pars.setP_conta(contaBanco);
		pars.setP_convenio(convenio);
		pars.setP_carteira(carteira);
		pars.setP_apenasfaturar(Formatador.toSN(apenasFaturar));
		pars.setP_usa_cobr_pre_selecionadas(Formatador.toSN(usaPreSelecionadas));
		// Charges with an invoice are always requested, regardless of the caller's options.
		pars.setP_cobranca_com_nota(Formatador.toSN(Boolean.TRUE));
		pars.setP_dtvenc(dtVenc);
		Gera_boleto_resp.execute(this.repositorio, pars);
	}
	
	@Override
	public Long obterCobrancaLancCred(final Long lancCred) {

		Validacoes.validarCampoObrigatorio(lancCred, "Lanc Crédito");

		final StringBuilder consultaDescontoCobranca = new StringBuilder(
				"select cobranca from     ly_item_cred cr where    lanc_cred =:lancCred ");
		final Map<String, Object> parametrosConsulta = new HashMap<>();
		parametrosConsulta.put("lancCred", lancCred);
		// Only the first charge is returned when the credit has items in several charges.
		final BigDecimal bd = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(consultaDescontoCobranca.toString(),
				parametrosConsulta);
		
		return bd.longValue();
	}

	// Verifica se a cobrança tem multas.
	@SuppressWarnings("unused")
	private BigDecimal calculaMultaCobranca (final String sessao) {
		Validacoes.validarCampoObrigatorio(sessao, "sessao");

		final DataMap param = new DataMap();
		param.put("sessao", sessao);

		// Monta sql
		final String sql = " select  isnull(sum(valor), 0) as total from LY_AUX_ITEM_CRED_OUT AUX "
				+ " JOIN LY_TIPO_ENCARGOS  T "
				+ " ON T.TIPO_ENCARGO = AUX.TIPO_ENCARGO AND t.CATEGORIA = 'MULTA' "
				+ " where SESSAO_ID = :sessao";

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql, param);
	}

	// Verifica se a cobrança tem juros.
	@SuppressWarnings("unused")
	private BigDecimal calculaJurosCobranca (final String sessao) {
		Validacoes.validarCampoObrigatorio(sessao, "sessao");

		final DataMap param = new DataMap();
		param.put("sessao", sessao);

		// Monta sql
		final String sql = " select  isnull(sum(valor), 0) as total from LY_AUX_ITEM_CRED_OUT AUX "
				+ " JOIN LY_TIPO_ENCARGOS  T "
				+ " ON T.TIPO_ENCARGO = AUX.TIPO_ENCARGO AND t.CATEGORIA = 'JUROS' "
				+ " where SESSAO_ID = :sessao";

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql, param);
	}
	
	// Verifica se a cobrança tem perda de bolsa.
	@SuppressWarnings("unused")
	private BigDecimal calculaPerdaBolsaCobranca (final String sessao) {
		Validacoes.validarCampoObrigatorio(sessao, "sessao");

		final DataMap param = new DataMap();
		param.put("sessao", sessao);

		// Monta sql
		final String sql = " select  isnull(sum(valor), 0) as total from LY_AUX_ITEM_CRED_OUT AUX "
				+ " JOIN LY_TIPO_ENCARGOS  T "
				+ " ON T.TIPO_ENCARGO = AUX.TIPO_ENCARGO AND t.CATEGORIA = 'PERDEBOLSA' "
				+ " where SESSAO_ID = :sessao";

		return (BigDecimal) repositorio.buscaPrimeiroCampoSql(sql, param);
	}

	@Override
	public List<DataMap> listarNaturezaCobranca() {
		StringBuilder query = new StringBuilder();
		query.append(" SELECT c.FACULDADE, ");
		query.append(" CASE co.NUM_COBRANCA ");
		query.append(" WHEN 1 THEN 'Mensalidade' ");
		query.append(" WHEN 2 THEN 'Servico' ");
		query.append(" WHEN 3 THEN 'Acordo' ");
		query.append(" WHEN 4 THEN 'Outros' ");
		query.append(" WHEN 5 THEN 'Cheque' ");
		// Code 4 and any unlisted code both fall under Outros.
		query.append(" ELSE 'Outros' ");
		query.append(" END AS NATUREZA, ");
		query.append(" co.DATA_DE_VENCIMENTO, ");
		query.append(" SUM(vw.VALOR) AS VALOR_TOTAL ");
		query.append(" FROM VW_COBRANCA vw ");
		query.append(" INNER JOIN LY_COBRANCA co ON co.COBRANCA = vw.COBRANCA ");
		query.append(" INNER JOIN LY_CURSO c ON c.CURSO = co.CURSO ");
		query.append(" GROUP BY c.FACULDADE, co.NUM_COBRANCA, co.DATA_DE_VENCIMENTO ");
		// Groups whose total is zero or negative are left out.
		query.append(" HAVING SUM(vw.VALOR) > 0");

		return repositorio.buscarSqlMap(query.toString());
	}

}
