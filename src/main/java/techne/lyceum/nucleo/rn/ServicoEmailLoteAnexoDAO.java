/*
 * Declares attachment access for batch emails: listing by lote and optionally by name, fetching
 * one file for download, and three independent checks on the size, type and name of an upload.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_email_lote_anexo;

public interface ServicoEmailLoteAnexoDAO extends IServicoDAO<Ly_email_lote_anexo> {

	public List<Ly_email_lote_anexo> listarAnexosPorIdEmailLote(Long pIdEmailLote);

	List<Ly_email_lote_anexo> listarAnexos(Long pIdEmailLote, String pNomeAquivo);

	DataMap obterArquivoEmailLoteAnexo(Long pIdEmailLoteAnexo);

	void validaTamanhoMaximoArquivoAnexo(byte[] pFile);
	
	void validaTipoArquivoAnexo(String pExtensao, String pContentType);
	
	void validaNomeArquivoAnexo(String pNomeArquivo);

}
