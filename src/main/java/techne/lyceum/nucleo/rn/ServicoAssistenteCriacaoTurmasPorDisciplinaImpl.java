package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_disciplina_turma_hor_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Classe que implementa o servico de negocio referente ao assistente para 
 * a criação de turmas por disciplina.
 */
@Service("servicoAssistenteCriacaoTurmasPorDisciplina")
public class ServicoAssistenteCriacaoTurmasPorDisciplinaImpl 
	implements ServicoAssistenteCriacaoTurmasPorDisciplina {
	
	static final String NOME_ARQUIVO_LOG_CRIACAO_TURMAS = "LOG_TURMAS";
	static final String EXTENSAO_ARQUIVO_LOG_CRIACAO_TURMAS = "txt";
	static final String NOME_ARQUIVO_ERROS_CRIACAO_TURMAS = "ERROS_TURMAS";
	static final String EXTENSAO_ARQUIVO_ERROS_CRIACAO_TURMAS = "txt";
	/**
	 * This fixed text replaces the raw message when a failure reports "deadlocked", and it asks
	 * the user to repeat the procedure.
	 */
	static final String MSG_ERRO_CRITICO_PROCESSO_CRIACAO_TURMAS = 
			"Não foi possível completar o processo de criação de turmas. Por favor, repita o procedimento.";
	
	@Autowired private Repositorio repositorio;
	@Autowired private ServicoData servicoData;
	@Autowired private ServicoPeriodoLetivo servicoPeriodoLetivo;
	@Autowired private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;
	@Autowired private ServicoDisciplina servicoDisciplina;
	@Autowired private ServicoAssistenteCriacaoTurmasAuxiliar servicoAssistenteCriacaoTurmasAuxiliar;
	@Autowired private ServicoDisciplinaTurmaDestAuxDAO servicoDisciplinaTurmaDestAuxDAO;
	@Autowired private ServicoDisciplinaTurmaHorDestAuxDAO servicoDisciplinaTurmaHorDestAuxDAO;
	@Autowired private PlatformTransactionManager transactionManager;
	
	/**
	 * The method returns the message of the first rule that fails, or null when all rules pass.
	 * The required fields are checked first, so every part of the Ly_turmaId key is non-null
	 * before the existence lookup.
	 */
	@Override
	public String validarTurmaCriacaoTurmas(Long id) {
		// RECUPERA OS DADOS DA OFERTA DAS DISCIPLINAS:
		Ly_disciplina_turma_dest_aux turma = servicoDisciplinaTurmaDestAuxDAO
				.obter(id);
		
		// VALIDAMOS ALGUNS DADOS DA OFERTA DAS DISCIPLINAS:
		if(turma == null){
			// An id with no offer returns null, the same result as a valid offer.
			return null;
		}
		if(Validacoes.ehNullOuVazio(turma.getAno())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Ano";
		}
		if(Validacoes.ehNullOuVazio(turma.getPeriodo())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Período";
		}
		if(Validacoes.ehNullOuVazio(turma.getDisciplina())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Disciplina";
		}
		if(Validacoes.ehNullOuVazio(turma.getTurma())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Turma";
		}
		if(Validacoes.ehNullOuVazio(turma.getTurno())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Turno";
		}
		if(Validacoes.ehNullOuVazio(turma.getNum_func())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Docente";
		}
		if(Validacoes.ehNullOuVazio(turma.getDt_inicio())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Data de Início";
		}
		if(Validacoes.ehNullOuVazio(turma.getDt_fim())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Data de Término";
		}
		if(Validacoes.ehNullOuVazio(turma.getFaculdade())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Faculdade";
		}
		if(Validacoes.ehNullOuVazio(turma.getDependencia())){
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Dependência";
		}
		// The turma key is discipline, turma, year and period. An existing Ly_turma with that key
		// blocks creation.
		if (repositorio.existeId(new Ly_turmaId(turma.getDisciplina(), turma.getTurma(), turma.getAno(), turma.getPeriodo()), Ly_turma.class)){
			return MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.turma.ja.cadastrada");
		}
		boolean disciplinaAtiva = servicoDisciplina.verificaSeDisciplinaEstaAtiva(turma.getDisciplina());
		if(!disciplinaAtiva){
			return MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.disciplina.inativa");
		}
		// Equal start and end dates pass. Only a start date after the end date is rejected.
		if(turma.getDt_inicio() != null && turma.getDt_fim() != null && turma.getDt_inicio().after(turma.getDt_fim())){
			return MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.data.inicio.das.aulas.deve.ser.menor.que.data.termino");
		}
		
		return null;
	}

	/**
	 * Metodo de servico que dispara o processo de criacao de turmas.
	 * 
	 * @param listaIDsDisciplinasTurmaDestAux
	 * @param codUsuario
	 * @param idProcesso 
	 */
	@Transactional
	@Override
	public void executarProcessoCriacaoTurmas(List<Long> listaIDsDisciplinasTurmaDestAux, String codUsuario, Long idProcesso) {
		// Every outcome, whether success or exception, ends in an update of the process record for
		// idProcesso. Exceptions are recorded there and are not rethrown.
		try{
			final List<Long> listaIDs = listaIDsDisciplinasTurmaDestAux;
			final String usuario = codUsuario;
			TransactionTemplate transacaoNova = new TransactionTemplate(transactionManager);
			transacaoNova.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
			DataMap resultadoMap = transacaoNova.execute(new TransactionCallback<DataMap>() {
				@Override
				public DataMap doInTransaction(TransactionStatus status) {
					return processarCriacaoTurmas(listaIDs, usuario);
				}
			});
			
			/* PREPARAMOS VARIAVEIS */
			boolean sucesso = (resultadoMap == null) ? false : resultadoMap.getBoolean("sucesso");
			// The log is stored as error text only when the run failed. The output file is stored
			// in both cases.
			String logErro = (!sucesso && resultadoMap != null) ? resultadoMap.getString("log") : null;
			byte[] arquivoSaida = (resultadoMap == null) ? null : (byte[])resultadoMap.get("arquivo");
			
			/* ATUALIZA A TABELA DE PROCESSO DE INTEGRACAO DAS ROTINAS: */
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), 
					sucesso, logErro, arquivoSaida, null, null, null, null, null, null, null, null, null, null, 
					null, null, null, null, null);
		}catch(LyceumException le){
			/* DETERMINAMOS A MENSAGEM DE ERRO: */
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? 
					"Erro crítico: " + le.getCause() : le.getMessage();
			
			/* ATUALIZA A TABELA DE PROCESSO DE INTEGRACAO DAS ROTINAS: */
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), 
					false, msgErro, null, null, null, null, null, null, null, null, null, null, null, 
					null, null, null, null, null);
		}catch(Exception e){
			/* DETERMINAMOS A MENSAGEM DE ERRO: */
			String msgErro = null;
			// A deadlock gets the fixed retry message. Any other empty message falls back to the
			// cause, which gives "Erro crítico: null" when there is no cause.
			if(!Validacoes.ehNullOuVazio(e.getMessage()) && e.getMessage().contains("deadlocked")){
				msgErro = MSG_ERRO_CRITICO_PROCESSO_CRIACAO_TURMAS;
			}else{
				msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? 
						"Erro crítico: " + e.getCause() : e.getMessage();
			}
			
			/* ATUALIZA A TABELA DE PROCESSO DE INTEGRACAO DAS ROTINAS: */
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(idProcesso, servicoData.getDataHoraCorrenteDate(), 
					false, msgErro, null, null, null, null, null, null, null, null, null, null, null, 
					null, null, null, null, null);
		}
	}

	/**
	 * Metodo de servico que processa a criacao de turmas.
	 * 
	 * @param listaIDsDisciplinasTurmaDestAux
	 * @param codUsuario
	 * @return
	 */
	@Transactional(propagation=Propagation.REQUIRES_NEW)
    private DataMap processarCriacaoTurmas(List<Long> listaIDsDisciplinasTurmaDestAux, String codUsuario){
		// 1. Validamos a lista de IDs recebida:
		Validacoes.validarCampoObrigatorio(listaIDsDisciplinasTurmaDestAux, 
				"Lista de Códigos das Disciplinas Avulsas para a Criação das Turmas");
		
		// 2. Recuperamos a lista de ofertas de disciplinas avulsas:
		List<Ly_disciplina_turma_dest_aux> listaOfertasDisciplinas = 
				servicoDisciplinaTurmaDestAuxDAO.listarDisciplinasTurmaDestAux(
						listaIDsDisciplinasTurmaDestAux, null);
		// An empty result is rejected here, before any log text is built or any turma is created.
		Validacoes.validarObjetoNuloOuVazio(listaOfertasDisciplinas, 
				"ServicoGrupoTurmaDestAuxDAO.nao.foram.encontradas.ofertas.disciplinas.para.serem.criadas");
		
		// 3. Inicializamos alguns dados do log:
		boolean sucesso = true;
		// This counts the offers returned by the DAO, not the IDs received.
		Long qtdeTurmasProcessadas = Long.valueOf(listaOfertasDisciplinas.size());
		String log = "*****************************************************" + Formatador.LINE_BREAK;
		log = log + "** ARQUIVO DE LOG DO PROCESSO DE CRIAÇÃO DE TURMAS **" + Formatador.LINE_BREAK;
		log = log + "*****************************************************" + Formatador.LINE_BREAK;
		log = log + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		log = log + "Número de Turmas Processadas: " + qtdeTurmasProcessadas + " turma(s)." ;
		log = log + Formatador.LINE_BREAK;
		// The placeholder is replaced in step 6, because the created count is only known after the
		// loop. For example, 5 offers with 1 already registered and 1 failing give "Processadas:
		// 5" and "Criadas: 3".
		log = log + "Número de Turmas Criadas: #NUM_TURMAS# turma(s)." ;
		log = log + Formatador.LINE_BREAK + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		log = log + "-------------------------------------------" + Formatador.LINE_BREAK;
		log = log + "-- DETALHES DO PROCESSAMENTO DAS TURMAS: --" + Formatador.LINE_BREAK;
		log = log + "-------------------------------------------" + Formatador.LINE_BREAK;
		log = log + Formatador.LINE_BREAK;
		
		// 4. Crie uma turma para cada registro existente na tabela auxiliar:
		Integer contadorTurmasCriadas = 0;
		Integer contadorTurmasProcessadas = 0;
		for(Ly_disciplina_turma_dest_aux ofertaDisciplina : listaOfertasDisciplinas){
			/* INCREMENTA O CONTADOR: */
			contadorTurmasProcessadas += 1;
			
			/* RECUPERA ALGUNS DADOS DA OFERTA: */
			Short ano = ofertaDisciplina.getAno();
			// The log line below calls toString on ano and periodo, so both must be non-null, as
			// validarTurmaCriacaoTurmas requires.
			Byte periodo = ofertaDisciplina.getPeriodo();
			String codDisciplina = ofertaDisciplina.getDisciplina();
			String codTurma = ofertaDisciplina.getTurma();
			
			/* INCREMENTA TEXTO DE LOG COM O NOME DA TURMA A SER CRIADA: */
			log = log +	contadorTurmasProcessadas + ") " + "Criando a turma: "
							+ "ANO = " + ano.toString() + ", "
							+ "SEMESTRE = " + periodo.toString() + ", "
							+ "DISCIPLINA = " + codDisciplina + ", "
							+ "TURMA = " + codTurma;
			log = log + Formatador.LINE_BREAK;
			
			/* VERIFICA SE A TURMA JA FOI CADASTRADA: */
			if (repositorio.existeId(
					new Ly_turmaId(codDisciplina, codTurma, ano, periodo),
					Ly_turma.class)){
				// An already registered turma is logged and skipped. It marks the whole run as
				// failed but does not stop the remaining offers.
				log = log + "ERRO: A turma já está cadastrada!";
				log = log + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
				
				sucesso = false;
				continue;
			}
			
			// 5. Cadastre a turma para a disciplina selecionada:
			try{
				/* CADASTRA A TURMA: */
				servicoAssistenteCriacaoTurmasAuxiliar.cadastrarTurma(ofertaDisciplina);
				
				/* RECUPERA OS HORÁRIOS ASSOCIADOS A OFERTA DA DISCIPLINA: */
				List<Ly_disciplina_turma_hor_dest_aux> listaHorarios = 
						servicoDisciplinaTurmaHorDestAuxDAO.listarDisciplinasTurmaHorDestAuxDaTurma(ofertaDisciplina.getId());
				
				/* CADASTRA OS HORARIOS DA TURMA: */
				for(Ly_disciplina_turma_hor_dest_aux horario : listaHorarios){
					// The horários are registered only after cadastrarTurma returns, in the order
					// the DAO lists them, and each one under codUsuario.
					servicoAssistenteCriacaoTurmasAuxiliar.cadastrarHorariosDaTurma(horario, codUsuario);
				}
				
				/* ADICIONA DADOS DE SUCESSO NO LOG: */
				log = log + "SUCESSO: A turma foi cadastrada com sucesso!";
				log = log + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
				
				/* INCREMENTA O CONTADOR DE TURMAS CRIADAS: */
				contadorTurmasCriadas += 1;
			}catch(Exception e){
				/* ADICIONA DADOS SOBRE O ERRO PARA O LOG: */
				log = log + "ERRO: " + e.getMessage();
				// A failure in the turma or in any of its horários is logged and not rethrown, so
				// the later offers are still processed.
				log = log + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
				
				/* MARCA O PROCESSAMENTO COMO UM INSUCESSO: */
				sucesso = false;
			}
		}
		
		// 6. Inserimos a quantidade de turmas criadas:
		log = log.replace("#NUM_TURMAS#", contadorTurmasCriadas.toString());
		
        // 7. Montamos o DataMap com o resultado, o log e o arquivo gerado:
      	DataMap resultadoMap = new DataMap();
      	// This is true only if no offer was skipped and no offer failed.
      	resultadoMap.put("sucesso", Boolean.valueOf(sucesso));
      	resultadoMap.put("log", log);
      	// The output file holds the same log text, converted to bytes.
      	resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));
      				
      	// 8. Retorna o resultado do processamento:
      	return resultadoMap;
	}
	
}
