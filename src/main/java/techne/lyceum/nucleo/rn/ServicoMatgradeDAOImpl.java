/*
 * Reads and updates LY_MATGRADE rows, the per-student records tied to a GRADE_ID, through
 * named-parameter SQL run on the repository inherited from ServicoMatgradeDAOBase. Public methods
 * first check required arguments against a shared LyceumException and call lancarLyceumException
 * before any SQL is built. They then add optional filters only when the matching argument is
 * present. geraAtualizaNumChamada picks a roll-call number and writes it to LY_MATGRADE,
 * LY_MATRICULA and LY_ALUNO, and raises the class counters in LY_TURMA and LY_GRADE_SERIE when the
 * new number passes them. removerMatgrade deletes a record after first clearing or checking the
 * student's LY_MATRICULA rows through the injected ServicoMatricula.
 */
package techne.lyceum.nucleo.rn;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.rn.dao.ServicoMatgradeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_matgrade;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.util.Validacoes;

@Service("servicoMatgradeDAO")
public class ServicoMatgradeDAOImpl extends ServicoMatgradeDAOBase implements ServicoMatgradeDAO {

	/**
	 * Injected through the setter below and used only by the two removal helpers, which call
	 * matriculaExclusao once for each LY_MATRICULA row they find.
	 */
	private ServicoMatricula servicoMatricula;

	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}

	@Override
	public List<Ly_matgrade> listar(String codAluno) {
		// Rejects a missing codAluno before any query runs; every LY_MATGRADE row of that student
		// comes back, with no situation filter.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);

		Validacoes.lancarLyceumException(lex);

		String sql = " SELECT * " + " FROM LY_MATGRADE " + " WHERE ALUNO = :codAluno ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		return getRepositorio().buscarSQLDTO(sql, params, Ly_matgrade.class);
	}

	@Override
	public Ly_matgrade listarMatGrade(String codAluno) {
		// Runs the same query as listar but asks the repository for a single result instead of a
		// list; what happens when several rows match is left to buscarResultadoUnicoSQLDTO.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);

		Validacoes.lancarLyceumException(lex);

		String sql = " SELECT * " + " FROM LY_MATGRADE " + " WHERE ALUNO = :codAluno ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_matgrade.class);
	}

	@Override
	public List<Ly_matgrade> listarMatGradePorAlunoESituacao(String codAluno, String... situacoes) {
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);

		Validacoes.lancarLyceumException(lex);

		String sql = " SELECT * " + " FROM LY_MATGRADE " + " WHERE ALUNO = :codAluno ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);

		// The IN clause is added only when at least one situation is passed; with none, rows in
		// every situation are returned. For example, situacoes = {"Matriculado"} binds the list
		// [Matriculado] to :situacoes.
		if (!Validacoes.ehNullOuVazio(situacoes)) {
			List<String> listaSituacoes = Arrays.asList(situacoes);

			sql += " AND SIT_MATGRADE IN (:situacoes) ";
			params.put("situacoes", listaSituacoes);
		}

		return getRepositorio().buscarSQLDTO(sql, params, Ly_matgrade.class);
	}

	@Override
	public Ly_matgrade obterMatGradePorAlunoGradeID(String codAluno, Long gradeID, String sitMatGrade) {
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(gradeID, "Grade ID", lex);

		Validacoes.lancarLyceumException(lex);

		String sql = " SELECT * " + " FROM LY_MATGRADE " + " WHERE ALUNO = :codAluno " + "   AND GRADE_ID = :gradeID ";

		Map<String, Object> params = new HashMap<>();
		params.put("codAluno", codAluno);
		params.put("gradeID", gradeID);

		// A null or blank sitMatGrade leaves the situation unfiltered, so the row is matched on
		// student and GRADE_ID alone.
		if (!Validacoes.ehNullOuVazio(sitMatGrade)) {
			sql += " AND SIT_MATGRADE = :sitMatGrade ";
			params.put("sitMatGrade", sitMatGrade);
		}

		return getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_matgrade.class);
	}

	@Override
	@Transactional
	public void atualizaSituacaoMatGradePorAlunoESituacao(String codAluno, String situacaoDestino,
			Date dtAlteracao, String... situacoesPesquisa) {
		// The student, the target situation and the change date are required; the situations to
		// search are optional.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(situacaoDestino, "Situações de Destino", lex);
		Validacoes.validarCampoObrigatorio(dtAlteracao, "Data da Alteração", lex);

		Validacoes.lancarLyceumException(lex);

		String sqlExiste = " SELECT 1 " + " FROM LY_MATGRADE " + " WHERE ALUNO = :codAluno ";

		Map<String, Object> paramsExiste = new HashMap<>();
		paramsExiste.put("codAluno", codAluno);

		// The same optional filter is built twice, once for the existence probe and once for the
		// UPDATE, so both statements select the same rows; changing one without the other would
		// let the update touch rows the probe never counted.
		if (!Validacoes.ehNullOuVazio(situacoesPesquisa)) {
			List<String> listaSituacoesPesquisa = Arrays.asList(situacoesPesquisa);

			sqlExiste += " AND SIT_MATGRADE IN (:situacoesPesquisa) ";
			paramsExiste.put("situacoesPesquisa", listaSituacoesPesquisa);
		}

		// The UPDATE runs only when at least one row matches; with no match the method returns
		// without writing. Without situacoesPesquisa, every LY_MATGRADE row of the student gets
		// situacaoDestino.
		if (getRepositorio().existeRegistroSql(sqlExiste, paramsExiste)) {

			// DT_ULTALT takes the caller's dtAlteracao rather than a database clock, so every row
			// changed in one call carries the same timestamp.
			String sqlAtualiza = " UPDATE  LY_MATGRADE " + " SET SIT_MATGRADE = :situacaoDestino, " + "     DT_ULTALT = :dtAlteracao "
					+ " WHERE ALUNO = :codAluno ";

			Map<String, Object> paramsAtualiza = new HashMap<>();
			paramsAtualiza.put("situacaoDestino", situacaoDestino);
			paramsAtualiza.put("dtAlteracao", dtAlteracao);
			paramsAtualiza.put("codAluno", codAluno);

			if (!Validacoes.ehNullOuVazio(situacoesPesquisa)) {
				List<String> listaSituacoesPesquisa = Arrays.asList(situacoesPesquisa);

				sqlAtualiza += " AND SIT_MATGRADE IN (:situacoesPesquisa) ";
				paramsAtualiza.put("situacoesPesquisa", listaSituacoesPesquisa);
			}

			getRepositorio().executaSQL(sqlAtualiza, paramsAtualiza);
		}

	}

	@SuppressWarnings("deprecation")
	@Override
	@Transactional
	public Long geraAtualizaNumChamada(String aluno, Long gradeID, Short ano, Byte periodo, Long numChamadaFornecido) {
		// Student, grade, year and period are required; numChamadaFornecido is optional and
		// decides which of the two queries below runs.
		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(gradeID, "Grade ID", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Periodo", lex);

		Validacoes.lancarLyceumException(lex);

		String sqlNumChamada = null;

		// With no number supplied, the query takes the largest NUM_CHAMADA already stored in
		// LY_MATGRADE for this GRADE_ID, grouped by the class columns so that one row is expected
		// per class. The inner JOIN means a grade with no LY_MATGRADE rows yields nothing, which
		// ends in the not-found error below.
		if (Validacoes.ehNullOuVazio(numChamadaFornecido)) {
			sqlNumChamada = " SELECT g.ANO, " 
		                         + "        g.SEMESTRE, " 
					             + "        g.CURSO, " 
		                         + "        g.SERIE, " 
					             + "        g.TURNO, " 
		                         + "        g.CURRICULO, " 
					             + "        g.GRADE TURMA, " 
		                         + "        MAX(r.NUM_CHAMADA) NUM_MAX " 
					             + " FROM LY_GRADE_SERIE g " 
		                         + " JOIN LY_MATGRADE r ON g.GRADE_ID = r.GRADE_ID "
					             + " WHERE g.ANO = :ano "
		                         + "   AND g.SEMESTRE = :periodo "
					             + "   AND g.GRADE_ID = :gradeID " 
		                         + " GROUP BY g.ANO, " 
					             + "          g.SEMESTRE, "
		                         + "          g.CURSO, " 
					             + "          g.SERIE, " 
		                         + "          g.TURNO, " 
					             + "          g.CURRICULO, " 
					             + "          g.GRADE ";
		} else {
			// With a number supplied, the maximum is not needed, so NUM_MAX is selected as NULL
			// and DISTINCT collapses the per-student join rows into one row per class.
			sqlNumChamada = " SELECT DISTINCT g.ANO, " 
		                         + "        g.SEMESTRE, " 
					             + "        g.CURSO, " 
		                         + "        g.SERIE, " 
					             + "        g.TURNO, " 
		                         + "        g.CURRICULO, " 
					             + "        g.GRADE TURMA, " 
		                         + "        NULL NUM_MAX " 
					             + " FROM LY_GRADE_SERIE g " 
		                         + " JOIN LY_MATGRADE r ON g.GRADE_ID = r.GRADE_ID "
					             + " WHERE g.ANO = :ano "
		                         + "   AND g.SEMESTRE = :periodo "
		                         + "   AND g.GRADE_ID = :gradeID ";
		}

		// The same three bindings serve both query variants, since both filter on ano, periodo and
		// gradeID only.
		Map<String, Object> paramsNumChamada = new HashMap<>();
		paramsNumChamada.put("ano", ano);
		paramsNumChamada.put("periodo", periodo);
		paramsNumChamada.put("gradeID", gradeID);

		List<DataMap> listaNumChamada = getRepositorio().buscarSqlMap(sqlNumChamada, paramsNumChamada);

		// Zero rows means the grade, year and period matched no class that has LY_MATGRADE
		// records; more than one row means the class columns differ across rows, and the method
		// refuses to choose between them.
		if (Validacoes.ehNullOuVazio(listaNumChamada)) {
			throw new LyceumException(MensagemLyceum.get("ServicoMatgradeDAO.geraNumChamada.turma.nao.encontrada"));
		}

		if (listaNumChamada.size() > 1) {
			throw new LyceumException(MensagemLyceum.get("ServicoMatgradeDAO.geraNumChamada.mais.de.uma.turma.encontrada"));
		}

		// A supplied number wins; otherwise the result is the stored maximum plus one, or 1 when
		// nothing is stored yet. Example: no number given and NUM_MAX 17 gives 18; NUM_MAX null
		// gives 1; numChamadaFornecido 5 gives 5 whatever the maximum.
		Long numChamadaRetorno = !Validacoes.ehNullOuVazio(numChamadaFornecido) ? numChamadaFornecido
				: Validacoes.ehNullOuVazio(listaNumChamada.get(0).getLong("NUM_MAX")) ? 1L
						: listaNumChamada.get(0).getLong("NUM_MAX") + 1;

		// These class keys from LY_GRADE_SERIE identify the LY_TURMA and LY_GRADE_SERIE rows whose
		// counters may be raised below; the GRADE column is read through its TURMA alias.
		String turma = listaNumChamada.get(0).getString("TURMA");
		Short serie = listaNumChamada.get(0).getShort("SERIE");
		String curso = listaNumChamada.get(0).getString("CURSO");
		String turno = listaNumChamada.get(0).getString("TURNO");
		String curriculo = listaNumChamada.get(0).getString("CURRICULO");

		// Only the student's rows in this grade whose situation is "Matriculado" get the number;
		// rows in any other situation keep their previous NUM_CHAMADA.
		String atualizaMatgrade = " UPDATE LY_MATGRADE " 
	                                  + " SET NUM_CHAMADA = :numChamada " 
			                          + " WHERE ALUNO = :aluno "
	                                  + "   AND SIT_MATGRADE = :sitMatGrade "
			                          + "   AND GRADE_ID = :gradeID ";

		Map<String, Object> paramsAtualizaMatgrade = new HashMap<>();
		paramsAtualizaMatgrade.put("numChamada", numChamadaRetorno);
		paramsAtualizaMatgrade.put("aluno", aluno);
		paramsAtualizaMatgrade.put("sitMatGrade", "Matriculado");
		paramsAtualizaMatgrade.put("gradeID", gradeID);

		getRepositorio().executaSQL(atualizaMatgrade, paramsAtualizaMatgrade);

		// LY_MATRICULA is matched by year and period rather than grade, so every "Matriculado"
		// enrolment of the student in that period takes the same number.
		String atualizaMatricula = " UPDATE LY_MATRICULA " 
	                                   + " SET NUM_CHAMADA = :numChamada " 
			                           + " WHERE ALUNO = :aluno "
	                                   + "   AND ANO = :ano "
			                           + "   AND SEMESTRE = :periodo "
	                                   + "   AND SIT_MATRICULA = :situacaoMatricula ";

		Map<String, Object> paramsAtualizaMatricula = new HashMap<>();
		paramsAtualizaMatricula.put("numChamada", numChamadaRetorno);
		paramsAtualizaMatricula.put("aluno", aluno);
		paramsAtualizaMatricula.put("ano", ano);
		paramsAtualizaMatricula.put("periodo", periodo);
		paramsAtualizaMatricula.put("situacaoMatricula", "Matriculado");

		getRepositorio().executaSQL(atualizaMatricula, paramsAtualizaMatricula);

		// LY_ALUNO keeps one number per student and is overwritten with the value chosen above.
		String atualizaAluno = " UPDATE LY_ALUNO " 
	                                 + " SET NUM_CHAMADA = :numChamada "
			                         + " WHERE ALUNO = :aluno ";

		Map<String, Object> paramsAtualizaAluno = new HashMap<>();
		paramsAtualizaAluno.put("numChamada", numChamadaRetorno);
		paramsAtualizaAluno.put("aluno", aluno);

		getRepositorio().executaSQL(atualizaAluno, paramsAtualizaAluno);

		String verificaUltNumChamadaTurma = " SELECT ULT_NUM_CHAMADA "
	                                            + " FROM LY_TURMA "
		                                        + " WHERE SERIE = :serie "
	                                            + "   AND CURSO = :curso "
		                                        + "   AND TURNO = :turno "
	                                            + "   AND CURRICULO = :curriculo "
		                                        + "   AND TURMA = :turma "
	                                            + "   AND ANO = :ano "
		                                        + "   AND SEMESTRE = :periodo ";

		Map<String, Object> paramsUltNumChamadaTurma = new HashMap<>();
		paramsUltNumChamadaTurma.put("serie", serie);
		paramsUltNumChamadaTurma.put("curso", curso);
		paramsUltNumChamadaTurma.put("turno", turno);
		paramsUltNumChamadaTurma.put("curriculo", curriculo);
		paramsUltNumChamadaTurma.put("turma", turma);
		paramsUltNumChamadaTurma.put("ano", ano);
		paramsUltNumChamadaTurma.put("periodo", periodo);

		// Reads the class's current counter so that the comparison below can raise it but never
		// lower it.
		DataMap dmUltNumChamdaTurma = getRepositorio().buscaResultadoUnicoSql(verificaUltNumChamadaTurma,
				paramsUltNumChamadaTurma);

		// The counters move only when the new number is non-zero, the LY_TURMA row exists with a
		// non-null ULT_NUM_CHAMADA, and that counter is below the new number. Example: counter 10
		// and number 11 sets both tables to 11; number 8 leaves 10 in place; a null counter is not
		// filled in here.
		if ((numChamadaRetorno.compareTo(0l) != 0)
				&& (!Validacoes.ehNullOuVazio(dmUltNumChamdaTurma)
						&& (!Validacoes.ehNullOuVazio(dmUltNumChamdaTurma.getLong("ULT_NUM_CHAMADA"))))
				&& dmUltNumChamdaTurma.getLong("ULT_NUM_CHAMADA").compareTo(numChamadaRetorno) < 0) {
			String atualizaTurma = " UPDATE LY_TURMA "
	                                   + " SET ULT_NUM_CHAMADA = :numChamada "
			                           + " WHERE SERIE = :serie "
	                                   + "   AND CURSO = :curso "
			                           + "   AND TURNO = :turno "
	                                   + "   AND CURRICULO = :curriculo "
			                           + "   AND TURMA = :turma "
	                                   + "   AND ANO = :ano "
			                           + "   AND SEMESTRE = :semestre ";

			Map<String, Object> paramsAtualizaTurma = new HashMap<>();
			paramsAtualizaTurma.put("numChamada", numChamadaRetorno);
			paramsAtualizaTurma.put("serie", serie);
			paramsAtualizaTurma.put("curso", curso);
			paramsAtualizaTurma.put("turno", turno);
			paramsAtualizaTurma.put("curriculo", curriculo);
			paramsAtualizaTurma.put("turma", turma);
			paramsAtualizaTurma.put("ano", ano);
			paramsAtualizaTurma.put("semestre", periodo);

			getRepositorio().executaSQL(atualizaTurma, paramsAtualizaTurma);

			// LY_GRADE_SERIE is kept in step with LY_TURMA, matching its GRADE column against the
			// same turma value and its SEMESTRE against periodo.
			String atualizaGradeSerie = " UPDATE LY_GRADE_SERIE " 
		                                    + " SET ULT_NUM_CHAMADA = :numChamada " 
				                            + " WHERE SERIE = :serie "
		                                    + "   AND CURSO = :curso "
				                            + "   AND TURNO = :turno "
		                                    + "   AND CURRICULO = :curriculo "
				                            + "   AND GRADE = :turma "
		                                    + "   AND ANO = :ano "
				                            + "   AND SEMESTRE = :semestre ";

			Map<String, Object> paramsAtualizaGradeSerie = new HashMap<>();
			paramsAtualizaGradeSerie.put("numChamada", numChamadaRetorno);
			paramsAtualizaGradeSerie.put("serie", serie);
			paramsAtualizaGradeSerie.put("curso", curso);
			paramsAtualizaGradeSerie.put("turno", turno);
			paramsAtualizaGradeSerie.put("curriculo", curriculo);
			paramsAtualizaGradeSerie.put("turma", turma);
			paramsAtualizaGradeSerie.put("ano", ano);
			paramsAtualizaGradeSerie.put("semestre", periodo);

			getRepositorio().executaSQL(atualizaGradeSerie, paramsAtualizaGradeSerie);

		}

		// Returns the number actually written, so a caller that passed none learns which number
		// was generated.
		return numChamadaRetorno;
	}

	@Override
	protected void validarOperacao(Ly_matgrade entidadeVelha, Ly_matgrade entidadeNova, OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
		}

	}

	/**
	 * Null flags count as false. With removeMatric, the student's LY_MATRICULA rows for the
	 * record's ANO and SEMESTRE are excluded first: all of them when removeDiscExtras is set,
	 * otherwise only those in the student's own curriculum grade. Without removeMatric, the
	 * removal is refused while any such row exists. In every path that does not throw, the record
	 * itself is removed last by the inherited remover.
	 */
	@Override
	public void removerMatgrade(Ly_matgrade entidadeVelha, Boolean removeMatric, Boolean removeDiscExtras) {
		Validacoes.validarCampoObrigatorio(entidadeVelha, "Dados da Matrícula");

		String aluno = entidadeVelha.getAluno();
		removeMatric = removeMatric == null ? false : removeMatric;
		removeDiscExtras = removeDiscExtras == null ? false : removeDiscExtras;

		if (removeMatric) {
			if (removeDiscExtras) {
				removerTodasMatriculasDaMatgrade(aluno, entidadeVelha);
			} else {
				removerApenasCurricularesMatgrade(aluno, entidadeVelha);
			}
		} else {
			// mayDelete is true only when no LY_MATRICULA row exists for the student in the
			// record's year and period.
			if (!mayDelete(aluno, entidadeVelha)) {
				throw new LyceumException("Não foi possível remover a matrícula: "
						+ "já existem disciplinas cadastradas para o aluno " + aluno + " no ano "
						+ entidadeVelha.getShort("ANO") + " e período " + entidadeVelha.getByte("SEMESTRE"));
			}
		}

		remover(entidadeVelha);

	}

	/**
	 * Excludes every enrolment the student has in the record's year and semester, curricular or
	 * not, with one matriculaExclusao call per row; ANO and SEMESTRE must be present on the
	 * record.
	 */
	private void removerTodasMatriculasDaMatgrade(String aluno, Ly_matgrade entidadeNova) {
		Validacoes.validarCampoObrigatorio(entidadeNova.getShort("ANO"), "ANO");
		Validacoes.validarCampoObrigatorio(entidadeNova.getByte("SEMESTRE"), "SEMESTRE");

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("aluno", aluno);
		params.put("ano", entidadeNova.getShort("ANO"));
		params.put("semestre", entidadeNova.getByte("SEMESTRE"));

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT * ");
		consultaSQL.append(" FROM LY_MATRICULA M ");
		consultaSQL.append(" WHERE M.ALUNO = :aluno ");
		consultaSQL.append(" AND M.ANO = :ano ");
		consultaSQL.append(" AND M.SEMESTRE = :semestre ");
		
		List<Ly_matricula> lista = getRepositorio().buscarSQLDTO(consultaSQL.toString(), params, Ly_matricula.class);
		for (Ly_matricula p : lista) {
			servicoMatricula.matriculaExclusao(p.getAluno(), p.getAno(), p.getSemestre(), p.getDisciplina(),
					p.getTurma(), false, true, true, true);
		}

	}

	/**
	 * Limits the exclusion to disciplines listed in LY_GRADE for the student's current CURSO,
	 * TURNO and CURRICULO, with SERIE_IDEAL equal to the student's SERIE; enrolments outside that
	 * grade stay in place. DISTINCT is needed because the joins, including the one to LY_MATGRADE,
	 * repeat an enrolment once per matching row.
	 */
	private void removerApenasCurricularesMatgrade(String aluno, Ly_matgrade entidadeNova) {
		Validacoes.validarCampoObrigatorio(entidadeNova.getShort("ANO"), "ANO");
		Validacoes.validarCampoObrigatorio(entidadeNova.getByte("SEMESTRE"), "SEMESTRE");

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("aluno", aluno);
		params.put("ano", entidadeNova.getShort("ANO"));
		params.put("semestre", entidadeNova.getByte("SEMESTRE"));

		StringBuilder consultaSQL = new StringBuilder(" SELECT DISTINCT M.* "
				+ "FROM LY_MATRICULA M " 
	            + " INNER JOIN LY_GRADE G "
				+ " ON M.DISCIPLINA = G.DISCIPLINA " 
	            + " INNER JOIN LY_ALUNO A "
				+ " ON G.CURSO = A.CURSO " 
	            + " AND G.TURNO = A.TURNO "
	            + " AND G.CURRICULO = A.CURRICULO "
				+ " AND G.SERIE_IDEAL = A.SERIE " 
	            + " INNER JOIN LY_MATGRADE R "
				+ " ON A.ALUNO = R.ALUNO "
				+ " AND M.ALUNO = R.ALUNO " 
	            + " WHERE M.ALUNO = :aluno " 
				+ " AND M.ANO = :ano "
				+ " AND M.SEMESTRE = :semestre ");

		List<Ly_matricula> lista = getRepositorio().buscarSQLDTO(consultaSQL.toString(), params, Ly_matricula.class);

		for (Ly_matricula p : lista) {
			servicoMatricula.matriculaExclusao(p.getAluno(), p.getAno(), p.getSemestre(), p.getDisciplina(),
					p.getTurma(), false, true, true, true);
		}
	}

	/**
	 * Returns true when the student has no LY_MATRICULA row in the record's year and semester, and
	 * false as soon as one exists.
	 */
	private Boolean mayDelete(String aluno, Ly_matgrade entidadeVelha) {
		Validacoes.validarCampoObrigatorio(entidadeVelha.getShort("ANO"), "ANO");
		Validacoes.validarCampoObrigatorio(entidadeVelha.getByte("SEMESTRE"), "SEMESTRE");

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("aluno", aluno);
		params.put("ano", entidadeVelha.getShort("ANO"));
		params.put("semestre", entidadeVelha.getByte("SEMESTRE"));

		StringBuilder consultaSQL = new StringBuilder();
		consultaSQL.append(" SELECT DISTINCT(ALUNO) ");
		consultaSQL.append(" FROM LY_MATRICULA M ");
		consultaSQL.append(" WHERE M.ALUNO = :aluno ");
		consultaSQL.append(" AND M.ANO = :ano ");
		consultaSQL.append(" AND M.SEMESTRE = :semestre ");

		return !getRepositorio().existeRegistroSql(consultaSQL.toString(), params);

	}

	@Override
	public Ly_matgrade obtemMatGradeMaisRecente(String aluno, Short ano, Byte periodo) {

		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(aluno, "Ano", lex);
		Validacoes.validarCampoObrigatorio(aluno, "Período", lex);

		Validacoes.lancarLyceumException(lex);

		// Picks the student's LY_MATGRADE rows whose grade belongs to the given year and period,
		// skipping 'Remanejado' and 'Transf.Internamente'. The LEFT JOIN together with 's.ano is
		// not null' drops rows whose GRADE_ID has no LY_GRADE_SERIE row for that year and period,
		// and ordering by DT_ULTALT descending puts the latest change first.
		String sql = " SELECT M.*, s.ANO, s.SEMESTRE, a.CURSO, a.TURNO, a.CURRICULO, a.SERIE, S.GRADE, a.UNIDADE_FISICA FROM LY_ALUNO A "
				+ "inner join LY_MATGRADE M ON a.aluno = m.aluno and m.sit_matgrade not in ('Remanejado','Transf.Internamente') "
				+ "left join LY_GRADE_SERIE S ON m.GRADE_ID = S.GRADE_ID " + "and s.ano= :ano "
				+ "and s.semestre= :periodo where a.aluno = :aluno " + "and s.ano is not null "
				+ "order by m.dt_ultalt desc ";

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("aluno", aluno);
		params.put("ano", ano);
		params.put("periodo", periodo);

		Ly_matgrade matgrade = getRepositorio().buscarResultadoUnicoSQLDTO(sql, params, Ly_matgrade.class);
		
		// For a record in the Transferido situation, the student whose REF_ALUNO_ANT points at
		// this one is looked up, and the first field returned is stored on the record as
		// "novoAluno"; a null record skips this step.
		if (!Validacoes.ehNullOuVazio(matgrade) && matgrade.getSit_matgrade().equals(SituacaoAluno.Transferido)){
			
			sql = "select aluno from ly_aluno where ref_aluno_ant = :aluno ";
			params.clear();
			params.put("aluno" , aluno);
		
			String novoAluno =  (String) getRepositorio().buscaPrimeiroCampoSql(sql, params);
			matgrade.put("novoAluno" , novoAluno);		
		}
		
		return matgrade;

	}

	@Override
	public List<Ly_matricula> listarMatriculasMatgrade(String aluno, Short ano, Byte periodo) {

		LyceumException lex = new LyceumException();

		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(aluno, "Ano", lex);
		Validacoes.validarCampoObrigatorio(aluno, "Período", lex);

		Validacoes.lancarLyceumException(lex);

		// Returns the student's enrolments in the given year and period, limited to disciplines of
		// the student's current curriculum grade, each with discipline data, the period's
		// ID_REDUZIDA and G.ESPECIAL. HORAS_AULA is the sum of four hour columns, e.g. 40 + 20 + 0
		// + 0 = 60; under standard SQL a NULL in any of them makes the sum NULL. DISTINCT removes
		// the repeats caused by the LY_MATGRADE join.
		String sql = "SELECT DISTINCT M.*, DISC.ESTAGIO, DISC.NOME, DISC.CREDITOS, PER.ID_REDUZIDA,DISC.TIPO,"
				+ "  (DISC.HORAS_AULA + DISC.HORAS_LAB + DISC.HORAS_ATIV + DISC.HORAS_ESTAGIO) AS HORAS_AULA, G.ESPECIAL "
				+ " FROM LY_MATRICULA M  " + " inner join LY_MATGRADE R ON M.ALUNO = R.ALUNO  "
				+ " inner join LY_DISCIPLINA DISC ON M.DISCIPLINA = DISC.DISCIPLINA "
				+ " inner join LY_PERIODO_LETIVO PER ON M.ANO = PER.ANO and M.SEMESTRE = PER.PERIODO "
				+ " inner join LY_ALUNO A on a.aluno = m.aluno "
				+ " inner join LY_GRADE G on G.CURSO = A.CURSO AND G.TURNO = A.TURNO AND G.CURRICULO = A.CURRICULO AND G.SERIE_IDEAL = A.SERIE "
				+ "  AND M.DISCIPLINA = G.DISCIPLINA " + "  where m.ALUNO = :aluno "
				+ "and m.ANO = :ano and m.SEMESTRE = :periodo ";

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("aluno", aluno);
		params.put("ano", ano);
		params.put("periodo", periodo);

		List<Ly_matricula> matriculas = getRepositorio().buscarSQLDTO(sql, params, Ly_matricula.class);
		
		String nivelTurma;
		
		// Each enrolment can cost up to three more queries: the NIVEL of its turma goes into
		// SUBDISCIPLINA1, and the NIVEL of SUBTURMA1 and SUBTURMA2, when present, goes into
		// SUBDISCIPLINA2 and SUBDISCIPLINA3.
		for (Ly_matricula matricula : matriculas) {
			Map<String, Object> pars = new HashMap<String, Object>();
			pars.put("disciplina", matricula.getDisciplina());
			pars.put("turma", matricula.getTurma());
			pars.put("ano", matricula.getAno());
			pars.put("periodo", matricula.getSemestre());

			sql = "select nivel from ly_turma where DISCIPLINA = :disciplina and TURMA = :turma "
					+ "and ANO = :ano  and SEMESTRE = :periodo ";
		
			nivelTurma = (String) getRepositorio().buscaPrimeiroCampoSql(sql, pars);

			matricula.put("SUBDISCIPLINA1", nivelTurma);
			
			if (!Validacoes.ehNullOuVazio(matricula.getSubturma1())) {
			
				// pars is cleared and refilled so that the same four keys are bound with only the
				// turma value changed.
				pars.clear();
				pars.put("disciplina", matricula.getDisciplina());
				pars.put("turma", matricula.getSubturma1());
				pars.put("ano", matricula.getAno());
				pars.put("periodo", matricula.getSemestre());

				sql = "select nivel from ly_turma where DISCIPLINA = :disciplina and TURMA = :turma "
						+ "and ANO = :ano  and SEMESTRE = :periodo ";

				String nivelSubTurma1 = (String) getRepositorio().buscaPrimeiroCampoSql(sql, pars);
				
				matricula.put("SUBDISCIPLINA2", nivelSubTurma1);
										
			}
			
			if (!Validacoes.ehNullOuVazio(matricula.getSubturma2())) {
				
				// The same lookup as above, keyed on SUBTURMA2; an empty subturma leaves
				// SUBDISCIPLINA3 unset on that enrolment.
				pars.clear();
				pars.put("disciplina", matricula.getDisciplina());
				pars.put("turma", matricula.getSubturma2());
				pars.put("ano", matricula.getAno());
				pars.put("periodo", matricula.getSemestre());

				sql = "select nivel from ly_turma where DISCIPLINA = :disciplina and TURMA = :turma "
						+ "and ANO = :ano  and SEMESTRE = :periodo ";
				
				String nivelSubTurma2 = (String) getRepositorio().buscaPrimeiroCampoSql(sql, pars);				
				matricula.put("SUBDISCIPLINA3", nivelSubTurma2);
											
			}
		}

		return matriculas;

	}

}
