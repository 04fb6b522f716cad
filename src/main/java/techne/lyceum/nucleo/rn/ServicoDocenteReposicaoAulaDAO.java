/*
 * Contract for the class-replacement request service: list requests by filters, fetch one by id,
 * and confirm or refuse a request.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_docente_reposicao_aula;

/**
 * Serviço de Docente_reposicao_aula - Reposição de Aula
 * 
 */
public interface ServicoDocenteReposicaoAulaDAO extends IServicoDAO<Ly_docente_reposicao_aula>
{
	public List<Ly_docente_reposicao_aula> listarReposicaoesDocente(Long numFunc, Date dataInicio, Date dataFim, String unidade, boolean exibirTodos);
	
	public Ly_docente_reposicao_aula obter(Long id);

	/**
	 * aceitarReposicao chooses between confirming the request with a new schedule entry and
	 * refusing it; the remaining strings, minutes and substitute fill that entry.
	 */
	public void reporAula(boolean aceitarReposicao, Ly_docente_reposicao_aula rep, String usuario, String tipoAtividade, String ocorrencia, String motivo, Short minutos, Long substituto, String motivoSubst);

}
