/*
 * Data access contract for Ly_mantenedora records, adding a filtered listing and a lookup by code.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_mantenedora;

public interface ServicoMantenedoraDAO extends IServicoDAO<Ly_mantenedora> {

	List<Ly_mantenedora> listar(String mantenedora, String nome);

	Ly_mantenedora obter(String mantenedora);

}
