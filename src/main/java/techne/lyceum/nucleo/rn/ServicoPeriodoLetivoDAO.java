/*
 * Extends the generic IServicoDAO for Ly_periodo_letivo with a full listing and a lookup by year
 * and period.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_periodo_letivo;

public interface ServicoPeriodoLetivoDAO extends IServicoDAO<Ly_periodo_letivo> {

	List<Ly_periodo_letivo> listar();

	Ly_periodo_letivo obter(Short ano, Byte periodo);
	
}
