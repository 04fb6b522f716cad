package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_turmas_associadas;

/**
 * Data access for Ly_turmas_associadas. Keys and default status are set by the service before
 * insert.
 */
public interface ServicoTurmasAssociadasDAO extends IServicoDAO<Ly_turmas_associadas> {
	
	/**
	 * Lista através dos parâmetros informados. Campos desprezados 
	 * quando não informados.
	 * 
	 * @param curso
	 * @param turno
	 * @param curriculo
	 * @return Lista
	 */
	List<Ly_turmas_associadas> listar(String curso, String turno, String curriculo);
}
