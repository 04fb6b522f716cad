package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_conceito;
import techne.lyceum.nucleo.tabela.Ly_conceitoId;
import techne.lyceum.nucleo.tabela.Ly_nota;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Queries exams, grades and grade history for evaluation, and runs the calculation of class
 * results, including a simulation that undoes its own changes.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;

	private ServicoDisciplina servicoDisciplina;

	/**
     * Converte o conceito, dado seu grupo, no valor mínimo de nota correspondente. Se o grupo for
     * null ou vazio, retorna o próprio conceito. Se o conceito for null, vazio ou não for encontrado
     * no grupo, retorna null.
     * 
     * @param grupo - Grupo ao qual o conceito pertence. Pode ser null.
     * @param conceito - Conceito a ser traduzido. Pode ser null.
     * @return O valor mínimo de nota correspondente ao conceito, o próprio conceito se não houver grupo, ou null.
     */
    private String converterParaValorMinimo(String grupo, String conceito) {
        String valorMinimo = null;

        // With no group the concept is returned unchanged, even when it is null. With a group, a
        // null or empty concept, or one not found in the group, gives null.
        if (grupo != null && !grupo.isEmpty()) {
            if (conceito != null && !conceito.isEmpty()) {
                Ly_conceitoId id = new Ly_conceitoId(grupo, conceito);

                Ly_conceito conceitoLy = (Ly_conceito) this.repositorio.buscarPorId(id, Ly_conceito.class);

                if (conceitoLy != null) {
                    // For a concept found in the group, the result is its minimum value as text.
                    valorMinimo = conceitoLy.getValor_minimo().toString();
                }
            }
        } else {
            valorMinimo = conceito;
        }

        return valorMinimo;
    }

	@Override
	public BigDecimal obterGradeIdAluno(String codAluno) {

		StringBuilder querySql = new StringBuilder("SELECT DISTINCT  ");
		querySql.append(" g.GRADE_ID ");
		querySql.append(" FROM ");
		querySql.append("            ly_aluno a");
		querySql.append(" INNER JOIN ");
		querySql.append("      ly_matgrade m ");
		querySql.append(" ON ");
		querySql.append("       m.aluno = a.aluno");
		querySql.append(" INNER JOIN ");
		querySql.append("      ly_grade_turma gt ");
		querySql.append(" ON ");
		querySql.append("       gt.grade_id = m.grade_id");
		querySql.append(" INNER JOIN ");
		querySql.append("      ly_grade_serie g ");
		querySql.append(" ON ");
		querySql.append("       g.grade_id = m.grade_id");
		querySql.append(" INNER JOIN ");
		querySql.append("      ly_periodo_letivo p ");
		querySql.append(" ON ");
		querySql.append("       (p.ano = g.ano AND p.periodo = g.semestre)");
		querySql.append(" LEFT JOIN ");
		querySql.append("      ly_docente doc");
		querySql.append(" ON ");
		querySql.append("       doc.num_func = g.num_func");
		querySql.append(" WHERE ");
		querySql.append("       a.ALUNO = :codAluno ");

		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("codAluno", codAluno);
		// Only the first column of the first row is returned, and with no ORDER BY it is not fixed
		// which grade is picked when the student has several. The inner joins keep only grades
		// that have a ly_grade_turma row and a matching ly_periodo_letivo period. The docente LEFT
		// JOIN does not change which grades qualify.
		BigDecimal gradeId = (BigDecimal) this.repositorio.buscaPrimeiroCampoSql(querySql.toString(), parametros);
		return gradeId;
	}

	@Override
	public List<DataMap> listarCodigosProvasBoletimAluno(final String codAluno) {
		StringBuilder querySQL = new StringBuilder("Select distinct ");
			querySQL.append("           p.prova as codProva, ");
			querySQL.append("           p.ordem ");
			querySQL.append("        From ");
			querySQL.append("      ly_matricula m ");
			querySQL.append("        join ");
			querySQL.append("      ly_prova p ");
			querySQL.append("        on ");
			querySQL.append("        m.disciplina = p.disciplina and ");
			querySQL.append("       m.turma = p.turma and ");
			querySQL.append("       m.ano = p.ano and ");
			querySQL.append("       m.semestre = p.semestre ");
			querySQL.append("       JOIN ");
			querySQL.append("      LY_DISCIPLINA ");
			querySQL.append("        ON ");
			querySQL.append("        m.DISCIPLINA = LY_DISCIPLINA.DISCIPLINA ");
			querySQL.append("        Where ");
			querySQL.append("      m.aluno = :codAluno and ");
			querySQL.append("       p.on_line = 'S' AND ");
			querySQL.append("       LY_DISCIPLINA.TEM_NOTA = 'S' and ");
			// An exam with no release date counts as already released and is always listed.
			querySQL.append("       (p.data_divulgacao_aol <= getdate() or p.data_divulgacao_aol is null) ");
			querySQL.append("       Order by ");
			querySQL.append("   p.ordem, p.PROVA ");

		Map<String, Object> parametrosConsulta = new HashMap<String, Object>();
		parametrosConsulta.put("codAluno", codAluno);
		List<DataMap> provas = this.repositorio.buscarSqlMap(querySQL.toString(), parametrosConsulta);
		// DISTINCT with ORDER BY needs ordem in the select list, so it is fetched and then dropped
		// here. Once it is gone, rows that differ only in ordem are equal, and the duplicate
		// removal below can collapse them to one entry per codProva.
		for (DataMap prova : provas) {
			prova.remove("ordem");
		}

		return Formatador.removeDuplicatesDataMapList(provas);
	}

	@Override
	public List<DataMap> listarAvaliacoesGrade(String codDisciplina, String codTurma, Short ano, Byte semestre, Byte subperiodo){
		
		Map<String, Object> pars = new HashMap<>();
		
		StringBuilder SQL = new StringBuilder();
		SQL.append(" SELECT DISTINCT "); 
		SQL.append("    P.PROVA, ");
		SQL.append("    P.NOME, ");
		SQL.append("    P.DISCIPLINA, ");
		SQL.append("    P.TURMA, ");
		SQL.append("    P.ANO, ");
		SQL.append("    P.SEMESTRE,");
		SQL.append(" P.SUBPERIODO ");
		
		SQL.append(" FROM LY_PROVA P ");
		SQL.append(" LEFT OUTER JOIN LY_GRADE GR ON P.DISCIPLINA = GR.DISCIPLINA ");
		SQL.append(" LEFT OUTER JOIN LY_CURSO C ON C.CURSO = GR.CURSO ");
		SQL.append(" LEFT OUTER JOIN LY_AULA_DOCENTE AD ON AD.DISCIPLINA = P.DISCIPLINA ");
		SQL.append("   AND AD.TURMA = P.TURMA  ");
		SQL.append("   AND AD.ANO = P.ANO  ");
		SQL.append("   AND AD.SEMESTRE = P.SEMESTRE ");
		SQL.append(" LEFT OUTER JOIN LY_TURMA T ON T.DISCIPLINA = P.DISCIPLINA  ");
		SQL.append("   AND T.TURMA = P.TURMA  ");
		SQL.append("   AND T.ANO = P.ANO  ");
		SQL.append("   AND T.SEMESTRE = P.SEMESTRE ");
		SQL.append(" WHERE P.ANO = :ano ");
		SQL.append("   AND P.SEMESTRE = :semestre ");
		
		pars.put("ano", ano);
		pars.put("semestre", semestre);

		// A null or empty class or discipline adds no filter. Year and semester are always bound.
		if (codTurma != null && !codTurma.isEmpty()) {
		    // The previous fragment ends with a space, so no leading space is needed here.
		    SQL.append("AND P.TURMA = :codTurma ");
		    pars.put("codTurma", codTurma);
		}

		if (codDisciplina != null && !codDisciplina.isEmpty()) {
		    SQL.append("AND P.DISCIPLINA = :codDisciplina ");
		    pars.put("codDisciplina", codDisciplina);
		}
		
		if (subperiodo != null) {
			SQL.append("AND P.SUBPERIODO = :subperiodo ");
			pars.put("subperiodo", subperiodo);
		}
		
		// Results are grouped by sub-period, then by exam code.
		SQL.append("ORDER BY P.SUBPERIODO, P.PROVA ");
		return this.repositorio.buscarSqlMap(SQL.toString(), pars);
	}
	
	@Override
	public DataMap obterAvaliacao(String disciplina, String turma, Short ano, Byte semestre, String prova) {
		Map<String, Object> pars = new HashMap<>();

		StringBuilder SQL = new StringBuilder()
				.append("SELECT * FROM LY_PROVA ")
				.append("WHERE DISCIPLINA = :codDisciplina ")
				.append("AND TURMA = :codTurma ")
				.append("AND ANO = :ano ")
				.append("AND SEMESTRE = :semestre ")
				.append("AND PROVA = :prova ");

		pars.put("codDisciplina", disciplina);
		pars.put("codTurma", turma);
		pars.put("ano", ano);
		pars.put("semestre", semestre);
		pars.put("prova", prova);

		// The exam is found by its full key of discipline, class, year, semester and exam code.
		DataMap x = repositorio.buscaResultadoUnicoSql(SQL.toString(), pars);
		return x;
	}
	
	@Override
	public List<DataMap> listarNotasENotasHistorico(String codTurma, String codDisciplina, Short ano, Byte semestre,
			List<String> listaCodigosAlunos, List<String> listaCodigosProvas) {
		StringBuilder consulta = new StringBuilder();
		consulta.append("SELECT DISTINCT ");
		consulta.append("n.DISCIPLINA as disciplina, ");
		consulta.append("n.TURMA as turma, n.ANO as ano, ");
		consulta.append("n.SEMESTRE as semestre, "); 
		consulta.append("n.ALUNO as aluno, ");
		consulta.append("n.PROVA as prova, ");
		consulta.append("n.CONCEITO as conceito, ");
		consulta.append("n.ORDEM as ordem, ");
		consulta.append("n.FORMULARIO as formulario, ");
		consulta.append("n.DATA as data, ");
		consulta.append("n.COMPARECEU as compareceu, ");
		consulta.append("'N' as historico ");
		consulta.append("FROM LY_NOTA n ");
		
		// Every filter is null-checked on its own, so any subset of them may be combined.
		Map<String, Object> pars = null;
		if (ano != null || semestre != null || codDisciplina != null || codTurma != null
			|| (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty())
			|| (listaCodigosProvas != null && !listaCodigosProvas.isEmpty())) {
			pars = new HashMap<>();
			
			// WHERE 1 = 1 lets every optional filter below start with AND.
			consulta.append("WHERE 1 = 1 ");
			
			if (ano != null) {
				consulta.append("AND n.ANO = :ano ");
				pars.put("ano", ano);
			}
			
			if (semestre != null) {
				consulta.append("AND n.SEMESTRE = :semestre ");
				pars.put("semestre", semestre);
			}

			// Only null skips a filter here, so an empty string still adds a condition, unlike
			// listarAvaliacoesGrade.
			if (codDisciplina != null) {
			    consulta.append("AND n.DISCIPLINA = :codDisciplina ");
			    pars.put("codDisciplina", codDisciplina);
			}
			
			if (codTurma != null) {
			    consulta.append("AND n.TURMA = :codTurma ");
			    pars.put("codTurma", codTurma);
			}
			
			if (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty()) {
				consulta.append("AND ");
				
				// aspas simples duplicadas para não quebrar o literal SQL
				String codigosAlunos = "'" + String.valueOf(listaCodigosAlunos.get(0)).replace("'", "''") + "'";
				for (int i = 1; i < listaCodigosAlunos.size(); i++) {
					codigosAlunos += ", '" + String.valueOf(listaCodigosAlunos.get(i)).replace("'", "''") + "'";
				}
				consulta.append("n.ALUNO in (" + codigosAlunos + ") ");
			}
			
			if (listaCodigosProvas != null && !listaCodigosProvas.isEmpty()) {
				consulta.append("AND ");
				String codigosProvas = "'" + String.valueOf(listaCodigosProvas.get(0)).replace("'", "''") + "'";
				for (int i = 1; i < listaCodigosProvas.size(); i++) {
					codigosProvas += ", '" + String.valueOf(listaCodigosProvas.get(i)).replace("'", "''") + "'";
				}
				consulta.append("n.PROVA in (" + codigosProvas + ") ");
			}			
		}
		
		// UNION ALL keeps rows from both tables even when they are equal; DISTINCT removes
		// duplicates only within each half. The historico column tells the sources apart: 'N' for
		// LY_NOTA and 'S' for LY_NOTA_HISTMATR.
		consulta.append(" UNION all ");
		consulta.append("SELECT DISTINCT ");
		consulta.append("n.DISCIPLINA as disciplina, ");
		consulta.append("hm.turma as turma, n.ANO as ano, ");
		consulta.append("n.SEMESTRE as semestre, "); 
		consulta.append("n.ALUNO as aluno, ");
		consulta.append("n.nota_id as prova, ");
		consulta.append("n.CONCEITO as conceito, ");
		consulta.append("n.ORDEM as ordem, ");
		consulta.append("null as formulario, ");
		consulta.append("n.DATA as data, ");
		consulta.append("n.COMPARECEU as compareceu, ");
		consulta.append(" 'S' as historico ");
		consulta.append("FROM LY_NOTA_HISTMATR n ");
		consulta.append("inner join  LY_HISTMATRICULA hm on n.aluno = hm.aluno and n.ordem = hm.ordem and n.ano = hm.ano and n.semestre = hm.semestre and n.disciplina = hm.disciplina ");
		
		// This test must stay identical to the one on the first SELECT. The named parameters are
		// put into pars only there, so a filter added here alone would reference a name that is
		// not in the map.
		if (ano != null || semestre != null || codDisciplina != null || codTurma != null
				|| (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty())
				|| (listaCodigosProvas != null && !listaCodigosProvas.isEmpty())) {
			
			consulta.append("WHERE 1 = 1 ");
			
			if (ano != null) {
				consulta.append("AND n.ANO = :ano ");
			}
			
			if (semestre != null) {
				consulta.append("AND n.SEMESTRE = :semestre ");
			}

			if (codDisciplina != null) {
				consulta.append("AND n.DISCIPLINA = :codDisciplina ");
			}
			
			if (codTurma != null) {
			    // Here turma comes from LY_HISTMATRICULA, so the turma filter uses hm.TURMA.
			    consulta.append("AND hm.TURMA = :codTurma ");
			}
			
			if (listaCodigosAlunos != null && !listaCodigosAlunos.isEmpty()) {
				consulta.append("AND ");
				
				String codigosAlunos = "'" + String.valueOf(listaCodigosAlunos.get(0)).replace("'", "''") + "'";
				for (int i = 1; i < listaCodigosAlunos.size(); i++) {
					codigosAlunos += ", '" + String.valueOf(listaCodigosAlunos.get(i)).replace("'", "''") + "'";
				}
				consulta.append("n.ALUNO in (" + codigosAlunos + ") ");
			}
			
			if (listaCodigosProvas != null && !listaCodigosProvas.isEmpty()) {
				consulta.append("AND ");
				String codigosProvas = "'" + String.valueOf(listaCodigosProvas.get(0)).replace("'", "''") + "'";
				for (int i = 1; i < listaCodigosProvas.size(); i++) {
					codigosProvas += ", '" + String.valueOf(listaCodigosProvas.get(i)).replace("'", "''") + "'";
				}
				// In the history half the prova column comes from NOTA_ID, so the exam filter
				// applies to that column.
				consulta.append("n.NOTA_ID in (" + codigosProvas + ") ");
			}			
		}
		
		// pars is null only when no filter was given, and then the unfiltered union runs without a
		// parameter map.
		if(pars == null) {
			return this.repositorio.buscarSqlMap(consulta.toString());	
		} else {
			return this.repositorio.buscarSqlMap(consulta.toString(), pars);	
		}		
	}

	@Override
	@Transactional
	public void calcularAvaliacao(Short ano, Byte periodo, String codDisciplina, String codTurma,
			Integer nivelATentarAprovar, boolean alteraSituacaoMatricula, boolean copiaNotaSubTurma,
			boolean calculaReprovadosPorFreq) {

		// Sub-class grades are copied before finalization, so finalization sees the copied grades.
		this.copiarNotaSubTurma(ano, periodo, codDisciplina, codTurma, copiaNotaSubTurma);

		this.efetivaFinalizaTurma(codDisciplina, codTurma, ano, periodo, nivelATentarAprovar, alteraSituacaoMatricula,
				calculaReprovadosPorFreq);
	}

	@Override
	@Transactional
	public List<DataMap> simularAvaliacao(Short ano, Byte periodo, String codDisciplina, String codTurma,
			Integer nivelATentarAprovar, boolean alteraSituacaoMatricula, boolean copiaNotaSubTurma,
			boolean calculaReprovadosPorFreq) {

		this.calcularAvaliacao(ano, periodo, codDisciplina, codTurma, nivelATentarAprovar, alteraSituacaoMatricula,
				copiaNotaSubTurma, calculaReprovadosPorFreq);

		final List<DataMap> listaMediasAlunosMap = this.listarMediasAlunos(ano, periodo, codDisciplina, codTurma);

		// The averages are read after the calculation and before it is undone, so they hold the
		// simulated values. Because calcularAvaliacao is called on this, everything runs in this
		// method's transaction.
		this.desfazEfetivacaoTurma(codDisciplina, codTurma, ano, periodo, false);

		return listaMediasAlunosMap;
	}

	@Override
	public List<DataMap> listarMediasAlunos(Short ano, Byte periodo, String codDisciplina, String codTurma) {

		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);

		// Only enrollments in these four situations are returned. Any other situation is left out.
		String consulta = "SELECT m.ALUNO as aluno, m.CONCEITO_FIM as conceito_fim, m.SIT_MATRICULA as sit_matricula FROM LY_MATRICULA m WHERE m.SIT_MATRICULA in ('Matriculado', 'Aprovado', 'Rep Freq', 'Rep Nota') AND m.ANO = :ano AND m.SEMESTRE = :periodo AND m.DISCIPLINA = :codDisciplina AND m.TURMA = :codTurma ";

		return this.repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public List<DataMap> obtemMatrSubTurma(Short ano, Byte periodo, String codDisciplina, String codTurmaPrincipal,
			String tipo, String codAluno) {

		Validacoes.validarCampoObrigatorio(tipo, "Tipo da SubTurma");

		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurmaPrincipal", codTurmaPrincipal);

		String consulta = "SELECT n.ALUNO as aluno, n.DATA as data, n.CONCEITO as conceito, n.COMPARECEU as compareceu, n.ORDEM as ordem, n.FORMULARIO as formulario, m.SUBTURMA1 as subturma1, m.SUBTURMA2 as subturma2 FROM LY_NOTA n INNER JOIN LY_MATRICULA m ON m.DISCIPLINA = n.DISCIPLINA AND m.ANO = n.ANO AND m.SEMESTRE = n.SEMESTRE AND m.ALUNO = n.ALUNO INNER JOIN LY_PROVA p ON p.ANO = n.ANO AND p.SEMESTRE = n.SEMESTRE AND p.DISCIPLINA = n.DISCIPLINA AND p.PROVA = n.PROVA WHERE m.ANO = :ano AND m.SEMESTRE = :periodo AND m.DISCIPLINA = :codDisciplina AND m.TURMA = :codTurmaPrincipal ";

		// Only "1" selects SUBTURMA1; any other tipo selects SUBTURMA2.
		if (tipo.equals("1")) {
			consulta += "AND n.TURMA = m.SUBTURMA1 AND p.TURMA = m.SUBTURMA1 ";
		} else {
			consulta += "AND n.TURMA = m.SUBTURMA2 AND p.TURMA = m.SUBTURMA2 ";
		}

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			consulta += "AND m.ALUNO = :codAluno ";

			params.put("codAluno", codAluno);
		}

		return this.repositorio.buscarSqlMap(consulta, params);
	}

	@Override
	public void copiarNotaSubTurma(Short ano, Byte periodo, String codDisciplina, String codTurma,
			boolean copiaNotaSubTurma) {

		Boolean copiaNotaSubTurmaDisciplina = this.servicoDisciplina.obterCopiaNotaSubTurma(codDisciplina);

		if (copiaNotaSubTurmaDisciplina == null) {
			copiaNotaSubTurmaDisciplina = true;
		}

		// Copying runs only when the discipline does not copy sub-class grades itself and the
		// caller asks for it. A missing discipline setting counts as true, so nothing is copied.
		if (!copiaNotaSubTurmaDisciplina && copiaNotaSubTurma) {

			final String codTurmaPrincipal = codTurma;

			List<DataMap> listaNotasSubTurma1Map = this.obtemMatrSubTurma(ano, periodo, codDisciplina,
					codTurmaPrincipal, "1", null);

			if (listaNotasSubTurma1Map != null && !listaNotasSubTurma1Map.isEmpty()) {

				// The sub-class code of the first row is used for every grade in the list.
				final String codSubTurma1 = listaNotasSubTurma1Map.get(0).getString("subturma1");

				this.atualizaProvaNivel0(ano, periodo, codDisciplina, codSubTurma1, codTurmaPrincipal);

				for (DataMap notaSubTurma1Map : listaNotasSubTurma1Map) {

					Ly_nota notaSubTurma1 = new Ly_nota();
					notaSubTurma1.setAluno(notaSubTurma1Map.getString("aluno"));
					notaSubTurma1.setAno(ano);
					notaSubTurma1.setSemestre(periodo);
					notaSubTurma1.setDisciplina(codDisciplina);
					// The copied grade is stored under the sub-class, not under the main class.
					notaSubTurma1.setTurma(codSubTurma1);
					notaSubTurma1.setCompareceu(notaSubTurma1Map.getString("compareceu"));
					notaSubTurma1.setConceito(notaSubTurma1Map.getString("conceito"));
					notaSubTurma1.setData(notaSubTurma1Map.getDate("data"));
					notaSubTurma1.setFormulario(notaSubTurma1Map.getLong("formulario"));
					notaSubTurma1.setOrdem(notaSubTurma1Map.getShort("ordem"));

					this.atualizaTurmaNivel0(notaSubTurma1, codTurmaPrincipal);
				}
			}

			List<DataMap> listaNotasSubTurma2Map = this.obtemMatrSubTurma(ano, periodo, codDisciplina,
					codTurmaPrincipal, "2", null);

			if (listaNotasSubTurma2Map != null && !listaNotasSubTurma2Map.isEmpty()) {

				final String codSubTurma2 = listaNotasSubTurma2Map.get(0).getString("subturma2");

				this.atualizaProvaNivel0(ano, periodo, codDisciplina, codSubTurma2, codTurmaPrincipal);

				for (DataMap notaSubTurma2Map : listaNotasSubTurma2Map) {

					Ly_nota notaSubTurma2 = new Ly_nota();
					notaSubTurma2.setAluno(notaSubTurma2Map.getString("aluno"));
					notaSubTurma2.setAno(ano);
					notaSubTurma2.setSemestre(periodo);
					notaSubTurma2.setDisciplina(codDisciplina);
					notaSubTurma2.setTurma(codSubTurma2);
					notaSubTurma2.setCompareceu(notaSubTurma2Map.getString("compareceu"));
					notaSubTurma2.setConceito(notaSubTurma2Map.getString("conceito"));
					notaSubTurma2.setData(notaSubTurma2Map.getDate("data"));
					notaSubTurma2.setFormulario(notaSubTurma2Map.getLong("formulario"));
					notaSubTurma2.setOrdem(notaSubTurma2Map.getShort("ordem"));

					this.atualizaTurmaNivel0(notaSubTurma2, codTurmaPrincipal);
				}
			}

		}
	}

}
