package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.Validacoes;

/**
 * Turma queries run as native SQL through the repositório, except the two methods that load or
 * merge Ly_turma by its composite id.
 */
@Service("servicoTurma")
public class ServicoTurmaImpl implements ServicoTurma {
	private ServicoPreMatricula servicoPreMatricula;

	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;

	private Repositorio repositorio;

	/**
	 * Returns a select-list item ending in a comma, so another select item must follow it. The
	 * history branch counts every LY_histmatricula row that matches disciplina, ano, semestre and
	 * the turma in any of turma, subturma1 or subturma2. The current branch leaves out Cancelado
	 * and Trancado.
	 */
	private String getTrechoQueryContagemAlunosMatriculadosTurmaOuTurmaHistorico(String origemTurma) {
		String trechoQueryRetornar = "";

		if (isTurmaDeHistorico(origemTurma)) {
			trechoQueryRetornar = " ( SELECT  COUNT(m.aluno)  "
					+ "             FROM    LY_histmatricula m "
					+ " "
					+ "   WHERE   m.disciplina = t.disciplina  "
					+ "     AND     (m.turma = t.turma or m.subturma1 = t.turma or m.subturma2 = t.turma) "
					+ "   AND     m.disciplina = t.disciplina "
					+ "   AND     m.ano = t.ano "
					+ "   AND     m.semestre = t.semestre ) "
					+ " as qtdAlunosMatriculados, ";
		} else {
			trechoQueryRetornar = " ( SELECT  COUNT(m.sit_Matricula)  "
					+ "               FROM    LY_Matricula m  "
					+ "   WHERE   m.disciplina = t.disciplina  "
					+ "    AND     (m.turma = t.turma or m.subturma1 = t.turma or m.subturma2 = t.turma) "
					+ "   AND     m.disciplina = t.disciplina "
					+ "   AND     m.ano = t.ano "
					+ "   AND     m.semestre = t.semestre "
					+ "   AND     m.sit_Matricula <> 'Cancelado' "
					+ "   AND     m.sit_Matricula <> 'Trancado' ) "
					+ " as qtdAlunosMatriculados, ";
		}

		return trechoQueryRetornar;
	}

	/**
	 * Unlike the matriculated-count fragment, this one ends without a comma, so it has to be the
	 * last item before FROM. The current branch counts only Cancelado or Trancado rows, so adding
	 * it to the matriculated count gives every LY_Matricula row of the turma.
	 */
	private String getTrechoQueryContagemAlunosCanceladosTurmaOuTurmaHistorico(String origemTurma) {
		String trechoQueryRetornar = "";

		if (isTurmaDeHistorico(origemTurma)) {
			trechoQueryRetornar = " ( SELECT  COUNT(m.aluno)  "
					+ "             FROM    LY_histmatricula m "
					+ " "
					+ "   WHERE   m.disciplina = t.disciplina  "
					+ "     AND     (m.turma = t.turma or m.subturma1 = t.turma or m.subturma2 = t.turma) "
					+ "   AND     m.disciplina = t.disciplina "
					+ "   AND     m.ano = t.ano "
					+ "   AND     m.semestre = t.semestre ) "
					+ " as qtdAlunosCanceladosTrancados ";
		} else {
			trechoQueryRetornar = " ( SELECT  COUNT(m.sit_Matricula)  "
					+ "               FROM    LY_Matricula m  "
					+ "  WHERE   m.disciplina = t.disciplina  "
					+ "   AND     (m.turma = t.turma or m.subturma1 = t.turma or m.subturma2 = t.turma) "
					+ "  AND     m.disciplina = t.disciplina "
					+ "  AND     m.ano = t.ano "
					+ "  AND     m.semestre = t.semestre "
					+ "   AND     (m.sit_Matricula = 'Cancelado' "
					+ "   OR     m.sit_Matricula = 'Trancado') )  "
					+ " as qtdAlunosCanceladosTrancados ";
		}

		return trechoQueryRetornar;
	}

