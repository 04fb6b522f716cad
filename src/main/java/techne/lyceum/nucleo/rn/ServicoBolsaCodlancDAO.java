/*
 * Adds three Ly_bolsa_codlanc operations: listing links by tipoBolsa, listing LY_COD_LANC codes
 * not held by other types, and inserting a batch of links.
 */
package techne.lyceum.nucleo.rn;

import java.util.List;

import techne.data.DataMap;
import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_bolsa_codlanc;

public interface ServicoBolsaCodlancDAO extends IServicoDAO<Ly_bolsa_codlanc> {

	List<Ly_bolsa_codlanc> listar(String tipoBolsa);

	List<Ly_bolsa_codlanc> listarCodporTipoBolsa(String tipoBolsa);

	void gerarBolsaCodigoLanc(List<DataMap> codigosdeLancamento);

}
