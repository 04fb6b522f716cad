// Stand-in for the Hades module class techne.hades.dao.ServicoMunicipioDAOBase (not served by any registry):
// checks of HD_MUNICIPIO writes (reference to HD_UF); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_municipio;

public abstract class ServicoMunicipioDAOBase extends HadesDAOBase<Hd_municipio> {
	public ServicoMunicipioDAOBase() {
		super(Hd_municipio.class, "Municipio", "HD_UF:Uf:UF");
	}
}
