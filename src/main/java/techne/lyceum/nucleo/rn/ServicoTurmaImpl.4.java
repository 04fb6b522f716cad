package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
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
import techne.lyceum.util.Validacoes;

/**
 * Spring service for class (turma) queries behind the coordinator filters and the class detail
 * block. Every lookup returns rows as DataMap keyed by the column aliases in its query.
 */
@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {

	private Repositorio repositorio;
	private ServicoDisciplina servicoDisciplina;

	@Override
	public List<DataMap> listarCursosFiltro(Long codCoordenador, String codUnidadeEnsino, Boolean somenteCursosAtivos) {

		if(codCoordenador == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		List<DataMap> cursosFiltro;

		StringBuilder queryCursosFiltro = new StringBuilder(
		    "SELECT cur.curso as codCurso, cur.nome as nomeCurso, coo.unid_fisica as codUnidadeFisica, coo.curriculo as codCurriculo, coo.turno as codTurno "
		  + "FROM Ly_coordenacao as coo "
		  + "join Ly_curso as cur on coo.curso = cur.curso "
		  + "left join Ly_depto as dpt on cur.depto = dpt.depto and cur.faculdade = dpt.faculdade "
		  + "WHERE coo.num_func = :codCoordenador ");

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("codCoordenador", codCoordenador);

		// A null flag is treated as false, so inactive courses are included.
		if(somenteCursosAtivos != null && somenteCursosAtivos) queryCursosFiltro.append("and cur.ativo = 'S' ");

		// Null or empty unit codes add no filter, which leaves all units of the coordinator's
		// courses.
		if(!Validacoes.ehNullOuVazio(codUnidadeEnsino)) {
			queryCursosFiltro.append("and cur.faculdade = :codUnidadeEnsino ");
			params.put("codUnidadeEnsino", codUnidadeEnsino);
		}

		queryCursosFiltro.append("ORDER BY cur.curso ");

		cursosFiltro = this.repositorio.buscarSqlMap(queryCursosFiltro.toString(), params);

		// A null from the repository is reported as a query error. An empty list is returned as
		// is.
		if (cursosFiltro == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return cursosFiltro;
	}

	@Override
	public List<DataMap> listarDisciplinasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo, String codDocente) {

		if (codCoordenador == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		// Deactivated classes are excluded. The status text is bound as a parameter rather than
		// written into the SQL.
		params.put("situacaoTurma", "Desativada");
		List<DataMap> disciplinasFiltro;
		StringBuilder queryDisciplinasFiltro = new StringBuilder();
		queryDisciplinasFiltro.append("\tSELECT DISTINCT");
		queryDisciplinasFiltro.append(" dsc.NOME_COMPL as nomeDisciplina, dsc.disciplina as codDisciplina ");
		queryDisciplinasFiltro.append("FROM LY_TURMA as tur ");
		// Year and period are filtered on the period table, which is joined on the class's own
		// year and semester.
		queryDisciplinasFiltro.append("inner join LY_PERIODO_LETIVO plv ON tur.ANO = plv.ANO AND tur.semestre = plv.PERIODO ");
		queryDisciplinasFiltro.append("inner join LY_DISCIPLINA dsc ON tur.DISCIPLINA = dsc.DISCIPLINA ");
		queryDisciplinasFiltro.append("inner join LY_GRADE gra ON dsc.DISCIPLINA = gra.DISCIPLINA ");
		queryDisciplinasFiltro.append("inner join LY_CURRICULO crr ON gra.CURSO = crr.CURSO AND gra.TURNO = crr.TURNO AND gra.CURRICULO = crr.CURRICULO ");
		queryDisciplinasFiltro.append("inner join LY_CURSO cur ON crr.CURSO = cur.CURSO ");
		queryDisciplinasFiltro.append("inner join LY_DOCENTE d on tur.NUM_FUNC = d.NUM_FUNC ");
		// The coordinator restriction is applied through the join, so only disciplines of courses
		// this coordinator coordinates are listed.
		queryDisciplinasFiltro.append("inner join LY_COORDENACAO coo on coo.CURSO = cur.CURSO and coo.NUM_FUNC = :codCoordenador ");
		queryDisciplinasFiltro.append("WHERE tur.SIT_TURMA <> :situacaoTurma ");
		if(!Validacoes.ehNullOuVazio(codDocente)) {
			queryDisciplinasFiltro.append("and d.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}

		if (!Validacoes.ehNullOuVazio(codCurso)) {
			queryDisciplinasFiltro.append("and cur.curso = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if (!Validacoes.ehNullOuVazio(ano)) {
			queryDisciplinasFiltro.append("and plv.ANO = :ano ");
			params.put("ano", ano);
		}

		if (!Validacoes.ehNullOuVazio(periodo)) {
			queryDisciplinasFiltro.append("and plv.periodo = :periodo ");
			params.put("periodo", periodo);
		}

		queryDisciplinasFiltro.append(" ORDER BY dsc.NOME_COMPL asc ");

		disciplinasFiltro = this.repositorio.buscarSqlMap(queryDisciplinasFiltro.toString(), params);

		if (disciplinasFiltro == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return disciplinasFiltro;
	}

	@Override
	public List<DataMap> listarBlocoTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {

		List<DataMap> blocoTurma = new ArrayList<DataMap>();

		// All four keys are required. Together they identify a single class, so the result
		// normally has at most one row.
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		StringBuilder consultaHQL = new StringBuilder();

		consultaHQL.append(" SELECT T.DISCIPLINA AS disciplina, ");
		consultaHQL.append("\n DI.NOME_COMPL AS nomeDisciplina, ");
		consultaHQL.append("\n T.TURMA AS turma, ");
		consultaHQL.append("\n T.ANO AS ano, ");
		consultaHQL.append("\n T.SEMESTRE AS semestre, ");
		consultaHQL.append("\n T.CURSO AS curso, ");
		consultaHQL.append("\n DP.DEPENDENCIA AS sala, ");
		consultaHQL.append("\n DP.DESCRICAO AS descricaoSala, ");
		consultaHQL.append("\n D.NUM_FUNC AS codDocente, ");
		// Prefers the teacher's social name and falls back to the full name.
		consultaHQL.append("\n ISNULL(D.NOME_SOCIAL, D.NOME_COMPL) AS nomeDocente, ");
		consultaHQL.append("\n D.MAILBOX AS emailDocente, ");
		consultaHQL.append("\n TU.TURNO AS turno, ");
		consultaHQL.append("\n TU.DESCRICAO AS descricaoTurno, ");
		consultaHQL.append("\n DP.FACULDADE AS unidadeFisica, ");
		consultaHQL.append("\n UE.UNIDADE_ENS AS unidadeResponsavel, ");
		consultaHQL.append("\n UE.NOME_COMP AS nomeUnidadeResponsavel, ");
		consultaHQL.append("\n T.SIT_TURMA AS situacaoTurma, ");
		consultaHQL.append("\n T.CURRICULO AS curriculo ");
		consultaHQL.append("\n FROM LY_TURMA T ");
		consultaHQL.append("\n JOIN LY_DISCIPLINA DI ON T.DISCIPLINA = DI.DISCIPLINA ");
		consultaHQL.append("\n JOIN LY_UNIDADE_ENSINO UE ON T.UNIDADE_RESPONSAVEL = UE.UNIDADE_ENS ");
		// LEFT JOINs keep classes with no teacher or no room. Their docente and sala columns, and
		// unidadeFisica, come back null. The physical-unit lookup is then skipped.
		consultaHQL.append("\n LEFT JOIN LY_DOCENTE D ON T.NUM_FUNC = D.NUM_FUNC ");
		consultaHQL.append("\n LEFT JOIN LY_DEPENDENCIA DP ON T.DEPENDENCIA = DP.DEPENDENCIA AND T.FACULDADE = DP.FACULDADE ");
		consultaHQL.append("\n JOIN LY_TURNO TU ON T.TURNO = TU.TURNO ");
		consultaHQL.append("\n WHERE T.DISCIPLINA = :codDisciplina ");
		consultaHQL.append("\n AND T.TURMA = :codTurma ");
		consultaHQL.append("\n AND T.ANO = :ano ");
		consultaHQL.append("\n AND T.SEMESTRE = :semestre ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		blocoTurma = this.repositorio.buscarSqlMap(consultaHQL.toString(), pars);

		for (DataMap bloco : blocoTurma) {

			DataMap nomeCurso = new DataMap();

			if (bloco.getString("curso") != null) nomeCurso = this.obterNomeCursoTurma(bloco.getString("curso"));

			DataMap nomeUnidadeFisica = new DataMap();

			if (bloco.get("unidadeFisica") != null) nomeUnidadeFisica = this.obterNomeUnidadeFisicaTurma(bloco.getString("unidadeFisica"));

			// The count uses the method arguments rather than the row. Every row already matches
			// those same four values, so the count is the same for each row. It is still queried
			// once per row.
			DataMap totalAlunosMatriculados = this.obterTotalAlunosMatriculadosTurma(codDisciplina, codTurma, ano, semestre);

			// Obtem as subdisciplinas e concatena suas descricoes
			List<DataMap> subdisciplinas = this.servicoDisciplina.listarSubDisciplinas(codDisciplina);

			// Stays null when the discipline has no subdisciplines, and "subdisciplinas" is then
			// stored as null. Descriptions "A", "B", "C" become "A; B; C".
			String subdisciplinasConcatenadas = null;

			for (DataMap subdisciplina : subdisciplinas) {

				if (subdisciplinasConcatenadas == null) subdisciplinasConcatenadas = subdisciplina.get("descricao").toString();

				else subdisciplinasConcatenadas += "; " + subdisciplina.get("descricao").toString();
			}

			// Inclui novos campos
			bloco.put("codDisciplina", codDisciplina);
			bloco.put("codTurma", codTurma);
			// "turma" is overwritten with the requested code. It equals T.TURMA anyway because the
			// query filters on it.
			bloco.put("turma", codTurma);
			bloco.put("ano", ano);
			bloco.put("semestre", semestre);
			// Produces "<ano> / <semestre>". Both were just set from the required arguments, so
			// the empty-string branch is not reached here.
			bloco.put("anoPeriodo", (bloco.get("ano") != null && bloco.get("semestre") != null ? bloco.get("ano").toString() + " / " + bloco.get("semestre").toString() : ""));
			bloco.put("nomeCurso", (nomeCurso.getString("nomeCurso") != null ? nomeCurso.getString("nomeCurso") : ""));
			bloco.put("nomeUnidadeFisica", (nomeUnidadeFisica.get("nomeUnidadeFisica") != null ? nomeUnidadeFisica.get("nomeUnidadeFisica").toString() : ""));
			bloco.put("totalAlunosMatriculados", totalAlunosMatriculados.get("totalAlunosMatriculados").toString());
			bloco.put("subdisciplinas", subdisciplinasConcatenadas);
			// Produces "<disciplina> - <nomeDisciplina>" from the query columns, or "" if either
			// is missing.
			bloco.put("disciplinaCustomizada", (bloco.get("disciplina") != null && bloco.get("nomeDisciplina") != null ? bloco.get("disciplina").toString() + " - " + bloco.get("nomeDisciplina").toString() : ""));
		}

		return blocoTurma;
	}

	@Override
	public List<DataMap> listarCodTurmasFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo, String codDisciplina, Long codDocente) {

		if(codCoordenador == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		List<DataMap> codTurmasFiltro;

		StringBuilder queryCodTurmasFiltro = new StringBuilder(
		  "SELECT distinct tur.turma as codTurma "
		+ "FROM LY_TURMA tur "
		+ "JOIN LY_COORDENACAO coo ON coo.curso = tur.curso AND (coo.unid_fisica is null OR (coo.unid_fisica is not null AND coo.unid_fisica = tur.faculdade)) "
		+ "WHERE  coo.num_func = :codCoordenador "
		+ "and  tur.sit_turma != :situacaoTurma ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("situacaoTurma", "Desativada");

		// Only null skips this filter, so an empty string is applied as a literal course code.
		// listarDisciplinasFiltro instead skips empty values.
		if(codCurso != null) {
			queryCodTurmasFiltro.append("and tur.curso = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if(ano != null) {
			queryCodTurmasFiltro.append("and tur.ano = :ano ");
			params.put("ano", ano);
		}

		if(periodo != null) {
			queryCodTurmasFiltro.append("and tur.semestre = :periodo ");
			params.put("periodo", periodo);
		}

		if(codDisciplina != null) {
			queryCodTurmasFiltro.append("and tur.disciplina = :codDisciplina ");
			params.put("codDisciplina", codDisciplina);
		}

		// The teacher filter is skipped when the code is null or empty according to Validacoes.
		if(!Validacoes.ehNullOuVazio(codDocente)) {
			queryCodTurmasFiltro.append("and tur.NUM_FUNC = :codDocente ");
			params.put("codDocente", codDocente);
		}

		queryCodTurmasFiltro.append("ORDER BY tur.turma asc ");

		codTurmasFiltro = this.repositorio.buscarSqlMap(queryCodTurmasFiltro.toString(), params);

		if (codTurmasFiltro == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return codTurmasFiltro;
	}

	private DataMap obterNomeCursoTurma(String codCurso) {

		DataMap nomeCurso = new DataMap();

		if (codCurso == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código do Curso"));

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT c.nome AS nomeCurso " +
		                   " FROM Curso c " +
		                   " WHERE c.curso = :codCurso ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codCurso", codCurso);

		List<DataMap> nome = this.repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		// The course code must exist in Curso. An empty result makes get(0) throw, unlike the
		// physical-unit lookup, which falls back to an empty map.
		nomeCurso = nome.get(0);
		return nomeCurso;
	}

	private DataMap obterNomeUnidadeFisicaTurma(String unidadeFisica) {

		DataMap nomeUnidadeFisica = new DataMap();

		if (unidadeFisica == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Unidade Física"));

		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT ue.nomeComp AS nomeUnidadeFisica " +
		                   " FROM UnidadeFisica ue " +
		                   " WHERE ue.codUnidadeFisica = :unidadeFisica ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("unidadeFisica", unidadeFisica);

		List<DataMap> unidade = this.repositorio.buscarJPQLMap(consultaHQL.toString(), pars);

		// With no matching unit, the empty map is returned and the caller writes "" as the unit
		// name.
		if(!Validacoes.ehNullOuVazio(unidade)) nomeUnidadeFisica = unidade.get(0);

		return nomeUnidadeFisica;
	}

	@Override
	public List<DataMap> listarDocentesFiltro(Long codCoordenador, String codCurso, Short ano, Byte periodo, String codDisciplina, String codTurma){

		if(codCoordenador == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código do Coordenador"));
		List<DataMap> docentesFiltro;

		StringBuilder queryDocentesFiltro = new StringBuilder(
		  "SELECT distinct tur.num_func as codDocente, doc.nome_compl as nomeDocente "
		+ "FROM LY_TURMA tur "
		+ "JOIN LY_DOCENTE doc ON doc.num_func = tur.num_func "
		+ "JOIN LY_COORDENACAO coo ON coo.curso = tur.curso AND (coo.unid_fisica is null OR (coo.unid_fisica is not null AND coo.unid_fisica = tur.faculdade)) "
		+ "WHERE  coo.num_func = :codCoordenador "
		+ "and  tur.sit_turma != :situacaoTurma ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCoordenador", codCoordenador);
		params.put("situacaoTurma", "Desativada");

		if(codCurso != null) {
			queryDocentesFiltro.append("and tur.curso = :codCurso ");
			params.put("codCurso", codCurso);
		}

		if(ano != null) {
			queryDocentesFiltro.append("and tur.ano = :ano ");
			params.put("ano", ano);
		}

		if(periodo != null) {
			queryDocentesFiltro.append("and tur.semestre = :periodo ");
			params.put("periodo", periodo);
		}

		if(codDisciplina != null) {
			queryDocentesFiltro.append("and tur.disciplina = :codDisciplina ");
			params.put("codDisciplina", codDisciplina);
		}

		if (codTurma != null){
			queryDocentesFiltro.append("and tur.turma = :codTurma ");
			params.put("codTurma", codTurma);
		}

		queryDocentesFiltro.append(" ORDER BY doc.nome_compl asc ");

		docentesFiltro = this.repositorio.buscarSqlMap(queryDocentesFiltro.toString(), params);

		if (docentesFiltro == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return docentesFiltro;
	}

	@Override
	public BigDecimal obterTotalAlunosTurmaHistorico(String codDisciplina, String codTurma, Short ano, Byte semestre) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");


		// Unlike the enrolment count, this history count applies no status filter. It matches the
		// class as main class, subturma1 or subturma2.
		String sql = " select count(*) TotAlun from ly_histmatricula  where disciplina = :codDisciplina  and      (   turma = :codTurma       or subturma1 = :codTurma       or subturma2 = :codTurma)  and ano = :ano and semestre = :semestre";

		DataMap pars = new DataMap();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		DataMap retorno = this.repositorio.buscaResultadoUnicoSql(sql, pars);

		// A null or empty result is reported as zero.
		if(retorno != null && !retorno.isEmpty()) return retorno.getBigDecimal("TotAlun");
		else return new BigDecimal("0");

	}

	private DataMap obterTotalAlunosMatriculadosTurma(String codDisciplina, String codTurma, Short ano, Byte semestre) {

		DataMap totalAlunosMatriculados = new DataMap();

		if (codDisciplina == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Disciplina"));

		if (codTurma == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Código da Turma"));

		if (ano == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Ano"));

		if (semestre == null) throw new LyceumException(MensagemLyceum.getCampoObrigatorio("Semestre"));

		StringBuilder consultaHQL = new StringBuilder();
		// Counts enrolments where the class is the main class or either subclass. Enrolments that
		// are 'Cancelado' or 'Trancado' are left out. COUNT always yields exactly one row, which
		// is why get(0) below has a row to read.
		consultaHQL.append(" SELECT COUNT(m.aluno.codAluno) AS totalAlunosMatriculados " +
		                   " FROM Matricula m " +
		                   " WHERE m.id.semestre = :semestre " +
		                   " AND m.situacaoMatricula <> 'Cancelado' AND m.situacaoMatricula <> 'Trancado' AND m.id.disciplina = :codDisciplina " +
		                   "   AND m.id.ano = :ano " +
		                   "  AND ((m.id.turma = :codTurma) OR (m.subturma1.id.turma = :codTurma) OR m.subturma2.id.turma = :codTurma))");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		List<DataMap> total = this.repositorio.buscarJPQLMap(consultaHQL.toString(), pars);
		totalAlunosMatriculados = total.get(0);

		return totalAlunosMatriculados;
	}

	@Override
	public List<DataMap> listarBlocoTurmaOrientada(String codDisciplina, String codTurma, Short ano, Byte semestre) {

		List<DataMap> blocoTurmaOrientada = new ArrayList<DataMap>();
		StringBuilder consultaHQL = new StringBuilder();
		consultaHQL.append(" SELECT ta.curriculo.id.curso AS curso, " +
		                   "   ta.curriculo.id.turno AS turno, " +
		                   "   ta.curriculo.id.curriculo AS curriculo " +
		                   " FROM TurmaAssociada ta " +
		                   " WHERE ta.curriculo.id.curso = :codCurso " +
		                   "   AND ta.curriculo.id.turno = :codTurno " +
		                   "   AND ta.curriculo.id.curriculo = :codCurriculo ");

		Map<String, Object> pars = new HashMap<String, Object>();
		// The query below always runs with whatever these keys hold after the loop. Each row
		// overwrites the same three keys, so the last row's course, shift and curriculum are the
		// ones used. With no rows, the keys are never set.
		List<DataMap> blocoTurma = this.listarBlocoTurma(codDisciplina, codTurma, ano, semestre);

		for (DataMap bloco : blocoTurma) {
			pars.put("codCurso", bloco.get("curso").toString());
			pars.put("codTurno", bloco.get("turno").toString());
			pars.put("codCurriculo", bloco.get("curriculo").toString());
		}

		List<DataMap> listaTurmasAssociadas = this.repositorio.buscarJPQLMap(consultaHQL.toString(), pars);

		// The full class block is returned only when at least one associated class matches that
		// curriculum. Otherwise the result is an empty list, not null.
		if (listaTurmasAssociadas != null && !listaTurmasAssociadas.isEmpty())
			blocoTurmaOrientada = blocoTurma;

		return blocoTurmaOrientada;

	}

	@Override
	public DataMap obterPeriodoDeVigenciaDaTurma(String codTurma, String codDisciplina, Short ano, Byte periodo) {

		// Blank or whitespace-only codes are rejected as well as null.
		if (codTurma == null || codTurma.trim().equals("")) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Turma"));
		if (codDisciplina == null || codDisciplina.trim().equals("")) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Código da Disciplina"));
		if (ano == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Ano"));
		if (periodo == null) throw new LyceumException(MensagemLyceum.getParametroObrigatorio("Período"));

		StringBuilder queryPeriodoVigencia = new StringBuilder(
		  "SELECT tur.dataInicio as dataInicio, tur.dataFim as dataFim "
		+	"FROM Turma as tur "
		+ "WHERE tur.id.turma = :codTurma "
		+	"and tur.id.disciplina = :codDisciplina "
		+	"and tur.id.ano = :ano "
		+	"and tur.id.semestre = :periodo ");

		Map<String, Object> pars = new HashMap<String, Object>();
		pars.put("codTurma", codTurma);
		pars.put("codDisciplina", codDisciplina);
		pars.put("ano", ano);
		pars.put("periodo", periodo);

		// Expects exactly one class for the four key values. A null result is reported as a query
		// error rather than as "not found".
		DataMap resultado = this.repositorio.buscarResultadoUnicoMap(queryPeriodoVigencia.toString(), pars);

		if (resultado == null) throw new LyceumInternalException(MensagemLyceum.get("lyceum.bd.erro.na.consulta"));

		return resultado;
	}

}
