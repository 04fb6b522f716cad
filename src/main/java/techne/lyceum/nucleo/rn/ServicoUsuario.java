package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * User checks and user listings used by the Lyceum services.
 */
public interface ServicoUsuario {

	/**
	 * Reports whether the given user is privileged.
	 */
	public boolean ehPrivilegiado(String usuario);

	public boolean possuiAcessoFaculdade(String faculdade);

	public boolean possuiAcessoDisciplina(String disciplina);

	/**
	 * All four parts of the class key are required.
	 */
	public boolean possuiAcessoTurma(String disciplina, String turma, Short ano, Byte semestre);

	public boolean possuiAcessoCurso(String curso);
	
	public List<DataMap> listarUsuarios ();
	
	public List<DataMap> listarUsuarios (String usuario, String nomeUsuario);
	
	/**
	 * Verifica qual usuário será utilizado para executar o token offline
	 * @return String - usuário com a permissão atual que será utilizado 
	 * para executar as operações off-line.
	 */
	public String obtemUsuarioParaExecutarOperacoesOffline();
}
