package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.configuracoes.ConfigMatricula;
import techne.lyceum.nucleo.constantes.TipoMatricula;
import techne.lyceum.util.Validacoes;

/**
 * Lists and checks elective disciplines for a student's enrolment, using SQL on the LY_ tables and
 * JPQL on the mapped entities.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {
	
	private Repositorio repositorio;
	
	private ServicoDisciplina servicoDisciplina;
	
	/**
	 * Returns the elective disciplines of a group still open to the student. Equivalence,
	 * prerequisite and repeat-for-grade checks are applied per row in Java after the query.
	 */
	private List<DataMap> disciplinasEletivasPendentes(String codAluno, String codGrupo, String disciplina, 
			String disciplinaOri, String codNomeDisciplina, ConfigMatricula configMatricula, 
			String strSerie, Boolean proxPeriodo) {
		
		List<DataMap> retorno = new ArrayList<DataMap>();
		Map<String, Object> pars = new HashMap<String, Object>();
		Short serie;
		if (!Validacoes.ehNullOuVazio(strSerie)) {
			serie = Short.parseShort(strSerie);
		} else {
			serie = null;
			// The student's own series is used only when no series was passed and the
			// configuration asks for filtering by series.
			if (filtraDisciplinasPorSerieAluno(configMatricula.getTipoMatriculaEnum(),
                      configMatricula.getPodeadiantardisc(), configMatricula.getRestringe_serie(), 
                      configMatricula.getPre_matricula_preferencial())) {
			     serie = buscaSerieAluno(codAluno, configMatricula.getProgressaojarealizada(), proxPeriodo);
			}
		}
		
		StringBuilder sql = new StringBuilder(); 
		
		sql.append(" select 1 ")
		   .append("   from LY_ALUNO_AREA r ")
		   .append("  inner join LY_AREA_GRUPO g ")
		   .append("     on r.CURSO = g.CURSO ")
		   .append("    and r.CURRICULO = g.CURRICULO ")
		   .append("    and r.TURNO = g.TURNO ") 
		   .append("    and r.AREA_CONCENTRACAO = g.AREA_CONCENTRACAO ") 
		   .append(" where g.GRUPO_DISC = :grupo ")
		   .append(" and r.ALUNO = :codAluno "); 
		pars.put("codAluno", codAluno);
		pars.put("grupo", codGrupo);  
		
		// Any row means the group belongs to one of the student's concentration areas.
		List<DataMap> pertenceArea = repositorio.buscarSqlMap(sql.toString(), pars);

		boolean bEsseGrupoPertenceArea = false;
		if (pertenceArea.size() > 0) {
			bEsseGrupoPertenceArea = true;
		}
		
		sql = new StringBuilder(); 
		sql.append(" select distinct gra.GRUPO_DISC as grupo, ") 
		   .append("  d.disciplina as disciplina, ") 
		   .append("  d.NOME_COMPL as nomeDisciplina, ") 
		   .append("  d.nome_fantasia as nomeFantasia, ") 
		   .append("  (d.HORAS_ATIV + d.HORAS_ESTAGIO + d.HORAS_LAB + d.HORAS_AULA) as cargaHoraria, ") 
		   .append("    gra.serie_ideal as serieIdeal ") 
		   .append("    from ly_grupo_eletivas gru "); 
		sql.append("  inner join ly_grade_eletivas gra on gru.curso = gra.curso ") 
		   .append("    and gru.curriculo = gra.curriculo ") 
		   .append("    and gru.turno = gra.turno ") 
		   .append("    and gru.GRUPO_DISC = gra.GRUPO_DISC "); 
		
			// The student join is always added because the filters below refer to l.aluno.
			sql.append(" inner join ly_aluno l on  l.CURSO = gra.curso")
			   .append("   and l.CURRICULO = gra.curriculo") 
			   .append("   and l.TURNO = gra.turno"); 
		
		sql.append(", ly_disciplina d ") 
		   .append("  where gru.GRUPO_DISC = :grupo ");

		
		// With a discipline given, the grade row matches disciplinaOri while the returned
		// discipline is disciplina, so a replacement discipline can be listed under the grade
		// entry of another.
		if (disciplina != null) {
			sql.append(" and gra.disciplina = :disciplinaori ") 
			   .append("  and d.disciplina = :disciplina ");
			pars.put("disciplinaori", disciplinaOri); 
		    pars.put("disciplina", disciplina); 
		} else {
			sql.append(" and gra.disciplina = d.disciplina "); 
		}			
				
		if (codNomeDisciplina != null) {
			// A String operand makes this concatenation a String, so "abc" becomes "%abc%".
			pars.put("codNomeDisciplina", '%' + codNomeDisciplina + '%');
			sql.append(" and (gra.disciplina like :codNomeDisciplina or d.nome like :codNomeDisciplina)");
		}
		sql.append(" and l.aluno = :codAluno ") 
		   .append(" and not exists(select 1 from LY_HISTMATRICULA h ") 
		   .append(" where h.aluno = l.aluno ") 
		   .append(" and h.disciplina = d.disciplina ")
		   .append(" and h.SITUACAO_HIST in ('Aprovado', 'Dispensado')) "); 
		
		sql.append(" and not exists(select 1 from LY_MATRICULA m ") 
		   .append(" where m.aluno = l.aluno ") 
		   .append(" and m.disciplina = d.disciplina "); 
		
		// With vermatricula on, current enrolments and waiting-list entries also exclude a
		// discipline, not only approvals and exemptions.
		if (configMatricula.getVermatricula()) {
		    sql.append(" and m.SIT_MATRICULA in ('Matriculado', 'Espera','Aprovado', 'Dispensado')) "); 
		} else {
			 sql.append(" and m.SIT_MATRICULA in ('Aprovado', 'Dispensado')) "); 
		}
				           
		// When the group is not one of the student's concentration-area groups, disciplines that
		// also sit in any of the student's area groups are left out, so each appears only under
		// its area group.
		if (!bEsseGrupoPertenceArea) {
			sql.append(" and not exists(select 1 from ly_grade_eletivas e ")
			   .append(" where l.curso = e.curso ") 
			   .append(" and l.curriculo = e.curriculo ") 
			   .append(" and l.turno = e.turno ") 
			   .append(" and d.disciplina = e.disciplina ") 
			   .append(" and exists(select 1 from ly_aluno_area aa, ly_area_grupo ag, ly_aluno al ") 
			   .append(" where al.aluno = :codAluno")
			   .append(" and al.aluno = aa.aluno ") 
			   .append(" and al.curso= aa.curso ") 
			   .append(" and al.curriculo = aa.curriculo ") 
			   .append(" and al.turno = aa.turno ") 
			   .append(" and aa.curso = ag.curso ") 
			   .append(" and aa.curriculo = ag.curriculo ") 
			   .append(" and aa.turno = ag.turno ") 
			   .append(" and aa.AREA_CONCENTRACAO = ag.AREA_CONCENTRACAO ") 
			   .append(" and ag.grupo_disc = e.grupo_disc)) ");
		}

		// A positive series limits the groups: a group with no series and no rows in
		// LY_SERIE_GRP_ELETIVAS applies to every series, a group with a fixed series applies from
		// that series up (series 3 sees groups set to 1, 2 or 3), and a group listed in
		// LY_SERIE_GRP_ELETIVAS needs an exact series match. A null or zero series adds no filter.
		if (serie != null && serie > 0) {
			sql.append(" and ( (gru.serie is null ")  
			   .append(" and not exists(select 1 from LY_SERIE_GRP_ELETIVAS gse ") 
			   .append(" where gse.curso = gru.curso ") 
			   .append(" and gse.curriculo = gru.curriculo ") 
			   .append(" and gse.turno = gru.turno ") 
			   .append(" and gse.grupo_disc = gru.grupo_disc))")  
			   .append(" or (gru.serie is not null and gru.serie <= :serie)") 
			   .append(" or (gru.serie is null ") 
			   .append(" and exists(select 1 from LY_SERIE_GRP_ELETIVAS gse ") 
			   .append(" where gse.curso = gru.curso ") 
			   .append(" and gse.curriculo = gru.curriculo ") 
			   .append(" and gse.turno = gru.turno ") 
			   .append(" and gse.grupo_Disc = gru.grupo_Disc ") 
			   .append(" and gse.serie = :serie)))");
			pars.put("serie", serie);
					    
		}
		
		List<DataMap> disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);	   
			
		boolean bIncluiDisciplina; 
		for (DataMap map : disciplinas) {   
			
			// A discipline already covered by an equivalent one is always excluded, whatever the
			// other settings say.
			if (! servicoDisciplina.disciplinaEquivalCursada(codAluno, (String)map.get("disciplina"), 
					     configMatricula.getVermatricula(), null, null, null)) {
			
				// Without prerequisite checking every remaining discipline is included at this
				// point.
				if (configMatricula.getVerprereq()) {
				    if (servicoDisciplina.disciplinaPreReqCursada(codAluno, (String)map.get("disciplina"), 
				    		configMatricula.getVermatricula())) {
				    	bIncluiDisciplina = true;
				    } else {
					    bIncluiDisciplina = false;
				    }
		    	} else {
			       bIncluiDisciplina = true;
		    	}  
			
			
				// When this setting is on, its result replaces the prerequisite verdict above
				// rather than combining with it.
				if (configMatricula.getSo_discip_rep_nota()) {
					if (existeRepNotaENaoAproveitada(codAluno, (String)map.get("disciplina"))) {
				    	bIncluiDisciplina = true;
				    } else {
					    bIncluiDisciplina = false;
				    }
				}
			} else {
				bIncluiDisciplina = false;
			}
			
			if (bIncluiDisciplina) {	
				retorno.add(map);
			}
		}
		 return retorno;
	}
	
	
	/**
	 * True when the discipline has a class in the given year, and term if any, with a free seat. A
	 * type with any level set gives false.
	 */
	private boolean buscaTurma(String disciplina, String turmaBase, Short ano, 
			Byte periodo, Boolean verDtIniturma) {
		boolean retorno = true;
		HashMap<String, Object> pars = new HashMap<String, Object>();
		StringBuilder jpql;
		
		String sTurma = turmaBase;
		String sNivel1 = "";
		String sNivel2 = ""; 
		jpql = new StringBuilder("SELECT d.tipoDisciplina.nivel1 as nivel1, ") 
		 .append(" d.tipoDisciplina.nivel2 as nivel2 ") 
		 .append(" from Disciplina d where d.disciplina = :disciplina"); 
		pars.put("disciplina", disciplina);
		 List<DataMap> tipoDisciplina = repositorio.buscarJPQLMap(jpql.toString(), pars);

		 if (tipoDisciplina.size() > 0) {
			 sNivel1 = (String) tipoDisciplina.get(0).get("nivel1");
			 sNivel2 = (String) tipoDisciplina.get(0).get("nivel2");
		 } else {
			 retorno = false;
		 }
		 
		 // Only a discipline whose type has both levels equal to the empty string is checked for a
		 // class; a null level or any other value gives false.
		 if ("".equals(sNivel1) && "".equals(sNivel2)) {
	          if (!"".equals(sTurma)) {
	        	 jpql = new StringBuilder();
	        	 jpql.append("SELECT 1 from Turma t ") 
	       	      .append(" where t.id.disciplina = :disciplina ") 
	       	      .append(" and t.id.turma = :turma ") 
	       	      .append(" and t.id.ano = :ano "); 
	        	 
	        	 // Cleared so the class query receives only the parameters it names.
	        	 pars.clear();
	          if (verDtIniturma) {
	        	  // Keeps classes whose start date is today or later.
	        	  jpql.append(" and t.dataInicio - :dia >= 0");
	        	  pars.put("dia", new Date());
	          }
	          if (periodo != null) {
	        	  jpql.append(" and t.id.semestre = :periodo ");
	        	  pars.put("periodo", periodo);
	          }
	          pars.put("disciplina", disciplina);
	          pars.put("turma", sTurma);
	          pars.put("ano", ano);
	          
	          List<DataMap> existeTurma = repositorio.buscarJPQLMap(jpql.toString(), pars);
	          
	          if (existeTurma.size() != 0) {
	        	 // The class must also have at least one free seat.
	        	 if (buscarVagasDisponiveis(disciplina, sTurma, ano, periodo, null) > 0) {
	        	    retorno = true;
	        	 } else {
	        		 retorno = false;
	        	 }
	          } else {
	        	  retorno = false;
	          }
	        }
		} else {
	    	retorno = false;
	    }
		return retorno;
	}

	@Override
	public String buscaGrupoEletivas(String codAluno, String disciplina) {
		
		HashMap<String, Object> pars = new HashMap<String, Object>();
		String retorno = null; 
	    StringBuilder sql = new StringBuilder();
		
		sql.append("select "  
        + " g.GRUPO_DISC as descricao " 
        + " from " 
        + " LY_GRADE_ELETIVAS g, " 
        + "    LY_ALUNO a " 
        + " where " 
        + " g.DISCIPLINA = :disciplina " 
        + "  and g.CURRICULO = a.CURRICULO " 
        + "  and g.CURSO = a.CURSO " 
        + "  and g.TURNO = a.TURNO " 
        + "  and a.ALUNO = :codAluno "); 

		// All three queries use the same two parameter names, so this map serves them all.
		pars.clear();
		pars.put("disciplina", disciplina);
 	    pars.put("codAluno", codAluno);
		List<DataMap> grupoEletivas = repositorio.buscarSqlMap(sql.toString(), pars);
		// Three lookups in order of preference: the discipline in the elective grade itself, then
		// a grade row whose equivalence formula mentions it, then a grade discipline whose own
		// equivalence formula mentions it. The first row of the first non-empty result wins; null
		// when all three are empty.
		if (grupoEletivas.size() == 0) {
			
		   sql = new StringBuilder();
		   sql.append("select "  
			        + " g.GRUPO_DISC as descricao " 
			        + " from " 
			        + " LY_GRADE_ELETIVAS g, " 
			        + "    LY_ALUNO a " 
			        + " where " 
			        + " g.CURRICULO = a.CURRICULO " 
			        + "  and g.CURSO = a.CURSO " 
			        + "  and g.TURNO = a.TURNO " 
			        + "  and a.ALUNO = :codAluno " 
			        + "  and (g.FORMULA_EQUIV like ('%' + :disciplina + '%'))");
			  
			List<DataMap> grupoEletivas2 = repositorio.buscarSqlMap(sql.toString(), pars);
			if (grupoEletivas2.size() == 0) {
					 sql = new StringBuilder();
					 sql.append("select "  
					        + " g.GRUPO_DISC as descricao " 
					        + " from " 
					        + " LY_GRADE_ELETIVAS g, "
					        + "   LY_ALUNO a " 
					        + " where " 
					        + " g.CURRICULO = a.CURRICULO " 
					        + "  and g.CURSO = a.CURSO " 
					        + "  and g.TURNO = a.TURNO " 
					        + "  and a.ALUNO = :codAluno " 
					        + "  and g.DISCIPLINA in (select  d.DISCIPLINA " 
					        + "              from LY_DISCIPLINA d " 
					        + "              where d.FORMULA_EQUIV like ('%' + :disciplina + '%'))"); 
					 
					 List<DataMap> grupoEletivas3 = repositorio.buscarSqlMap(sql.toString(), pars);
					 if (grupoEletivas3.size() > 0) {
					     retorno = (String)grupoEletivas3.get(0).get("descricao");
					 }
			} else {
			   retorno = (String)grupoEletivas2.get(0).get("descricao"); 
			}
		} else {
		  retorno = (String)grupoEletivas.get(0).get("descricao"); 
		}	  
		   
		return retorno;  
	}
	
	/**
	 * True when the discipline has an open class in the year, and term if given, that fits the
	 * student's shift and course as required.
	 */
	private boolean ofertada(String codAluno, String disciplina, String curso, String turno, 
			 TipoMatricula tipoMatricula, Short ano, Byte periodo, boolean turmaObrigatoria, boolean verCurso, 
			 boolean verTurno) {
		
		HashMap<String, Object> pars = new HashMap<String, Object>();
		boolean retorno;
		// Pre-enrolment without a mandatory class counts as offered without checking classes.
		if (tipoMatricula == TipoMatricula.PreMatricula && turmaObrigatoria == false) {
	          retorno = true;
	    } else {
        
             StringBuilder sql = new StringBuilder();
             sql.append("SELECT 1 from ly_turma t where t.disciplina = :disciplina ") 
                .append(" and t.ano = :ano ") 
                .append(" and t.SIT_TURMA = 'Aberta' "); 
             if (periodo != null) {
            	 sql.append(" and t.semestre = :periodo ");
            	 pars.put("periodo", periodo);
             }
             if (verTurno) {
            	 // Distance classes and special classes ignore the shift filter.
            	 sql.append(" and (t.nivel_presenca = 'Não Presencial' OR (t.turno = :turno or t.especial = 'S')) ");  
            	 pars.put("turno", turno);
 	         }
             if (verCurso) {
            	 // A class with no course is open to every course.
            	 sql.append(" and (t.curso = :curso or t.curso is null)");
            	 pars.put("curso", curso);       
    	    }   
            
            pars.put("ano", ano);
            pars.put("disciplina", disciplina);                  
         
            List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), pars);
	        if (resultado.size() > 0) {
	                retorno = true;
	              } else {
	    		        retorno = false;
	              }
	    }
		return retorno;
	}
	
	

		   
    /**
     * Like ofertada, but reads course, curriculum and shift from the student and skips classes the
     * student already holds a pre-enrolment for.
     */
    @Override
	public boolean ofertadaNaoReservada(String codAluno, String disciplina, 
	      ConfigMatricula configMatricula) {
		String curso = null;
		String curriculo = null;
		String turno = null;
		HashMap<String, Object> pars = new HashMap<String, Object>();
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select a.curso as curso, ") 
		   .append(" a.curriculo as curriculo, ") 
		   .append(" a.turno as turno ") 
		   .append(" from ly_aluno a where a.aluno = :codAluno "); 
		pars.clear();
		pars.put("codAluno", codAluno);
		DataMap aluno = repositorio.buscaResultadoUnicoSql(sql.toString(), pars);
		// Without a student row, curso, curriculo and turno stay null.
		if (aluno != null) {
			curso = (String) aluno.get("curso");
			curriculo = (String) aluno.get("curriculo");
			turno = (String) aluno.get("turno");
		} 
		
		
		Short ano = configMatricula.getAnoShort();
		Byte periodo = configMatricula.getPeriodoByte();
		boolean retorno;
		// Pre-enrolment without a mandatory class needs no open class, so no query is run.
		if (configMatricula.getTipoMatriculaEnum() == TipoMatricula.PreMatricula 
				&& configMatricula.getTurma_obrigatoria() == false) {
	          retorno = true;
	    } else {
        
             sql = new StringBuilder();
             sql.append("SELECT 1 from ly_turma t where t.disciplina = :disciplina ") 
                .append(" and t.ano = :ano ") 
                .append(" and t.sit_turma= 'Aberta' "); 
             if (periodo != null) {
            	 sql.append(" and t.semestre = :periodo ");
            	 pars.put("periodo", periodo);
             }
             if (configMatricula.getVerturno()) {
            	 // Distance classes and classes marked special pass regardless of the student's
            	 // shift.
            	 sql.append(" and (t.nivel_presenca = 'Não Presencial' OR (t.turno = :turno or t.especial = 'S')) ");  
            	 pars.put("turno", turno);
	         }
             if (configMatricula.getVer_curso()) {
            	 // A class with no course or curriculum is open to every course or curriculum. If
            	 // the student was not found, the null parameter never equals a column in SQL, so
            	 // only those classes pass.
            	 sql.append(" and (t.curso = :curso or t.curso is null) ");
            	 pars.put("curso", curso);       
    	     }
             
             if (configMatricula.getVer_curriculo()) {
            	 sql.append(" and (t.curriculo = :curriculo or t.curriculo is null) ");
            	 pars.put("curriculo", curriculo);       
             }
		         
            // Any pre-enrolment by the student in this discipline for the same year and term hides
            // every class, whatever the class code. A class flagged with a timetable counts only
            // if at least one timetable row exists for it.
            sql.append(" and not exists(select 1 from ly_pre_matricula p ") 
               .append(" where p.disciplina = t.disciplina ") 
               .append(" and p.ano = t.ano ") 
               .append(" and p.semestre = t.semestre ") 
               .append(" and p.aluno = :codAluno) ") 
               .append(" and (t.tem_Horario = 'N' or (t.tem_Horario = 'S' and exists(") 
               .append("  select 1 from ly_hor_aula h where h.disciplina = t.disciplina ") 
               .append("  and h.turma = t.turma and h.ano = t.ano ") 
               .append("  and h.semestre = t.semestre and h.turno = t.turno )))");
            
            pars.put("ano", ano);
            pars.put("disciplina", disciplina);                  
         
            List<DataMap> resultado = repositorio.buscarSqlMap(sql.toString(), pars);
	        if (resultado.size() > 0) {
	                retorno = true;
	              } else {
	    		        retorno = false;
	              }
	    }
		return retorno;
		
		
    }
           
	
	/**
	 * Disciplines of the group taken through equivalence that can still be approved again.
	 */
	private List<DataMap> obterDisciplinasCursadasEquivalencia(String codAluno, String codGrupo,
				String codNomeDisciplina) {
		
		HashMap<String, Object> pars = new HashMap<String, Object>();
		List<DataMap> retorno = new ArrayList<DataMap>();
		StringBuilder jpql = new StringBuilder();
		jpql.append("SELECT d.disciplina as disciplina, ") 
		  .append(" d.nome as nomeDisciplina, d.nomeFantasia as nomeFantasia, ") 
		  .append(" g.serieByFkLyGradeSerieIdeLySerie.id.codSerie as serieIdeal, ") 
		  .append("(d.cargaHorariaAtividades + d.cargaHorariaEstagio + d.cargaHorariaLaboratorio" 
		       +" + d.cargaHorariaTeorica) as cargaHoraria, ") 
		  .append(" a.serie.id.codCurriculo as curriculo, ") 
		  .append(" a.serie.id.codCurso as curso, ") 
		  .append(" a.serie.id.codTurno as turno, g.maxMatrAprov as maxAprov ") 
		  .append(" from GradeEletivas g, Aluno a, Disciplina d ") 
		  .append(" where a.codAluno = :codAluno ") 
		  .append(" and a.serie.id.codCurriculo = g.id.curriculo ") 
		  .append(" and a.serie.id.codCurso = g.id.curso ") 
		  .append(" and a.serie.id.codTurno = g.id.turno ") 
		  .append(" and g.id.grupoDisc = :grupo ") 
		  .append(" and g.maxMatrAprov > 1 ")
		  .append(" and g.id.disciplina = d.disciplina");
		
		pars.put("codAluno", codAluno);
		pars.put("grupo", codGrupo);
		if (codNomeDisciplina != null) {
			pars.put("codDisciplina", codNomeDisciplina);
			// Both the code and the name must contain the text here.
			jpql.append(" and (d.disciplina like '%' + :codDisciplina + '%' and d.nome like '%' + :codDisciplina + '%') ");
		}
		List<DataMap> disciplinas = repositorio.buscarJPQLMap(jpql.toString(), pars);	   
		
		
		
		for (DataMap m : disciplinas) {
			// Called with vermatricula false, so only completed history counts as taken.
			if (servicoDisciplina.disciplinaEquivalCursada(codAluno, (String) m.get("disciplina"), false, null, null, null))
			  {
				jpql = new StringBuilder();
				jpql.append("SELECT count(h.id.disciplina) as qtd ") 
					.append(" from HistoricoMatriculas h, GradeEletivas g ") 
					.append(" where g.id.curso = :curso ") 
					.append(" and g.id.turno = :turno ") 
					.append(" and g.id.curriculo = :curriculo ") 
					.append(" and g.id.grupoDisc = :grupo ") 
					.append(" and g.id.disciplina = :disciplina ") 
					.append(" and h.id.aluno = :codAluno ") 
					.append(" and g.formulaEquiv like '%'+ h.disciplina +'%' ") 
					.append(" and h.situacaoHist IN ('Aprovado', 'Dispensado')"); 
					// pars still holds codAluno and grupo from the first query, which this count
					// also needs; these puts overwrite the values from the previous row.
					pars.put("curso", (String) m.get("curso"));
					pars.put("turno", (String) m.get("turno"));
					pars.put("curriculo", (String) m.get("curriculo"));
					pars.put("disciplina", (String) m.get("disciplina"));
					List<DataMap> cursado = repositorio.buscarJPQLMap(jpql.toString(), pars);
					Short max = m.getShort("maxAprov");
					if (cursado.size() > 0) {
						Short qtd = (Short) cursado.get(0).getShort("qtd");
						// max comes from maxAprov, which the query keeps above 1.
						if (qtd > 0  && qtd < max) {
						  retorno.add(m);	
						}
					}
			  }
			}
		return retorno;
	}
	
	private List<DataMap> listaDisciplinasEquivalentesCursadas(String codAluno, String codGrupo, 
			String codNomeDisciplina) {
		List<DataMap> retorno;
		retorno = obterDisciplinasCursadasEquivalencia(codAluno, codGrupo, 
				codNomeDisciplina);
		return retorno;
	}

	/**
	 * Disciplines already approved or exempted that the grade lets the student take again.
	 */
	private List<DataMap> listaDisciplinasJaAprovadas(String codAluno, String codGrupo, String codNomeDisciplina,
			TipoMatricula tipoMatricula, Short ano, Byte periodo, boolean turmaObrigatoria, boolean verCurso, 
			boolean verTurno) {
		
		HashMap<String, Object> pars = new HashMap<String, Object>();
		String curso = null;
		String curriculo = null;
		String turno = null;
		
		StringBuilder sql = new StringBuilder();
		sql.append(" select a.curso as curso, ") 
		   .append(" a.curriculo as curriculo, ") 
		   .append(" a.turno as turno ") 
		   .append(" from ly_aluno a where a.aluno = :codAluno ");    
		pars.clear();
		pars.put("codAluno", codAluno);
		DataMap aluno = repositorio.buscaResultadoUnicoSql(sql.toString(), pars);
		if (aluno != null) {
			curso = (String) aluno.get("curso");
			curriculo = (String) aluno.get("curriculo");
			turno = (String) aluno.get("turno");
		}

		
		// Without a group the compulsory grade is searched; with one, only the elective grade of
		// that group.
		if (codGrupo == null) {
				sql = new StringBuilder();
				sql.append("SELECT distinct h.disciplina as disciplina, ") 
				   .append(" (d.horas_ativ+ d.horas_estagio+ d.horas_lab + d.horas_aula) as cargaHoraria, ") 
				   .append(" d.nome as nomeDisciplina, d.nome_fantasia as nomeFantasia ") 
				   .append(" from ly_histmatricula h, ly_aluno a, ly_disciplina d ") 
				   .append(" where a.aluno = h.aluno ") 
				   .append(" and h.disciplina = d.disciplina ") 
				   .append(" and a.aluno= :codAluno ") 
				   .append(" and h.situacao_Hist in ('Aprovado','Dispensado') ") 
				   .append(" and exists(select 1 from ly_grade g ") 
				   .append(" where g.disciplina = h.disciplina ") 
				   .append(" and g.curso = a.curso ") 
				   .append(" and g.turno = a.turno and g.curriculo = a.curriculo ") 
				   .append(" and g.MAX_MATR_APROV> 1 ") 
				   .append(" and g.MAX_MATR_APROV > (select count(*) ") 
				   .append(" from ly_histmatricula m ")  
				   .append(" where m.aluno = a.aluno ") 
				   .append(" and m.disciplina = g.disciplina ") 
				   .append(" and m.situacao_Hist in ('Aprovado','Dispensado')))"); 
		} else {
			sql = new StringBuilder();
		    sql.append("SELECT distinct h.disciplina as disciplina, ") 
		       .append(" (d.horas_ativ+ d.horas_estagio+ d.horas_lab + d.horas_aula) as cargaHoraria, ") 
		       .append(" d.nome as nomeDisciplina, d.nome_fantasia as nomeFantasia  ") 
		       .append(" from ly_histmatricula h, ly_aluno a, ly_disciplina d ") 
		       .append(" where a.aluno = h.aluno ") 
		       .append(" and h.disciplina = d.disciplina ") 
		       .append(" and a.aluno= :codAluno ") 
		       .append(" and h.situacao_Hist in ('Aprovado','Dispensado') ") 
		       .append(" and exists(select 1 from ly_grade_eletivas g ")  
		       .append(" where g.disciplina = h.disciplina ") 
		       .append(" and g.curso = a.curso ") 
		       .append(" and g.turno = a.turno and g.curriculo = a.curriculo ") 
		       .append(" and g.grupo_Disc = :grupo ") 
		       .append(" and g.MAX_MATR_APROV> 1 ") 
		       .append(" and g.MAX_MATR_APROV > (select count(*) ") 
		       .append(" from ly_histmatricula m ")  
		       .append(" where m.aluno = a.aluno ") 
		       .append(" and m.disciplina = g.disciplina ") 
		       .append(" and m.situacao_Hist in ('Aprovado','Dispensado')))"); 
			pars.put("grupo", codGrupo);
		}
		if (codNomeDisciplina != null) {
			pars.put("codNomeDisciplina", "%" + codNomeDisciplina + "%");
			sql.append(" and (d.disciplina like :codNomeDisciplina or d.nome like :codNomeDisciplina) ");
		}

		List<DataMap> disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);	   
		
		for (DataMap m : disciplinas) {
					if (ofertada(codAluno, (String) m.get("disciplina"), curso, turno,
						tipoMatricula, ano, periodo, turmaObrigatoria, verCurso, 
						verTurno)) {
					      m.put("grade", null);
					      m.put("group", "Disciplinas Já Aprovadas");
					      
					      sql = new StringBuilder();
					      sql.append("SELECT d.serie_ideal as serieIdeal from LY_DISCGRADE d ") 
					         .append(" where d.disciplina = :disciplina ") 
					         .append(" and d.curriculo = :curriculo ") 
					         .append(" and d.curso = :curso ") 
					         .append(" and d.turno = :turno");
					      // Cleared because the lookup needs only these four parameters; ofertada
					      // builds its own map, so later rows are unaffected.
					      pars.clear();
					      pars.put("disciplina", (String) m.get("disciplina"));
					      pars.put("curriculo", curriculo);
					      pars.put("curso", curso);
					      pars.put("turno", turno);
					      
					      List<DataMap> serie = repositorio.buscarSqlMap(sql.toString(), pars);
			              if (serie.size() > 0) {
			      	          // serieIdeal is null when the discipline is not in the student's
			      	          // grade.
			      	          m.put("serieIdeal", serie.get(0).getShort("serieIdeal")); 
			              } else {
			      	        m.put("serieIdeal", null);
			              }
					} 
				
		}
		// Every row from the query is returned; only offered disciplines get the grade, group and
		// serieIdeal keys.
		return disciplinas;
	}
	

}
