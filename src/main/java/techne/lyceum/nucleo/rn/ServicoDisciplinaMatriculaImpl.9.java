package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivoId;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements
		ServicoDisciplinaMatricula {

	private Repositorio repositorio;
	private ServicoSerie servicoSerie;
	@Autowired
	private ServicoAluno servicoAluno;
	
	////--------------- MÉTODOS PRIVADOS ---------------------------

	private boolean disciplinaReprovadaENaoAproveitada(String disciplina,String codAluno){
        // Returns true only when the student has a 'Rep Nota' record for the discipline, either in
        // Matricula or in HistoricoMatriculas, and also has a PreMatricula for it or a history
        // record marked 'Aprovado' or 'Dispensado'. With no 'Rep Nota' record, the second pair of
        // queries is not run.
        HashMap<String, Object> pars = new HashMap<>();
        StringBuilder jpql;
        Boolean retorno;

        jpql = new StringBuilder("select 1 from Matricula m ");
        jpql.append(" where m.id.aluno = :codAluno ");
        jpql.append(" and m.id.disciplina = :disciplina ");
        jpql.append(" and m.situacaoMatricula = 'Rep Nota'");
        pars.put("codAluno", codAluno);
        pars.put("disciplina", disciplina);
        
        List<DataMap> reprovada = repositorio.buscarJPQLMap(jpql.toString(), pars);

        jpql = new StringBuilder("select 1 from HistoricoMatriculas m ");
        jpql.append(" where m.id.aluno = :codAluno ");
        jpql.append(" and m.id.disciplina = :disciplina ");
        jpql.append(" and m.situacaoHist = 'Rep Nota'");
        List<DataMap> reprovada2 = repositorio.buscarJPQLMap(jpql.toString(), pars);
        // A 'Rep Nota' record in either table is enough; the two counts are summed rather than
        // checked separately.
        if (reprovada.size() + reprovada2.size() > 0){
            jpql = new StringBuilder("select 1 from PreMatricula m ");
            jpql.append(" where m.alunoMatriculado.codAluno = :codAluno ");
            jpql.append(" and m.disciplinaMatriculada.disciplina = :disciplina");
            // The same parameter map serves all four queries, so every query must keep the names
            // :codAluno and :disciplina.
            List<DataMap> aproveitada = repositorio.buscarJPQLMap(jpql.toString(), pars);
            jpql = new StringBuilder("select 1 from HistoricoMatriculas m ");
            jpql.append(" where m.id.aluno = :codAluno ");
            jpql.append(" and m.id.disciplina = :disciplina ");
            jpql.append(" and m.situacaoHist in ('Aprovado','Dispensado')");
            List<DataMap> aproveitada2 = repositorio.buscarJPQLMap(jpql.toString(), pars);
            if(aproveitada.size() + aproveitada2.size() > 0){
                retorno = true;
            }
            else{
            	retorno = false;
            }
        }
        else{
        	retorno = false;
        }
		return retorno;
	}
	
    /**
     * Changes the maps of the given list in place and returns that same list. An empty list is
     * returned untouched, without any query.
     */
    private List<DataMap> buscarSubdisciplina (List<DataMap> lista){
    	Map<String, Object> pars = new HashMap<>();
		if (lista.size() > 0) {
			for(DataMap map : lista) {
				pars = new HashMap<>();
				pars.put("disciplina" , (String) map.get("disciplina"));
				
				
				StringBuilder sql = new StringBuilder("select  s.SUBDISCIPLINA as subdisciplina, ");
                   sql.append("   s.DESCRICAO as descricao ");
                   sql.append("from LY_SUBDISCIPLINA s ");
                   sql.append("where  s.DISCIPLINA = :disciplina ");
               
				
				List<DataMap> subdisciplinas = repositorio.buscarSqlMap(sql.toString(), pars);
				// Descriptions are joined with " / ", for example "Teoria" and "Prática" become
				// "Teoria / Prática". A discipline with no subdiscipline gets an empty string, not
				// null.
				String subdisciplina = "";
				for(DataMap p : subdisciplinas) {
					if(!"".equals(subdisciplina)){
						subdisciplina += " / ";
					}
					subdisciplina +=p.get("descricao");
				}
				map.put("subdisciplinas", subdisciplina);
			}
		    return lista;
		}else {
		    return lista;
		}
    }
	
	/**
	 * The argument order here is (codAluno, disciplina), the reverse of
	 * disciplinaReprovadaENaoAproveitada. Returns true when a 'Rep Nota' record exists in
	 * Matricula or in HistoricoMatriculas. The history is queried only when Matricula has none.
	 */
	private boolean existeRepNotaENaoAproveitada(String codAluno,
			String disciplina) {
		StringBuilder jpql;
		boolean retorno;
		Map<String, Object> pars = new HashMap<>();
		
		jpql = new StringBuilder("select 1 from Matricula m ");
		jpql.append(" where m.id.aluno = :codAluno ");
		jpql.append(" and m.id.disciplina = :disciplina ");
		jpql.append(" and m.situacaoMatricula = 'Rep Nota'");
		pars.put("codAluno", codAluno);
		pars.put("disciplina", disciplina);
		
		List<DataMap> existe = repositorio.buscarJPQLMap(jpql.toString(), pars);
		
		if (existe.size() > 0){
			retorno = true;
		}
		else{
			jpql = new StringBuilder("select 1 from HistoricoMatriculas m ");
			jpql.append(" where m.id.aluno = :codAluno ");
			jpql.append(" and m.id.disciplina = :disciplina ");
			jpql.append(" and m.situacaoHist = 'Rep Nota'");
			
			List<DataMap> existe2 = repositorio.buscarJPQLMap(jpql.toString(), pars);
			if (existe2.size() > 0){
				retorno = true;
			}
			else{
				retorno = false;
			}
		}
		return retorno;
	}

	@Override
	public List<DataMap> listarDisciplinaTroca(String codAluno,
			String disciplinaTroca) {
		// The CROSS JOIN with LY_ALUNO supplies the student's course, turno and curriculo for the
		// grade join. The LEFT JOIN leaves serieIdeal null when the discipline is in neither
		// LY_GRADE nor LY_GRADE_ELETIVAS for that curriculum. If both tables list it with
		// different SERIE_IDEAL values, UNION keeps both rows.
		List<DataMap> disciplinas = new ArrayList<>();
		Map<String, Object> pars = new HashMap<>();
		
		pars.put("codAluno", codAluno);
		pars.put("disciplina", disciplinaTroca);
		
		StringBuilder sql = new StringBuilder(" SELECT D.DISCIPLINA AS disciplina, ");
			sql.append(" D.NOME_COMPL AS nomeDisciplina, ");
			sql.append(" (D.HORAS_ATIV+D.HORAS_ESTAGIO+D.HORAS_LAB+D.HORAS_AULA) AS cargaHoraria, ");
			sql.append(" G.SERIE_IDEAL AS serieIdeal ");
		sql.append(" FROM LY_DISCIPLINA D ");
		sql.append(" CROSS JOIN LY_ALUNO A ");
		sql.append(" LEFT OUTER JOIN ");
		sql.append(" (SELECT SERIE_IDEAL, CURSO, TURNO, CURRICULO, DISCIPLINA ");
		  sql.append(" FROM LY_GRADE ");
		  sql.append(" UNION ");
		  sql.append(" SELECT SERIE_IDEAL, CURSO, TURNO, CURRICULO, DISCIPLINA ");
		  sql.append(" FROM LY_GRADE_ELETIVAS) AS G ON D.DISCIPLINA = G.DISCIPLINA ");
		  sql.append(" AND G.CURSO = A.CURSO AND G.TURNO = A.TURNO AND G.CURRICULO = A.CURRICULO ");
		sql.append(" WHERE D.DISCIPLINA = :disciplina ");
		sql.append(" AND A.ALUNO = :codAluno ");
		
	    disciplinas = repositorio.buscarSqlMap(sql.toString(), pars);
		// Each row gets "grupo" and "subdisciplinas" added. An empty result returns before any
		// further query.
		if(disciplinas.size() > 0) {
			for(DataMap map : disciplinas) {
				map.put("grupo", buscaGrupoEletivas(codAluno, (String) map.get("disciplina")));
			}
		disciplinas = buscarSubdisciplina(disciplinas);
		}else {
			return disciplinas;
		}
		return disciplinas;
	}

	@Override
	@Transactional
	public List<String> buscarDisciplinasOfertadas(String grupo, String curso,
			String curriculo, String turno, Short ano, Byte periodo,
			Short alunoSerieOferta) {
		HashMap<String, Object> pars = new HashMap<>();
		
		// Only curso is qualified with the alias. curriculo, turno and ano resolve against
		// Ly_oferta_disc_grupo because it is the only table in the query.
		StringBuilder sql = new StringBuilder("select o.disciplina as disciplina from Ly_oferta_disc_grupo o ");
			sql.append("where o.curso = :curso and curriculo = :curriculo and turno = :turno and ano = :ano ");

		// A null serie or periodo, and a null or empty grupo, drop that filter, which widens the
		// result. curso, curriculo, turno and ano are always bound.
		if (alunoSerieOferta != null) {
			sql.append(" and o.serie = :serie ");
			pars.put("serie", alunoSerieOferta);
		}
		if (periodo != null) {
			sql.append(" and o.periodo = :periodo ");
			pars.put("periodo", periodo);
		}
		if (grupo != null && !"".equals(grupo)) {
			sql.append(" and o.grupo = :grupo ");
			pars.put("grupo", grupo);
		}

		pars.put("curso", curso);
		pars.put("curriculo", curriculo);
		pars.put("turno", turno);
		pars.put("ano", ano);
		
		List<DataMap> lista = repositorio.buscarSqlMap(
				sql.toString(), pars);
		List<String> disciplinas = new ArrayList<>();
		for (DataMap linha : lista) {
			disciplinas.add(linha.getString("disciplina"));
		}

		return disciplinas;
	}

	/**
	 * The second query is the first without the serie filter. The result is therefore true
	 * whenever SerieGrpEletivas has any row for the course, turno, curriculo and group, whatever
	 * the serie.
	 */
	@SuppressWarnings("unused")
	private boolean existeSerieEletiva(String curso, String turno,
			String curriculo, String grupo, Short serie) {
		boolean retorno = false;
		Map<String, Object> pars = new HashMap<>();
		
		StringBuilder jpql = new StringBuilder(
				"select 1 from SerieGrpEletivas s ");
		jpql.append(" where s.id.curriculo = :curriculo ");
		jpql.append(" and s.id.curso = :curso ");
		jpql.append(" and s.id.turno = :turno ");
		jpql.append(" and s.id.grupoDisc = :grupo ");
		jpql.append(" and s.id.serie = :serie");
		pars.clear();
		pars.put("curriculo", curriculo);
		pars.put("curso", curso);
		pars.put("turno", turno);
		pars.put("grupo", grupo);
		pars.put("serie", serie);

		List<DataMap> disciplinaGrupo = repositorio.buscarJPQLMap(
				jpql.toString(), pars);
		if (disciplinaGrupo.size() > 0) {
			retorno = true;
		} else {

			jpql = new StringBuilder("select 1 from SerieGrpEletivas s ");
			jpql.append(" where s.id.curriculo = :curriculo ");
			jpql.append(" and s.id.curso = :curso ");
			jpql.append(" and s.id.turno = :turno ");
			jpql.append(" and s.id.grupoDisc = :grupo ");
			pars.clear();
			pars.put("curriculo", curriculo);
			pars.put("curso", curso);
			pars.put("turno", turno);
			pars.put("grupo", grupo);

			List<DataMap> disciplinaGrupo2 = repositorio.buscarJPQLMap(
					jpql.toString(), pars);
			if (disciplinaGrupo2.size() > 0) {
				retorno = true;
			}
		}
		return retorno;
	}
	
    @Override
    public DataMap buscaDisciplinaNovo(String codAluno, String disciplina, String turma, Short ano, Byte periodo) {
        // All five arguments and the student's academic data are required. The student's codCurso,
        // codTurno and curriculo feed only the LEFT JOIN on LY_GRADE_ELETIVAS, so grupo_eletiva is
        // null when the discipline is not an elective of that curriculum.
        Validacoes.validarCampoObrigatorio(codAluno, "Aluno");
        Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
        Validacoes.validarCampoObrigatorio(turma, "Turma");
        Validacoes.validarCampoObrigatorio(ano, "Ano");
        Validacoes.validarCampoObrigatorio(periodo, "Semestre");
        DataMap retorno = new DataMap();
        Map<String, Object> pars = new HashMap<>();
        DataMap dadosAluno = servicoAluno.obterDadosAcademicos(codAluno);
        Validacoes.validarCampoObrigatorio(dadosAluno, "Dados do Aluno");
        // The empty literal columns and the constant chave give the row the same keys that
        // buscaDisciplina builds. The INNER JOIN with LY_PERIODO_LETIVO means a turma whose ano
        // and semestre have no period row yields no result.
        String sql = "select 0 as chave, " +
                "  d.disciplina as disciplina,  " +
                "  d.nome as nome, " +
                "      '' as sit_Matricula, " +
                "'' as subturma1, " +
                "     '' as subturma2, " +
                "'' as sit_detalhe, " +
                "      g.GRUPO_DISC as grupo_eletiva,  " +
                "    d.NOME as nome_compl,   " +
                "   (d.HORAS_AULA  +  " +
                "  d.HORAS_LAB  +  " +
                " d.HORAS_ESTAGIO   +  " +
                "  d.HORAS_ATIV    " +
                "  ) AS cargaHoraria,  " +
                " d.TIPO as tipo_disciplina , " +
                "  t.TURMA as turma,   " +
                " t.DT_INICIO as  dt_inicio,    " +
                "t.DT_FIM as dt_fim,   " +
                " t.ANO as ano,   " +
                "  t.SEMESTRE as semestre,   " +
                " t.NIVEL as nivel_turma, " +
                "  pl.DESCRICAO as nomePeriodoLetivo " +
                "  from LY_DISCIPLINA d " +
                "    inner join LY_TURMA t on d.DISCIPLINA = t.DISCIPLINA " +
                " inner join LY_PERIODO_LETIVO pl on pl.ANO = t.ANO and pl.PERIODO = t.SEMESTRE " +
                " left join LY_GRADE_ELETIVAS g on d.DISCIPLINA = g.DISCIPLINA and g.CURSO = :curso and g.TURNO = :turno AND G.CURRICULO = :curriculo " +
                " where t.TURMA = :turma and t.DISCIPLINA = :disciplina and t.ANO = :ano and t.SEMESTRE = :periodo";
        pars.put("disciplina", disciplina);
        pars.put("turma", turma);
        pars.put("ano", ano);
        pars.put("periodo", periodo);
        pars.put("curso", dadosAluno.getString("codCurso"));
        pars.put("turno", dadosAluno.getString("codTurno"));
        pars.put("curriculo", dadosAluno.getString("curriculo"));

        retorno = repositorio.buscaResultadoUnicoSql(sql, pars);
        return retorno;
    }

    @Override
    public List<DataMap> buscaHorarioTurma(String disciplina, String turma, Short ano, Byte periodo, String turno) {
        List<DataMap> retorno = new ArrayList<>();
        Map<String, Object> pars_consulta = new HashMap<>();
        pars_consulta.put("disciplina", disciplina);
        pars_consulta.put("turma", turma);
        pars_consulta.put("ano", ano);
        pars_consulta.put("turno", turno);

        StringBuilder sql = new StringBuilder("select  h.DEPENDENCIA as dependencia, ");
        sql.append("   h.DIA_SEMANA as dia_semana, ");
        sql.append("   h.HORAINI_AULA as hora_ini, ");
        sql.append("   h.HORAFIM_AULA as hora_fim ");
        sql.append(" from   LY_HOR_AULA h ");
        sql.append(" where  h.DISCIPLINA = :disciplina ");
        sql.append("  and h.TURMA = :turma ");
        sql.append("  and h.ANO = :ano ");
        sql.append("  and h.TURNO = :turno ");

        if (periodo != null) {
            sql.append(" and h.SEMESTRE = :periodo ");
            pars_consulta.put("periodo", periodo);
        }
        retorno = repositorio.buscarSqlMap(sql.toString(), pars_consulta);

        return retorno;
    }

	@Override
	@Deprecated
	public DataMap buscaDisciplina(String codAluno, String disciplina,
			String turma, Short ano, Byte periodo) {
		// Each part is optional. A null disciplina leaves out the discipline columns. A null turma
		// puts only the given ano and semestre, possibly null. nomePeriodoLetivo is added only
		// when ano and periodo are both set and the period exists. Later putAll calls overwrite
		// earlier keys.
		DataMap retorno = new DataMap();
		StringBuilder jpql;
		Map<String, Object> pars = new HashMap<>();

		if (disciplina != null) {
			jpql = new StringBuilder(" select 0 as chave,");
			jpql.append("b.disciplina as disciplina, b.nome as nome, ");
			jpql.append(" '' as sit_Matricula, '' as subturma1, ");
			jpql.append(" '' as subturma2, '' as sit_detalhe, ");
			jpql.append(" '' as grupo_eletiva, ");
			jpql.append(" b.nomeCompleto as nome_compl, ");
			jpql.append(" ( b.cargaHorariaTeorica + ");
			jpql.append("  b.cargaHorariaLaboratorio + ");
			jpql.append("  b.cargaHorariaEstagio + ");
			jpql.append("  b.cargaHorariaAtividades ");
			jpql.append(" ) AS cargaHoraria, b.tipoDisciplina.tipo as tipo_disciplina ");
			jpql.append(" from Disciplina b where ");
			jpql.append(" b.disciplina = :disciplina ");

			pars.put("disciplina", disciplina);

			DataMap mapDisciplina = repositorio.buscarResultadoUnicoMap(
					jpql.toString(), pars);
			retorno.putAll(mapDisciplina);
		}

		// The turma query reuses pars, so it also depends on "disciplina" put above.
		if (turma != null) {
			pars.put("turma", turma);
			pars.put("ano", ano);
			pars.put("periodo", periodo);
			
			jpql = new StringBuilder(" select t.id.turma as turma, ");
			jpql.append(" t.dataInicio as dt_inicio, t.dataFim as dt_fim, ");
	
			jpql.append(" t.id.ano as ano, ");
			jpql.append(" t.id.semestre as semestre, ");
			jpql.append(" t.nivelOfertado as nivel_turma ");
			jpql.append(" from Turma t where ");
			jpql.append(" t.id.disciplina = :disciplina ");
			jpql.append(" and t.id.turma = :turma ");
			jpql.append(" and t.id.ano = :ano ");
			jpql.append(" and t.id.semestre = :periodo ");
			
			DataMap mapTurma = repositorio.buscarResultadoUnicoMap(
					jpql.toString(), pars);
			retorno.putAll(mapTurma);
		}
		else {
			DataMap mapTurma = new DataMap();
			mapTurma.put("ano", ano);
			mapTurma.put("semestre", periodo);
			retorno.putAll(mapTurma);
		}

		if (ano != null && periodo != null) {
			Ly_periodo_letivo pl = repositorio.buscarPorId(
					new Ly_periodo_letivoId(ano, periodo),
					Ly_periodo_letivo.class);
			if (pl != null) {
				retorno.put("nomePeriodoLetivo", pl.getDescricao());
			}
		}
		return retorno;
	}

	@Override
	public String diaSemana(Byte dia) {

		String retorno = "Domingo";
		if (dia == (byte) 1) {
			retorno = "Domingo";
		} else if (dia == (byte) 2) {
			retorno = "Segunda";
		} else if (dia == (byte) 3) {
			retorno = "Terca";
		} else if (dia == (byte) 4) {
			retorno = "Quarta";
		} else if (dia == (byte) 5) {
			retorno = "Quinta";
		} else if (dia == (byte) 6) {
			retorno = "Sexta";
		} else
			retorno = "Sábado";

		return retorno;
	}

	@Override
	public DataMap obterListaDeHorarios(List<DisciplinaMatriculaTD> disciplinas, String aluno) {
		DataMap retorno = new DataMap();
		List<DataMap> listaComHorario = new ArrayList<DataMap>();
		List<DataMap> listaSemHorario = new ArrayList<DataMap>();

		for (DisciplinaMatriculaTD m : disciplinas) {
			// Se tem turma
			if (m.getTurma() != null) {
				StringBuilder str = new StringBuilder("");
				// DISTINCT collapses rows that come out identical after the LEFT JOIN with
				// LY_AULA_DOCENTE. Rows for different docente dates remain separate.
				str.append(" SELECT DISTINCT ha.aula as aula, ");
				str.append("        ha.dia_semana as diaSemana, ");
				str.append("        ha.frequencia as frequencia, ");
				str.append("        ha.horaini_aula as horaInicioAula, ");
				str.append("        ha.horafim_aula as horaFimAula, ");
				str.append("        d.disciplina as codDisciplina, ");
				str.append("        d.nome as nomeDisciplina, ");
				str.append("        ad.data_inicio as dataInicioAula, ");
				str.append("        ad.data_fim as dataFimAula, ");
				str.append("        tu.turma as codTurma, ");
				str.append("        tu.dt_inicio as dataInicioTurma, ");
				str.append("        tu.dt_fim as dataFimTurma, ");
				str.append("        tu.unidade_responsavel as unidadeResponsavel, ");
				str.append("        ha.faculdade as codUnidadeFisica, ");
				str.append("        uf.nome_abrev as nomeUnidadeFisica, ");
				str.append("        dep.dependencia as codDependencia, ");
				str.append("        dep.descricao as descricaoSala, ");
				str.append("        tu.ano as ano, ");
				str.append("        tu.semestre as semestre, ");
				str.append("        d.tipo as tipo, tu.nivel as nivelDisciplina, tU.NIVEL_PRESENCA ");
				str.append("  FROM  LY_HOR_AULA ha LEFT JOIN ");
				str.append("        LY_DEPENDENCIA dep ON ");
				str.append("            dep.dependencia = ha.dependencia AND ");
				str.append("            dep.faculdade = ha.faculdade INNER JOIN ");
				// This is an INNER JOIN, so slots whose faculdade has no LY_UNIDADE_FISICA row are
				// dropped. If every slot is dropped, the discipline falls into semHorario.
				str.append("        LY_UNIDADE_FISICA uf ON ");
				str.append("            uf.unidade_fis = ha.faculdade INNER JOIN ");
				str.append("        LY_TURMA tu ON ");
				str.append("            tu.disciplina = ha.disciplina AND ");
				str.append("            tu.turma = ha.turma AND ");
				str.append("            tu.ano = ha.ano AND ");
				str.append("            tu.semestre = ha.semestre INNER JOIN ");
				str.append("        LY_DISCIPLINA d ON ");
				str.append("            d.disciplina = tu.disciplina LEFT JOIN ");
				str.append("        LY_AULA_DOCENTE ad ON");
				str.append("            ad.disciplina = ha.disciplina AND ");
				str.append("            ad.turma = ha.turma AND ");
				str.append("            ad.ano = ha.ano AND ");
				str.append("            ad.semestre = ha.semestre AND ");
				str.append("            ad.aula = ha.aula AND ");
				str.append("            ad.dia_semana = ha.dia_semana AND ");
				str.append("            ad.faculdade = ha.faculdade AND ");
				str.append("            ad.turno = ha.turno ");
				str.append(" WHERE tu.disciplina = :codDisciplina AND ");
				str.append("        tu.turma = :codTurma AND ");
				str.append("        tu.ano = :ano AND ");
				str.append("        tu.semestre = :periodo ");
				str.append(" ORDER BY  ha.dia_semana, ha.horaini_aula ");

				Map<String, Object> pars = new HashMap<>();
				pars.put("ano", m.getAno());
				pars.put("periodo", m.getSemestre());
				pars.put("codDisciplina", m.getDisciplina());
				pars.put("codTurma", m.getTurma());
				List<DataMap> horarios = this.repositorio
						.buscarSqlMap(str.toString(), pars);

				// With no slot found, the placeholder carries the turma dates from the TD, because
				// there are no query rows to take them from.
				if (horarios.isEmpty()) {
					DataMap horario = new DataMap();
					horario.put("codDisciplina", m.getDisciplina());
					horario.put("codTurma", m.getTurma());
					horario.put("nomeDisciplina", m.getNomeDisciplina());
					horario.put("dt_inicio", m.getInicioTurma());
					horario.put("dt_fim", m.getFimTurma());
					horario.put("nova", m.isNova());
					horario.put("extra", m.get("extra"));
					horario.put("ano", m.get("ano"));
					horario.put("semestre", m.get("semestre"));
					horario.put("tipo", m.get("tipoDisciplina"));
					horario.put("nivelDisciplina", m.get("nivelDisciplina"));
					horario.put("sit_detalhe", m.get("situacaoDetalhe"));
					horario.put("descrSerie",
							servicoSerie.obterDescricaoSerie(aluno,
									m.getSerieIdeal()));
					listaSemHorario.add(horario);
				} else {
					listaComHorario.addAll(horarios);
					// This loop runs over every row accumulated so far, not only the rows just
					// added. "nova" and "extra" come from the TD whose discipline code matches
					// ignoring case. If several TDs share that code, the last one wins.
					for(DataMap horMap : listaComHorario){
						String codDiscipHorario = horMap.getString("codDisciplina");
						for(DisciplinaMatriculaTD td : disciplinas){
							if(td.getDisciplina().equalsIgnoreCase(codDiscipHorario)){
								horMap.put("nova", td.isNova() );
								horMap.put("extra", td.get("extra"));
							}
						}
					}
				}
			} 
			else {
				DataMap horario = new DataMap();
				horario.put("codDisciplina", m.getDisciplina());
				horario.put("codTurma", m.getTurma());
				horario.put("nomeDisciplina", m.getNomeDisciplina());
				horario.put("nova", m.isNova());
				horario.put("extra", m.get("extra"));
				horario.put("nivelDisciplina", m.get("nivelDisciplina"));
				horario.put("tipo", m.get("tipoDisciplina"));
				horario.put("sit_detalhe", m.get("situacaoDetalhe"));
				horario.put("descrSerie",
						servicoSerie.obterDescricaoSerie(aluno,
								m.getSerieIdeal()));
				listaSemHorario.add(horario);
			}
		}

		retorno.put("semHorario", listaSemHorario);
		retorno.put("comHorario", listaComHorario);
		
		return retorno;
	}

	/**
	 * Unlike the query in obterListaDeHorarios, this one has no DISTINCT and no LY_AULA_DOCENTE
	 * join, and it returns fewer columns. Rows are ordered by weekday and then start time.
	 */
	public List<DataMap> listarHorariosTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		StringBuilder str = new StringBuilder("");
		str.append(" SELECT ha.aula as aula, ");
		str.append("        ha.dia_semana as diaSemana, ");
		str.append("        ha.horaini_aula as horaInicioAula, ");
		str.append("        ha.horafim_aula as horaFimAula, ");
		str.append("        d.disciplina as codDisciplina, ");
		str.append("        d.nome as nomeDisciplina, ");
		str.append("        tu.turma as codTurma, ");
		str.append("        tu.dt_inicio as dataInicioTurma, ");
		str.append("        tu.dt_fim as dataFimTurma, ");
		str.append("        tu.unidade_responsavel as unidadeResponsavel, ");
		str.append("        ha.faculdade as codUnidadeFisica, ");
		str.append("        uf.nome_abrev as nomeUnidadeFisica, ");
		str.append("        dep.dependencia as codDependencia, ");
		str.append("        dep.descricao as descricaoSala ");
		str.append("  FROM  LY_HOR_AULA ha LEFT JOIN ");
		str.append("        LY_DEPENDENCIA dep ON ");
		str.append("            dep.dependencia = ha.dependencia AND ");
		str.append("            dep.faculdade = ha.faculdade INNER JOIN ");
		str.append("        LY_UNIDADE_FISICA uf ON ");
		str.append("            uf.unidade_fis = ha.faculdade INNER JOIN ");
		str.append("        LY_TURMA tu ON ");
		str.append("            tu.disciplina = ha.disciplina AND ");
		str.append("            tu.turma = ha.turma AND ");
		str.append("            tu.ano = ha.ano AND ");
		str.append("            tu.semestre = ha.semestre INNER JOIN ");
		str.append("        LY_DISCIPLINA d ON ");
		str.append("            d.disciplina = tu.disciplina ");
		str.append(" WHERE tu.disciplina = :codDisciplina AND ");
		str.append("        tu.turma = :codTurma AND ");
		str.append("        tu.ano = :ano AND ");
		str.append("        tu.semestre = :periodo ");
		str.append(" ORDER BY  ha.dia_semana, ha.horaini_aula ");
		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		
		List<DataMap> result = repositorio.buscarSqlMap(str.toString(), pars);
		
		return result;
	}
	
}
