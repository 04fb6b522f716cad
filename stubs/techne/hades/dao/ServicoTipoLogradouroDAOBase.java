// Stand-in for the Hades module class techne.hades.dao.ServicoTipoLogradouroDAOBase (not served by any registry):
// checks of HD_TIPO_LOGRADOURO writes; see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_tipo_logradouro;

public abstract class ServicoTipoLogradouroDAOBase extends HadesDAOBase<Hd_tipo_logradouro> {
	public ServicoTipoLogradouroDAOBase() {
		super(Hd_tipo_logradouro.class, "TipoLogradouro");
	}
}
