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
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {
	private Repositorio repositorio;

	/**
	 * Retorna trecho da query que ordena dados de alunos.
	 * 
	 * @param ordenaNumeroChamada
	 *            Numero Chamada
	 * @return String de ordenação do SQL
	 */
	private String orderByAlunos(Boolean ordenaNumeroChamada) {
		String orderByAluno = " ORDER BY nomeCompleto ";
		// The flag is unboxed, so a null argument throws NullPointerException. The calling query
		// must alias the enrollment table as m and expose nomeCompleto.
		if (ordenaNumeroChamada) {
			orderByAluno = " ORDER BY m.NUM_CHAMADA, nomeCompleto ";
		}
		return orderByAluno;
	}

	/**
	 * Método resposável por retornar a opção Finalizar aulas canceladas de uma
	 * unidade física.
	 * 
	 * @param chave
	 *            Chave da Unidade Física
	 * @return Finaliza Cancelado
	 */
	@Override
	public DataMap obterOpcaoFinalizaCancelado(Integer chave) {
		DataMap finalizaCancelado = new DataMap();
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("chave", chave);
		StringBuilder consultaSQL = new StringBuilder(
				" SELECT op.FINALIZA_CANCELADO AS finalizaCancelado ").append(
				" FROM LY_OPCOES op ").append(" WHERE op.CHAVE = :chave ");

		// An empty DataMap is returned, never null, when no LY_OPCOES row matches the key, so
		// callers can test isEmpty().
		List<DataMap> listaOpcoes = repositorio.buscarSqlMap(
				consultaSQL.toString(), parametros);
		if (listaOpcoes != null && !listaOpcoes.isEmpty()) {
			finalizaCancelado = listaOpcoes.get(0);
		}
		return finalizaCancelado;
	}

	/**
	 * Método resposável por retornar finaliza preenchimento das aulas
	 * canceladas.
	 * 
	 * @param chave
	 *            Chave da Unidade Física
	 * @return true se a opção Finaliza Cancelado for "S"
	 */
	@Override
	public Boolean verificaFinalizaCancelado(Integer chave) {
		Boolean finalizaCancelado = false;
		DataMap opcoes = this.obterOpcaoFinalizaCancelado(chave);
		if (opcoes != null && !opcoes.isEmpty()
				&& opcoes.get("finalizaCancelado") != null) {
			String aux = opcoes.get("finalizaCancelado").toString();
			// Only the exact, case-sensitive value "S" gives true. A missing row, a null column or
			// any other value leaves false.
			finalizaCancelado = aux.equals("S") ? true : finalizaCancelado;
		}
		return finalizaCancelado;
	}

	/**
	 * Método resposável por retornar todas as avaliações associadas a uma
	 * disciplina, para um determinado Docente (DOL).
	 * 
	 * @param codDocente
	 *            Código do Docente
	 * @param codUnidadeEnsino
	 *            Código da Unidade de Ensino
	 * @param codDisciplina
	 *            Código da Disciplina
	 * @param codTurma
	 *            Código da Turma
	 * @param ano
	 *            Ano
	 * @param semestre
	 *            Semestre
	 * @param papelUsuario
	 *            Papel Usuário
	 * @return Lista de Mapas com as Avaliações
	 */
	@SuppressWarnings("PMD.AvoidDollarSigns")
	@Override
	public List<DataMap> listarAvaliacoesDoDocenteDOL(Long codDocente,
			String codUnidadeEnsino, String codDisciplina, String codTurma,
			Short ano, Byte semestre, String papelUsuario) {
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codUnidadeEnsino,
				"Código da Unidade de Ensino");
		// The first branch takes the class's own teacher (num_func); the second takes every
		// teacher listed in ly_aula_docente. UNION drops rows found by both. Finalized and
		// deactivated classes are excluded from each branch. The teacher and unit filters sit on
		// the outer aux, so they apply to both branches.
		StringBuilder strQuery = new StringBuilder(
				"SELECT * FROM (")
				.append("SELECT t.num_func AS codDocente, \n\r")
				.append("        t.unidade_responsavel AS unidadeEnsino, ")
				.append("        t.ano AS ano, \n\r")
				.append("        t.semestre AS semestre, ")
				.append("        t.disciplina AS disciplina, \n\r")
				.append("        t.dt_inicio AS dtInicio, ")
				.append("        t.dt_fim AS dtFim, \n\r")
				.append("        d.nome AS nomeDisciplina, ")
				.append("        t.turma AS codTurma, ")
				.append("        p.prova AS prova, \n\r")
				.append("        p.dt_divulgacao AS dtDivulgacao, ")
				.append("        p.dt_prova AS dtProva, \n\r")
				.append("        p.dt_max_revisao AS dtMaxRevisao, ")
				.append("        pl.periodo AS periodo, \n\r")
				.append("        pl.id_reduzida AS idReduzidaPeriodo, ")
				.append("        p.nome AS nomeProva, \n\r")
				.append("        p.formula AS formula, ")
				.append("        p.ordem AS ordem, \n\r")
				.append("        p.pode_alterar_formula AS podeAlterarFormula, ")
				.append("        p.nota_max AS notaMax, \n\r")
				.append("        p.subperiodo AS subPeriodo, ")
				.append("        p.e_oficial AS eOficial, \n\r")
				.append("        p.on_line AS onLine, ")
				.append("        p.e_recuperacao AS eRecuperacao, \n\r")
				.append("        p.nota_base_rec AS notaBaseRec, ")
				.append("        p.e_prova_base_rec AS eProvaBaseRec, \n\r")
				.append("        p.prova_base_recuperacao AS provaBaseRecuperacao, \n\r")
				.append("        p.subdisciplina AS subDisciplina, ")
				.append("        sd.descricao AS nomeSubDisciplina \n\r")
				.append(" FROM ly_turma t INNER JOIN ")
				.append("      ly_prova p ON t.disciplina = p.disciplina \n\r")
				.append("                AND t.turma = p.turma ")
				.append("                AND t.ano = p.ano \n\r")
				.append("                AND t.semestre = p.semestre INNER JOIN \n\r")
				.append("      ly_disciplina d ON t.disciplina = d.disciplina INNER JOIN \n\r")
				.append("      ly_periodo_letivo pl ON t.ano = pl.ano \n\r")
				.append("                          AND t.semestre = pl.periodo LEFT JOIN \n\r")
				.append("      ly_subdisciplina sd ON t.disciplina = sd.disciplina \n\r")
				.append("                         AND p.subdisciplina = sd.subdisciplina \n\r ")
				.append("WHERE t.sit_turma <> 'Finalizada' ")
				.append("   AND t.sit_turma <> 'Desativada' ")

				.append(" UNION \n\r ")
				.append("SELECT DISTINCT ad.num_func AS codDocente, ")
				.append("        t.unidade_responsavel AS unidadeEnsino, \n\r")
				.append("        t.ano AS ano, ")
				.append("        t.semestre AS semestre, ")
				.append("        t.disciplina AS disciplina, \n\r")
				.append("        t.dt_inicio AS dtInicio, ")
				.append("        t.dt_fim AS dtFim, \n\r")
				.append("        d.nome AS nomeDisciplina, ")
				.append("        t.turma AS codTurma, ")
				.append("        p.prova AS prova, \n\r")
				.append("        p.dt_divulgacao AS dtDivulgacao, ")
				.append("        p.dt_prova AS dtProva, \n\r")
				.append("        p.dt_max_revisao AS dtMaxRevisao, ")
				.append("        pl.periodo AS periodo, \n\r")
				.append("        pl.id_reduzida AS idReduzidaPeriodo, ")
				.append("        p.nome AS nomeProva, \n\r")
				.append("        p.formula AS formula, ")
				.append("        p.ordem AS ordem, \n\r")
				.append("        p.pode_alterar_formula AS podeAlterarFormula, ")
				.append("        p.nota_max AS notaMax, \n\r")
				.append("        p.subperiodo AS subPeriodo, ")
				.append("        p.e_oficial AS eOficial, \n\r")
				.append("        p.on_line AS onLine, ")
				.append("        p.e_recuperacao AS eRecuperacao, \n\r")
				.append("        p.nota_base_rec AS notaBaseRec, ")
				.append("        p.e_prova_base_rec AS eProvaBaseRec, \n\r")
				.append("        p.prova_base_recuperacao AS provaBaseRecuperacao, \n\r")
				.append("        p.subdisciplina AS subDisciplina, ")
				.append("        sd.descricao AS nomeSubDisciplina \n\r")
				.append(" FROM ly_turma t INNER JOIN ")
				.append("      ly_prova p ON t.disciplina = p.disciplina \n\r")
				.append("                AND t.turma = p.turma ")
				.append("                AND t.ano = p.ano \n\r")
				.append("                AND t.semestre = p.semestre INNER JOIN \n\r")
				.append("      ly_disciplina d ON t.disciplina = d.disciplina INNER JOIN \n\r")
				.append("      ly_periodo_letivo pl ON t.ano = pl.ano \n\r")
				.append("                          AND t.semestre = pl.periodo INNER JOIN \n\r")
				.append("      ly_aula_docente ad ON t.disciplina = ad.disciplina \n\r")
				.append("                        AND t.turma = ad.turma ")
				.append("                        AND t.ano = ad.ano \n\r")
				.append("                        AND t.semestre = ad.semestre LEFT JOIN \n\r")
				.append("      ly_subdisciplina sd ON t.disciplina = sd.disciplina \n\r")
				.append("                         AND p.subdisciplina = sd.subdisciplina \n\r ")
				.append("WHERE t.sit_turma <> 'Finalizada' ")
				.append("   AND t.sit_turma <> 'Desativada'")
				.append(") aux \n\r WHERE aux.codDocente = :codDocente ")
				.append("  AND aux.unidadeEnsino = :codUnidadeEnsino \n\r");

		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codUnidadeEnsino", codUnidadeEnsino);
		parametros.put("codDocente", codDocente);
		// Optional filters are appended after the outer WHERE, so each starts with AND. Null and
		// empty strings both mean no filter. The ORDER BY must stay the last append.
		if (codDisciplina != null && !codDisciplina.isEmpty()) {
			strQuery.append("AND aux.disciplina = :codDisciplina ");
			parametros.put("codDisciplina", codDisciplina);
		}
		if (codTurma != null && !codTurma.isEmpty()) {
			strQuery.append("AND aux.codTurma = :codTurma ");
			parametros.put("codTurma", codTurma);
		}
		if (ano != null) {
			strQuery.append("AND aux.ano = :ano ");
			parametros.put("ano", ano);
		}
		if (semestre != null) {
			strQuery.append("AND aux.semestre = :semestre ");
			parametros.put("semestre", semestre);
		}

		strQuery.append("ORDER BY aux.dtProva ASC, aux.ano, aux.semestre, aux.prova ");

		return repositorio.buscarSqlMap(strQuery.toString(), parametros);
	}

	/**
	 * Método resposável por verificar se uma Prova possui notas atribuídas.
	 * 
	 * @param codProva
	 *            Código da Prova
	 * @param codTurma
	 *            Código da Turma
	 * @param codDisciplina
	 *            Código da Disciplina
	 * @param ano
	 *            Ano
	 * @param semestre
	 *            Semestre
	 * @return Tem Histograma
	 */
	@Override
	public Boolean verificaSeProvaPossuiHistograma(String codProva,
			String codTurma, String codDisciplina, Short ano, Byte semestre) {
		// Unlike obterHistogramaDeNotas, an unknown class gives false instead of an exception. The
		// grade queries use the same filters as the histogram, so true means grades exist for that
		// method to read.
		Boolean ret = Boolean.FALSE;
		Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina,
				"Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// Obtem grupo de notas da disciplina da turma
		String obtemGrupoNota = "SELECT b.grupo_nota AS grupoNota "
				+ "FROM ly_turma a INNER JOIN "
				+ "     ly_disciplina b ON a.disciplina = b.disciplina LEFT JOIN "
				+ "     ly_curso c ON a.curso = c.curso "
				+ "WHERE a.disciplina = :codDisciplina  " + " AND a.turma = "
				+ ":codTurma  " + " AND a.ano = :ano  " + " AND a.semestre = "
				+ ":semestre ";

		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		DataMap dmObtemGrupoNota = repositorio.buscaResultadoUnicoSql(
				obtemGrupoNota, parametros);

		// codProva is added only once the class is found, because only the grade queries use it.
		if (dmObtemGrupoNota != null && !dmObtemGrupoNota.isEmpty()) {
			// Declarar parâmetro código prova
			parametros.put("codProva", codProva);

			// 1. Verificada se o conceito está vinculado a prova
			if (dmObtemGrupoNota.get("grupoNota") != null) {
				String grupoNota = dmObtemGrupoNota.getString("grupoNota");
				parametros.put("grupoNota", grupoNota);

				// 1.1 Busca dos conceitos atribuídos
				String buscaValoresConceitual = "SELECT 1 "
						+ "FROM ly_nota n RIGHT JOIN "
						+ "     ly_conceito c ON n.conceito = c.conceito "
						+ "WHERE disciplina = :codDisciplina "
						+ "  AND turma = :codTurma "
						+ "  AND ano = :ano "
						+ "  AND semestre = :semestre "
						+ "  AND prova = :codProva "
						+ "  AND c.grupo = :grupoNota "
						+ "GROUP BY c.conceito, c.valor_minimo, c.nota "
						+ "ORDER BY c.valor_minimo";

				List<DataMap> dmBuscaValoresConceitual = repositorio
						.buscarSqlMap(buscaValoresConceitual, parametros);

				if (dmBuscaValoresConceitual != null
						&& !dmBuscaValoresConceitual.isEmpty()) {
					ret = Boolean.TRUE;
				}
			} else {
				// 2. Conceito não está vinculado a prova, verificar as notas
				// atribuídas
				String buscaValores = "SELECT 1 FROM ly_nota n INNER JOIN "
						+ "     ly_aluno a ON a.aluno = n.aluno INNER JOIN "
						+ "     ly_matricula m ON n.disciplina = m.disciplina "
						+ " AND (n.turma = m.turma or n.turma = m.subturma1 or n.turma = m.subturma2) "
						+ "                   AND n.ano = m.ano "
						+ "                   AND n.semestre = m.semestre "
						+ "                   AND n.aluno = m.aluno "
						+ "WHERE n.disciplina = :codDisciplina "
						+ "  AND n.turma = :codTurma " + "  AND n.ano = :ano "
						+ "  AND n.semestre = :semestre "
						+ "  AND n.prova = :codProva "
						+ "  AND n.compareceu = 'S' "
						+ "ORDER BY m.num_chamada, a.nome_compl";

				List<DataMap> retBuscaValores = repositorio.buscarSqlMap(
						buscaValores, parametros);
				if (retBuscaValores != null && !retBuscaValores.isEmpty()) {
					ret = Boolean.TRUE;
				}
			}
		}

		return ret;
	}

	/**
	 * Método resposável por retornar e realizar os cálculos de média e desvio
	 * padrão para popular o Histograma de Notas.
	 * 
	 * @param codProva
	 *            Código da Prova
	 * @param codTurma
	 *            Código da Turma
	 * @param codDisciplina
	 *            Código da Disciplina
	 * @param ano
	 *            Ano
	 * @param semestre
	 *            Semestre
	 * @return Mapa com listaHistograma (DataMap contendo faixa e
	 *         frequencia), mediaTurma, desvioPadrao, codProva e nomeProva.
	 */
	@SuppressWarnings({ "PMD.NcssMethodCount", "PMD.CyclomaticComplexity",
			"PMD.AvoidInstantiatingObjects" })
	@Override
	public DataMap obterHistogramaDeNotas(String codProva, String codTurma,
			String codDisciplina, Short ano, Byte semestre) {
		DataMap ret = new DataMap();

		Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina,
				"Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");

		// Obtem informações do curso, disciplina e turma
		String verificaConceito = "SELECT c.nome AS nomeCurso, "
				+ "       b.nome AS nomeDisciplina, "
				+ "       a.turma AS codTurma, " + "       a.ano AS ano, "
				+ "       a.semestre AS semestre, "
				+ "       a.faculdade AS unidadeFisica, "
				+ "       a.dependencia AS dependencia, "
				+ "       a.sit_turma AS sitTurma, "
				+ "       b.grupo_nota AS grupoNota, "
				+ "       b.grupo_media AS grupoMedia, "
				+ "       b.nota_max AS notaMax, "
				+ "       a.unidade_responsavel AS unidadeEnsino, "
				+ "       b.aval_competencia AS avalCompetencia "
				+ "FROM ly_turma a INNER JOIN " + "     ly_disciplina b "
				+ "ON a.disciplina = b.disciplina LEFT JOIN "
				+ "     ly_curso c ON a.curso = c.curso "
				+ "WHERE a.disciplina = :codDisciplina "
				+ "  AND a.turma = :codTurma " + "  AND a.ano = :ano "
				+ "  AND a.semestre = :semestre ";

		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);

		DataMap dmVerificaConceito = repositorio.buscaResultadoUnicoSql(
				verificaConceito, parametros);

		// Any class found yields the histogram. A missing class throws turma.nao.encontrada.
		if (dmVerificaConceito != null && !dmVerificaConceito.isEmpty()) {
			List<DataMap> listaHistograma = new ArrayList<DataMap>();

			// Declarar parâmetro código prova
			parametros.put("codProva", codProva);

			// 1. Verificada se o conceito está vinculado a prova, para realizar
			// o histograma
			if (dmVerificaConceito.get("grupoNota") != null) {
				String grupoNota = dmVerificaConceito.getString("grupoNota");
				parametros.put("grupoNota", grupoNota);

				// 1.1 Busca da quantidade de cada conceito atribuído
				String buscaValoresConceitual = "SELECT c.conceito AS conceito, COUNT(n.conceito) AS countConceito, c.nota AS nota "
						+ "FROM ly_nota n RIGHT JOIN "
						+ "     ly_conceito c ON n.conceito = c.conceito "
						+ "WHERE disciplina = :codDisciplina "
						+ "  AND turma = :codTurma "
						+ "  AND ano = :ano "
						+ "  AND semestre = :semestre "
						+ "  AND prova = :codProva "
						+ "  AND c.grupo = :grupoNota "
						+ "GROUP BY c.conceito, c.valor_minimo, c.nota "
						+ "ORDER BY c.valor_minimo";

				List<DataMap> dmBuscaValoresConceitual = repositorio
						.buscarSqlMap(buscaValoresConceitual, parametros);

				if (dmBuscaValoresConceitual == null
						|| dmBuscaValoresConceitual.isEmpty()) {
					throw new LyceumException(
							MensagemLyceum
									.get("donline.notas.histograma.notas.nao.atribuidas"));
				}

				// COUNT(n.conceito) counts only non-null grades. When total is 0, the mean stays 0
				// and no bars are added, but the final-concept lookup still runs with 0.
				Long total = 0L;
				for (DataMap dmBuscaValConcAtual : dmBuscaValoresConceitual) {
					total = total + dmBuscaValConcAtual.getLong("countConceito");
				}
				Double media = new Double(0);
				if (total != 0) {
					// 1.1.1 Monta objeto a ser retornado para o frontend
					for (DataMap dmBuscaValConcAtual : dmBuscaValoresConceitual) {
						DataMap dmDados = new DataMap();
						dmDados.put("faixa",
								dmBuscaValConcAtual.get("conceito"));

						Long qtdConceitoAtual = dmBuscaValConcAtual
								.getLong("countConceito");
						// This is each concept's share in percent, e.g. counts 3 and 1 give 75.0
						// and 25.0. It is rounded half-even to 3 decimals.
						Double porc = ((double) qtdConceitoAtual * 100)
								/ (double) total;
						BigDecimal porcFormat = new BigDecimal(porc);
						porcFormat = porcFormat.setScale(3,
								BigDecimal.ROUND_HALF_EVEN);
						dmDados.put("frequencia", porcFormat.doubleValue());
						listaHistograma.add(dmDados);

						// Calcular média
						Double nota = dmBuscaValConcAtual
								.getBigDecimal("nota").doubleValue();

						// The mean is weighted by each concept's numeric nota. For example, 3 × 9
						// plus 1 × 7 over a total of 4 gives 8.5.
						media = media + (qtdConceitoAtual * nota);
					}

					// Média
					media = media / total;
					// Building from the decimal string rounds the printed value rather than the
					// exact binary expansion of the double.
					BigDecimal mediaFormat = new BigDecimal(media.toString());
					mediaFormat = mediaFormat.setScale(2,
							BigDecimal.ROUND_HALF_EVEN);
					media = mediaFormat.doubleValue();
				}

				// 1.2 Verificando conceito final
				Map<String, Object> paramcf = new HashMap<String, Object>();
				paramcf.put("grupoNota", grupoNota);
				paramcf.put("media", media);
				// The final concept is the one in the group whose [valor_minimo, valor_maximo]
				// range contains the rounded mean. If no range contains it, this throws.
				String listaConceitoFinal = "SELECT "
						+ "conceito AS conceito "
						+ "FROM ly_conceito "
						+ "WHERE grupo = :grupoNota "
						+ "AND valor_minimo <= :media "
						+ "AND valor_maximo >= :media ";

				DataMap dmListaConceitoFinal = repositorio
						.buscaResultadoUnicoSql(listaConceitoFinal, paramcf);
				if (dmListaConceitoFinal != null
						&& !dmListaConceitoFinal.isEmpty()) {
					ret.put("mediaTurma", dmListaConceitoFinal.get("conceito"));
				} else {
					throw new LyceumException(
							MensagemLyceum
									.get("donline.notas.histograma.conceito.final.nao.encontrado"));
				}

				// 1.3 Valor do desvio padrão
				ret.put("desvioPadrao", null);
			} else {
				// 2. Conceito não está vinculado a prova, iniciar o histograma
				Double notaMax = null;
				String buscaNotaMax = "SELECT DISTINCT nota_max AS notaMax "
						+ "FROM ly_prova "
						+ "WHERE disciplina = :codDisciplina "
						+ "  AND turma = :codTurma " + "  AND ano = :ano "
						+ "  AND semestre = :semestre "
						+ "  AND prova = :codProva ";

				DataMap dmBuscaNotaMax = repositorio.buscaResultadoUnicoSql(
						buscaNotaMax, parametros);

				// The test's own nota_max wins, and the discipline's nota_max is the fallback.
				// This value sets the width of every bin.
				if ((dmBuscaNotaMax != null) && (!dmBuscaNotaMax.isEmpty())
						&& dmBuscaNotaMax.get("notaMax") != null) {
					notaMax = Double.parseDouble(dmBuscaNotaMax
							.getString("notaMax"));
				} else {
					// Usa a nota máxima da disciplina
					notaMax = Double.parseDouble(dmVerificaConceito
							.getString("notaMax"));
				}

				// 2.1 Busca das notas atribuídas
				String buscaValores = "SELECT "
						+ "n.conceito AS conceito, "
						+ "       n.aluno AS codAluno, "
						+ "       a.nome_compl AS nomeAluno, "
						+ "       m.num_chamada AS numChamada, "
						+ "       a.curso AS codCurso "
						+ "FROM ly_nota n INNER JOIN "
						+ "     ly_aluno a ON a.aluno = n.aluno INNER JOIN "
						+ "     ly_matricula m ON n.disciplina = m.disciplina "
						+ " AND (n.turma = m.turma or n.turma = m.subturma1 or n.turma = m.subturma2) "
						+ "                   AND n.ano = m.ano "
						+ "                   AND n.semestre = m.semestre "
						+ "                   AND n.aluno = m.aluno "
						+ "WHERE n.disciplina = :codDisciplina "
						+ "  AND n.turma = :codTurma " + "  AND n.ano = :ano "
						+ "  AND n.semestre = :semestre "
						+ "  AND n.prova = :codProva "
						+ "  AND n.compareceu = 'S' "
						+ "ORDER BY m.num_chamada, a.nome_compl";

				List<DataMap> retBuscaValores = repositorio.buscarSqlMap(
						buscaValores, parametros);
				// An empty result throws rather than returning an empty histogram.
				if (retBuscaValores == null || retBuscaValores.isEmpty()) {
					throw new LyceumException(
							MensagemLyceum
									.get("donline.notas.histograma.notas.nao.atribuidas"));
				} else {
					Double media = new Double(0);
					Double desvioPadrao = new Double(0);
					double[] arrayEixoX = new double[11];
					for (DataMap dmBuscaValAtual : retBuscaValores) {
						// In this branch the conceito column carries the numeric grade as text.
						// Text that is not a number throws NumberFormatException.
						Double nota = new Double(dmBuscaValAtual.getString("conceito"));
						media = media + nota;

						// There are 11 bins of width notaMax/10, each half-open [i·w, (i+1)·w).
						// With notaMax 10, a grade of 7.5 goes to bin 7 and a grade of exactly 10
						// goes to bin 10. A grade below 0, or at or above 1.1 × notaMax, lands in
						// no bin but still counts toward the mean and the total.
						for (int i = 0; i < 11; i++) {
							Double intervalo1 = ((double) i * (notaMax / 10));
							Double intervalo2 = (((double) i + 1) * (notaMax / 10));
							if (nota >= intervalo1 && nota < intervalo2) {
								arrayEixoX[i] = arrayEixoX[i] + 1;
								break;
							}
						}
					}

					// Unlike the concept branch, this mean is not rounded.
					media = media / retBuscaValores.size();

					// This is the sample standard deviation (divisor n − 1), so a single grade
					// keeps it at 0. For example, grades 6 and 8 give mean 7, squared deviations 1
					// + 1 = 2, 2 / 1 = 2, and a deviation of about 1.414.
					if (retBuscaValores.size() > 1) {
						for (DataMap mapNota : retBuscaValores) {
							Double nota = new Double((String) mapNota.get("conceito"));
							Double aux = nota - media;
							Double base = 2D;
							aux = Math.pow(aux, base);
							desvioPadrao = desvioPadrao + aux;
						}
						
						desvioPadrao = desvioPadrao / (retBuscaValores.size() - 1D);
						desvioPadrao = Math.sqrt(desvioPadrao);
						
					}
					
					ret.put("mediaTurma", media);
					ret.put("desvioPadrao", desvioPadrao);

					// The total is every attended grade, including any outside all bins.
					// Frequencies then sum to 100 only when every grade was binned.
					Double total = new Double(retBuscaValores.size());

					Double intervalo1 = 0D;
					Double intervalo2 = 0D;
					// 2.1.1 Monta objeto a ser retornado para o frontend
					for (int i = 0; i < 11; i++) {
						DataMap dmDados = new DataMap();

						intervalo1 = ((double) i * (notaMax / 10));
						// faixa is the lower bound of the bin. With notaMax 10 the bounds run 0,
						// 1, …, 10.
						dmDados.put("faixa", intervalo1);

						Double num = arrayEixoX[i];
						Double porcentagemFreq = 0D;
						if (total != 0D) {
							porcentagemFreq = (num * 100) / total;
						}
						BigDecimal porcFormat = new BigDecimal(
								porcentagemFreq.toString());
						porcFormat = porcFormat.setScale(3,
								BigDecimal.ROUND_HALF_EVEN);
						dmDados.put("frequencia", porcFormat.doubleValue());
						listaHistograma.add(dmDados);
					}
				}
			}

			String buscaNomeProva = "SELECT prova AS codProva,        nome AS nomeProva FROM ly_prova WHERE disciplina = :codDisciplina   AND turma = :codTurma   AND ano = :ano   AND semestre = :semestre   AND prova = :codProva ";

			// grupoNota is dropped so the map holds only the parameters this query names.
			if (parametros.containsKey("grupoNota")) {
				parametros.remove("grupoNota");
			}

			DataMap dmBuscaNomeNota = repositorio.buscaResultadoUnicoSql(
					buscaNomeProva, parametros);
			// If the test row is missing, codProva and nomeProva are simply absent from the
			// result.
			if (dmBuscaNomeNota != null && !dmBuscaNomeNota.isEmpty()) {
				ret.put("codProva", dmBuscaNomeNota.get("codProva"));
				ret.put("nomeProva", dmBuscaNomeNota.get("nomeProva"));
			}
			
			ret.put("listaHistograma", listaHistograma);
			return ret;
		} else {
			throw new LyceumException(
					MensagemLyceum
							.get("donline.notas.histograma.turma.nao.encontrada"));
		}
	}
}
