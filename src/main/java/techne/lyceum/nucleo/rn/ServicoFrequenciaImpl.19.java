package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Attendance service implementation. Builds the column definitions for the
 * attendance grid by lesson and lists the absence history of the students in a class.
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;

	private ServicoTurma servicoTurma;

	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	/**
	 * Builds the grid columns in display order: the fixed student columns first, then one column
	 * per lesson list, plus an observation column per lesson when absences can be excused in
	 * combobox mode.
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaHistorico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataAula, Date dataFim, PapelUsuario papelUsuario, Boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataAula, "Data de Aula");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		Short diasExibicaoOpcoes = 0;
		Boolean permiteAbono = false;
		Boolean orientLancaFalta = false;
		Boolean alteraFrequencia = false;
		Boolean dolExibeCurso =  false;
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// The last options row wins. With no rows, the defaults stay: value 0, so the checkbox
		// mode, and every permission false. Roles other than coordinator and teacher never get the
		// abono or alteration permissions.
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
			dolExibeCurso = opcoes.getDol_exibe_curso().equals("S");

			if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
				permiteAbono = opcoes.getCol_abona_falta().equals("S");
				alteraFrequencia = opcoes.getCol_altera_frequencia().equals("S");
			} else if (PapelUsuario.DOCENTE.equals(papelUsuario)) {
				permiteAbono = opcoes.getDol_abona_falta().equals("S");
				alteraFrequencia = opcoes.getDol_altera_frequencia().equals("S");
			}

		}

		List<DataMap> colunas = new ArrayList<DataMap>();
		if(servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)) {
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "Nº Chamada");
			colunaNumChamada.put("id", "numChamada");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunas.add(colunaNumChamada);
		}

		DataMap colunaNumAluno = new DataMap();
		colunaNumAluno.put("nomeColuna", "Aluno");
		colunaNumAluno.put("id", "codAluno");
		colunaNumAluno.put("readOnly", true);
		colunaNumAluno.put("width", 80);
		colunas.add(colunaNumAluno);

		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "Nome");
		colunaNomeAluno.put("id", "nomeCompleto");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 300);
		colunas.add(colunaNomeAluno);

		if(dolExibeCurso) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "Curso");
			colunaCodCurso.put("id", "codCurso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 80);
			colunas.add(colunaCodCurso);
		}

		DataMap colunaFaltas = new DataMap();
		colunaFaltas.put("nomeColuna", "Faltas");
		colunaFaltas.put("id", "totalFaltas");
		colunaFaltas.put("readOnly", true);
		colunaFaltas.put("width", 90);
		colunas.add(colunaFaltas);

		// These hidden zero-width columns carry the keys of each row so the grid can send them
		// back.
		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "");
		colunaCodDisciplina.put("id", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		colunas.add(colunaCodDisciplina);

		DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "");
		colunaCodTurma.put("id", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		colunas.add(colunaCodTurma);

		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "");
		colunaAno.put("id", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		colunas.add(colunaAno);

		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "");
		colunaPeriodo.put("id", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		colunas.add(colunaPeriodo);

		List<DataMap> listaAulas = obterListasFreqListarFaltas(codDisciplina, codTurma, ano, semestre, codDocente, codLista, dataAula, dataFim, exibeSomenteLista, null);
		for (DataMap aula : listaAulas) {
			Long lista = aula.getLong("codLista");
			Date horaInicio = aula.getDate("horaInicio");
			Date horaFim = aula.getDate("horaFim");
			String strData = Formatador.obterDataFormatada(aula.getDate("dataAula"), Formatador.FormatDateEnum.DiaMesAnoCompleto);
			String strHoraInicio = Formatador.obterDataFormatada(horaInicio, Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim, Formatador.FormatDateEnum.HoraMinuto);

			DataMap coluna = new DataMap();
			// Start and end times are shown only for a single-day search. A period search shows
			// just the date.
			coluna.put("nomeColuna", strData + (dataFim == null ? "<br>" + strHoraInicio + " às " + strHoraFim : ""));
			// The id is "falta_" + list code + "_" + the formatted lesson date, e.g. list 12 gives
			// "falta_12_" followed by the date. listarFaltasPorAulaHistorico builds the same keys
			// for cell values and the agenda row, so both must change together.
			coluna.put("id", "falta_" + lista + "_" + strData);
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);

			Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
			Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);
			// A lesson column is locked in two cases: a substitute who does not teach the class
			// opens it while the orientation option is off, or the list already has a dataBaixa
			// and altering attendance is not allowed.
			if ((!docenteEhDaTurma && ehSubstituto && !orientLancaFalta) || (aula.getDate("dataBaixa") != null && !alteraFrequencia)) {
				coluna.put("readOnly", true);
			} else {
				coluna.put("readOnly", false);
			}
			coluna.put("width", 100);

			// A value of 1 switches to the combobox mode with "-", "Falta" and "Abonada". Any
			// other value gives a checkbox per lesson.
			if(diasExibicaoOpcoes == 1) {
				coluna.put("editor", "COMBOBOX");

				List<String> listaDadosCombo = new ArrayList<String>();
				listaDadosCombo.add("-");

				// Once the list has a dataBaixa, "Falta" is offered only to users allowed to alter
				// attendance.
				if(aula.getDate("dataBaixa") == null || alteraFrequencia) {
					listaDadosCombo.add("Falta");
				}

				if(permiteAbono) {
					listaDadosCombo.add("Abonada");
				}

				coluna.put("listaDados", listaDadosCombo);

				colunas.add(coluna);

				// The observation column goes right after its lesson column. Its "obs_" id must
				// match the keys filled in listarFaltasPorAulaHistorico.
				if(permiteAbono) {
					DataMap colunaObs = new DataMap();
					colunaObs.put("nomeColuna", " ");
					colunaObs.put("id", "obs_" + lista + "_" + strData);
					colunaObs.put("readOnly", false);
					colunaObs.put("editor", "TEXTAREA");
					colunaObs.put("larguraTextArea", 120);
					colunaObs.put("alturaTextArea", 40);
					colunaObs.put("size", 15);
					colunaObs.put("width", 30);

					colunas.add(colunaObs);
				}

			} else {
				coluna.put("editor", "CHECKBOX");
				// In checkbox mode, lacking alteration permission locks the column even when the
				// check above left it editable.
				if(!alteraFrequencia) {
					coluna.put("readOnly", true);
				}
				colunas.add(coluna);
			}

		}

		return colunas;
	}

	/**
	 * Returns one row per student of the first list, holding each lesson's absence value under the
	 * same column ids as the header.
	 */
	@Override
	public List<DataMap> listarFaltasPorAulaHistorico(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codLista, Date dataAula, Date dataFim, Boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataAula, "Data de Aula");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Exibe Somente Lista");

		Short diasExibicaoOpcoes = 0;
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
		}

		List<DataMap> dmListaFreq = obterListasFreqListarFaltas(codDisciplina, codTurma, ano, semestre, codDocente, codLista, dataAula, dataFim, exibeSomenteLista, opcoesOnline);

		/* Lista de alunos. Esta lista será unida com as faltas de cada aluno na lista */
		List<DataMap> dmAlunos = new ArrayList<DataMap>();

		String sqlAlunos = 	"SELECT " +
				"hist.num_chamada AS numChamada,        " +
				"ci.aluno AS codAluno,        " +
				"lf.dt_aula AS dataAula,        " +
				"isnull(al.nome_social, al.nome_compl) AS nomeCompleto,        " +
				"cl.ocorrencia AS ocorrencia,        " +
				"cl.observacao AS observacao,        " +
				"hist.situacao_hist AS situacaoHist,        " +
				"al.curso AS codCurso,        " +
				"al.pessoa AS codPessoa " +
				"FROM LY_LISTA_FREQ lf " +
				"INNER JOIN " +
				"     LY_HISTMATRICULA hist ON lf.disciplina = hist.disciplina " +
				"                          AND lf.ano = hist.ano " +
				"                          AND lf.semestre = hist.semestre " +
				"INNER JOIN " +
				"     LY_COMP_IMAGEM ci ON hist.aluno = ci.aluno " +
				"                      AND lf.disciplina = ci.disciplina " +
				"                      AND lf.turma = ci.turma " +
				"                      AND lf.ano = ci.ano " +
				"                      AND lf.semestre = ci.semestre " +
				"                      AND lf.imagem = ci.imagem " +
				"INNER JOIN " +
				"     LY_ALUNO al on ci.aluno = al.aluno " +
				"LEFT OUTER JOIN " +
				"     LY_COMP_LISTA cl ON ci.disciplina = cl.disciplina " +
				"                     AND ci.turma = cl.turma " +
				"                     AND ci.ano = cl.ano " +
				"                     AND ci.semestre = cl.semestre " +
				"                     AND ci.aluno = cl.aluno " +
				"                     AND cl.lista = lf.lista " +
				"WHERE lf.disciplina = :codDisciplina " +
				"  AND lf.turma = :codTurma " +
				"  AND lf.ano = :ano " +
				"  AND lf.semestre = :semestre " +
				"  AND lf.lista = :codLista " +
				"  AND (hist.turma = lf.turma or hist.subturma1 = lf.turma or hist.subturma2 = lf.turma) " +
				"ORDER BY hist.num_chamada, nomeCompleto ";

		Map<String, Object> paramsAlunos = new HashMap<String, Object>();
		paramsAlunos.put("codDisciplina", codDisciplina);
		paramsAlunos.put("codTurma", codTurma);
		paramsAlunos.put("ano", ano);
		paramsAlunos.put("semestre", semestre);
		// Only the first list found picks the student roster. When no list matches, codLista is
		// null and the roster query gets a null parameter.
		paramsAlunos.put("codLista", dmListaFreq != null && !dmListaFreq.isEmpty() ? dmListaFreq.get(0).getLong("codLista") : null);

		List<DataMap> listaAlunos = repositorio.buscarSqlMap(sqlAlunos, paramsAlunos);

		// The read-only flags of a student add up across all lists. They are stored on the row
		// only when at least one cell is locked.
		for (DataMap mapFreq : dmListaFreq) {
			Long lista = mapFreq.getLong("codLista");
			String strData = Formatador.obterDataFormatada(mapFreq.getDate("dataAula"), Formatador.FormatDateEnum.DiaMesAnoCompleto);
			String idFalta = "falta_" + lista + "_" + strData;
			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);
			for (int i = 0; i < listaAlunos.size(); i++) {
				DataMap celulasReadOnly = null;
				if(listaAlunos.get(i).get("celulasReadOnly") != null) {
					celulasReadOnly = (DataMap) listaAlunos.get(i).get("celulasReadOnly");
				} else {
					celulasReadOnly = new DataMap();
				}
				String codAluno = (String) listaAlunos.get(i).get("codAluno");
				for (int j = 0; j < faltasLista.size(); j++) {
					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
					if (codAluno != null && codAluno.equals(codAlunoFalta)) {
						if(diasExibicaoOpcoes == 1) {
							String ocorrencia = (String)faltasLista.get(j).get("ocorrencia");
							listaAlunos.get(i).put(idFalta, ocorrencia);
							// A cancelled entry locks its lesson cell. The observation cell stays
							// editable only for an excused absence.
							if("Cancelamento".equalsIgnoreCase(ocorrencia)) {
								celulasReadOnly.put(idFalta, true);
							}
							if(!"Abonada".equalsIgnoreCase(ocorrencia)) {
								celulasReadOnly.put("obs_" + lista + "_" + strData, true);

							}
							listaAlunos.get(i).put("obs_" + lista + "_" + strData, faltasLista.get(j).get("observacao"));

						} else if ("FALTA".equalsIgnoreCase((String)faltasLista.get(j).get("ocorrencia"))) {
							listaAlunos.get(i).put(idFalta, "S");
						}
					}
				}

				if(!celulasReadOnly.isEmpty()) {
					listaAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
				}

			}
		}

		for(DataMap infoAluno : listaAlunos) {
			String dataAceite = obterDataAceiteContrato((String)infoAluno.get("codAluno"), ano, semestre);
			// The name shown carries the enrolment situation, and on a second line the contract
			// acceptance date when one exists.
			String nomeCompleto = infoAluno.get("nomeCompleto") + " - " + infoAluno.getString("situacaoHist");

			if(!Validacoes.ehNullOuVazio(dataAceite)) {
				nomeCompleto += "\nContrato aceito em: " + dataAceite;
			}

			infoAluno.put("nomeCompleto", nomeCompleto);

			// The total uses the discipline, class, year and semester with the last three filters
			// null. It is not limited to the lists shown in the grid.
			BigDecimal totalFaltas = obterTotalFaltasAluno((String)infoAluno.get("codAluno"), codDisciplina, codTurma, ano, semestre, null, null, null);
			infoAluno.put("totalFaltas", totalFaltas.toString());
		}

		if(dataFim != null) {
			/* se procura foi feita por periodo, uma linha com os agendas é adicionada */
			DataMap mapAgendas = new DataMap();
			for (DataMap mapFreq : dmListaFreq) {
				Long lista = mapFreq.getLong("codLista");
				String strData = Formatador.obterDataFormatada(mapFreq.getDate("dataAula"), Formatador.FormatDateEnum.DiaMesAnoCompleto);
				String id = "falta_" + lista + "_" + strData;
				mapAgendas.put(id, mapFreq.getLong("codAgenda"));
			}
			// For a period search, row 0 is not a student. It maps each lesson column id to its
			// agenda code, and consumers must skip it when reading students.
			listaAlunos.add(0, mapAgendas);
		}

		dmAlunos.addAll(listaAlunos);
		return dmAlunos;
	}

}
