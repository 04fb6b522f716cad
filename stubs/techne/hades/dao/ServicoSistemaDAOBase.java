// Stand-in for the Hades module class techne.hades.dao.ServicoSistemaDAOBase (not served by any registry):
// checks of HD_SISTEMA writes; see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_sistema;

public abstract class ServicoSistemaDAOBase extends HadesDAOBase<Hd_sistema> {
	public ServicoSistemaDAOBase() {
		super(Hd_sistema.class, "Sistema");
	}
}
