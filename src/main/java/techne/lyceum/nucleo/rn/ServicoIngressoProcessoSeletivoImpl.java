/*
 * Turns an approved candidate of a selection contest into a student and sets up what that student
 * owes for the entry period. efetivaIngressoCandidato checks the request, the candidate, the
 * contest's entry window and, when the contest asks for it, a minor's legal guardian. It then
 * resolves or creates the financial responsible party, creates the student, records
 * online-enrolment history and queues a confirmation e-mail. Unless the course offering opts out,
 * it pre-enrols disciplines from the offering's options or the curriculum grid and registers the
 * payment plan. It then issues either a standalone enrolment boleto or the calculation, voucher,
 * charge, invoice and first-instalment boleto chain, generates the contract, and tries a card
 * payment last when asked and something is owed. ingressaAlunoSecretaria repeats only the grid
 * pre-enrolment for a student built elsewhere, and geraContratoAlunoAceite wraps contract
 * generation.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigInscricaoEB;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.constantes.SituacaoCandidato;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.rn.servicos.CaptacaoON;
import techne.lyceum.nucleo.rn.servicos.CartaoON;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_candidatoId;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_grade;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;
import techne.lyceum.nucleo.tabela.Ly_motivo_desconto;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_planopagtopadrao;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados_padrao;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_servico_matricula;
import techne.lyceum.nucleo.tabela.Ly_voucher;
import techne.lyceum.nucleo.td.DadosIngressoCandidatoTD;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.RetornoIngressoCandidatoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Holds no state of its own besides the injected collaborators; every value a call works with
 * travels through parameters and local variables, so the private helpers share data only through
 * what efetivaIngressoCandidato passes them.
 */
@Service("servicoIngressoProcessoSeletivo")
public class ServicoIngressoProcessoSeletivoImpl implements ServicoIngressoProcessoSeletivo {

	/**
	 * Generic entity access by primary key; most records here are reloaded through it after a
	 * collaborator returns only a generated code.
	 */
	@Autowired
	private Repositorio repositorio;
	
	@Autowired
	private CaptacaoON captacaoON;
	
	@Autowired
	private ServicoCandidato servicoCandidato;
	
	
	@Autowired
	private ServicoAlunoDAO servicoAlunoDAO;
	
	@Autowired
	private ServicoAluno servicoAluno;

	/**
	 * Supplies the course offering a candidate was called for, which is the key for plans,
	 * options, vouchers and the new student's year and period.
	 */
	@Autowired
	private ServicoConvocadosVestDAO servicoConvocadosVestDAO;
	
	@Autowired
	private ServicoHistInscronlineDAO servicoHistInscronlineDAO;
	
	@Autowired
	private ServicoHistInscronlineDiscDAO servicoHistInscronlineDiscDAO;
	
	
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	
	@Autowired
	private ServicoCobranca servicoCobranca;
	
	@Autowired 
	private ServicoSerie servicoSerie;
	
	@Autowired
	private ServicoDisciplinaMatricula servicoDisciplinaMatricula;
	
	@Autowired
	private ServicoPreMatricula servicoPreMatricula;
	
	@Autowired
	private ServicoTurmaPreferencial servicoTurmaPreferencial;
	
	@Autowired
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	
	@Autowired
	private ServicoFinanceiroMatricula servicoFinanceiroMatricula;
	
	@Autowired
	private ServicoGradeDAO servicoGradeDAO;
	
	@Autowired
	private ServicoInstituicaoDAO servicoInstituicaoDAO;
	
	@Autowired
	private ServicoPrematrInstrucoesDAO servicoPrematrInstrucoesDAO;
	
	@Autowired
	private ServicoCurso servicoCurso;
	
	@Autowired
	private ServicoIngressoEnsinoBasico servicoIngressoEnsinoBasico;
	
	/**
	 * Does most of the money work here: debt calculation, charge invoicing, boleto generation,
	 * discounts and the auxiliary session rows the boleto step reads.
	 */
	@Autowired
	private FinanceiroON financeiroON;
	
	@Autowired
	private ServicoFinanceiro servicoFinanceiro;
	
	/**
	 * Used only to get the current database session id that keys the auxiliary charge rows in
	 * geraBoletoCobrancaIngresso.
	 */
	@Autowired
	private DatabaseUtil databaseUtil;
	
	@Autowired
	private CartaoON cartaoON;
	
	@Autowired
	private ServicoPlanosOfertadosDAO servicoPlanosOfertadosDAO;
	
	@Autowired
	private ServicoPlanosOfertadosPadraoDAO servicoPlanosOfertadosPadraoDAO;
	
	@Autowired
	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	
	@Autowired
	private ServicoProspectoCaptacao servicoProspectoCaptacao;
	
	@Autowired
	private ServicoUsuario servicoUsuario;
	
	@Autowired
	private ServicoEnvioEmail servicoEnvioEmail;
	
	@Autowired
	private ServicoVoucherDAO servicoVoucherDAO;
	
	@Autowired
	private ServicoData servicoData;
	
	@Autowired
	private ServicoMatricula servicoMatricula;
	
	@Autowired
	private ServicoOpcoesOfertaDAO servicoOpcoesOfertaDAO;
	
	@Autowired
	private ServicoPessoa servicoPessoa;
	
	@Autowired
	private ServicoEmpresaDAO servicoEmpresaDAO;
	
	@Autowired
	private ServicoConcursoDAO servicoConcursoDAO;
	
	@Autowired
	private ServicoServicoMatriculaDAO servicoServicoMatriculaDAO;
	
	@Autowired
	private ServicoPlanopagtopadraoDAO servicoPlanopagtopadraoDAO;

