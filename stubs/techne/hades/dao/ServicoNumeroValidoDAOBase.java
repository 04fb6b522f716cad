// Stand-in for the Hades module class techne.hades.dao.ServicoNumeroValidoDAOBase (not served by any registry):
// checks of HD_NUMERO_VALIDO writes (reference to HD_TRECHO_LOGRADOURO); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_numero_valido;

public abstract class ServicoNumeroValidoDAOBase extends HadesDAOBase<Hd_numero_valido> {
	public ServicoNumeroValidoDAOBase() {
		super(Hd_numero_valido.class, "NumeroValido", "HD_TRECHO_LOGRADOURO:TrechoLogradouro:MUNICIPIO,LOGRADOURO,TRECHO_LOGR");
	}
}
