/*
 * Authentication contract for the online portals. autenticar and autenticarAOLMobile return an
 * AOLLogonTD, autenticarDocente returns a DOLLogonTD and autenticarAtendente returns a SECLogonTD.
 * Other methods check the master passwords, compare a stored password with a given one, and list
 * the transactions, permissions and access patterns open to a person. Several of these take the
 * person code, user, docente and coordinator flags and a course.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.lyceum.nucleo.td.LogonTD;
import techne.lyceum.security.AOLLogonTD;
import techne.lyceum.security.DOLLogonTD;
import techne.lyceum.security.LogonMethod;
import techne.lyceum.security.SECLogonTD;

public interface ServicoAutenticacao {

	public AOLLogonTD autenticar(String codPessoa, String senha);

	public AOLLogonTD autenticarAOLMobile(String codPessoa, String senha);
	
	public LogonTD validaAutenticacaoAOLMobile(String aluno, String senha,  LogonMethod logonMethod);

	public DOLLogonTD autenticarDocente(String docente, String senha);

	public SECLogonTD autenticarAtendente(String usuario, String senha);

	/**
	 * Takes the logon method along with the login and password, whereas the two
	 * isSenhaIgualSenhaMestre checks take only the password.
	 */
	public Boolean isUsuarioAutenticadoComSenhaMestre(String login, String senha, LogonMethod logonMethod);
	
	public List<String> buscarTransacoesDOnlineCOnline(Long codPessoa, String usuario, Boolean isDocente, Boolean isCoordenador);
	
	public List<String> buscarTransacoesAOnline(Long codPessoa, String usuario, String curso);
	
	public List<String> buscarTransacoesSecretariaOnline(String usuario, String login);
	
	public void epGravarUsuarioSessao(String usuario, String senha);
	
	public boolean validaSenha(String senhaGravada, String senha);

	public boolean isSenhaIgualSenhaMestre(String senha);

	public DataMap verificaPermissoesDocenteCoordenador(Long codPessoa, String usuario, Boolean isDocente, Boolean isCoordenador, String curso);

	public boolean isSenhaIgualSenhaMestreVisualizacao(String senha);

	public List<String> listarPadAcessPessoa(Long codPessoa, String usuario, Boolean pessoaDocente, Boolean pessoaCoordenador, String curso);

}
