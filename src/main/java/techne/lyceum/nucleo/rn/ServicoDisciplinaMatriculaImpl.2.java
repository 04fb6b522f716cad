package techne.lyceum.nucleo.rn;

import java.util.HashMap;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.Repositorio;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Validacoes;

@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {

	// Attributes
	private Repositorio repositorio;

	/**
	 * Lists a student's pre-registered disciplines, one row per pre-registration and per level
	 * that applies to it. A discipline with no type gives a single row with a null
	 * nivelDisciplina. A typed discipline gives one row for each of nivel0, nivel1 and nivel2 that
	 * is not null. A typed discipline with all three levels null, or whose type has no row in
	 * ly_tipo_disciplina, gives no row at all. ano, periodo and codDisciplina only narrow the
	 * result when they are given.
	 */
	@Override
	public List<DisciplinaMatriculaTD> listarDisciplinasEmPreMatricula(
			String codAluno, Short ano, String codDisciplina, Byte periodo,
			boolean priorizacao) {

		DisciplinaMatriculaTD matricula = new DisciplinaMatriculaTD();

		// The four branches are joined with UNION, not UNION ALL, so rows that are identical in
		// every column appear once. Rows for the same pre-registration at different levels stay
		// apart through nivelDisciplina and turma. UNION matches columns by position, and the
		// output names come from the first branch. Adding, removing or reordering a column
		// therefore needs the same change in all four selects. cargaHoraria adds four hour
		// columns, for example 60 + 20 + 0 + 0 = 80. If any one of them is null, the SQL sum is
		// null. turma, inicioTurma and fimTurma come from a left join and are null when no class
		// matches. serieIdeal and categoriaEletiva are null when the student's course, shift and
		// curriculum have no matching grid or elective-group row.
		HashMap<String, Object> pars = new HashMap<String, Object>();
		// One branch for disciplines without a type, then one per type level,
		// joining the class on turma, subturma1 and subturma2 respectively
		StringBuilder sql = new StringBuilder(
				" select * from ( "
						+ "                                                                                                                \n"
						+ "   select null as nivelDisciplina,                                                                                              \n"
						+ "   p.chave as chavePreMatricula,                                                                                                \n"
						+ "   p.disciplina as disciplina,                                                                                                  \n"
						+ "   di.nome as nomeDisciplina,                                                                                                   \n"
						+ "   null as situacaoMatricula,                                                                                                   \n"
						+ "   di.tipo as tipoDisciplina,                                                                                                   \n"
						+ "   t.turma as turma,                                                                                                            \n"
						+ "   p.sit_detalhe as situacaoDetalhe,                                                                                            \n"
						+ "   subturma1 as subturma1 ,                                                                                                     \n"
						+ "   subturma2 as subturma2,                                                                                                      \n"
						+ "   p.GRUPO_ELETIVA as grupoEletiva,                                                                                             \n"
						+ "   di.nome_compl as nomeCompletoDisciplina,                                                                                     \n"
						+ "   t.dt_inicio as inicioTurma,                                                                                                  \n"
						+ "   t.dt_fim as fimTurma,                                                                                                        \n"
						+ "   p.ano as ano,                                                                                                                \n"
						+ "   p.semestre as semestre,                                                                                                      \n"
						+ "   pl.descricao as nomePeriodoLetivo,                                                                                           \n"
						+ "   p.opcao as opcao,                                                                                                            \n"
						+ "   p.disciplina_subst as disciplinaSubst,                                                                                       \n"
						+ "   p.turma_subst as turmaSubst,                                                                                                 \n"
						+ "   cast(p.alocado as varchar) as alocado,                                                                                       \n"
						+ "   (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria,                            \n"
						+ "   g.serie_ideal as serieIdeal,                                                                                                 \n"
						+ "   ge.categoria_disc as categoriaEletiva                                                                                        \n"
						+ "   ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito                                                                              \n"
						+ "   from ly_pre_matricula p                                                                                                      \n"
						+ "   inner join ly_aluno alu on p.aluno = alu.aluno                                                                               \n"
						+ "   inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre                                                \n"
						+ "   inner join ly_disciplina di on p.disciplina = di.disciplina                                                                  \n"
						+ "   left join ly_tipo_disciplina ti on di.tipo = ti.tipo                                                                         \n"
						+ "   left join ly_turma t on t.disciplina = p.disciplina                                                                          \n"
						+ "   and t.ano = p.ano and t.semestre = p.semestre                                                                                \n"
						+ "   and (t.turma = p.turma)                                                                                                      \n"
						+ "   left join ly_grade g on g.disciplina = p.disciplina and                                                                       \n"
						+ "   alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo                                                 \n"
						+ "   left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and                                                        \n"
						+ "   alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo                                               \n"
						+ "   where p.aluno  = :codAluno                                                                                                   \n"
						+ "   and di.TIPO IS NULL \n"
						+ " UNION                                                                                                       \n"

						+ "   select ti.nivel0 as nivelDisciplina,                                                                                         \n"
						+ "   p.chave as chavePreMatricula,                                                                                                \n"
						+ "   p.disciplina as disciplina,                                                                                                  \n"
						+ "   di.nome as nomeDisciplina,                                                                                                   \n"
						+ "   null as situacaoMatricula,                                                                                                   \n"
						+ "   di.tipo as tipoDisciplina,                                                                                                   \n"
						+ "   t.turma as turma,                                                                                                            \n"
						+ "   p.sit_detalhe as situacaoDetalhe,                                                                                            \n"
						+ "   subturma1 as subturma1 ,                                                                                                     \n"
						+ "   subturma2 as subturma2,                                                                                                      \n"
						+ "   p.GRUPO_ELETIVA as grupoEletiva,                                                                                             \n"
						+ "   di.nome_compl as nomeCompletoDisciplina,                                                                                     \n"
						+ "   t.dt_inicio as inicioTurma,                                                                                                  \n"
						+ "   t.dt_fim as fimTurma,                                                                                                        \n"
						+ "   p.ano as ano,                                                                                                                \n"
						+ "   p.semestre as semestre,                                                                                                      \n"
						+ "   pl.descricao as nomePeriodoLetivo,                                                                                           \n"
						+ "   p.opcao as opcao,                                                                                                            \n"
						+ "   p.disciplina_subst as disciplinaSubst,                                                                                       \n"
						+ "   p.turma_subst as turmaSubst,                                                                                                 \n"
						+ "   cast(p.alocado as varchar) as alocado,                                                                                       \n"
						+ "   (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria,                            \n"
						+ "   g.serie_ideal as serieIdeal,                                                                                                 \n"
						+ "   ge.categoria_disc as categoriaEletiva                                                                                        \n"
						+ "   ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito                                                                              \n"
						+ "   from ly_pre_matricula p                                                                                                      \n"
						+ "   inner join ly_aluno alu on p.aluno = alu.aluno                                                                               \n"
						+ "   inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre                                                \n"
						+ "   inner join ly_disciplina di on p.disciplina = di.disciplina                                                                  \n"
						+ "   left join ly_tipo_disciplina ti on di.tipo = ti.tipo                                                                         \n"
						+ "   left join ly_turma t on t.disciplina = p.disciplina                                                                          \n"
						+ "   and t.ano = p.ano and t.semestre = p.semestre                                                                                \n"
						+ "   and (t.turma = p.turma)                                                                                                      \n"
						+ "   left join ly_grade g on g.disciplina = p.disciplina and                                                                       \n"
						+ "   alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo                                                 \n"
						+ "   left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and                                                        \n"
						+ "   alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo                                               \n"
						+ "   where p.aluno  = :codAluno                                                                                                   \n"
						+ "   and nivel0 is not null                                                                                                       \n"

						+ " UNION  select ti.nivel1 as nivelDisciplina,                                                                                         \n"
						+ "   p.chave as chavePreMatricula,                                                                                                \n"
						+ "   p.disciplina as disciplina,                                                                                                  \n"
						+ "   di.nome as nomeDisciplina,                                                                                                   \n"
						+ "   null as situacaoMatricula,                                                                                                   \n"
						+ "   di.tipo as tipoDisciplina,                                                                                                   \n"
						+ "   t.turma as turma,                                                                                                            \n"
						+ "   p.sit_detalhe as situacaoDetalhe,                                                                                            \n"
						+ "   subturma1 as subturma1 ,                                                                                                     \n"
						+ "   subturma2 as subturma2,                                                                                                      \n"
						+ "   p.GRUPO_ELETIVA as grupoEletiva,                                                                                             \n"
						+ "   di.nome_compl as nomeCompletoDisciplina,                                                                                     \n"
						+ "   t.dt_inicio as inicioTurma,                                                                                                  \n"
						+ "   t.dt_fim as fimTurma,                                                                                                        \n"
						+ "   p.ano as ano,                                                                                                                \n"
						+ "   p.semestre as semestre,                                                                                                      \n"
						+ "   pl.descricao as nomePeriodoLetivo,                                                                                           \n"
						+ "   p.opcao as opcao,                                                                                                            \n"
						+ "   p.disciplina_subst as disciplinaSubst,                                                                                       \n"
						+ "   p.turma_subst as turmaSubst,                                                                                                 \n"
						+ "   cast(p.alocado as varchar) as alocado,                                                                                       \n"
						+ "   (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria,                            \n"
						+ "   g.serie_ideal as serieIdeal,                                                                                                 \n"
						+ "   ge.categoria_disc as categoriaEletiva                                                                                        \n"
						+ "   ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito                                                                              \n"
						+ "   from ly_pre_matricula p                                                                                                      \n"
						+ "   inner join ly_aluno alu on p.aluno = alu.aluno                                                                               \n"
						+ "   inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre                                                \n"
						+ "   inner join ly_disciplina di on p.disciplina = di.disciplina                                                                  \n"
						+ "   left join ly_tipo_disciplina ti on di.tipo = ti.tipo                                                                         \n"
						+ "   left join ly_turma t on t.disciplina = p.disciplina                                                                          \n"
						+ "   and t.ano = p.ano and t.semestre = p.semestre                                                                                \n"
						+ "   and (t.turma = p.subturma1)                                                                                                  \n"
						+ "   left join ly_grade g on g.disciplina = p.disciplina and                                                                       \n"
						+ "   alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo                                                 \n"
						+ "   left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and                                                        \n"
						+ "   alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo                                               \n"
						+ "   where p.aluno  = :codAluno                                                                                                   \n"
						+ "   and nivel1 is not null                                                                                                       \n"

						+ " UNION  select ti.nivel2 as nivelDisciplina,                                                                                         \n"
						+ "   p.chave as chavePreMatricula,                                                                                                \n"
						+ "   p.disciplina as disciplina,                                                                                                  \n"
						+ "   di.nome as nomeDisciplina,                                                                                                   \n"
						+ "   null as situacaoMatricula,                                                                                                   \n"
						+ "   di.tipo as tipoDisciplina,                                                                                                   \n"
						+ "   t.turma as turma,                                                                                                            \n"
						+ "   p.sit_detalhe as situacaoDetalhe,                                                                                            \n"
						+ "   subturma1 as subturma1 ,                                                                                                     \n"
						+ "   subturma2 as subturma2,                                                                                                      \n"
						+ "   p.GRUPO_ELETIVA as grupoEletiva,                                                                                             \n"
						+ "   di.nome_compl as nomeCompletoDisciplina,                                                                                     \n"
						+ "   t.dt_inicio as inicioTurma,                                                                                                  \n"
						+ "   t.dt_fim as fimTurma,                                                                                                        \n"
						+ "   p.ano as ano,                                                                                                                \n"
						+ "   p.semestre as semestre,                                                                                                      \n"
						+ "   pl.descricao as nomePeriodoLetivo,                                                                                           \n"
						+ "   p.opcao as opcao,                                                                                                            \n"
						+ "   p.disciplina_subst as disciplinaSubst,                                                                                       \n"
						+ "   p.turma_subst as turmaSubst,                                                                                                 \n"
						+ "   cast(p.alocado as varchar) as alocado,                                                                                       \n"
						+ "   (di.horas_aula  +    di.horas_lab    +  di.horas_estagio  +    di.horas_ativ   ) AS cargaHoraria,                            \n"
						+ "   g.serie_ideal as serieIdeal,                                                                                                 \n"
						+ "   ge.categoria_disc as categoriaEletiva                                                                                        \n"
						+ "   ,CONVERT(VARCHAR(10), p.lanc_deb) as lancDebito                                                                              \n"
						+ "   from ly_pre_matricula p                                                                                                      \n"
						+ "   inner join ly_aluno alu on p.aluno = alu.aluno                                                                               \n"
						+ "   inner join ly_periodo_letivo pl on pl.ano = p.ano and pl.periodo = p.semestre                                                \n"
						+ "   inner join ly_disciplina di on p.disciplina = di.disciplina                                                                  \n"
						+ "   left join ly_tipo_disciplina ti on di.tipo = ti.tipo                                                                         \n"
						+ "   left join ly_turma t on t.disciplina = p.disciplina                                                                          \n"
						+ "   and t.ano = p.ano and t.semestre = p.semestre                                                                                \n"
						+ "   and (t.turma = p.subturma2)                                                                                                  \n"
						+ "   left join ly_grade g on g.disciplina = p.disciplina and                                                                       \n"
						+ "   alu.curso = g.curso and alu.turno = g.turno and alu.curriculo = g.curriculo                                                 \n"
						+ "   left join ly_grupo_eletivas ge on ge.grupo_disc = p.grupo_eletiva and                                                        \n"
						+ "   alu.curso = ge.curso and alu.turno = ge.turno and alu.curriculo = ge.curriculo                                               \n"
						+ "   where p.aluno  = :codAluno                                                                                                   \n"
						+ "   and nivel2 is not null                                                                                                       \n"
						+ "   ) x  where 1 = 1 ");

		// codAluno is the only parameter every branch uses, so it is bound on every call. SQL
		// never treats "= null" as true, so a null codAluno returns an empty list, not every
		// student's rows.
		pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);

		// The ano, periodo and codDisciplina filters are applied to the outer alias x, after the
		// union. Each branch still reads all of the student's pre-registrations, and these
		// conditions then cut down the combined rows. The trailing "where 1 = 1" lets every
		// optional filter start with "and", whichever of them are present. Values are always bound
		// as named parameters and never joined into the SQL text.
		if (ano != null) {
			sql.append(" and x.ano = :ano ");
			pars.put("ano", ano);
		}

		// periodo is compared against the semestre column, which each branch takes from the
		// pre-registration.
		if (periodo != null) {
			sql.append(" and x.semestre = :periodo ");
			pars.put("periodo", periodo);
		}

		// The discipline filter is skipped whenever Validacoes.ehNullOuVazio holds for
		// codDisciplina. In that case all of the student's disciplines are returned.
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			sql.append("  and x.disciplina = :codDisciplina ");
			pars.put("codDisciplina", codDisciplina);
		}

		// With priorizacao set, only rows whose opcao equals the string '1' are kept. Rows with a
		// null opcao are dropped as well, because the comparison is never true for null.
		if (priorizacao) {
			sql.append(" and x.opcao = '1' ");
		}
		// The ORDER BY has to be appended after every filter, because SQL does not accept a
		// condition that comes after it. Any new optional filter must be added above this point.
		// Under priorizacao, opcao has a single value, so the order is set by the substitute
		// discipline and then the substitute class. Otherwise rows are sorted by discipline name,
		// and rows of the same discipline are sorted by level.
		if (priorizacao) {
			sql.append(" order by x.opcao, x.disciplinaSubst, x.turmaSubst ");
		} else {
			sql.append(" order by x.nomeDisciplina, x.nivelDisciplina  ");
		}

		// The rows are mapped to DisciplinaMatriculaTD. The list holds every row the query
		// returns. When nothing matches, including when codAluno is null, it holds no rows.
		List<DisciplinaMatriculaTD> retorno = repositorio.buscarSQLDTO(
				sql.toString(), pars, DisciplinaMatriculaTD.class);
		return retorno;
	}
}
