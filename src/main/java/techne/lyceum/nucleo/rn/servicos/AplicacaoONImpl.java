/*
 * Exposes the application's online-access operations as one Spring service: logon for several user
 * kinds, transaction lists per person and module, maintenance of screen and access patterns,
 * connection logging and event-type links. Every public method is @Transactional and forwards its
 * arguments unchanged to exactly one injected collaborator. It returns that collaborator's result,
 * sometimes cast to a concrete table type or reduced to a single property. The collaborators are
 * set in the constructor and the class keeps no per-call state, so its methods can be called in
 * any order.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadacesDAO;
import techne.hades.nucleo.rn.ServicoPadraoDeAcesso;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadtransDAO;
import techne.lyceum.hades.nucleo.rn.dao.ServicoSistemaDAO;
import techne.hades.nucleo.rn.ServicoTransacaoDAO;
import techne.hades.nucleo.tabela.Hd_padaces;
import techne.hades.nucleo.tabela.Hd_padtrans;
import techne.hades.nucleo.tabela.Hd_sistema;
import techne.hades.nucleo.tabela.Hd_transacao;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.rn.ServicoAutenticacao;
import techne.lyceum.nucleo.rn.ServicoConsultaDinamicaPadacesDAO;
import techne.lyceum.nucleo.rn.ServicoLogConexoesDAO;
import techne.lyceum.nucleo.rn.ServicoLogConexoesDolDAO;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnline;
import techne.lyceum.nucleo.rn.ServicoOpcoesOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoPadacesTipoEventoDAO;
import techne.lyceum.nucleo.rn.ServicoPadtelaOnlineDAO;
import techne.lyceum.nucleo.rn.ServicoPermissoesOnline;
import techne.lyceum.nucleo.rn.ServicoPessoa;
import techne.lyceum.nucleo.tabela.Ly_log_conexoes;
import techne.lyceum.nucleo.tabela.Ly_log_conexoes_dol;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_padaces_tipo_evento;
import techne.lyceum.nucleo.tabela.Ly_padtela_online;
import techne.lyceum.security.AOLLogonTD;
import techne.lyceum.security.DOLLogonTD;
import techne.lyceum.security.SECLogonTD;

/**
 * Registered under the bean name "aplicacaoON". The transactional boundaries apply only when
 * callers reach this class through the Spring-managed bean, not through an instance they construct
 * themselves.
 */
@Service("aplicacaoON")
public class AplicacaoONImpl implements AplicacaoON {
	
	/**
	 * These references are package-private and not final. In this class they are assigned only in
	 * the constructor, but other classes in the same package can still read or replace them.
	 */
	Repositorio repositorio;
	ServicoAutenticacao servicoAutenticacao;
	ServicoPessoa servicoPessoa;
	ServicoOpcoesOnline servicoOpcoesOnLine;
	ServicoPermissoesOnline servicoPermissoesOnline;
	ServicoPadraoDeAcesso servicoPadraoDeAcesso;
	ServicoPadtelaOnlineDAO servicoPadtelaOnlineDAO;
	ServicoPadacesDAO servicoPadacesDAO;
	ServicoPadtransDAO servicoPadtransDAO;
	ServicoTransacaoDAO servicoTransacaoDAO;
	ServicoSistemaDAO servicoSistemaDAO;
	ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;
	ServicoLogConexoesDAO servicoLogConexoesDAO;
	ServicoLogConexoesDolDAO servicoLogConexoesDolDAO;
	ServicoPadacesTipoEventoDAO servicoPadacesTipoEventoDAO;
	
