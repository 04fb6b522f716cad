// Stand-in for the Hades module class techne.hades.dao.ServicoMunicipioEstrangeiroDAOBase (not served by any registry):
// checks of HD_MUNICIPIO_ESTRANGEIRO writes (reference to HD_PAIS); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_municipio_estrangeiro;

public abstract class ServicoMunicipioEstrangeiroDAOBase extends HadesDAOBase<Hd_municipio_estrangeiro> {
	public ServicoMunicipioEstrangeiroDAOBase() {
		super(Hd_municipio_estrangeiro.class, "MunicipioEstrangeiro", "HD_PAIS:Pais:PAIS");
	}
}
