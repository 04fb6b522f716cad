package techne.lyceum.nucleo.rn;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_grupo_turma_hor_dest_aux;
import techne.lyceum.nucleo.tabela.Ly_turma;
import techne.lyceum.nucleo.tabela.Ly_turmaId;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Serviço para a criação de turmas em lote a partir de grupos de ofertas de disciplinas
 */
@Service("servicoAssistenteCriacaoTurmasPorGrupo")
public class ServicoAssistenteCriacaoTurmasPorGrupoImpl implements ServicoAssistenteCriacaoTurmasPorGrupo {

	/**
	 * Mensagem de erro do processo 
	 */
	static final String MSG_ERRO_CRITICO_PROCESSO_CRIACAO_TURMAS = "Não foi possível completar o processo de criação de turmas. Por favor, repita o procedimento.";
	
	@Autowired
    private Repositorio repositorio;

	@Autowired
	private ServicoData servicoData;

	@Autowired
	private ServicoPeriodoLetivo servicoPeriodoLetivo;
	
	@Autowired
    private ServicoProcessoIntegracaoDAO servicoProcessoIntegracaoDAO;

	@Autowired
    private ServicoGradeSerieDAO servicoGradeSerieDAO;
	
	@Autowired
    private ServicoDisciplina servicoDisciplina;
	
	@Autowired
    private ServicoAssistenteCriacaoTurmasAuxiliar servicoAssistenteCriacaoTurmasAuxiliar;

	@Autowired
	private ServicoGrupoTurmaDestAuxDAO servicoGrupoTurmaDestAuxDAO;

	@Autowired
	private ServicoGrupoTurmaHorDestAuxDAO servicoGrupoTurmaHorDestAuxDAO;

	@Autowired
	private PlatformTransactionManager transactionManager;
	
