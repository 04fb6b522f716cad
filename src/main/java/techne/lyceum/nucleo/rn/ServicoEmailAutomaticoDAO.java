/*
 * Declares the automatic-email operations: listing the stored queries, checking a user-supplied
 * SQL text, and listing periodicity options.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_emails_automatico;

public interface ServicoEmailAutomaticoDAO extends IServicoDAO<Ly_emails_automatico> {

	public List<Ly_emails_automatico> listar();

	public String ValidaQuery(String pSQL);

	public List<DataMap> listarPeriodicidades();

}
