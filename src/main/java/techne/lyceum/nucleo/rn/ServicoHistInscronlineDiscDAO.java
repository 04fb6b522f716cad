/*
 * Contract for discipline rows of the online-enrolment history, which adds a replace operation for
 * one discipline.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hist_inscronline_disc;

public interface ServicoHistInscronlineDiscDAO extends IServicoDAO<Ly_hist_inscronline_disc> {
	void limparCadastrarHistoricoInscrOnlineDisciplina(Long ofertaCurso, String codigoAluno, String codigoDisciplina);	
}
