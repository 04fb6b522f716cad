/*
 * Declares the Ly_doc_negoc_online service: a listing filtered by an Integer option and a
 * single-row lookup by a String value.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_doc_negoc_online;

public interface ServicoDocNegocOnlineDAO extends IServicoDAO<Ly_doc_negoc_online> {
	public List<Ly_doc_negoc_online> listarDocNegocOnline(Integer opcao);
	public Ly_doc_negoc_online obter(String idDocumento);
}
