/*
 * Contract for filtering Ly_nota_fiscal_cod_lanc rows by type, unit and series, and for listing
 * CODIGO_LANC values as DataMap rows.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_nota_fiscal_cod_lanc;

public interface ServicoNotaFiscalCodLancDAO extends IServicoDAO<Ly_nota_fiscal_cod_lanc> {

	List<Ly_nota_fiscal_cod_lanc> listarNotaFiscalCodLanc(String tipo, String unidade, String notaFiscalSerie);
	
	List<DataMap> listarCodLanc();

}