	/**
	 * The order of steps matters: every check runs before anything is written, the student exists
	 * before history, pre-enrolment and billing, the plan is stored before the debt is calculated,
	 * and the contract and card payment come after the boleto so they see the final charges. Any
	 * exception after the student is created leaves earlier writes to whatever transaction the
	 * caller provides.
	 */
	@Override
	public RetornoIngressoCandidatoTD efetivaIngressoCandidato(DadosIngressoCandidatoTD dadosIngresso) {
		// Filled as the flow goes; when the offering does not do pre-enrolment only the student
		// code and offering code end up set.
		RetornoIngressoCandidatoTD ret = new RetornoIngressoCandidatoTD();
		// validações iniciais
		Validacoes.validarCampoObrigatorio(dadosIngresso, "Dados da Efetivação do Ingresso");
		// Required request fields are checked before any lookup, so a bad request reads nothing
		// from the database.
		Validacoes.validarCampoObrigatorio(dadosIngresso.getCodigoCandidato(), "Código do Candidato");
		Validacoes.validarCampoObrigatorio(dadosIngresso.getCodigoConcurso(), "Código do Concurso");
		Validacoes.validarCampoObrigatorio(dadosIngresso.getTipoPagamento(), "Forma de Pagamento");
		
		// Either an existing person code for the responsible party or a responsible type must be
		// present; the empty branch just lets the request through, and later the person code wins
		// when both are given.
		if (!Validacoes.ehNullOuVazio(dadosIngresso.getCodigoResponsavelFinanceiroEB()) ||
			!Validacoes.ehNullOuVazio(dadosIngresso.getTipoRespFinan()))
		{
			// ok...
		}
		else
			throw new LyceumException("É necessário informar um responsável financeiro.");

		// obter os dados do candidato e do concurso
		Ly_candidatoId idDadosCandidato = new Ly_candidatoId(dadosIngresso.getCodigoConcurso(), dadosIngresso.getCodigoCandidato());
		// The candidate is keyed by contest plus candidate code, the contest by its own code; both
		// must exist before anything else is checked.
		Ly_candidato dadosCandidato = repositorio.buscarPorId(idDadosCandidato, Ly_candidato.class);
		Ly_concurso dadosConcurso = repositorio.buscarPorId(dadosIngresso.getCodigoConcurso(), Ly_concurso.class);
		Validacoes.validarObjetoNuloOuVazio(dadosCandidato, "Não foi possível obter os dados do candidato informado.");
		Validacoes.validarObjetoNuloOuVazio(dadosConcurso, "Não foi possível obter os dados do concurso informado.");
		// The offering comes from the candidate's convocation and can be empty; that case is
		// rejected together with a status other than Confirmado, with the same "not approved"
		// message.
		Ly_oferta_curso dadosOfertaCurso = repositorio
				.buscarPorId(servicoConvocadosVestDAO
						.obterOfertaDeCursoDaConvocacao(dadosIngresso.getCodigoConcurso(), dadosIngresso.getCodigoCandidato()),
						Ly_oferta_curso.class);

		// validar a situação do candidato
		if (SituacaoCandidato.fromString(dadosCandidato.getSit_candidato_vest()) != SituacaoCandidato.Confirmado || 
			Validacoes.ehNullOuVazio(dadosOfertaCurso))
			throw new LyceumException("O candidato informado não está aprovado.");
		
		// obter o cod. do prospecto do responsável do candidato
		Long idProspectoResponsavel = servicoCandidato.obterIdProspectoCaptacaoDoResponsavelDoCandidato(dadosCandidato.getConcurso(), dadosCandidato.getCandidato());
		// validar código de voucher, se informado
		Ly_voucher voucher = null;
		// A voucher is only looked up when a code is sent; it must be available for this offering
		// and for the responsible's prospect, otherwise the lookup is empty and the request fails.
		// It is applied later only in the non-standalone billing branch.
		if (!Validacoes.ehNullOuVazio(dadosIngresso.getVoucher())) {
			// The voucher lookup takes a list of offerings, so the single offering is wrapped in a
			// one-element list.
			List<Long> ofertaL = new ArrayList<Long>();
			ofertaL.add(dadosOfertaCurso.getOferta_de_curso());
			voucher = servicoVoucherDAO.obterVoucherDisponivelOfertas(dadosIngresso.getVoucher(), idProspectoResponsavel, ofertaL);
			Validacoes.validarObjetoNuloOuVazio(voucher, "Registro de voucher não encontrado!");
		}

		// validar período de ingresso
		if (((dadosConcurso.getIngr_dtini() != null) && DataUtil.dataAnterior(DataUtil.removeHorario(new Date()), dadosConcurso.getIngr_dtini())) ||
				((dadosConcurso.getIngr_dtfim() != null) && DataUtil.dataPosterior(DataUtil.removeHorario(new Date()), dadosConcurso.getIngr_dtfim()))) {
			// Today, with the time stripped, must not fall before the contest's entry start or
			// after its entry end; a missing bound leaves that side open, so a contest with
			// neither date accepts any day.
			throw new LyceumException("Concurso fora do período de ingresso. Procure a secretaria.");
		}
		// validar se o candidato já efetivou o ingresso
		Ly_aluno dadosAlunoExistente = servicoAlunoDAO.obterAluno(dadosIngresso.getCodigoConcurso(), dadosIngresso.getCodigoCandidato());
		// A student already tied to this contest and candidate means entry was done before; this
		// stops a resubmission from creating a second student.
		if (dadosAlunoExistente != null)
			throw new LyceumException("O candidato informado já realizou o ingresso!");
			
		// The person record is required because the student's name, e-mail, guardian checks and
		// confirmation e-mail all read from it.
		Ly_pessoa dadosPessoaCandidato = null;
		if (dadosCandidato.getPessoa() != null)
			dadosPessoaCandidato = repositorio.buscarPorId(dadosCandidato.getPessoa(), Ly_pessoa.class);
		if (Validacoes.ehNullOuVazio(dadosPessoaCandidato))
			throw new LyceumException("Pessoa do candidato não cadastrada!");
		
		// The chosen plan code is tried both as a plan offered for this offering and as a default
		// offered plan; at least one must exist, and cadastrarPlanoDePagamento prefers the
		// offering-specific one when both do.
		Ly_planos_ofertados planoOfertadoEscolhido = servicoPlanosOfertadosDAO
				.obterPlanoOfertado(dadosOfertaCurso.getOferta_de_curso(), dadosIngresso.getPlanoEscolhido());
		Ly_planos_ofertados_padrao planoOfertadoPadraoEscolhido = servicoPlanosOfertadosPadraoDAO
				.obterPlanosOfertadosPadrao(dadosIngresso.getPlanoEscolhido());
		if (planoOfertadoEscolhido == null && planoOfertadoPadraoEscolhido == null)
			throw new LyceumException("Informe um plano de pagamento!");
		
		// VERIFICAR SE REQUER RESPONSÁVEL LEGAL
		if (Formatador.stringToBoolean(dadosConcurso.getIngr_exige_resp_legal())) {
			// The guardian rules apply only when the contest flag is set, and they need a birth
			// date to compute the age.
			if (Validacoes.ehNullOuVazio(dadosPessoaCandidato.getDt_nasc()))
				throw new LyceumException("Informe a data de nascimento do candidato.");
			// Only candidates under 18 are checked; an adult passes with no guardian data at all.
			if (DataUtil.obterIdadeDeData(dadosPessoaCandidato.getDt_nasc()) < 18) {
				// The guardian must be someone else, so a guardian CPF or RG equal to the
				// candidate's own is refused before the field checks run.
				if (Formatador.vaziaSeNull(dadosPessoaCandidato.getCpf()).equalsIgnoreCase(dadosPessoaCandidato.getResp_cpf()) ||
					Formatador.vaziaSeNull(dadosPessoaCandidato.getRg_num()).equalsIgnoreCase(dadosPessoaCandidato.getResp_rg_num()))
						throw new LyceumException("Candidato menor de idade. Responsável Legal não pode ser o próprio candidato. Por favor verificar CPF e RG.");
				// Every missing guardian field is added to this one exception so the user sees all
				// gaps at once; the closing explanation is appended only when at least one message
				// was collected.
				LyceumException lexRl = new LyceumException();
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_nome_compl(), "Informar o nome do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_sexo(), "Informar o sexo do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_est_civil(), "Informar o estado civil do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_municipio_nasc(), "Informar o município de nascimento do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_end_municipio(), "Informar município do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_endereco(), "Informar o endereço do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_end_num(), "Informar o número do endereço do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_bairro(), "Informar o bairro do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_cep(), "Informar o cep do responsável legal.", lexRl);
				
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_rg_num(), "Informar o RG do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_rg_emissor(), "Informar o Órgão Emissor do RG do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_rg_uf(), "Informar a UF do RG do responsável legal.", lexRl);
				Validacoes.validarCampoObrigatorio(dadosPessoaCandidato.getResp_cpf(), "Informar o CPF do responsável legal.", lexRl);
				
				if (!lexRl.isEmpty()) {
					lexRl.addMessage("Como o candidato não possui maioridade, os dados do responsável são obrigatórios.");
				}
				// The collected messages are handed to lancarLyceumException here, after all
				// guardian fields have been checked.
				Validacoes.lancarLyceumException(lexRl);
			}
		}
		
		// cadastra o responsável financeiro
		Ly_pessoa dadosPessoaResponsavel = new Ly_pessoa();
		Ly_resp_finan dadosRespFinan = new Ly_resp_finan();
		// Existing person path: cadastraResponsavelFinanceiro returns the code of the responsible
		// record for that person, which is then reloaded as an entity.
		if (!Validacoes.ehNullOuVazio(dadosIngresso.getCodigoResponsavelFinanceiroEB())) {
			dadosPessoaResponsavel = repositorio.buscarPorId(dadosIngresso.getCodigoResponsavelFinanceiroEB(), Ly_pessoa.class);
			Validacoes.validarObjetoNuloOuVazio(dadosPessoaResponsavel, "Não foi possível obter os dados do responsável informado.");
			dadosRespFinan = (Ly_resp_finan)repositorio.buscarPorId(servicoResponsavelFinanceiro.cadastraResponsavelFinanceiro(dadosIngresso.getCodigoResponsavelFinanceiroEB(), false, false), Ly_resp_finan.class);			
		}
		else {
			// No person code given, so the request's responsible type decides who pays; the
			// responsible's person is loaded only when the returned record points to one.
			dadosRespFinan = this.cadastrarResponsavelFinanceiroIngresso(dadosIngresso, dadosPessoaCandidato);
			if (dadosRespFinan != null && dadosRespFinan.getPessoa() != null)
				dadosPessoaResponsavel = repositorio.buscarPorId(dadosRespFinan.getPessoa(), Ly_pessoa.class);
		}

		// Only when the contest allows foreign responsibles: a responsible whose birth country is
		// not BRASIL, compared ignoring case, needs a passport; a null country also counts as not
		// BRASIL and so also needs one.
		if (Formatador.stringToBoolean(dadosConcurso.getPermite_resp_estrang()) && dadosPessoaResponsavel != null && dadosPessoaResponsavel.getPessoa() != null
				&& !"BRASIL".equalsIgnoreCase(dadosPessoaResponsavel.getPais_nasc()) 
				&& Validacoes.ehNullOuVazio(dadosPessoaResponsavel.getPassaporte())) {			
			throw new LyceumException("Para país de nascimento diferente de Brasil, é obrigatório informar o passaporte.");
		}

		// Last guard before the student is written: a responsible record must have been found or
		// created by one of the paths above.
		Validacoes.validarObjetoNuloOuVazio(dadosRespFinan, "Não foi possível cadastrar o responsável financeiro para a pessoa informada.");
		
		// cadastra o aluno
		Ly_aluno dadosAlunoNovo = this.cadastrarAluno(dadosConcurso, dadosCandidato, dadosPessoaCandidato, dadosOfertaCurso);
		
		// apaga o histórico antigo, se houver e cadastra novo histórico
		servicoHistInscronlineDAO.limparCadastrarHistoricoInscrOnline(dadosOfertaCurso.getOferta_de_curso(), dadosAlunoNovo.getAluno());

		// setar os retornos iniciais
		ret.setCodigoAluno(dadosAlunoNovo.getAluno());
		// The student code is set on the return value before pre-enrolment, so it is present even
		// when the offering skips the billing part.
		ret.setCodigoOfertaDeCurso(dadosOfertaCurso.getOferta_de_curso());
		
		// enviar email de confirmação do ingresso do candidato
		this.enviarEmailDeConfirmacaoDoIngresso(dadosPessoaCandidato);
		
		// se realizar Pré-Matrícula
		if (!Formatador.stringToBoolean(Formatador.vaziaSeNull(dadosOfertaCurso.getNao_realiza_pre_matr()))) {
			// carrega as opções da oferta, se houver
			List<Ly_opcoes_oferta> listaOpcoesOferta = new ArrayList<Ly_opcoes_oferta>();

			// With the offering's enrol-in-all-options flag every option is pre-enrolled;
			// otherwise only the option the request chose, if any. An empty list sends the flow to
			// the curriculum grid instead.
			if (Formatador.stringToBoolean(Formatador.vaziaSeNull(dadosOfertaCurso.getMatric_todas_opcoes())))
				listaOpcoesOferta = servicoOpcoesOfertaDAO.listarOpcoesOfertaCurso(dadosOfertaCurso.getOferta_de_curso());
			else {
				// The chosen option arrives as a numeric wrapper and is turned into a Long code
				// for the option lookup.
				if (!Validacoes.ehNullOuVazio(dadosIngresso.getOpcaoOfertaEscolhida()))
					listaOpcoesOferta.add(servicoOpcoesOfertaDAO.obterDadosOpcaoOferta(Long.valueOf(dadosIngresso.getOpcaoOfertaEscolhida().longValue())));
			}				
			
			// Course options decide the allocated flag and whether and how a preferred class is
			// searched for each discipline.
			Opcoes op = servicoOpcoes.obtemOpcoesCurso(dadosOfertaCurso.getCurso());
			// Passed into the options path, which collects each option's class in it; the grid
			// path uses its own set instead.
			HashSet<String> listaTurmasOpcoes = new HashSet<String>();
			
			// Options and grid are exclusive: when options exist the curriculum grid is not read
			// at all.
			if (!Validacoes.ehNullOuVazio(listaOpcoesOferta))
				this.preMatriculaNasOpcoesDeOferta(dadosIngresso, dadosOfertaCurso, dadosAlunoNovo, 
						listaOpcoesOferta, op, listaTurmasOpcoes);
			else {
				this.preMatricularNasDisciplinasDaGrade(dadosIngresso, dadosOfertaCurso, dadosAlunoNovo, op);
			}
			
			// The plan is stored before the debt calculation, charge generation and standalone
			// boleto that follow.
			this.cadastrarPlanoDePagamento(planoOfertadoEscolhido, planoOfertadoPadraoEscolhido, dadosRespFinan, dadosAlunoNovo);
			
			// Trata matrícula avulsa, se o concurso for marcado como matrícula avulsa
			Ly_concurso lyconcruso = servicoConcursoDAO.obterConcurso(dadosOfertaCurso.getConcurso());
			// The contest is reloaded by the offering's contest code; the standalone flag stays
			// false when the contest or its flag is empty.
			boolean ehMatriculaAvulsa = false;
			if(!Validacoes.ehNullOuVazio(lyconcruso) && !Validacoes.ehNullOuVazio(lyconcruso.getMatricula_avulsa())){
				ehMatriculaAvulsa = Formatador.stringToBoolean(lyconcruso.getMatricula_avulsa());
			}
			// Stays empty when no boleto is produced, for example when nothing is owed, so the
			// boleto code read at the end comes from an empty map in that case.
			DataMap boletoMap = new DataMap();
			// Standalone enrolment skips the debt calculation, voucher and charge generation and
			// only issues the enrolment boleto from the enrolment service's default plan.
			if(ehMatriculaAvulsa){
				//Trecho para retornar um boleto para matrícula avulsa

				// declaração das variáveis				
				List<DataMap> opcoesBoleto = null;
							
				// obtem opções para geração de boleto
				opcoesBoleto = financeiroON.opcoesBoletoBancoPreMatriculaComSerie(dadosAlunoNovo.getAluno());
				// Bank options are tried from the most specific source down: the student's series,
				// then the course, then the account and agreement setup; the first non-empty list
				// is used.
				if ((opcoesBoleto == null) || (opcoesBoleto.isEmpty())) {
					opcoesBoleto = financeiroON.opcoesBoletoBancoPreMatricula(dadosAlunoNovo.getCurso());
				}
				if ((opcoesBoleto == null) || (opcoesBoleto.isEmpty())) {
					opcoesBoleto = financeiroON.opcoesBoletoContaConvenio();
				}
				//Obter os dados do objeto para gerar boleto
				if((opcoesBoleto == null) || opcoesBoleto.isEmpty()){
					throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.opcao.boleto.sem.dados.conta"));
				}
				// Only the first option is used; a missing key in it makes toString fail with
				// NullPointerException.
				String banco = opcoesBoleto.get(0).get("banco").toString();
				String agencia = opcoesBoleto.get(0).get("agencia").toString();
				String conta = opcoesBoleto.get(0).get("contaBanco").toString();
				String carteira = opcoesBoleto.get(0).get("carteira").toString();
				String convenio = opcoesBoleto.get(0).get("convenio").toString();
				
				//Obter o servicoMatricula para obter a quantidadeParcelamento
				Ly_servico_matricula lyServicoMatricula = servicoServicoMatriculaDAO.obterServicoMatricula(dadosOfertaCurso.getAno_ingresso(), dadosOfertaCurso.getPer_ingresso(), dadosOfertaCurso.getCurso());
				// The enrolment service is looked up by the offering's entry year, period and
				// course and must exist with a default plan code.
				if (Validacoes.ehNullOuVazio(lyServicoMatricula))
					throw new LyceumException("Não foi possivel recuperar dados do serviço de matrícula");
				
				//Obter o codigo do plano pago padrão para servicoServicoMatr
				if (Validacoes.ehNullOuVazio(lyServicoMatricula.getPlanopag()))
					throw new LyceumException("Necessário configurar um plano de pagamento padrão para o serviço de matrícula");
		
				// The default plan gives the number of instalments and the offset used for the due
				// date below.
				Ly_planopagtopadrao lyPlanoPagtoPadrao = servicoPlanopagtopadraoDAO.obterPlanoDePagamentoPadrao(lyServicoMatricula.getPlanopag());
				if (Validacoes.ehNullOuVazio(lyPlanoPagtoPadrao))
					throw new LyceumException("Não foi possivel recuperar dados do plano de pagamento padrão");
				
				//Definição da quantidade de parcelas para geração do boleto e do vencimento
				Short quantidadeParcelamento = lyPlanoPagtoPadrao.getNum_parcelas();
				// Stays null only until the check below; a plan without dia_vencimento stops the
				// flow before any boleto is generated.
				Date dataVencimento = null;
				//Verificar se plano de pagamento do serviço possui o campo dia de vencimento, caso contrário gerar exception com a mensagem pré definida.
				if(Validacoes.ehNullOuVazio(lyPlanoPagtoPadrao.getDia_vencimento())){
					throw new LyceumException("Plano de pagamento padrão deve possuir dia de vencimento.");	
				}else{
					//Definido a data do dia atual como dia de vencimento somado ao valor definido para o plano de pagamento padrão.	
					dataVencimento = new Date();
					Calendar cal = Calendar.getInstance();
					cal.setTime(dataVencimento);
					// dia_vencimento is used as a number of days added to today, not as a day of
					// the month: with today being day 10 and a value of 5, the boleto is due on
					// day 15, and Calendar carries the date into the next month when the sum
					// passes the month's end.
					cal.add(Calendar.DATE, lyPlanoPagtoPadrao.getDia_vencimento().intValue());
					dataVencimento = cal.getTime();	
				}
				
				//Realiza a geração do boleto para matrícula
				financeiroON.geraBoletoMatricula(dadosAlunoNovo.getAluno(),dataVencimento, dadosAlunoNovo.getAno_ingresso(), dadosAlunoNovo.getSem_ingresso(), null, banco, agencia, conta, carteira, convenio, quantidadeParcelamento == null ? null : quantidadeParcelamento.intValue(), null, null, "S", "N", "S");
				//Instância o objeto boletoMap para retornar os dados do boleto e incluí-lo no objeto retorno para tela.
				boletoMap = servicoFinanceiro.obterBoletoGeradoRespFinanData(dadosRespFinan.getResp()); 	
			} else{
				//Se não for matrícula avulsa, executa o processo normal de cobrança.
				
				// executar cálculo da pré-matrícula
				FiltroResumoFinanceiroTD filtro = new FiltroResumoFinanceiroTD(dadosAlunoNovo.getAluno(), dadosRespFinan.getResp(), dadosAlunoNovo.getAno_ingresso(), dadosAlunoNovo.getSem_ingresso(), null, null);
				// The calculation creates the debt for the student's entry year and period that
				// the lookups below read.
				financeiroON.executaCalculoRecalculo(filtro);
				
				// validar se o candidato possui dívida		
				Long lancDebitoGerado = servicoFinanceiro.obterLancDebitoPorAlunoAnoPeriodo(dadosAlunoNovo.getAluno(), dadosAlunoNovo.getAno_ingresso(), dadosAlunoNovo.getSem_ingresso());
				// No debt record after the calculation stops the flow before any voucher or charge
				// is written.
				Validacoes.validarCampoObrigatorio(lancDebitoGerado, "Lançamento Débito");

				// validar o valor da dívida para verificar se o curso é gratuito ou não
				BigDecimal valorTotalDaDivida = financeiroON.obterValoresDivida(lancDebitoGerado).getBigDecimal("VALOR_CALCULADO");
				// A positive calculated total marks the course as paid; zero or below marks it
				// free.
				if (valorTotalDaDivida.floatValue() > 0)
					ret.setEhGratuito(false);
				else
					ret.setEhGratuito(true);
				
				// aplicar voucher se informado
				if (!Validacoes.ehNullOuVazio(voucher)) {
					// The voucher discount is recorded against the calculated total before the
					// charges are generated.
					this.incluiDescontoDebitoParaVoucher(voucher, dadosRespFinan, lancDebitoGerado, valorTotalDaDivida);
				}
				

				// Charges are generated for the responsible, then the first one for responsible,
				// student and entry year is looked up to be invoiced.
				this.gerarCobrancasIngresso(dadosRespFinan, dadosAlunoNovo);
				
				// gerar e boleto para pagamento, se houver dívida
				Long codigoPrimeiraCobranca = servicoFinanceiro.obterCobrancaAlunoAnoRespFinan(dadosRespFinan.getResp(), dadosAlunoNovo.getAluno(), dadosAlunoNovo.getAno_ingresso());
				
				// A boleto is issued only when something is owed; a free course ends this branch
				// with an empty boletoMap.
				if (valorTotalDaDivida.floatValue() > 0) {
					
					if (Validacoes.ehNullOuVazio(codigoPrimeiraCobranca))
						throw new LyceumException("Não foi possível gerar a cobrança para o curso.");
					
					// Only the first charge is invoiced before its boleto is generated.
					this.financeiroON.faturarCobrancas(new Long[]{codigoPrimeiraCobranca},null, null, null,null, null, false, false, false, false);
					
					// obtem a primeira parcela gerada e gera e boleto
					boletoMap = this.geraBoletoCobrancaIngresso(dadosRespFinan, codigoPrimeiraCobranca, dadosAlunoNovo.getCurso(), dadosAlunoNovo.getAluno());
				}
				
				// A positive debt with no boleto code in the result aborts the entry instead of
				// returning without a way to pay.
				if ((valorTotalDaDivida.compareTo(new BigDecimal(0)) > 0) && (Validacoes.ehNullOuVazio(boletoMap) || Validacoes.ehNullOuVazio(boletoMap.getLong("BOLETO")))){
					System.out.println("Não foi gerado boleto da primeira parcela");
					throw new LyceumException("Não foi possível finalizar o ingresso. Ocorreu um problema na emissão do boleto.");
				}
			}
			
			/**
			 * GERAÇÃO DO CONTRATO DO ALUNO - ENTRA AQUI DEPOIS QUE GEROU BOLETO
			 */
			DataMap dadosContratoGerado = this.servicoIngressoEnsinoBasico.geraContratoIngresso(dadosAlunoNovo.getAluno());
			// Contract data is added only when generation returned something; the binary document
			// is kept only for extensions other than HTML, while the HTML text and the extension
			// are copied whenever data exists.
			if (!Validacoes.ehNullOuVazio(dadosContratoGerado)) {
				String extensaoContrato = dadosContratoGerado.getString("extensaoContrato");
				if (extensaoContrato != null && !extensaoContrato.equalsIgnoreCase("HTML"))
					ret.setContratoDocumento((byte[])dadosContratoGerado.get("imagem"));
				ret.setContratoDocumentoHtml(dadosContratoGerado.getString("imagemHTML"));
				ret.setContratoExtensao(extensaoContrato);
			}
			
			// realiza o pagamento via Cartão de Crédito, se parâmetro enviado -----------------------------------
			
			// obter o id da dívida
			Long lancDebitoGerado = servicoFinanceiro.obterLancDebitoPorAlunoAnoPeriodo(dadosAlunoNovo.getAluno(), dadosAlunoNovo.getAno_ingresso(), dadosAlunoNovo.getSem_ingresso());
			// obter a "cobrancaAluno" da primeira parcela
			Long codigoPrimeiraCobranca = servicoFinanceiro.obterCobrancaAlunoAnoRespFinan(dadosRespFinan.getResp(), dadosAlunoNovo.getAluno(), dadosAlunoNovo.getAno_ingresso());
			// obter o valor final da dívida
			BigDecimal valorTotalDaDivida = financeiroON.obterValoresDivida(lancDebitoGerado).getBigDecimal("VALOR_CALCULADO");
			// Debt and first charge are read again here because the standalone branch never
			// computed them; the card is charged only when the debt is positive and the payment
			// type is CARTAO, compared ignoring case, and otherwise the boleto code is returned.
			if (valorTotalDaDivida.floatValue() > 0 && dadosIngresso.getTipoPagamento().equalsIgnoreCase("CARTAO")) {
				this.efetivaPagamentoCobrancaIngressoCartaoCredito(dadosIngresso, dadosRespFinan, codigoPrimeiraCobranca);
			}
			else {
				// In the free case this reads the boleto code from the empty map created before
				// the branches.
				ret.setCodigoBoleto(boletoMap.getString("BOLETO"));
			}
		}
		// When the offering skips pre-enrolment the return carries only the student and offering
		// codes, with no plan, charge, contract or boleto.
		return ret;
	}

	/**
	 * Resolves the payer from the request's responsible type: Pessoa makes the candidate pay,
	 * OutraPessoa reuses or creates a responsible by CPF, Empresa reuses or creates one by CNPJ,
	 * and any other value is refused.
	 */
	private Ly_resp_finan cadastrarResponsavelFinanceiroIngresso(DadosIngressoCandidatoTD dadosIngresso, Ly_pessoa dadosPessoaCandidato) {
		// The type is required here because this path runs only when no existing responsible
		// person code was sent.
		Validacoes.validarCampoObrigatorio(dadosIngresso.getTipoRespFinan(), "Tipo de Responsável Financeiro");

		Ly_resp_finan dadosRespFinan = new Ly_resp_finan();
		// The candidate pays; cadastraResponsavelFinanceiro returns a code for the candidate's
		// person, which is reloaded as an entity.
		if ("Pessoa".equalsIgnoreCase(dadosIngresso.getTipoRespFinan())) 
			dadosRespFinan = (Ly_resp_finan)repositorio.buscarPorId(servicoResponsavelFinanceiro.cadastraResponsavelFinanceiro(dadosPessoaCandidato.getPessoa(), false, false), Ly_resp_finan.class);
		else if ("OutraPessoa".equalsIgnoreCase(dadosIngresso.getTipoRespFinan())) {
			// verificar se o responsável CPF já existe, se existir, carregar e utilizar, senão cadastrar
			Ly_resp_finan rf = servicoResponsavelFinanceiro.obterDadosRespFinanCpfCnpj(null, dadosIngresso.getCpfRespFinan());
			// A responsible already registered with this CPF is reused by reloading it by its
			// code; only when none exists is a new one built.
			if (Validacoes.ehNullOuVazio(rf)) {
				// New responsible record; its person is either an existing person found by CPF or
				// one created from the request data.
				Ly_resp_finan novoRf = new Ly_resp_finan();
				// cadastrar a pessoa
				Ly_pessoa pessoaRespOld = servicoPessoa.obterPessoaPorEmailDtNascOuPorCPF(null,null, dadosIngresso.getCpfRespFinan());
				// The person lookup uses the CPF alone, with e-mail and birth date left null.
				if (Validacoes.ehNullOuVazio(pessoaRespOld)) {
					// cadastra uma nova pessoa para o resp. financeiro
					Ly_pessoa pessoaNew = new Ly_pessoa();
					pessoaNew.setNome_compl(dadosIngresso.getTitularRespFinan());
					pessoaNew.setEndereco(dadosIngresso.getEnderecoRespFinan());
					pessoaNew.setEnd_num(dadosIngresso.getNumeroEnderecoRespFinan());
					pessoaNew.setEnd_compl(dadosIngresso.getComplementoEnderecoRespFinan());
					pessoaNew.setBairro(dadosIngresso.getBairroRespFinan());
					pessoaNew.setEnd_municipio(dadosIngresso.getMunicipioRespFinan());
					pessoaNew.setCep(dadosIngresso.getCepRespFinan());
					pessoaNew.setCpf(dadosIngresso.getCpfRespFinan());
					pessoaNew.setE_mail(dadosIngresso.getEmail());
					pessoaNew.setSexo(dadosIngresso.getSexo());
					pessoaNew.setDt_nasc(dadosIngresso.getDtNascimento());
					pessoaNew.setRg_dtexp(dadosIngresso.getRgDtExpedicao());
					pessoaNew.setEnd_pais(dadosIngresso.getPaisEndereco());
					pessoaNew.setPais_nasc(dadosIngresso.getPaisNascimento());
					pessoaNew.setRg_tipo(dadosIngresso.getRgTipo());
					pessoaNew.setRg_num(dadosIngresso.getRgNum());
					pessoaNew.setRg_emissor(dadosIngresso.getRgEmissor());
					pessoaNew.setRg_uf(dadosIngresso.getRgUf());
					pessoaNew.setEst_civil(dadosIngresso.getEstadoCivil());
					// Library debt and e-mail authorization default to N when the request leaves
					// them empty.
					pessoaNew.setDivida_biblio(Validacoes.ehNullOuVazio(dadosIngresso.getDividaBiblioteca()) ? "N" : dadosIngresso.getDividaBiblioteca());
					pessoaNew.setAutoriza_envio_mail( Validacoes.ehNullOuVazio(dadosIngresso.getAutorizaEnvioEmail()) ? "N" : dadosIngresso.getAutorizaEnvioEmail());
					// cadastrarPessoa returns the new person's code, which links the responsible
					// record to that person.
					Long codPessoaNew = servicoPessoa.cadastrarPessoa(pessoaNew, null);
					novoRf.setPessoa(codPessoaNew);					
				}
				else {
					novoRf.setPessoa(pessoaRespOld.getPessoa());
				}
				// The responsible record carries both CPF and CNPJ from the request plus the
				// address, and is created active.
				novoRf.setCpf_titular(dadosIngresso.getCpfRespFinan());
				novoRf.setCgc_titular(dadosIngresso.getCnpjRespFinan()); 
				novoRf.setTitular(dadosIngresso.getTitularRespFinan());
				novoRf.setEndereco(dadosIngresso.getEnderecoRespFinan());
				novoRf.setEnd_num(dadosIngresso.getNumeroEnderecoRespFinan());
				novoRf.setEnd_compl(dadosIngresso.getComplementoEnderecoRespFinan());
				novoRf.setBairro(dadosIngresso.getBairroRespFinan());
				novoRf.setCep(dadosIngresso.getCepRespFinan());
				novoRf.setEnd_municipio(dadosIngresso.getMunicipioRespFinan());
				novoRf.setAtivo("S");

				// cadastrarResponsavelFinanceiro with true returns the new record's code, which is
				// reloaded so the caller gets a full entity.
				dadosRespFinan = (Ly_resp_finan)repositorio.buscarPorId(servicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro(novoRf, true), Ly_resp_finan.class);
			}
			else {
				dadosRespFinan = (Ly_resp_finan)repositorio.buscarPorId(rf.getResp(), Ly_resp_finan.class);
			}
		}
		else if ("Empresa".equalsIgnoreCase(dadosIngresso.getTipoRespFinan())) {
			// Company path: an existing responsible is matched by CNPJ alone.
			Ly_resp_finan rf = servicoResponsavelFinanceiro.obterDadosRespFinanCpfCnpj(dadosIngresso.getCnpjRespFinan(), null); 
			if (Validacoes.ehNullOuVazio(rf)) {
				Ly_resp_finan novoRf = new Ly_resp_finan();
				
				// cadastrar a empresa
				novoRf.setCpf_titular(dadosIngresso.getCpfRespFinan());
				novoRf.setCgc_titular(dadosIngresso.getCnpjRespFinan());
				novoRf.setTitular(dadosIngresso.getTitularRespFinan());
				novoRf.setAtivo("S");
				novoRf.setEndereco(dadosIngresso.getEnderecoRespFinan());
				novoRf.setEnd_num(dadosIngresso.getNumeroEnderecoRespFinan());
				novoRf.setEnd_compl(dadosIngresso.getComplementoEnderecoRespFinan());
				novoRf.setBairro(dadosIngresso.getBairroRespFinan());
				novoRf.setCep(dadosIngresso.getCepRespFinan());
				novoRf.setEnd_municipio(dadosIngresso.getMunicipioRespFinan());
				// The company itself is matched by name and CNPJ; a match is linked, otherwise a
				// company is created from the request.
				Ly_empresa empresa = servicoEmpresaDAO.obterEmpresa(dadosIngresso.getTitularRespFinan(), dadosIngresso.getCnpjRespFinan());
				
				if (Validacoes.ehNullOuVazio(empresa)) {
					Ly_empresa novaEmpresa = new Ly_empresa();
					novaEmpresa.setRazao_social(dadosIngresso.getTitularRespFinan());
					novaEmpresa.setCnpj(dadosIngresso.getCnpjRespFinan());
					novaEmpresa.setEndereco(dadosIngresso.getEnderecoRespFinan());
					novaEmpresa.setEnd_num(dadosIngresso.getNumeroEnderecoRespFinan());
					novaEmpresa.setEnd_compl(dadosIngresso.getComplementoEnderecoRespFinan());
					novaEmpresa.setBairro(dadosIngresso.getBairroRespFinan());
					novaEmpresa.setCep(dadosIngresso.getCepRespFinan());
					novaEmpresa.setInscr_estadual(dadosIngresso.getInscrEstadualRespFinan());
					novaEmpresa.setInscr_municipal(dadosIngresso.getInscrMunicipalRespFinan());
					
					// incluir returns the stored company, whose generated code is linked to the
					// new responsible.
					Ly_empresa empresaNova = (Ly_empresa) servicoEmpresaDAO.incluir(novaEmpresa);
					
					novoRf.setEmpresa(empresaNova.getEmpresa());
				}
				else {
					novoRf.setEmpresa(empresa.getEmpresa());
				}
				dadosRespFinan = (Ly_resp_finan)repositorio.buscarPorId(servicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro(novoRf, true), Ly_resp_finan.class);
			}
			else {
				dadosRespFinan = (Ly_resp_finan)repositorio.buscarPorId(rf.getResp(), Ly_resp_finan.class);
			}
		}
		else
			throw new LyceumException("Tipo de responsável financeiro não permitido.");
		// Can be null when a reload finds nothing; efetivaIngressoCandidato checks that right
		// after calling this.
		return dadosRespFinan;
	}

	/**
	 * Queues one confirmation message to the candidate only when both the sender address and
	 * sender name are configured; otherwise nothing is queued and no error is raised.
	 */
	private void enviarEmailDeConfirmacaoDoIngresso(Ly_pessoa dadosPessoaCandidato) {
		ConfigInscricaoEB config = captacaoON.obterConfigInscricaoEB();
		if (!Validacoes.ehNullOuVazio(config.getEmailRemetenteIngresso()) && !Validacoes.ehNullOuVazio(config.getNomeEmailRemetenteIngresso())) {

			EmailLoteTD emailTD = new EmailLoteTD(); 
			emailTD.setNomeRemetente(config.getNomeEmailRemetenteIngresso());
			emailTD.setEmailRemetente(config.getEmailRemetenteIngresso());
			// The batch is owned by the user set up for offline operations, since this runs
			// without an interactive sender.
			emailTD.setUsuario(servicoUsuario.obtemUsuarioParaExecutarOperacoesOffline());
			
			EmailLoteDestTD emailLoteDest = new EmailLoteDestTD();
			emailLoteDest.setEmailDestinatario(dadosPessoaCandidato.getE_mail());
			emailLoteDest.setNomeDestinatario(dadosPessoaCandidato.getNome_compl());
			// The recipient starts waiting to be sent with zero attempts; sending happens outside
			// this method once inserirEmailLoteTD stores the batch.
			emailLoteDest.setSitEmailLote("Aguardando Envio");
			emailLoteDest.setNumeroTentativas(0);

			List<EmailLoteDestTD> listaDestinatarios = new ArrayList<EmailLoteDestTD>();
			listaDestinatarios.add(emailLoteDest);
			emailTD.setListaEmailLoteDestTD(listaDestinatarios);
			
			emailTD.setAssunto("Contato");
			emailTD.setMensagem("Matrícula efetuada com sucesso.");
			
			servicoEnvioEmail.inserirEmailLoteTD(emailTD);
		}
	}

	/**
	 * Efetua o pagamento da primeira cobrança do ingresso no cartão de crédito.
	 * @param dadosIngresso
	 * @param dadosResponsavelEscolhido
	 * @param codigoPrimeiraCobranca
	 */
	private void efetivaPagamentoCobrancaIngressoCartaoCredito(
			DadosIngressoCandidatoTD dadosIngresso,
			Ly_resp_finan dadosResponsavelEscolhido,
			Long codigoPrimeiraCobranca) {
		
		// validações
		Validacoes.validarCampoObrigatorio(dadosIngresso.getTitularCartao(), "Nome do Portador do Cartão");
		// Every card field is required before the number is checked and before any money is
		// requested.
		Validacoes.validarCampoObrigatorio(dadosIngresso.getCodSegurancaCartao(), "Código de Segurança do Cartão");
		Validacoes.validarCampoObrigatorio(dadosIngresso.getMesValidadeCartao(), "Mês de Validade do Cartão");
		Validacoes.validarCampoObrigatorio(dadosIngresso.getAnoValidadeCartao(), "Ano de Validade do Cartão");
		Validacoes.validarCampoObrigatorio(dadosIngresso.getNumeroCartao(), "Número do Cartão");
		
		// The card number must pass the Luhn checksum before any payment call.
		this.cartaoON.luhnCheck(dadosIngresso.getNumeroCartao());
		
		// When the brand is not sent it is derived from the card number.
		if (Validacoes.ehNullOuVazio(dadosIngresso.getBandeiraCartao()))
			dadosIngresso.setBandeiraCartao(this.cartaoON.getBandeiraPeloNumCartao(dadosIngresso.getNumeroCartao()));
		
		// Inserir informação do cartão e lançamento débito
		DataMap dadosAdicionaisMap = new DataMap();
		dadosAdicionaisMap.put("bandeira", dadosIngresso.getBandeiraCartao());
		// Spaces are removed from the number before it goes to the payment call.
		dadosAdicionaisMap.put("numCartao", dadosIngresso.getNumeroCartao().replace(" ", ""));
		dadosAdicionaisMap.put("cvc2", dadosIngresso.getCodSegurancaCartao());
		dadosAdicionaisMap.put("mesValidadeCartao", dadosIngresso.getMesValidadeCartao());
		// Only the last two digits of the year are sent: 2027 becomes 27. A one-character year
		// makes substring throw.
		dadosAdicionaisMap.put("anoValidadeCartao", dadosIngresso.getAnoValidadeCartao().toString().substring(2));
		
		if (Validacoes.ehNullOuVazio(dadosIngresso.getParcelasCartao()) && !Validacoes.ehNullOuVazio(dadosIngresso.getParcelasCartao()))
			dadosIngresso.setParcelasCartao(Integer.parseInt(dadosIngresso.getParcelasCartao().toString()));
		
		// The instalment count is passed as sent in the request.
		dadosAdicionaisMap.put("QtdParcelas", dadosIngresso.getParcelasCartao());

		List<ItemCobrancaTD> listaItensCobrancasTD = new ArrayList<ItemCobrancaTD>();
		
		// The amount is that of the first charge only, sent as a single item with that charge's
		// code.
		Double valorTotal = new Double("0");
		ItemCobrancaTD itemTD = new ItemCobrancaTD();
		valorTotal += financeiroON.obterValorAPagar(codigoPrimeiraCobranca);
		itemTD.setCobranca(new BigDecimal(codigoPrimeiraCobranca.longValue()));
		listaItensCobrancasTD.add(itemTD);

		// executar pagamento no cartão de crédito
		DataMap pagamentoCartao = servicoProspectoCaptacao.pagarComCartao(dadosIngresso.getTitularCartao(), dadosResponsavelEscolhido.getResp(), dadosAdicionaisMap, listaItensCobrancasTD, valorTotal);
		
		// A refused payment raises the gateway's own return message, so the entry fails after the
		// student and charges were already created.
		if (!pagamentoCartao.getBoolean("sucesso"))
			throw new LyceumException(pagamentoCartao.getString("msg_retorno"));
	}

	/**
	 * Issues a boleto for one charge by putting it in the auxiliary rows of the current database
	 * session, because gerarBoletoResp takes no charge code; the rows are cleared before and after
	 * so a stale row from an earlier call cannot join this boleto.
	 */
	private DataMap geraBoletoCobrancaIngresso(Ly_resp_finan dadosResponsavelEscolhido, 
			Long codigoPrimeiraCobranca, String codCurso, String codAluno) {

		// declaração das variáveis
		DataMap boletoMap = new DataMap();
		

		// obter id e sessão atual
		String sessaoId = databaseUtil.getCurrentSPID();
		// Clears leftovers for this session before the single charge row is inserted.
		financeiroON.removerItensAuxSessao(sessaoId);
		
		Ly_itens_aux novo = new Ly_itens_aux();
		// One row with key 1 is enough because only the first charge is billed.
		novo.setChave(1L);
		novo.setSessao_id(sessaoId);
		novo.setCobranca(codigoPrimeiraCobranca);
		// This row is how gerarBoletoResp learns which charge to bill.
		financeiroON.inserirItensAuxDao(novo);
		
		List<DataMap> opcoesBoleto = null;
					
		// obtem opções para geração de boleto
		opcoesBoleto = financeiroON.opcoesBoletoBancoPreMatriculaComSerie(codAluno);
		// Same fallback as the standalone branch: series, then course, then the account and
		// agreement setup; an empty result stops the flow.
		if ((opcoesBoleto == null) || (opcoesBoleto.isEmpty())) {
			opcoesBoleto = financeiroON.opcoesBoletoBancoPreMatricula(codCurso);
		}
		if ((opcoesBoleto == null) || (opcoesBoleto.isEmpty())) {
			opcoesBoleto = financeiroON.opcoesBoletoContaConvenio();
		}
		//Obter os dados do objeto para gerar boleto
		if((opcoesBoleto == null) || opcoesBoleto.isEmpty()){
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.opcao.boleto.sem.dados.conta"));
		}
		// The first option supplies bank, branch, account, wallet and agreement; a missing key
		// makes toString fail with NullPointerException.
		String banco = opcoesBoleto.get(0).get("banco").toString();
		String agencia = opcoesBoleto.get(0).get("agencia").toString();
		String contaBanco = opcoesBoleto.get(0).get("contaBanco").toString();
		String carteira = opcoesBoleto.get(0).get("carteira").toString();
		String convenio = opcoesBoleto.get(0).get("convenio").toString();

		// gera o arquivo do boleto bancário
		this.financeiroON.gerarBoletoResp(dadosResponsavelEscolhido.getResp(), new BigDecimal(banco), agencia, contaBanco, convenio, carteira, false, true, null);
		
		// remover o item Auxiliar da sessão atual
		financeiroON.removerItensAuxSessao(sessaoId);

		// obter os dados do objeto para gerar boleto
		boletoMap = servicoFinanceiro.obterBoletoGeradoRespFinanData(dadosResponsavelEscolhido.getResp());

		// The boleto is read back by responsible, not by charge code, so it depends on the lookup
		// returning the one just generated.
		return boletoMap;
	}

	/**
	 * Picks charge groups and a due date, then generates the charges for the responsible and the
	 * student's entry year and period.
	 */
	private void gerarCobrancasIngresso(Ly_resp_finan dadosResponsavelEscolhido, Ly_aluno dadosAlunoNovo) {
		Date dtVenc = null;
		String grupoEncargoAux = null;
		String grupoDescontoAux = null;
		// Charge and discount groups are looked up with true first and with false only when that
		// result is empty; both stay null when neither returns data.
		DataMap grupos = servicoCobranca.obterGrupoEncargoeDesconto(dadosAlunoNovo.getAluno(), true);
		if (Validacoes.ehNullOuVazio(grupos)){
			grupos = servicoCobranca.obterGrupoEncargoeDesconto(dadosAlunoNovo.getAluno(), false);
			if (!Validacoes.ehNullOuVazio(grupos)) {
				grupoEncargoAux = grupos.getString("grupo_encargo");
				grupoDescontoAux = grupos.getString("grupo_desconto");
			}
		}else{
			grupoEncargoAux = grupos.getString("grupo_encargo");
			grupoDescontoAux = grupos.getString("grupo_desconto");
		}
		
		//Obter os dados do concurso do aluno, caso possuir informação do p.numeroDiasVencimentoEspecifico setar o mesmo para geração de boleto de cobrança
		Ly_concurso lyConcursoAluno = servicoConcursoDAO.obterConcurso(dadosAlunoNovo.getConcurso());
		// A contest-specific number of days overrides the computed due date.
		Short numeroDiasEspecifico = null;
		if(!Validacoes.ehNullOuVazio(lyConcursoAluno)){
			numeroDiasEspecifico = lyConcursoAluno.getN_dias_venc_bol_matr();
		}
		// With a value the due date is now plus that many days; without one
		// obterDataVencimentoBoleto works it out from the plan and bank options.
		if(!Validacoes.ehNullOuVazio(numeroDiasEspecifico)){
			//somamos a data corrente aos dias encontrados referente ao vencimento.
			Calendar dataCorrenteSomadaComDiasEspecificos = servicoData.getDataHoraCorrenteCalendar();
			// Example: 10 days added on day 25 of a 31-day month gives day 4 of the next month,
			// because Calendar carries the overflow.
			dataCorrenteSomadaComDiasEspecificos.add(Calendar.DATE, numeroDiasEspecifico.intValue());
			dtVenc = dataCorrenteSomadaComDiasEspecificos.getTime();
		}else{
			// obter a data de vencimento
			dtVenc = this.obterDataVencimentoBoleto(dadosAlunoNovo.getAluno(), dadosAlunoNovo.getCurso());
		}
		// Year and period are passed as strings; a null due date from obterDataVencimentoBoleto is
		// passed on unchanged.
		this.financeiroON.gerarCobrancas(dadosResponsavelEscolhido.getResp(), dadosAlunoNovo.getAluno(), 
				dadosAlunoNovo.getAno_ingresso().toString(), dadosAlunoNovo.getSem_ingresso().toString(), 
				"1", 
				null, null, null, null, null, 
				null, null, null, null, dtVenc, 
				null, null, null, grupoEncargoAux, grupoDescontoAux, 
				null);
	}

	/**
	 * Turns the voucher into a single debit discount on the calculated debt, either a percentage
	 * of the total or a fixed amount.
	 */
	private void incluiDescontoDebitoParaVoucher(Ly_voucher voucher, Ly_resp_finan dadosResponsavelEscolhido, Long lancDebitoGerado, BigDecimal valorTotalDaDivida) {
		ConfigInscricaoEB config = captacaoON.obterConfigInscricaoEB();
		// The discount reason comes from the configured voucher reason and supplies the discount's
		// description and reason code.
		Ly_motivo_desconto motivoDescontoPorVoucher = financeiroON.obterMotivoDesconto(config.getMotivoDescontoPorVoucher());
		
		BigDecimal valorDescontoVoucher = BigDecimal.ZERO;
		// obter o valor do desconto do voucher
		if (voucher.getString("DESC_PERC_VALOR").equalsIgnoreCase("Percentual")) {
			// DESCONTO is a percentage here: 10 becomes 0.10, and a debt of 500 gives a discount
			// of 50. Dividing by 100 always terminates, so BigDecimal.divide needs no rounding
			// mode.
			BigDecimal valorVoucher = voucher.getBigDecimal("DESCONTO").divide(new BigDecimal(100));
			// The percentage applies to the total passed in, which is the value calculated before
			// the charges were generated.
			valorDescontoVoucher = valorTotalDaDivida.multiply(valorVoucher);
		}
		else
			valorDescontoVoucher = voucher.getBigDecimal("DESCONTO");
		
		// A zero discount writes nothing; any other amount, fixed or computed, is recorded as
		// given.
		if (valorDescontoVoucher.compareTo(BigDecimal.ZERO) != 0) {
			Ly_desconto_debito descontoVoucher = new Ly_desconto_debito();
			// The discount is dated now and tied to the debt and responsible of this entry, with
			// no lot.
			descontoVoucher.setData(new Date());
			descontoVoucher.setDescricao(motivoDescontoPorVoucher.getDescricao());
			descontoVoucher.setLanc_deb(lancDebitoGerado);
			descontoVoucher.setLote(null);
			descontoVoucher.setMotivo_desconto(motivoDescontoPorVoucher.getMotivo_desconto());
			descontoVoucher.setResp(dadosResponsavelEscolhido.getResp());
			// Fixed instalment type used for voucher discounts.
			descontoVoucher.setTipo_parcelamento(new Short("2"));
			descontoVoucher.setValor(valorDescontoVoucher);
			
			this.financeiroON.incluirDescontoDebito(descontoVoucher);
		}
	}

	/**
	 * Builds the one payment-plan entry for the entry period from the chosen plan and hands it to
	 * servicoPlanoDePagamento. The efetivaIngressoCandidato check that rejects two missing plans
	 * is what keeps the default-plan branches here from dereferencing null.
	 */
	private void cadastrarPlanoDePagamento(Ly_planos_ofertados planoOfertadoEscolhido,
			Ly_planos_ofertados_padrao planoOfertadoPadraoEscolhido,
			Ly_resp_finan dadosResponsavelEscolhido, Ly_aluno dadosAlunoNovo) {
		
		// Each value comes from the offering-specific plan when it exists, else from the default
		// plan.
		Short ppMesInicial = planoOfertadoEscolhido == null ? planoOfertadoPadraoEscolhido.getMes_inicial() : planoOfertadoEscolhido.getMes_inicial();
		Long ppNdiasVencBol = planoOfertadoEscolhido == null ? planoOfertadoPadraoEscolhido.getN_dias_venc_bol() : planoOfertadoEscolhido.getN_dias_venc_bol();
		Short ppNumParcelas = planoOfertadoEscolhido == null ? planoOfertadoPadraoEscolhido.getNum_parcelas() : planoOfertadoEscolhido.getNum_parcelas();
		String ppPlanoPag = planoOfertadoEscolhido == null ? planoOfertadoPadraoEscolhido.getPlanopag() : planoOfertadoEscolhido.getPlanopag();
		String ppDescPercValor = planoOfertadoEscolhido == null ? planoOfertadoPadraoEscolhido.getTipo_desc() : planoOfertadoEscolhido.getTipo_desc();
		BigDecimal ppDesconto = planoOfertadoEscolhido == null ? planoOfertadoPadraoEscolhido.getDesconto() : planoOfertadoEscolhido.getDesconto();
		
		//determinar o plano de pagamento do período
		List<DataMap> listaPlanosPagamentoPeriodoMap = new ArrayList<DataMap>();
		// One map per plan; the plan service receives a list holding this single entry.
		DataMap planoPagamentoDividaMap = new DataMap();
		planoPagamentoDividaMap.put("resp", dadosResponsavelEscolhido.getResp());
		// The same value 1 is used here and on the single percentage row below; outras_dividas,
		// the statement flag and the web boleto flag are set to S, bolsa to N.
		planoPagamentoDividaMap.put("percent_divida_aluno", 1);
		planoPagamentoDividaMap.put("outras_dividas", "S");
		planoPagamentoDividaMap.put("ano_inicial", dadosAlunoNovo.getAno_ingresso());
		// When the plan leaves the start month or due day empty, both are taken from today's date
		// through DataUtil.
		planoPagamentoDividaMap.put("mes_inicial", ppMesInicial == null ? DataUtil.getMes(new Date())+1 : (int)ppMesInicial);
		// The plan's n_dias_venc_bol value is stored under the key dia_vencimento.
		planoPagamentoDividaMap.put("dia_vencimento", ppNdiasVencBol == null ? DataUtil.getDia(new Date()) : ppNdiasVencBol);
		planoPagamentoDividaMap.put("num_parcelas", ppNumParcelas);
		planoPagamentoDividaMap.put("aplicabolsa", "N");
		planoPagamentoDividaMap.put("aparece_extrato_aluno", "S");
		planoPagamentoDividaMap.put("impr_bol_matr_web", "S");
		planoPagamentoDividaMap.put("planopag", ppPlanoPag);
		planoPagamentoDividaMap.put("desc_perc_valor", ppDescPercValor);
		planoPagamentoDividaMap.put("desconto", ppDesconto);
		
		List<DataMap> listaPercentuaisDividaMap = new ArrayList<DataMap>();
		DataMap percentuaisDividaMap = new DataMap();
		// A single percentage row keyed by the plan's number of instalments.
		percentuaisDividaMap.put("parcela", planoOfertadoEscolhido == null ? planoOfertadoPadraoEscolhido.getNum_parcelas() : planoOfertadoEscolhido.getNum_parcelas());
		percentuaisDividaMap.put("percent_divida_aluno", 1);
		listaPercentuaisDividaMap.add(percentuaisDividaMap);
		planoPagamentoDividaMap.put("listaPlanosPercentualPagamentoMap", listaPercentuaisDividaMap);
		listaPlanosPagamentoPeriodoMap.add(planoPagamentoDividaMap);
		
		// Stored for the student's entry year and period, which the later calculation and charges
		// use.
		this.servicoPlanoDePagamento.cadastrarPlanosPagamentoPeriodo(dadosAlunoNovo.getAluno(), dadosAlunoNovo.getAno_ingresso(), dadosAlunoNovo.getSem_ingresso(), listaPlanosPagamentoPeriodoMap);
	}

	/**
	 * Pre-enrols every discipline of the student's grid with the offering's entry year and period,
	 * picking a preferred class when course options ask for it, then, for basic education, enrols
	 * the student in each distinct class found.
	 */
	private void preMatricularNasDisciplinasDaGrade(DadosIngressoCandidatoTD dadosIngresso, Ly_oferta_curso dadosOfertaCurso, Ly_aluno dadosAlunoNovo, Opcoes op) {
		// The grid is read for the student's course, shift, curriculum and series; preferred
		// classes come from the offering's unit, year and period.
		List<Ly_grade> listaDisciplinasGradePrimeiroPeriodo = servicoGradeDAO.listarGrade(dadosAlunoNovo.getCurso(), dadosAlunoNovo.getTurno(), dadosAlunoNovo.getCurriculo(), null,  dadosAlunoNovo.getSerie());
		List<DataMap> listaTurmasPref = servicoTurmaPreferencial.listarTurmasPreferenciais(dadosAlunoNovo.getCurso(), dadosAlunoNovo.getTurno(), dadosAlunoNovo.getCurriculo(), dadosOfertaCurso.getUnidade_fisica(), op, dadosOfertaCurso.getAno_ingresso(), dadosOfertaCurso.getPer_ingresso());
		// A set, so each class reaches the basic-education step once however many disciplines
		// share it.
		HashSet<String> listaTurmasGrade = new HashSet<String>();
		for (Ly_grade lyGrade : listaDisciplinasGradePrimeiroPeriodo) {
			// Checked per discipline, so an empty grid never reaches these checks and simply
			// pre-enrols nothing.
			Validacoes.validarCampoObrigatorio(dadosOfertaCurso.getAno_ingresso(), "Ano ingresso da oferta");
			Validacoes.validarCampoObrigatorio(dadosOfertaCurso.getPer_ingresso(), "Período ingresso da oferta");
			
			Ly_pre_matricula lyPreMatr = new Ly_pre_matricula();
			lyPreMatr.setAluno(dadosAlunoNovo.getAluno());
			lyPreMatr.setDisciplina(lyGrade.getDisciplina());
			lyPreMatr.setAno(dadosOfertaCurso.getAno_ingresso());
			lyPreMatr.setSemestre(dadosOfertaCurso.getPer_ingresso());
			// Whether the discipline is billed separately depends on the student's billing mode
			// and is the same for every discipline in this call.
			if (servicoCobranca.ehCobrancaPorDisciplina(dadosAlunoNovo.getAluno())) {
				lyPreMatr.setCobranca_sep("S");
			}
			else
				lyPreMatr.setCobranca_sep("N");
			
			// encontra a qual série a disciplina pertence
			Short serieCalculo = servicoDisciplinaMatricula.serieCalculo( dadosAlunoNovo.getAluno(), lyGrade.getDisciplina());
			lyPreMatr.setSerie_calculo(serieCalculo);

			// With prioritization S the row starts not allocated, any other value starts it
			// allocated; when options or the value are empty the flag is left unset.
			if (!Validacoes.ehNullOuVazio(op) && !Validacoes.ehNullOuVazio(op.getPriorizacao())) {
				if (op.getPriorizacao().equals("S"))
					lyPreMatr.setAlocado("N");
				else
					lyPreMatr.setAlocado("S");
			}
			
			// procura a turma preferencial para a disciplina
			String turmaPrefStr = "";
			// With series restriction, the first preferred class for this discipline that still
			// has vacancies is chosen and the loop stops. Without it, each entry overwrites the
			// class, so the last preferred class in the list is kept whatever its discipline, and
			// turmaPrefStr stays empty.
			if (op.getPreMatriculaPreferencial()) {
				for (DataMap turmaPref : listaTurmasPref) {
					if (op.getRestringeSerie()) {
						if (turmaPref.getString("disciplina").equals(lyGrade.getDisciplina()) && 
						servicoDisciplinaMatricula.existemVagasDisponiveis(lyGrade.getDisciplina(), turmaPref.getString("turma"), 
																		   dadosOfertaCurso.getAno_ingresso(), dadosOfertaCurso.getPer_ingresso())) {
							lyPreMatr.setTurma(turmaPref.getString("turma"));
							turmaPrefStr = turmaPref.getString("turma");
							break;
						}
					}
					else
						lyPreMatr.setTurma(turmaPref.getString("turma"));
				}
			}
			// The class may be null when no preferred class was chosen; that null then enters the
			// set too.
			listaTurmasGrade.add(lyPreMatr.getTurma());
			
			// The ideal series is looked up with the preferred class found under series
			// restriction, or with an empty string otherwise; an empty result leaves it unset.
			String serieIdeal = servicoSerie.obterSerieIdeal(dadosAlunoNovo.getAluno(), lyGrade.getDisciplina(), null, turmaPrefStr, dadosOfertaCurso.getAno_ingresso(), dadosOfertaCurso.getPer_ingresso());
			if (!Validacoes.ehNullOuVazio(serieIdeal))
				lyPreMatr.setSerie_ideal(new Short(serieIdeal));
			lyPreMatr.setSit_detalhe(servicoDisciplinaMatricula.tipoDisciplinaIngresso(dadosAlunoNovo.getCurso(), dadosAlunoNovo.getTurno(), dadosAlunoNovo.getCurriculo(), lyGrade.getDisciplina()));
			// The row is inserted, then the online-enrolment history for this discipline is
			// cleared and written again for the offering.
			servicoPreMatricula.preMatriculaInsert(lyPreMatr, false);
			servicoHistInscronlineDiscDAO.limparCadastrarHistoricoInscrOnlineDisciplina(dadosOfertaCurso.getOferta_de_curso(), dadosAlunoNovo.getAluno(), lyGrade.getDisciplina());
		}
		
		// itera as turmas encontradas em busca de turmas do ensino básico para pre-matricular na turma
		for (String turma : listaTurmasGrade) {
			// The flag comes from the request, so for other courses this loop does nothing.
			if (dadosIngresso.isEhEnsinoBasico()) {
				servicoPreMatricula.preMatricularAlunoEnsinoBasico(
						dadosAlunoNovo.getCurso(), dadosAlunoNovo.getTurno(), dadosAlunoNovo.getCurriculo(), dadosAlunoNovo.getSerie(), 
						dadosAlunoNovo.getAluno(), dadosAlunoNovo.getUnidade_fisica(), turma,						
						dadosOfertaCurso.getAno_ingresso(), dadosOfertaCurso.getPer_ingresso());
			}
		}
	}

	/**
	 * Like the grid path, but each discipline, year, period and class come from the offering
	 * option itself, and the history uses the option's offering code.
	 */
	private void preMatriculaNasOpcoesDeOferta(
			DadosIngressoCandidatoTD dadosIngresso,
			Ly_oferta_curso dadosOfertaCurso, Ly_aluno dadosAlunoNovo,
			List<Ly_opcoes_oferta> listaOpcoesOferta, Opcoes op, HashSet<String> listaTurmasOpcoes) {
		// Each option must carry discipline, year and period; one incomplete option stops the loop
		// after the earlier rows were already inserted.
		for (Ly_opcoes_oferta opcaoOferta : listaOpcoesOferta) {
			Validacoes.validarCampoObrigatorio(opcaoOferta.getDisciplina(), "Disciplina - opção da oferta");
			Validacoes.validarCampoObrigatorio(opcaoOferta.getAno(), "Ano - opção da oferta");
			Validacoes.validarCampoObrigatorio(opcaoOferta.getSemestre(), "Período - opção da oferta");
			
			Ly_pre_matricula lyPreMatr = new Ly_pre_matricula();
			lyPreMatr.setAluno(dadosAlunoNovo.getAluno());
			lyPreMatr.setDisciplina(opcaoOferta.getDisciplina());
			// Year and period come from the option, not the offering, unlike the grid path.
			lyPreMatr.setAno(opcaoOferta.getAno());
			lyPreMatr.setSemestre(opcaoOferta.getSemestre());
			if (servicoCobranca.ehCobrancaPorDisciplina(dadosAlunoNovo.getAluno()))
				lyPreMatr.setCobranca_sep("S");
			else
				lyPreMatr.setCobranca_sep("N");
			
			// encontra a qual série a disciplina pertence
			Short serieCalculo = servicoDisciplinaMatricula.serieCalculo( dadosAlunoNovo.getAluno(), opcaoOferta.getDisciplina());
			lyPreMatr.setSerie_calculo(serieCalculo);

			if (!Validacoes.ehNullOuVazio(op) && !Validacoes.ehNullOuVazio(op.getPriorizacao())) {
				if (op.getPriorizacao().equals("S"))
					lyPreMatr.setAlocado("N");
				else
					lyPreMatr.setAlocado("S");
			}
			
			// coloca a turma da opção na lista para realizar a pré-matrícula no ensino básico, se houver
			listaTurmasOpcoes.add(opcaoOferta.getTurma());
			
			// The ideal series uses the option's own class, year and period.
			String serieIdeal = servicoSerie.obterSerieIdeal(dadosAlunoNovo.getAluno(), opcaoOferta.getDisciplina(), null, opcaoOferta.getTurma(), opcaoOferta.getAno(), opcaoOferta.getSemestre());
			if (!Validacoes.ehNullOuVazio(serieIdeal))
				lyPreMatr.setSerie_ideal(new Short(serieIdeal));
			lyPreMatr.setSit_detalhe(servicoDisciplinaMatricula.tipoDisciplinaIngresso(dadosAlunoNovo.getCurso(), dadosAlunoNovo.getTurno(), dadosAlunoNovo.getCurriculo(), opcaoOferta.getDisciplina()));
			servicoPreMatricula.preMatriculaInsert(lyPreMatr, false);
			// History is keyed by the option's offering code rather than the offering loaded by
			// the caller.
			servicoHistInscronlineDiscDAO.limparCadastrarHistoricoInscrOnlineDisciplina(opcaoOferta.getOferta_de_curso(), dadosAlunoNovo.getAluno(), opcaoOferta.getDisciplina());
		}

		// itera as turmas encontradas em busca de turmas do ensino básico para pre-matricular na turma
		for (String turma : listaTurmasOpcoes) {
			// Runs over the classes collected from all options, once per distinct class, and only
			// for basic education.
			if (dadosIngresso.isEhEnsinoBasico()) {
				servicoPreMatricula.preMatricularAlunoEnsinoBasico(
						dadosAlunoNovo.getCurso(), dadosAlunoNovo.getTurno(), dadosAlunoNovo.getCurriculo(), dadosAlunoNovo.getSerie(), 
						dadosAlunoNovo.getAluno(), dadosAlunoNovo.getUnidade_fisica(), turma,						
						dadosOfertaCurso.getAno_ingresso(), dadosOfertaCurso.getPer_ingresso());
			}
		}
	}

	/**
	 * Builds the new student from candidate, person, contest and offering, generates its code,
	 * then creates it and returns it with the code returned by that creation call.
	 */
	private Ly_aluno cadastrarAluno(Ly_concurso dadosConcurso, Ly_candidato dadosCandidato, Ly_pessoa dadosPessoaCandidato, Ly_oferta_curso dadosOfertaCurso) {
		// cadastrar o aluno
		Ly_aluno dadosAlunoNovo = new Ly_aluno();
		
		// Entry year and period come from the offering.
		dadosAlunoNovo.setAno_ingresso(dadosOfertaCurso.getAno_ingresso());
		dadosAlunoNovo.setSem_ingresso(dadosOfertaCurso.getPer_ingresso());
		// An empty offering series becomes series 1.
		dadosAlunoNovo.setSerie(Validacoes.ehNullOuVazio(dadosOfertaCurso.getSerie()) ? (short) 1 : dadosOfertaCurso.getSerie().shortValue());
		// An empty secondary-school completion year defaults to 1900.
		dadosAlunoNovo.setAnoconcl_2g(Validacoes.ehNullOuVazio(dadosCandidato.getAnoconcl_2g()) ? new Short("1900") : dadosCandidato.getAnoconcl_2g());
		dadosAlunoNovo.setCandidato(dadosCandidato.getCandidato());
		dadosAlunoNovo.setConcurso(dadosCandidato.getConcurso());
		dadosAlunoNovo.setPessoa(dadosCandidato.getPessoa());
		// Course, shift and curriculum prefer the candidate's own values and fall back to the
		// offering's when empty.
		dadosAlunoNovo.setCurso(Validacoes.ehNullOuVazio(dadosCandidato.getCurso()) ? dadosOfertaCurso.getCurso() : dadosCandidato.getCurso());
		dadosAlunoNovo.setTurno(Validacoes.ehNullOuVazio(dadosCandidato.getTurno()) ? dadosOfertaCurso.getTurno() : dadosCandidato.getTurno());
		dadosAlunoNovo.setCurriculo(Validacoes.ehNullOuVazio(dadosCandidato.getCurriculo()) ? dadosOfertaCurso.getCurriculo() : dadosCandidato.getCurriculo());
		dadosAlunoNovo.setNome_compl(dadosPessoaCandidato.getNome_compl());
		// An empty contest entry type becomes Outros.
		if (!Validacoes.ehNullOuVazio(dadosConcurso.getTipo_ingresso()))
			dadosAlunoNovo.setTipo_ingresso(dadosConcurso.getTipo_ingresso());
		else
			dadosAlunoNovo.setTipo_ingresso("Outros");
		// The student starts as Ativo; its string is turned back into the enum when the creation
		// map is built.
		dadosAlunoNovo.setSit_aluno(SituacaoAluno.Ativo.toString());
		dadosAlunoNovo.setNome_abrev(dadosPessoaCandidato.getNome_abrev());
		dadosAlunoNovo.setOutra_faculdade(dadosCandidato.getOutra_faculdade());
		dadosAlunoNovo.setUnidade_fisica(dadosOfertaCurso.getUnidade_fisica());
		dadosAlunoNovo.setE_mail_interno(dadosPessoaCandidato.getE_mail_interno());
		
		// Only the fields code generation reads: entry year and period, series, unit, course,
		// shift and person.
		DataMap alunoMap = new DataMap();
		alunoMap.put("anoIngresso", dadosOfertaCurso.getAno_ingresso());
		alunoMap.put("semestreIngresso", dadosOfertaCurso.getPer_ingresso());
		alunoMap.put("serie.id.codSerie", Short.valueOf(Validacoes.ehNullOuVazio(dadosOfertaCurso.getSerie()) ? (short) 1 : dadosOfertaCurso.getSerie().shortValue()));
		alunoMap.put("unidadeFisica", dadosOfertaCurso.getUnidade_fisica());
		alunoMap.put("serie.id.codCurso", dadosAlunoNovo.getCurso());
		alunoMap.put("serie.id.codTurno", dadosAlunoNovo.getTurno());
		alunoMap.put("pessoa.codPessoa", dadosAlunoNovo.getPessoa());
		// The generated code is set so the creation map below can carry it.
		String codAluno2 = this.servicoAluno.geraCodigoAluno(alunoMap);
		dadosAlunoNovo.setAluno(codAluno2);
		
		// The creation map uses its own key names; fields not set above, such as entry date,
		// student type, preferred class and call number, go in with whatever a new Ly_aluno holds.
		DataMap mapAluno = new DataMap();
		mapAluno.put("pessoa.codPessoa", dadosPessoaCandidato.getPessoa());
		mapAluno.put("codAluno", dadosAlunoNovo.getAluno());
		mapAluno.put("candidato.id.concurso", dadosAlunoNovo.getConcurso());
		mapAluno.put("candidato.id.candidato", dadosAlunoNovo.getCandidato());
		mapAluno.put("nomeCompleto", dadosAlunoNovo.getNome_compl());
		mapAluno.put("nomeAbreviado", dadosAlunoNovo.getNome_abrev());
		mapAluno.put("dataIngresso", dadosAlunoNovo.getDt_ingresso());
		mapAluno.put("serie.id.codCurso", dadosAlunoNovo.getCurso());
		mapAluno.put("serie.id.codTurno", dadosAlunoNovo.getTurno());
		mapAluno.put("serie.id.codCurriculo", dadosAlunoNovo.getCurriculo());
		mapAluno.put("serie.id.codSerie", dadosAlunoNovo.getSerie());
		mapAluno.put("tipoAluno", dadosAlunoNovo.getTipo_aluno());
		mapAluno.put("anoIngresso", dadosAlunoNovo.getAno_ingresso());
		mapAluno.put("semestreIngresso", dadosAlunoNovo.getSem_ingresso());
		mapAluno.put("unidadeFisica", dadosAlunoNovo.getUnidade_fisica());
		mapAluno.put("turmaPreferencial", dadosAlunoNovo.getTurma_pref());
		// Text flags are passed as their first character, or null when empty.
		Character representanteTurma = null;
		if (!Validacoes.ehNullOuVazio(dadosAlunoNovo.getRepresentante_turma()))
			representanteTurma = dadosAlunoNovo.getRepresentante_turma().charAt(0);
		mapAluno.put("representanteTurma", representanteTurma);
		mapAluno.put("tipoIngresso.codTipoIngresso", dadosAlunoNovo.getTipo_ingresso());
		Character situacaoAprovado = null;
		if (!Validacoes.ehNullOuVazio(dadosAlunoNovo.getSit_aprov()))
			situacaoAprovado = dadosAlunoNovo.getSit_aprov().charAt(0);
		mapAluno.put("situacaoAprovado", situacaoAprovado);
		mapAluno.put("numChamada", dadosAlunoNovo.getNum_chamada());
		mapAluno.put("classifAluno", dadosAlunoNovo.getClassif_aluno());
		mapAluno.put("outraFaculdade", dadosAlunoNovo.getOutra_faculdade());
		mapAluno.put("paisConclusao2Grau", dadosAlunoNovo.getPais_2g());
		mapAluno.put("cidadeConclusao2Grau", dadosAlunoNovo.getCidade_2g());
		mapAluno.put("anoConclusao2Grau", dadosAlunoNovo.getAnoconcl_2g());
		mapAluno.put("cursoAnterior", dadosAlunoNovo.getCurso_ant());
		// SituacaoAluno.valueOf turns the Ativo string set above back into the enum.
		mapAluno.put("situacaoAluno", SituacaoAluno.valueOf(dadosAlunoNovo.getSit_aluno()));
	
		// cadastro do aluno....
		dadosAlunoNovo.setAluno(servicoAluno.cadastrarAluno(mapAluno));
		// The returned student carries the code returned by cadastrarAluno, which replaced the one
		// generated earlier.
		return dadosAlunoNovo;
	}

	/**
	 * Works out the boleto due date from the bank options and the student's payment plan; it
	 * returns null when no bank option exists at all.
	 */
	private Date obterDataVencimentoBoleto(String codAluno, String codCurso) {

		// declaração das variáveis
		String banco = null;
		String agencia = null;
		String contaBanco = null;
		String carteira = null;
		String convenio = null;
		String boleto = null;
		// True when the due day came from the bank option instead of the plan, which sends the
		// date through the current-month rules below.
		boolean diaVencimentoOpcoesBoleto = false;

		Date dataVencimento = null;
		// This calendar is also the one set to the plan's or current month below, not only a
		// source of today's values.
		Calendar dataCorrente = servicoData.getDataHoraCorrenteCalendar();
		Short diaVencimento = null;
		
		// Course options first, then account and agreement options; unlike the boleto paths there
		// is no series-level lookup.
		List<DataMap> opcoesBoleto = this.servicoFinanceiroMatricula.opcoesBoletoBancoPreMatricula(codCurso);
		if ((opcoesBoleto == null) || (opcoesBoleto.isEmpty())) {
			opcoesBoleto = this.servicoFinanceiroMatricula.opcoesBoletoContaConvenio();
		}
		
		// With no options the method skips everything and returns null.
		if ((opcoesBoleto != null) && (!opcoesBoleto.isEmpty())) {
			banco = opcoesBoleto.get(0).get("banco") != null ? opcoesBoleto.get(0).get("banco").toString() : null;
			agencia = opcoesBoleto.get(0).get("agencia") != null ? opcoesBoleto.get(0).get("agencia").toString() : null;
			contaBanco = opcoesBoleto.get(0).get("contaBanco") != null ? opcoesBoleto.get(0).get("contaBanco").toString() : null;
			carteira = opcoesBoleto.get(0).get("carteira") != null ? opcoesBoleto.get(0).get("carteira").toString() : null;
			convenio = opcoesBoleto.get(0).get("convenio") != null ? opcoesBoleto.get(0).get("convenio").toString() : null;
			
			// The plan is looked up for the student's current academic year and semester; missing
			// values are passed as null.
			DataMap periodoLetivoAluno = servicoMatricula.buscaPeriodoLetivoAluno(codAluno);
			Short anoPlano = null;
			Byte periodoPlano = null;
			if (periodoLetivoAluno != null && !periodoLetivoAluno.isEmpty()) {
				anoPlano = periodoLetivoAluno.get("ano") != null ? Short.parseShort(periodoLetivoAluno.get("ano").toString()): null;
				periodoPlano = periodoLetivoAluno.get("semestre") != null ? Byte.parseByte(periodoLetivoAluno.get("semestre").toString()) : null;
			}
			
			DataMap dataPlanoPagamentoPeriodo = this.servicoFinanceiroMatricula.buscaDataPlanoPagamentoPeriodo(codAluno, anoPlano, periodoPlano);
			if ((dataPlanoPagamentoPeriodo != null) && (!dataPlanoPagamentoPeriodo.isEmpty())) {
				// A plan with a nonzero due day uses it; a zero day sends the flow to the bank
				// option's day instead.
				diaVencimento = (dataPlanoPagamentoPeriodo.get("diaVencimento") != null) ? Short.parseShort(dataPlanoPagamentoPeriodo.get("diaVencimento").toString()) : null;
				if (diaVencimento != 0) {
					Short diaAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.DATE)));
					// Due day on or after today's day: the date falls in the plan's start month;
					// otherwise in the month after.
					if (diaVencimento >= diaAtual) {
						int anoAux = dataPlanoPagamentoPeriodo.get("anoInicial") != null ? Integer.parseInt(dataPlanoPagamentoPeriodo.get("anoInicial").toString()) : null;
						int mesAux = dataPlanoPagamentoPeriodo.get("mesInicial") != null ? Integer.parseInt(dataPlanoPagamentoPeriodo.get("mesInicial").toString()) : null;
						Calendar novaData = dataCorrente;
						// Calendar months count from zero, hence mesAux - 1. Example: start month
						// 3, due day 15, today the 10th: day 15 of month 3; on the 20th the next
						// branch gives day 15 of month 4.
						novaData.set(anoAux, mesAux - 1, 1); // 1 - primeiro dia do mes
						dataVencimento = dataVencimento(novaData, diaVencimento);
					}else{
						int anoAux = dataPlanoPagamentoPeriodo.get("anoInicial") != null ? Integer.parseInt(dataPlanoPagamentoPeriodo.get("anoInicial").toString()) : null;
						int mesAux = dataPlanoPagamentoPeriodo.get("mesInicial") != null ? Integer.parseInt(dataPlanoPagamentoPeriodo.get("mesInicial").toString()) : null;
						Calendar novaData = dataCorrente;
						// Passing mesAux without subtracting selects the following month; for
						// December the lenient Calendar rolls it into January of the next year.
						novaData.set(anoAux, mesAux, 1); // 2 - primeiro dia do mes seguinte
						dataVencimento = dataVencimento(novaData, diaVencimento);
					}
					
				}else{
					// Without a usable plan day the bank option's day is used and the
					// current-month rules apply.
					diaVencimento = opcoesBoleto.get(0).get("diaVencimento") != null ? Short.parseShort(opcoesBoleto.get(0).get("diaVencimento").toString()) : null;
					diaVencimentoOpcoesBoleto = true;
				}
			}else{
				diaVencimento = opcoesBoleto.get(0).get("diaVencimento") != null ? Short.parseShort(opcoesBoleto.get(0).get("diaVencimento").toString()) : null;
				diaVencimentoOpcoesBoleto = true;
			}
			
			// verifica se existe um dia de vencimento para as opções de boleto bancário
			if ((diaVencimento == null) || (diaVencimento == 0)) {
				// A missing or zero due day from either source stops the flow with a configured
				// message.
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.nao.possui.data.vencimento.boleto"));
			}
			
			// Only bank-option days reach here; plan days already produced a date above.
			if (diaVencimentoOpcoesBoleto ) {
				Short anoAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.YEAR)));
				Short mesAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.MONTH) + 1));
				Calendar dataAux = dataCorrente;
				// With vctoNoMesAtual S the date stays in the current month in both branches,
				// since dataVencimento keeps the month of the calendar it gets; otherwise it moves
				// to the next month.
				if ((opcoesBoleto.get(0).get("vctoNoMesAtual") != null) && "S".equals(opcoesBoleto.get(0).get("vctoNoMesAtual"))) {
					Short diaAtual = Short.parseShort(Integer.toString(dataCorrente.get(Calendar.DATE)));
					if (diaVencimento >= diaAtual) {
						dataAux.set(anoAtual, mesAtual - 1, 1); // 3 - primeiro dia do mes
						dataVencimento = dataVencimento(dataAux, diaVencimento);
					}
					else{
						dataAux.set(anoAtual, mesAtual - 1, diaAtual);
						dataVencimento = dataVencimento(dataAux, diaVencimento);
					}
				}
				else {
					// mesAtual is one-based, so passing it unchanged selects the next month;
					// December rolls into January of the next year.
					dataAux.set(anoAtual, mesAtual, 1); // 4 - primeiro dia do mes seguinte
					dataVencimento = dataVencimento(dataAux, diaVencimento);
				}
			}
		}
		// Null when no bank option existed.
		return dataVencimento;
	}
	
	/**
	 * Returns a date in the month and year of the given calendar with the day clamped to that
	 * month's length: day 31 in a 30-day month gives day 30.
	 */
	private Date dataVencimento(Calendar data, Short dia) {
		Date dataVencimento = new Date();
		
		// The current-date calendar is used as scratch space; the incoming calendar is only read.
		Calendar dataCorrente = servicoData.getDataHoraCorrenteCalendar();
		int ultimoDiaMes;
		int diaAux;
		int mesAux = data.get(Calendar.MONTH) + 1;
		int anoAux = data.get(Calendar.YEAR);
		// The last day of the month is found as the day before the first of the following month;
		// for December the wrap to month 1 keeps the same year, which lands on the last day of the
		// previous December, still 31, so the clamp holds.
		int mesSeguinte = (mesAux == 12 ? 1 :(mesAux+1));
		
		Calendar dataAux = dataCorrente;
		dataAux.set(anoAux , mesSeguinte - 1, 1);
		
		Calendar dataUltimoDiaMesSeguinte = DataUtil.subtraiDias(dataAux, 1);
		
		ultimoDiaMes = dataUltimoDiaMesSeguinte.get(Calendar.DATE);
	
		// The requested day is capped at the month's last day, never moved forward.
		diaAux = dia > ultimoDiaMes ?  ultimoDiaMes : dia;
		
		Calendar cDataVencimento = dataCorrente;
		// Month is zero-based for Calendar, hence mesAux - 1.
		cDataVencimento.set(anoAux, mesAux - 1, diaAux);
		
		dataVencimento = cDataVencimento.getTime();
		return dataVencimento;
	}

	/**
	 * Grid pre-enrolment for a student already created elsewhere; year and period come from the
	 * student, billing is never separate, and there is no history, option path or basic-education
	 * class step.
	 */
	@Override
	public void ingressaAlunoSecretaria(Ly_aluno dadosAlunoNovo) {
		// Grid and preferred classes are read for the student's own course, shift, curriculum,
		// series, unit, entry year and period.
		List<Ly_grade> listaDisciplinasGradePrimeiroPeriodo = servicoGradeDAO.listarGrade(dadosAlunoNovo.getCurso(), dadosAlunoNovo.getTurno(), dadosAlunoNovo.getCurriculo(), null, dadosAlunoNovo.getSerie());		
		Opcoes op = servicoOpcoes.obtemOpcoesCurso(dadosAlunoNovo.getCurso());
		List<DataMap> listaTurmasPref = servicoTurmaPreferencial.listarTurmasPreferenciais(dadosAlunoNovo.getCurso(), dadosAlunoNovo.getTurno(), dadosAlunoNovo.getCurriculo(), dadosAlunoNovo.getUnidade_fisica(), op, dadosAlunoNovo.getAno_ingresso(), dadosAlunoNovo.getSem_ingresso());
		HashSet<String> listaTurmasGrade = new HashSet<String>();
		for (Ly_grade lyGrade : listaDisciplinasGradePrimeiroPeriodo) {
			Ly_pre_matricula lyPreMatr = new Ly_pre_matricula();
			lyPreMatr.setAluno(dadosAlunoNovo.getAluno());
			lyPreMatr.setDisciplina(lyGrade.getDisciplina());
			lyPreMatr.setAno(dadosAlunoNovo.getAno_ingresso());
			lyPreMatr.setSemestre(dadosAlunoNovo.getSem_ingresso());
			// Separate billing is fixed to N here, without asking the billing service as the other
			// paths do.
			lyPreMatr.setCobranca_sep("N");
			
			// encontra a qual série a disciplina pertence
			Short serieCalculo = servicoDisciplinaMatricula.serieCalculo( dadosAlunoNovo.getAluno(), lyGrade.getDisciplina());
			lyPreMatr.setSerie_calculo(serieCalculo);

			if (!Validacoes.ehNullOuVazio(op) && !Validacoes.ehNullOuVazio(op.getPriorizacao())) {
				if (op.getPriorizacao().equals("S"))
					lyPreMatr.setAlocado("N");
				else
					lyPreMatr.setAlocado("S");
			}
			
			// procura a turma preferencial para a disciplina
			String turmaPrefStr = "";
			// Same preferred-class rule as the grid path: first class with vacancies for the
			// discipline under series restriction, otherwise the last entry in the list.
			if (op.getPreMatriculaPreferencial()) {
				for (DataMap turmaPref : listaTurmasPref) {
					if (op.getRestringeSerie()) {
						if (turmaPref.getString("disciplina").equals(lyGrade.getDisciplina()) && 
						servicoDisciplinaMatricula.existemVagasDisponiveis(lyGrade.getDisciplina(), turmaPref.getString("turma"), 
																		   dadosAlunoNovo.getAno_ingresso(), dadosAlunoNovo.getSem_ingresso())) {
							lyPreMatr.setTurma(turmaPref.getString("turma"));
							turmaPrefStr = turmaPref.getString("turma");
							break;
						}
					}
					else
						lyPreMatr.setTurma(turmaPref.getString("turma"));
				}
			}
			listaTurmasGrade.add(lyPreMatr.getTurma());
			
			String serieIdeal = servicoSerie.obterSerieIdeal(dadosAlunoNovo.getAluno(), lyGrade.getDisciplina(), null, turmaPrefStr, dadosAlunoNovo.getAno_ingresso(), dadosAlunoNovo.getSem_ingresso());
			if (!Validacoes.ehNullOuVazio(serieIdeal))
				lyPreMatr.setSerie_ideal(new Short(serieIdeal));
			lyPreMatr.setSit_detalhe(servicoDisciplinaMatricula.tipoDisciplinaIngresso(dadosAlunoNovo.getCurso(), dadosAlunoNovo.getTurno(), dadosAlunoNovo.getCurriculo(), lyGrade.getDisciplina()));
			// Only the pre-enrolment row is written; the set of classes is filled but not used
			// afterwards.
			servicoPreMatricula.preMatriculaInsert(lyPreMatr, false);
		}
	}

	/**
	 * Exposes contract generation for a student on acceptance; an empty result is turned into an
	 * error rather than returned.
	 */
	@Override
	public DataMap geraContratoAlunoAceite(String codAluno) {
		DataMap contratoGerado = this.servicoIngressoEnsinoBasico.geraContratoIngresso(codAluno);
		// An empty contract map raises an exception, so callers never get an empty map back.
		if (!Validacoes.ehNullOuVazio(contratoGerado))
			return contratoGerado;
		else
			throw new LyceumException("Não foi possivel gerar o contrato do aluno.");
	}
}
