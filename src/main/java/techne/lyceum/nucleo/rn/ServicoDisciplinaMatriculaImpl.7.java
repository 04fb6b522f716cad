package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.util.Validacoes;

/**
 * Lists the disciplines a student may enrol in: optional ones from the own curriculum, ones from
 * other curricula and elective groups, and those that are pending or already approved in a group.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula
{
	private Repositorio repositorio;
	private ServicoDisciplina servicoDisciplina;
	@Autowired
	private ServicoAluno servicoAluno;
		

	@Override
	public List<DataMap> listarCurricularesNaoObrigatorias(String codAluno, boolean verPreReq, boolean verMatricula, String disciplina)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		String sql = "SELECT d.disciplina as disciplina, " +
				"                                                                d.NOME_COMPL as nomeDisciplina, " +
				"                                                            d.nome_fantasia as nomeFantasia, " +
				"                                                          (d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria, " +
				"              g.SERIE_IDEAL as serieIdeal " +
				"                                                         FROM LY_GRADE g " +
				"                                                            INNER JOIN LY_ALUNO a ON g.curriculo = a.curriculo " +
				"                                                              AND g.curso = a.curso " +
				"                                                              AND g.turno = a.turno " +
				"                INNER JOIN LY_DISCIPLINA d ON g.disciplina = d.disciplina " +
				"                  WHERE a.aluno = :codAluno " +
				"                    and g.obrigatoria = 'N' ";
		// This drops the shift join written above, so grade rows match the student on curriculum
		// and course only. The text must match the literal exactly, or the replace silently does
		// nothing.
		sql = sql.replace("AND g.turno = a.turno", "");
		Map<String, Object> pars = new HashMap<>();
		pars.put("codAluno", codAluno);
		// The filter is wrapped in % on both sides, so it matches anywhere in the code or the full
		// name. A null or empty filter adds no clause.
		if(!Validacoes.ehNullOuVazio(disciplina)){
			sql += "AND (g.disciplina like :disciplina  or d.NOME_COMPL like  :disciplina ) " +
			"                        ";
			pars.put("disciplina", "%" + disciplina + "%");
		}
		List<DataMap> retorno = new ArrayList<>();
		List<DataMap> disciplinas = repositorio.buscarSqlMap(sql, pars);
		for (DataMap map : disciplinas ) {
			String codDisciplina = map.getString("disciplina");
			// The group is set on every row before the prerequisite check, including rows that are
			// then dropped.
			map.put("grupo", buscaGrupoEletivas(codAluno, codDisciplina));
			
			// With verMatricula passed through, the prerequisite check decides whether current
			// enrolments count as completed.
			if (verPreReq)
			{
				if(servicoDisciplina.disciplinaPreReqCursada(codAluno, codDisciplina, verMatricula)){
					retorno.add(map);
				}
			}
			else
			{
				retorno.add(map);
			}

		}
		
		return buscarSubdisciplina(retorno);
	}
	
	@Override
	public List<DataMap> listarDisciplinasExtraCurriculares(String codAluno, ConfigMatricula configMatricula, String disciplinaFiltro, String cursoFiltro)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(configMatricula, "Configurações da Matrícula");
		List<DataMap> retorno = new ArrayList<>();
		Map<String, Object> pars = new HashMap<>();
		String sql = "SELECT distinct d.disciplina as disciplina, " +
				"                                                     d.NOME_COMPL as nomeDisciplina, " +
				"                                                 d.nome_fantasia as nomeFantasia, " +
				"                                               (d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria, " +
				"              g.SERIE_IDEAL as serieIdeal, g.CURSO, g.TURNO " +
				"                                              FROM Ly_aluno a, LY_GRADE g " +
				"                                               INNER JOIN LY_DISCIPLINA d ON g.disciplina = d.disciplina " +
				"                                             where a.aluno = :codAluno  and (g.curso <> a.curso or g.turno <> a.turno or g.curriculo <> a.curriculo)     ";
		pars.put("codAluno", codAluno);
		if(!Validacoes.ehNullOuVazio(cursoFiltro)){
			sql += " and g.curso like :curso  ";
			pars.put("curso", "%" + cursoFiltro + "%");
		}
		
		if(!Validacoes.ehNullOuVazio(disciplinaFiltro)){
			sql += "and (g.disciplina like :disciplina  or d.NOME_COMPL like  :disciplina ) ";
			pars.put("disciplina", "%" + disciplinaFiltro + "%");
		}
		
		List<DataMap> disciplinas = repositorio.buscarSqlMap(sql, pars);
		for (DataMap map : disciplinas)
		{
			// Only rows that ofertada accepts for the course and shift of their own grade row are
			// kept.
			if(ofertada(codAluno, map.getString("disciplina"), map.getString("CURSO"), map.getString("TURNO"), configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno()))
			{
				// When so_discip_rep_nota is on, a row is kept only if
				// disciplinaReprovadaENaoAproveitada returns true for it.
				if(!configMatricula.getSo_discip_rep_nota() || 
					(configMatricula.getSo_discip_rep_nota() && disciplinaReprovadaENaoAproveitada(map.getString("disciplina"), codAluno)))
				{
					map.put("grupo", buscaGrupoEletivas(codAluno, (String)map.get("disciplina")));
					// CURSO and TURNO are blanked before the contains check, so rows for the same
					// discipline from different courses or shifts no longer differ in those keys.
					map.put("CURSO", "");
					map.put("TURNO", "");
					if (!retorno.contains(map))
					{
						retorno.add(map);
					}
				}
			}
		}
			
		
		// The elective query reuses pars from the first query, so its curso and disciplina filters
		// must be added under the same conditions as the ones above; a placeholder without a bound
		// value, or a bound value whose placeholder is missing, breaks the call.
		String sqlDiscEletivas =    "SELECT distinct b.GRUPO_DISC as grupo, " + 
									"                                             d.DISCIPLINA as disciplina, " +
									"                                                d.NOME as nomeDisciplina, " +
									"                                                  (d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria, " +
									"             a.SERIE as serieIdeal, b.CURSO, b.TURNO " +
									"                                             FROM Ly_aluno alu, LY_GRUPO_ELETIVAS a " +
									"                                               INNER JOIN LY_GRADE_ELETIVAS b ON b.CURSO = a.CURSO " +
									"                                                 AND b.TURNO = a.TURNO " +
									"                                                AND b.CURRICULO = a.CURRICULO " +
									"                                              AND b.GRUPO_DISC = a.GRUPO_DISC " +
									"                              INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = b.DISCIPLINA  " +
									"                 WHERE alu.aluno = :codAluno  and (b.curso <> alu.curso or b.turno <> alu.turno or b.curriculo <> alu.curriculo) " ;		
		if(!Validacoes.ehNullOuVazio(disciplinaFiltro)){
			sqlDiscEletivas+="AND (b.disciplina like  :disciplina or d.nome like  :disciplina )             ";
		}
		if(!Validacoes.ehNullOuVazio(cursoFiltro)){
			sqlDiscEletivas+=" and b.curso like :curso  ";
		}
		List<DataMap> disciplinasEletivas = repositorio.buscarSqlMap(sqlDiscEletivas, pars);
		for (DataMap map : disciplinasEletivas) 
		{
			if(ofertada(codAluno, map.getString("disciplina"), map.getString("CURSO"), map.getString("TURNO"), configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno()))
			{
				if(!configMatricula.getSo_discip_rep_nota() || 
					(configMatricula.getSo_discip_rep_nota() && disciplinaReprovadaENaoAproveitada((String)map.get("disciplina"), codAluno)))
				{
					map.put("CURSO", "");
					map.put("TURNO", "");
					if (!retorno.contains(map))
					{
						retorno.add(map);
					}
				}
			}
		}
		// The prerequisite filter runs after buscarSubdisciplina, so it also covers any rows that
		// call returns.
		retorno = buscarSubdisciplina(retorno);
		if (configMatricula.getVerprereq()){
			Iterator<DataMap> i =  retorno.iterator();
			while(i.hasNext()){
				DataMap map = i.next();
				String codDisciplina = map.getString("disciplina");
				if(!servicoDisciplina.disciplinaPreReqCursada(codAluno, codDisciplina, configMatricula.getVermatricula())){
					i.remove();
				}
			}
			return retorno;
			} else {
				return retorno;
			}
	}
	
	@Override
	public List<DataMap> listarDisciplinasPorGrupos(String codAluno, ConfigMatricula configMatricula, String disciplina, String grupo, String serie){
		
		// proxPeriodo is passed as null.
		return listarDisciplinasPorGrupos(codAluno, configMatricula, disciplina, grupo, serie, null);
	}
	
	@Override
	public List<DataMap> listarDisciplinasPorGrupos(String codAluno, ConfigMatricula configMatricula, String disciplina, String grupo, String serie, Boolean proxPeriodo){
		//Verifica pendências
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(configMatricula, "Configurações da Matrícula");
		Validacoes.validarCampoObrigatorio(grupo, "Grupo das Disciplinas");
		List<DataMap> retorno = new ArrayList<>();
		// Order of the result: pending rows, then their equivalents, then approved ones, then
		// approved equivalents.
		List<DataMap> disciplinasPendentes = disciplinasEletivasPendentes(codAluno, grupo, null, null, disciplina, configMatricula, serie, proxPeriodo);
		adicionaTipo(disciplinasPendentes, "pendente");
		
		for(DataMap map : disciplinasPendentes){
			retorno.add(map);
			//Verifica equivalências
			List<DataMap> equivalentes = listaDisciplinasEquivalentes(codAluno, map.getString("disciplina"), grupo, configMatricula, serie, proxPeriodo);
			adicionaTipo(disciplinasPendentes, "pendente");
			for(DataMap m : equivalentes)
			{
				// An equivalent that is already in the list is not added again or re-tagged.
				if(!retorno.contains(m))
				{
					m.put("tipo", "equivalente");
					retorno.add(m);
				}
			}
		}
		
		//Verifica cursadas e aprovadas
		List<DataMap> cursadas = listaDisciplinasJaAprovadas(codAluno, grupo, disciplina, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno());
		adicionaTipo(cursadas, "aprovada");
		retorno.addAll(cursadas);
		
		List<DataMap> equivalentesCursadas = listaDisciplinasEquivalentesCursadas(codAluno, grupo, disciplina);
		adicionaTipo(equivalentesCursadas, "aprovada");
		retorno.addAll(equivalentesCursadas);
		// The prerequisite filter also applies to rows tagged "aprovada".
		retorno = buscarSubdisciplina(retorno);
		if (configMatricula.getVerprereq()){
			Iterator<DataMap> i =  retorno.iterator();
			while(i.hasNext()){
				DataMap m = i.next();
				if(!servicoDisciplina.disciplinaPreReqCursada(codAluno, m.getString("disciplina"), configMatricula.getVermatricula())){
					i.remove();
				}
			}
		}
		// BUSCA DISCIPLINAS DA OFERTA-DISCIPLINA-GRUPO SE EXISTIREM E ADICIONA ESSAS DISCIPLINAS NA LISTA
		// CASO NÃO EXISTA LISTA TRADICIONALMENTE
		DataMap aluno =  servicoAluno.obterCurriculoDoAluno(codAluno);
		List<DataMap> retornoGrupo = new ArrayList<>();
		
		List<DataMap> ofertasDiscGrupo = listarDisciplinasOfertaDiscGrupo(grupo, disciplina, serie, aluno.getString("TURNO"), aluno.getString("CURSO"), 
				aluno.getString("CURRICULO"), aluno.getString("GRUPO"));
		
		boolean existeDisciplinas = verificarDisciplinasOfertaDiscGrupo(grupo);
		
		// If the group has offer disciplines and both lists are non-empty, only matched rows are
		// returned. If the group has offer disciplines but none matched the filters, the result is
		// empty. Otherwise the full list is returned.
		if(!Validacoes.ehNullOuVazio(ofertasDiscGrupo) && !Validacoes.ehNullOuVazio(retorno) 	&& existeDisciplinas)
		{
			for ( DataMap ofertaDiscGrupo : ofertasDiscGrupo) 
			{
				// somente a primeira disciplina correspondente a cada oferta
				for(DataMap ret : retorno)
				{
					// Matching ignores case, and offers with a blank DISCIPLINA are skipped. The
					// break keeps only the first row per offer, so if a discipline appears both as
					// pending and approved, the earlier pending entry wins.
					if (!Validacoes.ehNullOuVazio(ofertaDiscGrupo.getString("DISCIPLINA"))
						&& ofertaDiscGrupo.getString("DISCIPLINA").equalsIgnoreCase(ret.getString("disciplina")))
					{
						retornoGrupo.add(ret);
						break;
					}
						
				}
			}
			return retornoGrupo;
		}
		else if(Validacoes.ehNullOuVazio(ofertasDiscGrupo) && existeDisciplinas)
		{
			return retornoGrupo;
		}
		else
		{
			return retorno;
		}
	}
	
	private List<String> listaDisciplinasJaReprovadas(String codAluno){
		HashMap<String, Object> pars = new HashMap<>();
		// Collects the distinct codes from the student's grade that have a history entry of 'Rep
		// Freq' or 'Rep Nota'.
		StringBuilder sql = new StringBuilder("select distinct h.disciplina as disciplina from Ly_histmatricula h "  + 
				                                "join Ly_aluno a on a.aluno=h.aluno "+
				                                "join Ly_grade g on a.curriculo = g.curriculo and a.curso = g.curso and " +
				                                "                   a.curso = g.curso and a.turno = g.turno and " +
				                                "                   g.disciplina=h.disciplina "+
                                                "where a.aluno=:codAluno and h.situacao_hist in ('Rep Freq','Rep Nota')");
		pars.put("codAluno", codAluno);
		List<DataMap> jaReprovadas = repositorio.buscarSqlMap(sql.toString(), pars);
		List<String> disciplinas = new ArrayList<>();
		for(DataMap map : jaReprovadas){
			disciplinas.add(map.getString("disciplina"));
		}
		return disciplinas;
	}
	
	@Override
	public List<DataMap> listaDisciplinasEquivalentes(String codAluno, List<DataMap> discipPend, List<String> disciplinasOfertadasGrupos, Short sSerie, String curso, String turno, ConfigMatricula configMatricula, boolean incluiAprovadasDispensadas){
		HashMap<String, Object> pars = new HashMap<>();
		String formula = null;
		List<DataMap> retorno = new ArrayList<>();
		for(DataMap m : discipPend)
		{
			StringBuilder sql = new  StringBuilder("select upper(g.FORMULA_EQUIV) as formula, UPPER(d.FORMULA_EQUIV) as formulaDisciplina from ly_grade g, ly_aluno a, ly_disciplina d " +
					"where a.aluno = :codAluno " +
					" and a.curriculo = g.curriculo " +
					" and a.curso = g.curso " +
					" and a.turno = g.turno " +
					" and g.disciplina = d.disciplina " +
					" and g.disciplina = :disciplina");

			// pars is shared across iterations, so it is cleared before each query.
			pars.clear();
			pars.put("codAluno", codAluno);
			pars.put("disciplina", m.getString("disciplina"));
			List<DataMap> formulaEquiv = repositorio.buscarSqlMap(sql.toString(), pars);
			
			if(formulaEquiv.size() > 0){
				formula = formulaEquiv.get(0).getString("formula");
				if(Validacoes.ehNullOuVazio(formula)){
					formula = formulaEquiv.get(0).getString("formulaDisciplina");
				}
			}
			
			if(formula != null && !"".equals(formula)){
				//substituir parenteses, ou e e por espaço 
				formula = formula.replace("(", " ");
				formula = formula.replace(")", " ");
				formula = formula.replace(" E ", " ");
				formula = formula.replace(" OU ", " ");
				while(formula.contains("  ")){
					formula = formula.replace("  ", " ");
				}
				formula = formula.replace(" ", ",");
				// The leading and trailing commas let charindex(d.disciplina+',') in SQL Server
				// find each code as an item followed by a comma.
				formula += ",";
				sql = new  StringBuilder( "select d.disciplina as disciplina, d.nome as nomeDisciplina, d.nome_fantasia as nomeFantasia, " +
											" 0 as serieIdeal," +
											"(d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria " +
				" from ly_disciplina d " +
				" where charindex(d.disciplina+',',:formula) > 0" );
				pars.clear();
				pars.put("formula", formula);
				List<DataMap> disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);
				
				// A non-empty disciplinasOfertadasGrupos replaces the ofertada check: membership
				// in that list decides whether a row is offered.
				if(disciplinasOfertadasGrupos.size() > 0){
					for(DataMap map : disciplinas){
						if(disciplinasOfertadasGrupos.contains(map.getString("disciplina")) &&
								(!configMatricula.getSo_discip_rep_nota() || 
								(configMatricula.getSo_discip_rep_nota() && disciplinaReprovadaENaoAproveitada((String)map.get("disciplina"), codAluno)))){
						    map.put("grade", null);
							map.put("nomeDisciplina", map.getString("nomeDisciplina") + " equivalente a (" + m.getString("disciplina") + ") " + m.getString("nomeDisciplina"));
							// When incluiAprovadasDispensadas is false, disciplines the student
							// already took and passed are left out.
							if(incluiAprovadasDispensadas || 
								(!incluiAprovadasDispensadas && !verificaSeDisciplinaJaFoiCursadaEAprovada(codAluno, (String)map.get("disciplina"))))
							{
								retorno.add(map);
							}
						}
					}					
				} else {
					for(DataMap map : disciplinas){
						if (ofertada(codAluno, (String)map.get("disciplina"), curso, turno, configMatricula.getTipoMatriculaEnum(), configMatricula.getAnoShort(), configMatricula.getPeriodoByte(), configMatricula.getTurma_obrigatoria(), configMatricula.getVer_curso(), configMatricula.getVerturno())){
							if(!configMatricula.getSo_discip_rep_nota() || 
								(configMatricula.getSo_discip_rep_nota() && disciplinaReprovadaENaoAproveitada((String)map.get("disciplina"), codAluno))){
								map.put("grade", null);
								map.put("nomeDisciplina", map.getString("nomeDisciplina") + " equivalente a (" + m.getString("disciplina") + ") " + m.getString("nomeDisciplina"));
								if(incluiAprovadasDispensadas || 
									(!incluiAprovadasDispensadas && !verificaSeDisciplinaJaFoiCursadaEAprovada(codAluno, (String)map.get("disciplina"))))
								{
									retorno.add(map);
								}
							}
						}
					}
				}
			}
		}
		return retorno;
	}

    private List<DataMap> listaDisciplinasEquivalentes(String codAluno, String disciplina, String codGrupo, ConfigMatricula configMatricula, String serie)
    {
    	return listaDisciplinasEquivalentes(codAluno, disciplina, codGrupo, configMatricula, serie, null);
    }
    
    /**
     * The formula from the group's elective grade takes priority over the discipline's own
     * formula. Each candidate is kept only if disciplinasEletivasPendentes still reports it as
     * pending in the group, with the original discipline passed as disciplinaOri.
     */
    private List<DataMap> listaDisciplinasEquivalentes(String codAluno, String disciplina, String codGrupo, ConfigMatricula configMatricula, String serie, Boolean proxPeriodo)
    {
		HashMap<String, Object> pars = new HashMap<>();
		String formula = null;
		List<DataMap> retorno = new ArrayList<>();
		StringBuilder sql = new StringBuilder("SELECT upper(g.formula_Equiv) as formula " + 
											  " from ly_grade_eletivas g, ly_aluno a " +
											  " where a.aluno= :codAluno " +
											  " and a.curso= g.curso " +
											  " and a.turno = g.turno " +
											  " and a.curriculo = g.curriculo " +
											  " and g.grupo_Disc = :grupo " +
											  " and g.disciplina = :disciplina");
		pars.put("codAluno", codAluno);
		pars.put("grupo", codGrupo);
		pars.put("disciplina", disciplina);
		
		List<DataMap> formulaEquival = repositorio.buscarSqlMap(sql.toString(), pars);
		
		if(formulaEquival.size() > 0){
			formula = (String)formulaEquival.get(0).get("formula");
		}
		if(formula == null || "".equals(formula)){
			sql = new StringBuilder( "SELECT upper(d.formula_Equiv) as formula " + 
				 					 " from ly_disciplina d" +
				 					 " where d.disciplina = :disciplina");
			pars.clear();
			pars.put("disciplina", disciplina);
			List<DataMap> formulaEquival2 = repositorio.buscarSqlMap(sql.toString(), pars);

			if(formulaEquival2.size() > 0){
				formula = (String)formulaEquival2.get(0).get("formula");
			}
		}

		if(formula != null && !"".equals(formula)){
			//substituir parenteses, ou e e por espaço 
			formula = formula.replace("(", " ");
			formula = formula.replace(")", " ");
			formula = formula.replace(" E ", " ");
			formula = formula.replace(" OU ", " ");
			while(formula.contains("  ")){
				formula = formula.replace("  ", " ");
			}
			formula = formula.replace(" ", ",");
			formula += ",";
			sql = new  StringBuilder( "select d.disciplina as disciplina, d.nome as nomeDisciplina, d.nome_fantasia as nomeFantasia, " +
			" 0 as serie_Ideal,"+
			"(d.horas_ativ + d.horas_estagio + d.horas_lab + d.horas_aula) as cargaHoraria " +
			" from ly_disciplina d " +
			" where charindex(d.disciplina+',',:formula) > 0" );
			pars.clear();
			pars.put("formula", formula);
			List<DataMap> disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);

			for(DataMap map : disciplinas){
				 // This overload passes null for proxPeriodo, so the proxPeriodo received here
				 // does not reach this call.
				 List<DataMap> disciplinasPendentes = disciplinasEletivasPendentes(codAluno, codGrupo, (String)map.get("disciplina"), disciplina, null, configMatricula, serie);
				 retorno.addAll(disciplinasPendentes);
			}
		}
		return retorno;
    }
    
    private List<DataMap> disciplinasEletivasPendentes(String codAluno, String codGrupo, String disciplina, String disciplinaOri, String codNomeDisciplina, ConfigMatricula configMatricula,  String strSerie)
    {
    	return disciplinasEletivasPendentes(codAluno, codGrupo, disciplina, disciplinaOri, codNomeDisciplina, configMatricula, strSerie, null);
    }
}
