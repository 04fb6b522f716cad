// Stand-in for the Hades module class techne.hades.dao.ServicoPadprocDAOBase (not served by any registry):
// checks of HD_PADPROC writes (reference to HD_PADACES); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_padproc;

public abstract class ServicoPadprocDAOBase extends HadesDAOBase<Hd_padproc> {
	public ServicoPadprocDAOBase() {
		super(Hd_padproc.class, "Padproc", "HD_PADACES:Padaces:PADACES");
	}
}
