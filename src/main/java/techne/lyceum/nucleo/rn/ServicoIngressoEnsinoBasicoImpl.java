/*
 * Admits students into basic-education courses and manages the records that follow admission:
 * pre-enrolment rows, flex fields, the payment plan, an optional scholarship, the boleto and the
 * contract, plus the ingress configuration itself. Most entry points first resolve the ingress
 * year and period from the configuration found for the course's faculty, code and type, and write
 * them into the student data when either is missing. checaSePodeIngressar only reads and returns
 * error or warning messages, while ingressaAluno creates or updates the student and rebuilds
 * pre-enrolment only when a placement input changed. efetivaFinanceiroIngresso and
 * geraContratoIngresso load the student by code, so they need ingressaAluno to have run first.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigIngressoSecretariaGeral;
import techne.lyceum.configuracoes.ServicoConfiguracao;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_bolsa;
import techne.lyceum.nucleo.tabela.Ly_curso;
import techne.lyceum.nucleo.tabela.Ly_fl_aluno;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_pre_matriculaId;
import techne.lyceum.nucleo.td.DisciplinaMatriculaTD;
import techne.lyceum.util.Validacoes;

/**
 * Registered under an explicit bean name, so lookups by name must use
 * "servicoIngressoEnsinoBasico" instead of the default name Spring would derive from the class
 * name.
 */
@Service("servicoIngressoEnsinoBasico")
public class ServicoIngressoEnsinoBasicoImpl implements ServicoIngressoEnsinoBasico{

	ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	ServicoPessoaDAO servicoPessoaDAO;
	ServicoPlanopagtopadraoDAO servicoPlanopagtopadraoDAO;
	ServicoAluno servicoAluno;
	ServicoPlanoDePagamento servicoPlanoDePagamento;
	ServicoBolsaDAO servicoBolsaDAO;
	ServicoPreMatricula servicoPreMatricula;
	ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	ServicoMatricula servicoMatricula;
	ServicoContratoMatricula servicoContratoMatricula;
	ServicoPessoa servicoPessoa;
	ServicoConfiguracao servicoConfiguracao;
	Repositorio repositorio;
	ServicoRelacionamento servicoRelacionamento;
	ServicoFinanceiroMatricula servicoFinanceiroMatricula;
	ServicoFlexFields servicoFlexFields;
	
	/**
	 * Setter injection: Spring calls each annotated setter while building the bean, before any
	 * business method here can run, which also lets a test hand in its own collaborator without a
	 * container.
	 */
	@Autowired
	public void setServicoResponsavelFinanceiro(ServicoResponsavelFinanceiro servicoResponsavelFinanceiro) {
		this.servicoResponsavelFinanceiro = servicoResponsavelFinanceiro;
	}
	
	@Autowired
	public void setServicoPessoaDAO(ServicoPessoaDAO servicoPessoaDAO) {
		this.servicoPessoaDAO = servicoPessoaDAO;
	}
	
	@Autowired
	public void setServicoPlanopagtopadraoDAO(ServicoPlanopagtopadraoDAO servicoPlanopagtopadraoDAO) {
		this.servicoPlanopagtopadraoDAO = servicoPlanopagtopadraoDAO;
	}
	
	@Autowired
	public void setServicoAluno(ServicoAluno servicoAluno) {
		this.servicoAluno = servicoAluno;
	}
	
	@Autowired
	public void setServicoPlanoDePagamento(ServicoPlanoDePagamento servicoPlanoDePagamento) {
		this.servicoPlanoDePagamento = servicoPlanoDePagamento;
	}
	
	@Autowired
	public void setServicoBolsaDAO(ServicoBolsaDAO servicoBolsaDAO) {
		this.servicoBolsaDAO = servicoBolsaDAO;
	}
	
	@Autowired
	public void setServicoPreMatricula(ServicoPreMatricula servicoPreMatricula) {
		this.servicoPreMatricula = servicoPreMatricula;
	}
	
	@Autowired
	public void setServicoPreMatriculaDAO(ServicoPreMatriculaDAO servicoPreMatriculaDAO) {
		this.servicoPreMatriculaDAO = servicoPreMatriculaDAO;
	}
	
	@Autowired
	public void setServicoMatricula(ServicoMatricula servicoMatricula) {
		this.servicoMatricula = servicoMatricula;
	}
	
	@Autowired
	public void setServicoContratoMatricula(ServicoContratoMatricula servicoContratoMatricula) {
		this.servicoContratoMatricula = servicoContratoMatricula;
	}

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoPessoa(ServicoPessoa servicoPessoa) {
		this.servicoPessoa = servicoPessoa;
	}

	@Autowired
	public void setServicoConfiguracao(ServicoConfiguracao servicoConfiguracao) {
		this.servicoConfiguracao = servicoConfiguracao;
	}
	
	@Autowired
	public void setServicoRelacionamento(ServicoRelacionamento servicoRelacionamento) {
		this.servicoRelacionamento = servicoRelacionamento;
	}
	
	@Autowired
	public void setServicoFinanceiroMatricula(ServicoFinanceiroMatricula servicoFinanceiroMatricula) {
		this.servicoFinanceiroMatricula = servicoFinanceiroMatricula;
	}
	
	@Autowired
	public void setServicoFlexFields(ServicoFlexFields servicoFlexFields){
		this.servicoFlexFields = servicoFlexFields;
	}
	
	/**
	 * These five are injected straight into the fields by reflection, so unlike the ones above
	 * there is no setter through which a test can replace them.
	 */
	@Autowired ServicoIngressoProcessoSeletivo servicoIngressoProcessoSeletivo;
	@Autowired ServicoFlAlunoDAO servicoFlAlunoDAO;
	@Autowired ServicoAlunoDAO servicoAlunoDAO;
	@Autowired ServicoCursoDAO servicoCursoDAO;
	@Autowired ServicoConvocadosVestDAO servicoConvocadosVestDAO;
	
	/**
	 * Returns false at once for a null map or one without an "aluno" code, treating it as a new
	 * student; otherwise it scans the student's pre-enrolment rows for the configured year and
	 * period. The period checked comes from the course configuration, not from the student's own
	 * ano_ingresso and sem_ingresso.
	 */
	@Override
	public boolean estaNaListaDeEspera(DataMap ly_aluno) {
		
		//Se é um aluno novo, então não está na lista de espera:
		if(ly_aluno == null || Validacoes.ehNullOuVazio(ly_aluno.getString("aluno"))){
			return false;
		}else{
			
			//Obter a configuração do curso:
			Ly_curso lyCurso = servicoCursoDAO.obterCurso(ly_aluno.getString("curso"));
			// Faculty and course type, together with the course code, are the three lookup keys
			// for the ingress configuration used by this method and the others in the class.
			String unidade = lyCurso.getFaculdade();
			String nivel = lyCurso.getTipo();
			ConfigIngressoSecretariaGeral config = servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasicoCurso(unidade, ly_aluno.getString("curso"), nivel);				
			
			//Ajuste de ano/semestre do ingresso
			if(ly_aluno.get("ano_ingresso") == null || ly_aluno.get("sem_ingresso") == null){
				// Side effect on the caller's map: when either value is missing both are
				// overwritten, e.g. ano_ingresso present and sem_ingresso null ends with both
				// replaced by the configuration's year and period.
				ly_aluno.put("ano_ingresso", config.getAno());
				ly_aluno.put("sem_ingresso", config.getPeriodo());
			}
			
			//Se já é um aluno, buscamos a pré-matrícula atual dele, para ver
			//alguma disciplina está na lista de espera:			
			List<Ly_pre_matricula> list = servicoPreMatriculaDAO.listar(ly_aluno.getString("aluno"), config.getAno(), config.getPeriodo(), null, null);
			boolean estaNaListaDeEspera = false;
			for(Ly_pre_matricula row : list){
				// alocado "N" is the value confirmarDisciplinasExtras writes when the waiting-list
				// flag is "S", so a single such row is enough and the loop stops at the first one
				// found.
				if("N".equals(row.getAlocado())){
					estaNaListaDeEspera = true;
					break;
				}
			}
			return estaNaListaDeEspera;
		}
	}
	
