// Stand-in for the Hades module class techne.hades.dao.ServicoTrechoLogradouroDAOBase (not served by any registry):
// checks of HD_TRECHO_LOGRADOURO writes (reference to HD_LOGRADOURO); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_trecho_logradouro;

public abstract class ServicoTrechoLogradouroDAOBase extends HadesDAOBase<Hd_trecho_logradouro> {
	public ServicoTrechoLogradouroDAOBase() {
		super(Hd_trecho_logradouro.class, "TrechoLogradouro", "HD_LOGRADOURO:Logradouro:MUNICIPIO,LOGRADOURO");
	}
}
