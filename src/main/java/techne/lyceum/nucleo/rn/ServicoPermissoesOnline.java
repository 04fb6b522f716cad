package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;

/**
 * Lookups and upkeep for online access: systems, modules, roles, access patterns, menus, and users
 * allowed to edit per module.
 */
public interface ServicoPermissoesOnline {

	Boolean verificarExisteSistema(String codSistema);
	Boolean verificarExisteModulo(String codSistema, String codModulo);
	Boolean validaPapel(String codPapel);
	Boolean verificarExistePadraoAcesso(String codPadrao);
	Boolean verificarExisteMenu(String codMenu);
	List<DataMap> listarModulos();
	List<DataMap> listarMenus();
	/**
	 * Finds the screen pattern for a student-portal login from the input map.
	 */
	DataMap obterPadraoDeTelaDoUsuarioQueEstaLogandoNoAlunoOnLine(DataMap entradaObtemPapel);
	List<DataMap> listaAlunosRelacionadosQuePodemSerAcessadosPeloResponsavel(Long code, Boolean status);
	String obterPadraoDeTelaDoUsuarioQueEstaLogandoNoDocenteOnline(Long codigo);
	List<DataMap> listarUsuariosAOLComEdicao();
	List<DataMap> listarUsuariosDOLComEdicao();
	List<DataMap> listarUsuariosSecretariaComEdicao();
	/**
	 * Grants or removes edit rights on a module for a person.
	 */
	void insereUsuarioComEdicao(String codModulo, String pessoa);
	void removerUsuarioComEdicao(String codModulo, String pessoa);
	List<DataMap> listaUsuariosPorModulo(String codPessoa, String codModulo,String codSistema);
	List<DataMap> listaAlunosEResponsavelRelacionadosQuePodemSerAcessadosPeloResponsavel(Long code, Boolean status);

}
