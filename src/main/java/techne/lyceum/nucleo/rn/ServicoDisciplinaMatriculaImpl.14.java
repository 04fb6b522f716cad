package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_tipo_disciplina;
import techne.lyceum.data.storedprocedures.Disciplina_equival_reprovada;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Validacoes;

/**
 * Classifies a discipline for a student's enrolment and validates the turmas chosen for it.
 */
@Service("servicoDisciplinaMatricula")
public class ServicoDisciplinaMatriculaImpl implements ServicoDisciplinaMatricula {

	// Sub-serviços
	private Repositorio repositorio;
	private ServicoMatricula servicoMatricula;

	/**
	 * Returns the detail situation for the discipline. The category is Curricular,
	 * Curricular-Adaptacao, Curricular-Dependencia, Eletiva or Extra-Curricular, and the
	 * A_tipo_disciplina procedure may replace the result.
	 */
	@Override
	public String buscarSitDetalhe(String codAluno, String codDisciplina, Short serie) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(serie, "Série");

		// variaveis e captura de dados
		String sitDetalheLyceum = null;

		DataMap dadosAluno = servicoMatricula.obterDadosAluno(codAluno);

		// Passing true also counts a failed equivalent of this discipline, through the procedure.
		Boolean discipCursadasRep = verificaSeDisciplinaJaFoiCursadaEReprovada(codAluno, codDisciplina, dadosAluno.getString("curso"), dadosAluno.getString("curriculo"),
				dadosAluno.getString("turno"), true);

		DataMap discipGradeMap = null;
		DataMap discipEquivalGradeMap = null;
		Short serieGrade = null;
		Short serieEquivalGrade = null;

		// A discipline listed in both LY_GRADE and LY_GRADE_ELETIVAS is not "somente" elective, so
		// it goes on to the regular grade check.
		if (verificaSeDisciplinaPertenceSomenteGradeEletiva(codAluno, codDisciplina)) {
			if (discipCursadasRep) {
				sitDetalheLyceum = "Curricular-Dependencia";
			} else {
				sitDetalheLyceum = "Eletiva";
			}
		} else {

			discipGradeMap = verificaSeDisciplinaPertenceGrade(codAluno, codDisciplina);

			// The flag is checked for null before it is unboxed.
			if (discipGradeMap.getBoolean("pertenceGrade") != null && discipGradeMap.getBoolean("pertenceGrade")) {

				if (discipCursadasRep) {
					sitDetalheLyceum = "Curricular-Dependencia";
				} else {
					serieGrade = discipGradeMap.getShort("serie");

					// A grade serie at or above the student's serie counts as Curricular, and one
					// below it counts as Adaptacao. For example, grade 3 against serie 2 gives
					// Curricular, and grade 1 against serie 2 gives Curricular-Adaptacao.
					if (serieGrade >= serie) {
						sitDetalheLyceum = "Curricular";
					} else {
						sitDetalheLyceum = "Curricular-Adaptacao";
					}
				}

			} else {

				discipEquivalGradeMap = obtemDiscipComEquivGrade(codDisciplina, dadosAluno.getString("curso"), dadosAluno.getString("curriculo"),
						dadosAluno.getString("turno"));

				if (discipEquivalGradeMap == null || Validacoes.ehNullOuVazio(discipEquivalGradeMap.getString("disciplina"))) {
					sitDetalheLyceum = "Extra-Curricular";

				} else {
					// A disciplina equivalente da grade já reprovada define a situação como dependência
					if (verificaSeDisciplinaJaFoiCursadaEReprovada(codAluno, discipEquivalGradeMap.getString("disciplina"), dadosAluno.getString("curso"),
							dadosAluno.getString("curriculo"), dadosAluno.getString("turno"), false)) {
						sitDetalheLyceum = "Curricular-Dependencia";
					} else {
						// origem tells which table the equivalent came from. Any value other than
						// GRADE or GRADE_ELETIVAS is Extra-Curricular.
						if (!"GRADE".equals(discipEquivalGradeMap.getString("origem"))) {

							if (!"GRADE_ELETIVAS".equals(discipEquivalGradeMap.getString("origem"))) {
								sitDetalheLyceum = "Extra-Curricular";
							} else {
								sitDetalheLyceum = "Eletiva";
							}
						} else {

							serieEquivalGrade = discipEquivalGradeMap.getShort("serie");

							if (serieEquivalGrade >= serie) {
								sitDetalheLyceum = "Curricular";
							} else {
								sitDetalheLyceum = "Curricular-Adaptacao";
							}
						}
					}

				}

			}

		}