	/**
	 * Spring resolves each parameter by type when the context starts. If a required bean is
	 * missing or ambiguous, startup fails instead of leaving a field null.
	 */
	@Autowired
	public AplicacaoONImpl(Repositorio repositorio, ServicoAutenticacao servicoAutenticacao, 
		ServicoPessoa servicoPessoa, ServicoOpcoesOnline servicoOpcoesOnLine, 
		ServicoPermissoesOnline servicoPermissoesOnline,
		ServicoPadraoDeAcesso servicoPadraoDeAcesso, 
		ServicoPadtelaOnlineDAO servicoPadtelaOnlineDAO, 
		ServicoPadacesDAO servicoPadacesDAO,
		ServicoPadtransDAO servicoPadtransDAO,
		ServicoTransacaoDAO servicoTransacaoDAO,
		ServicoSistemaDAO servicoSistemaDAO,
		ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO,
		ServicoLogConexoesDAO servicoLogConexoesDAO,
		ServicoLogConexoesDolDAO servicoLogConexoesDolDAO,
		ServicoConsultaDinamicaPadacesDAO servicoConsultaDinamicaPadacesDAO,
		ServicoPadacesTipoEventoDAO servicoPadacesTipoEventoDAO) {
		this.repositorio = repositorio;
		this.servicoAutenticacao = servicoAutenticacao;
		this.servicoPessoa = servicoPessoa;
		this.servicoOpcoesOnLine = servicoOpcoesOnLine;
		this.servicoPermissoesOnline = servicoPermissoesOnline;
		this.servicoPadraoDeAcesso = servicoPadraoDeAcesso;
		this.servicoPadtelaOnlineDAO = servicoPadtelaOnlineDAO;
		this.servicoPadacesDAO = servicoPadacesDAO;
		this.servicoPadtransDAO = servicoPadtransDAO;
		this.servicoTransacaoDAO = servicoTransacaoDAO;
		this.servicoSistemaDAO = servicoSistemaDAO;
		this.servicoOpcoesOnlineDAO = servicoOpcoesOnlineDAO;
		this.servicoLogConexoesDAO = servicoLogConexoesDAO;
		this.servicoLogConexoesDolDAO = servicoLogConexoesDolDAO;
		this.servicoPadacesTipoEventoDAO = servicoPadacesTipoEventoDAO;
	}
	
	/**
	 * The lookup runs inside a transaction. With the default propagation, the delegate's own
	 * transactional work joins this one, so a runtime exception thrown there rolls back the whole
	 * call.
	 */
	@Override
	@Transactional
	public AOLLogonTD autenticar(String usuario, String senha) {
		return servicoAutenticacao.autenticar(usuario, senha);
	}
	
	@Override
	@Transactional
	public AOLLogonTD autenticarAOLMobile(String usuario, String senha) {
		return servicoAutenticacao.autenticarAOLMobile(usuario, senha);
	}
	
	@Override
	@Transactional
	public DOLLogonTD autenticarDocente(String usuario, String senha) {
		return servicoAutenticacao.autenticarDocente(usuario, senha);
	}
	
	@Override
	@Transactional
	public SECLogonTD autenticarAtendente(String usuario, String senha) {
		return servicoAutenticacao.autenticarAtendente(usuario, senha);
	}
	
	@Override
	@Transactional
	public OpcoesOnline obterOpcoesOnline() {
		return servicoOpcoesOnLine.obterOpcoesOnline();
	}
	
	/**
	 * The boxed Boolean flags are passed through as given, so a null reaches the delegate
	 * unchanged; nothing here supplies a default.
	 */
	@Override
	@Transactional
	public List<String> buscarTransacoesDOnlineCOnline(Long codPessoa, String moduloDocente, Boolean isDocente, Boolean isCoordenador) {
		return servicoAutenticacao.buscarTransacoesDOnlineCOnline(codPessoa, moduloDocente, isDocente, isCoordenador);
	}
	
	@Override
	@Transactional
	public List<String> buscarTransacoesAOnline(Long codPessoa, String moduloAluno, String codAluno) {
		return servicoAutenticacao.buscarTransacoesAOnline(codPessoa, moduloAluno, codAluno);
	}
	
