package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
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
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Secretaria-side attendance service: builds the grid columns and rows for granting absence
 * waivers, saves the waivers, and derives outstanding transferred absences.
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;
	private ServicoTurma servicoTurma;
	private ServicoData servicoData;

	/**
	 * Returns the grid column definitions in display order: fixed student columns first, then two
	 * editable columns (waiver checkbox, observation) per class session. codLista, diasExibicao
	 * and dataFim may be null; every other argument is required.
	 */
	@Override
	public List<DataMap> listarCabecalhoLancarAbonosPorAulaSecretaria(final String codDisciplina, final String codTurma,
			final Short ano, final Byte semestre,
			final java.util.Date dataInicio, final Integer diasExibicao, final java.util.Date dataFim, final Long codLista,
			final Boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		java.util.List<DataMap> colunas = new java.util.ArrayList<>();

		List<DataMap> listaAulas = listarAulasTurmaLancamentoFaltasPorAula(null, codDisciplina, codTurma, ano, semestre,
				dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, true);

		// Sem data de fim, filtra as aulas pela quantidade de dias de exibição
		if (dataFim == null) {
			listaAulas = this.filtrarListaAulas(listaAulas, diasExibicao);
		}
		// Colunas informativas
		// Deve exibir a coluna numero do aluno, caso esteja configurado turmas para usar esse recurso
		if (servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)) {
			// When enabled, the call number column is always the first column, ahead of the
			// student code.
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "Nº Chamada");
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
		colunaSituacaoAluno.put("nomeColuna", "Situação");
		colunaSituacaoAluno.put("id", "situacaoMatricula");
		colunaSituacaoAluno.put("readOnly", true);
		colunaSituacaoAluno.put("width", 85);
		colunas.add(colunaSituacaoAluno);

		if (this.verificarSeExibeCurso()) {
			DataMap colunaCodCurso = new DataMap();
			colunaCodCurso.put("nomeColuna", "Curso");
			colunaCodCurso.put("id", "codCurso");
			colunaCodCurso.put("readOnly", true);
			colunaCodCurso.put("width", 80);
			colunas.add(colunaCodCurso);
		}

		// Hidden zero-width columns keep these row fields in the grid without showing them.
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

		// Each session adds a pair of columns, so n sessions add 2n columns after the fixed ones.
		for (DataMap aula : listaAulas) {
			Long lista = aula.getLong("lista");
			java.util.Date horaInicio = aula.getDate("horaInicio");
			java.util.Date horaFim = aula.getDate("horaFim");
			String strData = aula.getString("data");
			// The session date arrives as text and is parsed back to a Date only to reformat it as
			// day and month for the header.
			java.util.Date d = Formatador.obterDataFormatada(strData,
					Formatador.FormatDateEnum.DiaMesAnoAbreviado);
			String datFormatada = Formatador.obterDataFormatada(d, Formatador.FormatDateEnum.DiaMes);
			String strHoraInicio = Formatador.obterDataFormatada(horaInicio,
					Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim,
					Formatador.FormatDateEnum.HoraMinuto);

			DataMap coluna = new DataMap();
			// Start and end times appear in the header only when no end date was given, i.e. when
			// the view is limited by diasExibicao.
			coluna.put("nomeColuna", datFormatada + (dataFim == null ? ("<br>" + strHoraInicio + " <br> " + strHoraFim) : ""));
			// The id "falta_<lista>_<data>" is the key listarFaltasParaAbonoSecretaria writes into
			// each row, and the "obs_" id below matches its observation key. Changing either
			// format here or there breaks the link between header and cell values.
			coluna.put("id", "falta_" + lista + "_" + strData);
			// Carries the session's class count on the column so it is available alongside the
			// checkbox.
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);
			coluna.put("readOnly", false);
			coluna.put("width", 40);
			coluna.put("editor", "CHECKBOX");
			colunas.add(coluna);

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

	/**
	 * Returns one row per student with a Falta or Abonada record in the selected lists, ordered by
	 * name. The row keys match the column ids built by
	 * listarCabecalhoLancarAbonosPorAulaSecretaria.
	 */
	@Override
	@Transactional
	public List<DataMap> listarFaltasParaAbonoSecretaria(final String codDisciplina, final String codTurma,
			final Short ano, final Byte semestre,
			final Long codLista, final java.util.Date dataInicio, final boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");

		// Fixes the display window at 1 day with no end date, unlike the header method, which
		// takes both from the caller.
		List<DataMap> listasFreq = this.listarAulasTurmaLancamentoFaltasPorAula(null, codDisciplina, codTurma, ano,
				semestre, dataInicio, 1, null, codLista, exibeSomenteLista, true);
		List<String> listas = new ArrayList<>();
		for (DataMap listaFreq : listasFreq) {
			listas.add(listaFreq.getString("lista"));
		}

		// Lists with a rescheduled session, or with a cancelled agenda entry, are left out, so
		// they yield no student rows. The distinct avoids duplicate rows when a student matches
		// the main class and a subclass at once.
		StringBuilder consultaInfoAlunosSql = new StringBuilder(" select distinct m.num_chamada as numChamada,"
				+ "                                                                            ci.aluno as codAluno,"
				+ "                                                                                a.nome_compl as nomeCompleto,"
				+ "                                                                        m.sit_matricula as situacaoMatricula,"
				+ "                                                                a.curso as codCurso, "
				+ "                                                                                a.pessoa as codPessoa "
				+ "                                                                                from ly_lista_freq lf "
				+ "                                                                                LEFT JOIN LY_COMP_IMAGEM ci "
				+ "                                                                          ON lf.disciplina = ci.disciplina "
				+ "                                                                     AND lf.turma = ci.turma "
				+ "                                                                              AND lf.ano = ci.ano "
				+ "                                                                                  AND lf.semestre = ci.semestre "
				+ "                                                                        AND lf.imagem = ci.imagem "
				+ "                                                                            LEFT JOIN LY_COMP_LISTA cl "
				+ "                                                                           ON ci.DISCIPLINA = cl.DISCIPLINA "
				+ "                                                                     AND ci.TURMA = cl.TURMA "
				+ "                                                                              AND ci.ANO = cl.ANO "
				+ "                                                                                  AND ci.SEMESTRE = cl.SEMESTRE "
				+ "                                                                        AND ci.ALUNO = cl.ALUNO "
				+ "                                                                              AND cl.LISTA  in (:listas)"
				+ "                                                                             INNER JOIN LY_ALUNO a on ci.aluno = a.aluno "
				+ "                                                          INNER JOIN LY_MATRICULA m "
				+ "                                                                            ON m.aluno = ci.aluno "
				+ "                                                                                AND m.disciplina = lf.disciplina "
				+ "                                                                                 and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma) "
				+ "                                                                        AND m.ano = lf.ano "
				+ "                                                                                  AND m.semestre = lf.semestre "
				+ "                                                                         WHERE  "
				+ "                                                                                               lf.disciplina = :codDisciplina "
				+ "                                                                      AND lf.turma = :codTurma "
				+ "                                                                             AND lf.ano =  :ano "
				+ "                                                                                   AND lf.semestre =  :semestre "
				+ "                                                                        AND lf.lista in (:listas)"
				+ "  and (cl.ocorrencia = 'Falta' or    cl.ocorrencia = 'Abonada'  )"
				+ "           AND NOT EXISTS ( "
				+ "SELECT top 1 1 "
				+ "FROM LY_AGENDA AG "
				+ " INNER JOIN LY_AGENDA AR  "
				+ "ON (AG.AGENDA = AR.REPOSICAO)"
				+ " AND AG.LISTA = lf.LISTA)"
				+ "   AND NOT EXISTS ("
				+ "SELECT top 1 1 "
				+ "FROM ly_agenda "
				+ "where lista = lf.lista "
				+ "and cancelada = 'S' "
				+ ")"
				+ "    order by a.nome_compl ");

		DataMap paramsInfoAlunos = new DataMap();
		paramsInfoAlunos.put("codDisciplina", codDisciplina);
		paramsInfoAlunos.put("codTurma", codTurma);
		paramsInfoAlunos.put("ano", ano);
		paramsInfoAlunos.put("semestre", semestre);
		paramsInfoAlunos.put("listas", listas);
		List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);
		// Preenche as ocorrências de cada lista; ocorrências que não são falta nem abono ficam somente leitura
		for (DataMap mapFreq : listasFreq) {
			Long lista = mapFreq.getLong("lista");
			String strData = mapFreq.getString("data");
			String idFalta = "falta_" + lista + "_" + strData;
			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);
			for (int i = 0; i < listaInfoAlunos.size(); i++) {
				// celulasReadOnly is kept on the row and reused on later passes, so read-only
				// marks accumulate across all lists. It is stored only once it holds at least one
				// entry.
				DataMap celulasReadOnly = null;
				if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
					celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
				} else {
					celulasReadOnly = new DataMap();
				}
				String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
				for (int j = 0; j < faltasLista.size(); j++) {
					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
					// A student with a null code never matches an occurrence. If one list holds
					// several occurrences for the same student, the last one processed wins.
					if (codAluno != null && codAluno.equals(codAlunoFalta)) {
						// A plain absence leaves the checkbox unchecked and clears the
						// observation. A waived absence checks it ("S") and shows the stored
						// observation. Any other occurrence locks both cells.
						if ("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
							listaInfoAlunos.get(i).put(idFalta, null);
							listaInfoAlunos.get(i).put("obs_" + lista + "_" + strData, null);
						} else if ("ABONADA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
							listaInfoAlunos.get(i).put(idFalta, "S");
							listaInfoAlunos.get(i).put("obs_" + lista + "_" + strData,
									faltasLista.get(j).get("observacao"));
						} else {
							listaInfoAlunos.get(i).put(idFalta, null);
							celulasReadOnly.put(idFalta, true);
							celulasReadOnly.put("obs_" + lista + "_" + strData, true);
						}
					}
				}
				if (!celulasReadOnly.isEmpty()) {
					listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
				}
			}
		}

		// Only students with status Matriculado or Inconcluido stay editable; every other status
		// makes the whole row read-only.
		for(DataMap infoAluno: listaInfoAlunos) {			
			if(!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) && !"Inconcluido".equals(infoAluno.getString("situacaoMatricula"))) {			
				infoAluno.put("readOnly", true);
			}
		}
		
		return listaInfoAlunos;
	}

	/**
	 * Saves waivers for one attendance list. codLista and both maps are required, and an unknown
	 * list id raises an exception before anything is written.
	 */
	@Override
	@Transactional
	public void lancarAbonosSecretaria(final String codDisciplina, final String codTurma, final Short ano, final Byte semestre,
			final Long codLista, final DataMap colAlunosOcorrencias,
			final DataMap colAlunosObs) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista de Frequência");
		Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
		Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");

		Boolean bloqueiaDataBaixa = false;

		ListaFrequencia listaFreq = repositorio.buscarPorId(codLista, ListaFrequencia.class);
		if (listaFreq == null) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));
		}
		Formatador.obterDataFormatada(new java.util.Date(),
				Formatador.FormatDateEnum.DiaMesAnoCompleto);
				
        // Com bloqueio data baixa ativa e a lista com baixa válida não permite setar faltas para Alunos
        if (bloqueiaDataBaixa && !Validacoes.ehNullOuVazio(listaFreq.getDtBaixa())
                        && listaFreq.getDtBaixa().compareTo(servicoData.getDataCorrenteSemHoraDate()) < 0) {
            throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.ja.baixada"));
        }

		// Atualiza faltas dos alunos
		this.atualizarListasAluno(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs, false, null);
		// Pushes the pending changes to the database inside the transaction before the method
		// returns.
		repositorio.flush();
	}

	/**
	 * Returns the transferred absences that remain after compensation (freq 'FT'): faltas minus
	 * faltas_compensadas, with nulls read as 0. For example, 5 absences with 2 compensated gives
	 * 3.
	 */
	private java.math.BigDecimal calculaFaltasTransferidas(String aluno, String codDisciplina, String codTurma,
			Short ano, Byte semestre) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(aluno, "Aluno");
		final String sql = "" +
				"SELECT ISNULL(Isnull(faltas,0) - Isnull(faltas_compensadas,0),0) faltas \r\n" +
				"from ly_falta \r\n" +
				"where freq = 'FT'\r\n" +
				"and DISCIPLINA = :codDisciplina\r\n" +
				"and TURMA = :codTurma \r\n" +
				"and ANO = :ano \r\n" +
				"and PERIODO = :semestre \r\n" +
				"and ALUNO = :aluno \r\n";

		DataMap param = new DataMap();
		param.put("aluno", aluno);
		param.put("codDisciplina", codDisciplina);
		param.put("codTurma", codTurma);
		param.put("ano", ano);
		param.put("semestre", semestre);
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
		// No matching row means nothing was transferred, so the result is zero instead of null.
		if (Validacoes.ehNullOuVazio(retorno)) {
			return BigDecimal.ZERO;
		}

		return retorno.getBigDecimal("faltas");
	}

	private enum EnumComparaAgendaLista {

		AgendaListaNaoHaLista,
		AgendaListaIgual,
		AgendaListaIgualRemove,
		AgendaListaDiferente,
		AgendaListaAgendaFim,
		AgendaListaListaFim,
		AgendaListaCanceladaComBaixa;

	}

}
