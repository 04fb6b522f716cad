/*
 * Reads and writes payment plans of a student, kept per academic year and period, along with
 * special payment plans tied to a single debit entry and the standard plan templates they can be
 * copied from. Every query goes through the injected repositorio, either as JPQL over entities
 * such as PlanoPgtoPeriodo or as native SQL over the LY_ tables. Optional filters are added by
 * appending clauses and filling a parameter map. Period plans are not written directly: rows are
 * staged in a session-keyed auxiliary table through servicoFinanceiroAuxiliar, then a
 * stored-procedure wrapper commits them for the student, year and period. The public
 * @Transactional methods run the staging and the commit inside the transaction Spring opens for
 * them.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.TechneApplicationException;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Efetiva_plano_especial;
import techne.lyceum.data.storedprocedures.Efetiva_planos_period_resp_alu;
import techne.lyceum.data.storedprocedures.Vb_efetiva_planos_period_resp_alu;
import techne.lyceum.data.storedprocedures.Vb_ly_plano_pgto_periodo_aux_insert;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoPlanoDePagamento")
public class ServicoPlanoDePagamentoImpl implements ServicoPlanoDePagamento {
	
	private Repositorio repositorio;
	private DatabaseUtil databaseUtil;
	private ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar;
	private ServicoData servicoData;
	private HibernateTransactionManager hibernateTransactionManager;
	private ServicoPlanopagtopadraoDAO servicoPlanopagtopadraoDAO;
	private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;
	private ServicoPlanoPgtoPeriodoDAO servicoPlanoPgtoPeriodoDAO;
	
	
	
	
	
	@Autowired
	void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}
	
	@Autowired
	void setDatabaseUtil(DatabaseUtil databaseUtil) {
		this.databaseUtil =databaseUtil;
	}
	
	@Autowired
	void setServicoFinanceiroAuxiliar(ServicoFinanceiroAuxiliar servicoFinanceiroAuxiliar){
		this.servicoFinanceiroAuxiliar = servicoFinanceiroAuxiliar;
	}
	
	@Autowired
	void setServicoData(ServicoData servicoData) {
		this.servicoData = servicoData;
	}
	
	@Autowired
	public void setHibernateTransactionManager(HibernateTransactionManager hibernateTransactionManager) {
		this.hibernateTransactionManager = hibernateTransactionManager;
	}
	
	@Autowired
	public void setServicoPlanopagtopadraoDAO(ServicoPlanopagtopadraoDAO servicoPlanopagtopadraoDAO) {
		this.servicoPlanopagtopadraoDAO = servicoPlanopagtopadraoDAO;
	}
	
	@Autowired
	public void setServicoOpcoesFinanceiras(ServicoOpcoesFinanceiras servicoOpcoesFinanceiras) {
		this.servicoOpcoesFinanceiras = servicoOpcoesFinanceiras;
	}
	
	@Autowired
	public void setServicoPlanoPgtoPeriodoDAO (ServicoPlanoPgtoPeriodoDAO servicoPlanoPgtoPeriodoDAO) {
		this.servicoPlanoPgtoPeriodoDAO = servicoPlanoPgtoPeriodoDAO;
	}

	/**
	 * Picks the plan period whose installment window covers the current month, newest year and
	 * period first. If no window covers the current month, it falls back to the student's latest
	 * plan period. It returns null when the student has no period plan at all.
	 */
	@Override
	public DataMap buscaPeriodoLetivoAluno(String codAluno) {
			
			Calendar c = Calendar.getInstance();
        	// Calendar months are 0-based, so adding 1 gives 1 to 12, the same scale as
        	// mesInicial.
        	int mesAtual = c.get(Calendar.MONTH) + 1 ;
			short anoAtual = (short) c.get(Calendar.YEAR);
			
			
			StringBuilder consulta = new StringBuilder();

			consulta.append("SELECT p.id.ano as ano, p.id.periodo as periodo, p.anoInicial as anoInicial, p.mesInicial as mesInicial, p.numParcelas as numParcelas ");
			consulta.append(" FROM PlanoPgtoPeriodo p ");
			consulta.append(" WHERE p.aluno.codAluno = :codAluno ");
			// Only plans starting no later than the current year can cover it. The descending
			// order makes the first match the most recent period.
			consulta.append(" AND p.anoInicial <= :anoAtual ");
			consulta.append(" ORDER BY ano desc, periodo desc ");

			DataMap param = new DataMap();
			param.put("codAluno", codAluno);
			param.put("anoAtual", anoAtual);

			List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), param);
			
			if(!resultado.isEmpty()){
				for (DataMap m : resultado) {
					Short ano = m.getShort("ano");
					Byte periodo = m.getByte("periodo");
					Short anoInicial = m.getShort("anoInicial");
					Short mesInicial = m.getShort("mesInicial");
					Short numParcelas = m.getShort("numParcelas");
					
	
					// Same start year: the window spans months mesInicial through mesInicial +
					// numParcelas - 1. For example, mesInicial 3 and numParcelas 5 cover months 3
					// to 7, so month 7 passes (3 <= 7 and 8 > 7) and month 8 does not.
					if (anoInicial.equals(anoAtual) && (mesInicial <= mesAtual && (mesInicial + numParcelas) > mesAtual)) {
						// Puts back the values read through getShort and getByte, so the returned
						// map holds ano as Short and periodo as Byte.
						m.put("ano", ano);
						m.put("periodo", periodo);

						return m;
					}else if(anoInicial < anoAtual){
						// An earlier start year means the window spills into later years. Take
						// anoInicial one below the current year, mesInicial 11 and numParcelas 6:
						// the sum 17 gives numAnos 1 and numMeses 5. The start year plus one
						// equals the current year, so current months 1 to 4 match (numMeses - 1 =
						// 4), and those four plus months 11 and 12 make the six installments.
						int numAnos = (mesInicial + numParcelas) / 12;
						int numMeses = (mesInicial + numParcelas) % 12;

						// A window that reaches beyond the current year covers every month of it.
						if((anoInicial + numAnos) > anoAtual){

							m.put("ano", ano);
							m.put("periodo", periodo);

							return m;
						}else if ((anoInicial + numAnos) == anoAtual && (numMeses - 1) >= mesAtual){

							m.put("ano", ano);
							m.put("periodo", periodo);

							return m;
						}

					}
				}
			}
						
			// Reached when no row covers the current month. It returns the latest plan period of
			// any year, through native SQL.
			String sql = " SELECT ano, periodo " +
			" FROM ly_plano_pgto_periodo " +
			" WHERE aluno = :codAluno " +
			" ORDER BY ano DESC, periodo DESC";	
			
			// The native query has no :anoAtual placeholder, so that entry is dropped before the
			// same map is reused.
			param.remove("anoAtual");
			DataMap resultado2 = repositorio.buscaResultadoUnicoSql(sql, param);
			if (!Validacoes.ehNullOuVazio(resultado2)){
				Short ano = resultado2.getShort("ano");
				Byte periodo = resultado2.getByte("periodo");

				resultado2.put("ano", ano);
				resultado2.put("periodo", periodo);
				
				return resultado2;
			}else{
				return null;
			}
	}

	@Override
	@Transactional
	public void efetivaPlanoPagamentoEspecial(String sessaoId, Long lancDeb){
		try{
			Validacoes.validarCampoObrigatorio(lancDeb, "Código do Lancamento Débito");
			
			Efetiva_plano_especial.Params params = new Efetiva_plano_especial.Params();
			// The procedure parameters are BigDecimal, so the Long debit id is converted here.
			params.setP_lanc_deb(new BigDecimal(lancDeb));
			params.setP_sessao_id(sessaoId);
			
			Efetiva_plano_especial.execute(repositorio, params);
		}catch(TechneApplicationException e){
			// Callers see only a LyceumException carrying the original message; the original
			// exception is not attached.
			throw new LyceumException(e.getMessage());
		}
	}
	
	@Override
	public Date obterDataBaseArrastoPlanoPagamentoDoAluno(String codAluno) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno.");
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
		StringBuffer query = new StringBuffer("")
			.append(" select ")
			.append("    min(ppp.anoInicial) as anoInicial, ")
			.append("    min(ppp.mesInicial) as mesInicial ")
			.append("   from ")
			.append("    PlanoPgtoPeriodo ppp ")
			.append("   where ")
			.append("    ppp.aluno.codAluno = :codAluno ");	
		
		
		DataMap anoMesInicial = repositorio.buscarResultadoUnicoMap(query.toString(), params);
		
		// An aggregate query with no matching rows still returns one row with null columns, so the
		// null checks are what detect a student without plans.
		if (anoMesInicial == null || anoMesInicial.isEmpty()
				|| anoMesInicial.get("anoInicial") == null || anoMesInicial.get("mesInicial") == null) {
			
			throw new LyceumException(Mensagem.get("aonline.financeiro.plano.de.pagamento.perido.nao.encontrado.para.o.aluno", new Object[]{codAluno}));
		}
	    
	    Short anoInicial = anoMesInicial.get("anoInicial") == null ? null : anoMesInicial.getShort("anoInicial");
	    Short mesInicial = anoMesInicial.get("mesInicial") == null ? null : anoMesInicial.getShort("mesInicial");
	    
	    Calendar c = Calendar.getInstance();
	    // The month is shifted to Calendar's 0-based scale, so mesInicial 3 becomes index 2, which
	    // is March. Only year, month and day are set, so the time of day stays at the moment
	    // getInstance was called.
	    c.set(anoInicial, mesInicial - 1, 1);
	    
	    return c.getTime();
	}

	@Override
	public List<String> obterRespFinancPlanoPgtoEspecialDoLancDeb(
			Long lancDeb) {
	
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("lancDeb", lancDeb);
		
		StringBuilder query = new StringBuilder("")
		      .append(" select ")
		      .append("    ppe.id.resp as resp ")
		      .append(" from ")
		      .append("    PlanoPgtoEspecial ppe ")
		      .append(" where ")
		      .append("    ppe.id.lancDeb = :lancDeb ");
		
		List<DataMap> dataMapArray = repositorio.buscarJPQLMap(query.toString(), params);

		List<String> respArray = new ArrayList<String>();
		for (DataMap dataMap : dataMapArray) {
			respArray.add((String) dataMap.get("resp"));
		}

		return respArray;
	}

	
	@Override
	public List<DataMap> listarPlanoPagamentoEspecialDasDividasAtivasDoAluno(
			String codAluno, Long lancDeb, String codLanc, Short ano, Byte periodo) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do aluno.");

		//retorna os planos de pagamento especial das dívidas ativas do aluno
		Map<String, Object> params = new HashMap<String, Object>();
		// Every key is put even when its value is null, because each named parameter appears in
		// the query and must be bound.
		params.put("codAluno", codAluno);
		params.put("lancDeb", lancDeb);
		params.put("codLanc", codLanc);
		params.put("ano", ano);
		params.put("periodo", periodo);
		
		StringBuilder query = new StringBuilder("")
			.append(" select ")
			.append("  distinct ")
			.append("    ppe.id.lancDeb as lancDeb,")
			.append("    ppe.id.resp as resp,")
			.append("    ppe.anoInicial as anoInicial,")
			.append("    ppe.aplicabolsa as aplicabolsa,")
			.append("    ppe.aplicabolsaRfprinc as aplicabolsaRfprinc,")
			.append("    ppe.descPercValor as descPercValor,")
			.append("    ppe.desconto as desconto,")
			.append("    ppe.diaVencimento as diaVencimento,")
			.append("    ppe.dtUltAlt as dtUltAlt,")
			.append("    ppe.flField01 as flField01,")
			.append("    ppe.mesInicial as mesInicial,")
			.append("    ppe.numParcelas as numParcelas,")
			.append("    ppe.numParcelasInsc as numParcelasInsc,")
			.append("    ppe.percentDividaAluno as percentDividaAluno,")
			.append("    ppe.percententrada as percententrada,")
			.append("    ppe.rateiaRestanteDivida as rateiaRestanteDivida,")
			.append("    ppe.responsavelFinanceiroByFiador.codResponsavelFinanceiro as fiador1, ")
			.append("    ppe.responsavelFinanceiroByFiador2.codResponsavelFinanceiro as fiador2, ")
			.append("    ppe.rfPrincipal as rfPrincipal ")
			.append(" from ")
			.append("    LancamentoDebito ld ")
			.append(" join")
			.append("    ld.planoPgtoEspecials ppe ")
			.append(" where ")
			
			//verifica se a dívida estiver paga, 
			//se já existir o lançamento débito gerado a partir da quitação da dívida
			//o campo valor é igual a soma do valor dos descontos
			.append("    (")
			.append("      (not exists (select 1 from DescontoDebito dd where dd.id.lancDeb = ld.lancDeb)) or ")
			.append("      (")
			.append("        (ld.valor) > ")
			.append("        (select sum(dd1.valor) from DescontoDebito dd1 where dd1.id.lancDeb = ld.lancDeb)")
			.append("      )")
	        .append("    ) and ")
			.append("    (ld.aluno.codAluno = :codAluno) and ")
			
			.append("    (((:codLanc is not null) and (ld.codLanc.codigoLanc = :codLanc)) or (:codLanc is null)) and ")
			.append("    (((:lancDeb is not null) and (ld.lancDeb = :lancDeb)) or (:lancDeb is null)) and ")
			.append("    (((:ano is not null) and (ld.periodoLetivo.id.ano = :ano)) or (:ano is null)) and ")
			.append("    (((:periodo is not null) and (ld.periodoLetivo.id.periodo = :periodo)) or (:periodo is null)) ")
			
			.append(" order by ")
			.append("    ppe.id.lancDeb , ")
			.append("   ppe.id.resp ");

		return repositorio.buscarJPQLMap(query.toString(), params);
	}
	
	@Override
	public Boolean existeLancDebAssociadoAPlanoPagamentoEspecial(Long lancDeb) {
		
		Validacoes.ehNullOuVazio(lancDeb);
		
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("lancDeb", lancDeb);
		
		StringBuilder query = new StringBuilder("")
			.append(" select 1 from PlanoPgtoEspecial ppe where ppe.id.lancDeb = :lancDeb ");
		
		return repositorio.existeRegistro(query.toString(), parameters);
	}
	
	@Override
	public List<DataMap> listarPlanoDePagamentoPadrao(String planoPagamento, Short mesInicial,
                                                      Short diaVencimento, Boolean comLike) {

		StringBuilder sql = new StringBuilder(""
				+ "SELECT planopag, "
				+ "       mes_inicial, "
				+ "       dia_vencimento FROM LY_PLANOPAGTOPADRAO ");

		Map<String, Object> parametros = new HashMap<String, Object>();

		if (!(Validacoes.ehNullOuVazio(planoPagamento) == true && Validacoes.ehNullOuVazio(mesInicial) == true
				&& Validacoes.ehNullOuVazio(diaVencimento) == true)) {

			sql.append("WHERE ((:planoPagamento IS NULL) OR ((:planoPagamento IS NOT NULL) AND (planopag LIKE :planoPagamento))) AND ");
			sql.append("((:mesInicial IS NULL) OR ((:mesInicial IS NOT NULL) AND (mes_inicial LIKE :mesInicial))) AND ");
			sql.append("((:diaVencimento IS NULL) OR ((:diaVencimento IS NOT NULL) AND (dia_vencimento LIKE :diaVencimento))) ");

			// With comLike, the value is wrapped for a substring match, so "MENS" becomes
			// "%MENS%". Without it, LIKE compares against the value as given.
			parametros.put("planoPagamento",
					Validacoes.ehNullOuVazio(planoPagamento) == false
							? (comLike == true ? new StringBuilder("%").append(planoPagamento).append("%").toString() : planoPagamento)
							: null);

			// With comLike, numbers are matched as text, so mesInicial 1 becomes "%1%" and also
			// matches months 10, 11 and 12.
			parametros.put("mesInicial",
					Validacoes.ehNullOuVazio(mesInicial) == false
							? (comLike == true ? new StringBuilder("%").append(mesInicial).append("%").toString() : mesInicial)
							: null);

			parametros.put("diaVencimento",
					Validacoes.ehNullOuVazio(diaVencimento) == false
							? (comLike == true ? new StringBuilder("%").append(diaVencimento).append("%").toString() : diaVencimento)
							: null);
		}

		// Each piece of SQL above ends with a space, so ORDER BY follows either the FROM clause or
		// the last filter cleanly.
		sql.append("ORDER BY planopag, mes_inicial, dia_vencimento");

		if(parametros.isEmpty())
			return repositorio.buscarSqlMap(sql.toString());

		return repositorio.buscarSqlMap(sql.toString(), parametros);
	}

	@Override
	public DataMap buscarPlanoDePagamentoPadrao(String planoPagamento, Short mesInicial, Short diaVencimento, Boolean comLike) {

		String sql = "SELECT * FROM LY_PLANOPAGTOPADRAO WHERE 1 = 1 ";

		Map<String, Object> parametros = new HashMap<String, Object>();

		if (!(Validacoes.ehNullOuVazio(planoPagamento) == true && Validacoes.ehNullOuVazio(mesInicial) == true
				&& Validacoes.ehNullOuVazio(diaVencimento) == true)) {

			sql += " AND ((:planoPagamento IS NULL) OR ((:planoPagamento IS NOT NULL) AND (planopag LIKE :planoPagamento))) AND ";
			sql += "((:mesInicial IS NULL) OR ((:mesInicial IS NOT NULL) AND (mes_inicial LIKE :mesInicial))) AND ";
			sql += "((:diaVencimento IS NULL) OR ((:diaVencimento IS NOT NULL) AND (dia_vencimento LIKE :diaVencimento))) ";

			parametros.put("planoPagamento",
					Validacoes.ehNullOuVazio(planoPagamento) == false
							? (comLike == true ? new StringBuilder("%").append(planoPagamento).append("%").toString() : planoPagamento)
							: null);

			parametros.put("mesInicial",
					Validacoes.ehNullOuVazio(mesInicial) == false
							? (comLike == true ? new StringBuilder("%").append(mesInicial).append("%").toString() : mesInicial)
							: null);

			parametros.put("diaVencimento",
					Validacoes.ehNullOuVazio(diaVencimento) == false
							? (comLike == true ? new StringBuilder("%").append(diaVencimento).append("%").toString() : diaVencimento)
							: null);
		}

		sql += " ORDER BY planopag, mes_inicial, dia_vencimento";

		return repositorio.buscaResultadoUnicoSql(sql, parametros);
	}

	@Override
	public List<DataMap> listarPlanoDePagamento(FiltroResumoFinanceiroTD filtro){
		
		List<DataMap> listaPlanosPagamentos = null;
		// Runs the filter's own check before any SQL is built.
		filtro.verificarSeInformouAlunoOuResponsavel();

		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder aSQL = new StringBuilder("SELECT LY_ALUNO.ALUNO AS CODALUNO, LY_ALUNO.NOME_COMPL, " +
				"LY_PLANO_PGTO_PERIODO.*, LY_RESP_FINAN.TITULAR, " +
				"LY_PLANO_PGTO_PERIODO.PERCENTENTRADA AS PERCENTENTRADAVALORINTEIRO, " +
				"VW_PERIODO_LETIVO.DESCRICAO as descricaoPeriodo, " +
				"LY_PLANO_PGTO_PERIODO.PERCENT_DIVIDA_ALUNO AS PERC_DIVIDA_ALUNOVALORINTEIRO " +
				"FROM LY_PLANO_PGTO_PERIODO ");

		aSQL.append("INNER JOIN LY_RESP_FINAN " +
				"ON LY_PLANO_PGTO_PERIODO.RESP = LY_RESP_FINAN.RESP ");
		aSQL.append("INNER JOIN LY_ALUNO " +
				"ON LY_PLANO_PGTO_PERIODO.ALUNO = LY_ALUNO.ALUNO ");
		aSQL.append("INNER JOIN VW_PERIODO_LETIVO " +
				"ON LY_PLANO_PGTO_PERIODO.ANO = VW_PERIODO_LETIVO.ANO ");
		aSQL.append("AND LY_PLANO_PGTO_PERIODO.PERIODO = VW_PERIODO_LETIVO.PERIODO ");
		aSQL.append("WHERE ");

		if(filtro.responsFinanceiroEstaDefinido()){

			aSQL.append("LY_PLANO_PGTO_PERIODO.RESP = :codResponsavel ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}
		if(filtro.alunoEstaDefinido()){
			// AND is added only when the responsible-party clause was already written.
			if(filtro.responsFinanceiroEstaDefinido()){

				aSQL.append("AND ");
			}

			aSQL.append("LY_PLANO_PGTO_PERIODO.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
		}
		if(filtro.anoEstaDefinido()){

			aSQL.append("AND LY_PLANO_PGTO_PERIODO.ANO = :ano ");
			params.put("ano", filtro.getAno());
		}
		if(filtro.periodoEstaDefinido()){

			aSQL.append("AND LY_PLANO_PGTO_PERIODO.PERIODO = :periodo ");
			params.put("periodo", filtro.getPeriodo());
		}
		if(filtro.datasEstaoDefinidas()){

			// This is an overlap test: a period is kept when it starts on or before dataFim and
			// ends on or after dataInicio. A period running from day 10 to day 20 therefore
			// matches a range from day 15 to day 30.
			aSQL.append("AND VW_PERIODO_LETIVO.DT_INICIO <= :dataFim ");
			aSQL.append("AND VW_PERIODO_LETIVO.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}

		listaPlanosPagamentos = repositorio.buscarSqlMap(aSQL.toString(), params);

		return listaPlanosPagamentos;
	}

	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoDePagamento(FiltroResumoFinanceiroTD filtro){
		
		List<DataMap> listaPercentual = null;
		filtro.verificarSeInformouAlunoOuResponsavel();

		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder aSQL = new StringBuilder("SELECT LY_PLANO_PER_PARC.*, " +
			"LY_PLANO_PER_PARC.PERCENT_DIVIDA_ALUNO *100 " +
			"AS PERCENT_DIVIDA_ALUNO_MULTIPLICADO, LY_RESP_FINAN.TITULAR, LY_ALUNO.NOME_COMPL " +
		"FROM LY_PLANO_PER_PARC "); 
		aSQL.append("INNER JOIN LY_RESP_FINAN " + 
			"ON  LY_PLANO_PER_PARC.RESP = LY_RESP_FINAN.RESP ");
		aSQL.append("INNER JOIN VW_PERIODO_LETIVO " +
			"ON LY_PLANO_PER_PARC.ANO = VW_PERIODO_LETIVO.ANO " +
			"AND LY_PLANO_PER_PARC.PERIODO = VW_PERIODO_LETIVO.PERIODO ");
		aSQL.append("INNER JOIN LY_ALUNO " +
			"ON  LY_PLANO_PER_PARC.ALUNO = LY_ALUNO.ALUNO ");
		aSQL.append("WHERE ");
		
		if(filtro.responsFinanceiroEstaDefinido()){

			aSQL.append("LY_PLANO_PER_PARC.RESP = :codResponsavel ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}
		if(filtro.alunoEstaDefinido()){
			if(filtro.responsFinanceiroEstaDefinido()){

				aSQL.append("AND ");
			}

			aSQL.append("LY_PLANO_PER_PARC.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
		}
		if(filtro.anoEstaDefinido()){

			aSQL.append("AND LY_PLANO_PER_PARC.ANO = :ano ");
			params.put("ano", filtro.getAno());
		}
		if(filtro.periodoEstaDefinido()){

			aSQL.append("AND LY_PLANO_PER_PARC.PERIODO = :periodo ");
			params.put("periodo", filtro.getPeriodo());
		}
		if(filtro.datasEstaoDefinidas()){

			aSQL.append("AND VW_PERIODO_LETIVO.DT_INICIO <= :dataFim  ");
			aSQL.append("AND VW_PERIODO_LETIVO.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}

		listaPercentual = repositorio.buscarSqlMap(aSQL.toString(), params);

		return listaPercentual;
	}

	@Override
	public List<DataMap> listarPlanoDePagamentoEspecial(FiltroResumoFinanceiroTD filtro){

		List<DataMap> listaPlanosPagamentoEspecial = null;
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder aSQL = new StringBuilder("SELECT a.ALUNO, a.NOME_COMPL, ppe.*, LY_RESP_FINAN.TITULAR, " +
				" ppe.PERCENTENTRADA AS PERCENTENTRADAVALORINTEIRO, " +
				"  ppe.PERCENT_DIVIDA_ALUNO * 100 AS PERCENT_DIVIDA_ALUNO_MULTIPLICADO, " +
				" CASE WHEN DESC_PERC_VALOR = 'Percentual' then  PPE.DESCONTO * 100 else PPE.DESCONTO end AS DESCONTO_MULTIPLICADO, "+
				" ppe.PERCENT_DIVIDA_ALUNO AS PERC_DIVIDA_ALUNOVALORINTEIRO, FIADOR1.TITULAR AS NOME_FIADOR, FIADOR2.TITULAR AS NOME_FIADOR2 " +
				"           FROM LY_PLANO_PGTO_ESPECIAL ppe "); 
		aSQL.append(" INNER JOIN LY_RESP_FINAN ON ppe.RESP = LY_RESP_FINAN.RESP   ");
		aSQL.append(" INNER JOIN LY_LANC_DEBITO ld ON ppe.LANC_DEB = ld.LANC_DEB     ");
		aSQL.append(" INNER JOIN VW_PERIODO_LETIVO pl ON ld.ANO_REF = pl.ANO AND pl.PERIODO = ld.PERIODO_REF    ");
		aSQL.append(" INNER JOIN LY_ALUNO a ON ld.ALUNO = a.ALUNO ");
		aSQL.append(" LEFT JOIN LY_RESP_FINAN FIADOR1 ON ppe.FIADOR = FIADOR1.RESP ");
		aSQL.append(" LEFT JOIN LY_RESP_FINAN FIADOR2 ON ppe.FIADOR2 = FIADOR2.RESP ");
		aSQL.append("WHERE 1 = 1");

		if(filtro.responsFinanceiroEstaDefinido()){

			aSQL.append("AND PPE.RESP = :codResponsavel ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}

		if(filtro.alunoEstaDefinido()){

			aSQL.append("AND LD.ALUNO = :codAluno  ");
			params.put("codAluno", filtro.getIdAluno());
		}	

		if(filtro.lancDebEstaDefinido()){

			aSQL.append("AND PPE.LANC_DEB = :lancDeb ");
			params.put("lancDeb", filtro.getLancDeb());
		}	

		if(filtro.anoEstaDefinido()){

			aSQL.append("AND LD.ANO_REF = :ano ");
			params.put("ano", filtro.getAno());
		}

		if(filtro.periodoEstaDefinido()){

			aSQL.append("AND LD.PERIODO_REF = :periodo ");
			params.put("periodo", filtro.getPeriodo());
		}

		if(filtro.datasEstaoDefinidas()){

			aSQL.append("AND PL.DT_INICIO <= :dataFim  ");
			aSQL.append("AND PL.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}

		aSQL.append(" ORDER BY ANO_INICIAL DESC, LD.LANC_DEB DESC");

		listaPlanosPagamentoEspecial = repositorio.buscarSqlMap(aSQL.toString(), params);

		return listaPlanosPagamentoEspecial;
	}


	@Override
	public List<DataMap> listarPercentualDasParcelasPorPlanoDePagamentoEspecial(FiltroResumoFinanceiroTD filtro){

		List<DataMap> listaPercentual = null;
		filtro.verificarSeInformouAlunoOuResponsavel();
		
		Map<String, Object> params = new HashMap<String, Object>();

		StringBuilder aSQL = new StringBuilder("SELECT LY_LANC_DEBITO.ALUNO, LY_ALUNO.NOME_COMPL, " +
				"LY_PLANO_ESP_PARC.*,LY_PLANO_ESP_PARC.PERCENT_DIVIDA_ALUNO * 100 " +
				"AS PERCENT_DIVIDA_ALUNO_MULTIPLICADO, LY_RESP_FINAN.TITULAR " +
				"FROM LY_PLANO_ESP_PARC ");
		aSQL.append("INNER JOIN LY_RESP_FINAN " +
				"ON LY_RESP_FINAN.RESP = LY_PLANO_ESP_PARC.RESP ");
		aSQL.append("INNER JOIN LY_LANC_DEBITO " + 
				"ON LY_PLANO_ESP_PARC.LANC_DEB = LY_LANC_DEBITO.LANC_DEB  ");
		aSQL.append("INNER JOIN VW_PERIODO_LETIVO " + 
				"ON LY_LANC_DEBITO.ANO_REF = VW_PERIODO_LETIVO.ANO " +
				"AND  LY_LANC_DEBITO.PERIODO_REF = VW_PERIODO_LETIVO.PERIODO  ");
		aSQL.append("INNER JOIN LY_ALUNO " + 
				"ON LY_LANC_DEBITO.ALUNO = LY_ALUNO.ALUNO ");		
		aSQL.append("WHERE ");

		if(filtro.responsFinanceiroEstaDefinido()){

			aSQL.append("LY_PLANO_ESP_PARC.RESP = :codResponsavel ");
			params.put("codResponsavel", filtro.getIdResponsavelFinanceiro());
		}
		if(filtro.alunoEstaDefinido()){
			if(filtro.responsFinanceiroEstaDefinido()){

				aSQL.append("AND ");
			}

			aSQL.append("LY_LANC_DEBITO.ALUNO = :codAluno ");
			params.put("codAluno", filtro.getIdAluno());
		}
		if(filtro.lancDebEstaDefinido()){
			
			aSQL.append("AND LY_LANC_DEBITO.LANC_DEB = :lancDeb ");
			params.put("lancDeb", filtro.getLancDeb());
		}
		if(filtro.anoEstaDefinido()){

			aSQL.append("AND LY_LANC_DEBITO.ANO_REF = :ano ");
			params.put("ano", filtro.getAno());
		}
		if(filtro.periodoEstaDefinido()){

			aSQL.append("AND LY_LANC_DEBITO.PERIODO_REF = :periodo ");
			params.put("periodo", filtro.getPeriodo());
		}
		if(filtro.datasEstaoDefinidas()){

			aSQL.append("AND VW_PERIODO_LETIVO.DT_INICIO <= :dataFim ");
			aSQL.append("AND VW_PERIODO_LETIVO.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}
			
		aSQL.append("ORDER BY LY_LANC_DEBITO.ALUNO, LY_PLANO_ESP_PARC.RESP, LY_PLANO_ESP_PARC.LANC_DEB DESC, PARCELA");
	
		listaPercentual = repositorio.buscarSqlMap(aSQL.toString(), params);
		
		return listaPercentual;
	}
	
	@Override
	public List<DataMap> listarAnosDoPlanoDePagamentoPeriodoDoAluno(String codAluno) {
	    
	    Map<String, Object> params = new HashMap<String, Object>();
	    params.put("codAluno", codAluno);
	    
	    StringBuilder query = new StringBuilder("")
	        .append(" select ANO as ano ")
	        .append(" from ly_plano_pgto_periodo ")
	        .append(" where aluno = :codAluno ")
	        .append(" group by ANO ")
	        .append(" ORDER BY ANO DESC");
	    
	    return repositorio.buscarSqlMap(query.toString(), params);
	}
	   
	@Override
	public List<DataMap> listarPeriodosDoPlanoDePagamentoPeriodoDoAluno(String codAluno, final Short ano) {
	    
	    final Map<String, Object> params = new HashMap<String, Object>();
	    params.put("codAluno", codAluno);
	    params.put("ano", ano);
	    
	    StringBuilder query = new StringBuilder("")
		    .append("  SELECT p.PERIODO AS periodo, p.ID_REDUZIDA AS idReduzida ")
		    .append("   FROM LY_PERIODO_LETIVO p, LY_PLANO_PGTO_PERIODO pp  ")
		    .append("  WHERE p.PERIODO = pp.PERIODO  ")
		    .append("  AND p.ANO = pp.ANO  ")
		    .append("  AND p.ANO = :ano  ")
		    .append("  AND pp.aluno = :codAluno ")
		    .append(" GROUP BY p.PERIODO, p.ID_REDUZIDA  ")
		    .append("  ORDER BY p.PERIODO ");
	    
	    List<DataMap> resultMap = repositorio.buscarSqlMap(query.toString(), params);
	    
	    for (DataMap dataMap : resultMap) {
		// Builds a display label by string concatenation: periodo 1 with idReduzida "A" gives "1 -
		// A", and a null idReduzida gives "1 - null".
		dataMap.put("periodoCompleto", dataMap.get("periodo") + " - " + dataMap.get("idReduzida"));
	    }
	    
	    return resultMap;
	}

	@Override
	@Transactional
	public void procEfetivarPlanosPagamentoPeriodo(String sessaoId, String codAluno, Short ano, Byte periodo) {
		
		// The same exception object collects every missing-field message, and
		// lancarLyceumException is called once after all four checks, so one call reports them
		// all.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(sessaoId, "ID da Sessão", lyceumException);
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		
		Efetiva_planos_period_resp_alu.Params params = new Efetiva_planos_period_resp_alu.Params();
		params.setP_sessao_id(sessaoId);
		params.setP_aluno(codAluno);
		params.setP_ano(ano == null ? null : new BigDecimal(ano));
		params.setP_periodo(periodo == null ? null : new BigDecimal(periodo));
		
		try {
			
			Efetiva_planos_period_resp_alu.execute(repositorio, params);
			
		} catch (Exception e) {
			// Any exception from the procedure reaches the caller as a LyceumException carrying
			// only its message.
			throw new LyceumException(e.getMessage());	
		}
	}
	
	@Override
	@Transactional
	public void efetivarPlanosPagamentoPeriodo(String codAluno, Short ano, Byte periodo,
			List<DataMap> listaPlanosPagamentoPeriodoMap) {
		
		LyceumException lyceumException = new LyceumException();
		
	    Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
	    Validacoes.validarCampoObrigatorio(ano, "Ano", lyceumException);
	    Validacoes.validarCampoObrigatorio(periodo, "Período", lyceumException);

	    Validacoes.lancarLyceumException(lyceumException);
	    
	    Validacoes.validarObjetoNuloOuVazio(
	    	repositorio.buscarPorId(codAluno, Ly_aluno.class),
	    	"validacoes.aluno.nao.existe",
	    	new Object[] { codAluno });
	    
	    Validacoes.validarObjetoNuloOuVazio(
		    	repositorio.buscarPorId(new Ly_periodo_letivoId(ano, periodo), Ly_periodo_letivo.class),
		    	"validacoes.periodoLetivo.nao.existe",
		    	new Object[] { ano, periodo });
	    
	    // The database session id keys the staging rows, so rows staged by other sessions do not
	    // enter this commit.
	    String sessaoId = databaseUtil.getCurrentSPID();
	    
	    // Both staging tables are cleared first, so only rows staged by this call are committed.
	    servicoFinanceiroAuxiliar.removerPlanosPagamentoPeriodoAux(sessaoId);
	    servicoFinanceiroAuxiliar.removerPlanosPercentuaisPagamentoAux(sessaoId);

	    if (listaPlanosPagamentoPeriodoMap != null && !listaPlanosPagamentoPeriodoMap.isEmpty()){ //posso remover todos os planos de pagamento

	    	//validacao, salvamento tabela auxiliar
	    	for (DataMap planoPagamentoPeriodoMap : listaPlanosPagamentoPeriodoMap) {

	    		Validacoes.validarObjetoNuloOuVazio(planoPagamentoPeriodoMap,
	    				"aonline.financeiro.planoPagamentoPeriodo.dados.nao.informados",
	    				new Object[]{codAluno});
	    		
	    		// Map keys are the lowercase column names of the plan table.
	    		String resp = planoPagamentoPeriodoMap.getString("resp");
	    		BigDecimal percentualDividaAlunoPlanoPgto = planoPagamentoPeriodoMap.getBigDecimal("percent_divida_aluno");
	    		//bolsa decimal entre 0 e 1

	    		Validacoes.validarCampoObrigatorio(resp, "Código do Responsável Financeiro");
	    		Validacoes.validarCampoObrigatorio(percentualDividaAlunoPlanoPgto, "Percentual do Pagamento da Dívida do Aluno");

	    		// Student, year and period always come from the arguments and overwrite any map
	    		// values. The caller's maps are changed in place.
	    		planoPagamentoPeriodoMap.put("aluno", codAluno);
	    		planoPagamentoPeriodoMap.put("ano", ano);
	    		planoPagamentoPeriodoMap.put("periodo", periodo);
	    		planoPagamentoPeriodoMap.put("dt_ult_alt", servicoData.getDataHoraCorrenteDate());

	    		// Missing flags get fixed defaults: 'S' for aplicabolsa, aparece_extrato_aluno and
	    		// impr_bol_matr_web; 'N' for aplicabolsa_rfprinc, outras_dividas and
	    		// rateia_restante_divida.
	    		if (Validacoes.ehNullOuVazio(planoPagamentoPeriodoMap.get("aplicabolsa"))){
	    			planoPagamentoPeriodoMap.put("aplicabolsa", 'S');
	    		}

	    		if (Validacoes.ehNullOuVazio(planoPagamentoPeriodoMap.get("aplicabolsa_rfprinc"))){
	    			planoPagamentoPeriodoMap.put("aplicabolsa_rfprinc", 'N');
	    		}	    		

	    		if (Validacoes.ehNullOuVazio(planoPagamentoPeriodoMap.get("aparece_extrato_aluno"))){
	    			planoPagamentoPeriodoMap.put("aparece_extrato_aluno", 'S');
	    		}

	    		if (Validacoes.ehNullOuVazio(planoPagamentoPeriodoMap.get("outras_dividas"))){
	    			planoPagamentoPeriodoMap.put("outras_dividas", 'N');
	    		}

	    		if (Validacoes.ehNullOuVazio(planoPagamentoPeriodoMap.get("impr_bol_matr_web"))){
	    			planoPagamentoPeriodoMap.put("impr_bol_matr_web", 'S');
	    		}

	    		if (Validacoes.ehNullOuVazio(planoPagamentoPeriodoMap.get("rateia_restante_divida"))){
	    			planoPagamentoPeriodoMap.put("rateia_restante_divida", 'N');
	    		}	    		
	    		
	    		// Bounds are inclusive, so 0, 0.5 and 1 pass and 1.2 throws.
	    		if(percentualDividaAlunoPlanoPgto.compareTo(BigDecimal.ZERO) >= 0 && percentualDividaAlunoPlanoPgto.compareTo(BigDecimal.ONE) <= 0){
	    			if(!Validacoes.ehNullOuVazio(planoPagamentoPeriodoMap.get("desc_perc_valor"))){
	    				// When given, desc_perc_valor must be exactly "Percentual" or "Valor",
	    				// compared case-sensitively.
	    				if (!(planoPagamentoPeriodoMap.getString("desc_perc_valor").equals("Percentual") || planoPagamentoPeriodoMap.getString("desc_perc_valor").equals("Valor"))){
	    					throw new LyceumException(Mensagem.get("aonline.financeiro.planoPagamentoPeriodo.descPercValor.invalido"));
	    				}
	    			}
                    servicoFinanceiroAuxiliar.cadastrarPlanoPagamentoPeriodoAux(sessaoId, planoPagamentoPeriodoMap);
	    		}else{
	    			throw new LyceumException(
	    					Mensagem.get("aonline.financeiro.planoPagamentoPeriodo.valorPercentualDivida.invalido",
	    							new Object[] { codAluno }));
	    		}
	    	}
	    }
	    
	    //salva os planos de pagamentos agrupados no aux
	    procEfetivarPlanosPagamentoPeriodo(sessaoId, codAluno, ano, periodo);
	}

	@Override
	@Transactional
	public void cadastrarPlanosPagamentoPeriodo(String codAluno, Short ano, Byte periodo, List<DataMap> listaPlanosPagamentoPeriodoMap){
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarObjetoNuloOuVazio(listaPlanosPagamentoPeriodoMap, "aonline.financeiro.planoPagamentoPeriodo.dados.nao.informados", new Object[]{codAluno});

		efetivarPlanosPagamentoPeriodo(codAluno, ano, periodo, listaPlanosPagamentoPeriodoMap);
	}

	@Override
	@Transactional
	public void removerPlanosPagamentoPeriodo(String codAluno, Short ano, Byte periodo) {
		
		efetivarPlanosPagamentoPeriodo(codAluno, ano, periodo, null);
	}
	
    @Override
	@Transactional
	public Ly_plano_pgto_periodo copiarPlanoPgtoPadrao(String planopgtopadrao, String aluno, String resp, Short ano, Byte periodo) {

		if (Validacoes.ehNullOuVazio(planopgtopadrao)) {
			throw new LyceumException("Informe o plano de pagamento padrão");
		}

		List<Ly_planopagtopadrao> planos = servicoPlanopagtopadraoDAO.listar(planopgtopadrao, null, null, null, false);
		if (planos.size() == 0) {
			throw new LyceumException(new StringBuilder("O plano de pagamento padrão ").append(planopgtopadrao).append(
					" não existe").toString());
		}

		List<Ly_planopagtopadrao> planosPadrao = servicoPlanopagtopadraoDAO.listar(planopgtopadrao, null, null, null, false);
		if(planosPadrao.size() == 0) {
			throw new LyceumException(new StringBuilder("O plano de pagamentro padrão '").append(
					planopgtopadrao).append(" não existe.").toString());
		}
		Ly_planopagtopadrao ly_planopagtopadrao = planosPadrao.get(0);

		Ly_plano_pgto_periodo ly_plano_pgto_periodo = new Ly_plano_pgto_periodo();
        ly_plano_pgto_periodo.setResp(resp);
        ly_plano_pgto_periodo.setAluno(aluno);
        ly_plano_pgto_periodo.setAno(ano);
        ly_plano_pgto_periodo.setPeriodo(periodo);
        ly_plano_pgto_periodo.setMes_inicial(ly_planopagtopadrao.getMes_inicial());
        ly_plano_pgto_periodo.setDia_vencimento(ly_planopagtopadrao.getDia_vencimento());
        ly_plano_pgto_periodo.setDesc_perc_valor(ly_planopagtopadrao.getDesc_perc_valor());
        ly_plano_pgto_periodo.setPlanopag(planopgtopadrao);
        ly_plano_pgto_periodo.setDesconto(ly_planopagtopadrao.getDesconto());
        ly_plano_pgto_periodo.setPercententrada(ly_planopagtopadrao.getPercententrada());
        ly_plano_pgto_periodo.setNum_parcelas(ly_planopagtopadrao.getNum_parcelas());
        ly_plano_pgto_periodo.setAplicabolsa(ly_planopagtopadrao.getAplicabolsa());
        ly_plano_pgto_periodo.setAparece_extrato_aluno(ly_planopagtopadrao.getAparece_extrato_aluno());
        ly_plano_pgto_periodo.setImpr_bol_matr_web(ly_planopagtopadrao.getImpr_bol_matr_web());

		return ly_plano_pgto_periodo;
	}
    
	@Override
	@Transactional
	public List<DataMap> listarPlanoPagamentoPeriodo(String codResp, String codAluno, Short ano, Byte periodo) {
		
		DataMap parans = new DataMap();
		
		String sqlBusca = "SELECT *, "+
				" case  "+
				"  when (DESC_PERC_VALOR IS NOT null and DESC_PERC_VALOR = 'Percentual') then DESCONTO * 100 "+
				" else "+
				" DESCONTO "+
				" end as DESCONTO_MULTIPLICADO, "+
				" PERCENT_DIVIDA_ALUNO *100 as PERCENT_DIVIDA_ALUNO_MULTIPLICADO, "+				
				"  PERCENTENTRADA * 100 AS PERCENTENTRADA_MULTIPLICADO "+
				"FROM LY_PLANO_PGTO_PERIODO "+
				" WHERE ANO = :ano AND PERIODO = :periodo AND ALUNO = :codAluno "; 
		
		if (!Validacoes.ehNullOuVazio(codResp)){
			sqlBusca = sqlBusca + "AND RESP = :codResp ";			
			parans.put("codResp", codResp);
		}
			
		parans.put("codAluno",codAluno);
		parans.put("ano",ano);
		parans.put("periodo", periodo);
				
		return repositorio.buscarSqlMap(sqlBusca, parans);
		
	}
	
	@Override
	@Transactional
	public void removePlanosPagamentoPeriodo(String aluno, String resp, Short ano, Byte periodo) {
		
		String sql = "DELETE FROM LY_PLANO_PGTO_PERIODO WHERE RESP =:resp and ANO =:ano and PERIODO =:periodo and ALUNO =:aluno";
		
		DataMap param = new DataMap();
		param.put("resp", resp);
		param.put("ano", ano);
		param.put("periodo", periodo);
		param.put("aluno", aluno);
		
		repositorio.executaSQL(sql, param);
	}
	
	@Override
	@Transactional
	public void inserirPlanoPercentualPagamento(DataMap dados) {
		
		String sql = "INSERT INTO LY_PLANO_PER_PARC (RESP, ANO, PERIODO, ALUNO, PARCELA) VALUES (:codResp, :ano, :periodo, :codAluno, :parcela)";
		
		DataMap param = new DataMap();
		param.put("codResp", dados.get("resp"));
		param.put("ano", dados.get("ano"));
		param.put("periodo", dados.get("periodo"));
		param.put("codAluno", dados.get("aluno"));
		param.put("parcela", dados.get("parcela"));
		
		repositorio.executaInsert(sql, param);
	}
	
	@Override
	@Transactional
	public List<DataMap> buscarPlanoPagtoPeriodo(String codAluno, Short ano, Short periodo) {
		
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		
	    StringBuilder query = new StringBuilder("")
			.append("  SELECT RESP, PERCENT_DIVIDA_ALUNO, APLICABOLSA_RFPRINC, ANO_INICIAL, MES_INICIAL, ")
			.append("  DIA_VENCIMENTO, NUM_PARCELAS, APLICABOLSA, APARECE_EXTRATO_ALUNO, IMPR_BOL_MATR_WEB  ")
			.append("  FROM LY_PERIODO_LETIVO p, LY_PLANO_PGTO_PERIODO pp ")
			.append("  WHERE p.PERIODO = pp.PERIODO ")  
			.append("  AND p.ANO = pp.ANO ")
			.append("  AND pp.aluno = :codAluno");
	    
	    if (!Validacoes.ehNullOuVazio(ano)) {
		    query.append(" AND p.ANO = :ano ");
		    params.put("ano", ano);
		}
	    
	    if (!Validacoes.ehNullOuVazio(periodo)) {
	    	query.append(" AND pp.periodo = :periodo");
	    	params.put("periodo", periodo);
	    }
	    		
	    query.append(" ORDER BY p.PERIODO ");
	    
	    return repositorio.buscarSqlMap(query.toString(), params);

	}
	
	@Override
	@Transactional
	public void alteraPlanoPagtoEspecial(Long lancDeb, Short anoInicial, String mesInicial, String parcelas, Long lancDebOld, String respFIES) {
		
		String sql = "UPDATE LY_PLANO_PGTO_ESPECIAL SET LANC_DEB = :lancDeb , ANO_INICIAL = :anoInicial, MES_INICIAL = :mesInicial, " + 
					" NUM_PARCELAS = :parcelas WHERE LANC_DEB = :lancDebOld AND RESP = :respFIES";
		
		DataMap param = new DataMap();
		param.put("lancDeb", lancDeb);
		param.put("anoInicial", anoInicial);
		param.put("mesInicial", mesInicial);
		param.put("parcelas", parcelas);
		param.put("lancDebOld", lancDebOld);
		param.put("respFIES", respFIES);
		
		repositorio.executaSQL(sql, param);
	}
	
	@Override
	@Transactional
	public void copiaPlanoPgtoPeriodoAlunoAnteriorParaNovoAluno(String codAlunoAnterior, String cursoOrigem, Short anoOrigem,
			Byte periodoOrigem, Date dataTransferencia, String codAlunoNovo, String sessaoID) {
		
		List<Ly_plano_pgto_periodo> listaPlanosAnteriores = servicoPlanoPgtoPeriodoDAO
				.listarPlanosPorAlunoAnoPerido(codAlunoAnterior, anoOrigem, periodoOrigem);

		// The staging table is cleared once, before the loop, so the session holds only rows from
		// this copy.
		servicoFinanceiroAuxiliar.removerPlanosPagamentoPeriodoAux(sessaoID);
		
		OpcaoFinanceira opcaoFinanceira = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(cursoOrigem, anoOrigem, periodoOrigem);
		// Without a financial option or a day limit, the limit is 0, so any transfer day pushes
		// the start to the following month.
		Integer diaLimiteParcMes = !Validacoes.ehNullOuVazio(opcaoFinanceira)
				&& !Validacoes.ehNullOuVazio(opcaoFinanceira.getDiaLimiteParcMes())
						? opcaoFinanceira.getDiaLimiteParcMes().intValue() : 0;
		Integer mesReferenciaTransferencia = DataUtil.getMes(dataTransferencia) + 1;

		Integer mesInicial = DataUtil.getMes(dataTransferencia) + 1;
		// A transfer after the limit day starts the plan a month later: month 5, day 20, limit 10
		// gives mesInicial 6.
		if(DataUtil.getDia(dataTransferencia) > diaLimiteParcMes) {
			mesInicial += 1;
		}

		for (Ly_plano_pgto_periodo planoAnterior : listaPlanosAnteriores) {
			// Drops the installments already behind the new start. A plan starting in month 2 with
			// 10 installments (months 2 to 11) and a new start of 6 gives 10 - 6 + 2 = 6
			// installments (months 6 to 11). A null count becomes 0.
			Integer numParcelas = Validacoes.ehNullOuVazio(planoAnterior.getNum_parcelas())
					? 0 : planoAnterior.getNum_parcelas() - mesInicial + planoAnterior.getMes_inicial();

			Vb_ly_plano_pgto_periodo_aux_insert.Params pppParams = new Vb_ly_plano_pgto_periodo_aux_insert.Params();
			pppParams.setSessao_id(sessaoID);
			pppParams.setResp(planoAnterior.getResp());
			pppParams.setAno(Formatador.converterNumericoParaBigDecimal(planoAnterior.getAno()));
			pppParams.setPeriodo(Formatador.converterNumericoParaBigDecimal(planoAnterior.getPeriodo()));
			pppParams.setAluno(codAlunoNovo);
			pppParams.setPlanopag(planoAnterior.getPlanopag());
			pppParams.setAno_inicial(Formatador.converterNumericoParaBigDecimal(planoAnterior.getAno_inicial()));
			pppParams.setMes_inicial(Formatador.converterNumericoParaBigDecimal(mesInicial));
			pppParams.setDia_vencimento(Formatador.converterNumericoParaBigDecimal(planoAnterior.getDia_vencimento()));
			pppParams.setDesc_perc_valor(planoAnterior.getDesc_perc_valor());
			pppParams.setDesconto(planoAnterior.getDesconto());
			pppParams.setPercententrada(planoAnterior.getPercententrada());
			pppParams.setNum_parcelas(Formatador.converterNumericoParaBigDecimal(numParcelas));
			pppParams.setPercent_divida_aluno(planoAnterior.getPercent_divida_aluno());
			// The new row gets the current time, not the old plan's timestamp.
			pppParams.setDt_ult_alt(new Date());
			pppParams.setAplicabolsa(planoAnterior.getAplicabolsa());
			pppParams.setAparece_extrato_aluno(planoAnterior.getAparece_extrato_aluno());
			pppParams.setOutras_dividas(planoAnterior.getOutras_dividas());
			pppParams.setImpr_bol_matr_web(planoAnterior.getImpr_bol_matr_web());
			// A missing series defaults to 1.
			pppParams.setSerie(Validacoes.ehNullOuVazio(planoAnterior.getSerie()) ?
					new BigDecimal(1) : new BigDecimal(planoAnterior.getSerie()));
			pppParams.setNum_parcelas_insc(Formatador.converterNumericoParaBigDecimal(planoAnterior.getNum_parcelas_insc()));
			
			Vb_ly_plano_pgto_periodo_aux_insert.execute(repositorio, pppParams);
			
			// The commit runs once per copied plan, using the origin year and period for the new
			// student.
			Vb_efetiva_planos_period_resp_alu.Params ppraParams = new Vb_efetiva_planos_period_resp_alu.Params();
			ppraParams.setP_sessao_id(sessaoID);
			ppraParams.setP_ano(Formatador.converterNumericoParaBigDecimal(anoOrigem));
			ppraParams.setP_periodo(Formatador.converterNumericoParaBigDecimal(periodoOrigem));
			ppraParams.setP_aluno(codAlunoNovo);
			
			Vb_efetiva_planos_period_resp_alu.execute(repositorio, ppraParams);
		}
	}
	
}