	@Override
	@Transactional
	public List<String> buscarTransacoesSecretariaOnline(String usuario, String moduloSecretaria) {
		return servicoAutenticacao.buscarTransacoesSecretariaOnline(usuario, moduloSecretaria);
	}
	
	@Override
	@Transactional
	public List<DataMap> listarModulos() {
		return servicoPermissoesOnline.listarModulos();
	}
	
    @Override
    @Transactional
	public List<Ly_padtela_online> listarPadraoTela(String sistema) {
		return servicoPadtelaOnlineDAO.listar(sistema);
	}

	/**
	 * The DAO's result is cast to the table type. If incluir returns an object of another class,
	 * this line throws ClassCastException; a null passes the cast and is returned as is.
	 */
	@Override
	@Transactional
	public Ly_padtela_online cadastrarPadraoTela(Ly_padtela_online padtela) {
		return (Ly_padtela_online) servicoPadtelaOnlineDAO.incluir(padtela);
	}
	
	/**
	 * The argument order velho, novo is kept exactly as received. Swapping them at a call site
	 * hands the DAO the two states reversed; the same holds for every alterar method in this
	 * class.
	 */
	@Override
	@Transactional
	public Ly_padtela_online alterarPadraoTela(Ly_padtela_online velho, Ly_padtela_online novo) {
		return (Ly_padtela_online) servicoPadtelaOnlineDAO.alterar(velho, novo);
	}
	

	@Override
	@Transactional
	public void removerPadraoTela(Ly_padtela_online padtela) {
		servicoPadtelaOnlineDAO.remover(padtela);
	}
	
	@Override
	@Transactional
	public List<Hd_padaces> listarPadroesAcesso() {
		return servicoPadacesDAO.listar();
	}
	
	@Override
	@Transactional
	public Hd_padaces inserirPadraoAcesso(Hd_padaces padaces) {
		return (Hd_padaces) servicoPadacesDAO.incluir(padaces);
	}
	
	@Override
	@Transactional
	public Hd_padaces alterarPadraoAcesso(Hd_padaces velho, Hd_padaces novo) {
		return (Hd_padaces) servicoPadacesDAO.alterar(velho, novo);
	}
	
	@Override
	@Transactional
	public void removerPadraoAcesso(Hd_padaces padaces) {
		servicoPadacesDAO.remover(padaces);
	}
	
	@Override
	@Transactional
	public List<Hd_padtrans> listarPadroesTransacoes(String padaces) {
		return servicoPadtransDAO.listar(padaces);
	}
	
	@Override
	@Transactional
	public List<Hd_transacao> listarTransacoesPadraoAcesso(String sistema, String padaces) {
		return servicoTransacaoDAO.listarTransacoesPadraoAcesso(sistema, padaces);
	}
	
	@Override
	@Transactional
	public Hd_padtrans inserirPadraoTransacao(Hd_padtrans padtrans) {
		return (Hd_padtrans) servicoPadtransDAO.incluir(padtrans);
	}
	
	@Override
	@Transactional
	public Hd_padtrans alterarPadraoTransacao(Hd_padtrans velho, Hd_padtrans novo) {
		return (Hd_padtrans) servicoPadtransDAO.alterar(velho, novo);
	}
	
	@Override
	@Transactional
	public void removerPadraoTransacao(Hd_padtrans padtrans) {
		servicoPadtransDAO.remover(padtrans);
	}
	
	/**
	 * The list of system identifiers is forwarded untouched. No null or empty check happens here,
	 * so the DAO alone decides what those inputs return.
	 */
	@Override
	@Transactional
	public List<Hd_sistema> listarSistemas(List<String> sistemas) {
		return servicoSistemaDAO.listar(sistemas);
	}
	
	@Override
	@Transactional
	public List<Ly_opcoes_online> obterOpcoesOnlineDAO() {
		return servicoOpcoesOnlineDAO.listar();
	}
	
