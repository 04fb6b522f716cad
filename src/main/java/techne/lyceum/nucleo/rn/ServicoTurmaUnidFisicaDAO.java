package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_turma_unid_fisica;

/**
 * Serie is a String here, while the preferential-class services take it as Short.
 */
public interface ServicoTurmaUnidFisicaDAO extends IServicoDAO<Ly_turma_unid_fisica> {
	/**
	 * Lista através dos parâmetros informados. Campos desprezados quando não
	 * informados.
	 * 
	 * @param curso
	 * @param turno
	 * @param unidFisica
	 * @param serie
	 * @return Lista
	 */
	List<Ly_turma_unid_fisica> listar(String curso, String turno, String unidFisica, String serie);
}
