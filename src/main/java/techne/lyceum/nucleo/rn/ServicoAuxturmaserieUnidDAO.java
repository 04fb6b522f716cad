/*
 * Contract for Ly_auxturmaserie_unid records with only the generic IServicoDAO operations.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_auxturmaserie_unid;

public interface ServicoAuxturmaserieUnidDAO extends IServicoDAO<Ly_auxturmaserie_unid> {

}