    /**
     * Only getSessao() of the object returned by the DAO comes back, not a value read from novo
     * itself. A null return from incluir makes this line throw NullPointerException.
     */
    @Override
    @Transactional
	public Long incluirLogConexoes(Ly_log_conexoes novo) {
		return ((Ly_log_conexoes) servicoLogConexoesDAO.incluir(novo)).getSessao();
	}
    
    @Override
    @Transactional
    public void gravarLogoutLogConexoes(Long idLogConexoes, String codAluno, Date dtLogout) {
		servicoLogConexoesDAO.gravarLogoutLogConexoes(idLogConexoes, codAluno, dtLogout);
	}

    @Override
    @Transactional
	public void alterarLogConexoes(Ly_log_conexoes velho, Ly_log_conexoes novo) {
		servicoLogConexoesDAO.alterar(velho, novo);
	}
    
    /**
     * Works like incluirLogConexoes but for the _dol log: it casts the result, then calls
     * getSessao, with the same ClassCastException or NullPointerException on a wrong type or a
     * null result.
     */
    @Override
    @Transactional
	public Long incluirLogConexoesDol(Ly_log_conexoes_dol novo) {
		return ((Ly_log_conexoes_dol) servicoLogConexoesDolDAO.incluir(novo)).getSessao();
	}
    
    /**
     * The logout is identified by the id and numFunc passed in separately, not by an entity; all
     * three values go straight to the DAO.
     */
    @Override
    @Transactional
    public void gravarLogoutLogConexoesDol(Long idLogConexoesDol, String numFunc, Date dtLogout) {
		servicoLogConexoesDolDAO.gravarLogoutLogConexoesDol(idLogConexoesDol, numFunc, dtLogout);
	}
    
    @Override
    @Transactional
	public void alterarLogConexoesDol(Ly_log_conexoes_dol velho, Ly_log_conexoes_dol novo) {
		servicoLogConexoesDolDAO.alterar(velho, novo);
	}
    
    @Override
    @Transactional
    public List<Ly_padaces_tipo_evento> listarPadacesTipoEvento(String padaces, String tipoEvento) {
    	return servicoPadacesTipoEventoDAO.listar(padaces, tipoEvento);
    }

    @Override
    @Transactional
    public void alterarPadacesTipoEvento(Ly_padaces_tipo_evento velho, Ly_padaces_tipo_evento novo) {
		servicoPadacesTipoEventoDAO.alterar(velho, novo);
	}

    /**
     * Unlike the other insert methods, the DAO's return value is discarded. No cast is done and
     * callers get nothing back.
     */
    @Override
    @Transactional
    public void incluirPadacesTipoEvento(Ly_padaces_tipo_evento novo) {
        servicoPadacesTipoEventoDAO.incluir(novo);
    }
    
    @Override
    @Transactional
    public void removerPadacesTipoEvento(Ly_padaces_tipo_evento velho) {
        servicoPadacesTipoEventoDAO.remover(velho);
    }

    /**
     * This method and listarPadAcessPessoa take the same five arguments. They differ only in the
     * delegate method they call and in the result: one DataMap here, a list of strings there.
     */
    @Override
    @Transactional
	public DataMap verificaPermissoesDocenteCoordenador(Long codigoPessoaOuDocente,
			String moduloDocente, Boolean isDocente, Boolean isCoordenador,
			String transacao) {
		
		return servicoAutenticacao.verificaPermissoesDocenteCoordenador(codigoPessoaOuDocente, moduloDocente, isDocente, isCoordenador, transacao);
		
	}

    @Override
    @Transactional
	public List<String> listarPadAcessPessoa(Long codigoPessoaOuDocente,
			String moduloDocente, Boolean isDocente, Boolean isCoordenador,
			String transacao) {
		return servicoAutenticacao.listarPadAcessPessoa(codigoPessoaOuDocente, moduloDocente, isDocente, isCoordenador, transacao);
	}
	
}
