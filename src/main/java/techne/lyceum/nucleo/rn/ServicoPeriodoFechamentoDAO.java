package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_fechamento;

public interface ServicoPeriodoFechamentoDAO extends IServicoDAO<Ly_periodo_fechamento>
{
	/**
	 * Closing periods of a unit.
	 */
	List<Ly_periodo_fechamento> listar(String p_unidade);
	
	/**
	 * Same as listar, narrowed to one year and month.
	 */
	List<Ly_periodo_fechamento> listarPorAnoMes(String p_unidade, Short p_ano, Byte p_mes);
}
