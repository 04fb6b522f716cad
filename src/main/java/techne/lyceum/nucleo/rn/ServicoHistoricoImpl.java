/*
 * Serves a student's academic record for the secretariat. It lists complementary activities and
 * the hours still required for them, courses taken inside or outside the curriculum, elective
 * groups with their required and completed loads, daily absences, the syllabus code for a term,
 * and basic-education listings. It also keeps one history-notes record per student. Most methods
 * check the required ids, build a JPQL or native SQL string with named parameters, append optional
 * filters, run it through the repository and return DataMap rows, some of them enriched row by row
 * through the discipline service. Inserts, updates and removals of Ly_dados_hist run existence
 * checks and field checks before the repository writes, and manipulaDadosHistorico chooses among
 * them.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_contabiliza_grupo_disciplina;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_dados_hist;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.GrupoDisciplinasCurriculoTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

/**
 * Servico de Negocio para o Historico - Secretaria
 */
@Service("servicoHistorico")
public class ServicoHistoricoImpl implements ServicoHistorico
{
   
   
    
    /**
     * Every query, lookup by id, insert, update and removal in this class goes through this
     * repository; Spring sets it through the setter below.
     */
    private Repositorio repositorio;
    
    /**
     * Supplies the elective-group situation, the equivalence formulas, the equivalents the student
     * has taken and the four grade checks used when colouring history rows.
     */
    private ServicoDisciplina servicoDisciplina;
    
    /**
     * Used only by the two recalculation methods at the end, which delegate the final-grade update
     * to it.
     */
    private ServicoAvaliacao servicoAvaliacao;
    
    
    
    /**
     * Injected straight into the field rather than by a setter; read only by colorir to load the
     * student's course, shift and curriculum.
     */
    @Autowired
    private ServicoAlunoDAO servicoAlunoDAO;
    
    //**************************************************************
    //**************************** SETTERS
    //**************************************************************
    
    @Autowired
    public void setRepositorio(Repositorio repositorio)
    {
        this.repositorio = repositorio;
    }
    
    @Autowired 
    public void setServicoDisciplina(ServicoDisciplina servicoDisciplina)
    {
        this.servicoDisciplina = servicoDisciplina;
    }
    
    @Autowired 
    public void setServicoAvaliacao(ServicoAvaliacao servicoAvaliacao)
    {
        this.servicoAvaliacao = servicoAvaliacao;
    }
    
   
    

    //**************************************************************
    //**************************** SERVICOS
    //**************************************************************

	public double obterCargaHorariaExigidaAtividadesComplementares( String idAluno)
	{
        // The id is checked before any query is built, so a null never reaches the repository as a
        // parameter value.
        if (idAluno == null) {
        	throw new LyceumException(MensagemLyceum
				.getCampoObrigatorio("Código do Aluno"));            
        }
        
        //Monta a consulta 
        StringBuilder consulta = new StringBuilder(
        		"SELECT c.ativComplCh as cargaExigida "
        		+ "FROM Aluno a "
        		+ "join a.serie s "
        		+ "join s.curriculo c "
        		+ "WHERE "
        		+ "a.codAluno = :codAluno "
        	);

        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("codAluno", idAluno);
        
        // The inner joins from student to series to curriculum drop the row when the student has
        // no series or the series has no curriculum.
        List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);    
        // A missing student or a broken join chain gives 0.0 rather than an exception.
        if (resultado.isEmpty())
        	return 0.0;
        
