/*
 * Runs the online store's lead-capture flow for prospects who may be private individuals or
 * companies. It handles login that creates the prospect record on first use, password recovery and
 * reset codes, and moving, checking and clearing cart items keyed by session or prospect. Checkout
 * turns each cart item into a student with pre-enrollments; when the course is paid, it adds a
 * payment plan, recalculated debts, date and voucher discounts, charges, a boleto and an optional
 * card payment, plus purchase rows that share one order number. It also covers waiting-list
 * entries and their later slot confirmation, candidate inscription confirmation, and contract
 * acceptance. Most data goes through the shared Repositorio with named-parameter SQL, and
 * confirmation e-mails are inserted as batch rows.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.hibernate3.HibernateTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Entidade;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.configuracoes.ConfigInscricaoEB;
import techne.lyceum.configuracoes.ConfigLoja;
import techne.lyceum.configuracoes.ConfigProcessoSeletivo;
import techne.lyceum.data.DB;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.constantes.SituacaoCandidato;
import techne.lyceum.nucleo.constantes.TipoResponsavelFinanceiroEnum;
import techne.lyceum.nucleo.ep.td.ItemCobrancaTD;
import techne.lyceum.nucleo.rn.servicos.CaptacaoON;
import techne.lyceum.nucleo.rn.servicos.CartaoON;
import techne.lyceum.nucleo.rn.servicos.FinanceiroON;
import techne.lyceum.nucleo.tabela.Ly_aluno;
import techne.lyceum.nucleo.tabela.Ly_candidato;
import techne.lyceum.nucleo.tabela.Ly_candidatoId;
import techne.lyceum.nucleo.tabela.Ly_compra_oferta;
import techne.lyceum.nucleo.tabela.Ly_concurso;
import techne.lyceum.nucleo.tabela.Ly_contrato;
import techne.lyceum.nucleo.tabela.Ly_contrato_aluno;
import techne.lyceum.nucleo.tabela.Ly_desconto_debito;
import techne.lyceum.nucleo.tabela.Ly_empresa;
import techne.lyceum.nucleo.tabela.Ly_itens_aux;
import techne.lyceum.nucleo.tabela.Ly_mini_curriculo;
import techne.lyceum.nucleo.tabela.Ly_motivo_desconto;
import techne.lyceum.nucleo.tabela.Ly_oferta_curso;
import techne.lyceum.nucleo.tabela.Ly_opcoes_oferta;
import techne.lyceum.nucleo.tabela.Ly_pessoa;
import techne.lyceum.nucleo.tabela.Ly_plano_pgto_periodo;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertadosId;
import techne.lyceum.nucleo.tabela.Ly_planos_ofertados_padrao;
import techne.lyceum.nucleo.tabela.Ly_pre_matricula;
import techne.lyceum.nucleo.tabela.Ly_prospecto_captacao;
import techne.lyceum.nucleo.tabela.Ly_prospecto_carrinho;
import techne.lyceum.nucleo.tabela.Ly_reset_senha;
import techne.lyceum.nucleo.tabela.Ly_resp_finan;
import techne.lyceum.nucleo.tabela.Ly_voucher;
import techne.lyceum.nucleo.td.EmailLoteDestTD;
import techne.lyceum.nucleo.td.EmailLoteTD;
import techne.lyceum.nucleo.td.FiltroResumoFinanceiroTD;
import techne.lyceum.nucleo.td.ProspectoCaptacaoCompraTD;
import techne.lyceum.nucleo.td.ProspectoCaptacaoInscricaoTD;
import techne.lyceum.nucleo.td.ProspectoCaptacaoRetornoCompraTD;
import techne.lyceum.util.Criptografia;
import techne.lyceum.util.CriptografiaIntegracaoFacebook;
import techne.lyceum.util.CriptografiaIntegracaoLinkedin;
import techne.lyceum.util.CriptografiaLyceumNG;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.HtmlParser;
import techne.lyceum.util.UUIDUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoProspectoCaptacao")
public class ServicoProspectoCaptacaoImpl implements ServicoProspectoCaptacao{

	@Autowired
	private Repositorio repositorio;
	@Autowired
	private ServicoPessoa servicoPessoa;
	@Autowired
	private ServicoData servicoData;
	@Autowired
	private ServicoCartaoAuxiliar servicoCartaoAuxiliar;
	@Autowired
	private ServicoOpcoes servicoOpcoes;
	@Autowired
	private ServicoEnvioEmail servicoEnvioEmail;
	@Autowired
	private ServicoAluno servicoAluno;
	@Autowired
	private ServicoPreMatricula servicoPreMatricula;
	@Autowired
	private ServicoCobranca servicoCobranca;
	@Autowired
	private ServicoSerie servicoSerie;
	@Autowired
	private ServicoDisciplinaMatricula servicoDisciplinaMatricula;
	@Autowired
	private ServicoPlanoDePagamento servicoPlanoDePagamento;
	@Autowired
	private ServicoFinanceiroMatricula servicoFinanceiroMatricula;
	@Autowired
	private ServicoContratoMatricula servicoContratoMatricula;
	@Autowired
	private ServicoProspectoCarrinhoDAO servicoProspectoCarrinhoDAO;
	@Autowired
	private ServicoResponsavelFinanceiro servicoResponsavelFinanceiro;
	@Autowired
	private ServicoCompraOfertaDAO servicoCompraOfertaDAO;
	@Autowired
	private ServicoVoucherDAO servicoVoucherDAO;
	@Autowired
	private ServicoMiniCurriculoDAO servicoMiniCurriculoDAO;
	@Autowired
	private ServicoParamConfiguracaoDAO servicoParamConfiguracaoDAO;
	@Autowired
	private ServicoBoleto servicoBoleto;
	@Autowired
	private ServicoUsuario servicoUsuario;
	@Autowired
	private ServicoProspectoCaptacaoDAO servicoProspectoCaptacaoDAO;
	@Autowired
	private ServicoCandidatoDAO servicoCandidatoDAO;
	@Autowired
	private CaptacaoON captacaoON;
	@Autowired
	private FinanceiroON financeiroON;
	@Autowired
	private ServicoOfertaCurso servicoOfertaCurso;
	@Autowired
	private ServicoFinanceiro servicoFinanceiro;
	@Autowired
	private ServicoEmpresaDAO servicoEmpresaDAO;
	@Autowired
	private CartaoON cartaoON;
	@Autowired
	private ServicoPreMatriculaDAO servicoPreMatriculaDAO;
	@Autowired
	private ServicoContratoDAO servicoContratoDAO;
	@Autowired
	private ServicoPessoaDAO servicoPessoaDAO;
	@Autowired
	private DB db;
	@Autowired
	private HtmlParser htmlParser;
	@Autowired
	private  HibernateTransactionManager transactionManager;
	@Autowired
	private ServicoResetSenhaDAO servicoResetSenhaDAO;
	@Autowired
	private ServicoOpcoesOfertaDAO servicoOpcoesOfertaDAO;
	/**
	 * Injected through its setter rather than as a field; supplies the database session/process id
	 * that gerarBoletoResponsavel uses to key its staging rows in the auxiliary items table.
	 */
	private DatabaseUtil databaseUtil;

	/**
	 * Holds the database process id captured by setNewPID; nothing else in this class assigns it.
	 */
	private String currentPID;
	/**
	 * Reads the current SPID from databaseUtil and stores it in currentPID through the private
	 * setter.
	 */
	private void setNewPID() {
        setCurrentPID(databaseUtil.getCurrentSPID());
    }
	
    private void setCurrentPID(String currentPID) {
        this.currentPID = currentPID;
    }
    @Autowired
    public void setDatabaseUtil(DatabaseUtil databaseUtil) {
        this.databaseUtil = databaseUtil;
    }
	

	/**
	 * Used by the cart-maintenance methods to log a WARNING, with the caught exception, before
	 * they rethrow it as a LyceumException.
	 */
	private static final Logger LOG = Logger.getLogger(ServicoProspectoCaptacaoImpl.class.getName());
	
	
	@Override
	public DataMap validarLoginPessoaCriaProspecto(String login, String senha, String sessionID){
		DataMap retorno = new DataMap();
		
		// An empty login or password fails with the same "user not found" message as a bad
		// password, so callers get one error for every kind of refused login.
		if(Validacoes.ehNullOuVazio(login) ||
				Validacoes.ehNullOuVazio(senha)){
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.validar.login.prospecto.usuario.nao.encontrado"));
		}
		// One login value is compared with CPF, e-mail, passport and RG. The LEFT JOIN keeps
		// people with no prospect row, who come back with a null ID_PROSPECTO_CAPTACAO and trigger
		// its creation below. The WHERE parenthesis stays open so an optional clause can still be
		// added inside it.
		String sql = " SELECT PC.ID_PROSPECTO_CAPTACAO, P.PESSOA, P.NOME_COMPL, P.SENHA_TAC "
				+" FROM LY_PESSOA P "
				+" LEFT JOIN LY_PROSPECTO_CAPTACAO PC ON (P.PESSOA = PC.PESSOA) "
				+" WHERE ( "
				+"        P.CPF = :login "
				+"        OR P.E_MAIL = :login "
				+"        OR P.PASSAPORTE = :login "
				+"        OR P.RG_NUM = :login ";
		DataMap params = new DataMap();
		
		// A numeric login is also tried as the person code. For example, "4521" adds OR P.PESSOA =
		// 4521. A digit string outside the long range would make Long.parseLong throw
		// NumberFormatException.
		if(Validacoes.ehNumerico(login)){
			sql += "     OR P.PESSOA = :pessoa ";
			Long pessoa = Long.parseLong(login);
			params.put("pessoa", pessoa );
		}
		
		// Closes the WHERE group after the optional person-code clause, so every OR stays inside
		// one parenthesised condition.
		sql += "   )   ";
		
		params.put("login",  login );
		DataMap prospectoCaptaçãoPessoaFisica = repositorio.buscaResultadoUnicoSql(sql, params);
		// The password is checked only when a person row was found. A matching person with a wrong
		// password does not fail here; it falls through to the company lookup.
		if(!Validacoes.ehNullOuVazio(prospectoCaptaçãoPessoaFisica) && 
				validaSenhaProspecto(prospectoCaptaçãoPessoaFisica.getString("SENHA_TAC"), senha)){
			
			 // First login as a person: the prospect is linked by PESSOA with EMPRESA null,
			 // stamped with the current date-time, and left with no last access. The generated id
			 // is put back into the same map, so the caller always receives an id.
			 if (Validacoes.ehNullOuVazio(prospectoCaptaçãoPessoaFisica.getLong("ID_PROSPECTO_CAPTACAO")) ){
				 Ly_prospecto_captacao pcNovo = new Ly_prospecto_captacao();
				 pcNovo.setPessoa(prospectoCaptaçãoPessoaFisica.getLong("PESSOA"));
				 pcNovo.setEmpresa(null);
				 pcNovo.setDt_insercao(servicoData.getDataHoraCorrenteDate());
				 pcNovo.setDt_ultimo_acesso(null);
				 Ly_prospecto_captacao novo = (Ly_prospecto_captacao) servicoProspectoCaptacaoDAO.incluir(pcNovo);
				 prospectoCaptaçãoPessoaFisica.put("ID_PROSPECTO_CAPTACAO", novo.getId_prospecto_captacao());
			 }
				  retorno=prospectoCaptaçãoPessoaFisica;
		} else{
             // Company lookup: the login is compared with the CNPJ, the company code, or the
             // e-mail of the person linked to the company. The LEFT JOIN on EMPRESA lets a company
             // with no prospect row come back with a null id.
             String sql1 = "    SELECT PC.ID_PROSPECTO_CAPTACAO, P.PESSOA, P.NOME_COMPL, P.SENHA_TAC, E.EMPRESA "
                     +"    FROM LY_EMPRESA e                                                                   "
                     +"    JOIN LY_PESSOA p on (e.PESSOA = p.PESSOA)                                           "
                     +"    LEFT JOIN LY_PROSPECTO_CAPTACAO PC on (e.EMPRESA = PC.EMPRESA)                      "
                     +"    WHERE (                                                                               "
                     +"          E.CNPJ = :login                                                                      "
                     +"          OR E.EMPRESA = :login                                                              "
                     +"          OR P.E_MAIL = :login                                                              "
                     +"        )                                                                               ";

            DataMap params1 = new DataMap();
		
			params1.put("login",  login );
			DataMap prospectoCaptacaoPessoaJuridica = repositorio.buscaResultadoUnicoSql(sql1, params1);
			if(!Validacoes.ehNullOuVazio(prospectoCaptacaoPessoaJuridica) && 
					validaSenhaProspecto(prospectoCaptacaoPessoaJuridica.getString("SENHA_TAC"), senha)){
				 // First login as a company: the new prospect is keyed by EMPRESA with PESSOA
				 // null. Apart from that it is built just like the person branch.
				 if (Validacoes.ehNullOuVazio(prospectoCaptacaoPessoaJuridica.getLong("ID_PROSPECTO_CAPTACAO")) ){
					 Ly_prospecto_captacao pcNovo = new Ly_prospecto_captacao();
					 pcNovo.setPessoa(null);
					 pcNovo.setEmpresa(prospectoCaptacaoPessoaJuridica.getString("EMPRESA"));
					 pcNovo.setDt_insercao(servicoData.getDataHoraCorrenteDate());
					 pcNovo.setDt_ultimo_acesso(null);
					 Ly_prospecto_captacao novo = (Ly_prospecto_captacao) servicoProspectoCaptacaoDAO.incluir(pcNovo);
					 prospectoCaptacaoPessoaJuridica.put("ID_PROSPECTO_CAPTACAO", novo.getId_prospecto_captacao());
				 }
		
				 retorno=prospectoCaptacaoPessoaJuridica;
			}
		}
		// retorno is still the empty map created at the start unless one of the two branches
		// matched with a valid password.
		if(Validacoes.ehNullOuVazio(retorno)){

			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.validar.login.prospecto.usuario.nao.encontrado"));
		}
		// The session id is demanded only after a successful login. It is then stored on the
		// prospect together with the last-access time.
		Validacoes.validarCampoObrigatorio(sessionID, "SessionID");
		this.atualizarSessionIDProspecto(retorno.getLong("ID_PROSPECTO_CAPTACAO"), sessionID);
		return  retorno;
	}
	
	
	@Override
	public boolean validaSenhaProspecto(String senhaBanco, String senhaInformada){
		return senhaBanco != null ? 
			senhaBanco.equals(Criptografia.criptografar(senhaInformada)) ||
			senhaBanco.equals(senhaInformada) ||	
			CriptografiaIntegracaoFacebook.obtemSenhaMestre().equals(senhaInformada) ||
			CriptografiaIntegracaoFacebook.obtemSenhaMestre().equals(CriptografiaLyceumNG.criptografarBase64(senhaInformada)) ||
			CriptografiaIntegracaoLinkedin.obtemSenhaMestre().equals(senhaInformada) ||
			CriptografiaIntegracaoLinkedin.obtemSenhaMestre().equals(CriptografiaLyceumNG.criptografarBase64(senhaInformada)) : false;
		 
	}


	@Override
	public void recuperarSenhaProspectoCaptacao(String login, String aplicacao){
		Validacoes.validarCampoObrigatorio(login, "Login");
		Validacoes.validarCampoObrigatorio(aplicacao, "Aplicação");
		
		
		DataMap recurperarSenha = new DataMap();
		
		// dbo.decrypt runs inside the database, so the plain password comes back in the SENHA
		// column. Unlike login, a numeric person code is not accepted here.
		String sql = " SELECT  p.PESSOA, p.E_MAIL, p.NOME_COMPL, dbo.decrypt(p.SENHA_TAC) AS SENHA "
					+" FROM LY_PESSOA P "
					+" WHERE ( " 
					+"        P.CPF = :login "
					+"        OR P.E_MAIL = :login "
					+"        OR P.PASSAPORTE = :login "
					+"        OR P.RG_NUM = :login )  ";
		
		DataMap params = new DataMap(); 
		params.put("login", login);
		
		DataMap recuperarSenhaPessoaFisica = repositorio.buscaResultadoUnicoSql(sql, params);
		
		if(!Validacoes.ehNullOuVazio(recuperarSenhaPessoaFisica)){
			recurperarSenha=recuperarSenhaPessoaFisica;
		}else{
            // Company fallback: it matches the CNPJ or the linked person's e-mail only, not the
            // company code, and returns that linked person's data.
            String sql1 = "  SELECT  p.PESSOA, p.E_MAIL, p.NOME_COMPL, dbo.decrypt(p.SENHA_TAC) AS SENHA "
                    +"        FROM LY_PESSOA p                                                                     "
                    +"        JOIN LY_EMPRESA e on (e.PESSOA = p.PESSOA)                                           "
                    +"        WHERE (                                                                            "
                    +"        E.CNPJ = :login                                                                      "
                    +"        OR P.E_MAIL = :login )                                                         ";
         
            DataMap params1 = new DataMap();
		
			params1.put("login", login);
		
			DataMap recuperarSenhaPessoaJuridica = repositorio.buscaResultadoUnicoSql(sql1, params1); 
		
			if(!Validacoes.ehNullOuVazio(recuperarSenhaPessoaJuridica)){
				recurperarSenha=recuperarSenhaPessoaJuridica;
			}
		}
		if (!Validacoes.ehNullOuVazio(recurperarSenha)){
			Validacoes.validarCampoObrigatorio(recurperarSenha.getString("E_MAIL"), "E-mail");
			String nomeRemetente = "";
			String emailRemetente = "";
			EmailLoteTD email = new EmailLoteTD();
			DataMap remetenteEmailRecuperarSenha = new DataMap();
			DataMap emailRemetenteRecuperarSenha = new DataMap();
			// The sender settings depend on the application name, compared case-insensitively. The
			// EB inscription and selection-process applications take their key names from their
			// config classes; any other application uses the fixed keys below.
			if (aplicacao.equalsIgnoreCase(ConfigInscricaoEB.getNomeConfig())){
			
				ConfigInscricaoEB configEb = new ConfigInscricaoEB();
				remetenteEmailRecuperarSenha = servicoParamConfiguracaoDAO.obterConfiguracao(aplicacao, configEb.getCampoNomeRemetenteEmailConfirmacao());
				emailRemetenteRecuperarSenha = servicoParamConfiguracaoDAO.obterConfiguracao(aplicacao, configEb.getCampoEmailRemetenteRecuperar());
			}else if (aplicacao.equalsIgnoreCase(ConfigProcessoSeletivo.getNomeConfig())){
			
				ConfigProcessoSeletivo configPS = new ConfigProcessoSeletivo();
				remetenteEmailRecuperarSenha = servicoParamConfiguracaoDAO.obterConfiguracao(aplicacao, configPS.getCampoNomeRemetenteEmailConfirmacao());
				emailRemetenteRecuperarSenha = servicoParamConfiguracaoDAO.obterConfiguracao(aplicacao, configPS.getCampoEmailRemetenteRecuperar());
			}else{
		
				remetenteEmailRecuperarSenha = servicoParamConfiguracaoDAO.obterConfiguracao(aplicacao, "remetente_email_recuperar_senha");
				emailRemetenteRecuperarSenha = servicoParamConfiguracaoDAO.obterConfiguracao(aplicacao, "email_remetente_recuperar_senha");
			}
			Validacoes.validarCampoObrigatorio(remetenteEmailRecuperarSenha, "Configurações de recuperação de Senha: Remetente");
			Validacoes.validarCampoObrigatorio(remetenteEmailRecuperarSenha, "Configurações de recuperação de Senha: E-mail Remetente");
			// Both sender values come from the VALOR_TEXTO column of the configuration rows.
			nomeRemetente = remetenteEmailRecuperarSenha.getString("VALOR_TEXTO");
			emailRemetente = emailRemetenteRecuperarSenha.getString("VALOR_TEXTO");
		
			email.setNomeRemetente(nomeRemetente);
			email.setEmailRemetente(emailRemetente);
			email.setMensagem("A sua senha de Acesso é: "+recurperarSenha.getString("SENHA"));
			email.setAssunto("Recuperação de Senha");
			email.setUsuario("ServicoRecSenha");
			// The only recipient starts with zero tries and the "Aguardando Envio" status. The
			// message is inserted as an e-mail batch through servicoEnvioEmail rather than sent
			// directly from here.
			EmailLoteDestTD emailDest = new EmailLoteDestTD();
			emailDest.setEmailDestinatario(recurperarSenha.getString("E_MAIL"));
			emailDest.setNomeDestinatario(recurperarSenha.getString("NOME_COMPL"));
			emailDest.setNumeroTentativas(0);
			emailDest.setPessoa(recurperarSenha.getLong("PESSOA"));
			emailDest.setSitEmailLote("Aguardando Envio");
			List<EmailLoteDestTD> listaEmailDest = new ArrayList<EmailLoteDestTD>();
			listaEmailDest.add(emailDest);
			email.setListaEmailLoteDestTD(listaEmailDest);
			servicoEnvioEmail.inserirEmailLoteTD(email);
		}
	
	}


	@SuppressWarnings("deprecation")
	@Override
	@Transactional
	public List<ProspectoCaptacaoRetornoCompraTD> confirmaCompraProspectoOfertasCarrinho(ProspectoCaptacaoCompraTD pccTD) {
		List<ProspectoCaptacaoRetornoCompraTD> ret = new ArrayList<ProspectoCaptacaoRetornoCompraTD>();
		// lex gathers several validation messages so that lancarLyceumException can report them
		// together instead of stopping at the first one.
		LyceumException lex =  new LyceumException();
		Validacoes.validarCampoObrigatorio(pccTD, "Dados de Compra do Prospecto",lex);
		Validacoes.validarCampoObrigatorio(pccTD.getIdProspectoCaptacao(), "ID do Prospecto",lex);
		
		Ly_prospecto_captacao prospecto = (Ly_prospecto_captacao) repositorio.buscarPorId(pccTD.getIdProspectoCaptacao(), Ly_prospecto_captacao.class);
		Validacoes.validarObjetoNuloOuVazio(prospecto, "Registro de prospecto captação não encontrado!",lex);
		
		Boolean primeiroDesconto = true;
		BigDecimal valorRestanteVoucherAplicado = BigDecimal.ZERO;
		Ly_voucher voucher = null;
		
		if (!Validacoes.ehNullOuVazio(pccTD.getVoucher())){
			// The voucher code must belong to an available voucher for this prospect's cart;
			// otherwise its message joins the others in lex.
			voucher = servicoVoucherDAO.obterVoucherDisponivelCarrinho(pccTD.getVoucher(), pccTD.getIdProspectoCaptacao());
			Validacoes.validarObjetoNuloOuVazio(voucher, "Registro de voucher não encontrado!",lex);
		}
		
		Validacoes.lancarLyceumException(lex);
		
		List<Ly_prospecto_carrinho> ofertasCarrinho =  servicoProspectoCarrinhoDAO.listarOfertasCarrinho(pccTD.getIdProspectoCaptacao());
		
		if(Validacoes.ehNullOuVazio(ofertasCarrinho) ){
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.confirmaCompraProspectoOfertasCarrinho.carrinho.vazio"));
		}
		
		// The cart total adds each item's VALOR_FINAL and counts a missing value as zero. For
		// example, 120.00 + null + 80.00 gives 200.00. A total of zero skips the responsible
		// party, boleto and card steps.
		BigDecimal valorCarrinho = BigDecimal.ZERO;
		for (Ly_prospecto_carrinho oferta: ofertasCarrinho) {
			if(!Validacoes.ehNullOuVazio(oferta.get("VALOR_FINAL"))){
				valorCarrinho = valorCarrinho.add(oferta.getBigDecimal("VALOR_FINAL"));
			}else{//ofertas sem valor
				valorCarrinho= valorCarrinho.add(BigDecimal.ZERO);
			}
		}
		
		String codRespCadastrado =  null;
		Entidade planoEscolhido = new Entidade();
		
		//plano da loja ou padrão
		if(!Formatador.stringToBoolean(pccTD.getPlanoPadrao())){
			Ly_planos_ofertadosId poId = new Ly_planos_ofertadosId();
			poId.setOferta_de_curso(ofertasCarrinho.get(0).getOferta_de_curso());
			poId.setPlano(pccTD.getCodigoPlano());
			planoEscolhido = (Entidade) repositorio.buscarPorId(poId, Ly_planos_ofertados.class);
			
		}else{
			String sqlPlanoPadrao = "SELECT * FROM LY_PLANOS_OFERTADOS_PADRAO WHERE plano = :plano";
			Map<String, Object> parsPlanoPadrao = new HashMap<String, Object>();
			parsPlanoPadrao.put("plano", pccTD.getCodigoPlano());
			planoEscolhido = (Entidade)repositorio.buscarResultadoUnicoSQLDTO(sqlPlanoPadrao, parsPlanoPadrao, Ly_planos_ofertados_padrao.class);					
		}
		
		// The plan and the responsible party are needed only when the cart has a value. For a free
		// cart, codRespCadastrado stays null.
		if (valorCarrinho.compareTo(BigDecimal.ZERO) > 0){// se ha valor associado a compra
			Validacoes.validarObjetoNuloOuVazio(planoEscolhido, "Registro de plano ofertado não encontrado!");
			
			// For another private person, an existing responsible party with that CPF is reused.
			// Otherwise the person is found by CPF, or created from the form with fixed filler
			// values for the RG and civil-status fields, and a new responsible party is registered
			// for that person.
			if (pccTD.getTipoResponsavel() == TipoResponsavelFinanceiroEnum.OutraPessoaFisica){
				Ly_resp_finan rf = servicoResponsavelFinanceiro.obterDadosRespFinanCpfCnpj(null, pccTD.getCpf());
				if (Validacoes.ehNullOuVazio(rf)){
					Ly_resp_finan novoRf = new Ly_resp_finan();
					Ly_pessoa pessoaRespOld = servicoPessoa.obterPessoaPorEmailDtNascOuPorCPF(null, null, pccTD.getCpf());
					if (Validacoes.ehNullOuVazio(pessoaRespOld)){
						Ly_pessoa pessoaNew = new Ly_pessoa();
						pessoaNew.setNome_compl(pccTD.getTitular());
						pessoaNew.setEndereco(pccTD.getEndereco());
						pessoaNew.setEnd_num(pccTD.getEnderecoNum());
						pessoaNew.setEnd_compl(pccTD.getEnderecoCompl());
						pessoaNew.setBairro(pccTD.getEnderecoBairro());
						pessoaNew.setEnd_municipio(pccTD.getEnderecoMunicipio());
						pessoaNew.setCep(pccTD.getCep());
						pessoaNew.setCpf(pccTD.getCpf());
						pessoaNew.setSexo(pccTD.getSexo());
						pessoaNew.setDt_nasc(pccTD.getDtNascimento());
						pessoaNew.setE_mail(pccTD.getEmail());
						pessoaNew.setRg_dtexp(pccTD.getDtNascimento());
						pessoaNew.setAutoriza_envio_mail("N");
						pessoaNew.setEnd_pais("BRASIL");
						pessoaNew.setPais_nasc("BRASIL");
						pessoaNew.setRg_tipo("RG");
						pessoaNew.setRg_num("000000000");
						pessoaNew.setRg_emissor("OUT");
						pessoaNew.setRg_uf("00");
						pessoaNew.setEst_civil("Solteiro");
						pessoaNew.setDivida_biblio("N");
						Long codPessoaNew = servicoPessoa.cadastrarPessoa(pessoaNew, null);
						novoRf.setPessoa(codPessoaNew);
					}else{
						novoRf.setPessoa(pessoaRespOld.getPessoa());
					}
					novoRf.setCpf_titular(pccTD.getCpf());
					novoRf.setCgc_titular(pccTD.getCnpj());
					novoRf.setTitular(pccTD.getTitular());
					novoRf.setAtivo("S");
					novoRf.setEndereco(pccTD.getEndereco());
					novoRf.setEnd_num(pccTD.getEnderecoNum());
					novoRf.setEnd_compl(pccTD.getEnderecoCompl());
					novoRf.setBairro(pccTD.getEnderecoBairro());
					novoRf.setCep(pccTD.getCep());
					novoRf.setEnd_municipio(pccTD.getEnderecoMunicipio());
					novoRf.setBoleto_unico("S");
					codRespCadastrado = servicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro(novoRf, true);
				}else{
					codRespCadastrado = rf.getResp();
				}
			}else if (pccTD.getTipoResponsavel() == TipoResponsavelFinanceiroEnum.Empresa){
				Ly_resp_finan rf = servicoResponsavelFinanceiro.obterDadosRespFinanCpfCnpj(pccTD.getCnpj(), null);
				if (Validacoes.ehNullOuVazio(rf)){
					
					Ly_resp_finan novoRf = new Ly_resp_finan();
					novoRf.setCpf_titular(pccTD.getCpf());
					novoRf.setCgc_titular(pccTD.getCnpj());
					novoRf.setTitular(pccTD.getTitular());
					novoRf.setAtivo("S");
					novoRf.setEndereco(pccTD.getEndereco());
					novoRf.setEnd_num(pccTD.getEnderecoNum());
					novoRf.setEnd_compl(pccTD.getEnderecoCompl());
					novoRf.setBairro(pccTD.getEnderecoBairro());
					novoRf.setCep(pccTD.getCep());
					novoRf.setEnd_municipio(pccTD.getEnderecoMunicipio());
					novoRf.setBoleto_unico("S");
					Ly_empresa empresa = servicoEmpresaDAO.obterEmpresa(pccTD.getTitular(), pccTD.getCpf());
					if (Validacoes.ehNullOuVazio(empresa)){
						Ly_empresa novaEmpresa = new Ly_empresa();
						novaEmpresa.setRazao_social(pccTD.getTitular());
						novaEmpresa.setCnpj(pccTD.getCpf());
						novaEmpresa.setEndereco(pccTD.getEndereco());
						novaEmpresa.setEnd_num(pccTD.getEnderecoNum());
						novaEmpresa.setEnd_compl(pccTD.getEnderecoCompl());
						novaEmpresa.setBairro(pccTD.getEnderecoBairro());
						novaEmpresa.setCep(pccTD.getCep());
						novaEmpresa.setInscr_estadual(pccTD.getInscrEstadual());
						novaEmpresa.setInscr_municipal(pccTD.getInscrMunicipal());
						Ly_empresa empresaNova = (Ly_empresa) servicoEmpresaDAO.incluir(novaEmpresa);
						novoRf.setEmpresa(empresaNova.getEmpresa());
					}else{
						novoRf.setEmpresa(empresa.getEmpresa());
					}
				
					codRespCadastrado = servicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro(novoRf, true);
				}else{
					codRespCadastrado =rf.getResp();
				}
			}else{
				// For the prospect's own person, that person is registered or reused as the
				// responsible party through the service call.
				codRespCadastrado = servicoResponsavelFinanceiro.cadastraResponsavelFinanceiro(prospecto.getPessoa(), false,true);
			}
		}
		
		
		
		List<Ly_aluno> alunosGerados = new ArrayList<Ly_aluno>();
		DataMap boletoMap = null;
		Short nDiasVencBol = (short)0;
		Date dtVencBoleto = null;
		// The prospect's person data feeds both student creation and the confirmation e-mail at
		// the end.
		DataMap dadosPessoaMap = servicoPessoa.obterDadosGeraisPessoa(prospecto.getPessoa());
		
		ConfigLoja configLoja = captacaoON.obterConfigLoja();
		
		List<Long> cobrancas = new ArrayList<Long>();
		
		List<Ly_compra_oferta> comprasOfertas = new ArrayList<Ly_compra_oferta>();
		Boolean cursoGratuito = false;
		// valorDesconto restarts at zero for each cart item, and it is stored as that item's
		// purchase discount.
		for (Ly_prospecto_carrinho oferta: ofertasCarrinho) {
			BigDecimal valorDesconto = BigDecimal.ZERO;
			
			lex = new LyceumException();
			Ly_oferta_curso ofertaCurso = servicoOfertaCurso.obterDadosOfertaCurso(oferta.getOferta_de_curso()) ;
			Validacoes.validarObjetoNuloOuVazio(ofertaCurso, "Registro de oferta de curso não encontrado!",lex);
			
			// A missing "enroll in all options" flag counts as "N", so only the option chosen in
			// the cart is used.
			if (Validacoes.ehNullOuVazio(ofertaCurso.getMatric_todas_opcoes())){
				ofertaCurso.setMatric_todas_opcoes("N");
			}

			
			List<Ly_opcoes_oferta> listaDeOpcoesOferta = new ArrayList<Ly_opcoes_oferta>();
			// The first entry of listaDeOpcoesOferta drives the student's preferred class, the
			// plan's year and period, the discount lookup and the purchase record, even when all
			// options are enrolled.
			if (Formatador.stringToBoolean(ofertaCurso.getMatric_todas_opcoes())) {
				listaDeOpcoesOferta = servicoOpcoesOfertaDAO.listarOpcoesOfertaCurso(oferta.getOferta_de_curso());
			}else{
				Ly_opcoes_oferta opcoesOferta = (Ly_opcoes_oferta) repositorio.buscarPorId(oferta.getId_opcoes_oferta(), Ly_opcoes_oferta.class);
				Validacoes.validarObjetoNuloOuVazio(opcoesOferta, "Registro de opções de oferta não encontrado!",lex);
				listaDeOpcoesOferta.add(opcoesOferta);
			}
			Validacoes.validarObjetoNuloOuVazio(listaDeOpcoesOferta, "Registro de opções de oferta não encontrado!",lex);
			Validacoes.validarObjetoNuloOuVazio(listaDeOpcoesOferta.get(0), "Registro de opções de oferta não encontrado!",lex);

			Validacoes.lancarLyceumException(lex);
			
			Ly_compra_oferta compraOferta = new Ly_compra_oferta();
			
			// A null or non-positive estimated cash price marks the course as free, and that
			// decides whether plans, charges and boletos are made.
			if (Validacoes.ehNullOuVazio(ofertaCurso.getValor_a_vista_estimado())){
				cursoGratuito = true;
			}else if (ofertaCurso.getValor_a_vista_estimado().compareTo(BigDecimal.ZERO) <= 0){
				cursoGratuito = true;
			}
			
			// Reuses an active waiting-list student of this person in the course, whose waiting
			// pre-enrollments are removed; otherwise it creates a new student.
			Ly_aluno alunoGerado = cadastrarAlunoProspectoCompra(dadosPessoaMap, ofertaCurso, listaDeOpcoesOferta.get(0));
			alunosGerados.add(alunoGerado);
			
			// Offers flagged nao_realiza_pre_matr create the student and the purchase row but no
			// pre-enrollments, plan or charges.
			if (!Formatador.stringToBoolean(ofertaCurso.getNao_realiza_pre_matr())){
				
				for (Ly_opcoes_oferta opcoesOferta: listaDeOpcoesOferta) {
					
					Ly_pre_matricula pmNova = new Ly_pre_matricula();
					Boolean cobrancaSeparada = false;
					String serieIdealStr = servicoSerie.obterSerieIdeal(alunoGerado.getAluno(), opcoesOferta.getDisciplina(), null, opcoesOferta.getTurma(),
							opcoesOferta.getAno(), opcoesOferta.getSemestre());
					// The ideal series is kept only when the service returns a numeric string;
					// otherwise it is stored as null.
					Short serieIdeal = Validacoes.ehNumerico(serieIdealStr) ? new Short(serieIdealStr) : null;
					
					pmNova.setAlocado("S");
					pmNova.setAluno(alunoGerado.getAluno());
					pmNova.setAno(opcoesOferta.getAno());
					pmNova.setCobranca_sep(Formatador.booleanToCharacterSN(cobrancaSeparada).toString());
					pmNova.setDisciplina(opcoesOferta.getDisciplina());
					pmNova.setDt_insercao(servicoData.getDataHoraCorrenteDate());
					pmNova.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
					pmNova.setSemestre(opcoesOferta.getSemestre());
					pmNova.setSerie_calculo(servicoDisciplinaMatricula.serieCalculo(alunoGerado.getAluno(), opcoesOferta.getDisciplina()));	
					pmNova.setSerie_ideal(serieIdeal);
					pmNova.setSit_detalhe(servicoDisciplinaMatricula.tipoDisciplinaIngresso(ofertaCurso.getCurso(), ofertaCurso.getTurno(), ofertaCurso.getCurriculo(), opcoesOferta.getDisciplina()));
					pmNova.setTurma(opcoesOferta.getTurma());
					
					servicoPreMatricula.preMatriculaInsert(pmNova, false);
					
					// The row just inserted is read back by student, subject, year, period and
					// class, so the cart's fl_field_01 and fl_field_02 can be copied onto it
					// through alterar(old, new).
					Ly_pre_matricula preMatrVelho = servicoPreMatriculaDAO.obterPreMatriculaSemChave(alunoGerado.getAluno(), opcoesOferta.getDisciplina(), 
							opcoesOferta.getAno(), opcoesOferta.getSemestre(), opcoesOferta.getTurma());
					
					Ly_pre_matricula preMatrNovo = new Ly_pre_matricula();
					preMatrNovo.putAll(preMatrVelho);
					preMatrNovo.setFl_field_01(oferta.getFl_field_01());
					preMatrNovo.setFl_field_02(oferta.getFl_field_02());
					
					servicoPreMatriculaDAO.alterar(preMatrVelho, preMatrNovo);
				}
	
				
				if (!cursoGratuito){// se não for curso gratuito vai gerar boleto
				
					// Card payment uses zero days, so the due date is today. Boleto payment uses
					// the plan's boleto day count, which requires exactly one value.
					if(pccTD.getFormaPagamento().equalsIgnoreCase("CARTAO")){
						nDiasVencBol = (short)0;
					}else{
						nDiasVencBol = this.obtemNumeroDiasVencimentoBoletoOpcoesProspectoCarrinho(pccTD.getIdProspectoCaptacao(), pccTD.getCodigoPlano(), ofertaCurso.getOferta_de_curso());
					}
					
					// The due date is today plus nDiasVencBol days. For example, today plus 7
					// days; its year, its DataUtil month plus one, and its day become the plan's
					// first installment.
					dtVencBoleto = DataUtil.adicionaDias(servicoData.getDataCorrenteSemHoraDate(),nDiasVencBol.intValue());
				
					
					Ly_plano_pgto_periodo planoNovo = new Ly_plano_pgto_periodo();
					planoNovo.setResp(codRespCadastrado);
					planoNovo.setAluno(alunoGerado.getAluno());
					planoNovo.setAno(listaDeOpcoesOferta.get(0).getAno());
					planoNovo.setPeriodo(listaDeOpcoesOferta.get(0).getSemestre());
					planoNovo.setOutras_dividas("S");
					planoNovo.setSerie(ofertaCurso.getSerie());
					// A debt share of 1 puts the whole debt on this one responsible party.
					planoNovo.setPercent_divida_aluno(new BigDecimal(1));
					planoNovo.setNum_parcelas(pccTD.getNumParcelas());
		
		
					if(Validacoes.ehNullOuVazio(pccTD.getFormaPagamento())){
						throw new LyceumException("Forma de pagamento não cadastrada no plano da oferta ");
					}else{
						// A card payment always has one installment, whatever number of
						// installments was requested.
						if(pccTD.getFormaPagamento().equalsIgnoreCase("CARTAO")){
							planoNovo.setNum_parcelas(new Short("1"));
						}
					}
					
					
					planoNovo.setAno_inicial((short) DataUtil.getAno(dtVencBoleto) );
					planoNovo.setMes_inicial((short) (DataUtil.getMes(dtVencBoleto)+1) );
					planoNovo.setDia_vencimento((short) DataUtil.getDia(dtVencBoleto));
					
					
					// The payment plan code, the discount type and the discount come from the plan
					// row chosen before the loop.
					planoNovo.setPlanopag(planoEscolhido.getString("planopag"));
					planoNovo.setDesc_perc_valor(planoEscolhido.getString("tipo_desc"));
					planoNovo.setDesconto(planoEscolhido.getBigDecimal("desconto"));
					List<DataMap> listaPlanos = new ArrayList<DataMap>();
					listaPlanos.add(planoNovo);
					
					
		                      // The payment plan must exist before the recalculation and charge
		                      // generation below, because both work from the student's year and
		                      // period.
		                      servicoPlanoDePagamento.efetivarPlanosPagamentoPeriodo(alunoGerado.getAluno(), listaDeOpcoesOferta.get(0).getAno(), listaDeOpcoesOferta.get(0).getSemestre(), listaPlanos);
	
		                      
				          
                              String grupoEncargoAux = null;
                              String grupoDescontoAux = null;
	         		         // The fallback lookup with false runs only when the first lookup
	         		         // returns nothing. The encargo and desconto groups passed to
	         		         // gerarCobrancas are taken from that fallback result.
	         		         DataMap grupos = servicoCobranca.obterGrupoEncargoeDesconto(alunoGerado.getAluno(), true);
	         		         if(Validacoes.ehNullOuVazio(grupos)){
	         		        	  grupos = servicoCobranca.obterGrupoEncargoeDesconto(alunoGerado.getAluno(), false);
	         		        	  if(!Validacoes.ehNullOuVazio(grupos)){
	         		        		 grupoEncargoAux = grupos.getString("grupo_encargo");
	                                 grupoDescontoAux = grupos.getString("grupo_desconto");
	         		        	  }
	         		         }
                        
	                      
		                  // Recalculates the student's debts for this responsible party, year and
		                  // period, so the debit launch used by the discounts below exists.
		                  FiltroResumoFinanceiroTD filtro = new FiltroResumoFinanceiroTD(alunoGerado.getAluno(), codRespCadastrado,
										                		                          listaDeOpcoesOferta.get(0).getAno(),  listaDeOpcoesOferta.get(0).getSemestre(), null, null);
										        financeiroON.executaCalculoRecalculo(filtro);
	                      
	                  BigDecimal valorOferta = oferta.getBigDecimal("VALOR_A_VISTA_ESTIMADO"); 
	                  BigDecimal desconto = servicoOfertaCurso.buscarValorDoDescontoOpcaoOferta(listaDeOpcoesOferta.get(0).getId_opcoes_oferta());
	                  // A positive date-based discount for the option becomes a desconto_debito on
	                  // the student's debit launch, with parcelling type 2, under the store's
	                  // configured reason. It is added to valorDesconto.
	                  if(desconto.compareTo(BigDecimal.ZERO) == 1) {  
		                  Ly_motivo_desconto motivoDescontoPorData = financeiroON.obterMotivoDesconto(configLoja.getMotivoDescontoPorData());
		                  Ly_desconto_debito descontoDebito = new Ly_desconto_debito();
		                  descontoDebito.setData(new Date());
		                  descontoDebito.setDescricao(motivoDescontoPorData.getDescricao());
		                  descontoDebito.setLanc_deb(servicoFinanceiro.obterLancDebitoPorAlunoAnoPeriodo(alunoGerado.getAluno(),  listaDeOpcoesOferta.get(0).getAno(), listaDeOpcoesOferta.get(0).getSemestre()));
		                  descontoDebito.setLote(null);
		                  descontoDebito.setMotivo_desconto(motivoDescontoPorData.getMotivo_desconto());
		                  descontoDebito.setResp(codRespCadastrado);
		                  descontoDebito.setTipo_parcelamento(new Short("2"));
		                  descontoDebito.setValor(desconto);
		                  valorDesconto = valorDesconto.add(desconto);
		                  financeiroON.incluirDescontoDebito(descontoDebito);
	                  }
	                  
	                            
		                servicoProspectoCaptacaoDAO.obterDadosProspectoCaptacao(pccTD.getIdProspectoCaptacao());
	
	
	                // The base is the item's estimated cash price minus the date discount already
	                // applied. For example, 500.00 minus 50.00 gives a base of 450.00.
	                if(!Validacoes.ehNullOuVazio(voucher)){
		                	
		            BigDecimal saldoCobranca = oferta.getBigDecimal("VALOR_A_VISTA_ESTIMADO").subtract(valorDesconto);
                    Ly_motivo_desconto motivoDescontoPorVoucher = financeiroON.obterMotivoDesconto(configLoja.getMotivoDescontoPorVoucher());
                    BigDecimal valorDescontoVoucher = BigDecimal.ZERO;
                    // For a percent voucher: DESCONTO/100 times the item's VALOR_FINAL. For
                    // example, 10 on 300.00 gives 30.00. Dividing by 100 always gives a
                    // terminating decimal, so BigDecimal.divide needs no rounding mode.
                    if(voucher.getString("DESC_PERC_VALOR").equalsIgnoreCase("Percentual")){
                    	BigDecimal valorVoucher = voucher.getBigDecimal("DESCONTO").divide(new BigDecimal(100));
                    	valorDescontoVoucher = oferta.getBigDecimal("VALOR_FINAL").multiply(valorVoucher);
                    }else{
                    	// A fixed-value voucher is spread over the items. The first item takes up
                    	// to its base, and the rest carries over. For example, a voucher of 300 on
                    	// a base of 200 gives 200 now and 100 left.
                    	valorDescontoVoucher = voucher.getBigDecimal("DESCONTO");
						if(primeiroDesconto){
							valorRestanteVoucherAplicado = valorDescontoVoucher.subtract(saldoCobranca);
							if (saldoCobranca.longValue() < valorDescontoVoucher.longValue()){
								valorDescontoVoucher = saldoCobranca;
							}
							if (valorRestanteVoucherAplicado.longValue()<0){
								valorRestanteVoucherAplicado = BigDecimal.ZERO;
							}
							
							primeiroDesconto = false;
						}else{
							// On later items the remaining credit is used, capped at the base, and
							// then reduced by the item's price. For example, 100 left on a 150
							// offer gives 100 off and leaves 0. The comparisons use longValue, so
							// 99.99 and 99.50 both count as 99.
							if (valorRestanteVoucherAplicado.longValue() > 0){
								valorDescontoVoucher = valorRestanteVoucherAplicado;
								valorRestanteVoucherAplicado = valorRestanteVoucherAplicado.subtract(valorOferta );
								if (saldoCobranca.longValue() < valorDescontoVoucher.longValue()){
									valorDescontoVoucher = saldoCobranca;
								}
								if (valorRestanteVoucherAplicado.longValue()<0){
									valorRestanteVoucherAplicado = BigDecimal.ZERO;
								}

							}else{
								valorDescontoVoucher = BigDecimal.ZERO;
							}
						}
					}
                    	
                    // Only a non-zero voucher amount creates a debit. Its value is added to
                    // valorDesconto so the purchase record shows the total discount.
                    if (valorDescontoVoucher.compareTo(BigDecimal.ZERO) != 0){
		                  Ly_desconto_debito descontoVoucher = new Ly_desconto_debito();
		                  descontoVoucher.setData(new Date());
		                  descontoVoucher.setDescricao(motivoDescontoPorVoucher.getDescricao());
		                  descontoVoucher.setLanc_deb(servicoFinanceiro.obterLancDebitoPorAlunoAnoPeriodo(alunoGerado.getAluno(),  listaDeOpcoesOferta.get(0).getAno(), listaDeOpcoesOferta.get(0).getSemestre()));
		                  descontoVoucher.setLote(null);
		                  descontoVoucher.setMotivo_desconto(motivoDescontoPorVoucher.getMotivo_desconto());
		                  descontoVoucher.setResp(codRespCadastrado);
		                  descontoVoucher.setTipo_parcelamento(new Short("2"));
		                  descontoVoucher.setValor(valorDescontoVoucher);
						  valorDesconto = valorDesconto.add(valorDescontoVoucher);
		                  financeiroON.incluirDescontoDebito(descontoVoucher);
                    			
                    }
	                }	
         	
	                	// Charges are generated with the boleto due date and the groups found
	                	// above. The charge is then fetched by responsible party, student and
	                	// first-installment year, and wrapped in a one-element array.
	                	financeiroON.gerarCobrancas(codRespCadastrado, alunoGerado.getAluno(), listaDeOpcoesOferta.get(0).getAno().toString(), listaDeOpcoesOferta.get(0).getSemestre().toString(), "1", null, null, null, null, null, null, null, null, null, dtVencBoleto, null, null, null, grupoEncargoAux, grupoDescontoAux, null);
		
						Long[] cobrancasArray = new Long[]{servicoFinanceiro.obterCobrancaAlunoAnoRespFinan(codRespCadastrado, alunoGerado.getAluno(), planoNovo.getAno_inicial())};
						if(cobrancasArray == null || cobrancasArray.length == 0 || cobrancasArray[0] == null){
							throw new LyceumException("Não foi possível gerar a cobrança para o curso.");
						}
						for (int i = 0; i < cobrancasArray.length; i++) {
							cobrancas.add(cobrancasArray[i]);
						}
						
						compraOferta.setCobranca(cobrancasArray[0]);
						
						 // Invoicing runs for this item's charge right away. The boleto for all
						 // charges is made after the loop.
						 financeiroON.faturarCobrancas(cobrancasArray, null, null, null, null, null, false, false, false, false);

				}
			}
			// The purchase record is filled for every item, free or paid. Free items have no
			// cobranca, and the boleto is set only later.
			compraOferta.setAluno(alunoGerado.getAluno());
			compraOferta.setData_efetivacao(null);
			compraOferta.setData_inclusao(servicoData.getDataHoraCorrenteDate());
			compraOferta.setData_pagamento(null);
			compraOferta.setId_lote_voucher((voucher == null) ? null : voucher.getId_lote_voucher());
			compraOferta.setId_voucher((voucher == null) ? null : voucher.getId_voucher());
			compraOferta.setId_opcoes_oferta(listaDeOpcoesOferta.get(0).getId_opcoes_oferta());
			compraOferta.setId_prospecto_captacao(prospecto.getId_prospecto_captacao());
			compraOferta.setOferta_de_curso(oferta.getOferta_de_curso());
			compraOferta.setDesconto(valorDesconto);
			compraOferta.setNumero_parcelas(String.valueOf(pccTD.getNumParcelas()));
			compraOferta.setForma_pagamento(pccTD.getFormaPagamento());
			
			// VALOR_FINAL is the price minus the option's percentage discount from the database
			// function, as NUMERIC(10,2). For example, 800.00 at 15 percent gives 680.00.
			String sql = " SELECT  CONVERT(NUMERIC(10,2), OC.VALOR_A_VISTA_ESTIMADO -(OC.VALOR_A_VISTA_ESTIMADO *  (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_FINAL "
					+ " FROM LY_OFERTA_CURSO OC "
					+ "JOIN LY_OPCOES_OFERTA OO ON (OC.OFERTA_DE_CURSO = OO.OFERTA_DE_CURSO) "
					+ "JOIN LY_TURMA T ON (OO.ANO = T.ANO AND OO.SEMESTRE = T.SEMESTRE AND OO.DISCIPLINA = T.DISCIPLINA AND OO.TURMA = T.TURMA) "
					+ "WHERE OO.ID_OPCOES_OFERTA = :opcoesOferta ";
			
			
			DataMap param = new DataMap();
			
			param.put("opcoesOferta", listaDeOpcoesOferta.get(0).getId_opcoes_oferta());
			
			DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
			BigDecimal valorFinal = retorno.getBigDecimal("VALOR_FINAL");
			compraOferta.setValor(valorFinal);
			comprasOfertas.add(compraOferta);
			
			
			// The store contract is looked up by the fixed code "ContratoLoja". If it is missing,
			// documento stays null, and aceitarContratoAluno throws because acceptance is true,
			// which rolls back the purchase.
			String sqlContrato = " select * from LY_CONTRATO where CONTRATO =:contrato " ;
			DataMap paramContrato = new DataMap();
			paramContrato.put("contrato", "ContratoLoja");
			Ly_contrato contrato = (Ly_contrato) repositorio.buscarResultadoUnicoSQLDTO(sqlContrato, paramContrato, Ly_contrato.class);

			String documento = null;
			if (!Validacoes.ehNullOuVazio(contrato)){
				 documento = new String(contrato.getDocumento());
			}
	
			
			this.aceitarContratoAluno(alunoGerado.getAluno(), documento, true, ofertaCurso.getAno_ingresso(), ofertaCurso.getPer_ingresso());
			
		}
		
		
		// The amount due is summed again from the generated charges. A boleto is made even for
		// card payments, and the purchase fails only when money is due but no boleto number came
		// back.
		if(valorCarrinho.compareTo(BigDecimal.ZERO) > 0) {
			Double valorTotal = new Double("0");
			for (Long cobranca : cobrancas) {
				valorTotal = valorTotal + financeiroON.obterValorAPagar(cobranca);
			}
			
			boletoMap = gerarBoletoResponsavel(codRespCadastrado, dtVencBoleto, cobrancas);
			if(valorTotal > 0 && (Validacoes.ehNullOuVazio(boletoMap) || Validacoes.ehNullOuVazio(boletoMap.getLong("BOLETO")))){
				System.out.println("Não foi gerado boleto para a compra do prospecto "+prospecto.getId_prospecto_captacao());
				throw new LyceumException("Não foi possível finalizar a compra.");
			}
			// Every purchase in this order gets the same boleto number, or null when no boleto was
			// made.
			for (Ly_compra_oferta item : comprasOfertas) {
				item.setBoleto(boletoMap == null ? null : boletoMap.getLong("BOLETO"));
			}
			
			if(pccTD.getFormaPagamento().equalsIgnoreCase("BOLETO")){
				ret.add(new ProspectoCaptacaoRetornoCompraTD(null, (boletoMap == null ? null : boletoMap.getLong("BOLETO"))));
			}
				
			
			// For a card, the holder, security code, expiry and number are required; the number
			// must pass the Luhn check. A missing brand is worked out from the number.
			if(pccTD.getFormaPagamento().equalsIgnoreCase("CARTAO")){
				Validacoes.validarCampoObrigatorio(pccTD.getTitularCartao(), "Nome do Portador do Cartão");
				Validacoes.validarCampoObrigatorio(pccTD.getCodSegurancaCartao(), "Código de Segurança do Cartão");
				Validacoes.validarCampoObrigatorio(pccTD.getMesValidadeCartao(), "Mês de Validade do Cartão");
				Validacoes.validarCampoObrigatorio(pccTD.getAnoValidadeCartao(), "Ano de Validade do Cartão");
				Validacoes.validarCampoObrigatorio(pccTD.getNumeroCartao(), "Número do Cartão");
				 
		
				cartaoON.luhnCheck(pccTD.getNumeroCartao());
				
				if (Validacoes.ehNullOuVazio(pccTD.getBandeiraCartao())){
					pccTD.setBandeiraCartao(cartaoON.getBandeiraPeloNumCartao(pccTD.getNumeroCartao()));
				}
				
				
				DataMap dadosAdicionaisMap = new DataMap();
					dadosAdicionaisMap.put("bandeira",pccTD.getBandeiraCartao());
					// Spaces are removed from the card number. The expiry year is passed as its
					// full text, and the installments fall back to numParcelas when parcelasCartao
					// is empty.
					dadosAdicionaisMap.put("numCartao", pccTD.getNumeroCartao().replace(" ", ""));
					dadosAdicionaisMap.put("cvc2", pccTD.getCodSegurancaCartao());
					dadosAdicionaisMap.put("mesValidadeCartao", pccTD.getMesValidadeCartao());
					dadosAdicionaisMap.put("anoValidadeCartao",  pccTD.getAnoValidadeCartao().toString() );
					if(Validacoes.ehNullOuVazio(pccTD.getParcelasCartao()) && !Validacoes.ehNullOuVazio(pccTD.getNumParcelas())){
						pccTD.setParcelasCartao(Integer.parseInt(pccTD.getNumParcelas().toString()));
					}
					dadosAdicionaisMap.put("QtdParcelas",pccTD.getParcelasCartao());
				
				
				// One item is sent per charge, and the total is summed again so the card amount
				// matches the charges.
				List<ItemCobrancaTD> listaItensCobrancasTD = new ArrayList<ItemCobrancaTD>();
				valorTotal = new Double("0");
				ItemCobrancaTD itemTD;
				for (Long cob : cobrancas) {
					 itemTD = new ItemCobrancaTD();
					valorTotal = valorTotal + financeiroON.obterValorAPagar(cob); 
					itemTD.setCobranca(new BigDecimal(cob.longValue()));
				    listaItensCobrancasTD.add(itemTD);
				}
				
				//atualizar os dados do cartão no sistema
				for (Ly_compra_oferta item : comprasOfertas) {
					item.setBandeira_cartao(pccTD.getBandeiraCartao());
					item.setNumero_cartao(servicoCartaoAuxiliar.formatarNumCartaoCreditoParaBD(pccTD.getNumeroCartao()));
				}
				
				
				DataMap pagamentoCartao = this.pagarComCartao(pccTD.getTitularCartao(), codRespCadastrado, dadosAdicionaisMap, listaItensCobrancasTD, valorTotal);
				
				// A refused payment throws the gateway's message. Because the method is
				// transactional, the students, charges and boleto made above are rolled back.
				if(!pagamentoCartao.getBoolean("sucesso")){
					throw new LyceumException(pagamentoCartao.getString("msg_retorno"));
				}
			}

		}
		
		
		
		 // The cart is cleared only after payment succeeds, so a failed purchase leaves the cart
		 // for a retry.
		 Map<String, Object> parsdel = new HashMap<String, Object>();
		 parsdel.put("id", pccTD.getIdProspectoCaptacao());
		 repositorio.executaSQL("DELETE FROM LY_PROSPECTO_CARRINHO WHERE ID_PROSPECTO_CAPTACAO = :id", parsdel);
		 
	
		EmailLoteTD emailTD = new EmailLoteTD();
		emailTD.setNomeRemetente(configLoja.getRemetenteEmailLoja());
		emailTD.setEmailRemetente(configLoja.getEmailRemetenteLoja());
		emailTD.setUsuario(servicoUsuario.obtemUsuarioParaExecutarOperacoesOffline());
		EmailLoteDestTD emailLoteDest = new EmailLoteDestTD();
		emailLoteDest.setEmailDestinatario(dadosPessoaMap.getString("e_mail"));
		emailLoteDest.setNomeDestinatario(dadosPessoaMap.getString("nome_compl"));
		emailLoteDest.setSitEmailLote("Aguardando Envio");
		emailLoteDest.setNumeroTentativas(0);
		List<EmailLoteDestTD> listaDestinatarios = new ArrayList<EmailLoteDestTD>();
		listaDestinatarios.add(emailLoteDest);
		emailTD.setListaEmailLoteDestTD(listaDestinatarios);
		emailTD.setAssunto("Contato");
		emailTD.setMensagem("Compra de cursos efetuada com sucesso");
		servicoEnvioEmail.inserirEmailLoteTD(emailTD);
		
		
		// One order number is generated for the whole cart and set on every purchase row before
		// they are inserted. It must not be empty.
		Long numPedido = servicoCompraOfertaDAO.geraNumPedido();
		Validacoes.validarCampoObrigatorio(numPedido, "Número do Pedido");
		
		for (Ly_compra_oferta novo : comprasOfertas) {
			
			novo.setNum_pedido(numPedido);
			servicoCompraOfertaDAO.incluir(novo);

		}
		
		
		return ret;
		
	}



	@Override
	public Ly_aluno cadastrarAlunoProspectoCompra(DataMap dadosPessoaMap, Ly_oferta_curso dadosOferta, Ly_opcoes_oferta opcoesOferta) {
		
        // Empty person data stops here with the "person does not exist" message; dadosPessoaMap is
        // passed in for the message placeholders.
        if (dadosPessoaMap == null || dadosPessoaMap.isEmpty())
            throw new LyceumException(MensagemLyceum.getReplace("validacoes.pessoa.nao.existe", dadosPessoaMap));
        // The lookup returns an empty Ly_aluno rather than null when it finds nothing, so the
        // emptiness test decides whether a student is reused.
        Ly_aluno aluno = buscaAlunoListaEsperaCursoPessoa(dadosOferta.getCurso(), dadosPessoaMap.getLong("pessoa"));
        if (!Validacoes.ehNullOuVazio(aluno))
            return aluno;
        DataMap alunoNovo = new DataMap();
        alunoNovo.put("nomeCompleto", dadosPessoaMap.getString("nome_compl"));
        alunoNovo.put("nomeAbreviado", dadosPessoaMap.getString("nome_abrev"));
        alunoNovo.put("situacaoAluno", SituacaoAluno.valueOf(SituacaoAluno.Ativo.toString()));
        alunoNovo.put("anoIngresso", dadosOferta.getAno_ingresso());
        alunoNovo.put("semestreIngresso", dadosOferta.getPer_ingresso());
        alunoNovo.put("pessoa.codPessoa", dadosPessoaMap.getLong("pessoa"));
        alunoNovo.put("serie.id.codCurso", dadosOferta.getCurso());
        alunoNovo.put("serie.id.codTurno", dadosOferta.getTurno());
        alunoNovo.put("serie.id.codCurriculo", dadosOferta.getCurriculo());
        alunoNovo.put("serie.id.codSerie", Validacoes.ehNullOuVazio(dadosOferta.getSerie()) ? Short.valueOf("1") : dadosOferta.getSerie());
        alunoNovo.put("unidadeFisica", dadosOferta.getUnidade_fisica());
        alunoNovo.put("eMailInterno", dadosPessoaMap.getString("e_mail_interno"));
        alunoNovo.put("turmaPreferencial", opcoesOferta.getTurma()); 
        alunoNovo.put("tipoIngresso.codTipoIngresso", "Outros");
        alunoNovo.put("anoConclusao2Grau", Short.valueOf("1990") ); 
        
		return (Ly_aluno) repositorio.buscarPorId(servicoAluno.cadastrarAluno(alunoNovo), Ly_aluno.class);

		
	}


	@Override
	@Transactional
	public void inserirListaDeEspera(Long idProspectoCaptacao, Long ofertDeCurso, Long idOpcaoOfertaCurso) {
		LyceumException lex =  new LyceumException();
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID do Prospecto",lex);
		Ly_prospecto_captacao prospecto = (Ly_prospecto_captacao) repositorio.buscarPorId(idProspectoCaptacao, Ly_prospecto_captacao.class);
		Validacoes.validarObjetoNuloOuVazio(prospecto, "Registro de prospecto captação não encontrado!",lex);		
		Validacoes.lancarLyceumException(lex);
		Ly_aluno alunoGerado = new Ly_aluno();
		
		lex = new LyceumException();
		Ly_oferta_curso ofertaCurso = (Ly_oferta_curso) repositorio.buscarPorId(ofertDeCurso, Ly_oferta_curso.class);
		Ly_opcoes_oferta opcoesOferta = (Ly_opcoes_oferta) repositorio.buscarPorId(idOpcaoOfertaCurso, Ly_opcoes_oferta.class);
		Validacoes.validarObjetoNuloOuVazio(ofertaCurso, "Registro de oferta de curso não encontrado!",lex);
		Validacoes.validarObjetoNuloOuVazio(opcoesOferta, "Registro de opções de oferta não encontrado!",lex);
		Validacoes.lancarLyceumException(lex);
		
		
		DataMap dadosPessoaMap = servicoPessoa.obterDadosGeraisPessoa(prospecto.getPessoa());
		
		// The duplicate check runs against the person, not the student, so it covers every student
		// code that person has.
		if (servicoAluno.existeMatriculaPreMatriculaEsperaPessoa(prospecto.getPessoa(),
				opcoesOferta.getDisciplina(), opcoesOferta.getTurma(), opcoesOferta.getAno(), opcoesOferta.getSemestre()))
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.pessoa.ja.possui.matricula.turma"));
		
		
		alunoGerado = cadastrarAlunoProspectoCompra(dadosPessoaMap, ofertaCurso, opcoesOferta);
		
		Boolean cobrancaSeparada = false;
		
		// When the offer's fl_field_01 is "S", the service also pre-enrolls the associated
		// subjects; otherwise only the option's own subject is inserted.
		if (!Validacoes.ehNullOuVazio(ofertaCurso.getFl_field_01()) && ofertaCurso.getFl_field_01().equalsIgnoreCase("S") ){//inserir disciplinas associadas
			servicoPreMatricula.inserirPreMatriculaParaDisciplinasAssociadas(opcoesOferta, ofertaCurso, alunoGerado.getAluno(), cobrancaSeparada, false);
		}else{
			Ly_pre_matricula pmNova = new Ly_pre_matricula();
			
			String serieIdealStr = servicoSerie.obterSerieIdeal(alunoGerado.getAluno(), opcoesOferta.getDisciplina(), null, opcoesOferta.getTurma(),
					opcoesOferta.getAno(), opcoesOferta.getSemestre());
			Short serieIdeal = Validacoes.ehNumerico(serieIdealStr) ? new Short(serieIdealStr) : null;
			
			// "N" means not allocated. buscaAlunoListaEsperaCursoPessoa and
			// validarAlunoListaEsperaEObterDados later use this flag to find waiting students.
			pmNova.setAlocado("N");
			pmNova.setAluno(alunoGerado.getAluno());
			pmNova.setAno(opcoesOferta.getAno());
			pmNova.setCobranca_sep(Formatador.booleanToCharacterSN(cobrancaSeparada).toString());
			pmNova.setDisciplina(opcoesOferta.getDisciplina());
			pmNova.setDt_insercao(servicoData.getDataHoraCorrenteDate());
			pmNova.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
			pmNova.setSemestre(opcoesOferta.getSemestre());
			pmNova.setSerie_calculo(servicoDisciplinaMatricula.serieCalculo(alunoGerado.getAluno(), opcoesOferta.getDisciplina()));	
			pmNova.setSerie_ideal(serieIdeal);
			pmNova.setSit_detalhe(servicoDisciplinaMatricula.tipoDisciplinaIngresso(ofertaCurso.getCurso(), ofertaCurso.getTurno(), ofertaCurso.getCurriculo(), opcoesOferta.getDisciplina()));
			pmNova.setTurma(opcoesOferta.getTurma());
			// The option id is kept as text in fl_field_02 of the waiting pre-enrollment.
			pmNova.setFl_field_02(opcoesOferta.getId_opcoes_oferta().toString());
			
			servicoPreMatricula.preMatriculaSemVagaInsert(pmNova, false);
		}
	
		
	}

	@Override
	@Transactional
	public void confirmaInscricaoProspectoOferta(ProspectoCaptacaoInscricaoTD pciTD) {
		LyceumException lex =  new LyceumException();
		Validacoes.validarCampoObrigatorio(pciTD, "Dados de Inscrição do Prospecto",lex);
		Validacoes.validarCampoObrigatorio(pciTD.getIdProspectoCaptacao(), "ID do Prospecto",lex);
		
		Ly_prospecto_captacao prospecto = (Ly_prospecto_captacao) repositorio.buscarPorId(pciTD.getIdProspectoCaptacao(), Ly_prospecto_captacao.class);
		// This check has no lex, so a missing prospect throws at once, before the candidate and
		// contest messages are gathered.
		Validacoes.validarObjetoNuloOuVazio(prospecto, "Registro de prospecto captação não encontrado!");
		Ly_pessoa pessoa = (Ly_pessoa) repositorio.buscarPorId(prospecto.getPessoa(), Ly_pessoa.class);
		
		
		Ly_concurso concurso = (Ly_concurso) repositorio.buscarPorId(pciTD.getConcurso(), Ly_concurso.class);
		
		Ly_candidatoId candidatoId = new Ly_candidatoId(pciTD.getConcurso(), pciTD.getCandidato());
		Ly_candidato candidatoOld = (Ly_candidato) repositorio.buscarPorId(candidatoId, Ly_candidato.class);
		Validacoes.validarObjetoNuloOuVazio(candidatoOld, "Registro de candidato não encontrado!",lex);
		Validacoes.validarObjetoNuloOuVazio(concurso, "Registro de concurso não encontrado!",lex);
		Validacoes.lancarLyceumException(lex);
		
		
		if(Formatador.stringToBoolean(concurso.getTem_boleto())){
			servicoBoleto.geraBoletoCandidato(candidatoOld.getCandidato(), concurso.getConcurso(), null);
		}
		
		
		// The candidate is read again after the boleto step, so the copy starts from the row as it
		// is now stored.
		candidatoOld = null;
		candidatoOld = (Ly_candidato) repositorio.buscarPorId(candidatoId, Ly_candidato.class);
		
		Ly_candidato candidatoNew = new Ly_candidato();
		candidatoNew.putAll(candidatoOld);
		
		// Both duplicity flags are added as extra map keys for the candidate update.
		candidatoNew.put("PERMITE_DUPLICIDADE_RG", "S");
		candidatoNew.put("PERMITE_DUPLICIDADE_CPF", "S");
		
		candidatoNew.setDt_inscricao(servicoData.getDataHoraCorrenteDate());
		
		if (candidatoOld == null){
			candidatoNew.setSit_candidato_vest(SituacaoCandidato.Prospecto_2.toString());
			candidatoNew.setDt_prospecto(servicoData.getDataHoraCorrenteDate());
		}else{
			candidatoNew.setSit_candidato_vest(SituacaoCandidato.Inscrito.toString());
		}
		// Without a contest boleto the status becomes Confirmado, unless documents must be
		// delivered and were not sent by mail, in which case it stays Inscrito. For example,
		// entrega_docs "S" and enviou_docs_correio "N" give Inscrito.
		if(!Formatador.stringToBoolean(concurso.getTem_boleto())){
			if(Formatador.stringToBoolean(concurso.getEntrega_docs()) && !Formatador.stringToBoolean(candidatoOld.getEnviou_docs_correio())){
				candidatoNew.setSit_candidato_vest(SituacaoCandidato.Inscrito.toString());
			}else{
				candidatoNew.setSit_candidato_vest(SituacaoCandidato.Confirmado.toString());
				}
		}
		
		servicoCandidatoDAO.alterar(candidatoOld, candidatoNew);
		
		
		// An existing CV is replaced through alterar(old, new); otherwise a new row is inserted
		// for the prospect's person.
		if (!Validacoes.ehNullOuVazio(pciTD.getArquivoCurriculo())){
			Ly_mini_curriculo curriculoOld = servicoMiniCurriculoDAO.buscarMiniCurriculoPorPessoa(prospecto.getPessoa());
			if (!Validacoes.ehNullOuVazio(curriculoOld)){
				Ly_mini_curriculo curriculoNew = new Ly_mini_curriculo();
				curriculoNew.putAll(curriculoOld);
				curriculoNew.setDocumento_curriculo(pciTD.getArquivoCurriculo());
				curriculoNew.setCurriculo_desc("Currículo");
				curriculoNew.setNome(pciTD.getNomeArquivoCurriculo());
				// The extension is the text after the last dot; "cv.final.pdf" gives "pdf". A name
				// with no dot gives lastIndexOf -1, so the whole name is used.
				curriculoNew.setExtensao(pciTD.getNomeArquivoCurriculo().substring(pciTD.getNomeArquivoCurriculo().lastIndexOf(".") + 1));
				servicoMiniCurriculoDAO.alterar(curriculoOld, curriculoNew);
			}else{
				Ly_mini_curriculo curriculoNew = new Ly_mini_curriculo();
				curriculoNew.setPessoa(prospecto.getPessoa());
				curriculoNew.setDocumento_curriculo(pciTD.getArquivoCurriculo());
				curriculoNew.setCurriculo_desc("Currículo");
				curriculoNew.setNome(pciTD.getNomeArquivoCurriculo());
				curriculoNew.setExtensao(pciTD.getNomeArquivoCurriculo().substring(pciTD.getNomeArquivoCurriculo().lastIndexOf(".") + 1));
				servicoMiniCurriculoDAO.incluir(curriculoNew);
			}
		}
		
		Formatador.stringToBoolean(concurso.getTem_pre_inscricao());
		
		//enviar email confirmacao
		String nomeRemetente = servicoParamConfiguracaoDAO.obterConfiguracao("Loja", "remetente_email_loja").getString("VALOR_TEXTO");
		String emailRemetente = servicoParamConfiguracaoDAO.obterConfiguracao("Loja", "email_remetente_loja").getString("VALOR_TEXTO");
		EmailLoteTD emailTD = new EmailLoteTD();
		emailTD.setNomeRemetente(nomeRemetente);
		emailTD.setEmailRemetente(emailRemetente);
		emailTD.setUsuario(servicoUsuario.obtemUsuarioParaExecutarOperacoesOffline());
		EmailLoteDestTD emailLoteDest = new EmailLoteDestTD();
		emailLoteDest.setEmailDestinatario(pessoa.getString("e_mail"));
		emailLoteDest.setNomeDestinatario(pessoa.getString("nome_compl"));
		emailLoteDest.setSitEmailLote("Aguardando Envio");
		emailLoteDest.setNumeroTentativas(0);
		List<EmailLoteDestTD> listaDestinatarios = new ArrayList<EmailLoteDestTD>();
		listaDestinatarios.add(emailLoteDest);
		emailTD.setListaEmailLoteDestTD(listaDestinatarios);
		emailTD.setAssunto("Contato");
		emailTD.setMensagem("Compra de cursos efetuada com sucesso");
		servicoEnvioEmail.inserirEmailLoteTD(emailTD);
		
		
		
	}

	@Override
	public Short obtemNumeroDiasVencimentoBoletoOpcoesProspectoCarrinho(Long idProspectoCaptacao, String planoSelecionado, Long ofertaDeCurso) {
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID do Prospecto");
		Validacoes.validarCampoObrigatorio(planoSelecionado, "Forma de Pagamento");
		Validacoes.validarCampoObrigatorio(ofertaDeCurso, "Oferta de Curso");
		
		List<DataMap> lista = new ArrayList<DataMap>();
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idProspectoCaptacao", idProspectoCaptacao);
		
		// HAVING COUNT(*) = 1 returns a row only when the prospect's cart has exactly one item.
		String sql = " SELECT 1 " 
				+" FROM LY_PROSPECTO_CARRINHO "
				+" WHERE ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao "
				+" GROUP BY ID_PROSPECTO_CAPTACAO "
				//verificar se existe apenas 1 registro
				+" HAVING COUNT(*) = 1 ";
		
		if(repositorio.existeRegistroSql(sql, params)){
			Map<String, Object> paramsPlano = new HashMap<String, Object>();
			paramsPlano.put("planoSelecionado", planoSelecionado);
			paramsPlano.put("idProspectoCaptacao", idProspectoCaptacao);
			paramsPlano.put("ofertaDeCurso", ofertaDeCurso);
			// The "\n\r" pieces only add whitespace. The EXISTS also requires the cart item's
			// offer to have a boleto plan whose validity window includes the current date; an open
			// start or end date counts as valid.
			sql = "SELECT DISTINCT N_DIAS_VENC_BOL as diaVencimento FROM LY_PLANOS_OFERTADOS POP WHERE "
				 +" \n\r"
				 +" POP.FORMA_PAGAMENTO = 'Boleto' "
				 +" \n\r"
				 +" AND POP.PLANO =  :planoSelecionado "
				 +" \n\r"
				 +" AND POP.OFERTA_DE_CURSO = :ofertaDeCurso "
				  +" \n\r"
				 +" AND  EXISTS  "
				  +" \n\r"
				 +" ( "
				 +" \n\r"
				 +" SELECT 1 "
				 +" \n\r"
				 +" FROM LY_PROSPECTO_CARRINHO PC "
				 +" \n\r"
				 +" WHERE PC.ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao  "
				 +" \n\r"
				 +" AND EXISTS  "
				 +" \n\r"
				+" (  "
				+" \n\r"
				+"   SELECT 1  "
				+" \n\r"
				+"   FROM LY_PLANOS_OFERTADOS PO "
				+" \n\r"
				+"   WHERE PO.OFERTA_DE_CURSO = PC.OFERTA_DE_CURSO "
				+" \n\r"
				+"   AND PO.FORMA_PAGAMENTO = 'Boleto' "
				+" \n\r"
				+"   AND (PO.DT_INI_VIGENCIA IS NULL OR (PO.DT_INI_VIGENCIA IS NOT NULL AND GETDATE() >= PO.DT_INI_VIGENCIA)) "
				+" \n\r"
				+"   AND (PO.DT_FIM_VIGENCIA IS NULL OR (PO.DT_FIM_VIGENCIA IS NOT NULL AND GETDATE() <= PO.DT_FIM_VIGENCIA)) "
				+" \n\r"
				 +" ))  ";
			
		
			lista = repositorio.buscarSqlMap(sql, paramsPlano);	
			if (Validacoes.ehNullOuVazio(lista)){
				paramsPlano.clear();
				paramsPlano.put("planoSelecionado", planoSelecionado);
				// No store plan found for that offer: the default plan's day count is used
				// instead.
				sql = " SELECT N_DIAS_VENC_BOL as diaVencimento FROM LY_PLANOS_OFERTADOS_PADRAO WHERE PLANO = :planoSelecionado ";
				lista = repositorio.buscarSqlMap(sql, paramsPlano);
			}
		}else{
			// With two or more items, per-offer plans are never consulted. With no item neither
			// query runs, lista stays empty and the method throws below.
			sql = " SELECT 1 " 
				+" FROM LY_PROSPECTO_CARRINHO "
				+" WHERE ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao "
				+" GROUP BY ID_PROSPECTO_CAPTACAO "
				+" HAVING COUNT(*) > 1 ";
			
			if(repositorio.existeRegistroSql(sql, params)){
				Map<String, Object> paramsPlano = new HashMap<String, Object>();
				paramsPlano.put("planoSelecionado", planoSelecionado);

				sql = " SELECT N_DIAS_VENC_BOL as diaVencimento FROM LY_PLANOS_OFERTADOS_PADRAO WHERE PLANO = :planoSelecionado ";
				lista = repositorio.buscarSqlMap(sql, paramsPlano);		
			}
		}
		
		
		if(Validacoes.ehNullOuVazio(lista)){
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.confirmaCompraProspectoOfertasCarrinho.sem.dia.venc.boleto"));
		}else if(lista.size() != 1){
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.confirmaCompraProspectoOfertasCarrinho.dia.venc.boleto.diferente"));
		}else if(Validacoes.ehNullOuVazio(lista.get(0).getShort("diaVencimento"))){
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.confirmaCompraProspectoOfertasCarrinho.sem.dia.venc.boleto"));
		}
		return lista.get(0).getShort("diaVencimento");
	}
	
	@Override
	public Short obtemValidaDiaVencBoletoOpcoesProspectoOferta(Long ofertaDeCurso) {
		Validacoes.validarCampoObrigatorio(ofertaDeCurso, "Oferta de Curso");
		
		String sql = "  SELECT DISTINCT DATEPART(DD, PO.DATA_DE_VENCIMENTO) AS diaVencimento "
				 +"                                                                                                    "
				 +"  FROM LY_OFERTA_CURSO O "
				 +"                                                                                                    "
				 +" JOIN LY_PLANOS_OFERTADOS PO ON O.OFERTA_DE_CURSO = PO.OFERTA_DE_CURSO                                                  "
				 +"  WHERE O.OFERTA_DE_CURSO = :ofertaDeCurso "
				 +"                                                                                                    "
				 +"  AND (PO.DT_INI_VIGENCIA IS NULL OR (PO.DT_INI_VIGENCIA IS NOT NULL AND GETDATE() >= PO.DT_INI_VIGENCIA))              "
				 +" AND (PO.DT_FIM_VIGENCIA IS NULL OR (PO.DT_FIM_VIGENCIA IS NOT NULL AND GETDATE() <= PO.DT_FIM_VIGENCIA))            "
				 +" UNION "
				 +"                                                                                                                 "
				 +" SELECT DISTINCT DATEPART(DD, F.DATA_DE_VENCIMENTO) AS diaVencimento  "
				 +"                                                                                                 "
				 +" FROM  (SELECT DISTINCT DATA_DE_VENCIMENTO  "
				 +"        FROM LY_PLANOS_OFERTADOS_PADRAO F2) F  "
				 +"                                                                                             "
				 +" WHERE NOT EXISTS (SELECT 1 "
				 +"                     FROM LY_PLANOS_OFERTADOS PO   "
				 +"                     WHERE PO.OFERTA_DE_CURSO = :ofertaDeCurso "
				 +"                    AND (PO.DT_INI_VIGENCIA IS NULL OR (PO.DT_INI_VIGENCIA IS NOT NULL AND GETDATE() >= PO.DT_INI_VIGENCIA))              "
				 +" AND (PO.DT_FIM_VIGENCIA IS NULL OR (PO.DT_FIM_VIGENCIA IS NOT NULL AND GETDATE() <= PO.DT_FIM_VIGENCIA))              "
				 +" )                                                                                                           ";
		
		
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("ofertaDeCurso", ofertaDeCurso);

		List<DataMap> lista = repositorio.buscarSqlMap(sql, params);
		if(Validacoes.ehNullOuVazio(lista)){
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.confirmaCompraProspectoOfertasCarrinho.sem.dia.venc.boleto"));
		}else if(lista.size() != 1){
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.confirmaCompraProspectoOfertasCarrinho.dia.venc.boleto.diferente"));
		}

		return lista.get(0).getShort("diaVencimento");
	}



	@Override
	public DataMap validarAlunoListaEsperaEObterDados(Long idProspectoCaptacao, String aluno) {
		String sql = "  SELECT 1 FROM LY_PROSPECTO_CAPTACAO PC "
				   + "JOIN LY_ALUNO A ON PC.PESSOA = A.PESSOA  "
				   + " WHERE A.ALUNO = :aluno  AND PC.ID_PROSPECTO_CAPTACAO =:idProspectoCaptacao  ";
		
		DataMap params = new DataMap();
		
		params.put("aluno", aluno);
		params.put("idProspectoCaptacao", idProspectoCaptacao);
		
		DataMap busca = repositorio.buscaResultadoUnicoSql(sql, params);
		
		if(!Validacoes.ehNullOuVazio(busca)){
			
			String sql1 = "SELECT OC.OFERTA_DE_CURSO, "
		            +"   OO.ID_OPCOES_OFERTA, "
		            +"   PM.ALUNO, "
		            +"   CONVERT(NUMERIC(10,2), ( OC.VALOR_A_VISTA_ESTIMADO - (OC.VALOR_A_VISTA_ESTIMADO * (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA)/100)) )) VALOR_FINAL "
		            +"FROM LY_PRE_MATRICULA PM "
		            +"JOIN LY_TURMA T ON (PM.DISCIPLINA = T.DISCIPLINA AND PM.TURMA = T.TURMA AND PM.ANO = T.ANO AND PM.SEMESTRE = T.SEMESTRE) "
		            +"JOIN LY_OPCOES_OFERTA OO ON (T.DISCIPLINA = OO.DISCIPLINA AND T.TURMA = OO.TURMA AND T.ANO = OO.ANO AND T.SEMESTRE = OO.SEMESTRE) "
		            +"JOIN LY_OFERTA_CURSO OC ON (OO.OFERTA_DE_CURSO = OC.OFERTA_DE_CURSO) "
		            +"WHERE PM.ALUNO =:aluno  ";

		
			DataMap params1 = new DataMap();
		
			params1.put("aluno", aluno);
			
			 return repositorio.buscaResultadoUnicoSql(sql1, params1);
		}else{
			throw new LyceumException(MensagemLyceum.get("ServicoLojaDAO.valida.aluno.prospecto.obtem.dados"));
		}
		
	}
	
	

	@Override
	@SuppressWarnings("deprecation")
	@Transactional
	public ProspectoCaptacaoRetornoCompraTD confirmaVaga(ProspectoCaptacaoCompraTD pccTD) {
		ProspectoCaptacaoRetornoCompraTD ret = new ProspectoCaptacaoRetornoCompraTD();
		LyceumException lex =  new LyceumException();
		Validacoes.validarCampoObrigatorio(pccTD, "Dados de Compra do Prospecto",lex);
		Validacoes.validarCampoObrigatorio(pccTD.getIdProspectoCaptacao(), "ID do Prospecto",lex);
		
		Ly_prospecto_captacao prospecto = (Ly_prospecto_captacao) repositorio.buscarPorId(pccTD.getIdProspectoCaptacao(), Ly_prospecto_captacao.class);
		Validacoes.validarObjetoNuloOuVazio(prospecto, "Registro de prospecto captação não encontrado!",lex);
		
		Ly_voucher voucher = null;
		if (!Validacoes.ehNullOuVazio(pccTD.getVoucher())){
			voucher=servicoVoucherDAO.obterVoucherDisponivelCarrinho(pccTD.getVoucher(), pccTD.getIdProspectoCaptacao());
			Validacoes.validarObjetoNuloOuVazio(voucher, "Registro de voucher não encontrado!",lex);
		}
		
		Validacoes.lancarLyceumException(lex);
		
		DataMap dadosAlunoOferta = validarAlunoListaEsperaEObterDados(pccTD.getIdProspectoCaptacao(), pccTD.getAluno() );
		
		String codRespCadastrado =  null;
		
		// Only PropriaPessoa reuses the prospect's person. Any other type registers a new
		// responsible party from the form, with no lookup of an existing one by CPF or CNPJ.
		if (pccTD.getTipoResponsavel() == TipoResponsavelFinanceiroEnum.PropriaPessoa){
			 codRespCadastrado = servicoResponsavelFinanceiro.cadastraResponsavelFinanceiro(prospecto.getPessoa(), false,true);
		}else{
			Ly_resp_finan novoRf = new Ly_resp_finan();
			novoRf.setCpf_titular(pccTD.getCpf());
			novoRf.setCgc_titular(pccTD.getCnpj());
			novoRf.setTitular(pccTD.getTitular());
			novoRf.setAtivo("S");
			novoRf.setEndereco(pccTD.getEndereco());
			novoRf.setEnd_num(pccTD.getEnderecoNum());
			novoRf.setEnd_compl(pccTD.getEnderecoCompl());
			novoRf.setBairro(pccTD.getEnderecoBairro());
			novoRf.setCep(pccTD.getCep());
			novoRf.setEnd_municipio(pccTD.getEnderecoMunicipio());
			novoRf.setBoleto_unico("S");
			codRespCadastrado = servicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro(novoRf, true);
		}
		
		
	
		DataMap boletoMap = null;
		
		Short diaVencParcelas = this.obtemValidaDiaVencBoletoOpcoesProspectoOferta(dadosAlunoOferta.getLong("OFERTA_DE_CURSO"));

		// The boleto is due five days from today. Its year and month set the first installment,
		// while the day of the month comes from the offer's plans. For example, 28 December plus 5
		// gives 2 January of the next year.
		Date dtVencBoleto = DataUtil.adicionaDias(servicoData.getDataCorrenteSemHoraDate(),5);

		DataMap dadosPessoaMap = servicoPessoa.obterDadosGeraisPessoa(prospecto.getPessoa());
		lex = new LyceumException();
		Ly_oferta_curso ofertaCurso = (Ly_oferta_curso) repositorio.buscarPorId(dadosAlunoOferta.getLong("OFERTA_DE_CURSO"), Ly_oferta_curso.class);
		Ly_opcoes_oferta opcoesOferta = (Ly_opcoes_oferta)repositorio.buscarPorId(dadosAlunoOferta.getLong("ID_OPCOES_OFERTA"), Ly_opcoes_oferta.class);
		Validacoes.validarObjetoNuloOuVazio(ofertaCurso, "Registro de oferta de curso não encontrado!",lex);
		Validacoes.validarObjetoNuloOuVazio(opcoesOferta, "Registro de opções de oferta não encontrado!",lex);
		Validacoes.lancarLyceumException(lex);
		
		Boolean cursoGratuito = false;
		
		Ly_plano_pgto_periodo planoNovo = new Ly_plano_pgto_periodo();
		planoNovo.setResp(codRespCadastrado);
		planoNovo.setAluno(dadosAlunoOferta.getString("ALUNO"));
		planoNovo.setAno(opcoesOferta.getAno());
		planoNovo.setPeriodo(opcoesOferta.getSemestre());
		planoNovo.setOutras_dividas("S");
		planoNovo.setSerie(ofertaCurso.getSerie());
		planoNovo.setPercent_divida_aluno(new BigDecimal(1));
		planoNovo.setNum_parcelas(pccTD.getNumParcelas());
		
		
		planoNovo.setAno_inicial((short) DataUtil.getAno(dtVencBoleto) );
		planoNovo.setMes_inicial((short) (DataUtil.getMes(dtVencBoleto)+1) );
		planoNovo.setDia_vencimento(diaVencParcelas);
		
		List<DataMap> listaPlanos = new ArrayList<DataMap>();
		listaPlanos.add(planoNovo);
		
	
        // The plan is made effective before the group lookup, the recalculation and the discounts,
        // which all rely on the debt for the student's year and period.
        servicoPlanoDePagamento.efetivarPlanosPagamentoPeriodo(dadosAlunoOferta.getString("ALUNO"), opcoesOferta.getAno(), opcoesOferta.getSemestre(), listaPlanos);
		
	      String grupoEncargoAux = null;
          String grupoDescontoAux = null;
	         DataMap grupos = servicoCobranca.obterGrupoEncargoeDesconto(dadosAlunoOferta.getString("ALUNO"), true);
	         if(Validacoes.ehNullOuVazio(grupos)){
	        	  grupos = servicoCobranca.obterGrupoEncargoeDesconto(dadosAlunoOferta.getString("ALUNO"), false);
	        	  if(!Validacoes.ehNullOuVazio(grupos)){
	        		 grupoEncargoAux = grupos.getString("grupo_encargo");
                   grupoDescontoAux = grupos.getString("grupo_desconto");
	        	  }
	         }
		
        	FiltroResumoFinanceiroTD filtro = new FiltroResumoFinanceiroTD(dadosAlunoOferta.getString("ALUNO"), codRespCadastrado, opcoesOferta.getAno(), opcoesOferta.getSemestre(), null, null);
       
                financeiroON.executaCalculoRecalculo(filtro);
        	
        	ConfigLoja configLoja = captacaoON.obterConfigLoja();
        	BigDecimal desconto = servicoOfertaCurso.buscarValorDoDescontoOpcaoOferta(opcoesOferta.getId_opcoes_oferta());
               // Any non-zero option discount is recorded here; the cart checkout records only
               // positive ones.
               if(desconto.compareTo(BigDecimal.ZERO)  != 0) {  
        	               Ly_motivo_desconto motivoDescontoPorData = financeiroON.obterMotivoDesconto(configLoja.getMotivoDescontoPorData());
        	               Ly_desconto_debito descontoDebito = new Ly_desconto_debito();
        	               descontoDebito.setData(new Date());
        	               descontoDebito.setDescricao(motivoDescontoPorData.getDescricao());
        	               descontoDebito.setLanc_deb(servicoFinanceiro.obterLancDebitoPorAlunoAnoPeriodo(dadosAlunoOferta.getString("ALUNO"),  opcoesOferta.getAno(), opcoesOferta.getSemestre()));
        	               descontoDebito.setLote(null);
        	               descontoDebito.setMotivo_desconto(motivoDescontoPorData.getMotivo_desconto());
        	               descontoDebito.setResp(codRespCadastrado);
        	               descontoDebito.setTipo_parcelamento(new Short("2"));
        	               descontoDebito.setValor(desconto);
        	               financeiroON.incluirDescontoDebito(descontoDebito);
               }
               
                         
         	
                // Only percent vouchers produce a debit in this flow. The amount comes from
                // gerarValorDescontoVoucher, which also receives the date discount already
                // applied. A fixed-value voucher is only linked on the purchase record.
                if(!(Validacoes.ehNullOuVazio(voucher))) {  
                	BigDecimal descontoVoucher = BigDecimal.ZERO;
                    if(voucher.getString("DESC_PERC_VALOR").equalsIgnoreCase("Percentual")){
                    	Ly_motivo_desconto motivoDescontoPorVoucher = financeiroON.obterMotivoDesconto(configLoja.getMotivoDescontoPorVoucher());
                    	descontoVoucher = servicoOfertaCurso.gerarValorDescontoVoucher(voucher.getString("DESC_PERC_VALOR"),voucher.getBigDecimal("DESCONTO"),opcoesOferta.getId_opcoes_oferta(), desconto);
                    	if(descontoVoucher.compareTo(BigDecimal.ZERO) != 0){
        	               Ly_desconto_debito descontoVoucher1 = new Ly_desconto_debito();
        	               descontoVoucher1.setData(new Date());
        	               descontoVoucher1.setDescricao(motivoDescontoPorVoucher.getDescricao());
        	                descontoVoucher1.setLanc_deb(servicoFinanceiro.obterLancDebitoPorAlunoAnoPeriodo(dadosAlunoOferta.getString("ALUNO"),  opcoesOferta.getAno(), opcoesOferta.getSemestre()));
        	               descontoVoucher1.setLote(null);
        	               descontoVoucher1.setMotivo_desconto(motivoDescontoPorVoucher.getMotivo_desconto());
        	               descontoVoucher1.setResp(codRespCadastrado);
        	               descontoVoucher1.setTipo_parcelamento(new Short("2"));
        	               descontoVoucher1.setValor(descontoVoucher);
        	               financeiroON.incluirDescontoDebito(descontoVoucher1);
                    	}
                    	
                    }
                }
               
                
                financeiroON.gerarCobrancas(codRespCadastrado, dadosAlunoOferta.getString("ALUNO"), opcoesOferta.getAno().toString(), opcoesOferta.getSemestre().toString(), "1", null, null, null, null, null, null, null, null, null, dtVencBoleto, null, null, null, grupoEncargoAux, grupoDescontoAux, null);
				// The charge is fetched by responsible party, student and first-installment year,
				// then invoiced straight away.
				Long[] cobrancas = new Long[]{servicoFinanceiro.obterCobrancaAlunoAnoRespFinan(codRespCadastrado, dadosAlunoOferta.getString("ALUNO"), planoNovo.getAno_inicial())};
			
				
								
			    financeiroON.faturarCobrancas(cobrancas, null, null, null, null, null, false, false, false, false);
		
		
			Ly_compra_oferta compraOferta = new Ly_compra_oferta();
			
			compraOferta.setAluno(dadosAlunoOferta.getString("ALUNO"));
			compraOferta.setData_efetivacao(null);
			compraOferta.setData_inclusao(servicoData.getDataHoraCorrenteDate());
			compraOferta.setData_pagamento(null);
			compraOferta.setId_lote_voucher((voucher == null) ? null : voucher.getId_lote_voucher());
			compraOferta.setId_voucher((voucher == null) ? null : voucher.getId_voucher());
			compraOferta.setId_opcoes_oferta(opcoesOferta.getId_opcoes_oferta());
			compraOferta.setId_prospecto_captacao(prospecto.getId_prospecto_captacao());
			compraOferta.setOferta_de_curso(dadosAlunoOferta.getLong("OFERTA_DE_CURSO"));
			// The purchase discount holds only the option's date discount, not the voucher, and
			// the order number is generated for this single purchase.
			compraOferta.setDesconto(desconto);
			compraOferta.setNum_pedido(servicoCompraOfertaDAO.geraNumPedido());
			compraOferta.setForma_pagamento(pccTD.getFormaPagamento());
			
			compraOferta.setNumero_parcelas(pccTD.getNumParcelas().toString());			
			
			if(!Validacoes.ehNullOuVazio(cobrancas)){
				compraOferta.setCobranca(cobrancas[0].longValue());
			}
			
			
			String sql = " SELECT  CONVERT(NUMERIC(10,2), OC.VALOR_A_VISTA_ESTIMADO -(OC.VALOR_A_VISTA_ESTIMADO *  (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_FINAL "
					+ " FROM LY_OFERTA_CURSO OC "
					+ "JOIN LY_OPCOES_OFERTA OO ON (OC.OFERTA_DE_CURSO = OO.OFERTA_DE_CURSO) "
					+ "JOIN LY_TURMA T ON (OO.ANO = T.ANO AND OO.SEMESTRE = T.SEMESTRE AND OO.DISCIPLINA = T.DISCIPLINA AND OO.TURMA = T.TURMA) "
					+ "WHERE OO.ID_OPCOES_OFERTA = :opcoesOferta ";
			
			DataMap param = new DataMap();
			
			param.put("opcoesOferta", opcoesOferta.getId_opcoes_oferta());
			
			DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
			BigDecimal valorFinal = retorno.getBigDecimal("VALOR_FINAL");
			compraOferta.setValor(valorFinal);
			
			List<DataMap> opcoesBoleto = financeiroON.opcoesBoletoContaConvenio();
			Long codBoleto=null;

			// The first account and agreement option is used. Its bank code is parsed into a
			// BigDecimal, and the boleto is made straight for the responsible party, without
			// staging the charges in the auxiliary table.
			if(opcoesBoleto != null && !opcoesBoleto.isEmpty()){
				String banco = opcoesBoleto.get(0).get("banco").toString();
				String agencia = opcoesBoleto.get(0).get("agencia").toString();
				String contaBanco = opcoesBoleto.get(0).get("contaBanco").toString();
				String carteira = opcoesBoleto.get(0).get("carteira").toString();
				String convenio = opcoesBoleto.get(0).get("convenio").toString();

				financeiroON.gerarBoletoResp(codRespCadastrado, new BigDecimal(banco), agencia, contaBanco,convenio, carteira, false, false, dtVencBoleto);
				boletoMap = servicoFinanceiro.obterBoletoGeradoRespFinanData(codRespCadastrado);
				codBoleto = Validacoes.ehNullOuVazio(boletoMap) ? null : boletoMap.getLong("BOLETO");
				ret.setCodBoleto(codBoleto);
				
				compraOferta.setBoleto(codBoleto);
				
				// The purchase is inserted only when a boleto option exists; otherwise the
				// exception rolls back everything above.
				servicoCompraOfertaDAO.incluir(compraOferta);
			}else{
				throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.opcao.boleto.sem.dados.conta"));
			}
		
		
		 Map<String, Object> parsdel = new HashMap<String, Object>();
		 parsdel.put("id", pccTD.getIdProspectoCaptacao());
		 repositorio.executaSQL("DELETE FROM LY_PROSPECTO_CARRINHO WHERE ID_PROSPECTO_CAPTACAO = :id", parsdel);
		 
		
		 String nomeRementente = servicoParamConfiguracaoDAO.obterConfiguracao("Loja", "remetente_email_loja").getString("VALOR_TEXTO");
		 String emailRementente = servicoParamConfiguracaoDAO.obterConfiguracao("Loja", "email_remetente_loja").getString("VALOR_TEXTO");

		 EmailLoteTD emailTD = new EmailLoteTD();
		 emailTD.setNomeRemetente(nomeRementente);
		 emailTD.setEmailRemetente(emailRementente);
		 emailTD.setUsuario(servicoUsuario.obtemUsuarioParaExecutarOperacoesOffline());
		 EmailLoteDestTD emailLoteDest = new EmailLoteDestTD();
		 emailLoteDest.setEmailDestinatario(dadosPessoaMap.getString("e_mail"));
		 emailLoteDest.setNomeDestinatario(dadosPessoaMap.getString("nome_compl"));
		 emailLoteDest.setSitEmailLote("Aguardando Envio");
		 emailLoteDest.setNumeroTentativas(0);
		 List<EmailLoteDestTD> listaDestinatarios = new ArrayList<EmailLoteDestTD>();
		 listaDestinatarios.add(emailLoteDest);
		 emailTD.setListaEmailLoteDestTD(listaDestinatarios);
		 emailTD.setAssunto("Contato");
		 emailTD.setMensagem("Compra de cursos efetuada com sucesso");
		 servicoEnvioEmail.inserirEmailLoteTD(emailTD);
		
		return ret;
	}


	


	@Override
	public DataMap pagarComCartao(String titularCartao, String codRespCadastrado, DataMap dadosAdicionaisMap,
			List<ItemCobrancaTD> listaItensCobrancasTD, Double valorTotal) {
		DataMap pagamentoCartao = new DataMap();
		try {
			pagamentoCartao = cartaoON.pagarComCartaoCredito(null, listaItensCobrancasTD,BigDecimal.valueOf(valorTotal).setScale(2, RoundingMode.CEILING), titularCartao, dadosAdicionaisMap , codRespCadastrado, true);
		} catch (Exception e) {
			e.printStackTrace();
			if(!pagamentoCartao.containsKey("msg_retorno") || Validacoes.ehNullOuVazio(pagamentoCartao.get("msg_retorno"))){
				pagamentoCartao.put("msg_retorno", "Erro ao realizar o pagamento via cartão.");
			}
			pagamentoCartao.put("sucesso", false);
		}
		return pagamentoCartao;
	}


	@Override
	public DataMap gerarBoletoResponsavel(String codRespCadastrado, Date dtVencBoleto, List<Long> cobrancas) {
		Double valorTotal = new Double("0");
		for (Long cobranca : cobrancas) {
			valorTotal = valorTotal + financeiroON.obterValorAPagar(cobranca);
		}
		if (valorTotal==0) {
			return new DataMap();
			}
		String sessaoId = this.databaseUtil.getCurrentSPID();
		// Stale rows of this session are removed first, so only the charges passed in are staged
		// for the boleto.
		financeiroON.removerItensAuxSessao(sessaoId);
		
		if(!Validacoes.ehNullOuVazio(cobrancas)){
			// Keys count from 1 in list order. For example, charges [701, 702] give rows (1, 701)
			// and (2, 702) under the same session id.
			int i = 1;
			for (Long cobranca : cobrancas) {
				Ly_itens_aux novo = new Ly_itens_aux();
				novo.setChave(Long.valueOf(i));
				novo.setSessao_id(sessaoId);
				novo.setCobranca(cobranca);
				financeiroON.inserirItensAuxDao(novo);
				
				i++;
			}
		}
		
		List<DataMap> opcoesBoleto = financeiroON.opcoesBoletoContaConvenio();

		
		if(opcoesBoleto != null && !opcoesBoleto.isEmpty()){
			String banco = opcoesBoleto.get(0).get("banco").toString();
			String agencia = opcoesBoleto.get(0).get("agencia").toString();
			String contaBanco = opcoesBoleto.get(0).get("contaBanco").toString();
			String carteira = opcoesBoleto.get(0).get("carteira").toString();
			String convenio = opcoesBoleto.get(0).get("convenio").toString();
		
			financeiroON.gerarBoletoResp(codRespCadastrado, new BigDecimal(banco), agencia, contaBanco, convenio, carteira, false, true, dtVencBoleto);
			// The staging is cleared again after generation. If gerarBoletoResp throws, the rows
			// are left for the caller's transaction to roll back.
			financeiroON.removerItensAuxSessao(sessaoId);
			
			return servicoFinanceiro.obterBoletoGeradoRespFinanData(codRespCadastrado);
		}else{
			throw new LyceumException(MensagemLyceum.get("aonline.aplicacao.secretariaVirtual.matricula.erro.opcao.boleto.sem.dados.conta"));
		}
		

	}




	@Override
	public DataMap geraContratoProspectoCarrinho(Long idProspectoCaptacao) {
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID do Prospecto");
		DataMap retorno = new DataMap();
		
		List<Ly_prospecto_carrinho> listaCarrinho = servicoProspectoCarrinhoDAO.listarOfertasCarrinho(idProspectoCaptacao);
		
		Ly_contrato contratoDefault =  servicoContratoDAO.obterContrato("ContratoLoja");
		if(!Validacoes.ehNullOuVazio(contratoDefault)){
			DataMap tagsParametros = new DataMap(); 
			if (!Validacoes.ehNullOuVazio(listaCarrinho)){
				Ly_prospecto_carrinho ofertaCarrinho = listaCarrinho.get(0);
				tagsParametros.putAll(db.busca("a_TAGS_CUSTOM_CONTRATO", null, ofertaCarrinho.getShort("ANO"), ofertaCarrinho.getByte("SEMESTRE"), null, ofertaCarrinho.getOferta_de_curso()));
			}
			retorno.put("byteContrato",htmlParser.trocaTagsHtml(tagsParametros, contratoDefault.getDocumento()).getBytes());
		}
		
	
		return retorno;
	}


	

	@Override
	@SuppressWarnings("deprecation")
	@Transactional
	public List<ProspectoCaptacaoRetornoCompraTD> confirmaCompraProspectoOfertasCarrinhoEmpresa(ProspectoCaptacaoCompraTD pccTD, List<DataMap> alunos) {
		List<ProspectoCaptacaoRetornoCompraTD> ret = new ArrayList<ProspectoCaptacaoRetornoCompraTD>();
		LyceumException lex =  new LyceumException();
		Validacoes.validarCampoObrigatorio(pccTD, "Dados de Compra do Prospecto",lex);
		Validacoes.validarCampoObrigatorio(alunos, "Dados dos Alunos",lex);
		Validacoes.validarCampoObrigatorio(pccTD.getIdProspectoCaptacao(), "ID do Prospecto",lex);
		
		Ly_prospecto_captacao prospecto = (Ly_prospecto_captacao) repositorio.buscarPorId(pccTD.getIdProspectoCaptacao(), Ly_prospecto_captacao.class);
		Validacoes.validarObjetoNuloOuVazio(prospecto, "Registro de prospecto captação não encontrado!",lex);
		
		Boolean primeiroDesconto = true;
		BigDecimal valorRestanteVoucherAplicado = BigDecimal.ZERO;
		Ly_voucher voucher = null;
		if (!Validacoes.ehNullOuVazio(pccTD.getVoucher())){
			voucher=servicoVoucherDAO.obterVoucherDisponivelCarrinho(pccTD.getVoucher(), pccTD.getIdProspectoCaptacao());
			Validacoes.validarObjetoNuloOuVazio(voucher, "Registro de voucher não encontrado!",lex);
		}
		
		Validacoes.lancarLyceumException(lex);
		Ly_empresa empresa = servicoEmpresaDAO.obter(prospecto.getEmpresa());
		List<Ly_prospecto_carrinho> ofertasCarrinho =  servicoProspectoCarrinhoDAO.listarOfertasCarrinho(pccTD.getIdProspectoCaptacao());
		
		if(Validacoes.ehNullOuVazio(ofertasCarrinho) ){
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacaoDAO.confirmaCompraProspectoOfertasCarrinho.carrinho.vazio"));
		}
		BigDecimal valorCarrinho = BigDecimal.ZERO;
		
		for (Ly_prospecto_carrinho oferta: ofertasCarrinho) {
			if(!Validacoes.ehNullOuVazio(oferta.get("VALOR_FINAL")))
				valorCarrinho = valorCarrinho.add(oferta.getBigDecimal("VALOR_FINAL"));
		}
		
		String codRespCadastrado =  null;
		Entidade planoEscolhido = new Entidade();
		
		if(!Formatador.stringToBoolean(pccTD.getPlanoPadrao())){
			Ly_planos_ofertadosId poId = new Ly_planos_ofertadosId();
			poId.setOferta_de_curso(ofertasCarrinho.get(0).getOferta_de_curso());
			poId.setPlano(pccTD.getCodigoPlano());
			planoEscolhido = (Entidade) repositorio.buscarPorId(poId, Ly_planos_ofertados.class);
		}else{
			String sqlPlanoPadrao = "SELECT * FROM LY_PLANOS_OFERTADOS_PADRAO WHERE plano = :plano";
			Map<String, Object> parsPlanoPadrao = new HashMap<String, Object>();
			parsPlanoPadrao.put("plano", pccTD.getCodigoPlano());
			planoEscolhido = (Entidade)repositorio.buscarResultadoUnicoSQLDTO(sqlPlanoPadrao, parsPlanoPadrao, Ly_planos_ofertados_padrao.class);					
		}
		
		// Here the plan must exist even when the cart is free, unlike the individual checkout.
		Validacoes.validarObjetoNuloOuVazio(planoEscolhido, "Registro de plano ofertado não encontrado!");
		
		if(valorCarrinho.compareTo(BigDecimal.ZERO) > 0){// se ha valor associado a compra
			// The responsible party is found by the company's CNPJ or created from its data, with
			// the hyphen removed from the CEP ("01234-567" gives "01234567") and linked to the
			// company code.
			Ly_resp_finan rf = servicoResponsavelFinanceiro.obterDadosRespFinanCpfCnpj(empresa.getCnpj(), null);
			if (Validacoes.ehNullOuVazio(rf)){
				Ly_resp_finan novoRf = new Ly_resp_finan();
				novoRf.setCgc_titular(empresa.getCnpj());
				novoRf.setTitular(empresa.getRazao_social());
				novoRf.setAtivo("S");
				novoRf.setEndereco(empresa.getEndereco());
				novoRf.setEnd_num(empresa.getEnd_num());
				novoRf.setEnd_compl(empresa.getEnd_compl());
				novoRf.setBairro(empresa.getBairro());
				novoRf.setCep(empresa.getCep().replace("-", ""));
				novoRf.setEnd_municipio(empresa.getMunicipio());
				novoRf.setBoleto_unico("S");
				novoRf.setEmpresa(empresa.getEmpresa());
				codRespCadastrado = servicoResponsavelFinanceiro.cadastrarResponsavelFinanceiro(novoRf, true);
			}else{
				codRespCadastrado =rf.getResp();
			}
		}
		
		List<Ly_aluno> alunosGerados = new ArrayList<Ly_aluno>();
		DataMap boletoMap = null;
		Short nDiasVencBol = (short)0;
		Date dtVencBoleto = null;
		// Each employee entry is matched to an existing person or created with filler data before
		// any student is made.
		List<Ly_pessoa> listaPessoas = listaPessoasEmpresa(alunos);
		ConfigLoja configLoja = captacaoON.obterConfigLoja();
		List<Ly_compra_oferta> comprasOfertas = new ArrayList<Ly_compra_oferta>();
		List<Long> cobrancas = new ArrayList<Long>();
		Boolean cursoGratuito = false;
		for(Ly_pessoa umaPessoa : listaPessoas){
			BigDecimal valorDesconto = BigDecimal.ZERO;
			for (Ly_prospecto_carrinho oferta: ofertasCarrinho) {
				// primeiroDesconto and the remaining voucher credit live outside both loops, so a
				// fixed-value voucher is used up once across all employees and courses, not once
				// per person.
				valorDesconto = BigDecimal.ZERO;
				lex = new LyceumException();
				Ly_oferta_curso ofertaCurso = (Ly_oferta_curso)repositorio.buscarPorId(oferta.getOferta_de_curso(), Ly_oferta_curso.class);
				if (Validacoes.ehNullOuVazio(ofertaCurso.getMatric_todas_opcoes()))
					ofertaCurso.setMatric_todas_opcoes("N");
				List<Ly_opcoes_oferta> listaDeOpcoesOferta = new ArrayList<Ly_opcoes_oferta>();
				if (Formatador.stringToBoolean(ofertaCurso.getMatric_todas_opcoes()))
					listaDeOpcoesOferta = servicoOpcoesOfertaDAO.listarOpcoesOfertaCurso(ofertaCurso.getOferta_de_curso());
				else {
					Ly_opcoes_oferta opcoesOferta = (Ly_opcoes_oferta)repositorio.buscarPorId(oferta.getId_opcoes_oferta(), Ly_opcoes_oferta.class);
					Validacoes.validarObjetoNuloOuVazio(opcoesOferta, "Registro de opções de oferta não encontrado!", lex);
					listaDeOpcoesOferta.add(opcoesOferta);
				}
				Validacoes.validarObjetoNuloOuVazio(listaDeOpcoesOferta, "Registro de opções de oferta não encontrado!", lex);
				Validacoes.validarObjetoNuloOuVazio(ofertaCurso, "Registro de oferta de curso não encontrado!", lex);
				Validacoes.lancarLyceumException(lex);
				Ly_compra_oferta compraOferta = new Ly_compra_oferta();
				if (ofertaCurso.getValor_a_vista_estimado().compareTo(BigDecimal.ZERO) <= 0)
					cursoGratuito = true;
				Ly_aluno alunoGerado = cadastrarAlunoProspectoCompra(umaPessoa, ofertaCurso, listaDeOpcoesOferta.get(0));
				alunosGerados.add(alunoGerado);
				if (!Formatador.stringToBoolean(ofertaCurso.getNao_realiza_pre_matr())) {
					for (Ly_opcoes_oferta opcoesOferta : listaDeOpcoesOferta) {
						Ly_pre_matricula pmNova = new Ly_pre_matricula();
						Boolean cobrancaSeparada = false;
						String serieIdealStr = servicoSerie.obterSerieIdeal(alunoGerado.getAluno(), opcoesOferta.getDisciplina(), null, opcoesOferta.getTurma(), opcoesOferta.getAno(), opcoesOferta.getSemestre());
						Short serieIdeal = Validacoes.ehNumerico(serieIdealStr) ? new Short(serieIdealStr) : null;
						pmNova.setAlocado("S");
						pmNova.setAluno(alunoGerado.getAluno());
						pmNova.setAno(opcoesOferta.getAno());
						pmNova.setCobranca_sep(Formatador.booleanToCharacterSN(cobrancaSeparada).toString());
						pmNova.setDisciplina(opcoesOferta.getDisciplina());
						pmNova.setDt_insercao(servicoData.getDataHoraCorrenteDate());
						pmNova.setDt_ultalt(servicoData.getDataHoraCorrenteDate());
						pmNova.setSemestre(opcoesOferta.getSemestre());
						pmNova.setSerie_calculo(servicoDisciplinaMatricula.serieCalculo(alunoGerado.getAluno(), opcoesOferta.getDisciplina()));
						pmNova.setSerie_ideal(serieIdeal);
						pmNova.setSit_detalhe(servicoDisciplinaMatricula.tipoDisciplinaIngresso(ofertaCurso.getCurso(), ofertaCurso.getTurno(), ofertaCurso.getCurriculo(), opcoesOferta.getDisciplina()));
						pmNova.setTurma(opcoesOferta.getTurma());
						servicoPreMatricula.preMatriculaInsert(pmNova, false);
						Ly_pre_matricula preMatrVelho = servicoPreMatriculaDAO.obterPreMatriculaSemChave(alunoGerado.getAluno(), opcoesOferta.getDisciplina(), opcoesOferta.getAno(), opcoesOferta.getSemestre(), opcoesOferta.getTurma());
						Ly_pre_matricula preMatrNovo = new Ly_pre_matricula();
						preMatrNovo.putAll(preMatrVelho);
						preMatrNovo.setFl_field_01(oferta.getFl_field_01());
						preMatrNovo.setFl_field_02(oferta.getFl_field_02());
						servicoPreMatriculaDAO.alterar(preMatrVelho, preMatrNovo);
					}
					if (!cursoGratuito) {
						if (pccTD.getFormaPagamento().equalsIgnoreCase("CARTAO"))
							nDiasVencBol = (short)0;
						else
							nDiasVencBol = obtemNumeroDiasVencimentoBoletoOpcoesProspectoCarrinho(pccTD.getIdProspectoCaptacao(), pccTD.getCodigoPlano(), ofertaCurso.getOferta_de_curso());
						dtVencBoleto = DataUtil.adicionaDias(servicoData.getDataCorrenteSemHoraDate(), nDiasVencBol.intValue());
						Ly_plano_pgto_periodo planoNovo = new Ly_plano_pgto_periodo();
						planoNovo.setResp(codRespCadastrado);
						planoNovo.setAluno(alunoGerado.getAluno());
						planoNovo.setAno(listaDeOpcoesOferta.get(0).getAno());
						planoNovo.setPeriodo(listaDeOpcoesOferta.get(0).getSemestre());
						planoNovo.setOutras_dividas("S");
						planoNovo.setSerie(ofertaCurso.getSerie());
						planoNovo.setPercent_divida_aluno(new BigDecimal(1));
						planoNovo.setNum_parcelas(pccTD.getNumParcelas());
						if (Validacoes.ehNullOuVazio(pccTD.getFormaPagamento()))
							throw new LyceumException("Forma de pagamento não cadastrada no plano da oferta ");
						if (pccTD.getFormaPagamento().equalsIgnoreCase("CARTAO"))
							planoNovo.setNum_parcelas(new Short("1"));
						planoNovo.setAno_inicial((short)DataUtil.getAno(dtVencBoleto));
						planoNovo.setMes_inicial((short)(DataUtil.getMes(dtVencBoleto) + 1));
						planoNovo.setDia_vencimento((short)DataUtil.getDia(dtVencBoleto));
						planoNovo.setPlanopag(planoEscolhido.getString("planopag"));
						planoNovo.setDesc_perc_valor(planoEscolhido.getString("tipo_desc"));
						planoNovo.setDesconto(planoEscolhido.getBigDecimal("desconto"));
						List<DataMap> listaPlanos = new ArrayList<DataMap>();
						listaPlanos.add(planoNovo);
						servicoPlanoDePagamento.efetivarPlanosPagamentoPeriodo(alunoGerado.getAluno(), listaDeOpcoesOferta.get(0).getAno(), listaDeOpcoesOferta.get(0).getSemestre(), listaPlanos);
						String grupoEncargoAux = null;
						String grupoDescontoAux = null;
						DataMap grupos = servicoCobranca.obterGrupoEncargoeDesconto(alunoGerado.getAluno(), true);
						if (Validacoes.ehNullOuVazio(grupos)) {
							grupos = servicoCobranca.obterGrupoEncargoeDesconto(alunoGerado.getAluno(), false);
							if (!Validacoes.ehNullOuVazio(grupos)) {
								grupoEncargoAux = grupos.getString("grupo_encargo");
								grupoDescontoAux = grupos.getString("grupo_desconto");
							}
						} else {
							grupoEncargoAux = grupos.getString("grupo_encargo");
							grupoDescontoAux = grupos.getString("grupo_desconto");
						}
						FiltroResumoFinanceiroTD filtro = new FiltroResumoFinanceiroTD(alunoGerado.getAluno(), codRespCadastrado, listaDeOpcoesOferta.get(0).getAno(), listaDeOpcoesOferta.get(0).getSemestre(), null, null);
						financeiroON.executaCalculoRecalculo(filtro);
						BigDecimal valorOferta = oferta.getBigDecimal("VALOR_A_VISTA_ESTIMADO");
						BigDecimal desconto = servicoOfertaCurso.buscarValorDoDescontoOpcaoOferta(listaDeOpcoesOferta.get(0).getId_opcoes_oferta());
						if (desconto.compareTo(BigDecimal.ZERO) == 1) {
							Ly_motivo_desconto motivoDescontoPorData = financeiroON.obterMotivoDesconto(configLoja.getMotivoDescontoPorData());
							Ly_desconto_debito descontoDebito = new Ly_desconto_debito();
							descontoDebito.setData(new Date());
							descontoDebito.setDescricao(motivoDescontoPorData.getDescricao());
							descontoDebito.setLanc_deb(servicoFinanceiro.obterLancDebitoPorAlunoAnoPeriodo(alunoGerado.getAluno(), listaDeOpcoesOferta.get(0).getAno(), listaDeOpcoesOferta.get(0).getSemestre()));
							descontoDebito.setLote(null);
							descontoDebito.setMotivo_desconto(motivoDescontoPorData.getMotivo_desconto());
							descontoDebito.setResp(codRespCadastrado);
							valorDesconto = valorDesconto.add(desconto);
							descontoDebito.setTipo_parcelamento(new Short("2"));
							descontoDebito.setValor(desconto);
							financeiroON.incluirDescontoDebito(descontoDebito);
						}
						servicoProspectoCaptacaoDAO.obterDadosProspectoCaptacao(pccTD.getIdProspectoCaptacao());
						if (!Validacoes.ehNullOuVazio(voucher)) {
							BigDecimal saldoCobranca = oferta.getBigDecimal("VALOR_A_VISTA_ESTIMADO").subtract(valorDesconto);
							Ly_motivo_desconto motivoDescontoPorVoucher = financeiroON.obterMotivoDesconto(configLoja.getMotivoDescontoPorVoucher());
							BigDecimal valorDescontoVoucher = BigDecimal.ZERO;
							if (voucher.getString("DESC_PERC_VALOR").equalsIgnoreCase("Percentual")) {
								BigDecimal valorVoucher = voucher.getBigDecimal("DESCONTO").divide(new BigDecimal(100));
								valorDescontoVoucher = oferta.getBigDecimal("VALOR_FINAL").multiply(valorVoucher);
							} else {
								valorDescontoVoucher = voucher.getBigDecimal("DESCONTO");
								if (primeiroDesconto) {
									valorRestanteVoucherAplicado = valorDescontoVoucher.subtract(saldoCobranca);
									if (saldoCobranca.longValue() < valorDescontoVoucher.longValue())
										valorDescontoVoucher = saldoCobranca;
									if (valorRestanteVoucherAplicado.longValue() < 0L)
										valorRestanteVoucherAplicado = BigDecimal.ZERO;
									primeiroDesconto = false;
								} else if (valorRestanteVoucherAplicado.longValue() > 0L) {
									valorDescontoVoucher = valorRestanteVoucherAplicado;
									valorRestanteVoucherAplicado = valorRestanteVoucherAplicado.subtract(valorOferta);
									if (saldoCobranca.longValue() < valorDescontoVoucher.longValue())
										valorDescontoVoucher = saldoCobranca;
									if (valorRestanteVoucherAplicado.longValue() < 0L)
										valorRestanteVoucherAplicado = BigDecimal.ZERO;
								} else {
									valorDescontoVoucher = BigDecimal.ZERO;
								}
							}
							if (valorDescontoVoucher.compareTo(BigDecimal.ZERO) != 0) {
								Ly_desconto_debito descontoVoucher = new Ly_desconto_debito();
								descontoVoucher.setData(new Date());
								descontoVoucher.setDescricao(motivoDescontoPorVoucher.getDescricao());
								descontoVoucher.setLanc_deb(servicoFinanceiro.obterLancDebitoPorAlunoAnoPeriodo(alunoGerado.getAluno(), listaDeOpcoesOferta.get(0).getAno(), listaDeOpcoesOferta.get(0).getSemestre()));
								descontoVoucher.setLote(null);
								descontoVoucher.setMotivo_desconto(motivoDescontoPorVoucher.getMotivo_desconto());
								descontoVoucher.setResp(codRespCadastrado);
								descontoVoucher.setTipo_parcelamento(new Short("2"));
								descontoVoucher.setValor(valorDescontoVoucher);
								valorDesconto = valorDesconto.add(valorDescontoVoucher);
								financeiroON.incluirDescontoDebito(descontoVoucher);
							}
						}
						financeiroON.gerarCobrancas(codRespCadastrado, alunoGerado.getAluno(), listaDeOpcoesOferta.get(0).getAno().toString(), listaDeOpcoesOferta.get(0).getSemestre().toString(), "1", null, null, null, null, null, null, null, null, null, dtVencBoleto, null, null, null, grupoEncargoAux, grupoDescontoAux, null);
						Long[] arrayCobrancas = new Long[] {
							servicoFinanceiro.obterCobrancaAlunoAnoRespFinan(codRespCadastrado, alunoGerado.getAluno(), planoNovo.getAno_inicial())
						};
						if (arrayCobrancas == null || arrayCobrancas.length == 0 || arrayCobrancas[0] == null)
							throw new LyceumException("Não foi possível gerar a cobrança para o curso.");
						compraOferta.setCobranca(arrayCobrancas[0]);
						for (int i = 0; i < arrayCobrancas.length; i++)
							cobrancas.add(arrayCobrancas[i]);
						financeiroON.faturarCobrancas(arrayCobrancas, null, null, null, null, null, false,false, false, false);
					}
				}
				compraOferta.setAluno(alunoGerado.getAluno());
				compraOferta.setData_efetivacao(null);
				compraOferta.setData_inclusao(servicoData.getDataHoraCorrenteDate());
				compraOferta.setData_pagamento(null);
				compraOferta.setId_lote_voucher(voucher == null ? null : voucher.getId_lote_voucher());
				compraOferta.setId_voucher(voucher == null ? null : voucher.getId_voucher());
				compraOferta.setId_opcoes_oferta(listaDeOpcoesOferta.get(0).getId_opcoes_oferta());
				compraOferta.setId_prospecto_captacao(prospecto.getId_prospecto_captacao());
				compraOferta.setOferta_de_curso(oferta.getOferta_de_curso());
				compraOferta.setDesconto(valorDesconto);
				compraOferta.setNumero_parcelas(String.valueOf(pccTD.getNumParcelas()));
				compraOferta.setForma_pagamento(pccTD.getFormaPagamento());
				String sql = " SELECT  CONVERT(NUMERIC(10,2), OC.VALOR_A_VISTA_ESTIMADO -(OC.VALOR_A_VISTA_ESTIMADO *  (dbo.FN_CALCULA_PCT_DESC_OPCAO(OO.ID_OPCOES_OFERTA) / 100))) VALOR_FINAL "
					+ " FROM LY_OFERTA_CURSO OC "
					+ "JOIN LY_OPCOES_OFERTA OO ON (OC.OFERTA_DE_CURSO = OO.OFERTA_DE_CURSO) "
					+ "JOIN LY_TURMA T ON (OO.ANO = T.ANO AND OO.SEMESTRE = T.SEMESTRE AND OO.DISCIPLINA = T.DISCIPLINA AND OO.TURMA = T.TURMA) "
					+ "WHERE OO.ID_OPCOES_OFERTA = :opcoesOferta ";
				DataMap param = new DataMap();
				param.put("opcoesOferta", listaDeOpcoesOferta.get(0).getId_opcoes_oferta());
				DataMap retorno = repositorio.buscaResultadoUnicoSql(sql, param);
				BigDecimal valorFinal = retorno.getBigDecimal("VALOR_FINAL");
				compraOferta.setValor(valorFinal);
				comprasOfertas.add(compraOferta);
			}
		}
		
		if(valorCarrinho.compareTo(BigDecimal.ZERO) > 0){
			Double valorTotal = new Double("0");
			for (Long cobranca : cobrancas){
				valorTotal += financeiroON.obterValorAPagar(cobranca);
			}
			
			boletoMap = gerarBoletoResponsavel(codRespCadastrado, dtVencBoleto, cobrancas);
			if(valorTotal > 0 && (Validacoes.ehNullOuVazio(boletoMap) || Validacoes.ehNullOuVazio(boletoMap.getLong("BOLETO")))){
				System.out.println("Não foi gerado boleto para a compra do prospecto "+prospecto.getId_prospecto_captacao());
				throw new LyceumException("Não foi possível finalizar a compra.");
			}
			
			for (Ly_compra_oferta item : comprasOfertas)
				item.setBoleto(boletoMap == null ? null : boletoMap.getLong("BOLETO"));
			
			if (pccTD.getFormaPagamento().equalsIgnoreCase("BOLETO"))
				ret.add(new ProspectoCaptacaoRetornoCompraTD(null, boletoMap == null ? null : boletoMap.getLong("BOLETO")));
			
			if (pccTD.getFormaPagamento().equalsIgnoreCase("CARTAO")) {
				Validacoes.validarCampoObrigatorio(pccTD.getTitularCartao(), "Nome do Portador do Cartão");
				Validacoes.validarCampoObrigatorio(pccTD.getCodSegurancaCartao(), "Código de Segurança do Cartão");
				Validacoes.validarCampoObrigatorio(pccTD.getMesValidadeCartao(), "Mês de Validade do Cartão");
				Validacoes.validarCampoObrigatorio(pccTD.getAnoValidadeCartao(), "Ano de Validade do Cartão");
				Validacoes.validarCampoObrigatorio(pccTD.getNumeroCartao(), "Número do Cartão");
				this.cartaoON.luhnCheck(pccTD.getNumeroCartao());
				if (Validacoes.ehNullOuVazio(pccTD.getBandeiraCartao()))
					pccTD.setBandeiraCartao(this.cartaoON.getBandeiraPeloNumCartao(pccTD.getNumeroCartao()));
				DataMap dadosAdicionaisMap = new DataMap();
				dadosAdicionaisMap.put("bandeira", pccTD.getBandeiraCartao());
				dadosAdicionaisMap.put("numCartao", pccTD.getNumeroCartao().replace(" ", ""));
				dadosAdicionaisMap.put("cvc2", pccTD.getCodSegurancaCartao());
				dadosAdicionaisMap.put("mesValidadeCartao", pccTD.getMesValidadeCartao());
				// Only the last two characters of the expiry year are sent, so "2027" becomes
				// "27".
				dadosAdicionaisMap.put("anoValidadeCartao", pccTD.getAnoValidadeCartao().toString().substring(2));
				if (Validacoes.ehNullOuVazio(pccTD.getParcelasCartao()) && !Validacoes.ehNullOuVazio(pccTD.getNumParcelas()))
					pccTD.setParcelasCartao(Integer.parseInt(pccTD.getNumParcelas().toString()));
				dadosAdicionaisMap.put("QtdParcelas", pccTD.getParcelasCartao());
				List<ItemCobrancaTD> listaItensCobrancasTD = new ArrayList<ItemCobrancaTD>();
				valorTotal = new Double("0");
				
				for (Long cobranca : cobrancas) {
					ItemCobrancaTD itemTD = new ItemCobrancaTD();
					valorTotal += financeiroON.obterValorAPagar(cobranca);
					itemTD.setCobranca(new BigDecimal(cobranca.longValue()));
					listaItensCobrancasTD.add(itemTD);
				}
				
				//atualizar os dados do cartão no sistema
				for (Ly_compra_oferta item : comprasOfertas) {
					item.setBandeira_cartao(pccTD.getBandeiraCartao());
					item.setNumero_cartao(this.servicoCartaoAuxiliar.formatarNumCartaoCreditoParaBD(pccTD.getNumeroCartao()));
				}
				
				DataMap pagamentoCartao = this.pagarComCartao(pccTD.getTitularCartao(), codRespCadastrado, dadosAdicionaisMap, listaItensCobrancasTD, valorTotal);
				if(!pagamentoCartao.getBoolean("sucesso"))
					throw new LyceumException(pagamentoCartao.getString("msg_retorno"));
			}
		}
		Map<String, Object> parsdel = new HashMap<String, Object>();
		parsdel.put("id", pccTD.getIdProspectoCaptacao());
		this.repositorio.executaSQL("DELETE FROM LY_PROSPECTO_CARRINHO WHERE ID_PROSPECTO_CAPTACAO = :id", parsdel);
		EmailLoteTD emailTD = new EmailLoteTD();
		emailTD.setNomeRemetente(configLoja.getNomeRemetenteEmailLoja());
		emailTD.setEmailRemetente(configLoja.getEmailRemetenteLoja());
		emailTD.setUsuario(this.servicoUsuario.obtemUsuarioParaExecutarOperacoesOffline());
		EmailLoteDestTD emailLoteDest = new EmailLoteDestTD();
		// The confirmation goes to the company's own E_MAIL and corporate name, not to the
		// employees.
		emailLoteDest.setEmailDestinatario(empresa.getString("E_MAIL"));
		emailLoteDest.setNomeDestinatario(empresa.getRazao_social());
		emailLoteDest.setSitEmailLote("Aguardando Envio");
		emailLoteDest.setNumeroTentativas(0);
		List<EmailLoteDestTD> listaDestinatarios = new ArrayList<EmailLoteDestTD>();
		listaDestinatarios.add(emailLoteDest);
		emailTD.setListaEmailLoteDestTD(listaDestinatarios);
		emailTD.setAssunto("Contato");
		emailTD.setMensagem("Compra de cursos efetuada com sucesso");
		this.servicoEnvioEmail.inserirEmailLoteTD(emailTD);
		Long numPedido = this.servicoCompraOfertaDAO.geraNumPedido();
		Validacoes.validarCampoObrigatorio(numPedido, "Número do Pedido");
		for (Ly_compra_oferta novo : comprasOfertas)
		{
			novo.setNum_pedido(numPedido);
			this.servicoCompraOfertaDAO.incluir(novo);
		}
		return ret;
	}


	
	private List<Ly_pessoa> listaPessoasEmpresa(List<DataMap> dadosAlunosEmpresa)
	{
		
		Validacoes.validarCampoObrigatorio(dadosAlunosEmpresa, "Alunos da Empresa");
    	List<Ly_pessoa> retorno = new ArrayList<Ly_pessoa>();
		for (DataMap dados : dadosAlunosEmpresa){
			Ly_pessoa pessoa = servicoPessoa.obterPessoaPorEmailDtNascOuPorCPF	(dados.getString("EMAIL"), dados.getDate("DATA_NASC"), dados.getString("CPF"));			
			
			if(Validacoes.ehNullOuVazio(pessoa)){//cria uma
				pessoa = new Ly_pessoa();
				
				pessoa.setDivida_biblio("N");
				pessoa.setAutoriza_envio_mail("N");
				pessoa.setCpf(dados.getString("CPF").replace(".", "").replace("-", ""));
				pessoa.setNome_compl(dados.getString("NOME"));
				pessoa.setNome_abrev(dados.getString("NOME"));
				pessoa.setE_mail(dados.getString("EMAIL"));
				pessoa.setEndereco("A definir");
				pessoa.setEnd_num("A definir");
				pessoa.setBairro("A definir");
				pessoa.setEnd_municipio("00000000");
				pessoa.setCep("00000000");
				pessoa.setEst_civil("Solteiro");
				pessoa.setDdd_fone(dados.getString("DDD"));
				pessoa.setFone(dados.getString("TELEFONE"));
				pessoa.setAutoriza_envio_mail("N");
				pessoa.setDt_nasc(dados.getDate("DATA_NASC"));
				pessoa.setSexo(dados.getString("SEXO"));
			
				servicoPessoaDAO.incluir(pessoa);
			}
			retorno.add(pessoa);
		}
		return retorno;
	}


	@Override
	public Boolean prospectoEhEmpresa(Long idProspecto) {
		Validacoes.validarCampoObrigatorio(idProspecto, "ID do Prospecto");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("idProspectoCaptacao", idProspecto);
		String sql = " SELECT 1 FROM LY_PROSPECTO_CAPTACAO " 
				+" WHERE ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao "
				+" AND EMPRESA IS NOT NULL ";
		return repositorio.existeRegistroSql(sql, params);
	}


	@Override
	public Boolean validaBoletoProspecto(Long boleto, Long pessoa) {
		String sql = "  SELECT a.PESSOA "
        +"                                                         FROM LY_ITEM_LANC il "
        +"                                                   JOIN LY_COBRANCA c ON il.COBRANCA = c.COBRANCA "
        +"                         JOIN LY_ALUNO a ON c.ALUNO = a.ALUNO "
        +"                                   JOIN LY_RESP_FINAN RF ON c.RESP = RF.RESP "
        +"                              LEFT JOIN LY_EMPRESA E ON rf.EMPRESA = e.EMPRESA "
        +"                       WHERE il.boleto  = :boleto "
        +"                                             AND "
        +"                                                                    ( a.PESSOA = :pessoa OR  RF.PESSOA = :pessoa OR e.PESSOA = :pessoa) ";
		
		
		DataMap params = new DataMap();
		
		
		params.put("boleto", boleto);
		params.put("pessoa", pessoa);
		
		Boolean retorno = repositorio.existeRegistroSql(sql, params);
		
		return retorno;
	}


	@Override
	public void resetSenhaProspectoCaptacao(String aplicacao, String login, String urlNovaSenha) {
			
		Validacoes.validarCampoObrigatorio(login, "Login");
		Validacoes.validarCampoObrigatorio(urlNovaSenha, "Url de nova senha");
		
		DataMap recurperarSenha = new DataMap();
			
			String sql = " SELECT  p.PESSOA, p.E_MAIL, p.NOME_COMPL, dbo.decrypt(p.SENHA_TAC) AS SENHA "
						+" FROM LY_PESSOA P "
						+" WHERE ( " 
						+"        P.CPF = :login "
						+"        OR P.E_MAIL = :login "
						+"        OR P.PASSAPORTE = :login "
						+"        OR P.RG_NUM = :login )  ";
			
			DataMap params = new DataMap();
			params.put("login", login);
			
			DataMap recuperarSenhaPessoaFisica = repositorio.buscaResultadoUnicoSql(sql, params);
			
			if(!Validacoes.ehNullOuVazio(recuperarSenhaPessoaFisica)){
				recurperarSenha=recuperarSenhaPessoaFisica;
			}else{
                String sql1 = "  SELECT  p.PESSOA, p.E_MAIL, p.NOME_COMPL, dbo.decrypt(p.SENHA_TAC) AS SENHA "
                        +"        FROM LY_EMPRESA e                                                                "
                        +"        JOIN LY_PESSOA p on (e.PESSOA = p.PESSOA)                                        "
                        +"        WHERE (                                                                            "
                        +"           E.CNPJ = :login                                                                  "
                        +"           OR P.E_MAIL = :login )                                                     ";
                    
			
				DataMap params1 = new DataMap();
			
				params1.put("login", login);
			
				DataMap recuperarSenhaPessoaJuridica = repositorio.buscaResultadoUnicoSql(sql1, params1); 
			
				if(!Validacoes.ehNullOuVazio(recuperarSenhaPessoaJuridica)){
					recurperarSenha=recuperarSenhaPessoaJuridica;
				}
			}
			if (!Validacoes.ehNullOuVazio(recurperarSenha)){
				
				Validacoes.validarCampoObrigatorio(recurperarSenha.getString("E_MAIL"), "E-mail");
				
				// The validity is a whole number of hours from VALOR_NUMERICO; for example, 2
				// makes the code expire two hours after the request.
				Integer validadeResetSenha = servicoParamConfiguracaoDAO.obterConfiguracao(aplicacao, "validade_recuperar_senha").getBigDecimal("VALOR_NUMERICO").intValue();
				int minutos = validadeResetSenha * 60;
				
				Calendar data = new GregorianCalendar();
				Date dataCorrente = new Date();
				data.setTime(dataCorrente);
				// The code is a Base64 UUID from UUIDUtil, encoded again to Base64 with
				// commons-codec, and then added to the URL as the codigo query value.
				String codigo = UUIDUtil.obterUUIDBase64(); 
				codigo = Base64.encodeBase64String(codigo.getBytes());
				
				Ly_reset_senha novo = new Ly_reset_senha();
				novo.setPessoa(recurperarSenha.getLong("PESSOA"));
				novo.setData_pedido(dataCorrente);
				
				novo.setCodigo(codigo);
				Calendar dtCalendar = DataUtil.somaHoras(data, validadeResetSenha);
				
				novo.setData_expirado(dtCalendar.getTime());
				novo.setData_alterado(null);
				
				// An unexpired code for the same person is overwritten through alterar(old, new),
				// so an older link stops matching once the new code is stored.
				String sql2 = " SELECT * FROM LY_RESET_SENHA WHERE GETDATE() < DATA_EXPIRADO AND PESSOA = :pessoa ";
				
				DataMap params2 = new DataMap();
				params2.put("pessoa", recurperarSenha.getString("PESSOA"));
				
				Ly_reset_senha velho = (Ly_reset_senha)repositorio.buscarResultadoUnicoSQLDTO(sql2, params2, Ly_reset_senha.class); 
				
				if (Validacoes.ehNullOuVazio(velho)){
					servicoResetSenhaDAO.incluir(novo);
				}else{
					servicoResetSenhaDAO.alterar(velho, novo);
				}
				
				
				EmailLoteTD email = new EmailLoteTD();
				ConfigLoja configLoja = new ConfigLoja();
				String nomeRemetente = servicoParamConfiguracaoDAO.obterConfiguracao(aplicacao, configLoja.getNomeRemetenteEmailRecuperarSenha()).getString("VALOR_TEXTO");
				String emailRemetente = servicoParamConfiguracaoDAO.obterConfiguracao(aplicacao, configLoja.getNomeEmailRemetenteRecuperarSenha()).getString("VALOR_TEXTO");
				
				email.setNomeRemetente(nomeRemetente);
				email.setEmailRemetente(emailRemetente);
				email.setMensagem("Olá, "+recurperarSenha.getString("NOME_COMPL").toUpperCase() +"<br>"
								  +"<br>"
								  +"Você solicitou a recuperação de senha. <br>"
								  +"<br>"
								  +"Para recuperar sua senha acesse: "+urlNovaSenha+"?codigo="+codigo+"<br>"
								  +"<br>" 
								  +"<br>" 
								  +"Se você não solicitou sua senha, apenas ignore esse email e nada acontecerá.<br>"
								  +"Importante: nunca divulgue sua senha.");
				email.setAssunto("Recuperação de Senha");
				email.setUsuario("ServicoRecSenha");
				EmailLoteDestTD emailDest = new EmailLoteDestTD();
				emailDest.setEmailDestinatario(recurperarSenha.getString("E_MAIL"));
				// Names longer than 50 characters are cut to their first 49 characters; a name of
				// exactly 50 is kept as it is.
				if (recurperarSenha.getString("NOME_COMPL").length() > 50){
					String nomeDest = recurperarSenha.getString("NOME_COMPL").substring(0, 49);
					emailDest.setNomeDestinatario(nomeDest);
				}else{
					emailDest.setNomeDestinatario(recurperarSenha.getString("NOME_COMPL"));
				}
				emailDest.setNumeroTentativas(0);
				emailDest.setPessoa(recurperarSenha.getLong("PESSOA"));
				emailDest.setSitEmailLote("Aguardando Envio");
				List<EmailLoteDestTD> listaEmailDest = new ArrayList<EmailLoteDestTD>();
				listaEmailDest.add(emailDest);
				email.setListaEmailLoteDestTD(listaEmailDest);
				servicoEnvioEmail.inserirEmailLoteTD(email); 
			}
		
	
		
	}
	
	
	@Override
	public void cadastrarNovaSenha(String codigo, String senha) {
		String sql = " SELECT * FROM LY_RESET_SENHA WHERE CODIGO = :codigo AND DATA_ALTERADO IS NULL AND GETDATE() < DATA_EXPIRADO ";
		DataMap param = new DataMap();
		param.put("codigo", codigo);
		
		Ly_reset_senha resetVelho = (Ly_reset_senha)repositorio.buscarResultadoUnicoSQLDTO(sql, param, Ly_reset_senha.class);
		if (!Validacoes.ehNullOuVazio(resetVelho)){
			
			String sql1 = "SELECT * FROM LY_PESSOA WHERE PESSOA = :pessoa ";
			DataMap param1 = new DataMap();
			param1.put("pessoa", resetVelho.getPessoa());
			
			Ly_pessoa pessoaVelho =(Ly_pessoa)repositorio.buscarResultadoUnicoSQLDTO(sql1, param1, Ly_pessoa.class); 
			
			if (!Validacoes.ehNullOuVazio(pessoaVelho)){
				
				String sqlSenhaDupl = "SELECT dbo.decrypt(SENHA_TAC) as SENHA_DECRIPT FROM LY_PESSOA WHERE PESSOA = :pessoa ";
				
				DataMap paramSenhaDupl = new DataMap();
				paramSenhaDupl.put("pessoa", resetVelho.getPessoa());
				List<DataMap> senhaduplicada = repositorio.buscarSqlMap(sqlSenhaDupl, paramSenhaDupl);
				
				
				if (senhaduplicada.get(0).get("SENHA_DECRIPT").equals(senha)){
					throw new LyceumException("Nova senha inválida. A nova senha deve ser diferente da senha atual.");
				}
				
				servicoPessoa.setSenhaPessoa(senha, pessoaVelho.getPessoa());
				
				Ly_reset_senha resetNovo = new Ly_reset_senha();
				resetNovo.putAll(resetVelho);
				
				resetNovo.setData_alterado(new Date());
				 
				servicoResetSenhaDAO.alterar(resetVelho, resetNovo);
				
			}
		}else{
			throw new LyceumException(MensagemLyceum.get("ServicoProspectoCaptacao.reset.senha.codifo.invalido"));
		}
		
	}
	
	
	/**Métodos de validação de carrinho de compras.
	 * ***/
	
	@Override
	public boolean possuiItensCarrinhoSessao(String idSessao) {
		Validacoes.validarCampoObrigatorio(idSessao, "Id da Sessão");

		StringBuilder sb = new StringBuilder("select ID_PROSPECTO_CARRINHO from LY_PROSPECTO_CARRINHO where ID_SESSAO = :idSessao");
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("idSessao", idSessao);
		
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sb.toString(), parameters);
		
		if(Validacoes.ehNullOuVazio(retorno)){
			return false;
		}
		return true;
	}

	@Override
	public void transferirItensCarrinhoParaProspecto(String idSessao, Long idProspectoCaptacao) {
		Validacoes.validarCampoObrigatorio(idSessao, "Id da Sessão");
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "Id do Prospecto de Captação");

		try {
	
			StringBuilder sb = new StringBuilder("update LY_PROSPECTO_CARRINHO set ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao, ID_SESSAO=null where ID_SESSAO = :idSessao");
			Map<String, Object> parameters = new HashMap<>();
			parameters.put("idProspectoCaptacao", idProspectoCaptacao);
			parameters.put("idSessao", idSessao);
			
			repositorio.executaSQL(sb.toString(), parameters);
			
		} catch (Exception e) {
			LOG.log(Level.WARNING, MensagemLyceum.get("ServicoProspectoCaptacao.houve.erro.transferir.itens.selecionado.prospecto"), e);
			throw new LyceumException(e.getMessage());
		}
	}
	
	
	@Override
	public boolean possuiItensCarrinhoProspecto(Long idProspectoCaptacao) {
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "Id do Prospecto de Captação");

		StringBuilder sb = new StringBuilder("select ID_PROSPECTO_CARRINHO from LY_PROSPECTO_CARRINHO where ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao");
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("idProspectoCaptacao", idProspectoCaptacao);
		
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sb.toString(), parameters);
		
		if(Validacoes.ehNullOuVazio(retorno)){
			return false;
		}
		return true;
	}

	@Override
	public void removerItensCarrinhoProspecto(Long idProspectoCaptacao) {
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "Id do Prospecto de Captação");
		try {
			StringBuilder sb = new StringBuilder("delete from LY_PROSPECTO_CARRINHO where ID_PROSPECTO_CAPTACAO = :idProspectoCaptacao");
			Map<String, Object> parameters = new HashMap<>();
			parameters.put("idProspectoCaptacao", idProspectoCaptacao);
			
			repositorio.executaSQL(sb.toString(), parameters);
		} catch (Exception e) {
			LOG.log(Level.WARNING, MensagemLyceum.get("ServicoProspectoCaptacao.houve.erro.remover.carrinho.anterior"), e);
			throw new LyceumException(e.getMessage());
		}
	}

	
	@Override
	public void atualizarIdSessaoProspectoCarrinho(String idSessaoAntigo, String idSessaoNovo) {
		if(Validacoes.ehNullOuVazio(idSessaoAntigo) || Validacoes.ehNullOuVazio(idSessaoNovo)){
			return;
		}
		try {

			StringBuilder sb = new StringBuilder("  UPDATE LY_PROSPECTO_CARRINHO SET ID_SESSAO = :idSessaoNovo where ID_SESSAO = :idSessaoAntigo\r\n"); 
			
			Map<String, Object> parameters = new HashMap<>();
			parameters.put("idSessaoAntigo", idSessaoAntigo);
			parameters.put("idSessaoNovo", idSessaoNovo);
			
			repositorio.executaSQL(sb.toString(), parameters);
		} catch (Exception e) {
			LOG.log(Level.WARNING, MensagemLyceum.get("ServicoProspectoCaptacao.houve.erro.transferir.carrinho.novo.id"), e);
			throw new LyceumException(e.getMessage());
		}
	}

	

	@Override
	public Ly_aluno buscaAlunoListaEsperaCursoPessoa(String curso, Long pessoa) {
		Validacoes.validarCampoObrigatorio(curso, "Curso");
		
		Validacoes.validarCampoObrigatorio(pessoa, "Pessoa");
		
		String sql = "SELECT * FROM LY_ALUNO " +
          " WHERE SIT_ALUNO = 'Ativo'  " +
          " AND PESSOA = :pessoa " +
          " AND CURSO = :curso " +
          " ";
		
		Map <String, Object> parameters = new HashMap<String, Object>();
		parameters.put("curso", curso);
		parameters.put("pessoa", pessoa);
		
		List<Ly_aluno> alunos = (List<Ly_aluno>) repositorio.buscarSQLDTO(sql, parameters, Ly_aluno.class);

		
		if (Validacoes.ehNullOuVazio(alunos)) {
			return new Ly_aluno();
		}
		for (Ly_aluno ly_aluno: alunos) {
			parameters.clear();
			parameters.put("aluno", ly_aluno.getAluno());
			sql = "SELECT 1 FROM LY_ALUNO A " +
	  "WHERE " +
	  "A.ALUNO = :aluno " +
	  "AND NOT EXISTS (SELECT ALUNO FROM LY_MATRICULA WHERE ALUNO = A.ALUNO) " +
	  "AND NOT EXISTS (SELECT ALUNO FROM LY_PRE_MATRICULA WHERE ALUNO = A.ALUNO AND ALOCADO = 'S') " +
	  "AND EXISTS (SELECT ALUNO FROM LY_PRE_MATRICULA WHERE ALUNO = A.ALUNO AND ALOCADO = 'N') " + 
	""; //não é matriculado e está na lista de espera
	  
			
	   if (repositorio.existeRegistroSql(sql, parameters)) {
		   					// The waiting rows are removed so that the allocated pre-enrollments
		   					// inserted afterwards by the checkout are the only ones left.
		   					sql = "SELECT * FROM LY_PRE_MATRICULA WHERE ALUNO = :aluno AND ALOCADO = 'N'"; //para excluir as que sobrarem
		   					List<Ly_pre_matricula> preMatriculas = (List<Ly_pre_matricula>) repositorio.buscarSQLDTO(sql, parameters, Ly_pre_matricula.class);
		   					if (!Validacoes.ehNullOuVazio(preMatriculas)) {
		   						for (Ly_pre_matricula preMatricula: preMatriculas) {
		   							servicoPreMatricula.preMatriculaExclusao(preMatricula);
		   						}
		   						return ly_aluno;
		   					}
		   					return ly_aluno;
		   				}
		      }  
			
		return new Ly_aluno();

	}
	



	@Override
	@Transactional
	public Long aceitarContratoAluno(String codAluno, String htmlContrato, Boolean contratoAceito, Short ano, Byte periodo) {
		Boolean sucesso = false;
		String codigoHash = "";
		Long idContratoAluno = null;
		DataMap contratoAluno = servicoContratoMatricula.obterContratoAluno(codAluno, ano, periodo);
		
		Date dataAtual = servicoData.getDataHoraCorrenteDate();
				
		if (Validacoes.ehNullOuVazio(contratoAluno) )
		{
			Ly_contrato_aluno contrato = servicoContratoMatricula.inserirContratoAlunoAceito(codAluno, ano, periodo, null, contratoAceito, dataAtual,false);
			idContratoAluno = (contrato != null) ? contrato.getId_contrato_aluno() : idContratoAluno;
		}
		else
		{
			idContratoAluno = contratoAluno.getLong("idContratoAluno");
			servicoContratoMatricula.atualizarContratoAlunoAceito(idContratoAluno, codAluno, ano, periodo, null, contratoAceito, dataAtual,false);
		}
		
		   
		if (contratoAceito) 
		{
			// This check runs after the acceptance row was written; throwing here relies on the
			// transaction to undo that row.
			if (Validacoes.ehNullOuVazio(htmlContrato)) {
				throw new LyceumException(MensagemLyceum.get("ServicoContratoMatricula.html.contrato.nao.configurado"));
			}
			servicoContratoMatricula.inserirContratoAlunoImagem(idContratoAluno, htmlContrato, null, null );
			
			DataMap contratoImagem = servicoContratoMatricula.obterContratoAlunoImagem(idContratoAluno);
			
			
			if (contratoImagem != null && !contratoImagem.isEmpty()) 
			{
				codigoHash = DataUtil.convertTo(contratoImagem.get("codigoHash"), null, String.class);
				
				
				if (codigoHash != null && !codigoHash.trim().isEmpty() && codigoHash.length() > 5 )
				{
					sucesso = true;
				}
			}
		}
		
		return idContratoAluno;
	}
	
	
	@Override
	public void atualizarSessionIDProspecto(Long idProspectoCaptacao, String sessionID) {
		Validacoes.validarCampoObrigatorio(idProspectoCaptacao, "ID Prospecto Captação");
		
		Ly_prospecto_captacao novo = servicoProspectoCaptacaoDAO.obterDadosProspectoCaptacao(idProspectoCaptacao);
		Ly_prospecto_captacao velho = servicoProspectoCaptacaoDAO.obterDadosProspectoCaptacao(idProspectoCaptacao);
		novo.setSession_id_atual(sessionID);
		novo.setDt_ultimo_acesso(new Date());

		servicoProspectoCaptacaoDAO.alterar(velho, novo);
		
	}
}
