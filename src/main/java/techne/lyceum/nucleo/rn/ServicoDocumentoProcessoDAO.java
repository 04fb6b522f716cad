/*
 * Data-access contract for process documents: full listing, listing by process, and lookup by
 * document id.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_documento_processo;

public interface ServicoDocumentoProcessoDAO extends IServicoDAO<Ly_documento_processo> {

	List<Ly_documento_processo> listar();

	List<Ly_documento_processo> listarPorProcesso(String processo);

	Ly_documento_processo obter(Long idDocumento);

}
