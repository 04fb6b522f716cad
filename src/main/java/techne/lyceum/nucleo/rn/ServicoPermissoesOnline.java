/*
 * Declares the online portal's permission lookups. It checks whether systems, modules, roles,
 * access patterns and menus exist, and lists modules, menus and users with edit rights per portal.
 * It also grants or revokes those rights and resolves the screen pattern and reachable students
 * for a user logging in.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

public interface ServicoPermissoesOnline {

	Boolean verificarExisteSistema(String codSistema);
	Boolean verificarExisteModulo(String codSistema, String codModulo);
	Boolean validaPapel(String papel);
	Boolean verificarExistePadraoAcesso(String codPadaces);
	Boolean verificarExisteMenu(String codMenu);
	List<DataMap> listarModulos();
	List<DataMap> listarMenus();
	DataMap obterPadraoDeTelaDoUsuarioQueEstaLogandoNoAlunoOnLine(DataMap dadosUsuario);
	List<DataMap> listaAlunosRelacionadosQuePodemSerAcessadosPeloResponsavel(Long codPessoa, Boolean incluiAlunosPropriaPessoa);
	String obterPadraoDeTelaDoUsuarioQueEstaLogandoNoDocenteOnline(Long codDocente);
	List<DataMap> listarUsuariosAOLComEdicao();
	List<DataMap> listarUsuariosDOLComEdicao();
	List<DataMap> listarUsuariosSecretariaComEdicao();
	void insereUsuarioComEdicao(String usuario, String modulo);
	void removerUsuarioComEdicao(String usuario, String modulo);
	List<DataMap> listaUsuariosPorModulo(String usuario, String nomeUsuario,String modulo);
	List<DataMap> listaAlunosEResponsavelRelacionadosQuePodemSerAcessadosPeloResponsavel(Long codPessoa, Boolean incluiAlunosPropriaPessoa);

}
