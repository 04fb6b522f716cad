package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.util.Validacoes;

/**
 * Service that builds the column layout of the grade-entry grid for recovery assessments.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private ServicoTurma servicoTurma;

	private ServicoEvento servicoEvento;

	private ServicoOpcoes servicoOpcoes;

	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	/**
	 * Builds the list of grid columns for the grade-entry header of a class, based on the user's role,
	 * the online options and the assessments of the discipline. Only the column of the given assessment
	 * can be editable.
	 */
	@Override
	public List<DataMap> listarProvasCabecalhoManterNotasRecuperacao(final Long codDocente, final String codTurma, final String codDisciplina, final Short ano, final Byte periodo, final String subPeriodo, final String subDisciplina, final PapelUsuario papelUsuario, final String prova) {
		
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");
		Validacoes.validarCampoObrigatorio(prova, "Prova");

		Boolean exigeSubPeriodo = Boolean.FALSE;
		Boolean exibeMedias = Boolean.TRUE;
		Boolean exibeCurso = Boolean.TRUE;
		Boolean exibeDataNotas = Boolean.TRUE;
		Boolean orientLancaNotafalta = Boolean.TRUE;

		final List<Ly_opcoes_online> opcoesOnLineDAO = servicoOpcoesOnlineDAO.listar();
		if (!Validacoes.ehNullOuVazio(opcoesOnLineDAO)) {
			// Every row overwrites all the flags, so the last row of the list decides. With a null
			// or empty list, the defaults above stay in force. Roles other than DOCENTE and
			// COORDENADOR never turn on the subperiod requirement.
			for (final Ly_opcoes_online opcoesDAO : opcoesOnLineDAO) {
				if (papelUsuario.equals(PapelUsuario.DOCENTE)) {
					exigeSubPeriodo = opcoesDAO.getDol_exige_subperiodo().equals("S");
				} else if (papelUsuario.equals(PapelUsuario.COORDENADOR)) {
					exigeSubPeriodo = opcoesDAO.getCol_exige_subperiodo().equals("S");
				}
				// This is the only option that is checked for null, and it matches on a trailing
				// "S" rather than on equality.
				exibeMedias = opcoesDAO.getDol_ng_exibir_media() != null && opcoesDAO.getDol_ng_exibir_media().endsWith("S");
				exibeCurso = opcoesDAO.getDol_exibe_curso().equals("S");
				exibeDataNotas = opcoesDAO.getDol_exibe_data_notas().equals("S");
				orientLancaNotafalta = opcoesDAO.getDol_orient_lanca_notafalta().equals("S");
			}
		}

		final List<SubperiodoTD> listaSubperiodos = listarSubPeriodosProva(codTurma, codDisciplina, ano, periodo, null);
		// When a subperiod is required but none was chosen, no columns are returned at all. If the
		// discipline has no subperiods, the requirement is ignored.
		if (exigeSubPeriodo && subPeriodo == null && !listaSubperiodos.isEmpty()) {
			return new ArrayList<DataMap>();
		}

		final Boolean turmaOrient = servicoTurma.verificarSeDocenteEhOrientadorDaTurma(codDocente, codTurma);

		final Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);

		// The same out-of-period flag feeds both the event lookup and each assessment's read-only
		// check.
		final Boolean foraPeriodo = verificaPeriodoDigitacaoNotasCurso(codTurma, codDisciplina, ano, periodo);

		final DataMap mapEvento = servicoEvento.verValEventoNotas(TipoEvento.Evento6, ano, periodo, codTurma, codDisciplina, foraPeriodo);

		final List<DataMap> listaColunas = new ArrayList<DataMap>();

		if (servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, periodo)) {
			final DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "numChamada");
			colunaNumChamada.put("nomeVisualizacao", "Nº Cham.");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			listaColunas.add(colunaNumChamada);
		}

		final DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "nomeAluno");
		colunaNomeAluno.put("nomeVisualizacao", "Aluno");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 300);
		listaColunas.add(colunaNomeAluno);

		final DataMap colunaCodAluno = new DataMap();
		colunaCodAluno.put("nomeColuna", "codAluno");
		colunaCodAluno.put("nomeVisualizacao", "Código");
		colunaCodAluno.put("readOnly", true);
		colunaCodAluno.put("width", 120);
		listaColunas.add(colunaCodAluno);

		if (exibeCurso) {
			final DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "codCurso");
			colunaCodCurso.put("nomeVisualizacao", "Curso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 120);
			listaColunas.add(colunaCodCurso);
		}

		if ((Validacoes.ehNullOuVazio(subPeriodo)
				|| subPeriodo.equals("TODOS"))
				&& (Validacoes.ehNullOuVazio(subDisciplina)
						|| subDisciplina.equals("TODOS"))) {
			if (!exibeMedias) {
				final DataMap colunaMediaFinal = new DataMap();
				colunaMediaFinal.put("nomeColuna", "mediaFinal");
				colunaMediaFinal.put("nomeVisualizacao", "Média Final");
				colunaMediaFinal.put("readOnly", true);
				colunaMediaFinal.put("width", 70);
				listaColunas.add(colunaMediaFinal);
			}
		}

		final ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = obterConfigsNotaDisciplina(codDisciplina);

		List<DataMap> dadosProvas = null;
		// The only difference between the two calls is the seventh argument: false when the
		// discipline's grades are calculated automatically, true otherwise.
		if (configNotaDisciplinaTD.getCalculoAutomatico()) {
			dadosProvas = listarProvasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina, false, false);
		} else {
			dadosProvas = listarProvasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina, true, false);
		}

		for (final DataMap mapProva : dadosProvas) {

			Boolean readOnlyProva = true;
			// The match is case-insensitive. Only the requested assessment can become editable,
			// and the read-only check below can still lock it.
			if (mapProva.getString("codProva").equalsIgnoreCase(prova)) {
				readOnlyProva = false;
			}

			final Boolean visEventoProva = mapEvento.getBoolean(mapProva.getString("codProva"));

			final Boolean readOnly = verificaSeProvaEhSomenteLeitura(foraPeriodo, visEventoProva, mapProva.getString("codProva"), mapProva.getString("formula"), mapProva.getDate("dataDivulgacao"), orientLancaNotafalta, codDocente, mapProva.getLong("numFunc"), mapProva.getBoolean("ehRecuperacao"), turmaOrient, papelUsuario, mapProva.getBoolean("onLine"), TipoValidacao.consulta, false, false);

			final DataMap colunaProva = new DataMap();
			// Column names are keyed by assessment code. For example, code "P1" gives "prova-P1",
			// with companion columns "comparecimento-P1" and "dataNota-P1".
			colunaProva.put("nomeColuna", new StringBuilder("prova-").append(mapProva.get("codProva")).toString());
			colunaProva.put("nomeVisualizacao", mapProva.get("codProva"));
			if (readOnlyProva || readOnly) {
				colunaProva.put("readOnly", true);
			} else {
				colunaProva.put("readOnly", false);
			}
			colunaProva.put("width", 60);

			// Assessments that are not online keep their columns but are hidden. This keeps the
			// column set the same whatever the online flag.
			if (!mapProva.getBoolean("onLine")) {
				colunaProva.put("hidden", true);
			} else {
				colunaProva.put("hidden", false);
			}

			listaColunas.add(colunaProva);
			// The attendance column is added only for assessments without a formula, and only when
			// the attendance option is on.
			if (Validacoes.ehNullOuVazio(mapProva.get("formula"))) {
				if (opcoes.getComparecimentoProva()) {
					final DataMap colunaComparecimentoProva = new DataMap();
					colunaComparecimentoProva.put("nomeColuna", new StringBuilder("comparecimento-").append(mapProva.get("codProva")).toString());
					colunaComparecimentoProva.put("nomeVisualizacao", new StringBuilder("Presença-").append(mapProva.get("codProva")).toString());
					colunaComparecimentoProva.put("readOnly", true);
					if (!mapProva.getBoolean("onLine")) {
						colunaComparecimentoProva.put("hidden", true);
					} else {
						colunaComparecimentoProva.put("hidden", false);
					}
					listaColunas.add(colunaComparecimentoProva);
				}
			}

			if (exibeDataNotas) {
				final DataMap colunaDataNota = new DataMap();
				colunaDataNota.put("nomeColuna", new StringBuilder("dataNota-").append(mapProva.get("codProva")).toString());
				colunaDataNota.put("nomeVisualizacao", "Data");
				colunaDataNota.put("readOnly", true);
				if (!mapProva.getBoolean("onLine")) {
					colunaDataNota.put("hidden", true);
				} else {
					colunaDataNota.put("hidden", false);
				}
				listaColunas.add(colunaDataNota);
			}

		}

		// This is the same condition as for the final average column, placed after the assessments
		// so the CA average closes the assessment block.
		if ((Validacoes.ehNullOuVazio(subPeriodo)
				|| subPeriodo.equals("TODOS"))
				&& (Validacoes.ehNullOuVazio(subDisciplina)
						|| subDisciplina.equals("TODOS"))) {
			if (!exibeMedias) {
				final DataMap colunaMediaCA = new DataMap();
				colunaMediaCA.put("nomeColuna", "mediaCA");
				colunaMediaCA.put("nomeVisualizacao", "Média CA");
				colunaMediaCA.put("readOnly", true);
				listaColunas.add(colunaMediaCA);
			}
		}

		// These hidden, zero-width columns are always appended last. They give every grid row its
		// class, discipline, year, period and class situation without showing them.
		final DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "codTurma");
		colunaCodTurma.put("nomeVisualizacao", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		listaColunas.add(colunaCodTurma);

		final DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "codDisciplina");
		colunaCodDisciplina.put("nomeVisualizacao", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		listaColunas.add(colunaCodDisciplina);

		final DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "ano");
		colunaAno.put("nomeVisualizacao", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		listaColunas.add(colunaAno);

		final DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "periodo");
		colunaPeriodo.put("nomeVisualizacao", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		listaColunas.add(colunaPeriodo);

		final DataMap colunaSituacaoTurma = new DataMap();
		colunaSituacaoTurma.put("nomeColuna", "situacaoTurma");
		colunaSituacaoTurma.put("nomeVisualizacao", "situacaoTurma");
		colunaSituacaoTurma.put("readOnly", true);
		colunaSituacaoTurma.put("width", 0);
		colunaSituacaoTurma.put("hidden", true);
		listaColunas.add(colunaSituacaoTurma);

		return listaColunas;
	}

}
