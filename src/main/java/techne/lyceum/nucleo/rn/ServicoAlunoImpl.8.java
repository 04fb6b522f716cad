package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.hades.nucleo.modelo.Tabelaitem;
import techne.hades.nucleo.modelo.TabelaitemId;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.ep.td.AlunoFormandoTD;
import techne.lyceum.nucleo.modelo.Aluno;
import techne.lyceum.nucleo.modelo.Curriculo;
import techne.lyceum.nucleo.modelo.CurriculoId;
import techne.lyceum.nucleo.modelo.IndiceAluno;
import techne.lyceum.nucleo.modelo.IndiceAlunoId;
import techne.lyceum.nucleo.modelo.PeriodoLetivo;
import techne.lyceum.nucleo.modelo.PeriodoLetivoId;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno{

	private Repositorio repositorio;	
	private ServicoDisciplina servicoDisciplina;
	private ServicoAtividade servicoAtividade;
	
	/**
	 * Checks run in a fixed order and the first one that fails decides the result. When
	 * apenasVerificacao is true, a failed check returns false; otherwise it throws LyceumException
	 * with a message for that rule. If the procedure's answer in getValido is "S" or "N", it
	 * settles the result before any of these checks run.
	 */
	@Override
	@Transactional
	public boolean validarAlunoFormando(String codAluno, String codCurso, String codTurno, String codCurriculo, 
			BigDecimal minimoCreditos, Boolean verificaPreMatricula, Boolean verificaAtividadeComplementar, Boolean verificaEletivas,
			String horasAula, String contexto, boolean apenasVerificacao) {
		String verCredIntegralizacao = null;
		String verCHIntegralizacao = null ;
		
		/*<Sessão Validar Parâmetros>*/
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);
		Validacoes.validarCampoObrigatorio(minimoCreditos, "Número Mínimo de Créditos", lyceumException);
		// Every missing required field is collected first and then thrown together in one
		// exception, so the caller sees all of them at once.
		Validacoes.lancarLyceumException(lyceumException);
		/*</Sessão Validar Parâmetros>*/

		/*<Sessão Inicializações>*/
		if(verificaPreMatricula == null) {
			verificaPreMatricula = false;
		}	
		if(verificaAtividadeComplementar == null) {
			verificaAtividadeComplementar = true;
		}
		if(verificaEletivas == null) {
			verificaEletivas = true;
		}
		/*</Sessão Inicializações>*/
		
		
		/*<Sessão Bloco de Listagens BD>*/
		// Serie: Serie do aluno
		Short serie = obterSerieDoAluno(codAluno);
		//listaDisciplinasPendentesMap: listagem de diciplinas pendentes do aluno, deve ser utilizada junto com contagem para obter os valores de "qtdDisciplinaPendente" e "qtdDisciplinaPendenteSerie"
		List<DataMap> listaDisciplinasPendentesMap = servicoDisciplina.disciplinasPendentes(codAluno, codCurso, codTurno, codCurriculo,
				null, null, false, true, null, null, verificaPreMatricula, null, null, null, null);
		// countDisciplinaPendente: contagem de disciplinas pendentes do aluno
		int countDisciplinasPendentes = 0;
		// disciplinasPendentesSerie: contagem de disciplinas pendentes cuja série ideal é anterior à série atual do aluno
		int disciplinasPendentesSerie = 0;
		// countDisciplinasPendentes counts every pending subject. disciplinasPendentesSerie counts
		// only those whose ideal series is below the student's current one. For example, with
		// current series 3 and ideal series 1, 2 and 3, the counts are 3 and 2.
		if (listaDisciplinasPendentesMap != null  && !listaDisciplinasPendentesMap.isEmpty()) {
			for(DataMap pendente: listaDisciplinasPendentesMap) {
				// comparar a serie ideal com a serie atual do aluno
				if(pendente.getShort("serie_ideal") < serie) {
					disciplinasPendentesSerie++;
				}
			}
			countDisciplinasPendentes = listaDisciplinasPendentesMap.size();
		}
		/*</Sessão Bloco de Listagens BD>*/
		
		
		
		/*<Sessão Bloco Montagem AlunoFormandoTD>*/
		AlunoFormandoTD alunoFormandoTD = new AlunoFormandoTD();
		alunoFormandoTD.setAluno(codAluno);
		alunoFormandoTD.setAlunoFormado(null);
		alunoFormandoTD.setContexto(contexto); // pode ser null
		alunoFormandoTD.setCurriculo(codCurriculo);
		alunoFormandoTD.setCurso(codCurso);
		alunoFormandoTD.setTurno(codTurno);
		// The procedure receives the flags as the strings "S" and "N", not as booleans.
		alunoFormandoTD.setVerificaAtividadeComplementar(verificaAtividadeComplementar ? "S": "N");
		alunoFormandoTD.setVerificaEletivas(verificaEletivas ? "S": "N");
		alunoFormandoTD.setVerificaPreMatricula(verificaPreMatricula ? "S": "N");
		alunoFormandoTD.setSerie(serie != null ? new BigDecimal(serie): null);
		alunoFormandoTD.setDisciplinaPendente(new BigDecimal(countDisciplinasPendentes));
		alunoFormandoTD.setDisciplinaPendenteSerie(new BigDecimal(disciplinasPendentesSerie));
		/*</Sessão Bloco Montagem AlunoFormandoTD>*/
		
		AlunoFormandoTD alunoFormandoRetornoTD = epValidaAlunoFormando(alunoFormandoTD);

		// "S" ou "N" decidem direto; qualquer outro valor segue para as validações abaixo
		if(alunoFormandoRetornoTD.getValido() != null) {
			if(alunoFormandoRetornoTD.getValido().equals("S")) {
				return true;
			}else if(alunoFormandoRetornoTD.getValido().equals("N")) {
				return false;	
			}
		 }
    		/*<Sessão Bloco de Validações>*/
    		
    		/*Verificar curriculo subsequente do curso do aluno
    		 * @param codAluno - Código do Aluno
    		 * @return true ou false (boolean)
    		 * */
    		boolean existeCurriculoSubsequente = verificarCurriculoSubsequenteDoAluno(codAluno);
    		// A subsequent curriculum for the student blocks graduation before any credits are
    		// added up.
    		if(existeCurriculoSubsequente) {
    			if(apenasVerificacao) {
    				return false;
    			}
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.existe.curriculo.subsequente", codAluno));
    		} 		
    		
    		
    		/*<Sessão Consultando Disciplinas NÃO Avaliadas>*/
    		/*Listar as disciplinas matriculadas nao avaliadas do aluno
    		 * @param codAluno - Código do Aluno
    		 * @return lista de DataMap das disciplinas matriculadas nao avaliadas do aluno
    		 * */
    		List<DataMap> listaDisciplinasMatriculadasNaoAvaliadasMap = listarDisciplinasMatriculadasNaoAvaliadasDoAluno(codAluno);
    		// Pontos por disciplina
    		BigDecimal numCreditosCalculado = BigDecimal.ZERO;
    		// Carga Horaria por disciplina
    		BigDecimal horasAulaCalculadas = BigDecimal.ZERO;
    		if (listaDisciplinasMatriculadasNaoAvaliadasMap != null && !listaDisciplinasMatriculadasNaoAvaliadasMap.isEmpty()) {
    			// Extraindo os dados do map para as variaveis
    			for (DataMap disciplinaMap : listaDisciplinasMatriculadasNaoAvaliadasMap) {
    				String codDisciplina = disciplinaMap.getString("disciplina");
    				BigDecimal numCreditosDisciplina = disciplinaMap.getBigDecimal("creditos");
    				BigDecimal horasAulaDisciplina = disciplinaMap.getBigDecimal("horas_aula");
    				/* Verificar se a disciplina existe na grade do aluno
    				@param codCurso - Código do Curso
    				@param codTurno - Código do turno do aluno
    				@param codCurriculo - Código do currículo do aluno
    				@param codDisciplina - Código da disciplina
    				@return true ou false (boolean)
    				*/
    				boolean ehDisciplinaDaGradeCurricular = servicoDisciplina.verificarDisciplinaNaGradeCurricular(codCurso, codTurno, codCurriculo, codDisciplina);
    				// A subject in the curricular grid or the elective grid adds its full credits
    				// and hours. A subject found in none of the three grids is still added in full
    				// at line 210.
    				if(ehDisciplinaDaGradeCurricular) {
    					numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplina);
    					horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplina);
    				}
    				else {
					/*--Verificando se a disciplina pertence à GRADE ELETIVAS
					@param codCurso - Código do curso
					@param codTurno - Código do turno do aluno
					@param codCurriculo - Código do currículo do aluno
					@param codDisciplina - Código da disciplina
					@return true ou false (boolean)
					 */
    					boolean ehDisciplinaDaGradeEletivas = servicoDisciplina.verificarDisciplinaNaGradeEletivas(codCurso, codTurno, codCurriculo, codDisciplina);
    					if(ehDisciplinaDaGradeEletivas) {
    						numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplina);
    						horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplina);
    					}else {
						/*Verificar se a disciplina existe na equivalente de grade curricular do currículo do aluno
						@param codAluno- Código do Aluno
						@param codCurso- Código do Curso
						@param codTurno- Código do turno do aluno
						@param codCurriculo- Código do currículo do aluno
						@param codDisciplina - Código da disciplina
						@return true ou false (boolean)
						 */
    						boolean existeDisciplinaEquivalente = servicoDisciplina.verificarDisciplinaNaGradeEquivalente(codAluno, codCurso, codTurno, codCurriculo,codDisciplina);
    						// For a subject matched only through an equivalence, the larger of its
    						// own values and the equivalent subject's history values is added.
    						// Credits and hours are compared separately. For example, own 4
    						// credits and 60 hours against equivalent 6 credits and 45 hours adds
    						// 6 credits and 60 hours. If the values are equal, the equivalent's
    						// value is added, which gives the same sum.
    						if(existeDisciplinaEquivalente) {
							/*Obter a disciplina que pertence à grade equivalente do curso
							@param codCurso- Código do Curso
							@param codTurno- Código do turno do aluno
							@param codCurriculo- Código do currículo do aluno
							@param codDisciplina - Código da disciplina
							@return codDisciplinaEquivalente
							 */
    							String codDisciplinaEquivalente = servicoDisciplina.obterDisciplinaEquivalGrade(codCurso, codTurno, codCurriculo, codDisciplina);
    							/*Obter a disciplina matriculada no histórico do aluno
    							 * @param codDisciplina - Código da disciplina
		   						 * @param codAluno - Código do aluno
    							 * @return DataMap vindo do banco
    							 * */
    							DataMap dadosDisciplinaEquivalenteMap = obterDadosDisciplinaDoHistoricoAluno(codDisciplinaEquivalente, codAluno);
    							// When the equivalent subject has no history row, its values count
    							// as zero, so the subject's own values are used.
    							BigDecimal numCreditosDisciplinaEquivalente = dadosDisciplinaEquivalenteMap == null ? BigDecimal.ZERO : dadosDisciplinaEquivalenteMap.getBigDecimal("creditos");
    							BigDecimal horasAulaDisciplinaEquivalente = dadosDisciplinaEquivalenteMap == null ? BigDecimal.ZERO : dadosDisciplinaEquivalenteMap.getBigDecimal("horas_aula");
    							// Atribuir maior valor
    							if(numCreditosDisciplina.compareTo(numCreditosDisciplinaEquivalente) > 0) {
    								numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplina); 
    							}else {
    								numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplinaEquivalente);
    							}
    							if(horasAulaDisciplina.compareTo(horasAulaDisciplinaEquivalente) > 0) {
									horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplina);
								}else {
									horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplinaEquivalente);
								}
    						} else {
    							// som o valor da disciplina fora de grade
    							numCreditosCalculado = numCreditosCalculado.add(numCreditosDisciplina);
    							horasAulaCalculadas = horasAulaCalculadas.add(horasAulaDisciplina);
    						}
    					}
    				}
    			}
    		}
    		/*</Sessão Consultando Disciplinas NÃO Avaliadas>*/

    		/*<Sessão Consultando disciplinas cursadas no Histórico do Aluno>*/
			/* --Obter a soma dos créditos e horas das aulas de disciplinas cursadas pelo aluno no currículo
			@param codAluno - Código do Aluno
			@param codCurso - Código do Curso
			@param codTurno - Código do turno do aluno
			@param codCurriculo - Código do currículo do aluno
			@return DataMap com total_creditos e total_horas_aula
			 */
    		DataMap dadosDisciplinasCursadasMap = obterTotalCreditosTotalHorasAulaCursadosDoAluno(codAluno, codCurso, codTurno, codCurriculo);
    		// With no totals row, the history adds zero, and only the enrolled subjects not yet
    		// evaluated make up the totals.
    		BigDecimal numCreditosTotalDisciplinasCursadas = dadosDisciplinasCursadasMap == null ? BigDecimal.ZERO : dadosDisciplinasCursadasMap.getBigDecimal("total_creditos");
    		BigDecimal horasAulaTotalDisciplinasCursadas = dadosDisciplinasCursadasMap == null ? BigDecimal.ZERO : dadosDisciplinasCursadasMap.getBigDecimal("total_horas_aula");
    		
    		// Somar os totais das disciplinas já cursadas
    		numCreditosCalculado = numCreditosCalculado.add(numCreditosTotalDisciplinasCursadas);
    		horasAulaCalculadas = horasAulaCalculadas.add(horasAulaTotalDisciplinasCursadas);
    		/*</Sessão Consultando disciplinas cursadas no Histórico do Aluno>*/

    		// Obter os parâmetros VER_CRED_INTEGRALIZACAO e VER_CH_INTEGRALIZACAO do currículo
    		String consultaSQL = "SELECT VER_CRED_INTEGRALIZACAO, VER_CH_INTEGRALIZACAO FROM LY_CURRICULO WHERE CURSO = :curso AND TURNO = :turno AND CURRICULO = :curriculo ";
    		Map<String, Object> params = new HashMap<>();
    		params.put("curso", codCurso);
    		params.put("turno", codTurno);
    		params.put("curriculo", codCurriculo);
    		List<DataMap> dadosCurridulo = repositorio.buscarSqlMap(consultaSQL, params);
    		// If several rows come back, the last row's flags are kept. If no row comes back, both
    		// flags stay null and both the credit and workload checks are skipped.
    		for (DataMap dataMap : dadosCurridulo) {
    			verCredIntegralizacao = dataMap.getString("VER_CRED_INTEGRALIZACAO");
    			verCHIntegralizacao = dataMap.getString("VER_CH_INTEGRALIZACAO");
    		}

    		/*<Sessão Consultando Número MINÍMO de Créditos do Aluno>*/
    		/*Parâmetro VER_CRED_INTEGRALIZACAO:
             verificar se o número de créditos calculado atingiu o mínimo de créditos*/
    		if(!Validacoes.ehNullOuVazio(verCredIntegralizacao) && verCredIntegralizacao.equals("S")) {
    			if(numCreditosCalculado.compareTo(minimoCreditos) < 0 ) {
    				if(apenasVerificacao) {
    					return false;
    				}
    				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.minimo.creditos.nao.cumpridos", codAluno,codCurriculo,minimoCreditos,numCreditosCalculado));
    			}
    		}
    		
    		//Verificar se aluno cumpriu a carga horária mínima
    		if(!Validacoes.ehNullOuVazio(verCHIntegralizacao) && verCHIntegralizacao.equals("S")) {
    			// The workload check is skipped when horasAula is null or empty, even if the
    			// curriculum flag is "S". Non-numeric text in horasAula makes the BigDecimal
    			// constructor throw NumberFormatException.
    			if(!Validacoes.ehNullOuVazio(horasAula)){
    				BigDecimal minimoHorasAulas = new BigDecimal(horasAula);
    				if(horasAulaCalculadas.compareTo(minimoHorasAulas) < 0 ) {
    					if(apenasVerificacao) {
    						return false;
    					}
    					throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.minimo.horas.aulas.nao.cumpridas", codAluno,codCurriculo, minimoCreditos,horasAulaCalculadas));
    				}
    			}
    		}
    		//Aplicar os filtros no list para remover da comparacao disciplinas que possuem historico inconcluido
    		if (listaDisciplinasPendentesMap != null && !listaDisciplinasPendentesMap.isEmpty()) {
    			Iterator<DataMap> iteradorPendentes = listaDisciplinasPendentesMap.iterator();
    			while(iteradorPendentes.hasNext()) {
    				DataMap disciplinaPendenteMap = iteradorPendentes.next();
    				// Only in the "PopulaTabela" context, pending subjects whose history shows the
    				// status "Inconcluido" are dropped before the pending check. In any other
    				// context every pending subject still counts. The counts sent at line 100 were
    				// taken earlier, so they still include the dropped subjects. The removal goes
    				// through the iterator, which keeps the loop over the same list valid.
    				if(contexto != null && contexto.equals("PopulaTabela")) {
    					/*
        				 *Verificar se a disciplina consta como inconcluída no histórico do aluno
        				 */
    					String consultaDisciplinaInconcluida = "SELECT DISCIPLINA as disciplina FROM LY_HISTMATRICULA WHERE ALUNO = :codAluno AND DISCIPLINA = :codDisciplina AND SITUACAO_HIST = :inconcluido ";
    					DataMap paramsDisciplinaInconcluida = new DataMap();
    					paramsDisciplinaInconcluida.put("codAluno", codAluno);
    					paramsDisciplinaInconcluida.put("codDisciplina", disciplinaPendenteMap.getString("disciplina"));
    					paramsDisciplinaInconcluida.put("inconcluido", "Inconcluido");
    					boolean disciplinaInconcluida = repositorio.existeRegistroSql(consultaDisciplinaInconcluida, paramsDisciplinaInconcluida);
    					if (disciplinaInconcluida) {
    						iteradorPendentes.remove();
						}
					}
    			}
    			// -Verificar se existem Disciplinas Pendentes considerando as diretrizes de aprovação.
    			if(!listaDisciplinasPendentesMap.isEmpty()) {
    				if(apenasVerificacao) {
    					return false;
    				}
    				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.existem.disciplinas.pendentes", codAluno));
    			}
    		}
    		
    		//<Verificar o ÍNDICE de rendimento acadêmico do curso
    		 
    		/*
    		Obter o currículo
    		@param cod - CurriculoId
    		@param modelo - Curriculo
    		@return Curriculo
    		 */
    		Curriculo curriculo = repositorio.buscarPorId(new CurriculoId(codCurso,  codTurno,  codCurriculo), Curriculo.class);
    		// The academic index check runs only when the curriculum has both a value and an index
    		// code. Both values are stored as text and parsed as BigDecimal. The check fails only
    		// when the curriculum value is strictly greater than the student's, so 6.0 against 5.9
    		// fails and 6.0 against 6.0 passes.
    		if(curriculo!= null) {
    			String valorCurriculo = curriculo.getValor();
    			String indiceRendimentoCurriculo = curriculo.getIndice();
    			if(!Validacoes.ehNullOuVazio(valorCurriculo)) {
    				if(!Validacoes.ehNullOuVazio(indiceRendimentoCurriculo)) {
						/*
						 *Obter o Índice do Aluno
						 *@param apelidoIndice: O índice de rendimento acadêmico do aluno
						 *@param codAluno: Código do Aluno
						 *@return IndiceAluno
						 */
    					IndiceAluno indiceAluno = repositorio.buscarPorId(new IndiceAlunoId(codAluno, indiceRendimentoCurriculo), IndiceAluno.class);
						BigDecimal valorNumericoCurriculo = new BigDecimal(valorCurriculo);
						BigDecimal valorNumericoAluno = new BigDecimal(indiceAluno.getValor());
						if (valorNumericoCurriculo.compareTo(valorNumericoAluno) > 0) {
							if(apenasVerificacao) {
								return false;
							}
    						throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.valor.minimo.para.aprovacao.no.curso", codAluno,indiceRendimentoCurriculo, codCurso));
						}
					}
    			}
    		}
    		
    		/*<Sessão Verificações de Grupos Disciplinas e Minímos Considerando Eletivas e PréMatrícula>*/
    		if(verificaEletivas){
				/*
				 * Verificar requisitos da grade eletiva de grupos de disciplinas do currículo que o aluno está matriculado considerando as eletivas.
 				 * @param codAluno - Código do Aluno
				 * @param codCurso - Código do Curso do aluno
				 * @param codTurno - Código do turno do aluno
				 * @param codCurriculo - Código do currículo do aluno
				 * @param verificaEletivas[true|false]
				 * @param verificaPreMatricula[true|false]
				 * @param codDisciplina - Código da disciplina
				 * @return true = aprovado ou false = reprovado
				 */
    			if(!servicoDisciplina.verificarGrupoEletivasDoAluno(codAluno, codCurso, codTurno, codCurriculo, true, verificaPreMatricula, null)) {
    				if(apenasVerificacao) {
    					return false;
    				}
    				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.requisitos.gruposDisciplinas.nao.cumpridos", codAluno,codCurriculo));
    			}
    			
    		}
    		// The outside-grid minimum is checked whether or not verificaEletivas is on.
    		if(!servicoDisciplina.verificarMinimoForaGrade(codAluno, codCurso, codTurno, codCurriculo, true, verificaPreMatricula)){
    			if(apenasVerificacao) {
    				return false;
    			}
    			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.minimo.foraGrade.nao.cumprido", codAluno,codCurriculo));
    		}
    		/*</Sessão Verificações de Grupos Disciplinas e Minímos Considerando Eletivas e PréMatrícula>*/
    		
    		/*
    		Atividades Complementares
    		 */
    		if(verificaAtividadeComplementar) {
    			/*<Sessão Consultando Carga Horária de Atividades Complementares>*/
    			// Verificar se a carga horária de atividades complementares foi correspondida
    			if(!servicoAtividade.verificaSeCumpriuCargaHorariaDeAtividadesComplementares(codAluno)) {
    				throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.secretaria.aluno.formando.minimo.cargaHoraria.AtividadeComplementar.nao.cumprido", codAluno));
			}
    			/*</Sessão Consultando Carga Horária de Atividades Complementares>*/
    		}
		// Reached only after every check that is turned on has passed.
		return true;
	}

	/**
	 * Here, a subsequent curriculum or a missing last series throws an exception. A last-series
	 * subject that was not approved instead makes the method return false. If the last series has
	 * no subjects, the result is true.
	 */
	@Override
	@Transactional
	public boolean validarAlunoFormandoModuloEnsinoBasico(String codAluno, String codCurso, String codTurno, String codCurriculo) {
		/*<Sessão Validar Parâmetros>*/
		LyceumException lyceumException = new LyceumException();
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurso, "Código do Curso", lyceumException);
		Validacoes.validarCampoObrigatorio(codTurno, "Código do Turno", lyceumException);
		Validacoes.validarCampoObrigatorio(codCurriculo, "Código do Currículo", lyceumException);
		Validacoes.lancarLyceumException(lyceumException);
		/*</Sessão Validar Parâmetros>*/

		boolean ehFormando = true;

		/*<Sessão - Verificações Iniciais>*/
		boolean existeCurriculoSubsequente = verificarCurriculoSubsequenteDoAluno(codAluno);
		if(existeCurriculoSubsequente) {
			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.ensinoBasico.aluno.formando.existe.curriculo.subsequente", codAluno));
		}
		
		Short ultimaSerie = obterUltimaSerieDoCurriculoDoAluno(codAluno);
		if(ultimaSerie == null) {
			throw new LyceumException(MensagemLyceum.getReplace("regraNegocio.ensinoBasico.aluno.formando.serieIdeal.nao.existe.na.gradeCurricular", codAluno));
		}
		/*</Sessão - Verificações Iniciais>*/

		/*<Sessão Verificações Histórico do Aluno>*/
		// Obter as disciplinas da última serie do Currículo que o aluno está matriculado
		List<String> listaCodigosDisciplinasDaUltimaSerie = servicoDisciplina.listarCodigosDisciplinasDaGrade(codCurso, codTurno, codCurriculo, ultimaSerie);
		
		if(listaCodigosDisciplinasDaUltimaSerie != null && !listaCodigosDisciplinasDaUltimaSerie.isEmpty()) {
			for(String codDisciplina: listaCodigosDisciplinasDaUltimaSerie) {
				// Verificar se a disciplina foi cursada corretamente
				String situacaoDisciplinaNoHistorico = obterSituacaoDaDisciplinaDaSerieNoHistoricoMatriculaDoAluno(codAluno, codDisciplina, ultimaSerie);
				
				// A subject with no history status fails as well. The comparison with "Aprovado"
				// ignores case. The loop does not stop at the first failure, so every subject's
				// status is looked up.
				if(situacaoDisciplinaNoHistorico == null || !situacaoDisciplinaNoHistorico.equalsIgnoreCase("Aprovado"))
					ehFormando = false;
			}
		}
		/*</Sessão Verificações Histórico do Aluno>*/

		return ehFormando;
	}
	
	@Override
	/*
	Validar os campos Possíveis do Aluno vindo pela Interface
	 */
	public void validaCamposAluno(Aluno a) {
		LyceumException lyceumException = new LyceumException();
	
		if(Validacoes.ehNullOuVazio(a.getSituacaoAluno())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Situação Atual do Aluno"),"situacaoAluno");
		}
	
		if(Validacoes.ehNullOuVazio(a.getNomeCompleto())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Nome Completo"),"nomeCompleto");
		}
		
		// Entry year and entry period are both required. The numeric check and the academic period
		// lookup run only when both are present.
		if(!(a.getAnoIngresso() != null && a.getSemestreIngresso() != null)) {
			if(a.getAnoIngresso() == null) {
				lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Ano de Ingresso"),"ano");
			}
			
			if(a.getSemestreIngresso() == null) {
				lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Período de Ingresso"),"periodo");
			}
		}else {
			if(!Validacoes.ehNumerico(a.getSemestreIngresso().toString())) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.grade.serie.periodo.invalido"));
			}
		
			// Obter o Período Letivo de ingresso
			PeriodoLetivo periodoLetivo = repositorio.buscarPorId(new PeriodoLetivoId(a.getAnoIngresso(), a.getSemestreIngresso()), PeriodoLetivo.class);
			if(periodoLetivo == null) {
				lyceumException.addMessage(MensagemLyceum.get("aonline.infoPessoais.aluno.periodo.letivo.nao.existe"));
			}
			
		}
		
		if(Validacoes.ehNullOuVazio(a.getAnoConclusao2Grau())) {
			lyceumException.addMessage(MensagemLyceum.getCampoObrigatorio("Ano de Conclusão da Formação Anterior"),"anoConclusao2Grau");
		}
		
		// The student type is optional, but when it is filled in it must exist as an item of table
		// "TipoAluno".
		if(!Validacoes.ehNullOuVazio(a.getTipoAluno())) {
			// Verificar se o tipo do aluno existe como item da tabela "TipoAluno"
			Boolean existeTipoAluno = repositorio.existeId(new TabelaitemId("TipoAluno", a.getTipoAluno()), Tabelaitem.class);
			if(!existeTipoAluno) {
				lyceumException.addMessage(MensagemLyceum.getReplace("aonline.infoPessoais.aluno.tipo.aluno.invalido", a.getTipoAluno()));
			}
		}
		
		// Lançar Exceção se possuir mensagens:
		if(!lyceumException.getMessage().isEmpty()) {
			throw lyceumException;
		}
	}
} /*</ServicoAlunoImpl>*/
