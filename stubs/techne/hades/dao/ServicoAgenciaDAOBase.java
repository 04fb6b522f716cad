// Stand-in for the Hades module class techne.hades.dao.ServicoAgenciaDAOBase (not served by any registry):
// checks of HD_AGENCIA writes (reference to HD_BANCO); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_agencia;

public abstract class ServicoAgenciaDAOBase extends HadesDAOBase<Hd_agencia> {
	public ServicoAgenciaDAOBase() {
		super(Hd_agencia.class, "Agencia", "HD_BANCO:Banco:BANCO");
	}
}