	/**
	 * The flag and all series-class fields are read only from the first record of the group. Null
	 * means the group has no record, no series class is requested, or every check passed;
	 * otherwise the first failing message is returned.
	 */
	@Override
	public String validarTurmaSerieCriacaoTurmas(Long codGrupo) {
		Ly_grupo_turma_dest_aux grupoOfertasDisciplinas = servicoGrupoTurmaDestAuxDAO.obterPrimeiroGrupoTurmaDestAuxDoGrupo(codGrupo);
		
		if (grupoOfertasDisciplinas == null) {
			return null;
		}

		boolean criarTurmaSerie = Formatador.stringToBoolean(grupoOfertasDisciplinas.getCriar_turma_serie());

		// The fields are checked in this fixed order, and only the first missing one is reported.
		if (criarTurmaSerie) {
			if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getAno())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Ano";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getPeriodo())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Período";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getCurso())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Curso";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getTurno())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Turno";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getCurriculo())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Currículo";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getSerie())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Série";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getGrade_turma_serie())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Grade";
			}
			else if(Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getNum_func_turma_serie())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Docente";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getDt_inicio_turma_serie())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Data de Início";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getDt_fim_turma_serie())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Data de Término";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getFaculdade_turma_serie())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Faculdade";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getDependencia_turma_serie())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Dependência";
			}
			else if (Validacoes.ehNullOuVazio(grupoOfertasDisciplinas.getNum_alunos_turma_serie())) {
				return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Número de Alunos";
			}
			else {
				// This check runs only once every required field is present. It rejects a grade
				// series whose unique key (course, shift, curriculum, series, year, period, grade)
				// already exists, so it cannot be created twice.
				Boolean existeGradeSerie = servicoGradeSerieDAO.existeGradeSeriePorChaveUnica(grupoOfertasDisciplinas.getCurso(), grupoOfertasDisciplinas.getTurno(), grupoOfertasDisciplinas.getCurriculo(),
						grupoOfertasDisciplinas.getSerie(), grupoOfertasDisciplinas.getAno(), grupoOfertasDisciplinas.getPeriodo(), grupoOfertasDisciplinas.getGrade_turma_serie());
				if (existeGradeSerie) { 
					return MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.turma.serie.ja.cadastrada");
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Validates a single class offer by id. Null means either valid or not found. The order is:
	 * required fields, then a class already existing with the same key, then an inactive
	 * discipline, then the date range.
	 */
	@Override
	public String validarTurmaCriacaoTurmas(Long id) {
		Ly_grupo_turma_dest_aux turma = servicoGrupoTurmaDestAuxDAO.obter(id);
		
		if (turma == null) {
			return null;
		}

		if (Validacoes.ehNullOuVazio(turma.getAno())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Ano";
		}
		else if (Validacoes.ehNullOuVazio(turma.getPeriodo())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Período";
		}
		else if (Validacoes.ehNullOuVazio(turma.getDisciplina())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Disciplina";
		}
		else if (Validacoes.ehNullOuVazio(turma.getTurma())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Turma";
		}
		else if (Validacoes.ehNullOuVazio(turma.getTurno())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Turno";
		}
		else if(Validacoes.ehNullOuVazio(turma.getNum_func())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Docente";
		}
		else if (Validacoes.ehNullOuVazio(turma.getDt_inicio())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Data de Início";
		}
		else if (Validacoes.ehNullOuVazio(turma.getDt_fim())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Data de Término";
		}
		else if (Validacoes.ehNullOuVazio(turma.getFaculdade())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Faculdade";
		}
		else if (Validacoes.ehNullOuVazio(turma.getDependencia())) {
			return MensagemLyceum.get("lyceum.aplicacao.campo.obrigatorio") + " Dependência";
		}
		
		// The key order is discipline, class, year, period, the same order used when classes are
		// created in the batch.
		if (repositorio.existeId(new Ly_turmaId(turma.getDisciplina(), turma.getTurma(), turma.getAno(), turma.getPeriodo()), Ly_turma.class)) {
			return MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.turma.ja.cadastrada");
		}
		else {
			boolean disciplinaAtiva = servicoDisciplina.verificaSeDisciplinaEstaAtiva(turma.getDisciplina());  
			
			if (!disciplinaAtiva) {
				return MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.disciplina.inativa");
			} 
		}
		
		if (turma.getDt_inicio() != null && turma.getDt_fim() != null) {
			// Equal start and end dates pass; only a start strictly after the end is rejected.
			if(turma.getDt_inicio().after(turma.getDt_fim())) {
				return MensagemLyceum.get("ServicoGrupoTurmaDestAuxDAO.data.inicio.das.aulas.deve.ser.menor.que.data.termino");
			}
		}
		
		return null;
	}
	
	/**
	 * Realiza o processo de criação das turmas em lote e grava o resultado no processo de integração 
	 */
	@Override
    @Transactional
	public void executarProcessoCriacaoTurmas(List<Long> listaCodGruposTurmaDestAux , String codUsuario, Long idProcesso) {
		// Every path, success or failure, writes its outcome to the integration process
		// idProcesso. Exceptions are never rethrown, so the caller learns the result only from
		// that record.
		try
		{
			// Processa as turmas
			final List<Long> listaCodGrupos = listaCodGruposTurmaDestAux;
			final String codUsuarioProcesso = codUsuario;
			TransactionTemplate transactionTemplate = new TransactionTemplate(transactionManager);
			transactionTemplate.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
			DataMap resultadoMap = transactionTemplate.execute(new TransactionCallback<DataMap>() {
				public DataMap doInTransaction(TransactionStatus status) {
					return processarCriacaoTurmas(listaCodGrupos, codUsuarioProcesso);
				}
			});
	
			// Prepara o DataMap com o resultado
			boolean sucesso = resultadoMap == null ? false : resultadoMap.getBoolean("sucesso");
			// The log text is stored only on failure. On success the log column stays null,
			// although the output file still holds the full log.
			String logErro = (sucesso == false && (resultadoMap != null)) ? resultadoMap.getString("log") : null;
			byte[] arquivoSaida =  (resultadoMap == null) ? null : (byte [])resultadoMap.get("arquivo");
			
			// The arguments are positional. Only the process id, end time, status, error log and
			// output file are set; the remaining columns are passed as null.
			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso,  // [WHERE]
					servicoData.getDataHoraCorrenteDate(),  // Data final 
					sucesso,  // Status Processamento 
					logErro, // Log de Erro
					arquivoSaida,   // Arquivo de Saída
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null);
		}
	    catch (LyceumException le)
	    {
			// An empty message falls back to the cause. With no cause the text reads "Erro
			// crítico: null".
			String msgErro = Validacoes.ehNullOuVazio(le.getMessage()) ? ("Erro crítico: " + le.getCause()) : le.getMessage();

			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso,  // [WHERE]
					servicoData.getDataHoraCorrenteDate(),  // Data final 
					false,  // Status Processamento 
					msgErro,  // Log de Erro
					null,   // Arquivo de Saída
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null);
	    }
		catch (Exception e)
		{
			String msgErro = null;
			
			// A message containing "deadlocked" is replaced by the fixed retry message, so the
			// user is told to repeat the procedure instead of seeing the raw error.
			if (! Validacoes.ehNullOuVazio(e.getMessage()) && e.getMessage().contains("deadlocked")) {
				msgErro = MSG_ERRO_CRITICO_PROCESSO_CRIACAO_TURMAS;
			}
			else {
				msgErro = Validacoes.ehNullOuVazio(e.getMessage()) ? ("Erro crítico: " + e.getCause()) : e.getMessage();
			}

			servicoProcessoIntegracaoDAO.alterarProcessoIntegracaoSql(
					idProcesso,  // [WHERE]
					servicoData.getDataHoraCorrenteDate(),  // Data final 
					false,  // Status Processamento 
					msgErro,  // Log de Erro
					null,   // Arquivo de Saída
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null);
		}
	}

	/**
	 * Realiza o processo de criação das turmas de forma transacional 
	 *   
	 * @return Retorna um Objeto DataMap que possui os campos: "sucesso" (boolean), "log" (String) e "arquivo" (byte[]) 
	 */
	@Transactional(propagation = Propagation.REQUIRES_NEW)
	private DataMap processarCriacaoTurmas(List<Long> listaCodGruposTurmaDestAux , String codUsuario) {
		// Valida os dados passados
	    Validacoes.validarCampoObrigatorio(listaCodGruposTurmaDestAux , "Lista de Códigos do Grupo para a Criação das Turmas");

	    // Obtém a lista das turmas
	    List<Ly_grupo_turma_dest_aux> listaGruposOfertasDisciplinas =
	    		servicoGrupoTurmaDestAuxDAO.listarGruposTurmaDestAuxApenasGrupos(listaCodGruposTurmaDestAux, null);
	   
	    // Valida o objeto
	    Validacoes.validarObjetoNuloOuVazio(listaGruposOfertasDisciplinas, "ServicoGrupoTurmaDestAuxDAO.nao.foram.encontradas.ofertas.disciplinas.para.serem.criadas");
	
		// Flag que indica se houve erro ao criar as turmas
	    boolean sucesso = true;
	    
	    // Obtém a quantidade de turmas a serem processadas
	    Long qtdeTurmasProcessadas = servicoGrupoTurmaDestAuxDAO.obterQtdeTurmas(listaCodGruposTurmaDestAux);
	    
	    // Log que será gerado no arquivo de erro
	    String log = "*****************************************************" + Formatador.LINE_BREAK;
	    log += "** ARQUIVO DE LOG DO PROCESSO DE CRIAÇÃO DE TURMAS **" + Formatador.LINE_BREAK;
	    log += "*****************************************************" + Formatador.LINE_BREAK;
		log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		
		// Informa o número de turmas a serem processadas
		log += "Número de Turmas Processadas: " + qtdeTurmasProcessadas + " turma(s)." + Formatador.LINE_BREAK;
		// Esta informação só será adicionada após a criação das turmas
		log += "Número de Turmas Criadas: #NUM_TURMAS# turma(s)." + Formatador.LINE_BREAK + Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		
		// Cabeçalho do detalhamento do processamento das turmas
		log += "-------------------------------------------" + Formatador.LINE_BREAK;
		log += "-- DETALHES DO PROCESSAMENTO DAS TURMAS: --" + Formatador.LINE_BREAK;
		log += "-------------------------------------------" + Formatador.LINE_BREAK;
		log += Formatador.LINE_BREAK;

	    // Número de turmas criadas
		Integer contadorTurmasCriadas = 0;
		
	    // Número de turmas processadas
		Integer contadorTurmasProcessadas = 0;

	    // Contador que indica o número do item corrente da lista de séries 
	    Integer contadorTurmasSerieProcessadas = 0;
		
		// Each group yields at most one series class, followed by all of its offers. Failures are
		// logged and clear sucesso but never end the loop, so one bad item does not stop the rest.
		for (Ly_grupo_turma_dest_aux grupoOfertasDisciplinas : listaGruposOfertasDisciplinas) {
			// This is reset for every group. It stays null when no series class is requested or
			// its creation fails, and then the offers are still created, just without a grade
			// link.
			Long gradeIdAtual = null; //grade_id da grade da turma série que será criada junto com as ofertas disciplinas do grupo atual
			Long codGrupoAtual = grupoOfertasDisciplinas.getCod_grupo(); //código do grupo das ofertas de disciplinas atual 
			
	        // Verifica se é para criar uma turma série para o grupo de ofertas disciplinas atual 
			boolean criarTurmaSerie = Formatador.stringToBoolean(grupoOfertasDisciplinas.getCriar_turma_serie());
			if (criarTurmaSerie) {
				// Incrementa o contador de turmas série processadas
				contadorTurmasSerieProcessadas = contadorTurmasSerieProcessadas + 1;
				
				// Cria uma turma série
				log += contadorTurmasSerieProcessadas + ") Criando uma turma série...";
				log += Formatador.LINE_BREAK;
				
				// A failed series class is logged but does not skip the offers of the same group.
				try {
					//cadastra a turma série do grupo de ofertas disciplinas
					gradeIdAtual = servicoAssistenteCriacaoTurmasAuxiliar.cadastrarTurmaSerie(grupoOfertasDisciplinas);
			    	log += "SUCESSO: A turma série foi cadastrada com sucesso!";
				    log += Formatador.LINE_BREAK + Formatador.LINE_BREAK; 
				}
				catch (Exception e) {
					// Grava o erro no log
					log += "ERRO: " + e.getMessage();
					log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
					
					// Seta a flag de sucesso como falso 
					sucesso = false;
				}
			}
			
			//obtem as ofertas de disciplinas (turmas) do grupo atual
			List<Ly_grupo_turma_dest_aux> listaOfertasDisciplinasDoGrupo = servicoGrupoTurmaDestAuxDAO.listarGruposTurmaDestAuxApenasDisciplinas(codGrupoAtual, null, null);
	
			 // Valida o objeto
		    Validacoes.validarObjetoNuloOuVazio(listaGruposOfertasDisciplinas, "ServicoGrupoTurmaDestAuxDAO.nao.foram.encontradas.ofertas.disciplinas.para.serem.criadas");
			
		    //itera por todas as ofertas de disciplinas (turmas) do grupo atual
		    for (Ly_grupo_turma_dest_aux ofertaDisciplina : listaOfertasDisciplinasDoGrupo) {
		    	
		    	// Incrementa o contador de turmas processadas
				contadorTurmasProcessadas = contadorTurmasProcessadas + 1;

		        // Variáveis auxiliares
		    	Short ano =  ofertaDisciplina.getAno();
		    	Byte periodo = ofertaDisciplina.getPeriodo();
		    	String codDisciplina = ofertaDisciplina.getDisciplina();
		    	String codTurma = ofertaDisciplina.getTurma();
		    	
		    	//Cria a turma no sistema
		    	if (criarTurmaSerie) {
		    		// The offer number is not reset per group. For example, "2.5)" marks the fifth
		    		// offer processed overall, inside the group of the second series class.
		    		log += contadorTurmasSerieProcessadas + "." + contadorTurmasProcessadas + ") Criando a turma: ANO = " + ano.toString() + ", SEMESTRE = " + periodo.toString() + ", DISCIPLINA = " + codDisciplina + ", TURMA = " + codTurma;
		    	}
		    	else {
		    		log += contadorTurmasProcessadas + ") Criando a turma: ANO = " + ano.toString() + ", SEMESTRE = " + periodo.toString() + ", DISCIPLINA = " + codDisciplina + ", TURMA = " + codTurma;
	    		}

		    	log += Formatador.LINE_BREAK;

		        // An offer whose class key already exists is logged as an error, is not counted as
		        // created, and marks the whole run as failed.
		        if (repositorio.existeId(new Ly_turmaId(codDisciplina, codTurma, ano, periodo), Ly_turma.class)) {
		        	log += "ERRO: A turma já está cadastrada!";
		        	log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		        	sucesso = false;
		        }
		        else {
		        	// For each offer the steps run in order: class, grade link, schedules. An
		        	// exception skips the remaining steps of this offer, and the created counter
		        	// only grows when every step completes.
		        	try {
		        		//cadastro da turma
				    	servicoAssistenteCriacaoTurmasAuxiliar.cadastrarTurma(ofertaDisciplina);
				    	
				    	//verifica se criou turma serie
				    	if (gradeIdAtual != null) {
					    	//cadastrar a grade da turma atual
					    	servicoAssistenteCriacaoTurmasAuxiliar.cadastrarGradeTurma(gradeIdAtual, ano, periodo, codDisciplina, codTurma);
					    }
					    
					    //buscar e cadastrar os horários da turma atual
					    List<Ly_grupo_turma_hor_dest_aux> listaHorarios = servicoGrupoTurmaHorDestAuxDAO.listarGruposTurmaHorDestAuxDaTurma(ofertaDisciplina.getId());
					    // The schedules are looked up by the offer's id; an empty list creates the
					    // class with no schedules.
					    for (Ly_grupo_turma_hor_dest_aux horario : listaHorarios) {
					    	servicoAssistenteCriacaoTurmasAuxiliar.cadastrarHorariosDaTurma(horario, codUsuario);
					    }					    
					    // Loga o sucesso para cada item da lista de séries e turmas 
					    log += "SUCESSO: A turma foi cadastrada com sucesso!";
		                log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		                
		                // Incrementa o contador de turmas criadas
		                contadorTurmasCriadas = contadorTurmasCriadas + 1;
	        		}
		        	catch (Exception e) {
			    		
	        			// Grava o erro no log
			    		log += "ERRO: " + e.getMessage();
		                log += Formatador.LINE_BREAK + Formatador.LINE_BREAK;
		                
		                // Seta o sucesso como falso 
		                sucesso = false;
			    	}
		        }
	        }
	    }
	    
	    // Finaliza o log
	    log = log.replace("#NUM_TURMAS#", contadorTurmasCriadas.toString());

		//prepara o data map com resultado do processamento
	    DataMap resultadoMap = new DataMap();
	    // These keys must match the ones read back in executarProcessoCriacaoTurmas.
	    resultadoMap.put("sucesso", sucesso);
	    resultadoMap.put("log", log);
	    // The same log text is stored as bytes and becomes the output file of the process.
	    resultadoMap.put("arquivo", Formatador.converterStringParaArrayBytes(log));

	    return resultadoMap;
	}

}