	/**
	 * Every clause starts with AND, so this fragment must follow an existing WHERE that uses the
	 * aliases t, d and ue. A null argument drops its filter. The caller must bind a named
	 * parameter only for the arguments that are not null.
	 */
	private String getTrechoQueryParametrosOpcionaisListagemTurmaDocente(String idUnidadeEnsino, Short ano, Byte periodo, String idDisciplina) {
		String queryRetornar = "";

		if (ano != null) {
			queryRetornar = queryRetornar + " AND    t.ano = :ano ";
		}

		if (periodo != null) {
			queryRetornar = queryRetornar + " AND    t.semestre = :semestre ";
		}

		if (idDisciplina != null) {
			queryRetornar = queryRetornar + " AND    d.disciplina = :disciplina ";
		}

		if (idUnidadeEnsino != null) {
			queryRetornar = queryRetornar + " AND    ue.UNIDADE_ENS = :idUnidadeEnsino ";
		}

		return queryRetornar;
	}

	/**
	 * Both are LEFT JOINs, so turmas with no lists or no frequency rows are still returned, with
	 * count_lista and aulas_dadas as null. lf counts only lists that have dt_baixa set. fr matches
	 * its PERIODO against t.SEMESTRE.
	 */
	private String getTrechoQueryContagemAulasDadasListagemTurmasDocente() {
		String queryRetornar = " "
				+ " left join"
				+ " (      select    y.DISCIPLINA, "
				+ "                y.TURMA, "
				+ "                y.ANO, "
				+ "                y.SEMESTRE, "
				+ "                count(y.Lista) as count_lista "
				+ "      from      ly_lista_freq y "
				+ "      where     y.dt_baixa is not null "
				+ "      group by  y.DISCIPLINA, y.TURMA,y.ANO,y.SEMESTRE "
				+ "      ) lf "
				+ "    on   lf.DISCIPLINA = t.DISCIPLINA "
				+ "    AND  lf.TURMA = t.TURMA "
				+ "    AND lf.ANO = t.ANO "
				+ "    AND lf.SEMESTRE = t.SEMESTRE"
				+ " "
				+ "    left join "
				+ "      (select    x.DISCIPLINA,"
				+ "                 x.TURMA, "
				+ "                 x.ANO,"
				+ "                 x.PERIODO, "
				+ "                 sum(isnull(x.AULAS_DADAS,0)) as aulas_dadas"
				+ "       from      ly_freq x"
				+ "       group by  x.DISCIPLINA,"
				+ "                 x.TURMA,"
				+ "                 x.ANO," + "                 x.PERIODO ) fr"
				+ "    on   fr.DISCIPLINA = t.DISCIPLINA"
				+ "    AND  fr.TURMA = t.TURMA"
				+ "    AND  fr.ANO = t.ANO"
				+ "    AND  fr.PERIODO = t.SEMESTRE"
				+ " ";
		return queryRetornar;
	}

	/**
	 * Every non-aggregated column of the listing's select must appear here, including
	 * fr.AULAS_DADAS and lf.count_lista from the joined subqueries. A StringBuilder is returned so
	 * the caller can append ORDER BY.
	 */
	private StringBuilder getTrechoQueryGroupByListagemTurmasDocente() {
		StringBuilder queryRetornar = new StringBuilder();

		queryRetornar.append(""
				+ "   GROUP BY     t.ano, "
				+ "                t.semestre, "
				+ "                t.disciplina, "
				+ "                d.nome_compl, "
				+ "                t.turma, "
				+ "                t.dt_inicio, "
				+ "                t.dt_fim, "
				+ "                t.aulas_previstas, "
				+ "                p.id_reduzida, "
				+ "                t.sit_turma, "
				+ "                tem_horario, "
				+ "                t.curso, "
				+ "                p.dt_inicio,  "
				+ "                p.dt_fim, "
				+ "                fr.AULAS_DADAS, "
				+ "                lf.count_lista,  "
				+ "                ue.UNIDADE_ENS ");

		return queryRetornar;
	}

