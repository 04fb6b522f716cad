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
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {
	
	private Repositorio repositorio;
    private ServicoTurma servicoTurma;
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

    @Override
	public List<DataMap> listarCabecalhoLancarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano,
			Byte semestre, Date dataInicio, Integer diasExibicao, Date dataFim, Long codLista,
			PapelUsuario papelUsuario, Boolean exibeSomenteLista) {
		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do usuário");
		
		Short diasExibicaoOpcoes = 0;
		Boolean permiteAbono = false;
		Boolean orientLancaFalta = false;
		Boolean lancaFaltaListaBaixada = false;
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		
		// When there are several option rows, the last one wins. When there are none, the defaults
		// stay: 0 days and every flag false.
		for (Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			orientLancaFalta = opcoes.getDol_orient_lanca_notafalta().equals("S");
			// A role that is neither COORDENADOR nor DOCENTE keeps permiteAbono and
			// lancaFaltaListaBaixada false, so all of its lesson columns end up read-only.
			if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
				permiteAbono = opcoes.getCol_abona_falta().equals("S");
				lancaFaltaListaBaixada = opcoes.getCol_altera_frequencia().equals("S");
			} else if (PapelUsuario.DOCENTE.equals(papelUsuario)) {
				permiteAbono = opcoes.getDol_abona_falta().equals("S");
				lancaFaltaListaBaixada = opcoes.getDol_altera_frequencia().equals("S");
			}
		}
		
		// The requested window may not exceed the configured number of days. With the default of 0
		// and diasExibicao = 1, this throws because 1 > 0. A null on either side skips the check.
		if (diasExibicao != null && diasExibicaoOpcoes != null && diasExibicao > diasExibicaoOpcoes) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}
		List<DataMap> colunas = new ArrayList<>();
		List<DataMap> listaAulas = new ArrayList<>();

		// Any role other than COORDENADOR takes the docente query.
		if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
			listaAulas = listarAulasTurmaLancamentoFaltasPorAulaDoCoordenador(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		} else {
			listaAulas = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		}

		// With no end date, the lessons are cut down to the display window, and each header shows
		// the start and end times.
		if (dataFim == null) {
			listaAulas = filtrarListaAulas(listaAulas, diasExibicao);
		}

		// In the coordinator view, different agenda rows can hold the same list, date and times.
		// Only one column is kept for each such combination.
		if (!(Validacoes.ehNullOuVazio(listaAulas)) && PapelUsuario.COORDENADOR.equals(papelUsuario)) {
			for (int i = 0; i < listaAulas.size(); i++) { // Percorre todas as aulas
				DataMap aula1 = listaAulas.get(i);
				for (int j = 0; j < listaAulas.size(); j++) { // Percorre todas as aulas para poder remover as linhas duplicadas
					DataMap aula2 = listaAulas.get(j);
					if (!(aula1.getString("agenda").equals(aula2.getString("agenda")))) { // Verifica se a ly_agenda é diferente
						if (aula1.getString("lista").equals(aula2.getString("lista"))) { // Verifica se a lista é igual
							if (aula1.getString("data").equals(aula2.getString("data"))) { // Verifica se a data é igual
								if (Validacoes.compareDate(aula1.getDate("horainicio"), aula2.getDate("horainicio"))) { // Verifica se o HoraInicio é igual
									if (Validacoes.compareDate(aula1.getDate("horafim"), aula2.getDate("horafim"))) { // Verifica se o horafim é igual
										listaAulas.remove(aula2);
									}
								}
							}
						}
					}
				}
			}
		}

		if (servicoTurma.verificarSeUtilizaNumeroDeChamada(codTurma, codDisciplina, ano, semestre)) {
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

		if (verificarSeExibeCurso()) {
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
		colunaFaltas.put("width", 50);
		colunas.add(colunaFaltas);

		DataMap colunaCodPessoa = new DataMap();
		colunaCodPessoa.put("nomeColuna", "codPessoa");
		colunaCodPessoa.put("id", "codPessoa");
		colunaCodPessoa.put("readOnly", true);
		// The hidden zero-width columns carry the keys each row needs, without showing them in the
		// grid.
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
			Date d = Formatador.obterDataFormatada(strData, Formatador.FormatDateEnum.DiaMesAnoAbreviado);
			String datFormatada = Formatador.obterDataFormatada(d, Formatador.FormatDateEnum.DiaMes);
			String strHoraInicio = Formatador.obterDataFormatada(horaInicio, Formatador.FormatDateEnum.HoraMinuto);
			String strHoraFim = Formatador.obterDataFormatada(horaFim, Formatador.FormatDateEnum.HoraMinuto);
			DataMap coluna = new DataMap();
				// The column title is the day and month, plus the start and end times only when
				// there is no end date.
				coluna.put("nomeColuna", datFormatada + (dataFim == null ? ("<br>" + strHoraInicio + " <br> " + strHoraFim) : ""));
			// This id must match the key built for each student row in listarFaltasPorAulaDOL, or
			// the cell values will not line up with their columns. For lista 120 it is
			// "falta_120_" followed by the data string.
			coluna.put("id", "falta_" + lista + "_" + strData);
			coluna.put("quantidadeAula", aula.getDouble("quantidadeAula"));
			coluna.put("lista", lista);

			Boolean docenteEhDaTurma = verificaSeDocenteTemAulaNaTurma(codDocente, codDisciplina, codTurma, ano, semestre);
			Boolean ehSubstituto = verificaSeDocenteEhSubstituto(codDocente, lista);

			// A lesson column is editable only when the docente teaches the turma, is not the
			// substitute on this list, or the orientador option is on, and also the list has no
			// dataBaixa or the option to change a closed list is on.
			if ((docenteEhDaTurma || !ehSubstituto || orientLancaFalta) && (aula.getDate("dataBaixa") == null || lancaFaltaListaBaixada)) {
				coluna.put("readOnly", false);
			} else {
				coluna.put("readOnly", true);
			}

			coluna.put("width", 40);
			coluna.put("editor", "CHECKBOX");
			// With the option to change a closed list off, every lesson column ends up read-only,
			// whatever the check above decided.
			if (!lancaFaltaListaBaixada){
				coluna.put("readOnly", true);
			}
			colunas.add(coluna);
		}

		return colunas;
	}

	@Transactional
	@Override
	public List<DataMap> listarFaltasPorAulaDOL(Long codDocente, String codDisciplina, String codTurma, Short ano,
			Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim,
			Boolean exibeSomenteLista, PapelUsuario papelUsuario) {
		
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(dataInicio, "Data de Início");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		Short diasExibicaoOpcoes = 0;
		Boolean dolExibeAceiteFaltas = false;
		// As in the header method, the last option row wins, and with no rows the window limit is
		// 0.
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();

		for (Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			dolExibeAceiteFaltas = opcoes.getDol_exibe_aceite_faltas().equals("S");
		}

		if (diasExibicao != null && diasExibicaoOpcoes != null && diasExibicao > diasExibicaoOpcoes) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}
		List<DataMap> listasFreq = new ArrayList<DataMap>();

		// Here papelUsuario is not validated, so a null role takes the docente query.
		if (PapelUsuario.COORDENADOR.equals(papelUsuario)) {
			listasFreq = listarAulasTurmaLancamentoFaltasPorAulaDoCoordenador(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		} else {
			listasFreq = listarAulasTurmaLancamentoFaltasPorAula(codDocente, codDisciplina, codTurma, ano, semestre, dataInicio, diasExibicao, dataFim, codLista, exibeSomenteLista, false);
		}

		if (dataFim == null) {
			listasFreq = filtrarListaAulas(listasFreq, diasExibicao);
		}
		
		// Lists that have a replacement lesson or any cancelled agenda are left out. Students are
		// ordered by the name shown, which is the social name when there is one.
		StringBuilder consultaInfoAlunosSql = new StringBuilder(
			" select m.num_chamada as numChamada, "+ 													
			" 									 ci.aluno as codAluno, "+														
			" 									 isnull(a.nome_social, a.nome_compl) as nomeCompleto, "+						
			" 									 cl.ocorrencia, "+								
			" 									 cl.observacao, "+								
			" 									 m.sit_matricula as situacaoMatricula, "+
			" 									 a.curso as codCurso, "+
			" 									 a.pessoa as codPessoa "+
			" 								from ly_lista_freq lf "+
			" 								LEFT JOIN LY_COMP_IMAGEM ci  "+ 
			" 								on lf.disciplina = ci.disciplina "+ 
			" 								AND lf.turma = ci.turma "+ 
			" 								AND lf.ano = ci.ano "+ 
			" 								AND lf.semestre = ci.semestre "+ 
			" 								AND lf.imagem = ci.imagem "+ 
			" 								LEFT JOIN LY_COMP_LISTA cl "+ 
			" 								on ci.DISCIPLINA = cl.DISCIPLINA "+ 
			" 								AND ci.TURMA = cl.TURMA "+ 
			" 								AND ci.ANO = cl.ANO "+ 
			" 								AND ci.SEMESTRE = cl.SEMESTRE "+ 
			" 								AND ci.ALUNO = cl.ALUNO "+ 
			" 								AND cl.LISTA = :codLista  "+
			" 								INNER JOIN LY_ALUNO a on ci.aluno = a.aluno "+
			" 								INNER JOIN LY_MATRICULA m "+
			" 								ON m.aluno = ci.aluno "+
			" 								AND m.disciplina = lf.disciplina "+
			" 								and (m.turma = lf.turma or m.subturma1 = lf.turma or m.subturma2 = lf.turma) "+
			" 								AND m.ano = lf.ano "+
			" 								AND m.semestre = lf.semestre "+
			" 								WHERE "+												
			" 								lf.disciplina = :codDisciplina "+  	
			" 								AND lf.turma = :codTurma "+
			" 								AND lf.ano =  :ano "+												
			" 								AND lf.semestre =  :semestre "+
			" 								AND lf.lista = :codLista "+
			" 								AND NOT EXISTS ( SELECT top 1 1 FROM LY_AGENDA AG  INNER JOIN LY_AGENDA AR ON (AG.AGENDA = AR.REPOSICAO) "+ 
			" 								AND AG.LISTA = lf.LISTA)  "+
			" 								AND NOT EXISTS (SELECT top 1 1 FROM ly_agenda where lista = lf.lista " +
			" 								and cancelada = 'S' )   "+
			" 								order by nomeCompleto ");
		
		DataMap paramsInfoAlunos = new DataMap();
		paramsInfoAlunos.put("codDisciplina", codDisciplina);				
		paramsInfoAlunos.put("codTurma", codTurma);
		paramsInfoAlunos.put("ano", ano);
		paramsInfoAlunos.put("semestre", semestre);
		// Students are read from the first lesson's list only, so every lesson column shares that
		// one set of rows. With no lessons the parameter is null.
		paramsInfoAlunos.put("codLista", listasFreq != null && !listasFreq.isEmpty() ? listasFreq.get(0).getLong("lista") : null);
	
		List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);
		
		for (DataMap mapFreq : listasFreq) {
			Long lista = mapFreq.getLong("lista");
			String strData = mapFreq.getString("data");
			String idFalta = "falta_" + lista + "_" + strData;
			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);
			for (int i = 0; i < listaInfoAlunos.size(); i++) {
				DataMap celulasReadOnly = null;
				// Any celulasReadOnly already on the row is reused, so a later lesson does not
				// discard it.
				if (listaInfoAlunos.get(i).get("celulasReadOnly") != null)
					celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
				else
					celulasReadOnly = new DataMap();
				
				String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
				// A FALTA occurrence stores "S" under the lesson's id, and any other occurrence
				// stores null. A student with no record for the list gets no key at all. If a
				// student has several records, the last one decides.
				for (int j = 0; j < faltasLista.size(); j++) {
					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
					if (codAluno != null && codAluno.equals(codAlunoFalta)) {
						if ("FALTA".equalsIgnoreCase((String) (faltasLista.get(j).get("ocorrencia")))) {
							listaInfoAlunos.get(i).put(idFalta, "S");
						} else {
							listaInfoAlunos.get(i).put(idFalta, null);
						}

					}
				}

				// The map is only put back when it holds entries, so rows without locked cells
				// carry no such key.
				if (!celulasReadOnly.isEmpty())
					listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);

			}
		}

		for (DataMap infoAluno : listaInfoAlunos) {
			
			
			// When the option is on, the name gets a second line with the contract acceptance
			// date. The line is added only if such a date exists.
			if (dolExibeAceiteFaltas) {
				String dataAceite = obterDataAceiteContrato((String) infoAluno.get("codAluno"), ano, semestre);
				String nomeCompleto = (String) infoAluno.get("nomeCompleto");
				if (!Validacoes.ehNullOuVazio(dataAceite))
					nomeCompleto = nomeCompleto + "\nContrato aceito em: " + dataAceite;
				infoAluno.put("nomeCompleto", nomeCompleto);
			}
			// The month of dataInicio is passed as a byte. A calendar month always fits in that
			// range.
			Integer mes = DataUtil.getMes(dataInicio);
			BigDecimal totalFaltas = obterTotalFaltasAluno((String) infoAluno.get("codAluno"), codDisciplina, codTurma,
					ano, semestre, mes.byteValue(), dataInicio, dataFim);
			
			infoAluno.put("totalFaltas", totalFaltas.toString());

			// aluno sem matrícula ativa: a linha inteira fica somente leitura
			if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula"))
					&& !"Inconcluido".equals(infoAluno.getString("situacaoMatricula")))
				infoAluno.put("readOnly", true);
		}

		if (dataFim != null) {
			DataMap mapAgendas = new DataMap();
			for (DataMap mapFreq : listasFreq) {
				Long lista = mapFreq.getLong("lista");
				String strData = mapFreq.getString("data");
				String id = "falta_" + lista + "_" + strData;
				mapAgendas.put(id, mapFreq.get("agenda"));
			}
		}
		return listaInfoAlunos;
	}
	
}