	/**
	 * Read-only eligibility check that returns a map with keys "erro", "aviso" and "aluno"; a
	 * non-null erro means the admission must not proceed, while aviso with aluno points the caller
	 * at an existing active record to reuse. The only writes are the year and period filled into
	 * the caller's map.
	 */
	@Override
	public DataMap checaSePodeIngressar(final DataMap ly_aluno) {
				
		String erro = null;
		String aviso = null;
		Ly_aluno aluno_aviso = null;
		
		// Ajuste de ano/semestre do ingresso
		if (ly_aluno.get("ano_ingresso") == null || ly_aluno.get("sem_ingresso") == null) {
			Ly_curso lyCurso = servicoCursoDAO.obterCurso(ly_aluno.getString("curso"));
			String unidade = lyCurso.getFaculdade();
			String nivel = lyCurso.getTipo();
			ConfigIngressoSecretariaGeral config = servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasicoCurso(unidade, ly_aluno.getString("curso"), nivel);
			ly_aluno.put("ano_ingresso", config.getAno());
			ly_aluno.put("sem_ingresso", config.getPeriodo());
		}

		Boolean jaExisteAlunoNoCurso = false;
		boolean jaExisteDivida = false;
		List<DataMap> pre_matriculas = null;
		// Lists the records this person already has in the requested course, with the first and
		// last filters left null; every rule below is evaluated against each of them in turn.
		List<Ly_aluno> alunosExistentes = servicoAluno.listarAlunos(null, ly_aluno.getLong("pessoa"), ly_aluno.getString("curso"), null);
		Ly_aluno alunoExistente;
		int alunosAtivos = 0;

		for (int i = 0; i < alunosExistentes.size(); i++) {
			alunoExistente = alunosExistentes.get(i);
			// Only records whose sit_aluno equals "Ativo" ignoring case are checked; records in
			// any other situation never produce an error or a warning.
			if (!alunoExistente.getSit_aluno().equalsIgnoreCase("Ativo")) {
				continue;
			}
			
			// Regra 1: Ele não pode ser um aluno existente que ingressou em outro período:
			if (Validacoes.ehNullOuVazio(ly_aluno.getString("aluno"))
					&&
					(!alunoExistente.getAno_ingresso().equals(ly_aluno.getShort("ano_ingresso")) || !alunoExistente.getSem_ingresso().equals(ly_aluno.getByte("sem_ingresso"))) ) {

				// Rule 1 fires only for a fresh admission (no student code supplied) when the
				// active record's ingress year or period differs from the requested one, e.g. an
				// active record of year A against a request for year B yields this error naming
				// the existing code.
				erro = MensagemLyceum.getReplace("ServicoIngressoEnsinoBasico.checaSePodeIngressar.aluno.ja.ingressou.outro.periodo", alunoExistente.getAluno());
			}
			// Even when the period matches, an active record that already has enrolment or
			// academic history cannot be reused; only the student code is passed, all other
			// filters null.
			if (erro == null) {
				// Verificar se já existem matrículas ou histórico do aluno:
				jaExisteAlunoNoCurso = servicoMatricula.verificarSeExisteMatriculaOuHistorico(alunoExistente.getAluno(), null, null, null, null);
				if (Boolean.TRUE.equals(jaExisteAlunoNoCurso)) {
					erro = MensagemLyceum.getReplace("ServicoIngressoEnsinoBasico.checaSePodeIngressar.aluno.ja.ingressou.mesmo.periodo", alunoExistente.getAluno());
				} 
			} 
			//Regra 2: ele não pode já ter emitido o boleto
			if (erro == null) {
				// Verificar se ele tem alguma pré matrícula com lançamento de financeiro:
				pre_matriculas = servicoPreMatricula.listarDisciplinasPreMatriculadas(alunoExistente.getAluno());
				for (DataMap prematr : pre_matriculas) {
					if (prematr.getLong("lanc_deb") != null) {
						jaExisteDivida = true;
						break;
					}
				}
				if (jaExisteDivida) {
					erro = MensagemLyceum.getReplace("ServicoIngressoEnsinoBasico.checaSePodeIngressar.aluno.ja.tem.cobranca", alunoExistente.getAluno());
				}
			}
			// The first error ends the loop, so at most one error message is returned even when
			// several active records would fail the rules.
			if(erro != null) 
				break;
			
			//Regra 3: Se não há erro, vamos apenas exibir um aviso e deixar selecionado
			//o aluno já existente:
			if(!alunoExistente.getAluno().equalsIgnoreCase(ly_aluno.getString("aluno"))){
				aviso = MensagemLyceum.getReplace("ServicoIngressoEnsinoBasico.checaSePodeIngressar.aluno.ja.existe",alunoExistente.getAluno());
				aluno_aviso = alunoExistente;
			}
			
		}
		
		// All three keys are always present; a person with no active record in the course gets
		// erro, aviso and aluno all null, meaning free to admit.
		DataMap ret = new DataMap();
		ret.put("erro", erro);
		ret.put("aviso", aviso);
		ret.put("aluno", aluno_aviso);
		return ret;		
	}

	/**
	 * Validates the four required fields, fills the ingress period, then either updates the
	 * student identified by the code in the bean or creates a new one; flex fields are saved in
	 * both branches and the student code is returned. All steps share one transaction, so
	 * pre-enrolment work and the student write commit or roll back together.
	 */
	@Override
	@Transactional
	public String ingressaAluno(Ly_aluno ly_aluno, boolean listaDeEspera, Boolean ensinoBasico) {
		// A null flag counts as basic education, so only an explicit false sends a new student
		// through ingressaAlunoSecretaria instead of direct pre-enrolment.
		if(ensinoBasico == null){
			ensinoBasico = true;
		}
		
		// These checks run before any lookup or write, so a missing pessoa, curso, turno or
		// curriculo is reported before the database is touched.
		Validacoes.validarObjetoNuloOuVazio(ly_aluno.getPessoa(), "O código de pessoa é obrigatório no ingresso do aluno");
		Validacoes.validarObjetoNuloOuVazio(ly_aluno.getCurso(), "O código do curso deve ser informado no ingresso do aluno");
		Validacoes.validarObjetoNuloOuVazio(ly_aluno.getTurno(), "O código do turno deve ser informado no ingresso do aluno");
		Validacoes.validarObjetoNuloOuVazio(ly_aluno.getCurriculo(), "O código do currículo deve ser informado no ingresso do aluno");
		
		// Ajuste de ano/semestre do ingresso
		if (Validacoes.ehNullOuVazio(ly_aluno.getAno_ingresso()) || Validacoes.ehNullOuVazio(ly_aluno.getSem_ingresso())) {
			Ly_curso lyCurso = servicoCursoDAO.obterCurso(ly_aluno.getCurso());
			String unidade = lyCurso.getFaculdade();
			String nivel = lyCurso.getTipo();

			ConfigIngressoSecretariaGeral config = servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasicoCurso(unidade, ly_aluno.getCurso(), nivel);
			ly_aluno.setAno_ingresso(config.getAno());
			ly_aluno.setSem_ingresso(config.getPeriodo());
		}
		
		String aluno = null;
		if (!Validacoes.ehNullOuVazio(ly_aluno.getAluno())) {
			
			//Apenas alteração de dados do aluno:
			DataMap ly_aluno_old = servicoAluno.obterDadosGeraisAluno(ly_aluno.getString("aluno"));
			boolean jaEstaNaListaDeEspera = estaNaListaDeEspera(ly_aluno_old);
			// Merged view: stored values first, then every key the incoming bean carries overrides
			// them, so a key the bean does not carry keeps its stored value.
			DataMap ly_aluno_new = new DataMap();
			ly_aluno_new.putAll(ly_aluno_old);
			ly_aluno_new.putAll(ly_aluno); //(Vamos sobrepor pelos dados novos)
			
			// Pre-enrolment is rebuilt when any placement input differs: course, shift,
			// curriculum, grade, preferred class, physical unit, waiting-list status, or ingress
			// year or period. The first four call equals on the stored value, so they are expected
			// to be present on stored students. For turma_pref, old null and new "T1" counts as
			// changed, old "T1" and new null counts as changed, and both null counts as unchanged;
			// unidade_fisica follows the same pattern.
			boolean mudouPreMatricula 
					= 	
						!ly_aluno_old.getString("curso").equals(ly_aluno_new.getString("curso"))
						||
						!ly_aluno_old.getString("turno").equals(ly_aluno_new.getString("turno"))
						||
						!ly_aluno_old.getString("curriculo").equals(ly_aluno_new.getString("curriculo"))
						||
						!ly_aluno_old.getString("serie").equals(ly_aluno_new.getString("serie"))
						||
						((ly_aluno_old.getString("turma_pref") != null || ly_aluno_new.getString("turma_pref") != null)
						&&	
							(ly_aluno_old.getString("turma_pref") == null || !ly_aluno_old.getString("turma_pref").equals(ly_aluno_new.getString("turma_pref")))
						)
						||
						((ly_aluno_old.getString("unidade_fisica") != null || ly_aluno_new.getString("unidade_fisica") != null)
						&&
							(ly_aluno_old.getString("unidade_fisica") == null || !ly_aluno_old.getString("unidade_fisica").equals(ly_aluno_new.getString("unidade_fisica")))
						)
						|| 
						listaDeEspera != jaEstaNaListaDeEspera
						||
						!ly_aluno_new.getShort("ano_ingresso").equals( ly_aluno_old.getShort("ano_ingresso") )
						||
						!ly_aluno_new.getShort("sem_ingresso").equals( ly_aluno_old.getShort("sem_ingresso") );						
			
			// Removal runs before the update and is keyed by the stored year and period, so the
			// rows of the previous placement are deleted even when the period itself is what
			// changed.
			if(mudouPreMatricula)
				servicoPreMatricula.removerPreMatriculasAlunoEnsinoBasico(
					ly_aluno.getString("aluno"), 
					ly_aluno_old.getShort("ano_ingresso"), 
					ly_aluno_old.getByte("sem_ingresso"));
			
			// The merged map is converted to bean-property names before the update, since
			// alterarAluno works with those names; the second argument is passed as null.
			servicoAluno.alterarAluno( ajustarAtributosDataMapAluno(ly_aluno_new), null);
						
			
			// Re-created after the update from the bean's new values, including the waiting-list
			// flag the caller passed, so the rows match the placement just saved.
			if(mudouPreMatricula)
				servicoPreMatricula.preMatricularAlunoEnsinoBasico(
					ly_aluno.getString("aluno"), 
					ly_aluno.getString("turma_pref"), 
					ly_aluno.getShort("serie"), 
					ly_aluno.getShort("ano_ingresso"), 
					ly_aluno.getByte("sem_ingresso"), 
					listaDeEspera);
			
			// An update keeps the existing code; only the create branch below obtains a new one.
			aluno = ly_aluno.getString("aluno");
		} else {
			
			//Transformar o LY_ALUNO em um DataMap(Mapa de Dados)
			DataMap mapAluno = new DataMap();
			mapAluno.putAll(ly_aluno);
			
			//Obter as informações complementares de LY_PESSOA:
			DataMap mapLyPessoa = servicoPessoa.obterDadosDaPessoa(ly_aluno.getPessoa());
			mapAluno.put("nome_compl", mapLyPessoa.getString("nome_compl"));
			mapAluno.put("nome_abrev", mapLyPessoa.getString("nome_abrev"));
			
			//Configurações automáticas do novo aluno:
			mapAluno.put("sit_aluno", "Ativo");
			mapAluno.put("pessoa", ly_aluno.getPessoa());
			
			//Ajustar os nomes de atributos para compatibilizar os nomes de mapAluno com os nomes de DataMap que o setar do objeto de javaBean utiliza(Que são os nomes de atributos do bean de LY_ALUNO)
			aluno = servicoAluno.cadastrarAluno(ajustarAtributosDataMapAluno(mapAluno));
			ly_aluno.setAluno(aluno);
			
			//No curso normal, ele vai ingressar na matrícula:
			if(!ensinoBasico){				
				// Outside basic education the student is handed to the secretariat admission path
				// instead of being pre-enrolled here.
				servicoIngressoProcessoSeletivo.ingressaAlunoSecretaria(ly_aluno);
			}else{
				//No Ensino Básico, ele já é pré-matriculado:
				servicoPreMatricula.preMatricularAlunoEnsinoBasico(ly_aluno.getAluno(), ly_aluno.getTurma_pref(), ly_aluno.getSerie(), ly_aluno.getAno_ingresso(), ly_aluno.getSem_ingresso(), listaDeEspera);
			}
		}
		// Flex values are read from the incoming bean in both branches and bound to the final
		// student code, whether it was just created or kept.
		insereAlteraFlexFields(ly_aluno, aluno);
		return aluno;
	}

