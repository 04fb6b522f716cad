/*
 * DAO contract for Ly_faixa_salarial entities, adding listar to the operations inherited from
 * IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_faixa_salarial;

public interface ServicoFaixaSalarialDAO extends IServicoDAO<Ly_faixa_salarial> {
	List<Ly_faixa_salarial> listar();
}
