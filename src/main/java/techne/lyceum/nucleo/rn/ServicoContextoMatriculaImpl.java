/*
 * Builds a ContextoTD describing a student's enrollment situation for a given ConfigMatricula:
 * whether there are financial pending items, whether the pre-enrollment was accepted online,
 * whether the student is regular, and whether a debit was posted for the period.
 * obterContextoMatricula is the entry point. It fills the context step by step from the permission
 * service and from private checks that query the Repositorio through native SQL, JPQL or
 * stored-procedure wrappers. Regular status first asks the S_aluno_regular procedure whether its
 * own answer overrides. Otherwise it compares enrolled disciplines with the curriculum of a single
 * ideal series. checarContrato separately checks contract acceptance against the online enrollment
 * history.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.data.storedprocedures.S_aluno_regular;
import techne.lyceum.data.storedprocedures.Situacaofinanok;
import techne.lyceum.nucleo.td.ContextoTD;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoContextoMatricula")
public class ServicoContextoMatriculaImpl implements ServicoContextoMatricula {
	
	@Autowired
	private Repositorio repositorio;
	
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	private ServicoData servicoData;
	
	@Autowired
	private ServicoConfiguracao servicoConfiguracao;
	
	@Autowired
	private ServicoPermissaoMatricula servicoPermissaoMatricula;

	/**
	 * Retorna o ContextoTD de acordo com os atributos de {@link ConfigMatricula} enviados
	 */
	@Override
	@Transactional
	public ContextoTD obterContextoMatricula(String codAluno, ConfigMatricula configMatricula) {
		
		// The student code is required before any lookup runs.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		ContextoTD contexto = new ContextoTD();
		
		contexto.setAluno(codAluno);
		// The enrollment date is today's date with the time part removed, taken from ServicoData.
		contexto.setDtMatricula(servicoData.getDataCorrenteSemHoraDate());
		
		// The financial check returns a map with an "inadimplente" flag and an optional "msg" key,
		// evaluated for the configured enrollment type.
		DataMap situacaoFinan = servicoPermissaoMatricula.existemPendenciasFinanceirasMatricula(codAluno, configMatricula.getTipomatricula());
		
		contexto.setInadimplente(situacaoFinan.getBoolean("inadimplente"));
		// A missing message becomes an empty string, so the context never carries a null message.
		contexto.setMsgInadimplente(situacaoFinan.get("msg") != null ? situacaoFinan.getString("msg") : "");
		
// The acceptance lookup runs only on an exact, case-sensitive match of "Pré-Matrícula". For other
// types matrAceita keeps ContextoTD's default. The debit check below compares the same string
// ignoring case.
if(configMatricula.getTipomatricula().equals("Pré-Matrícula")){
		
		boolean aceitouPreMatricula = alunoJaAceitouPreMatricula(codAluno, configMatricula.getAnoShort(), configMatricula.getPeriodoByte());
		contexto.setMatrAceita(aceitouPreMatricula);
		
}
		// The enrollment type chooses the tables. Exactly "Matricula" reads enrollments, and any
		// other value reads pre-enrollments.
		boolean alunoEhRegular = verificarSeAlunoEhRegular(codAluno, configMatricula.getAnoShort(), 
				configMatricula.getPeriodoByte(), configMatricula.getTipomatricula());
		
		contexto.setAlunoEhRegular(alunoEhRegular);
		
		// Verificar se o aluno tem divida lançada na matricula (ou pre-matricula) do periodo
		if(existeDivida(codAluno, "Pré-Matrícula".equalsIgnoreCase(configMatricula.getTipomatricula()))){
			// existeDivida reloads the configuration by student code. The year and period it
			// checks therefore come from that lookup, not from the configMatricula passed in here.
			contexto.setAlunoTemDivida(true);
		}else{
			contexto.setAlunoTemDivida(false);
		}
		return contexto;
	}

	
	/**
	 * Verifica se aluno com matricula aceita.
	 * 
	 * @param codAluno
	 * @param ano
	 * @param periodo
	 * @return
	 */
	@Override
	public Boolean checarContrato(String codAluno, Short ano, Byte periodo) {
		
		// Student, year and period are all required, because both queries bind all three.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		String sql = "";
		DataMap mapTotInscrOnline;
		DataMap parametros = new DataMap();
		List<DataMap> listaMapContratoAceito;
		
		// Counts online enrollment history rows whose course offering has an entry year and period
		// equal to the requested ones.
		sql = " SELECT COUNT(ID_HIST_INSCRONLINE) as TOTINSCRONLINE "
				+ " FROM LY_HIST_INSCRONLINE H JOIN LY_OFERTA_CURSO O "
				+ " ON H.OFERTA_DE_CURSO = O.OFERTA_DE_CURSO "
				+ " WHERE H.ALUNO = :codAluno "
				+ " AND O.ANO_INGRESSO = :ano "
				+ " AND O.PER_INGRESSO = :periodo ";
		
		parametros.put("codAluno", codAluno);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		
		mapTotInscrOnline = repositorio.buscaResultadoUnicoSql(sql, parametros);
		BigDecimal totInscrOnline = mapTotInscrOnline.getBigDecimal("TOTINSCRONLINE");
		
		// Reuses the same parametros map, since this query binds the same three names.
		sql = "SELECT CONTRATO_ACEITO FROM LY_CONTRATO_ALUNO WHERE ALUNO = :codAluno AND ANO = :ano AND PERIODO = :periodo ";

		listaMapContratoAceito = repositorio.buscarSqlMap(sql, parametros);
		
		// With no online enrollment history, the result is true only when at least one contract
		// row exists and every CONTRATO_ACEITO converts to true. No contract rows gives false.
		if(totInscrOnline.intValue() == 0){
			if(listaMapContratoAceito != null && listaMapContratoAceito.size() > 0){
				for (DataMap mapContratoAceito : listaMapContratoAceito) {
					Boolean verContrato = Formatador.charToBoolean(mapContratoAceito.getCharacter("CONTRATO_ACEITO"));
					
					if(!verContrato){
						return false;
					}
				}
				return true;
			}
			return false;
		} else {
			// With history, every contract row must be accepted and there must be at least as many
			// rows as history entries. For example, 3 online enrollments with 2 accepted contracts
			// gives false, while 2 with 2 gives true.
			if(listaMapContratoAceito != null && listaMapContratoAceito.size() > 0){
				Boolean checaContrato = false;
				
				for (DataMap mapContratoAceito : listaMapContratoAceito) {
					Boolean verContrato = Formatador.charToBoolean(mapContratoAceito.getCharacter("CONTRATO_ACEITO"));
					
					if(!verContrato){
						checaContrato = false;
						break;
					}
					checaContrato = true;
				}
				
				if(checaContrato){
					if(totInscrOnline.intValue() > listaMapContratoAceito.size()){

						return false;
					}
					
					return true;
				} else {
					return false;
				}
				
			} else {
				return false;
			}
		}
	}
	/**
	 * Verifica, quando há priorização, se o curso do aluno tem a validação
	 * de segunda opção de disciplina habilitada para a web no período.
	 */
	private Boolean obterSeIncluiOpcaoQuandoPriorizacao(String codAluno,
			Short ano, Byte periodo, Boolean priorizacao) {
		// Only an explicit TRUE triggers the query. Null or false returns false directly.
		if(priorizacao != null && priorizacao == true){
			String sql = " SELECT count(*) qt " + 
					     " FROM " +
					     " LY_VALID_MATR_CURSO V, LY_ALUNO A " +
					     " WHERE VALIDACAO = 'SegundaOpcaoDiscip' " + 
					     "       AND A.ALUNO = :numeroMatricula "  +
					     "       AND V.CURSO = A.CURSO "  +
					     "       AND ANO     = :ano " +  
					     "       AND PERIODO = :periodo " +  
					     "       AND WEB     = 'S' "
					     ;
			
			DataMap parametros = new DataMap();
			parametros.put("numeroMatricula", codAluno);
			parametros.put("ano", ano);
			parametros.put("periodo", periodo);
			DataMap map = repositorio.buscaResultadoUnicoSql(sql, parametros);
			
			// True when at least one web-enabled "SegundaOpcaoDiscip" validation exists for the
			// student's course in that year and period.
			if(map != null && map.size() > 0 && map.getBigDecimal("qt").intValue() > 0){
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Verifica a pre-matricula do aluno e verifica se ele já aceitou a mesma
	 * 
	 * @param codAluno
	 * @param ano
	 * @param periodo
	 * @return
	 */
	private boolean alunoJaAceitouPreMatricula(String codAluno, Short ano,
			Byte periodo) {
		StringBuilder sql = new StringBuilder();
		DataMap parametros = new DataMap();
		DataMap map = new DataMap();
		
		sql.append(" Select 1 ");
		sql.append(" From ly_pre_matricula p ");
		// Only pre-enrollment rows accepted online ('S') count.
		sql.append(" Where aceite_online = 'S' and p.aluno = :numeroMatricula ");
		sql.append(" and ano = :ano ");		
		
		parametros.put("numeroMatricula", codAluno);
		parametros.put("ano", ano);
		
		// Without a period, the year alone filters, so an accepted row in any semester of that
		// year yields true.
		if (periodo != null) {
			sql.append(" and semestre = :periodo");
			parametros.put("periodo", periodo);
		}		
				
		return repositorio.existeRegistroSql(sql.toString(), parametros);
		
	}	

	/**
	 * Informa se aluno é ou não regular
	 * 
	 * @param codAluno
	 * @param ano
	 * @param periodo
	 * @param tipoMatricula
	 * @return
	 */
	private Boolean verificarSeAlunoEhRegular(String codAluno, Short ano,
			Byte periodo, String tipoMatricula) {
		
		Boolean retorno = true;
		Long qtd_disc;
		List<String> seriesIdeais;
		
		//Chama SP    
		S_aluno_regular.Params epAlunoRegular;
		String serie_ideal;
		Long qtd_discReg;
	
		epAlunoRegular = sAlunoRegular(codAluno, ano, periodo, tipoMatricula);
		
		// When the procedure's Substitui output converts to true, its Regular output is the answer
		// and the series comparison is skipped.
		if (Formatador.formataBoolean(epAlunoRegular.getSubstitui())){
			retorno = Formatador.formataBoolean(epAlunoRegular.getRegular());
		}else{		

			seriesIdeais = buscaSeriesDasDisciplinasMatriculadas(codAluno, ano, periodo, tipoMatricula);
			
			// The student is regular only when all enrolled disciplines map to exactly one ideal
			// series and the regular count reaches that series' discipline count. Zero or several
			// series give false. For example, a series with 6 disciplines and 5 regular
			// enrollments gives false.
			if(seriesIdeais != null && seriesIdeais.size() == 1){			
				serie_ideal = seriesIdeais.get(0);
				qtd_disc = buscaQtdeDisciplinas(codAluno, serie_ideal);
				qtd_discReg = buscaQtdeDisciplinasRegulares(codAluno, ano,periodo, tipoMatricula) ;
				
				if (qtd_discReg < qtd_disc){
					retorno = false;
				} else {
					retorno = true;
				} 
			} else {
				retorno = false;
			}
		}
		
		return retorno;

	}

	private List<String> buscaSeriesDasDisciplinasMatriculadas(String codAluno,Short ano,Byte periodo,String tipoMatricula){
		
		DataMap pars = new DataMap();
		StringBuilder sql = new StringBuilder();
		
		// The enrollment branch derives the series by joining each enrolled discipline to the
		// grade of the student's course, shift and curriculum. The pre-enrollment branch reads
		// serie_ideal stored on the row.
		if(tipoMatricula.equals("Matricula")){
			sql.append(" Select distinct G.serie_ideal ");
			sql.append(" From LY_ALUNO A JOIN LY_MATRICULA M ON " +
						"               M.ALUNO = A.ALUNO " +
						"                 JOIN LY_GRADE G ON " + 
						"               G.CURSO = A.CURSO AND " +
						"               G.TURNO = A.TURNO AND " +
						"               G.CURRICULO = A.CURRICULO AND " +
						"               G.DISCIPLINA = M.DISCIPLINA ");
			sql.append(" WHERE m.aluno = :codAluno AND m.ano = :ano ");
			
			if(periodo != null){
				sql.append(" and m.semestre = :periodo ");				
			}		
		}else{
			sql.append("select distinct pm.serie_ideal from ly_pre_matricula pm where pm.aluno = :codAluno and pm.ano = :ano");
			
			if(periodo != null){
				sql.append(" and pm.semestre = :periodo ");				
			}
			
		}
		
		pars.put("codAluno", codAluno);
		pars.put("ano", ano);
		
		// The period parameter is bound only when the SQL received the matching semester clause.
		if(periodo != null){
			pars.put("periodo", periodo);
		}
		
		List<DataMap> listaMapSerieIdeal = repositorio.buscarSqlMap(sql.toString(), pars);
		List<String> seriesIdeais = new ArrayList<>();
		
		// Rows with a null serie_ideal are skipped, so they never count as a separate series.
		for (DataMap mapSerieIdeal : listaMapSerieIdeal) {
			if(mapSerieIdeal.get("serie_ideal") != null){
				seriesIdeais.add(mapSerieIdeal.getString("serie_ideal"));
			}
		}
		
		return seriesIdeais;
	}
	
	private Long buscaQtdeDisciplinas(String codAluno,String serieIdeal){
		HashMap<String, Object> pars = new HashMap<>();
		StringBuilder jpql = new StringBuilder();

       
          // Counts the grade disciplines of the student's curriculum that belong to the given
          // ideal series.
          jpql.append("Select isnull(count(g.disciplinaByDisciplina.disciplina),0) as qtd from Aluno a, Grade g ");
          jpql.append("where g.curriculo=a.serie.curriculo and a.codAluno = :codAluno and g.serieIdeal.id.codSerie = :serieIdeal ");
     
      	  pars = new HashMap<>();
      	  pars.put("codAluno", codAluno);
    	  // The series string is parsed as a Short. A non-numeric value raises
    	  // NumberFormatException.
    	  pars.put("serieIdeal", new Short(serieIdeal));		      
          
          Long retorno = (Long)repositorio.buscarPrimeiroCampo(jpql.toString(), pars);
          
		
		return retorno;
	}
	
	private Long buscaQtdeDisciplinasRegulares(String codAluno,Short ano,Byte periodo,String tipoMatricula){
		HashMap<String, Object> pars = new HashMap<>();
		StringBuilder jpql;
		 // For enrollments, only disciplines that appear in the student's curriculum grade are
		 // counted. For pre-enrollments, every row of the year (and period, if given) counts.
		 if(tipoMatricula.equals("Matricula")){
	        	
	              jpql = new StringBuilder("Select count(m.id.disciplina) as qtd ");
	              jpql.append("From Aluno a ");
	              jpql.append("  join a.matriculas m, Grade g ");       	
	              jpql.append("where g.curriculo=a.serie.curriculo and g.disciplinaByDisciplina=m.turma.disciplina ");
	              jpql.append("and a.codAluno=:codAluno");
	              jpql.append(" and m.turma.periodoLetivo.id.ano=:ano");					
	              
					if(periodo != null){
		            	  jpql.append(" and m.turma.periodoLetivo.id.periodo= :periodo ");		            	  
		              }
	              
	         }else{
	        	 jpql = new StringBuilder("select  count(*) as qtd ");
		         jpql.append(" From PreMatricula p ");
		         jpql.append(" Where p.alunoMatriculado.codAluno = :codAluno ");
		         jpql.append(" and p.periodoLetivo.id.ano= :ano ");		     
		              
		              if(periodo != null){
		               	  jpql.append(" and p.periodoLetivo.id.periodo= :periodo ");		            	  
		              }
	             }
		
		pars = new HashMap<>();
		pars.put("codAluno", codAluno);
		pars.put("ano", ano);
		
		if(periodo != null){
			pars.put("periodo", periodo);			
		}
		
		List<DataMap> retorno = repositorio.buscarJPQLMap(jpql.toString(), pars);
		// An empty result counts as zero disciplines.
		if(retorno != null && retorno.size() != 0){
			return retorno.get(0).getLong("qtd");	
		}
		
		return 0l;
		
	}

	/**
	 * Informa se o aluno pode ou não ver o contrato na tela de seleção de disciplinas
	 * 
	 * @param codAluno
	 * @param periodo
	 * @param exibirContratoSemestre
	 * @return
	 */
	private Boolean verificarSeExibeContratoSemestralmente(String codAluno,
			Byte periodo, Boolean exibirContratoSemestre) {
		
		Boolean retorno = false;
		
		
		// The flag is unboxed, so it must be non-null. When it is false, the result is false
		// without any query.
		if (exibirContratoSemestre) {
			
			
			Byte periodo_ingresso = null;
			
			DataMap pars = new DataMap();
			StringBuilder sql = new StringBuilder();
			
			pars.put("codAluno", codAluno);

			sql.append("select substring(reab,5,1) as REAB, ");
			sql.append(" substring(ing,5,1) as ING, "); 
			sql.append("a.sem_ingresso as sem_ingresso "); 
			sql.append(" from Vw_Tmp_Class_Aluno_Reab v inner join ly_aluno a on a.aluno = v.aluno ");
			sql.append(" where v.aluno = :codAluno");
			
			List<DataMap> exibirContratos = repositorio.buscarSqlMap(sql.toString(), pars);
			
			// Only the first row is used. The reopening digit is preferred, then the entry digit
			// from the view, then the student's sem_ingresso column.
			if (exibirContratos.size() > 0) { // Se o aluno tiver reabertura considera o semestre da reabertura.
				if (exibirContratos.get(0).get("REAB") != null) {
					periodo_ingresso = Byte.valueOf((String) exibirContratos.get(0).get("REAB"));
				}
				if (periodo_ingresso == null && exibirContratos.get(0).get("ING") != null) { // Se o aluno não tiver, considera o semestre de ingresso.
					periodo_ingresso = Byte.valueOf((String)exibirContratos.get(0).get("ING"));
				} else if (periodo_ingresso == null) {
					periodo_ingresso = exibirContratos.get(0).getLong("sem_ingresso").byteValue();
				}
			}
			
			// Conversão de Periodo Performance para o Normal
			if (periodo_ingresso != null) {
				// Maps period 5 to 1 and period 6 to 3.
				if (periodo_ingresso == 5) { periodo_ingresso = 1; }
				if (periodo_ingresso == 6) { periodo_ingresso = 3; }
			}
			
			// Compara o semestre de ingresso (ou reabertura do aluno) + 2 ou normal
			if ((periodo_ingresso != null) && 
					(periodo_ingresso == periodo || (periodo_ingresso + 2) == periodo)) {
				retorno = true;
			}
		}
		
		return retorno;
		
	}

	/**
	 * Se a regra está habilitada, verifica se o aluno teve progressão. 
	 * 
	 * @param codAluno
	 * @param dtInicio
	 * @param dtFim
	 * @param servico
	 * @param matrSemProgressao
	 * @param confirmaProgressaoAceite
	 * @return
	 */
	private DataMap verificarMatriculaSemProgressao(String codAluno,Date dtInicio,Date dtFim, String servico, Boolean matrSemProgressao, Boolean confirmaProgressaoAceite) {
		
		DataMap retorno;
		
		Boolean jaValidouProgressao = false;
		Boolean jaGerouSolic = false;
		Boolean progrediu = null;
		
		// With the rule disabled, the result holds false, false and a null progrediu.
		if (matrSemProgressao){
			
			String  sql = "SELECT S.SOLICITACAO "
					+"FROM LY_SOLICITACAO_SERV S "
					+"WHERE S.ALUNO = :codAluno "
					+" AND S.DATA BETWEEN convert(datetime, :dtInicio, 103) " 
					+" AND convert(datetime, :dtFim, 103) "
					+" AND S.SOLICITACAO IN(SELECT I.SOLICITACAO "
			        				+"                      FROM LY_ITENS_SOLICIT_SERV I "
			        				+"                      WHERE I.SOLICITACAO = S.SOLICITACAO "
			        				+"                      AND SERVICO = :servico) ";

			DataMap rsSolic;
			
			DataMap parametros = new DataMap();
						
			parametros.put("codAluno", codAluno);
			parametros.put("dtInicio", dtInicio);
			parametros.put("dtFim", dtFim);
			parametros.put("servico", servico);
			
			rsSolic = repositorio.buscaResultadoUnicoSql(sql,parametros);	

			// Any request containing the given service inside the date range marks both flags
			// true. In that case the progression result below is not read.
			if (rsSolic != null && !rsSolic.isEmpty()){
				jaValidouProgressao = true;
				jaGerouSolic = true;
			}else{
				jaValidouProgressao = false;
				jaGerouSolic = false;	
			}
			
			DataMap rsProgressao;
			// Verificação de progressão
			sql = " SELECT S.PROGREDIU FROM LY_ALUNO_SERIE S, LY_ALUNO A " +
				  " WHERE " +
				  " S.ALUNO = A.ALUNO " +
				  " AND S.ALUNO = :codAluno " +
				  " AND S.SERIE_ATUAL = A.SERIE" +
				  " ORDER BY S.ANO DESC, S.PERIODO DESC ";

			// Only codAluno stays bound, because the progression query uses no dates or service.
			parametros.clear();
			parametros.put("codAluno", codAluno);
			
			rsProgressao = repositorio.buscaResultadoUnicoSql(sql, parametros);
			
			// When no request was found, a student who progressed gets jaValidouProgressao true.
			// One who did not keeps false, with progrediu false.
			if (rsProgressao != null && !rsProgressao.isEmpty() && !jaValidouProgressao){
				progrediu = Formatador.formataBoolean(rsProgressao.getString("PROGREDIU"));
				
				if (!jaValidouProgressao && !progrediu){// Se não progrediu
					confirmaProgressaoAceite.booleanValue();
				}else{
					jaValidouProgressao = true;
				}
			}
		}
			
			// Callers read the keys "jaValidouProgressao", "jaGerouSolic" and "progrediu".
			retorno = new DataMap();
			
			retorno.put("jaValidouProgressao", jaValidouProgressao);
			retorno.put("jaGerouSolic", jaGerouSolic);
			retorno.put("progrediu", progrediu);
			
			return retorno;
	}
	
	@Transactional(propagation = Propagation.REQUIRED)
	public S_aluno_regular.Params sAlunoRegular(String codAluno, Short ano, Byte periodo,
			String tipoMatricula) {
		S_aluno_regular.Params procpars = new S_aluno_regular.Params();
		procpars.setAluno(codAluno);
		// Year and period are passed to the procedure as BigDecimal. Null stays null.
		procpars.setAno(ano!=null?BigDecimal.valueOf(ano):null);
		procpars.setPeriodo(periodo!=null?BigDecimal.valueOf(periodo):null);
		procpars.setTipo_matricula(tipoMatricula);
		// Regular and Substitui are preset before execution, and the caller reads the procedure's
		// values back from this same Params object.
		procpars.setRegular("");
		procpars.setSubstitui("N");
		S_aluno_regular.execute(repositorio, procpars);
		return procpars;
	}
	private Situacaofinanok.Params situacaoFinanOK(String codAluno) {
		Situacaofinanok.Params procpars = new Situacaofinanok.Params();
		procpars.setP_aluno(codAluno);
		// Both flags start as "N". The returned Params holds whatever the procedure wrote into
		// them.
		procpars.setPverificasoprimparcprematr("N");
		procpars.setP_sitfinanok("N");
		Situacaofinanok.execute(repositorio, procpars);
		return procpars;
	}
	private Boolean existeDivida(String codAluno, Boolean preMatricula) {
		HashMap<String, Object> pars = new HashMap<>();
		pars = new HashMap<>();
		ConfigMatricula configMatricula = servicoConfiguracao.obterConfigMatriculaSemValidacao(codAluno);
		// Without an enrollment configuration for the student, no debit is reported.
		if(configMatricula == null){
			return false;
		}
		Short ano = configMatricula.getAnoShort();
		Byte periodo = configMatricula.getPeriodoByte();
		String sql = null;
		// Regular enrollment reads ly_matricula and pre-enrollment reads ly_pre_matricula. Both
		// count only rows whose lanc_deb is filled in.
		if(!preMatricula){
			sql = " select m.lanc_deb from ly_matricula m where m.aluno = :codAluno and m.ano = :ano and m.semestre = :periodo and m.lanc_deb is not null ";
		}else{
			sql = " select m.lanc_deb from ly_pre_matricula m where m.aluno = :codAluno and m.ano = :ano and m.semestre = :periodo and m.lanc_deb is not null ";
		}
		pars.put("codAluno", codAluno);
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		if(repositorio.existeRegistroSql(sql, pars)){
			return true;
		}	
		return false;
	}

}
