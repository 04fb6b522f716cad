package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_log_processos;

/**
 * Null or empty filters are ignored, and both date bounds are inclusive.
 */
public interface ServicoLogProcessosDAO extends IServicoDAO<Ly_log_processos> {

/**
 * Listar Logs da Tabela LY_LOG_PROCESSOS
 * 
 * @param processo
 * @param dataInicial
 * @param dataFinal
 * @param usuario
 * @return lista de todos os logs de acordo com os filtros
 */
	List<Ly_log_processos> listar(String processo, Date dataInicial, Date dataFinal, String usuario);

}
