package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_fl_curso_periodo;

/**
 * 
 * Interface que prove os servicos de DAO da tabela Ly_fl_curso_periodo
 *
 */
public interface ServicoFLCursoPeriodoDAO extends IServicoDAO<Ly_fl_curso_periodo>{
	/**
	 * Null arguments match any value, and an empty curso counts as null.
	 */
	public List<Ly_fl_curso_periodo> listar(String curso, Short ano, Byte periodo);
}
