package techne.lyceum.nucleo.rn;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.EP;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.A_valida_alunoformando;
import techne.lyceum.data.storedprocedures.S_dados_diploma;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.ep.td.AlunoFormandoTD;
import techne.lyceum.nucleo.ep.td.DiplomaTD;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_hist_faculdade;
import techne.lyceum.nucleo.tabela.Ly_histmatricula;
import techne.lyceum.nucleo.tabela.Ly_histmatriculaId;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.util.Validacoes;

/**
 * Spring service bean "servicoAluno". It covers enrollment and note cleanup, student status
 * updates, the diploma and graduation procedures, and workload and credit totals.
 */
@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {

	private Repositorio repositorio;
	
	//serviços
	private ServicoOpcoes servicoOpcoes;	
	private ServicoDisciplina servicoDisciplina;
	private ServicoHistFaculdadeDAO servicoHistFaculdadeDAO;
		
	/**
	 * Obtem a Ordem da ementa (LY_HISTFACULDADE) no historico do aluno
	 *  
	 * @param codAluno		Codígo do Aluno
	 * @param opcaoFac		Padrao para a opção de faculdade: 'Unidade' ou 'Instituicao'
	 * @param codDisciplina	Código da disciplina
	 * @param ano		 	Ano letivo
	 * @param semestre		Semestre letivo
	 * @return				Ordem da ementa 
	 */
	private Short obtemOrdem(String codAluno, String opcaoFac, String codDisciplina, Short ano, Byte semestre){
		
		// Only codAluno is checked. opcaoFac must not be null, and any value other than "Unidade"
		// (ignoring case) selects the Instituicao rule.
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		
		Short ordem=null;
		String codCurso = null;
		String codFaculdade = null;		
		
		// Dados da faculdade do aluno
		DataMap dadosFaculdadeMap = obterDadosFaculdadeDoAluno(codAluno);
		codCurso = dadosFaculdadeMap.getString("curso");
			
		// Define código da faculdade do aluno conforme padrao definido em [opcaoFac]
		if(opcaoFac.equalsIgnoreCase("Unidade")){
			// In the Unidade mode outra_faculdade, when present, takes precedence over faculdade.
			codFaculdade = (dadosFaculdadeMap.get("outra_faculdade")!=null) ? dadosFaculdadeMap.getString("outra_faculdade") : dadosFaculdadeMap.getString("faculdade"); // Unidade
		}else{
			// Opção de Instituicao
			codFaculdade = dadosFaculdadeMap.getString("faculdade");
			
			//Obtem a faculdade atraves das opcoes do curso e faculdade definidas
			Opcoes opcoes = servicoOpcoes.obtemOpcoes(codFaculdade, codCurso);
			// The Instituicao mode needs opcoes, its instituicao and that instituicao's
			// outraFaculdade. If any level is missing, the method throws with the student code in
			// the message.
			if(opcoes==null ||
			   opcoes.getInstituicao()==null ||
			   (opcoes.getInstituicao()!=null && opcoes.getInstituicao().getOutraFaculdade()==null)){				
				throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.encerramento.aluno.instituicao.nao.definida.em.opcoes", codAluno));
			}
			
			// From here on the history lookup is keyed by the institution's faculty, not by the
			// student's own.
			codFaculdade = opcoes.getInstituicao().getOutraFaculdade();
			
		}
				
		//Verifica se o campo Ordem ja foi atualizado
		ordem = obterOrdemHistoricoFaculdadeDoAluno(codAluno, codFaculdade, codCurso);
				
		// Verifica a Ordem esta disponivel
		if(ordem==null){
			// When no ordem exists yet, a non-null outra_faculdade replaces the faculty chosen
			// above. In the Instituicao mode the inserted row can therefore use a different
			// faculty than the one just looked up.
			if(dadosFaculdadeMap.get("outra_faculdade")!=null){
				codFaculdade = dadosFaculdadeMap.getString("outra_faculdade");
			}
			
			//Inclusão LY_HIST_FACULDADE(Em caso de ausencia)
			Ly_hist_faculdade histFaculdade = new Ly_hist_faculdade();					
			histFaculdade.setAluno(codAluno);
			histFaculdade.setOutra_faculdade(codFaculdade);
			histFaculdade.setCurso(codCurso);                    
			servicoHistFaculdadeDAO.incluir(histFaculdade);
			
			// The returned ordem is whatever incluir left on the entity.
			ordem = histFaculdade.getOrdem();
		}
		
		//Verifica se há registro no histórico do aluno
		Ly_histmatriculaId id = new Ly_histmatriculaId();
		id.setAluno(id.getAluno());
		id.setOrdem(id.getOrdem());
		id.setSemestre(id.getSemestre());
		id.setDisciplina(id.getDisciplina());
		
		if(!repositorio.existeId(id, Ly_histmatricula.class)){
			
			//Inclusão LY_HIST_FACULDADE(em caso de ausencia)
			Ly_hist_faculdade histFaculdade = new Ly_hist_faculdade();					
			histFaculdade.setAluno(codAluno);
			histFaculdade.setOutra_faculdade(codFaculdade);
			histFaculdade.setCurso(codCurso);                    
			servicoHistFaculdadeDAO.incluir(histFaculdade);
			
			ordem = histFaculdade.getOrdem();
		}
		
		return ordem;
	}
	
	/**
	 * Exclui os dados das Notas da Turma especificada
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param codAluno
	 */
	private void limparDadosNotasDaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno) {
		boolean existeRegistroNotas = verificarRegistrosNotas(codAluno, codDisciplina, codTurma, ano, semestre);

		if (existeRegistroNotas) {			
			
			// codAluno is required as soon as any of the four class keys is null or empty. Only
			// when ano, semestre, disciplina and turma are all present may codAluno be omitted,
			// and then the notes of every student in that class are removed.
			if(Validacoes.ehNullOuVazio(ano) || 
			   Validacoes.ehNullOuVazio(semestre) || 
			   Validacoes.ehNullOuVazio(codDisciplina) || 
			   Validacoes.ehNullOuVazio(codTurma)){
				Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
			}
			
			// Every filter is optional. A null parameter makes its condition true, so each null
			// widens the delete. An empty string is not null in SQL, so it filters on equality
			// instead of being ignored.
			String removeNotas = "DELETE FROM LY_NOTA " +
					             "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
					             "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +
					             "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) " +
					             "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +
					             "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null))";

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codAluno", codAluno);
			params.put("ano", ano);
			params.put("semestre", semestre);
			params.put("codDisciplina", codDisciplina);
			params.put("codTurma", codTurma);
			
			repositorio.executaSQL(removeNotas, params);
		}
	}    

	/**
	 * Exclui os dados de Matricula da Turma especificada
	 * @param codDisciplina
	 * @param codTurma
	 * @param ano
	 * @param semestre
	 * @param codAluno
	 */	
	@Override
	@Transactional
	public void limparDadosMatriculasDaTurma(String codDisciplina, String codTurma, Short ano, Byte semestre, String codAluno) {
		boolean existeRegistroMatriculas = verificarRegistrosMatriculas(codAluno, codDisciplina, codTurma, ano, semestre);

		if (existeRegistroMatriculas) {	
			
			// Same guard as for notes: codAluno is mandatory unless all four class keys are given.
			if(Validacoes.ehNullOuVazio(ano) || 
			   Validacoes.ehNullOuVazio(semestre) || 
			   Validacoes.ehNullOuVazio(codDisciplina) || 
			   Validacoes.ehNullOuVazio(codTurma)){
				Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
			}
			
			// Same optional-filter rule as the notes delete: a null parameter drops its condition,
			// and an empty string is compared literally.
			String removeFaltasDiariasPalm = "DELETE FROM LY_PALM_FALTADIARIA " +
							                 "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
							                 "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +	
							                 "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) " +	
							                 "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +	
							                 "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null))";
			
			String removeMatriculas = "DELETE FROM LY_MATRICULA " +
					                  "WHERE (((:codAluno is not null) and (ALUNO = :codAluno)) or (:codAluno is null)) " +
					                  "AND (((:ano is not null) and (ANO = :ano)) or (:ano is null)) " +                 
					                  "AND (((:semestre is not null) and (SEMESTRE = :semestre)) or (:semestre is null)) " +                
					                  "AND (((:codDisciplina is not null) and (DISCIPLINA = :codDisciplina)) or (:codDisciplina is null)) " +               
					                  "AND (((:codTurma is not null) and (TURMA = :codTurma)) or (:codTurma is null))";
			
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("codAluno", codAluno);
			params.put("ano", ano);
			params.put("semestre", semestre);
			params.put("codDisciplina", codDisciplina);
			params.put("codTurma", codTurma);
			
			// Daily absences are deleted before the enrollments. Both deletes use the same
			// parameter map and run inside this method's transaction.
			repositorio.executaSQL(removeFaltasDiariasPalm, params);
			repositorio.executaSQL(removeMatriculas, params);
		}
	}

	@Override
	@Transactional
	public void alterarSituacaoDoAluno(String codAluno, SituacaoAluno novaSituacaoAluno) {
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		
		String sql = "UPDATE LY_ALUNO " +
			         "SET SIT_ALUNO = :situacaoAluno " +
			         "WHERE ALUNO = :codAluno ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		// Only codAluno is validated. A null novaSituacaoAluno fails here with
		// NullPointerException before any update.
		params.put("situacaoAluno", novaSituacaoAluno.toString());
		
		repositorio.executaSQL(sql, params);
	}

	@Override
	@Transactional
	public void alterarTurmaPreferencialDoAluno(String codAluno, String novaTurmaPreferencial) {
		Validacoes.validarCampoObrigatorio(codAluno,"Código do Aluno");
		
		String sql = "UPDATE LY_ALUNO " +
			         "SET TURMA_PREF = :turmaPreferencial " +
			         "WHERE ALUNO = :codAluno ";
		
		DataMap params = new DataMap();
		params.put("codAluno", codAluno);
		// novaTurmaPreferencial is not validated and is passed as given, null included.
		params.put("turmaPreferencial", novaTurmaPreferencial);
		
		repositorio.executaSQL(sql, params);
	}
	
	/**
	 * Obter CARGA HORARIA CURSADA e CARGA HORARIA GRADE
	 *    CARGA HORARIA CURSADA - Somatório da carga horária das disciplinas nas quais o aluno está matriculado dentro do período selecionado
	 *    CARGA HORARIA GRADE - Carga horária do currículo do aluno.
	 * @param dadosAluno  map contendo os dados do aluno obtidos na query principal da grid de pesquisa
	 * @param filtro      Filtro contendo os dados com os critérios sobre os quais será obtida a lista de aluno responsável financeiro
	 */
	private void obterCargaHorariaAluno(DataMap dadosAluno, FiltroResumoFinanceiroTD filtro) {
		
		final String LBL_CH_GRADE   = "CH_GRADE";
		final String LBL_CH_CURSADA = "CH_CURSADA";
		
		String aluno    = dadosAluno.getString("ALUNO");
		String curso    = dadosAluno.getString("CURSO");
		String turno    = dadosAluno.getString("TURNO");
		String curriculo = dadosAluno.getString("CURRICULO");
		
		Map<String, Object> params = new HashMap<>();
		
		// CARGA HORARIA GRADE
		StringBuilder sqlChGrade = new StringBuilder();
					  // ISNULL on each column and on the SUM makes missing hours count as zero.
					  // For example, 40 aula, null lab, 20 ativ and null estagio give 60. A
					  // curriculum with no disciplines at that serie gives 0 rather than null.
					  sqlChGrade.append("SELECT ISNULL(SUM(ISNULL(HORAS_AULA,0) + ISNULL(HORAS_LAB,0) + ISNULL(HORAS_ATIV,0) + ISNULL(HORAS_ESTAGIO,0)),0) AS ").append(LBL_CH_GRADE).append(" "); 
				      sqlChGrade.append("FROM LY_GRADE G, LY_DISCIPLINA D "); 
				      sqlChGrade.append("WHERE G.DISCIPLINA = D.DISCIPLINA "); 
				      sqlChGrade.append("   AND G.CURSO = :curso");
				      sqlChGrade.append("   AND G.TURNO = :turno"); 
				      sqlChGrade.append("   AND G.CURRICULO = :curriculo"); 
				      // Grade hours cover only the disciplines whose SERIE_IDEAL equals the
				      // student's current SERIE, not the whole curriculum.
				      sqlChGrade.append("   AND G.SERIE_IDEAL = :serie"); 
		
	    params.put("curso", curso);
		params.put("turno", turno);
		params.put("curriculo", curriculo);
		params.put("serie", dadosAluno.getShort("SERIE"));
		
		DataMap mapChGrade = repositorio.buscaResultadoUnicoSql(sqlChGrade.toString(), params);
			
		// CARGA HORARIA CURSADA
		StringBuilder sqlChCursada = new StringBuilder();
					  sqlChCursada.append("SELECT ISNULL(SUM(ISNULL(HORAS_AULA,0) + ISNULL(HORAS_LAB,0) + ISNULL(HORAS_ATIV,0) + ISNULL(HORAS_ESTAGIO,0)),0) AS ").append(LBL_CH_CURSADA).append(" "); 
				      sqlChCursada.append("FROM VW_MATR_E_PRE_MATR_RESUMO PEM, LY_DISCIPLINA D, VW_PERIODO_LETIVO PE, LY_CURSO C, LY_ALUNO A "); 
				      sqlChCursada.append("WHERE PEM.DISCIPLINA = D.DISCIPLINA "); 
				      sqlChCursada.append("   AND PEM.ANO = PE.ANO "); 
				      sqlChCursada.append("   AND PEM.SEMESTRE = PE.PERIODO "); 
				      sqlChCursada.append("   AND PEM.ALUNO = A.ALUNO "); 
				      sqlChCursada.append("   AND A.CURSO = C.CURSO "); 
				      sqlChCursada.append("   AND PEM.ALUNO = :aluno "); 
				      sqlChCursada.append("   AND A.CURSO = :curso "); 
				      sqlChCursada.append("   AND A.TURNO = :turno "); 
				      sqlChCursada.append("   AND A.CURRICULO = :curriculo "); 
		
	    params.put("aluno", aluno);
	    
	    if (filtro.anoEstaDefinido()) {
	    	sqlChCursada.append(" AND PEM.ANO = :ano ");
	    	params.put("ano", filtro.getAno());
	    }
	    	
	    if (filtro.periodoEstaDefinido()) {
	    	sqlChCursada.append(" AND PEM.SEMESTRE = :periodo ");
	    	params.put("periodo", filtro.getPeriodo());
	    }	    	
			
		// The date filter is an overlap test: a period counts if it starts before the filter ends
		// and ends after the filter starts. For example, a period from month 2 to 6 matches a
		// filter from month 6 to 12.
		if (filtro.datasEstaoDefinidas()) {
			sqlChCursada.append(" AND PE.DT_INICIO <= :dataFim ");
			sqlChCursada.append(" AND PE.DT_FIM >= :dataInicio ");
			params.put("dataInicio", filtro.getDataInicio());
			params.put("dataFim", filtro.getDataFim());
		}
		
		// Reaproveita os parâmetros da query da carga horária GRADE
		params.remove("serie"); // Não tem na query da carga horária CURSADA
		
		// The map still holds curso, turno and curriculo from the grade query. serie was removed
		// above because this SQL has no :serie.
		DataMap mapChCursada = repositorio.buscaResultadoUnicoSql(sqlChCursada.toString(), params);
		
		// Both sums are stored back into dadosAluno as strings under CH_GRADE and CH_CURSADA,
		// replacing any values already there.
		String chGrade    = mapChGrade.getString(LBL_CH_GRADE);
		String chCursada  = mapChCursada.getString(LBL_CH_CURSADA);
		
		dadosAluno.put(LBL_CH_GRADE, chGrade);
		dadosAluno.put(LBL_CH_CURSADA, chCursada);
	}  
	
	/**
	 * Copies the TD into procedure parameters, runs S_dados_diploma and copies the results back
	 * onto the same instance it returns.
	 */
	@EP(substitui=true)
	public DiplomaTD epDadosDiploma(DiplomaTD diplomaTD) {
		// A null argument becomes an empty DiplomaTD, so the procedure runs with every input null
		// instead of failing here.
		if(diplomaTD == null)
			diplomaTD = new DiplomaTD();
		
		S_dados_diploma.Params paramsDadosDiploma = new S_dados_diploma.Params();
		paramsDadosDiploma.setP_aluno(diplomaTD.getAluno());
		paramsDadosDiploma.setP_diploma_faculdade(diplomaTD.getDiploma_faculdade());
		paramsDadosDiploma.setP_dt_diploma(diplomaTD.getDt_diploma());
		paramsDadosDiploma.setP_dt_oficio(diplomaTD.getDt_oficio());
		paramsDadosDiploma.setP_dt_registro(diplomaTD.getDt_registro());
		paramsDadosDiploma.setP_folhas(diplomaTD.getFolhas());
		paramsDadosDiploma.setP_livro(diplomaTD.getLivro());
		paramsDadosDiploma.setP_nome_diploma(diplomaTD.getNome_diploma());
		paramsDadosDiploma.setP_nome_reitor(diplomaTD.getNome_reitor());
		paramsDadosDiploma.setP_num_oficio(diplomaTD.getNum_oficio());
		paramsDadosDiploma.setP_processo(diplomaTD.getProcesso());
		paramsDadosDiploma.setP_registro(diplomaTD.getRegistro());
		
		S_dados_diploma.execute(this.repositorio, paramsDadosDiploma);
		
		// Every field except aluno is read back, so the procedure's values overwrite what the
		// caller passed.
		diplomaTD.setDiploma_faculdade(paramsDadosDiploma.getP_diploma_faculdade());
		diplomaTD.setDt_diploma(paramsDadosDiploma.getP_dt_diploma());
		diplomaTD.setDt_oficio(paramsDadosDiploma.getP_dt_oficio());
		diplomaTD.setDt_registro(paramsDadosDiploma.getP_dt_registro());
		diplomaTD.setFolhas(paramsDadosDiploma.getP_folhas());
		diplomaTD.setLivro(paramsDadosDiploma.getP_livro());
		diplomaTD.setNome_diploma(paramsDadosDiploma.getP_nome_diploma());
		diplomaTD.setNome_reitor(paramsDadosDiploma.getP_nome_reitor());
		diplomaTD.setNum_oficio(paramsDadosDiploma.getP_num_oficio());
		diplomaTD.setProcesso(paramsDadosDiploma.getP_processo());
		diplomaTD.setRegistro(paramsDadosDiploma.getP_registro());
		
		return diplomaTD;
	}
		
	/**
	 * Runs A_valida_alunoformando with the fields of the given TD and returns that same instance.
	 */
	@EP(substitui=true)
	public AlunoFormandoTD epValidaAlunoFormando(AlunoFormandoTD alunoFormandoTD) {
		if(alunoFormandoTD == null)
			alunoFormandoTD = new AlunoFormandoTD();
		
		A_valida_alunoformando.Params paramsAlunoFormando = new A_valida_alunoformando.Params();
		paramsAlunoFormando.setP_aluno(alunoFormandoTD.getAluno());
		paramsAlunoFormando.setP_alunoformado(alunoFormandoTD.getAlunoFormado());
		paramsAlunoFormando.setP_contexto(alunoFormandoTD.getContexto());
		paramsAlunoFormando.setP_curriculo(alunoFormandoTD.getCurriculo());
		paramsAlunoFormando.setP_curso(alunoFormandoTD.getCurso());
		paramsAlunoFormando.setP_msg(alunoFormandoTD.getMsg());
		paramsAlunoFormando.setP_turno(alunoFormandoTD.getTurno());
		paramsAlunoFormando.setP_valido(alunoFormandoTD.getValido());
		paramsAlunoFormando.setP_veratvcompl(alunoFormandoTD.getVerificaAtividadeComplementar());
		paramsAlunoFormando.setP_vereletiva(alunoFormandoTD.getVerificaEletivas());
		paramsAlunoFormando.setP_verprematr(alunoFormandoTD.getVerificaPreMatricula());
		
		paramsAlunoFormando.setP_serie(alunoFormandoTD.getSerie());
		paramsAlunoFormando.setP_discip_pendente_serie(alunoFormandoTD.getDisciplinaPendenteSerie());
		paramsAlunoFormando.setP_discip_pendente(alunoFormandoTD.getDisciplinaPendente());
		
		A_valida_alunoformando.execute(this.repositorio, paramsAlunoFormando);
		
		// Only msg and valido are copied back. All other fields keep the caller's values.
		alunoFormandoTD.setMsg(paramsAlunoFormando.getP_msg());
		alunoFormandoTD.setValido(paramsAlunoFormando.getP_valido());
		
				
		return alunoFormandoTD;
	}

	@Override
	public DataMap obterTotalCreditosTotalHorasAulaCursadosDoAluno(String codAluno, String codCurso, String codTurno, String codCurriculo){
		
		DataMap dadosDisciplinasCursadasMap = new DataMap();
		
		String codigosDisciplinasEquivalentes = null;
		
		BigDecimal numCreditosCalculado = BigDecimal.ZERO;
		BigDecimal horasAulaCalculadas  = BigDecimal.ZERO;
		
		BigDecimal numCreditosDisciplinaNaoCursada = BigDecimal.ZERO;
		BigDecimal horasAulaDisciplinaNaoCursada   = BigDecimal.ZERO;
		BigDecimal numCreditosDisciplinaEquivalente = BigDecimal.ZERO;
		BigDecimal horasAulaDisciplinaEquivalente   = BigDecimal.ZERO;
				
		// Disciplinas não cursadas(pendentes) pelo aluno
		List<DataMap> listaDisciplinasNaoCursadas = listarDisciplinasNaoCursadasDoAluno(codAluno, codCurso, codTurno, codCurriculo);
		
		// Total de créditos e horas aulas das disciplinas pendentes
		if(listaDisciplinasNaoCursadas != null && !listaDisciplinasNaoCursadas.isEmpty()){
			for(DataMap disciplinaNaoCursadaMap : listaDisciplinasNaoCursadas){
				
				// Dados da disciplina
				String codDisciplinaNaoCursada = disciplinaNaoCursadaMap.getString("disciplina");
				numCreditosDisciplinaNaoCursada = (disciplinaNaoCursadaMap == null) ? BigDecimal.ZERO : disciplinaNaoCursadaMap.getBigDecimal("creditos");
				horasAulaDisciplinaNaoCursada   = (disciplinaNaoCursadaMap == null) ? BigDecimal.ZERO : disciplinaNaoCursadaMap.getBigDecimal("horas_aula");
				
				// Disciplina equivalente cursada
				String codDisciplinaEquivalente = servicoDisciplina.obterDisciplinaEquivalCursada(codAluno, codDisciplinaNaoCursada, null, null);
				
				// A pending discipline with no completed equivalent adds nothing to either total.
				if(!Validacoes.ehNullOuVazio(codDisciplinaEquivalente)){
					// Dados da disciplina equivalente cursada
					DataMap dadosDisciplinaEquivalenteMap = obterDadosDisciplinaDoHistoricoAluno(codDisciplinaEquivalente, codAluno);
					numCreditosDisciplinaEquivalente = (dadosDisciplinaEquivalenteMap == null) ? BigDecimal.ZERO : dadosDisciplinaEquivalenteMap.getBigDecimal("creditos");
					horasAulaDisciplinaEquivalente = (dadosDisciplinaEquivalenteMap == null) ? BigDecimal.ZERO : dadosDisciplinaEquivalenteMap.getBigDecimal("horas_aula");
					
					// Total de créditos da disciplina não cursada ou disciplina equivalente cursada.
					if(numCreditosDisciplinaNaoCursada.compareTo(numCreditosDisciplinaEquivalente) > 0){
						numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplinaNaoCursada);
					}else{
						numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplinaEquivalente);
					}
					
					// Total de horas aula da disciplina não cursada ou disciplina equivalente cursada.
					if(horasAulaDisciplinaNaoCursada.compareTo(horasAulaDisciplinaEquivalente) > 0){
						horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplinaNaoCursada);
					}else{
						horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplinaEquivalente);
					}
					
					// Aspas simples duplicadas para uso seguro no literal SQL
					codigosDisciplinasEquivalentes = (codigosDisciplinasEquivalentes == null) ? new StringBuilder("'").append(codDisciplinaEquivalente.replace("'", "''")).append("'").toString() 
																							: new StringBuilder(codigosDisciplinasEquivalentes).append(", '").append(codDisciplinaEquivalente.replace("'", "''")).append("'").toString();
				}
			}
		}
		
		String consultaDisciplinasHistorico = "SELECT isnull(sum(isnull(CREDITOS, 0)), 0) as creditos, isnull(sum(isnull(HORAS_AULA, 0)), 0) as horas_aula FROM LY_HISTMATRICULA WHERE ALUNO = :codAluno AND SITUACAO_HIST in (:aprovado, :dispensado) ";
		
		// Equivalent disciplines were already counted in the loop, so they are excluded here to
		// avoid counting them twice. For example, codes A and B give "AND DISCIPLINA not in ('A',
		// 'B')". The clause is left out when none were found, because an empty IN list is not
		// valid SQL.
		if(codigosDisciplinasEquivalentes != null){
			consultaDisciplinasHistorico = new StringBuilder(consultaDisciplinasHistorico)
												  .append("AND DISCIPLINA not in (")
												  .append(codigosDisciplinasEquivalentes)
												  .append(") ")
										.toString();
		}
		
		Map<String, Object> paramsAluno = new HashMap<>();

		// Only history rows whose SITUACAO_HIST is exactly Aprovado or Dispensado are summed.
		paramsAluno.put("aprovado", "Aprovado");
		paramsAluno.put("dispensado", "Dispensado");
		paramsAluno.put("codAluno", codAluno);
		
		
		DataMap dadosDisciplinasHistoricoMap = repositorio.buscaResultadoUnicoSql(consultaDisciplinasHistorico, paramsAluno);

		BigDecimal numCreditosHistorico = (dadosDisciplinasHistoricoMap == null) ? BigDecimal.ZERO : dadosDisciplinasHistoricoMap.getBigDecimal("creditos");
		BigDecimal horasAulaHistorico   = (dadosDisciplinasHistoricoMap == null) ? BigDecimal.ZERO : dadosDisciplinasHistoricoMap.getBigDecimal("horas_aula");
		
		numCreditosCalculado = numCreditosCalculado.add(numCreditosHistorico);
		horasAulaCalculadas = horasAulaCalculadas.add(horasAulaHistorico);
						
		//Dados do aproveitamento de credito
		DataMap dadosAproveitamentoMap = obterDadosDoAproveitamentoCreditoDoAluno(codAluno, codCurso, codTurno, codCurriculo);
		BigDecimal numCreditosAproveitado = (dadosAproveitamentoMap == null) ? BigDecimal.ZERO : dadosAproveitamentoMap.getBigDecimal("total_creditos");
		BigDecimal cargaHorariaAproveitada   = (dadosAproveitamentoMap == null) ? BigDecimal.ZERO : dadosAproveitamentoMap.getBigDecimal("total_ch");
		
		// Credit-transfer totals are added on top of the others. Total = per-equivalent maxima +
		// history without those equivalents + aproveitamento, e.g. 4 + 120 + 8 = 132 credits.
		numCreditosCalculado = numCreditosCalculado.add(numCreditosAproveitado);
		horasAulaCalculadas = horasAulaCalculadas.add(cargaHorariaAproveitada);
		
		dadosDisciplinasCursadasMap.put("total_creditos", numCreditosCalculado);
		dadosDisciplinasCursadasMap.put("total_horas_aula", horasAulaCalculadas);
		
		return dadosDisciplinasCursadasMap;
	}
	
	
}
