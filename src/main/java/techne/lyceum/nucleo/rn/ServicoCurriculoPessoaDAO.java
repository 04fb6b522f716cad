/*
 * Data access contract for a person's curriculum records: listing by person id, fetching the
 * Graduacao and PosGraduacao entries, listing academic background, and looking up by course code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_curriculo_pessoa;

public interface ServicoCurriculoPessoaDAO extends IServicoDAO<Ly_curriculo_pessoa>
{
	List<Ly_curriculo_pessoa> listarCurriculosPessoa(Long idPessoa);

	Ly_curriculo_pessoa obterCurriculoPessoaGraduacao(Long idPessoa);

	Ly_curriculo_pessoa obterCurriculoPessoaPosGraduacao(Long idPessoa);

	List<Ly_curriculo_pessoa> listarFormacaoAcademica(String idPessoa);

	Ly_curriculo_pessoa obterCurriculoPessoa(String pCurso);
}
