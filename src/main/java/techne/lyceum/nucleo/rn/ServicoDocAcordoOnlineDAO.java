/*
 * Declares a DAO for Ly_doc_acordo_online that adds a lookup by agreement option.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_doc_acordo_online;

public interface ServicoDocAcordoOnlineDAO extends IServicoDAO<Ly_doc_acordo_online> {
    Ly_doc_acordo_online obter(String opcao);
}
