/*
 * Adds a lookup of a single Ly_boleto by its boleto code.
 */
package techne.lyceum.nucleo.rn;

import techne.data.IServicoDAO;
import techne.lyceum.nucleo.tabela.Ly_boleto;

public interface ServicoBoletoDAO  extends IServicoDAO<Ly_boleto>{

	Ly_boleto obter(Long boleto);

}
