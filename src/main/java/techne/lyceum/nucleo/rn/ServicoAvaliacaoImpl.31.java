package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.constantes.NivelPresenca;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente;
import techne.lyceum.nucleo.tabela.Ly_freq;
import techne.lyceum.nucleo.tabela.Ly_freqId;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.td.CalculoNotaFinalDisciplinaExtensivaTD;
import techne.lyceum.nucleo.td.MapeamentoNotaDisciplinaExtensivaTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements
		ServicoAvaliacao {

	private Repositorio repositorio;

	private ServicoTurma servicoTurma;
	private ServicoDisciplina servicoDisciplina;
	private ServicoHistoricoMatricula servicoHistoricoMatricula;
	private ServicoMatricula servicoMatricula;
	private ServicoDocente servicoDocente;

	private ServicoTurmaDAO servicoTurmaDAO;
	private ServicoFreqDAO servicoFreqDAO;	
	
	@Override
	public List<DataMap> listarProjInteMultDisc(String disciplina,String prova, Short ano, Byte periodo, String turma,
			String aluno, Boolean apenasAtivo) {
		
		// The UNION below must match this column list. ORDEM is selected as NULL here so this half
		// lines up with HM.ORDEM in the history half.
		String sql = " SELECT DISTINCT A.ALUNO, AL.NOME_COMPL,AL.SIT_ALUNO,A.ANO, A.SEMESTRE, NULL AS ORDEM, AL.CURSO, "
				+ "    N.CONCEITO , N.PROVA "
				+ "                                                                                    "
				+ "FROM LY_MATRICULA A "
				+ "                                                                              "
				+ "JOIN LY_GRADE C ON A.DISCIPLINA = C.DISCIPLINA "
				+ "                                                  "
				+ "JOIN LY_ALUNO AL ON A.ALUNO = AL.ALUNO "
				+ "                                                          "
				+ "AND C.CURSO = AL.CURSO "
				+ "                                                                          "
				+ "AND C.TURNO = AL.TURNO "
				+ "                                                                          "
				+ "AND C.CURRICULO = AL.CURRICULO "
				+ "                                                                  "	
				+ "AND C.SERIE_IDEAL = AL.SERIE "
				+ "                                                                    "
				+ "LEFT JOIN LY_NOTA N ON N.ALUNO = A.ALUNO "
				+ "                                                        "
				+ "AND N.DISCIPLINA = A.DISCIPLINA "
				+ "                                                                 "
				+ "AND N.TURMA = A.TURMA "
				+ "                                                                           "
				+ "AND N.ANO = A.ANO "
				+ "                                                                               "
				+ "AND N.SEMESTRE = A.SEMESTRE "
				
				+ "WHERE A.DISCIPLINA =:disciplina "
				
				+ "AND N.PROVA =:prova "
				+ "                                                                              "										
				+ "AND A.ANO =:ano "
				+ "                                                                                  "
				+ "AND A.SEMESTRE =:periodo "
				+ "                                                                     ";
		
		DataMap params = new DataMap();
		params.put("prova", prova);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("disciplina", disciplina);
		
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += "  AND A.TURMA =:turma ";
			params.put("turma", turma);
		}

		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND A.ALUNO =:aluno ";
			params.put("aluno", aluno);
		}
		// The null check comes first so a null apenasAtivo is never unboxed.
		if(!Validacoes.ehNullOuVazio(apenasAtivo) && apenasAtivo){
			sql += " AND AL.SIT_ALUNO = 'Ativo' ";
		}
		
		// Each half of the UNION carries its own turma, aluno and active filters. UNION also
		// removes rows repeated across current enrolments and history.
		sql += " UNION "
				+ "                                                                                           "
				+ " SELECT DISTINCT HM.ALUNO, AL.NOME_COMPL, AL.SIT_ALUNO, HM.ANO, HM.SEMESTRE, HM.ORDEM, AL.CURSO, "
				+ "      ISNULL(N.CONCEITO,HN.CONCEITO) AS CONCEITO, N.PROVA "
				+ "                                                      "
				+ "FROM LY_HISTMATRICULA HM "
				+ "                                                                        "
				+ "JOIN LY_GRADE C ON HM.DISCIPLINA = C.DISCIPLINA "
				+ "                                                 "
				+ "JOIN LY_ALUNO AL ON HM.ALUNO = AL.ALUNO "
				+ "                                                         "
				+ "AND C.CURSO = AL.CURSO "
				+ "                                                                          "
				+ "AND C.TURNO = AL.TURNO "
				+ "                                                                          "
				+ "AND C.CURRICULO = AL.CURRICULO "
				+ "                                                                  "
				+ "AND C.SERIE_IDEAL = AL.SERIE "
				+ "                                                                    "
				+ "LEFT JOIN LY_NOTA N ON N.ALUNO = HM.ALUNO "
				+ "                                                       "
				+ "AND N.DISCIPLINA = HM.DISCIPLINA "
				+ "                                                                "
				+ "AND N.TURMA = HM.TURMA "
				+ "                                                                          "
				+ "AND N.ANO = HM.ANO "
				+ "                                                                              "
				+ "AND N.SEMESTRE = HM.SEMESTRE "
				+ "                                                                    "
				+ "LEFT JOIN LY_NOTA_HISTMATR HN ON HN.ALUNO = HM.ALUNO "
				+ "                                            "				
				+ "AND HN.DISCIPLINA = HM.DISCIPLINA "
				+ "                                                               "
				+ "AND HN.ANO = HM.ANO "
				+ "                                                                             "
				+ "AND HN.SEMESTRE = HM.SEMESTRE "
				+ "                                                                   "
				+ "AND HN.ORDEM = HM.ORDEM "
				+ "                                                                         "
				+ "WHERE "
				+ "                                                                                           "
				+ "HM.DISCIPLINA =:disciplina "
				+ "                                                                      "			
				+ "AND N.PROVA =:prova "
				+ "                                                                              "
				+ "AND HN.NOTA_ID =:prova "
				+ "                                                                          "
				+ "AND HM.ANO =:ano "
				+ "                                                                                "
				+ "AND HM.SEMESTRE =:periodo "
				+ "                                                                 ";
		
		// The same parameter names serve both halves, so these puts only overwrite the values
		// already set.
		params.put("disciplina", disciplina);	
		params.put("prova", prova);
		params.put("ano", ano);
		params.put("periodo", periodo);

		if (!Validacoes.ehNullOuVazio(turma)) {
			sql += "  AND HM.TURMA =:turma ";
			params.put("turma", turma);
		}
		if (!Validacoes.ehNullOuVazio(aluno)) {
			sql += " AND HM.ALUNO =:aluno ";
			params.put("aluno", aluno);
		}
		if(!Validacoes.ehNullOuVazio(apenasAtivo) && apenasAtivo){
			sql += " AND AL.SIT_ALUNO = 'Ativo' ";
		}

		// This ORDER BY sorts the whole UNION, not just the history half.
		sql += " ORDER BY AL.NOME_COMPL ";

		List<DataMap> busca = repositorio.buscarSqlMap(sql, params);
		return busca;
	}	
	
	/**
	 * Validates the mappings, creates the new class, updates its attendance, copies grades and
	 * absences per student, and returns a text log. Per-step failures are logged rather than
	 * thrown.
	 */
	@Override
	@Transactional
	public String calculaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(
			CalculoNotaFinalDisciplinaExtensivaTD params) {
		LyceumException exc = new LyceumException();
		// Validacoes no form
		Validacoes.validarCampoObrigatorio(params, "Parâmetros", exc);
		Validacoes.validarObjetoNuloOuVazio(params.getListaMapeamentoExtensivas(), "Mapeamento de Notas", exc);
		// The first stage throws before the mapping list is read, because the loop below needs a
		// non-null list.
		Validacoes.lancarLyceumException(exc);
		
		// The second stage collects every mapping problem and throws once, so the user sees all of
		// them together.
		LyceumException exc2 = new LyceumException();
		// Validacoes nas tabelas mapeadas
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			if (Validacoes.ehNullOuVazio(mapeamento.getProva())) {
				exc2.addMessage(MensagemLyceum.get("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.prova.nao.informada")
						+"</br>");
				// Later checks use getProva in their messages, so they are skipped when the prova
				// is missing.
				continue;
			}
			if (Validacoes.ehNullOuVazio(mapeamento.getFreq()) || Validacoes.ehNullOuVazio(mapeamento.getDisciplina())) {
				exc2.addMessage(MensagemLyceum.getReplace("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.freq.e.disciplina.nao.informados", mapeamento.getProva())
						+"</br>");
				continue;
			}
			if (!servicoTurma.verificaSeTurmaFoiFinalizada(mapeamento.getDisciplina(), mapeamento.getTurma(), mapeamento.getAno(), mapeamento.getPeriodo())) {
				String exTurmaMsg = MensagemLyceum.getReplace("ServicoAvaliacao.calculo.nota.final.disciplina.extensiva.disciplinas.nao.finalizadas", mapeamento.getDisciplina(), mapeamento.getTurma())
						+"</br>";
				
				// Para nao exibir repetido para o usuario, cada vez que a mesma disciplina, turma é inserida
				if(!exc2.hasMessage(exTurmaMsg))
					exc2.addMessage(exTurmaMsg);
			}
		}
		Validacoes.lancarLyceumException(exc2);

		List<DataMap> listaMatHistAluno = null;
		// Monta a lista de alunos e sua turma atual (matricula ou historico de matricula)
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			listaMatHistAluno = new ArrayList<DataMap>();
			listaMatHistAluno.addAll(servicoMatricula.listarMatriculas(mapeamento.getAno(), mapeamento.getPeriodo(), mapeamento.getDisciplina(), mapeamento.getTurma(), null, null));
			listaMatHistAluno.addAll(servicoHistoricoMatricula.listarMatriculasDoHistorico(mapeamento.getAno(), mapeamento.getPeriodo(), mapeamento.getDisciplina(), mapeamento.getTurma(), null, null));
		}

		// The class is created before the attendance updates and the per-student copying, because
		// both look up rows by turmaNova.
		String turmaNova = insereTurmaDisciplinaExtensiva(params, listaMatHistAluno == null ? null : new Long(listaMatHistAluno.size()));
		
		for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
			// Classes given are counted in the source class, then written to the attendance row of
			// the new class for the same freq code.
			DataMap dnmAulasDadas = servicoTurma.calcularAulasDadas(mapeamento.getDisciplina(), mapeamento.getTurma(), params.getFiltroAno(), params.getFiltroPeriodo());
			BigDecimal aulasDadas = dnmAulasDadas.getBigDecimal("aulas_dadas");
			Ly_freqId freqIdAtual = new Ly_freqId(params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), mapeamento.getFreq());
			Ly_freq freqAtual = (Ly_freq) repositorio.buscarPorId(freqIdAtual, Ly_freq.class);
			Ly_freq freqNovo = new Ly_freq();
			freqNovo.putAll(freqAtual);
			// Zero and missing counts are both stored as null, so a zero is never saved.
			freqNovo.setAulas_dadas((!Validacoes.ehNullOuVazio(aulasDadas) && aulasDadas.compareTo(new BigDecimal("0"))!=0)?aulasDadas:null);
			// The DAO receives both the stored row and a copy that differs only in aulas_dadas.
			servicoFreqDAO.alterar(freqAtual, freqNovo);
		}
		
		String erros = processaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(params, listaMatHistAluno, turmaNova);
		
		StringBuilder log = new StringBuilder();
		
		log.append("**********************************************************" + Formatador.LINE_BREAK);
		log.append("** ARQUIVO DE LOG DO PROCESSO DE DISCIPLINAS EXTENSIVAS **" + Formatador.LINE_BREAK);
		log.append("**********************************************************" + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		log.append("Disciplina: " + params.getFiltroDisciplina() + Formatador.LINE_BREAK);
		log.append("Turma: " + turmaNova + Formatador.LINE_BREAK);
		log.append("Periodo: " + params.getFiltroAno() + "/" + params.getFiltroPeriodo() + Formatador.LINE_BREAK);
		log.append("Data da Execução: " + DataUtil.dataFormatadaDiaMesAnoComBarras(new Date()) + " " + DataUtil.dataFormatadaParaHoraMinutoSegundo(new Date()) + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		log.append("Relação de problemas encontrados" + Formatador.LINE_BREAK);
		log.append("----------------------------------------------------------" + Formatador.LINE_BREAK);
		log.append(erros);
		log.append(Formatador.LINE_BREAK);
		log.append("----------------------------------------------------------" + Formatador.LINE_BREAK);
		log.append("Processo Finalizado" + Formatador.LINE_BREAK);
		log.append(Formatador.LINE_BREAK);
		
		return log.toString();
	}
	
	@Transactional
	private String processaNotaFinalDisciplinaExtensivaDasDisciplinasAssociadas(CalculoNotaFinalDisciplinaExtensivaTD params, List<DataMap> listaMatHistAluno, String turmaNova) {
		StringBuilder log = new StringBuilder();
		String alunoAnterior = "";
		// Processa aluno por aluno
		for (DataMap mapAluno : listaMatHistAluno) {
			// Insere a matricula do aluno na nova disciplina
			if (!mapAluno.getString("aluno").equals(alunoAnterior)) {
				// Each step has its own try, so one failure is logged and the next prova, freq or
				// student still runs.
				try {
					log.append(Formatador.LINE_BREAK);
					insereMatriculaDisciplinaExtensiva(turmaNova, mapAluno, params);
				} catch (Exception e) {
					log.append("Erro na matrícula do aluno " + mapAluno.getString("aluno") + ": " + e.getMessage() + Formatador.LINE_BREAK);
				}
			}
			// Processa todas as provas/freqs mapeadas no form
			for (MapeamentoNotaDisciplinaExtensivaTD mapeamento : params.getListaMapeamentoExtensivas()) {
				// Insere a nota na prova informada
				try {
					copiaNotasDisciplinasExtensivas(mapAluno.getString("aluno"), params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), mapeamento);
				} catch (Exception e) {
					log.append("Erro ao inserir nota na prova " + mapeamento.getProva() + " para o aluno " + mapAluno.getString("aluno") + ": " + e.getMessage() + Formatador.LINE_BREAK);
				}
				// Insere a falta na frequencia informada
				try {
					copiaFaltasDisciplinasExtensivas(mapAluno.getString("aluno"), params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), mapeamento);
				} catch (Exception e) {
					log.append("Erro ao inserir falta na frequência " + mapeamento.getFreq() + " para o aluno " + mapAluno.getString("aluno") + ": " + e.getMessage() + Formatador.LINE_BREAK);
				}				
			}
			// This is updated after the mapping loop, so every row of a student, not just the
			// first, copies grades and absences.
			alunoAnterior = mapAluno.getString("aluno");
		}
		
		// Finaliza a turma na disciplina extensiva
		try {
			// Finalization runs once, after all students, so it sees every copied grade and
			// absence.
			finalizaTurmaDisciplinasExtensivas(params.getFiltroDisciplina(), turmaNova, params.getFiltroAno(), params.getFiltroPeriodo(), params);		
		} catch (Exception e) {
			log.append(Formatador.LINE_BREAK);
			log.append("Erro ao finalizar a turma " + turmaNova + " periodo " + params.getFiltroAno() + "/" + params.getFiltroPeriodo() + ": " + e.getMessage() + Formatador.LINE_BREAK);
		}		
		// Replica a situacao na disciplina mae para as disciplinas extensivas
		try {
			// Replication comes after finalization because it carries the situation from the
			// parent discipline to the extensive ones.
			replicaSituacaoDisciplinasExtensivas(params, turmaNova);			
		} catch (Exception e) {
			log.append(Formatador.LINE_BREAK);
			log.append("Erro ao replicar a situação para as disciplinas extensivas: " + e.getMessage() + Formatador.LINE_BREAK);
		}
		
		return log.toString();
	}
	
	@Transactional
	private String insereTurmaDisciplinaExtensiva(CalculoNotaFinalDisciplinaExtensivaTD params, Long numAlunos) {
		Ly_disciplina dadosDisciplina = (Ly_disciplina) repositorio.buscarPorId(params.getFiltroDisciplina(), Ly_disciplina.class);
		Ly_turma turmaNova = new Ly_turma();
		turmaNova.setDisciplina(params.getFiltroDisciplina());
		turmaNova.setAno(params.getFiltroAno());
		turmaNova.setSemestre(params.getFiltroPeriodo());
		// With no new name, the class takes the discipline code as its name.
		turmaNova.setTurma(params.getInformaNovoNomeTurma() ? params.getNovoNomeTurma() : params.getFiltroDisciplina());
		Ly_docente docenteDisciplina = servicoDocente.obterDocenteAtivoHabilitadoDisciplina(params.getFiltroDisciplina());
		// A null docente from the lookup throws here, before the class is saved.
		turmaNova.setNum_func(docenteDisciplina.getNum_func());
		turmaNova.setTurno(params.getFiltroTurno());
		turmaNova.setCurso(params.getFiltroCurso());
		turmaNova.setCurriculo(params.getFiltroCurriculo());		
		// Planned classes are lecture + lab + activity hours, e.g. 40 + 20 + 10 = 70. The same
		// total is also the minimum. A null component throws.
		BigDecimal aulasPrevistasTurma = dadosDisciplina.getHoras_aula().add(dadosDisciplina.getHoras_lab()).add(dadosDisciplina.getHoras_ativ());
		turmaNova.setAulas_previstas(aulasPrevistasTurma);
		turmaNova.setMin_aulas(aulasPrevistasTurma);
		turmaNova.setNum_alunos(numAlunos);
		turmaNova.setDt_ultalt(new Date());
		turmaNova.setFormula_mf1(dadosDisciplina.getFormula_mf1());
		turmaNova.setFormula_mf2(dadosDisciplina.getFormula_mf2());
		turmaNova.setFormula_mf3(dadosDisciplina.getFormula_mf3());
		turmaNova.setFormula_ca1(dadosDisciplina.getFormula_ca1());
		turmaNova.setFormula_ca2(dadosDisciplina.getFormula_ca2());
		turmaNova.setFormula_ca3(dadosDisciplina.getFormula_ca3());
		turmaNova.setConceito_min_1(dadosDisciplina.getConceito_min_1());
		turmaNova.setConceito_min_2(dadosDisciplina.getConceito_min_2());
		turmaNova.setConceito_min_3(dadosDisciplina.getConceito_min_3());
		turmaNova.setConceito_min_ex(dadosDisciplina.getConceito_min_ex());
		turmaNova.setConceito_min_ex_2(dadosDisciplina.getConceito_min_ex_2());
		// Start and end are both set to now.
		turmaNova.setDt_inicio(new Date());
		turmaNova.setDt_fim(new Date());
		turmaNova.setSit_turma("Aberta");
		turmaNova.setUnidade_responsavel(dadosDisciplina.getFaculdade());
		turmaNova.setEspecial("N");
		turmaNova.setUtiliza_indice("N");
		turmaNova.setTem_horario("N");
		turmaNova.setExibe_somente_lista_sel("N");
		turmaNova.setNivel_presenca(NivelPresenca.Presencial.toString());
		// Nivel is filled only when the discipline has a tipo. Otherwise it stays unset.
		if (!Validacoes.ehNullOuVazio(dadosDisciplina.getTipo())) {
			DataMap nivelDisciplina = servicoDisciplina.obterSubniveisDisciplina(dadosDisciplina.getTipo());
			turmaNova.setNivel(nivelDisciplina.getString("nivel0"));
		}
		turmaNova.setEm_elaboracao("N");
		
		// Inclui a turma
		servicoTurmaDAO.cadastrarTurma(turmaNova, null);
		
		// The returned name keys every later insert into this class.
		return turmaNova.getTurma();
	}	
	
	/**
	 * Returns the student's enrolment situation in a discipline linked through
	 * LY_GRADE.DISCIPLINA_EXTENSIVA. The final situations are excluded.
	 */
	@Transactional
	private String obterSituacaoAlunoMatriculaDisciplinaExtensiva(String aluno, String disciplina, String turma, Short ano, Byte periodo, String disciplinaExtensiva) {
		LyceumException exc = new LyceumException();
		// Validacoes
		Validacoes.validarObjetoNuloOuVazio(aluno, "Código do Aluno", exc);
		Validacoes.validarCampoObrigatorio(disciplinaExtensiva, "Código da Disciplina Extensiva", exc);
		Validacoes.validarObjetoNuloOuVazio(ano, "Ano", exc);
		Validacoes.validarObjetoNuloOuVazio(periodo, "Período", exc);
		// Aluno, extensive discipline, ano and periodo are required, because the query filters on
		// all four.
		Validacoes.lancarLyceumException(exc);
		
		// Consulta a matricula do aluno na disciplina extensiva
		StringBuilder sql = new StringBuilder(
				" SELECT DISTINCT " + 
				"        m.SIT_MATRICULA " + 
		 		" FROM LY_TURMA t, " + 
		 		"      LY_MATRICULA m, " + 
		 		"      LY_GRADE g " + 
		 		" WHERE t.CURSO = g.CURSO " + 
		 		"   AND t.CURRICULO = G.CURRICULO " + 
		 		"   AND t.TURNO = g.TURNO " + 
		 		"   AND t.DISCIPLINA = g.DISCIPLINA " + 
		 		"   AND t.TURMA = m.TURMA " + 
		 		"   AND t.DISCIPLINA = m.DISCIPLINA " + 
		 		"   AND t.ANO = m.ANO " + 
		 		"   AND t.SEMESTRE = m.SEMESTRE " + 
		 		"   AND g.DISCIPLINA_EXTENSIVA = :disciplinaExtensiva " + 
		 		"   AND m.ANO = :ano " +
		 		"   AND m.SEMESTRE = :periodo " +
		 		"   AND m.ALUNO = :aluno " + 
		 		// A situacao do aluno nao pode ser nenhuma dessas
		 		"   AND m.SIT_MATRICULA <> :repFreq " + 
		 		"   AND m.SIT_MATRICULA <> :repNota " + 
		 		"   AND m.SIT_MATRICULA <> :aprovado "
		);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplinaExtensiva", disciplinaExtensiva);
		params.put("ano", ano);
		params.put("periodo", periodo);
		params.put("aluno", aluno);
		// These literals must match the stored SIT_MATRICULA values exactly.
		params.put("repFreq", "Rep Freq");
		params.put("repNota", "Rep Nota");
		params.put("aprovado", "Aprovado");
		// Turma and disciplina are optional filters. Leaving them out widens the search to any
		// class of the student in the period.
		if (!Validacoes.ehNullOuVazio(turma)) {
			sql.append(" AND m.TURMA = :turma ");
			params.put("turma", turma);
		}
		if (!Validacoes.ehNullOuVazio(disciplina)) {
			sql.append(" AND m.DISCIPLINA = :disciplina ");
			params.put("disciplina", disciplina);
		}
		
		// Obtem a situacao da matricula
		Object ret = repositorio.buscaPrimeiroCampoSql(sql.toString(), params);
		
		// No row, or an empty situation, falls back to "Matriculado".
		return (!Validacoes.ehNullOuVazio(ret) && !Validacoes.ehNullOuVazio((String) ret)) ? (String) ret : "Matriculado";
	}

}
