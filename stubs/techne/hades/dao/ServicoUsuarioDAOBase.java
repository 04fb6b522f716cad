// Stand-in for the Hades module class techne.hades.dao.ServicoUsuarioDAOBase (not served by any registry):
// checks of HD_USUARIO writes; see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_usuario;

public abstract class ServicoUsuarioDAOBase extends HadesDAOBase<Hd_usuario> {
	public ServicoUsuarioDAOBase() {
		super(Hd_usuario.class, "Usuario");
	}
}
