/*
 * DAO contract for Ly_conta_dep_beneficio that adds nothing to IServicoDAO.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_conta_dep_beneficio;

public interface ServicoContaDepBeneficioDAO extends IServicoDAO<Ly_conta_dep_beneficio> {

}
