// Stand-in for the Hades module class techne.hades.dao.ServicoSetorDAOBase (not served by any registry):
// checks of HD_SETOR writes; see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_setor;

public abstract class ServicoSetorDAOBase extends HadesDAOBase<Hd_setor> {
	public ServicoSetorDAOBase() {
		super(Hd_setor.class, "Setor");
	}
}