		// This lookup runs before the procedure, so a category with no default detail row throws
		// even when A_tipo_disciplina would have returned a type.
		String sitDetalhe = obtemSitDetalheMatricula(sitDetalheLyceum);

		A_tipo_disciplina.Params p = new A_tipo_disciplina.Params();
		p.setP_aluno(codAluno);
		p.setP_disciplina(codDisciplina);
		p.setP_serie(new BigDecimal(serie));

		A_tipo_disciplina.execute(this.repositorio, p);
		// A non-empty type from the procedure takes precedence over the category computed above.
		if (!Validacoes.ehNullOuVazio(p.getP_tipo_disciplina())) {
			return p.getP_tipo_disciplina();
		} else {
			return sitDetalhe;
		}

	}

	@Override
	public boolean verificaSeDisciplinaJaFoiCursadaEReprovada(String codAluno, String codDisciplina, String curso, String curriculo, String turno,
			boolean verificaEquivalentesReprovadas) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		Validacoes.validarCampoObrigatorio(curriculo, "Código do Currículo");
		Validacoes.validarCampoObrigatorio(turno, "Turno");

		// variaveis e captura de dados
		boolean retorno = false;

		StringBuilder sql = new StringBuilder("SELECT 1 ");
		sql.append("FROM LY_HISTMATRICULA ");
		sql.append("  WHERE ALUNO = ? ");
		sql.append("  AND DISCIPLINA = ? ");
		// Only these two history situations count as a failure.
		sql.append("  AND SITUACAO_HIST IN ('Rep Nota','Rep Freq') ");

		List<Object> params = new ArrayList<Object>();
		params.add(codAluno);
		params.add(codDisciplina);

		try {
			retorno = this.repositorio.existeRegistroSqlJdbc(sql.toString(), params);
		} catch (SQLException e) {
			// A JDBC failure surfaces as a LyceumException naming the discipline.
			throw new LyceumException("Erro ao verificar reprovação na disciplina: " + codDisciplina);
		}

		// The procedure is consulted only when no direct failure was found.
		if (!retorno && verificaEquivalentesReprovadas) {
			Disciplina_equival_reprovada.Params p = new Disciplina_equival_reprovada.Params();
			p.setP_aluno(codAluno);
			p.setP_curriculo(curriculo);
			p.setP_curso(curso);
			p.setP_disciplina(codDisciplina);
			p.setP_turno(turno);
			p.setP_vermatricula("N");
			p.setP_verprematr("N");

			Disciplina_equival_reprovada.execute(this.repositorio, p);

			// An empty or "N" result means no failed equivalent, and any other value means there
			// is one.
			if (Validacoes.ehNullOuVazio(p.getP_return()) || "N".equals((p.getP_return()))) {
				retorno = false;
			} else {
				retorno = true;
			}

		}

		return retorno;

	}

	@Override
	public boolean verificaSeDisciplinaPertenceSomenteGradeEletiva(String codAluno, String codDisciplina) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");

		// variaveis e captura de dados
		StringBuilder sql = new StringBuilder("SELECT 1");
		sql.append(" FROM LY_ALUNO A, LY_GRADE_ELETIVAS G ");
		sql.append("  WHERE A.CURSO = G.CURSO ");
		sql.append("  AND A.TURNO = G.TURNO ");
		sql.append("  AND A.CURRICULO = G.CURRICULO ");
		sql.append("  AND A.ALUNO = :codAluno ");
		sql.append("  AND G.DISCIPLINA = :codDisciplina ");
		sql.append("  AND NOT EXISTS ");
		sql.append("     (SELECT R.DISCIPLINA FROM LY_GRADE R ");
		sql.append("      WHERE R.CURSO = G.CURSO ");
		sql.append("      AND R.TURNO = G.TURNO ");
		sql.append("      AND R.CURRICULO = G.CURRICULO ");
		sql.append("      AND R.DISCIPLINA = G.DISCIPLINA) ");

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);

		return this.repositorio.existeRegistroSql(sql.toString(), params);

	}

	@Override
	public DataMap verificaSeDisciplinaPertenceGrade(String codAluno, String codDisciplina) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");

		// variaveis e captura de dados
		StringBuilder sql = new StringBuilder("SELECT G.SERIE_IDEAL as serie");
		sql.append(" FROM LY_ALUNO A, LY_GRADE G ");
		sql.append("  WHERE A.CURSO = G.CURSO ");
		sql.append("  AND A.TURNO = G.TURNO ");
		sql.append("  AND A.CURRICULO = G.CURRICULO ");
		sql.append("  AND A.ALUNO = :codAluno ");
		sql.append("  AND G.DISCIPLINA = :codDisciplina ");

		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		params.put("codDisciplina", codDisciplina);

		DataMap retorno = this.repositorio.buscaResultadoUnicoSql(sql.toString(), params);

		// With no grade row, the map has only pertenceGrade=false and no serie.
		if (retorno == null) {
			retorno = new DataMap();
			retorno.put("pertenceGrade", false);
		} else {
			retorno.put("pertenceGrade", true);
			// SERIE_IDEAL arrives as BigDecimal and is stored as Short, because callers read it
			// with getShort. A null stays null.
			retorno.put("serie", retorno.get("serie") != null ? retorno.getBigDecimal("serie").shortValue() : null);
		}

		return retorno;

	}

	/**
	 * Finds the grade or elective grade discipline whose equivalence formula lists codDisciplina,
	 * or returns null.
	 */
	@Override
	public DataMap obtemDiscipComEquivGrade(String codDisciplina, String curso, String curriculo, String turno) {

		// valida registro de entradas
		Validacoes.validarCampoObrigatorio(curso, "Código do Curso");
		Validacoes.validarCampoObrigatorio(curriculo, "Código do Currículo");
		Validacoes.validarCampoObrigatorio(turno, "Turno");

		// variaveis e captura de dados
		StringBuilder sql = new StringBuilder("SELECT g.disciplina, g.formula_equiv, 'GRADE' as origem, g.SERIE_IDEAL as serie ");
		sql.append("FROM LY_GRADE g ");
		sql.append("  WHERE CURSO = :curso ");
		sql.append("  AND TURNO = :turno ");
		sql.append("  AND CURRICULO = :curriculo ");
		sql.append("  AND g.formula_equiv like :codDisciplina ");
		sql.append("UNION ");
		sql.append("SELECT d.disciplina, d.formula_equiv, 'GRADE' as origem, g.SERIE_IDEAL as serie ");
		sql.append("FROM LY_GRADE g, ly_disciplina d ");
		sql.append("  WHERE g.Disciplina = d.Disciplina ");
		sql.append("  AND CURSO = :curso ");
		sql.append("  AND TURNO = :turno ");
		sql.append("  AND CURRICULO = :curriculo ");
		// The discipline's own formula is used only when the grade row has no formula, so a grade
		// formula always takes precedence.
		sql.append("  AND (g.formula_equiv is null or ltrim(rtrim(g.formula_equiv))='') ");
		sql.append("  AND d.formula_equiv like :codDisciplina ");
		sql.append("UNION ");
		sql.append("SELECT disciplina, formula_equiv, 'GRADE_ELETIVAS' as origem, g.SERIE_IDEAL as serie ");
		sql.append("FROM ly_grade_eletivas g ");
		sql.append("  WHERE CURSO = :curso ");
		sql.append("  AND TURNO = :turno ");
		sql.append("  AND CURRICULO = :curriculo ");
		sql.append("  AND g.formula_equiv like :codDisciplina ");
		sql.append("UNION ");
		sql.append("SELECT d.disciplina, d.formula_equiv, 'GRADE_ELETIVAS' as origem, g.SERIE_IDEAL as serie ");
		sql.append("FROM LY_GRADE_ELETIVAS g, ly_disciplina d ");
		sql.append("  WHERE g.Disciplina = d.Disciplina ");
		sql.append("  AND CURSO = :curso ");
		sql.append("  AND TURNO = :turno ");
		sql.append("  AND CURRICULO = :curriculo ");
		sql.append("  AND (g.formula_equiv is null or ltrim(rtrim(g.formula_equiv))='') ");
		sql.append("  AND d.formula_equiv like :codDisciplina ");

		DataMap params = new DataMap();
		params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		// The wildcards make this a substring pre-filter, and the exact token check is done in
		// Java below.
		params.put("codDisciplina", "%" + codDisciplina + "%");

		List<DataMap> listaDiscipEqv = this.repositorio.buscarSqlMap(sql.toString(), params);

		if (listaDiscipEqv != null && !listaDiscipEqv.isEmpty()) {
			for (DataMap m : listaDiscipEqv) {
				String formula = m.getString("formula_equiv");
				if (!Validacoes.ehNullOuVazio(formula)) {
					// The formula is turned into a list of codes between bars so that only a whole
					// code matches. For example, "(MAT01 e FIS02) ou QUI03" becomes
					// "|mat01|fis02|qui03|", which contains "|fis02|". The LIKE filter at the
					// query would also let "MAT010" through for "MAT01", and this check rejects
					// it.
					formula = "|" + formula.toLowerCase() + "|";
					formula = formula.replaceAll(" e ", "|");
					formula = formula.replaceAll(" ou ", "|");
					formula = formula.replaceAll("\\(", "");
					formula = formula.replaceAll("\\)", "");
					formula = formula.trim();
					if (formula.contains("|" + codDisciplina.toLowerCase() + "|")) {
						// The first row whose formula holds the code is returned, with its origem
						// and serie.
						return m;
					}
				}
			}
		} else {
			return null;
		}

		// Null when no row has the code as a whole token. The caller then treats the discipline as
		// Extra-Curricular.
		return null;
	}

	@Override
	public String obtemSitDetalheMatricula(String sitDetalheLyceum) {

		// Valida o registro de entradas...
		Validacoes.validarCampoObrigatorio(sitDetalheLyceum, "Situação Detalhe Lyceum");

		StringBuilder sql = new StringBuilder("SELECT SIT_DETALHE ");
		sql.append("FROM LY_SIT_DETALHE_MATRICULA ");
		sql.append("  WHERE SIT_LYCEUM = :sitDetalheLyceum ");
		// Only the row marked as default maps a Lyceum category to its detail situation.
		sql.append("  AND PADRAO = 'S' ");

		DataMap params = new DataMap();
		params.put("sitDetalheLyceum", sitDetalheLyceum);

		DataMap m = this.repositorio.buscaResultadoUnicoSql(sql.toString(), params);

		// Caso não encontre tipo de matrícula conveniente  (não encontrado, ou
		// sem o padrão a 'S', lança exceção), caso continue a proceder poderão
		// acontecer outros erros de integridade.
		if (m != null && !m.isEmpty() && !Validacoes.ehNullOuVazio(m.getString("SIT_DETALHE"))) {
			return m.getString("SIT_DETALHE");
		} else {
			throw new LyceumException(MensagemLyceum.get("aonline.matricula.nao.foi.possivel.obter.situacao.detalhe"));
		}

	}

	/**
	 * Throws on the first rule broken. It returns normally when the turmas are valid for the
	 * discipline.
	 */
	@Override
	@Transactional
	public void validaInclusaoTurma(String codAluno, Short ano, Byte semestre, String codDisciplina, String[] codTurmas, List<DisciplinaMatriculaTD> jaMatriculadas, String tipoMatricula, Boolean verMatricula) {

		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da disciplina");
		Validacoes.validarCampoObrigatorio(codTurmas, "Lista de turmas a serem inseridas para a disciplina");

		// Empty arrays are rejected here with a message that names the discipline.
		if (codTurmas == null || codTurmas.length == 0) {
			throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.sem.turma.selecionada", codDisciplina));
		}

		DataMap mapNiveis = obterNiveisDisciplina(codDisciplina);

		List<DataMap> listaTurmaNiveis = preparaListaTurmasParaValidacao(codAluno, codDisciplina, codTurmas, ano, semestre);

		// Valida que somente uma turma foi selecionada...
		if ((listaTurmaNiveis.get(0).getInteger("nivelNum") == null || new Integer(0).equals(listaTurmaNiveis.get(0).getInteger("nivelNum"))) && "Sem Turma Definida".equalsIgnoreCase(listaTurmaNiveis.get(0).getString("codTurma"))) {

			if (listaTurmaNiveis.size() > 1) {
				throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.sem.turma.definida.deve.ser.selecao.unica", codDisciplina));
			} else if (jaMatriculadas != null && !jaMatriculadas.isEmpty()) {
				for (DisciplinaMatriculaTD matr : jaMatriculadas) {
					if (codDisciplina.equals(matr.getDisciplina())) {
						throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.sem.turma.definida.disciplina.ja.inserida", codDisciplina));
					}
				}
			}
			return;
		}

		// Valida que não existem duas disciplinas matriculadas na mesma turma...
		if (jaMatriculadas != null && !jaMatriculadas.isEmpty()) {
			for (DataMap mapTurma : listaTurmaNiveis) {
				for (DisciplinaMatriculaTD matr : jaMatriculadas) {
					if (mapNiveis != null && !mapNiveis.isEmpty()) {
						// Outside "Matrícula", or when verMatricula is null or true, any existing
						// enrolment in the discipline at the same level is a duplicate. Otherwise
						// only an enrolment in the same year and semester counts, and at this
						// branch only if it is not removed.
						if (!"Matrícula".equals(tipoMatricula) || verMatricula == null || verMatricula) {
							// Levels match when both are null or when they are equal.
							if (codDisciplina.equals(matr.getDisciplina()) && (matr.getNumeroNivel() == null && mapTurma.getShort("nivelNum") == null || (matr.getNumeroNivel() != null && matr.getNumeroNivel().equals(mapTurma.getShort("nivelNum"))))) {								
								throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.turma.duplicada.subturmas", mapTurma.getString("nivel"), codDisciplina));
							}
						} else if (codDisciplina.equals(matr.getDisciplina()) && matr.getAno().equals(ano) && matr.getSemestre().equals(semestre) && (matr.getRemovida() == null || !matr.getRemovida())) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.turma.duplicada.ano.semestre.subturmas", mapTurma.getString("nivel"), codDisciplina));
						}
					} else {
						if (!"Matrícula".equals(tipoMatricula) || verMatricula == null || verMatricula) {
							if (codDisciplina.equals(matr.getDisciplina())) {
								throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.turma.duplicada", codDisciplina));
							}
						} else if (codDisciplina.equals(matr.getDisciplina()) && matr.getAno().equals(ano) && matr.getSemestre().equals(semestre)) {
							throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.turma.duplicada.ano.semestre", codDisciplina));
						}								
					}
				}
			}
		}

		if (mapNiveis != null && !mapNiveis.isEmpty()) {

			// Every level with a non-empty name must have exactly one turma, and zero or more than
			// one throws.
			for (String nivelKey : mapNiveis.keySet()) { // Para cada nível da disciplina, verificar se foi enviada subturma...
				if (!Validacoes.ehNullOuVazio(mapNiveis.getString(nivelKey))) {
					int countQtdTurmaNivel = 0;
					for (DataMap mTurma : listaTurmaNiveis) { // Procura a turma no array de subturmas montado...
						if (mTurma.getString("codTurma") != null && mapNiveis.getString(nivelKey).equals(mTurma.getString("nivel"))) {
							countQtdTurmaNivel++;
						}
					}

					if (countQtdTurmaNivel == 0) {
						throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.sem.turma.nivel", mapNiveis.getString(nivelKey), codDisciplina));
					} else if (countQtdTurmaNivel > 1) {
						throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.inclusao.disciplina.varias.turma.nivel", mapNiveis.getString(nivelKey), codDisciplina));
					}
				}
			}

			// Level 0 holds the main turma, and levels 1 and 2 hold subturmas. A later turma at
			// the same level overwrites an earlier one.
			String turmaNivel0 = null;
			String turmaNivel1 = null;
			String turmaNivel2 = null;
			for (DataMap mTurma : listaTurmaNiveis) { // Procura a turma no array de subturmas montado...
				if (mTurma.getInteger("nivelNum") == 0) {
					turmaNivel0 = mTurma.getString("codTurma");
				} else if (mTurma.getInteger("nivelNum") == 1) {
					turmaNivel1 = mTurma.getString("codTurma");
				} else if (mTurma.getInteger("nivelNum") == 2) {
					turmaNivel2 = mTurma.getString("codTurma");
				}
			}

			// Subturma associations are enforced only when the main turma has at least one
			// association registered.
			if (existeAssociacaoSubturma(codDisciplina, turmaNivel0, ano, semestre)) {
				List<DataMap> subturmas = buscarAssociacaoSubturma(codDisciplina, turmaNivel0, ano, semestre);

				if (turmaNivel1 != null) {
					boolean estaNaLista = false;
					String turmasMsgErro = null;
					for (DataMap subturmaAssociada : subturmas) {
						// The loop stops at the first match, so the list for the message is
						// complete only when no match is found.
						if (subturmaAssociada.get("SUBTURMA1") != null && subturmaAssociada.getString("SUBTURMA1").equalsIgnoreCase(turmaNivel1)) {
							estaNaLista = true;
							break;
						} else {
							if (turmasMsgErro == null) {
								turmasMsgErro = subturmaAssociada.getString("SUBTURMA1");
							} else {
								turmasMsgErro = (turmasMsgErro + ", " + subturmaAssociada.getString("SUBTURMA1"));
							}
						}
					}
					if (!estaNaLista) {
						throw new LyceumException("A subturma " + turmaNivel1 + " não está associada à turma principal selecionada " + turmaNivel0 + ". Selecione uma das seguintes subturmas: " + turmasMsgErro);
					}
				}

				if (turmaNivel2 != null) {
					boolean estaNaLista = false;
					String turmasMsgErro = null;
					// This loop does not stop at a match, so the message list always holds every
					// associated SUBTURMA2.
					for (DataMap subturmaAssociada : subturmas) {
						if (subturmaAssociada.get("SUBTURMA2") != null && subturmaAssociada.getString("SUBTURMA2").equalsIgnoreCase(turmaNivel2)) {
							estaNaLista = true;
						}

						if (turmasMsgErro == null) {
							turmasMsgErro = subturmaAssociada.getString("SUBTURMA2");
						} else {
							turmasMsgErro = (turmasMsgErro + ", " + subturmaAssociada.getString("SUBTURMA2"));
						}
					}
					if (!estaNaLista) {
						throw new LyceumException("A subturma " + turmaNivel2 + " não está associada à turma principal selecionada " + turmaNivel0 + ". Selecione uma das seguintes subturmas: " + turmasMsgErro);
					}
				}

			}

		} else {
			// Without level definitions, a discipline accepts a single turma.
			if (codTurmas.length > 1) { // Caso a disciplina não tenha definição de níveis (subturmas) e mais de uma turma tenha sido recebida...
				throw new LyceumException(MensagemLyceum.getReplace("aonline.matricula.mais.que.uma.turma.na.disciplina.sem.nivel", codDisciplina));
			}
		}
	}

}