	@Override
	public List<DataMap> listarTurmasCursoAtivo(String unidade_ensino, String curso, String disciplina, String ativo) {
		List<DataMap> listaTurma = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		StringBuilder sql = new StringBuilder();

		// DISTINCT is needed because the same turma code repeats across disciplinas, anos and
		// semestres.
		sql.append(" SELECT DISTINCT t.TURMA AS turma ");
		sql.append(" FROM LY_TURMA t ");
		sql.append(" LEFT JOIN LY_CURSO c ON t.CURSO = c.CURSO ");
		// The always-true condition lets every optional filter below start with AND.
		sql.append(" WHERE 1 = 1");

		if (unidade_ensino != null) {
			parametros.put("unidade_ensino", unidade_ensino);
			sql.append(" AND t.UNIDADE_RESPONSAVEL = :unidade_ensino ");
		}

		if (curso != null) {
			parametros.put("curso", curso);
			sql.append(" AND t.CURSO = :curso ");
		}

		if (disciplina != null) {
			parametros.put("disciplina", disciplina);
			sql.append(" AND t.DISCIPLINA = :disciplina ");
		}

		// Only "S" filters by active curso. Because of the LEFT JOIN, this filter also drops
		// turmas with no matching curso, since a null ATIVO is not 'S'.
		if (ativo != null && ativo.equals("S")) {
			sql.append(" AND c.ATIVO = 'S' ");
		}

		sql.append(" ORDER BY t.TURMA ");

		listaTurma = repositorio.buscarSqlMap(sql.toString(), parametros);

		return listaTurma;
	}

	@Override
	public Long obterNumeroAlunosMatriculadosNaoCanceladosDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// These situations are written into the SQL as literals rather than bound, so changing the
		// list changes the query text.
		String situacoesMatricula = "'Cancelado', 'Trancado', 'Dispensado', 'Espera'"; // Situações a serem desconsideradas ao contar número de alunos matriculados

		String consulta = new StringBuilder("SELECT ").append("COUNT(1) as numero_alunos_matriculados ")
				.append("FROM LY_MATRICULA ").append("WHERE ").append("ANO = :ano ")
				.append("AND SEMESTRE = :periodo ").append("AND DISCIPLINA = :codDisciplina ")
				.append("AND TURMA = :codTurma ").append("AND SIT_MATRICULA NOT IN (")
				.append(situacoesMatricula).append(") ")
				.toString();

		Map<String, Object> pars = new HashMap<>();
		pars.put("ano", ano);
		pars.put("periodo", periodo);
		pars.put("codDisciplina", codDisciplina);
		pars.put("codTurma", codTurma);

		DataMap retornoMap = repositorio.buscaResultadoUnicoSql(consulta, pars);

