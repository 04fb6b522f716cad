package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.NivelPresenca;
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;
import techne.lyceum.nucleo.td.TipoTurma;
import techne.lyceum.util.Validacoes;

@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {
	private Repositorio repositorio;

	@Override
	public Boolean ExisteNotaDoAlunoNaTurma(String codAluno, Short ano,
			Byte periodo, String codDisciplina, String codTurma) {
		// The inner join means a grade only counts if its exam exists in ly_prova for the same
		// year, semester, discipline and class.
		String consulta = " select n.CONCEITO as conceito,"
	            + " p.NOME as provaNome "
	            + " from LY_NOTA n"
	            + " inner join ly_prova p "
	            + " on p.PROVA = n.PROVA "
	            + " and p.ANO = n.ANO "
	            + " and p.SEMESTRE = n.SEMESTRE "
	            + " and p.DISCIPLINA = n.DISCIPLINA "
	            + " and p.TURMA = n.TURMA "
	            + " where n.ALUNO = :codAluno "
	            + " and n.ANO = :ano "
	            + " and n.SEMESTRE = :periodo "
	            + " and n.DISCIPLINA = :codDisciplina "
	            + " and n.TURMA = :codTurma ";

	    Map<String, Object> pars = new HashMap<String, Object>();
	    List<DataMap> dadosNotas = null;
	    Iterator iterator = null;
	    DataMap nota = null;

	    if (codAluno != null && ano != null && periodo != null
	            && codDisciplina != null && codTurma != null) {
	        pars.put("codAluno", codAluno);
	        pars.put("ano", ano);
	        pars.put("periodo", periodo);
	        pars.put("codDisciplina", codDisciplina);
	        pars.put("codTurma", codTurma);

	        dadosNotas = repositorio.buscarSqlMap(consulta.toString(), pars);

	        if (Validacoes.ehNullOuVazio(dadosNotas)) {
	            return false;
	        }

	        // The body returns on its first pass, so any row at all gives true and the loop never
	        // advances.
	        for (iterator = dadosNotas.iterator(); iterator.hasNext(); nota = (DataMap) iterator
	                .next()) {
	            return true;
	        }

	        return false;
	    }

	    // Reached only when some argument is null. One message is added per missing field, so a
	    // single exception reports all of them at once.
	    LyceumException lyceumException = new LyceumException();

	    if (codAluno == null) {
	        lyceumException.addMessage(
	                MensagemLyceum
	                        .getParametroObrigatorio("C\u00f3digo do Aluno"),
	                "codigoAluno");
	    }

	    if (ano == null) {
	        lyceumException.addMessage(
	                MensagemLyceum.getParametroObrigatorio("Ano"), "ano");
	    }

	    if (periodo == null) {
	        lyceumException
	                .addMessage(MensagemLyceum
	                        .getParametroObrigatorio("Per\u00edodo"),
	                        "per\u00edodo");
	    }

	    if (codDisciplina == null) {
	        lyceumException.addMessage(MensagemLyceum
	                .getParametroObrigatorio("C\u00f3digo da Disciplina"),
	                "codigoDisciplina");
	    }

	    if (codTurma == null) {
	        lyceumException.addMessage(
	                MensagemLyceum
	                        .getParametroObrigatorio("C\u00f3digo da Turma"),
	                "codigoTurma");
	    }

	    throw lyceumException;
	}


	@Override
	public List<DataMap> listarNiveisPresenca() {
		// Code and description both carry the enum's text, and the list order is fixed as
		// Presencial, Semipresencial, NaoPresencial.
		List<DataMap> listaMap = new ArrayList<DataMap>();

		DataMap item01Map = new DataMap();
		item01Map.put("codigo", NivelPresenca.Presencial.toString());
		item01Map.put("descricao", NivelPresenca.Presencial.toString());

		DataMap item02Map = new DataMap();
		item02Map.put("codigo", NivelPresenca.Semipresencial.toString());
		item02Map.put("descricao", NivelPresenca.Semipresencial.toString());

		DataMap item03Map = new DataMap();
		item03Map.put("codigo", NivelPresenca.NaoPresencial.toString());
		item03Map.put("descricao", NivelPresenca.NaoPresencial.toString());

		listaMap.add(item01Map);
		listaMap.add(item02Map);
		listaMap.add(item03Map);

		return listaMap;
	}

	@Override
	public List<DataMap> listarTurmasLOV(String turma,
			QueryAttributes queryAttributes) {
		StringBuilder consulta = new StringBuilder();
		// WHERE 1 = 1 lets the optional class filter start with AND. With an empty class code
		// every distinct class is listed, paged by queryAttributes.
		consulta.append(" SELECT DISTINCT TURMA FROM VW_TURMA WHERE 1 = 1 ");
		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(turma)) {
			consulta.append(" AND TURMA = :turma");
			params.put("turma", turma);
		}

		return repositorio.buscarSqlMap(consulta.toString(), params,
				queryAttributes);
	}

	@Override
	public String obterTipoDisciplinaGrade(String disciplina, String curso,
			String turno, String curriculo) {

		String sql = "SELECT FL_FIELD_02 as tipo FROM LY_GRADE WHERE disciplina = :disciplina "
				+ "AND curso = :curso "
				+ "AND turno = :turno "
				+ "AND curriculo = :curriculo ";

		DataMap params = new DataMap();

		params.put("disciplina", disciplina);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);

		// Null when no grade row matches all four keys. Otherwise the value of FL_FIELD_02 is
		// returned through the alias tipo.
		DataMap tipoDisciplinaGrade = repositorio.buscaResultadoUnicoSql(sql, params);

		if (tipoDisciplinaGrade == null) {
			return null;
		}
		return (String) tipoDisciplinaGrade.get("tipo");

	}

	@Override
	public List<DataMap> listarTurmasSerie(Short ano, Byte semestre,
			String curso, String turno, String curriculo, Short serie,
			String unidadeResp) {
		// WHERE 1=1 lets every optional filter begin with AND. Each fragment must end with a space
		// because some of the next ones start with AND and no leading space.
		String sql = " SELECT DISTINCT S.GRADE, S.GRADE_ID "
				+ " FROM LY_GRADE_SERIE S " + "  WHERE 1=1 ";

		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(ano)) {
			sql += " AND S.ANO =:ano ";
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(semestre)) {
			sql += "AND S.SEMESTRE =:semestre ";
			params.put("semestre", semestre);
		}

		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += " AND S.SERIE =:serie ";
			params.put("serie", serie);
		}

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "AND S.CURSO =:curso ";
			params.put("curso", curso);
		}

		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += "AND S.TURNO =:turno ";
			params.put("turno", turno);
		}

		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += "AND S.CURRICULO =:curriculo ";
			params.put("curriculo", curriculo);
		}

		if (!Validacoes.ehNullOuVazio(unidadeResp)) {
			sql += "AND S.UNIDADE_RESPONSAVEL =:unidadeResp ";
			params.put("unidadeResp", unidadeResp);
		}

		// Applied after all filters so the clause stays last in the statement.
		sql += "  ORDER BY GRADE ";
		List<DataMap> busca = repositorio.buscarSqlMap(sql, params);

		return busca;
	}

	@Override
	public Short obterUltimaSerieGeradaTurmaAssociada(String codAluno,
			String turmaPref) {
		// The missing-field messages are gathered in lex and raised together by
		// lancarLyceumException before any query runs.
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(turmaPref, "Turma Preferencial", lex);
		Validacoes.lancarLyceumException(lex);
		
		// The student is matched to associated classes through course, shift and curriculum, so
		// null comes back when no associated class shares all three.
		String sql = " SELECT ULT_SERIE_GERADA "
				+" FROM LY_ALUNO A "
				+" JOIN LY_TURMAS_ASSOCIADAS T ON A.CURSO = T.CURSO "
				+"                            AND A.TURNO = T.TURNO "
				+"                            AND A.CURRICULO = T.CURRICULO "
				+" WHERE A.ALUNO = :codAluno "
				+"   AND T.TURMA_ASSOCIADA = :turmaPref ";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codAluno", codAluno);
		params.put("turmaPref", turmaPref);
		
		DataMap busca = repositorio.buscaResultadoUnicoSql(sql, params);
		Short retorno = null;
		// Stays null when no row is found.
		if (!Validacoes.ehNullOuVazio(busca)) {
			retorno = busca.getShort("ULT_SERIE_GERADA");
		}
		return retorno;
	}

	@Override
	public DataMap buscarDadosVagaTurmaDisciplina(Short ano, Byte semestre, String turma, String disciplina) {
		
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(turma, "turma");
		Validacoes.validarCampoObrigatorio(disciplina, "Disciplina");
		
		DataMap param = new DataMap();
		
		param.put("ano", ano);
		param.put("semestre", semestre);
		param.put("turma", turma);
		param.put("disciplina", disciplina);
		
		// Enrolments with status Cancelado, Dispensado or Trancado are not counted. A
		// pre-enrolment with a null ALOCADO is counted as allocated.
		String sql = "Select t.NUM_ALUNOS as numVagasTurma, "
				+ " (SELECT COUNT(ALUNO) FROM LY_MATRICULA m WHERE m.DISCIPLINA = t.DISCIPLINA AND m.TURMA = t.TURMA "
				+ "and m.ANO = t.ANO and m.SEMESTRE = t.SEMESTRE and m.sit_matricula not in ('Cancelado', 'Dispensado', 'Trancado'))  as numAlunosMatriculados, "
				+ " (SELECT COUNT(ALUNO) FROM LY_PRE_MATRICULA pm WHERE pm.DISCIPLINA = t.DISCIPLINA AND pm.TURMA = t.TURMA "
				+ "and pm.ANO = t.ANO and pm.SEMESTRE = t.SEMESTRE AND ISNULL ( ALOCADO, 'S') = 'S' ) "
				+ " as numAlunosPreMatriculados " + " from ly_turma t " + "WHERE t.ANO = :ano "
				+ " and t.SEMESTRE = :semestre " + " and t.TURMA = :turma " + " and t.DISCIPLINA = :disciplina ";
		
		return repositorio.buscaResultadoUnicoSql(sql, param);
	}
	

	@Override
	public Boolean verificaSeTurmaFoiFinalizada(String codDisciplina, String codTurma, Short ano, Byte semestre) {
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(semestre, "Semestre", lex);
		Validacoes.lancarLyceumException(lex);
		
		// A finalised or deactivated class counts as finished, and only existence is checked.
		String sql = " SELECT 1 "
				+" FROM LY_TURMA "
				+" WHERE SIT_TURMA IN (:sitFinalizada, :sitDesativada) "
				+"   AND DISCIPLINA = :codDisciplina "
				+"   AND ANO = :ano "
				+"   AND SEMESTRE = :semestre";
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sitFinalizada", "Finalizada");
		params.put("sitDesativada", "Desativada");
		params.put("codDisciplina", codDisciplina);
		params.put("ano", ano);
		params.put("semestre", semestre);
		// Without a class code, true means at least one class of the discipline in that year and
		// semester is finalised or deactivated.
		if (!Validacoes.ehNullOuVazio(codTurma)) {
			sql += " AND TURMA = :codTurma ";
			params.put("codTurma", codTurma);
		}
		return repositorio.existeRegistroSql(sql, params);
	}	

	@Override
	public List<DataMap> listarFormulaProvaDaTurma(Short ano, Byte periodo,
			String codDisciplina, String codTurma, String pProva) {
		String consulta = " Select p.formula as formula "
				+ " From  ly_prova p "
				+ " Where  "
				+ " p.ANO = :ano "
				+ "     and p.SEMESTRE = :periodo "
				+ "     and p.DISCIPLINA = :codDisciplina "
				+ "     and p.TURMA = :codTurma "
				+ "    and p.PROVA = :pProva"
				+" Order by p.nome ";

	    Map<String, Object> pars = new HashMap<String, Object>();
	    List<DataMap> dadosNotas = null;

	    // All five keys are required. On success the list may be empty, and it is ordered by exam
	    // name.
	    if (ano != null && periodo != null
	            && codDisciplina != null && codTurma != null && pProva != null) {
	        pars.put("ano", ano);
	        pars.put("periodo", periodo);
	        pars.put("codDisciplina", codDisciplina);
	        pars.put("codTurma", codTurma);
	        pars.put("pProva", pProva);

	        dadosNotas = repositorio.buscarSqlMap(consulta.toString(), pars);
	        return dadosNotas;
	    }

	    // Same reporting as above: every null argument adds its own message before the single
	    // throw.
	    LyceumException lyceumException = new LyceumException();

	    if (ano == null) {
	        lyceumException.addMessage(
	                MensagemLyceum.getParametroObrigatorio("Ano"), "ano");
	    }

	    if (periodo == null) {
	        lyceumException
	                .addMessage(MensagemLyceum
	                        .getParametroObrigatorio("Per\u00edodo"),
	                        "per\u00edodo");
	    }

	    if (codDisciplina == null) {
	        lyceumException.addMessage(MensagemLyceum
	                .getParametroObrigatorio("C\u00f3digo da Disciplina"),
	                "codigoDisciplina");
	    }

	    if (codTurma == null) {
	        lyceumException.addMessage(
	                MensagemLyceum
	                        .getParametroObrigatorio("C\u00f3digo da Turma"),
	                "codigoTurma");
	    }
	    if (pProva == null) {
	        lyceumException.addMessage(
	                MensagemLyceum
	                        .getParametroObrigatorio("C\u00f3digo da Prova"),
	                "codigoProva");
	    }

	    throw lyceumException;
	}

	@Override
	public List<DataMap> listarTurmasEnsinoBasico(Short ano, Byte periodo,
			String curso, String turno, String curriculo, Short serie) {
		// GRADE is exposed under the alias TURMA. Every filter is optional, so with all arguments
		// empty every grade is returned.
		StringBuilder sb = new StringBuilder();

	    sb.append("SELECT DISTINCT ");
	    sb.append(" t.GRADE_ID "); 
	    sb.append(" ,t.GRADE as TURMA ");
	    sb.append("FROM ");
	    sb.append(" LY_GRADE_SERIE t ");
	    sb.append("WHERE 1 = 1 ");

	    Map<String, Object> parameters = new HashMap<String, Object>();
	    
	    if (!Validacoes.ehNullOuVazio(ano)) {
	        sb.append("AND t.ANO = :ano ");
	        parameters.put("ano", ano);
	    }

	    if (!Validacoes.ehNullOuVazio(periodo)) {
	        sb.append("AND t.SEMESTRE = :periodo ");
	        parameters.put("periodo", periodo);
	    }
	    
	    if (!Validacoes.ehNullOuVazio(curso)) {
	        sb.append("AND t.CURSO = :curso ");
	        parameters.put("curso", curso);
	    }
	    
	    if (!Validacoes.ehNullOuVazio(turno)) {
	        sb.append("AND t.TURNO = :turno ");
	        parameters.put("turno", turno);
	    }

	    if (!Validacoes.ehNullOuVazio(curriculo)) {
	        sb.append("AND t.CURRICULO = :curriculo ");
	        parameters.put("curriculo", curriculo);
	    }
	    if (!Validacoes.ehNullOuVazio(serie)) {
	        sb.append("AND t.SERIE = :serie ");
	        parameters.put("serie", serie);
	    }
		
	    return repositorio.buscarSqlMap(sb.toString(), parameters);
	}

	@Override
	public List<DataMap> listarTurmasDoCoordenadorChr(Long codCoordenador,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma,
			String[] disciplinas, String unidadeFisica,
			String[] cursosUsadasFiltroTurma) {
		Validacoes.validarCampoObrigatorio(codCoordenador,
				"Código do Coordenador");
		Validacoes.validarCampoObrigatorio(filtroTurmas, "Filtro de Turmas");

		List<DataMap> resultado = listarTurmasCoordenadasSemCursoDefinidoChr(codCoordenador, filtroTurmas,
				tipoTurma, disciplinas, unidadeFisica);

		String sDiscAux = null;
		boolean bDiscVazia = false;
		// If any discipline entry is null or empty, the whole per-course pass is skipped, and only
		// the classes with no course defined are returned.
		for (int auxI = 0; auxI < disciplinas.length; auxI++) {
			sDiscAux = disciplinas[auxI];
			if (Validacoes.ehNullOuVazio(sDiscAux)) {
				bDiscVazia = true;
				break;
			}
		}

		if (!bDiscVazia) {

			String pDisciplinas = null;
			// The caller's filter is changed in place: each course and discipline pair is written
			// into it before listarCursosCoordenados and the lookups that take the filter. Results
			// are appended without removing duplicates.
			for (int i = 0; i < cursosUsadasFiltroTurma.length; i++) {
				String codCurso = cursosUsadasFiltroTurma[i];
				for (int auxD = 0; auxD < disciplinas.length; auxD++) {
					filtroTurmas.setCodDisciplina(disciplinas[auxD]);
					filtroTurmas.setCodCurso(codCurso);

					if (!Validacoes.ehNullOuVazio(codCurso)) {

						List<DataMap> cursosCoordenados = listarCursosCoordenados(
								codCoordenador, filtroTurmas);

						if (cursosCoordenados.size() > 0) {
							for (DataMap curso : cursosCoordenados) {
								List<DataMap> gradesDoCursoCorrente = listarGradesCoordenadasDoCurso(
										codCoordenador,
										(String) curso.get("codCurso"));

								List<DataMap> turmasDoCursoCorrente = listarTurmasCoordenadasDoCurso(
										codCoordenador,
										(String) curso.get("codCurso"),
										(String) curso.get("codUnidadeFisica"),
										(String) curso.get("turno"),
										(String) curso.get("curriculo"),
										filtroTurmas, tipoTurma);

								// When the coordinator has neither grades nor classes for this
								// course, it falls back to every class of the course. Otherwise it
								// returns the classes of the coordinated grades plus those
								// coordinated directly.
								if (gradesDoCursoCorrente.size() <= 0
										&& turmasDoCursoCorrente.size() <= 0) {
									List<DataMap> turmasDoCurso = listarTurmasDoCurso(
											(String) curso.get("codCurso"),
											filtroTurmas,
											verificarSeExibeTurmasSemCurso(),
											(String) curso
													.get("codUnidadeFisica"),
											(String) curso.get("turno"),
											(String) curso.get("curriculo"),
											tipoTurma);
									resultado.addAll(turmasDoCurso);
								} else {
									List<DataMap> turmasDaGrade = listarTurmasCoordenadasDasGrades(
											codCoordenador,
											gradesDoCursoCorrente,
											filtroTurmas, tipoTurma);
									resultado.addAll(turmasDaGrade);
									resultado.addAll(turmasDoCursoCorrente);
								}
							}
						}
					}
				}
				// limpando disciplina para a próxima execução
				filtroTurmas.setCodDisciplina(null);
				filtroTurmas.setCodCurso(null);
			}
		}

		return resultado;
	}
	
	/**
	 * Procura as turmas do coordenador que não têm curso definido.
	 */
	public List<DataMap> listarTurmasCoordenadasSemCursoDefinidoChr(
			Long codCoordenador, FiltroTurmasCoordenadorTD filtroTurmas,
			TipoTurma tipoTurma, String[] disciplinas, String unidadeFisica) {

		Validacoes.validarCampoObrigatorio(codCoordenador,
				"Código do Coordenador");
		Validacoes.validarCampoObrigatorio(filtroTurmas, "Filtro de Turmas");

		// Returns before any query is built, since an empty IN list cannot be sent.
		if (disciplinas == null || disciplinas.length == 0)
			return new ArrayList<DataMap>();

		StringBuilder queryTurmasSemCursoDoCoordenador = new StringBuilder(
				" SELECT distinct turma1_.turma as codTurma, turma1_.disciplina as codDisciplina, turma1_.ANO as ano, turma1_.SEMESTRE as periodo  from LY_COORD_TURMA_GRADUACAO coordturma0_ "
						+ " inner join  LY_TURMA turma1_ "
						+ " 	on coordturma0_.ANO=turma1_.ANO "
						+ " 		and coordturma0_.DISCIPLINA=turma1_.DISCIPLINA "
						+ " 		and coordturma0_.PERIODO=turma1_.SEMESTRE "
						+ " 		and coordturma0_.TURMA=turma1_.TURMA "
						+ " 	inner join "
						+ " 			LY_PERIODO_LETIVO periodolet2_"
						+ " 	on turma1_.ANO=periodolet2_.ANO "
						+ " 	and turma1_.SEMESTRE=periodolet2_.PERIODO "
						+ " 	inner join "
						+ " 	LY_DOCENTE docente3_ "
						+ " 	on turma1_.NUM_FUNC=docente3_.NUM_FUNC "
						+ " 	inner join "
						+ " 	LY_DISCIPLINA disciplina4_ "
						+ " 	on turma1_.DISCIPLINA=disciplina4_.DISCIPLINA "
						+ " WHERE "
						+ " 	coordturma0_.num_func = :codCoordenador "
						+ " 	and turma1_.sit_turma != :situacaoTurma "
						+ "	and turma1_.CURSO is null "
						+ " 	and (current_timestamp between isnull(coordturma0_.DT_INI, current_timestamp) "
						+ "	and isnull(coordturma0_.DT_FIM, current_timestamp) ) ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("situacaoTurma", "Desativada");

		// cada disciplina vai como parâmetro nomeado próprio da cláusula IN
		String pDisciplinas = null;
		// For three disciplines this builds ":disciplina0, :disciplina1, :disciplina2". The
		// empty-array return above guarantees the IN list is never empty.
		for (int i = 0; i < disciplinas.length; i++) {
			params.put("disciplina" + i, disciplinas[i]);
			if (!Validacoes.ehNullOuVazio(pDisciplinas))
				pDisciplinas += ", :disciplina" + i;
			else
				pDisciplinas = ":disciplina" + i;
		}

		queryTurmasSemCursoDoCoordenador.append(" and turma1_.disciplina in ("
				+ pDisciplinas + ") ");

		// Year and period filter the academic period table joined on the class's year and
		// semester, so the effect is the same as filtering the class.
		if (filtroTurmas.getAno() != null) {
			queryTurmasSemCursoDoCoordenador.append("and periodolet2_.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		if (filtroTurmas.getPeriodo() != null) {
			queryTurmasSemCursoDoCoordenador
					.append("and periodolet2_.PERIODO = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}

		// An empty physical unit means classes from every unit are included.
		if (!Validacoes.ehNullOuVazio(unidadeFisica)) {
			queryTurmasSemCursoDoCoordenador
					.append(" AND turma1_.faculdade = :UnidadeFisica ");
			params.put("UnidadeFisica", unidadeFisica);
		}

		queryTurmasSemCursoDoCoordenador.append(" ORDER BY turma1_.turma asc ");
		List<DataMap> lista = new ArrayList<DataMap>();
		lista = repositorio.buscarSqlMap(
				queryTurmasSemCursoDoCoordenador.toString(), params);

		return lista;
	}

}
