package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_hist_inscronline;

/**
 * Online enrollment history: one header row per student and course offering, plus its disciplines.
 */
public interface ServicoHistInscronlineDAO extends IServicoDAO<Ly_hist_inscronline> {
	/**
	 * Remove o registro do historico de inscrição online do aluno e reinsere uma unica 
	 * no historico
	 * @param ofertaCurso  código da oferta de curso
	 * @param codigoAluno  código do aluno
	 */
	void limparCadastrarHistoricoInscrOnline(Long ofertaCurso, String codigoAluno);	
}
