/*
 * Declares lookups of Ly_periodo_fechamento rows by unit, optionally narrowed to a year and month.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_fechamento;

public interface ServicoPeriodoFechamentoDAO extends IServicoDAO<Ly_periodo_fechamento>
{
	List<Ly_periodo_fechamento> listar(String unidade);
	
	List<Ly_periodo_fechamento> listarPorAnoMes(String unidade, Short ano, Byte mes);
}
