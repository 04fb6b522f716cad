// Stand-in for the Hades module class techne.hades.dao.ServicoSinonimoLogradouroDAOBase (not served by any registry):
// checks of HD_SINONIMO_LOGRADOURO writes (reference to HD_LOGRADOURO); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_sinonimo_logradouro;

public abstract class ServicoSinonimoLogradouroDAOBase extends HadesDAOBase<Hd_sinonimo_logradouro> {
	public ServicoSinonimoLogradouroDAOBase() {
		super(Hd_sinonimo_logradouro.class, "SinonimoLogradouro", "HD_LOGRADOURO:Logradouro:MUNICIPIO,LOGRADOURO");
	}
}
