/*
 * Declares lookup queries for Ly_cod_lanc rows on top of the generic operations of IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_cod_lanc;

public interface ServicoCodigoDeLancamentoDAO extends IServicoDAO<Ly_cod_lanc> {
	List<Ly_cod_lanc> listar();
	List<Ly_cod_lanc> listarCodporTipoBolsa(String tipoBolsa);
	List<Ly_cod_lanc> listarCodLanc();
}
