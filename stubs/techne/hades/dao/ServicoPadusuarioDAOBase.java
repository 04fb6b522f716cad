// Stand-in for the Hades module class techne.hades.dao.ServicoPadusuarioDAOBase (not served by any registry):
// checks of HD_PADUSUARIO writes (reference to HD_PADACES, HD_USUARIO); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_padusuario;

public abstract class ServicoPadusuarioDAOBase extends HadesDAOBase<Hd_padusuario> {
	public ServicoPadusuarioDAOBase() {
		super(Hd_padusuario.class, "Padusuario", "HD_PADACES:Padaces:PADACES", "HD_USUARIO:Usuario:USUARIO");
	}
}
