/*
 * Service contract for LY_LICENCAS rows: generic DAO operations plus one listing method.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_licencas;

public interface ServicoLicencasDAO extends IServicoDAO<Ly_licencas> {
    
     List<Ly_licencas> listar();
}