		// No row is reported as zero students.
		return retornoMap == null ? 0L : retornoMap.getLong("numero_alunos_matriculados");
	}

	@Override
	public List<DataMap> buscaTurmaVaga(String disciplina, String turmaPref, String turno, String ano, String semestre) {
		Validacoes.validarCampoObrigatorio("disciplina", "Código da Disciplina");
		Validacoes.validarCampoObrigatorio("ano", "Ano");

		StringBuilder sqlTurma = new StringBuilder(" select t.turma ")
				.append(" from ly_turma t ")
				.append("left join ly_matricula m on m.disciplina = t.disciplina ")
				.append(" and m.turma = t.turma ")
				.append(" and m.ano = t.ano ")
				.append(" and m.semestre = t.semestre ")
				.append(" where m.sit_matricula = :sitMatricula ")
				.append(" and t.sit_turma <> :sitTurma ");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("sitMatricula", "Matriculado");
		params.put("sitTurma", "Desativada");

		if (turno != null) {
			sqlTurma.append(" and t.turno = :turno ");
			params.put("turno", turno);
		}
		if (turmaPref != null) {
			sqlTurma.append(" and t.turma = :turma ");
			params.put("turma", turmaPref);
		}
		if (semestre != null) {
			// Disciplina, ano and semestre are filtered in HAVING, on grouped columns. A turma
			// qualifies while its count is below num_alunos. For example, with num_alunos 30 it
			// qualifies with 29 students but not with 30. A null num_alunos becomes 9999 through
			// the JDBC ifnull escape.
			sqlTurma.append(" group by t.turma, t.num_alunos, t.disciplina, t.ano, t.semestre ")
					.append(" having t.disciplina = :disciplina and t.ano = :ano ")
					.append(" and t.semestre = :periodo and count(m.aluno) < {fn ifnull(t.num_alunos, 9999)} ");

			params.put("disciplina", disciplina);
			params.put("ano", ano);
			params.put("periodo", semestre);
		} else {
			sqlTurma.append(" group by t.turma, t.num_alunos, t.disciplina, t.ano, t.semestre ")
					.append(" having t.disciplina = :disciplina and t.ano = :ano ")
					.append(" and count(m.aluno) < {fn ifnull(t.num_alunos, 9999)} ");
			params.put("disciplina", disciplina);
			params.put("ano", ano);
		}
		List<DataMap> turmaVaga = repositorio.buscarSqlMap(sqlTurma.toString(), params);
		return turmaVaga;
	}

	@Override
	public String turmaTemHorario(String disciplina, String turma, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder(" select tem_horario ")
				.append(" from ly_turma ")
				.append(" where disciplina = :disciplina ")
				.append(" and turma = :turma ")
				.append(" and ano = :ano ")
				.append(" and semestre = :semestre ");

		Map<String, Object> parametros = new HashMap<String, Object>();

		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		DataMap resultado = repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);
		// A null or blank tem_horario is reported as "S".
		if (Validacoes.ehNullOuVazio(resultado.getString("tem_horario")))
			return "S";
		return resultado.getString("tem_horario");

	}

	@Override
	@Transactional
	public Date obterDataFimAulasTurma(Short ano, Byte semestre, String codDisciplina, String codTurma) {
		// Ly_turmaId takes disciplina, turma, ano, semestre, which is not the order of this
		// method's parameters.
		Ly_turma turma = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(codDisciplina, codTurma, ano, semestre), Ly_turma.class);

		// Throws with the turma key values when no turma exists, so getDt_fim is reached only for
		// a loaded turma.
		Validacoes.validarObjetoNuloOuVazio(turma, "validacoes.turma.nao.existe", new Object[]{codTurma, codDisciplina, ano, semestre});

		return turma.getDt_fim();
	}

	@Override
	public String obtemNivelPresenca(String disciplina, String turma, Short ano, Byte semestre) {
		StringBuilder sql = new StringBuilder(" SELECT NIVEL_PRESENCA ")
				.append(" FROM LY_TURMA ")
				.append(" WHERE DISCIPLINA = :disciplina ")
				.append(" AND TURMA = :turma ")
				.append(" AND ANO = :ano ")
				.append(" AND SEMESTRE = :semestre ");
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		DataMap resultado = repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);

		return resultado.getString("NIVEL_PRESENCA");
	}

	@Override
	@Transactional
	public void alterarSituacaoTurma(String turma, String disciplina, Short ano, Byte semestre, String situacao) {
		// All missing fields are collected into one exception and raised together, so the caller
		// sees every missing field at once.
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(disciplina, "disciplina", lyceumException);
		Validacoes.validarCampoObrigatorio(turma, "turma", lyceumException);
		Validacoes.validarCampoObrigatorio(ano, "ano", lyceumException);
		Validacoes.validarCampoObrigatorio(semestre, "semestre", lyceumException);
		Validacoes.validarCampoObrigatorio(situacao, "situação da turma", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);

		Ly_turma t = (Ly_turma) repositorio.buscarPorId(new Ly_turmaId(disciplina, turma, ano, semestre), Ly_turma.class);
		if (t == null) {
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.turma.remocao.turma.nao.existe"));
		}
		// The entity is detached before the change, so the new situação reaches the database only
		// through merge. The flush writes it before the method returns.
		repositorio.detatch(t);
		t.setSit_turma(situacao);
		repositorio.merge(t);
		repositorio.flush();
	}

	@Override
	public List<DataMap> listarAlunosEnturmacao(String turno, Short ano, Byte periodo, String curriculo, Short serie, String curso, String unidadeFis, String turma, String confirmadas) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		Validacoes.validarCampoObrigatorio(turno, "Turno");
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo");
		Validacoes.validarCampoObrigatorio(serie, "Série");

		// A null unidadeFis disables the faculdade filter. A null turma selects only
		// pré-matrículas without a turma; otherwise the turma must match exactly. AND binds before
		// OR in the turma condition. With confirmadas 'N' every pré-matrícula counts; any other
		// value keeps only confirmed ones. DISTINCT covers the CONFIRMADA column too, so a student
		// with both confirmed and unconfirmed rows appears twice.
		String sql = " select distinct a.*, case when (m.confirmada = 'S') then 'Confirmada' else 'Não confirmada' end as CONFIRMADA "
				+ " from ly_prematgrade g "
				+ "          inner join ly_aluno a on a.aluno = g.aluno "
				+ "          inner join ly_pre_matricula m on m.aluno = g.aluno"
				+ " where g.turno = :turno "
				+ "   and g.ano = :ano "
				+ "   and g.periodo = :periodo "
				+ "   and g.curriculo = :curriculo "
				+ "   and g.serie = :serie "
				+ "   and g.curso = :curso "
				+ "   and (:unidadeFis is null or :unidadeFis = g.faculdade) "
				+ "   and (:turma is null and m.turma is null or :turma = m.turma) "
				+ "   and (:confirmadas = 'N' or m.confirmada = 'S') "
				+ " order by a.nome_compl ";

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("turno", turno);
		parametros.put("ano", ano);
		parametros.put("periodo", periodo);
		parametros.put("curriculo", curriculo);
		parametros.put("serie", serie);
		parametros.put("curso", curso);
		parametros.put("unidadeFis", unidadeFis);
		parametros.put("turma", turma);
		parametros.put("confirmadas", confirmadas);

		List<DataMap> resultado = repositorio.buscarSqlMap(sql, parametros);

		return resultado;
	}

	@Override
	public List<DataMap> listarTurmasPrematgrade(Short ano, Byte periodo, String curso, String turno, String curriculo, Short serie) {
		// The list can contain a null turma for pré-matrículas not yet placed in one.
		String sql = " select distinct m.turma "
				+ " from ly_prematgrade g"
				+ "        inner join ly_pre_matricula m on m.aluno = g.aluno "
				+ " where g.ano = :ano "
				+ " and g.periodo = :periodo "
				+ " and g.curso = :curso "
				+ " and g.turno = :turno "
				+ " and g.curriculo = :curriculo"
				+ " and g.serie = :serie "
				+ " order by m.turma ";

		java.util.Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("serie", serie);
		List<DataMap> resultado = repositorio.buscarSqlMap(sql, params);

		return resultado;

	}

	/**
	 * A LyceumException leaving this method does not roll back the moves already made.
	 */
	@Override
	@Transactional(noRollbackFor = LyceumException.class)
	public List<DataMap> enturmarAlunoPreMatr(String aluno, String turmaDestino, String turmaOrigem) {
		Validacoes.validarCampoObrigatorio(aluno, "ALUNO");

		List<DataMap> erros = new ArrayList<DataMap>();
		List<Ly_pre_matricula> lista = servicoPreMatriculaDAO.listar(aluno);

		for (Ly_pre_matricula antigo : lista) {
			// A null turmaOrigem selects pré-matrículas without a turma. Otherwise the turma must
			// equal turmaOrigem exactly.
			if ((antigo.getTurma() == null && turmaOrigem == null)
					|| (antigo.getTurma() != null && antigo.getTurma().equals(turmaOrigem))) {

				Ly_pre_matricula novo = new Ly_pre_matricula();
				// novo is a copy of antigo with only the turma changed. Both versions go to the
				// update, and antigo itself is not modified.
				novo.putAll(antigo);
				novo.setTurma(turmaDestino);

				try {
					servicoPreMatricula.preMatriculaUpdateEnturmacao(antigo, novo);
				} catch (LyceumException e) {
					// Falhas por pré-matrícula são acumuladas e devolvidas sem interromper as demais
					DataMap erro = new DataMap();
					erro.put("aluno", antigo.getAluno());
					erro.put("disciplina", antigo.getDisciplina());
					erro.put("mensagem", e.getMessage());
					erros.add(erro);
				}
			}
		}
		return erros;
	}

	@Override
	public BigDecimal obterQuantidadeAulasDisciplinaDaTurmaPorNivel(Short ano, Byte periodo, String codDisciplina, String codTurma) {
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		// Each branch matches one level of the turma. NIVEL0, or a disciplina without TIPO, uses
		// AULAS_SEM_AULA; NIVEL1 uses AULAS_SEM_LAB; NIVEL2 uses AULAS_SEM_ATIV. A TIPO with no
		// LY_TIPO_DISCIPLINA row leaves td null and matches no branch. A single row is expected
		// from the three branches.
		String consulta = "SELECT " +
				"CASE WHEN(d.TIPO IS NULL OR (d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL0)) THEN d.AULAS_SEM_AULA END qtde_aulas_disc, " +
				"t.ANO as ano, t.SEMESTRE as semestre, t.DISCIPLINA as disciplina, t.TURMA as turma " +
				"FROM LY_TURMA t " +
				"INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA " +
				"LEFT JOIN LY_TIPO_DISCIPLINA td ON td.TIPO = d.TIPO " +
				"WHERE (d.TIPO IS NULL OR (d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL0)) " +
				"AND t.ANO = :ano AND t.SEMESTRE = :periodo " +
				"AND t.DISCIPLINA = :codDisciplina " +
				"AND t.TURMA = :codTurma " +

				"UNION " +

				"SELECT " +
				"CASE WHEN(d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL1) THEN d.AULAS_SEM_LAB END qtde_aulas_disc, " +
				"t.ANO as ano, t.SEMESTRE as semestre, t.DISCIPLINA as disciplina, t.TURMA as turma " +
				"FROM LY_TURMA t " +
				"INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA " +
				"LEFT JOIN LY_TIPO_DISCIPLINA td ON td.TIPO = d.TIPO " +
				"WHERE (d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL1) " +
				"AND t.ANO = :ano AND t.SEMESTRE = :periodo " +
				"AND t.DISCIPLINA = :codDisciplina " +
				"AND t.TURMA = :codTurma " +

				"UNION " +

				"SELECT " +
				"CASE WHEN(d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL2) THEN d.AULAS_SEM_ATIV END qtde_aulas_disc, " +
				"t.ANO as ano, t.SEMESTRE as semestre, t.DISCIPLINA as disciplina, t.TURMA as turma " +
				"FROM LY_TURMA t " +
				"INNER JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA " +
				"LEFT JOIN LY_TIPO_DISCIPLINA td ON td.TIPO = d.TIPO " +
				"WHERE (d.TIPO IS NOT NULL AND t.NIVEL = td.NIVEL2) " +
				"AND t.ANO = :ano AND t.SEMESTRE = :periodo " +
				"AND t.DISCIPLINA = :codDisciplina " +
				"AND t.TURMA = :codTurma ";

		Map<String, Object> params = new HashMap<>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		DataMap turmaMap = repositorio.buscaResultadoUnicoSql(consulta, params);

		// No row means the turma's nivel matched none of the tipo's levels, or the turma does not
		// exist.
		if (turmaMap == null)
			throw new LyceumException(MensagemLyceum.getReplace("ServicoTurma.nivel.turma.invalido", ano, periodo, codDisciplina, codTurma));

		// A level whose aulas column is null counts as zero classes.
		return turmaMap.get("qtde_aulas_disc") == null ? BigDecimal.ZERO : turmaMap.getBigDecimal("qtde_aulas_disc");
	}
}
