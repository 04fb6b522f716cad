package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_fl_unidade_periodo;

/**
 * 
 * Interface que prove os servicos de DAO da tabela Ly_fl_unidade_periodo
 *
 */
public interface ServicoFLUnidadePeriodoDAO extends IServicoDAO<Ly_fl_unidade_periodo>{
	/**
	 * Returns Ly_fl_unidade_periodo rows filtered by unidade, ano and periodo.
	 */
	public List<Ly_fl_unidade_periodo> listar(String unidade, Short ano, Byte periodo);
}
