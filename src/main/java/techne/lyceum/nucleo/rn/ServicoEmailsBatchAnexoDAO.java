/*
 * DAO contract for Ly_emails_batch_anexo that also supplies the next attachment ID.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_emails_batch_anexo;

public interface ServicoEmailsBatchAnexoDAO extends IServicoDAO<Ly_emails_batch_anexo> {

	public Long obterProximoAnexoID();
}
