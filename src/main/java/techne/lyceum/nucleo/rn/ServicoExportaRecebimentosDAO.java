/*
 * Declares the read operations for AY_EXPORTA_RECEBIMENTOS on top of the generic IServicoDAO
 * operations, plus a list of payment types as DataMap entries.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.argyros.nucleo.tabela.Ay_exporta_recebimentos;

/**
 * 
 * Interface que prove os servicos de DAO da tabela Ay_exporta_recebimentos
 *
 */
public interface ServicoExportaRecebimentosDAO extends IServicoDAO<Ay_exporta_recebimentos> {
	public List<Ay_exporta_recebimentos> listar();
	/**
	 * Entries carry the keys id and descr.
	 */
	public List<DataMap> listaTiposPagamento();
	/**
	 * Every argument is optional. Date pairs bound a column from both ends, and lote and tipoLote
	 * are exact matches.
	 */
	public List<Ay_exporta_recebimentos> listarComFiltros(java.util.Date dtRegistroIni, java.util.Date dtRegistroFim, 
    		java.util.Date dtDepositoIni, java.util.Date dtDepositoFim, Long lote, String tipoLote, java.util.Date dtInclusaoIni, 
    		java.util.Date dtInclusaoFim, java.util.Date dtIntegracaoIni, java.util.Date dtIntegracaoFim, 
    		java.util.Date dtUltimoErroIni, java.util.Date dtUltimoErroFim, Boolean erroIntegracao);
}
