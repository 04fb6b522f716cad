/*
 * Declares the summary, detail and error-reset operations on the integration event queue, on top
 * of the generic DAO contract for its rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.Date;
import java.util.List;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_integracao_fila_eventos;

public interface ServicoIntegracaoFilaEventosDAO extends IServicoDAO<Ly_integracao_fila_eventos> {

	public List<DataMap> listarFilaIntegracao(String sistema, Date dataCaptura, QueryAttributes queryAttributes);
	
	public List<DataMap> listaDetalhesFilaIntegracao(String sistema, String objeto, Date dataCaptura, String tipo, QueryAttributes queryAttributes);

	public List<DataMap> listarSistemasIntegracoes();

	/**
	 * Clears error data on the matching rows instead of returning them.
	 */
	void limparErrosIntegracoes(String sistema, String objeto, Date dataCaptura);
	
}
