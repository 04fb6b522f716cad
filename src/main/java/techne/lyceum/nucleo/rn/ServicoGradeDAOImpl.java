/*
 * Validates and queries rows of LY_GRADE, each tying a discipline to a course, turno, curriculum
 * and serie ideal. Before an insertion or update, validarOperacao checks required fields,
 * discipline state, electives, the single thesis discipline, consolidated series and the
 * equivalence and prerequisite formulas. Before a removal it checks history, class grades and
 * curriculum sequence. When the course's options have bloquear_ch set to "S", curriculum credit
 * and hour totals are kept in step: removal subtracts them in validarOperacao, and insertion adds
 * them in posOperacao after enforcing upper limits. The remaining methods build parameterised SQL
 * with optional filters and map the rows to Ly_grade DTOs.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.OperacaoDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.rn.dao.ServicoGradeDAOBase;
import techne.lyceum.nucleo.tabela.Ly_curriculo;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_grade_serie;
import techne.lyceum.nucleo.tabela.Ly_opcoes;
import techne.lyceum.util.FormulaParser;
import techne.lyceum.util.Validacoes;

/**
 * Spring bean named servicoGradeDAO. It overrides the validarOperacao and posOperacao hooks of
 * ServicoGradeDAOBase and reads through getRepositorio().
 */
