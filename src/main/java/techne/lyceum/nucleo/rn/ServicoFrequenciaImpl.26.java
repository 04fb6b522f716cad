package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.ListaFrequencia;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;
	private ServicoTurma servicoTurma;
	private ServicoData servicoData;
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	//.................................................................................................
	/**
	 * Apresenta cabeçalho para Lançar Abonos por Aula
	 *
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarAbonosPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, Boolean exibeSomenteLista) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de In\u00edcio");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usu\u00e1rio");

		Short diasExibicaoOpcoes = 0;
		Boolean permiteAbono = false;
		Boolean orientLancaFalta = false;
		Boolean lancaFaltaListaBaixada = false;

		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

		// Each option row overwrites the values, so the last row returned wins.
		for (Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S") ? true : false;

			// Any role other than COORDENADOR or DOCENTE keeps permiteAbono and
			// lancaFaltaListaBaixada false. For such a role, every absence column ends up
			// read-only.
			if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
				permiteAbono = opcoes.getCol_abona_falta().equals("S") ? true : false;
				lancaFaltaListaBaixada = opcoes.getCol_altera_frequencia().equals("S") ? true : false;
			} else if (PapelUsuario.DOCENTE.equals(papelUsuario)) {
				permiteAbono = opcoes.getDol_abona_falta().equals("S") ? true : false;
				lancaFaltaListaBaixada = opcoes.getDol_altera_frequencia().equals("S") ? true : false;
			}
		}

		// diasExibicaoOpcoes stays 0 when there are no option rows. In that case any positive
		// diasExibicao is rejected. With a configured value of 7, a request for 10 days throws and
		// a request for 7 passes.
		if ((diasExibicao != null) && (diasExibicaoOpcoes != null) && (diasExibicao > diasExibicaoOpcoes)) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}

		List<DataMap> colunas = new ArrayList<>();

		List<DataMap> listaAulas = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		// da match das datas de dtInicio e dtFim dos combos com as datas
		// listadas na tela
		if (dataFim == null) {
			// The list is trimmed to the display window only when no end date is given. An
			// explicit dataFim keeps every aula returned.
			listaAulas = filtrarListaAulas(listaAulas, diasExibicao);
		}

		// caso a turma possua o campo no enderecamento(UtilizaNumeroChamada),
		// esses dados serao mostrados, caso contrario nao mostrar coluna Nº
		// chamada
		if (servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)) {
			// The call-number column is added only for turmas that use call numbers, so the column
			// count varies by turma.
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "N\u00ba Chamada");
			colunaNumChamada.put("id", "numChamada");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunaNumChamada.put("dataType", "int");
			colunas.add(colunaNumChamada);
		}

		DataMap colunaNumAluno = new DataMap();
		colunaNumAluno.put("nomeColuna", "Aluno");
		colunaNumAluno.put("id", "codAluno");
		colunaNumAluno.put("readOnly", true);
		colunaNumAluno.put("width", 100);
		colunas.add(colunaNumAluno);

		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "Nome");
		colunaNomeAluno.put("id", "nomeCompleto");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 150);
		colunas.add(colunaNomeAluno);

		DataMap colunaSituacaoAluno = new DataMap();
		colunaSituacaoAluno.put("nomeColuna", "Situa\u00e7\u00e3o");
		colunaSituacaoAluno.put("id", "situacaoMatricula");
		colunaSituacaoAluno.put("readOnly", true);
		colunaSituacaoAluno.put("width", 85);
		colunas.add(colunaSituacaoAluno);

		if (verificarSeExibeCurso()) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "Curso");
			colunaCodCurso.put("id", "codCurso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 80);
			colunas.add(colunaCodCurso);
		}

		// These hidden zero-width columns carry keys the grid needs per row but does not show.
		DataMap colunaCodPessoa = new DataMap();
		colunaCodPessoa.put("nomeColuna", "codPessoa");
		colunaCodPessoa.put("id", "codPessoa");
		colunaCodPessoa.put("readOnly", true);
		colunaCodPessoa.put("width", 0);
		colunaCodPessoa.put("hidden", true);
		colunas.add(colunaCodPessoa);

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

		for (DataMap aula : listaAulas) {

			Long lista = aula.getLong("lista");
			Date horaInicio = aula.getDate("horaInicio");
			Date horaFim = aula.getDate("horaFim");

			String strData = aula.getString("data");
			// strData is parsed in the abbreviated day/month/year format and shown as day/month
			// only. The raw string is still used inside the column ids.
			Date d = Formatador.obterDataFormatada(strData, Formatador.FormatDateEnum.DiaMesAnoAbreviado);
			String datFormatada = Formatador.obterDataFormatada(d, Formatador.FormatDateEnum.DiaMes);

			String strHoraInicio = Formatador.obterDataFormatada(horaInicio, Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim, Formatador.FormatDateEnum.HoraMinuto);

			DataMap coluna = new DataMap();
			// The start and end times are added to the header only in day-window mode, meaning no
			// dataFim. With a date range, the header shows just day and month.
			coluna.put("nomeColuna", datFormatada + (dataFim == null ? "<br>" + strHoraInicio + " <br> " + strHoraFim : ""));
			// The "falta_<lista>_<data>" and "obs_<lista>_<data>" ids must match the keys that
			// listarFaltasParaAbonoDOL writes into each student row. Otherwise the grid cells will
			// not bind to their columns.
			coluna.put("id", "falta_" + lista + "_" + strData);
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);

			// These checks do not depend on the aula except through lista. docenteEhDaTurma gives
			// the same answer on every iteration.
			Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
			Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);

			// An absence column is locked when a substitute who has no class of their own in the
			// turma is not allowed to record absences, or when the list already has a dataBaixa
			// and changing finished lists is not allowed.
			if ((!docenteEhDaTurma && ehSubstituto && !orientLancaFalta) || ((aula.getDate("dataBaixa") != null) && (!lancaFaltaListaBaixada))) {
				coluna.put("readOnly", true);
			} else {
				coluna.put("readOnly", false);
			}

			coluna.put("width", 40);
			coluna.put("editor", "CHECKBOX");

			// When lancaFaltaListaBaixada is false, this locks every absence column, whatever the
			// check above decided. That includes lists without a dataBaixa.
			if (!lancaFaltaListaBaixada) {
				coluna.put("readOnly", true);
			}

			colunas.add(coluna);

			// Note columns are always editable, even when the matching absence column is locked.
			DataMap colunaObs = new DataMap();
			colunaObs.put("nomeColuna", " Obs. ");
			colunaObs.put("id", "obs_" + lista + "_" + strData);
			colunaObs.put("readOnly", false);

			colunaObs.put("editor", "TEXTAREA");
			colunaObs.put("larguraTextArea", 120);
			colunaObs.put("alturaTextArea", 40);

			colunaObs.put("size", 15);
			colunaObs.put("width", 50);
			colunas.add(colunaObs);
		}
		return colunas;
	}

	//.................................................................................................
	/**
	 * Lista os Alunos da Turma para o Lancamento de Abonos - Diario Online
	 */
	@Override
	@Transactional
	public List<DataMap> listarFaltasParaAbonoDOL(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, boolean exibeSomenteLista) {
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de In\u00edcio");

		// A single display day and no end date are passed here. This keeps the rows aligned with
		// the columns the header builds when dataFim is null.
		List<DataMap> listasFreq = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, 1, null, codLista, exibeSomenteLista,
				false);

		// The list ids become the :listas IN parameter for the student query below. The same ids
		// also drive the per-list loop.
		List<String> listas = new ArrayList<String>();
		for (DataMap listaFreq : listasFreq) {
			listas.add(listaFreq.getString("lista"));
		}

		StringBuilder consultaInfoAlunosSql = new StringBuilder(
				" select distinct m.num_chamada as numChamada,                                                                   " + "ci.aluno as codAluno,                                                                                "
						+ "ISNULL(a.nome_social, a.nome_compl) as nomeCompleto,                                                 " + "m.sit_matricula as situacaoMatricula,                                                                "
						+ "a.curso as codCurso,                                                                                 " + "a.pessoa as codPessoa                                                                                from ly_lista_freq lf                                                                                "
						+ "LEFT JOIN LY_COMP_IMAGEM ci                                                                          " + "ON lf.disciplina = ci.disciplina                                                                     "
						+ "AND lf.turma = ci.turma                                                                              " + "AND lf.ano = ci.ano                                                                                  "
						+ "AND lf.semestre = ci.semestre                                                                        " + "AND lf.imagem = ci.imagem                                                                            "
						+ "LEFT JOIN LY_COMP_LISTA cl                                                                           " + "ON ci.DISCIPLINA = cl.DISCIPLINA                                                                     "
						+ "AND ci.TURMA = cl.TURMA                                                                              " + "AND ci.ANO = cl.ANO                                                                                  "
						+ "AND ci.SEMESTRE = cl.SEMESTRE                                                                        " + "AND ci.ALUNO = cl.ALUNO                                                                              "
						+ "AND cl.LISTA  in (:listas)                                                                           " + "INNER JOIN LY_ALUNO a on ci.aluno = a.aluno                                                          "
						+ "INNER JOIN LY_MATRICULA m                                                                            " + "ON m.aluno = ci.aluno                                                                                "
						+ "AND m.disciplina = lf.disciplina                                                                     " + "and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma)                         "
						+ "AND m.ano = lf.ano                                                                                   " + "AND m.semestre = lf.semestre                                                                         "
						+ "WHERE                                                                                                " + "lf.disciplina = :codDisciplina                                                                       "
						+ "AND lf.turma = :codTurma                                                                             " + "AND lf.ano =  :ano                                                                                   "
						+ "AND lf.semestre =  :semestre                                                                         " + "AND lf.lista in (:listas)  and (cl.ocorrencia = 'Falta' or    cl.ocorrencia = 'Abonada'  )           "
						+ "AND NOT EXISTS ( SELECT top 1 1 FROM LY_AGENDA AG  INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) AND AG.LISTA = lf.LISTA)  "
						+ " AND NOT EXISTS (SELECT top 1 1 FROM ly_agenda where lista = lf.lista and cancelada = 'S' )   "
						+ " order by nomeCompleto "
		);

		DataMap paramsInfoAlunos = new DataMap();
		paramsInfoAlunos.put("codDisciplina", codDisciplina);
		paramsInfoAlunos.put("codTurma", codTurma);
		paramsInfoAlunos.put("ano", ano);
		paramsInfoAlunos.put("semestre", semestre);
		paramsInfoAlunos.put("listas", listas);
		List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);

		// Each aula adds its own absence and note keys to every student row. The keys use the same
		// id scheme as the header columns.
		for (DataMap mapFreq : listasFreq) {

			Long lista = mapFreq.getLong("lista");
			String strData = mapFreq.getString("data");
			String idFalta = "falta_" + lista + "_" + strData;

			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);

			for (int i = 0; i < listaInfoAlunos.size(); i++) {

				// Locked cells build up across every list in the loop. The map is reused from the
				// row, so the locks from earlier lists are kept.
				DataMap celulasReadOnly = null;
				if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
					celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
				} else {
					celulasReadOnly = new DataMap();
				}

				String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
				for (int j = 0; j < faltasLista.size(); j++) {

					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");

					// A student whose codAluno is null never matches an absence, so their cells
					// stay unset.
					if ((codAluno != null) && (codAluno.equals(codAlunoFalta))) {

						// A plain absence appears unchecked with an empty note. An excused one
						// appears checked ("S") with its note. Any other occurrence locks both
						// cells for that student and list.
						if ("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
							listaInfoAlunos.get(i).put(idFalta, null);
							listaInfoAlunos.get(i).put("obs_" + lista + "_" + strData, null);

						} else if ("ABONADA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
							listaInfoAlunos.get(i).put(idFalta, "S");
							listaInfoAlunos.get(i).put("obs_" + lista + "_" + strData, faltasLista.get(j).get("observacao"));

						} else {
							listaInfoAlunos.get(i).put(idFalta, null);
							celulasReadOnly.put(idFalta, true);
							celulasReadOnly.put("obs_" + lista + "_" + strData, true);
						}
					}
				}

				// The map is attached only when it holds something. Rows without locks carry no
				// "celulasReadOnly" key.
				if (!celulasReadOnly.isEmpty()) {
					listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
				}
			}
		}
		for (DataMap infoAluno : listaInfoAlunos) {
			// Only students whose enrolment is Matriculado or Inconcluido stay editable. Every
			// other situation makes the whole row read-only.
			if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) && (!"Inconcluido".equals(infoAluno.getString("situacaoMatricula")))) {
				infoAluno.put("readOnly", true);
			}
		}
		return listaInfoAlunos;
	}

	//.................................................................................................
	/**
	 * Altera as ocorrências das aulas, de acordo com o que for marcado na tela do diario online
	 */
	@Override
	@Transactional
	public void lancarAbonosDOL(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, DataMap colAlunosOcorrencias, DataMap colAlunosObs, Long codDocente,
			String sistema) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "C\u00f3digo da Lista de Frequ\u00eancia");
		Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorr\u00eancias");
		Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observa\u00e7\u00f5es");
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");

		// A missing or unrecognised sistema is treated as DOCENTE. It therefore uses the docente
		// date-baixa rule.
		if (Validacoes.ehNullOuVazio(sistema) || (!sistema.equalsIgnoreCase("DOCENTE") && !sistema.equalsIgnoreCase("COORDENADOR"))) {
			sistema = "DOCENTE";
		}

		Boolean bloqueiaDataBaixa = Boolean.FALSE;
		Boolean colBloqDtBaixa = false;
		Boolean dolBloqDtBaixa = false;

		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

		// The last option row wins. With no rows, both flags stay false and date-baixa blocking is
		// off.
		for (Ly_opcoes_online opcoes : opcoesOnline) {
			colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
			dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
		}

		bloqueiaDataBaixa = sistema.equalsIgnoreCase("COORDENADOR") ? colBloqDtBaixa : dolBloqDtBaixa;

		// An unknown list id stops the operation before any student occurrences are touched.
		ListaFrequencia listaFreq = (ListaFrequencia) repositorio.buscarPorId(codLista, ListaFrequencia.class);

		if (listaFreq == null) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));
		}

		Formatador.obterDataFormatada(new Date(), Formatador.FormatDateEnum.DiaMesAnoCompleto);

		// Only a list whose dtBaixa is strictly before today is blocked. A list with a dtBaixa of
		// today can still be changed.
		if (bloqueiaDataBaixa && (!Validacoes.ehNullOuVazio(listaFreq.getDtBaixa())) && listaFreq.getDtBaixa().compareTo(servicoData.getDataCorrenteSemHoraDate()) < 0) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.ja.baixada"));
		}

		// The ocorrências and observações maps are applied only after every validation and the
		// date-baixa check have passed.
		atualizarListasAlunoDOL(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs, sistema);

		// This pushes the pending changes to the database before the method returns.
		repositorio.flush();
	}

}
