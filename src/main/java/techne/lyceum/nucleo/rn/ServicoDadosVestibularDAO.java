/*
 * Declares the DAO contract for its entity type and adds a listing of the rows for one aluno.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_dados_vestibular;

public interface ServicoDadosVestibularDAO extends IServicoDAO<Ly_dados_vestibular> {

	public List<Ly_dados_vestibular> listar(String aluno);

}
