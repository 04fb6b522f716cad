package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.LyceumInternalException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.td.FiltroTurmasCoordenadorTD;
import techne.lyceum.nucleo.td.TipoTurma;
import techne.lyceum.util.Validacoes;

/**
 * The bean is registered as "servicoTurma", the name other components use to look it up.
 */
@Service(value = "servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {

	private Repositorio repositorio;
	/*
	 * ***********************************************************************
	 *                              Query Turmas
	 * ***********************************************************************
	 */
	/**
	 * Método que retorna uma lista de turmas coordenadas pelo docente coordenador em questão. */
	public List<DataMap> listarTurmasCoordenadasDoCursoChr(Long codCoordenador, String codCurso, String unidadeFisica, String codTurno, String curriculo,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma, String [] disciplinas){
		// Coordinator, course and filter are required and throw LyceumException when null.
		// unidadeFisica, codTurno and curriculo are optional and skipped when null or empty.
		if(codCoordenador == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		if(codCurso == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Curso"));
		if(filtroTurmas == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		
		// Only coordination links active now are matched: isNull swaps a missing dtIni or dtFim
		// for current_timestamp, so an open bound always passes. The exists subquery keeps only
		// turmas with at least one HorarioAula row for the same disciplina, turma, ano and
		// semestre.
		StringBuilder queryTurmasCoordenadas = new StringBuilder(new StringBuilder(
				"SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, " +
						"tur.dataInicio as dataInicio, tur.dataFim as dataFim, tur.temHorario as temHorario, dsc.disciplina as codDisciplina, " +
						"dsc.nomeCompleto as nomeDisciplina, doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ").append(
				"FROM CoordTurmaGraduacao as coo join coo.turma as tur join tur.periodoLetivo as plv " +
						"join tur.disciplina as dsc join tur.docente as doc ").append(
				"WHERE coo.docente.numFunc = :codCoordenador and " +
						"current_timestamp between isNull(coo.dtIni, current_timestamp) and isNull(coo.dtFim, current_timestamp) and tur.curso = :codCurso and ").append(
				restringirTurmaPorTipo(tipoTurma)).append(" and ").append("exists( ").append(
				"select 1 ").append(
				"from ").append("HorarioAula as hor join ").append(
				"hor.turma as htur ").append("where ").append(
				"htur.id.disciplina = dsc.disciplina and ").append(
				"htur.id.turma = tur.id.turma and ").append("htur.id.ano = tur.id.ano and ").append(
				"htur.id.semestre = tur.id.semestre ").append(") ").toString());

		// Each optional fragment starts with "and"/"AND" and ends with a space, so fragments can
		// be appended in any order after the exists clause, which ends with ") ".
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("codCurso", codCurso);
		//Query para filtro da unidade física.
		if (unidadeFisica != null && !unidadeFisica.isEmpty()){
			queryTurmasCoordenadas.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}
		//Query para filtro do turno.
		if (codTurno != null && !codTurno.isEmpty()){
			queryTurmasCoordenadas.append("and tur.turno.codTurno = :codTurno ");
			params.put("codTurno", codTurno);
		}
		//Query para filtro do curriculo.
		if (curriculo != null && !curriculo.isEmpty()){
			queryTurmasCoordenadas.append("and tur.curriculo = :curriculo ");
			params.put("curriculo", curriculo);
		}
		//Query para filtro opcional de curso.
		if(filtroTurmas.getCodCurso() != null){
			// This reuses the :codCurso name, so the filter's course replaces the codCurso
			// argument in params. The earlier "tur.curso = :codCurso" condition then binds to the
			// filter value as well.
			queryTurmasCoordenadas.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		//Query para filtro opcional de ano.
		if(filtroTurmas.getAno() != null){
			queryTurmasCoordenadas.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		//Query para filtro opcional de periodo letivo.
		if(filtroTurmas.getPeriodo() != null){
			queryTurmasCoordenadas.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		//Filtro pelas disciplinas informadas (aspas simples duplicadas no literal)
		String pDisciplinas = null;
		// disciplinas is not null-checked, so a null array throws NullPointerException here. Each
		// code is quoted with single quotes doubled, e.g. {"MAT1", "O'X"} gives 'MAT1', 'O''X'. An
		// empty array leaves pDisciplinas null, and the clause reads "in (null)".
		for(int i = 0; i < disciplinas.length; i++)
			if(!Validacoes.ehNullOuVazio(pDisciplinas))
				pDisciplinas = new StringBuilder(pDisciplinas).append(", '").append(String.valueOf(disciplinas[i]).replace("'", "''")).append("'").toString();
			else
				pDisciplinas = new StringBuilder("'").append(String.valueOf(disciplinas[i]).replace("'", "''")).append("'").toString();

		// The leading space keeps this clause apart from the previous fragment. The codes are
		// inlined in the text, not bound as parameters.
		queryTurmasCoordenadas.append(new StringBuilder(" and tur.id.disciplina in (").append(pDisciplinas).append(") ").toString());
		//Query para filtro opcional de código da turma.
		if(filtroTurmas.getCodTurma() != null){
			queryTurmasCoordenadas.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		//Query para filtro opcional de docente.
		if(filtroTurmas.getCodDocente() != null){
			queryTurmasCoordenadas.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}

		//Execução da Consulta
		List<DataMap> listaDeTurmasCoordenadas = repositorio.buscarJPQLMap(queryTurmasCoordenadas.toString(), params);

		// A null result is treated as a failed query and raised as an internal error. An empty
		// list is returned as is.
		if(listaDeTurmasCoordenadas == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return listaDeTurmasCoordenadas;
	}

	/**
	 * Método que retorna uma lista das turmas das grades coordenadas pelo docente coordenador em questão. */
	public List<DataMap> listarTurmasCoordenadasDasGradesChr(Long codCoordenador, List<DataMap> listaDeGradesCoordenadas,
			FiltroTurmasCoordenadorTD filtroTurmas, TipoTurma tipoTurma, String [] disciplinas){
		if(codCoordenador == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		if(listaDeGradesCoordenadas == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Grades do Coordenador"));
		if(filtroTurmas == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));
		// An empty grade list returns an empty list without running the query, so an empty
		// collection is never bound to "in (:listaDeGradesCoordenadas)".
		if(listaDeGradesCoordenadas.isEmpty())
			return new ArrayList<DataMap>();

		List<Long> listaDeGradesCoordenadasStr = new ArrayList<Long>();

		for(DataMap dm : listaDeGradesCoordenadas){
			// Each grade contributes its "gradeId", read as Long, in list order. Duplicates are
			// kept, and the in-list tolerates them.
			Long aux = dm.getLong("gradeId");
			listaDeGradesCoordenadasStr.add(aux);
		}

		//Query para obter as turmas das grades coordenadas
		StringBuilder queryTurmasCoordenadas = new StringBuilder(new StringBuilder(
				"SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, " +
						"tur.dataInicio as dataInicio, tur.dataFim as dataFim, tur.temHorario as temHorario, dsc.disciplina as codDisciplina, " +
						"dsc.nomeCompleto as nomeDisciplina, doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ").append(
				"FROM GradeTurma as grt join grt.turma as tur join tur.periodoLetivo as plv join tur.disciplina as dsc join tur.docente as doc ").append(
				"WHERE ").append(
				restringirTurmaPorTipo(tipoTurma)).append(" and ").append(
				"grt.id.gradeId in (:listaDeGradesCoordenadas) and ").append("exists( ").append(
				"select 1 ").append(
				"from ").append("HorarioAula as hor join ").append(
				"hor.turma as htur ").append("where ").append(
				"htur.id.disciplina = dsc.disciplina and ").append(
				"htur.id.turma = tur.id.turma and ").append("htur.id.ano = tur.id.ano and ").append(
				"htur.id.semestre = tur.id.semestre ").append(") ").toString());

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("listaDeGradesCoordenadas", listaDeGradesCoordenadasStr);
		//Query para filtro opcional de curso.
		if(filtroTurmas.getCodCurso() != null){
			queryTurmasCoordenadas.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		//Query para filtro opcional de ano.
		if(filtroTurmas.getAno() != null){
			queryTurmasCoordenadas.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		//Query para filtro opcional de periodo letivo.
		if(filtroTurmas.getPeriodo() != null){
			queryTurmasCoordenadas.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		//Filtro pelas disciplinas informadas (aspas simples duplicadas no literal)
		String pDisciplinas = null;
		for(int i = 0; i < disciplinas.length; i++)
			if(!Validacoes.ehNullOuVazio(pDisciplinas))
				pDisciplinas = new StringBuilder(pDisciplinas).append(", '").append(String.valueOf(disciplinas[i]).replace("'", "''")).append("'").toString();
			else
				pDisciplinas = new StringBuilder("'").append(String.valueOf(disciplinas[i]).replace("'", "''")).append("'").toString();

		queryTurmasCoordenadas.append(new StringBuilder(" and tur.id.disciplina in (").append(pDisciplinas).append(") ").toString());
		//Query para filtro opcional de código da turma.
		if(filtroTurmas.getCodTurma() != null){
			queryTurmasCoordenadas.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		//Query para filtro opcional de docente.
		if(filtroTurmas.getCodDocente() != null){
			queryTurmasCoordenadas.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}

		//Execução da Consulta
		List<DataMap> listaDeTurmasCoordenadasDasGrades = repositorio.buscarJPQLMap(
				queryTurmasCoordenadas.toString(), params);

		if(listaDeTurmasCoordenadasDasGrades == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return listaDeTurmasCoordenadasDasGrades;
	}

	/**
	 * Método que retorna uma lista com todas as turmas do curso em questão.
	 * Opcionalmente inclui as turmas sem curso que têm uma disciplina da grade
	 * do curso em questão. */
	public List<DataMap> listarTurmasDoCursoChr(String codCurso,
			FiltroTurmasCoordenadorTD filtroTurmas, Boolean listarTurmasSemCurso, String unidadeFisica, String codTurno, String curriculo,
			TipoTurma tipoTurma, String [] disciplinas){
		if(codCurso == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Curso"));
		// The flag is unboxed in the if below, so null must be rejected first.
		if(listarTurmasSemCurso == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Opção de Listar Turmas Sem Curso"));
		if(filtroTurmas == null)
			throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Filtro de Turmas"));

		// This starts as an empty list, so when listarTurmasSemCurso is false, the addAll at the
		// end adds nothing.
		List<DataMap> listaDeTurmasSemCursoDaGrade = new ArrayList<DataMap>();

		//Caso em que devem ser exibidas as turmas que têm uma disciplina da grade
		//do curso em questão, mas que não estão vinculadas com o curso.
		if(listarTurmasSemCurso){
			//Query que marca turmas que não estão vinculadas ao curso e com disciplina da grade solicitado.
			StringBuilder queryTurmasSemCursoDaGrade = new StringBuilder(new StringBuilder(
					"SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, " +
							"tur.dataInicio as dataInicio, tur.dataFim as dataFim, tur.temHorario as temHorario, dsc.disciplina as codDisciplina, " +
							"dsc.nomeCompleto as nomeDisciplina, doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ").append(
					"FROM Grade as gra join gra.disciplinaByDisciplina as dsc join dsc.turmas as tur " +
							"join tur.periodoLetivo as plv join tur.docente as doc ").append(
					"WHERE gra.curriculo.curso.curso = :codCurso and ").append(
					restringirTurmaPorTipo(tipoTurma)).append(" and ").append(
					"tur.curso is null ").toString());

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codCurso", codCurso);
			//Query para filtro da unidade física.
			if (unidadeFisica != null && !unidadeFisica.isEmpty()){
				queryTurmasSemCursoDaGrade.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
				params.put("unidadeFisica", unidadeFisica);
			}
			//Query para filtro do turno.
			if (codTurno != null && !codTurno.isEmpty()){
				queryTurmasSemCursoDaGrade.append("and tur.turno.codTurno = :codTurno ");
				params.put("codTurno", codTurno);
			}
			//Query para filtro do curriculo.
			if (curriculo != null && !curriculo.isEmpty()){
				queryTurmasSemCursoDaGrade.append("and tur.curriculo = :curriculo ");
				params.put("curriculo", curriculo);
			}
			//Query para filtro opcional de curso.
			if(filtroTurmas.getCodCurso() != null){
				// The :codCurso name is reused here, so the filter's course replaces the argument
				// in the earlier "gra.curriculo.curso.curso = :codCurso" condition too.
				queryTurmasSemCursoDaGrade.append("AND gra.curriculo.curso.curso = :codCurso ");
				params.put("codCurso", filtroTurmas.getCodCurso());
			}
			//Query para filtro opcional de ano.
			if(filtroTurmas.getAno() != null){
				queryTurmasSemCursoDaGrade.append("AND plv.id.ano = :ano ");
				params.put("ano", filtroTurmas.getAno());
			}
			//Query para filtro opcional de periodo letivo.
			if(filtroTurmas.getPeriodo() != null){
				queryTurmasSemCursoDaGrade.append("AND plv.id.periodo = :periodo ");
				params.put("periodo", filtroTurmas.getPeriodo());
			}
			//Filtro pelas disciplinas informadas (aspas simples duplicadas no literal)
			String pDisciplinas = null;
			for(int i = 0; i < disciplinas.length; i++)
				if(!Validacoes.ehNullOuVazio(pDisciplinas))
					pDisciplinas += ", '" + String.valueOf(disciplinas[i]).replace("'", "''") + "'";
				else
					pDisciplinas = "'" + String.valueOf(disciplinas[i]).replace("'", "''") + "'";

			// This query filters on the grade's discipline (dsc.disciplina), whereas the other two
			// methods filter on tur.id.disciplina.
			queryTurmasSemCursoDaGrade.append(" and dsc.disciplina in (" +  pDisciplinas + ") ");
			//Query para filtro opcional de código da turma.
			if(filtroTurmas.getCodTurma() != null){
				queryTurmasSemCursoDaGrade.append("AND tur.id.turma = :codTurma ");
				params.put("codTurma", filtroTurmas.getCodTurma());
			}
			//Query para filtro opcional de docente.
			if(filtroTurmas.getCodDocente() != null){
				queryTurmasSemCursoDaGrade.append("AND doc.numFunc = :codDocente ");
				params.put("codDocente", filtroTurmas.getCodDocente());
			}

			//Execução da Consulta
			listaDeTurmasSemCursoDaGrade = repositorio.buscarJPQLMap(queryTurmasSemCursoDaGrade.toString(), params);

			if(listaDeTurmasSemCursoDaGrade == null)
				throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));
		}

		//Query que marca turmas vinculadas ao curso.
		StringBuilder queryTurmasDoCurso = new StringBuilder(new StringBuilder(
				"SELECT tur.curso as codCurso, tur.id.turma as codTurma, plv.id.ano as ano, plv.id.periodo as periodo, plv.idReduzida as nomePeriodo, " +
						"tur.dataInicio as dataInicio, tur.dataFim as dataFim, tur.temHorario as temHorario, dsc.disciplina as codDisciplina, " +
						"dsc.nomeCompleto as nomeDisciplina, doc.numFunc as codDocente, doc.nomeCompleto as nomeDocente ").append(
				"FROM Turma as tur join tur.disciplina as dsc join tur.periodoLetivo as plv " +
						"join tur.docente as doc ").append(
				"WHERE tur.curso = :codCurso and ").append(
				restringirTurmaPorTipo(tipoTurma)).append(" ").toString());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCurso", codCurso);
		//Query para filtro da unidade física.
		if (unidadeFisica != null && !unidadeFisica.isEmpty()){
			queryTurmasDoCurso.append("and tur.dependencia.id.faculdade = :unidadeFisica ");
			params.put("unidadeFisica", unidadeFisica);
		}
		//Query para filtro do turno.
		if (codTurno != null && !codTurno.isEmpty()){
			queryTurmasDoCurso.append("and tur.turno.codTurno = :codTurno ");
			params.put("codTurno", codTurno);
		}
		//Query para filtro do curriculo.
		if (curriculo != null && !curriculo.isEmpty()){
			queryTurmasDoCurso.append("and tur.curriculo = :curriculo ");
			params.put("curriculo", curriculo);
		}
		//Query para filtro opcional de curso.
		if(filtroTurmas.getCodCurso() != null){
			// The :codCurso name is reused, so the filter's course replaces the codCurso argument
			// in "tur.curso = :codCurso" as well.
			queryTurmasDoCurso.append("AND tur.curso = :codCurso ");
			params.put("codCurso", filtroTurmas.getCodCurso());
		}
		//Query para filtro opcional de ano.
		if(filtroTurmas.getAno() != null){
			queryTurmasDoCurso.append("AND plv.id.ano = :ano ");
			params.put("ano", filtroTurmas.getAno());
		}
		//Query para filtro opcional de periodo letivo.
		if(filtroTurmas.getPeriodo() != null){
			queryTurmasDoCurso.append("AND plv.id.periodo = :periodo ");
			params.put("periodo", filtroTurmas.getPeriodo());
		}
		//Query para filtro opcional de disciplina.
		if(filtroTurmas.getCodDisciplina() != null){
			queryTurmasDoCurso.append("AND dsc.disciplina = :codDisciplina ");
			params.put("codDisciplina", filtroTurmas.getCodDisciplina());
		}
		//Query para filtro opcional de código da turma.
		if(filtroTurmas.getCodTurma() != null){
			queryTurmasDoCurso.append("AND tur.id.turma = :codTurma ");
			params.put("codTurma", filtroTurmas.getCodTurma());
		}
		//Query para filtro opcional de docente.
		if(filtroTurmas.getCodDocente() != null){
			queryTurmasDoCurso.append("AND doc.numFunc = :codDocente ");
			params.put("codDocente", filtroTurmas.getCodDocente());
		}

		//Execução da Consulta
		List<DataMap> listaDeTurmasDoCurso = repositorio.buscarJPQLMap(queryTurmasDoCurso.toString(), params);

		if(listaDeTurmasDoCurso == null)
			throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		// Turmas linked to the course come first, followed by the unlinked turmas from the grade.
		// Nothing is deduplicated between the two lists.
		listaDeTurmasDoCurso.addAll(listaDeTurmasSemCursoDaGrade);

		return listaDeTurmasDoCurso;
	}

    @Override
    public List<DataMap> listarVwTurma(Short ano, Byte periodo, String codCurso, String codDisciplina, String codUnidadeEnsino) {
        // This is native SQL run through buscarSqlMap, so it uses table and column names rather
        // than entities. Only turmas with SIT_TURMA 'Aberta' are listed. The left join keeps
        // turmas whose CURSO has no LY_CURSO row, with NOME null. The trailing space lets each
        // optional "AND" clause follow directly.
        String consulta = "SELECT DISTINCT t.TURMA, t.DT_INICIO, t.DT_FIM, " +
                " t.ANO, t.SEMESTRE, t.UNIDADE_RESPONSAVEL, t.TURNO, " +
                " tur.DESCRICAO, ue.NOME_COMP, t.CURSO, c.NOME " +
                " FROM VW_TURMA t " +
                " inner join ly_turno tur on t.TURNO = tur.TURNO " +
                " inner join VW_UNIDADE_ENSINO ue on ue.FACULDADE = t.UNIDADE_RESPONSAVEL " +
                " left join LY_CURSO c on t.CURSO = c.CURSO " +
                " where t.SIT_TURMA = 'Aberta' " +
                " ";

        Map<String, Object> pars = new HashMap<String, Object>();
        // Every filter is skipped when Validacoes.ehNullOuVazio reports it empty. With no filters,
        // all open turmas are returned.
        if (!Validacoes.ehNullOuVazio(ano)) {
            consulta += "AND t.ANO = :ano ";
            pars.put("ano", ano);
        }
        if (!Validacoes.ehNullOuVazio(periodo)) {
            consulta += "AND t.SEMESTRE = :periodo ";
            pars.put("periodo", periodo);
        }
        if (!Validacoes.ehNullOuVazio(codCurso)) {
            // A turma matches the course if it is linked to it, or if its DISCIPLINA appears in
            // any LY_GRADE row of that course.
            consulta += "AND (t.CURSO = :codCurso OR EXISTS(SELECT 1 FROM LY_GRADE g WHERE g.DISCIPLINA = t.DISCIPLINA AND g.CURSO = :codCurso)) ";
            pars.put("codCurso", codCurso);
        }
        if (!Validacoes.ehNullOuVazio(codDisciplina)) {
            consulta += "AND t.DISCIPLINA= :codDisciplina ";
            pars.put("codDisciplina", codDisciplina);
        }
        if (!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
            consulta += "AND t.UNIDADE_RESPONSAVEL= :codUnidadeEnsino ";
            pars.put("codUnidadeEnsino", codUnidadeEnsino);
        }

        // The ORDER BY has to be appended after all optional conditions.
        consulta += "ORDER BY t.TURMA ";

        return repositorio.buscarSqlMap(consulta, pars);

    }
	
    /**
     * Pesquisa na view VW_DISCIPL_TURMA as disciplinas, filtrando por código e por parte do nome.
     */
    @Override
    public List<DataMap> listarVwDisciplTurma(String codigo, String nome) {
    	
    	// "where 1=1" lets every optional condition start with "and". With both arguments empty,
    	// the whole view is returned.
    	String sql = "select distinct DISCIPLINA, NOME from VW_DISCIPL_TURMA where 1=1 ";
    	DataMap param = new DataMap();
    	
    	if(!Validacoes.ehNullOuVazio(codigo)){
    		sql += "and DISCIPLINA = :codigo ";
    		param.put("codigo", codigo);
    	}
    	
    	if(!Validacoes.ehNullOuVazio(nome)){
    		sql += "and NOME like :nome ";
    		// The name is matched as a substring, e.g. "calc" becomes "%calc%". Any % or _ inside
    		// nome also acts as a wildcard.
    		param.put("nome", "%" + nome + "%");
    	}
    	
    	return this.repositorio.buscarSqlMap(sql, param);    	
    }
    
    /**
     * Pesquisa na view VW_DISCIPL_TURMA os anos da disciplina selecionada, do mais recente ao mais antigo.
     */    
    @Override
    public List<DataMap> listarAnoVwDisciplTurma(String disciplina) {
    	
		// With no disciplina, the distinct years of the whole view are returned.
		String sql = "select distinct ANO from VW_DISCIPL_TURMA where 1=1 ";
		DataMap param = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(disciplina)){
			sql += "and disciplina = :disciplina ";
			param.put("disciplina", disciplina);
		}
		
		// Years are returned newest first, as the method comment states.
		sql += "order by ANO desc";
		
		return this.repositorio.buscarSqlMap(sql, param);
    }
    
    /**
     * Pesquisa na view VW_DISCIPL_TURMA os períodos da disciplina e do ano selecionados.
     */
    @Override
    public List<DataMap> listarPeriodoVwDisciplTurma(String disciplina, Short ano) {
    	
    	// No ORDER BY is applied, so the periods come back in whatever order the database returns
    	// them.
    	String sql = "select distinct SEMESTRE from VW_DISCIPL_TURMA where 1=1 ";
    	DataMap param = new DataMap();
    	
    	if(!Validacoes.ehNullOuVazio(ano)){
    		sql += "and ANO = :ano ";
    		param.put("ano", ano);
    	}
    	
    	if(!Validacoes.ehNullOuVazio(disciplina)){
    		sql += "and disciplina = :disciplina ";
    		param.put("disciplina", disciplina);
    	}
    	
    	return this.repositorio.buscarSqlMap(sql, param);
    }
}
