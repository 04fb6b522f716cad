/*
 * DAO contract for Ly_planopgtoespec_aux records, with no operations beyond IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_planopgtoespec_aux;

public interface ServicoPlanoPgtoEspecAuxDAO extends IServicoDAO<Ly_planopgtoespec_aux> {

}
