// Stand-in for the Hades module interface techne.hades.nucleo.rn.ServicoTransacaoDAO (not served by
// any registry): transactions of a system (HD_TRANSACAO).
package techne.hades.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.hades.nucleo.tabela.Hd_transacao;

public interface ServicoTransacaoDAO extends IServicoDAO<Hd_transacao> {

	/**
	 * Every transaction of the system ordered by code, each with the PADACES, PODECAD, PODEALT and
	 * PODEREM of its link to the access pattern (null where not linked).
	 */
	List<Hd_transacao> listarTransacoesPadraoAcesso(String sistema, String padaces);
}
