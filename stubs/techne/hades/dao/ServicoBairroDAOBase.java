// Stand-in for the Hades module class techne.hades.dao.ServicoBairroDAOBase (not served by any registry):
// checks of HD_BAIRRO writes (reference to HD_MUNICIPIO); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_bairro;

public abstract class ServicoBairroDAOBase extends HadesDAOBase<Hd_bairro> {
	public ServicoBairroDAOBase() {
		super(Hd_bairro.class, "Bairro", "HD_MUNICIPIO:Municipio:MUNICIPIO");
	}
}
