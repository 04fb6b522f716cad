// Stand-in for the Hades module class techne.hades.dao.ServicoUfDAOBase (not served by any registry):
// checks of HD_UF writes; see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_uf;

public abstract class ServicoUfDAOBase extends HadesDAOBase<Hd_uf> {
	public ServicoUfDAOBase() {
		super(Hd_uf.class, "Uf");
	}
}
