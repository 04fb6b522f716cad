// Stand-in for the Hades module class techne.hades.dao.ServicoPadacesDAOBase (not served by any registry):
// checks of HD_PADACES writes; see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_padaces;

public abstract class ServicoPadacesDAOBase extends HadesDAOBase<Hd_padaces> {
	public ServicoPadacesDAOBase() {
		super(Hd_padaces.class, "Padaces");
	}
}
