package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;
	private ServicoTurma servicoTurma;
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	@Override
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaSubperiodo(Long codDocente, String codDisciplina, String codTurma, 
			Short ano, Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista, PapelUsuario papelUsuario, 
			Boolean exibeSomenteLista, boolean secretaria) {
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
		if (!secretaria) {
			Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usu\u00e1rio");
		}
		
		Short diasExibicaoOpcoes = 0;
		Boolean permiteAbono = false;
		Boolean orientLancaFalta = false;
		Boolean lancaFaltaListaBaixada = false;
		
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();		
		// Options are read from every row, and the last row wins. With no rows, the defaults stay:
		// zero days and all permissions off.
		for (Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
			// The secretaria always gets abono and can always change downloaded lists. For roles
			// other than coordenador or docente, both flags stay false.
			if (secretaria) {
				permiteAbono = true;
				lancaFaltaListaBaixada = true;
			} else {
				if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
					permiteAbono = opcoes.getCol_abona_falta().equals("S");
					lancaFaltaListaBaixada = opcoes.getCol_altera_frequencia().equals("S");
				} else if (PapelUsuario.DOCENTE.equals(papelUsuario)) {
					permiteAbono = opcoes.getDol_abona_falta().equals("S");
					lancaFaltaListaBaixada = opcoes.getDol_altera_frequencia().equals("S");
				}
			}
		}
		
		// The requested number of days may not exceed the configured one. With no option rows the
		// limit is 0, so any positive request throws.
		if (diasExibicao != null && diasExibicaoOpcoes != null  
				&& diasExibicao > diasExibicaoOpcoes) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}
		
		List<DataMap> colunas = new ArrayList<DataMap>();
		
		List<DataMap> listaAulas = listarAulasTurmaLancamentoFaltasPorAulaSubperiodo(codDocente, codDisciplina, codTurma, 
																					ano, semestre, dataInicio, dataFim, codLista, exibeSomenteLista);
		
		// The filter runs only when both dates are given. It keeps lessons whose dataBaixa is
		// strictly between them and drops lessons with no dataBaixa.
		if (dataFim != null && dataInicio != null)  {
			listaAulas = filtrarListaAulasDtBaixa(listaAulas, dataInicio, dataFim);			
		}
		

		// Faz uma pesquisa para verificar se a turma utiliza o numero de chamada, caso utilize, coloca numa coluna no cabeçalho.
		if(servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)){
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "N\u00ba Chamada");
			colunaNumChamada.put("id", "numChamada");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 80);
			colunaNumChamada.put("dataType", "int");
			colunas.add(colunaNumChamada);
		}
		
		
		// Aqui, coloca as colunas padrões para o lançamento de faltas do docente.
		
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
			colunaCodCurso.put("width", 120);
			colunas.add(colunaCodCurso);
		}
		
		DataMap colunaFaltas = new DataMap();
		colunaFaltas.put("nomeColuna", "Total de Faltas");
		colunaFaltas.put("id", "totalFaltas");
		colunaFaltas.put("readOnly", true);
		colunaFaltas.put("width", 70);
		colunas.add(colunaFaltas);

		DataMap colunaFaltasTrans = new DataMap();
		colunaFaltasTrans.put("nomeColuna", "Faltas Transferidas");
		colunaFaltasTrans.put("id", "faltasTransferidas");
		colunaFaltasTrans.put("readOnly", true);
		colunaFaltasTrans.put("width", 70);
		colunas.add(colunaFaltasTrans);
		
		// Hidden zero-width columns carry the keys of each row along with the grid.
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
		
		
		// Gera as colunas dinamicas de acordo com as aulas listadas através da data.
		
		for (DataMap aula : listaAulas) {
			Long lista = aula.getLong("lista");
			Date horaInicio = aula.getDate("horaInicio");
			Date horaFim = aula.getDate("horaFim");
			String strData = aula.getString("data");
			Date d = Formatador.obterDataFormatada(strData, Formatador.FormatDateEnum.DiaMesAnoAbreviado);
			String datFormatada = Formatador.obterDataFormatada(d, Formatador.FormatDateEnum.DiaMes);
			String strHoraInicio = Formatador.obterDataFormatada(horaInicio, Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim, Formatador.FormatDateEnum.HoraMinuto);
			
			DataMap coluna = new DataMap();
			// The time range is shown only when no end date was given. Example header:
			// "12/03<br>08:00 <br> 09:40".
			coluna.put("nomeColuna", datFormatada + ((dataFim == null ? ("<br>" + strHoraInicio + " <br> " + strHoraFim) : "")));
			// The id is "falta_" plus the list number plus the dd/mm/yyyy text from the query.
			// Cells are matched to lessons by this id, so the format must stay stable.
			coluna.put("id", "falta_" + lista + "_" + strData);
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);
			
			Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
			Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);

			// A lesson column is read-only in two cases. The first is a substitute who does not
			// teach the class while the orientador option is off. The second is a list that
			// already has a dataBaixa when the role may not change frequency on downloaded lists.
			if ((!docenteEhDaTurma && ehSubstituto && !orientLancaFalta) || 
				(aula.getDate("dataBaixa") != null && !lancaFaltaListaBaixada)) {
				coluna.put("readOnly", true);
			} else {
				coluna.put("readOnly", false);
			}
			
			coluna.put("width", 80);

			// A configured value of 1 switches to the combobox editor. Any other value, or null,
			// gives one checkbox per lesson.
			if (diasExibicaoOpcoes != null && diasExibicaoOpcoes == 1) {
				coluna.put("editor", "COMBOBOX");

				List<String> listaDadosCombo = new ArrayList<String>();
				listaDadosCombo.add("-");
				// Entries are "-" and "Falta", plus "Abonada" when abono is allowed. "Falta" is
				// offered for a downloaded list only with permission to change it.
				if (aula.getDate("dataBaixa") == null || lancaFaltaListaBaixada) {
					listaDadosCombo.add("Falta");
				}
				if (permiteAbono) {
					listaDadosCombo.add("Abonada");
				}
				coluna.put("listaDados", listaDadosCombo);

				colunas.add(coluna);

				// Each lesson column gets an observation column right after it. Its id uses the
				// same lista and date suffix, which pairs the two.
				if (permiteAbono){
					DataMap colunaObs  = new DataMap();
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

			} else {
				// In checkbox mode, without permission to change downloaded lists, every lesson
				// column is read-only, even for lists with no dataBaixa.
				coluna.put("editor", "CHECKBOX");
				if (!lancaFaltaListaBaixada) {
					coluna.put("readOnly", true);
				}
				colunas.add(coluna);
			}

		}

		return colunas;
	}

	private List<DataMap> filtrarListaAulasDtBaixa(List<DataMap> listaAulas, Date dataIni, Date dataFim) {
		List<DataMap> retorno = new ArrayList<DataMap>();
		for (DataMap aula : listaAulas) {
			Date data = aula.getDate("dataBaixa");
			if (data != null && data.compareTo(dataIni) > 0 && data.compareTo(dataFim) < 0) {
				retorno.add(aula);
			}
		}
		return retorno;
	}

	public List<DataMap> listarAulasTurmaLancamentoFaltasPorAulaSubperiodo(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Date dataInicio,  Date dataFim, Long codLista, Boolean exibeSomenteLista) {
		Validacoes.validarCampoObrigatorio(codDocente, "C\u00f3digo do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "C\u00f3digo da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "C\u00f3digo da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
		
		Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, codLista);
		
		DataMap params = new DataMap();

		// Pesquisar aulas com base na tabela da agenda.

		StringBuilder consultaSql = new StringBuilder("");
		consultaSql.append("Select  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula, ");
		// Style 103 renders dt_aula as dd/mm/yyyy text, which is parsed back when headers are
		// built. Lessons without a ly_hor_aula row count as one class hour.
		consultaSql.append("     convert(varchar,lf.dt_aula,103) data, isnull(ha.qtde_aula, 1) as quantidadeAula, ");
		consultaSql.append("     ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna ");
		consultaSql.append(" From ly_lista_freq lf, ");
		consultaSql.append("     ly_Agenda ag left join ly_hor_aula ha ");
		consultaSql.append("           on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
		consultaSql.append("           and ag.ano = ha.ano and ag.semestre = ha.semestre ");
		consultaSql.append("           and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana ");
		consultaSql.append("Where  lf.disciplina = ag.disciplina ");
		consultaSql.append("         and lf.turma = ag.turma ");
		consultaSql.append("        and lf.ano = ag.ano ");
		consultaSql.append("        and lf.semestre = ag.semestre ");
		consultaSql.append("        and lf.aula = ag.aula ");
		consultaSql.append("        and lf.lista = ag.lista ");
		consultaSql.append("        and lf.DISCIPLINA = :codDisciplina ");
		consultaSql.append("        and lf.TURMA = :codTurma ");
		consultaSql.append("        and lf.ANO = :ano ");
		consultaSql.append("        and lf.SEMESTRE = :semestre ");
		
		// The date bounds apply to dt_baixa. When either bound is given, lessons not yet
		// downloaded are left out.
		if (dataInicio != null) {
			consultaSql.append("   and lf.dt_baixa >= :dataInicio ");
		}
		
		if (dataFim != null) {
			consultaSql.append("    and lf.dt_baixa <= :dataFim ");
		}
		

		// The docente sees lessons either as the regular teacher or as the substitute.
		consultaSql.append("        and (ag.NUM_FUNC = :codDocente ");
		consultaSql.append("        OR  ag.NUM_FUNC_SUBST = :codDocente)");
		
		// Exclui as aulas que possuem reposição cadastrada.
		
		consultaSql.append("       AND NOT EXISTS(SELECT 1 ");
		consultaSql.append("             FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
		consultaSql.append("             where AG.LISTA = lf.LISTA) ");
		
		// Union quando for docente de associada cadastrado para lançar falta em listas de orientação
		
		consultaSql.append("UNION ");
		consultaSql.append("Select  ag.agenda, lf.lista as lista, lf.dt_baixa as dataBaixa, lf.aula,  ");
		consultaSql.append("    convert(varchar,lf.dt_aula,103) data, isnull(ha.qtde_aula, 1) as quantidadeAula, ");
		consultaSql.append("    ag.hora_inicio as horaInicio, ag.hora_fim as horaFim, lf.dt_aula as dataInterna ");
		consultaSql.append("From ly_lista_freq lf, ");
		consultaSql.append("     ly_Agenda ag left join ly_hor_aula ha ");
		consultaSql.append("           on ag.disciplina = ha.disciplina  and ag.turma = ha.turma ");
		consultaSql.append("           and ag.ano = ha.ano and ag.semestre = ha.semestre ");
		consultaSql.append("           and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana, ");
		consultaSql.append("  ly_turmas_associadas tAss, ");
		consultaSql.append("  ly_turmas_orientadores tOrient, ");
		consultaSql.append("  ly_turma t ");
		consultaSql.append("Where  lf.disciplina = ag.disciplina ");
		consultaSql.append("   and lf.turma = ag.turma ");
		consultaSql.append("    and lf.ano = ag.ano ");
		consultaSql.append("    and lf.semestre = ag.semestre ");
		consultaSql.append("    and lf.aula = ag.aula ");
		consultaSql.append("    and lf.lista = ag.lista ");
		consultaSql.append("    and lf.DISCIPLINA = :codDisciplina ");
		consultaSql.append("    and lf.TURMA = :codTurma ");
		consultaSql.append("    and lf.ANO = :ano ");
		consultaSql.append("    and lf.SEMESTRE = :semestre ");
		consultaSql.append("    and t.disciplina = ag.disciplina ");
		consultaSql.append("    and t.turma = ag.turma ");
		consultaSql.append("    and t.ano = ag.ano ");
		consultaSql.append("    and t.semestre = ag.semestre ");
		consultaSql.append("    and tOrient.num_func = :codDocente ");
		consultaSql.append("    and tAss.chave =  tOrient.chave ");
		consultaSql.append("    and t.turma = tAss.turma_associada ");
		consultaSql.append("    and t.curso = tAss.curso ");
		consultaSql.append("    and t.turno = tAss.turno ");
		consultaSql.append("    and t.curriculo = tAss.curriculo ");
		if (dataInicio != null) {
			consultaSql.append("   and lf.dt_baixa >= :dataInicio ");
		}
		if (dataFim != null) {
			consultaSql.append("        and lf.dt_baixa <= :dataFim ");
		}
		
		consultaSql.append("    AND NOT EXISTS (SELECT 1 ");
		consultaSql.append("              FROM LY_AGENDA AG INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) ");
		consultaSql.append("              where AG.LISTA = lf.LISTA) ");

		// This filter is appended after the UNION, so it restricts only the second select, the one
		// for associated classes. It applies only when codLista is given and the docente is a
		// substitute or only the selected list is wanted.
		if (((ehSubstituto != null && ehSubstituto) || (exibeSomenteLista != null && exibeSomenteLista)) && codLista != null) {
			consultaSql.append("    and lf.lista = :codLista ");
			params.put("codLista", codLista);
		}
		
		consultaSql.append(" Order by dataInterna, lista ");
	
		// Named parameters are added only when their clause was appended, so conditional clauses
		// and parameters must change together.
		params.put("codDocente", codDocente);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		if (dataInicio != null) {
			params.put("dataInicio", dataInicio);
		}
		if (dataFim != null) {
			params.put("dataFim", dataFim);
		}
		
		return repositorio.buscarSqlMap(consultaSql.toString(), params);
	}

}
