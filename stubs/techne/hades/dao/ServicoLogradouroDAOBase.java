// Stand-in for the Hades module class techne.hades.dao.ServicoLogradouroDAOBase (not served by any registry):
// checks of HD_LOGRADOURO writes (reference to HD_MUNICIPIO, HD_TIPO_LOGRADOURO); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_logradouro;

public abstract class ServicoLogradouroDAOBase extends HadesDAOBase<Hd_logradouro> {
	public ServicoLogradouroDAOBase() {
		super(Hd_logradouro.class, "Logradouro", "HD_MUNICIPIO:Municipio:MUNICIPIO", "HD_TIPO_LOGRADOURO:TipoLogradouro:TIPO_LOGR");
	}
}
