/*
 * Declares the DAO service for Ly_ajuste_cob_aluno, adding a listing driven by one filter string.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_ajuste_cob_aluno;

public interface ServicoAjusteCobAlunoDAO extends IServicoDAO<Ly_ajuste_cob_aluno> {
	public List<Ly_ajuste_cob_aluno> listar(String filtro);
}
