// Stand-in for the Hades module class techne.hades.dao.ServicoBancoDAOBase (not served by any registry):
// checks of HD_BANCO writes; see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_banco;

public abstract class ServicoBancoDAOBase extends HadesDAOBase<Hd_banco> {
	public ServicoBancoDAOBase() {
		super(Hd_banco.class, "Banco");
	}
}
