// Stand-in for the Hades module class techne.hades.dao.ServicoPadrelDAOBase (not served by any registry):
// checks of HD_PADREL writes (reference to HD_PADACES); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_padrel;

public abstract class ServicoPadrelDAOBase extends HadesDAOBase<Hd_padrel> {
	public ServicoPadrelDAOBase() {
		super(Hd_padrel.class, "Padrel", "HD_PADACES:Padaces:PADACES");
	}
}
