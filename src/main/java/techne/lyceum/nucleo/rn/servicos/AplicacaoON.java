/*
 * Declares the service contract for the online portals: logon for students (web and mobile),
 * teachers and attendants, each returning its own logon type; the online options; the transaction
 * codes a user may reach; and upkeep of screen patterns, access patterns, their transaction links,
 * per-event access patterns and connection logs. Upkeep follows one shape per table: list, insert,
 * alter given both the old and the new entity, and remove. Connection logs come in pairs: the
 * include call returns a Long that the matching logout call later takes as its id, for both the
 * student log and the teacher log.
 */
package techne.lyceum.nucleo.rn.servicos;

import java.util.Date;
import java.util.List;

import techne.data.DataMap;
import techne.hades.nucleo.tabela.Hd_padaces;
import techne.hades.nucleo.tabela.Hd_padtrans;
import techne.hades.nucleo.tabela.Hd_sistema;
import techne.hades.nucleo.tabela.Hd_transacao;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.tabela.Ly_log_conexoes;
import techne.lyceum.nucleo.tabela.Ly_log_conexoes_dol;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.Ly_padaces_tipo_evento;
import techne.lyceum.nucleo.tabela.Ly_padtela_online;
import techne.lyceum.security.AOLLogonTD;
import techne.lyceum.security.DOLLogonTD;
import techne.lyceum.security.SECLogonTD;

public interface AplicacaoON {

	/** Autenticar */
	public AOLLogonTD autenticar(final String usuario, final String senha);

	/**
	 * Takes the same user and password pair as autenticar and returns the same AOLLogonTD type.
	 */
	public AOLLogonTD autenticarAOLMobile(final String usuario, final String senha);

	public DOLLogonTD autenticarDocente(final String usuario, final String senha);

	public SECLogonTD autenticarAtendente(final String usuario, final String senha);

	/** Configurações Para Online */
	public OpcoesOnline obterOpcoesOnline();

	/**
	 * The two Boolean flags mark the user as teacher, coordinator or both; being boxed, either may
	 * also be null.
	 */
	public List<String> buscarTransacoesDOnlineCOnline(final Long codigoSistema, final String usuario,
			final Boolean indicadorDocente, final Boolean isCoordenador);

	/**
	 * Unlike the teacher variant, this lookup is scoped by the student's codigoForcaTrabalho
	 * rather than by role flags.
	 */
	public List<String> buscarTransacoesAOnline(final Long codigoSistema, final String usuario,
			final String codigoForcaTrabalho);

	public List<String> buscarTransacoesSecretariaOnline(final String usuario, final String moduloSecretaria);

	public List<DataMap> listarModulos();

	// tabela de padrões de tela
	public List<Ly_padtela_online> listarPadraoTela(final String sistema);

	public Ly_padtela_online cadastrarPadraoTela(final Ly_padtela_online padtela);

	public Ly_padtela_online alterarPadraoTela(final Ly_padtela_online antigo, final Ly_padtela_online novo);

	public void removerPadraoTela(final Ly_padtela_online padtela);

	// tabela de padrões de acesso abrangentes
	public List<Hd_padaces> listarPadroesAcesso();

	public Hd_padaces inserirPadraoAcesso(final Hd_padaces padaces);

	public Hd_padaces alterarPadraoAcesso(final Hd_padaces antigo, final Hd_padaces novo);

	public void removerPadraoAcesso(final Hd_padaces padaces);

	// tabela de transações associadas aos padrões de acesso
	public List<Hd_padtrans> listarPadroesTransacoes(final String padaces);

	/**
	 * Here codigoSistema is a String, whereas the transaction lookups above take it as a Long.
	 */
	public List<Hd_transacao> listarTransacoesPadraoAcesso(final String codigoSistema, final String codigo);

	public Hd_padtrans inserirPadraoTransacao(final Hd_padtrans padtrans);

	public Hd_padtrans alterarPadraoTransacao(final Hd_padtrans antigo, final Hd_padtrans novo);

	public void removerPadraoTransacao(final Hd_padtrans padtrans);

	// Listar todos os sistemas
	public List<Hd_sistema> listarSistemas(final List<String> sistemas);

	/**
	 * Returns the table rows as a list, while obterOpcoesOnline returns a single OpcoesOnline
	 * model.
	 */
	public List<Ly_opcoes_online> obterOpcoesOnlineDAO();

	public Long incluirLogConexoes(final Ly_log_conexoes entidade);

	/**
	 * The caller supplies the logout time along with the id returned by incluirLogConexoes.
	 */
	public void gravarLogoutLogConexoes(final Long idLogConexoes, final String codAluno, final Date dtLogout);

	public void alterarLogConexoes(final Ly_log_conexoes antigo, final Ly_log_conexoes novo);

	public Long incluirLogConexoesDol(final Ly_log_conexoes_dol entidade);

	/**
	 * Teacher counterpart of gravarLogoutLogConexoes, keyed by numFunc instead of the student
	 * code.
	 */
	public void gravarLogoutLogConexoesDol(final Long idLogConexoesDol, final String numFunc, final Date dtLogout);

	public void alterarLogConexoesDol(final Ly_log_conexoes_dol antigo, final Ly_log_conexoes_dol novo);

	// tabela de padraes de acesso para cada evento
	public List<Ly_padaces_tipo_evento> listarPadacesTipoEvento(final String padaces, final String tipoEvento);

	public void alterarPadacesTipoEvento(final Ly_padaces_tipo_evento antigo, final Ly_padaces_tipo_evento novo);

	public void incluirPadacesTipoEvento(final Ly_padaces_tipo_evento entidade);

	public void removerPadacesTipoEvento(final Ly_padaces_tipo_evento entidade);

	/**
	 * Takes the same five arguments as listarPadAcessPessoa but returns one DataMap instead of a
	 * list of strings.
	 */
	public DataMap verificaPermissoesDocenteCoordenador(final Long codigoPessoaOuDocente, final String moduloDocente,
			final Boolean isDocente, final Boolean isCoordenador, final String transacao);

	public List<String> listarPadAcessPessoa(final Long codigoPessoaOuDocente, final String moduloDocente, final Boolean isDocente,
			final Boolean isCoordenador, final String transacao);

}
