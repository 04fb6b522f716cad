// Stand-in for the Hades module class techne.hades.dao.ServicoPadtransDAOBase (not served by any registry):
// checks of HD_PADTRANS writes (reference to HD_PADACES, HD_TRANSACAO); see HadesDAOBase.
package techne.hades.dao;

import techne.hades.nucleo.tabela.Hd_padtrans;

public abstract class ServicoPadtransDAOBase extends HadesDAOBase<Hd_padtrans> {
	public ServicoPadtransDAOBase() {
		super(Hd_padtrans.class, "Padtrans", "HD_PADACES:Padaces:PADACES", "HD_TRANSACAO:Transacao:SIS,TRANS");
	}
}