@Service("servicoGradeDAO")
public class ServicoGradeDAOImpl extends ServicoGradeDAOBase implements
		ServicoGradeDAO {

	/**
	 * Replaced with a new FormulaParser, built over servicoDisciplina, each time validarOperacao
	 * checks a formula. No parser is carried over between validations.
	 */
	private FormulaParser formulaParser;

	/**
	 * Injected collaborators. The validation and post-insert hooks hand curriculum, series,
	 * options, discipline, enrollment history and grade-serie lookups and updates to them.
	 */
	@Autowired
	ServicoCurriculoDAO servicoCurriculoDAO;
	@Autowired
	ServicoCursoDAO servicoCursoDAO;
	@Autowired
	ServicoCurriculoSeqDAO servicoCurriculoSeqDAO;
	@Autowired
	ServicoSerieDAO servicoSerieDAO;
	@Autowired
	ServicoOpcoes servicoOpcoes;
	@Autowired
	ServicoDisciplina servicoDisciplina;
	@Autowired
	ServicoDisciplinaDAO servicoDisciplinaDAO;
	@Autowired
	ServicoHistmatriculaDAO servicoHistmatriculaDAO;
	@Autowired
	ServicoGradeSerieDAO servicoGradeSerieDAO;

	@Override
	protected void validarOperacao(Ly_grade gradeVelho, Ly_grade gradeNovo, OperacaoDAO operacao) {
		// Insertion and update share every check in this block, except the curriculum sequence
		// check, which runs only on insertion.
		if (operacao.equals(OperacaoDAO.INSERCAO) || operacao.equals(OperacaoDAO.ALTERACAO)) {
			
			Validacoes.validarCampoObrigatorio(gradeNovo.getCurso(), "Curso");
			Validacoes.validarCampoObrigatorio(gradeNovo.getTurno(), "Turno");
			Validacoes.validarCampoObrigatorio(gradeNovo.getCurriculo(), "Currículo");
			Validacoes.validarCampoObrigatorio(gradeNovo.getDisciplina(), "Disciplina");
			Validacoes.validarCampoObrigatorio(gradeNovo.getSerie_ideal(), "Série Ideal");
			Validacoes.validarCampoObrigatorio(gradeNovo.getMax_matr_aprov(), "Número Máximo de Matrículas");
			
			// Accepts only 1 to 999 inclusive: 0 and 1000 are rejected.
			if (gradeNovo.getMax_matr_aprov() > 999 || gradeNovo.getMax_matr_aprov() < 1) {
				throw new LyceumException(
						(MensagemLyceum
								.get("ServicoGradeDAO.validarOperacao.valor.invalido.campo.maximo.aprovacao")));
			}
			
			// equalsIgnoreCase is false for a null argument, so a grade with no extensive
			// discipline passes. Codes differing only in letter case count as equal.
			if (gradeNovo.getDisciplina().equalsIgnoreCase(gradeNovo.getDisciplina_extensiva())) {
				throw new LyceumException(
						"ServicoGradeDAO.validarOperacao.disciplinas.iguais");
			}
			
			String sql = "SELECT 1 FROM LY_DISCIPLINA WHERE DISCIPLINA= :disciplina and ATIVA = 'S'";
			DataMap parametros = new DataMap();
			parametros.put("disciplina", gradeNovo.getDisciplina());
			if (!getRepositorio().existeRegistroSql(sql, parametros)) {
				throw new LyceumException((MensagemLyceum.get("ServicoGradeDAO.validarOperacao.disciplina.nao.ativa")));
			}
			
			// Reuses parametros, which still holds disciplina from the active-discipline query, so
			// this lookup filters on curso, turno, curriculo and that discipline. A discipline
			// already listed among the curriculum's electives cannot also be a regular grade
			// entry.
			sql = "SELECT GRUPO_DISC FROM LY_GRADE_ELETIVAS WHERE CURSO = :curso AND TURNO = :turno AND CURRICULO = :curriculo  AND DISCIPLINA =  :disciplina ";
			parametros.put("curso", gradeNovo.getCurso());
			parametros.put("turno", gradeNovo.getTurno());
			parametros.put("curriculo", gradeNovo.getCurriculo());
			if (getRepositorio().existeRegistroSql(sql, parametros)) {
				throw new LyceumException(
						(MensagemLyceum
								.get("ServicoGradeDAO.validarOperacao.disciplina.ja.esta.na.grade.eletivas")));
			}
			
			// Marking the grade as thesis/dissertation is allowed only when the curriculum itself
			// has TESE_DISSERTACAO "S".
			if (!Validacoes.ehNullOuVazio(gradeNovo.getCurso()) && !Validacoes.ehNullOuVazio(gradeNovo.getTurno())
					&& !Validacoes.ehNullOuVazio(gradeNovo.getCurriculo()) 
					&& !Validacoes.ehNullOuVazio(gradeNovo.getTese_dissertacao())
					&& gradeNovo.getTese_dissertacao().equals("S")) {
						Ly_curriculo curriculo = servicoCurriculoDAO.obter(gradeNovo.getCurso(), gradeNovo.getTurno(), gradeNovo.getCurriculo());
				if (!"S".equals(curriculo.getTese_dissertacao())) {
					throw new LyceumException((MensagemLyceum.get("ServicoGradeDAO.validarOperacao.nao.e.permitido.marcar.tese")));
				}
			}
			if (operacao.equals(OperacaoDAO.INSERCAO) && !Validacoes.ehNullOuVazio(gradeNovo.getCurso()) 
					&& !Validacoes.ehNullOuVazio(gradeNovo.getTurno())
					&& !Validacoes.ehNullOuVazio(gradeNovo.getCurriculo()) 
					&& !Validacoes.ehNullOuVazio(gradeNovo.getSerie_ideal())) {
				if (!servicoCurriculoSeqDAO.validarCurriculoSeq(gradeNovo.getCurso(),gradeNovo.getTurno(), gradeNovo.getCurriculo(), gradeNovo.getSerie_ideal())) {
					throw new LyceumException(
							(MensagemLyceum
									.get("ServicoGradeDAO.validarOperacao.erro.na.validacao.de.curriculo.seq")));
				}
			}
			
			// disciplinaTeseDissertacao excludes this grade's own discipline. So at most one
			// discipline per curriculum may carry the thesis flag, and re-saving that discipline
			// is not blocked.
			if ("S".equals(gradeNovo.getTese_dissertacao())) {
				disciplinaTeseDissertacao(gradeNovo.getCurso(), gradeNovo.getTurno(), gradeNovo.getCurriculo(), gradeNovo.getDisciplina());
				if (disciplinaTeseDissertacao(gradeNovo.getCurso(), gradeNovo.getTurno(), gradeNovo.getCurriculo(), gradeNovo.getDisciplina())) {
					throw new LyceumException(
							(MensagemLyceum
									.get("ServicoGradeDAO.validarOperacao.tem.disciplina.tese.marcado")));
				}
			}
			
			if (!Validacoes.ehNullOuVazio(gradeNovo.getCurso()) && !Validacoes.ehNullOuVazio(gradeNovo.getTurno())
					&& !Validacoes.ehNullOuVazio(gradeNovo.getCurriculo()) 
					&& !Validacoes.ehNullOuVazio(gradeNovo.getSerie_ideal())) {
					// A grade in a series that servicoSerieDAO reports as consolidated cannot be
					// inserted or changed. The same check guards removal.
					if (servicoSerieDAO.existeSerieConsolidada(gradeNovo.getCurso(), gradeNovo.getTurno(), gradeNovo.getCurriculo(), gradeNovo.getSerie_ideal())) {
						throw new LyceumException(
								(MensagemLyceum.get("ServicoGradeDAO.validarOperacao.possui.serie.consolidada")));
					}
			}
			
			if (!Validacoes.ehNullOuVazio(gradeNovo.getAulas_semanais())) {
						// The value is parsed through its string form. For example, 999.5 passes
						// and 1000 is rejected.
						float total = Float.parseFloat(gradeNovo.getAulas_semanais().toString());
						if (total >= 1000) {
							throw new LyceumException(
									(MensagemLyceum.get("ServicoGradeDAO.validarOperacao.total.aulas.deve.ser.menor.que.mil")));
						}
		
			}
			
			/* Validação atividade */
			if (!Validacoes.ehNullOuVazio(gradeNovo.getAtividade())) {
				// Only disciplines whose categoria_enturmacao is "ED" may have an atividade on the
				// grade.
				Ly_disciplina disciplina = servicoDisciplinaDAO.obter(gradeNovo.getDisciplina());
				if (!"ED".equals(disciplina.getCategoria_enturmacao())) { throw new LyceumException(
						(MensagemLyceum
								.get("ServicoGradeDAO.validarOperacao.so.pode.ter.atividade.se.a.categoria.enturmacao.e.tipo.ed"))); }
			}
			/* Fim validacao atividade */
			
			if (!Validacoes.ehNullOuVazio(gradeNovo.getFormula_equiv())) {
				// The catch wraps both parser exceptions and the explicit throw for an invalid
				// result. Any failure becomes the same formula.invalida message carrying the
				// formula text.
				try {
					formulaParser = new FormulaParser(servicoDisciplina);
					if (!formulaParser.validaFormula(gradeNovo.getFormula_equiv())) {
						throw new LyceumException();
					}
				} catch (Exception e) {
					throw new LyceumException(
							MensagemLyceum.getReplace(
									"ServicoGradeDAO.validarOperacao.formula.invalida",
									gradeNovo.getFormula_equiv()
								)
							);
				}
				// Runs outside the try, so a missing or self-referencing discipline in the formula
				// keeps its own message instead of being reported as an invalid formula.
				validarDisciplinaGrade(gradeNovo.getDisciplina(), gradeNovo.getFormula_equiv(), gradeNovo.getCurso(), gradeNovo.getTurno(), gradeNovo.getCurriculo(), gradeNovo.getSerie_ideal());
			}
			
			if (!Validacoes.ehNullOuVazio(gradeNovo.getFormula_prereq())) {
				try {
					formulaParser = new FormulaParser(servicoDisciplina);
					if (!formulaParser.validaFormula(gradeNovo.getFormula_prereq())) {
						throw new LyceumException();
					}
				} catch (Exception e) {
					throw new LyceumException(
							MensagemLyceum.getReplace(
									"ServicoGradeDAO.validarOperacao.formula.invalida",
									gradeNovo.getFormula_prereq()
								)
							);
				}
				validarDisciplinaGrade(gradeNovo.getDisciplina(), gradeNovo.getFormula_prereq(), gradeNovo.getCurso(), gradeNovo.getTurno(), gradeNovo.getCurriculo(), gradeNovo.getSerie_ideal());
			}
			
		}
		
		// Removal checks read only gradeVelho, the row being deleted.
		if (operacao.equals(OperacaoDAO.REMOCAO)) {
			if (!Validacoes.ehNullOuVazio(gradeVelho.getCurso()) 
					&& !Validacoes.ehNullOuVazio(gradeVelho.getTurno())
					&& !Validacoes.ehNullOuVazio(gradeVelho.getCurriculo()) 
					&& !Validacoes.ehNullOuVazio(gradeVelho.getSerie_ideal())) {
					if (servicoSerieDAO.existeSerieConsolidada(gradeVelho.getCurso(), gradeVelho.getTurno(), gradeVelho.getCurriculo(), gradeVelho.getSerie_ideal())) {
						throw new LyceumException(
								(MensagemLyceum.get("ServicoGradeDAO.validarOperacao.possui.serie.consolidada")));
					}
			}
			if (servicoHistmatriculaDAO.existeCurriculoHistorico(
					gradeVelho.getCurso(),
					gradeVelho.getTurno(),
					gradeVelho.getCurriculo(),
					gradeVelho.getDisciplina())) { 
				throw new LyceumException(
						(MensagemLyceum.get("ServicoGradeDAO.validarOperacao.existe.alunos.que.ja.cursaram.disciplina")));
			}
			// The grade-serie lookup runs twice: first to test whether a class grade exists, then
			// to fill the message with its ano, semestre and grade values.
			if (!Validacoes.ehNullOuVazio(servicoGradeSerieDAO.obterGradeSerieTurma(
					gradeVelho.getCurso(),
					gradeVelho.getTurno(),
					gradeVelho.getCurriculo(),
					gradeVelho.getDisciplina(),
					gradeVelho.getSerie_ideal()))) {
						Ly_grade_serie grade = servicoGradeSerieDAO.obterGradeSerieTurma(
								gradeVelho.getCurso(),
								gradeVelho.getTurno(),
								gradeVelho.getCurriculo(),
								gradeVelho.getDisciplina(),
								gradeVelho.getSerie_ideal());
			throw new LyceumException(
					(MensagemLyceum
							.getReplace("ServicoGradeDAO.validarOperacao.verifique.a.grade.horario", grade.getAno(), grade.getSemestre(), grade.getGrade())));
			}

			if (!servicoCurriculoSeqDAO.validarCurriculoSeq(gradeVelho
					.getCurso(), gradeVelho.getTurno(), gradeVelho.getCurriculo(),
					gradeVelho.getSerie_ideal())) { throw new LyceumException(
					(MensagemLyceum
							.get("ServicoGradeDAO.validarOperacao.curriculo.nao.tem.ligacao.com.curriculo.seq"))); }

			// The options are looked up by course only; the first argument is passed as null.
			Ly_opcoes opcao = servicoOpcoes.obterOpcoes(null, gradeVelho
					.getCurso());
			// Removal under locked workload reverses what posOperacao adds on insertion: the
			// discipline's credits, and the sum of its aula, estagio and lab hours, with missing
			// values counted as zero.
			if ("S".equals(opcao.getBloquear_ch())) {
				BigDecimal creditosDisciplina = servicoDisciplina.obterCreditos(gradeVelho.getDisciplina());
				Ly_disciplina disciplina = servicoDisciplinaDAO.obter(gradeVelho.getDisciplina());
				BigDecimal horasAula = new BigDecimal(0); 
				BigDecimal horasEstagio = new BigDecimal(0); 
				BigDecimal horasLab = new BigDecimal(0);
				if (!Validacoes.ehNullOuVazio(disciplina.getHoras_aula())) {
					horasAula = disciplina.getHoras_aula();
				}
				if (!Validacoes.ehNullOuVazio(disciplina.getHoras_estagio())) {
					horasEstagio = disciplina.getHoras_estagio();
				}
				if (!Validacoes.ehNullOuVazio(disciplina.getHoras_lab())) {
					horasLab = disciplina.getHoras_lab();
				}
				BigDecimal totalHoras = horasAula.add(horasEstagio);
				totalHoras = totalHoras.add(horasLab);
				
				// Failures from each curriculum update are replaced by a dedicated message, so the
				// caller sees whether credits or hours failed, not the underlying exception.
				try {
					servicoCurriculoDAO.subtrairCredCurrCHBloq(
							gradeVelho.getCurso(),
							gradeVelho.getTurno(),
							gradeVelho.getCurriculo(),
							creditosDisciplina);
				} catch (Exception e) {
					throw new LyceumException(
							(MensagemLyceum.get("ServicoGradeDAO.validarOperacao.subtrair.creditos")));
				}

				try {
					servicoCurriculoDAO.subtrairHorasCurrCHBloq(
							gradeVelho.getCurso(),
							gradeVelho.getTurno(),
							gradeVelho.getCurriculo(),
							totalHoras);
				} catch (Exception e) {
					throw new LyceumException(
							(MensagemLyceum.get("ServicoGradeDAO.validarOperacao.subtrair.horas")));
				}
			}

		}

	}

	/**
	 * Runs after the base operation. Only insertion under bloquear_ch "S" does work here; updates
	 * and removals pass through untouched.
	 */
	@Override
	@Transactional
	protected void posOperacao(Ly_grade gradeVelho, Ly_grade gradeNovo,
			OperacaoDAO operacao) {
		if (operacao.equals(OperacaoDAO.INSERCAO)) {

			Ly_opcoes opcao = servicoOpcoes.obterOpcoes(null, gradeNovo
					.getCurso());
			if ("S".equals(opcao.getBloquear_ch())) {
				BigDecimal creditos = servicoDisciplina.obterCreditos(gradeNovo
						.getDisciplina());
				Ly_disciplina disciplina = servicoDisciplinaDAO
						.obter(gradeNovo.getDisciplina());
				// Missing hour fields count as zero, as in the removal path.
				BigDecimal horasAula = Validacoes.ehNullOuVazio(disciplina.getHoras_aula()) ? new BigDecimal(0) : disciplina.getHoras_aula();
				BigDecimal horasEstagio = Validacoes.ehNullOuVazio(disciplina.getHoras_estagio()) ? new BigDecimal(0) : disciplina.getHoras_estagio();
				BigDecimal horasLab = Validacoes.ehNullOuVazio(disciplina.getHoras_lab()) ? new BigDecimal(0) : disciplina.getHoras_lab();
				BigDecimal totalHoras = horasAula.add(horasEstagio);
				totalHoras = totalHoras.add(horasLab);
				Ly_curriculo curriculoDestino = servicoCurriculoDAO.obter(
						gradeNovo.getCurso(),
						gradeNovo.getTurno(),
						gradeNovo.getCurriculo());
				// The combined credits are divided by 100 and must not exceed 10. For example, 600
				// plus 450 gives 1050, then 10.5, which is rejected, while 1000 gives exactly 10
				// and is allowed.
				BigDecimal somaCreditos = creditos.add(curriculoDestino
						.getCreditos());
				float somaCred = Float.parseFloat(somaCreditos.toString());
				somaCred = somaCred / 100;
				if (somaCred > 10) { throw new LyceumException(
						(MensagemLyceum
								.get("ServicoGradeDAO.posOperacao.creditos.ultrapassaram.o.permitido"))); }
				BigDecimal.valueOf(somaCred);

				// The credit increment is issued before the hour limit is checked. If the hour
				// check then throws, undoing the credit update depends on the surrounding
				// transaction.
				servicoCurriculoDAO.somaCredCurrCHBloq(gradeNovo.getCurso(),
						gradeNovo.getTurno(), 
						gradeNovo.getCurriculo(), 
						creditos);

				// The hour limit works like the credit limit with a divisor of 10000 and a ceiling
				// of 13. For example, 120000 previewed hours plus 15000 gives 13.5 and is
				// rejected.
				BigDecimal totalHorasDestino = curriculoDestino.getAulas_previstas().add(totalHoras);
				float totalHorasDest = Float.parseFloat(totalHorasDestino
						.toString());
				totalHorasDest = totalHorasDest / 10000;
				if (totalHorasDest > 13) { throw new LyceumException(
						(MensagemLyceum
								.get("ServicoGradeDAO.posOperacao.horas.ultrapassaram.o.permitido"))); }
				BigDecimal.valueOf(totalHorasDest);

				servicoCurriculoDAO.somaHorasCurrCHBloq(gradeNovo.getCurso(),
						gradeNovo.getTurno(), gradeNovo.getCurriculo(),
						totalHoras);

			}

		}

	}

	@Override
	public List<Ly_grade> listarGrade(String curso, String turno, String curriculo, String disciplina, Short serie_ideal) {
		// "where 1=1" lets each optional filter below be appended with a leading "and". With every
		// filter empty, all grade rows are returned. Inner joins drop grade rows without a
		// matching course or discipline. The left join keeps disciplines without a type, leaving
		// nivel0 to nivel2 null.
		StringBuilder sql = new StringBuilder("select g.*, c.NOME, d.NOME as NOME_DISC, d.AULAS_SEMANAIS, d.TIPO, "
				+ "t.nivel0, t.nivel1, t.nivel2, d.tem_Nota from ly_grade g "
				+ "inner join ly_curso c on (c.curso = g.curso) "
				+ "inner join ly_disciplina d on (g.disciplina = d.disciplina) "
				+ "left join ly_tipo_disciplina t on (d.tipo = t.tipo) where 1=1 ");
		

		HashMap<String, Object> pars = new HashMap<String, Object>();
		if (!Validacoes.ehNullOuVazio(curso)) {
			sql.append(" and g.curso=:curso");
			pars.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql.append(" and g.turno=:turno");
			pars.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql.append(" and g.curriculo=:curriculo");
			pars.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql.append(" and g.disciplina=:disciplina");
			pars.put("disciplina", disciplina);
		}
		if (!Validacoes.ehNullOuVazio(serie_ideal)) {
			sql.append(" and g.serie_ideal=:serie_ideal");
			pars.put("serie_ideal", serie_ideal);
		}
		return getRepositorio().buscarSQLDTO(sql.toString(), pars,
				Ly_grade.class);
	}

	@Override
	public Ly_grade obterGrade(String curso, String turno, String curriculo,
			String disciplina, Short serieIdeal) {
		// Each required-field check adds to the same exception, and lancarLyceumException is then
		// called with it once.
		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(curso, "Código do Curso", lex);
		Validacoes.validarCampoObrigatorio(turno, "Turno", lex);
		Validacoes.validarCampoObrigatorio(curriculo, "Currículo", lex);
		Validacoes.validarCampoObrigatorio(serieIdeal, "Série Ideal", lex);
		Validacoes.lancarLyceumException(lex);
		
		// Matches on the full key of five columns, so at most the one row expected by
		// buscarResultadoUnicoSQLDTO is targeted.
		String sql = " SELECT *  FROM LY_GRADE "
				+ " WHERE DISCIPLINA = :disciplina "
				+ "   AND CURSO = :curso "
				+ "   AND TURNO = :turno "
				+ "   AND CURRICULO = :curriculo "
				+ "   AND SERIE_IDEAL = :serieIdeal ";
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("serieIdeal", serieIdeal);
		return (Ly_grade) getRepositorio().buscarResultadoUnicoSQLDTO(sql, params,
						Ly_grade.class);
	}

	@Override
	public Ly_grade obterGradeCurriculosDisciplina(String disciplina) {

		// Empty input returns a blank Ly_grade rather than null, so callers can read its fields
		// without a null check.
		if (Validacoes.ehNullOuVazio(disciplina)) { return new Ly_grade(); }

		// Only curricula with DT_EXTINCAO null are considered. Only CURSO, TURNO and CURRICULO are
		// selected, so the other fields of the returned DTO stay unset.
		String sql = "SELECT C.CURSO, C.TURNO, C.CURRICULO "
				+ "FROM LY_GRADE G "
				+ "join  LY_CURRICULO C on G.CURSO = C.CURSO AND G.TURNO = C.TURNO "
				+ "AND G.CURRICULO = C.CURRICULO "
				+ "AND G.DISCIPLINA = :disciplina AND C.DT_EXTINCAO IS NULL ";

		DataMap param = new DataMap();
		param.put("disciplina", disciplina);

		return (Ly_grade) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_grade.class);
	}

	@Override
	public List<Ly_grade> listarGradeDisciplinas(String curso, String turno,
			String curriculo, String serie) {
		// The series labels are built in SQL from the numeric columns. For example, a serie ideal
		// of 3 yields "3ª SÉRIE". The subquery yields the full name of the extensive discipline,
		// or null when there is none.
		String sql = " select g.*,"
				+ " CAST(g.SERIE_PREREQ as VARCHAR)+'ª SÉRIE' AS serie_prereq_compl, "
				+ " CAST(g.SERIE_IDEAL as VARCHAR)+'ª SÉRIE' as SERIE_DESCRICAO, "
				+ " d.nome as nome_disciplina, "
				+ " d.creditos as creditos, "
				+ " (select disc.nome_compl from LY_DISCIPLINA disc where disc.DISCIPLINA=g.DISCIPLINA_EXTENSIVA ) as nome_disciplina_extensiva "
				+ " from Ly_grade g "
				+ "join ly_disciplina d on g.disciplina=d.disciplina where 1=1 ";

		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and g.curso = :curso ";
			param.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += "and g.turno = :turno ";
			param.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += "and g.curriculo = :curriculo ";
			param.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(serie)) {
			sql += "and g.serie_ideal = :serie ";
			param.put("serie", serie);
		}

		// Added after all filters so the ORDER BY closes the statement. Rows come grouped by serie
		// ideal, then by discipline code.
		sql += "ORDER BY g.SERIE_IDEAL, g.DISCIPLINA";

		return getRepositorio().buscarSQLDTO(sql, param, Ly_grade.class);
	}

	@Override
	public List<Ly_grade> listarGradesPorDisciplina(String disciplina, QueryAttributes queryAttributes) {
		// The left joins keep grades whose turno or series has no descriptive row, with
		// descricaoTurno or descricaoSerie null. The series join matches on course, turno and
		// curriculum as well as the series number.
		String sql = "SELECT G.CURSO, C.NOME, G.TURNO, G.CURRICULO, G.SERIE_IDEAL, t.DESCRICAO as descricaoTurno, s.DESCRICAO as descricaoSerie \n" + 
				"FROM LY_GRADE G \n" + 
				"INNER JOIN LY_CURSO C ON C.CURSO = G.CURSO \n" + 
				"left join LY_TURNO t on G.TURNO=t.TURNO \n" + 
				"left join LY_SERIE s on G.SERIE_IDEAL=s.SERIE and G.CURSO=s.CURSO and G.TURNO=s.TURNO and G.CURRICULO=s.CURRICULO \n" + 
				"WHERE 1=1 ";

		DataMap param = new DataMap();
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += " and G.DISCIPLINA = :disciplina ";
			param.put("disciplina", disciplina);
		}
		sql += " ORDER BY G.CURSO, C.NOME, G.TURNO, G.CURRICULO, G.SERIE_IDEAL ";

		// queryAttributes is passed straight to the repository together with the SQL.
		return getRepositorio().buscarSQLDTO(sql, param, Ly_grade.class,
				queryAttributes);
	}
	
	/**
	 * True when any other discipline in the same course, turno and curriculum has TESE_DISSERTACAO
	 * "S". The row for the given discipline itself is never counted.
	 */
	public boolean disciplinaTeseDissertacao(String curso, String turno,String curriculo, String disciplina) {
		String sql = "select * from LY_GRADE where curso = :curso and turno = :turno and curriculo = :curriculo and disciplina != :disciplina and TESE_DISSERTACAO = 'S'";
		DataMap param = new DataMap();
		param.put("curso", curso);
		param.put("turno", turno);
		param.put("curriculo", curriculo);
		param.put("disciplina", disciplina);
		
		return getRepositorio().existeRegistroSql(sql, param);
	}
	
	@Override
	public Ly_grade obterGrade(String curso, String turno, String curriculo, String disciplina) {
		// Every filter is optional, and there is no serie ideal filter. A discipline placed in
		// several series of one curriculum can therefore match more than one row.
		String sql = "select * from Ly_grade where 1=1 ";

		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(curso)) {
			sql += "and curso = :curso ";
			param.put("curso", curso);
		}
		if (!Validacoes.ehNullOuVazio(turno)) {
			sql += "and turno = :turno ";
			param.put("turno", turno);
		}
		if (!Validacoes.ehNullOuVazio(curriculo)) {
			sql += "and curriculo = :curriculo ";
			param.put("curriculo", curriculo);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql += "and disciplina = :disciplina ";
			param.put("disciplina", disciplina);
		}
		return (Ly_grade) getRepositorio().buscarResultadoUnicoSQLDTO(sql, param, Ly_grade.class);
	}
	
	/**
	 * Extracts the discipline codes used in a formula and requires each one to exist in the same
	 * course, turno, curriculum and series, and to differ from the grade's own discipline.
	 */
	public void validarDisciplinaGrade(String disciplina, String formula, String curso, String turno, String curriculo, Short serie) {
		// The \b boundaries replace E and OU only as whole words, so a code such as E1 survives.
		// For example, "(MAT1 E FIS1) OU QUI1" becomes "(MAT1 , FIS1) , QUI1", then, after the
		// space and parenthesis steps, ",MAT1,FIS1,,QUI1".
		String formulaAlterada = formula.replaceAll("\\bE\\b", ",");
		formulaAlterada = formulaAlterada.replaceAll("\\bOU\\b", ",");
		formulaAlterada = formulaAlterada.replaceAll(" ", "");		
		formulaAlterada = formulaAlterada.replace("(", ",");	
		formulaAlterada = formulaAlterada.replace(")", ",");		
		String[] itensF = formulaAlterada.split(",");
		for (String string : itensF) {
			// Splitting leaves empty items where separators are adjacent or leading, as in the
			// example above. These are skipped.
			if (Validacoes.ehNullOuVazio(string)) {
				continue;
			}
			// Uses the five-argument obterGrade, so a referenced discipline is accepted only if it
			// sits in the same serie ideal as the grade being validated.
			if (Validacoes.ehNullOuVazio(this.obterGrade(curso, turno, curriculo, string, serie))) { 
				throw new LyceumException(
						MensagemLyceum.getReplace("ServicoGradeDAO.validarOperacao.disciplina.nao.existe",
								string, formula)); }
			if (disciplina.equals(string)) {
				throw new LyceumException(
						(MensagemLyceum.get("ServicoGradeDAO.validarOperacao.disciplinas.devem.ser.diferentes")));
			}
		}
	}

	@Override
	public List<Ly_grade> listarGradeAluno(String codAluno, String codDisciplina) {
		// Joins each student's course, turno and curriculum to the grade. With codAluno empty, a
		// grade row appears once for every student on that curriculum.
		String sql = "SELECT G.* "
					+ "FROM LY_ALUNO A "
					+ "JOIN LY_GRADE G ON A.CURSO = G.CURSO AND A.TURNO = G.TURNO AND A.CURRICULO = G.CURRICULO "
					+ "WHERE 1=1 ";

		DataMap param = new DataMap();

		if (!Validacoes.ehNullOuVazio(codAluno)) {
			sql += "AND A.ALUNO = :codAluno ";
			param.put("codAluno", codAluno);
		}
		
		if (!Validacoes.ehNullOuVazio(codDisciplina)) {
			sql += "AND G.DISCIPLINA = :codDisciplina ";
			param.put("codDisciplina", codDisciplina);
		}

		return getRepositorio().buscarSQLDTO(sql, param, Ly_grade.class);
	}

}
