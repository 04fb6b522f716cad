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
import techne.lyceum.nucleo.modelo.CompLista;
import techne.lyceum.nucleo.modelo.CompListaId;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.ListaFrequencia;
import techne.lyceum.nucleo.tabela.Ly_comp_lista;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;

	private ServicoDisciplina servicoDisciplina;
	
	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
	
	private ServicoMatriculaDAO servicoMatriculaDAO;
	
	private ServicoFrequencia servicoFrequencia;
	
	private ServicoCompListaDAO servicoCompListaDAO;

	/**
	 * Faults for one student in one discipline, turma, year and semester.
	 */
	@Override
	public BigDecimal obterFaltas(Short ano, Byte semestre, String turma, String disciplina, String aluno) {
		BigDecimal totalFaltas = new BigDecimal("0");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("aluno", aluno);
		StringBuilder lyCompLista = new StringBuilder();
		lyCompLista.append("SELECT COUNT(LY_COMP_LISTA.LISTA) as faltas ");
		lyCompLista.append("FROM LY_COMP_LISTA, VW_DISCIPLINA_HISTMATR ");
		lyCompLista.append("WHERE LY_COMP_LISTA.DISCIPLINA = VW_DISCIPLINA_HISTMATR.DISCIPLINA ");
		lyCompLista.append("AND LY_COMP_LISTA.TURMA = VW_DISCIPLINA_HISTMATR.TURMA ");
		lyCompLista.append("AND LY_COMP_LISTA.ANO = VW_DISCIPLINA_HISTMATR.ANO ");
		lyCompLista.append("AND LY_COMP_LISTA.SEMESTRE = VW_DISCIPLINA_HISTMATR.SEMESTRE ");
		lyCompLista.append("AND LY_COMP_LISTA.ALUNO = VW_DISCIPLINA_HISTMATR.ALUNO ");
		lyCompLista.append("AND (LY_COMP_LISTA.TURMA = VW_DISCIPLINA_HISTMATR.TURMA ");
		lyCompLista.append("OR LY_COMP_LISTA.TURMA = VW_DISCIPLINA_HISTMATR.SubTurma1 ");
		lyCompLista.append("OR LY_COMP_LISTA.TURMA = VW_DISCIPLINA_HISTMATR.SubTurma2) ");
		lyCompLista.append("AND (LY_COMP_LISTA.OCORRENCIA = 'Falta' OR LY_COMP_LISTA.OCORRENCIA = 'Cancelamento') ");
		lyCompLista.append("AND VW_DISCIPLINA_HISTMATR.ALUNO = :aluno ");
		lyCompLista.append("AND VW_DISCIPLINA_HISTMATR.ANO = :ano ");
		lyCompLista.append("AND VW_DISCIPLINA_HISTMATR.SEMESTRE = :semestre ");
		lyCompLista.append("AND VW_DISCIPLINA_HISTMATR.DISCIPLINA = :disciplina ");
		lyCompLista.append("AND LY_COMP_LISTA.TURMA = :turma ");
		StringBuilder lyFalta = new StringBuilder();
		lyFalta.append("SELECT ISNULL(SUM(FALTAS),0) as faltas ");
		lyFalta.append("FROM LY_FALTA ");
		lyFalta.append("WHERE ALUNO = :aluno ");
		lyFalta.append("AND DISCIPLINA = :disciplina ");
		lyFalta.append("AND TURMA = :turma ");
		lyFalta.append("AND ANO = :ano ");
		// In LY_FALTA the period column is PERIODO, bound here to the same semestre value.
		lyFalta.append("AND PERIODO = :semestre ");
		// The total is the count of list entries marked Falta or Cancelamento plus the summed
		// LY_FALTA faults. For example, 3 entries and an LY_FALTA sum of 2 give 5. Both queries
		// return 0 rather than null when nothing matches.
		DataMap resultCompLista = repositorio.buscaResultadoUnicoSql(lyCompLista.toString(), params);
		DataMap resultFalta = repositorio.buscaResultadoUnicoSql(lyFalta.toString(), params);
		totalFaltas = totalFaltas.add(resultCompLista.getBigDecimal("faltas"));
		totalFaltas = totalFaltas.add(resultFalta.getBigDecimal("faltas"));
	    return totalFaltas;
	}

	
	/**
	 * Attendance rows per student, from LY_MATRICULA and LY_HISTMATRICULA, for one discipline,
	 * turma and period. An empty aluno returns every student.
	 */
	@Override
	@Transactional
	public List<DataMap> obtemAlunosPercentualFrequenciaDisciplina(Short ano, Byte semestre, String turma, String disciplina, String aluno){
		List<DataMap> listaAlunos = new ArrayList<DataMap>();
		Map<String, Object> parametros = new HashMap<String, Object>();
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("disciplina", disciplina);
		parametros.put("turma", turma);
		
		StringBuilder consultaM = new StringBuilder();
		consultaM.append("SELECT T.DISCIPLINA as disciplina, D.NOME as nome, T.TURMA as turma, T.ANO as ano, T.SEMESTRE as semestre, T.FACULDADE as faculdade, T.DT_INICIO as dtinicio, T.DT_FIM as dtfim, M.ALUNO as aluno, M.SIT_MATRICULA as situacao, D.PERC_PRESMIN as percPresMin, SUM(T.AULAS_PREVISTAS) as aulasPrevistas, M.PERC_PRESFIM as percFreq ");
		consultaM.append("FROM LY_MATRICULA M, LY_TURMA T, LY_DISCIPLINA D, LY_ALUNO A ");
		consultaM.append("WHERE T.DISCIPLINA = M.DISCIPLINA ");
		consultaM.append("AND T.ANO = M.ANO ");
		consultaM.append("AND T.SEMESTRE = M.SEMESTRE ");
		// A turma row matches the enrolment's turma or either subturma, so a student can yield one
		// grouped row per matching turma.
		consultaM.append("AND (T.TURMA = M.TURMA OR T.TURMA = M.SUBTURMA1 OR T.TURMA = M.SUBTURMA2) ");
		consultaM.append("AND D.DISCIPLINA = M.DISCIPLINA ");
		consultaM.append("AND A.ALUNO = M.ALUNO ");
		consultaM.append("AND M.DISCIPLINA = :disciplina ");
	    consultaM.append("AND M.TURMA = :turma ");
	    consultaM.append("AND M.ANO = :ano ");
	    consultaM.append("AND M.SEMESTRE = :semestre ");
		if(!Validacoes.ehNullOuVazio(aluno)){
			consultaM.append("AND M.ALUNO = :aluno ");
			// The key goes into the map shared by both queries, so it also binds the :aluno filter
			// added to consultaH further down.
			parametros.put("aluno", aluno);
		}
		consultaM.append("GROUP BY T.DISCIPLINA, D.NOME, T.TURMA, T.ANO, T.SEMESTRE, T.FACULDADE, T.DT_INICIO, T.DT_FIM, M.ALUNO, M.SIT_MATRICULA, D.PERC_PRESMIN, M.PERC_PRESFIM");
		
		StringBuilder consultaH = new StringBuilder();
		consultaH.append("SELECT T.DISCIPLINA as disciplina, D.NOME as nome, T.TURMA as turma, T.ANO as ano, T.SEMESTRE as semestre, T.FACULDADE as faculdade, T.DT_INICIO as dtinicio, T.DT_FIM as dtfim, M.ALUNO as aluno, M.SITUACAO_HIST as situacao, D.PERC_PRESMIN as percPresMin, SUM(T.AULAS_PREVISTAS) as aulasPrevistas, M.PERC_PRESENCA as percFreq ");
		consultaH.append("FROM LY_HISTMATRICULA M, LY_TURMA T, LY_DISCIPLINA D, LY_ALUNO A ");
		consultaH.append("WHERE T.DISCIPLINA = M.DISCIPLINA ");
		consultaH.append("AND T.ANO = M.ANO ");
		consultaH.append("AND T.SEMESTRE = M.SEMESTRE ");
		consultaH.append("AND (T.TURMA = M.TURMA OR T.TURMA = M.SUBTURMA1 OR T.TURMA = M.SUBTURMA2) ");
		consultaH.append("AND D.DISCIPLINA = M.DISCIPLINA ");
		consultaH.append("AND A.ALUNO = M.ALUNO ");
		consultaH.append("AND M.DISCIPLINA = :disciplina ");
		consultaH.append("AND M.TURMA = :turma ");
		consultaH.append("AND M.ANO = :ano ");
		consultaH.append("AND M.SEMESTRE = :semestre ");
		if(!Validacoes.ehNullOuVazio(aluno)){
			consultaH.append("AND M.ALUNO = :aluno ");
		}
		consultaH.append("GROUP BY T.DISCIPLINA, D.NOME, T.TURMA, T.ANO, T.SEMESTRE, T.FACULDADE, T.DT_INICIO, T.DT_FIM, M.ALUNO, M.SITUACAO_HIST, D.PERC_PRESMIN, M.PERC_PRESENCA");
		
		List<DataMap> listaMatricula = repositorio.buscarSqlMap(consultaM.toString(), parametros);
		List<DataMap> listaHistoricoMatricula = repositorio.buscarSqlMap(consultaH.toString(), parametros);
		// Current enrolments come first, then history rows. The lists are simply appended, so a
		// student present in both tables appears twice.
		listaAlunos.addAll(listaMatricula);		
		listaAlunos.addAll(listaHistoricoMatricula);	
		return listaAlunos;
	}


	@Override
	public List<Ly_lista_freq> listarListaFreqPorTurmaDataAula(
			String aluno, String disciplina, String turma, Short ano, Byte periodo,
			Date dtAula) {
		LyceumException lex = new LyceumException();
		// The checks accumulate into lex, and lancarLyceumException is called once afterwards.
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.validarCampoObrigatorio(dtAula, "Data Aula", lex);
		Validacoes.lancarLyceumException(lex);
		
		Map<String,Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", periodo);
		// The time part is removed, so only the day of dtAula is compared.
		params.put("dtAula", DataUtil.removeHorario(dtAula));

		String sql = 
				" SELECT * FROM LY_LISTA_FREQ "
				+ " WHERE DISCIPLINA = :disciplina    AND TURMA = :turma "
				+ "   AND ANO = :ano    AND SEMESTRE = :semestre "
				+ "   AND DATEDIFF(DAY, 0, DT_AULA) < :dtAula ";
		
		return repositorio.buscarSQLDTO(sql, params, Ly_lista_freq.class);
	}

	
	/**
	 * Records Falta entries for one enrolled student against the frequency lists returned for
	 * today.
	 */
	@Override
	public void atualizarFaltasCompListaAlunoTurma(String aluno,
			String disciplina, String turma, Short ano, Byte periodo) {

		LyceumException lex = new LyceumException();
		Validacoes.validarCampoObrigatorio(aluno, "Código do Aluno", lex);
		Validacoes.validarCampoObrigatorio(disciplina, "Código da Disciplina", lex);
		Validacoes.validarCampoObrigatorio(turma, "Código da Turma", lex);
		Validacoes.validarCampoObrigatorio(ano, "Ano", lex);
		Validacoes.validarCampoObrigatorio(periodo, "Período", lex);
		Validacoes.lancarLyceumException(lex);
		
		Ly_matricula matricula = servicoMatriculaDAO.obter(aluno, ano, periodo, disciplina, turma);

		// Aluno sem matricula ou sem data de matricula: nada a fazer
		if(Validacoes.ehNullOuVazio(matricula) || Validacoes.ehNullOuVazio(matricula.getDt_matricula())){
			return;
		}
		
		List<Ly_lista_freq> listaListaFreq = servicoFrequencia.listarListaFreqPorTurmaDataAula(aluno, disciplina, turma, ano, periodo, new Date());

		BigDecimal bdFaltas = new BigDecimal(0);
		
		for (Ly_lista_freq listaFreq : listaListaFreq) {
			bdFaltas.add(new BigDecimal(1));
					
			// One Falta entry is inserted for each list returned.
			Ly_comp_lista compListaNova = new Ly_comp_lista();
			
			compListaNova.setLista(listaFreq.getLista());
			compListaNova.setAluno(aluno);
			compListaNova.setDisciplina(disciplina);
			compListaNova.setTurma(turma);
			compListaNova.setAno(ano);
			compListaNova.setSemestre(periodo);
			compListaNova.setOcorrencia("Falta");
			
			servicoCompListaDAO.incluir(compListaNova);
		}
		Boolean limiteFaltasAtingido = false;
		if(bdFaltas.compareTo(new BigDecimal(0)) == 0){
			BigDecimal aulasPrevistas = servicoDisciplina.obterAulasPrevistas(aluno, disciplina, turma, ano, periodo);
			
			Ly_disciplina camposDisciplina = (Ly_disciplina) repositorio.buscarPorId(disciplina, Ly_disciplina.class);
			if(Validacoes.ehNullOuVazio(camposDisciplina) || Validacoes.ehNullOuVazio(camposDisciplina.getPerc_presmin())){
				return;
			}
			
			BigDecimal sngPercPresenca = new BigDecimal(-1);
			sngPercPresenca = sngPercPresenca.subtract(bdFaltas.divide(aulasPrevistas));
			if(sngPercPresenca.compareTo(camposDisciplina.getPerc_presmin()) == -1){
				limiteFaltasAtingido = true;
			}
			
			return;
		}
		return;
	}

	/**
	 * Records one frequency list's occurrences and observations. It may repeat them on the same
	 * day's lists of other disciplines when daily faults apply and propagation is not blocked.
	 */
	@Override
	@Transactional
	public void lancarFaltasDiariasDOL(String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista,
			DataMap colAlunosOcorrencias, DataMap colAlunosObs, Date dataBaixa, Long codDocente, String papelDocente,
			Boolean forcaFaltaDiaria, Boolean bloqueiaPropagacao) {
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista de Frequência");
		Validacoes.validarCampoObrigatorio(dataBaixa, "Data da Baixa");
		Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
		Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");
		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		
		// Se for vazio ou não for DOCENTE ou COORDENADOR assume DOCENTE
		papelDocente = Validacoes.ehNullOuVazio(papelDocente) || (!papelDocente.equalsIgnoreCase("DOCENTE") && !papelDocente.equalsIgnoreCase("COORDENADOR")) ? "DOCENTE": papelDocente;
		
		Boolean bloqueiaDataBaixa = Boolean.FALSE;
		Boolean colBloqDtBaixa = false;
		Boolean dolBloqDtBaixa = false;
		
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// Only the last row's flags survive the loop. With no rows both flags stay false and the
		// date lock is off.
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			colBloqDtBaixa = opcoes.getCol_bloq_dt_baixa().equals("S");
			dolBloqDtBaixa = opcoes.getDol_bloq_dt_baixa().equals("S");
		}
		
		// Coordinators follow the col flag, everyone else the dol flag.
		bloqueiaDataBaixa = papelDocente.equalsIgnoreCase("COORDENADOR")? colBloqDtBaixa: dolBloqDtBaixa;
		
		ListaFrequencia listaFreq = (ListaFrequencia) repositorio.buscarPorId(codLista, ListaFrequencia.class);
		if (listaFreq == null) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));
		}
		
		Disciplina disciplina = (Disciplina) repositorio.buscarPorId(codDisciplina, Disciplina.class);
		Boolean faltaDiaria = forcaFaltaDiaria;
		// A true forcaFaltaDiaria wins. Null or false falls back to the discipline's own flag, and
		// a null flag there counts as false.
		if (Validacoes.ehNullOuVazio(faltaDiaria) || !faltaDiaria) {
			faltaDiaria = Validacoes.ehNullOuVazio(disciplina.getFaltaDiaria()) ? false : disciplina.getFaltaDiaria().booleanValue();
		}
		
		String dataBaixaStr = Formatador.obterDataFormatada(listaFreq.getDtBaixa(), Formatador.FormatDateEnum.DiaMesAnoCompleto);
		String dataHojeStr = Formatador.obterDataFormatada(new Date(), Formatador.FormatDateEnum.DiaMesAnoCompleto);
		// Lista ja baixada em outro dia nao pode ser alterada quando o bloqueio estiver ativo
		if (bloqueiaDataBaixa && !Validacoes.ehNullOuVazio(listaFreq.getDtBaixa()) && !dataBaixaStr.equals(dataHojeStr)) {
			throw new LyceumException(MensagemLyceum.get("donline.faltas.lista.de.frequencia.ja.baixada"));
		}
		
		// The requested list is always updated first. Propagation to other disciplines happens
		// only afterwards.
		atualizarListasAlunoDOL(codDisciplina, codTurma, ano, semestre, codLista, colAlunosOcorrencias, colAlunosObs, papelDocente);
		atualizarListas(codDisciplina, codTurma, ano, semestre, codLista, dataBaixa, null, null, Boolean.TRUE);
		
		// Propaga as ocorrencias para as listas das demais disciplinas do mesmo dia
		if (faltaDiaria && !bloqueiaPropagacao) {
			// The propagated lists get the same ocorrencia and observacao maps and the caller's
			// ano and semestre. Students absent from a propagated list are skipped, because the
			// update loop walks that list's students.
			List<DataMap> listasDiarias = obterListasOutrasDisciplinas(codDisciplina, codTurma, ano, semestre, codLista, null, codDocente, null, false, null);
			if (listasDiarias != null && !listasDiarias.isEmpty()) {
				for (DataMap listaDiaria : listasDiarias) {
					String ld_codDisciplina = (String) listaDiaria.get("DISCIPLINA");
					String ld_codTurma = (String) listaDiaria.get("TURMA");
					// LISTA is read through String.valueOf, so any numeric type the query returns
					// parses into a Long.
					Long ld_codLista = Long.parseLong(String.valueOf((Object) listaDiaria.get("LISTA")));
					atualizarListasAlunoDOL(ld_codDisciplina, ld_codTurma, ano, semestre, ld_codLista, colAlunosOcorrencias, colAlunosObs, papelDocente);
					atualizarListas(ld_codDisciplina, ld_codTurma, ano, semestre, ld_codLista, dataBaixa, null, null, Boolean.TRUE);
				}
			}
		}
		
		// Pending inserts, updates and removals are written before the transaction ends.
		repositorio.flush();
	}

	/**
	 * This is private and called only from lancarFaltasDiariasDOL, so it runs inside that method's
	 * transaction.
	 */
	@Transactional
	private void atualizarListasAlunoDOL(String codDisciplina, String codTurma, final Short ano, final Byte semestre, final Long codLista, DataMap colAlunosOcorrencias, DataMap colAlunosObs, String papelDocente){
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");
		Validacoes.validarCampoObrigatorio(colAlunosOcorrencias, "Listas Ocorrências");
		Validacoes.validarCampoObrigatorio(colAlunosObs, "Listas Observações");
		
		// Se for vazio ou não for DOCENTE ou COORDENADOR assume DOCENTE
		papelDocente = Validacoes.ehNullOuVazio(papelDocente) || (!papelDocente.equalsIgnoreCase("DOCENTE") && !papelDocente.equalsIgnoreCase("COORDENADOR")) ? "DOCENTE": papelDocente;
		
		Boolean colAbonaFalta = false;
		Boolean dolAbonaFalta = false;
		
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// As with the date lock, the last row wins, and an empty result leaves both abono flags
		// false.
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			colAbonaFalta = opcoes.getCol_abona_falta().equals("S");
			dolAbonaFalta = opcoes.getDol_abona_falta().equals("S");
		}
		
		boolean bPermiteAbono = false;
		if (opcoesOnline == null) {
			bPermiteAbono = false;
		} else {
			// This permission matters only when an existing ABONADA entry would be removed.
			bPermiteAbono = papelDocente.equals("COORDENADOR") ? colAbonaFalta : dolAbonaFalta;
		}
		
		List<DataMap> listas = obterListasAlunos(codDisciplina, codTurma, ano, semestre, codLista);

		// Apenas processa quando houver listas
		if(listas != null && !listas.isEmpty()) {
			CompListaId compListaId = new CompListaId();
			compListaId.setDisciplina(codDisciplina);
			compListaId.setTurma(codTurma);
			compListaId.setAno(ano);
			compListaId.setSemestre(semestre);
			compListaId.setLista(codLista);
			
			for (DataMap lista : listas) {
				String codAluno = (String)lista.get("aluno");

				String ocorrenciaNova =Formatador.vaziaSeNull(colAlunosOcorrencias.get(codAluno));
				String obsNova =Formatador.vaziaSeNull(colAlunosObs.get(codAluno));
				String obsVelha =Formatador.vaziaSeNull(lista.get("observacao"));
				String ocorrenciaVelha =Formatador.vaziaSeNull(lista.get("ocorrencia"));
				
				// Apenas é feita alguma ação se o aluno estiver na lista de ocorrências e houver alteração
				if(colAlunosOcorrencias.containsKey(codAluno) && 
				  ((Validacoes.ehNullOuVazio(ocorrenciaNova) && ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO")) || !ocorrenciaNova.equalsIgnoreCase(ocorrenciaVelha) || !obsNova.equalsIgnoreCase(obsVelha))){
					
					// compListaId is built once per list, and only the aluno part changes for each
					// changed student.
					compListaId.setAluno((String)lista.get("aluno"));
					
					// Moving to FALTA from CANCELAMENTO or ABONADA rewrites the existing row and
					// drops its observation. From empty a new row is inserted. An unchanged FALTA
					// with a new observation is not written.
					if ("FALTA".equalsIgnoreCase(ocorrenciaNova)) {
						if (ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO") || ocorrenciaVelha.equalsIgnoreCase("ABONADA")) {
							CompLista compLista = (CompLista) repositorio.buscarPorId(compListaId, CompLista.class);
	
							compLista.setOcorrencia(ocorrenciaNova);
							compLista.setObservacao(null);
							repositorio.alterar(compLista);
	
						} else {
							if (Validacoes.ehNullOuVazio(ocorrenciaVelha)) {
								CompLista compLista = new CompLista();
								compLista.setId(compListaId);
								compLista.setOcorrencia(ocorrenciaNova);
								repositorio.inserir(compLista);
							}
						}
	
					} else if ("ABONADA".equalsIgnoreCase(ocorrenciaNova)) {
						// Moving to ABONADA keeps the new observation, stored as null when empty.
						if (ocorrenciaVelha.equalsIgnoreCase("CANCELAMENTO") || ocorrenciaVelha.equalsIgnoreCase("FALTA")) {
	
							CompLista compLista = (CompLista) repositorio.buscarPorId(compListaId, CompLista.class);
	
							compLista.setOcorrencia(ocorrenciaNova);
							compLista.setObservacao(Validacoes.ehNullOuVazio(obsNova)? null:obsNova);
							
							repositorio.alterar(compLista);
	
						} else {
							if (Validacoes.ehNullOuVazio(ocorrenciaVelha)) {
								CompLista compLista = new CompLista();
								compLista.setId(compListaId);
								compLista.setOcorrencia(ocorrenciaNova);
								compLista.setObservacao(Validacoes.ehNullOuVazio(obsNova)? null:obsNova);
								repositorio.inserir(compLista);
							}
						}
	
					} else if (ocorrenciaVelha.equalsIgnoreCase("FALTA") || (bPermiteAbono && ocorrenciaVelha.equalsIgnoreCase("ABONADA"))) {						  
						CompLista compLista = (CompLista) repositorio.buscarPorId(compListaId, CompLista.class);
						if(compLista != null){							
							repositorio.remover(compLista);
						}
					}
				}
			// This runs after every student in the list, whether or not that student changed.
			repositorio.flush();
			}
		}
	}
}
