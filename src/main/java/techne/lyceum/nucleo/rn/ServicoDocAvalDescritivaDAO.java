/*
 * Declares a DAO for Ly_doc_aval_descritiva that also fetches a stored file by key.
 */
package techne.lyceum.nucleo.rn;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_doc_aval_descritiva;

public interface ServicoDocAvalDescritivaDAO extends IServicoDAO<Ly_doc_aval_descritiva> {
    DataMap listarArquivo(Long chave);
}
