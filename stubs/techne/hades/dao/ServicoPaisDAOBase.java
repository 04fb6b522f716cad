// Stand-in for the Hades module class techne.hades.dao.ServicoPaisDAOBase (not served by any registry):
// checks of HD_PAIS writes; see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_pais;

public abstract class ServicoPaisDAOBase extends HadesDAOBase<Hd_pais> {
	public ServicoPaisDAOBase() {
		super(Hd_pais.class, "Pais");
	}
}