        // Only the first row is read; the single filter is the student code.
        Double cargaExigida = resultado.get(0).getDouble("cargaExigida");
        // A null required load also comes back as 0.0, so callers cannot tell an unset requirement
        // from a zero one.
        if (cargaExigida==null )
        	return 0.0;
        return cargaExigida;        		
	}	    	  
    
    /**
     * Returns one row for each complementary activity the student has completed, with description,
     * type, hours completed, year and period. Both the person id and the student id are mandatory
     * and must belong to the same student, because the query filters on both.
     */
    @Override
	public List<DataMap> listarAtividadesComplementares(Long idPessoa, String idAluno, Short ano, Byte semestre,
			String idAtividade, String tipoAtividade) 
    {

        if (idPessoa == null) {
        	throw new LyceumException(MensagemLyceum
				.getCampoObrigatorio("Código da Pessoa"));           
        }
        if (idAluno == null) {
        	throw new LyceumException(MensagemLyceum
				.getCampoObrigatorio("Código do Aluno"));            
        }
        
        
        //Monta a consulta
        StringBuilder consulta = new StringBuilder(
        		"SELECT ativ.descricao as descricao, ativ.tipoAtividadeComplementar.tipoAtividadeComplementar as tipo, "
        		+ "ac.ch as cargaCumprida, ac.periodoLetivo.id.ano as ano, ac.periodoLetivo.id.periodo as semestre "
        		+ "FROM Aluno a "
        		+ "join a.pessoa p "
        		+ "join a.atividadesComplementares ac "
        		+ "join ac.atividade ativ "
        		+ "WHERE "
        		+ "p.codPessoa = :codPessoa AND a.codAluno = :codAluno "
        		);
        
        
        // The two mandatory parameters go in first; each optional filter below adds its own
        // condition and its parameter together, so the map and the query string always stay in
        // step.
        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("codPessoa", idPessoa);
        pars.put("codAluno", idAluno);
        // Each appended condition starts with AND and ends with a space, so filters can be chained
        // in any combination; for example ano=2020 with every other filter null adds only "AND
        // ac.periodoLetivo.id.ano = :ano ".
        if (ano != null) {
        	consulta.append("AND ac.periodoLetivo.id.ano = :ano ");
        	pars.put("ano", ano);
        }
        if (semestre != null) {
        	consulta.append("AND ac.periodoLetivo.id.periodo = :semestre ");
        	pars.put("semestre", semestre);
        }
        if (idAtividade != null) {
        	consulta.append("AND ativ.atividade = :atividade ");
        	pars.put("atividade", idAtividade);
        }
        if (tipoAtividade != null) {
        	consulta.append("AND ativ.tipoAtividadeComplementar.tipoAtividadeComplementar = :tipo ");
        	pars.put("tipo", tipoAtividade);
        }    
        // ORDER BY must be appended after every optional filter, because any condition added later
        // would land outside the WHERE clause.
        consulta.append("ORDER BY ac.periodoLetivo.id.ano, ac.periodoLetivo.id.periodo, ativ.descricao ");
        
        //Busca com a query passada.
        return repositorio.buscarJPQLMap(consulta.toString(), pars);
	
	}
    
    /**
     * Returns the curriculum's required hours per activity type, each row carrying the hours the
     * student has completed for that type under key cargaCumprida. It takes two queries: completed
     * hours summed per type with the optional filters, then required hours per type from the
     * student's curriculum.
     */
    @Override
	public List<DataMap> listarAtividadesComplementaresExigiveis( Long idPessoa, String idAluno, Short ano, Byte semestre, String idAtividade, String tipoAtividade)
    {

        if (idPessoa == null) {
        	throw new LyceumException(MensagemLyceum
				.getCampoObrigatorio("Código da Pessoa"));            
        }
        if (idAluno == null) {
        	throw new LyceumException(MensagemLyceum
				.getCampoObrigatorio("Código do Aluno"));            
        }
        
        //Montamos uma consulta para obter as atividades que o aluno já cumpriu
        StringBuilder consulta = new StringBuilder(
        		"SELECT ativ.tipoAtividadeComplementar.tipoAtividadeComplementar as tipo,"
        		+ "sum(ac.ch) as cargaCumprida "
        		+ "FROM Aluno a "
        		+ "join a.pessoa p "
        		+ "join a.atividadesComplementares ac "
        		+ "join ac.atividade ativ "
        		+ "WHERE "
        		+ "p.codPessoa = :codPessoa AND a.codAluno = :codAluno "
        		);
        // The parameters follow the same rule as the listing method: each optional condition is
        // appended together with its value.
        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("codPessoa", idPessoa);
        pars.put("codAluno", idAluno);
        if (ano != null) {
        	consulta.append("AND ac.periodoLetivo.id.ano = :ano ");
        	pars.put("ano", ano);
        }
        if (semestre != null) {
        	consulta.append("AND ac.periodoLetivo.id.periodo = :semestre ");
        	pars.put("semestre", semestre);
        }
        if (idAtividade != null) {
        	// This path reaches the same activity as ativ.atividade, because ativ is joined from
        	// ac.atividade.
        	consulta.append("AND ac.atividade.atividade = :atividade ");
        	pars.put("atividade", idAtividade);
        }
        if (tipoAtividade != null) {
        	consulta.append("AND ativ.tipoAtividadeComplementar.tipoAtividadeComplementar = :tipo ");
        	pars.put("tipo", tipoAtividade);
        }    
        // Grouping by type gives at most one summed row per activity type, which the merge loop
        // below relies on.
        consulta.append("GROUP BY ativ.tipoAtividadeComplementar");
        //Busca com a query passada.
        List<DataMap> ativsFeitas = repositorio.buscarJPQLMap(consulta.toString(), pars);
        
        // The StringBuilder variable is reused for the requirements query; the first query's
        // result is already held in ativsFeitas.
        consulta = new StringBuilder(
        		"SELECT atch.tipoAtividadeComplementar.tipoAtividadeComplementar as tipo,atch.ch as cargaHoraria "
        		+ "FROM Aluno a "
        		+ "join a.pessoa p "
        		+ "join a.serie s "
        		+ "join s.curriculo c "
        		+ "join c.atividadeComplementarCargaHorarias atch "
        		+ "WHERE "
        		+ "p.codPessoa = :codPessoa AND a.codAluno = :codAluno ");
        // Clearing the map drops ano, semestre and atividade, which the requirements query does
        // not declare, before the two ids are put back.
        pars.clear();
        pars.put("codPessoa", idPessoa);
        pars.put("codAluno", idAluno);        
        // Only the type filter narrows the requirements; period and activity filters affect only
        // the completed sums.
        if (tipoAtividade != null) {
        	consulta.append("AND atch.tipoAtividadeComplementar.tipoAtividadeComplementar = :tipo ");
        	pars.put("tipo", tipoAtividade);
        }          
        //Busca com a query passada.
        List<DataMap> ativsDevidas = repositorio.buscarJPQLMap(consulta.toString(), pars);
                
        //Balanceamos as duas listas
          for (DataMap ativDevida : ativsDevidas) {
        	  	String tipoDevida = (String) ativDevida.get("tipo");
        	  	// Setting the 0 first means a required type with no completed activity still gets
        	  	// a cargaCumprida value.
        	  	ativDevida.put("cargaCumprida", 0);
        	  	for (DataMap ativFeita: ativsFeitas){
        	  		String tipoFeita = (String) ativFeita.get("tipo");
        	  		if (tipoDevida.equals(tipoFeita)){
        	  			ativDevida.put("cargaCumprida",ativFeita.get("cargaCumprida"));
        	  			// The loop stops at the first match; the grouped query yields at most one
        	  			// row per type.
        	  			break;
        	  		}
        	  	}
        	  	
          }    
        // The rows returned are the DataMap objects from the requirements query, now holding the
        // added cargaCumprida key.
        return ativsDevidas;
	}	    	  
    
    
    /**
     * Lists the history entries whose course is neither in the ordinary grade nor in the elective
     * grade of the student's current curriculum. The two NOT EXISTS subqueries test each history
     * row against both grades.
     */
    @Override
    public List<DataMap> listarDisciplinasForaDaGrade(Long idPessoa, String idAluno)
    {
        if (idPessoa == null) {
        	throw new LyceumException(MensagemLyceum
				.getCampoObrigatorio("Código da Pessoa"));            
        }
        if (idAluno == null) {
        	throw new LyceumException(MensagemLyceum
				.getCampoObrigatorio("Código do Aluno"));            
        }
        
        
        //Query
        StringBuilder consulta = new StringBuilder(
        		"SELECT d.disciplina as codDisciplina, d.nomeCompleto as nomeDisciplina, "
        		+ "hm.notaFinal as notaFinal, hm.turma as codTurma, hm.percPresenca as percentualPresenca, "
        		+ "hm.horasAula as horasAula, hm.creditos as creditos, hm.situacaoHist as situacaoHistorico "
        		+ "FROM HistoricoMatriculas hm join hm.disciplina d join hm.histFaculdade hf join hm.periodoLetivo pl, "
        		+ "Aluno a join a.pessoa p join a.serie s join s.curriculo c WHERE "
        		+ "p.codPessoa = :codPessoa AND a.codAluno = :codAluno "
        		+ "AND hm.id.aluno = a.codAluno " 
        		// NOT EXISTS =>Fora da grade curricular ordinária
        		+ "AND NOT EXISTS ( "
				+ "SELECT 1 FROM Grade g WHERE g.curriculo = c AND g.disciplinaByDisciplina = d )"
				// NOT EXISTS =>Fora da grade curricular de eletivas
				+ "AND NOT EXISTS ( "
				+ "SELECT 1 FROM GradeEletivas ge WHERE ge.id.curso = c.id.curso AND "
				+ "ge.id.turno = c.id.turno AND ge.id.curriculo = c.id.curriculo "
				+ "AND ge.disciplina = d )"
				//Ordenacao 
				+ "ORDER BY hm.id.ano, hm.id.semestre, hm.disciplina "
        		);

        // Both ids are bound together, and the student must match the person, so a mismatched pair
        // returns no rows.
        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("codPessoa", idPessoa);
        pars.put("codAluno", idAluno);
        
        // hf and pl are inner joins even though they are not selected, so history rows without a
        // college history or a term row do not appear.
        List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);

        
        return resultado;
    }
    
    /**
     * Lists every elective group of the student's curriculum with its required counts and loads.
     * For each group it then adds the completed counts and loads and the areas of concentration.
     */
    @Override
	public List<DataMap> listarGruposDeDisciplina(Long idPessoa, String idAluno, boolean somentePendentes) {
        if (idPessoa == null) {
        	throw new LyceumException(MensagemLyceum
				.getCampoObrigatorio("Código da Pessoa"));            
        }
        if (idAluno == null) {
        	throw new LyceumException(MensagemLyceum
				.getCampoObrigatorio("Código do Aluno"));            
        }
        //Solicitamos todos os grupos com gradasEletivas do curriculo do aluno
        StringBuilder consulta = new StringBuilder(
        		"SELECT ge.id.grupoDisc as codGrupo, gde.descricao as descricaoGrupo, "
        		+ "ge.id.curso as curso, ge.id.turno as turno, ge.id.curriculo as curriculo, "
        		+ "ge.serie.id.codSerie as codSerie, ge.qtd as disciplinasExigidas, ge.creditos as creditosExigidos, "
        		+ "ge.horasAula as horasAulaExigidas, ge.horasEstagio as horasEstagioExigidas, ge.horasLab as horasLabExigidas, "
        		+ "ge.obrigatorio as obrigatorio "
        		+ "FROM Aluno a "
        		+ "join a.pessoa p "
        		+ "join a.serie s "
        		+ "join s.curriculo c "
        		+ "join c.gruposEletivas ge "
        		+ "join ge.grupoDisciplinaEsc gde "
        		+ "WHERE "
        		+ "p.codPessoa = :codPessoa AND a.codAluno = :codAluno ");

        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("codPessoa", idPessoa);
        pars.put("codAluno", idAluno);
       
        // Each row already carries curso, turno, curriculo and codGrupo, which the loop below
        // passes back to the discipline service.
        List<DataMap> resultado = repositorio.buscarJPQLMap(consulta.toString(), pars);
        
        //Adicionamos a situacao no grupo: disciplinas, creditos e horas ja cumpridos
        Iterator<DataMap> iterator = resultado.iterator();
        // Every group costs one service call and one extra query, so the work grows with the
        // number of groups in the curriculum.
        while (iterator.hasNext()){
        	DataMap grupo = iterator.next();
        
        	// The service returns a DataMap keyed numDisciplinas, creditos, horasAula,
        	// horasEstagio and horasLab; the trailing true is passed through as given.
        	DataMap cargas = servicoDisciplina.SituacaoAlunoGrupoEletivas(idAluno, grupo.getString("curso"), grupo.getString("turno"), 
        			grupo.getString("curriculo"),  grupo.getString("codGrupo"), true);
        	
        	grupo.put("disciplinasCumpridas", cargas.getInteger("numDisciplinas"));
        	grupo.put("creditosCumpridos", cargas.getInteger("creditos"));
        	grupo.put("horasAulaCumpridas", cargas.getInteger("horasAula"));
        	grupo.put("horasEstagioCumpridas", cargas.getInteger("horasEstagio"));
        	grupo.put("horasLabCumpridas", cargas.getInteger("horasLab"));
        	
        	//adiciona a area de concentracao
        	List<DataMap> areasConcentracao = obtemAreasConcentracaoGrupo(idAluno, grupo.getString("codGrupo"));
        	// The areas are stored as a nested list under "areas", so each group row holds a list
        	// of DataMaps with codArea and descricaoArea.
        	grupo.put("areas", areasConcentracao);
        }
        
        return resultado;
	}
    
    /**
     * Finds the areas of concentration linked to a group code, reaching the group through the
     * student's series and curriculum, so only groups of that curriculum can match.
     */
    private List<DataMap> obtemAreasConcentracaoGrupo(String idAluno, String codGrupo){
    	Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", idAluno);
    	pars.put("codGrupo", codGrupo);
    	
     	//Montar consulta
		StringBuilder consulta = new StringBuilder(
				"SELECT ag.id.areaConcentracao as codArea, ac.descricao as descricaoArea "
				+ "FROM Aluno a "
				+ "join a.serie s "
				+ "join s.curriculo cr "
				+ "join cr.gruposEletivas ge "
				+ "join ge.areaGrupos ag "
				+ "join ag.areaConcentracao ac "
				+ "WHERE "
				+ "a.codAluno = :codAluno "
				+ "AND ag.id.grupoDisc = :codGrupo ");

		// An empty list is returned as is when the group has no linked areas.
		List<DataMap> resposta = repositorio.buscarJPQLMap(consulta.toString(), pars);
	
		
		return resposta;
	
	}
    
    
    /**
     * Obtem as cargas horarias cumpridas por um aluno em um grupo de disciplinas.
     * @param idAluno
     * @param codGrupo
     * @return
     */
    private GrupoDisciplinasCurriculoTD obtemCargasCumpridas(String idAluno, String codGrupo){
    	// This object accumulates the completed totals from three sources in turn: approved or
    	// dispensed history, equivalent courses the stored procedure accepts, and credit
    	// recognitions.
    	GrupoDisciplinasCurriculoTD cargas = new GrupoDisciplinasCurriculoTD();
    	Map<String, Object> pars = new HashMap<String, Object>();
		// All three queries below declare exactly codAluno and codGrupo, so this one map serves
		// every query unchanged.
		pars.put("codAluno", idAluno);
    	pars.put("codGrupo", codGrupo);
    	
     	//Montar consulta
		StringBuilder consulta = new StringBuilder(
				"SELECT COUNT(hm.disciplina) as disciplinasCumpridas, SUM(d.creditos) as creditosCumpridos, "
				+ "SUM(d.cargaHorariaTeorica) as horasAulaCumpridas, "
				+ "SUM(d.cargaHorariaEstagio) as horasEstagioCumpridas, "
				+ "SUM(d.cargaHorariaLaboratorio) as horasLabCumpridas "
				+ "FROM Aluno a "
				+ "join a.serie s "
				+ "join s.curriculo c "
				+ "join c.gruposEletivas gpe "
				+ "join gpe.gradesEletivas gde,"
				+ "HistoricoMatriculas hm, Disciplina d "  
				+ "WHERE "
				+ "hm.id.aluno = a.codAluno AND a.codAluno = :codAluno AND hm.disciplina = d "
				+ "AND gpe.id.grupoDisc = :codGrupo "
				+ "AND gde.disciplina = d "
				+ "AND (hm.situacaoHist = 'Aprovado' OR hm.situacaoHist = 'Dispensado') ");

		// An aggregate query without GROUP BY returns one row even when nothing matches, which is
		// why get(0) below is read without a size check; the sums are then null.
		List<DataMap> resposta = repositorio.buscarJPQLMap(consulta.toString(), pars);
		
		DataMap totais = resposta.get(0);
		
		//Obtemos as contagens dos valores
		long quantidade = (totais.getLong("disciplinasCumpridas") != null ) ? totais.getLong("disciplinasCumpridas"):0;
		// Null sums, from no matching history, become 0.0 so the later additions start from zero.
		double totalCredito = (totais.getDouble("creditosCumpridos") != null) ?totais.getDouble("creditosCumpridos"):0.0;
		double horasAula = (totais.getDouble("horasAulaCumpridas") != null )?totais.getDouble("horasAulaCumpridas"):0.0;
		double horasEstagio = (totais.getDouble("horasEstagioCumpridas") != null) ? totais.getDouble("horasEstagioCumpridas"):0.0;
		double horasLab = (totais.getDouble("horasLabCumpridas") != null) ? totais.getDouble("horasLabCumpridas"):0.0;
		
		
		// These first totals count only grade courses of the group that are approved or dispensed
		// in the history.
		cargas.setQuantidadeCumprida(quantidade);
		cargas.setTotalCreditoCumprido(totalCredito);
		cargas.setHorasAulaCumpridas(horasAula);
		cargas.setHorasEstagioCumpridas(horasEstagio);
		cargas.setHorasLabCumpridas(horasLab);
		
		//Montar novamente a consulta obtendo todas as disc. não cumpridas e diferenciar pelas equivalentes nas Historicos
		consulta = new StringBuilder(
				"SELECT d.disciplina as disciplina, d.creditos as creditos, "
				+ "d.cargaHorariaTeorica as horasAula, "
				+ "d.cargaHorariaEstagio as horasEstagio, "
				+ "d.cargaHorariaLaboratorio as horasLab "
				+ "FROM Aluno a "
				+ "join a.serie s "
				+ "join s.curriculo c "
				+ "join c.gruposEletivas grupo "
				+ "join grupo.gradesEletivas grade "
				+ "join grade.disciplina d "
				+ "WHERE "
				+ "a.codAluno = :codAluno AND grade.id.grupoDisc = :codGrupo "
				+ "AND d NOT IN (SELECT d1 FROM HistoricoMatriculas hm join hm.disciplina d1 "
				+ "WHERE hm.id.aluno = :codAluno AND "
				+ "(hm.situacaoHist = 'Aprovado' OR hm.situacaoHist = 'Dispensado')) "
				+ "AND d NOT IN (SELECT d2 FROM Matricula m join m.turma t join t.disciplina d2 "
				+ "WHERE m.aluno.codAluno = :codAluno AND "
				+ "(m.situacaoMatricula = 'Aprovado' OR m.situacaoMatricula = 'Dispensado'))");
			
		
		// This second query finds the group's grade courses that are not yet approved or
		// dispensed, either in the history or in current enrollments; these are the candidates for
		// counting by equivalence.
		resposta = repositorio.buscarJPQLMap(consulta.toString(), pars);
		
		if (!resposta.isEmpty()){
			//para cada grade do grupo, obter a formula de equivalencia de disc
			for (DataMap disciplina: resposta){
				String  idDisciplina = disciplina.getString("disciplina");
				// A null formula means the course has no equivalence defined, and it is skipped.
				String formula = servicoDisciplina.obterFormula(idAluno, idDisciplina, "formulaEquiv");
				if (formula != null) {
					//para cada uma das disc. da formula, verificar no historico
					Set<String> codigosEquivalentes = servicoDisciplina.obtemEquivalentesCursadas(idAluno, formula);
					// Only the first code returned by the set's iterator is tested against the
					// stored procedure, even when several equivalents were taken.
					if (!codigosEquivalentes.isEmpty()) {
						String codigo = codigosEquivalentes.iterator().next();
						// The stored procedure makes the decision; see contabilizaGrupoDisciplina
						// for how its answer maps to true or false.
						boolean contabiliza = contabilizaGrupoDisciplina(idAluno, idDisciplina, codigo);
						if (contabiliza){
							//incrementar creditos, horas à carga horaria total
							Disciplina d = (Disciplina)repositorio.buscarPorId(idDisciplina, Disciplina.class);
							// The loads added come from the grade course, not from the equivalent
							// actually taken. Example: a grade course with 4 credits and 60 theory
							// hours adds 1 to the count, 4 to credits and 60 to class hours.
							cargas.setQuantidadeCumprida(cargas.getQuantidadeCumprida() + 1L);
							cargas.setTotalCreditoCumprido(cargas.getTotalCreditoCumprido() + d.getCreditos().doubleValue());
							cargas.setHorasAulaCumpridas(cargas.getHorasAulaCumpridas() + d.getCargaHorariaTeorica().doubleValue());
							cargas.setHorasEstagioCumpridas(cargas.getHorasEstagioCumpridas() + d.getCargaHorariaEstagio().doubleValue());
							cargas.setHorasLabCumpridas(cargas.getHorasLabCumpridas() + d.getCargaHorariaLaboratorio().doubleValue());
						}
					}
				}
			}
		}
		
		//Obter as cargas horarias por aproveitamento de créditos
		consulta = new StringBuilder(
				"SELECT SUM(ac.ch) as cargaHoraria, SUM(ac.creditos) as creditos "
				+ "FROM AproveitamentoCredito ac "
				+ "WHERE ac.id.aluno = :codAluno AND ac.id.grupo = :codGrupo ");
		
		
		// Credit recognitions are summed for the same student and group; as an aggregate without
		// GROUP BY, this query again returns a single row.
		resposta = repositorio.buscarJPQLMap(consulta.toString(), pars);
		
		DataMap contagens = resposta.get(0);
		
		
		//Obtemos o total de cargas horárias aproveitadas.
		totalCredito = (contagens.getBigDecimal("creditos") != null) ?contagens.getDouble("creditos"):0.0;
		// The nullness is checked through getBigDecimal and the value is then read with getDouble.
		// Only credits and class hours grow here; the course count, internship hours and lab hours
		// are left unchanged.
		horasAula = (contagens.getBigDecimal("cargaHoraria") != null )?contagens.getDouble("cargaHoraria"):0.0;
		cargas.setTotalCreditoCumprido(cargas.getTotalCreditoCumprido() + totalCredito );
		cargas.setHorasAulaCumpridas(cargas.getHorasAulaCumpridas() +  horasAula);
		
		
		return cargas;
    }
    
    /**
     * Asks a stored procedure whether a course taken by the student (codigo) may count toward the
     * group course idDisciplina.
     */
    @EP(substitui=true)
    public boolean contabilizaGrupoDisciplina(String idAluno, String idDisciplina, String codigo) {
        // The same Params object carries the inputs in and the output back out, so it has to be
        // read after execute.
        A_contabiliza_grupo_disciplina.Params pars = new A_contabiliza_grupo_disciplina.Params();
        pars.setP_aluno(idAluno);
        pars.setP_disciplina(idDisciplina);
        pars.setP_disciplina_cursada(codigo);

        A_contabiliza_grupo_disciplina.execute(this.repositorio, pars);

        String pContabiliza = pars.getP_contabiliza();
        // Only an explicit "N", in any case, means the course does not count; null or any other
        // value counts. Example: "n" gives false, while null and "S" give true.
        if (pContabiliza != null && pContabiliza.equalsIgnoreCase("N")) {
            return false;
        }
        return true;
    }
    
    /**
     * Native SQL over the history tables returns the courses a student has taken, with term,
     * grades, presence, class dates, the flexible fields and a total of absences. Each row then
     * gets an HTML-coloured description.
     */
    @Override
    public List<DataMap> listarDisciplinasCursadas(Long idPessoa, String idAluno, Short ano, Byte semestre, String idDisciplina)
    {
        if (idPessoa == null) {
        	throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Pessoa"));            
        }
        if (idAluno == null) {
        	throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));            
        }
        
        //Query para consulta das disciplinas cursadas no histórico
	StringBuilder consulta = new StringBuilder(
		  	" SELECT a.ALUNO as codAluno, d.NOME_COMPL AS nomeDisciplina, d.disciplina as codDisciplina,   "
		  	+ "h.creditos as creditos, h.turma as codTurma, t.DT_INICIO as dataInicio, t.DT_FIM as dataFim, "
		  	+ "h.NOTA_FINAL as notaFinal, h.PERC_PRESENCA as percentualPresenca, h.ano as ano, h.semestre as semestre,"
		  	+ "      pl.ID_REDUZIDA as idPeriodoLetivo, pl.descricao as descricaoPeriodo, h.SITUACAO_HIST as situacaoHistorico, "
		  	+ "h.HORAS_AULA as horasAula,     d.HORAS_LAB as horasLab,  d.HORAS_ESTAGIO as horasEstagio, "
		  	+ " h.serie as serie, h.ordem as ordem,      h.NOME_DISC_ORIG as nomeDiscOrig, h.AULAS_DADAS as aulasDadas, "
		  	+ "h.AULAS_PREVISTAS as aulasPrevistas, h.LANC_DEB as lancDeb,      hf.OUTRA_FACULDADE as outraFaculdade,    "
		 	+ "h.FL_FIELD_01 as fl_field_01, h.fl_field_02 as fl_field_02, h.fl_field_03 as fl_field_03, "
		 	+ "h.fl_field_04 as fl_field_04, h.fl_field_05 as fl_field_05,    h.fl_field_06 as fl_field_06, "
		 	+ "h.fl_field_07 as fl_field_07, h.fl_field_08 as fl_field_08, h.fl_field_09 as fl_field_09, "
		 	+ "h.fl_field_10 as fl_field_10,   (SELECT sum(f.faltas) FROM LY_FALTA_HISTMATR f where "
		 	+ "h.ALUNO = f.ALUNO and h.ordem = f.ORDEM and h.ANO = f.ano and h.semestre = f.SEMESTRE "
		 	+ "  and h.disciplina = f.DISCIPLINA)  as totalFaltas      FROM LY_HISTMATRICULA h   "
		 	+ " inner join LY_DISCIPLINA d on h.DISCIPLINA = d.DISCIPLINA  " 
		 	+ " inner join LY_HIST_FACULDADE hf on hf.aluno = h.aluno and hf.ORDEM = h.ORDEM  "  
		 	+ " inner join LY_PERIODO_LETIVO pl on pl.ano = h.ANO and pl.PERIODO = h.SEMESTRE  " 
		 	+ " inner join ly_aluno a on a.aluno = h.ALUNO   left join LY_TURMA t on d.disciplina = t.disciplina ")
		 	.append("AND h.turma = t.turma AND h.ano = t.ano AND h.semestre = t.semestre ");
			
		 // WHERE comes after the extra append, so the class, year and semester match belongs to
		 // the LEFT JOIN's ON clause. A history row with no matching class keeps its place, with
		 // dataInicio and dataFim null.
		 consulta .append(" WHERE a.PESSOA = :codPessoa AND h.aluno = :codAluno ");

        // Both ids are required and must refer to the same student, since a.PESSOA and h.aluno are
        // both filtered.
        Map<String, Object> pars = new HashMap<String, Object>();
        pars.put("codPessoa", idPessoa);
        pars.put("codAluno", idAluno);
        
        // Optional filters follow the same rule as the JPQL methods: the condition and its
        // parameter are added together.
        if (ano != null) {
        	consulta.append("AND h.ano = :ano ");
        	pars.put("ano", ano);
        }
        if (semestre != null) {
        	consulta.append("AND h.semestre = :semestre ");
        	pars.put("semestre", semestre);
        }
        if (idDisciplina != null) {
        	consulta.append("AND d.disciplina = :disciplina ");
        	pars.put("disciplina", idDisciplina);
        }
        consulta.append("ORDER BY h.ano, h.semestre ");
        
         // The native query runs through buscarSqlMap, so column aliases such as codAluno and
         // codDisciplina become the DataMap keys that colorir reads.
         List<DataMap> resultado = repositorio.buscarSqlMap(consulta.toString(), pars);
		
         // Every row triggers a student lookup and four discipline-service checks in colorir, even
         // though all rows belong to the same student.
         for (DataMap item : resultado ) {
     		colorir(item, "nomeDisciplina");
         }
        
		return resultado;
    
	}


	/**
	 * Counts a student's daily absences: it sums the number of classes of each absence entry on
	 * frequency lists that have been closed (dt_baixa not null). Every filter argument is
	 * optional.
	 */
	@Override
	public BigDecimal consultarFaltaDiaria(String turma, String disciplina, String ano, String semestre, String aluno) {
		  // SUM(ISNULL(qtde_aula, 1)) counts a lesson with no class-hour row as one class; for
		  // example absences on a 2-class slot and on an unmatched slot give 3.
		  StringBuilder consulta = new StringBuilder()
			  .append("SELECT Sum(Isnull(FALTAS.qtde_aula, 1)) as falta_diaria ")
			  .append("FROM   (SELECT DISTINCT HA.qtde_aula, F.* ")
			  .append("FROM   ly_comp_lista C JOIN ly_lista_freq F ON C.lista = F.lista AND ")
			  .append("C.disciplina = F.disciplina ")
			  .append("AND C.turma = F.turma  AND C.ano = F.ano AND C.semestre = F.semestre JOIN ")
			  .append("ly_histmatricula M ON C.ano = M.ano AND C.semestre = M.semestre AND ")
			  .append("C.disciplina = M.disciplina AND C.aluno = M.aluno AND ");
			  
			  // A roll-call entry matches the history row through the main class or either
			  // subclass.
			  consulta.append("( C.turma = M.turma OR C.turma = M.subturma1 OR C.turma = M.subturma2 ) ");  
	
		consulta
			  .append("JOIN ly_agenda AG ON F.disciplina = AG.disciplina AND ")
			  .append("F.turma = AG.turma AND F.ano = AG.ano AND F.semestre = AG.semestre AND ")
			  .append("F.aula = AG.aula AND F.dia_semana = AG.dia_semana AND ")
			  .append("F.lista = AG.lista LEFT JOIN ly_hor_aula HA ON AG.disciplina = HA.disciplina AND ")
			  .append("AG.turma = HA.turma AND AG.ano = HA.ano AND AG.semestre = HA.semestre AND ")
			  .append("AG.aula = HA.aula AND AG.dia_semana = HA.dia_semana ");
		// WHERE 1=1 lets every optional filter below begin with AND, whichever filters are
		// present.
		consulta.append(" WHERE 1=1 ");
		
		Map<String, Object> pars = new HashMap<String, Object>();
		// When every filter is null the sum covers every student and class in the tables.
		if (turma != null) {
			consulta.append("AND M.turma = :turma ");
	        pars.put("turma", turma);
	    }
		if (disciplina != null) {
        	consulta.append("AND M.disciplina = :disciplina ");
        	pars.put("disciplina", disciplina);
       }
        
		if (ano != null) {
        	consulta.append("AND M.ano = :ano ");
        	pars.put("ano", ano);
      }
		if (semestre != null) {
      	consulta.append("AND M.semestre = :semestre  ");
      	pars.put("semestre", semestre);
     }
		if (aluno != null) {
			consulta.append("AND C.aluno = :aluno ");
			pars.put("aluno", aluno);
		}		
		// The occurrence value is bound as a parameter, and the closing parenthesis ends the
		// FALTAS subquery, so this append must come last.
		pars.put("ocorrencia", "Falta");
		consulta.append("AND C.ocorrencia = :ocorrencia AND F.dt_baixa IS NOT NULL) FALTAS ");
	
		// An aggregate with no GROUP BY gives one row; with no absences SUM yields null, so the
		// value returned may be null rather than zero.
		List retorno = repositorio.buscarSql(consulta.toString(), pars);
		
		// The raw list from buscarSql is cast element by element to DataMap to read the alias.
		DataMap data = (DataMap)retorno.get(0);
		
		BigDecimal faltaDiaria = data.getBigDecimal( "falta_diaria" );
	
		return faltaDiaria;

	}

	/**
	 * Writes key descricao_colorida into a history row, wrapping the chosen field in an HTML font
	 * tag by category. The first branch that matches wins: grade course is plain, equivalent in
	 * the grade is orange, and a grade course taken by equivalence and not approved is also
	 * orange. An elective is green and anything else is blue.
	 */
	private void colorir( DataMap hist, String campoColorir ) {
		//obter o curso, turno, curriculo
		Ly_aluno aluno = servicoAlunoDAO.obterAluno(hist.getString("codAluno"));
		String curso = aluno.getCurso();
		String turno = aluno.getTurno();
		String curriculo = aluno.getCurriculo();
		String disciplina = hist.getString("codDisciplina");
		
      // All four checks run before the branching, so each row costs every service call even when
      // the first branch applies.
      boolean ehDisciplinaGrade = servicoDisciplina.verificarDisciplinaNaGradeCurricular( curso, turno, curriculo, disciplina );
      boolean ehDisciplinaGradeEquivalente = servicoDisciplina.verificarDisciplinaNaGradeEquivalente( hist.getString("codAluno"), 
    		  curso, turno, curriculo, disciplina );
      String disciplinaComEquivalenciaGrade = servicoDisciplina.obterDisciplinaEquivalGrade( curso, turno, curriculo, disciplina );
      boolean ehDisciplinaGradeEletiva = servicoDisciplina.verificarDisciplinaNaGradeEletivas
    		  ( curso, turno, curriculo, disciplina);
      
      //Disciplina da grade
      if ( ehDisciplinaGrade ) {
        // A course in the ordinary grade keeps its text unchanged.
        hist.put("descricao_colorida", hist.getString(campoColorir));
      }
      //Disciplina equivalente na grade
      else if ( ehDisciplinaGradeEquivalente ) {
        // Orange marks a course the service reports as equivalent to one in the grade for this
        // student.
        hist.put("descricao_colorida", "<font color = 'orange'>" + hist.getString(campoColorir) + "</font>" );
      }
      //Disciplina da grade cursada por equivalência
      else if ( !Validacoes.ehNullOuVazio(disciplinaComEquivalenciaGrade) &&
    		  !(hist.getString("situacaoHistorico").equalsIgnoreCase("APROVADO"))) {
        // This branch needs a non-empty equivalent code and a situation other than APROVADO in any
        // case. Example: equivalent "X" with situation "Reprovado" gives orange, while "aprovado"
        // falls through to the elective and blue checks.
        hist.put("descricao_colorida", "<font color = 'orange'>" + hist.getString(campoColorir) + "</font>" );
      }
      //Disciplina da grade de eletivas
      else if ( ehDisciplinaGradeEletiva ) {
        // Green marks a course found in the curriculum's elective grade.
        hist.put("descricao_colorida", "<font color = 'green'>" + hist.getString(campoColorir) + "</font>" );
      }
      //Disciplina não consta na grade (FORA DA GRADE COMPLETA)
      else {
        // Blue marks a course found in none of the grades.
        hist.put("descricao_colorida", "<font color = 'blue'>" + hist.getString(campoColorir) + "</font>" );
      }

	}
	
	

	
	

	/**
	 * Returns all of the student's history rows in JPQL, with course attributes and a correlated
	 * subquery totalling absences. No ordering is applied.
	 */
	@Override
	public List<DataMap> listarDisciplinasCursadasAluno(String codAluno) {
		// The required-field check is delegated to Validacoes instead of the null test used
		// elsewhere in this class.
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        StringBuilder consulta = new StringBuilder(
            "SELECT d.nomeCompleto as nomeDisciplina, "
                + "d.disciplina as codDisciplina, d.depto.id.depto as depto, d.depto.id.faculdade as faculdade, "
                + "d.temFrequencia as temFrequencia, d.temNota as temNota, d.verificaHorario as verificaHorario, "
                + "d.ativa as ativa, d.percentualMinimoDePresenca as percentualMinimoDePresenca, d.estagio as estagio, "
                + "d.cargaHorariaAtividades as cargaHorariaAtividades, d.cargaHorariaTeorica as cargaHorariaTeorica, "
                + "h.creditos as creditos, h.turma as codTurma, h.notaFinal as notaFinal, "
                + "h.notaFinalNum as notaFinalNum, h.percPresenca as percentualPresenca, h.id.ano as ano, "
                + "h.id.semestre as semestre, pl.idReduzida as idPeriodoLetivo, h.situacaoHist as situacaoHistorico, "
                + "h.dtMatricula as dtMatricula, h.dtInicio as dtInicio, h.dtFim as dtFim, "
                + "h.horasAula as horasAula, d.cargaHorariaLaboratorio as horasLab, d.cargaHorariaEstagio as horasEstagio, "
                + "h.serie as serie, h.id.ordem as ordem, "
                + "(SELECT sum(f.faltas) FROM h.faltaHistoricoMatriculas f) as totalFaltas "
                + "FROM HistoricoMatriculas h "
                + "JOIN h.disciplina d "
                + "JOIN h.periodoLetivo pl, Aluno a WHERE "
                + "a.codAluno = h.id.aluno AND h.id.aluno = :codAluno ");

        Map<String,Object> pars = new HashMap<String, Object>();
        pars.put("codAluno",codAluno);

        // totalFaltas is a SUM subquery, so a history row with no absence rows gets null rather
        // than 0.
        return repositorio.buscarJPQLMap( consulta.toString(), pars );
	}
	
	/**
	 * Native SQL lists history rows whose course belongs to the grade of the student's current
	 * series' curriculum, ordered by ideal series. Courses outside that grade are not returned.
	 */
	@Override
	public List<DataMap> listarDisciplinasCursadasEnsinoBasico(String codAluno) {
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		
		//SQL nativo
		StringBuilder querySQL = new StringBuilder(		
		" SELECT " +
		"     d.NOME as nomeDisciplina," +
		"     d.DISCIPLINA as codDisciplina," +
		"     g.SERIE_IDEAL as serieIdeal," +
		"    h.CREDITOS as creditos," +
		"     h.TURMA as codTurma," +
		"     h.NOTA_FINAL as notaFinal," +
		"    h.PERC_PRESENCA as percentualPresenca," +
		"    h.ANO as ano," +
		"     h.SEMESTRE as semestre," +
		"    h.SITUACAO_HIST as situacaoHistorico," +
		"    h.HORAS_AULA as horasAula," +
		"    d.HORAS_LAB as horasLab," +
		"    d.HORAS_ESTAGIO as horasEstagio," +
		"    h.SERIE as serie " +
		" FROM " +
		"   LY_HISTMATRICULA as h JOIN LY_DISCIPLINA D ON h.DISCIPLINA = D.DISCIPLINA," +
		"   LY_ALUNO a JOIN LY_SERIE S ON a.CURSO = S.CURSO AND " +
		"                                  a.TURNO = S.TURNO AND " +
		"                                  a.CURRICULO = S.CURRICULO AND " +
		"                                  a.SERIE = S.SERIE," +
		"   LY_GRADE g " +
		" WHERE " +
		"          a.ALUNO = :codAluno AND" +
		"   h.ALUNO = a.ALUNO AND" +
		"    s.CURSO = g.CURSO AND" +
		"    g.DISCIPLINA = d.DISCIPLINA AND" +
		"    g.TURNO = S.TURNO AND" +
		"    g.CURSO = S.CURSO AND" +
		"    g.CURRICULO = S.CURRICULO " +
		" ORDER BY " +
		"    g.SERIE_IDEAL" );
				
		// The single parameter is the student code; the grade join is narrowed through the
		// student's series.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("codAluno",codAluno);
				
		List<DataMap> resultado = repositorio.buscarSqlMap(querySQL.toString(), params);
				
		// A null or empty result becomes a new empty list, so callers never get null.
		if (resultado == null || resultado.size() == 0)
			return new ArrayList<DataMap>();
				
		return resultado;
	}
	
	/**
	 * Returns the syllabus code of a course valid in a given year and period, or "" if none. The
	 * arguments are checked in order and only the first missing one is reported.
	 */
	@Override
	public String consultaCodigoEmenta(String codDisciplina, Short ano, Byte periodo) {
		if (codDisciplina == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da disciplina"));
		}
		else if (ano == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano"));
		}
		else if (periodo == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Semestre"));
		}
		
		
		//Query JPQL 
		StringBuilder queryHQL = new StringBuilder(
				"    SELECT " +
				"      e.id.ementa as ementa " +
				"    FROM " +
				"       Ementa e, PeriodoLetivo p " +
				"    WHERE " +
				"      e.id.disciplina = :codDisciplina " +
				"    AND  " +
				"        p.id.ano = :ano " +
				"    AND  " +
				"        p.id.periodo = :periodo " +
				"    AND  " +
				"        (  " +
				"                 (e.dtInicio >= p.dtInicio AND e.dtInicio <= p.dtFim)       " +			
				"                  OR (e.dtFim >= p.dtInicio AND  e.dtFim <= p.dtFim)   " +
				"                  OR (e.dtInicio <= p.dtInicio AND e.dtFim >= p.dtFim)       " +
				"                  OR (e.dtFim is null AND e.dtInicio <= p.dtFim)     " +
				"                 )   " +
				"    ORDER BY  " +
				"        e.dtInicio" );

		// A syllabus matches when its validity overlaps the period: it starts inside it, ends
		// inside it, spans it, or is open-ended and started before the period ends. Example: a
		// syllabus starting in February with no end matches a period from March to June.
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("codDisciplina",codDisciplina);
		params.put("ano",ano);
		params.put("periodo",periodo);
			
		// Ordering by start date and taking the first field returns the earliest overlapping
		// syllabus when several qualify.
		String codigoEmentaRetornada = (String)repositorio.buscarPrimeiroCampo(queryHQL.toString(), params);
		
		// No match gives an empty string instead of null.
		if ( codigoEmentaRetornada == null )
			return "";
		
		return codigoEmentaRetornada;
		
		
	}
		
	/**
	 * Lists the student's current enrollments with situation Matriculado, ordered by course name.
	 * Each row also gets the series code resolved for that course.
	 */
	@Override
	public List<DataMap> listarDisciplinasMatriculadasEnsinoBasico(String codAluno) {
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		
		//Query JPQL 
		StringBuilder queryHQL = new StringBuilder(
		"SELECT " +
		" 	    d.nomeCompleto as nomeDisciplina, " +
		"            d.disciplina as codDisciplina, " +
		"            d.creditos as creditos, " +
		"            m.turma.id.turma as codTurma, " +
		"            m.situacaoMatricula as situacaoMatricula, " +
		"            d.cargaHorariaTeorica as horasAula, " +
		"            d.cargaHorariaLaboratorio as horasLab, " +
		"            d.cargaHorariaEstagio as horasEstagio" +
		" FROM  " +
		"        Disciplina d, Matricula m " +
		" WHERE    " + 
		"        m.id.disciplina = d.disciplina " +
		" AND         " +
		"        m.aluno.codAluno = :codAluno " +
		" AND         " +
		"        m.situacaoMatricula ='Matriculado' " +
		" ORDER BY  " +
		"    d.nomeCompleto" );

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("codAluno",codAluno);
		// An empty or null result returns a fresh empty list, and the series lookup is skipped.
		List<DataMap> retorno = repositorio.buscarJPQLMap(queryHQL.toString(), params);
		if(retorno == null || retorno.size() == 0)
			return new ArrayList<DataMap>();
		else{
			Short serieDisciplina;
			for(DataMap disciplinaMatriculada: retorno){
				// Each enrolled course costs up to four queries in obterCodSerieAlunoMatriculada.
				serieDisciplina = obterCodSerieAlunoMatriculada(codAluno, (String)disciplinaMatriculada.get("codDisciplina"));
				disciplinaMatriculada.put("codSerie", serieDisciplina);
		}
		return retorno;
		}
	}
	
	/**
	 * Resolves the series of a course for the student's curriculum by trying, in order: the
	 * elective grade by course code, the ordinary grade whose equivalence formula contains the
	 * code, then the ordinary grade by course code. It returns null when none gives a Short.
	 */
	private Short obterCodSerieAlunoMatriculada(String codAluno, String codDisciplina){
		//Descobrir qual a serie do codAluno e do codDisciplina
		//código do curso, turno e curriculo do aluno
		StringBuilder pesquisaDadosAluno = new StringBuilder(
		"SELECT " +
		" 	 s.id.codCurso as codCurso, " +
		"        s.id.codTurno as codTurno, " +
		"        s.id.codCurriculo as codCurriculo " +
		" FROM" +
		" 	 Aluno a " +
		" JOIN " +
		" 	  a.serie s " +
		" WHERE  " + 
		" 	  a.codAluno = :codAluno");

		//Parametros
		Map<String, Object> params = new HashMap<String, Object>();
		// The first query needs only the student code, to read the course, shift and curriculum
		// from the student's series.
		params.put("codAluno", codAluno);
		
		//A consulta retornará somente um registro tendo em vista que eh baseada em em codAluno (PK)
		List<DataMap> registros = repositorio.buscarJPQLMap(pesquisaDadosAluno.toString(), params);
		// If the student has no series, the list is empty and get(0) throws.
		DataMap dadosAluno = registros.get(0);
		
		String curso = (String)dadosAluno.get("codCurso");
		String turno = (String)dadosAluno.get("codTurno");
		String curriculo = (String)dadosAluno.get("codCurriculo");
	
		
		StringBuilder eletiva = new StringBuilder(
		"SELECT " +
		" 	 s.id.codSerie as codSerie" +
		" FROM  " +
		"        GradeEletivas g " +
		" JOIN       " + 
		"        g.serieByFkLyGradeSerieIdeLySerie s " +
		" WHERE      " + 
		"        g.id.disciplina = :codDisciplina " +
		" AND        " +
		"        g.id.curso = :curso " +
		" AND        " +
		"        g.id.turno = :turno " +
		" AND        " +
		"        g.id.curriculo = :curriculo" );	
		
		//Complementar a consulta
		params.clear();
		// After clear(), the three curriculum keys set here stay in the map for the two later
		// queries, which overwrite only codDisciplina.
		params.put("codDisciplina", codDisciplina);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
			
		// Only a Short result ends the search; a null or any other type falls through to the next
		// query.
		Object retorno = repositorio.buscarPrimeiroCampo(eletiva.toString(), params);
		
		if(retorno != null && retorno instanceof Short)
			return (Short)retorno;
		
		// LIKE with wildcards on both sides matches any formula whose text contains the code, so
		// "MAT1" also matches a formula mentioning "MAT10".
		StringBuilder equivalente = new StringBuilder(
		"SELECT " +
		" 	 s.id.codSerie as codSerie " +
		" FROM  " +
		"         Grade g  " +
		" JOIN        " + 
		"         g.serieIdeal s " +
		" WHERE       " + 
		"         g.formulaEquiv LIKE :codDisciplina " +
		" AND         " +
		"         g.id.curso = :curso " +
		" AND         " +
		"         g.id.turno = :turno " +
		" AND         " +
		"         g.id.curriculo = :curriculo");

		//Complementar a consulta
		params.put("codDisciplina", "%" + codDisciplina + "%");
			
		retorno = repositorio.buscarPrimeiroCampo(equivalente.toString(), params);
		
		if(retorno != null && retorno instanceof Short)
			return (Short)retorno;
		
		StringBuilder grade = new StringBuilder(
		"SELECT " +
		" 	 s.id.codSerie as codSerie" +
		" FROM  " +
		" 	   Grade g " +
		" JOIN        " + 
		" 	   g.serieIdeal s " +
		" WHERE       " + 
		" 	   g.id.disciplina = :codDisciplina " +
		" AND         " +
		" 	   g.id.curso = :curso " +
		" AND         " +
		" 	   g.id.turno = :turno " +
		" AND         " +
		" 	   g.id.curriculo = :curriculo");
		
		//Complementar a consulta
		params.put("codDisciplina", codDisciplina);
		
		// codDisciplina was reset to the exact code just before this query, replacing the wildcard
		// value used by the formula search.
		retorno = repositorio.buscarPrimeiroCampo(grade.toString(), params);
		
		if(retorno != null && retorno instanceof Short)
			return (Short)retorno;
		else
			return null;
	}
	
	/**
	 * Lists the student's completed complementary activities, reached from the activity side,
	 * ordered by year, period and description. An empty or null result becomes a fresh empty list.
	 */
	@Override
	public List<DataMap> listarAtividadesComplementaresEnsinoBasico(String codAluno) {
		if (codAluno == null) {
			throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
		}
		
		//Query JPQL 
		StringBuilder queryHQL = new StringBuilder(
					"SELECT " +
					" 	    a.descricao as descricao, " +
					"            a.tipoAtividadeComplementar.tipoAtividadeComplementar as tipoAtividadeComplementar, " +
					"            ac.ch as cargaHorariaAtivCompl, " +
					"            p.id.ano as ano, " +
			        "            p.id.periodo as periodo " +
					" FROM  " +
					"        Atividade a " +
					" JOIN       " + 
					"        a.atividadeComplementares ac " +
					" JOIN       " + 
					"        ac.periodoLetivo p " +
					" WHERE      " + 
					"        ac.aluno.codAluno = :codAluno " +
					" ORDER BY  " +
					"    p.id.ano, p.id.periodo, a.descricao ");

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("codAluno",codAluno);
		
		// Unlike listarAtividadesComplementares, no person id is required; only the student code
		// filters.
		List<DataMap> retorno = repositorio.buscarJPQLMap(queryHQL.toString(), params);
		if(retorno == null || retorno.size() == 0)
			return new ArrayList<DataMap>();
		return retorno;
	}
	

    /**
     * Chooses among deleting, updating and inserting the student's history-notes record by
     * comparing the old and new values.
     */
    @Override
    public void manipulaDadosHistorico(Ly_dados_hist oldRec, Ly_dados_hist newRec) {
        Ly_dados_hist rec = new Ly_dados_hist();

        // When either record is null or empty, or the new one has neither information nor
        // observation, the existing record for the new student is removed if present, and the
        // method returns.
        if(Validacoes.ehNullOuVazio(oldRec) || Validacoes.ehNullOuVazio(newRec) || 
                (Validacoes.ehNullOuVazio(newRec.getInformacao()) && Validacoes.ehNullOuVazio(newRec.getObs_aluno()))) {

            // Removal needs the new record's student code, so it is attempted only when newRec is
            // present.
            if (!Validacoes.ehNullOuVazio(newRec)) {
                // Sem informacoes: remove o registro existente do aluno
                rec = repositorio.buscarPorId(newRec.getAluno(), Ly_dados_hist.class);
                if (!Validacoes.ehNullOuVazio(rec)) removerLy_dados_hist(rec);
            }

            return;
        }

        // Same student: an update happens only when the information or the observation differs;
        // the null-safe comparisons treat null and a value as different.
        if (newRec.getAluno().equals(oldRec.getAluno())) {
            if ((oldRec.getInformacao() == null ? newRec.getInformacao() != null : !oldRec.getInformacao().equals(newRec.getInformacao()))
                    || (oldRec.getObs_aluno() == null ? newRec.getObs_aluno() != null : !oldRec.getObs_aluno().equals(newRec.getObs_aluno()))) {
	            // Busca o registro atual do aluno
	            rec = repositorio.buscarPorId(newRec.getAluno(), Ly_dados_hist.class);
	
	            // The loaded entity is changed here, and alterarLy_dados_hist then loads the same
	            // id again, copies the same values and saves through repositorio.alterar.
	            rec.setInformacao(newRec.getInformacao());
	            rec.setObs_aluno(newRec.getObs_aluno());
                
                alterarLy_dados_hist(oldRec, newRec);
            }
        } 
        else {
            // Retirar o aluno antigo se for necessário
            // Inserir o novo aluno
            if (repositorio.existeId(newRec.getAluno(), Ly_aluno.class)) {
                // When the new student code exists as a student, the old record is removed before
                // the new one is inserted.
                removerLy_dados_hist(oldRec);
            }
            rec.setAluno(newRec.getAluno());
            rec.setObs_aluno(newRec.getObs_aluno());

            // Null information and observation become "" so that the check below can compare them
            // with equals.
            String informacao = (newRec.getInformacao() == null) ? "" : newRec.getInformacao();
            String obs = (newRec.getObs_aluno() == null) ? "" : newRec.getObs_aluno();

            // Campo obrigatório 
            if (informacao.equals("") && !obs.equals("")) {
                // validaCamposLy_dados_hist rejects null or "" information, so a single space lets
                // a record with only an observation pass. Example: information null and
                // observation "x" store information " ".
                informacao = " ";
            }
            rec.setInformacao(informacao);

            // The insert validates that no record yet exists for the new student and that the
            // fields are filled.
            inserirLy_dados_hist(rec);
        }
    }
    
    /**
     * Gathers every failed field rule into one LyceumException and hands it to
     * Validacoes.lancarLyceumException, so the caller sees all messages together.
     */
    private void validaCamposLy_dados_hist(Ly_dados_hist rec) {
        LyceumException exception = new LyceumException();

        if (Validacoes.ehNullOuVazio(rec.getAluno())) {
            exception.addMessage(MensagemLyceum.getCampoObrigatorio("Código do Aluno"));
        }
        // The student-existence check runs even when the code is empty, so both messages can be
        // added for the same record.
        if (!repositorio.existeId(rec.getAluno(), Ly_aluno.class)) {
            exception.addMessage(MensagemLyceum.get("lyceum.aplicacao.validacao.parametros.codigo.aluno.nao.existe"));
        }
        if (rec.getInformacao() == null || rec.getInformacao().equals("")) {
            exception.addMessage(MensagemLyceum.get("secretaria.historico.forneca.informacoes.de.historico"));
        }

        Validacoes.lancarLyceumException(exception);
    }
    
    private void validaLy_dados_hist(String codAluno, TipoValidacao tipo) {
        // Insertion fails when a record already exists for the student; update and removal fail
        // when none exists. Any other type passes without a check.
        switch(tipo) {
            case insercao: 
                if (repositorio.existeId(codAluno, Ly_dados_hist.class)) {
                    throw new LyceumException(MensagemLyceum.get("secretaria.historico.registro.dados.historico.nao.encontrado"));
                }
                break;
            case atualizacao:
                if (!repositorio.existeId(codAluno, Ly_dados_hist.class)) {
                    throw new LyceumException(MensagemLyceum.get("secretaria.historico.registro.dados.historico.nao.encontrado"));
                }
                break;
            case remocao:
                if (!repositorio.existeId(codAluno, Ly_dados_hist.class)) {
                    throw new LyceumException(MensagemLyceum.get("secretaria.historico.registro.dados.historico.nao.encontrado"));
                }
                break;
            default:
                break;
        }
    }

    /**
    * Insere um dados históricos.
    */

    @Override
    public void inserirLy_dados_hist(Ly_dados_hist rec) {
        // The existence check runs before the field checks, so a duplicate is reported before any
        // missing field.
        validaLy_dados_hist(rec.getAluno(), TipoValidacao.insercao);
        validaCamposLy_dados_hist(rec);
        repositorio.inserir(rec);
    }

    /**
    * Altera um  dados históricos.
    **/
    @Override
    public void alterarLy_dados_hist(Ly_dados_hist oldRec, Ly_dados_hist newRec) {
        // The old record must exist, and the new values must pass the field rules, before either
        // branch writes.
        validaLy_dados_hist(oldRec.getAluno(), TipoValidacao.atualizacao);
        validaCamposLy_dados_hist(newRec);

        // Same student: the stored entity is loaded, its two fields are overwritten and it is
        // saved.
        if (oldRec.getAluno().equals(newRec.getAluno())) {
            Ly_dados_hist rec = repositorio.buscarPorId(oldRec.getAluno(), Ly_dados_hist.class);

            rec.setInformacao(newRec.getInformacao());
            rec.setObs_aluno(newRec.getObs_aluno());


            repositorio.alterar(rec);
        } else {
            // Verificar se pode mudar para o novo aluno
            validaLy_dados_hist(newRec.getAluno(), TipoValidacao.insercao);

	    // When the student changes, the new student must not have a record yet; the old record is
	    // loaded by id so that remover receives the stored entity, and the new one is then
	    // inserted as given.
	    oldRec = repositorio.buscarPorId(oldRec.getAluno(), Ly_dados_hist.class);
            repositorio.remover(oldRec);
            repositorio.inserir(newRec);
        }
    }
    
    /**
    * Remove um Ly_dados_hist.
    */

    @Override
    public void removerLy_dados_hist(Ly_dados_hist rec) {
        // Only the student code of the argument is used; the record is loaded again by id before
        // removal.
        validaLy_dados_hist(rec.getAluno(), TipoValidacao.remocao);
        rec = repositorio.buscarPorId(rec.getAluno(), Ly_dados_hist.class);
        repositorio.remover(rec);
    }
    
    @Override
    public DataMap obterDadosObservacaoHistoricoAluno(String codAluno) {
        Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");

        // The entity found by student code is converted to a DataMap for the caller.
        Ly_dados_hist dadosHist = repositorio.buscarPorId(codAluno, Ly_dados_hist.class);
        return ConversorMapEntidade.entidadeParaMap(dadosHist);
    }

    /**
     * Recomputes the final history grade for every student in one class, year and semester whose
     * history situation is neither Trancado nor Cancelado. All four arguments are required.
     */
    @Override
    public void CalcularAvaliacaoHistorico(Short ano, Byte semestre, String disciplina, String turma) {
        Validacoes.validarCampoObrigatorio(ano, "ano");
        Validacoes.validarCampoObrigatorio(semestre, "semestre");
        Validacoes.validarCampoObrigatorio(disciplina, "disciplina");
        Validacoes.validarCampoObrigatorio(turma, "turma");

        String consulta = "SELECT HM.ALUNO, HM.ORDEM, HM.ANO, HM.SEMESTRE, HM.NUM_FUNC, HM.DISCIPLINA, A.NOME_COMPL, HM.SITUACAO_HIST, HM.NOTA_FINAL, (HM.PERC_PRESENCA * 100) AS PERC_PRESENCA, HM.AULAS_DADAS, HM.AULAS_PREVISTAS, HM.OBSERVACAO FROM LY_HISTMATRICULA HM INNER JOIN LY_ALUNO A ON A.ALUNO = HM.ALUNO WHERE HM.ANO = :ano AND HM.SEMESTRE = :semestre AND HM.DISCIPLINA = :disciplina AND HM.TURMA = :turma AND HM.SITUACAO_HIST NOT IN (:sitTrancado, :sitCancelado) ORDER BY HM.ALUNO ";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ano", ano);
        params.put("semestre", semestre);
        params.put("disciplina", disciplina);
        params.put("turma", turma);
        params.put("sitTrancado", "Trancado");
        params.put("sitCancelado", "Cancelado");

        // Only the ALUNO column of each row is read; the students are processed in ALUNO order.
        List<DataMap> listaAlunosHistorico = repositorio.buscarSqlMap(consulta, params);

        if (!Validacoes.ehNullOuVazio(listaAlunosHistorico)) {
            for (DataMap alunosHistorico : listaAlunosHistorico) {
                // The two trailing flags, false and true, are passed unchanged to the grade
                // service for each student.
                servicoAvaliacao.atualizarNotaHistoricoFinal(alunosHistorico.getString("ALUNO"), disciplina, turma, ano, semestre, false, true);
            }
        }
    }

    /**
     * Runs the same final-grade recalculation for a single student, without querying the history
     * first; all five arguments are required.
     */
    @Override
    public void CalcularAvaliacaoHistoricoAluno(String aluno, Short ano, Byte semestre, String disciplina, String turma) {
        Validacoes.validarCampoObrigatorio(ano, "ano");
        Validacoes.validarCampoObrigatorio(semestre, "semestre");
        Validacoes.validarCampoObrigatorio(disciplina, "disciplina");
        Validacoes.validarCampoObrigatorio(turma, "turma");
        Validacoes.validarCampoObrigatorio(aluno, "aluno");

        servicoAvaliacao.atualizarNotaHistoricoFinal(aluno, disciplina, turma, ano, semestre, false, true);
    }
            
}