	/**
	 * Collects up to forty flex values from the map, checking uppercase keys FL_FIELD_01 to
	 * FL_FIELD_40 first and then lowercase fl_field_01 to fl_field_40. Each non-null value goes
	 * through verificaEConverteDataCronosParaPadrao with its column name and "Ly_fl_aluno" before
	 * being set, and the flex object is created only when the first value is found.
	 */
	private void insereAlteraFlexFields(DataMap mapDados, String aluno) {
		Ly_fl_aluno flexAluno = null;
		
		// Uppercase block; a value found here can be replaced by the lowercase block further down
		// for the same field.
		if(mapDados.get("FL_FIELD_01") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_01(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_01", "Ly_fl_aluno", mapDados.getString("FL_FIELD_01")));
		}
		
		if(mapDados.get("FL_FIELD_02") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_02(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_02", "Ly_fl_aluno", mapDados.getString("FL_FIELD_02")));
		}
		
		if(mapDados.get("FL_FIELD_03") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_03(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_03", "Ly_fl_aluno", mapDados.getString("FL_FIELD_03")));
		}
		
		if(mapDados.get("FL_FIELD_04") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_04(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_04", "Ly_fl_aluno", mapDados.getString("FL_FIELD_04")));
		}
		
		if(mapDados.get("FL_FIELD_05") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_05(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_05", "Ly_fl_aluno", mapDados.getString("FL_FIELD_05")));
		}
		
		if(mapDados.get("FL_FIELD_06") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_06(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_06", "Ly_fl_aluno", mapDados.getString("FL_FIELD_06")));
		}
		
		if(mapDados.get("FL_FIELD_07") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_07(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_07", "Ly_fl_aluno", mapDados.getString("FL_FIELD_07")));
		}
		
		if(mapDados.get("FL_FIELD_08") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_08(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_08", "Ly_fl_aluno", mapDados.getString("FL_FIELD_08")));
		}
		
		if(mapDados.get("FL_FIELD_09") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_09(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_09", "Ly_fl_aluno", mapDados.getString("FL_FIELD_09")));
		}
		
		if(mapDados.get("FL_FIELD_10") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_10(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_10", "Ly_fl_aluno", mapDados.getString("FL_FIELD_10")));
		}
		
		if(mapDados.get("FL_FIELD_11") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_11(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_11", "Ly_fl_aluno", mapDados.getString("FL_FIELD_11")));
		}
		
		if(mapDados.get("FL_FIELD_12") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_12(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_12", "Ly_fl_aluno", mapDados.getString("FL_FIELD_12")));
		}
		
		if(mapDados.get("FL_FIELD_13") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_13(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_13", "Ly_fl_aluno", mapDados.getString("FL_FIELD_13")));
		}
		
		if(mapDados.get("FL_FIELD_14") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_14(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_14", "Ly_fl_aluno", mapDados.getString("FL_FIELD_14")));
		}
		
		if(mapDados.get("FL_FIELD_15") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_15(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_15", "Ly_fl_aluno", mapDados.getString("FL_FIELD_15")));
		}
		
		if(mapDados.get("FL_FIELD_16") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_16(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_16", "Ly_fl_aluno", mapDados.getString("FL_FIELD_16")));
		}
		
		if(mapDados.get("FL_FIELD_17") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_17(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_17", "Ly_fl_aluno", mapDados.getString("FL_FIELD_17")));
		}
		
		if(mapDados.get("FL_FIELD_18") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_18(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_18", "Ly_fl_aluno", mapDados.getString("FL_FIELD_18")));
		}
		
		if(mapDados.get("FL_FIELD_19") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_19(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_19", "Ly_fl_aluno", mapDados.getString("FL_FIELD_19")));
		}
		
		if(mapDados.get("FL_FIELD_20") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_20(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_20", "Ly_fl_aluno", mapDados.getString("FL_FIELD_20")));
		}
		
		if(mapDados.get("FL_FIELD_21") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_21(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_21", "Ly_fl_aluno", mapDados.getString("FL_FIELD_21")));
		}
		
		if(mapDados.get("FL_FIELD_22") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_22(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_22", "Ly_fl_aluno", mapDados.getString("FL_FIELD_22")));
		}
		
		if(mapDados.get("FL_FIELD_23") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_23(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_23", "Ly_fl_aluno", mapDados.getString("FL_FIELD_23")));
		}
		
		if(mapDados.get("FL_FIELD_24") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_24(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_24", "Ly_fl_aluno", mapDados.getString("FL_FIELD_24")));
		}
		
		if(mapDados.get("FL_FIELD_25") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_25(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_25", "Ly_fl_aluno", mapDados.getString("FL_FIELD_25")));
		}
		
		if(mapDados.get("FL_FIELD_26") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_26(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_26", "Ly_fl_aluno", mapDados.getString("FL_FIELD_26")));
		}
		
		if(mapDados.get("FL_FIELD_27") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_27(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_27", "Ly_fl_aluno", mapDados.getString("FL_FIELD_27")));
		}
		
		if(mapDados.get("FL_FIELD_28") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_28(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_28", "Ly_fl_aluno", mapDados.getString("FL_FIELD_28")));
		}
		
		if(mapDados.get("FL_FIELD_29") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_29(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_29", "Ly_fl_aluno", mapDados.getString("FL_FIELD_29")));
		}
		
		if(mapDados.get("FL_FIELD_30") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_30(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_30", "Ly_fl_aluno", mapDados.getString("FL_FIELD_30")));
		}
		
		if(mapDados.get("FL_FIELD_31") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_31(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_31", "Ly_fl_aluno", mapDados.getString("FL_FIELD_31")));
		}
		
		if(mapDados.get("FL_FIELD_32") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_32(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_32", "Ly_fl_aluno", mapDados.getString("FL_FIELD_32")));
		}
		
		if(mapDados.get("FL_FIELD_33") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_33(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_33", "Ly_fl_aluno", mapDados.getString("FL_FIELD_33")));
		}
		
		if(mapDados.get("FL_FIELD_34") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_34(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_34", "Ly_fl_aluno", mapDados.getString("FL_FIELD_34")));
		}
		
		if(mapDados.get("FL_FIELD_35") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_35(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_35", "Ly_fl_aluno", mapDados.getString("FL_FIELD_35")));
		}
		
		if(mapDados.get("FL_FIELD_36") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_36(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_36", "Ly_fl_aluno", mapDados.getString("FL_FIELD_36")));
		}
			
		if(mapDados.get("FL_FIELD_37") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_37(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_37", "Ly_fl_aluno", mapDados.getString("FL_FIELD_37")));
		}
		
		if(mapDados.get("FL_FIELD_38") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_38(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_38", "Ly_fl_aluno", mapDados.getString("FL_FIELD_38")));
		}
		
		if(mapDados.get("FL_FIELD_39") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_39(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_39", "Ly_fl_aluno", mapDados.getString("FL_FIELD_39")));
		}
		
		if(mapDados.get("FL_FIELD_40") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_40(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_40", "Ly_fl_aluno", mapDados.getString("FL_FIELD_40")));
		}
		
		// Lowercase block runs after the uppercase one, so when both spellings are present the
		// lowercase value wins, e.g. FL_FIELD_03 = "x" and fl_field_03 = "y" leave field 03 set
		// from "y".
		if(mapDados.get("fl_field_01") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_01(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_01", "Ly_fl_aluno", mapDados.getString("fl_field_01")));
		}
		
		if(mapDados.get("fl_field_02") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_02(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_02", "Ly_fl_aluno", mapDados.getString("fl_field_02")));
		}
		
		if(mapDados.get("fl_field_03") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_03(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_03", "Ly_fl_aluno", mapDados.getString("fl_field_03")));
		}
		
		if(mapDados.get("fl_field_04") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_04(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_04", "Ly_fl_aluno", mapDados.getString("fl_field_04")));
		}
		
		if(mapDados.get("fl_field_05") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_05(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_05", "Ly_fl_aluno", mapDados.getString("fl_field_05")));
		}
		
		if(mapDados.get("fl_field_06") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_06(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_06", "Ly_fl_aluno", mapDados.getString("fl_field_06")));
		}
		
		if(mapDados.get("fl_field_07") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_07(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_07", "Ly_fl_aluno", mapDados.getString("fl_field_07")));
		}
		
		if(mapDados.get("fl_field_08") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_08(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_08", "Ly_fl_aluno", mapDados.getString("fl_field_08")));
		}
		
		if(mapDados.get("fl_field_09") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_09(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_09", "Ly_fl_aluno", mapDados.getString("fl_field_09")));
		}
		
		if(mapDados.get("fl_field_10") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_10(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_10", "Ly_fl_aluno", mapDados.getString("fl_field_10")));
		}
		
		if(mapDados.get("fl_field_11") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_11(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_11", "Ly_fl_aluno", mapDados.getString("fl_field_11")));
		}
		
		if(mapDados.get("fl_field_12") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_12(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_12", "Ly_fl_aluno", mapDados.getString("fl_field_12")));
		}
		
		if(mapDados.get("fl_field_13") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_13(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_13", "Ly_fl_aluno", mapDados.getString("fl_field_13")));
		}
		
		if(mapDados.get("fl_field_14") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_14(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_14", "Ly_fl_aluno", mapDados.getString("fl_field_14")));
		}
		
		if(mapDados.get("fl_field_15") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_15(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_15", "Ly_fl_aluno", mapDados.getString("fl_field_15")));
		}
		
		if(mapDados.get("fl_field_16") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_16(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_16", "Ly_fl_aluno", mapDados.getString("fl_field_16")));
		}
		
		if(mapDados.get("fl_field_17") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_17(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_17", "Ly_fl_aluno", mapDados.getString("fl_field_17")));
		}
		
		if(mapDados.get("fl_field_18") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_18(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_18", "Ly_fl_aluno", mapDados.getString("fl_field_18")));
		}
		
		if(mapDados.get("fl_field_19") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_19(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_19", "Ly_fl_aluno", mapDados.getString("fl_field_19")));
		}
		
		if(mapDados.get("fl_field_20") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_20(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_20", "Ly_fl_aluno", mapDados.getString("fl_field_20")));
		}
		
		if(mapDados.get("fl_field_21") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_21(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_21", "Ly_fl_aluno", mapDados.getString("fl_field_21")));
		}
		
		if(mapDados.get("fl_field_22") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_22(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_22", "Ly_fl_aluno", mapDados.getString("fl_field_22")));
		}
		
		if(mapDados.get("fl_field_23") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_23(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_23", "Ly_fl_aluno", mapDados.getString("fl_field_23")));
		}
		
		if(mapDados.get("fl_field_24") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_24(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_24", "Ly_fl_aluno", mapDados.getString("fl_field_24")));
		}
		
		if(mapDados.get("fl_field_25") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_25(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_25", "Ly_fl_aluno", mapDados.getString("fl_field_25")));
		}
		
		if(mapDados.get("fl_field_26") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_26(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_26", "Ly_fl_aluno", mapDados.getString("fl_field_26")));
		}
		
		if(mapDados.get("fl_field_27") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_27(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_27", "Ly_fl_aluno", mapDados.getString("fl_field_27")));
		}
		
		if(mapDados.get("fl_field_28") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_28(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_28", "Ly_fl_aluno", mapDados.getString("fl_field_28")));
		}
		
		if(mapDados.get("fl_field_29") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_29(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_29", "Ly_fl_aluno", mapDados.getString("fl_field_29")));
		}
		
		if(mapDados.get("fl_field_30") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_30(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_30", "Ly_fl_aluno", mapDados.getString("fl_field_30")));
		}
		
		if(mapDados.get("fl_field_31") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_31(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_31", "Ly_fl_aluno", mapDados.getString("fl_field_31")));
		}
		
		if(mapDados.get("fl_field_32") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_32(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_32", "Ly_fl_aluno", mapDados.getString("fl_field_32")));
		}
		
		if(mapDados.get("fl_field_33") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_33(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_33", "Ly_fl_aluno", mapDados.getString("fl_field_33")));
		}
		
		if(mapDados.get("fl_field_34") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_34(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_34", "Ly_fl_aluno", mapDados.getString("fl_field_34")));
		}
		
		if(mapDados.get("fl_field_35") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_35(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_35", "Ly_fl_aluno", mapDados.getString("fl_field_35")));
		}
		
		if(mapDados.get("fl_field_36") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_36(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_36", "Ly_fl_aluno", mapDados.getString("fl_field_36")));
		}
		
		if(mapDados.get("fl_field_37") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_37(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_37", "Ly_fl_aluno", mapDados.getString("fl_field_37")));
		}
		
		if(mapDados.get("fl_field_38") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_38(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_38", "Ly_fl_aluno", mapDados.getString("fl_field_38")));
		}
		
		if(mapDados.get("fl_field_39") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_39(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_39", "Ly_fl_aluno", mapDados.getString("fl_field_39")));
		}
		
		if(mapDados.get("fl_field_40") != null){
			flexAluno = retornaFlexAluno(flexAluno);
			flexAluno.setFl_field_40(servicoFlexFields.verificaEConverteDataCronosParaPadrao("fl_field_40", "Ly_fl_aluno", mapDados.getString("fl_field_40")));
		}
		
		// Nothing is written when no flex key carried a value; otherwise the single object holding
		// every supplied field is bound to the student code and saved through cadastrarOuAlterar.
		if(flexAluno != null){
			flexAluno.setAluno(aluno);
			servicoFlAlunoDAO.cadastrarOuAlterar(flexAluno);
		}
	}

	/**
	 * Creates the flex object on first use and returns the same instance afterwards, so all fields
	 * set in insereAlteraFlexFields accumulate in one object and one save.
	 */
	private Ly_fl_aluno retornaFlexAluno(Ly_fl_aluno flexALuno){
		if(flexALuno == null){
			return new Ly_fl_aluno();
		}else{
			return flexALuno;
		}
	}

	/**
	 * Sets up the finance of an already admitted student in one transaction: registers the
	 * financial responsible, copies the chosen payment plan for the ingress period, adds the
	 * optional scholarship and generates the boleto, whose id is returned. An unknown student code
	 * is rejected before anything is written.
	 */
	@Override
	@Transactional
	public Long efetivaFinanceiroIngresso(String aluno, Long pessoaRespFinan, String planopgtopadrao, Ly_bolsa bolsa) {
	
		//Aluno:
		DataMap ly_aluno = servicoAluno.obterDadosGeraisAluno(aluno);
		if(ly_aluno == null)
			throw new LyceumException("O aluno não existe");

		//Configuracao:
		ConfigIngressoSecretariaGeral config = servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasicoAluno(ly_aluno.getString("aluno"));
		// Without a configuration, or with any value other than exactly "CPF", the responsible
		// code is generated the other way; the lookup is by student code.
		boolean usarCPFcomoCodigoResp = false;
		if(config != null){
			if("CPF".equals(config.getGerarCodigoRespFinan()))
				usarCPFcomoCodigoResp = true;			
		}
				
		//Cadastrar o responsável financeiro a partir da pessoa especificada:
		//(Usando o CPF como código, se configurado)
		String resp = servicoResponsavelFinanceiro.cadastraResponsavelFinanceiro(pessoaRespFinan, usarCPFcomoCodigoResp, false);
		
		//O plano de pagamento:
		cadastraPlanoPgtoPeriodo(ly_aluno, resp, planopgtopadrao);
		
		//A bolsa opcional:
		if(bolsa != null){
			// Defaults fill only missing values: the student code when the scholarship has none,
			// and number 1 when it has no number, so a second scholarship sent without a number
			// for the same student would also get 1.
			if(bolsa.getAluno() == null){
				bolsa.setAluno(aluno);
			}
			if(bolsa.getNum_bolsa() == null){
				bolsa.setNum_bolsa(1L);
			}
			servicoBolsaDAO.incluir(bolsa);
		}
		
		// Generated last, after the plan and scholarship rows are written in the same transaction,
		// for the student's course and ingress period with the label "Pré-Matrícula".
		Long idBoletoAluno = servicoContratoMatricula.geraBoleto(aluno, ly_aluno.getString("curso"), ly_aluno.getShort("ano_ingresso"), ly_aluno.getByte("sem_ingresso"), "Pré-Matrícula", true, false, null);
		
		return idBoletoAluno;
	}

	/**
	 * Builds the contract for the student's course and ingress period with the same
	 * "Pré-Matrícula" label used for the boleto and returns the service's map as it comes; an
	 * unknown student code is rejected first.
	 */
	@Override
	@Transactional
	public DataMap geraContratoIngresso(String aluno) {

		//Aluno:
		DataMap ly_aluno = servicoAluno.obterDadosGeraisAluno(aluno);
		if(ly_aluno == null)
			throw new LyceumException("O aluno não existe");

		DataMap contratoAluno = servicoContratoMatricula.gerarContratoAluno(aluno, ly_aluno.getString("curso"), ly_aluno.getShort("ano_ingresso"), ly_aluno.getByte("sem_ingresso"), false, false, "Pré-Matrícula", true, false, true);
		
		contratoAluno.getLong("idContratoAluno");
		contratoAluno.getString("htmlContrato");
		contratoAluno.getLong("idBoletoAluno");
		
		return contratoAluno;
	}

	/**
	 * Copies the standard plan for the student, responsible and ingress period, then sets
	 * percent_divida_aluno to 1, outras_dividas to "S", ano_inicial to the ingress year and serie
	 * to the student's grade. The plan is wrapped in a one-element list because
	 * efetivarPlanosPagamentoPeriodo takes a list; the plan object itself is used as a DataMap
	 * there.
	 */
	@Transactional
	private void cadastraPlanoPgtoPeriodo(DataMap ly_aluno, String resp, String planopgtopadrao) {
		
		//Obter o modelo padrão:
		Ly_plano_pgto_periodo ly_plano_pgto_periodo = servicoPlanoDePagamento.copiarPlanoPgtoPadrao(planopgtopadrao, ly_aluno.getString("aluno"), resp, ly_aluno.getShort("ano_ingresso"), ly_aluno.getByte("sem_ingresso"));
		ly_plano_pgto_periodo.setPercent_divida_aluno(BigDecimal.valueOf(1));
		ly_plano_pgto_periodo.setOutras_dividas("S");
		ly_plano_pgto_periodo.setAno_inicial(ly_aluno.getShort("ano_ingresso"));
		ly_plano_pgto_periodo.setSerie(ly_aluno.getShort("serie"));
		List<DataMap> listaPlanos = new ArrayList<>();
		listaPlanos.add(ly_plano_pgto_periodo);
		servicoPlanoDePagamento.efetivarPlanosPagamentoPeriodo(ly_aluno.getString("aluno"), ly_aluno.getShort("ano_ingresso"), ly_aluno.getByte("sem_ingresso"), listaPlanos);
	}
	
	/**
	 * Método que realiza a conversão dos atributos do {@link DataMap} de Aluno que vem do Cliente por atributos correspondentes ao javabean de {@link Ly_aluno}
	 * 
	 * @param dadosGeraisAluno O {@link DataMap}, oriundo do lado do cliente, de Aluno
	 * @return O {@link DataMap} de Aluno com os nomes de atributos correspondentes ao javabean de {@link Ly_aluno}
	 */
	@Transactional
	private DataMap ajustarAtributosDataMapAluno(DataMap dadosGeraisAluno){
		// Builds a new map keyed by bean property paths; the input map is only read, never
		// changed.
		DataMap mapConvertido = new DataMap();
		
		// Person code comes from the map when present, otherwise from the stored student found by
		// code, otherwise stays null, e.g. an update map without "pessoa" but with "aluno" gets
		// the stored student's person.
		BigDecimal codPessoa = null;
		//Obtenção do código de pessoa:
		if(dadosGeraisAluno.getBigDecimal("pessoa") != null)
			codPessoa =  dadosGeraisAluno.getBigDecimal("pessoa");
		else if(!Validacoes.ehNullOuVazio(dadosGeraisAluno.getString("aluno"))){
			DataMap infoAluno = servicoAluno.obterDadosGeraisAluno(dadosGeraisAluno.getString("aluno"));
			if(!Validacoes.ehNullOuVazio(infoAluno) && !Validacoes.ehNullOuVazio(infoAluno.getLong("pessoa"))){
				codPessoa = new BigDecimal(infoAluno.getLong("pessoa"));
			}
		}
		// Keys are bean property paths; dotted keys reach nested objects, e.g. "serie.id.codCurso"
		// sets the course inside the grade's id and "candidato.id.concurso" the contest inside the
		// candidate's id.
		mapConvertido.put("pessoa.codPessoa", 		codPessoa);
		mapConvertido.put("codAluno", 				dadosGeraisAluno.get("aluno"));
		mapConvertido.put("candidato.id.candidato",	dadosGeraisAluno.get("candidato"));
		mapConvertido.put("candidato.id.concurso", 	dadosGeraisAluno.get("concurso"));
		mapConvertido.put("nomeCompleto", 			dadosGeraisAluno.get("nome_compl"));
		mapConvertido.put("nomeAbreviado",			dadosGeraisAluno.get("nome_abrev"));		
		mapConvertido.put("dataIngresso",			dadosGeraisAluno.get("dt_ingresso"));
		mapConvertido.put("serie.id.codCurso", 		dadosGeraisAluno.get("curso"));
		mapConvertido.put("serie.id.codTurno", 		dadosGeraisAluno.get("turno"));
		mapConvertido.put("serie.id.codCurriculo", 	dadosGeraisAluno.get("curriculo"));
		// Blank text becomes null instead of being parsed: serie "" gives null while "3" is read
		// with getBigDecimal; the same guard applies to ano_ingresso (Short), sem_ingresso (Byte),
		// num_chamada (Long) and anoconcl_2g (Short).
		mapConvertido.put("serie.id.codSerie", 		Validacoes.ehNullOuVazio(dadosGeraisAluno.getString("serie")) 					? null
																													: dadosGeraisAluno.getBigDecimal("serie"));
		mapConvertido.put("tipoAluno",  			dadosGeraisAluno.get("tipo_aluno"));
		mapConvertido.put("anoIngresso",			Validacoes.ehNullOuVazio(dadosGeraisAluno.getString("ano_ingresso")) 			? null
																													: dadosGeraisAluno.getShort("ano_ingresso"));
		mapConvertido.put("semestreIngresso",		Validacoes.ehNullOuVazio(dadosGeraisAluno.getString("sem_ingresso")) 			? null
																													: dadosGeraisAluno.getByte("sem_ingresso"));		
		mapConvertido.put("unidadeFisica",			dadosGeraisAluno.get("unidade_fisica"));
		mapConvertido.put("turmaPreferencial",		dadosGeraisAluno.get("turma_pref"));		
		// Only the first character is kept, e.g. "Sim" becomes 'S'; a null or empty value leaves
		// the property null.
		Character representanteTurma = null;
		if (!Validacoes.ehNullOuVazio(dadosGeraisAluno.getString("representante_turma"))){
			representanteTurma = dadosGeraisAluno.getString("representante_turma").charAt(0);
		}
		mapConvertido.put("representanteTurma",		representanteTurma); 		
		mapConvertido.put("tipoIngresso.codTipoIngresso",				dadosGeraisAluno.get("tipo_ingresso"));		
		Character situacaoAprovado = null;
		if (!Validacoes.ehNullOuVazio(dadosGeraisAluno.getString("sit_aprov"))){
			situacaoAprovado = dadosGeraisAluno.getString("sit_aprov").charAt(0);
		}
		mapConvertido.put("situacaoAprovado",		situacaoAprovado );
		mapConvertido.put("numChamada", 			Validacoes.ehNullOuVazio(dadosGeraisAluno.getString("num_chamada")) 			? null
																													: dadosGeraisAluno.getLong("num_chamada"));		
		mapConvertido.put("classifAluno",			dadosGeraisAluno.get("classif_aluno"));
		mapConvertido.put("outraFaculdade", 		dadosGeraisAluno.get("outra_faculdade"));
		mapConvertido.put("paisConclusao2Grau", 	dadosGeraisAluno.get("pais_2g"));
		mapConvertido.put("cidadeConclusao2Grau", 	dadosGeraisAluno.get("cidade_2g"));
		mapConvertido.put("anoConclusao2Grau",		Validacoes.ehNullOuVazio(dadosGeraisAluno.getString("anoconcl_2g")) 			? null
																													: dadosGeraisAluno.getShort("anoconcl_2g"));		
		
		mapConvertido.put("cursoAnterior",			dadosGeraisAluno.get("curso_ant"));		
		// sit_aluno is resolved with SituacaoAluno.valueOf, so it must be present and name a known
		// constant; the create path sets "Ativo" and the update path takes it from the stored
		// data.
		mapConvertido.put("situacaoAluno",			SituacaoAluno.valueOf(dadosGeraisAluno.getString("sit_aluno")));
		
		return mapConvertido;
	}
	
	/**
	 * All five key parts are required; they form the composite key of a single pre-enrolment row,
	 * which is loaded and handed to the pre-enrolment service for deletion, all in one
	 * transaction.
	 */
	@Override
	@Transactional
	public void removerPreMatriculaEnsinoBasico(String codAluno, String codDisciplina, Short ano, Byte semestre, Long chave){
		
		// Checagem dos campos obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(chave, "Chave da Pré matrícula");
				
		//Obter a PK da pré-matrícula a ser removida:
		Ly_pre_matriculaId pId = new Ly_pre_matriculaId(codAluno, codDisciplina, ano, semestre, chave);		

		// The row is loaded by its full key and passed to preMatriculaExclusao, which performs the
		// deletion.
		Ly_pre_matricula p = (Ly_pre_matricula) repositorio.buscarPorId(pId, Ly_pre_matricula.class);
		servicoPreMatricula.preMatriculaExclusao(p);
		
	}
	
	/**
	 * Applies a list of extra disciplines to a student: items flagged as removed are deleted, the
	 * others are inserted, into enrolment when matricula is true and into pre-enrolment otherwise.
	 * Inserted rows are tagged with the default detail situation for extra-curricular disciplines
	 * when one exists.
	 */
	@Override
	public void confirmarDisciplinasExtras(String codAluno, List<DisciplinaMatriculaTD> disciplinasExtras, String listaEspera, Short ano, Byte periodo, boolean matricula) {
		
		//Checo os argumentos:
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(disciplinasExtras, "Disciplinas Extras");		
		
		//Obter mais detalhes do aluno:
		Ly_aluno lyAluno = servicoAlunoDAO.obterAluno(codAluno);
		
		//Descobrir o período:
		if(ano == null)
			ano = lyAluno.getAno_ingresso();
		if(periodo == null)
			periodo = lyAluno.getSem_ingresso();
		
		//Busco o código de detalhe de matrícula/pré-matrícula:
		String sitDetalhe = null;
		DataMap sitDetalheMap = new DataMap();
		// Looks up the default detail code for the "Extra-Curricular" situation; sitDetalhe stays
		// null when no row matches, and inserted rows then carry a null detail.
		sitDetalheMap = repositorio.buscaResultadoUnicoSql("SELECT SIT_DETALHE FROM LY_SIT_DETALHE_MATRICULA WHERE SIT_LYCEUM = 'Extra-Curricular' AND PADRAO = 'S'");
		if(sitDetalheMap != null)
			sitDetalhe = sitDetalheMap.getString("SIT_DETALHE");
		
		//Percorro as disciplinas extras:
		for(DisciplinaMatriculaTD d : disciplinasExtras){
			
			// --> As disciplinas extras a remover devem ser removidas das pré/matrículas do aluno: 
			if(Boolean.TRUE.equals(d.getRemovida())){
							
				//Matrícula:
				if(matricula){							
					// The enrolment row is identified by student, the item's year and semester,
					// discipline and class; the four trailing flags are passed as false, true,
					// true, true.
					servicoMatricula.matriculaExclusao(
							codAluno, 
							d.getAno(), 
							d.getSemestre(), 
							d.getDisciplina(), 
							d.getTurma(), 
							false, 
							true,
							true,
							true
					);
				}else{
					// Reuses the public removal method, so the same five required checks apply and
					// each removed item must carry its pre-enrolment key.
					removerPreMatriculaEnsinoBasico(codAluno, d.getDisciplina(), d.getAno(), d.getSemestre(), d.getChavePreMatricula().longValue());
				}

			}else{
			// --> As demais disciplinas devem ser inseridas na matrícula ou pré-matrícula:
				if(matricula){
					// Enrolment row: insertion, last-change and enrolment dates share one instant,
					// cobranca_sep is "S", status "Matriculado" and no lanc_deb or subclasses are
					// set.
					Ly_matricula mat = new Ly_matricula();
					mat.setDisciplina(d.getDisciplina());
					mat.setAluno(codAluno);
					mat.setAno(ano);
					mat.setSemestre(periodo);
					mat.setTurma(d.getTurma());
					mat.setDt_insercao(new Date());
					mat.setDt_ultalt(mat.getDt_insercao());
					mat.setDt_matricula(mat.getDt_insercao());
					mat.setCobranca_sep("S");
					mat.setLanc_deb(null);
					mat.setSubturma1(null);
					mat.setSubturma2(null);
					mat.setSit_matricula("Matriculado");
					mat.setSit_detalhe(sitDetalhe);
					
					servicoMatricula.matriculaInsertEB(mat);
				}else{
				
					// Pre-enrolment row for the resolved period with the student's current grade
					// as serie_ideal; insertion and last-change dates share one instant.
					Ly_pre_matricula pre = new Ly_pre_matricula();
					pre.setDisciplina(d.getDisciplina());
					pre.setAluno(codAluno);
					pre.setAno(ano);
					pre.setSemestre(periodo);
					pre.setTurma(d.getTurma());
					pre.setSerie_ideal(lyAluno.getSerie());
					pre.setDt_insercao(new Date());
					pre.setDt_ultalt(pre.getDt_insercao());
					pre.setCobranca_sep("S");
					pre.setConfirmacao_lider("N");
					// alocado rule: an empty listaEspera keeps the item's own value, "S" stores
					// "N" and any other non-empty value stores "S"; the "N" is what
					// estaNaListaDeEspera detects as waiting.
					if(Validacoes.ehNullOuVazio(listaEspera))
						pre.setAlocado(d.getAlocado());
					else
						pre.setAlocado("S".equals(listaEspera) ? "N" : "S");
					pre.setDispensada("N");
					pre.setConfirmada("N");
					pre.setDt_confirmacao(null);
					pre.setLanc_deb(null);
					pre.setSubturma1(null);
					pre.setSubturma2(null);
					pre.setSit_detalhe(sitDetalhe);
					// Inserted through the pre-enrolment service with the second argument true.
					servicoPreMatricula.preMatriculaInsert(pre, true);
					
				}
			}
		}
	}
	
	
	/**
	 * Builds the list of people who may be the student's financial responsible: each related
	 * person with a CPF who is not known to be under 18, then the student when an adult with a
	 * CPF. Each entry carries "pessoa" and a display "descricao".
	 */
	@Override
	public List<DataMap> listarCandidatosResponsavelFinanceiro(Long pessoa) {
		
		//Obter as relações registradas pelo sistema:
		List<DataMap> relacionamentos = servicoRelacionamento.listarRelacionamentosDaPessoa(pessoa, null, null);				
		
		//Obter as pessoas do relacionamento que possuem cpf e são maiores de idade:
		List<DataMap> responsaveis = new ArrayList<>();
		String papel;
		DataMap ly_pessoa_papel, resp;
		// Cutoff instant is the current moment minus 18 years; birth dates are compared against it
		// below.
		Calendar n18 = Calendar.getInstance();
		n18.add(Calendar.YEAR, -18);
		Date nasc18 = n18.getTime();
		for(DataMap rel : relacionamentos){
			papel = rel.getString("papel");					
			ly_pessoa_papel = servicoPessoa.obterDadosDaPessoa(rel.getLong("pessoa_papel"));
			String desc;
			// A related person qualifies with a non-empty CPF and either no birth date or a birth
			// date at or before the cutoff, since !nasc18.before(dt) holds when dt <= nasc18; a
			// person born exactly at the cutoff is included.
			if (ly_pessoa_papel != null && !Validacoes.ehNullOuVazio(ly_pessoa_papel.getString("cpf")) &&
					(ly_pessoa_papel.getDate("dt_nasc") == null || !nasc18.before(ly_pessoa_papel.getDate("dt_nasc")) ) ){
				resp = new DataMap();
				// The person code is stored through getString, so callers receive it as text.
				resp.put("pessoa", rel.getString("pessoa_papel"));
				desc = rel.getString("nome_pessoa_papel");
				// Father and mother roles get a label suffix, with "MAE" and "MÃE" both accepted
				// ignoring case; every other role shows just the name.
				if(papel.equalsIgnoreCase("PAI")){
					desc += " (Pai)";
				} else if(papel.equalsIgnoreCase("MAE") || papel.equalsIgnoreCase("MÃE")){
					desc += " (Mãe)";
				}
				resp.put("descricao", desc);
				responsaveis.add(resp);					
			}
		}
		
		//Por padrão, o aluno(Se for maior de idade):
		DataMap ly_pessoa = servicoPessoa.obterDadosDaPessoa(pessoa);
		// The student is held to a stricter test than relatives: the birth date must be known and
		// strictly before the cutoff. The entry is appended last and its label "(Aluno)" follows
		// the name with no space, unlike " (Pai)" and " (Mãe)".
		if(ly_pessoa != null && !Validacoes.ehNullOuVazio(ly_pessoa.getString("cpf")) && ly_pessoa.getDate("dt_nasc") != null && nasc18.after(ly_pessoa.getDate("dt_nasc"))){
			resp = new DataMap();
			resp.put("descricao", ly_pessoa.getString("nome_compl")+"(Aluno)");
			resp.put("pessoa", ly_pessoa.getString("pessoa"));
			responsaveis.add(resp);
		}
				
		return responsaveis;
	}
	
	/**
	 * Delegates to the configuration service with no scope filter.
	 */
	public ConfigIngressoSecretariaGeral buscarConfiguracaoIngressoEnsinoBasico(){
		return servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasico();
	}
	
	/**
	 * Validates the map, then saves the same fifteen settings at the scope chosen by tipoFiltro:
	 * "geral" passes no scope, "unidadeEnsino" the teaching unit, "curso" the course code and
	 * "nivel" the level, each in its own argument position of salvarConfiguracao.
	 */
	@Override
	@Transactional
	public void salvarConfiguracaoIngresso(DataMap configMap){
		Validacoes.validarCampoObrigatorio(configMap, "Informações de configuração de ingresso");
		
		validaConfiguracaoIngresso(configMap);
		
		// Any tipoFiltro other than the four handled values passes validation but saves nothing,
		// without raising an error.
		String tipoFiltro = (String)configMap.get("tipoFiltro");
		if("geral".equals(tipoFiltro)){
			// The four branches copy the identical fifteen keys and differ only in the scope
			// argument, so a new setting must be added to every branch to be saved at all scopes.
			ConfigIngressoSecretariaGeral configuracao = new ConfigIngressoSecretariaGeral();			
			configuracao.put("habilita_pai" , configMap.get("habilita_pai"));
			configuracao.put("habilita_mae", configMap.get("habilita_mae"));
			configuracao.put("habilita_outro_responsavel", configMap.get("habilita_outro_responsavel"));
			configuracao.put("exige_responsavel_legal", configMap.get("exige_responsavel_legal"));
			configuracao.put("ano"		 			, configMap.get("ano"));			
			configuracao.put("periodo"				, configMap.get("periodo"));			
			configuracao.put("habilita_disciplinas_extras"	, configMap.get("habilita_disciplinas_extras"));			
			configuracao.put("habilita_financeiro"	, configMap.get("habilita_financeiro"));
			configuracao.put("habilita_bolsa"		, configMap.get("habilita_bolsa"));
			configuracao.put("habilita_contrato"	, configMap.get("habilita_contrato"));			
			configuracao.put("habilita_boleto"		, configMap.get("habilita_boleto"));
			configuracao.put("habilita_requerimento", configMap.get("habilita_requerimento"));
			configuracao.put("turma_obrigatoria"	, configMap.get("turma_obrigatoria"));
			configuracao.put("gerar_codigo_resp_finan", configMap.get("gerar_codigo_resp_finan"));
			configuracao.put("ensino_basico", configMap.get("ensino_basico"));
			servicoConfiguracao.salvarConfiguracao(configuracao, null, null, null);
		} else if("unidadeEnsino".equals(tipoFiltro)){
			ConfigIngressoSecretariaGeral configuracao = new ConfigIngressoSecretariaGeral();			
			configuracao.put("habilita_pai" , configMap.get("habilita_pai"));
			configuracao.put("habilita_mae", configMap.get("habilita_mae"));
			configuracao.put("habilita_outro_responsavel", configMap.get("habilita_outro_responsavel"));
			configuracao.put("exige_responsavel_legal", configMap.get("exige_responsavel_legal"));
			configuracao.put("ano"		 			, configMap.get("ano"));			
			configuracao.put("periodo"				, configMap.get("periodo"));			
			configuracao.put("habilita_disciplinas_extras"	, configMap.get("habilita_disciplinas_extras"));			
			configuracao.put("habilita_financeiro"	, configMap.get("habilita_financeiro"));
			configuracao.put("habilita_bolsa"		, configMap.get("habilita_bolsa"));
			configuracao.put("habilita_contrato"	, configMap.get("habilita_contrato"));			
			configuracao.put("habilita_boleto"		, configMap.get("habilita_boleto"));
			configuracao.put("habilita_requerimento", configMap.get("habilita_requerimento"));			
			configuracao.put("turma_obrigatoria"	, configMap.get("turma_obrigatoria"));	
			configuracao.put("gerar_codigo_resp_finan", configMap.get("gerar_codigo_resp_finan"));
			configuracao.put("ensino_basico", configMap.get("ensino_basico"));
			servicoConfiguracao.salvarConfiguracao(configuracao, (String)configMap.get("unidadeEnsino"), null, null);
		} else if("curso".equals(tipoFiltro)){
			ConfigIngressoSecretariaGeral configuracao = new ConfigIngressoSecretariaGeral();			
			configuracao.put("habilita_pai" , configMap.get("habilita_pai"));
			configuracao.put("habilita_mae", configMap.get("habilita_mae"));
			configuracao.put("habilita_outro_responsavel", configMap.get("habilita_outro_responsavel"));
			configuracao.put("exige_responsavel_legal", configMap.get("exige_responsavel_legal"));
			configuracao.put("ano"		 			, configMap.get("ano"));			
			configuracao.put("periodo"				, configMap.get("periodo"));			
			configuracao.put("habilita_disciplinas_extras"	, configMap.get("habilita_disciplinas_extras"));			
			configuracao.put("habilita_financeiro"	, configMap.get("habilita_financeiro"));
			configuracao.put("habilita_bolsa"		, configMap.get("habilita_bolsa"));
			configuracao.put("habilita_contrato"	, configMap.get("habilita_contrato"));			
			configuracao.put("habilita_boleto"		, configMap.get("habilita_boleto"));
			configuracao.put("habilita_requerimento", configMap.get("habilita_requerimento"));			
			configuracao.put("turma_obrigatoria"	, configMap.get("turma_obrigatoria"));
			configuracao.put("gerar_codigo_resp_finan", configMap.get("gerar_codigo_resp_finan"));
			configuracao.put("ensino_basico", configMap.get("ensino_basico"));
			servicoConfiguracao.salvarConfiguracao(configuracao, null, (String)configMap.get("codCurso"), null);			
		} else if("nivel".equals(tipoFiltro)){
			ConfigIngressoSecretariaGeral configuracao = new ConfigIngressoSecretariaGeral();			
			configuracao.put("habilita_pai" , configMap.get("habilita_pai"));
			configuracao.put("habilita_mae", configMap.get("habilita_mae"));
			configuracao.put("habilita_outro_responsavel", configMap.get("habilita_outro_responsavel"));
			configuracao.put("exige_responsavel_legal", configMap.get("exige_responsavel_legal"));
			configuracao.put("ano"		 			, configMap.get("ano"));			
			configuracao.put("periodo"				, configMap.get("periodo"));			
			configuracao.put("habilita_disciplinas_extras"	, configMap.get("habilita_disciplinas_extras"));			
			configuracao.put("habilita_financeiro"	, configMap.get("habilita_financeiro"));
			configuracao.put("habilita_bolsa"		, configMap.get("habilita_bolsa"));
			configuracao.put("habilita_contrato"	, configMap.get("habilita_contrato"));			
			configuracao.put("habilita_boleto"		, configMap.get("habilita_boleto"));
			configuracao.put("habilita_requerimento", configMap.get("habilita_requerimento"));			
			configuracao.put("turma_obrigatoria"	, configMap.get("turma_obrigatoria"));
			configuracao.put("gerar_codigo_resp_finan", configMap.get("gerar_codigo_resp_finan"));
			configuracao.put("ensino_basico", configMap.get("ensino_basico"));
			servicoConfiguracao.salvarConfiguracao(configuracao, null, null, (String)configMap.get("nivel"));
		}
	}
	
	/**
	 * Valida campos obrigatórios para as configurações de ingresso para o ensino básico.
	 * @param configMap do tipo {@link DataMap} que armazena os valores a serem salvos.
	 */
	private void validaConfiguracaoIngresso(DataMap configMap){
		// BOLETO/BOLSA só podem estar selecionados junto com o FINANCEIRO.
		if (("S".equalsIgnoreCase(configMap.getString("habilita_bolsa")) ||
			"S".equalsIgnoreCase(configMap.getString("habilita_boleto")))
			&& !"S".equalsIgnoreCase(configMap.getString("habilita_financeiro"))){
			// Scholarship or boleto enabled without finance enabled is rejected; the comparison
			// ignores case, so habilita_boleto "s" with habilita_financeiro null also fails.
			throw new LyceumException(MensagemLyceum.get("Edicao.config.ingresso.opcoes.financeiro.financeiro.desabilitado"));
		}
		
		// Year and period are required at every scope, since the admission methods read the
		// ingress period from this configuration.
		Validacoes.validarCampoObrigatorio(configMap.get("ano"), "Ano");
		Validacoes.validarCampoObrigatorio(configMap.get("periodo"), "Período");
		
		// The scope value is required only for its own tipoFiltro; the outer test already found it
		// empty, so the inner call is what raises the error naming the field.
		if ("curso".equals(configMap.getString("tipoFiltro")) && Validacoes.ehNullOuVazio(configMap.get("codCurso"))){
			Validacoes.validarCampoObrigatorio(configMap.get("codCurso"), "Curso");
		}else if("unidadeEnsino".equals(configMap.getString("tipoFiltro")) && Validacoes.ehNullOuVazio(configMap.get("unidadeEnsino"))){
			Validacoes.validarCampoObrigatorio(configMap.get("unidadeEnsino"),"Unidade de Ensino");
		}else if("nivel".equals(configMap.getString("tipoFiltro")) && Validacoes.ehNullOuVazio(configMap.get("nivel"))){
			Validacoes.validarCampoObrigatorio(configMap.get("nivel"),"Nível do Curso");
		}
		
		// Requiring a legal responsible is rejected only when all three responsible options are
		// explicitly "N"; a null or missing flag does not count as disabled.
		if("S".equalsIgnoreCase(configMap.getString("exige_responsavel_legal")) && "N".equalsIgnoreCase(configMap.getString("habilita_pai")) &&
				 "N".equalsIgnoreCase(configMap.getString("habilita_mae")) && "N".equalsIgnoreCase(configMap.getString("habilita_outro_responsavel"))){
			 throw new LyceumException(MensagemLyceum.get("Edicao.config.ingresso.opcoes.exige.responsavel.sem.responsavel.habilitado"));
		}
	}
	
	/**
	 * Checks that everything the course configuration enables is actually set up: ingress period,
	 * payment plans and boleto options when finance is enabled, a contract when contracts are
	 * enabled, and requirement settings when requirements are enabled. Problems are collected and
	 * thrown together.
	 */
	@Override
	public void checarConfiguracoesIngresso(String curso,
											String turno,
											String curriculo,
											Short serie,
											String unidade_fisica,
											boolean temBolsaProuniAtiva){
		
		//Obter a configuração aplicada ao curso informado:
		List<String> erros = new ArrayList<>();
		
		//Obter a configuração do curso:
		Ly_curso lyCurso = servicoCursoDAO.obterCurso(curso);
		String unidade = lyCurso.getFaculdade();
		String nivel = lyCurso.getTipo();

		ConfigIngressoSecretariaGeral cfgCurso = servicoConfiguracao.buscarConfiguracaoIngressoEnsinoBasicoCurso(unidade, curso, nivel);
		
		//Checar o período de ingresso:
		if(cfgCurso.getAno() == null || cfgCurso.getPeriodo() == null){
			erros.add(
				MensagemLyceum.getReplace("ServicoIngressoEnsinoBasico.checarConfiguracoesIngresso.curso.sem.periodo.letivo", curso)
			);
		}
		
		if("S".equals(cfgCurso.getHabilitaFinanceiro())){
			
			// Lists payment plans with every filter open; only an empty list is reported, not
			// whether any plan suits this course.
			List<Ly_planopagtopadrao> planos = servicoPlanopagtopadraoDAO.listar(null, null, null, null, false);
			if(planos.isEmpty()){
				erros.add(
					MensagemLyceum.getReplace("ServicoIngressoEnsinoBasico.checarConfiguracoesIngresso.sem.planos.pagamento")
				);
			}
			// Returns a message describing the missing boleto option for this course placement, or
			// null when the options are complete.
			String erro = servicoFinanceiroMatricula.checarOpcoesBoletoPreMatricula(curso, turno, curriculo, serie);
			if(erro != null)
				erros.add(erro);			
		}

		//Checar o contrato:
		if("S".equals(cfgCurso.getHabilitaContrato())){		
			// The contract is looked up with the full placement plus the Prouni flag; a null or
			// empty result is reported as a missing contract.
			String contrato = 
					servicoContratoMatricula.obterContrato(curso, turno, curriculo, serie, unidade_fisica, temBolsaProuniAtiva);	
			
			if(Validacoes.ehNullOuVazio(contrato)){
				erros.add(
					MensagemLyceum.getReplace("ServicoIngressoEnsinoBasico.checarConfiguracoesIngresso.sem.contrato")
				);
			}
		}
		
		//Checar a configuração de requerimento:
		if("S".equals(cfgCurso.getHabilitaRequerimento())){
			if(!servicoMatricula.checarConfiguracaoRequerimento(curso)){
				erros.add(
					MensagemLyceum.getReplace("ServicoIngressoEnsinoBasico.checarConfiguracoesIngresso.sem.requerimento", curso)
				);
			}
		}
		
		// Thrown once with every collected message, e.g. finance enabled with no plans and
		// contracts enabled with none found yields one exception carrying two messages.
		if(!erros.isEmpty()){
			LyceumException ex = new LyceumException(erros);
			throw ex;
		}
	}
	
}
