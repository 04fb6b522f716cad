// Stand-in for the Hades module class techne.hades.dao.ServicoNacionalidadeDAOBase (not served by any registry):
// checks of HD_NACIONALIDADE writes; see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_nacionalidade;

public abstract class ServicoNacionalidadeDAOBase extends HadesDAOBase<Hd_nacionalidade> {
	public ServicoNacionalidadeDAOBase() {
		super(Hd_nacionalidade.class, "Nacionalidade");
	}
}
